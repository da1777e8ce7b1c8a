/*
 * Single-method callback that passes an untyped content object to its holder.
 */
package com.peldedor.worksheet.common;

/**
 * 通知回调：列表内容变化后通知持有者
 */
public interface INotify {
    void notify(Object content);
}

/*
 * Click callback that passes an arbitrary data object together with an int position.
 */
package com.peldedor.worksheet.common.listener;

/**
 * Describe: 加入带Object的点击监听事件
 */
public interface OnClickListener {
    void onClick(Object data, int position);
}

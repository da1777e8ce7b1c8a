package com.peldedor.worksheet.base;

/**
 * 带标题栏的界面：标题、返回和右侧菜单都由 BaseActivity 的公共标题栏提供
 */
public abstract class ToolbarActivity<T extends BasePresenter> extends BaseActivity<T> {
}

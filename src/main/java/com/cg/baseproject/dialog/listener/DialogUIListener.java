package com.cg.baseproject.dialog.listener;

/**
 * 确认框按钮回调
 */
public abstract class DialogUIListener {

    /**
     * 点击"确定"
     */
    public abstract void onPositive();

    /**
     * 点击"取消"
     */
    public abstract void onNegative();
}

package com.cg.baseproject.base;

/**
 * 所有界面（Activity、Fragment、自定义View）的公共接口，Presenter 通过它回调界面
 */
public interface BaseView {

    /**
     * 显示加载中
     */
    void showLoading();

    /**
     * 隐藏加载中
     */
    void dismissLoading();

    /**
     * 显示空数据界面
     */
    void showEmpty(String... str);

    /**
     * 显示错误界面
     */
    void showError(String... str);

    /**
     * 网络错误统一处理
     *
     * @param code 错误码（见 ExceptionHandle 与 ErrorCode）
     * @param e    异常
     */
    void dealNetError(int code, Throwable e);

    /**
     * 提示信息
     */
    void showMsg(String msg);
}

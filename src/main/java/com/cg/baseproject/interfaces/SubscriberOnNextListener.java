/*
 * Callback pair for a request result: subclasses must implement onNext, while onError is optional
 * and by default only logs the code and the message.
 */
package com.cg.baseproject.interfaces;

import com.cg.baseproject.utils.Logger;

/**
 * 请求结果回调：onNext 收到成功的数据，onError 收到错误码（见 ExceptionHandle）与异常
 */
public abstract class SubscriberOnNextListener<T> {

    public abstract void onNext(T t);

    /**
     * 默认只记录日志，需要处理错误的调用方覆写
     */
    public void onError(int code, Throwable e) {
        Logger.e("请求出错，code=" + code + "，" + (e == null ? "" : e.getMessage()));
    }
}

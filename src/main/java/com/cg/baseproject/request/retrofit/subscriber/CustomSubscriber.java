/*
 * Adapts an RxJava Observer to a SubscriberOnNextListener. Each item is forwarded to the
 * listener's onNext. Errors are turned into a code by ExceptionHandle and passed to onError,
 * except that a NullPointerException is reported as a null item. The Disposable received in
 * onSubscribe is kept so that onComplete can dispose it.
 */
package com.cg.baseproject.request.retrofit.subscriber;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.exception.ExceptionHandle;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class CustomSubscriber<T> implements Observer<T> {
    private SubscriberOnNextListener<T> mSubscriberOnNextListener;

    private Disposable mDisposable;

    public CustomSubscriber(SubscriberOnNextListener subscriberOnNextListener) {
        mSubscriberOnNextListener = subscriberOnNextListener;
    }

    @Override
    public void onError(Throwable e) {
        //暂时可以仅仅针对空指针崩溃进行处理，其他都走统一的异常处理
        if (e instanceof NullPointerException) {
            if (mSubscriberOnNextListener != null) {
                // A NullPointerException arrives as onNext(null), so listeners must accept a null
                // result.
                mSubscriberOnNextListener.onNext(null);
            }
        } else {
            int code = ExceptionHandle.handleException(e).code;
            if (mSubscriberOnNextListener != null) {
                mSubscriberOnNextListener.onError(ExceptionHandle.handleException(e).code, e);
            }
        }
    }

    @Override
    public void onComplete() {
        //dispose：用来释放
        if (!mDisposable.isDisposed()) {
            // Uses the Disposable stored by onSubscribe, which RxJava delivers before any other
            // callback.
            mDisposable.dispose();
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        mDisposable = d;
    }

    @Override
    public void onNext(T t) {
        //目前做的处理是对于客户端，不关心后台的业务处理-即使非 1001 他也要走正常流程进行相应处理
        if (mSubscriberOnNextListener != null) {
            mSubscriberOnNextListener.onNext(t);
        }
    }
}

/*
 * An RxJava Observer that passes request results to a SubscriberOnNextListener and shows a
 * progress dialog while the request runs. onSubscribe saves the Disposable and shows the dialog.
 * onNext forwards the data. The dialog is closed on both terminal paths: onComplete closes it and
 * then disposes, and onError closes it before routing the error. In onError, a
 * NullPointerException is turned into onNext(null). An error that ExceptionHandle maps to
 * ErrorCode.LOGIN_OUT goes to BaseView.dealNetError when the context implements BaseView. Every
 * other error goes to the listener's onError with the mapped code and the original throwable.
 */
package com.cg.baseproject.request.retrofit.subscriber;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.cg.baseproject.base.BaseView;
import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.exception.ExceptionHandle;
import com.cg.baseproject.request.retrofit.ErrorCode;
import com.cg.baseproject.utils.android.DialogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 与 CustomSubscriber 相同，另外在请求进行中显示进度框（context 为未关闭的 Activity 时）。
 * 登录失效（ErrorCode.LOGIN_OUT）时交给 context 这个界面的 BaseView.dealNetError 返回登录页。
 */
public class ProgressSubscriber<T> implements Observer<T> {

    private SubscriberOnNextListener<T> mSubscriberOnNextListener;
    private Context mContext;
    private Dialog mProgressDialog;
    private Disposable mDisposable;

    public ProgressSubscriber(SubscriberOnNextListener subscriberOnNextListener, Context context) {
        mSubscriberOnNextListener = subscriberOnNextListener;
        mContext = context;
    }

    private void showProgressDialog() {
        // A Dialog needs an Activity window, so no dialog is shown for another Context or for an
        // Activity that is finishing.
        if (!(mContext instanceof Activity) || ((Activity) mContext).isFinishing()) {
            return;
        }
        // The dialog is created lazily and reused while it is still referenced.
        if (mProgressDialog == null) {
            mProgressDialog = DialogUtils.createProgressDiaolg(mContext, "加载中...", false);
        }
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    private void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            // Dismiss is skipped once the Activity has been destroyed. The reference is cleared
            // either way, so the next show creates a new dialog.
            if (!(mContext instanceof Activity) || !((Activity) mContext).isDestroyed()) {
                mProgressDialog.dismiss();
            }
        }
        mProgressDialog = null;
    }

    @Override
    public void onSubscribe(Disposable d) {
        mDisposable = d;
        showProgressDialog();
    }

    @Override
    public void onNext(T t) {
        if (mSubscriberOnNextListener != null) {
            mSubscriberOnNextListener.onNext(t);
        }
    }

    /**
     * 与 CustomSubscriber 一样，NullPointerException（如返回的 data 为 null）以 onNext(null) 回调
     */
    @Override
    public void onError(Throwable e) {
        dismissProgressDialog();
        if (e instanceof NullPointerException) {
            if (mSubscriberOnNextListener != null) {
                mSubscriberOnNextListener.onNext(null);
            }
            return;
        }
        // handleException is used only for its code. The listener receives the original throwable,
        // not the converted one.
        int code = ExceptionHandle.handleException(e).code;
        // When the context is not a BaseView, a login-expired error falls through to the listener
        // like any other error.
        if (code == ErrorCode.LOGIN_OUT && mContext instanceof BaseView) {
            ((BaseView) mContext).dealNetError(code, e);
            return;
        }
        if (mSubscriberOnNextListener != null) {
            mSubscriberOnNextListener.onError(code, e);
        }
    }

    @Override
    public void onComplete() {
        dismissProgressDialog();
        // The subscription is disposed once the stream completes, guarded so it is not disposed
        // twice.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }
}

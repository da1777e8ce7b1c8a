package com.cg.baseproject.request.retrofit;

import com.cg.baseproject.request.data.BaseResponse;
import com.cg.baseproject.request.exception.ExceptionHandle;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * 请求的公共部分：在 io 线程请求，拆出 BaseResponse 的 data，在主线程回调
 */
public class BaseRequestBusiness {

    /**
     * code 为 ErrorCode.NORMAL 时把 data 交给 observer.onNext；
     * 其他 code（如 ErrorCode.LOGIN_OUT）以 ExceptionHandle.ServerException 交给 onError，
     * 其 code 与 msg 取自返回数据。
     * data 为 null 时 RxJava 以 NullPointerException 交给 onError，CustomSubscriber 与 ProgressSubscriber 再以 onNext(null) 回调。
     */
    public <T> void toSubscribe(Observable<BaseResponse<T>> observable, Observer<T> observer) {
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map(new Function<BaseResponse<T>, T>() {
                    @Override
                    public T apply(BaseResponse<T> response) throws Exception {
                        if (response.code != ErrorCode.NORMAL) {
                            throw new ExceptionHandle.ServerException(response.code, response.msg);
                        }
                        return response.data;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}

/*
 * Singleton cache manager that can delete the upload scratch image folder and zip file off the
 * main thread.
 */
package com.peldedor.worksheet.common.controler;

import com.cg.baseproject.model.AppConfig;
import com.cg.baseproject.request.retrofit.subscriber.CustomSubscriber;
import com.cg.baseproject.utils.FileUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 通用缓存管理：加载状态、清除缓存、删除上传用的临时图片
 */
public class CommonMgr extends BaseCacheMgr {
    private static CommonMgr instance;

    private CommonMgr() {
        super();
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public synchronized static CommonMgr getInstance() {
        if (instance == null) {
            instance = new CommonMgr();
        }
        return instance;
    }

    /**
     * 删除上传用的临时图片文件夹和压缩包
     */
    public void deleteImg(CustomSubscriber subscriber) {
        // Deletion runs on the IO scheduler, and the subscriber receives true and then completion
        // on the main thread; deletion results are not checked, so true only means both calls
        // returned.
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                // If a deleteFile call throws, RxJava routes the exception to the subscriber's
                // onError and the second delete is skipped.
                FileUtils.deleteFile(AppConfig.upLoadImgPath);
                FileUtils.deleteFile(AppConfig.upLoadImgZip);
                emitter.onNext(true);
                emitter.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}

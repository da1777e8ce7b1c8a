/*
 * Submits a new patrol record, uploading any chosen pictures first and then posting the parameters
 * through the network layer. With pictures, the record is sent from inside the upload callback, so
 * only after the upload reports its resource path. Without pictures it is sent at once. Results go
 * back to the view only while one is attached.
 */
package com.peldedor.worksheet.app.decorate.patrolhistory;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.CustomSubscriber;
import com.cg.baseproject.utils.FileUtils;
import com.cg.baseproject.utils.ListUtils;
import com.peldedor.worksheet.base.BasePresenter;
import com.peldedor.worksheet.common.base.BaseHttpParam;
import com.peldedor.worksheet.common.model.Picture;
import com.peldedor.worksheet.common.uploadmgr.DataLoadMgr;
import com.peldedor.worksheet.network.RequestBusiness;
import com.peldedor.worksheet.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class PatrolHistoryPresenter extends BasePresenter<IPatrolHistoryView> {
    //提交
    public void complete(Context mContext, final PatrolHistoryParam param, final List<Picture> urls) {
        // An empty list skips the upload entirely and leaves resourcePath and imageLocalUrl unset.
        if (ListUtils.isNotEmpty(urls)) {
            //有图片，先上图片，再上数据
            DataLoadMgr.getInstance().uploadResource("", urls, new DataLoadMgr.OnUploadResourceListener() {
                @Override
                public void next(String resourcePath) {
                    param.resourcePath = resourcePath;
                    // Names are built from the file-name part of each picture's url, in list
                    // order; e.g. three pictures give three names.
                    param.imageLocalUrl = new ArrayList<>();
                    for (int i = 0; i < urls.size(); i++) {
                        param.imageLocalUrl.add(FileUtils.getFileName(urls.get(i).url));
                    }

                    submitJson(param);
                }

                @Override
                public void onError(int errorcode, String errorDesc) {
                    // On upload failure the record is not submitted; the toast always shows, but
                    // loading is dismissed only while a view is attached.
                    ToastUtils.showShort("上传图片报错：" + errorDesc);
                    if (hasView()) {
                        getView().dismissLoading();
                    }
                }
            });
        } else {
            //无图片，直接上数据
            submitJson(param);
        }
    }

    //提交参数
    public void submitJson(PatrolHistoryParam param) {
        // The param is wrapped in BaseHttpParam before posting.
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().addPatrolHistory(new
                        BaseHttpParam<>(param)),
                new CustomSubscriber<>(new SubscriberOnNextListener<Object>() {
                    @Override
                    public void onNext(Object o) {
                        // Guards against the activity having detached before the response arrives.
                        if (hasView()) {
                            getView().submitSuccess();
                        }
                    }

                    @Override
                    public void onError(int resultCode, Throwable e) {
                        if (hasView()) {
                            // Errors go to the view's shared network handler; this path does not
                            // call dismissLoading itself.
                            getView().dealNetError(resultCode, e);
                        }
                    }
                }));
    }
}

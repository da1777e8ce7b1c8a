/*
 * Submits a decoration audit in one or two stages. When photos are attached, it first uploads them
 * through DataLoadMgr, records the returned resource path and each photo's file name on the param,
 * and then posts. With no photos, it posts at once. The post wraps the param in BaseHttpParam,
 * calls the decorateAudit API, and reports back to the view through submitSuccess or dealNetError.
 */
package com.peldedor.worksheet.app.decorate.audit.audit;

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

public class DecorateAuditOpratePresenter extends BasePresenter<IDecorateAuditOprateView> {

    public void complete(final Context context, final DecorateAuditOprateParam param, final List<Picture> urls) {
        if (ListUtils.isNotEmpty(urls)) {
            DataLoadMgr.getInstance().uploadResource("", urls, new DataLoadMgr.OnUploadResourceListener() {
                @Override
                public void next(String resourcepath) {
                    //保存图片资源的地址
                    param.resourcePath = resourcepath;

                    // One name per uploaded picture, in list order; on the no-photo path this
                    // field and resourcePath are left unset.
                    param.imageLocalUrl=new ArrayList<>();
                    for (int i = 0; i < urls.size(); i++) {
                        param.imageLocalUrl.add(FileUtils.getFileName(urls.get(i).url));
                    }

                    submitJson(param);
                }

                @Override
                public void onError(int errcode, String msg) {
                    ToastUtils.showShort("上传图片报错：" + msg);
                    // Each callback checks hasView, because the screen may be gone by the time the
                    // asynchronous result arrives.
                    if (hasView()) {
                        getView().dismissLoading();
                    }
                }
            });
        } else {
            submitJson(param);
        }
    }

    public void submitJson(DecorateAuditOprateParam param) {
        CustomSubscriber subscriber = new CustomSubscriber(new SubscriberOnNextListener<Object>() {
            @Override
            public void onNext(Object o) {
                if (hasView()) {
                    getView().submitSuccess();
                }
            }

            @Override
            public void onError(int errorCode, Throwable e) {
                if (hasView()) {
                    getView().dealNetError(errorCode, e);
                }
            }
        });

        BaseHttpParam param1 = new BaseHttpParam<DecorateAuditOprateParam>(param);
        RequestBusiness.getInstance()
                .toSubscribe(RequestBusiness.getInstance().getAPI().decorateAudit(param1), subscriber);
    }
}

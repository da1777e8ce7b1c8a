/*
 * Runs the contact-customer screen's network work: it loads the order's contact data and submits a
 * contact record, and reports each outcome to the attached IConnectUserView. Submitting first
 * uploads the pictures through DataLoadMgr when there are any, then posts the record via
 * submitJson; with no pictures it posts at once. Each call into the view is guarded by hasView(),
 * so a detached view is never touched.
 */
package com.peldedor.worksheet.app.order.connectuser;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.CustomSubscriber;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.FileUtils;
import com.cg.baseproject.utils.ListUtils;
import com.peldedor.worksheet.base.BasePresenter;
import com.peldedor.worksheet.common.base.BaseHttpParam;
import com.peldedor.worksheet.common.model.Picture;
import com.peldedor.worksheet.common.uploadmgr.DataLoadMgr;
import com.peldedor.worksheet.httpparam.ConnectUserParam;
import com.peldedor.worksheet.network.RequestBusiness;
import com.peldedor.worksheet.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ConnectUserPresenter extends BasePresenter<IConnectUserView> {

    /**
     * Wraps orderNo in GetConnectUserConditionParam inside BaseHttpParam, then passes either the
     * loaded entity or the error code and throwable to the view.
     */
    public void requestCondition(Context context, String orderNo) {
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().requestConnectUserCondition(new BaseHttpParam<>(new GetConnectUserConditionParam(orderNo))), new ProgressSubscriber<>(new SubscriberOnNextListener<ConnectUserEntity>() {
            @Override
            public void onNext(ConnectUserEntity entity) {
                // The response can arrive after the view has detached, so the view is called only
                // while hasView() holds.
                if (hasView()) {
                    getView().requestConditionResult(entity);
                }
            }

            @Override
            public void onError(int code, Throwable throwable) {
                if (hasView()) {
                    getView().dealNetError(code, throwable);
                }
            }
        }, context));
    }

    /**
     * 1. 先上传图片
     * 2. 提交联系记录
     */
    public void submit(final List<Picture> urls, final ConnectUserParam param) {
        // When ListUtils.isNotEmpty reports pictures, the record is sent only after the upload
        // succeeds; otherwise it is sent directly.
        if (ListUtils.isNotEmpty(urls)) {
            DataLoadMgr.getInstance().uploadResource("", urls, new DataLoadMgr.OnUploadResourceListener() {
                @Override
                public void next(String picPath) {
                    // next receives the path returned for the upload and stores it on param before
                    // anything is posted.
                    param.resourcePath = picPath;
                    // A fresh list is built on each upload, so a repeated submit carries no names
                    // from an earlier call; entries follow the order of urls.
                    param.imageLocalUrl = new ArrayList<>();
                    for (int i = 0; i < urls.size(); i++) {
                        param.imageLocalUrl.add(FileUtils.getFileName(urls.get(i).url));
                    }
                    // Called from the upload callback, so resourcePath and imageLocalUrl are
                    // already filled when the record goes out.
                    submitJson(param);
                }

                @Override
                public void onError(int errorCode, String msg) {
                    // A failed upload never reaches submitJson: the toast shows the message and
                    // the view only drops its loading state, so submitResult is not called.
                    ToastUtils.showShort("上传图片报错：" + msg);
                    if (hasView()) {
                        getView().dismissLoading();
                    }
                }
            });
        } else {
            submitJson(param);
        }
    }

    /**
     * Posts the record and maps the outcome to submitResult: true with a fixed success text, or
     * false with the exception message appended.
     */
    private void submitJson(ConnectUserParam param) {
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().requestConnectUser(new BaseHttpParam<>(param)), new CustomSubscriber(new SubscriberOnNextListener<Object>() {
            @Override
            public void onNext(Object o) {
                if (hasView()) {
                    getView().submitResult(true, "提交成功~");
                }
            }

            @Override
            public void onError(int code, Throwable e) {
                if (hasView()) {
                    // If getMessage() returns null, string concatenation appends the text "null".
                    getView().submitResult(false, "提交失败，提交原因：" + e.getMessage());
                }
            }
        }));
    }
}

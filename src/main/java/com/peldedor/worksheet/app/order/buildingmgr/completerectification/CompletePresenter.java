/*
 * Drives the rectification-completion screen. requestUserData fetches the order's people and hands
 * them to ICompleteView. complete optionally uploads pictures first and then submits the
 * completion through submitJson, so when pictures exist the submission happens only after the
 * upload reports success. Upload results are written into the CompleteParam before it is sent.
 * Every network callback checks hasView before touching the view, since a response may arrive
 * after the view has detached.
 */
package com.peldedor.worksheet.app.order.buildingmgr.completerectification;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.CustomSubscriber;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.FileUtils;
import com.cg.baseproject.utils.ListUtils;
import com.peldedor.worksheet.app.order.common.model.OperateUser;
import com.peldedor.worksheet.base.BasePresenter;
import com.peldedor.worksheet.common.base.BaseHttpParam;
import com.peldedor.worksheet.common.model.Picture;
import com.peldedor.worksheet.common.uploadmgr.DataLoadMgr;
import com.peldedor.worksheet.httpparam.OrderDetailParam;
import com.peldedor.worksheet.network.RequestBusiness;
import com.peldedor.worksheet.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CompletePresenter extends BasePresenter<ICompleteView> {

    /**
     * Wraps the param in BaseHttpParam and subscribes with a ProgressSubscriber built from the
     * given Context. Success goes to the view's requestUserData; failure goes to dealNetError with
     * the error code.
     */
    public void requestUserData(Context context, OrderDetailParam param) {
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getOrderPeople(new BaseHttpParam<>(param)), new ProgressSubscriber<OperateUser>(new SubscriberOnNextListener<OperateUser>() {


            @Override
            public void onNext(OperateUser reportUserInfo) {
                if (hasView()) {
                    getView().requestUserData(reportUserInfo);
                }
            }

            @Override
            public void onError(int code, Throwable e) {
                if (hasView()) {
                    getView().dealNetError(code, e);
                }
            }
        }, context));
    }

    /**
     * param and urls are final because the upload callback captures them. A non-empty list is
     * uploaded first; a null or empty list skips straight to submitting the param as it is.
     */
    public void complete(Context context, final CompleteParam param, final List<Picture> urls) {
        if (ListUtils.isNotEmpty(urls)) {
            DataLoadMgr.getInstance().uploadResource("", urls, new DataLoadMgr.OnUploadResourceListener() {
                @Override
                public void next(String resourcePath) {
                    // The upload path is stored and imageList is rebuilt from scratch, replacing
                    // any earlier contents. Each entry is only the file name taken from a
                    // picture's url, so three pictures give three names in list order.
                    param.resourcePath = resourcePath;
                    param.imageList = new ArrayList<>();
                    for (int i = 0; i < urls.size(); i++) {
                        param.imageList.add(FileUtils.getFileName(urls.get(i).url));
                    }
                    submitJson( param);
                }

                @Override
                public void onError(int statusCode, String responseString) {
                    // On upload failure nothing is submitted: the toast shows the server's text
                    // and the loading indicator is dismissed.
                    ToastUtils.showShort("上传图片报错：" + responseString);
                    if (hasView()) {
                        getView().dismissLoading();
                    }
                }
            });
        } else {
            submitJson( param);
        }
    }

    /**
     * Uses a CustomSubscriber without a Context, unlike requestUserData. Success calls the view's
     * submitSuccess; failure goes to dealNetError.
     */
    public void submitJson( CompleteParam param) {
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().completeRectification(new BaseHttpParam<>(param)), new CustomSubscriber<Object>(new SubscriberOnNextListener<Object>() {

            @Override
            public void onNext(Object o) {
                if (hasView()) {
                    getView().submitSuccess();
                }
            }

            @Override
            public void onError(int code, Throwable e) {
                if (hasView()) {
                    getView().dealNetError(code, e);
                }
            }
        }));
    }
}

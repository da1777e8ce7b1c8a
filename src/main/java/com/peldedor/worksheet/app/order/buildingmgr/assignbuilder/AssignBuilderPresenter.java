/*
 * Loads the dispatch defaults and submits a contractor dispatch. The condition request shows
 * progress bound to the caller's context and passes its reply to requestConditionResult.
 * assignBuilder first uploads any photos through DataLoadMgr and records the upload result and the
 * photos' file names in the param. Only then does it post the dispatch; without photos it posts at
 * once. Each outcome reaches the view only while hasView() is true.
 */
package com.peldedor.worksheet.app.order.buildingmgr.assignbuilder;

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
import com.peldedor.worksheet.httpparam.AssignBuilderParam;
import com.peldedor.worksheet.httpparam.OrderDetailParam;
import com.peldedor.worksheet.network.RequestBusiness;
import com.peldedor.worksheet.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class AssignBuilderPresenter extends BasePresenter<IAssignBuilderView> {

    public void requestAssignBuilderCondition(Context context, String orderNo) {
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().requestAssignBuilderCondition(new BaseHttpParam(new OrderDetailParam(orderNo))),
                new ProgressSubscriber(new SubscriberOnNextListener<AssignBuilderConditionInfo>() {
                    @Override
                    public void onNext(AssignBuilderConditionInfo assignBuilderConditionInfo) {
                        if (hasView()) {
                            getView().requestConditionResult(true, assignBuilderConditionInfo);
                        }
                    }
                }, context));
    }

    public void assignBuilder(AssignBuilderParam param, List<Picture> picList) {
        if (ListUtils.isNotEmpty(picList)) {
            // The upload is asynchronous, so submission happens inside next rather than after this
            // call returns.
            DataLoadMgr.getInstance().uploadResource("", picList, new DataLoadMgr.OnUploadResourceListener() {
                @Override
                public void next(String results) {
                    param.resourcePath = results;
                    // Filled with one entry per picture, in picList order, taken from each
                    // picture's url through FileUtils.getFileName.
                    param.imageLocalUrl = new ArrayList<String>();
                    for (int i = 0; i < picList.size(); i++) {
                        param.imageLocalUrl.add(FileUtils.getFileName(picList.get(i).url));
                    }

                    submitJson(param);
                }

                @Override
                public void onError(int code, String msg) {
                    // An upload failure only shows a toast and hides loading. Nothing is submitted
                    // and assignBuilderResult is not called.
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

    private void submitJson(AssignBuilderParam param) {
        // Unlike the condition request, no context is passed here. Success and error both end in
        // assignBuilderResult, which also clears the activity's loading.
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().assignBuilder(new BaseHttpParam(param)),
                new CustomSubscriber(new SubscriberOnNextListener() {
                    @Override
                    public void onNext(Object o) {
                        if (hasView()) {
                            getView().assignBuilderResult(true, "提交成功~");
                        }
                    }

                    @Override
                    public void onError(int e, Throwable t) {
                        if (hasView()) {
                            // The message is the fixed prefix followed by the throwable's message,
                            // which becomes the text null when that message is null.
                            getView().assignBuilderResult(false, "提交失败~" + t.getMessage());
                        }
                    }
                }));
    }
}

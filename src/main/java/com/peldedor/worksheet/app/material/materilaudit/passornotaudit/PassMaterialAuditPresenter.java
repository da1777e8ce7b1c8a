/*
 * Submits a pass or reject decision for a material application, first uploading any recording or
 * pictures and then posting the audit request. submitAudit decides whether an upload is needed,
 * and both of its paths end in submitJson. submitJson builds the request body from the decision,
 * the remark, the resource path and the picture titles. Upload failure, server success and server
 * error are all reported to the attached view through passResult.
 */
package com.peldedor.worksheet.app.material.materilaudit.passornotaudit;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.CustomSubscriber;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.peldedor.worksheet.app.material.materialapply.materialapply.MaterialApplyInitInfo;
import com.peldedor.worksheet.base.BasePresenter;
import com.peldedor.worksheet.common.base.BaseHttpParam;
import com.peldedor.worksheet.common.model.Picture;
import com.peldedor.worksheet.common.uploadmgr.DataLoadMgr;
import com.peldedor.worksheet.httpparam.PassMaterialAuditParam;
import com.peldedor.worksheet.network.RequestBusiness;
import com.peldedor.worksheet.utils.EventUtils;

import java.util.ArrayList;
import java.util.List;

class PassMaterialAuditPresenter extends BasePresenter<IPassMaterialAuditView> {

    /**
     * Entry point from the screen. The view is told the result asynchronously through passResult,
     * not through a return value.
     */
    public void submitAudit(final Context context, final int auditType,
                            final long kfMaterialApplyId,
                            final String remark,
                            final String recordName,
                            final String recordPath,
                            final List<Picture> picList) {
        // The upload step runs when there is a recording path or at least one picture. With
        // neither, the request goes straight out.
        if (StringUtils.isNotEmpty(recordPath) || ListUtils.isNotEmpty(picList)) {
            DataLoadMgr.getInstance().uploadResource(recordPath, picList, new DataLoadMgr.OnUploadResourceListener() {
                @Override
                public void next(String resourcePath) {
                    // The path handed back by the upload is what gets sent as the record path, not
                    // the local recordPath argument.
                    submitJson(auditType, resourcePath, kfMaterialApplyId, remark, recordName, picList);

                }

                @Override
                public void onError(int code, String error) {
                    // On upload failure an event is logged and nothing is submitted. The view
                    // is told of the failure through passResult.
                    EventUtils.setError(context, "通过物料审核上传资源包", error);
                    if (hasView()) {
                        getView().passResult(false, error);
                    }
                }
            });
        } else {
            // Nothing was uploaded, so null is sent as the record path. This branch is reached
            // only when recordPath is empty.
            submitJson(auditType, null, kfMaterialApplyId, remark, recordName, picList);
        }
    }


    /**
     * Builds the request body and fires the network call; its recordPath parameter is the uploaded
     * resource path or null.
     */
    private void submitJson(int auditType,
                            String recordPath,
                            long kfMaterialApplyId,
                            String remark,
                            String recordName,
                            List<Picture> picList) {
        List<String> titleList = new ArrayList<>();
        // Only picture titles go into the body, one per picture and in list order; the images
        // themselves travel with the upload. A null or empty list gives an empty title list.
        if (ListUtils.isNotEmpty(picList)) {
            for (int i = 0; i < picList.size(); i++) {
                titleList.add(picList.get(i).getTitle());
            }
        }

        PassMaterialAuditParam auditParam = new PassMaterialAuditParam(kfMaterialApplyId,
                auditType, remark, recordPath, recordName, titleList);
        BaseHttpParam<PassMaterialAuditParam> httpParam = new BaseHttpParam<>(auditParam);

        CustomSubscriber subscriber = new CustomSubscriber(new SubscriberOnNextListener<MaterialApplyInitInfo>() {
            @Override
            public void onNext(MaterialApplyInitInfo vdata) {
                // The view may have been detached while the request was in flight, so the callback
                // is dropped unless one is still attached.
                if (hasView()) {
                    getView().passResult(true, "");
                }
            }

            @Override
            public void onError(int code, Throwable e) {
                // The listener's default error handling runs before the view hears of the failure.
                super.onError(code, e);
                if (hasView()) {
                    getView().passResult(false, e.getMessage());
                }
            }
        });

        // The subscriber above receives the response or the error from this call.
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().submiMaterialAudit(httpParam), subscriber);
    }
}

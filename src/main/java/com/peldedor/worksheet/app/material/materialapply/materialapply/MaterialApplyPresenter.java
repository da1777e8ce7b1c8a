/*
 * Drives the apply screen's network work. requestInitData and upLoadJson each pick an order
 * endpoint when orderNo is non-empty and a general one otherwise. submitApply validates the input,
 * uploads sound and pictures through DataLoadMgr when there are any, then calls upLoadJson with
 * the returned resource path. Results go back through IMaterialApplyView, and the async callbacks
 * check hasView first, so a closed screen is not called.
 */
package com.peldedor.worksheet.app.material.materialapply.materialapply;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.CustomSubscriber;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.peldedor.worksheet.app.material.materialapply.materiallist.GetOrderMaterialApplyParam;
import com.peldedor.worksheet.base.BasePresenter;
import com.peldedor.worksheet.common.base.BaseHttpParam;
import com.peldedor.worksheet.common.model.Picture;
import com.peldedor.worksheet.common.uploadmgr.DataLoadMgr;
import com.peldedor.worksheet.network.RequestBusiness;
import com.peldedor.worksheet.utils.EventUtils;

import java.util.ArrayList;
import java.util.List;

public class MaterialApplyPresenter extends BasePresenter<IMaterialApplyView> {

    /**
     * 获取初始化数据
     */
    public void requestInitData(Context context,String orderNo){
        String url = "";
        BaseHttpParam param = null;

        // Example: orderNo "A1" posts GetOrderMaterialApplyParam to the order endpoint, while a
        // null or empty orderNo posts an empty object to the general one.
        if (StringUtils.isNotEmpty(orderNo)) {//工单详情申请物料
            url = "/app/kfOrder/operate/materialApply/v2";
            param = new BaseHttpParam(new GetOrderMaterialApplyParam(orderNo));
        } else {
            url = "/app/repo/materialApply/addParamData";
            param = new BaseHttpParam(new Object());
        }

        RequestBusiness.getInstance().toSubscribe(RequestBusiness
                .getInstance()
                .getAPI()
                .getApplyInitData(url,param)
                ,new ProgressSubscriber(new SubscriberOnNextListener<MaterialApplyInitInfo>() {
                    @Override
                    public void onNext(MaterialApplyInitInfo info) {
                        if (hasView()){
                            // A null response is dropped, which leaves the activity's initInfo
                            // null, so adding or editing keeps showing the retry toast.
                            if (info != null){
                                getView().requestInitDataResult(info);
                            }
                        }
                    }
                },context));
    }

    /**
     * 提交申请
     */
    public void submitApply(final Context context, final String orderNo, final String remark, final String soundName, final String soundPath, final List<Picture> picList
            , final List<MaterialApplyParam.UploadMaterialInfo> material) {

        // The checks run in order and stop at the first failure. Each failure is reported by
        // submitParamCheckResult, which also hides the activity's loading.
        if (StringUtils.isEmpty(remark)) {
            getView().submitParamCheckResult("申请说明不能为空~");
            return;
        }

        if (ListUtils.isEmpty(material)) {
            getView().submitParamCheckResult("申请物料不能为空~");
            return;
        }

        if (ListUtils.isEmpty(material)) {
            getView().submitParamCheckResult("申请物料不能为空~");
            return;
        }

        //判断出库类型、物料数量、借还时间
        for (int i = 0; i < material.size(); i++) {
            // Type code 0 marks a row with no delivery type chosen.
            if (material.get(i).deliveryTypeCode == 0) {
                getView().submitParamCheckResult("出库类型不能为空~");
                return;
            }
            // A count that is empty or equal to "0" is rejected.
            if (StringUtils.isEmpty(material.get(i).deliveryCount) || StringUtils.equalsStr(material.get(i).deliveryCount, "0")) {
                getView().submitParamCheckResult("申请物料数量不能为空~");
                return;
            }
            // Lend rows need a return time: a lend row with lendEntryPredictTime 0 gives the
            // return-time message, while other types pass with 0.
            if (material.get(i).deliveryTypeCode == OutMaterialType.LEND.getId() && material.get(i).lendEntryPredictTime == 0) {
                getView().submitParamCheckResult("预期归还时间不能为空~");
                return;
            }
        }


        // With neither a sound path nor pictures, nothing is uploaded and the request is sent with
        // a null resourcePath; otherwise the upload runs first and its path is passed on.
        if (!StringUtils.isNotEmpty(soundPath) && !ListUtils.isNotEmpty(picList)) {
            upLoadJson(orderNo, remark, null, picList, material);
        } else {
            DataLoadMgr.getInstance().uploadResource(soundPath, picList, new DataLoadMgr.OnUploadResourceListener() {
                @Override
                public void next(String resourcePath) {
                    upLoadJson(orderNo, remark, resourcePath, picList, material);
                }

                @Override
                public void onError(int code, String msg) {
                    // Upload failures are logged through EventUtils and reported to the screen as
                    // a failed submit.
                    EventUtils.setError(context, "通过物料审核上传资源包", msg);
                    if (hasView()) {
                        getView().submitApplyMaterialResult(false);
                    }
                }
            });
        }
    }

    /**
     * Builds the body for the order or the general endpoint, chosen by orderNo as in
     * requestInitData. Both bodies share the remark, material rows, picture titles and resource
     * path.
     */
    public void upLoadJson(String orderNo, String applyRemark, String resourcePath, List<Picture> picList, List<MaterialApplyParam.UploadMaterialInfo> materialList) {

        BaseHttpParam param = null;
        String url = "";
        if (StringUtils.isNotEmpty(orderNo)) {
            MaterialOrderApplyParam workParam = new MaterialOrderApplyParam();
            workParam.orderNo = orderNo;
            workParam.applyRemark = applyRemark;
            workParam.materialList = materialList;
            // imageLocalUrl holds each picture's title and stays null when there are no pictures.
            if (ListUtils.isNotEmpty(picList)) {
                workParam.imageLocalUrl = new ArrayList<>();
                for (int i = 0; i < picList.size(); i++) {
                    workParam.imageLocalUrl.add(picList.get(i).getTitle());
                }
            }
            workParam.resourcePath = resourcePath;
            param = new BaseHttpParam(workParam);
            url = "/app/kfOrder/operate/materialApply/submit/v2";
        } else {
            MaterialApplyParam homeParam = new MaterialApplyParam();
            homeParam.applyRemark = applyRemark;
            homeParam.materialList = materialList;
            if (ListUtils.isNotEmpty(picList)) {
                homeParam.imageLocalUrl = new ArrayList<>();
                for (int i = 0; i < picList.size(); i++) {
                    homeParam.imageLocalUrl.add(picList.get(i).getTitle());
                }
            }
            homeParam.resourcePath = resourcePath;
            param = new BaseHttpParam(homeParam);
            url = "/app/repo/materialApply/addSubmit";
        }

        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().submitApplyMaterial(url, param)
                , new CustomSubscriber(new SubscriberOnNextListener<Object>() {
                    @Override
                    public void onNext(Object o) {
                        if (hasView()) {
                            getView().submitApplyMaterialResult(true);
                        }
                    }

                    @Override
                    public void onError(int code, Throwable e) {
                        // The base listener handles the error first, then the screen is told the
                        // submit failed.
                        super.onError(code, e);
                        if (hasView()) {
                            getView().submitApplyMaterialResult(false);
                        }
                    }
                }));
    }

}

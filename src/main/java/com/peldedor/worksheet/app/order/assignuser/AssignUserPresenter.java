/*
 * Runs the two network calls behind the assign screen and hands their results to IAssignUserView.
 * Each call wraps its parameter in BaseHttpParam and subscribes through RequestBusiness with a
 * ProgressSubscriber built from the given context. Only onNext is handled here, and the view is
 * called only while one is attached.
 */
package com.peldedor.worksheet.app.order.assignuser;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.peldedor.worksheet.app.order.common.model.PrincipalUserEnt;
import com.peldedor.worksheet.base.BasePresenter;
import com.peldedor.worksheet.common.base.BaseHttpParam;
import com.peldedor.worksheet.httpparam.OrderDetailParam;
import com.peldedor.worksheet.httpparam.SaveAssignParam;
import com.peldedor.worksheet.network.RequestBusiness;

public class AssignUserPresenter extends BasePresenter<IAssignUserView> {

    /**
     * 获取指派实施负责人界面数据
     * @param ctx
     * @param orderNo 工单编号
     */
    public void requestData(Context ctx,String orderNo){
        // The order number is wrapped in the same envelope type used for order detail requests.
        BaseHttpParam<OrderDetailParam> httpParam = new BaseHttpParam<>(new OrderDetailParam(orderNo));
        SubscriberOnNextListener<PrincipalUserEnt> onNextListener = new SubscriberOnNextListener<PrincipalUserEnt>() {
            @Override
            public void onNext(PrincipalUserEnt principalUserEnt) {
                // If the view has detached before the response arrives, the result is dropped.
                if (hasView()){
                    getView().requestResult(principalUserEnt);
                }
            }
        };
        ProgressSubscriber subscriber = new ProgressSubscriber(onNextListener,ctx);
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().requestAssignCondition(httpParam),subscriber);
    }

    /**
     * 保存指派
     * @param ctx
     * @param saveAssignParam 请求参数参数
     */
    public void saveAssign(Context ctx,SaveAssignParam saveAssignParam){
        // Sends the activity's SaveAssignParam object itself, as filled at click time.
        BaseHttpParam<SaveAssignParam> httpParam = new BaseHttpParam<>(saveAssignParam);
        SubscriberOnNextListener<Object> onNextListener = new SubscriberOnNextListener<Object>() {
            @Override
            public void onNext(Object o) {
                if (hasView()){
                    getView().saveResult();
                }
            }
        };
        ProgressSubscriber subscriber = new ProgressSubscriber(onNextListener,ctx);
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().saveAssign(httpParam),subscriber);
    }

}

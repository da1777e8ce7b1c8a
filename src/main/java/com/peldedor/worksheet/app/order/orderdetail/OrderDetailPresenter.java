/*
 * Sends the order-detail screen's network requests and hands the results to the attached
 * IOrderDetailView. Each method wraps its argument in a BaseHttpParam, gets the call from the
 * RequestBusiness singleton's API and subscribes through a ProgressSubscriber tied to the given
 * context. Every callback first checks hasView(), so a view detached while a request is in flight
 * is not called. Only requestDetail forwards errors to the view. The other two methods supply only
 * a success callback.
 */
package com.peldedor.worksheet.app.order.orderdetail;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.model.AppConfig;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.peldedor.worksheet.app.order.common.model.OrderDetailInfo;
import com.peldedor.worksheet.base.BasePresenter;
import com.peldedor.worksheet.common.base.BaseHttpParam;
import com.peldedor.worksheet.httpparam.HttpParam_BackAssing;
import com.peldedor.worksheet.httpparam.OrderDetailParam;
import com.peldedor.worksheet.network.RequestBusiness;

public class OrderDetailPresenter extends BasePresenter<IOrderDetailView> {

    /**
     * 请求详情
     *
     * @param context
     * @param id          id
     * @param commonType -- 设备类型 1 -- 智能设备 2 -- 公共设备 3 -- 房屋
     */
    public void requestDetail(Context context, String id, int commonType) {
        // commonType picks the endpoint: 3 selects the room path, 2 the public path, and any other
        // value (1, 0 or an unexpected number) falls through to the equipment path.
        String url;
        if (commonType == 3) {
            // 查询房屋工单详情V2
            url = "/app/kfOrder/detail/room/v2";
        } else if (commonType == 2) {
            // 查询公共工单详情V2
            url = "/app/kfOrder/detail/public/v2";
        } else {
            // 查询智能设备工单详情V2
            url = "/app/kfOrder/detail/equipment/v2";
        }

        BaseHttpParam<OrderDetailParam> tBaseHttpParam = new BaseHttpParam<>(new OrderDetailParam(id));

        // The full URL is AppConfig.Network_Url plus the chosen path, so one API method serves all
        // three types; commonType 2 requests Network_Url + "/app/kfOrder/detail/public/v2".
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI()
                        .getOrderDetail(AppConfig.Network_Url + url, tBaseHttpParam),
                new ProgressSubscriber(new SubscriberOnNextListener<OrderDetailInfo>() {
                    @Override
                    public void onNext(OrderDetailInfo orderDetailInfo) {
                        // Skips delivery when the view is gone, so a response arriving after the
                        // screen has detached is dropped.
                        if (hasView()) {
                            getView().requestDetailResult(orderDetailInfo);
                        }
                    }

                    @Override
                    public void onError(int reason, Throwable e) {
                        if (hasView()) {
                            // The error code and throwable are passed unchanged, and deciding how
                            // to report them is left to the view.
                            getView().dealNetError(reason, e);
                        }
                    }
                }, context));
    }

    /**
     * 复验通过
     *
     * @param context
     * @param orderId
     */
    public void getPassFuYan(Context context, String orderId) {
        HttpParam_BackAssing httpParam_backAssing = new HttpParam_BackAssing(orderId, "");
        BaseHttpParam<HttpParam_BackAssing> tBaseHttpParam = new BaseHttpParam<>(httpParam_backAssing);

        // No onError override is supplied, so a failed request never calls the view's dealNetError
        // and submitPassFuYanResult runs only on success.
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI()
                .getPassFuYan(tBaseHttpParam), new ProgressSubscriber(new SubscriberOnNextListener<Object>() {
            @Override
            public void onNext(Object o) {
                if (hasView()) {
                    getView().submitPassFuYanResult();
                }
            }
        }, context));
    }

    /**
     * 接单
     * @param context
     * @param workOrderNo
     */
    public void receiveOrder(Context context, String workOrderNo) {
        // The work order number goes into the same OrderDetailParam type that requestDetail fills
        // with its id.
        BaseHttpParam<OrderDetailParam> tBaseHttpParam = new BaseHttpParam<>(new OrderDetailParam(workOrderNo));

        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI()
                        .receiveOrder(tBaseHttpParam),
                new ProgressSubscriber(new SubscriberOnNextListener<Object>() {
                    @Override
                    public void onNext(Object o) {
                        if (hasView()) {
                            // The response body is ignored. The view is only told that the call
                            // succeeded and gets no data back.
                            getView().receiveOrderResult();
                        }
                    }
                }, context));
    }
}

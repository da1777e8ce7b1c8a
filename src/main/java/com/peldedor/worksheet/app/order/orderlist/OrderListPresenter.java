/*
 * Issues the two network calls behind the order-list screen through RequestBusiness. Each call is
 * wrapped in a ProgressSubscriber tied to the given context, and successful results go to the
 * attached IOderListView. The project id from UserMgr is sent with both the filter-options request
 * and every page request. pageIndex is the only state shared between calls: it is read when a
 * load-more request is built and written only when a response arrives.
 */
package com.peldedor.worksheet.app.order.orderlist;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.peldedor.worksheet.app.order.common.model.ConditionEnt;
import com.peldedor.worksheet.app.order.common.model.KfOrderEnt;
import com.peldedor.worksheet.base.BasePresenter;
import com.peldedor.worksheet.common.base.BaseHttpParam;
import com.peldedor.worksheet.httpparam.GetOrderListParam;
import com.peldedor.worksheet.httpparam.ProjectIdParam;
import com.peldedor.worksheet.network.RequestBusiness;

public class OrderListPresenter extends BasePresenter<IOderListView> {
    /**
     * This is the last page loaded. It is reset to 1 when a refresh succeeds.
     */
    private int pageIndex = 1;


    /**
     * Requests the filter options for the current project. The result is dropped if no view is
     * attached.
     */
    public void getCondition(Context context) {
        RequestBusiness.getInstance().toSubscribe(
                RequestBusiness.getInstance().getAPI().getOrderCondition(new BaseHttpParam(new ProjectIdParam(UserMgr.getInstance().getProjectId()))),
                new ProgressSubscriber<>(new SubscriberOnNextListener<ConditionEnt>() {

                    @Override
                    public void onNext(ConditionEnt conditionEnt) {
                        if (hasView()) {
                            getView().requestConditionResult(conditionEnt);
                        }
                    }

                }, context));
    }


    public void requestOrderList(Context context, final boolean isRefresh, String queryContent, String orderType, String orderProgress, String isTimeoutOrder, String orderUrgency, String requestSource) {
        // Load more asks for the page after the last one loaded, so the first load more after a refresh
        // asks for page 2. The page counter only moves once the response arrives.
        final int requestPage = isRefresh ? 1 : pageIndex + 1;
        // Filters are passed in the order GetOrderListParam takes them, ending with the page
        // number.
        RequestBusiness.getInstance().toSubscribe(
                RequestBusiness.getInstance().getAPI().getOrderList(
                        new BaseHttpParam(new GetOrderListParam(UserMgr.getInstance().getProjectId(), queryContent, orderType, orderProgress, isTimeoutOrder, orderUrgency, requestSource, requestPage))),
                new ProgressSubscriber<>(new SubscriberOnNextListener<KfOrderEnt>() {

                    @Override
                    public void onNext(KfOrderEnt ent) {
                        // Updated even when no view is attached, so the next load more continues
                        // from the page just received. A failed request leaves it unchanged, and a
                        // retry asks for the same page again.
                        pageIndex = requestPage;
                        if (hasView()) {
                            getView().requestOrderListResult(isRefresh, ent);
                        }
                    }
                }, context));
    }
}

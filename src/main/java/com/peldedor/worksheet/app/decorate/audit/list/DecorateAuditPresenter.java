/*
 * Sends list-page and project-list requests and passes results back to the view only while one is
 * attached. requestData changes param.page before each request: it advances the page for load-more
 * and resets it to 1 for refresh. A failed load-more rolls the page back, so the next load-more
 * asks for the same page again.
 */
package com.peldedor.worksheet.app.decorate.audit.list;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.peldedor.worksheet.app.order.applytime.auditlist.OrderProjectInfo;
import com.peldedor.worksheet.base.BasePresenter;
import com.peldedor.worksheet.common.base.BaseHttpParam;
import com.peldedor.worksheet.network.RequestBusiness;

import java.util.List;

public class DecorateAuditPresenter extends BasePresenter<IDecorateAuditView> {

    public void requestData(Context context, final boolean isRefresh, final DecorateAuditListParam param) {
        // For example, page 2 becomes 3 on load-more, and any refresh sets the page to 1.
        if (!isRefresh) {
            param.page = param.page + 1;
        } else {
            param.page = 1;
        }

        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getDecorateAuditList(new BaseHttpParam<>(param)), new ProgressSubscriber<>(new SubscriberOnNextListener<DecorateAuditEntity>() {
            @Override
            public void onNext(DecorateAuditEntity response) {
                // The view may have detached while the request was running. In that case the
                // result is dropped.
                if (hasView()) {
                    getView().requestDataResult(isRefresh, response);
                }
            }

            @Override
            public void onError(int tag, Throwable e) {
                super.onError(tag, e);
                // For example, if loading page 3 fails, page drops back to 2, so the next
                // load-more asks for 3 again. A refresh needs no rollback because it always
                // restarts at 1.
                if (!isRefresh) {
                    param.page = param.page - 1;
                }
                if (hasView()) {
                    getView().dealNetError(tag, e);
                }
            }
        }, context));

    }

    public void getProjectCondition(Context context) {
        // The project request sends an empty object as its body and does not override onError, so
        // failures get only the subscriber's default handling.
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getProjectCondition(new BaseHttpParam<>(new Object())), new ProgressSubscriber<>(new SubscriberOnNextListener<List<OrderProjectInfo>>() {
            @Override
            public void onNext(List<OrderProjectInfo> response) {
                if (hasView()) {
                    getView().requestProjectConditionResult(response);
                }
            }
        }, context));

    }

}

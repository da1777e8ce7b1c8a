/*
 * Sends the two report requests for a work order through the shared RequestBusiness client and
 * hands each response back to the attached view. requestCondition posts the order id wrapped in
 * OrderDetailParam and delivers the ProgressContent result; saveReport posts a SaveReportParam and
 * signals completion, logging failures through EventUtils. Both subscribe with a
 * ProgressSubscriber bound to the given Context and check hasView() before calling back, so a
 * response that arrives after the view has detached is dropped.
 */
package com.peldedor.worksheet.app.order.report;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.peldedor.worksheet.app.order.common.model.ProgressContent;
import com.peldedor.worksheet.base.BasePresenter;
import com.peldedor.worksheet.common.base.BaseHttpParam;
import com.peldedor.worksheet.httpparam.OrderDetailParam;
import com.peldedor.worksheet.httpparam.SaveReportParam;
import com.peldedor.worksheet.network.RequestBusiness;
import com.peldedor.worksheet.utils.EventUtils;

public class ReportPresenter extends BasePresenter<IReportView> {

    public void requestCondition(final Context context, String orderId) {
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI()
                        .requestReportCondition(new BaseHttpParam<>(new OrderDetailParam(orderId))),
                new ProgressSubscriber<ProgressContent>(new SubscriberOnNextListener<ProgressContent>() {
                    @Override
                    public void onNext(ProgressContent resultModel) {
                        if (hasView()) {
                            getView().requestConditionResult(resultModel);
                        }
                    }
                }, context));
    }

    public void saveReport(final Context context, SaveReportParam param) {
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI()
                        .saveReport(new BaseHttpParam<>(param)),
                new ProgressSubscriber<>(new SubscriberOnNextListener<Object>() {
                    @Override
                    public void onNext(Object resultModel) {
                        // The response body is ignored; any onNext at all counts as a successful
                        // save.
                        if (hasView()) {
                            getView().saveReportResult();
                        }
                    }

                    @Override
                    public void onError(int code, Throwable throwable) {
                        // Only saveReport overrides onError here; the condition request defines no
                        // error handling of its own in this class.
                        EventUtils.setError(context, "工单汇报进展保存", throwable.getMessage());
                    }
                }, context));
    }
}

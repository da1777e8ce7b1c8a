/*
 * Fetches the delay audit list one page at a time, plus the project list used for the filter, and
 * hands both back to the attached view. pageIndex is the only state kept here: requestData moves
 * it before each request, and onError can move it back. Results reach the view only while
 * hasView() is true, so a reply that arrives after the view is gone is dropped.
 */
package com.peldedor.worksheet.app.order.applytime.auditlist;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.peldedor.worksheet.base.BasePresenter;
import com.peldedor.worksheet.common.base.BaseHttpParam;
import com.peldedor.worksheet.network.RequestBusiness;

import java.util.List;

public class AuditApplyTimePresenter extends BasePresenter<IApplyTimeAuditView> {

    /**
     * Page numbers start at 1, and this holds the page most recently requested.
     */
    private int pageIndex = 1;


    /**
     * 获取延期审核列表
     *
     * @param isRefresh
     * @param context
     */
    public void requestData(final boolean isRefresh, Context context, int auditStatusCode, int busProjectId) {
        // A refresh starts over at page 1. Load more advances the page before sending, so the
        // pages go 1, 2, 3. A failed load more steps the index back so the page is requested again.
        if (isRefresh) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        // number gets the page index and range is fixed at 10. Note that the constructor takes the
        // project id last.
        GetAuditApplyTimeParam param = new GetAuditApplyTimeParam(auditStatusCode, pageIndex, 10, busProjectId);
        // Captured so the error handler can tell whether pageIndex has moved since this request
        // was sent.
        final int requestedPage = pageIndex;

        RequestBusiness.getInstance().toSubscribe(
                RequestBusiness.getInstance().getAPI().getAuditApplyTimeList(new BaseHttpParam<>(param)),
                new ProgressSubscriber<>(new SubscriberOnNextListener<ApplyTimeAuditListEntity>() {
                    @Override
                    public void onNext(ApplyTimeAuditListEntity entity) {
                        // A null body is ignored, so the list stays as it was.
                        if (hasView() && entity != null) {
                            getView().requestDataResult(isRefresh, entity);
                        }
                    }

                    @Override
                    public void onError(int code, Throwable throwable) {
                        super.onError(code, throwable);
                        // Example: after page 2 has loaded, load more sends page 3. If it fails
                        // while pageIndex is still 3, the index drops back to 2. If a refresh has
                        // meanwhile reset it to 1, the index stays at 1.
                        if (!isRefresh && pageIndex == requestedPage) {
                            pageIndex--;
                        }
                        if (hasView()) {
                            getView().dealNetError(code, throwable);
                        }
                    }
                }, context)
        );
    }

    public void getProjectCondition(Context context) {
        RequestBusiness.getInstance().toSubscribe(
                RequestBusiness.getInstance().getAPI().getProjectCondition(new BaseHttpParam<>(new Object())),
                new ProgressSubscriber<>(new SubscriberOnNextListener<List<OrderProjectInfo>>() {
                    @Override
                    public void onNext(List<OrderProjectInfo> entity) {
                        // The list is passed on exactly as received, even when empty; the activity
                        // does the emptiness check.
                        if (hasView()) {
                            getView().requestProjectConditionResult(entity);
                        }
                    }
                }, context)
        );
    }


}

/*
 * Loads the audit list one page at a time for a chosen AuditState and delivers each response to
 * the attached view. pageIndex and currentStatus are shared across calls, so each request resets
 * or advances the page and records the latest status. Responses for a stale status or a detached
 * view are dropped, and a failed load-more gives its page number back.
 */
package com.peldedor.worksheet.app.material.materilaudit.auditlist;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.peldedor.worksheet.app.material.model.AuditState;
import com.peldedor.worksheet.base.BasePresenter;
import com.peldedor.worksheet.common.base.BaseHttpParam;
import com.peldedor.worksheet.httpparam.AuditMaterialListParam;
import com.peldedor.worksheet.network.RequestBusiness;

public class AuditMaterialPresenter extends BasePresenter<IMaterialAuditView> {
    /**
     * One-based page number of the last page requested.
     */
    private int pageIndex = 1;

    /**
     * Status of the most recent request; responses for any other status are dropped.
     */
    private AuditState currentStatus;

    /**
     * A refresh sets the page to 1, and load-more increments it before the request. For example,
     * two load-mores after a refresh ask for pages 2 and 3.
     */
    public void requestData(final boolean isRefresh, Context context, AuditState checkStatusCode) {
        if (isRefresh) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        currentStatus = checkStatusCode;
        // Captured so a failed response can tell whether the shared page counter has moved since
        // this request.
        final int requestedPage = pageIndex;
        BaseHttpParam<AuditMaterialListParam> param = new BaseHttpParam<>(new AuditMaterialListParam(checkStatusCode.getId(), pageIndex));

        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getAuditMaterialList(param)
                , new ProgressSubscriber(new SubscriberOnNextListener<AuditMaterialListEntity>() {
            @Override
            public void onNext(AuditMaterialListEntity data) {
                // A null body is dropped, and so is a response that arrives after the view has
                // detached or after another status has been selected.
                if (hasView() && data != null && checkStatusCode == currentStatus) {
                    getView().requestDataResult(isRefresh, data);
                }
            }

            @Override
            public void onError(int code, Throwable e) {
                super.onError(code, e);
                // The counter is rolled back only for the latest load-more of the same status. If
                // page 2 fails, the counter returns to 1 and the next load-more asks for page 2
                // again. If a refresh already reset the counter to 1, it stays untouched because
                // it no longer equals 2.
                if (!isRefresh && checkStatusCode == currentStatus && pageIndex == requestedPage) {
                    pageIndex--;
                }
                if (hasView()) {
                    getView().dealNetError(code, e);
                }
            }
        }, context));
    }

}

/*
 * Pages through access records for the current user's project and reports each page to the list
 * view with its refresh flag. pageIndex is shared across calls: a refresh resets it to 1, and a
 * load-more advances it before sending.
 */
package com.peldedor.worksheet.app.visitorpass.visitorlist;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.peldedor.worksheet.base.BasePresenter;
import com.peldedor.worksheet.common.base.BaseHttpParam;
import com.peldedor.worksheet.httpparam.GetVisitorListParam;
import com.peldedor.worksheet.network.RequestBusiness;

class VisitorListPresenter extends BasePresenter<IVisitorListView> {

    /**
     * Page number of the most recent request, starting at 1.
     */
    private int pageIndex = 1;

    public void requestData(Context context, final boolean isRefresh) {
        if (isRefresh) {
            pageIndex = 1;
        }else{
            pageIndex += 1;
        }
        // Captured so the error callback can tell whether pageIndex has moved on since this
        // request was sent.
        final int requestedPage = pageIndex;
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getVisitorListInfo(
                new BaseHttpParam<>(new GetVisitorListParam(UserMgr.getInstance().getProjectId(), pageIndex))),
                new ProgressSubscriber<>(new SubscriberOnNextListener<VisitorListEntity>() {

                    @Override
                    public void onNext(VisitorListEntity entity) {
                        if (hasView()) {
                            getView().requestDataResult(isRefresh, entity);
                        }
                    }

                    @Override
                    public void onError(int errorCode, Throwable errorThrowable) {
                        // A failed load-more rolls the page back so the next load-more retries it,
                        // e.g. 2 goes to 3, the request fails, and it returns to 2. If a refresh
                        // or another load-more has changed pageIndex in the meantime, it is left
                        // alone.
                        if (!isRefresh && pageIndex == requestedPage) {
                            pageIndex = requestedPage - 1;
                        }
                        if (hasView()) {
                            getView().dealNetError(errorCode, errorThrowable);
                        }
                    }
                }, context));


    }


}

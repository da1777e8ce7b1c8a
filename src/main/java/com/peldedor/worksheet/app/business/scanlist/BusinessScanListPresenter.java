/*
 * Presenter for the equity list. It pages the member's equities 10 at a time and submits a chosen
 * equity for the member. pageIndex is the only state, and it changes only on a successful list
 * response. Both requests use ProgressSubscriber with the caller's context and drop callbacks once
 * the view is gone.
 */
package com.peldedor.worksheet.app.business.scanlist;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.peldedor.worksheet.base.BasePresenter;
import com.peldedor.worksheet.network.RequestBusiness;

public class BusinessScanListPresenter extends BasePresenter<IBusinessScanListView> {
    /**
     * Last page that loaded successfully; because it starts at 1, a load-more before any success
     * still asks for page 2.
     */
    private int pageIndex = 1;

    /**
     * A refresh requests page 1, and any other call requests the page after pageIndex. For
     * example, a refresh followed by two load-more calls asks for page 3. The index moves to the
     * requested page only when that request succeeds.
     */
    public void requestData(Context context, final boolean isRefresh, String memberId) {
        final int requestPage;
        if (isRefresh) {
            requestPage = 1;
        } else {
            requestPage = pageIndex + 1;
        }

        // Page size is fixed at 10, so page 3 covers rows 21 to 30.
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getBusinessList(new MyGoodsParam(memberId, requestPage, 10)),
                new ProgressSubscriber(new SubscriberOnNextListener<BusinessListEntity>() {
                    @Override
                    public void onNext(BusinessListEntity myGoodsEntityBaseEntity) {
                        // A failed request leaves pageIndex alone, so the next load-more asks for
                        // the same page again.
                        pageIndex = requestPage;
                        if (hasView()) {
                            getView().requestDataResult(isRefresh, myGoodsEntityBaseEntity);
                        }
                    }
                }, context));
    }

    public void submitOrder(Context context, String menberId, String equityId) {
        // SubmitGoodsParam takes equityId first, so the arguments are passed in the reverse of
        // this method's order.
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().submitGoods(new SubmitGoodsParam(equityId, menberId)),
                new ProgressSubscriber(new SubscriberOnNextListener<Object>() {
                    @Override
                    public void onNext(Object o) {
                        if (hasView()) {
                            getView().submitGoodsResult(true);
                        }
                    }
                }, context));
    }
}

/*
 * Loads pages of orders for a status and submits verification of a single order. Both results are
 * reported to IBusinessGoodsListView, but only while a view is still attached. pageIndex holds the
 * last page delivered. A refresh resets it to 1, and a load-more requests the page after it.
 */
package com.peldedor.worksheet.app.business.goods.list;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.peldedor.worksheet.app.business.main.MakeGoodsParam;
import com.peldedor.worksheet.base.BasePresenter;
import com.peldedor.worksheet.network.RequestBusiness;

import java.util.ArrayList;
import java.util.List;

public class BusinessGoodsListPresenter extends BasePresenter<IBusinessGoodsListView> {

    /**
     * The last page that arrived; a refresh resets it to 1.
     */
    private int pageIndex = 1;


    public void requestData(Context context, final boolean isRefesh, int statusCode) {
        final int requestPage;
        if (isRefesh) {
            // Reset at once, so a load-more sent before the refreshed page arrives asks for page
            // 2.
            pageIndex = 1;
            requestPage = 1;
        } else {
            // Advanced only once the requested page has arrived.
            requestPage = pageIndex + 1;
        }

        // Pages hold 10 orders, filtered by the given status code.
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getGoodsList(
                new BusinessGoodsListParam(statusCode, requestPage, 10)),
                new ProgressSubscriber(new SubscriberOnNextListener<BusinessGoodsListEntity>() {
                    @Override
                    public void onNext(BusinessGoodsListEntity data) {
                        // Example: with pageIndex 3, a load-more requests page 4. If that fails,
                        // the next load-more asks for page 4 again.
                        pageIndex = requestPage;
                        if (hasView()) {
                            getView().requestDataResult(isRefesh, data);
                        }
                    }
                }, context));
    }

    public void submitOrder(Context context, String orderId) {
        // Wraps the single scanned id in a list, the form MakeGoodsParam takes.
        List<String> ids = new ArrayList<>();
        ids.add(orderId);

        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().submitOrder(

                new MakeGoodsParam(ids)),
                new ProgressSubscriber(new SubscriberOnNextListener() {
                    @Override
                    public void onNext(Object data) {
                        if (hasView()) {
                            // Only onNext is handled, so this is always called with true.
                            getView().submitOrderResult(true);
                        }
                    }
                }, context));
    }
}

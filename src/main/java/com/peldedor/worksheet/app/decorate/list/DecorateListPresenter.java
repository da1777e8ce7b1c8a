/*
 * Sets the page number for the request, posts the query wrapped in BaseHttpParam and sends the
 * outcome back to the view. page lives on the caller's shared param object and is changed here
 * both before sending and on failure.
 */
package com.peldedor.worksheet.app.decorate.list;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.peldedor.worksheet.base.BasePresenter;
import com.peldedor.worksheet.common.base.BaseHttpParam;
import com.peldedor.worksheet.network.RequestBusiness;

public class DecorateListPresenter extends BasePresenter<IDecorateListView> {
    public void requestData(Context context,
                            final boolean isRefresh,
                            final DecorateListParam param){
        // Load-more moves one page ahead, for example 3 to 4. A refresh always restarts at 1.
        if (!isRefresh) {
            param.page = param.page + 1;
        } else {
            param.page = 1;
        }

        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getDecorateList(new BaseHttpParam<>(param)),
                new ProgressSubscriber(new SubscriberOnNextListener<DecorateListEntity>() {
                    @Override
                    public void onNext(DecorateListEntity result) {
                        // The response can arrive after the view has gone, so it is delivered only
                        // while a view is still attached.
                        if (hasView()) {
                            getView().requestDataResult(isRefresh, result);
                        }
                    }

                    @Override
                    public void onError(int errCode, Throwable e) {
                        super.onError(errCode, e);
                        // A failed load-more steps page back, for example 4 to 3, so the next
                        // load-more asks for page 4 again. A failed refresh leaves page at 1.
                        if (!isRefresh) {
                            param.page = param.page - 1;
                        }
                        if (hasView()) {
                            getView().dealNetError(errCode, e);
                        }
                    }
                }, context));
    }
}

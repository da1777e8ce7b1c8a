/*
 * Loads pass-record pages for the current project and reports them to the list view. page is the
 * only state. A refresh resets it to 1, and a load-more increments it before the request is built.
 * A failed load-more steps it back so the same page is asked for next time.
 */
package com.peldedor.worksheet.app.virus.epass.epasslist;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.peldedor.worksheet.base.BasePresenter;
import com.peldedor.worksheet.common.base.BaseHttpParam;
import com.peldedor.worksheet.httpparam.GetEPassListParam;
import com.peldedor.worksheet.network.RequestBusiness;

class EPassListPresenter extends BasePresenter<IEPassListView> {
    private int page = 1;

    public void requestData(Context context, final boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
        // Remembers which page this request asked for, so a failure only rolls page back if no
        // later request has changed it. Example: a load-more from 2 asks for 3 and an error
        // returns page to 2, but if a refresh has already reset page to 1, it stays 1.
        final int requestedPage = page;
        BaseHttpParam<GetEPassListParam> baseParam = new BaseHttpParam<>(new GetEPassListParam(UserMgr.getInstance().getProjectId(), page));
        ProgressSubscriber<EPassListEntity> s = new ProgressSubscriber<>(new SubscriberOnNextListener<EPassListEntity>() {
            @Override
            public void onNext(EPassListEntity result) {
                // A null result or a detached view drops the response, while page keeps its
                // advanced value.
                if (hasView() && result != null) {
                    getView().requestDataResult(isRefresh, result);
                }
            }

            @Override
            public void onError(int code, Throwable e) {
                super.onError(code, e);
                if (!isRefresh && page == requestedPage) {
                    page--;
                }
                if (hasView()) {
                    getView().dealNetError(code, e);
                }
            }
        }, context);
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getEPassListData(baseParam), s);

    }
}

/*
 * Fetches pages of the return registration list for the current project. It keeps the page number
 * between calls: a refresh resets it to 1 and a load-more increments it. A failed load-more rolls
 * the number back. Each request is built from that page, the state's id and the keyword, and the
 * result or error is passed to the attached view.
 */
package com.peldedor.worksheet.app.virus.workback.list;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.peldedor.worksheet.base.BasePresenter;
import com.peldedor.worksheet.common.base.BaseHttpParam;
import com.peldedor.worksheet.network.RequestBusiness;

public class WorkBackPresenter extends BasePresenter<IWorkBackView> {
    /**
     * Shared across requests; it always names the page most recently asked for.
     */
    private int pageIndex = 1;

    /**
     * 获取返程登记列表
     *
     * @param context
     * @param state
     */
    public void requestData(final boolean isRefresh, Context context, WorkBackState state, String search) {
        // For example, a refresh sets the page to 1, and two load-mores that follow request pages
        // 2 and then 3.
        if (isRefresh)
            pageIndex = 1;
        else
            pageIndex++;
        // The project comes from the logged-in user's manager, not from the caller.
        WorkBackParam workBackParam = new WorkBackParam(UserMgr.getInstance().getProjectId(), state.getId(), search, pageIndex);

        ProgressSubscriber subscriber = new ProgressSubscriber(new SubscriberOnNextListener<WorkBackListEntity>() {
            @Override
            public void onNext(WorkBackListEntity result) {
                // The isRefresh captured with this request goes back to the view, so the result is
                // applied in the mode it was asked for.
                if (hasView() && result != null)
                    getView().requestDataResult(isRefresh, result);
            }

            @Override
            public void onError(int code, Throwable e) {
                super.onError(code, e);
                // The rollback means the next load-more asks for the same page again; for example,
                // if page 3 fails, pageIndex goes back to 2 and the retry requests 3.
                if (!isRefresh)
                    pageIndex--;
                if (hasView())
                    getView().dealNetError(code, e);
            }

        }, context);
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getWorkBack(new BaseHttpParam<>(workBackParam)), subscriber);
    }
}

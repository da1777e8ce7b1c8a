/*
 * Fetches pages of material applications filtered by status and passes them to the list view. A
 * page counter is kept across calls and is shared by every tab and by both refresh and load-more.
 * Responses reach the view only while hasView() reports one attached.
 */
package com.peldedor.worksheet.app.material.materialapply.applylist;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.peldedor.worksheet.app.material.model.AuditState;
import com.peldedor.worksheet.base.BasePresenter;
import com.peldedor.worksheet.common.base.BaseHttpParam;
import com.peldedor.worksheet.network.RequestBusiness;

public class MaterialApplyListPresenter extends BasePresenter<IMaterialApplyListView> {

    /**
     * Page to request next or last sent. A refresh resets it, so switching tabs never carries over
     * another tab's page.
     */
    private int page = 1;

    public void requestData(final boolean isRefresh, final Context context, AuditState stateCode){

        // Refresh resets to 1, and load-more advances first. Example: after a refresh at page 1,
        // two load-mores request 2 then 3. The counter moves before sending and steps back
        // if a load-more fails.
        if(isRefresh){
            page = 1;
        }else {
            page ++;
        }
        // Records the page this call sends. onError then rolls back only if no later call has
        // moved the counter. Example: a load-more sends 3, then a refresh resets the counter to 1
        // before the failure arrives. Since 1 is not 3, the counter stays at 1.
        final int requestedPage = page;

        BaseHttpParam<GetMaterialApplyListParam> baseHttpParam = new BaseHttpParam<GetMaterialApplyListParam>(
                new GetMaterialApplyListParam(stateCode.getId(),page));

        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().
                getMaterialListData(baseHttpParam), new ProgressSubscriber<>
                (new SubscriberOnNextListener<MaterialApplyListEntity>() {
                    @Override
                    public void onNext(MaterialApplyListEntity entity) {
                        if(hasView()){
                            if(entity!=null){
                                getView().requestDataResult(isRefresh,entity);
                            }else{
                                // A null body shows an empty-state message instead of calling
                                // requestDataResult.
                                getView().showEmpty("服务器返回空~");
                            }
                        }
                    }

                    @Override
                    public void onError(int code, Throwable e) {
                        super.onError(code, e);
                        // Only a failed load-more rolls back, so the next load-more retries the
                        // same page. A failed refresh leaves the counter at 1.
                        if(!isRefresh && page == requestedPage){
                            page--;
                        }
                        if(hasView()){
                            getView().dealNetError(code, e);
                        }
                    }

                }, context));
    }
}

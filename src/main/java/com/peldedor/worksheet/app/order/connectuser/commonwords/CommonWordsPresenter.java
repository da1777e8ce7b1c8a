/*
 * Wraps the order number in BaseHttpParam, sends the common-words request through RequestBusiness,
 * and passes the outcome to the attached view. A ProgressSubscriber tied to the given context
 * carries both callbacks.
 */
package com.peldedor.worksheet.app.order.connectuser.commonwords;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.peldedor.worksheet.base.BasePresenter;
import com.peldedor.worksheet.common.base.BaseHttpParam;
import com.peldedor.worksheet.network.RequestBusiness;

public class CommonWordsPresenter extends BasePresenter<ICommonWordsView> {

  public void getCommonWords(Context context,CommonWordsParam param){
    RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getCommonWords(new BaseHttpParam<>(param)), new ProgressSubscriber<>(new SubscriberOnNextListener<CommonWordsEntity>() {
      @Override
      public void onNext(CommonWordsEntity entity) {
        // The reply can come back after the screen is gone, so the view is used only while hasView
        // reports one attached. Errors go to dealNetError under the same guard.
        if(hasView()){
          getView().getCommonWordsResult(entity);
        }
      }

      @Override
      public void onError(int code, Throwable throwable) {
        if(hasView()){
          getView().dealNetError(code,throwable);
        }
      }
    }, context));
  }
}

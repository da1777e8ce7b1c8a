/*
 * Builds a SubmitOrderCloseParam from the order number and remark, wraps it in BaseHttpParam and
 * sends the close request through RequestBusiness. On success the attached view's submitResult is
 * called, and the response body itself is ignored.
 */
package com.peldedor.worksheet.app.order.normalclose;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.peldedor.worksheet.base.BasePresenter;
import com.peldedor.worksheet.common.base.BaseHttpParam;
import com.peldedor.worksheet.httpparam.SubmitOrderCloseParam;
import com.peldedor.worksheet.network.RequestBusiness;

public class NormalClosePresenter extends BasePresenter<INormalCloseView> {

  public void submitResult(Context context,String orderNo,String remark){
    RequestBusiness.getInstance().toSubscribe(
        RequestBusiness.getInstance().getAPI()
            .submitResult(new BaseHttpParam<>(
                new SubmitOrderCloseParam(orderNo,remark)
            )), new ProgressSubscriber<>(new SubscriberOnNextListener<Object>() {
      @Override
      public void onNext(Object o) {
        // hasView guards against a screen that has already gone away before the reply came back.
        if(hasView()){
          getView().submitResult();
        }
      }
    },context));
  }
}

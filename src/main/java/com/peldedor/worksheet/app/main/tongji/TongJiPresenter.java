/*
 * Fetches the report list through RequestBusiness and passes it to the attached view, or tells the
 * view that loading failed.
 */
package com.peldedor.worksheet.app.main.tongji;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.CustomSubscriber;
import com.cg.baseproject.utils.Logger;
import com.peldedor.worksheet.base.BasePresenter;
import com.peldedor.worksheet.common.base.BaseHttpParam;
import com.peldedor.worksheet.network.RequestBusiness;
import com.peldedor.worksheet.utils.JsonHelper;

import java.util.List;

public class TongJiPresenter extends BasePresenter<ITongJiView> {

    public void requestListData() {
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().requestTongJiListData(new BaseHttpParam(new Object())),
                new CustomSubscriber<List<TongJiInfo>>(new SubscriberOnNextListener<List<TongJiInfo>>() {
                    @Override
                    public void onNext(List<TongJiInfo> response) {
                        // The whole response is turned into JSON only for this warning log.
                        Logger.w("获取统计接口--" + JsonHelper.toJson(response));
                        // Results are passed on only while hasView() is true; otherwise they are
                        // dropped.
                        if (hasView()) {
                            getView().requestDataResult(response);
                        }
                    }

                    @Override
                    public void onError(int code, Throwable e) {
                        if (hasView()) {
                            getView().onError();
                        }
                    }
                }));
    }
}

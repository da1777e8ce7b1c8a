/*
 * Loads the permission modules for IAppServiceView. requestPermision fetches them from the server
 * and stores them in UserPermisionMgr, then calls makeData. makeData reads the main modules back
 * out of UserPermisionMgr and passes them to the view if one is attached.
 */
package com.peldedor.worksheet.app.main.appservice;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.CustomSubscriber;
import com.peldedor.worksheet.base.BasePresenter;
import com.peldedor.worksheet.common.base.BaseHttpParam;
import com.peldedor.worksheet.common.controler.UserPermisionMgr;
import com.peldedor.worksheet.common.model.UserPermisionInfo;
import com.peldedor.worksheet.network.RequestBusiness;

import java.util.List;

public class AppServicePresenter extends BasePresenter<IAppServiceView> {

    public void requestPermision() {

        // The request body is an empty Object wrapped in BaseHttpParam.
        BaseHttpParam<Object> param = new BaseHttpParam<>(new Object());
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getUserPermision(param),
                new CustomSubscriber<>(new SubscriberOnNextListener<UserPermisionInfo>() {
                    @Override
                    public void onNext(UserPermisionInfo info) {

                        // The result is stored before makeData runs, because makeData reads from
                        // UserPermisionMgr rather than from info.
                        UserPermisionMgr.getInstance().setData(info);

                        makeData(true);
                    }

                    @Override
                    public void onError(int errorCode, Throwable e) {
                        // Errors get the default CustomSubscriber handling only, so the list keeps
                        // its previous contents.
                        super.onError(errorCode, e);
                    }
                }));
    }


    public void makeData(boolean sync) {
        List<UserPermisionInfo.ModuleListBean> list = UserPermisionMgr.getInstance().getMainPermision();

        // Skips rendering when no view is attached, for example when the fragment has gone before
        // the reply arrives.
        if (hasView()) {
            getView().makeDataResult(list);
        }
    }

}

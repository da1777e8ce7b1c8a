/*
 * Presenter for the main screen that registers this device and its push token with the server and
 * ignores the reply.
 */
package com.peldedor.worksheet.app.main;

import android.content.Context;
import android.os.Build;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.request.retrofit.subscriber.CustomSubscriber;
import com.peldedor.worksheet.base.BasePresenter;
import com.peldedor.worksheet.common.base.BaseHttpParam;
import com.peldedor.worksheet.httpparam.InitAppParam;
import com.peldedor.worksheet.network.RequestBusiness;

public class MainPresenter extends BasePresenter<IMainView> {

    public void pushUMToken(Context context, String deviceToken) {
        // Builds InitAppParam from the push token, fixed client labels, the OS release, the
        // Android id and brand and model joined by an asterisk; brand A with model B gives A*B.
        RequestBusiness.getInstance().toSubscribe(
                RequestBusiness.getInstance().getAPI().initAppInfo(new BaseHttpParam<>(
                        new InitAppParam(deviceToken,
                                "yunwuguan",
                                "Android",
                                "",
                                Build.VERSION.RELEASE,
                                UserMgr.getInstance().getAndroidId(context),
                                Build.BRAND + "*" + Build.MODEL
                        ))),
                new CustomSubscriber(new SubscriberOnNextListener<Object>() {
                    // The empty onNext means a successful reply changes nothing locally; from here
                    // the request is fire and forget.
                    @Override
                    public void onNext(Object o) {

                    }
                }));

    }
}

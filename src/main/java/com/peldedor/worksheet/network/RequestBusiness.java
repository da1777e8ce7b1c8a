/*
 * Lazily created singleton that caches Retrofit-generated RequestApiInterface proxies. getAPI()
 * builds its proxy once, from the business or normal base URL chosen by UserMgr at the first call,
 * and refreshToken replaces that proxy with one for a given base URL. Both overloads that take
 * arguments share a second cached proxy, so whichever is called first fixes its base URL and later
 * arguments are ignored.
 */
package com.peldedor.worksheet.network;

import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.model.AppConfig;
import com.cg.baseproject.request.retrofit.BaseRequestBusiness;
import com.cg.baseproject.request.retrofit.RetrofitRequestManager;

public class RequestBusiness extends BaseRequestBusiness {

    private static RequestBusiness mBaseRequestBusiness;

    private RequestApiInterface requesteApiInterface;
    private RequestApiInterface requesteApiInterface2;

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized RequestBusiness getInstance() {
        if (mBaseRequestBusiness == null) {
            mBaseRequestBusiness = new RequestBusiness();
        }
        return mBaseRequestBusiness;
    }


    public RequestApiInterface getAPI() {
        // The business or normal URL is chosen only on the first call; later calls return the
        // cached proxy even if UserMgr's business state changes, unless refreshToken has replaced
        // it.
        if (requesteApiInterface == null) {

            requesteApiInterface = RetrofitRequestManager.getInstance().
                    getRetrofit(UserMgr.getInstance().isBusiness()?
                            AppConfig.Business_Network_Url:AppConfig.Network_Url).
                    create(RequestApiInterface.class);
        }
        return requesteApiInterface;
    }

    /**
     * Always replaces the getAPI() proxy with one built from baseurl, whether or not a proxy was
     * cached.
     */
    public void refreshToken(String baseurl) {

        requesteApiInterface = RetrofitRequestManager.getInstance().
                getRetrofit(baseurl).
                create(RequestApiInterface.class);

    }

    public RequestApiInterface getAPI(String baseurl) {
        // This cache is shared with getAPI(Boolean), so once it is set the baseurl argument has no
        // effect.
        if (requesteApiInterface2 == null) {
            requesteApiInterface2 = RetrofitRequestManager.getInstance().
                    getRetrofit(baseurl).
                    create(RequestApiInterface.class);
        }
        return requesteApiInterface2;
    }

    public RequestApiInterface getAPI(Boolean isBusiness) {
        // Shares requesteApiInterface2 with getAPI(String); the flag is used only when that cache
        // is still empty.
        if (requesteApiInterface2 == null) {
            requesteApiInterface2 = RetrofitRequestManager.getInstance().
                    getRetrofit(isBusiness).
                    create(RequestApiInterface.class);
        }
        return requesteApiInterface2;
    }

}

/*
 * Requests the organisation and project lists from the server and passes the parsed response to
 * the view. The JSON body carries the user's token and the current time in milliseconds, sent with
 * a UTF-8 JSON content type. The call runs through a progress subscriber tied to the given
 * context.
 */
package com.peldedor.worksheet.app.myproject;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.peldedor.worksheet.app.myproject.modle.MyProejctEnt;
import com.peldedor.worksheet.base.BasePresenter;
import com.peldedor.worksheet.network.RequestBusiness;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class MyProjectPresenter extends BasePresenter<IMyProjectView> {

    public void requestData(Context context){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", UserMgr.getInstance().getToken());
            jsonObject.put("currentTime", System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getProject(requestBody)
                , new ProgressSubscriber(new SubscriberOnNextListener<MyProejctEnt>(){

                    @Override
                    public void onNext(MyProejctEnt myProejctEnt) {
                        // The response is dropped if the view has gone.
                        if (hasView()){
                            getView().successData(myProejctEnt);
                        }
                    }
                },context));
    }
}

/*
 * Runs the network calls for the health check-in screen and converts section data for
 * TemperatureView. requestData and submitHealthInfo each wrap a parameter object in BaseHttpParam
 * and pass the API call to RequestBusiness.toSubscribe with a ProgressSubscriber. Each reports
 * back to the attached view only while hasView is true. transData copies server temperature
 * sections into plain TemperatureBean objects.
 */
package com.peldedor.worksheet.app.virus.employeeshealth.registration;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.ListUtils;
import com.peldedor.worksheet.app.virus.model.TemperatureBean;
import com.peldedor.worksheet.base.BasePresenter;
import com.peldedor.worksheet.common.base.BaseHttpParam;
import com.peldedor.worksheet.network.RequestBusiness;

import java.util.ArrayList;
import java.util.List;

class HealthRegistrationPresenter extends BasePresenter<IHealthRegistrationView> {

    /**
     * 获取数据
     */
    public void requestData(Context context, int busUserId) {
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().getHealthData(new BaseHttpParam<>(new GetHealthParam(busUserId))), new ProgressSubscriber<HealthEntity>(new SubscriberOnNextListener<HealthEntity>() {
            @Override
            public void onNext(HealthEntity result) {
                // Nothing is delivered when hasView is false, and a null result is ignored without
                // any callback, so the screen keeps its previous contents.
                if (hasView()) {
                    if (result != null) {
                        getView().requestDataResult(result);
                    }
                }

            }

            @Override
            public void onError(int status, Throwable throwable) {
                // The listener's own error handling runs first, and then the view receives the
                // status and the throwable.
                super.onError(status, throwable);
                if (hasView()) {
                    getView().dealNetError(status, throwable);
                }

            }
        }, context));
    }

    /**
     * 登记
     */
    public void submitHealthInfo(Context context, int busUserId, long checkTime, String checkTemperature, String olpTemperatureSectionId, String checkRemark) {
        // No onError override here, so on failure submitResult is not called and the activity is
        // not finished by this code.
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().submitHealthData(
                new BaseHttpParam<>(new SubmitHealthParam(busUserId, checkTime, checkTemperature, olpTemperatureSectionId, checkRemark))), new ProgressSubscriber<Object>(new SubscriberOnNextListener<Object>() {
            @Override
            public void onNext(Object result) {
                if (hasView()) {
                    getView().submitResult();
                }
            }
        }, context));
    }

    /**
     * 数据转换
     */
    public List<TemperatureBean> transData(List<HealthEntity.TemperatureSectionBean> sourceList) {
        // Returns a fresh list, never null, which is empty when ListUtils reports the source
        // empty.
        List<TemperatureBean> list = new ArrayList<>();
        if (ListUtils.isNotEmpty(sourceList)) {
            for (int i = 0; i < sourceList.size(); i++) {
                // Copying lets the result be a List<TemperatureBean>, which a
                // List<TemperatureSectionBean> is not, and moves the section id into id:
                // {olpTemperatureSectionId 3, sectionName "x"} becomes {id 3, sectionName "x"}.
                TemperatureBean temperatureBean = new TemperatureBean();
                temperatureBean.id = sourceList.get(i).olpTemperatureSectionId;
                temperatureBean.sectionName = sourceList.get(i).sectionName;
                temperatureBean.temperatureMin = sourceList.get(i).temperatureMin;
                temperatureBean.temperatureMax = sourceList.get(i).temperatureMax;
                temperatureBean.errorFlag = sourceList.get(i).errorFlag;

                list.add(temperatureBean);
            }
        }

        return list;
    }

}

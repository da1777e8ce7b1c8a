/*
 * Sends the chosen question descriptions to the server through RequestBusiness and reports the
 * outcome. On success, saveSelectQuesResult is called on the view, but only if a view is still
 * attached. On failure, a toast shows the error message and the view is not told anything, so the
 * screen stays open for another try.
 */
package com.peldedor.worksheet.app.chooseques;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.CustomSubscriber;
import com.cg.baseproject.utils.android.ToastUtils;
import com.peldedor.worksheet.base.BasePresenter;
import com.peldedor.worksheet.common.base.BaseHttpParam;
import com.peldedor.worksheet.httpparam.Http_SaveSelectQuesParam;
import com.peldedor.worksheet.network.RequestBusiness;

/**
 * desc  : 选择问题的描述
 */
public class ChooseQuesPresenter extends BasePresenter<IChoseQuesView> {

    /**
     * 保存已选择的问题
     */
    public void saveSelectQues(BaseHttpParam<Http_SaveSelectQuesParam> param) {
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI().saveSelectQues(param), new CustomSubscriber(new SubscriberOnNextListener<Object>() {
            @Override
            public void onNext(Object o) {
                // The response can arrive after the screen has gone, so the view is checked before
                // it is used.
                if (hasView()) {
                    getView().saveSelectQuesResult();
                }
            }

            @Override
            public void onError(int code, Throwable e) {
                ToastUtils.showShort("保存失败，失败原因：" + e.getMessage());
            }
        }));
    }

}

/*
 * Fetches the check-item rows for one task, group and item through QualityDataMgr and forwards
 * them to the attached view.
 */
package com.peldedor.worksheet.app.quality.checkitemdetail;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.peldedor.worksheet.app.quality.common.QualityDataMgr;
import com.peldedor.worksheet.app.quality.common.tab.QualityCheckItemTab;
import com.peldedor.worksheet.base.BasePresenter;

import java.util.List;

class QualityCheckItemDetailPresenter extends BasePresenter<IQualityCheckItemDetailView> {
    public void loadData(Context context, int taskId, int checkGroupId, int checkItemId) {
        // The listener is wrapped in a ProgressSubscriber built with the context. Data reaching
        // onNext after the view has detached is dropped, and -1 ids from absent extras are passed
        // on unchanged.
        QualityDataMgr.getInstance().getCheckDescData(taskId, checkGroupId, checkItemId, new ProgressSubscriber<>(new SubscriberOnNextListener<List<QualityCheckItemTab>>() {
            @Override
            public void onNext(List<QualityCheckItemTab> data) {
                if (hasView()) {
                    getView().loadDataResult(data);
                }
            }
        }, context));
    }
}

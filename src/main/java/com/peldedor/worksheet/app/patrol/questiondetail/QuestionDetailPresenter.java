/*
 * Loads one patrol question record for the details screen and hands it to the attached view.
 * getData chooses which id column to match and queries PatrolDataMgr through a ProgressSubscriber.
 * It then passes the first returned row, or null, to getDataResult.
 */
package com.peldedor.worksheet.app.patrol.questiondetail;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.peldedor.worksheet.app.patrol.common.PatrolDataMgr;
import com.peldedor.worksheet.app.patrol.common.tab.PatrolQuestionTab;
import com.peldedor.worksheet.base.BasePresenter;

import java.util.List;

public class QuestionDetailPresenter extends BasePresenter<IQuestionDetailView> {

    public void getData(Context context, String patQuestionId, boolean isLocal) {

        String condition;
        // isLocal true matches on localPatQuestionId, otherwise on patQuestionId; the "?"
        // placeholder is paired with the id in the same array passed below.
        if (isLocal) {
            condition = "localPatQuestionId = ?";
        } else {
            condition = "patQuestionId = ?";
        }

        PatrolDataMgr.getInstance().getListWithoutDefaultValue(PatrolQuestionTab.class, -1,
                new ProgressSubscriber<List<PatrolQuestionTab>>(
                        new SubscriberOnNextListener<List<PatrolQuestionTab>>() {
                            @Override
                            public void onNext(List<PatrolQuestionTab> tabInfos) {
                                // Skips the callback when no view is attached by the time the
                                // query returns.
                                if (hasView()) {
                                    // no matching record is passed on as null
                                    getView().getDataResult(tabInfos != null && !tabInfos.isEmpty() ? tabInfos.get(0) : null);
                                }
                            }
                        }, context), "", new String[]{condition, patQuestionId});
    }
}

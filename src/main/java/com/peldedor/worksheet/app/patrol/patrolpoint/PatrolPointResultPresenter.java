/*
 * Loads one patrol point record and its check items for a view. Both loads query PatrolDataMgr by
 * task id and point id. loadPointInfo hands the query and a ProgressSubscriber to PatrolDataMgr
 * and forwards the resulting list to the view. loadCheckInfo builds the whole check tree on an IO
 * thread. Each check item gets its description list, and each description gets a count of matching
 * question rows for the current user and project. The finished list is then delivered on the main
 * thread. Both callbacks skip delivery when no view is attached.
 */
package com.peldedor.worksheet.app.patrol.patrolpoint;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.litepay.LitePal;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.ListUtils;
import com.peldedor.worksheet.app.patrol.common.PatrolDataMgr;
import com.peldedor.worksheet.app.patrol.common.tab.PatrolCheckDescTabInfo;
import com.peldedor.worksheet.app.patrol.common.tab.PatrolCheckItemTabInfo;
import com.peldedor.worksheet.app.patrol.common.tab.PatrolPointTabInfo;
import com.peldedor.worksheet.app.patrol.common.tab.PatrolQuestionTab;
import com.peldedor.worksheet.base.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

class PatrolPointResultPresenter extends BasePresenter<IPatrolPointResultView> {

    public PatrolPointResultPresenter() {
    }

    /**
     * The ids are turned into strings by concatenating with "" because the where arguments are
     * strings. The list may hold any number of rows, including none, and goes to the view
     * unfiltered.
     */
    public void loadPointInfo(Context context, int taskID, int pointId) {
        PatrolDataMgr.getInstance().getList(PatrolPointTabInfo.class, new ProgressSubscriber<>(new SubscriberOnNextListener<List<PatrolPointTabInfo>>() {
            @Override
            public void onNext(List<PatrolPointTabInfo> data) {
                if (hasView()) {
                    getView().loadPointInfoResult(data);
                }
            }
        }, context), "patTaskId = ? and patPointId = ?", taskID + "", pointId + "");
    }

    public void loadCheckInfo(final Context context, final int taskId, final int pointId) {
        Observable.create(new ObservableOnSubscribe<List<PatrolCheckItemTabInfo>>() {
            @Override
            public void subscribe(ObservableEmitter<List<PatrolCheckItemTabInfo>> e) throws Exception {
                // This overload returns the list directly instead of taking a subscriber, which is
                // why it runs inside the Observable on the IO scheduler. The -1 argument is passed
                // through as it stands.
                List<PatrolCheckItemTabInfo> list = PatrolDataMgr.getInstance().getList(PatrolCheckItemTabInfo.class, -1, "patTaskId = ? and patPointId = ?", taskId + "", pointId + "");
                if (ListUtils.isNotEmpty(list)) {
                    for (int i = 0; i < list.size(); i++) {
                        // Descriptions are looked up by the item's own task, point and check item
                        // ids, so each item collects only its own rows.
                        list.get(i).descList = PatrolDataMgr.getInstance().getList(PatrolCheckDescTabInfo.class, -1, "patTaskId = ? and patPointId = ? and patCheckItemId = ?", list.get(i).patTaskId + "", list.get(i).patPointId + "", list.get(i).patCheckItemId +
                                "");
                        for (int j = 0; j < list.get(i).descList.size(); j++) {
                            // The count is scoped to the logged-in user id and project id from
                            // UserMgr as well as the full item and content key. Questions stored
                            // under another user or project are therefore not counted in
                            // qusitionCount.
                            list.get(i).descList.get(j).qusitionCount = LitePal.where("uid = ? and projectId = ? and patTaskId = ? and patPointId = ? and patCheckItemId = ? and patCheckContentId = ?", UserMgr.getInstance().getUserId() + "", UserMgr.getInstance().getProjectId() +
                                    "", list.get(i).patTaskId + "", list.get(i).patPointId + "", list.get(i).patCheckItemId + "", list.get(i).descList.get(j).patCheckContentId + "").count(PatrolQuestionTab.class);
                        }
                    }
                }
                // A list with no items skips the loops and is still emitted, so the view gets the
                // empty case too.
                e.onNext(list);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<List<PatrolCheckItemTabInfo>>(new SubscriberOnNextListener<List<PatrolCheckItemTabInfo>>() {
                    @Override
                    public void onNext(List<PatrolCheckItemTabInfo> data) {
                        if (hasView()) {
                            getView().loadCheckDataResult(data);
                        }

                    }
                }, context));
    }
}

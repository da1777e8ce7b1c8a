/*
 * Builds a new patrol question record from the chosen check content and the current user, then
 * saves it to the local LitePal database on an IO thread and reports the boolean outcome to the
 * view on the main thread. createQuestion fills ids, registrant, the QuestionState.DZG status and
 * picture URLs, and copies line, plan and point names from the locally stored task and point rows;
 * addQuestion persists the finished record. The record carries a timestamp-based local id,
 * matching the success message that asks the user to upload the data.
 */
package com.peldedor.worksheet.app.patrol.addquestion;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.litepay.LitePal;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.ListUtils;
import com.peldedor.worksheet.app.patrol.common.constant.QuestionState;
import com.peldedor.worksheet.app.patrol.common.tab.PatrolCheckDescTabInfo;
import com.peldedor.worksheet.app.patrol.common.tab.PatrolPointTabInfo;
import com.peldedor.worksheet.app.patrol.common.tab.PatrolQuestionTab;
import com.peldedor.worksheet.app.patrol.common.tab.PatrolTaskTabInfo;
import com.peldedor.worksheet.base.BasePresenter;
import com.peldedor.worksheet.common.model.Picture;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class AddQuestionPresenter extends BasePresenter<IAddQuestionView> {

    public PatrolQuestionTab createQuestion(PatrolCheckDescTabInfo checkItem,
                                            String itemName,
                                            String note,
                                            List<Picture> picList) {
        PatrolQuestionTab tab = new PatrolQuestionTab();
        //本地问题id 用本地时间戳
        tab.patRegisterPeopleId = UserMgr.getInstance().getUserId() + "";
        tab.uid = UserMgr.getInstance().getUserId();
        // This id and patRegisterTime each call currentTimeMillis separately, so they can differ
        // by a millisecond, and two questions created in the same millisecond get the same local
        // id.
        tab.localPatQuestionId = System.currentTimeMillis() + "";

        tab.patRegisterPeople = UserMgr.getInstance().getUserName();
        tab.patRegisterTime = System.currentTimeMillis();

        tab.patQuestionStatusName = QuestionState.DZG.getName();
        tab.patQuestionStatusCode = QuestionState.DZG.getId();

        // Numeric ids from the check item are converted to decimal strings by string
        // concatenation, e.g. patTaskId 42 becomes "42".
        tab.patTaskId = checkItem.patTaskId + "";

        tab.patPointId = checkItem.patPointId + "";

        tab.patCheckItemId = checkItem.patCheckItemId + "";

        tab.patCheckContentId = checkItem.patCheckContentId + "";

        tab.isChange = 1;

        tab.patRegisterQuestionText = note;
        tab.questionPictureUrlList = new ArrayList<>();
        // A null or empty picList leaves an empty, non-null URL list.
        if (ListUtils.isNotEmpty(picList)) {
            for (int i = 0; i < picList.size(); i++) {
                tab.questionPictureUrlList.add(picList.get(i).getUrl());
            }
        }

        // Looks up the point row for this user, project, task and point; at least one row must
        // exist, since get(0) on an empty result throws IndexOutOfBoundsException, and only the
        // first match is used. The task lookup below follows the same rule.
        List<PatrolPointTabInfo> pointTabInfos = LitePal.where("uid = ? and projectId = ? and patTaskId = ? and patPointId = ?",
                UserMgr.getInstance().getUserId() + "",
                UserMgr.getInstance().getProjectId() + "",
                checkItem.patTaskId + "",
                checkItem.patPointId + "")
                .find(PatrolPointTabInfo.class);
        PatrolPointTabInfo pointTabInfo = pointTabInfos.get(0);

        List<PatrolTaskTabInfo> taskTabInfos = LitePal.where("uid = ? and projectId = ? and patTaskId = ?",
                UserMgr.getInstance().getUserId() + "",
                UserMgr.getInstance().getProjectId() + "",
                checkItem.patTaskId + "").find(PatrolTaskTabInfo.class);
        PatrolTaskTabInfo taskTabInfo = taskTabInfos.get(0);

        tab.lineName = taskTabInfo.lineName;
        tab.planName = taskTabInfo.planName;
        tab.pointName = pointTabInfo.pointName;
        tab.pointAddress = pointTabInfo.pointAddress;
        tab.checkItemName = itemName;
        tab.contentName = checkItem.checkContentText;
        return tab;
    }

    public void addQuestion(final PatrolQuestionTab tab, Context context) {
        Observable
                .create(new ObservableOnSubscribe<Boolean>() {

                    @Override
                    public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                        // save() runs on the IO scheduler; its boolean, true when LitePal stored
                        // the row, is emitted once and the stream completes.
                        boolean result = tab.save();
                        e.onNext(result);
                        e.onComplete();
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<>(new SubscriberOnNextListener<Boolean>() {
                    @Override
                    public void onNext(Boolean result) {
                        if (hasView()) {
                            getView().addQuestionResult(result);
                        }
                    }
                }, context));
    }

}

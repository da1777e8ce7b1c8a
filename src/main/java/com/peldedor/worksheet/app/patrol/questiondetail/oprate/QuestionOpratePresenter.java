/*
 * Applies a void or rectify operation to a patrol question and stores it. The operation is
 * recorded as a JSON string holding the operator id, the note, the time and the picture URLs. The
 * question's status and operator fields are set in place, and the record is then updated on an IO
 * thread. The outcome is true only when the update reports at least one changed row. It is
 * delivered on the main thread to the view, if hasView() reports one.
 */
package com.peldedor.worksheet.app.patrol.questiondetail.oprate;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.ListUtils;
import com.peldedor.worksheet.app.patrol.common.constant.QuestionState;
import com.peldedor.worksheet.app.patrol.common.tab.PatrolQuestionTab;
import com.peldedor.worksheet.base.BasePresenter;
import com.peldedor.worksheet.common.model.Picture;
import com.peldedor.worksheet.utils.JsonHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class QuestionOpratePresenter extends BasePresenter<IQuestionOprateView> {

    /**
     * 问题操作，包括作废、整改
     */
    public void oprate(Context context, PatrolQuestionTab info,
                       boolean isRectify, String patQuestionOperateContent,
                       List<Picture> pictureUrlList) {
        if (isRectify) {
            PatrolQuestionTab.PatQuestionRectificationInfoVOBean bean = new PatrolQuestionTab.PatQuestionRectificationInfoVOBean();
            // The operator name field is filled with the current user's id, not with a display
            // name.
            bean.operateUserName = String.valueOf(UserMgr.getInstance().getUserId());
            bean.patQuestionOperateContent = patQuestionOperateContent;
            bean.operateTime = System.currentTimeMillis();
            // The list starts empty and stays empty unless ListUtils reports pictures; only each
            // Picture's URL is copied into it.
            bean.pictureUrlList = new ArrayList<>();
            if (ListUtils.isNotEmpty(pictureUrlList)) {
                for (int i = 0; i < pictureUrlList.size(); i++) {
                    bean.pictureUrlList.add(pictureUrlList.get(i).getUrl());
                }
            }
            // Status code and name are both taken from the same QuestionState constant, so the
            // list screen's code comparison and displayed name agree.
            info.patQuestionStatusCode = QuestionState.ZGTG.getId();
            info.patQuestionStatusName = QuestionState.ZGTG.getName();
            info.PatQuestionRectificationInfoVOStr = JsonHelper.toJson(bean);
            // The time is copied from the bean, so the stored JSON and the time field hold the
            // same millisecond value.
            info.rectificationOperateTime = bean.operateTime;
            info.completePerateUserId = String.valueOf(UserMgr.getInstance().getUserId());
            info.isChange = 1;
        } else {
            PatrolQuestionTab.PatQuestionBolishInfoVOBean bean = new PatrolQuestionTab.PatQuestionBolishInfoVOBean();
            bean.operateUserName = String.valueOf(UserMgr.getInstance().getUserId());
            bean.patQuestionOperateContent = patQuestionOperateContent;
            bean.operateTime = System.currentTimeMillis();
            bean.pictureUrlList = new ArrayList<>();
            if (ListUtils.isNotEmpty(pictureUrlList)) {
                for (int i = 0; i < pictureUrlList.size(); i++) {
                    bean.pictureUrlList.add(pictureUrlList.get(i).getUrl());
                }
            }
            // The void branch mirrors the rectify branch but fills the abolish fields and the
            // cancel operator id. It leaves the rectification fields untouched.
            info.patQuestionStatusCode = QuestionState.ZF.getId();
            info.patQuestionStatusName = QuestionState.ZF.getName();
            info.PatQuestionBolishInfoVOStr = JsonHelper.toJson(bean);
            info.bolishOperateTime = bean.operateTime;
            info.cancelPerateUserId = String.valueOf(UserMgr.getInstance().getUserId());
            info.isChange = 1;
        }

        // The question object is already changed in memory before this write runs, whatever the
        // write returns.
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                // update returns a row count: for example, 1 emits true and 0 emits false.
                e.onNext(info.update(info.id) > 0);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(new SubscriberOnNextListener<Boolean>() {
                    @Override
                    public void onNext(Boolean o) {
                        // The callback is skipped when hasView() reports no view.
                        if (hasView()) {
                            getView().operateResult(o);
                        }
                    }
                }, context));
    }
}

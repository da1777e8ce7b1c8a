/*
 * Links the scoring screen to the local quality-check data. Loading fetches the item by task,
 * group and item id and passes the list to the view. Submitting first checks the score and any
 * required photos on the calling thread. On an IO thread it then marks the item done, stores its
 * remark, score and photo URLs, and moves the parent task's running score by the change in this
 * item's score. The task is marked finished when all of its items are done, and results reach the
 * view on the main thread only while it is still attached.
 */
package com.peldedor.worksheet.app.quality.score;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.DoubleUtil;
import com.cg.baseproject.utils.ListUtils;
import com.peldedor.worksheet.app.quality.common.QualityDataMgr;
import com.peldedor.worksheet.app.quality.common.constant.QualityCheckState;
import com.peldedor.worksheet.app.quality.common.constant.QualityTaskState;
import com.peldedor.worksheet.app.quality.common.tab.QualityCheckItemTab;
import com.peldedor.worksheet.app.quality.common.tab.QualityTaskTab;
import com.peldedor.worksheet.base.BasePresenter;
import com.peldedor.worksheet.common.model.Picture;
import com.peldedor.worksheet.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

class QualityScorePresenter extends BasePresenter<IQualityScoreView> {

    /**
     * The list is passed through unchanged; the view handles the empty case.
     */
    public void loadData(Context context, int taskId, int checkGroupid, int checkItemId) {
        QualityDataMgr.getInstance().getCheckDescData(taskId, checkGroupid, checkItemId, new ProgressSubscriber<List<QualityCheckItemTab>>(new SubscriberOnNextListener<List<QualityCheckItemTab>>() {
            @Override
            public void onNext(List<QualityCheckItemTab> checkInfo) {
                // Skips delivery if the view detached while the query ran.
                if (hasView()) {
                    getView().loadDataResult(checkInfo);
                }
            }
        }, context));
    }

    public void submitCheckInfo(Context context, final QualityCheckItemTab checkInfo, final String remark, final double score, final List<Picture> picList) {
        // Zero counts as not scored, so a score of 0 cannot be submitted; this check runs before
        // the photo rule.
        if (score == 0) {
            ToastUtils.showShort("请打分后提交~");
        } else if (checkInfo.checkItemPhotoFlag && ListUtils.isEmpty(picList)) {
            ToastUtils.showShort("后台设置必须上传照片~");
        } else {
            // Runs the database writes on an IO thread and delivers the outcome on the main
            // thread.
            Observable.create(new ObservableOnSubscribe<Boolean>() {
                @Override
                public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                    checkInfo.isChange = true;
                    checkInfo.checkItemStatusCode = QualityCheckState.DONE.getId();
                    checkInfo.checkItemRemark = remark;
                    //上一次的分数
                    double lastScore = checkInfo.checkItemScore;
                    checkInfo.checkItemScore = score;
                    // Picture URLs are appended to the list that resetList returns.
                    checkInfo.checkItemCheckAttachments = ListUtils.resetList(checkInfo.checkItemCheckAttachments);
                    if (ListUtils.isNotEmpty(picList)) {
                        for (int i = 0; i < picList.size(); i++) {
                            checkInfo.checkItemCheckAttachments.add(picList.get(i).getUrl());
                        }
                    }
                    // True when the update reports more than zero affected rows.
                    boolean result = checkInfo.update(checkInfo.id) > 0;

                    //更新主检查任务对应数据
                    List<QualityTaskTab> taskList = QualityDataMgr.getInstance().getList(QualityTaskTab.class, -1, "qcTaskId = ?", "" + checkInfo.qcTaskId);
                    if (ListUtils.isNotEmpty(taskList)) {
                        QualityTaskTab taskData = taskList.get(0);
                        //判断是否全部已打分
                        List<QualityCheckItemTab> checkItemList = QualityDataMgr.getInstance().getList(QualityCheckItemTab.class, -1, "qcTaskId = ?", "" + checkInfo.qcTaskId);
                        if (ListUtils.isNotEmpty(checkItemList)) {
                            // One unfinished item leaves the task open; the finish time and status
                            // are only ever set here, never cleared.
                            boolean isDone = true;
                            for (int i = 0; i < checkItemList.size(); i++) {
                                if (checkItemList.get(i).checkItemStatusCode != QualityCheckState.DONE.getId()) {
                                    isDone = false;
                                    break;
                                }
                            }
                            if (isDone) {
                                taskData.taskFinishTime = DateUtils.getCurrentTimeMillis();
                                taskData.taskStatusCode = QualityTaskState.DONE.getId();
                            }
                        }
                        // Applied on every submission, finished or not, so re-scoring adjusts the
                        // total instead of adding the item's score again.
                        taskData.taskCurrentScore = DoubleUtil.sub(DoubleUtil.sum(taskData.taskCurrentScore, score), lastScore);
                        //更新主表
                        taskData.update(taskData.id);
                    }
                    // Emitted whether or not a task row was found.
                    e.onNext(result);
                    e.onComplete();
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<Boolean>(new SubscriberOnNextListener<Boolean>() {
                @Override
                public void onNext(Boolean result) {
                    // The view gets the modified item, not the update result, and only while it is
                    // still attached.
                    if (hasView()) {
                        getView().submitResult(checkInfo);
                    }
                }
            }, context));
        }
    }
}

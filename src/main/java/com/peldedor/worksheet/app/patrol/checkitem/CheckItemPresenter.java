/*
 * Prepares and saves the check items of one patrol point. loadData passes the given items to
 * PatrolDataMgr.getCheckData. In its callback it attaches to each returned item its description
 * list from the local tables. It also stores on every description the number of questions the
 * current user registered for it, then hands the list to the view. upDataLoocal later reads those
 * same objects, stops while any description still has execute code 0, and otherwise saves them
 * through upDateDesc. loadPointInfo separately looks up the point name for the title.
 */
package com.peldedor.worksheet.app.patrol.checkitem;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.litepay.LitePal;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.request.retrofit.subscriber.CustomSubscriber;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.ListUtils;
import com.peldedor.worksheet.app.patrol.common.PatrolDataMgr;
import com.peldedor.worksheet.app.patrol.common.constant.PatrolCheckDescState;
import com.peldedor.worksheet.app.patrol.common.tab.PatrolCheckDescTabInfo;
import com.peldedor.worksheet.app.patrol.common.tab.PatrolCheckItemTabInfo;
import com.peldedor.worksheet.app.patrol.common.tab.PatrolPointTabInfo;
import com.peldedor.worksheet.app.patrol.common.tab.PatrolQuestionTab;
import com.peldedor.worksheet.base.BasePresenter;
import com.peldedor.worksheet.utils.ToastUtils;

import java.util.List;

class CheckItemPresenter extends BasePresenter<ICheckItemView> {

    /**
     * The returned items are changed in place. The list the view receives therefore carries the
     * descList and question counts that upDataLoocal checks later. The context is handed to
     * ProgressSubscriber.
     */
    public void loadData(Context context, List<PatrolCheckItemTabInfo> checkItemInfo) {
        PatrolDataMgr.getInstance()
                .getCheckData(checkItemInfo, new ProgressSubscriber<List<PatrolCheckItemTabInfo>>(
                        new SubscriberOnNextListener<List<PatrolCheckItemTabInfo>>() {
                            @Override
                            public void onNext(List<PatrolCheckItemTabInfo> data) {
                                // 获取关联的问题数
                                if (ListUtils.isNotEmpty(data)) {
                                    // For each item, descriptions are selected by task, point and
                                    // check item id. The ids are turned into strings with "" +
                                    // because LitePal selection arguments are strings.
                                    for (int i = 0; i < data.size(); i++) {
                                        // 获取描述库
                                        data.get(i).descList = PatrolDataMgr.getInstance()
                                                .getList(PatrolCheckDescTabInfo.class,
                                                        -1,
                                                        "patTaskId = ? and patPointId = ? and patCheckItemId = ?",
                                                        "" + data.get(i).patTaskId,
                                                        "" + data.get(i).patPointId,
                                                        "" + data.get(i).patCheckItemId);

                                        // Counts are kept per description. A PatrolQuestionTab row
                                        // is counted only if it matches the logged-in user and
                                        // project from UserMgr, the item's task, point and check
                                        // item ids, and this description's patCheckContentId.
                                        // Questions registered by another user therefore leave the
                                        // count at 0.
                                        for (int j = 0; j < data.get(i).descList.size(); j++) {

                                            // 问题数
                                            data.get(i).descList.get(j).qusitionCount = LitePal.where(
                                                    "patRegisterPeopleId = ? and projectId = ? and patTaskId = ? and patPointId = ? " +
                                                            "and patCheckItemId = ? and patCheckContentId = ?",
                                                    "" + UserMgr.getInstance().getUserId(),
                                                    "" + UserMgr.getInstance().getProjectId(),
                                                    "" + data.get(i).patTaskId,
                                                    "" + data.get(i).patPointId,
                                                    "" + data.get(i).patCheckItemId,
                                                    "" + data.get(i).descList.get(j).patCheckContentId)
                                                    .count(PatrolQuestionTab.class);
                                        }
                                    }
                                }
                                // The view may be gone by the time this callback runs, so delivery
                                // is skipped then. Otherwise the list is passed on, even when it
                                // is empty.
                                if (hasView()) getView().loadData(data);
                            }
                        }, context));
    }

    public void upDataLoocal(Context context, List<PatrolCheckItemTabInfo> checkItemInfo) {
        // An empty list means nothing was loaded, so nothing is saved and the user is asked to
        // reload.
        if (ListUtils.isNotEmpty(checkItemInfo)) {
            // 是否含有不正常的项
            boolean isNotNormal = false;

            // Scans every description of every item. A code of 0 ends the method at once with a
            // prompt to finish checking, even if a not-normal entry was already seen, so nothing
            // is saved. Example: descriptions with codes {NOT_NORMAL} and {0} give the prompt.
            // Codes {NOT_NORMAL} and {another nonzero code} are saved with isNotNormal true. Items
            // whose descList is empty are skipped and do not block saving.
            for (int i = 0; i < checkItemInfo.size(); i++) {
                List<PatrolCheckDescTabInfo> descTabInfos = checkItemInfo.get(i).descList;
                if (ListUtils.isNotEmpty(descTabInfos)) {
                    for (int j = 0; j < descTabInfos.size(); j++) {
                        if (descTabInfos.get(j).taskPointExecuteCode == 0) {
                            ToastUtils.showShort("请完成检查后进行下一步~");
                            return;
                        }

                        if (descTabInfos.get(j).taskPointExecuteCode == PatrolCheckDescState.NOT_NORMAL.getId()) {
                            isNotNormal = true;
                        }
                    }

                }
            }
            // Reached only when no description had code 0. The flag and the whole list go to
            // upDateDesc, and its Boolean result is forwarded to the view.
            PatrolDataMgr.getInstance()
                    .upDateDesc(isNotNormal, checkItemInfo, new ProgressSubscriber<>(
                            // 刷新结果
                            new SubscriberOnNextListener<Boolean>() {
                                @Override
                                public void onNext(Boolean data) {
                                    if (hasView()) {
                                        getView().upDateResult(data);
                                    }
                                }
                            }, context));

        } else {
            ToastUtils.showShort("请重新加载~");
        }
    }

    /**
     * 获取点位名称
     *
     * @param patTaskId
     * @param patPointId
     */
    public void loadPointInfo(long patTaskId, long patPointId) {
        // Selects points matching both the task id and the point id, and shows only the first
        // row's pointName. With no match the view is not called.
        PatrolDataMgr.getInstance().getList(PatrolPointTabInfo.class, new CustomSubscriber<>(
                new SubscriberOnNextListener<List<PatrolPointTabInfo>>() {

                    @Override
                    public void onNext(List<PatrolPointTabInfo> data) {
                        if (hasView() && ListUtils.isNotEmpty(data))
                            getView().loadPointName(data.get(0).pointName);
                    }
                }), "patTaskId = ? and patPointId = ?",
                "" + patTaskId, "" + patPointId);
    }
}

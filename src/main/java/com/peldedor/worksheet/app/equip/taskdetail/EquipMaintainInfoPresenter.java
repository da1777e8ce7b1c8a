/*
 * Runs the two local queries behind the task detail screen through EquipMgr and hands the
 * resulting lists to the attached IEquipMaintainInfoView. Each query is wrapped in a
 * ProgressSubscriber built with the caller's context. Results that arrive after the view has gone
 * are dropped by the hasView check. For task rows, the JSON text in checkItemStr is parsed into
 * the checkItem list before delivery, so the view and the maintain button can read checkItem
 * directly.
 */
package com.peldedor.worksheet.app.equip.taskdetail;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.peldedor.worksheet.app.equip.common.EquipMgr;
import com.peldedor.worksheet.app.equip.common.tab.EquipTab;
import com.peldedor.worksheet.app.equip.common.tab.EquipTaskTab;
import com.peldedor.worksheet.app.order.common.model.CheckItem;
import com.peldedor.worksheet.base.BasePresenter;

import java.util.List;

public class EquipMaintainInfoPresenter extends BasePresenter<IEquipMaintainInfoView> {
    /**
     * The ids are turned into strings to fill the two placeholders of the selection. For example,
     * equipId 7 and taskId 3 select rows where equipmentId = 7 and taskId = 3.
     */
    public void loadTaskInfo(Context context, int equipId, int taskId) {
        EquipMgr.getInstance().getList(EquipTaskTab.class, new ProgressSubscriber<>(new SubscriberOnNextListener<List<EquipTaskTab>>() {
            @Override
            public void onNext(List<EquipTaskTab> equipTaskTabs) {
                if (hasView()) {
                    if (ListUtils.isNotEmpty(equipTaskTabs)) {
                        int count = equipTaskTabs.size();
                        for (int i = 0; i < count; i++) {
                            EquipTaskTab equipTaskTab = equipTaskTabs.get(i);
                            // Rows with an empty checkItemStr are left unparsed, so their
                            // checkItem is not set here. The activity then treats those tasks as
                            // having no check items, as long as checkItem is empty.
                            if (StringUtils.isNotEmpty(equipTaskTab.checkItemStr)) {
                                equipTaskTab.checkItem = (List<CheckItem>) new Gson().fromJson(equipTaskTab.checkItemStr, new TypeToken<List<CheckItem>>() {
                                }.getType());
                            }
                        }
                    }
                    // This is delivered even when the list is empty, so the view's callback must
                    // handle an empty result itself.
                    getView().loadTaskInfoResult(equipTaskTabs);
                }
            }
        }, context), "equipmentId = ? and taskId = ?", equipId + "", taskId + "");
    }

    public void loadEquipInfo(Context context, int equipId) {
        EquipMgr.getInstance().getList(EquipTab.class, new ProgressSubscriber<>(new SubscriberOnNextListener<List<EquipTab>>() {
            @Override
            public void onNext(List<EquipTab> equipTabs) {
                if (hasView()) {
                    getView().loadEquipInfoResult(equipTabs);
                }
            }
        }, context), "equipmentId = ?", equipId + "");
    }
}

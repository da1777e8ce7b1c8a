/*
 * Loads the detail screen's data through EquipMgr: every task row for one equipment, and the
 * equipment row itself. Each query uses a ProgressSubscriber bound to the given context. Task rows
 * have their checkItemStr JSON parsed into checkItem and are counted. Each result reaches the view
 * only if a view is still attached.
 */
package com.peldedor.worksheet.app.equip.equipdetail;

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

/**
 * 扫码执行设备维护
 */
class EquipDetailPresenter extends BasePresenter<IEquipDetailView> {

    /**
     * 得到对应的识读二维码页面展示的数据
     *
     * @param context
     * @param equipId
     */
    public void loadTaskInfo(Context context, int equipId) {
        // Tasks for equipId, passed as a string for the ? placeholder, come back ordered by
        // perform time and then begin time, both ascending. The activity relies on this order to
        // take the last row as the latest performed task.
        EquipMgr.getInstance().getList(EquipTaskTab.class, new ProgressSubscriber<List<EquipTaskTab>>(new SubscriberOnNextListener<List<EquipTaskTab>>() {
            @Override
            public void onNext(List<EquipTaskTab> o) {
                // Both counts stay 0 for a null or empty list, and that same list is still handed
                // to the view.
                int allCount = 0;//总记录数
                int finishCount = 0;//完成数目
                if (ListUtils.isNotEmpty(o)) {
                    allCount = o.size();
                    for (int i = 0; i < o.size(); i++) {
                        EquipTaskTab tab = o.get(i);
                        // Only state 1 counts as finished; voided tasks add to the total only. For
                        // example, states 1, 0 and 2 give 1/3.
                        if (tab.taskPerformState == 1) {//完成
                            finishCount++;
                        }
                        // A null or empty string leaves checkItem as it was, while a malformed
                        // string makes Gson throw inside onNext.
                        if (StringUtils.isNotEmpty(tab.checkItemStr)) {
                            // The anonymous TypeToken subclass keeps the List<CheckItem> generic
                            // type, so the elements come back as CheckItem objects.
                            List<CheckItem> itemList = new Gson().fromJson(tab.checkItemStr, new TypeToken<List<CheckItem>>() {
                            }.getType());
                            tab.checkItem = itemList;
                        }
                    }
                }
                // Skips the callback if the screen has gone away before the query finished.
                if (hasView()) {
                    getView().loadTaskInfoResult(allCount, finishCount, o);
                }
            }
        }, context), "equipmentId = ? ORDER BY taskPerformTime ASC,taskBeginTime ASC", equipId + "");
    }

    /**
     * 得到对应的设备信息展示的数据
     *
     * @param context
     * @param equipId
     */
    public void loadEquipInfo(Context context, int equipId) {
        // Uses the same pattern without post-processing: every EquipTab whose equipmentId matches
        // is returned, and the activity shows only the first.
        EquipMgr.getInstance().getList(EquipTab.class, new ProgressSubscriber<List<EquipTab>>(new SubscriberOnNextListener<List<EquipTab>>() {
            @Override
            public void onNext(List<EquipTab> o) {
                if (hasView()) {
                    getView().loadEquipInfoResult(o);
                }
            }
        }, context), "equipmentId = ?", equipId + "");
    }

}

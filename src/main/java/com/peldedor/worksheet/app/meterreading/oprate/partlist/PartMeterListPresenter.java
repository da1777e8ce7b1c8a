/*
 * Builds paged queries for the electric meters under one parent within the current user's project
 * and hands each result page back to the view. Plain and keyword searches keep separate page
 * counters. A refresh resets the matching counter to 1, and a load-more advances it by one before
 * the query. So the calls refresh, more, more ask for pages 1, 2 and 3. Rows are sorted by meter
 * number, ascending.
 */
package com.peldedor.worksheet.app.meterreading.oprate.partlist;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.peldedor.worksheet.app.meterreading.MeterDataMgr;
import com.peldedor.worksheet.app.meterreading.tabble.ElectricMeterInfoTab;
import com.peldedor.worksheet.base.BasePresenter;

import java.util.List;

/**
 * Description: 电表列表
 */
public class PartMeterListPresenter extends BasePresenter<IPartMeterListView> {
    /**
     * Page of the unfiltered list last asked for; searches never touch it.
     */
    private int pageIndex = 1;
    private int pageSearchIndex = 1;

    /**
     * 加载分项下的电表列表
     */
    public void loadMeterList(Context context, boolean isRefresh, String parentId) {
        if (isRefresh) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        // The first element is the where clause, and the rest fill its placeholders in order.
        // These column names are the field names of ElectricMeterInfoTab.
        String[] conditions = {"busProjectId = ? and electricMeterType = ? and parentId = ?", UserMgr.getInstance().getProjectIdStr(), "2", parentId};
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<List<ElectricMeterInfoTab>>() {
            @Override
            public void onNext(List<ElectricMeterInfoTab> result) {
                // A result that arrives after the view is gone is dropped.
                if (hasView()) {
                    getView().loadElectricMeterListResult(isRefresh, result);
                }
            }
        };
        MeterDataMgr.getInstance().getList(ElectricMeterInfoTab.class, pageIndex, new ProgressSubscriber<List<ElectricMeterInfoTab>>(onNextListener, context), "electricMemterNumber asc", conditions);
    }

    /**
     * 按编号或名称搜索分项下的电表列表
     */
    public void loadSearchQuestionList(Context context, boolean isRefresh, String parentId, String keyword) {
        // The keyword "A1" becomes "%A1%", matching it anywhere in the meter number or the name.
        String likeStr = "%" + keyword + "%";
        if (isRefresh) {
            pageSearchIndex = 1;
        } else {
            pageSearchIndex++;
        }
        String[] conditions = {"busProjectId = ? and electricMeterType = ? and parentId = ? and (electricMemterNumber like ? or electricMeterName like ?)", UserMgr.getInstance().getProjectIdStr(), "2", parentId, likeStr, likeStr};

        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<List<ElectricMeterInfoTab>>() {
            @Override
            public void onNext(List<ElectricMeterInfoTab> result) {
                if (hasView()) {
                    getView().loadElectricMeterListResult(isRefresh, result);
                }
            }
        };
        MeterDataMgr.getInstance().getList(ElectricMeterInfoTab.class, pageSearchIndex, new ProgressSubscriber<List<ElectricMeterInfoTab>>(onNextListener, context), "electricMemterNumber asc", conditions);
    }
}

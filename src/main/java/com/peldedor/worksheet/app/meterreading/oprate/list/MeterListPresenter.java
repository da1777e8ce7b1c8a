/*
 * Loads pages of water or electric meter records through MeterDataMgr, either unfiltered or
 * filtered by search text, and passes each page to the attached IMeterListView. Each kind of load
 * keeps its own page counter: a refresh resets it to 1 and a load-more advances it by one. Results
 * arrive through a ProgressSubscriber and are delivered only while a view is still attached.
 * checkChild returns directly whether an electric meter has child meters.
 */
package com.peldedor.worksheet.app.meterreading.oprate.list;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.peldedor.worksheet.app.meterreading.MeterDataMgr;
import com.peldedor.worksheet.app.meterreading.MeterTypeEnum;
import com.peldedor.worksheet.app.meterreading.tabble.ElectricMeterInfoTab;
import com.peldedor.worksheet.app.meterreading.tabble.WaterMeterInfoTab;
import com.peldedor.worksheet.base.BasePresenter;

import java.util.List;

public class MeterListPresenter extends BasePresenter<IMeterListView> {
    /**
     * Page number of the unfiltered list, where 1 is the first page.
     */
    private int pageIndex = 1;
    /**
     * Page number of the search results, kept apart so searching and plain browsing page
     * independently.
     */
    private int pageSearchIndex = 1;


    /**
     * 加载水表/电表的数据
     */
    public void loadMeterList(Context activity, boolean isRefresh, int type) {
        // A refresh restarts at page 1 and a load-more moves on: after a refresh and two
        // load-mores the counter is 3.
        if (isRefresh) {
            pageIndex = 1;
        } else {
            pageIndex += 1;
        }

        if (type == MeterTypeEnum.Water.getCode()) {
            // Limits the list to meters of the logged-in user's project; results are sorted by
            // number, ascending.
            String[] waterMeterWhere = {"busProjectId = ?", UserMgr.getInstance().getProjectIdStr()};

            MeterDataMgr.getInstance().getList(WaterMeterInfoTab.class, pageIndex,
                    new ProgressSubscriber<>(new SubscriberOnNextListener<List<WaterMeterInfoTab>>() {
                        @Override
                        public void onNext(List<WaterMeterInfoTab> list) {
                            // The view may have detached while the query ran, in which case the
                            // page is dropped.
                            if (hasView()) {
                                getView().loadWaterMeterListResult(isRefresh, list);
                            }
                        }
                    }, activity), "waterMemterNumber asc", waterMeterWhere);
        } else if (type == MeterTypeEnum.Electric.getCode()) {
            // Only type "1" electric meters are listed here; checkChild counts type "2" rows under
            // a parentId.
            String[] electricMeterWhere = {"busProjectId = ? and electricMeterType = ?",
                    UserMgr.getInstance().getProjectIdStr(), "1"};

            MeterDataMgr.getInstance().getList(ElectricMeterInfoTab.class, pageIndex,
                    new ProgressSubscriber<>(new SubscriberOnNextListener<List<ElectricMeterInfoTab>>() {
                        @Override
                        public void onNext(List<ElectricMeterInfoTab> list) {
                            if (hasView()) {
                                getView().loadElectricMeterListResult(isRefresh, list);
                            }
                        }
                    }, activity), "electricMemterNumber asc", electricMeterWhere);
        }
    }

    /**
     * 加载列表数据
     *
     * @param searchName 查找条件
     */
    public void loadSearchQuestionList(Context activity, boolean isRefresh, int type, String searchName) {
        // Wrapping the text in % lets LIKE match anywhere in the value: "07" becomes "%07%" and
        // matches any number or name containing 07.
        searchName = "%" + searchName + "%";
        String[] where;

        if (isRefresh) {
            this.pageSearchIndex = 1;
        } else {
            // Same paging rule as loadMeterList, applied to the separate search counter.
            this.pageSearchIndex = pageSearchIndex + 1;
        }

        if (type == MeterTypeEnum.Water.getCode()) {
            where = new String[]{"busProjectId = ? and (waterMemterNumber like ? or waterMeterName like ?)",
                    UserMgr.getInstance().getProjectIdStr(), searchName, searchName};

            MeterDataMgr.getInstance().getList(WaterMeterInfoTab.class, pageSearchIndex,
                    new ProgressSubscriber<>(new SubscriberOnNextListener<List<WaterMeterInfoTab>>() {
                        @Override
                        public void onNext(List<WaterMeterInfoTab> list) {
                            if (hasView()) {
                                getView().loadWaterMeterListResult(isRefresh, list);
                            }
                        }
                    }, activity), "waterMemterNumber asc", where);
        } else if (type == MeterTypeEnum.Electric.getCode()) {
            where = new String[]{"busProjectId = ? and electricMeterType = ? and (electricMemterNumber like ? or electricMeterName like ?)",
                    UserMgr.getInstance().getProjectIdStr(), "1", searchName, searchName};

            MeterDataMgr.getInstance().getList(ElectricMeterInfoTab.class, pageSearchIndex,
                    new ProgressSubscriber<>(new SubscriberOnNextListener<List<ElectricMeterInfoTab>>() {
                        @Override
                        public void onNext(List<ElectricMeterInfoTab> list) {
                            if (hasView()) {
                                getView().loadElectricMeterListResult(isRefresh, list);
                            }
                        }
                    }, activity), "electricMemterNumber asc", where);
        }
    }

    /**
     * Counts the electric type "2" records in the current project whose parentId is the given id.
     * Any count above zero means the meter has children.
     */
    public boolean checkChild(String electricMeterId) {
        String[] where = {"busProjectId = ? and electricMeterType = ? and parentId = ?",
                UserMgr.getInstance().getProjectIdStr(), "2", electricMeterId};

        long size = MeterDataMgr.getInstance().querySize(ElectricMeterInfoTab.class, where);

        return size > 0;
    }
}

/*
 * Wraps LitePal queries and SharedPreferences bookkeeping for locally cached work data. The query
 * methods read a table whole or in pages of ten, optionally filtered and ordered. The load-state
 * methods store a start time for each business type, user and project, so callers can compare it
 * with a new time and choose to download, update or skip. Extra string values live in a second
 * preference file under keys built the same way. clearCache wipes the cached tables and both
 * preference files, so later getLoadState calls report DOWN until setLoadState runs again.
 */
package com.peldedor.worksheet.common.controler;

import com.cg.baseproject.litepay.LitePal;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.peldedor.worksheet.app.equip.common.tab.EquipTaskTab;
import com.peldedor.worksheet.app.meterreading.tabble.ElectricMeterInfoTab;
import com.peldedor.worksheet.app.meterreading.tabble.ElectricMeterRecordTab;
import com.peldedor.worksheet.app.meterreading.tabble.WaterMeterInfoTab;
import com.peldedor.worksheet.app.meterreading.tabble.WaterMeterRecordTab;
import com.peldedor.worksheet.app.patrol.common.tab.PatrolCheckDescTabInfo;
import com.peldedor.worksheet.app.patrol.common.tab.PatrolCheckItemTabInfo;
import com.peldedor.worksheet.app.patrol.common.tab.PatrolPointTabInfo;
import com.peldedor.worksheet.app.patrol.common.tab.PatrolQuestionTab;
import com.peldedor.worksheet.app.patrol.common.tab.PatrolTaskTabInfo;
import com.peldedor.worksheet.app.quality.common.tab.QualityCheckDescTab;
import com.peldedor.worksheet.app.quality.common.tab.QualityCheckItemGroupTab;
import com.peldedor.worksheet.app.quality.common.tab.QualityCheckItemTab;
import com.peldedor.worksheet.app.quality.common.tab.QualityTaskTab;
import com.peldedor.worksheet.common.model.constant.DaiBanType;
import com.peldedor.worksheet.common.model.constant.LoadState;
import com.peldedor.worksheet.common.tab.DeviceRepairTabInfo;
import com.peldedor.worksheet.common.tab.DeviceTabInfo;
import com.peldedor.worksheet.utils.SharedPreferencesUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class BaseCacheMgr {

    //加载进度
    private static final String loadStatePath = "yunwuguanloadState";
    /**
     * Preference file holding the free-form values written by setOtherInfo; clearCache empties it
     * together with the load-state file.
     */
    private static final String cachePath = "yunwuguancaheInfo";

    /**
     * Returns rows of clazz; a negative page returns every matching row, otherwise page is 1-based
     * with ten rows per page. A null or empty conditions array means no filter.
     */
    public <T> List<T> queryList(Class<T> clazz, int page, String... conditions) {
        //都查询
        if (conditions == null || conditions.length < 1) {
            if (page < 0) {
                return LitePal.findAll(clazz);
            } else {
                // Example: page 3 gives offset (3 - 1) * 10 = 20, so rows 21 to 30 are returned.
                return LitePal.offset((page - 1) * 10).limit(10).find(clazz);
            }
        } else { //按条件查询
            if (page < 0) {
                // Following LitePal's where convention, conditions[0] is the SQL clause with ?
                // placeholders and the remaining elements fill them in order.
                return LitePal.where(conditions).find(clazz);
            } else {
                return LitePal.where(conditions).offset((page - 1) * 10).limit(10).find(clazz);
            }
        }
    }

    /**
     * This works like queryList. The order clause is applied on every branch.
     */
    public <T> List<T> queryOrderList(Class<T> clazz, int page, String order, String... conditions) {
        //都查询
        if (conditions == null || conditions.length < 1) {
            if (page < 0) {
                return LitePal.order(order).find(clazz);
            } else {
                return LitePal.order(order).offset((page - 1) * 10).limit(10).find(clazz);
            }
        } else { //按条件查询
            if (page < 0) {
                return LitePal.where(conditions).order(order).find(clazz);
            } else {
                return LitePal.where(conditions).order(order).offset((page - 1) * 10).limit(10).find(clazz);
            }
        }
    }

    /**
     * Counts rows of clazz, filtered by conditions in the same form queryList takes; with no
     * conditions it counts the whole table.
     */
    public <T> int querySize(Class<T> clazz, String... conditions) {
        //都查询
        if (conditions == null || conditions.length < 1) {
            return LitePal.count(clazz);
        } else {
            return LitePal.where(conditions).count(clazz);
        }
    }


    /**
     * 设置某业务的加载时间
     */
    public void setLoadState(DaiBanType daiBanType, long startTime) {
        // The key joins the type id, user id and project id, so each user and project keeps a
        // separate time for each business type.
        SharedPreferencesUtils.setParam(loadStatePath,
                daiBanType.getId() + UserMgr.getInstance().getUserIdStr() + UserMgr.getInstance().getProjectIdStr(),
                startTime);
    }

    /**
     * 获得某业务的加载状态
     */
    public LoadState getLoadState(DaiBanType daiBanType, long startTime) {
        // -1 is the default when nothing is stored; the cast to long holds because setLoadState
        // writes a long.
        long befortime = (long) SharedPreferencesUtils.getParam(loadStatePath,
                daiBanType.getId() + UserMgr.getInstance().getUserIdStr() + UserMgr.getInstance().getProjectIdStr(),
                (long) -1);
        // Nothing stored yet (never loaded, or cleared by clearCache), so the data must be
        // downloaded in full.
        if (befortime == -1) {
            return LoadState.DOWN;
        } else if (befortime == startTime) {
            // Same time as last recorded, so the cache is current and nothing needs loading.
            return LoadState.NOT_STATE;
        } else if (befortime != startTime) {
            // A different time was recorded, so the cached data needs an update.
            return LoadState.UPDATE;
        } else {
            return LoadState.DOWN;
        }
    }

    public void setOtherInfo(DaiBanType type, String param, String value) {
        // param is placed before the type, user and project part of the key, so one type can hold
        // several named values.
        SharedPreferencesUtils.setParam(cachePath,
                param + type.getId() + UserMgr.getInstance().getUserIdStr() + UserMgr.getInstance().getProjectIdStr(),
                value);
    }

    public String getOtherInfo(DaiBanType type, String param) {
        String value = (String) SharedPreferencesUtils.getParam(cachePath,
                param + type.getId() + UserMgr.getInstance().getUserIdStr() + UserMgr.getInstance().getProjectIdStr(),
                "");
        // Callers always receive a non-null string; a missing value comes back as "".
        return value == null ? "" : value;
    }

    /**
     * Reads the time stored by setLoadState, defaulting to 0 rather than the -1 sentinel
     * getLoadState uses.
     */
    public long getLoadTime(DaiBanType daiBanType) {
        return (long) SharedPreferencesUtils.getParam(loadStatePath,
                daiBanType.getId() + UserMgr.getInstance().getUserIdStr() + UserMgr.getInstance().getProjectIdStr(),
                (long) 0);
    }

    /**
     * Deletes runs on an io thread and the result arrives on the Android main thread; an exception
     * thrown inside subscribe is routed by RxJava to the subscriber's onError.
     */
    public void clearCache(ProgressSubscriber subscriber) {
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                LitePal.deleteAll(DeviceTabInfo.class);
                LitePal.deleteAll(DeviceRepairTabInfo.class);
                LitePal.deleteAll(PatrolTaskTabInfo.class);
                LitePal.deleteAll(PatrolPointTabInfo.class);
                LitePal.deleteAll(PatrolCheckDescTabInfo.class);
                LitePal.deleteAll(PatrolCheckItemTabInfo.class);
                LitePal.deleteAll(QualityTaskTab.class);
                LitePal.deleteAll(QualityCheckItemGroupTab.class);
                LitePal.deleteAll(QualityCheckItemTab.class);
                LitePal.deleteAll(QualityCheckDescTab.class);
                LitePal.deleteAll(EquipTaskTab.class);
                LitePal.deleteAll(PatrolQuestionTab.class);
                LitePal.deleteAll(WaterMeterRecordTab.class);
                LitePal.deleteAll(WaterMeterInfoTab.class);
                LitePal.deleteAll(ElectricMeterInfoTab.class);
                LitePal.deleteAll(ElectricMeterRecordTab.class);

                // Clearing the load-state file makes getLoadState return DOWN for every type,
                // matching the now-empty tables.
                SharedPreferencesUtils.clear(loadStatePath);
                SharedPreferencesUtils.clear(cachePath);
                // Emits a single true after all sixteen tables and both preference files have been
                // cleared, then completes.
                emitter.onNext(true);
                emitter.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


}

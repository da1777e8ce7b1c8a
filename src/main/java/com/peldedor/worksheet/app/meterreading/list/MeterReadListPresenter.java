/*
 * Presenter for the meter-reading list screen: it pages water and electric meter records out of
 * local storage through MeterDataMgr, decides whether a sync is due, and runs an
 * upload-then-download sync with progress. requestCheckUpdata looks for locally changed records on
 * the io scheduler; if none exist, it asks the server whether its data is newer. update uploads
 * first, and on success calls download(true), so upload progress fills 0–50 and download progress
 * fills 50–100. Every view callback is guarded by hasView(), so results that arrive after the view
 * detaches are dropped.
 */
package com.peldedor.worksheet.app.meterreading.list;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.request.retrofit.subscriber.CustomSubscriber;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.ListUtils;
import com.peldedor.worksheet.app.meterreading.MeterDataMgr;
import com.peldedor.worksheet.app.meterreading.MeterTypeEnum;
import com.peldedor.worksheet.app.meterreading.tabble.ElectricMeterInfoTab;
import com.peldedor.worksheet.app.meterreading.tabble.ElectricMeterRecordTab;
import com.peldedor.worksheet.app.meterreading.tabble.WaterMeterInfoTab;
import com.peldedor.worksheet.app.meterreading.tabble.WaterMeterRecordTab;
import com.peldedor.worksheet.base.BasePresenter;
import com.peldedor.worksheet.common.base.BaseHttpParam;
import com.peldedor.worksheet.common.model.constant.DaiBanType;
import com.peldedor.worksheet.common.uploadmgr.DataLoadMgr;
import com.peldedor.worksheet.httpparam.MeterUpdateParam;
import com.peldedor.worksheet.network.RequestBusiness;
import com.peldedor.worksheet.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MeterReadListPresenter extends BasePresenter<IMeterReadListView> {

    /**
     * 1-based page counter for loadQuestionList; one field serves both meter types, so a load-more
     * after switching type continues from the other type's count unless isRefresh resets it.
     */
    private int pageIndex = 1;

    /**
     * Reports one code to isNeedUpdata: 1 when unsynced local edits exist, 2 when the server's
     * update time differs from the stored load time, and 0 when neither applies or the server
     * check fails.
     */
    public void requestCheckUpdata() {
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                boolean isNeedUpdate = false;
                // Rows for the current user and project whose isChange is "1" count as pending
                // local edits; this query runs on the io scheduler set below.
                List<WaterMeterRecordTab> waterList = MeterDataMgr.getInstance()
                        .getList(WaterMeterRecordTab.class, -1,
                                "uid = ? and busProjectId = ? and isChange = ?",
                                UserMgr.getInstance().getUserIdStr(),
                                UserMgr.getInstance().getProjectIdStr(), "1");

                List<ElectricMeterRecordTab> electricList = MeterDataMgr.getInstance()
                        .getList(ElectricMeterRecordTab.class, -1,
                                "uid = ? and busProjectId = ? and isChange = ?",
                                UserMgr.getInstance().getUserIdStr(),
                                UserMgr.getInstance().getProjectIdStr(), "1");

                // One pending row in either table is enough, and in that case no server request is
                // made at all.
                if (ListUtils.isNotEmpty(waterList) || ListUtils.isNotEmpty(electricList)) {
                    isNeedUpdate = true;
                }

                e.onNext(isNeedUpdate);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomSubscriber(new SubscriberOnNextListener<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            if (hasView())
                                getView().isNeedUpdata(1);
                        } else {
                            // The stored load time is sent to the server and compared with the
                            // returned energyUpdateTime. Example: a local 1000 with a server 1200
                            // gives 2, a server 1000 gives 0, and a null response gives 0.
                            long localTime = MeterDataMgr.getInstance().getLoadTime(DaiBanType.DAIBAN_METER);
                            RequestBusiness.getInstance().toSubscribe(
                                    RequestBusiness.getInstance().getAPI().checkMeterUpdate(new BaseHttpParam<>(
                                            new MeterUpdateParam(UserMgr.getInstance().getProjectId(),
                                                    localTime))),
                                    new CustomSubscriber(new SubscriberOnNextListener<MeterUpdateParam>() {
                                        @Override
                                        public void onNext(MeterUpdateParam meterUpdateParam) {
                                            if (hasView()) {
                                                getView().isNeedUpdata(meterUpdateParam != null && localTime != meterUpdateParam.energyUpdateTime ?
                                                        2 : 0);
                                            }
                                        }

                                        // A failed request reports 0, so the view still gets an
                                        // answer.
                                        @Override
                                        public void onError(int code, Throwable error) {
                                            if (hasView())
                                                getView().isNeedUpdata(0);
                                        }
                                    }));
                        }
                    }
                }));
    }

    /**
     * isRefresh resets the counter to 1; otherwise the counter advances first. Example: a refresh,
     * then two load-mores, asks for pages 1, 2 and 3. Rows are filtered by project only and sorted
     * newest meterCurrentDate first.
     */
    public void loadQuestionList(Context context, final boolean isRefresh, int meterType) {
        if (isRefresh) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        // The first element is the where clause and the rest are its arguments, so the project id
        // is passed as a string.
        String[] sql = new String[]{"busProjectId = ?", UserMgr.getInstance().getProjectId() + ""};
        // A meterType matching neither code loads nothing, but pageIndex has already changed
        // above.
        if (meterType == MeterTypeEnum.Water.getCode()) {
            MeterDataMgr.getInstance().getList(WaterMeterRecordTab.class, pageIndex, new ProgressSubscriber
                    <List<WaterMeterRecordTab>>(new SubscriberOnNextListener<List<WaterMeterRecordTab>>() {
                @Override
                public void onNext(List<WaterMeterRecordTab> materialTabs) {
                    if (hasView())
                        getView().loadWaterMeterListResult(isRefresh, materialTabs);
                }
            }, context), "meterCurrentDate desc", sql);
        } else if (meterType == MeterTypeEnum.Electric.getCode()) {
            MeterDataMgr.getInstance().getList(ElectricMeterRecordTab.class, pageIndex,
                    new ProgressSubscriber<List<ElectricMeterRecordTab>>(new SubscriberOnNextListener<List<ElectricMeterRecordTab>>() {
                        @Override
                        public void onNext(List<ElectricMeterRecordTab> materialTabs) {
                            if (hasView())
                                getView().loadElectricMeterListResult(isRefresh, materialTabs);
                        }
                    }, context), "meterCurrentDate desc", sql);
        }
    }

    /**
     * Upload failure reports uploadMsg(false, …) and skips the download. Upload progress is
     * halved, so 80 shows as 40.
     */
    public void update() {
        MeterDataMgr.getInstance().upLoadInfo(DaiBanType.DAIBAN_METER, new DataLoadMgr.OnUpLoadResultListenner() {
            @Override
            public void onSuccess(DaiBanType t) {
                download(true);
            }

            @Override
            public void onFail(DaiBanType t, int errorCode, String errorMsg) {
                if (hasView()) {
                    getView().uploadMsg(false, errorMsg);
                }
            }

            @Override
            public void onProgress(int progress) {
                if (hasView()) {
                    getView().uploadProgress(progress / 2);
                }
            }
        });
    }

    /**
     * With isUpLoad set, download progress maps into the upper half, so 60 shows as 80; otherwise
     * it uses the full 0–100 range. downResult forwards the final success flag and message.
     */
    public void download(final boolean isUpLoad) {
        MeterDataMgr.getInstance().downLoadMeter(DaiBanType.DAIBAN_METER, isUpLoad, new DataLoadMgr.OnDownloadListener() {
            @Override
            public void downResult(DaiBanType t, boolean b, String msg) {
                if (hasView()) {
                    getView().uploadMsg(b, msg);
                }
            }

            @Override
            public void showLoadProgress(int progress) {
                if (hasView()) {
                    getView().uploadProgress(isUpLoad ? progress / 2 + 50 : progress);
                }
            }
        });
    }

    /**
     * Looks up static meter info by id in the local table for the given type and passes the first
     * match to the view.
     */
    public void getMeterData(String meterId, int meterType) {
        if (meterType == MeterTypeEnum.Water.getCode()) {
            List<WaterMeterInfoTab> meterList = MeterDataMgr.getInstance().getList(WaterMeterInfoTab.class, -1,
                    "waterMeterId = ?", meterId);
            // The toast asking the user to sync and retry appears both when no view is attached
            // and when no local row matches the id.
            if (hasView() && ListUtils.isNotEmpty(meterList)) {
                getView().getWaterMeterResult(meterList.get(0));
            } else {
                ToastUtils.showShort("本地无数据，请同步数据后重试");
            }
        } else if (meterType == MeterTypeEnum.Electric.getCode()) {
            List<ElectricMeterInfoTab> meterList = MeterDataMgr.getInstance().getList(ElectricMeterInfoTab.class, -1,
                    "electricMeterId = ?", meterId);
            if (hasView() && ListUtils.isNotEmpty(meterList)) {
                getView().getElectricMeterResult(meterList.get(0));
            } else {
                ToastUtils.showShort("本地无数据，请同步数据后重试");
            }
        }
    }
}

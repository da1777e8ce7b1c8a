/*
 * Shows the to-do list and drives data download and upload for each to-do type. requestData has
 * the presenter build its list, then wraps that same list object in an AfterServiceAdapter. It
 * sends row taps to the matching list screen and load-button taps to the matching data manager,
 * then requests permissions, as pull-to-refresh also does. The listeners built in initView report
 * progress and results through a Handler and a progress dialog, and a finished load asks the
 * presenter to refresh that type's row. EventBus messages trigger refreshes of one type or of all
 * types.
 */
package com.peldedor.worksheet.app.main.daiban;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.cg.baseproject.dialog.DialogUIUtils;
import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.CustomSubscriber;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.FlikerProgressBar;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.JumpUtils;
import com.peldedor.worksheet.app.auditmanage.AuditManageJumpUtils;
import com.peldedor.worksheet.app.equip.EquipJumpUtils;
import com.peldedor.worksheet.app.equip.common.EquipMgr;
import com.peldedor.worksheet.app.patrol.PatrolJumpUtils;
import com.peldedor.worksheet.app.patrol.common.PatrolDataMgr;
import com.peldedor.worksheet.app.quality.QualityJumpUtils;
import com.peldedor.worksheet.app.quality.common.QualityDataMgr;
import com.peldedor.worksheet.base.BaseFragment;
import com.peldedor.worksheet.common.controler.DeviceMgr;
import com.peldedor.worksheet.common.model.EventBusTag;
import com.peldedor.worksheet.common.model.EventMessage;
import com.peldedor.worksheet.common.model.constant.DaiBanType;
import com.peldedor.worksheet.common.model.constant.LoadState;
import com.peldedor.worksheet.common.uploadmgr.DataLoadMgr;
import com.peldedor.worksheet.utils.EventUtils;
import com.peldedor.worksheet.utils.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 待办
 */
public class DaiBanFragment extends BaseFragment<DaiBanPresenter> implements IDaibanView {

    @BindView(R.id.listView)
    RecyclerView listView;
    @BindView(R.id.refresh)
    MaterialRefreshLayout refresh;
    /**
     * Made visible by showEmpty and hidden by hideEmpty when the presenter calls them.
     */
    @BindView(R.id.ll_daiban_empty)//列表空数据
            View emptyView;
    private AfterServiceAdapter adapter;
    /**
     * The dialog for the running load; while it is showing, further load-button taps are ignored,
     * so only one load starts at a time.
     */
    private Dialog loadDialog;
    /**
     * These four views belong to the current loadDialog and are replaced each time
     * showDownloadLoading inflates a new layout; the result handlers use them, so they are set
     * only after a load has started.
     */
    private ProgressBar loadView;
    private FlikerProgressBar progressView;
    private ImageView rightIV;
    private TextView tishiTV;
    /**
     * Both listeners are created in initView and passed to every download and upload call, so
     * progress and results come back to this fragment.
     */
    private DataLoadMgr.OnDownloadListener downloadListener;
    private DataLoadMgr.OnUpLoadResultListenner uploadListener;

    /**
     * Runs dialog work posted by the listeners on the looper of the thread that created it: what
     * 1005 dismisses loadDialog, and what 1007 sets the progress bar to arg1.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1005) {
                loadDialog.dismiss();
            } else if (msg.what == 1007) {
                progressView.setProgress(msg.arg1);
            }
        }
    };

    /**
     * Inflates a fresh dialog layout, keeps references to its spinner, check icon, progress bar
     * and hint text, and shows it centred.
     */
    private void showDownloadLoading() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_dialog_load, null);
        loadView = ((ProgressBar) view.findViewById(R.id.progressView));
        rightIV = (ImageView) view.findViewById(R.id.iv_right);
        progressView = (FlikerProgressBar) view.findViewById(R.id.progress);
        tishiTV = (TextView) view.findViewById(R.id.tv_tishi);
        loadDialog = DialogUIUtils.showCustomAlert(getContext(), view, Gravity.CENTER, false, false).show();

    }


    @Override
    public DaiBanPresenter createPresenter() {
        return new DaiBanPresenter();
    }

    @Override
    protected void initView() {
        // After the dialog is updated, only the row of the type that was loaded is refreshed, not
        // the whole list.
        downloadListener = new DataLoadMgr.OnDownloadListener() {
            @Override
            public void downResult(DaiBanType daiBanType, boolean isSuccess, String errorMsg) {
                downLoadResult(isSuccess, errorMsg);

                getPresenter().refreshData(daiBanType);
            }

            @Override
            public void showLoadProgress(int progress) {
                // Progress is posted as what 1007 with the percentage in arg1 rather than set
                // directly, so the bar is always changed on the handler's thread, whichever thread
                // reports the progress.
                Message msg = handler.obtainMessage();
                msg.what = 1007;
                msg.arg1 = progress;
                handler.sendMessage(msg);
            }
        };

        // Upload outcomes go to dealUpLoadResult, and upload progress reuses the same 1007 message
        // as downloads.
        uploadListener = new DataLoadMgr.OnUpLoadResultListenner() {

            @Override
            public void onSuccess(DaiBanType daiBanType) {
                dealUpLoadResult(true, daiBanType, "");
            }

            @Override
            public void onFail(DaiBanType daiBanType, int errorCode, String errorMsg) {
                dealUpLoadResult(false, daiBanType, errorMsg);
            }

            @Override
            public void onProgress(int progress) {
                Message msg = handler.obtainMessage();
                msg.what = 1007;
                msg.arg1 = progress;
                handler.sendMessage(msg);
            }
        };
    }

    @Override
    protected void requestData() {

        // initTab must run before the adapter is created, because the adapter holds the
        // presenter's list object itself, and later changes to it appear after notifyAdapter.
        getPresenter().initTab();

        adapter = new AfterServiceAdapter(getContext(), getPresenter().list);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(manager);

        adapter.setOnItemClickListner(new BaseRVAdapter.OnItemClickListner() {
            @Override
            public void onItemClickListner(View v, int position) {
                // Ignores a tap whose position is past the end of the current list.
                if (position >= getPresenter().list.size()) {
                    return;
                }
                DaiBanBean bean = getPresenter().list.get(position);
                // For EQUIP, DAIBAN_RECORD, DAIBAN_PATROL and DAIBAN_QUALITY, the list opens only
                // when the manager's load state is not DOWN, the state in which the row offers a
                // download; otherwise a toast asks for one. Types that match no branch do nothing.
                if (bean.daiBanType == DaiBanType.EQUIP) {
                    if (EquipMgr.getInstance().getLoadState(DaiBanType.EQUIP, 2L) != LoadState.DOWN) {
                        EquipJumpUtils.jumpToTaskListActivity(getContext());
                    } else {
                        ToastUtils.showShort("本地尚没有数据,请先下载数据");
                    }
                } else if (bean.daiBanType == DaiBanType.DAIBAN_ORDER) {
                    JumpUtils.jumpToOrderListActivity(getContext());
                } else if (bean.daiBanType == DaiBanType.DAIBAN_RECORD) {
                    if (DeviceMgr.getInstance().getLoadState(DaiBanType.DAIBAN_DEVICE_REPAIR, 2L) != LoadState.DOWN) {
                        JumpUtils.jumpToDeviceListActivity(getContext());
                    } else {
                        ToastUtils.showShort("请先下载~");
                    }
                } else if (bean.daiBanType == DaiBanType.DAIBAN_DEVICE_REPAIR) {
                    JumpUtils.jumpToDeviceRepairListActivity(getContext());
                } else if (bean.daiBanType == DaiBanType.DAIBAN_AUDIT) {
                    AuditManageJumpUtils.jumpToAuditManageListActivity(getContext());
                } else if (bean.daiBanType == DaiBanType.DAIBAN_PATROL) {
                    if (PatrolDataMgr.getInstance().getLoadState(DaiBanType.DAIBAN_PATROL, 2L) != LoadState.DOWN) {
                        PatrolJumpUtils.jumpToPatrolListActivity(getContext());
                    } else {
                        ToastUtils.showShort("请先下载~");
                    }
                } else if (bean.daiBanType == DaiBanType.DAIBAN_QUALITY) {
                    if (QualityDataMgr.getInstance().getLoadState(DaiBanType.DAIBAN_QUALITY, 2L) != LoadState.DOWN) {
                        QualityJumpUtils.jumpToQualityListActivity(getContext());
                    } else {
                        ToastUtils.showShort("请先下载~");
                    }
                }
            }
        });
        adapter.setLoadClick(new AfterServiceAdapter.LoadClick() {
            /**
             * 点击上传或者下载
             */
            @Override
            public void clickLoad(View v, DaiBanBean bean) {
                // The checks run in order: a network connection must be present, no load dialog
                // may already be showing, and then the dialog opens before the work is dispatched.
                if (!QMUIDisplayHelper.hasInternet(getContext())) {
                    ToastUtils.showShort("当前没有网路，不能上传下载");
                    return;
                }
                if (loadDialog != null && loadDialog.isShowing()) return;

                showDownloadLoading();

                // DOWN and UPDATE both start a download with false as the flag; a successful
                // upload later calls the same download methods with true.
                if (bean.loadState == LoadState.DOWN || bean.loadState == LoadState.UPDATE) {
                    EventUtils.setEvent(getContext(), "下载数据", bean.daiBanType.getName());
                    if (bean.daiBanType == DaiBanType.EQUIP) {  //设备档案下载
                        EquipMgr.getInstance().downLoadWeiHu(bean.daiBanType, false, downloadListener);
                    } else if (bean.daiBanType == DaiBanType.DAIBAN_PATROL) {
                        //下载巡更档案
                        PatrolDataMgr.getInstance().downLoadPatrol(bean.daiBanType, false, downloadListener);
                    } else if (bean.daiBanType == DaiBanType.DAIBAN_QUALITY) {
                        QualityDataMgr.getInstance().downLoadQuality(bean.daiBanType, false, downloadListener);
                    } else if (bean.daiBanType == DaiBanType.DAIBAN_RECORD) {
                        //下载设备档案
                        DeviceMgr.getInstance().downloadData(bean.daiBanType, downloadListener);
                    }
                } else if (bean.loadState == LoadState.UP_LOAD) {
                    // Uploads report through uploadListener. For EQUIP, patrol and quality, a
                    // successful upload continues into a download.
                    EventUtils.setEvent(getContext(), "上传数据", bean.daiBanType.getName());
                    if (bean.daiBanType == DaiBanType.EQUIP) { //维护记录上传
                        EquipMgr.getInstance().upLoadEquipData(bean.daiBanType, uploadListener);
                    } else if (bean.daiBanType == DaiBanType.DAIBAN_QUALITY) {
                        QualityDataMgr.getInstance().upLoadInfo(bean.daiBanType, uploadListener);
                    } else if (bean.daiBanType == DaiBanType.DAIBAN_PATROL) {
                        //巡更上传
                        PatrolDataMgr.getInstance().upLoadInfo(bean.daiBanType, uploadListener);
                    } else if (bean.daiBanType == DaiBanType.DAIBAN_DEVICE_REPAIR) {
                        DeviceMgr.getInstance().upLoadData(bean.daiBanType, uploadListener);
                    }
                }

            }
        });


        listView.setAdapter(adapter);

        // Load-more is disabled. Pull-to-refresh stops its animation at once and repeats the
        // permission request made at the end of setup.
        refresh.setLoadMore(false);
        refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                refresh.finishRefresh();
                getPresenter().requestPermision();
            }
        });

        getPresenter().requestPermision();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Removing pending messages stops a delayed 1005 or a 1007 from reaching dialog views
        // after detach; any load dialog still showing is then closed.
        dismissLoading();
        handler.removeCallbacksAndMessages(null);
        if (loadDialog != null && loadDialog.isShowing()) loadDialog.dismiss();
    }

    /**
     * On success, shows the finished state at 100% and posts what 1005 so the dialog closes one
     * second later. On failure, closes the dialog at once and shows a toast, with a null message
     * shown as empty text. Both outcomes are logged under the same event name whatever the type.
     */
    public void downLoadResult(boolean isSuccess, String errorMsg) {
        if (isSuccess) {
            EventUtils.setEvent(getContext(), "设备档案下载");

            loadView.setVisibility(View.GONE);
            rightIV.setVisibility(View.VISIBLE);
            tishiTV.setText("完成！");
            progressView.setProgress(100);

            Message msg = handler.obtainMessage();
            msg.what = 1005;
            handler.sendMessageDelayed(msg, 1000);
        } else {
            EventUtils.setError(getContext(), "设备档案下载", errorMsg);

            if (loadDialog != null && loadDialog.isShowing()) loadDialog.dismiss();
            ToastUtils.showShort(StringUtils.nullToEmpty(errorMsg));
        }
    }

    /**
     * After a successful EQUIP, patrol or quality upload, the bar moves to 50% and a download
     * starts with true; its result then completes the dialog through downLoadResult.
     * DAIBAN_DEVICE_REPAIR has no download step, so it completes at 100% here, closes after one
     * second, and calls deleteRepairInfo, which refreshes the repair row in its onNext.
     */
    public void dealUpLoadResult(boolean isSuccess, DaiBanType daiBanType, String errorMsg) {
        if (isSuccess) {
            if (daiBanType == DaiBanType.EQUIP) { //设备维护上传成功
                progressView.setProgress(50);
                EquipMgr.getInstance().downLoadWeiHu(daiBanType, true, downloadListener);
            } else if (daiBanType == DaiBanType.DAIBAN_PATROL) {
                progressView.setProgress(50);
                PatrolDataMgr.getInstance().downLoadPatrol(daiBanType, true, downloadListener);
            } else if (daiBanType == DaiBanType.DAIBAN_QUALITY) {
                progressView.setProgress(50);
                QualityDataMgr.getInstance().downLoadQuality(daiBanType, true, downloadListener);
            } else if (daiBanType == DaiBanType.DAIBAN_DEVICE_REPAIR) {
                loadView.setVisibility(View.GONE);
                rightIV.setVisibility(View.VISIBLE);
                tishiTV.setText("上传完成！");
                progressView.setProgress(100);

                Message msg = handler.obtainMessage();
                msg.what = 1005;
                handler.sendMessageDelayed(msg, 1000);
                //删除设备维修
                DeviceMgr.getInstance().deleteRepairInfo(new CustomSubscriber<>(new SubscriberOnNextListener<Boolean>() {
                    @Override
                    public void onNext(Boolean isSuccess) {
                        getPresenter().refreshData(DaiBanType.DAIBAN_DEVICE_REPAIR);
                    }
                }));
            }
        } else {
            // On failure, the dialog closes at once and the message stays on screen longer, as a
            // long toast.
            if (loadDialog != null && loadDialog.isShowing()) loadDialog.dismiss();
            EventUtils.setError(getContext(), "数据上传", errorMsg);

            ToastUtils.showLong(StringUtils.nullToEmpty(errorMsg));
        }
    }

    /**
     * 处理上传or下载成功后刷新界面，展示待办数量
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {
        // Each event code maps to the type whose count must be recomputed; a service download, a
        // project change and a cache clear refresh All.
        if (event.code == EventBusTag.UPLOAD_DEVICE_REPAIR_SUCCESS || event.code == EventBusTag.ADD_DEVICE_REPAIR) {
            getPresenter().refreshData(DaiBanType.DAIBAN_DEVICE_REPAIR);
        }
        //更新设备待办
        else if (event.code == EventBusTag.SAVE_DEVICE_FAX_INFO) {
            getPresenter().refreshData(DaiBanType.EQUIP);
        } else if (event.code == EventBusTag.Patrol.Submit_Point || event.code == EventBusTag.Patrol.Submit_Question
                || event.code == EventBusTag.Patrol.Operate_Question) {
            //刷新巡更
            getPresenter().refreshData(DaiBanType.DAIBAN_PATROL);
        } else if (event.code == EventBusTag.Quality.Submit_Score) {
            //刷新品质管理
            getPresenter().refreshData(DaiBanType.DAIBAN_QUALITY);
        } else if (event.code == EventBusTag.SERVICE_DOWNLOAD || event.code == EventBusTag.CHANGE_PROJECT
                || event.code == EventBusTag.CLEAR_CACHE) {
            //刷新所有
            getPresenter().refreshData(DaiBanType.All);
        }
    }

    @Override
    public void showEmpty(String... strings) {
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmpty() {
        emptyView.setVisibility(View.GONE);
    }

    @Override
    public void notifyAdapter() {
        // adapter is null until requestData runs, so presenter callbacks that arrive earlier are
        // skipped.
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_backlog;
    }
}

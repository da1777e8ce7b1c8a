/*
 * Shows the app-service screen: a vertical list of permission modules, each holding a grid of
 * service entries, and sends a tap on an entry to the matching screen. requestData sets up the
 * list and asks the presenter to render the permissions it already holds and to fetch fresh ones
 * from the server. The presenter answers through makeDataResult, which builds a MoudleAdapter and
 * installs the click dispatcher. Some entries need local data first; a confirmation dialog starts
 * a download, and the shared downloadListener reports progress and the result through a Handler,
 * which updates and then closes a progress dialog.
 */
package com.peldedor.worksheet.app.main.appservice;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.cg.baseproject.dialog.DialogUIUtils;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.FlikerProgressBar;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.JumpUtils;
import com.peldedor.worksheet.app.auditmanage.AuditManageJumpUtils;
import com.peldedor.worksheet.app.bill.BillJumpUtils;
import com.peldedor.worksheet.app.buildingmanager.BuildingMgrJumpUtils;
import com.peldedor.worksheet.app.buildingmanager.BuildingMgrType;
import com.peldedor.worksheet.app.decorate.DecorateJumpUtils;
import com.peldedor.worksheet.app.equip.EquipJumpUtils;
import com.peldedor.worksheet.app.equip.common.EquipMgr;
import com.peldedor.worksheet.app.material.MaterialJumpUtils;
import com.peldedor.worksheet.app.meterreading.MeterDataMgr;
import com.peldedor.worksheet.app.meterreading.MeterReadJumpUtils;
import com.peldedor.worksheet.app.order.OrderJumpUtils;
import com.peldedor.worksheet.app.order.addroomrepair.AddRoomRepairActivity;
import com.peldedor.worksheet.app.order.applytime.ApplyTimeJumpUtils;
import com.peldedor.worksheet.app.order.common.model.OrderMoudleType;
import com.peldedor.worksheet.app.patrol.PatrolJumpUtils;
import com.peldedor.worksheet.app.patrol.common.PatrolDataMgr;
import com.peldedor.worksheet.app.quality.QualityJumpUtils;
import com.peldedor.worksheet.app.quality.common.QualityDataMgr;
import com.peldedor.worksheet.app.virus.epass.EPassJumpUtils;
import com.peldedor.worksheet.app.virus.workback.WorkBackJumpUtils;
import com.peldedor.worksheet.app.visitorpass.VisitorPassJumpUtils;
import com.peldedor.worksheet.base.BaseFragment;
import com.peldedor.worksheet.common.base.BaseLinearLayout;
import com.peldedor.worksheet.common.controler.DeviceMgr;
import com.peldedor.worksheet.common.model.EventBusTag;
import com.peldedor.worksheet.common.model.EventMessage;
import com.peldedor.worksheet.common.model.UserPermisionInfo;
import com.peldedor.worksheet.common.model.constant.DaiBanType;
import com.peldedor.worksheet.common.model.constant.LoadState;
import com.peldedor.worksheet.common.uploadmgr.DataLoadMgr;
import com.peldedor.worksheet.utils.EventUtils;
import com.peldedor.worksheet.utils.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AppServiceFragment extends BaseFragment<AppServicePresenter> implements IAppServiceView {

    /**
     * Filled in by AppServiceFragment_ViewBinding and set back to null when unbind runs.
     */
    @BindView(R.id.rv_moudle)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    MaterialRefreshLayout refreshLayout;
    @BindView(R.id.ll_empty)
    LinearLayout emptyLL;
    /**
     * Host-supplied listener, used only for entries with code 1220201; if it is null, tapping such
     * an entry does nothing.
     */
    public BaseLinearLayout.OnClickListener onClickListener;

    /**
     * The progress dialog and its four views are recreated each time showDownloadLoading runs; the
     * handler and downLoadResult act on whichever dialog was created last.
     */
    private Dialog loadDialog;
    private DataLoadMgr.OnDownloadListener downloadListener;
    private ProgressBar loadView;
    private TextView tishiTV;
    private ImageView rightIV;
    private FlikerProgressBar progressView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_app_service;
    }

    @Override
    protected void initView() {
        // One listener is shared by every download started from this screen, so each manager's
        // progress and result end up in the same dialog.
        downloadListener = new DataLoadMgr.OnDownloadListener() {
            @Override
            public void downResult(DaiBanType type, boolean isSuccess, String msg) {
                // Posts true whether the download succeeded or failed, then lets downLoadResult
                // decide how to close the dialog.
                EventBus.getDefault().post(new EventMessage<>(EventBusTag.SERVICE_DOWNLOAD, true));
                downLoadResult(isSuccess, msg);
            }

            @Override
            public void showLoadProgress(int progress) {
                // Progress goes through the handler so that the view changes run on the handler's
                // looper thread, not on the thread that reports progress.
                Message msg = handler.obtainMessage();
                msg.what = 1007;
                msg.arg1 = progress;
                handler.sendMessage(msg);
            }
        };
    }


    @Override
    protected void requestData() {
        // Rows take the full width with wrapped height, so each module's grid spans the screen.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        recyclerView.setLayoutManager(layoutManager);

        // requestPermision is asynchronous, and makeData(false) renders what UserPermisionMgr
        // already holds. The list therefore appears at once and is rendered again when the server
        // reply arrives.
        getPresenter().requestPermision();
        getPresenter().makeData(false);

        // Only pull-to-refresh is enabled; the permission list is not paged.
        refreshLayout.setLoadMore(false);

        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // The spinner is closed at once; the refreshed list arrives later through
                // makeDataResult once the request succeeds.
                refreshLayout.finishRefresh();
                getPresenter().requestPermision();
            }
        });
    }

    // 1005: close the load dialog, 1007: download progress update
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message 1005 is sent 1000 ms after a successful download, so the completed state
            // stays visible for a second before the dialog closes.
            if (msg.what == 1005) {
                loadDialog.dismiss();

            } else if (msg.what == 1007) {
                // Only a value of exactly 100 switches to the done state, which hides the spinner,
                // shows the tick image and sets the completion text. Any other value, such as 40,
                // only moves the progress bar.
                if (msg.arg1 == 100) {
                    loadView.setVisibility(View.GONE);
                    rightIV.setVisibility(View.VISIBLE);
                    tishiTV.setText("同步完成！");
                    progressView.setProgress(100);
                } else {
                    progressView.setProgress(msg.arg1);
                }
            }
        }
    };

    private void showDownloadLoading() {

        // This local loadView shadows the field; the field is assigned through this below.
        View loadView = LayoutInflater.from(getContext()).inflate(R.layout.layout_dialog_load, null);
        this.loadView = (ProgressBar) loadView.findViewById(R.id.progressView);
        this.rightIV = (ImageView) loadView.findViewById(R.id.iv_right);
        this.progressView = (FlikerProgressBar) loadView.findViewById(R.id.progress);
        this.tishiTV = (TextView) loadView.findViewById(R.id.tv_tishi);

        // The dialog is kept in loadDialog so that the handler and downLoadResult can dismiss it
        // later.
        loadDialog = DialogUIUtils.showCustomAlert(getContext(), loadView, Gravity.CENTER, false, false).show();
    }

    @Override
    public AppServicePresenter createPresenter() {
        return new AppServicePresenter();
    }

    public void setOnViewClickListener(BaseLinearLayout.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * On success, dismissal is delayed by posting 1005 with a 1000 ms delay. On failure, the
     * dialog is closed at once if it is showing, and the message is shown as a toast, with null
     * turned into an empty string.
     */
    public void downLoadResult(boolean success, String msg) {
        if (success) {
            Message msg1 = handler.obtainMessage();
            msg1.what = 1005;
            handler.sendMessageDelayed(msg1, 1000);
        } else {
            if (loadDialog != null && loadDialog.isShowing()) {

                loadDialog.dismiss();
            }
            ToastUtils.showShort(StringUtils.nullToEmpty(msg));

        }
    }


    @Override
    public void makeDataResult(List<UserPermisionInfo.ModuleListBean> permision) {

        // The empty view appears when the list is null or empty, but an adapter is still built and
        // set below.
        emptyLL.setVisibility(ListUtils.isEmpty(permision) ? View.VISIBLE : View.GONE);

        // Each result builds a new adapter, which replaces the previous one.
        MoudleAdapter adapter = new MoudleAdapter(getContext(), permision);
        adapter.setServiceItemClick(new MoudleAdapter.ServiceItemClick() {
            @Override
            public void onClick(final long code, UserPermisionInfo.ModuleListBean.ChildrenBean item) {
                // Dispatch uses the tapped child's own moduleCode. Each branch opens one screen,
                // and a code with no branch shows a no-permission toast.
                long moduleCode = item.moduleCode;

                // Records an analytics event tagged with the tapped module's name.
                EventUtils.setEvent(getContext(), "点击应用服务", item.moduleName);
                if (moduleCode == 1220101) {
                    Intent intent = new Intent();
                    intent.setClass(getContext(), AddRoomRepairActivity.class);
                    getContext().startActivity(intent);

                }
                else if (moduleCode == 1220102) {
                    OrderJumpUtils.jumpToAddPublicOrderActivity(getContext(), OrderMoudleType.NORMAL, null, null);

                } else if (moduleCode == 1220201) {
                    // This entry is handled by the host through onClickListener, not by opening a
                    // screen here.
                    if (onClickListener != null) {
                        onClickListener.onClick(moduleCode);
                    }
                } else if (moduleCode == 1220202) {

                    // When the load state is LoadState.DOWN, local data must be downloaded first.
                    // Confirming the dialog opens the progress dialog and starts the download with
                    // downloadListener. In any other state the list screen opens directly, and the
                    // three branches below follow the same pattern.
                    LoadState loadState = EquipMgr.getInstance().getLoadState(DaiBanType.EQUIP, 2);
                    if (loadState == LoadState.DOWN) {
                        showDialog("下载提示", "您本地还没有下载设备维护信息，是否下载？", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                showDownloadLoading();
                                EquipMgr.getInstance().downLoadWeiHu(DaiBanType.EQUIP, false, downloadListener);
                            }
                        });
                    } else {

                        EquipJumpUtils.jumpToTaskListActivity(getContext());
                    }
                } else if (moduleCode == 1220103) {
                    JumpUtils.jumpToOrderListActivity(getContext());
                } else if (moduleCode == 1220502) {
                    // Same pattern as above, but DeviceMgr is queried with index 0 instead of 2.
                    LoadState loadState = DeviceMgr.getInstance().getLoadState(DaiBanType.DAIBAN_DEVICE_REPAIR, 0);
                    if (loadState == LoadState.DOWN) {
                        showDialog("下载提示", "您本地还没有下载档案信息，是否下载？", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                showDownloadLoading();
                                DeviceMgr.getInstance().downloadData(DaiBanType.DAIBAN_DEVICE_REPAIR, downloadListener);
                            }
                        });
                    } else {
                        JumpUtils.jumpToDeviceListActivity(getContext());
                    }

                } else if (moduleCode == 1220503) {
                    AuditManageJumpUtils.jumpToAuditManageListActivity(getContext());

                } else if (moduleCode == 1220501) {
                    BuildingMgrJumpUtils.jumpToBuildingListActivity(getContext(), BuildingMgrType.AHOMEA);
                } else if (moduleCode == 1220203) {
                    LoadState loadState = PatrolDataMgr.getInstance().getLoadState(DaiBanType.DAIBAN_PATROL, 2);
                    if (loadState == LoadState.DOWN) {
                        showDialog("下载提示", "您本地还没有下载数据，是否下载？", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                showDownloadLoading();
                                PatrolDataMgr.getInstance().downLoadPatrol(DaiBanType.DAIBAN_PATROL, false, downloadListener);
                            }
                        });
                    } else {
                        PatrolJumpUtils.jumpToPatrolListActivity(getContext());
                    }
                } else if (moduleCode == 1220204) {
                    LoadState loadState = PatrolDataMgr.getInstance().getLoadState(DaiBanType.DAIBAN_QUALITY, 2);
                    if (loadState == LoadState.DOWN) {
                        showDialog("下载提示", "您本地还没有下载数据，是否下载？", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                showDownloadLoading();
                                QualityDataMgr.getInstance().downLoadQuality(DaiBanType.DAIBAN_QUALITY, false, downloadListener);
                            }
                        });
                    } else {
                        QualityJumpUtils.jumpToQualityListActivity(getContext());
                    }
                } else if (moduleCode == 1220107) {
                    BillJumpUtils.jumpToBuildingListActivity(getContext());
                } else if (moduleCode == 1220106) {
                    VisitorPassJumpUtils.jumpToVisitorListActivity(getContext());
                } else if (moduleCode == 1220109) {
                    EPassJumpUtils.jumpEPassListActivity(getContext());
                } else if (moduleCode == 1220110) {
                    JumpUtils.jumpToSelectUserActivity(getContext(), null, 105);
                } else if (moduleCode == 1220111) {
                    WorkBackJumpUtils.jumpToWorkBackListActivity(getContext());
                } else if (moduleCode == 1220505) {
                    MaterialJumpUtils.jumpToMaterialApplyListActivity(getContext());
                } else if (moduleCode == 1220112) {
                    ApplyTimeJumpUtils.jumpToAuditApplyTimeListActivity(getContext());
                } else if (moduleCode == 1220205) {
                    DecorateJumpUtils.jumpToDecorateListActivity(getContext());
                } else if (moduleCode == 1220601) {
                    DecorateJumpUtils.jumpToDecorateAuditActivity(getContext());
                } else if (moduleCode == 1220113) {
                    OrderJumpUtils.jumpToAddRoomComplaintActivity(getContext());
                } else if (moduleCode == 1220114) {
                    OrderJumpUtils.jumpToAddRoomConsultActivity(getContext());
                } else if (moduleCode == 1220206) {
                    LoadState loadState = MeterDataMgr.getInstance().getLoadState(DaiBanType.DAIBAN_METER, 2);
                    if (loadState == LoadState.DOWN) {
                        showDialog("下载提示", "您本地还没有下载数据，是否下载？", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                showDownloadLoading();
                                MeterDataMgr.getInstance().downLoadMeter(DaiBanType.DAIBAN_METER, false, downloadListener);
                            }
                        });
                    } else {
                        MeterReadJumpUtils.jumpToMeterReadListActivity(getContext());
                    }
                } else {
                    // Reached for any code that the chain above does not handle.
                    ToastUtils.showShort("抱歉，暂无授权，请联系管理员~");
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }
}

/*
 * Lists the locally stored device repair records, lets the user open, delete or upload them, and
 * starts a QR scan to begin a repair for a known device. The presenter does the data work and
 * answers through the IDeviceRepairView callbacks, and each answer redraws or reloads the list.
 * Uploading goes through DeviceMgr, and showDownloadLoading must build the progress dialog first,
 * because the upload callbacks, upLoadResult and the handler all write into its views. After a
 * successful upload the cache is cleared, the list is reloaded and an event is posted, while an
 * ADD_DEVICE_REPAIR event from elsewhere also reloads the list.
 */
package com.peldedor.worksheet.app.devicerepair;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.dialog.DialogUIUtils;
import com.cg.baseproject.refreshview.MaterialRefreshLayout;
import com.cg.baseproject.refreshview.MaterialRefreshListener;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.FlikerProgressBar;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.JumpUtils;
import com.peldedor.worksheet.base.BaseActivity;
import com.peldedor.worksheet.common.controler.DeviceMgr;
import com.peldedor.worksheet.common.controler.ScanMgr;
import com.peldedor.worksheet.common.model.EventBusTag;
import com.peldedor.worksheet.common.model.EventMessage;
import com.peldedor.worksheet.common.model.constant.DaiBanType;
import com.peldedor.worksheet.common.tab.DeviceRepairTabInfo;
import com.peldedor.worksheet.common.tab.DeviceTabInfo;
import com.peldedor.worksheet.common.uploadmgr.DataLoadMgr;
import com.peldedor.worksheet.utils.EventUtils;
import com.peldedor.worksheet.utils.JsonHelper;
import com.peldedor.worksheet.utils.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeviceRepairActivity extends BaseActivity<DeviceRepairPresenter> implements IDeviceRepairView {
    /**
     * onActivityResult only handles results that come back with this request code and RESULT_OK.
     */
    private static final int REQUEST_CODE_SCAN = 600;

    @BindView(R.id.refresh)
    MaterialRefreshLayout refreshLayout;
    @BindView(R.id.rv_content)
    RecyclerView recyclerView;
    @BindView(R.id.view_empty)
    View emptyView;
    @BindView(R.id.tvEmtyHit)
    TextView emptyTV;

    @Override
    protected boolean getData(Intent intent) {
        return true;
    }

    @Override
    protected DeviceRepairPresenter createPresenter() {
        return new DeviceRepairPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_device_repair;
    }

    @Override
    protected void initView() {
        setTitleString("设备报修列表");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // The pull indicator is closed at once, before the reload starts, so it never
                // waits on the query.
                refreshLayout.finishRefresh();
                getPresenter().loadData(DeviceRepairActivity.this);
            }
        });
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Override
    protected void execute() {
        // Runs the first load, and clearRepairCacheResult calls it again to reload the list after
        // an upload.
        getPresenter().loadData(this);
    }

    @OnClick({R.id.tv_scan})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_scan:
                // The scan result comes back through onActivityResult.
                ScanMgr.getInstance().startScan(this);
                break;
        }
    }

    /**
     * Always shows the same fixed hint; the msgs passed in are not read. The rows it replaces are
     * taken off the list, since the hint shows below the list and not over it.
     */
    @Override
    public void showEmpty(String... msgs) {
        recyclerView.setAdapter(null);
        emptyTV.setText("暂无需要上传的设备报修数据");
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, cancelled scans and a null intent fall through without any message.
        if (requestCode == REQUEST_CODE_SCAN && resultCode == RESULT_OK) {
            if (data != null) {
                String content = data.getStringExtra("codedContent");
                if (StringUtils.isEmpty(content)) {
                    ToastUtils.showShort("请扫描正确的二维码");
                    return;
                }
                // The scanned text must be JSON for DeviceScanInfo; a parse error, or a null
                // result whose field access then throws, is caught and shown as the bad-code
                // toast.
                try {
                    DeviceScanInfo deviceInfo = JsonHelper.fromJson(content, DeviceScanInfo.class);
                    // The long id becomes its decimal text, so 42 becomes "42", which is bound to
                    // the deviceId query in the presenter.
                    getPresenter().LoacalHasId(this, "" + deviceInfo.equipmentId);
                } catch (Exception e) {
                    ToastUtils.showShort("请扫描正确的二维码");
                }
            }
        }
    }

    @Override
    public void loadResult(final List<DeviceRepairTabInfo> infos) {
        // A null or empty list takes the else branch.
        if (ListUtils.isNotEmpty(infos)) {
            emptyView.setVisibility(View.GONE);
            // A new adapter is built on each load, and the listeners below capture this infos
            // list, so a position always indexes the same rows the adapter shows.
            DeviceRepairAdapter adapter = new DeviceRepairAdapter(this, infos);
            adapter.setOnItemClickListner(new BaseRVAdapter.OnItemClickListner() {
                @Override
                public void onItemClickListner(View view, int position) {
                    JumpUtils.jumpToAddDeviceRepairActivity(DeviceRepairActivity.this, null, infos.get(position), false);
                }
            });

            adapter.setOnItemLongClickListner(new BaseRVAdapter.OnItemLongClickListner() {
                @Override
                public void onItemLongClickListner(View view, final int position) {
                    // The record is deleted only after the user confirms; the loading view stays
                    // up until deleteResult dismisses it.
                    showDialog("删除提示", "是否确定删除该条记录？", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            showLoading();
                            getPresenter().deleteInfo(infos.get(position));
                        }
                    });
                }
            });
            recyclerView.setAdapter(adapter);

            // The upload menu is offered only when there are rows, and the empty branch hides it.
            setMenuString("上传");
        } else {
            setMenuVisible(false);
            showEmpty("暂无需要上传的设备报修数据");
        }
    }

    @Override
    public void onMenuClick() {
        // The dialog must exist before the upload starts, since every callback below writes into
        // the views this call sets.
        showDownloadLoading();
        DeviceMgr.getInstance().upLoadData(DaiBanType.DAIBAN_DEVICE_REPAIR, new DataLoadMgr.OnUpLoadResultListenner() {
            @Override
            public void onSuccess(DaiBanType daiBanType) {
                EventUtils.setEvent(DeviceRepairActivity.this, "设备报修上传");
                upLoadResult(true, "");
            }

            @Override
            public void onFail(DaiBanType daiBanType, int errorCode, String msg) {
                EventUtils.setError(DeviceRepairActivity.this,"设备报修上传",msg);
                upLoadResult(false, msg);
            }

            @Override
            public void onProgress(int progress) {
                // Progress goes through the handler as message 1001 with the percent in arg1; the
                // handler was created on the main thread along with the activity, so the bar is
                // updated there whatever thread reports progress.
                Message message = handler.obtainMessage();
                message.what = 1001;
                message.arg1 = progress;
                handler.sendMessage(message);
            }
        });
    }

    @Override
    public void LoacalHasIdResult(List<DeviceTabInfo> list) {
        if (ListUtils.isNotEmpty(list)) {
            // Only the first match is used, and its deviceId is passed as text with no repair
            // record, so the form opens for a new repair.
            JumpUtils.jumpToAddDeviceRepairActivity(this, list.get(0).deviceId + "", null, false);
        } else {
            ToastUtils.showShort("未发现扫描的设备，请查看设备档案是否已下载/更新");
        }
    }

    @Override
    public void deleteResult() {
        dismissLoading();
        ToastUtils.showShort("删除成功~");
        // Reloading removes the deleted row from the list.
        getPresenter().loadData(DeviceRepairActivity.this);
    }

    public void upLoadResult(boolean success, String msg) {
        if (success) {
            // The local repair cache is cleared, and its answer, clearRepairCacheResult, reloads
            // the list.
            getPresenter().clearRepairCache();
            tishiTV.setText("上传完成");
            loadView.setVisibility(View.GONE);
            rightIV.setVisibility(View.VISIBLE);
            progressView.setProgress(100);
            // The finished state stays on screen for 1000 ms, then message 1002 closes the dialog.
            handler.sendEmptyMessageDelayed(1002, 1000);
        } else {
            // On failure the dialog closes at once, and a null msg shows as an empty toast.
            loadDialog.dismiss();
            ToastUtils.showShort(StringUtils.nullToEmpty(msg));
        }
    }

    @Override
    public void clearRepairCacheResult(Boolean onNext) {
        execute();
        // Tells other subscribers the upload succeeded; the payload is always true and onNext is
        // not read.
        EventBus.getDefault().post(new EventMessage<>(EventBusTag.UPLOAD_DEVICE_REPAIR_SUCCESS, Boolean.valueOf(true)));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage eventMessage) {
        // Only ADD_DEVICE_REPAIR is acted on, and other event codes are ignored.
        switch (eventMessage.code) {
            case EventBusTag.ADD_DEVICE_REPAIR:
                getPresenter().loadData(this);
                break;
        }
    }

    /**
     * These dialog views are null until showDownloadLoading runs, and each upload replaces them
     * with a fresh dialog.
     */
    private Dialog loadDialog;
    private ImageView rightIV;
    private ProgressBar loadView;
    private FlikerProgressBar progressView;
    private TextView tishiTV;

    private void showDownloadLoading() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.layout_dialog_load, null);
        loadView = (ProgressBar) dialogView.findViewById(R.id.progressView);
        rightIV = (ImageView) dialogView.findViewById(R.id.iv_right);
        progressView = (FlikerProgressBar) dialogView.findViewById(R.id.progress);
        tishiTV = (TextView) dialogView.findViewById(R.id.tv_tishi);
        loadDialog = DialogUIUtils.showCustomAlert(this, dialogView, Gravity.CENTER, false, false).show();
    }

    private Handler handler = new Handler() {
        //处理消息队列的方法
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
            if (what == 1001) { // 1001代表上传进度更新
                int progress = msg.arg1;
                progressView.setProgress(progress);
            } else if (what == 1002) { // 1002代表上传完成
                loadDialog.dismiss();
            }
        }
    };

}

/*
 * Lists recorded water and electric meter readings in two tabs, each with its own RefreshListView
 * and adapter. The screen is also the entry point for sync, manual entry and scanning. The
 * selected tab sets meterType, which refreshList passes to the presenter; pages come back through
 * loadWaterMeterListResult and loadElectricMeterListResult. execute first asks for the sync status
 * and then loads the first page, and it runs again when a Save_Data_Refresh event arrives. Sync
 * status drives the tvFlag banner and the two flags read by the sync click; progress and outcome
 * update a dialog built in showDownloadLoading.
 */
package com.peldedor.worksheet.app.meterreading.list;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.dialog.DialogUIUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.FlikerProgressBar;
import com.cg.baseproject.view.refreshview.RefreshListView;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.meterreading.MeterReadJumpUtils;
import com.peldedor.worksheet.app.meterreading.MeterTypeEnum;
import com.peldedor.worksheet.app.meterreading.tabble.ElectricMeterInfoTab;
import com.peldedor.worksheet.app.meterreading.tabble.ElectricMeterRecordTab;
import com.peldedor.worksheet.app.meterreading.tabble.WaterMeterInfoTab;
import com.peldedor.worksheet.app.meterreading.tabble.WaterMeterRecordTab;
import com.peldedor.worksheet.base.BaseActivity;
import com.peldedor.worksheet.common.controler.ScanMgr;
import com.peldedor.worksheet.common.model.EventBusTag;
import com.peldedor.worksheet.common.model.EventMessage;
import com.peldedor.worksheet.utils.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeterReadListActivity extends BaseActivity<MeterReadListPresenter> implements IMeterReadListView {


    @BindView(R.id.rlHeadView)
    RelativeLayout rlHeadView;
    @BindView(R.id.tvFlag)
    TextView tvFlag;
    @BindView(R.id.tablayout_material)
    TabLayout tabLayout;
    @BindView(R.id.rlvWater)
    RefreshListView rlvWater;
    @BindView(R.id.rlvElectric)
    RefreshListView rlvElectric;
    //是否有本地数据需要上传
    private boolean isNeedUpdata;
    //是否需要更新本地数据
    private boolean isNeedDownload;

    /**
     * Holds the MeterTypeEnum code of the selected tab and is sent with every list request.
     */
    private int meterType;

    /**
     * These dialog views are created together in showDownloadLoading. uploadProgress and the
     * success branch of uploadMsg use them with no null checks, so they assume a sync dialog was
     * shown first.
     */
    private Dialog loadDialog;
    private ProgressBar loadView;
    private FlikerProgressBar progressView;
    private TextView tishiTV;
    private ImageView rightIV;

    @Override
    protected MeterReadListPresenter createPresenter() {
        return new MeterReadListPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_meter_read;
    }

    @Override
    protected boolean getData(Intent intent) {
        // No extras are needed, so the screen always proceeds.
        return true;
    }

    @Override
    public boolean isUseEventBus() {
        // Opts this screen into EventBus delivery, which onReceiveEvent relies on.
        return true;
    }

    @Override
    protected void initView() {

        // Tab order matters: onTabSelected maps position 0 to water and any other position to
        // electric.
        tabLayout.addTab(tabLayout.newTab().setText("水表"));
        tabLayout.addTab(tabLayout.newTab().setText("电表"));
        // Water is the default, matching the first tab, so the first load in execute requests
        // water records.
        meterType = MeterTypeEnum.Water.getCode();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    meterType = MeterTypeEnum.Water.getCode();
                } else {
                    meterType = MeterTypeEnum.Electric.getCode();
                }
                // Only the list for the selected type stays visible; the other is set to GONE.
                rlvWater.setVisibility(meterType == MeterTypeEnum.Water.getCode() ? View.VISIBLE : View.GONE);
                rlvElectric.setVisibility(meterType == MeterTypeEnum.Electric.getCode() ? View.VISIBLE : View.GONE);
                // Switching tabs reloads the newly selected type from its first page.
                refreshList(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Both adapters start with no list; rows arrive later through setList.
        WaterMeterReadListAdapter waterAdapter = new WaterMeterReadListAdapter(this, null);
        // Refresh and load-more both use meterType, which always matches this list because the
        // other list is hidden.
        rlvWater.setOnRefreshListenner(waterAdapter, new RefreshListView.OnRefreshListViewListenner<WaterMeterRecordTab>() {
            @Override
            public void onRefresh() {
                refreshList(true);
            }

            @Override
            public void onLoadMore() {
                refreshList(false);
            }

            @Override
            public void onItemClick(int position, WaterMeterRecordTab data) {
                // The detail screen receives the water record and null for electric, and it
                // chooses what to show by which one is non-null.
                MeterReadJumpUtils.jumpToMeterReadDetailActivity(MeterReadListActivity.this, data, null);
            }

        });
        ElectricMeterReadListAdapter electricAdapter = new ElectricMeterReadListAdapter(this, null);
        rlvElectric.setOnRefreshListenner(electricAdapter, new RefreshListView.OnRefreshListViewListenner<ElectricMeterRecordTab>() {
            @Override
            public void onRefresh() {
                refreshList(true);
            }

            @Override
            public void onLoadMore() {
                refreshList(false);
            }

            @Override
            public void onItemClick(int position, ElectricMeterRecordTab data) {
                // Same as the water list, but the record goes in the electric slot.
                MeterReadJumpUtils.jumpToMeterReadDetailActivity(MeterReadListActivity.this, null, data);
            }

        });
    }

    @Override
    protected void execute() {
        // Both requests are issued back to back; the status check and the list load report back
        // through separate callbacks.
        getPresenter().requestCheckUpdata();
        refreshList(true);
    }

    public void refreshList(boolean isRefresh) {
        // true reloads from the first page, false asks for the next page; meterType selects which
        // table is queried.
        getPresenter().loadQuestionList(this, isRefresh, meterType);
    }

    /**
     * The banner and the sync button share one handler, so tapping either starts the same sync.
     */
    @OnClick({R.id.llSync, R.id.tvBack, R.id.tvHand, R.id.tvScan, R.id.tvFlag})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvFlag:
            case R.id.llSync:
                // Upload wins over download, and each flag is cleared as soon as its action
                // starts. With both flags set, the first tap uploads, the second downloads, and
                // the third only shows the up-to-date toast.
                if (isNeedUpdata) {
                    showDownloadLoading();
                    getPresenter().update();
                    isNeedUpdata = false;
                } else if (isNeedDownload) {
                    showDownloadLoading();
                    getPresenter().download(true);
                    isNeedDownload = false;
                } else {
                    ToastUtils.showShort("本地数据已是最新");
                }
                break;
            case R.id.tvBack:
                finish();
                break;
            case R.id.tvHand:
                MeterReadJumpUtils.jumpToMeterListActivity(this, meterType);
                break;
            case R.id.tvScan:
                // The scan result comes back through onActivityResult.
                ScanMgr.getInstance().startScan(this);
                break;
        }
    }

    /**
     * 检查更新
     */
    @Override
    public void isNeedUpdata(int status) {
        // Status 1 sets only the upload flag and 2 sets only the download flag, so a flag set by
        // an earlier call stays set. Only another value clears both flags and hides the banner.
        if (status == 1) {
            isNeedUpdata = true;
            tvFlag.setVisibility(View.VISIBLE);
            tvFlag.setText("您有新的本地数据更新，点击上传");
            tvFlag.setBackgroundColor(getResources().getColor(R.color.green));
        } else if (status == 2) {
            isNeedDownload = true;
            tvFlag.setVisibility(View.VISIBLE);
            tvFlag.setText("有新的数据需要更新，点击更新");
            tvFlag.setBackgroundColor(getResources().getColor(R.color.red));
        } else {
            isNeedUpdata = false;
            isNeedDownload = false;
            tvFlag.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadWaterMeterListResult(boolean isRefresh, List<WaterMeterRecordTab> list) {
        // isRefresh is passed through so the list can replace its rows or append to them.
        rlvWater.setList(isRefresh, list);
    }

    @Override
    public void loadElectricMeterListResult(boolean isRefresh, List<ElectricMeterRecordTab> list) {
        rlvElectric.setList(isRefresh, list);
    }

    /**
     * 进度
     */
    @Override
    public void uploadProgress(int progress) {
        // This assumes showDownloadLoading already ran, because progressView is created there.
        progressView.setProgress(progress);
    }

    @Override
    public void uploadMsg(boolean isSuccess, String msg) {
        // Success swaps the spinner for the check icon, fills the bar, closes the dialog and hides
        // the banner. Failure dismisses the dialog only if it is showing, then toasts the message,
        // with null shown as an empty string.
        if (isSuccess) {
            loadView.setVisibility(View.GONE);
            rightIV.setVisibility(View.VISIBLE);
            tishiTV.setText("完成！");
            progressView.setProgress(100.0F);
            loadDialog.dismiss();
            tvFlag.setVisibility(View.GONE);
        } else {
            if (loadDialog != null && loadDialog.isShowing()) {
                loadDialog.dismiss();
            }
            ToastUtils.showShort(StringUtils.nullToEmpty(msg));
        }
    }

    @Override
    public void getWaterMeterResult(WaterMeterInfoTab waterMeter) {
        // A null lookup result is dropped silently, with no toast.
        if (waterMeter != null) {
            MeterReadJumpUtils.jumpToManualRecordActivity(this, waterMeter);
        }
    }

    @Override
    public void getElectricMeterResult(ElectricMeterInfoTab electricMeter) {
        if (electricMeter != null) {
            // Type "1" is refused with a toast, and type "2" opens manual recording. Any other
            // value does nothing.
            if (StringUtils.equalsStr(electricMeter.electricMeterType, "1")) {
                ToastUtils.showShort("局表不可抄表");
            } else if (StringUtils.equalsStr(electricMeter.electricMeterType, "2")) {
                MeterReadJumpUtils.jumpToManualRecordActivity(this, electricMeter);
            }
        }
    }

    /**
     * 同步数据时弹出进度提示
     */
    private void showDownloadLoading() {
        // Each call inflates a fresh layout and replaces the field references, so progress updates
        // always reach the most recent dialog.
        View root = LayoutInflater.from(this).inflate(R.layout.layout_dialog_load, null);

        loadView = (ProgressBar) root.findViewById(R.id.progressView);
        rightIV = (ImageView) root.findViewById(R.id.iv_right);
        progressView = (FlikerProgressBar) root.findViewById(R.id.progress);
        tishiTV = (TextView) root.findViewById(R.id.tv_tishi);

        loadDialog = DialogUIUtils.showCustomAlert(this, root, Gravity.CENTER, false, false).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage message) {
        // Codes other than Save_Data_Refresh are ignored.
        switch (message.code) {
            // 抄表数据有更新，重新加载
            case EventBusTag.Meter.Save_Data_Refresh:
                // Reruns both the sync-status check and the first-page reload of the current tab.
                execute();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request code with RESULT_OK is handled; anything else is left to the
        // superclass call above.
        if (requestCode == 600 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // Empty scan content is rejected before any parsing.
                if (StringUtils.isEmpty(data.getStringExtra("codedContent"))) {
                    ToastUtils.showShort("请扫描正确的二维码");
                    return;
                }
                // The same scan data is parsed twice with different type arguments.
                String waterMeterNo = ScanMgr.getInstance().parseScanInfo(this, 532, data);
                String electricMeterNo = ScanMgr.getInstance().parseScanInfo(this, 531, data);
                // The water number is checked first, so if both parses give a number only the
                // water lookup runs. The result returns through getWaterMeterResult or
                // getElectricMeterResult.
                if (StringUtils.isNotEmpty(waterMeterNo)) {
                    getPresenter().getMeterData(waterMeterNo, MeterTypeEnum.Water.getCode());
                } else if (StringUtils.isNotEmpty(electricMeterNo)) {
                    getPresenter().getMeterData(electricMeterNo, MeterTypeEnum.Electric.getCode());
                }
            }
        }
    }

}

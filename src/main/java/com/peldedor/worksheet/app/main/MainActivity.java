/*
 * Hosts the four-tab main screen: execute builds the tab fragments into a pager, and chooseTab
 * keeps the bottom bar icons, label colours, title and pager page in step. On start, initView
 * refreshes the server token and registers the device push token, then asks for runtime
 * permissions; the first accept callback triggers a single version check that may prompt a forced
 * or optional APK download. The download outcome and repair events arrive over EventBus, and
 * scanner results arrive through onActivityResult, where they are matched to a locally stored
 * device. The back key needs two presses within two seconds to close the screen.
 */
package com.peldedor.worksheet.app.main;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.dialog.DialogUIUtils;
import com.cg.baseproject.dialog.listener.DialogUIListener;
import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.model.AppConfig;
import com.cg.baseproject.request.retrofit.subscriber.CustomSubscriber;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.qmuiteam.qmui.util.QMUIPackageHelper;
import com.tbruyelle.rxpermissions2.Permission;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.JumpUtils;
import com.peldedor.worksheet.app.devicerepair.DeviceScanInfo;
import com.peldedor.worksheet.app.main.appservice.AppServiceFragment;
import com.peldedor.worksheet.app.main.daiban.DaiBanFragment;
import com.peldedor.worksheet.app.main.entity.Version;
import com.peldedor.worksheet.app.main.fragment.MyFragment;
import com.peldedor.worksheet.app.main.tongji.TongJiFragment;
import com.peldedor.worksheet.base.BaseActivity;
import com.peldedor.worksheet.base.BaseFragment;
import com.peldedor.worksheet.common.MyApplication;
import com.peldedor.worksheet.common.base.BaseHttpParam;
import com.peldedor.worksheet.common.base.BaseLinearLayout;
import com.peldedor.worksheet.common.controler.DeviceMgr;
import com.peldedor.worksheet.common.controler.PermissionsMgr;
import com.peldedor.worksheet.common.controler.ScanMgr;
import com.peldedor.worksheet.common.controler.UserPermisionMgr;
import com.peldedor.worksheet.common.controler.VersionMgr;
import com.peldedor.worksheet.common.model.EventBusTag;
import com.peldedor.worksheet.common.model.EventMessage;
import com.peldedor.worksheet.common.tab.DeviceTabInfo;
import com.peldedor.worksheet.httpparam.GetVersionParam;
import com.peldedor.worksheet.network.RequestBusiness;
import com.peldedor.worksheet.updata.UpdateManager;
import com.peldedor.worksheet.utils.JsonHelper;
import com.peldedor.worksheet.utils.ToastUtils;
import com.peldedor.worksheet.wigget.viewpager.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity<MainPresenter> implements IMainView {
    /**
     * Bottom bar icons and labels, one pair per tab; chooseTab repaints all eight together.
     */
    @BindView(R.id.iv_daiban)
    ImageView daibanIV;
    @BindView(R.id.iv_service)
    ImageView serviceIV;
    @BindView(R.id.iv_tongji)
    ImageView tongjiIV;
    @BindView(R.id.iv_mine)
    ImageView mineIV;

    @BindView(R.id.tv_daiban)
    TextView daibanTV;
    @BindView(R.id.tv_service)
    TextView serviceTV;
    @BindView(R.id.tv_tongji)
    TextView tongjiTV;
    @BindView(R.id.tv_mine)
    TextView mineTV;

    /**
     * Pager holding the four tab fragments; chooseTab switches it by index.
     */
    @BindView(R.id.viewpager)
    NoScrollViewPager viewPager;

    /**
     * References to three of the tab fragments; the order they are added in execute, not these
     * fields, fixes each one's pager index.
     */
    private DaiBanFragment daibanFragmen;
    private MyFragment myFragment;
    private AppServiceFragment appServiceFragment;

    /**
     * Time in milliseconds of the last back press that showed the exit prompt; zero until the
     * first press.
     */
    private long exitTime;

    /**
     * Indexed in pager order, so index i is the icon for page i; mIconSelectIds must keep the same
     * order for chooseTab to pair them correctly.
     */
    private int[] mIconUnselectIds = {
            R.mipmap.app_daiban, R.mipmap.app_service, R.mipmap.app_tongji, R.mipmap.app_my};
    private int[] mIconSelectIds = {
            R.mipmap.app_daiban_hit, R.mipmap.app_service_hit, R.mipmap.app_tongji_hit, R.mipmap.app_my_hit};

    @Override
    protected boolean getData(Intent intent) {
        return true;
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        hideBack();
        // Token refresh and push registration are started before the permission request is issued.
        initAPP();

        PermissionsMgr.getInstance().requestPermissions(this, new PermissionsMgr.OnPermissionsListener() {
            @Override
            public void accept(Permission permission) {
                // isFirst lets only the first accept callback start a version check, because
                // checkVersion clears it at once.
                if (isFirst) {
                    checkVersion();
                }
            }

            @Override
            public void refuse() {
                // Refusal only shows a toast warning that some features may not work; nothing is
                // retried.
                ToastUtils.showShort("拒绝可能导致部分功能不可用");
            }
        }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.REQUEST_INSTALL_PACKAGES, Manifest.permission.ACCESS_NOTIFICATION_POLICY, Manifest.permission.READ_CALENDAR);

        // A limit of 4 with four pages keeps every tab fragment alive while switching, so none is
        // rebuilt when it scrolls out of view.
        viewPager.setOffscreenPageLimit(4);
    }


    @Override
    protected void execute() {
        // The order of the add calls defines the pager indices 0 to 3 used by chooseTab and the
        // icon arrays.
        List<BaseFragment> list = new ArrayList<>();
        daibanFragmen = new DaiBanFragment();
        list.add(daibanFragmen);

        appServiceFragment = new AppServiceFragment();
        // Widget clicks from the service fragment come back through this listener; any id other
        // than the scan widget's is ignored.
        appServiceFragment.setOnViewClickListener(new BaseLinearLayout.OnClickListener() {
            @Override
            public void onClick(long widgetId) {
                // the scan widget opens the QR code scanner
                if (widgetId == 1220201L) {
                    ScanMgr.getInstance().startScan(MainActivity.this);
                }
            }
        });
        list.add(appServiceFragment);

        list.add(new TongJiFragment());

        myFragment = new MyFragment();
        list.add(myFragment);

        // The adapter takes the list as is, so its order must match the page indices in chooseTab.
        viewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), list));

        // Selecting the first tab after the adapter is set shows page 0 and sets its title and
        // highlighted icon.
        chooseTab(R.id.ll_daiban);
    }

    /**
     * Called once from initView; the push token passed on is the umToken field of the
     * MyApplication instance.
     */
    private void initAPP() {
        //获取访问服务端的token
        RequestBusiness.getInstance().refreshToken(AppConfig.Network_Url);

        UserPermisionMgr.getInstance().refreshSaveKey();

        getPresenter().pushUMToken(this, ((MyApplication) getApplication()).umToken);
    }

    /**
     * Starts true and is set false by checkVersion before its request goes out, so later accept
     * callbacks never repeat the check.
     */
    private boolean isFirst = true;

    /**
     * Sends the installed version name to the server; a non-null reply whose versionName differs
     * from the installed one, in either direction, triggers an update prompt. Example: installed
     * 1.2.0 against server 1.2.0 gives no dialog, while server 1.3.0 or 1.1.0 both show one.
     */
    private void checkVersion() {
        isFirst = false;
        RequestBusiness.getInstance().toSubscribe(
                RequestBusiness.getInstance().getAPI().getVersion(new BaseHttpParam<>(new GetVersionParam(QMUIPackageHelper.getAppVersion(this)))),
                new CustomSubscriber(new SubscriberOnNextListener<Version>() {
                    @Override
                    public void onNext(Version version) {
                        // No reply, or a debug build, skips the update prompt entirely.
                        if(null == version || AppConfig.isDebug){
                            return;
                        }

                        if (!version.getVersionName().equals(QMUIPackageHelper.getAppVersion(MainActivity.this))) {
                            // useFlag 0 gives a forced dialog offering download or exit; any other
                            // value gives an optional dialog whose only action is download.
                            if(version.useFlag == 0){//如果是强制更新
                                //强制更新
                                DialogUIUtils.showMdAlert(MainActivity.this, "更新提示"
                                    , StringUtils.nullToEmpty(version.getVersionContent())
                                    , false, false, new DialogUIListener() {
                                @Override
                                public void onPositive() {
                                    if (version == null) {
                                        ToastUtils.showShort("很抱歉对你产生困扰，请关闭打开重试，不行后联系我们~");
                                        return;
                                    }
                                    ToastUtils.showShort("开始下载~");
                                    VersionMgr.downloadAPK(MainActivity.this, version);
                                }

                                // Declining a forced update ends the whole process, not just this
                                // activity.
                                @Override
                                public void onNegative() {
                                    //强制更新
                                    System.exit(0);//退出程序
                                }
                            });
                            }else{
                                // The optional dialog starts the same download as the forced one;
                                // dismissing it leaves the app running on the current version.
                                showDialog("更新提示"
                                        , StringUtils.nullToEmpty(version.getVersionContent())
                                        , new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                if (version == null) {
                                                    ToastUtils.showShort("很抱歉对你产生困扰，请关闭打开重试，不行后联系我们~");
                                                    return;
                                                }
                                                ToastUtils.showShort("开始下载~");
                                                VersionMgr.downloadAPK(MainActivity.this, version);
                                            }
                                        });
                            }
                        }

                    }
                }));
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    /**
     * Runs on the main thread, so it can show messages and start activities directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {
        // For both handled codes event.data is cast to boolean, so the sender must post a Boolean;
        // any other code is ignored.
        if (event.code == EventBusTag.UPLOAD_APK_SUCCESS) {
            // The loading flag is cleared for both success and failure before branching on the
            // result.
            UpdateManager.isLoading = false;
            if ((boolean) event.data) {
                VersionMgr.installApk(this);
            } else {
                showMsg("下载失败，请检查网络");
            }
        } else if (event.code == EventBusTag.ADD_DEVICE_REPAIR) {
            boolean data = (boolean) event.data;
            if (data) {
                // Only a true payload opens the repair list; false does nothing.
                JumpUtils.jumpToDeviceRepairListActivity(this);
            }
        }
    }

    /**
     * The guard repeats the four bound ids, so only those views reach chooseTab.
     */
    @OnClick({R.id.ll_daiban, R.id.ll_mine, R.id.ll_tongji, R.id.ll_service})
    public void onViewOnClick(View view) {
        if (view.getId() == R.id.ll_daiban
                || view.getId() == R.id.ll_service
                || view.getId() == R.id.ll_tongji
                || view.getId() == R.id.ll_mine) {
            chooseTab(view.getId());
        }
    }

    /**
     * Resets all four tabs to grey text and unselected icons, then highlights only the chosen one,
     * sets the title and moves the pager. An id outside the four cases leaves every tab grey with
     * the page and title unchanged.
     */
    private void chooseTab(int viewId) {
        daibanIV.setBackgroundResource(mIconUnselectIds[0]);
        serviceIV.setBackgroundResource(mIconUnselectIds[1]);
        tongjiIV.setBackgroundResource(mIconUnselectIds[2]);
        mineIV.setBackgroundResource(mIconUnselectIds[3]);
        daibanTV.setTextColor(getResources().getColor(R.color.textgray));
        serviceTV.setTextColor(getResources().getColor(R.color.textgray));
        tongjiTV.setTextColor(getResources().getColor(R.color.textgray));
        mineTV.setTextColor(getResources().getColor(R.color.textgray));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        switch (viewId) {
            case R.id.ll_daiban:
                setTitleString("工作待办");
                daibanIV.setBackgroundResource(mIconSelectIds[0]);
                daibanTV.setTextColor(getResources().getColor(R.color.blue));
                // Page indices in these cases must match the fragment order in execute.
                viewPager.setCurrentItem(0);
                break;
            case R.id.ll_service:
                setTitleString("云物管");
                serviceIV.setBackgroundResource(mIconSelectIds[1]);
                serviceTV.setTextColor(getResources().getColor(R.color.blue));
                viewPager.setCurrentItem(1);
                break;
            case R.id.ll_tongji:
                setTitleString("统计分析");
                tongjiIV.setBackgroundResource(mIconSelectIds[2]);
                tongjiTV.setTextColor(getResources().getColor(R.color.blue));
                viewPager.setCurrentItem(2);
                break;
            case R.id.ll_mine:
                setTitleString("我的");
                mineIV.setBackgroundResource(mIconSelectIds[3]);
                mineTV.setTextColor(getResources().getColor(R.color.blue));
                viewPager.setCurrentItem(3);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 600 is handled; an OK result with data carries the scanned text in the
        // codedContent extra.
        if (requestCode == 600) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                final String scanResult = data.getStringExtra("codedContent");
                // Empty or missing text is rejected before any parsing is tried.
                if (StringUtils.isEmpty(scanResult)) {
                    ToastUtils.showShort("请扫描正确的二维码");
                } else {
                    DeviceScanInfo deviceScanInfo = null;

                    // A JSON parse failure, or any exception while building the lookup, lands in
                    // the catch and shows the same invalid-code toast.
                    try {
                        deviceScanInfo = JsonHelper.fromJson(scanResult, DeviceScanInfo.class);

                        // Looks up stored DeviceTabInfo rows whose deviceId equals the scanned
                        // equipmentId; the ProgressSubscriber receives this activity along with
                        // the listener.
                        DeviceMgr.getInstance().getList(DeviceTabInfo.class, new ProgressSubscriber<>(new SubscriberOnNextListener<List<DeviceTabInfo>>() {

                            @Override
                            public void onNext(List<DeviceTabInfo> deviceTabInfos) {
                                // Only the first match is used and its deviceId is passed as a
                                // string; an empty list shows a toast asking to check the
                                // downloaded device records.
                                if(ListUtils.isNotEmpty(deviceTabInfos)){
                                    JumpUtils.jumpToAddDeviceRepairActivity(MainActivity.this, deviceTabInfos.get(0).deviceId + "", null, true);
                                } else {
                                    ToastUtils.showShort("未发现扫描的设备，请查看设备档案是否已下载/更新");
                                }
                            }
                        }, this), "deviceId = ?", deviceScanInfo.equipmentId + "");
                    } catch (Exception e) {
                        ToastUtils.showShort("请扫描正确的二维码");
                    }
                }
            }
        }
    }

    /**
     * 检测按键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: with exitTime 0, a press at 10000 ms shows the prompt and stores 10000; a
            // press at 11500 (1500 later) finishes, one at 12500 (2500 later) prompts again.
            // Exactly 2000 ms later also finishes, since the test is strictly greater.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtils.showShort("再按一次退出程序");
                exitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            // Every back key-down is consumed here, so the default back handling never runs for
            // it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void startInstallPermissionSettingActivity() {
        // Opens the system screen for allowing installs from unknown sources for this package,
        // with request code 1005.
        String packageName = getPackageName();
        //注意这个是8.0新API
        Uri packageURI = Uri.parse("package:" + packageName);
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        startActivityForResult(intent, 1005);
    }
}

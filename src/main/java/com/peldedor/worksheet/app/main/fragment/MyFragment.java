/*
 * Profile screen showing the current project, user name, login name and app version, with rows for
 * settings, projects, about, cache clearing and updates. requestData fills the labels from UserMgr
 * and starts checkVersion, whose asynchronous reply stores the server Version and sets canUpdate.
 * The update row only reads those two fields, so until the reply arrives it shows the up-to-date
 * message. Clearing the cache wipes DeviceWeiHuMgr's cache, then CommonMgr's, and posts
 * CLEAR_CACHE over EventBus from the success callback. A CHANGE_PROJECT event refreshes the
 * project label.
 */
package com.peldedor.worksheet.app.main.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.model.AppConfig;
import com.cg.baseproject.request.retrofit.subscriber.CustomSubscriber;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.Logger;
import com.cg.baseproject.utils.StringUtils;
import com.qmuiteam.qmui.util.QMUIPackageHelper;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.main.activity.AboutActivity;
import com.peldedor.worksheet.app.main.activity.SettingActivity;
import com.peldedor.worksheet.app.main.entity.Version;
import com.peldedor.worksheet.app.myproject.MyProjectActivity;
import com.peldedor.worksheet.base.BaseFragment;
import com.peldedor.worksheet.base.BasePresenter;
import com.peldedor.worksheet.common.MyApplication;
import com.peldedor.worksheet.common.base.BaseHttpParam;
import com.peldedor.worksheet.common.controler.CommonMgr;
import com.peldedor.worksheet.common.controler.DeviceWeiHuMgr;
import com.peldedor.worksheet.common.controler.VersionMgr;
import com.peldedor.worksheet.common.model.EventBusTag;
import com.peldedor.worksheet.common.model.EventMessage;
import com.peldedor.worksheet.httpparam.GetVersionParam;
import com.peldedor.worksheet.network.RequestBusiness;
import com.peldedor.worksheet.updata.UpdateManager;
import com.peldedor.worksheet.utils.JsonHelper;
import com.peldedor.worksheet.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFragment extends BaseFragment {

    private MyApplication application;
    /**
     * Server version info from the last non-null reply; null until then, in which case the update
     * dialog falls back to a generic prompt.
     */
    private Version version;
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.r_head)
    RelativeLayout rHead;
    @BindView(R.id.txt_current_project)
    TextView txtCurrentProject;
    @BindView(R.id.r_project)
    RelativeLayout rProject;
    @BindView(R.id.r_about)
    RelativeLayout rAbout;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_mobile)
    TextView txtMobile;
    @BindView(R.id.tv_version)
    TextView versionTV;
    /**
     * Set true only in checkVersion when version names differ, and never reset to false within
     * this fragment.
     */
    private boolean canUpdate = false;

    /**
     * No presenter: this screen calls its managers and RequestBusiness directly.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my;
    }
    @Override
    protected void initView() {

    }
    @Override
    public boolean isUseEventBus() {
        return true;
    }

    /**
     * Fills the labels from UserMgr's session, then starts the version check; the local version
     * string here shadows the version field.
     */
    @Override
    protected void requestData() {
        application = (MyApplication) getContext().getApplicationContext();
        txtCurrentProject.setText(UserMgr.getInstance().getProjectName());
        txtName.setText(UserMgr.getInstance().getUserName());
        txtMobile.setText(UserMgr.getInstance().getLoginName());

        String version = StringUtils.nullToEmpty(QMUIPackageHelper.getAppVersion(getContext()));

        //区分环境显示版本号
        if (AppConfig.isDebug){
            String url = "-测:"+(UserMgr.getInstance().isBusiness() ? AppConfig.Business_Network_Url :AppConfig.Network_Url);
            version = version + url;
        }

        versionTV.setText(version);
        checkVersion();//检查版本更新
    }


    /**
     * One handler for all five rows; each case either starts an activity through an explicit
     * intent or opens a confirmation dialog.
     */
    @OnClick({R.id.r_head, R.id.r_project,R.id.r_about,R.id.r_clear,R.id.r_update})
    public void onViewClick(View view) {
        switch (view.getId()){
            case R.id.r_head:
                Intent intent=new Intent();
                intent.setClass(getContext(), SettingActivity.class);
                getContext().startActivity(intent);
                break;
            case R.id.r_project://我的项目
                Intent project=new Intent();
                project.setClass(getContext(), MyProjectActivity.class);
                getContext().startActivity(project);
                break;
            case R.id.r_about:
                Intent about=new Intent();
                about.setClass(getContext(), AboutActivity.class);
                getContext().startActivity(about);
                break;
            case R.id.r_clear:
                   // Nothing is cleared unless the user confirms; DeviceWeiHuMgr's cache is
                   // cleared first, then CommonMgr's clear reports back through a
                   // ProgressSubscriber.
                   showDialog("清除缓存","清除缓存，将清除您全部已下载的全部数据（包括房间数据、本地未上传数据、设备巡检数据等项目数据），请确认是否继续清除。", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //清空缓存
                            DeviceWeiHuMgr.getInstance().clearCache(getContext());
                            CommonMgr.getInstance().clearCache(new ProgressSubscriber<>(new SubscriberOnNextListener<Boolean>() {
                                @Override
                                public void onNext(Boolean aBoolean) { //清除成功
                                    // Posted from onNext whatever Boolean value arrives, so
                                    // listeners hear of every reported clear.
                                    EventBus.getDefault().post(new EventMessage<Boolean>(EventBusTag.CLEAR_CACHE,true));
                                    showMsg("缓存清除成功");
                                }
                            },getContext()));
                        }
                    });
                break;
            case R.id.r_update://检查更新
                // canUpdate comes only from checkVersion; while it is false this row just reports
                // the app is current.
                if (canUpdate){
                    // Prevents starting a second download while UpdateManager reports one in
                    // progress.
                    if (UpdateManager.isLoading){
                        showMsg("正在下载，请稍后~");
                    }else {
                        // Shows the server's version notes when version is set, else a generic
                        // prompt; confirming passes version to VersionMgr.downloadAPK.
                        showDialog("更新提示", version!=null ? version.getVersionContent():"发现新版本是否更新？", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ToastUtils.showShort("开始下载~");
                                VersionMgr.downloadAPK(getContext(),version);
                            }
                        });
                    }
                }else {
                    showMsg("已是最新版本");
                }
                break;
        }
    }

    /**
     * Sends the installed version name wrapped in BaseHttpParam, and on reply caches the server
     * Version and decides canUpdate.
     */
    private void checkVersion() {
        RequestBusiness.getInstance()
                .toSubscribe(RequestBusiness.getInstance().getAPI().getVersion(new BaseHttpParam<GetVersionParam>(new GetVersionParam(QMUIPackageHelper.getAppVersion(getContext())))),new CustomSubscriber<>(new SubscriberOnNextListener<Version>() {
                    @Override
                    public void onNext(Version newVersion) {

                        Logger.w("版本信息--"+ JsonHelper.toJson(newVersion));
                        // A null payload shows an apology toast and leaves version and canUpdate
                        // unchanged.
                        if (newVersion == null){
                            ToastUtils.showShort("很抱歉对你产生困扰，请关闭打开重试，不行后联系我们~");
                            return;
                        }
                        version = newVersion;
                        String appVersion = QMUIPackageHelper.getAppVersion(getContext());
                        // Any difference counts, not only a newer one: server "1.0.9" against
                        // installed "1.1.0" still sets canUpdate to true.
                        if (!newVersion.getVersionName().equals(appVersion)){
                            canUpdate = true;
                        }
                    }
                }));

    }

    /**
     * Delivered on the main thread because it writes a TextView; event codes other than
     * CHANGE_PROJECT are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {
        if (event.code == EventBusTag.CHANGE_PROJECT){
            txtCurrentProject.setText(UserMgr.getInstance().getProjectName());
        }
    }


}

/*
 * Screen where a patrol point is marked normal or abnormal and then submitted with a remark,
 * photos and the current location. On start it reads the task and point ids from the intent. It
 * asks the presenter for the task, which decides whether photos are required, and for the point.
 * It also starts a location client that refreshes the address every second. The loaded point is
 * held in pointTabInfo, and the picker edits its pointExecuteCode directly. Submit checks the
 * remark and photos against that state and hands everything to the presenter, whose success result
 * posts an EventBus message and closes the screen.
 */
package com.peldedor.worksheet.app.patrol.patrolresult;

import android.Manifest;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.CountEditView;
import com.cg.baseproject.view.TagTextView;
import com.cg.baseproject.view.pickerview.OptionsPickerView;
import com.cg.baseproject.view.pickerview.builder.OptionsPickerBuilder;
import com.cg.baseproject.view.pickerview.listener.OnOptionsSelectListener;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.order.OrderJumpUtils;
import com.peldedor.worksheet.app.order.common.model.OrderMoudleType;
import com.peldedor.worksheet.app.patrol.common.constant.PatrolCheckDescState;
import com.peldedor.worksheet.app.patrol.common.tab.PatrolPointTabInfo;
import com.peldedor.worksheet.app.patrol.common.tab.PatrolTaskTabInfo;
import com.peldedor.worksheet.base.BaseActivity;
import com.peldedor.worksheet.common.controler.PermissionsMgr;
import com.peldedor.worksheet.common.model.EventBusTag;
import com.peldedor.worksheet.common.model.EventMessage;
import com.peldedor.worksheet.common.model.Picture;
import com.peldedor.worksheet.utils.EventUtils;
import com.peldedor.worksheet.utils.ToastUtils;
import com.peldedor.worksheet.wigget.PicGridView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PatrolResultActivity extends BaseActivity<PatrolResultPresenter> implements IPatrolResultView {
    @BindView(R.id.tv_addr)
    TextView addrTV;
    @BindView(R.id.tv_state)
    TextView stateTV;
    @BindView(R.id.et_remark)
    CountEditView remarkET;
    @BindView(R.id.picView)
    PicGridView picGridView;
    @BindView(R.id.tv_remark_title)
    TagTextView remarkTagTV;

    /**
     * Both ids come from the intent extras, where -1 stands for a missing extra.
     */
    private int taskId;
    private int pointId;
    private OptionsPickerView<String> optionsPickerView;
    /**
     * Stays null until loadPointInfoResult receives a row. While it is null, the picker callback
     * returns early and submit only shows a toast.
     */
    private PatrolPointTabInfo pointTabInfo;
    private LocationClient mLocationClient;
    /**
     * Set as decimal text by each location callback. They stay null until the first fix, and
     * submit passes them on as they are.
     */
    private String lat;
    private String lng;
    /**
     * Starts true, so photos count as required until loadTaskInfoResult copies planPhoto from the
     * task row.
     */
    private boolean isPhoto = true;

    @Override
    protected boolean getData(Intent intent) {
        taskId = intent.getIntExtra("task_id", -1);
        pointId = intent.getIntExtra("point_id", -1);
        // Only the point id is checked here; a missing task id stays -1 and is still used in the
        // queries.
        return -1 != pointId;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_patrol_resullt;
    }

    @Override
    protected PatrolResultPresenter createPresenter() {
        return new PatrolResultPresenter();
    }

    @Override
    protected void initView() {
        setTitleString("");
        setMenuString("立即报修");
        optionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (null == pointTabInfo) {
                    return;
                }
                // Picker indexes follow the list built below, so index 0 is normal and index 1 is
                // abnormal.
                resetAbNormal(options1 == 1);
            }
        }).build();
        List<String> optionsItems = new ArrayList<>();
        optionsItems.add("正常");
        optionsItems.add("异常");
        optionsPickerView.setPicker(optionsItems);


        //申请定位权限
        PermissionsMgr.getInstance().requestPermissions(this, new PermissionsMgr.OnPermissionsListener() {
            @Override
            public void refuse() {
                // When location permission is refused, the address label shows a message instead
                // of an address.
                addrTV.setText("没有定位权限");
            }
        }, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);

        picGridView.setIsUseAblum(false);
    }

    @Override
    public void onMenuClick() {
        EventUtils.setEvent(this, "综合巡逻跳转到工区报修", "巡逻点id=" + pointId);
        // pointTabInfo is passed as it stands, so it may still be null if the point has not loaded
        // yet.
        OrderJumpUtils.jumpToAddPublicOrderActivity(this, OrderMoudleType.ZHXL, null, pointTabInfo);
    }

    /**
     * Updates both the screen and the model. When abnormal, the remark title gets a red asterisk
     * and the point's execute code becomes NOT_NORMAL. Otherwise the asterisk is removed and the
     * code becomes NORMAL. pointTabInfo must be non-null, which is why the picker callback returns
     * early without it.
     */
    private void resetAbNormal(boolean abnormal) {
        if (abnormal) {
            remarkTagTV.setSpecifiedTextsColor("* 补充说明", "*", getResources().getColor(R.color.red));
            pointTabInfo.pointExecuteCode = PatrolCheckDescState.NOT_NORMAL.getId();
            stateTV.setText("异常");
            stateTV.setTextColor(getResources().getColor(R.color.red));
        } else {
            remarkTagTV.setSpecifiedTextsColor("补充说明", "");
            pointTabInfo.pointExecuteCode = PatrolCheckDescState.NORMAL.getId();
            stateTV.setText("正常");
            stateTV.setTextColor(getResources().getColor(R.color.blue));
        }
        // This runs on every state change, so the photo title gets its asterisk whenever isPhoto
        // is true at that moment.
        if (isPhoto)
            picGridView.setTitleStr("* 现场照片");
    }


    @Override
    protected void execute() {
        // The task and point loads start together and may finish in either order. isPhoto and
        // pointTabInfo are set independently by their own callbacks.
        getPresenter().loadTaskInfo(this, taskId);
        getPresenter().loadPointInfo(this, taskId, pointId);

        // The client created here is stopped in onDestroy.
        mLocationClient = new LocationClient(this);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setIsNeedAddress(true);
        option.setOpenAutoNotifyMode();
        option.setIsNeedLocationDescribe(true);//是否需要位置描述信息
        option.setCoorType("bd09ll");//返回百度经纬度坐标系 ：bd09ll
        option.setScanSpan(1000);//设置发起定位请求的间隔时间为1000ms
        mLocationClient.setLocOption(option);
        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                if (null == bdLocation) {
                    addrTV.setText("定位失败");
                } else {
                    lat = "" + bdLocation.getLatitude();
                    lng = "" + bdLocation.getLongitude();
                    // The address text is the street address followed by the location description,
                    // passed through nullToEmpty and nullToBar before and after concatenation.
                    addrTV.setText(StringUtils.nullToBar(StringUtils.nullToEmpty(bdLocation.getAddrStr()) + StringUtils.nullToBar(bdLocation.getLocationDescribe())));
                }
            }
        });
        mLocationClient.start();
    }

    @Override
    protected void onDestroy() {
        // Stopping the client ends the one-second updates, so the listener no longer writes to
        // views after the screen is destroyed.
        mLocationClient.stop();
        super.onDestroy();
    }

    @Override
    public void loadPointInfoResult(List<PatrolPointTabInfo> data) {
        // With no row, the screen shows an error and pointTabInfo stays null, so a later submit
        // reports the point as not found.
        if (ListUtils.isEmpty(data)) {
            showError("未找到该巡逻点~");
            return;
        }
        // Only the first row is used. resetAbNormal then restores the saved state: NOT_NORMAL
        // shows as abnormal, while any other code shows as normal and is overwritten with NORMAL.
        pointTabInfo = data.get(0);
        setTitleString(pointTabInfo.pointName);
        resetAbNormal(pointTabInfo.pointExecuteCode == PatrolCheckDescState.NOT_NORMAL.getId());
    }

    @Override
    public void submitResult(Boolean data) {
        // On true, a Submit_Point message carrying the result is posted before the screen
        // finishes. On false, the screen stays open with its inputs intact.
        if (data) {
            ToastUtils.showShort("提交成功");
            EventBus.getDefault().post(new EventMessage<Boolean>(EventBusTag.Patrol.Submit_Point, data));
            finish();
        } else
            ToastUtils.showShort("提交失败");
    }

    @OnClick({R.id.ll_state, R.id.tv_submit})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_state:
                optionsPickerView.show();
                break;
            case R.id.tv_submit:
                if (null == pointTabInfo) {
                    ToastUtils.showShort("未找到巡逻点~");
                    return;
                }
                String remarkStr = remarkET.getText();
                List<Picture> datas = picGridView.getPicList();
                // For example, a point whose pointExecuteCode is NOT_NORMAL and whose remark is
                // empty stops here with a toast. A normal point may be submitted without a remark.
                if (pointTabInfo.pointExecuteCode == PatrolCheckDescState.NOT_NORMAL.getId() && StringUtils.isEmpty(remarkStr)) {
                    ToastUtils.showShort("请输入补充说明~");
                    return;
                }
                // Photos are required only while isPhoto is true, which is also the value before
                // the task row has loaded.
                if (isPhoto && ListUtils.isEmpty(datas)) {
                    ToastUtils.showShort("后台设置现场图片不能为空~");
                    return;
                }

                EventUtils.setEvent(this, "巡逻结果点击提交", "巡逻点id=" + pointId);

                // The address sent is whatever the label currently shows, which may be the failure
                // or no-permission text rather than an address.
                getPresenter().submit(this, pointTabInfo, lat, lng, addrTV.getText().toString(), remarkStr, datas);

                break;
        }
    }

    @Override
    public void loadTaskInfoResult(List<PatrolTaskTabInfo> data) {
        // Only the first task row is read; an empty result leaves isPhoto at its default of true.
        if (ListUtils.isNotEmpty(data))
            isPhoto = data.get(0).planPhoto;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with these two request codes and RESULT_OK reach the photo grid; cancelled
        // or other results are ignored.
        if ((requestCode == 10000 || requestCode == 10001) && resultCode == RESULT_OK) {
            picGridView.dealPhoto(requestCode, data);
        }
    }
}

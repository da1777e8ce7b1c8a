/*
 * Records one maintenance result for the task passed in under "task_info". On start it presets the
 * result to abnormal when any check item has checkResult 2. It shows the overdue-remark section
 * when the task end time has passed, and starts Baidu location updates every second to fill
 * latitude, longitude and address. The save button checks the required remarks, then hands the
 * result, photos, location and remarks to EquipAddRecordPresenter.saveRecord. saveResult then
 * posts an EventBus message and closes on success, or shows the failure message.
 */
package com.peldedor.worksheet.app.equip.adddevicerecord;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.cg.baseproject.model.ThreadResulltBean;
import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.CountEditView;
import com.cg.baseproject.view.TagTextView;
import com.cg.baseproject.view.pickerview.OptionsPickerView;
import com.cg.baseproject.view.pickerview.builder.OptionsPickerBuilder;
import com.cg.baseproject.view.pickerview.listener.OnOptionsSelectListener;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.equip.common.tab.EquipTaskTab;
import com.peldedor.worksheet.app.main.activity.ImageDoodleActivity;
import com.peldedor.worksheet.app.order.OrderJumpUtils;
import com.peldedor.worksheet.app.order.common.model.OrderMoudleType;
import com.peldedor.worksheet.base.BaseActivity;
import com.peldedor.worksheet.common.model.EventBusTag;
import com.peldedor.worksheet.common.model.EventMessage;
import com.peldedor.worksheet.utils.EventUtils;
import com.peldedor.worksheet.utils.ToastUtils;
import com.peldedor.worksheet.wigget.PicGridView;

import org.greenrobot.eventbus.EventBus;

public class EquipAddRecordActivity extends BaseActivity<EquipAddRecordPresenter> implements IEquipAddRecordView {

    @BindView(R.id.recyclerview)
    PicGridView picGridView;

    @BindView(R.id.txt_result)
    TextView stateTV;

    @BindView(R.id.txt_remark)
    CountEditView remarkET;

    @BindView(R.id.ll_chao)
    LinearLayout chaoLL;
    @BindView(R.id.tv_chao_remark)
    CountEditView chaoRemarkET;
    @BindView(R.id.tv_location)
    TextView locationTV;

    @BindView(R.id.tv_remark_title)
    TagTextView titleRemarkTV;

    /**
     * Created in initView and filled with the presenter's two options in execute, so it must not
     * be shown before execute runs.
     */
    private OptionsPickerView pickerViewResult;

    /**
     * Stays null only when the extra is missing, in which case getData returns false.
     */
    private EquipTaskTab taskInfo = null;

    /**
     * Written by the location listener on every fix and read at save time; they stay null if no
     * fix has arrived yet.
     */
    private String locationStr;
    private String lat;
    private String lng;

    /**
     * 0 means normal and 1 abnormal, matching the ids in the presenter's resultList; a value of 1
     * makes the situation remark mandatory on save.
     */
    private int resultCode = 0;

    /**
     * Captured once in execute and reused by the save check, so the overdue rule on save matches
     * whether the overdue section was shown.
     */
    private Long currentTime;

    @Override
    protected EquipAddRecordPresenter createPresenter() {
        return new EquipAddRecordPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        // A missing extra or a null value makes getData report false.
        taskInfo = (EquipTaskTab) intent.getSerializableExtra("task_info");
        if (taskInfo != null) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_equip_add_offline;
    }

    @Override
    protected void initView() {
        setTitleString("添加设备维护");
        setMenuString("立即报修");
        picGridView.setIsUseAblum(false);
        pickerViewResult = new OptionsPickerBuilder(this,
                new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2,
                                                int options3, View v) {
                        // options1 indexes resultList, so index 0 yields id 0 (normal) and index 1
                        // yields id 1 (abnormal).
                        resultCode = getPresenter().resultList.get(options1).id;
                        stateTV.setText(getPresenter().resultList.get(options1).name);
                        // Index 0 shows blue text and a title without a leading "* "; index 1
                        // shows red text and prefixes "* ", matching the save rule that abnormal
                        // needs a remark.
                        if (options1 == 0) {
                            stateTV.setTextColor(getResources().getColor(R.color.blue));
                            titleRemarkTV.setSpecifiedTextsColor("情况说明", "*");
                        } else if (options1 == 1) {
                            titleRemarkTV.setSpecifiedTextsColor("* 情况说明", "*");
                            stateTV.setTextColor(getResources().getColor(R.color.red));
                        }
                    }
                }).setTitleText("选择维护结果").build();
    }

    @Override
    public void onMenuClick() {
        // The menu opens public order creation for module type SBXJ, passing null for the two
        // remaining arguments.
        OrderJumpUtils.jumpToAddPublicOrderActivity(this, OrderMoudleType.SBXJ, null, null);
    }

    @Override
    protected void execute() {
        //取出结果 默认选中的是正常
        if (ListUtils.isNotEmpty(taskInfo.checkItem)) {
            // One check item with checkResult 2 is enough to preset abnormal (1); with no items,
            // resultCode keeps its default 0.
            for (int i = 0; i < taskInfo.checkItem.size(); i++) {
                if (taskInfo.checkItem.get(i).checkResult == 2) {
                    resultCode = 1;
                    break;
                }
            }
        }
        // Applies the same colour and title marker as the picker callback, so the preset and a
        // manual choice look alike.
        if (resultCode == 0) {
            stateTV.setText("检查正常");
            stateTV.setTextColor(getResources().getColor(R.color.blue));
            titleRemarkTV.setSpecifiedTextsColor("情况说明", "*");
        } else {
            stateTV.setText("异常");
            stateTV.setTextColor(getResources().getColor(R.color.red));
            titleRemarkTV.setSpecifiedTextsColor("* 情况说明", "*");
        }
        pickerViewResult.setPicker(getPresenter().resultList);

        // If taskEndTime is earlier than this moment, the overdue section is shown and its remark
        // becomes mandatory. For example, an end of 1000 ms with a current time of 2000 ms shows
        // it.
        currentTime = DateUtils.getCurrentTimeMillis();
        // 判断是否已超时:如果超时则填写超时说明。
        chaoLL.setVisibility(taskInfo.taskEndTime >= currentTime ? View.GONE : View.VISIBLE);

        //位置信息
        // -----------location config ------------
        mLocationClient = new LocationClient(this);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        option.setIsNeedAddress(true);//需要地址信息
        option.setOpenAutoNotifyMode();//开启自动通知模式
        option.setIsNeedLocationDescribe(true);//位置详情
        option.setCoorType("bd09ll"); // 设置坐标类型
        // With a 1000 ms span the listener keeps overwriting lat, lng and locationStr while the
        // screen is open, and save uses the latest fix.
        option.setScanSpan(1000);
        mLocationClient.setLocOption(option);

        //注册监听函数
        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // A null fix only changes the label; any earlier lat, lng and address are kept.
                if (bdLocation == null) {
                    locationTV.setText("定位失败");
                    return;
                }
                // 获取位置信息
                lat = "" + bdLocation.getLatitude();
                lng = "" + bdLocation.getLongitude();
                locationStr = bdLocation.getAddrStr() + bdLocation.getLocationDescribe();
                locationTV.setText(StringUtils.nullToBar(locationStr));
            }
        });
        //开始定位
        mLocationClient.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result for request 10000 is forwarded to the doodle screen as request 10001. Request
        // 10001 then returns the edited image path and name, which are added to the grid.
        if (requestCode == 10000 && resultCode == RESULT_OK) {
            ImageDoodleActivity.DoodleImage(EquipAddRecordActivity.this, data, 10001);
        } else if (requestCode == 10001 && resultCode == RESULT_OK) {
            // 涂鸦图片的路径
            String path = data.getStringExtra("key_image_path");
            // 本地图片名称
            String time = data.getStringExtra("img_name");
            // An empty path adds nothing to the grid.
            if (TextUtils.isEmpty(path)) {
                return;
            }
            picGridView.setPicList(path, time);
        }
    }

    @OnClick({R.id.txt_result, R.id.btn_save})
    public void onViewClick(View view) {
        switch (view.getId()) {
            // 点击选择结果
            case R.id.txt_result:
                pickerViewResult.show();
                break;
            case R.id.btn_save:
                // 点击保存
                if (taskInfo == null) {
                    ToastUtils.showShort("请重新加载后重试~~");
                    return;
                }

                // 判断情况说明是否为空。
                String remark = remarkET.getText();
                // An abnormal result is refused until the situation remark is filled in; a normal
                // result may be saved without one.
                if (resultCode == 1 && StringUtils.isEmpty(remark)) {
                    ToastUtils.showShort("请填写说明~~");
                    return;
                }
                String chaoRemark = chaoRemarkET.getText();
                // Uses currentTime from execute, not the time of the click, so the overdue remark
                // is demanded only when the section was shown.
                if (taskInfo.taskEndTime < currentTime && StringUtils.isEmpty(chaoRemark)) {
                    ToastUtils.showShort("请填写超时说明~~");
                    return;
                }
                // Logs the save attempt with the task id before the presenter runs.
                EventUtils.setEvent(this, "添加设备维护", "任务id-" + taskInfo.taskId);
                // The performed time is read fresh here. lat, lng and locationStr may still be
                // null if no location fix has come in.
                getPresenter().saveRecord(this, taskInfo, resultCode, DateUtils.getCurrentTimeMillis(),
                        picGridView.getPicList(), lat, lng, locationStr, remark, chaoRemark);
                break;
        }
    }

    @Override
    public void saveResult(ThreadResulltBean result) {
        // On success, SAVE_DEVICE_FAX_INFO is posted with true for subscribers elsewhere before
        // the screen closes; on failure the screen stays open.
        if (result.isSuccess) {
            EventBus.getDefault().post(new EventMessage<>(EventBusTag.SAVE_DEVICE_FAX_INFO, result.isSuccess));
            ToastUtils.showShort("保存成功");
            finish();
        } else {
            ToastUtils.showShort(result.msg);
        }
    }

    private LocationClient mLocationClient;

    @Override
    protected void onDestroy() {
        // Stops the location updates started in execute before the base teardown.
        mLocationClient.stop();
        super.onDestroy();
    }
}

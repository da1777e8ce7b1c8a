/*
 * Runs the device repair form. It reads the launch extras and, when a saved repair record was
 * passed, fills the remark and pictures from it. It then asks the presenter to look up the device
 * by id. The lookup lands in loadResult, which sets deviceTabInfo; the submit button refuses to
 * save until that is set. After a save, submitResult posts an ADD_DEVICE_REPAIR event carrying
 * isMainCome and closes the screen. Pictures come back through two activity results: a result for
 * request 10000 goes to ImageDoodleActivity, whose result for 10001 adds the image to the grid.
 */
package com.peldedor.worksheet.app.adddevicerepair;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.main.activity.ImageDoodleActivity;
import com.peldedor.worksheet.base.BaseActivity;
import com.peldedor.worksheet.common.model.EventBusTag;
import com.peldedor.worksheet.common.model.EventMessage;
import com.peldedor.worksheet.common.model.Picture;
import com.peldedor.worksheet.common.tab.DeviceRepairTabInfo;
import com.peldedor.worksheet.common.tab.DeviceTabInfo;
import com.peldedor.worksheet.utils.ToastUtils;
import com.peldedor.worksheet.wigget.PicGridView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Description:    报修添加界面
 */
public class AddDeviceRepairActivity extends BaseActivity<AddDeviceRepairPresenter> implements IAddDeviceRepairView {

    /**
     * Taken from the intent, and replaced by the record's device id when editing; it is used only
     * for the presenter lookup.
     */
    private String deviceId;
    /**
     * Null until loadResult receives a non-empty list.
     */
    private DeviceTabInfo deviceTabInfo;
    /**
     * Launch flag sent back as the payload of the event posted after a successful submit.
     */
    private boolean isMainCome;

    @BindView(R.id.tv_number)
    TextView numberTV;

    @BindView(R.id.tv_name)
    TextView nameTV;

    @BindView(R.id.et_remark)
    EditText remarkET;

    @BindView(R.id.picView)
    PicGridView picGridView;

    /**
     * Non-null when an existing repair record is being edited. The presenter then updates that
     * record by id instead of inserting a new one.
     */
    private DeviceRepairTabInfo repairTabInfo;

    @Override
    protected AddDeviceRepairPresenter createPresenter() {
        return new AddDeviceRepairPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_repair;
    }

    @Override
    protected void initView() {
        setTitleString("设备报修");
    }

    @Override
    protected void execute() {
        if (repairTabInfo != null) {
            // Concatenating with an empty string turns the record's deviceId into a String,
            // whatever its type.
            deviceId = repairTabInfo.deviceId + "";
            remarkET.setText(StringUtils.nullToEmpty(repairTabInfo.remark));
            List<String> tempList = repairTabInfo.picPathList;
            if (ListUtils.isNotEmpty(tempList)) {
                List<Picture> picList = new ArrayList<>();
                // Paths and names are paired by index, so picNameList must be at least as long as
                // picPathList or get(i) throws. The presenter fills both lists in one loop, which
                // keeps them aligned.
                for (int i = 0; i < tempList.size(); i++) {
                    picList.add(new Picture(tempList.get(i), repairTabInfo.picNameList.get(i)));
                }
                picGridView.setList(picList);
            }
        }
        // Runs for both new and edited reports; the result comes back later through loadResult.
        getPresenter().loadData(deviceId);
    }

    @Override
    protected boolean getData(Intent intent) {
        isMainCome = intent.getBooleanExtra("isMainCome", false);
        deviceId = intent.getStringExtra("device_id");
        repairTabInfo = (DeviceRepairTabInfo) intent.getSerializableExtra("device_repair_info");
        // Accepts the launch only if there is something to report against: a non-empty device id
        // or a saved record.
        return StringUtils.isNotEmpty(deviceId) || repairTabInfo != null;
    }

    @Override
    public void loadResult(List<DeviceTabInfo> tabInfoList) {
        if (ListUtils.isNotEmpty(tabInfoList)) {
            // Only the first match is used. A null or empty result leaves deviceTabInfo null, so
            // the labels stay blank and submit stays blocked.
            deviceTabInfo = tabInfoList.get(0);
            numberTV.setText(StringUtils.nullToEmpty(deviceTabInfo.code));
            nameTV.setText(StringUtils.nullToEmpty(deviceTabInfo.name));
        }
    }

    @Override
    public void submitResult() {
        // Closes the loading view that onViewClick showed before submitting.
        dismissLoading();
        ToastUtils.showShort("提交成功~");
        EventBus.getDefault().post(new EventMessage<Boolean>(EventBusTag.ADD_DEVICE_REPAIR, isMainCome));
        finish();
    }

    @OnClick(R.id.tv_sure)
    public void onViewClick(View v) {
        if (v.getId() == R.id.tv_sure) {
            String remarkStr = remarkET.getText().toString();
            // The device check comes before the remark check, so a missing local device record is
            // reported first.
            if (deviceTabInfo == null) {
                ToastUtils.showShort("本地数据没有该设备信息，请及时更新");
                return;
            }
            if (StringUtils.isEmpty(remarkStr)) {
                ToastUtils.showShort("报修内容不可为空~");
                return;
            }
            showLoading();
            getPresenter().submitData(this, deviceTabInfo, repairTabInfo, remarkStr, picGridView.getPicList());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // resultCode -1 is Activity.RESULT_OK; cancelled results are ignored.
        if (requestCode == 10000 && resultCode == -1) {
            // Passes the picked image on to the doodle screen, which replies under request 10001.
            ImageDoodleActivity.DoodleImage(this, data, 10001);
        } else if (requestCode == 10001 && resultCode == -1) {
            String imagePath = data.getStringExtra("key_image_path");
            String imageTitle = data.getStringExtra("img_name");
            // A missing or empty path adds nothing to the grid.
            if (TextUtils.isEmpty(imagePath))
                return;
            picGridView.setPicList(imagePath, imageTitle);
        }
    }
}

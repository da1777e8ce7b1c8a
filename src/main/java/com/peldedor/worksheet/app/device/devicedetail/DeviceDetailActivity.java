/*
 * Shows one device record's details. The launching Intent must carry a non-empty "device_id".
 * execute then asks DeviceDetailPresenter to query records by that id, and the presenter hands the
 * list back through loadResult, which fills the bound text views from the first entry. The same id
 * is forwarded to the maintenance-record list screen, and the image URLs taken from the loaded
 * entry are passed to the image screen.
 */
package com.peldedor.worksheet.app.device.devicedetail;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.JumpUtils;
import com.peldedor.worksheet.app.device.devicerecord.DeviceRecordListActivity;
import com.peldedor.worksheet.base.BaseActivity;
import com.peldedor.worksheet.common.tab.DeviceTabInfo;

import java.util.List;

/**
 * 设备档案详情
 */
public class DeviceDetailActivity extends BaseActivity<DeviceDetailPresenter> implements IDeviceDetailView {

    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_code)
    TextView txtCode;
    @BindView(R.id.txt_equipmentType)
    TextView txtEquipmentType;
    @BindView(R.id.txt_modelNumber)
    TextView txtModelNumber;
    @BindView(R.id.txt_level)
    TextView txtLevel;
    @BindView(R.id.txt_state)
    TextView txtState;
    @BindView(R.id.txt_location)
    TextView txtLocation;
    @BindView(R.id.txt_adddate)
    TextView txtAdddate;
    @BindView(R.id.txt_unit)
    TextView txtUnit;
    @BindView(R.id.txt_tel)
    TextView txtTel;
    @BindView(R.id.txt_supplier)
    TextView txtSupplier;
    @BindView(R.id.txt_batch)
    TextView txtBatch;
    @BindView(R.id.txt_installdate)
    TextView txtInstalldate;
    @BindView(R.id.txt_equip_memo)
    TextView txtEquipMemo;

    /**
     * Read from the "device_id" extra in getData and reused both for the query and for the
     * record-list screen.
     */
    private String deviceId;

    /**
     * Stays null until loadResult sees a non-null first entry; the picture button passes whatever
     * it holds at tap time.
     */
    private List<String> imageHttpUrl;


    @Override
    protected DeviceDetailPresenter createPresenter() {
        return new DeviceDetailPresenter();
    }

    @Override
    protected void initView() {
        setTitleString("设备档案详情");
    }

    @Override
    protected void execute() {
        // Uses the id stored by getData; the query result arrives later through loadResult, not as
        // a return value.
        getPresenter().loadData(this, deviceId);
    }

    @Override
    protected boolean getData(Intent intent) {
        deviceId = intent.getStringExtra("device_id");
        // Returns false when the extra is absent or empty, true otherwise.
        return StringUtils.isNotEmpty(deviceId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_equip_archives_detail;
    }

    @OnClick({R.id.ll_record, R.id.tv_make_pic})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_make_pic:
                JumpUtils.jumpToDeviceImageActivity(DeviceDetailActivity.this, imageHttpUrl);
                break;
            case R.id.ll_record:
                // The record list receives the same "device_id" extra key that this screen reads.
                Intent intent = new Intent();
                intent.putExtra("device_id", deviceId);
                intent.setClass(this, DeviceRecordListActivity.class);
                startActivity(intent);
                break;
        }

    }


    @Override
    public void loadResult(List<DeviceTabInfo> result) {
        // Only the first entry is shown; a null or empty list, or a null first entry, leaves every
        // field as it was.
        if (ListUtils.isNotEmpty(result)) {
            DeviceTabInfo deviceTabInfo = result.get(0);
            if (deviceTabInfo != null) {
                // 名称
                txtName.setText(deviceTabInfo.name);
                // 编码
                txtCode.setText(deviceTabInfo.code);
                // 类型
                txtEquipmentType.setText(deviceTabInfo.equipmentTypeName);
                // 型号
                txtModelNumber.setText(deviceTabInfo.modelNumber);
                // 等级
                txtLevel.setText(deviceTabInfo.eiGrade);
                // 状态
                txtState.setText(deviceTabInfo.equipmentStatusName);
                // 位置
                txtLocation.setText(deviceTabInfo.location);
                // 添加日期
                txtAdddate.setText(DateUtils.getTime(deviceTabInfo.createTime));
                // 维保单位
                txtUnit.setText(deviceTabInfo.serviceCompanyName);
                // 维保电话
                txtTel.setText(deviceTabInfo.serviceMobile);
                // 供应商
                txtSupplier.setText(deviceTabInfo.vendorCompanyName);
                // 采购批次
                txtBatch.setText(StringUtils.nullToEmpty(deviceTabInfo.buyBatch));
                // 安装日期
                txtInstalldate.setText(deviceTabInfo.buyBatch);
                // 备注说明
                txtEquipMemo.setText(deviceTabInfo.remark);
                // 图片
                imageHttpUrl = deviceTabInfo.imageHttpUrl;
            }
        }
    }

}

/*
 * Shows one maintenance record without editing. getData takes the EquipTask from the launching
 * intent's extras. execute fills the result, date, person, running-state and remark views and an
 * image grid from it. Nothing is loaded from the network here. Without a task, the views keep
 * their layout contents.
 */
package com.peldedor.worksheet.app.device.recorddetail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.ImageGridView;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.equip.entity.EquipTask;
import com.peldedor.worksheet.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class DeviceRecordDetailActivity extends BaseActivity<DeviceRecordDetailPresenter> implements IDeviceRecordDetailView {
    @BindView(R.id.txt_result)
    TextView txtResult;
    @BindView(R.id.txt_date)
    TextView txtDate;
    @BindView(R.id.txt_man)
    TextView txtMan;
    @BindView(R.id.txt_state)
    TextView txtState;
    @BindView(R.id.txt_memo)
    TextView txtMemo;
    @BindView(R.id.imageGrid)
    ImageGridView imageGridView;

    private String id = "";

    private EquipTask task = null;

    @Override
    protected DeviceRecordDetailPresenter createPresenter() {
        return new DeviceRecordDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_equip_task_record;
    }

    @Override
    protected boolean getData(Intent intent) {
        // Both keys are optional: with no extras, id stays "" and task stays null, so init skips
        // all filling.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            id = bundle.getString("id");
            task = (EquipTask) bundle.getSerializable("task");
        }
        return true;
    }

    @Override
    protected void initView() {
        setTitleString("查看维护记录");
    }

    private void init() {
        if (task != null) {
            // Result 0 shows as normal; any other value shows as faulty, the same rule the list
            // adapter uses.
            txtResult.setText(task.getResult() == 0 ? "检查正常" : "有故障");
            txtDate.setText(task.getCreateTime());
            txtMan.setText(task.getUserName());
            // Running status 0 reads as normal; any other value reads as stopped.
            txtState.setText(task.getEquipmentRunStatus() == 0 ? "正常" : "停机");
            txtMemo.setText(StringUtils.nullToBar(task.remark));

            // Collects up to four photo URLs in slot order, skipping null or empty ones. A task
            // with only slots 1 and 3 set shows two images, slot 1 first.
            List<String> list = new ArrayList<>();
            if (!TextUtils.isEmpty(task.imageFileURL)) {
                list.add(task.imageFileURL);
            }
            if (!TextUtils.isEmpty(task.imageFile2URL)) {
                list.add(task.imageFile2URL);
            }
            if (!TextUtils.isEmpty(task.imageFile3URL)) {
                list.add(task.imageFile3URL);
            }
            if (!TextUtils.isEmpty(task.imageFile4URL)) {
                list.add(task.getImageFile4URL());
            }

            // An empty list is still passed when the task has no photos.
            imageGridView.setImageList(list);

        }
    }

    @Override
    protected void execute() {
        init();
    }

}

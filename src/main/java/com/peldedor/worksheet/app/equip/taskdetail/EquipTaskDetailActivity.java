/*
 * Shows one equipment maintenance task and the equipment it belongs to. getData reads both ids
 * from the launching intent, and execute asks the presenter for the task row and the equipment
 * row. The two result callbacks then fill the screen from the first row of each list.
 * Pull-to-refresh and a SAVE_DEVICE_FAX_INFO event both rerun execute. The maintain button depends
 * on taskInfo, which exists only after a non-empty task result has arrived.
 */
package com.peldedor.worksheet.app.equip.taskdetail;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.ImageGridView;
import com.cg.baseproject.view.RecyclerEmptyView;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.equip.EquipJumpUtils;
import com.peldedor.worksheet.app.equip.common.tab.EquipTab;
import com.peldedor.worksheet.app.equip.common.tab.EquipTaskTab;
import com.peldedor.worksheet.base.BaseActivity;
import com.peldedor.worksheet.common.model.EventBusTag;
import com.peldedor.worksheet.common.model.EventMessage;
import com.peldedor.worksheet.utils.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 工单详情（设备维护）
 */
public class EquipTaskDetailActivity extends BaseActivity<EquipMaintainInfoPresenter> implements IEquipMaintainInfoView {
    @BindView(R.id.tv_state)
    TextView stateTV;//状态
    @BindView(R.id.tv_time)
    TextView timeTV;//任务时间
    @BindView(R.id.tv_chao)
    TextView chaoTV;
    @BindView(R.id.tv_type)
    TextView typeTV;//工单类型

    @BindView(R.id.ll_finsh)
    LinearLayout finshLL;//完成情况
    @BindView(R.id.tv_finsh_time)
    TextView finshTiemTV;//完成时间
    @BindView(R.id.tv_finsh_people)
    TextView finshPeopleTV;//完成人
    @BindView(R.id.tv_result)
    TextView resultTV;//结果
    @BindView(R.id.tv_chao_remark)
    TextView chaoRemarkTV;//超时备注
    @BindView(R.id.ll_chao)
    LinearLayout chaoLL;//超时外层容器
    @BindView(R.id.tv_remark)
    TextView remarkTV;//执行备注
    @BindView(R.id.gv_task)
    ImageGridView gridView;//照片

    @BindView(R.id.rv_checkitem)
    RecyclerEmptyView checkItemRV;
    @BindView(R.id.ll_checkItem)
    LinearLayout checkItemLL;//检查项

    @BindView(R.id.btn_maintain)
    TextView btnMaintain;//开始维护按钮

    /**
     * Set only by loadTaskInfoResult from the first returned row. It stays null until then, which
     * is why onViewClick checks it.
     */
    private EquipTaskTab taskInfo;

    @BindView(R.id.txt_equipmentName)
    TextView txtEquipmentName;

    @BindView(R.id.txt_equipmentLocation)
    TextView txtEquipmentLocation;

    @BindView(R.id.txt_equipmentCode)
    TextView txtEquipmentCode;

    @BindView(R.id.tv_device_type)
    TextView equipType;
    @BindView(R.id.tv_equip_type)
    TextView xingHaoTV;

    @BindView(R.id.refresh)
    MaterialRefreshLayout refreshLayout;
    /**
     * Both ids default to 0 when the intent lacks the extra, and that 0 is passed unchanged into
     * the queries.
     */
    private int equipId = 0;
    private int taskId = 0;

    @Override
    protected EquipMaintainInfoPresenter createPresenter() {
        return new EquipMaintainInfoPresenter();
    }

    /**
     * onReceiveEvent relies on this screen taking part in the event bus.
     */
    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_equip_maintain;
    }

    @Override
    protected boolean getData(Intent intent) {
        equipId = intent.getIntExtra("equipId", 0);
        taskId = intent.getIntExtra("taskId", 0);
        return true;
    }

    @Override
    protected void initView() {
        setTitleString("设备维护");
        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // The refresh indicator is closed before execute starts the reload, so it does not
                // wait for the queries to finish.
                refreshLayout.finishRefresh();
                execute();
            }
        });
    }

    @Override
    protected void execute() {
        // The two queries are independent. Each result callback only touches its own views, so
        // neither relies on the other having finished.
        getPresenter().loadTaskInfo(this, equipId, taskId);
        getPresenter().loadEquipInfo(this, equipId);
    }

    /**
     * 按钮点击
     */
    @OnClick({R.id.btn_maintain})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_maintain://开始维护
                // A tap before the task has loaded, or after it came back empty, only shows a
                // toast telling the user to go back and reload.
                if (taskInfo == null) {
                    ToastUtils.showShort("请返回重新加载后打开~");
                    return;
                }
                // Tasks with parsed check items go to the check-item screen. Tasks without them go
                // straight to adding a maintenance record.
                if (ListUtils.isNotEmpty(taskInfo.checkItem)) {
                    EquipJumpUtils.jumpToCheckItemActivity(this, taskInfo);
                } else {
                    EquipJumpUtils.jumpToAddEquipRecordActivity(this, taskInfo);
                }
                break;
        }
    }

    @Override
    public void loadTaskInfoResult(List<EquipTaskTab> equipTaskTabs) {
        // Only the first row is used. An empty result leaves the screen and taskInfo unchanged.
        if (ListUtils.isNotEmpty(equipTaskTabs)) {
            taskInfo = equipTaskTabs.get(0);
            // The optional sections are hidden before the state branches re-show whatever applies,
            // so a reload after the state changes does not leave stale sections visible.
            chaoTV.setVisibility(View.GONE);
            finshLL.setVisibility(View.GONE);
            checkItemLL.setVisibility(View.GONE);
            btnMaintain.setVisibility(View.GONE);
            // taskPerformState 1 is treated as completed, 0 as not executed, and any other value
            // as voided.
            if (taskInfo.taskPerformState == 1) {//已完成
                stateTV.setText("已完成");
                stateTV.setTextColor(getResources().getColor(R.color.green));
                finshLL.setVisibility(View.VISIBLE);
                finshTiemTV.setText(DateUtils.getDetailTime(taskInfo.taskPerformTime));
                finshPeopleTV.setText(StringUtils.nullToBar(taskInfo.executeUserName));
                // An executeResult of 0 counts as a normal check, and every other value is shown
                // as abnormal.
                if (taskInfo.executeResult == 0) {//正常
                    resultTV.setText("检查正常");
                    resultTV.setTextColor(getResources().getColor(R.color.blue));
                } else {
                    resultTV.setText("异常");
                    resultTV.setTextColor(getResources().getColor(R.color.red));
                }
                // The timeout remark appears only when an end time is set and the task was
                // performed after it. For example, end 1000 and performed 1500 shows the remark,
                // while an end time of 0 never does.
                if (taskInfo.taskEndTime != 0 && taskInfo.taskPerformTime > taskInfo.taskEndTime) {
                    chaoLL.setVisibility(View.VISIBLE);
                    chaoRemarkTV.setText(StringUtils.nullToBar(taskInfo.executeTimeoutRemark));
                }
                remarkTV.setText(StringUtils.nullToBar(taskInfo.executeRemark));
                gridView.setImageList(taskInfo.executeAttachments);
                if (ListUtils.isNotEmpty(taskInfo.checkItem)) {//有检查项
                    checkItemLL.setVisibility(View.VISIBLE);
                    // The adapter is created with a null list, and setList then supplies the rows.
                    checkItemRV.setAdapter(new EquipDetailAdapter(this, null));
                    checkItemRV.setList(taskInfo.checkItem);
                }
            } else if (taskInfo.taskPerformState == 0) {//未执行
                // A task whose begin time is still in the future keeps the maintain button hidden,
                // so maintenance cannot be started early.
                if (taskInfo.taskBeginTime > DateUtils.getCurrentTimeMillis()) {//任务未开始
                    stateTV.setText("任务未开始");
                    stateTV.setTextColor(getResources().getColor(R.color.red));
                } else {
                    btnMaintain.setVisibility(View.VISIBLE);
                    stateTV.setText("未执行");
                    stateTV.setTextColor(getResources().getColor(R.color.textColor));
                    // An end time of 0 means no deadline, so the overdue label is never shown for
                    // it.
                    if (taskInfo.taskEndTime != 0) {
                        if (taskInfo.taskEndTime < DateUtils.getCurrentTimeMillis()) {//已超时
                            chaoTV.setVisibility(View.VISIBLE);
                            chaoTV.setText("已超时" + DateUtils.getChaoShiTime(taskInfo.taskEndTime));
                        }
                    }
                }
            } else {
                stateTV.setText("已作废");
            }
            // The time range and type are filled for every state. A taskType of 1 is labelled as
            // maintenance and any other value as inspection.
            timeTV.setText(DateUtils.transTime(taskInfo.taskBeginTime, taskInfo.taskEndTime));
            typeTV.setText(taskInfo.taskType == 1 ? "设备维保" : "设备巡检");
        }
    }

    @Override
    public void loadEquipInfoResult(List<EquipTab> equipTabs) {
        // The title is replaced with the equipment name, and missing values show as whatever
        // nullToBar substitutes. Type and grade are joined with a slash, so type A and grade B
        // show as A/B.
        if (ListUtils.isNotEmpty(equipTabs)) {
            EquipTab equipTab = equipTabs.get(0);
            setTitleString(equipTab.equipmentName);
            txtEquipmentName.setText(StringUtils.nullToBar(equipTab.equipmentName));
            txtEquipmentLocation.setText(StringUtils.nullToBar(equipTab.equipmentLocation));
            txtEquipmentCode.setText(StringUtils.nullToBar(equipTab.equipmentCode));
            equipType.setText(StringUtils.nullToBar(equipTab.equipmentType) + "/" + StringUtils.nullToBar(equipTab.equipmentGrade));
            xingHaoTV.setText(StringUtils.nullToBar(equipTab.equipmentModelNumber));
        }
    }

    /**
     * Delivered on the main thread because execute leads to view updates. Only
     * SAVE_DEVICE_FAX_INFO is handled; it reloads both task and equipment, and other codes are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage message) {
        switch (message.code) {
            case EventBusTag.SAVE_DEVICE_FAX_INFO:
                execute();
                break;
        }
    }
}

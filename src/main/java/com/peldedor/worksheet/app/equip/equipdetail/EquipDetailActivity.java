/*
 * Screen for one piece of equipment. getData reads the equipId extra, and execute asks the
 * presenter for that equipment's task list and its equipment record. The two view callbacks then
 * fill the list, header and last-maintenance text. Pull-to-refresh and a matching event bus
 * message both re-run execute, so the data reloads after a save elsewhere. The adapter's action
 * button opens the check-item or record screen once a task has begun, while a row tap opens task
 * details only for finished tasks.
 */
package com.peldedor.worksheet.app.equip.equipdetail;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.ImageGridView;
import com.cg.baseproject.view.RecyclerEmptyView;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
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
 * 设备详情界面
 */
public class EquipDetailActivity extends BaseActivity<EquipDetailPresenter> implements IEquipDetailView {

    /**
     * Stays 0 until getData runs; getData stores -1 when the extra is missing and then reports
     * failure.
     */
    private int equipId = 0;

    @BindView(R.id.txt_equipmentName)
    TextView txtEquipmentName;
    @BindView(R.id.txt_equipmentLocation)
    TextView txtEquipmentLocation;
    @BindView(R.id.txt_equipmentCode)
    TextView txtEquipmentCode;
    @BindView(R.id.txt_taskPerformTime)
    TextView txtTaskPerformTime;//最近一次维护时间
    @BindView(R.id.listView)
    RecyclerEmptyView listView;
    @BindView(R.id.tv_type)
    TextView typeTV;
    @BindView(R.id.tv_equip_type)
    TextView equipTypeTV;
    @BindView(R.id.gv_equip)
    ImageGridView equipGV;
    @BindView(R.id.tv_equip_title)
    TextView equipTitleTV;
    @BindView(R.id.refresh)
    MaterialRefreshLayout refreshLayout;

    @Override
    protected void initView() {
        setTitleString("扫码执行设备维护");
        // finishRefresh runs before the reload, so the pull indicator closes at once instead of
        // when the data arrives.
        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                refreshLayout.finishRefresh();
                execute();
            }
        });
        // Created with a null list; rows arrive later through listView.setList in
        // loadTaskInfoResult.
        EquipDetailAdapter adapter = new EquipDetailAdapter(this, null);
        adapter.setDoClick(new BaseRVAdapter.OnItemClickListner2<EquipTaskTab>() {
            @Override
            public void onItemClickListner(View view, int position, EquipTaskTab data) {
                // A task counts as started when the current time equals or passes its begin time;
                // earlier taps only show a not-started toast.
                if (DateUtils.getCurrentTimeMillis() >= data.taskBeginTime) {
                    // checkItem is non-empty only when the presenter parsed a non-empty
                    // checkItemStr; an empty list sends the user straight to the record screen.
                    if (ListUtils.isNotEmpty(data.checkItem)) {//有检查项先进入检查项页面
                        EquipJumpUtils.jumpToCheckItemActivity(EquipDetailActivity.this, data);
                    } else {
                        EquipJumpUtils.jumpToAddEquipRecordActivity(EquipDetailActivity.this, data);
                    }
                } else {
                    ToastUtils.showShort("任务还没开始");
                }
            }
        });
        listView.setAdapter(adapter);
        // Row taps navigate only for finished tasks (state 1). Any other task shows a toast only
        // while its begin time is still in the future; otherwise nothing happens.
        adapter.setOnItemClickListner(new BaseRVAdapter.OnItemClickListner2<EquipTaskTab>() {
            @Override
            public void onItemClickListner(View view, int position, EquipTaskTab data) {
                if (data.taskPerformState == 1) {
                    EquipJumpUtils.jumpToEquipTaskDetailActivity(EquipDetailActivity.this,data.equipmentId,data.taskId);
                } else {
                    if (DateUtils.getCurrentTimeMillis() < data.taskBeginTime) {
                        ToastUtils.showShort("任务还没开始~");
                    }
                }
            }
        });
    }

    @Override
    protected void execute() {
        // The two queries fill separate parts of the screen, so neither depends on the other's
        // result.
        getPresenter().loadTaskInfo(this, equipId);//任务列表
        getPresenter().loadEquipInfo(this, equipId);//设备信息
    }

    @Override
    protected EquipDetailPresenter createPresenter() {
        return new EquipDetailPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        // -1 marks a missing extra, so an explicit extra of -1 is rejected the same way.
        equipId = intent.getIntExtra("equipId", -1);
        return -1 != equipId;
    }

    @Override
    public boolean isUseEventBus() {
        // Turns on event bus use for this screen, which onReceiveEvent depends on.
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_equip_qrcode_list;
    }

    /**
     * 收到数据加载成功的事件后重新加载
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {
        // When the code matches, event.data must be a non-null Boolean, since it is cast and
        // unboxed; a false value leaves the screen unchanged.
        if (event.code == EventBusTag.SAVE_DEVICE_FAX_INFO && (Boolean) event.data) {
            execute();
        }
    }

    @Override
    public void loadTaskInfoResult(int allCount, int finishCount, List<EquipTaskTab> taskTabList) {
        // The header reads finished/total: for example, 3 finished tasks out of 5 gives (3/5), and
        // no tasks gives (0/0).
        equipTitleTV.setText("设备任务列表（" + finishCount + "/" + allCount + "）");
        if (ListUtils.isNotEmpty(taskTabList)) {
            // An empty result skips both setList and the last-maintenance text, so rows and text
            // from an earlier load stay on screen.
            listView.setList(taskTabList);
            // The query sorts by taskPerformTime ascending, so the last row has the largest
            // perform time. For example, with times 0, 0 and 120 it shows 120; if every time is 0,
            // it shows the none text.
            EquipTaskTab tab = taskTabList.get(taskTabList.size() - 1);
            txtTaskPerformTime.setText(tab.taskPerformTime == 0 ? "无" : DateUtils.getDetailTime(tab.taskPerformTime));
        }
    }

    @Override
    public void loadEquipInfoResult(List<EquipTab> equipTabs) {
        if (ListUtils.isNotEmpty(equipTabs)) {
            // Only the first matching row is shown; any other rows with the same equipmentId are
            // ignored.
            EquipTab equipTab = equipTabs.get(0);
            txtEquipmentName.setText(StringUtils.nullToBar(equipTab.equipmentName));
            txtEquipmentLocation.setText(StringUtils.nullToBar(equipTab.equipmentLocation));
            txtEquipmentCode.setText(StringUtils.nullToBar(equipTab.equipmentCode));
            equipTypeTV.setText(StringUtils.nullToBar(equipTab.equipmentModelNumber));
            typeTV.setText(StringUtils.nullToBar(equipTab.equipmentType) + "/" + StringUtils.nullToBar(equipTab.equipmentGrade));
            equipGV.setImageList(equipTab.imageHttpUrl);
        }
    }

}

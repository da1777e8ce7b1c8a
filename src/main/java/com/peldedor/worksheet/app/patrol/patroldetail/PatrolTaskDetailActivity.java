/*
 * Shows one patrol task with its patrol points and lets the user start work on a point, either
 * from the list or by scanning a code. The task id comes from the launching intent, and execute
 * asks the presenter for the task. Its callback fills the header, decides whether the task can be
 * worked now, and then asks for the points. The points callback builds the adapter. The adapter's
 * do-button and a matching scan both ask the presenter for check items, and that callback opens
 * either the result screen or the check-item screen. A point-submit event runs execute again,
 * which refreshes everything.
 */
package com.peldedor.worksheet.app.patrol.patroldetail;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.patrol.PatrolJumpUtils;
import com.peldedor.worksheet.app.patrol.common.PatrolUtils;
import com.peldedor.worksheet.app.patrol.common.constant.PatrolPointState;
import com.peldedor.worksheet.app.patrol.common.tab.PatrolCheckItemTabInfo;
import com.peldedor.worksheet.app.patrol.common.tab.PatrolPointTabInfo;
import com.peldedor.worksheet.app.patrol.common.tab.PatrolTaskTabInfo;
import com.peldedor.worksheet.app.patrol.patrollist.PatrolTaskState;
import com.peldedor.worksheet.base.BaseActivity;
import com.peldedor.worksheet.common.controler.ScanMgr;
import com.peldedor.worksheet.common.model.EventBusTag;
import com.peldedor.worksheet.common.model.EventMessage;
import com.peldedor.worksheet.utils.EventUtils;
import com.peldedor.worksheet.utils.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PatrolTaskDetailActivity extends BaseActivity<PatrolDetailPresenter> implements IPatrolDetailView {

    /**
     * Task id read from the intent extra; -1 marks it as absent, and getData then returns false.
     */
    private int taskId;

    private PatrolTaskTabInfo detailInfo;
    /**
     * Holds the last non-empty point list; onActivityResult matches scanned codes against it, so a
     * scan before the points arrive only shows a toast.
     */
    private List<PatrolPointTabInfo> pointList;
    /**
     * Holds the point matched by the last scan; it is not reset between scans.
     */
    private PatrolPointTabInfo pointTabInfo;
    /**
     * Set by loadPatrolDetailResult and handed to the adapter; onActivityResult declares a local
     * of the same name that hides this field.
     */
    private boolean isCanDo;

    @BindView(R.id.rv_point)
    RecyclerView recyclerView;
    @BindView(R.id.tv_name)
    TextView taskNameTV;
    @BindView(R.id.tv_plan_name)
    TextView planNameTV;
    @BindView(R.id.tv_type)
    TextView typeTV;
    @BindView(R.id.tv_time)
    TextView timeTV;
    @BindView(R.id.tv_is_scan)
    TextView isScanTV;
    @BindView(R.id.tv_chao)
    TextView chaoTV;
    @BindView(R.id.ll_point)
    LinearLayout pointLL;
    @BindView(R.id.ll_scan)
    LinearLayout scanLL;
    @BindView(R.id.tv_task_state)
    TextView taskStateTV;
    @BindView(R.id.tv_number)
    TextView numberTV;

    @Override
    protected PatrolDetailPresenter createPresenter() {
        return new PatrolDetailPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        taskId = intent.getIntExtra("task_id",-1);
        return taskId!=-1;
    }

    @Override
    protected void initView() {
        setTitleString("任务详情");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void execute() {
        getPresenter().loadPatrolDetail(this,taskId);
    }

    @Override
    public void loadPatrolDetailResult(PatrolTaskTabInfo patrolTabInfo) {
        detailInfo = patrolTabInfo;
        if(patrolTabInfo.taskStatusCode==PatrolTaskState.TODO.getId()&&patrolTabInfo.taskBeginTime <= DateUtils.getCurrentTimeMillis()){
            scanLL.setVisibility(View.VISIBLE);
            isCanDo = true;
            taskStateTV.setVisibility(View.GONE);
        }else{
            taskStateTV.setVisibility(View.VISIBLE);
            isCanDo = false;
            scanLL.setVisibility(View.GONE);
            if(patrolTabInfo.taskStatusCode == PatrolTaskState.DONE.getId()){
                taskStateTV.setTextColor(getResources().getColor(R.color.green));
                taskStateTV.setText("已完成");
            }else {
                taskStateTV.setTextColor(getResources().getColor(R.color.red));
                taskStateTV.setText("任务未开始");
            }
        }
        // Points are requested after isCanDo and detailInfo are set, because loadPointResult reads
        // both when it builds the adapter.
        getPresenter().loadPointInfo(this,patrolTabInfo.lineUseSort,taskId);
        numberTV.setText(StringUtils.nullToBar(detailInfo.taskNo));
        taskNameTV.setText(StringUtils.nullToBar(detailInfo.lineName));
        planNameTV.setText(StringUtils.nullToBar(detailInfo.planName));
        typeTV.setText(detailInfo.lineUseSort?"是":"否");
        isScanTV.setText(detailInfo.planScan?"是":"否");
        timeTV.setText(PatrolUtils.transTime(patrolTabInfo.taskBeginTime,patrolTabInfo.taskEndTime));
        if (patrolTabInfo.taskStatusCode != PatrolTaskState.DONE.getId() && patrolTabInfo.taskBeginTime < DateUtils.getCurrentTimeMillis() && patrolTabInfo.taskEndTime < DateUtils.getCurrentTimeMillis()) {
            chaoTV.setVisibility(View.VISIBLE);
            chaoTV.setText(PatrolUtils.getTimeOutDay(patrolTabInfo.taskEndTime));
        } else {
            chaoTV.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadPointResult(final List<PatrolPointTabInfo> infos) {
        // A null or empty list only hides the point section; pointList and the current adapter
        // keep their earlier values.
        if(ListUtils.isEmpty(infos)){
            pointLL.setVisibility(View.GONE);
            return;
        }else {
            pointLL.setVisibility(View.VISIBLE);
        }
        pointList = infos;
        // Counts points in DONE state for the menu text "done/total". For example, 3 done out of 5
        // points gives "3/5".
        int finishCount = 0;
        for(int i = 0;i < infos.size() ;i++){
            if(infos.get(i).pointStatusCode == PatrolPointState.DONE.getId()){
                finishCount++;
            }
        }
        setMenuString(finishCount+"/"+infos.size());
        PatrolPointAdapter adapter = new PatrolPointAdapter(this,infos,detailInfo.lineUseSort,isCanDo,detailInfo.planScan,detailInfo.planPhoto);
        adapter.setOnItemClickListner(new BaseRVAdapter.OnItemClickListner() {
            @Override
            public void onItemClickListner(View view, int position) {
                // Clicks whose position lies past the end of the list are ignored.
                if(position < infos.size()){
                    PatrolPointTabInfo info = infos.get(position);
                    // Done points open their result screen. An unfinished point shows a toast only
                    // when the plan requires scanning; otherwise the row click does nothing.
                    if(info.pointStatusCode== PatrolPointState.DONE.getId()){
                        PatrolJumpUtils.jumpToPatrolPointResultActivity(PatrolTaskDetailActivity.this ,info.patTaskId,info.patPointId);
                    }else if(detailInfo.planScan){
                        ToastUtils.showShort("该任务需要扫码执行~");
                    }
                }
            }
        });
        adapter.setOnDoClick(new PatrolPointAdapter.OnDoClick() {
            @Override
            public void onDoClick(PatrolPointTabInfo info) {
                EventUtils.setEvent(PatrolTaskDetailActivity.this,"点击扫码/直接执行","任务id="+taskId);
                // The point id is sent as a string; loadCheckItemDataResult parses it back when no
                // check items exist.
                getPresenter().loadCheckItemData(PatrolTaskDetailActivity.this,taskId,info.patPointId+"");
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void loadCheckItemDataResult(String pointId,List<PatrolCheckItemTabInfo> infos) {
        // With no check items, the code goes straight to the result screen. If pointId does not
        // parse, the exception is swallowed and nothing opens.
        if (ListUtils.isEmpty(infos)) {
            try {
                PatrolJumpUtils.jumpToPatrolResultActivity(this, taskId, Integer.parseInt(pointId));
            } catch (Exception e) {

            }

        } else {
            // The point id is taken from the first check item, not from the pointId argument.
            PatrolJumpUtils.jumpToPatrolCheckItemActivity(this, taskId, infos.get(0).patPointId, infos);
        }
    }

    @OnClick({R.id.ll_scan})
    public void onViewClick(View view){
        switch (view.getId()){
            case R.id.ll_scan:
                EventUtils.setEvent(this,"点击扫码/直接执行","任务id="+taskId);
                // Starts the scanner; its result arrives in onActivityResult.
                ScanMgr.getInstance().startScan(PatrolTaskDetailActivity.this);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 600 with RESULT_OK is handled; super still sees every result.
        if (requestCode == 600&&resultCode==Activity.RESULT_OK) {
            String result = ScanMgr.getInstance().parseScanInfo(PatrolTaskDetailActivity.this, 529, data);
            if(StringUtils.isEmpty(result)){
                return;
            }
            if (ListUtils.isNotEmpty(pointList)) {
                try {
                    // the scanned code is matched against each point's identity
                    long pointCode = Long.parseLong(result);
                    boolean isCanDo = false;
                    // Linear search in which the first point whose identity equals the code wins.
                    for (int i = 0; i < pointList.size(); i++) {
                        if (pointList.get(i).pointIdentity == pointCode) {
                            pointTabInfo = pointList.get(i);
                            isCanDo = true;
                            break;
                        }
                    }
                    // Because pointTabInfo can keep a match from an earlier scan, the local
                    // isCanDo flag is what decides whether this scan matched.
                    if (!isCanDo||pointTabInfo==null) {
                        ToastUtils.showShort("该任务中不需要检查该巡逻点~");
                    } else {
                        if (pointTabInfo.pointStatusCode == PatrolPointState.DONE.getId()) {
                            PatrolJumpUtils.jumpToPatrolPointResultActivity(PatrolTaskDetailActivity.this, taskId, pointTabInfo.patPointId);
                        } else {
                            // Without ordered lines, any unfinished point may be worked. With
                            // ordered lines, only a point whose isLock is 1 may be worked, and any
                            // other point gets the in-order toast.
                            if(!detailInfo.lineUseSort){
                                getPresenter().loadCheckItemData(this,taskId,pointTabInfo.patPointId+"");
                            }else if (pointTabInfo.isLock == 1) {
                                getPresenter().loadCheckItemData(this,taskId,pointTabInfo.patPointId+"");
                            } else {
                                ToastUtils.showShort("请按顺序执行~");
                            }
                        }
                    }
                } catch (Exception e) {
                    ToastUtils.showShort("二维码信息错误~");
                }
            }else {
                ToastUtils.showShort("请先加载巡逻点信息~");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {
        // Events with any other code are ignored.
        if (event.code == EventBusTag.Patrol.Submit_Point) {
            // Reloads the task, and through its callback the points, so the adapter and the done
            // count reflect the submitted point.
            execute();
        }
    }

    @Override
    public boolean isUseEventBus() {
        // Returning true opts this activity into event delivery, so onReceiveEvent is called.
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_patrol_detail;
    }
}

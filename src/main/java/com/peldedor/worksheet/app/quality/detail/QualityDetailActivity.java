/*
 * Detail screen for one quality task: the task record arrives whole as a Serializable intent extra
 * and fills the header, then the presenter loads the grouped check items into a two-level list.
 * execute needs the taskInfo set by getData. It draws the header and requests check data, and
 * loadCheckData then builds the outer adapter over the returned list, keeping the same list in
 * checkInfoList. On a score-submission event the task is reloaded to refresh the header. The
 * scored item is also swapped into checkInfoList at its group and item indices, refreshing only
 * that group's row.
 */
package com.peldedor.worksheet.app.quality.detail;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.patrol.common.PatrolUtils;
import com.peldedor.worksheet.app.quality.common.constant.QualityTaskState;
import com.peldedor.worksheet.app.quality.common.tab.QualityCheckItemGroupTab;
import com.peldedor.worksheet.app.quality.common.tab.QualityTaskTab;
import com.peldedor.worksheet.app.quality.score.ItemScoreInfo;
import com.peldedor.worksheet.base.BaseActivity;
import com.peldedor.worksheet.common.model.EventBusTag;
import com.peldedor.worksheet.common.model.EventMessage;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QualityDetailActivity extends BaseActivity<QualityDetailPresenter> implements IQualityDetailView {

    @BindView(R.id.rv_check)
    RecyclerView checkRV;

    @BindView(R.id.tv_state)
    TextView stateTV;

    @BindView(R.id.tv_score)
    TextView scoreTV;

    @BindView(R.id.tv_check_time)
    TextView checkTimeTV;

    @BindView(R.id.tv_method)
    TextView methodTV;

    @BindView(R.id.tv_target)
    TextView targetTV;

    @BindView(R.id.tv_finish_time)
    TextView finishTimeTV;

    @BindView(R.id.ll_finish)
    LinearLayout finishLL;

    @BindView(R.id.tv_out_time)
    TextView outTimeTV;

    @BindView(R.id.tv_number)
    TextView numberTV;

    @BindView(R.id.tv_type)
    TextView typeTV;

    @BindView(R.id.tv_csr)
    TextView csrTV;

    @BindView(R.id.tv_hcr)
    TextView hcrTV;

    @BindView(R.id.tv_xtr)
    TextView xtrTV;

    /**
     * Current task; its qcTaskId keys every presenter call, and each detail reload replaces it
     * with the first returned row.
     */
    private QualityTaskTab taskInfo;

    /**
     * Null until loadCheckData runs; while it is null the event handler skips the in-place swap.
     */
    private QualityCheckAdapter adapter;

    /**
     * Same list instance the adapter binds, so the event handler's edits appear after
     * notifyItemChanged.
     */
    private List<QualityCheckItemGroupTab> checkInfoList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_quality_detail;
    }

    @Override
    protected QualityDetailPresenter createPresenter() {
        return new QualityDetailPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        // Despite the key name, the extra is the whole QualityTaskTab; the method returns true
        // only when the extra is present.
        taskInfo = (QualityTaskTab) intent.getSerializableExtra("task_id");
        if (taskInfo != null) {
            return true;
        }

        return false;
    }

    @Override
    public boolean isUseEventBus() {
        // Marks this screen as an EventBus subscriber so onReceiveEvent gets score submissions.
        return true;
    }

    @Override
    protected void initView() {
        // Blank title until initTask sets the standard name; the outer rows get full-width,
        // wrap-content default params.
        setTitleString("");
        checkRV.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        });

    }

    @Override
    protected void execute() {

        // The header is drawn from the intent record without waiting for the presenter; check
        // items arrive later through loadCheckData.
        initTask();

        getPresenter().loadCheckInfo(this, taskInfo.qcTaskId);
    }


    /**
     * Fills every header view from taskInfo and derives the status label; it also runs after each
     * reload. A DONE task shows the finish section. For other tasks, a past end time adds the
     * overdue text. A future begin time reads "not started", a positive current score reads "in
     * progress", and anything else reads "started but not yet executed". Example: begin and end
     * both in the past with score 0 gives overdue plus not yet executed.
     */
    private void initTask() {
        // 标题
        setTitleString(taskInfo.standardName);
        // 编号
        numberTV.setText(StringUtils.nullToBar(taskInfo.taskNo));
        // 得分
        scoreTV.setText(StringUtils.nullToBar(taskInfo.taskCurrentScore + "/" + taskInfo.taskMaxScore));
        // 规定检查时间
        checkTimeTV.setText(PatrolUtils.transTime(taskInfo.taskBeginTime, taskInfo.taskEndTime));
        // 质检类型
        typeTV.setText(StringUtils.nullToBar(taskInfo.qcTypeName));
        // 标准依据
        methodTV.setText(StringUtils.nullToBar(taskInfo.standardMethod));
        // 检查目的
        targetTV.setText(StringUtils.nullToBar(taskInfo.standardPurpose));
        // 完成时间
        finishTimeTV.setText(DateUtils.getDetailTime(taskInfo.taskFinishTime));

        // 实施人
        hcrTV.setText(ListUtils.listToString(taskInfo.qcPlanExecutor));
        // 协同人
        xtrTV.setText(ListUtils.listToString(taskInfo.coordinationExecutor));
        // 抄送人
        csrTV.setText(ListUtils.listToString(taskInfo.giveExecutor));

        // 计划状态
        finishLL.setVisibility(View.GONE);
        // Both optional sections are hidden first so a reload whose status changed does not leave
        // a stale section visible.
        outTimeTV.setVisibility(View.GONE);
        // 已完成
        if (taskInfo.taskStatusCode == QualityTaskState.DONE.getId()) {
            // DONE means status code 1182; only this branch shows the finish time section.
            finishLL.setVisibility(View.VISIBLE);
            stateTV.setText("已完成");
            stateTV.setTextColor(getResources().getColor(R.color.green));
        } else {// 未完成
            // 超时时间
            if (taskInfo.taskEndTime < DateUtils.getCurrentTimeMillis()) {
                // Shown for any unfinished task whose end time has passed, alongside whichever
                // label is chosen below.
                outTimeTV.setVisibility(View.VISIBLE);
                outTimeTV.setText(PatrolUtils.getTimeOutDay(taskInfo.taskEndTime));
            }

            // 未开始
            if (taskInfo.taskBeginTime > DateUtils.getCurrentTimeMillis()) {
                // A future begin time wins over the score, so such a task reads not started
                // whatever its score.
                stateTV.setText("任务未开始");
                stateTV.setTextColor(getResources().getColor(R.color.red));
            } else {
                // 进行中
                if (taskInfo.taskCurrentScore > 0) {
                    // Any positive total counts as in progress, e.g. 23/44.
                    stateTV.setText("进行中");
                    stateTV.setTextColor(getResources().getColor(R.color.green));
                } else {// 已开始 未进行
                    stateTV.setText("尚未开始执行");
                    stateTV.setTextColor(getResources().getColor(R.color.textColor));
                }
            }
        }
    }

    @Override
    public void loadDetailInfoResult(List<QualityTaskTab> taskTabList) {
        // An empty result leaves the previous task and header untouched; only the first row is
        // used.
        if (ListUtils.isNotEmpty(taskTabList)) {
            taskInfo = taskTabList.get(0);

            initTask();
        }
    }

    @Override
    public void loadCheckData(List<QualityCheckItemGroupTab> checkItemGroupTabs) {
        // Builds a fresh outer adapter with the current taskInfo; a later task reload does not
        // reach this adapter, which keeps the record it was built with.
        checkInfoList = checkItemGroupTabs;
        adapter = new QualityCheckAdapter(this, taskInfo, checkItemGroupTabs);
        checkRV.setAdapter(adapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage message) {

        // Only Submit_Score events are handled; other codes are ignored.
        if (message.code == EventBusTag.Quality.Submit_Score && message != null) {

            // Reloads the task so the header score and status refresh through
            // loadDetailInfoResult.
            getPresenter().loadDetailInfo(this, taskInfo.qcTaskId);

            // 用打分结果替换对应检查项
            ItemScoreInfo scoreInfo = (ItemScoreInfo) message.data;
            // Both indices are bounds-checked before the swap: parentPosition 1 and position 3
            // need at least 2 groups and 4 items in group 1. Otherwise the event only triggers the
            // reload.
            if (adapter != null && scoreInfo != null && ListUtils.isNotEmpty(checkInfoList) && checkInfoList.size() > scoreInfo.parentPosition && checkInfoList.get(scoreInfo.parentPosition).checkItemTabs.size() > scoreInfo.position) {
                // Removing and then inserting at the same index replaces the item without shifting
                // its neighbours.
                checkInfoList.get(scoreInfo.parentPosition).checkItemTabs.remove(scoreInfo.position);
                checkInfoList.get(scoreInfo.parentPosition).checkItemTabs.add(scoreInfo.position, scoreInfo.checkItemTab);
                // Refreshes only the outer row, whose rebind builds a new inner adapter over the
                // updated list.
                adapter.notifyItemChanged(scoreInfo.parentPosition);
            }
        }
    }
}

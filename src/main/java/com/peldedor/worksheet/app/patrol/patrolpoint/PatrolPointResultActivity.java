/*
 * Shows the recorded result of one patrol point within a task: outcome, executor, time, remark,
 * photos, address, linked work orders and check items. getData reads task_id and point_id from the
 * intent. execute asks the presenter for the point info and the check items, and onResume asks for
 * the check items again on each resume. The presenter replies through loadPointInfoResult and
 * loadCheckDataResult, which fill the bound views. The menu opens the question list with true.
 */
package com.peldedor.worksheet.app.patrol.patrolpoint;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.ImageGridView;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.order.OrderJumpUtils;
import com.peldedor.worksheet.app.patrol.PatrolJumpUtils;
import com.peldedor.worksheet.app.patrol.checkitem.PatrolCheckAdapter;
import com.peldedor.worksheet.app.patrol.common.constant.PatrolCheckDescState;
import com.peldedor.worksheet.app.patrol.common.tab.PatrolCheckItemTabInfo;
import com.peldedor.worksheet.app.patrol.common.tab.PatrolPointTabInfo;
import com.peldedor.worksheet.app.quality.common.OrderNoAdapter;
import com.peldedor.worksheet.base.BaseActivity;

import java.util.List;

public class PatrolPointResultActivity extends BaseActivity<PatrolPointResultPresenter> implements IPatrolPointResultView {
    /**
     * Both ids default to -1 when their extra is absent; only a missing task_id makes getData
     * return false.
     */
    private int taskId;


    private int pointId;


    @BindView(R.id.tv_result)
    TextView resultTV;


    @BindView(R.id.tv_remark)
    TextView remarkTV;

    @BindView(R.id.gv_img)
    ImageGridView gridView;

    @BindView(R.id.tv_addr)
    TextView addrTV;

    @BindView(R.id.rv_order)
    RecyclerView orderRV;

    @BindView(R.id.ll_order)
    LinearLayout orderLL;

    @BindView(R.id.rv_check)
    RecyclerView checkRV;

    @BindView(R.id.tv_people)
    TextView peopleTV;

    @BindView(R.id.tv_time)
    TextView timeTV;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_patrol_point_detail;
    }


    @Override
    protected PatrolPointResultPresenter createPresenter() {
        return new PatrolPointResultPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        taskId = intent.getIntExtra("task_id", -1);
        pointId = intent.getIntExtra("point_id", -1);
        if (-1 == taskId) {
            return false;
        }
        return true;
    }

    @Override
    protected void initView() {

        // Left empty until loadPointInfoResult sets the point name as the title.
        setTitleString("");
        setMenuString("问题列表");
        // Rows created without layout params get full width and content height, replacing the
        // manager's usual wrap-content width.
        orderRV.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        });

        // Same full-width default for the check item rows.
        checkRV.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        });

    }

    @Override
    protected void execute() {
        getPresenter().loadPointInfo(this, taskId, pointId);
        getPresenter().loadCheckInfo(this, taskId, pointId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, so the check items are queried again whenever the screen comes back
        // into view.
        getPresenter().loadCheckInfo(this, taskId, pointId);
    }

    @Override
    public void loadPointInfoResult(List<PatrolPointTabInfo> listData) {
        // An empty list means the point was not found: an error is shown and none of the detail
        // views are filled.
        if (ListUtils.isEmpty(listData)) {
            showError("没有找到该巡逻点~");
            return;
        }

        // Only the first record is used.
        PatrolPointTabInfo info = listData.get(0);
        setTitleString(info.pointName);

        // Text and colour are set only for NORMAL or NOT_NORMAL; any other code leaves the result
        // view as laid out.
        if (info.pointExecuteCode == PatrolCheckDescState.NORMAL.getId()) {
            resultTV.setTextColor(getResources().getColor(R.color.blue));
            resultTV.setText("正常");
        } else if (info.pointExecuteCode == PatrolCheckDescState.NOT_NORMAL.getId()) {
            resultTV.setTextColor(getResources().getColor(R.color.red));
            resultTV.setText("异常");
        }

        peopleTV.setText(StringUtils.nullToBar(info.pointExecutorName));
        timeTV.setText(DateUtils.getDetailTime(info.pointExecuteTime));
        remarkTV.setText(StringUtils.nullToBar(info.pointRemark));

        gridView.setImageList(info.pointAttachments);

        addrTV.setText(StringUtils.nullToBar(info.pointPositionAddress));

        // The order section appears only when the point has linked work order numbers. Each row
        // opens that order's detail, passing 2 and the current user's project id.
        if (ListUtils.isNotEmpty(info.kfWorkOrderNo)) {
            orderLL.setVisibility(View.VISIBLE);
            OrderNoAdapter adapter = new OrderNoAdapter(this, info.kfWorkOrderNo);
            adapter.setOnItemClickListner(new BaseRVAdapter.OnItemClickListner() {
                @Override
                public void onItemClickListner(View view, int postion) {
                    // The clicked position indexes the same list given to the adapter, so each row
                    // opens its own order number.
                    String id = info.kfWorkOrderNo.get(postion);
                    OrderJumpUtils.jumpToOrderDetailActivity(PatrolPointResultActivity.this, id, 2, UserMgr.getInstance().getProjectId());
                }
            });
            orderRV.setAdapter(adapter);
        } else {
            orderLL.setVisibility(View.GONE);
        }


    }

    @Override
    public void loadCheckDataResult(List<PatrolCheckItemTabInfo> listData) {
        // A new adapter replaces the old one on each result, so every reload from onResume redraws
        // the whole list; taskId is passed along with the items.
        checkRV.setAdapter(new PatrolCheckAdapter(this, true, listData, taskId));
    }

    @Override
    public void onMenuClick()
    {
        PatrolJumpUtils.jumpToQuestionListActivity(this, true);
    }
}

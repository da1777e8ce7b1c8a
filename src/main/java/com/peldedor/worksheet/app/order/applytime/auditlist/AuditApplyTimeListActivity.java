/*
 * Shows the delay audit screen: a refreshable list filtered by two spinners, one for project and
 * one for audit status. The current filter lives in projectId and checkStatusCode. A filter
 * change, pull to refresh, load more or TIME_AUDIT event all go through refreshList to the
 * presenter with those two values. The presenter answers through requestDataResult for list pages
 * and requestProjectConditionResult for the project choices; the latter picks the first project
 * and reloads. Tapping a row opens the detail screen with that entry's delayId and
 * auditStatusCode.
 */
package com.peldedor.worksheet.app.order.applytime.auditlist;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.view.refreshview.RefreshListView;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.order.applytime.ApplyTimeJumpUtils;
import com.peldedor.worksheet.base.BaseActivity;
import com.peldedor.worksheet.common.model.EventBusTag;
import com.peldedor.worksheet.common.model.EventMessage;
import com.peldedor.worksheet.wigget.spinner.CustomListSpinner;
import com.peldedor.worksheet.wigget.spinner.OnListSpinnerListener;
import com.peldedor.worksheet.wigget.spinner.SpinnerInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AuditApplyTimeListActivity extends BaseActivity<AuditApplyTimePresenter> implements IApplyTimeAuditView {

    @BindView(R.id.refreshList)
    RefreshListView listView;
    @BindView(R.id.cls_project)
    CustomListSpinner clsProject;
    @BindView(R.id.cls_status)
    CustomListSpinner clsStatus;

    @BindView(R.id.ll_yinying)
    LinearLayout llYinying;

    /**
     * 1251 待审核
     * 1252 审核通过
     * 1253 审核驳回
     */
    private int checkStatusCode;
    /**
     * 项目ID
     */
    private int projectId;

    @Override
    protected boolean getData(Intent intent) {
        return true;
    }

    @Override
    protected void initView() {
        setTitleString("延期审核");


        List<SpinnerInfo> applyStatusList = new ArrayList<>();
        // Ids are parsed to int when chosen. "0" (全部) sends status 0 as the filter, and the other
        // three ids are the codes listed on checkStatusCode.
        applyStatusList.add(new SpinnerInfo("0", "全部", ""));
        applyStatusList.add(new SpinnerInfo("1251", "待审核", ""));
        applyStatusList.add(new SpinnerInfo("1252", "审核通过", ""));
        applyStatusList.add(new SpinnerInfo("1253", "审核驳回", ""));
        clsStatus.attachDataSource(applyStatusList);

        // Each selection replaces one filter value and reloads from page one, leaving the other
        // filter as it was.
        clsProject.setOnItemSelectedListener(llYinying, new OnListSpinnerListener() {
            @Override
            public void onItemSelected(View parentView, View itemView, int position, SpinnerInfo data) {
                // The id here comes from OrderProjectInfo.busProjectId, which is a string, so it
                // is parsed to an int.
                projectId = Integer.parseInt(data.id);
                refreshList(true);
            }
        });
        clsStatus.setOnItemSelectedListener(llYinying, new OnListSpinnerListener() {
            @Override
            public void onItemSelected(View parentView, View itemView, int position, SpinnerInfo data) {
                checkStatusCode = Integer.parseInt(data.id);
                refreshList(true);
            }
        });

        // One listener handles three cases: pull to refresh (page one), load more (next page) and
        // row taps.
        listView.setOnRefreshListenner(new AuditApplyTimeAdapter(this), new RefreshListView.OnRefreshListViewListenner<ApplyTimeAuditListEntity.DelayListBean>() {
            @Override
            public void onRefresh() {
                refreshList(true);
            }

            @Override
            public void onLoadMore() {
                refreshList(false);
            }

            @Override
            public void onItemClick(int position, ApplyTimeAuditListEntity.DelayListBean listBean) {
                // The detail screen receives the entry's status code along with its id.
                ApplyTimeJumpUtils.jumpToAuditApplyTimeDetailActivity(AuditApplyTimeListActivity.this, listBean.delayId, listBean.auditStatusCode);
            }
        });
    }

    @Override
    protected void execute() {
        // The first list load runs with projectId still 0. requestProjectConditionResult later
        // sets projectId to the first project and reloads the list from page one.
        refreshList(true);
        getPresenter().getProjectCondition(this);
    }

    /**
     * 更新列表
     *
     * @param isRefresh
     */
    private void refreshList(boolean isRefresh) {
        // The current filter pair is sent on every call, so the presenter keeps no filter state;
        // it keeps only the page index.
        getPresenter().requestData(isRefresh, this, checkStatusCode, projectId);
    }

    @Override
    protected AuditApplyTimePresenter createPresenter() {
        return new AuditApplyTimePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_apply_time_audit;
    }

    @Override
    public void requestDataResult(boolean isRefresh, ApplyTimeAuditListEntity entity) {
        // Forwards the same isRefresh the request was made with, so the list view gets each page
        // together with the flag of the request that produced it.
        listView.setList(isRefresh, entity.delayList);
    }

    @Override
    public void requestProjectConditionResult(List<OrderProjectInfo> projectInfoList) {
        // An empty or missing project list leaves the project spinner unfilled and projectId
        // unchanged, and triggers no extra reload.
        if (ListUtils.isNotEmpty(projectInfoList)) {
            // The first project becomes the filter. For example, ids "7" and "9" give projectId 7,
            // and the list is then reloaded for that project below.
            projectId = Integer.parseInt(projectInfoList.get(0).busProjectId);
            List<SpinnerInfo> spinnerInfoList = new ArrayList<>();
            for (OrderProjectInfo info : projectInfoList) {
                spinnerInfoList.add(new SpinnerInfo(info.busProjectId, info.busProjectName, ""));
            }
            clsProject.attachDataSource(spinnerInfoList);
            refreshList(true);
        }

    }

    @Override
    public boolean isUseEventBus() {
        // Opts this activity into event bus delivery, which is what lets onReceiveEvent be called.
        return true;
    }

    /**
     * Delivered on the main thread, so the reload and the view updates it leads to start from the
     * UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {
        // Only TIME_AUDIT events trigger a reload, which restarts at page one with the current
        // filters.
        if (event.code == EventBusTag.Order.TIME_AUDIT) {
            refreshList(true);
        }
    }
}

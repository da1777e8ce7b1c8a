/*
 * Shows decoration audit records for one project, filtered by audit status, with pull-to-refresh
 * and load-more paging. execute first asks the presenter for the project list.
 * requestProjectConditionResult then selects the first project, clears the status filter and loads
 * page one. Each spinner choice writes into the shared param object and reloads from page one.
 * Pages come back through requestDataResult into the RefreshListView, and tapping a row opens that
 * record's detail screen.
 */
package com.peldedor.worksheet.app.decorate.audit.list;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.view.refreshview.RefreshListView;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.decorate.DecorateJumpUtils;
import com.peldedor.worksheet.app.order.applytime.auditlist.OrderProjectInfo;
import com.peldedor.worksheet.base.BaseActivity;
import com.peldedor.worksheet.wigget.spinner.CustomListSpinner;
import com.peldedor.worksheet.wigget.spinner.OnListSpinnerListener;
import com.peldedor.worksheet.wigget.spinner.SpinnerInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 装修管理审核列表界面
 */
public class DecorateAuditActivity extends BaseActivity<DecorateAuditPresenter> implements IDecorateAuditView {

    @BindView(R.id.clsProject)
    CustomListSpinner clsProject;
    @BindView(R.id.clsStatus)
    CustomListSpinner clsStatus;
    @BindView(R.id.refreshList)
    RefreshListView refreshList;
    @BindView(R.id.ll_yinying)
    LinearLayout llYinying;
    /**
     * A single query object shared by both spinner listeners and the presenter. Its project and
     * status fields keep the current filters, and the presenter keeps its page number.
     */
    private DecorateAuditListParam param;

    @Override
    protected boolean getData(Intent intent) {
        return true;
    }

    @Override
    protected DecorateAuditPresenter createPresenter() {
        return new DecorateAuditPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_decorate_audit;
    }

    @Override
    protected void initView() {
        setTitleString("装修审核");
        List<SpinnerInfo> infos = new ArrayList<>();
        // The "-1" entry stands for no status filter. The status listener turns it into a null
        // checkStatusCode.
        infos.add(new SpinnerInfo("-1", "全部", ""));
        infos.add(new SpinnerInfo("0", "审核通过", ""));
        infos.add(new SpinnerInfo("1", "审核驳回", ""));
        infos.add(new SpinnerInfo("2", "待审核", ""));
        clsStatus.attachDataSource(infos);

        clsProject.setOnItemSelectedListener(llYinying, new OnListSpinnerListener() {
            @Override
            public void onItemSelected(View parentView, View view, int position, SpinnerInfo data) {
                // Changing the project keeps the current status filter and restarts paging at page
                // one.
                param.busProjectId = data.id;
                requestData(true);
            }
        });

        clsStatus.setOnItemSelectedListener(llYinying, new OnListSpinnerListener() {
            @Override
            public void onItemSelected(View parentView, View view, int position, SpinnerInfo data) {
                // The ids are numeric strings, so they parse. For example, choosing 全部 ("-1") sets
                // the status to null, while 待审核 ("2") sends "2".
                if (Integer.valueOf(data.id) == -1) {// 全部
                    param.checkStatusCode = null;
                } else {
                    param.checkStatusCode = data.id;
                }
                requestData(true);
            }
        });

        // The listeners above only read param when a selection arrives, so param must be assigned
        // before the user can pick anything.
        param = new DecorateAuditListParam();
        // The adapter starts with no rows. Every row arrives later through refreshList.setList.
        refreshList.setOnRefreshListenner(new DecorateAuditListAdapter(this, null), new RefreshListView.OnRefreshListViewListenner<DecorateAuditEntity.CheckInfoListBean>() {
            @Override
            public void onRefresh() {
                requestData(true);
            }

            @Override
            public void onLoadMore() {
                requestData(false);
            }

            @Override
            public void onItemClick(int position, DecorateAuditEntity.CheckInfoListBean decorateListItem) {
                // The detail screen is opened with decorateId, not with the row's id field.
                DecorateJumpUtils.jumpToAuditDetailActivity(DecorateAuditActivity.this, decorateListItem.decorateId);
            }
        });
    }

    @Override
    protected void execute() {
        // The audit list is not requested here. It is first loaded only once the project list has
        // arrived.
        getPresenter().getProjectCondition(this);
    }

    private void requestData(boolean isRefresh) {
        getPresenter().requestData(this, isRefresh, this.param);
    }

    @Override
    public void requestDataResult(boolean isRefresh, DecorateAuditEntity response) {
        // A null response changes nothing. Network failures reach dealNetError through the
        // presenter instead.
        if (response != null) {
            if (ListUtils.isNotEmpty(response.checkInfoList)) {
                refreshList.setList(isRefresh, response.checkInfoList);
            } else {
                // An empty page still replaces (refresh) or ends (load-more) the rows shown.
                refreshList.setList(isRefresh, null);
                refreshList.showEmptyView(true);
            }
        }
    }

    @Override
    public void requestProjectConditionResult(List<OrderProjectInfo> list) {
        if (ListUtils.isNotEmpty(list)) {
            // The first project becomes the default filter. For example, a list [A, B] queries A
            // until the user picks another project.
            this.param.busProjectId = list.get(0).busProjectId;

            List<SpinnerInfo> lists = new ArrayList<>();
            for (OrderProjectInfo info : list) {
                lists.add(new SpinnerInfo(info.busProjectId, info.busProjectName, ""));
            }
            clsProject.attachDataSource(lists);

            // The status filter is reset to null so the first load covers every status.
            this.param.checkStatusCode = null;
            requestData(true);
        }
    }
}

/*
 * Screen for the return registration list with review. Four tabs pick a status filter, and the
 * search box sets a keyword. Each change asks WorkBackPresenter to load page 1, and pull-to-load
 * asks for the next page. Results come back through requestDataResult, which fills the
 * RefreshListView and writes per-status counts into the tab labels. On the pending tab, the menu
 * switches a batch mode. In that mode the adapter shows checkboxes and an approve/reject bar,
 * which sends the chosen ids to the audit screen. A WORK_BACK_SUBMIT event then clears the
 * selection and reloads.
 */
package com.peldedor.worksheet.app.virus.workback.list;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.view.refreshview.RefreshListView;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.virus.workback.WorkBackJumpUtils;
import com.peldedor.worksheet.base.BaseActivity;
import com.peldedor.worksheet.common.model.EventBusTag;
import com.peldedor.worksheet.common.model.EventMessage;
import com.peldedor.worksheet.utils.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 返程登记审核列表
 */

public class WorkBackListActivity extends BaseActivity<WorkBackPresenter> implements IWorkBackView {
    @BindView(R.id.tablayoutView)
    TabLayout tabLayout;
    @BindView(R.id.refreshList)
    RefreshListView listView;
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.ll_audit)
    LinearLayout auditLL;

    /**
     * The tabs are kept in fields so requestDataResult can later rewrite their labels with counts.
     */
    private TabLayout.Tab tab0;
    private TabLayout.Tab tab1;
    private TabLayout.Tab tab2;
    private TabLayout.Tab tab3;

    /**
     * Changes only when the keyboard search action fires, so text typed without pressing search
     * does not affect later loads.
     */
    private String searchStr;
    private WorkBackListAdapter adapter;
    /**
     * The current status filter; it starts at All, matching tab 0, and is sent with every list
     * request.
     */
    private WorkBackState checkStatusCode = WorkBackState.All;
    /**
     * True while batch mode is on, meaning the checkboxes and the bottom bar are visible and the
     * menu reads cancel.
     */
    private boolean isCancelShow = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_back;
    }

    @Override
    protected WorkBackPresenter createPresenter() {
        return new WorkBackPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        return true;
    }

    @Override
    protected void initView() {
        setTitleString("返程登记");
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Any other editor action returns false, so the keyboard handles it normally.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    searchStr = search.getText().toString();
                    refreshList(true);
                    return true;
                }
                return false;
            }
        });
        tab0 = tabLayout.newTab();
        tab1 = tabLayout.newTab();
        tab2 = tabLayout.newTab();
        tab3 = tabLayout.newTab();

        tabLayout.addTab(tab0);
        tabLayout.addTab(tab1);
        tabLayout.addTab(tab2);
        tabLayout.addTab(tab3);

        tab0.setText("全部");
        tab1.setText("待审核");
        tab2.setText("审核通过");
        tab3.setText("审核驳回");

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each tab switch first leaves batch mode and hides the menu, so the batch menu
                // only comes back when the pending tab is chosen.
                setMenuVisible(false);
                auditLL.setVisibility(View.GONE);
                isCancelShow = false;
                adapter.refreshData(isCancelShow);
                // Tab positions map to filters in the order the tabs were added: 0 all, 1 pending,
                // 2 passed, 3 rejected.
                switch (tabLayout.getSelectedTabPosition()) {
                    case 0:
                        checkStatusCode = WorkBackState.All;
                        break;
                    case 1:
                        setMenuVisible(true);
                        setMenuString("批量审核");
                        checkStatusCode = WorkBackState.Audit;
                        break;
                    case 2:
                        checkStatusCode = WorkBackState.Audit_Pass;
                        break;
                    case 3:
                        checkStatusCode = WorkBackState.Audit_NotPass;
                        break;
                    default:
                        break;
                }
                // A new filter always starts again from page 1.
                refreshList(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        adapter = new WorkBackListAdapter(this, null);
        listView.setOnRefreshListenner(adapter, new RefreshListView.OnRefreshListViewListenner<WorkBackListEntity.RegisterListBean>() {

            @Override
            public void onRefresh() {
                refreshList(true);
            }

            @Override
            public void onLoadMore() {
                // Loading more passes false, so the presenter moves on to the next page.
                refreshList(false);
            }

            @Override
            public void onItemClick(int position, WorkBackListEntity.RegisterListBean item) {
                // Opens the detail screen by rurrRegisterId, the same id that the batch selection
                // uses.
                WorkBackJumpUtils.jumpToWorkBackDetailActivity(WorkBackListActivity.this, item.rurrRegisterId);
            }
        });
    }

    /**
     * Page tracking lives in the presenter; this passes only whether to restart, plus the current
     * filter and keyword.
     */
    private void refreshList(boolean isRefresh) {
        getPresenter().requestData(isRefresh, this, checkStatusCode, searchStr);
    }

    @Override
    protected void execute() {
        // The first load, and the reload after a submit event, both use page 1 with the current
        // tab and keyword.
        refreshList(true);
    }

    @Override
    public void requestDataResult(boolean isRefresh, WorkBackListEntity result) {
        // If a fresh load of the pending tab comes back empty, there is nothing to batch-review,
        // so the menu and the bar are hidden.
        if (isRefresh && checkStatusCode == WorkBackState.Audit && ListUtils.isEmpty(result.registerList)) {
            setMenuVisible(false);
            auditLL.setVisibility(View.GONE);
        }

        // setList either replaces the rows or adds them, depending on isRefresh.
        listView.setList(isRefresh, result.registerList);
        // The counts update all four labels together; for example, status0 = 12 turns the first
        // tab into 全部(12).
        if (result.count != null) {
            tab0.setText("全部" + "(" + result.count.status0 + ")");
            tab1.setText("待审核" + "(" + result.count.status1211 + ")");
            tab2.setText("审核通过" + "(" + result.count.status1212 + ")");
            tab3.setText("审核驳回" + "(" + result.count.status1213 + ")");
        }
    }

    @Override
    public void onMenuClick() {
        // The menu toggles batch mode: it shows or hides the bar and the adapter's checkboxes, and
        // swaps the menu text between batch review and cancel.
        if (isCancelShow) {
            isCancelShow = false;
            auditLL.setVisibility(View.GONE);
            setMenuString("批量审核");
            adapter.refreshData(false);
        } else {
            auditLL.setVisibility(View.VISIBLE);
            isCancelShow = true;
            setMenuString("取消");
            adapter.refreshData(true);
        }
    }

    @OnClick({R.id.tv_pass, R.id.tv_back})
    public void onViewClick(View view) {
        // The ids of the checked rows, in the order they were checked.
        List<Integer> list = adapter.getChooseList();
        switch (view.getId()) {
            case R.id.tv_pass:
                if (ListUtils.isEmpty(list)) {
                    ToastUtils.showShort("请先选择您要操作的记录~");
                    return;
                }
                // The boolean tells the audit screen whether to approve (true, here) or reject
                // (false, below).
                WorkBackJumpUtils.jumpToWorkBackAuditActivity(this, true, list);
                break;
            case R.id.tv_back:
                if (ListUtils.isEmpty(list)) {
                    ToastUtils.showShort("请先选择您要操作的记录~");
                    return;
                }
                WorkBackJumpUtils.jumpToWorkBackAuditActivity(this, false, list);
                break;
            default:
                break;
        }

    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    /**
     * Delivered on the main thread after an audit is submitted. The cleared selection stops ids
     * that were already handled from being sent again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage eventMessage) {
        if (eventMessage.code == EventBusTag.Virus.WORK_BACK_SUBMIT) {
            adapter.resetChoose();
            execute();
        }
    }
}

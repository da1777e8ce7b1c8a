/*
 * Shows material requests split into three audit states, one per tab, in a paging list. The
 * selected tab sets checkStatusCode. Tab changes, pull-to-refresh, load-more, the initial load and
 * one event code all send that status to the presenter. Results come back through
 * requestDataResult, which fills the list and rewrites the tab labels with per-state counts.
 */
package com.peldedor.worksheet.app.material.materilaudit.auditlist;

import android.support.design.widget.TabLayout;

import butterknife.BindView;

import com.cg.baseproject.view.refreshview.RefreshListView;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.auditmanage.AuditManageJumpUtils;
import com.peldedor.worksheet.app.material.model.AuditState;
import com.peldedor.worksheet.base.BaseFragment;
import com.peldedor.worksheet.common.model.EventMessage;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AuditMaterialFragment extends BaseFragment<AuditMaterialPresenter> implements IMaterialAuditView {
    @BindView(R.id.tablayout_material)
    TabLayout tabLayout;
    @BindView(R.id.refreshList)
    RefreshListView listView;
    /**
     * Status sent with every request. It starts at the pending state so that it matches the first
     * tab, which is selected by default.
     */
    private AuditState checkStatusCode = AuditState.Audit;

    /**
     * Kept as fields so requestDataResult can later relabel each tab with its count.
     */
    private TabLayout.Tab tab1, tab2, tab3;


    @Override
    protected AuditMaterialPresenter createPresenter() {
        return new AuditMaterialPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_material_audit;
    }

    @Override
    protected void initView() {
        tab1 = tabLayout.newTab();
        tab2 = tabLayout.newTab();
        tab3 = tabLayout.newTab();
        tabLayout.addTab(tab1);
        tabLayout.addTab(tab2);
        tabLayout.addTab(tab3);
        tab1.setText("待审核");
        tab2.setText("审核通过");
        tab3.setText("审核驳回");

        // Registered after the tabs are added, so the default selection of the first tab fires no
        // request; the first load comes from requestData() instead.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0, 1 or 2 maps to pending, passed or rejected. Any other position keeps
                // the previous status, and a first-page reload follows in every case.
                switch (tabLayout.getSelectedTabPosition()) {
                    case 0:
                        checkStatusCode = AuditState.Audit;
                        break;
                    case 1:
                        checkStatusCode = AuditState.Audit_Pass;
                        break;
                    case 2:
                        checkStatusCode = AuditState.Audit_Not_Pass;
                        break;
                }
                getPresenter().requestData(true, getContext(), checkStatusCode);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Both callbacks reuse the current checkStatusCode. A refresh restarts at page 1, while
        // load-more asks the presenter for the page after its last one.
        listView.setOnRefreshListenner(new AuditMaterialAdapter(getContext()), new RefreshListView.OnRefreshListViewListenner<AuditMaterialListInfo>() {
            @Override
            public void onRefresh() {
                getPresenter().requestData(true, getContext(), checkStatusCode);
            }

            @Override
            public void onLoadMore() {
                getPresenter().requestData(false, getContext(), checkStatusCode);
            }

            @Override
            public void onItemClick(int position, AuditMaterialListInfo data) {
                // Opens the detail screen for the tapped request, identified by kfMaterialApplyId.
                AuditManageJumpUtils.jumpToAuditMaterialDetailActivity(getContext(), data.kfMaterialApplyId);
            }
        });

    }


    @Override
    protected void requestData() {
        // Initial load: the first page for whichever status is current.
        getPresenter().requestData(true, getContext(), checkStatusCode);
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage message) {
        // Only code 10013 is handled. It reloads the current tab from page 1, and every other code
        // is ignored.
        switch (message.code) {
           case  10013:
               getPresenter().requestData(true, getContext(), checkStatusCode);
               break;
        }
    }


    @Override
    public void requestDataResult(boolean isRefresh, AuditMaterialListEntity entity) {
        // isRefresh is passed straight through, so the list can tell a first page from a following
        // one.
        listView.setList(isRefresh, entity.materialApplyList);
        // When the response carries no summary, the tabs keep their previous labels.
        if (entity.summaryInfo != null) {
            tab1.setText("待审核(" + entity.summaryInfo.toCheckCount + ")");
            tab2.setText("审核通过(" + entity.summaryInfo.passCount + ")");
            tab3.setText("审核驳回(" + entity.summaryInfo.notPassCount + ")");
        }
    }
}

/*
 * Shows material applications in a refreshable list under three tabs mapped to AuditState Audit,
 * Not_Out and All. A tab change, pull-to-refresh, the first execute and a Refresh_Apply event each
 * ask the presenter for page one with the current filter. Load-more asks for the next page.
 * Results go to the list together with the refresh flag, and per-status counts rewrite the tab
 * labels. Tapping a row opens the detail screen for its id, and the apply button opens the
 * new-application screen.
 */
package com.peldedor.worksheet.app.material.materialapply.applylist;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.view.refreshview.RefreshListView;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.material.MaterialJumpUtils;
import com.peldedor.worksheet.app.material.model.AuditState;
import com.peldedor.worksheet.base.BaseActivity;
import com.peldedor.worksheet.common.model.EventBusTag;
import com.peldedor.worksheet.common.model.EventMessage;
import com.peldedor.worksheet.utils.EventUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MaterialApplyListActivity extends BaseActivity<MaterialApplyListPresenter> implements IMaterialApplyListView {

    @BindView(R.id.tablayout_material)
    TabLayout tabLayout;
    @BindView(R.id.refreshList)
    RefreshListView listView;

    private TabLayout.Tab tab1;
    private TabLayout.Tab tab2;
    private TabLayout.Tab tab3;

    /**
     * Starts as Audit to match the first tab, which TabLayout selects when it is added.
     */
    private AuditState stateCode = AuditState.Audit;

    @Override
    protected MaterialApplyListPresenter createPresenter() {
        return new MaterialApplyListPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_material_apply_list;
    }

    @Override
    protected boolean getData(Intent intent) {
        // Always returns true without reading the intent.
        return true;
    }

    @Override
    protected void initView() {
        setTitleString("物料申请");
        tab1 = tabLayout.newTab();
        tab2 = tabLayout.newTab();
        tab3 = tabLayout.newTab();
        // The tabs are added before the selection listener is registered, so the automatic
        // selection of the first tab fires no request. The first load comes from execute instead.
        tabLayout.addTab(tab1);
        tabLayout.addTab(tab2);
        tabLayout.addTab(tab3);
        tab1.setText("待审核");
        tab2.setText("待出库");
        tab3.setText("全部");
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Positions 0, 1 and 2 follow the order the tabs were added. Any other position
                // keeps the previous filter but still refreshes.
                switch (tabLayout.getSelectedTabPosition()) {
                    case 0:
                        stateCode = AuditState.Audit;
                        break;
                    case 1:
                        stateCode = AuditState.Not_Out;
                        break;
                    case 2:
                        stateCode = AuditState.All;
                        break;
                    default:
                        break;
                }
                // Every tab change restarts at page one with the new filter.
                refreshData(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The adapter is created here and owned by the list view. Refresh, load-more and row taps
        // all arrive through this listener.
        listView.setOnRefreshListenner(new MaterialApplyListAdapter(this), new RefreshListView.OnRefreshListViewListenner<MaterialApplyListEntity.MaterialApplyListBean>() {
            @Override
            public void onRefresh() {
                refreshData(true);
            }

            @Override
            public void onLoadMore() {
                refreshData(false);
            }

            @Override
            public void onItemClick(int position, MaterialApplyListEntity.MaterialApplyListBean entity) {
                // Only the row's application id is passed on; the detail screen fetches everything
                // else.
                MaterialJumpUtils.jumpToMaterialApplyDetailActivity(MaterialApplyListActivity.this, entity.kfMaterialApplyId);
            }
        });
    }

    /**
     * The single path to the presenter. stateCode is read at call time, so a load-more right after
     * a tab switch already uses the new filter.
     */
    private void refreshData(boolean isRefresh) {
        getPresenter().requestData(isRefresh, this, stateCode);
    }

    @Override
    protected void execute() {
        // Used for the first load and again for each Refresh_Apply event.
        refreshData(true);
    }

    @OnClick({R.id.tv_apply})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_apply:
                EventUtils.setEvent(this, "点击申请列表立即申请");
                MaterialJumpUtils.jumpToMaterialApplyActivity(this, "");
                break;
            default:
                break;
        }
    }

    @Override
    public void requestDataResult(boolean isRefresh, MaterialApplyListEntity entity) {
        // isRefresh is passed through so the list can either replace its rows or append the page.
        listView.setList(isRefresh, entity.materialApplyList);
        // When counts are absent, the labels keep their previous text. Example: counts 3, 5 and 12
        // give the labels 待审核(3), 待出库(5) and 全部(12).
        if (entity.statusCount != null) {
            tab1.setText("待审核(" + entity.statusCount.status1097 + ")");
            tab2.setText("待出库(" + entity.statusCount.status1107 + ")");
            tab3.setText("全部(" + entity.statusCount.statusCount + ")");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {
        switch (event.code) {
            case EventBusTag.Material.Refresh_Apply:
                // Reloads page one with whichever tab is currently selected.
                execute();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean isUseEventBus() {
        // Opts in to EventBus registration, so onReceiveEvent receives messages on the main
        // thread.
        return true;
    }
}

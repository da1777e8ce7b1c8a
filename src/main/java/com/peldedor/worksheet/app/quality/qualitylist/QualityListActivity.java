/*
 * Screen listing quality check tasks under four tabs (to-do, done, in progress, not started),
 * backed by QualityListPresenter. Selecting a tab sets workStatusCode, then reloads both the
 * counts and the first page. The refresh list does the same on pull-to-refresh and asks for the
 * next page on load-more. Results come back through the IQualityView callbacks. An EventBus
 * score-submit event reruns execute.
 */
package com.peldedor.worksheet.app.quality.qualitylist;

import android.content.Intent;
import android.support.design.widget.TabLayout;

import butterknife.BindView;

import com.cg.baseproject.view.refreshview.RefreshListView;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.quality.QualityJumpUtils;
import com.peldedor.worksheet.app.quality.common.constant.QualityTaskState;
import com.peldedor.worksheet.app.quality.common.tab.QualityTaskTab;
import com.peldedor.worksheet.app.quality.score.ItemScoreInfo;
import com.peldedor.worksheet.base.BaseActivity;
import com.peldedor.worksheet.common.model.EventBusTag;
import com.peldedor.worksheet.common.model.EventMessage;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QualityListActivity extends BaseActivity<QualityListPresenter> implements IQualityView {

    @BindView(R.id.tablayout_material)
    TabLayout tabLayout;
    @BindView(R.id.refreshList)
    RefreshListView listView;

    private TabLayout.Tab tab1;
    private TabLayout.Tab tab2;
    private TabLayout.Tab tab3;
    private TabLayout.Tab tab4;
    QualityTaskState workStatusCode = QualityTaskState.TODO;

    @Override
    protected boolean getData(Intent intent) {
        return true;
    }

    @Override
    protected QualityListPresenter createPresenter() {
        return new QualityListPresenter();
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain tablayout_material and refreshList, because the view binding
        // requires both ids.
        return R.layout.activity_patrol_list;
    }

    @Override
    protected void initView() {
        setTitleString("品质核查");
        // Tabs are kept in fields so loadCountResult can rewrite their labels. The order they are
        // added fixes positions 0 to 3, which the listener below maps to states.
        tab1 = tabLayout.newTab();
        tab2 = tabLayout.newTab();
        tab3 = tabLayout.newTab();
        tab4 = tabLayout.newTab();
        tabLayout.addTab(tab1);
        tabLayout.addTab(tab2);
        tabLayout.addTab(tab3);
        tabLayout.addTab(tab4);
        tab1.setText("我的待办");
        tab2.setText("已完成");
        tab3.setText("进行中");
        tab4.setText("未开始");
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tabLayout.getSelectedTabPosition()) {
                    case 0:
                        workStatusCode = QualityTaskState.TODO;
                        break;
                    case 1:
                        workStatusCode = QualityTaskState.DONE;
                        break;
                    case 2:
                        workStatusCode = QualityTaskState.DOING;
                        break;
                    case 3:
                        workStatusCode = QualityTaskState.NOT_START;
                        break;
                }
                // Counts are reloaded along with the list so the tab labels stay current after
                // switching.
                getPresenter().loadCount(QualityListActivity.this);
                getPresenter().loadData(true, QualityListActivity.this, workStatusCode);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        QualityListAdapter adapter = new QualityListAdapter(this);
        listView.setOnRefreshListenner(adapter, new RefreshListView.OnRefreshListViewListenner<QualityTaskTab>() {
            @Override
            public void onRefresh() {
                getPresenter().loadCount(QualityListActivity.this);
                getPresenter().loadData(true, QualityListActivity.this, workStatusCode);
            }

            @Override
            public void onLoadMore() {
                // Passing false makes the presenter advance its shared page index instead of
                // resetting it to the first page.
                getPresenter().loadData(false, QualityListActivity.this, workStatusCode);
            }

            @Override
            public void onItemClick(int position, QualityTaskTab qualityInfo) {
                QualityJumpUtils.jumpToQualityDetailActivity(QualityListActivity.this, qualityInfo);
            }
        });
    }

    @Override
    protected void execute() {
        getPresenter().loadCount(this);
        getPresenter().loadData(true, this, workStatusCode);
    }

    @Override
    public void requestDataResult(boolean isRefresh, List<QualityTaskTab> listRet) {
        listView.setList(isRefresh, listRet);
    }

    @Override
    public void loadCountResult(int[] arr) {
        // Counts are applied only when exactly four arrive, one per tab in tab order. For example,
        // {3,1,2,0} labels the first tab with (3) and the last with (0).
        if (arr == null || arr.length != 4) {
            return;
        }
        tab1.setText("我的待办(" + arr[0] + ")");
        tab2.setText("已完成(" + arr[1] + ")");
        tab3.setText("进行中(" + arr[2] + ")");
        tab4.setText("未开始(" + arr[3] + ")");
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {
        switch (event.code) {
            // 品质核查评分
            case EventBusTag.Quality.Submit_Score:
                if (event != null) {
                    ItemScoreInfo itemScore = (ItemScoreInfo) event.data;
                    // Reloads the counts and the first page of the current tab after a score is
                    // submitted.
                    execute();
                }
                break;
            default:
                break;
        }
    }
}

/*
 * Shows patrol tasks under three tabs above a list that supports pull-to-refresh and load-more.
 * The selected tab sets workStatusCode, and every list request passes it to the presenter. The
 * presenter answers through requestDataResult and loadCountResult. Choosing a tab, pulling to
 * refresh, the first execute and a submitted-point event each reload both the tab counts and page
 * 1. Load-more fetches only the next page. Tapping a row opens that task's detail, and the menu
 * opens the question list.
 */
package com.peldedor.worksheet.app.patrol.patrollist;

import android.content.Intent;
import android.support.design.widget.TabLayout;

import butterknife.BindView;

import com.cg.baseproject.view.refreshview.RefreshListView;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.patrol.PatrolJumpUtils;
import com.peldedor.worksheet.app.patrol.common.tab.PatrolTaskTabInfo;
import com.peldedor.worksheet.base.BaseActivity;
import com.peldedor.worksheet.common.model.EventBusTag;
import com.peldedor.worksheet.common.model.EventMessage;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PatrolListActivity extends BaseActivity<PatrolListPresenter> implements IPatrolView {

    @BindView(R.id.tablayout_material)
    TabLayout tabLayout;

    /**
     * Kept so loadCountResult can rewrite each tab's label with its count; tab1 to tab3 sit at
     * positions 0 to 2.
     */
    private TabLayout.Tab tab1;
    private TabLayout.Tab tab2;
    private TabLayout.Tab tab3;

    @BindView(R.id.refreshList)
    RefreshListView listView;

    PatrolTaskState workStatusCode = PatrolTaskState.TODO;




    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_patrol_list;
    }

    @Override
    protected PatrolListPresenter createPresenter()
    {
        return new PatrolListPresenter();
    }

    @Override
    protected void initView()
    {
        setTitleString("综合巡逻");
        setMenuString("问题列表");
        tab1 = tabLayout.newTab();
        tab2 = tabLayout.newTab();
        tab3 = tabLayout.newTab();

        tabLayout.addTab(tab1);
        tabLayout.addTab(tab2);
        tabLayout.addTab(tab3);

        tab1.setText("我的待办");
        tab2.setText("已完成");
        tab3.setText("未开始");


        // Registered after the tabs are added, so the first tab's automatic selection fires no
        // load; execute makes the first request instead.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener()
        {
            @Override
            public void onTabSelected(TabLayout.Tab tab)
            {
                switch (tabLayout.getSelectedTabPosition())
                {
                    case 0:
                        workStatusCode = PatrolTaskState.TODO;
                        break;
                    case 1:
                        workStatusCode = PatrolTaskState.DONE;
                        break;
                    case 2:
                        workStatusCode = PatrolTaskState.NOT_START;
                        break;
                }
                // The counts are reloaded along with the list, which restarts at page 1 under the
                // new state, so labels and rows come from the same moment.
                getPresenter().loadCount(PatrolListActivity.this);
                getPresenter().requestData(true, PatrolListActivity.this, workStatusCode);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab)
            {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab)
            {

            }
        });

        // The adapter draws the rows, and the listener routes refresh, paging and taps to the
        // presenter or to navigation.
        listView.setOnRefreshListenner(new PatrolListAdapter(this), new RefreshListView.OnRefreshListViewListenner<PatrolTaskTabInfo>()
        {
            @Override
            public void onRefresh()
            {
                getPresenter().loadCount(PatrolListActivity.this);
                getPresenter().requestData(true, PatrolListActivity.this, workStatusCode);
            }

            @Override
            public void onLoadMore()
            {
                // False makes the presenter advance its page index instead of resetting it, and
                // the tab counts are left as they are.
                getPresenter().requestData(false, PatrolListActivity.this, workStatusCode);
            }

            @Override
            public void onItemClick(int position, PatrolTaskTabInfo item)
            {
                // Opens the task detail with the tapped row's line name and task id.
                PatrolJumpUtils.jumpToPatrolDetailActivity(PatrolListActivity.this,item.lineName,item.patTaskId);
            }
        });
    }

    @Override
    protected void execute()
    {

        // Runs on start and again from onReceiveEvent. It loads the counts and page 1 for the
        // current tab's state.
        getPresenter().loadCount(this);
        getPresenter().requestData(true, this, workStatusCode);
    }

    @Override
    protected boolean getData(Intent intent)
    {
        // This screen needs no intent extras, so it always reports success.
        return true;
    }

    @Override
    public boolean isUseEventBus()
    {
        // Opts this screen into EventBus use, which onReceiveEvent relies on.
        return true;
    }

    @Override
    public void requestDataResult(boolean isRefresh, List<PatrolTaskTabInfo> listData)
    {
        // Passes the refresh flag along with the page, so the list can tell a first page from a
        // following one.
        listView.setList(isRefresh, listData);
    }

    @Override
    public void loadCountResult(int[] res)
    {
        // A null result leaves the plain tab labels untouched.
        if(res == null)
        {
            return;
        }
        // res must hold at least three entries in tab order. For example, res = {2, 5, 1} appends
        // (2), (5) and (1) to the three labels.
        tab1.setText("我的待办" + "(" + res[0] + ")");
        tab2.setText("已完成" + "(" + res[1] + ")");
        tab3.setText("未开始" + "(" + res[2] + ")");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage message)
    {
        // Only a submitted-point message reloads the counts and the current page; other codes are
        // ignored.
        if(message.code == EventBusTag.Patrol.Submit_Point)
        {
            execute();
        }
    }

    @Override
    public void onMenuClick()
    {
        // Passes false here, while the point result screen passes true.
        PatrolJumpUtils.jumpToQuestionListActivity(this, false);
    }




}

/*
 * Runs the order-list screen. Tabs, four filter spinners and a search box each store a filter
 * value in a field and call refreshList, which pushes the keyword to the adapter and asks
 * OrderListPresenter for page one or the next page with every current filter. execute requests the
 * filter options and the first page. requestConditionResult later fills the tabs and spinners,
 * while requestOrderListResult hands orders to the RefreshListView and updates the per-progress
 * counts on the state spinner. Pull-to-refresh, every filter change and an EventBus Refresh_List
 * message all reload from page one.
 */
package com.peldedor.worksheet.app.order.orderlist;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.view.refreshview.RefreshListView;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.main.entity.NameValue;
import com.peldedor.worksheet.app.order.OrderJumpUtils;
import com.peldedor.worksheet.app.order.common.model.ConditionEnt;
import com.peldedor.worksheet.app.order.common.model.KfOrder;
import com.peldedor.worksheet.app.order.common.model.KfOrderEnt;
import com.peldedor.worksheet.app.order.common.model.OrderProgress;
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

/**
 * 工单列表
 */

public class KfOrderListActivity extends BaseActivity<OrderListPresenter> implements IOderListView {
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.tablayout)
    TabLayout tabLayout;
    @BindView(R.id.spinner_state)
    CustomListSpinner stateSpinner;
    @BindView(R.id.spinner_type)
    CustomListSpinner typeSpinner;
    @BindView(R.id.spinner_resource)
    CustomListSpinner resourceSpinner;
    @BindView(R.id.spinner_ji)
    CustomListSpinner jiSpinner;
    @BindView(R.id.ll_yinying)
    LinearLayout yinyingLL;
    @BindView(R.id.listview)
    RefreshListView listView;


    /**
     * Current filter values, all sent with every list request. They are empty strings until a tab,
     * spinner or search sets them.
     */
    private String orderType = "";
    private String orderState = "";
    private String orderProgress = "";
    private String urgency = "";
    private String requestSource = "";
    private String keyword = "";

    /**
     * Created in initView. refreshList skips the keyword push while it is still null.
     */
    private KfOrderAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kf_order_list;
    }

    @Override
    protected OrderListPresenter createPresenter() {
        return new OrderListPresenter();
    }

    /**
     * Needs nothing from the launching intent and always returns true.
     */
    @Override
    protected boolean getData(Intent intent) {
        return true;
    }

    @Override
    protected void initView() {
        setTitleString("工单列表-" + UserMgr.getInstance().getProjectName());

        // 工单类型
        tabLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab's tag holds the type value set in requestConditionResult.
                orderType = (String) tab.getTag();
                refreshList(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        adapter = new KfOrderAdapter(this, new ArrayList<KfOrder>());
        // Pull-to-refresh reloads page one and load more asks the presenter for the following
        // page. Tapping a row opens that order's detail screen using its order number and object
        // type.
        listView.setOnRefreshListenner(adapter, new RefreshListView.OnRefreshListViewListenner<KfOrder>() {
            @Override
            public void onRefresh() {
                refreshList(true);
            }

            @Override
            public void onLoadMore() {
                refreshList(false);
            }

            @Override
            public void onItemClick(int position, KfOrder kfOrderEnt) {
                OrderJumpUtils.jumpToOrderDetailActivity(KfOrderListActivity.this, kfOrderEnt.orderNo, kfOrderEnt.objectType, UserMgr.getInstance().getProjectId());
            }
        });

        // 工单状态
        stateSpinner.setOnItemSelectedListener(yinyingLL, new OnListSpinnerListener() {
            @Override
            public void onItemSelected(View view, View view1, int position, SpinnerInfo spinnerInfo) {
                // The state spinner sets orderProgress, not orderState.
                orderProgress = spinnerInfo.id;
                refreshList(true);
            }
        });

        //工单类型
        typeSpinner.setOnItemSelectedListener(yinyingLL, new OnListSpinnerListener() {
            @Override
            public void onItemSelected(View view, View view1, int position, SpinnerInfo spinnerInfo) {
                // The type spinner's choice is stored in orderState.
                orderState = spinnerInfo.id;
                refreshList(true);
            }
        });

        // 工单来源
        resourceSpinner.setOnItemSelectedListener(yinyingLL, new OnListSpinnerListener() {
            @Override
            public void onItemSelected(View view, View view1, int position, SpinnerInfo spinnerInfo) {
                requestSource = spinnerInfo.id;
                refreshList(true);
            }
        });

        // 工单紧急度
        jiSpinner.setOnItemSelectedListener(yinyingLL, new OnListSpinnerListener() {
            @Override
            public void onItemSelected(View view, View view1, int position, SpinnerInfo spinnerInfo) {
                urgency = spinnerInfo.id;
                refreshList(true);
            }
        });

        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a query, and the keyword is read at that
                // moment. Returning false for other actions leaves them to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = search.getText().toString();
                    refreshList(true);
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * isRefresh true reloads from page one and replaces the list, while false appends the next
     * page. The adapter gets the keyword before the request, so rows from the response are
     * highlighted with the same text that was queried.
     */
    private void refreshList(boolean isRefresh) {
        if (adapter != null) {
            adapter.notifyKeyword(keyword);
        }
        // Argument order follows the presenter's parameters: keyword, type and progress, then
        // orderState, urgency and source.
        getPresenter().requestOrderList(KfOrderListActivity.this, isRefresh, keyword, orderType, orderProgress, orderState, urgency, requestSource);
    }

    @Override
    protected void execute() {
        // The condition and first-page requests are issued together, so the first list request
        // goes out with empty filters, before any tab exists.
        getPresenter().getCondition(KfOrderListActivity.this);
        refreshList(true);
    }

    @Override
    public void requestConditionResult(ConditionEnt ent) {
        // 设置tab
        List<NameValue> tabType = ent.tabType;
        if (ListUtils.isNotEmpty(tabType)) {
            // orderType is set before the tabs are added. TabLayout selects the first tab added to
            // an empty layout, which fires onTabSelected and so reloads page one with that tab's
            // value.
            orderType = tabType.get(0).value;
            for (int i = 0; i < tabType.size(); i++) {
                TabLayout.Tab tab = tabLayout.newTab();
                tab.setText(tabType.get(i).name);
                tab.setTag(tabType.get(i).value);
                tabLayout.addTab(tab);
            }
        }

        // 状态筛选
        List<NameValue> orderProgress = ent.orderProgress;
        if (ListUtils.isNotEmpty(orderProgress)) {
            List<SpinnerInfo> datas = new ArrayList<>();
            for (NameValue value : orderProgress) {
                // SpinnerInfo takes id, name and count; the count is empty here. A condition whose
                // list is null or empty leaves its spinner untouched.
                datas.add(new SpinnerInfo(value.value, value.name, ""));
            }
            stateSpinner.attachDataSource(datas);
        }

        // 类型
        List<NameValue> orderModuleType = ent.orderModuleType;
        if (ListUtils.isNotEmpty(orderModuleType)) {
            List<SpinnerInfo> datas = new ArrayList<>();
            for (NameValue value : orderModuleType) {
                datas.add(new SpinnerInfo(value.value, value.name, ""));
            }
            typeSpinner.attachDataSource(datas);
        }

        // 紧急度
        List<NameValue> urgency = ent.urgency;
        if (ListUtils.isNotEmpty(urgency)) {
            List<SpinnerInfo> datas = new ArrayList<>();
            for (NameValue value : urgency) {
                datas.add(new SpinnerInfo(value.value, value.name, ""));
            }
            jiSpinner.attachDataSource(datas);
        }

        // 来源
        List<NameValue> requestSource = ent.requestSource;
        if (ListUtils.isNotEmpty(requestSource)) {
            List<SpinnerInfo> datas = new ArrayList<>();
            for (NameValue value : requestSource) {
                datas.add(new SpinnerInfo(value.value, value.name, ""));
            }
            resourceSpinner.attachDataSource(datas);
        }

    }

    @Override
    public void requestOrderListResult(boolean isRefresh, KfOrderEnt ent) {
        List<KfOrder> kfOrderList = ent.kfOrderList;
        // 设置工单列表
        listView.setList(isRefresh, kfOrderList);

        // 设置数量
        List<OrderProgress> orderProgress = ent.orderProgress;
        // Each progress entry's count is passed to upDataCount. A null or empty list keeps the
        // counts shown before.
        if (ListUtils.isNotEmpty(orderProgress)) {
            List<SpinnerInfo> datas = new ArrayList<>();
            for (int i = 0; i < orderProgress.size(); i++) {
                datas.add(new SpinnerInfo(orderProgress.get(i).value, orderProgress.get(i).name, orderProgress.get(i).count));
            }
            stateSpinner.upDataCount(datas);
        }

    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage message) {
        // Any other event code is ignored.
        if (message.code == EventBusTag.Order.Refresh_List) {
            refreshList(true);
        }

    }
}

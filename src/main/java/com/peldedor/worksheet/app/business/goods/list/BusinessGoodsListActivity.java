/*
 * Shows orders in one tab per BusinessGoodsStatus and loads pages for the selected status through
 * the presenter into a refreshable list. Selecting a tab changes the status, tells the adapter,
 * reloads from page one, and shows the operate bar only for DQR. Selected orders go to the back or
 * pass screens. A scan result either opens an employee's scan list or asks to confirm one order. A
 * Refresh_Order event clears the selection and reloads.
 */
package com.peldedor.worksheet.app.business.goods.list;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.refreshview.RefreshListView;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.business.BusinessJumpUtils;
import com.peldedor.worksheet.app.business.goods.BusinessGoodsJumpUtils;
import com.peldedor.worksheet.app.business.goods.BusinessGoodsStatus;
import com.peldedor.worksheet.base.BaseActivity;
import com.peldedor.worksheet.common.controler.ScanMgr;
import com.peldedor.worksheet.common.model.EventBusTag;
import com.peldedor.worksheet.common.model.EventMessage;
import com.peldedor.worksheet.utils.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单管理列表
 */
public class BusinessGoodsListActivity extends BaseActivity<BusinessGoodsListPresenter> implements IBusinessGoodsListView {

    @BindView(R.id.listview)
    RefreshListView listView;
    @BindView(R.id.tablayout)
    TabLayout tabLayout;
    @BindView(R.id.ll_operate)
    LinearLayout operateLL;

    //当前tabLayout的位置
    private int tabPosition;
    /**
     * Replaced in initView by the status matching tabPosition.
     */
    private BusinessGoodsStatus businessGoodsStatus = BusinessGoodsStatus.DQR;
    private BusinessGoodsListAdapter adapter;

    @Override
    protected BusinessGoodsListPresenter createPresenter() {
        return new BusinessGoodsListPresenter();
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Override
    protected boolean getData(Intent intent) {
        // Not range-checked: a value past the last tab makes getTabAt return null in initView.
        tabPosition = intent.getIntExtra("tabPosition", 0);

        return true;
    }

    @Override
    protected void initView() {
        setTitleString("订单管理");
        setMenuString("扫码");


        //每个订单状态创建一个tab
        for (BusinessGoodsStatus itemType : BusinessGoodsStatus.values()) {
            // Tabs are added in enum order, so a tab's position equals its status ordinal. The
            // listener and requestDataResult both rely on this.
            tabLayout.addTab(tabLayout.newTab().setText(itemType.getName()));
        }
        // Selected while no listener is attached, so this selection triggers no load.
        tabLayout.getTabAt(tabPosition).select();

        // The listener reads adapter, which is assigned further down. No selection fires before
        // that: the opening tab was selected before any listener was attached, and setScrollPosition
        // only moves the indicator.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Maps the tab back to its status through the shared ordinal order.
                businessGoodsStatus = BusinessGoodsStatus.values()[tab.getPosition()];
                adapter.refreshStatus(businessGoodsStatus);
                // A tab change always reloads from page one.
                refreshData(true);

                if (businessGoodsStatus == BusinessGoodsStatus.DQR) {
                    operateLL.setVisibility(View.VISIBLE);
                } else {
                    operateLL.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Sets state by hand here, because the initial selection above fired no listener.
        businessGoodsStatus = BusinessGoodsStatus.values()[tabPosition];
        operateLL.setVisibility(businessGoodsStatus == BusinessGoodsStatus.DQR ? View.VISIBLE : View.GONE);
        tabLayout.setScrollPosition(tabPosition, 0, false);

        // Starts with no data; rows arrive later through listView.setList.
        adapter = new BusinessGoodsListAdapter(this, businessGoodsStatus, null);

        // Pull-to-refresh reloads page one and load-more asks for the next page. Item taps do
        // nothing.
        listView.setOnRefreshListenner(adapter, new RefreshListView.OnRefreshListViewListenner<BusinessGoodsListEntity.ListBean>() {
            @Override
            public void onRefresh() {
                refreshData(true);
            }

            @Override
            public void onLoadMore() {
                refreshData(false);
            }

            @Override
            public void onItemClick(int selectposition, BusinessGoodsListEntity.ListBean data) {

            }
        });
    }

    private void refreshData(boolean isRefesh) {
        // The status code sent is the one chosen at the moment of this call.
        getPresenter().requestData(this, isRefesh, businessGoodsStatus.getCode());
    }

    @Override
    protected void execute() {
        // Also called after a verification succeeds and on a Refresh_Order event to reload page
        // one.
        refreshData(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_business_goods_list;
    }

    @Override
    public void requestDataResult(boolean isRefesh, BusinessGoodsListEntity data) {
        // Tab counts update whenever orderNumber is present. A null response leaves both the tabs
        // and the list unchanged.
        if (data != null) {
            if (data.orderNumber != null) {
                // Indices 0 to 4 assume the enum order DQR, DHX, YHX, YGQ, YTH. A null count is
                // appended as the text "null" by string concatenation.
                tabLayout.getTabAt(0).setText(BusinessGoodsStatus.DQR.getName() + data.orderNumber.confirmedNum);
                tabLayout.getTabAt(1).setText(BusinessGoodsStatus.DHX.getName() + data.orderNumber.toUsedNum);
                tabLayout.getTabAt(2).setText(BusinessGoodsStatus.YHX.getName() + data.orderNumber.usedNum);
                tabLayout.getTabAt(3).setText(BusinessGoodsStatus.YGQ.getName() + data.orderNumber.expiredNum);
                tabLayout.getTabAt(4).setText(BusinessGoodsStatus.YTH.getName() + data.orderNumber.returnedNum);
            }

            listView.setList(isRefesh, data.list);
        }
    }

    @Override
    public void submitOrderResult(boolean isRefesh) {
        // Unlike the event path, this does not clear the adapter's selection before reloading.
        ToastUtils.showShort("核销成功~");
        execute();
    }

    @OnClick({R.id.tv_back, R.id.tv_sure})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                // This is the adapter's live selection list, passed on as it is.
                List<BusinessGoodsListEntity.ListBean> list = adapter.getChooseList();
                if (ListUtils.isEmpty(list)) {
                    ToastUtils.showShort("请先选择订单~");
                    return;
                }

                BusinessGoodsJumpUtils.jumpToBusinessGoodsBackAcitivity(this, list);
                break;
            case R.id.tv_sure:
                List<BusinessGoodsListEntity.ListBean> list1 = adapter.getChooseList();
                if (ListUtils.isEmpty(list1)) {
                    ToastUtils.showShort("请先选择订单~");
                    return;
                }

                BusinessGoodsJumpUtils.jumpToBusinessGoodsPassAcitivity(this, list1);
                break;
        }
    }

    //扫描二维码事件响应。
    @Override
    public void onMenuClick() {
        ScanMgr.getInstance().startScan(this);
    }

    /**
     * 扫描二维码
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only handles results that carry request code 600 and RESULT_OK.
        if (requestCode == 600 && resultCode == RESULT_OK) {
            final String employeeId = ScanMgr.getInstance().parseScanInfo(this, 533, data);    //雇员的id
            final String orderId = ScanMgr.getInstance().parseScanInfo(this, 534, data); //订单的id

            // If both ids are present, the employee id wins and the order id is ignored.
            if (StringUtils.isNotEmpty(employeeId)) {

                BusinessJumpUtils.jumpToBusinessScanListAcitivity(this, employeeId);

            } else if (StringUtils.isNotEmpty(orderId)) {
                // A single scanned order is submitted only after the user confirms in the dialog.
                showDialog("提示", "是否确认核销", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        getPresenter().submitOrder(BusinessGoodsListActivity.this, orderId);
                    }
                });
            } else {
                ToastUtils.showShort("没有正确返回id~");
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage eventMessage) {
        if (eventMessage.code == EventBusTag.Business.Refresh_Order) {
            // Guards against the event arriving before initView has created the adapter.
            if(adapter != null){
                adapter.clearChoose();
            }
            execute();
        }
    }
}

/*
 * Lists the equities for a member id taken from the intent and lets the merchant use one. execute
 * loads page 1 through the presenter, which calls requestDataResult with the rows. Tapping a row
 * asks for confirmation, then submits that equity for the member. On success the screen posts a
 * Refresh_Order event carrying the result and closes.
 */
package com.peldedor.worksheet.app.business.scanlist;

import android.content.DialogInterface;
import android.content.Intent;

import butterknife.BindView;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.refreshview.RefreshListView;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.base.BaseActivity;
import com.peldedor.worksheet.common.model.EventBusTag;
import com.peldedor.worksheet.common.model.EventMessage;
import com.peldedor.worksheet.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class BusinessScanListAcitivity extends BaseActivity<BusinessScanListPresenter> implements IBusinessScanListView {
    @BindView(R.id.listview)
    RefreshListView listView;

    /**
     * Member id read from the intent extra "menberId" in getData and sent with every list and
     * submit request.
     */
    private String menberId;

    @Override
    protected int getLayoutId() {
        return R.layout.acitivity_business_scan_list;
    }

    @Override
    protected void initView() {
        setTitleString("权益列表");
        // The adapter starts with no list; rows arrive through setList.
        listView.setOnRefreshListenner(new BusinessScanListAdapter(this, null), new RefreshListView.OnRefreshListViewListenner<BusinessListEntity.ListBean>() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
            }

            @Override
            public void onItemClick(int position, final BusinessListEntity.ListBean item) {
                showDialog("提示", "该权益为会员专享，是否直接使用~", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // item is final so the dialog listener can use the tapped row's equityId
                        // after the click.
                        getPresenter().submitOrder(BusinessScanListAcitivity.this, menberId, item.equityId);
                    }
                });
            }
        });
    }


    @Override
    protected void execute() {
        refreshData(true);
    }

    private void refreshData(boolean isRefresh) {
        getPresenter().requestData(this, isRefresh, menberId);
    }

    @Override
    protected boolean getData(Intent intent) {
        menberId = intent.getStringExtra("menberId");
        // False when the extra is missing or empty.
        return StringUtils.isNotEmpty(menberId);
    }

    @Override
    protected BusinessScanListPresenter createPresenter() {
        return new BusinessScanListPresenter();
    }

    @Override
    public void requestDataResult(boolean isRefresh, BusinessListEntity data) {
        // A null response leaves the list unchanged; isRefresh is passed on with the rows.
        if (data == null) {
            return;
        }

        listView.setList(isRefresh, data.list);
    }

    @Override
    public void submitGoodsResult(boolean b) {
        ToastUtils.showShort("提交成功~");
        //发送刷新通知
        EventBus.getDefault().post(new EventMessage<Boolean>(EventBusTag.Business.Refresh_Order, b));
        finish();
    }
}

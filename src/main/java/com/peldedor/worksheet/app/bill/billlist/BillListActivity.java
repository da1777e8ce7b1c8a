/*
 * Screen listing the receivable bills of one room, with fee-item, status and date filters,
 * multi-select with a running total, and a payment QR dialog. getData reads the room id, initView
 * wires the spinners, adapter, list and dialog, and execute starts the setup request and the first
 * page. Each filter writes into the shared billSearchBean and reloads from the first page. The
 * presenter answers through requestInitDataResult, which fills the header, spinners and QR, and
 * requestDataResult, which fills the list and the fee-item counts.
 */
package com.peldedor.worksheet.app.bill.billlist;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.GlideUtil;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.refreshview.RefreshListView;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.base.BaseActivity;
import com.peldedor.worksheet.utils.ToastUtils;
import com.peldedor.worksheet.wigget.spinner.CustomListSpinner;
import com.peldedor.worksheet.wigget.spinner.DateSearchBean;
import com.peldedor.worksheet.wigget.spinner.DateSpinner;
import com.peldedor.worksheet.wigget.spinner.OnListSpinnerListener;
import com.peldedor.worksheet.wigget.spinner.OnSpinnerDateListener;
import com.peldedor.worksheet.wigget.spinner.SpinnerInfo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class BillListActivity extends BaseActivity<BillListPresenter> implements IBillListView {

    @BindView(R.id.listview)
    RefreshListView listView;

    @BindView(R.id.spinner_1)
    CustomListSpinner spinner1;
    @BindView(R.id.spinner_2)
    CustomListSpinner spinner2;
    @BindView(R.id.spinner_3)
    DateSpinner spinner3;
    @BindView(R.id.ll_yinying)
    View yinYingView;

    @BindView(R.id.tv_byys)
    TextView byysMoneyTV;
    @BindView(R.id.tv_byys_count)
    TextView byysCountTV;
    @BindView(R.id.tv_byss_money)
    TextView ljqkMoneyTV;
    @BindView(R.id.tv_byss_count)
    TextView ljqkCountTV;
    @BindView(R.id.tv_submit)
    TextView submitTV;

    /**
     * Room id taken from the launch intent; -1 means the extra was absent.
     */
    private int roomId;

    private BillListAdapter adapter;
    /**
     * Shared filter state: each spinner sets one field and every request sends the whole bean, so
     * the filters combine.
     */
    private BillSearchBean billSearchBean = new BillSearchBean();
    private ImageView imageView;
    private AlertDialog dialog;
    /**
     * Set only by the setup result; until it arrives it stays null, so tapping submit shows the
     * "no QR configured" toast.
     */
    private String payUrl;

    @Override
    protected BillListPresenter createPresenter() {
        return new BillListPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        roomId = intent.getIntExtra("ahomea_room_id", -1);
        // Returns false only when the extra is missing and the default -1 comes back.
        return -1 != roomId;
    }

    @Override
    protected void initView() {
        setTitleString("");

        spinner3.setOnItemSelectedListener(yinYingView, new OnSpinnerDateListener() {
            @Override
            public void getDate(DateSearchBean searchBean) {
                // Both ends of the range are copied before the reload, so the request never
                // carries a half-updated range.
                billSearchBean.endTime = searchBean.endTime;
                billSearchBean.startTime = searchBean.startTime;
                refreshData(true);
            }
        });
        spinner2.setOnItemSelectedListener(yinYingView, new OnListSpinnerListener() {
            @Override
            public void onItemSelected(View view, View spinner, int position, SpinnerInfo spinnerInfo) {
                billSearchBean.receivableStatusCode = spinnerInfo.id;
                refreshData(true);
            }
        });
        spinner1.setOnItemSelectedListener(yinYingView, new OnListSpinnerListener() {
            @Override
            public void onItemSelected(View view, View spinner, int position, SpinnerInfo spinnerInfo) {
                billSearchBean.expFeesItemId = spinnerInfo.id;
                refreshData(true);
            }
        });

        adapter = new BillListAdapter(this, new ArrayList<BillInfo>());
        // The adapter calls this with its current selection after every checkbox change; an empty
        // selection hides the submit bar.
        adapter.setOnCheckClick(new BillListAdapter.OnCheckClick() {
            @Override
            public void onClick(List<BillInfo> mapList) {
                if (ListUtils.isNotEmpty(mapList)) {
                    submitTV.setVisibility(View.VISIBLE);

                    BigDecimal totalMoney = BigDecimal.ZERO;
                    for (int i = 0; i < mapList.size(); i++) {
                        // Going through String.valueOf keeps each amount as written, so 0.1 and
                        // 0.2 add up to exactly 0.3, not the binary double sum.
                        totalMoney = totalMoney.add(new BigDecimal(String.valueOf(mapList.get(i).remainingAmount)));
                    }
                    submitTV.setText(Html.fromHtml("已选" + mapList.size() + "项  <big>总计¥" + totalMoney.toPlainString() +
                            "元  去结算</big>"));
                } else {
                    submitTV.setVisibility(View.GONE);
                }
            }
        });
        // A pull to refresh asks for the first page and a load-more asks for the next one; row
        // taps do nothing.
        listView.setOnRefreshListenner(adapter, new RefreshListView.OnRefreshListViewListenner<BillInfo>() {
            @Override
            public void onRefresh() {
                refreshData(true);
            }

            @Override
            public void onLoadMore() {
                refreshData(false);
            }

            @Override
            public void onItemClick(int position, BillInfo item) {
            }
        });

        //初始化收款二维码弹窗
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The dialog is built once here, but its image only arrives later from the setup result
        // through GlideUtil into imageView.
        View contentView = this.getLayoutInflater().inflate(R.layout.layout_bill_dialog, null);
        imageView = (ImageView) contentView.findViewById(R.id.iv_content);
        builder.setView(contentView);
        dialog = builder.create();
        // The transparent window background leaves only the inflated content visible.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    private void refreshData(boolean isRefresh) {
        // isRefresh is true for a first-page load and false for a further page; the presenter
        // hands it back in requestDataResult.
        getPresenter().requestData(this, isRefresh, roomId, billSearchBean);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bill_list;
    }

    @Override
    protected void execute() {
        // The setup request and the first list request are independent: spinner1 gets its items
        // from the setup result and its per-item counts from each list result.
        getPresenter().requestInitData(this, roomId);
        refreshData(true);
    }


    @Override
    public void requestDataResult(boolean isRefresh, BillListEntity billEntity) {
        // A null result only shows a toast and leaves the list as it was.
        if (billEntity == null) {
            ToastUtils.showShort("请求数据为空~");
            return;
        }

        //刷新ui
        List<BillListEntity.ExpFeesItemListBean> expFeesItemList = billEntity.expFeesItemList;
        if (ListUtils.isNotEmpty(expFeesItemList)) {
            List<SpinnerInfo> spinnerList = new ArrayList<>();
            for (int i = 0; i < expFeesItemList.size(); i++) {
                // These entries carry just the fee-item id and its count, with an empty name, so
                // the spinner can update its counts rather than its items.
                SpinnerInfo spinnerInfo = new SpinnerInfo(expFeesItemList.get(i).expFeesItemId + "", "",
                        expFeesItemList.get(i).count + "");
                spinnerList.add(spinnerInfo);
            }
            //更新账单项数量
            spinner1.upDataCount(spinnerList);
        }
        // isRefresh is passed through so the list can tell a first page from a further one.
        listView.setList(isRefresh, billEntity.receivableOrderList);
    }

    @Override
    public void requestInitDataResult(BillInitEntity initEntity) {
        if (initEntity == null) {
            return;
        }
        // Stored so that the submit click can check whether a QR image exists.
        payUrl = initEntity.paymentQrImgURL;
        GlideUtil.load(this, initEntity.paymentQrImgURL, imageView);

        //刷新ui
        BillInitEntity.RoomInfoBean billRoomInfo = initEntity.roomInfo;
        if (null != billRoomInfo) {
            setTitleString(billRoomInfo.busBuildingRoomName);
            // The amount is boxed before StringUtils.nullToBar formats it, and each figure is
            // framed with the yuan sign and unit.
            byysMoneyTV.setText("¥" + StringUtils.nullToBar(Double.valueOf(billRoomInfo.currentMonthReceivableAmount)) +
                    "元");
            byysCountTV.setText(billRoomInfo.currentMonthReceivableCount + "笔");
            ljqkMoneyTV.setText("¥" + StringUtils.nullToBar(Double.valueOf(billRoomInfo.remainingAmount)) + "元");
            ljqkCountTV.setText(billRoomInfo.remainingCount + "笔");
        }


        List<BillInitEntity.ExpFeesItemListBean> expFeesItemList = initEntity.expFeesItemList;

        if (ListUtils.isNotEmpty(expFeesItemList)) {
            List<SpinnerInfo> spinnerList = new ArrayList<>();
            for (int i = 0; i < expFeesItemList.size(); i++) {
                SpinnerInfo spinnerInfo = new SpinnerInfo(expFeesItemList.get(i).expFeesItemId + "", expFeesItemList.get(i)
                        .expFeesItemName, "");
                spinnerList.add(spinnerInfo);
            }
            // Unlike the count update above, this sets the spinner's full list of fee items with
            // their names.
            spinner1.attachDataSource(spinnerList);
        }

        List<BillInitEntity.ReceivableStatusListBean> receivableStatusList = initEntity.receivableStatusList;
        if (ListUtils.isNotEmpty(receivableStatusList)) {
            List<SpinnerInfo> spinnerList = new ArrayList<>();
            for (int i = 0; i < receivableStatusList.size(); i++) {
                SpinnerInfo spinnerInfo = new SpinnerInfo(receivableStatusList.get(i).receivableStatusCode
                        + "", receivableStatusList.get(i).receivableStatusName, "");
                spinnerList.add(spinnerInfo);
            }
            // The status spinner is filled only here, so its options come solely from the setup
            // result.
            spinner2.attachDataSource(spinnerList);
        }

    }

    @OnClick({R.id.tv_submit})
    public void onViewClick(View view) {
        switch (view.getId()) {
            // The submit bar is visible only while at least one bill is selected; it opens the QR
            // dialog if a payment URL was received.
            case R.id.tv_submit://去结算

                if (StringUtils.isEmpty(payUrl)) {
                    ToastUtils.showShort("后台没有配置收款二维码，请联系管理员配置~");
                } else {
                    dialog.show();
                }
                break;
        }
    }


}

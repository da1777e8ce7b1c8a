/*
 * Merchant home screen that loads order counts and merchant details through its presenter, lets
 * the user open order lists, the detail page or a scanner, and acts on the scan result. execute,
 * also run on pull-to-refresh, asks the presenter for data, and the presenter calls back
 * requestInfo. A scan result carrying a QR code opens the scan list. One carrying only an order id
 * asks for confirmation, then submits that order through the presenter, which calls
 * submitOrderResult on success.
 */
package com.peldedor.worksheet.app.business.main;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.model.AppConfig;
import com.cg.baseproject.refreshview.MaterialRefreshLayout;
import com.cg.baseproject.refreshview.MaterialRefreshListener;
import com.cg.baseproject.utils.StringUtils;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.business.BusinessJumpUtils;
import com.peldedor.worksheet.base.BaseActivity;
import com.peldedor.worksheet.common.controler.ScanMgr;
import com.peldedor.worksheet.network.RequestBusiness;
import com.peldedor.worksheet.utils.ToastUtils;

/**
 * 商家界面
 */
public class BusinessMainAcitivity extends BaseActivity<BusinessMainPresenter> implements IBusinessMainView {

    @BindView(R.id.tv_dqr)
    TextView dqrTV;
    @BindView(R.id.tv_dhx)
    TextView dhxTV;
    @BindView(R.id.tv_ycl)
    TextView yclTV;
    @BindView(R.id.tv_name)
    TextView nameTV;
    @BindView(R.id.tv_remark)
    TextView remarkTV;
    @BindView(R.id.refresh)
    MaterialRefreshLayout refreshLayout;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_business_main;
    }

    @Override
    protected void initView() {
        // Refreshes the request token for the business base URL when the view is set up.
        RequestBusiness.getInstance().refreshToken(AppConfig.Business_Network_Url);
        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // The indicator is closed at once rather than when the response arrives, so a slow
                // or failed request leaves nothing spinning.
                refreshLayout.finishRefresh();
                execute();
            }
        });
    }

    @Override
    protected void execute() {
        getPresenter().requestData();
    }

    @Override
    protected boolean getData(Intent intent) {
        // Always true, since this screen reads no extras.
        return true;
    }

    @Override
    protected BusinessMainPresenter createPresenter() {
        return new BusinessMainPresenter();
    }

    /**
     * A null response or a null section is skipped, which leaves the previous text in place; each
     * shown field goes through StringUtils.nullToBar first.
     */
    @Override
    public void requestInfo(BusinessInfo info) {
        if (info == null) {
            return;
        }

        if (info.orderNum != null) {
            dqrTV.setText(StringUtils.nullToBar(info.orderNum.confirmedNum));
            dhxTV.setText(StringUtils.nullToBar(info.orderNum.toUsedNum));
            yclTV.setText(StringUtils.nullToBar(info.orderNum.usedNum));
        }

        if (info.merchantInfo != null) {
            nameTV.setText(StringUtils.nullToBar(info.merchantInfo.merchantName));
            // The remark line shows the contact person, not the description.
            remarkTV.setText(StringUtils.nullToBar(info.merchantInfo.merchantContactPerson));
        }
    }

    @Override
    public void submitOrderResult(boolean b) {
        // Reached only from the presenter's success callback, which always passes true.
        ToastUtils.showShort("核销成功~");
    }

    @OnClick({R.id.ll_order, R.id.ll_detail, R.id.ll_dhx, R.id.ll_dqr, R.id.ll_ycl, R.id.ll_scan})
    public void onViewClick(View view) {
        // ll_dqr has no break, so it runs the ll_order branch and opens the order list with 0, the
        // same as ll_order; ll_dhx and ll_ycl pass 1 and 2.
        switch (view.getId()) {
            case R.id.ll_dhx: {
                BusinessJumpUtils.jumpToOrderListAcitivity(this, 1);
                break;
            }
            case R.id.ll_dqr: {
            }
            case R.id.ll_order: {
                BusinessJumpUtils.jumpToOrderListAcitivity(this, 0);
                break;
            }
            case R.id.ll_ycl: {
                BusinessJumpUtils.jumpToOrderListAcitivity(this, 2);
                break;
            }
            case R.id.ll_detail: {
                BusinessJumpUtils.jumpToBusinessDetailAcitivity(this);
                break;
            }
            case R.id.ll_scan: {
                ScanMgr.getInstance().startScan(this);
                break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 600 with RESULT_OK is handled, so a cancelled scan or any other code
        // does nothing.
        switch (requestCode) {
            case 600: {
                if (resultCode == Activity.RESULT_OK) {
                    // Both values are parsed from the same result under different keys; when both
                    // are present the QR code wins.
                    String qrCode = ScanMgr.getInstance().parseScanInfo(this, 533, data);
                    final String orderId = ScanMgr.getInstance().parseScanInfo(this, 534, data);

                    if (StringUtils.isNotEmpty(qrCode)) {
                        BusinessJumpUtils.jumpToBusinessScanListAcitivity(this, qrCode);
                    } else if (StringUtils.isNotEmpty(orderId)) {
                        // The order is submitted only after the user confirms in the dialog, and
                        // the final orderId is captured by the listener.
                        showDialog("提示", "是否确认核销", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getPresenter().submitOrder(BusinessMainAcitivity.this, orderId);
                            }
                        });
                    } else {
                        // Neither value came back, so nothing is submitted.
                        ToastUtils.showShort("没有正确返回id~");
                    }
                }
            }
            break;
        }
    }
}

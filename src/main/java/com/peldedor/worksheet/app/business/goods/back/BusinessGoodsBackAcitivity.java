/*
 * Collects the order ids handed over in the "orderIds" extra, lets the user type a remark, and
 * sends both to the presenter when the submit view is tapped. The presenter answers through
 * submitResult. On success the screen closes and posts a Refresh_Order event, so the order list
 * clears its selection and reloads.
 */
package com.peldedor.worksheet.app.business.goods.back;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.view.CountEditView;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.business.goods.list.BusinessGoodsListEntity;
import com.peldedor.worksheet.base.BaseActivity;
import com.peldedor.worksheet.common.model.EventBusTag;
import com.peldedor.worksheet.common.model.EventMessage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 批量退款
 */
public class BusinessGoodsBackAcitivity extends BaseActivity<BusinessGoodsBackPresenter> implements IBusinessGoodsBackView {

    private List<String> ids = new ArrayList<>();

    @BindView(R.id.et_remark)
    CountEditView remarkET;

    @Override
    protected BusinessGoodsBackPresenter createPresenter() {
        return new BusinessGoodsBackPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        // Only the orderId of each passed order is kept; the rest of each ListBean is dropped.
        List<BusinessGoodsListEntity.ListBean> orderList = (List<BusinessGoodsListEntity.ListBean>) intent.getSerializableExtra("orderIds");
        if (ListUtils.isNotEmpty(orderList)) {
            for (int i = 0; i < orderList.size(); i++) {
                ids.add(orderList.get(i).orderId);
            }
        }
        // Returns false when the extra is missing or empty. An entry whose orderId is null is
        // still added and counts toward the result.
        return ListUtils.isNotEmpty(ids);
    }

    @Override
    protected void initView() {
        setTitleString("退回");

    }

    @Override
    protected void execute() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_business_goods_back;
    }

    @OnClick({ R.id.tv_submit})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // Passes the ids field itself rather than a copy, together with the remark text as
                // typed.
                getPresenter().submit(this,ids,remarkET.getText());
                break;
        }
    }

    @Override
    public void submitResult(boolean isSuccess) {
        // With false nothing happens, so the screen stays open for another try.
        if(isSuccess){
            finish();
            // finish() only schedules the close, so the event is still posted from this call.
            EventBus.getDefault().post(new EventMessage(EventBusTag.Business.Refresh_Order,isSuccess));
        }
    }
}

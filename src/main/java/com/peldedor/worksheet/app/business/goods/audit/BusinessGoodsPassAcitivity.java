/*
 * Confirms one or more merchant orders with a reservation window and a remark. getData copies the
 * order ids from the intent into a shared BusinessGoodsPassParam and keeps the first order's use
 * times. execute prefills the window only when a single order was passed. Two time pickers write
 * the start and end into that param and refuse a day that differs from the other end's. Submitting
 * adds the remark and sends the param through the presenter; on success the screen closes and
 * posts a refresh event.
 */
package com.peldedor.worksheet.app.business.goods.audit;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.CountEditView;
import com.cg.baseproject.view.pickerview.TimePickerView;
import com.cg.baseproject.view.pickerview.builder.TimePickerBuilder;
import com.cg.baseproject.view.pickerview.listener.OnTimeSelectListener;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.business.goods.list.BusinessGoodsListEntity;
import com.peldedor.worksheet.base.BaseActivity;
import com.peldedor.worksheet.common.model.EventBusTag;
import com.peldedor.worksheet.common.model.EventMessage;
import com.peldedor.worksheet.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @des 商家商品确认
 */

public class BusinessGoodsPassAcitivity extends BaseActivity<BusinessGoodsAuditPresenter> implements IBusinessGoodsAuditView {

    @BindView(R.id.et_remark)
    CountEditView remarkET;
    @BindView(R.id.tv_start)
    TextView startTV;
    @BindView(R.id.tv_end)
    TextView endTV;

    private TimePickerView startPickerView;
    private TimePickerView endPickerView;

    /**
     * Holds the first order's use window from the intent; it is applied only by the single-order
     * prefill in execute.
     */
    private String startTime, endTime;
    /**
     * This is the shared request body: getData fills orderIdList, execute or the pickers fill the
     * times, and the submit click adds the remark.
     */
    private BusinessGoodsPassParam param = new BusinessGoodsPassParam();

    @Override
    protected BusinessGoodsAuditPresenter createPresenter() {
        return new BusinessGoodsAuditPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_business_goods_audit;
    }

    @Override
    protected boolean getData(Intent intent) {
        // This is an unchecked cast of the list written by BusinessGoodsJumpUtils. An empty list
        // returns false before get(0) is reached.
        List<BusinessGoodsListEntity.ListBean> orderList = (List<BusinessGoodsListEntity.ListBean>) intent.getSerializableExtra("orderIds");
        if (ListUtils.isEmpty(orderList)) return false;
        // Only the first entry's times are read. When several orders are passed these values go
        // unused, because execute prefills only for one order.
        startTime = orderList.get(0).useStartTime;
        endTime = orderList.get(0).useEndTime;
        param.orderIdList = new ArrayList<>();
        for (int i = 0; i < orderList.size(); i++) {
            param.orderIdList.add(orderList.get(i).orderId);
        }
        // Returns whether at least one id was collected; null order ids are still added to the
        // list.
        return ListUtils.isNotEmpty(param.orderIdList);
    }

    @Override
    protected void initView() {
        setTitleString("确认");

        // 选择开始时间
        startPickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // When an end time is already set, it is converted through DateUtils and compared
                // with the picked date formatted as yyyy-MM-dd. If the two differ, a toast is
                // shown and the previous start is kept.
                if (StringUtils.isNotEmpty(param.reservationEndTime)) {
                    String start = DateUtils.getTime(DateUtils.stringTimeToLong(param.reservationEndTime, "yyyy-MM-dd HH:mm:ss"));
                    String end = DateUtils.format(date, "yyyy-MM-dd");
                    if (!start.equals(end)) {
                        ToastUtils.showShort("开始结束时间请选择同一天~");
                        return;
                    }
                }

                // The start is stored with seconds, in the same pattern the end picker parses back
                // before comparing.
                String time = DateUtils.format(date, "yyyy-MM-dd HH:mm:ss");
                param.reservationStartTime = time;
                startTV.setText(StringUtils.nullToEmpty(time));
            }
        }).setType(new boolean[]{true, true, true, true, true, true})
                .build();

        // 选择结束时间
        endPickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // This mirrors the start check: an end whose day does not match the chosen start
                // is refused, and the old end is kept.
                if (StringUtils.isNotEmpty(param.reservationStartTime)) {
                    String start = DateUtils.getTime(DateUtils.stringTimeToLong(param.reservationStartTime, "yyyy-MM-dd HH:mm:ss"));
                    String end = DateUtils.format(date, "yyyy-MM-dd");
                    if (!start.equals(end)) {
                        ToastUtils.showShort("开始结束时间请选择同一天~");
                        return;
                    }
                }

                String time = DateUtils.format(date, "yyyy-MM-dd HH:mm:ss");
                param.reservationEndTime = time;
                endTV.setText(StringUtils.nullToEmpty(time));
            }
        }).setType(new boolean[]{true, true, true, true, true, true})
                .build();
    }

    @Override
    protected void execute() {
        // With exactly one order, the window is prefilled from that order's use times, so it can
        // be submitted without opening a picker. Later picks are then checked against these
        // values. With several orders, both times stay unset until they are picked.
        if (param.orderIdList.size() == 1) {
            param.reservationStartTime = startTime;
            param.reservationEndTime = endTime;

            startTV.setText(StringUtils.nullToEmpty(startTime));
            endTV.setText(StringUtils.nullToEmpty(endTime));
        }
    }

    @OnClick({
            R.id.tv_start,
            R.id.tv_end,
            R.id.tv_submit})
    public void onViewClick(View view) {
        switch (view.getId()) {
            // 时间
            case R.id.tv_start:
                startPickerView.show();
                break;
            case R.id.tv_end:
                endPickerView.show();
                break;
            // 提交
            case R.id.tv_submit:
                // The remark is read only at submit time. The times are sent as stored, so they
                // may be null when several orders were passed and no picker was used.
                param.remark = remarkET.getText();
                getPresenter().submit(this, param);
                break;
        }
    }

    @Override
    public void requestDataResult(boolean success) {
        if (success) {
            // The screen finishes first, then the toast is shown and Refresh_Order is posted
            // carrying true, for subscribers to that tag.
            finish();
            ToastUtils.showShort("提交成功~");
            EventBus.getDefault().post(new EventMessage<Boolean>(EventBusTag.Business.Refresh_Order, success));
        }
    }
}

/*
 * Screen for recording contact with an order's customer. getData reads orderNo from the intent
 * extras and returns false when it is missing, and execute asks the presenter for the contact's
 * name and mobile, which arrive in requestConditionResult. Picker choices, phrase events and the
 * remark all end up in the shared ConnectUserParam, and tapping submit sends it with the photo
 * list once a contact result is chosen. submitResult hides the loading view and shows the message;
 * on success it also posts a detail-refresh event and finishes.
 */
package com.peldedor.worksheet.app.order.connectuser;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.pickerview.OptionsPickerView;
import com.cg.baseproject.view.pickerview.TimePickerView;
import com.cg.baseproject.view.pickerview.builder.OptionsPickerBuilder;
import com.cg.baseproject.view.pickerview.builder.TimePickerBuilder;
import com.cg.baseproject.view.pickerview.listener.OnOptionsSelectListener;
import com.cg.baseproject.view.pickerview.listener.OnTimeSelectListener;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.order.OrderJumpUtils;
import com.peldedor.worksheet.app.order.common.model.PickerBean;
import com.peldedor.worksheet.base.BaseActivity;
import com.peldedor.worksheet.common.model.EventBusTag;
import com.peldedor.worksheet.common.model.EventMessage;
import com.peldedor.worksheet.httpparam.ConnectUserParam;
import com.peldedor.worksheet.utils.ToastUtils;
import com.peldedor.worksheet.wigget.PicGridView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 联系客户：拨打工单联系人电话，登记联系结果、预约时间、说明和照片
 */
public class ConnectUserActivity extends BaseActivity<ConnectUserPresenter> implements IConnectUserView {

    private TextView nameTV;
    private TextView mobileTV;
    private TextView resultTV;
    private TextView timeTV;
    private EditText remarkET;
    private PicGridView picGridView;

    private OptionsPickerView resultPicker;
    private TimePickerView timePicker;
    /**
     * Options for the result picker. A picker selection is an index into this list, which maps
     * back to the stored id.
     */
    private List<PickerBean> resultList = new ArrayList<>();
    /**
     * Collects every form value (order number, result, scheduled time and remark) until submit
     * sends it.
     */
    private ConnectUserParam param = new ConnectUserParam();

    @Override
    protected ConnectUserPresenter createPresenter() {
        return new ConnectUserPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_connect_user;
    }

    @Override
    protected boolean getData(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // The empty default keeps orderNo non-null when the key is absent, and isNotEmpty then
            // rejects both the missing and the empty case.
            param.orderNo = bundle.getString("orderNo", "");
        }
        return StringUtils.isNotEmpty(param.orderNo);
    }

    @Override
    public boolean isUseEventBus() {
        // onReceiveEvent is a @Subscribe method, which only receives events while this activity is
        // registered with EventBus.
        return true;
    }

    @Override
    protected void initView() {
        setTitleString("联系客户");
        nameTV = (TextView) findViewById(R.id.tv_name);
        mobileTV = (TextView) findViewById(R.id.tv_mobile);
        resultTV = (TextView) findViewById(R.id.tv_result);
        timeTV = (TextView) findViewById(R.id.tv_time);
        remarkET = (EditText) findViewById(R.id.et_remark);
        picGridView = (PicGridView) findViewById(R.id.picView);

        // The ids are 1 and 2, so contactResult stays 0 until a result is picked, and submit
        // relies on that.
        resultList.add(new PickerBean(1, "已联系上"));
        resultList.add(new PickerBean(2, "未联系上"));
        resultPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 is the index into resultList; picking index 1 stores id 2 and shows its
                // label.
                param.contactResult = resultList.get(options1).id;
                resultTV.setText(resultList.get(options1).name);
            }
        }).setTitleText("选择联系结果").build();
        resultPicker.setPicker(resultList);

        // setType enables the first five of the six picker columns and hides the sixth.
        timePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Stored as epoch milliseconds; the label shows the date only to the minute.
                param.scheduleTime = date.getTime();
                timeTV.setText(DateUtils.format(date, "yyyy-MM-dd HH:mm"));
            }
        }).setType(new boolean[]{true, true, true, true, true, false}).build();

        // One shared listener sends every clickable view to onViewClick, which switches on the
        // view id.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClick(view);
            }
        };
        mobileTV.setOnClickListener(listener);
        resultTV.setOnClickListener(listener);
        timeTV.setOnClickListener(listener);
        findViewById(R.id.tv_common_words).setOnClickListener(listener);
        findViewById(R.id.tv_submit).setOnClickListener(listener);
    }

    @Override
    protected void execute() {
        getPresenter().requestCondition(this, param.orderNo);
    }

    private void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_mobile:
                String mobile = mobileTV.getText().toString();
                // Dialing is skipped while the mobile text is empty, for example before
                // requestConditionResult has filled it. ACTION_DIAL only opens the dialer, so it
                // needs no call permission.
                if (StringUtils.isNotEmpty(mobile)) {
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile)));
                }
                break;
            case R.id.tv_result:
                resultPicker.show();
                break;
            case R.id.tv_time:
                timePicker.show();
                break;
            case R.id.tv_common_words:
                // Phrase text comes back through COMMON_WORDS events in onReceiveEvent, not
                // through onActivityResult.
                OrderJumpUtils.jumpToCommonWordsActivity(this, param.orderNo);
                break;
            case R.id.tv_submit:
                // 0 means no result has been picked yet, because the picker only stores 1 or 2.
                if (param.contactResult == 0) {
                    ToastUtils.showShort("请选择联系结果");
                    return;
                }
                // The remark is read at submit time, so phrases appended from events are included.
                param.remark = remarkET.getText().toString();
                // The loading view stays up until submitResult calls dismissLoading.
                showLoading();
                getPresenter().submit(picGridView.getPicList(), param);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {
        // 常用语返回，接在说明后面
        if (event.code == EventBusTag.Order.COMMON_WORDS && event.data != null) {
            // The cast requires COMMON_WORDS events to carry a String; any other data type throws
            // ClassCastException.
            remarkET.append((String) event.data);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request codes 10000 and 10001 that come back with RESULT_OK reach
        // picGridView.dealPhoto; cancelled results and other codes are ignored.
        if (requestCode == 10000 || requestCode == 10001) {
            if (resultCode == RESULT_OK) {
                picGridView.dealPhoto(requestCode, data);
            }
        }
    }

    @Override
    public void requestConditionResult(ConnectUserEntity entity) {
        // A null entity leaves both views unchanged, and nullToEmpty passes empty text for missing
        // values.
        if (entity != null) {
            nameTV.setText(StringUtils.nullToEmpty(entity.userName));
            mobileTV.setText(StringUtils.nullToEmpty(entity.userMobile));
        }
    }

    @Override
    public void submitResult(boolean isSuccess, String msg) {
        dismissLoading();
        ToastUtils.showShort(msg);
        if (isSuccess) {
            // The Refresh_Detail event is posted before finish. A failed submit keeps the screen
            // open with the form intact, so the user can retry.
            EventBus.getDefault().post(new EventMessage<>(EventBusTag.Order.Refresh_Detail, true));
            finish();
        }
    }
}

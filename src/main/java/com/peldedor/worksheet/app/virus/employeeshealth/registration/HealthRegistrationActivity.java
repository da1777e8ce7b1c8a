/*
 * Shows one employee's health check-in screen. getData reads the user id, initView sets up the
 * time picker and the record list, and execute asks the presenter to load data. requestDataResult
 * then fills in the user details, the past records and the temperature ranges. Submitting sends
 * the chosen time, the temperature picked in TemperatureView and the remark through the presenter,
 * which calls submitResult on success to close the screen. The loaded BusUserBean is kept in
 * peopleInfo and must be present before any submit goes out.
 */
package com.peldedor.worksheet.app.virus.employeeshealth.registration;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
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
import com.peldedor.worksheet.base.BaseActivity;
import com.peldedor.worksheet.utils.EventUtils;
import com.peldedor.worksheet.utils.ToastUtils;
import com.peldedor.worksheet.wigget.TemperatureView;

import java.util.Date;
import java.util.List;

public class HealthRegistrationActivity extends BaseActivity<HealthRegistrationPresenter> implements IHealthRegistrationView {

    @BindView(R.id.tv_time)
    TextView timeTV;//时间
    @BindView(R.id.rv_record)
    RecyclerView recordRV;//记录
    @BindView(R.id.tv_user)
    TextView peopleTV;//员工
    @BindView(R.id.tv_work)
    TextView workTV;//职务
    @BindView(R.id.tv_phone)
    TextView phoneTV;//手机号
    @BindView(R.id.et_remark)
    CountEditView remarkET;//备注
    @BindView(R.id.temperatureView)
    TemperatureView temperatureView;//温度
    @BindView(R.id.ll_record)
    LinearLayout recordLL;

    private int peopleId;//人员id
    private TimePickerView timePicker;//时间选择器
    /**
     * Epoch milliseconds sent as the check time; it starts at the moment the screen opens and
     * changes only when the picker confirms a date.
     */
    private long checkTime;//打卡时间

    /**
     * Null until a load returns a busUser; the submit handler refuses to send while it is null.
     */
    private HealthEntity.BusUserBean peopleInfo;//人员信息
    private String temperature;//温度
    private int temperatureId;

    @Override
    protected HealthRegistrationPresenter createPresenter() {
        return new HealthRegistrationPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_health_registration;
    }

    @Override
    protected boolean getData(Intent intent) {
        // getIntExtra falls back to 0, so a missing extra and an explicit 0 both make this return
        // false.
        peopleId = intent.getIntExtra("user_id", 0);
        return peopleId==0?false:true;
    }


    @Override
    protected void initView() {
        setTitleString("员工健康登记");
        timeTV.setText(DateUtils.getDetailTime(DateUtils.getCurrentTimeMillis()));
        checkTime = DateUtils.getCurrentTimeMillis();
        // The confirm callback stores the chosen date and refreshes the label together, keeping
        // checkTime and the shown text in step; setType turns on the first five of the picker's
        // six column flags and leaves the last one off.
        timePicker = new TimePickerBuilder(this, (date, v) -> {
            //选择日期回调
            checkTime = date.getTime();
            timeTV.setText(DateUtils.getDetailTime(checkTime));
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .build();

        // The outer list is vertical, and each row holds one day with its own nested list built by
        // RecordAdapter.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recordRV.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void execute() {
        // Results come back through requestDataResult, and errors come back through dealNetError.
        getPresenter().requestData(this, peopleId);
    }


    @OnClick({R.id.tv_time, R.id.tv_submit, R.id.tv_phone})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // EventUtils.setEvent runs before the null check, so it fires for refused taps
                // too.
                EventUtils.setEvent(this,"员工健康点击登记");

                if (peopleInfo == null) {
                    ToastUtils.showShort("请重新加载后填写提交~");
                    return;
                }

                // Uses the id from the loaded busUser rather than peopleId from the intent;
                // TemperatureView supplies the temperature text and the section id.
                getPresenter().submitHealthInfo(this, peopleInfo.busUserId, checkTime, temperatureView.getName(), temperatureView.getWenDuId(), remarkET.getText());
                break;
            case R.id.tv_time:
                // The picker is created in initView, so this tap relies on initView having run.
                timePicker.show();
                break;
            case R.id.tv_phone://拨打电话
                String phone = phoneTV.getText().toString();
                // A null text is treated as empty, and dialing is skipped when the number contains
                // '*': "12*45" does nothing, while "12345" opens the dialer.
                if (!(StringUtils.nullToEmpty(phone).indexOf("*") >= 0)) {
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
                }
                break;

        }
    }

    /**
     * 获取数据
     */
    @Override
    public void requestDataResult(HealthEntity result) {
        //填充数据
        RecordAdapter adapter = new RecordAdapter(this, result.checkRecord);
        // A new adapter is set on every load, replacing the earlier rows.
        recordRV.setAdapter(adapter);

        //温度区间
        temperatureView.setData(getPresenter().transData(result.temperatureSection));

        // The record block is hidden when ListUtils reports checkRecord as empty.
        recordLL.setVisibility(ListUtils.isNotEmpty(result.checkRecord) ? View.VISIBLE : View.GONE);

        if (result.busUser != null) {
            // Kept for the submit handler, which sends nothing until this is set.
            peopleInfo = result.busUser;

            peopleTV.setText(StringUtils.nullToBar(result.busUser.userName));
            phoneTV.setText(StringUtils.nullToBar(result.busUser.userMobile));

            List<String> workList = result.busUser.userPost;
            // With no posts, workTV keeps whatever text it already had.
            if (ListUtils.isNotEmpty(workList)) {
                StringBuilder labels = new StringBuilder();
                // Puts '、' between items and none after the last one: ["A","B"] gives "A、B", and
                // ["A"] gives "A".
                for (int i = 0; i < workList.size(); i++) {
                    if (i == workList.size() - 1) {
                        labels.append(workList.get(i));
                    } else {
                        labels.append(workList.get(i)).append("、");
                    }
                }

                workTV.setText(StringUtils.nullToBar(labels.toString()));
            }
        }


    }

    /**
     * 登记完成
     */
    @Override
    public void submitResult() {
        // Reached only after the submit request succeeds; the screen closes and a success toast is
        // shown.
        finish();
        ToastUtils.showShort("提交成功~");
    }

}

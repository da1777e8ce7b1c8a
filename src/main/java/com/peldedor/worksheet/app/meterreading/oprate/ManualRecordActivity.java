/*
 * Screen for entering a new reading for the one water or electric meter carried by the launching
 * intent. getData pulls the meter objects, initView fills the read-only fields and sets lastAmount
 * and rate, and a text watcher keeps the usage field equal to (current − last) × rate while the
 * reading is typed. Tapping the operate button validates the form and hands the values, note and
 * picture list to the presenter, which later calls addRecordResult to show a toast, broadcast a
 * refresh and close the screen.
 */
package com.peldedor.worksheet.app.meterreading.oprate;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.CountEditView;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.meterreading.MeterTypeEnum;
import com.peldedor.worksheet.app.meterreading.tabble.ElectricMeterInfoTab;
import com.peldedor.worksheet.app.meterreading.tabble.WaterMeterInfoTab;
import com.peldedor.worksheet.base.BaseActivity;
import com.peldedor.worksheet.common.model.EventBusTag;
import com.peldedor.worksheet.common.model.EventMessage;
import com.peldedor.worksheet.utils.ToastUtils;
import com.peldedor.worksheet.wigget.DecimalInputTextWatcher;
import com.peldedor.worksheet.wigget.PicGridView;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;

/**
 * 页面名称：抄表录入
 */
public class ManualRecordActivity extends BaseActivity<ManualRecordPresenter> implements IManualRecordView {

    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvNo)
    TextView tvNo;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvLocate)
    TextView tvLocate;
    @BindView(R.id.tvLastAmount)
    TextView tvLastAmount;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvRate)
    TextView tvRate;
    @BindView(R.id.etCurrentAmount)
    EditText etCurrentAmount;
    @BindView(R.id.etCurrentUsed)
    EditText etCurrentUsed;
    @BindView(R.id.tvSendTitle)
    TextView tvSendTitle;
    @BindView(R.id.cevNote)
    CountEditView cevNote;
    @BindView(R.id.pgvPic)
    PicGridView pgvPic;
    @BindView(R.id.tvOperate)
    TextView tvOperate;
    @BindView(R.id.llRate)
    LinearLayout llRate;

    /**
     * Water takes priority if the intent carries both. Both objects go to the presenter, which
     * picks one by typeCode and overwrites its reading fields.
     */
    private WaterMeterInfoTab waterInfo;
    private ElectricMeterInfoTab electricInfo;
    /**
     * MeterTypeEnum code set in setWaterInfo or setElectricInfo; stays 0 when neither meter was
     * supplied.
     */
    private int typeCode;
    /**
     * Previous reading and multiplier used by the usage watcher; with these defaults usage simply
     * equals the typed reading until a meter is loaded.
     */
    private BigDecimal lastAmount = BigDecimal.ZERO;
    private BigDecimal rate = BigDecimal.ONE;

    @Override
    protected ManualRecordPresenter createPresenter() {
        return new ManualRecordPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        // Either extra may be absent, leaving its field null; initView then decides which meter to
        // show. Returning true always lets the screen carry on.
        waterInfo = (WaterMeterInfoTab) intent.getSerializableExtra("watermeterdata");
        electricInfo = (ElectricMeterInfoTab) intent.getSerializableExtra("electricmeterdata");
        return true;
    }

    @Override
    protected void initView() {
        setTitleString("抄表");
        // When neither meter was passed, nothing is filled in, tvType stays empty, and the first
        // check in onViewClicked blocks saving.
        if (waterInfo != null) {
            setWaterInfo();
            llRate.setVisibility(View.GONE);
            etCurrentUsed.setHint("(本月读数-上月读数)");
        } else if (electricInfo != null) {
            setElectricInfo();
            llRate.setVisibility(View.VISIBLE);
            etCurrentUsed.setHint("(本月读数-上月读数)*倍率");
        }
        etCurrentAmount.addTextChangedListener(new DecimalInputTextWatcher(etCurrentAmount, 8, 2) {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                // An empty field counts as zero. Example: an electric meter with last 120.5 and
                // rate 2, typing 130, gives (130.0 − 120.5) × 2.0 = 19.00; a water meter with the
                // same numbers gives 9.5.
                BigDecimal currentAmount = StringUtils.isNotEmpty(editable.toString()) ? BigDecimal.valueOf(Double.valueOf(editable.toString())) : BigDecimal.ZERO;
                BigDecimal used = currentAmount.subtract(lastAmount).multiply(rate);
                // Zero or negative usage, meaning a reading at or below the previous one, is shown
                // as 0.0, which the save check then rejects.
                if (used.compareTo(BigDecimal.ZERO) > 0)
                    etCurrentUsed.setText(used + "");
                else
                    etCurrentUsed.setText("0.0");
            }
        });
        // Usage can also be typed by hand, but any later edit to the reading overwrites it.
        etCurrentUsed.addTextChangedListener(new DecimalInputTextWatcher(etCurrentUsed, 8, 2));
    }

    @Override
    protected void execute() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_manual_record;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 处理拍照图片
        if ((requestCode == 10000 || requestCode == 10001)
                && resultCode == RESULT_OK) {
            pgvPic.dealPhoto(requestCode, data);
        }
    }

    @OnClick({R.id.tvOperate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvOperate:
                // Checks run in order and stop at the first failure with a toast.
                if (StringUtils.isEmpty(tvType.getText())) {
                    ToastUtils.showShort("请选择表分类");
                    return;
                }
                if (StringUtils.isEmpty(etCurrentAmount.getText().toString())) {
                    ToastUtils.showShort("请输入本期读数");
                    return;
                }
                // Usage must parse as a number above zero; the 0.0 the watcher writes for a
                // non-increasing reading fails here.
                if (StringUtils.isEmpty(etCurrentUsed.getText().toString())
                        || Double.valueOf(etCurrentUsed.getText().toString()) <= 0) {
                    ToastUtils.showShort("本期读数不能低于上期读数");
                    return;
                }
                // Reading and usage are passed as raw field text; the presenter stores them as
                // strings.
                getPresenter().saveRecord(this, typeCode, waterInfo, electricInfo, etCurrentAmount.getText().toString(),
                        etCurrentUsed.getText().toString(), cevNote.getText(), pgvPic.getPicList());
                break;
        }
    }

    /**
     * 获取界面显示水表信息
     */
    private void setWaterInfo() {
        tvType.setText("水表");
        tvNo.setText(waterInfo.waterMemterNumber);
        tvName.setText(waterInfo.waterMeterName);
        tvLocate.setText(waterInfo.waterMeterAddress);
        tvLastAmount.setText(StringUtils.nullToBar(waterInfo.meterLastDegree));
        tvTime.setText(DateUtils.getDetailTime(waterInfo.meterLatestReadingTime));

        // An empty previous reading is treated as zero, so usage equals the new reading.
        if (StringUtils.isEmpty(waterInfo.meterLastDegree))
            lastAmount = BigDecimal.ZERO;
        else
            lastAmount = BigDecimal.valueOf(Double.valueOf(waterInfo.meterLastDegree));

        // Water usage is not scaled, so the multiplier is reset to one.
        rate = BigDecimal.ONE;
        typeCode = MeterTypeEnum.Water.getCode();
    }

    /**
     * 获取界面显示电表信息
     */
    private void setElectricInfo() {
        tvType.setText("电表");
        tvNo.setText(electricInfo.electricMemterNumber);
        tvName.setText(electricInfo.electricMeterName);
        tvLocate.setText(electricInfo.electricMeterAddress);
        tvLastAmount.setText(StringUtils.nullToBar(electricInfo.meterLastDegree));
        tvTime.setText(DateUtils.getDetailTime(electricInfo.meterLatestReadingTime));
        tvRate.setText(electricInfo.meterRatio);

        if (StringUtils.isEmpty(electricInfo.meterLastDegree))
            lastAmount = BigDecimal.ZERO;
        else
            lastAmount = BigDecimal.valueOf(Double.valueOf(electricInfo.meterLastDegree));

        // meterRatio is shown as text in tvRate and parsed as a double for the usage formula.
        rate = BigDecimal.valueOf(Double.valueOf(electricInfo.meterRatio));
        typeCode = MeterTypeEnum.Electric.getCode();
    }

    @Override
    public void addRecordResult(Boolean result) {
        // On success the refresh event lets listening screens reload the saved data before this
        // one closes; on failure the screen stays open for another attempt.
        if (result) {
            ToastUtils.showShort("保存成功，请尽快上传");
            EventBus.getDefault().post(new EventMessage<>(EventBusTag.Meter.Save_Data_Refresh));
            finish();
        } else {
            ToastUtils.showShort("保存失败");
        }
    }
}

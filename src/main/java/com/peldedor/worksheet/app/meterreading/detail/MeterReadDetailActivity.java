/*
 * Shows one meter-reading record, either water or electric, as three detail cards: meter identity,
 * the readings, and a note with attachments. getData pulls the record from the intent extras
 * "watermeterdata" and "electricmeterdata" and reports whether at least one arrived. initView then
 * picks the water path if a water record exists and the electric path otherwise. Each path builds
 * a DetailCardBean for every card, fills its dataList with label/value rows, and hands it to the
 * matching bound DetailCardView. All data comes from the intent, so the presenter has no work
 * here.
 */
package com.peldedor.worksheet.app.meterreading.detail;

import android.content.Intent;

import butterknife.BindView;

import com.cg.baseproject.utils.DateUtils;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.meterreading.tabble.ElectricMeterRecordTab;
import com.peldedor.worksheet.app.meterreading.tabble.WaterMeterRecordTab;
import com.peldedor.worksheet.base.BaseActivity;
import com.peldedor.worksheet.wigget.detailcardview.DetailCardBean;
import com.peldedor.worksheet.wigget.detailcardview.DetailCardItemBean;
import com.peldedor.worksheet.wigget.detailcardview.DetailCardView;

/**
 * 抄表详情
 */

public class MeterReadDetailActivity extends BaseActivity<MeterReadDetailPresenter> implements IMeterReadDetailView {


    @BindView(R.id.dcvBase)
    DetailCardView dcvBase;
    @BindView(R.id.dcvMeter)
    DetailCardView dcvMeter;
    @BindView(R.id.dcvNote)
    DetailCardView dcvNote;

    //水表实例
    private WaterMeterRecordTab waterRecord;
    //电表实例
    private ElectricMeterRecordTab electricRecord;

    @Override
    protected MeterReadDetailPresenter createPresenter() {
        return new MeterReadDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_meter_read_detail;
    }

    @Override
    protected boolean getData(Intent intent) {
        // Both extras are read independently; a caller that sends only one leaves the other field
        // null.
        waterRecord = (WaterMeterRecordTab) intent.getSerializableExtra("watermeterdata");
        electricRecord = (ElectricMeterRecordTab) intent.getSerializableExtra("electricmeterdata");
        // True means at least one record is present. The else branch in initView depends on this,
        // because setElectricData reads electricRecord with no null check.
        return waterRecord != null || electricRecord != null;
    }

    @Override
    protected void initView() {
        setTitleString("抄表详情");
        // Water takes precedence: if both extras were sent, only the water record is shown.
        if (waterRecord != null) {
            setWaterData();
        } else {
            setElectricData();
        }
    }

    /**
     * Row order in each card is the display order; meter identity first, then the readings, then
     * notes.
     */
    private void setWaterData() {
        DetailCardBean baseBean = new DetailCardBean();
        baseBean.dataList.add(new DetailCardItemBean("表分类", "水表"));
        baseBean.dataList.add(new DetailCardItemBean("表号", waterRecord.waterMeterNumber));
        baseBean.dataList.add(new DetailCardItemBean("表名称", waterRecord.waterMeterName));
        baseBean.dataList.add(new DetailCardItemBean("表地址", waterRecord.waterMeterAddress));
        dcvBase.setData(baseBean);
        DetailCardBean meterBean = new DetailCardBean();
        meterBean.dataList.add(new DetailCardItemBean("上期读数", waterRecord.meterPreviousDegree));
        // Dates go through DateUtils.getDetailTime, the same formatter the list rows use, so both
        // screens show matching times.
        meterBean.dataList.add(new DetailCardItemBean("上期抄表日期", DateUtils.getDetailTime(waterRecord.meterPreviousDate)));
        meterBean.dataList.add(new DetailCardItemBean("本期读数", waterRecord.meterCurrentDegree));
        meterBean.dataList.add(new DetailCardItemBean("本期用量", waterRecord.meterCurrentUse));
        meterBean.dataList.add(new DetailCardItemBean("本期抄表日期", DateUtils.getDetailTime(waterRecord.meterCurrentDate)));
        meterBean.dataList.add(new DetailCardItemBean("抄表人", waterRecord.waterMeterRecordUserName));
        dcvMeter.setData(meterBean);
        DetailCardBean noteBean = new DetailCardBean();
        noteBean.dataList.add(new DetailCardItemBean("说明", waterRecord.remark));
        // The attachment list travels as the row value of the notes card; the card view renders it
        // instead of a text value.
        noteBean.dataList.add(new DetailCardItemBean("相关图片", waterRecord.attachmentList));
        dcvNote.setData(noteBean);
    }

    /**
     * Mirrors setWaterData, with one extra row: 倍率 sits between the previous reading date and the
     * current reading. The electric meter card therefore has seven rows against water's six.
     */
    private void setElectricData() {
        DetailCardBean baseBean = new DetailCardBean();
        baseBean.dataList.add(new DetailCardItemBean("表分类", "电表"));
        baseBean.dataList.add(new DetailCardItemBean("表号", electricRecord.electricMeterNumber));
        baseBean.dataList.add(new DetailCardItemBean("表名称", electricRecord.electricMeterName));
        baseBean.dataList.add(new DetailCardItemBean("表地址", electricRecord.electricMeterAddress));
        dcvBase.setData(baseBean);
        DetailCardBean meterBean = new DetailCardBean();
        meterBean.dataList.add(new DetailCardItemBean("上期读数", electricRecord.meterPreviousDegree));
        meterBean.dataList.add(new DetailCardItemBean("上期抄表日期", DateUtils.getDetailTime(electricRecord.meterPreviousDate)));
        meterBean.dataList.add(new DetailCardItemBean("倍率", electricRecord.electricMeterRatio));
        meterBean.dataList.add(new DetailCardItemBean("本期读数", electricRecord.meterCurrentDegree));
        meterBean.dataList.add(new DetailCardItemBean("本期用量", electricRecord.meterCurrentUse));
        meterBean.dataList.add(new DetailCardItemBean("本期抄表日期", DateUtils.getDetailTime(electricRecord.meterCurrentDate)));
        meterBean.dataList.add(new DetailCardItemBean("抄表人", electricRecord.electricMeterRecordUserName));
        dcvMeter.setData(meterBean);
        DetailCardBean noteBean = new DetailCardBean();
        noteBean.dataList.add(new DetailCardItemBean("说明", electricRecord.remark));
        noteBean.dataList.add(new DetailCardItemBean("相关图片", electricRecord.attachmentList));
        dcvNote.setData(noteBean);
    }

    /**
     * Empty because no request is needed; everything shown was already set up in initView.
     */
    @Override
    protected void execute() {

    }
}

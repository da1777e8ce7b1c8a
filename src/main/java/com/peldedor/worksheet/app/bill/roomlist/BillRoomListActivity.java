/*
 * Shows one building unit's bills: weekly receivable and received totals, the month receivable
 * with a progress bar, and a floor-by-floor room grid. The unit comes from the starting Intent, so
 * getData must succeed before initView and execute run, because both read unitInfo. Each
 * pull-to-refresh and each checkbox change asks the presenter again with the current two flags,
 * and the answer comes back through requestDataResult.
 */
package com.peldedor.worksheet.app.bill.roomlist;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.bill.BillProgressView;
import com.peldedor.worksheet.app.bill.buildinglist.BillBuildingInfo;
import com.peldedor.worksheet.base.BaseActivity;

/**
 * 账单房间列表
 */

public class BillRoomListActivity extends BaseActivity<BillRoomListPresenter> implements IBillRoomListView {

    @BindView(R.id.refresh)
    MaterialRefreshLayout refreshLayout;
    @BindView(R.id.rv_content)
    RecyclerView recyclerView;
    @BindView(R.id.pb_bg)
    BillProgressView progressView;

    @BindView(R.id.tv_week_y)
    TextView yingShouWeekTV;
    @BindView(R.id.tv_week_shi)
    TextView shiShouWeekTV;
    @BindView(R.id.tv_month_ying)
    TextView yingShouMonthTV;
    @BindView(R.id.checkbox_1)
    CheckBox checkBox1;
    @BindView(R.id.checkbox2)
    CheckBox checkBox2;

    /**
     * Assigned in getData, which reports false when the "building_unit_info" extra is absent.
     */
    private BillBuildingInfo.BusBuildingUnitBean unitInfo;
    /**
     * Both flags mirror the two checkboxes and go into every request; ishasYingShou is read from
     * the "isHasYuShou" extra.
     */
    private boolean ishasYingShou;
    private boolean isHasOld;

    @Override
    protected BillRoomListPresenter createPresenter() {
        return new BillRoomListPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        ishasYingShou = intent.getBooleanExtra("isHasYuShou", false);
        isHasOld = intent.getBooleanExtra("isHasOld", false);
        unitInfo = (BillBuildingInfo.BusBuildingUnitBean) intent.getSerializableExtra("building_unit_info");
        return unitInfo != null;
    }

    @Override
    protected void initView() {
        // The title joins building name and unit name with a dash, with null parts shown as empty,
        // e.g. "A-1", or "-1" when the building name is null.
        setTitleString(StringUtils.nullToEmpty(unitInfo.busBuildingName) + "-" + StringUtils.nullToEmpty(unitInfo.busBuildingUnitName));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        // The checked state is restored before the listeners are attached, so setting it here does
        // not fire an extra request.
        checkBox1.setChecked(ishasYingShou);
        checkBox2.setChecked(isHasOld);

        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // The refresh animation ends at once rather than when the response arrives; the
                // reload itself goes through execute.
                refreshLayout.finishRefresh();
                execute();
            }
        });


        checkBox1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle stores its flag and then reloads with both current flags, so the
                // other checkbox's choice is kept.
                ishasYingShou = isChecked;
                getPresenter().requestData(BillRoomListActivity.this, ishasYingShou,
                        isHasOld, unitInfo.busBuildingId, unitInfo.busBuildingUnitId);
            }
        });

        checkBox2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isHasOld = isChecked;
                getPresenter().requestData(BillRoomListActivity.this, ishasYingShou,
                        isHasOld, unitInfo.busBuildingId, unitInfo.busBuildingUnitId);
            }
        });
    }

    @Override
    protected void execute() {
        getPresenter().requestData(this, ishasYingShou, isHasOld, unitInfo.busBuildingId, unitInfo.busBuildingUnitId);
    }

    @Override
    public void requestDataResult(BillRoomInfo result) {
        // A null result shows the empty message and leaves the totals untouched.
        if (result == null) {
            showEmpty("该单元无房间数据");
            return;
        }
        // Amounts are raw doubles joined with the count, e.g. 1500.0 and 3 give "¥1500.0 | 3笔".
        yingShouWeekTV.setText("¥" + result.weekReceivableAmount + " | " + result.weekReceivableCount + "笔");
        shiShouWeekTV.setText("¥" + result.weekReceiptAmount + " | " + result.weekReceiptCount + "笔");

        yingShouMonthTV.setText("¥" + result.monthReceivableAmount);
        // The bar compares the month's received amount against the month's receivable.
        progressView.setProgress(result.monthReceiptAmount, result.monthReceivableAmount);

        if (ListUtils.isEmpty(result.busBuildingFloor)) {
            showEmpty("该单元无房间数据");
            return;
        }
        // Each result gets a new adapter, replacing whatever grid was shown before.
        recyclerView.setAdapter(new BillRoomListAdapter(this, result.busBuildingFloor));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bill_room_list;
    }
}

/*
 * Shows a project's bill summary and a two-column grid of its building units. The activity asks
 * BillBuildingListPresenter for data on start and again whenever either checkbox changes, always
 * sending both current flags. The presenter answers through requestDataResult, which writes the
 * weekly and monthly totals, sets the progress bar and rebuilds the adapter. Tapping a unit opens
 * its room list with the same flags, and the search button opens building search in bill mode.
 */
package com.peldedor.worksheet.app.bill.buildinglist;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.bill.BillJumpUtils;
import com.peldedor.worksheet.app.bill.BillProgressView;
import com.peldedor.worksheet.app.buildingmanager.BuildingMgrJumpUtils;
import com.peldedor.worksheet.app.buildingmanager.BuildingMgrType;
import com.peldedor.worksheet.base.BaseActivity;

public class BillBuildingListActivity extends BaseActivity<BillBuildingListPresenter> implements IBillBuildingListView {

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
     * These mirror checkBox1 and checkBox2; the presenter sends them as futureFlag and
     * historyFlag, each as 1 or 0.
     */
    private boolean isHasYuShou;
    private boolean isHasOld;

    @Override
    protected BillBuildingListPresenter createPresenter() {
        return new BillBuildingListPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bill_building_list;
    }

    @Override
    protected boolean getData(Intent intent) {
        return true;
    }

    @Override
    protected void initView() {
        setTitleString(UserMgr.getInstance().getProjectName()+"-楼栋单元");
        recyclerView.setLayoutManager(new GridLayoutManager(this,2));
        checkBox1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                isHasYuShou = isChecked;
                getPresenter().requestData(BillBuildingListActivity.this,isHasYuShou,isHasOld);
            }
        });
        checkBox2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                isHasOld = isChecked;
                getPresenter().requestData(BillBuildingListActivity.this,isHasYuShou,isHasOld);
            }
        });
        // If the box was unchecked, this fires the listener above, so isHasOld turns true and a
        // request goes out before the user touches anything.
        checkBox2.setChecked(true);
    }

    @Override
    protected void execute() {
        getPresenter().requestData(this,isHasYuShou,isHasOld);
    }

    @Override
    public void requestDataResult(final BillBuildingInfo info) {
        // 本周
        yingShouWeekTV.setText("¥"+info.weekReceivableAmount+" | "+info.weekReceivableCount+"笔");
        shiShouWeekTV.setText("¥"+info.weekReceiptAmount+" | "+info.weekReceiptCount+"笔");
        // 应收月  收到的月
        yingShouMonthTV.setText("¥"+info.monthReceivableAmount);
        // Receipt comes first and receivable second, the same order the adapter uses for each
        // unit.
        progressView.setProgress(info.monthReceiptAmount,info.monthReceivableAmount);
        // An empty or missing unit list shows the empty-state message and returns before any
        // adapter is built; the summary above is already written by then.
        if (info == null || ListUtils.isEmpty(info.busBuildingUnit)){
            showEmpty("该项目下没有楼栋单元信息~");
            return;
        }
        BillBuildingListAdapter adapter = new BillBuildingListAdapter(this, info.busBuildingUnit);
        adapter.setOnItemClickListner(new BaseRVAdapter.OnItemClickListner() {
            @Override
            public void onItemClickListner(View view, int position) {
                // Positions index the same list that was passed to the adapter, so a tap maps to
                // the unit drawn in that cell.
                BillBuildingInfo.BusBuildingUnitBean bean = info.busBuildingUnit.get(position);
                // The flags are read at click time, so they reflect the checkboxes now, not when
                // this result was requested.
                BillJumpUtils.jumpToBillRoomListActivity(BillBuildingListActivity.this,isHasYuShou,isHasOld,bean);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @OnClick(R.id.tv_search)
    public void onViewClick(View view){
        if (view.getId() == R.id.tv_search){
            BuildingMgrJumpUtils.jumpToSearchBuildingActivity(this, BuildingMgrType.BILL);
        }
    }
}

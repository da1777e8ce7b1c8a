/*
 * Screen listing a room's history bills grouped by year. getData reads the room id, the area and
 * the room name from the launching intent. execute and pull-to-refresh both ask
 * HistoryBillPresenter to load the bills for roomId, and the presenter calls back
 * requestDataResult, which puts a YearBillAdapter on the list. The header shows the project name
 * from UserMgr joined with the room name, plus the area.
 */
package com.peldedor.worksheet.app.ahomea.historybill;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.refreshview.MaterialRefreshLayout;
import com.cg.baseproject.refreshview.MaterialRefreshListener;
import com.cg.baseproject.utils.StringUtils;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.base.BaseActivity;

/**
 * 历史账单
 */

public class HistoryBillListActivity extends BaseActivity<HistoryBillPresenter> implements IHistoryBillView {
    @BindView(R.id.rv_content)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    MaterialRefreshLayout refreshLayout;
    @BindView(R.id.tv_project)
    TextView projectTV;
    @BindView(R.id.tv_mianji)
    TextView areaTV;

    private int roomId;
    private String areaStr;
    private String roomName;

    @Override
    protected boolean getData(Intent intent) {
        roomId = intent.getIntExtra("ahomea_room_id", 0);
        areaStr = intent.getStringExtra("area");
        roomName = intent.getStringExtra("ahomea_room_name");
        // getIntExtra defaults to 0, so a missing room id extra and an explicit 0 both make this
        // return false.
        return roomId != 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_history_bill_list;
    }

    @Override
    protected void initView() {
        setTitleString("历史账单");

        // Overriding generateDefaultLayoutParams gives rows that carry no layout params of their
        // own full width and wrapped height.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        };

        recyclerView.setLayoutManager(linearLayoutManager);

        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // The refresh indicator is closed at once, before the request is sent, so it does
                // not wait for the reload to finish.
                refreshLayout.finishRefresh();
                getPresenter().requestData(HistoryBillListActivity.this, roomId);
            }
        });

        areaTV.setText("房屋面积：" + StringUtils.nullToBar(areaStr) + "㎡");
        projectTV.setText(UserMgr.getInstance().getProjectName() + "-" + StringUtils.nullToEmpty(roomName));
    }

    @Override
    protected void execute() {
        getPresenter().requestData(this, roomId);
    }

    @Override
    protected HistoryBillPresenter createPresenter() {
        return new HistoryBillPresenter();
    }

    @Override
    public void requestDataResult(HistoryBillEntity entity) {
        if (entity != null) {
            // A null entity leaves the current list as it is. Any other result puts a fresh
            // adapter in place of the old one.
            recyclerView.setAdapter(new YearBillAdapter(this, entity.receiptYear));
        }
    }
}

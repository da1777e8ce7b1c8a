/*
 * Shows the floors and rooms of one building unit as a vertical list. getData takes the mode and
 * the unit bean from the Intent, and initView titles the page "building-unit". execute asks
 * AHomeARoomListPresenter for the unit's floors using the bean's building and unit ids.
 * requestDataResult then builds a RoomListAdapter that passes the mode on to its per-floor room
 * grids.
 */
package com.peldedor.worksheet.app.buildingmanager.roomlist;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.buildingmanager.BuildingMgrType;
import com.peldedor.worksheet.app.buildingmanager.buildinglist.AHomeABuildingListInfo;
import com.peldedor.worksheet.base.BaseActivity;

/**
 * 房间列表
 */

public class RoomListActivity extends BaseActivity<AHomeARoomListPresenter> implements IAHomeARoomListView {
    @BindView(R.id.rv_content)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    MaterialRefreshLayout refreshLayout;
    private BuildingMgrType buildingMgrType;
    private AHomeABuildingListInfo.BusBuildingUnitBean unitInfo;

    @Override
    protected AHomeARoomListPresenter createPresenter() {
        return new AHomeARoomListPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        buildingMgrType = (BuildingMgrType) intent.getSerializableExtra("building_mgr_type");
        unitInfo = (AHomeABuildingListInfo.BusBuildingUnitBean) intent.getSerializableExtra("building_unit_info");
        // Both extras are required, because initView and execute read unitInfo's fields without a
        // null check.
        if (unitInfo == null || buildingMgrType == null) {
            return false;
        }
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ahome_building_list;
    }

    @Override
    protected void initView() {
        // The title uses nullToEmpty, unlike the adapters' nullToBar, so a missing name leaves
        // only the "-" separator around the other name.
        setTitleString(StringUtils.nullToEmpty(unitInfo.busBuildingName) + "-" + StringUtils.nullToEmpty(unitInfo.busBuildingUnitName));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The refresh listener only calls finishRefresh; it issues no new request, so the list
        // keeps the data from the first load.
        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(final MaterialRefreshLayout materialRefreshLayout) {
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    protected void execute() {
        // The building and unit ids come from the bean chosen on the building list, and the
        // presenter adds the project id itself.
        getPresenter().requestData(this,buildingMgrType, unitInfo.busBuildingId, unitInfo.busBuildingUnitId);
    }

    @Override
    public void requestDataResult(AhomeAUnitInfo result) {
        // A null result or a unit with no floors shows the empty message. Floors that have no
        // rooms are still passed on, and RoomListAdapter hides them.
        if (result != null && !ListUtils.isEmpty(result.busBuildingFloor)) {
            RoomListAdapter adapter = new RoomListAdapter(this, buildingMgrType, result.busBuildingFloor);
            recyclerView.setAdapter(adapter);
        } else {
            showEmpty("该单元无房间数据");
        }
    }
}

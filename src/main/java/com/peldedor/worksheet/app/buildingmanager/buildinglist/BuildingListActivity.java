/*
 * Shows the building units of the current project in a two-column grid, and lets the user open a
 * unit's rooms or search buildings. The mode arrives as an Intent extra in getData, and initView
 * sets the title from it. Then execute asks BuildingListPresenter to load the list, and the
 * presenter calls back requestDataResult, which builds the adapter. Tapping a unit forwards the
 * same mode plus that unit to RoomListActivity.
 */
package com.peldedor.worksheet.app.buildingmanager.buildinglist;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.buildingmanager.BuildingMgrJumpUtils;
import com.peldedor.worksheet.app.buildingmanager.BuildingMgrType;
import com.peldedor.worksheet.base.BaseActivity;

/**
 * 项目账单列表  楼栋账单
 */
public class BuildingListActivity extends BaseActivity<BuildingListPresenter> implements IAHomeAListView {

    @BindView(R.id.rv_content)
    RecyclerView recyclerView;
    private BuildingMgrType buildingMgrType;//楼栋类别

    @Override
    protected BuildingListPresenter createPresenter() {
        return new BuildingListPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        // Returns false when the "building_mgr_type" extra is absent; initView, execute, the item
        // clicks and the search button all depend on this mode.
        buildingMgrType = (BuildingMgrType) intent.getSerializableExtra("building_mgr_type");
        if (buildingMgrType == null) {
            return false;
        }
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ahomea_list;
    }

    @Override
    protected void initView() {
        // Only AHOMEA and BILL set a title here; any other mode sets no title in this method.
        if (buildingMgrType == BuildingMgrType.AHOMEA) {
            setTitleString("一户一档");
        }else if (buildingMgrType == BuildingMgrType.BILL) {
            setTitleString(UserMgr.getInstance().getProjectName() + "-楼栋单元");
        }
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
    }

    @Override
    protected void execute() {
        getPresenter().requestData(this,buildingMgrType);
    }

    @Override
    public void requestDataResult(final AHomeABuildingListInfo info) {
        if (info != null && !ListUtils.isEmpty(info.busBuildingUnit)) {
            AHomeAListAdapter adapter = new AHomeAListAdapter(this, info.busBuildingUnit);
            adapter.setOnItemClickListner(new BaseRVAdapter.OnItemClickListner() {
                @Override
                public void onItemClickListner(View view, int position) {
                    // The click position indexes info.busBuildingUnit, the same list handed to the
                    // adapter, so the tapped cell and the forwarded unit match. The parameter is
                    // final so that the listener can capture it.
                    AHomeABuildingListInfo.BusBuildingUnitBean mInfo = info.busBuildingUnit.get(position);
                    BuildingMgrJumpUtils.jumpToRoomListActivity(BuildingListActivity.this, buildingMgrType, mInfo);
                }
            });
            recyclerView.setAdapter(adapter);
        } else {
            showEmpty("该项目下没有楼栋单元信息~");
        }
    }

    @OnClick({R.id.tv_search})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search://楼栋搜索
                // Search receives the same mode, so it works in the same context as this list.
                BuildingMgrJumpUtils.jumpToSearchBuildingActivity(this,buildingMgrType);
                break;
        }
    }
}

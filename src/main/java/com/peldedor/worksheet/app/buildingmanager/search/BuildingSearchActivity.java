/*
 * Searches rooms for one building-management mode and acts on the room the user picks. The mode
 * comes from the launching intent. The keyboard search key, pull-to-refresh and load-more all go
 * through refreshData to the presenter, which answers through requestDataResult. Tapping a row
 * either opens another screen or posts the room on the event bus, depending on the mode, and then
 * closes this screen.
 */
package com.peldedor.worksheet.app.buildingmanager.search;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.refreshview.RefreshListView;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.ahomea.AHomeAJumpUtils;
import com.peldedor.worksheet.app.bill.BillJumpUtils;
import com.peldedor.worksheet.app.buildingmanager.BuildingMgrType;
import com.peldedor.worksheet.app.order.common.model.Room;
import com.peldedor.worksheet.base.BaseActivity;
import com.peldedor.worksheet.common.model.EventBusTag;
import com.peldedor.worksheet.common.model.EventMessage;
import com.peldedor.worksheet.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 单元搜索界面
 *
 */
public class BuildingSearchActivity extends BaseActivity<BuildingSearchPresenter> implements IBuildingSearchView {

    @BindView(R.id.listView)
    RefreshListView listView;
    @BindView(R.id.et_search)
    EditText searchET;

    private BuildingSearchAdapter adapter;
    /**
     * Set once in getData and read by both the request and the row-click branches.
     */
    private BuildingMgrType buildingMgrType;
    /**
     * Null until the first search action, so the first request from execute passes a null keyword.
     */
    private String keyWord;

    @Override
    protected BuildingSearchPresenter createPresenter() {
        return new BuildingSearchPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        buildingMgrType = (BuildingMgrType) intent.getSerializableExtra("building_mgr_type");
        // Returns false when the intent carries no mode under 'building_mgr_type', signalling that
        // the screen lacks its required input.
        return buildingMgrType != null;
    }

    @Override
    protected void initView() {
        setTitleString("单元搜索");
        listView.showEmptyView(true);

        // 键盘软搜索监听器
        searchET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The keyword is captured only here, not on every keystroke, so typed but
                    // unsubmitted text never reaches a request or the highlighting.
                    keyWord = StringUtils.nullToEmpty(searchET.getText().toString());
                    if (adapter != null) {
                        adapter.upDataKeyWord(keyWord);
                    }
                    // A new keyword always starts again from page one.
                    refreshData(true);
                    return true;
                }
                return false;
            }
        });

        // 列表
        adapter = new BuildingSearchAdapter(this);
        listView.setOnRefreshListenner(adapter, new RefreshListView.OnRefreshListViewListenner<BuildingSearchInfo>() {
            @Override
            public void onRefresh() {
                refreshData(true);
            }

            @Override
            public void onLoadMore() {
                refreshData(false);
            }

            @Override
            public void onItemClick(int id, BuildingSearchInfo entity) {
                // Each handled mode finishes the screen after acting; any other mode leaves the
                // tap without effect.
                if (buildingMgrType == BuildingMgrType.AHOMEA) {
                    AHomeAJumpUtils.jumpToAHomeADetailActivity(BuildingSearchActivity.this, entity.busBuildingRoomId, entity.busBuildingRoomName);
                    finish();
                } else if (buildingMgrType == BuildingMgrType.BILL) {
                    BillJumpUtils.jumpToBillListActivity(BuildingSearchActivity.this, entity.busBuildingRoomId);
                    finish();
                } else if (buildingMgrType == BuildingMgrType.SELECT_ROOM){
                    Room room = new Room();
                    // Joins the name parts with dashes, e.g. building A, unit 1, floor 3, room 302
                    // gives 'A-1-3-302'.
                    room.buildingName = entity.busBuildingName + "-" + entity.busBuildingUnitName + "-" + entity.busBuildingFloorName + "-" +entity.busBuildingRoomName;
                    room.id = entity.busBuildingRoomId;
                    // Goes through the default EventBus to whichever subscriber listens for
                    // SELECT_ROOM, instead of returning an activity result.
                    EventBus.getDefault().post(new EventMessage<>(EventBusTag.SELECT_ROOM, room));
                    finish();
                }
            }
        });
    }

    private void refreshData(boolean isRefresh) {
        getPresenter().requestData(BuildingSearchActivity.this, buildingMgrType, isRefresh, keyWord);
    }

    @Override
    protected void execute() {
        refreshData(true);
    }

    @Override
    public void requestDataResult(boolean isRefresh, BuildingSearchEntity entity) {
        // A null body shows a toast and leaves the current list as it was.
        if (entity == null) {
            ToastUtils.showShort("请求数据为空~");
            return;
        }

        // isRefresh is passed on so the list view can tell the first page from a follow-up page.
        listView.setList(isRefresh, entity.busBuildingRoomList);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_building_search;
    }
}

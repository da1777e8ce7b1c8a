/*
 * Two-level room picker over a building list passed in the intent. getData copies that list, and
 * buildDataSource groups each building's rooms under its floors. Tapping a building switches the
 * same RecyclerView to that building's floors with their room grids and adds the building to the
 * breadcrumb. Choosing a room labels it with its building name, posts it on EventBus as
 * SELECT_ROOM and closes the screen. The screen also closes on any SELECT_ROOM event it receives,
 * and the breadcrumb's first entry swaps the building list back in.
 */
package com.peldedor.worksheet.app.selectroom;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.buildingmanager.BuildingMgrJumpUtils;
import com.peldedor.worksheet.app.buildingmanager.BuildingMgrType;
import com.peldedor.worksheet.app.order.common.model.BusBuilding;
import com.peldedor.worksheet.app.order.common.model.Floor;
import com.peldedor.worksheet.app.order.common.model.Room;
import com.peldedor.worksheet.base.BaseActivity;
import com.peldedor.worksheet.base.BasePresenter;
import com.peldedor.worksheet.common.TreeNode;
import com.peldedor.worksheet.common.model.EventBusTag;
import com.peldedor.worksheet.common.model.EventMessage;
import com.peldedor.worksheet.wigget.tabstepview.TabStepView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectRoomActivity extends BaseActivity {
    @BindView(R.id.breadcrumbs_view)
    TabStepView breadcrumbsView;
    @BindView(R.id.listView)
    RecyclerView listView;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.linearView)
    LinearLayout linearView;

    /**
     * Backs the building adapter and is filled from the intent in getData.
     */
    List<BusBuilding> busBuildingList = new ArrayList<>();
    /**
     * The last tapped building, read by the room listener to prefix the room's label.
     */
    private BusBuilding tmpNode;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter; this screen works only from the intent data.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_room;
    }

    @Override
    protected void initView() {
        setTitleString("选择房产");

        // Overrides the default item layout params so rows fill the list's width and wrap their
        // own height.
        LinearLayoutManager manager = new LinearLayoutManager(this) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(manager);

        //第一级（楼栋）
        final SelectBuildingAdapter adapter = new SelectBuildingAdapter(this, busBuildingList);
        listView.setAdapter(adapter);
        adapter.setOnItemClickListner(new BaseRVAdapter.OnItemClickListner() {
            @Override
            public void onItemClickListner(View view, int position) {
                //第二级
                BusBuilding busBuilding = adapter.getItemData(position);
                // Copies buildingName into name, because the room label later reads tmpNode.name.
                busBuilding.name = busBuilding.buildingName;
                tmpNode = busBuilding;
                final List<Floor> list = busBuilding.getFloor();

                //添加到面包屑导航
                breadcrumbsView.addItem(busBuilding);

                SelectFloorAdapter floorAdapter = new SelectFloorAdapter(SelectRoomActivity.this, list);
                floorAdapter.setRoomItemClick(new SelectFloorAdapter.RoomItemClick() {
                    @Override
                    public void onItemClick(int position, final Room room) {
                        //点击获取房间数据
                        room.buildingName = tmpNode.name + "-" + room.roomName;
                        EventBus.getDefault().post(new EventMessage(EventBusTag.SELECT_ROOM, room));
                        finish();
                    }
                });
                listView.setAdapter(floorAdapter);
            }
        });

        //添加第一级楼栋
        breadcrumbsView.addItem(new TreeNode(0, "全部"));
        breadcrumbsView.setOnItemClick(new TabStepView.OnItemClick() {
            @Override
            public void onItemClick(int position, Object obj) {
                // Only the root entry is handled, and it puts back the building adapter this
                // closure holds; other positions do nothing.
                if (position == 0) {
                    listView.setAdapter(adapter);
                }
            }
        });
    }

    @Override
    protected void execute() {

    }

    @Override
    protected boolean getData(Intent intent) {
        try {
            // A missing extras bundle, a missing key, or a value that is not a collection all end
            // in the catch; buildDataSource still runs afterwards on whatever the list holds.
            busBuildingList.addAll((ArrayList) getIntent().getExtras().getSerializable("data"));
        } catch (Exception e) {
            showMsg("传递数据有误");
            finish();
        }
        buildDataSource();
        return true;
    }

    /**
     * Attaches each building's rooms to their floors by matching a room's floorId to a floor's id;
     * for example, rooms with floorId 7 go into the floor whose id is 7. A room whose floorId
     * matches no floor is left out of every list. Buildings with a null or empty floor list are
     * skipped.
     */
    private void buildDataSource() {
        for (BusBuilding busBuilding : busBuildingList) {
            List<Floor> webFloor = busBuilding.floor;
            if (ListUtils.isNotEmpty(webFloor)) {
                //填充房间到楼层
                for (int i = 0; i < webFloor.size(); i++) {
                    Floor floorDb = webFloor.get(i);
                    // Replaces rather than appends, so running this again does not duplicate
                    // rooms.
                    floorDb.rooms = new ArrayList();
                    // All of the building's rooms are scanned once per floor, so the cost is
                    // floors times rooms.
                    for (Room room2 : busBuilding.getRoom()) {
                        if (room2.getFloorId() == floorDb.id) {
                            floorDb.rooms.add(room2);
                        }
                    }
                }
            }
        }
    }

    /**
     * Closes on any SELECT_ROOM event, including one posted from another screen, and ignores every
     * other code; MAIN mode delivers the event on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage msg) {
        switch (msg.code) {
            case EventBusTag.SELECT_ROOM:
                finish();
                break;
        }
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @OnClick(R.id.tv_search)
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search:
                // Opens building search in SELECT_ROOM mode without finishing, so this screen
                // stays underneath it.
                BuildingMgrJumpUtils.jumpToSearchBuildingActivity(this, BuildingMgrType.SELECT_ROOM);
                break;
        }
    }

}

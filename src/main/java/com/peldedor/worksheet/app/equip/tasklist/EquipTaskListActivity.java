/*
 * Lists equipment tasks under four tabs: today's pending, overdue, done and not started. Selecting
 * a tab sets taskState, passes it to the adapter, and then reloads the first page and the tab
 * counts through the presenter, whose callbacks fill the list and the tab titles. A scan result is
 * parsed from JSON into a QrcodeEquipment, and if that equipment has any tasks, its task list
 * screen opens. An event reporting that device info was saved reloads the current tab.
 */
package com.peldedor.worksheet.app.equip.tasklist;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.refreshview.RefreshListView;
import com.google.gson.Gson;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.equip.EquipJumpUtils;
import com.peldedor.worksheet.app.equip.common.data.DeviceTaskTaskState;
import com.peldedor.worksheet.app.equip.common.data.QrcodeEquipment;
import com.peldedor.worksheet.base.BaseActivity;
import com.peldedor.worksheet.common.controler.ScanMgr;
import com.peldedor.worksheet.common.model.EventBusTag;
import com.peldedor.worksheet.common.model.EventMessage;
import com.peldedor.worksheet.utils.ToastUtils;

import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EquipTaskListActivity extends BaseActivity<EquipListPresenter> implements IEquipListView {
    @BindView(R.id.listView)
    RefreshListView listView;
    @BindView(R.id.commonTab)
    TabLayout tabLayout;
    private EquipAdapter adapter;
    private TabLayout.Tab tab1;
    private TabLayout.Tab tab2;
    private TabLayout.Tab tab3;
    private TabLayout.Tab tab4;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result with request code 600, RESULT_OK and non-null data is handled; the scanned
        // text is read from the codedContent extra.
        if (requestCode == 600 && resultCode == RESULT_OK && data != null) {
            String result = data.getStringExtra("codedContent");
            QrcodeEquipment qrcodeEquipment=null;
            // Gson throws on text that is not valid JSON; the exception is caught so that case
            // reaches the null check and shows the invalid-code message.
            try {
                Gson gson = new Gson();
                qrcodeEquipment = gson.fromJson(result, QrcodeEquipment.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if(qrcodeEquipment==null){
                showMsg("请扫描正确的设备二维码");
                return;
            }
            getPresenter().loadTaskInfoCout(this,qrcodeEquipment.equipmentId);
        }
    }

    @Override
    protected EquipListPresenter createPresenter() {
        return new EquipListPresenter();
    }

    @Override
    protected void initView() {
        tab1 = tabLayout.newTab();
        tab2 = tabLayout.newTab();
        tab3 = tabLayout.newTab();
        tab4 = tabLayout.newTab();
        tabLayout.addTab(tab1);
        tabLayout.addTab(tab2);
        tabLayout.addTab(tab3);
        tabLayout.addTab(tab4);
        tab1.setText("今日待办");
        tab2.setText("超时待办");
        tab3.setText("已完成");
        tab4.setText("未开始");
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The mapping uses the selected position, not the tab object passed in; a position
                // outside 0 to 3 keeps the previous state.
                switch (tabLayout.getSelectedTabPosition()){
                    case 0:
                        taskState=DeviceTaskTaskState.TODO;
                        break;
                    case 1:
                        taskState=DeviceTaskTaskState.OUT_TIME;
                        break;
                    case 2:
                        taskState=DeviceTaskTaskState.DONE;
                        break;
                    case 3:
                        taskState=DeviceTaskTaskState.NOT_START;
                        break;
                }
                // The adapter must receive the new state before the reload so that freshly bound
                // rows use it; the adapter is created after this listener is registered, so it may
                // still be null here.
                if (null != adapter) {
                    adapter.notifyState(taskState);
                }
                refreshData(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The adapter starts with no data; the list view fills it through setList.
        adapter = new EquipAdapter(this, null);

        adapter.setOnDoListener(new BaseRVAdapter.OnItemClickListner2<EquipTaskListInfo>() {
            @Override
            public void onItemClickListner(View v, int position, EquipTaskListInfo bean) {
                // The button appears only for pending tasks that need no scan; it opens the detail
                // screen once the begin time is reached and otherwise shows a not-started toast.
                if(DateUtils.getCurrentTimeMillis()>=bean.taskBeginTime) {
                    EquipJumpUtils.jumpToEquipTaskDetailActivity(EquipTaskListActivity.this, bean.equipmentId, bean.taskId);
                }
                else{
                    ToastUtils.showShort("任务还没开始~");
                }
            }
        });

        listView.setOnRefreshListenner(adapter, new RefreshListView.OnRefreshListViewListenner<EquipTaskListInfo>() {

            @Override
            public void onRefresh() {
                refreshData(true);
            }

            @Override
            public void onLoadMore() {
                refreshData(false);
            }

            @Override
            public void onItemClick(int position, EquipTaskListInfo bean) {
                // Done tasks always open their detail. A pending task that has started only shows
                // a message when it must be scanned, and does nothing otherwise. A task that has
                // not started shows the not-started toast.
                if (bean.taskPerformState == 1) {
                    EquipJumpUtils.jumpToEquipTaskDetailActivity(EquipTaskListActivity.this, bean.equipmentId, bean.taskId);
                } else {
                    if(DateUtils.getCurrentTimeMillis()>=bean.taskBeginTime) {
                        if( bean.taskScanLimit==1){
                            ToastUtils.showShort("该任务必须扫码执行！");

                        }
                    }
                    else{
                        ToastUtils.showShort("任务还没开始~");
                    }
                }
            }
        });
        Calendar begin=DateUtils.firstDayOfWeek();
        begin.add(Calendar.WEEK_OF_YEAR,-1);
        begin.add(Calendar.DAY_OF_MONTH,1);
        Calendar end=DateUtils.lastDayOfWeek();
        end.add(Calendar.WEEK_OF_YEAR,1);
        end.add(Calendar.DAY_OF_MONTH,1);


        setTitleString("设备维护");
    }

    private void refreshData(boolean isRefresh) {
        // A refresh also reloads the tab counts; load-more only fetches the next page.
        if (isRefresh) {//刷新count
            getPresenter().loadCount(this);
        }
        getPresenter().loadData(this, isRefresh,taskState );

    }

    @Override
    protected void execute() {
        refreshData(true);
    }

    @Override
    public void loadDataResult(boolean isRefresh, List<EquipTaskListInfo> list) {
        listView.setList(isRefresh, list);
    }

    @Override
    public void loadCountResult(Integer[] count) {
        // Null counts leave the titles unchanged; otherwise the array must hold at least four
        // entries, with index 0 going to the first tab.
        if (count == null) {
            return;
        }
        tab1.setText("今日待办\n(" + count[0] + ")");
        tab2.setText("超时待办\n(" + count[1] + ")");
        tab3.setText("已完成\n(" + count[2] + ")");
        tab4.setText("未开始\n(" + count[3] + ")");

    }

    @Override
    public void loadTaskInfoCount(int count,int equipmentId) {
        // A scanned equipment with no tasks only gets a toast; any positive count opens its task
        // list.
        if(count<1){
            ToastUtils.showShort("您扫描的设备暂无维护任务");
            return;
        }
        EquipJumpUtils.jumpToEquipQrcodeListActivity(EquipTaskListActivity.this,equipmentId);
    }

    @OnClick(R.id.ll_scan)
    public void onViewClick(View view){
        switch (view.getId()){
            case R.id.ll_scan:
                ScanMgr.getInstance().startScan(this);
                break;
        }
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event){
        // The data is cast to boolean, so this event must carry a Boolean; the reload runs only
        // when it is true.
        if(event.code==EventBusTag.SAVE_DEVICE_FAX_INFO&&(boolean)event.data){
            execute();
        }
    }

    DeviceTaskTaskState taskState=DeviceTaskTaskState.TODO;

    @Override
    protected boolean getData(Intent intent) {
        // Always returns true, because this screen reads no intent extras.
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_equip_list;
    }

}

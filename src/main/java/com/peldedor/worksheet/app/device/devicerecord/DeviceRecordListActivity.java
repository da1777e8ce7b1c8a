/*
 * Lists the maintenance records of one device in a refreshable, paged list. The device id comes
 * from the intent, and execute triggers the first load. Pull-to-refresh and load-more also call
 * the presenter, which hands each page back through loadDataResult. Tapping a row opens
 * DeviceRecordDetailActivity with the tapped task.
 */
package com.peldedor.worksheet.app.device.devicerecord;

import android.content.Intent;

import butterknife.BindView;

import com.cg.baseproject.view.refreshview.RefreshListView;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.device.recorddetail.DeviceRecordDetailActivity;
import com.peldedor.worksheet.app.equip.entity.EquipTask;
import com.peldedor.worksheet.app.equip.entity.ResponseTask;
import com.peldedor.worksheet.base.BaseActivity;

public class DeviceRecordListActivity extends BaseActivity<DeviceRecordListPresenter> implements IDeviceRecordListView {

    @BindView(R.id.listView)
    RefreshListView listView;

    /**
     * Null until getData runs. It is passed unchanged to every request, so a missing extra sends a
     * null device id.
     */
    private String deviceId = null;

    @Override
    protected DeviceRecordListPresenter createPresenter() {
        return new DeviceRecordListPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_equip_maintain_record_list;
    }

    @Override
    protected boolean getData(Intent intent) {
        deviceId = intent.getStringExtra("device_id");
        return true;
    }

    @Override
    protected void initView() {
        setTitleString("设备维护记录");

        // The adapter starts with a null list; rows appear only once loadDataResult passes a page
        // to the list view.
        listView.setOnRefreshListenner(new DeviceRecordAdapter(this, null), new RefreshListView.OnRefreshListViewListenner<EquipTask>() {
            @Override
            public void onRefresh() {
                refresData(true);
            }

            @Override
            public void onLoadMore() {
                refresData(false);
            }

            @Override
            public void onItemClick(int i, EquipTask equipTask) {
                Intent intent = new Intent();
                intent.putExtra("device_id", equipTask.taskId + "");
                // The detail screen fills its views from this serialized task, not from a new
                // request.
                intent.putExtra("task",equipTask);
                intent.setClass(DeviceRecordListActivity.this, DeviceRecordDetailActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void execute() {
        refresData(true);
    }

    /**
     * true restarts at page 1 and false asks for the next page; the presenter, not this activity,
     * keeps the page counter.
     */
    private void refresData(boolean b) {
        getPresenter().loadData(this, b,deviceId);
    }

    @Override
    public void loadDataResult(boolean isFresh, ResponseTask t) {
        // The flag given to loadData comes back here unchanged, so the list view knows whether
        // this page answers a refresh or a load-more.
        listView.setList(isFresh,t.taskList);
    }
}

/*
 * Lists the check items of one equipment task and only lets the user continue once every item has
 * been answered. The task comes in through the intent, and execute hands its checkItem list to a
 * CheckItemAdapter, whose taps update those entries. Save walks the same list, then passes the
 * whole task on to the add-record screen. The screen uses EventBus and closes itself when a
 * SAVE_DEVICE_FAX_INFO event is posted.
 */
package com.peldedor.worksheet.app.equip.checkitem;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.view.RecyclerEmptyView;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.equip.EquipJumpUtils;
import com.peldedor.worksheet.app.equip.common.tab.EquipTaskTab;
import com.peldedor.worksheet.app.order.common.model.CheckItem;
import com.peldedor.worksheet.base.BaseActivity;
import com.peldedor.worksheet.common.model.EventBusTag;
import com.peldedor.worksheet.common.model.EventMessage;
import com.peldedor.worksheet.utils.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设备工单-检查项
 */
public class EquipCheckItemActivity extends BaseActivity<EquipCheckItemPresenter> implements IEquipCheckItemView {

    @BindView(R.id.listView)
    RecyclerEmptyView<CheckItem> listView;
    private EquipTaskTab taskInfo;

    @Override
    protected EquipCheckItemPresenter createPresenter() {
        return new EquipCheckItemPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_item;
    }

    @Override
    protected boolean getData(Intent intent) {
        taskInfo = (EquipTaskTab) intent.getSerializableExtra("task_info");
        // Returns false when the "task_info" extra is absent, and execute then cannot read
        // checkItem.
        return taskInfo != null;
    }

    @Override
    protected void initView() {
        setTitleString("设备名称-检查项");
        // The adapter starts with no data; execute supplies the rows.
        listView.setAdapter(new CheckItemAdapter(this, null));
    }

    @Override
    protected void execute() {
        // The save check reads isDo from these same entries, so it relies on the adapter marking
        // the objects passed here.
        listView.setList(taskInfo.checkItem);
    }

    @OnClick(R.id.btn_save)
    public void onViewClick(View view){
        if(view.getId()== R.id.btn_save){
            // Stops at the first item still at isDo 0, so one unanswered item blocks saving; an
            // empty list goes straight to the jump.
            for(int i = 0 ; i<taskInfo.checkItem.size(); i++){
                if(taskInfo.checkItem.get(i).isDo == 0){
                    ToastUtils.showShort("请检查完成所有检查项后进行下一步~");
                    return;
                }
            }
            // The task goes on with the checkResult values the user chose.
            EquipJumpUtils.jumpToAddEquipRecordActivity(this,taskInfo);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage msg){
        if(msg.code == EventBusTag.SAVE_DEVICE_FAX_INFO){
            // Closes this screen when that event arrives.
            finish();
        }
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }
}

/*
 * Screen that sends an order back with a typed reason. The order number comes from the launching
 * intent, and a confirm click checks the reason and hands both to BackAssignPresenter. On success,
 * commitSuccess shows a toast, posts a list refresh event and closes the screen.
 */
package com.peldedor.worksheet.app.order.backassign;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.StringUtils;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.base.BaseActivity;
import com.peldedor.worksheet.common.model.EventBusTag;
import com.peldedor.worksheet.common.model.EventMessage;
import com.peldedor.worksheet.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class BackAssignActivity extends BaseActivity<BackAssignPresenter> implements IBackAssignView {
    @Override
    public BackAssignPresenter createPresenter() {
        return new BackAssignPresenter();
    }

    @BindView(R.id.et_reason)
    EditText reasonET;

    private String orderNo;

    @Override
    protected void initView() {
        setTitleString("退回指派");

        // The order number is read here from the "ques_order" extra rather than in getData. It
        // stays null if the extra is absent, and that null goes to the request unchanged.
        orderNo = getIntent().getStringExtra("ques_order");
    }

    @OnClick({R.id.tv_sure})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                String reason = reasonET.getText().toString();
                // An empty reason stops here with a toast, so no request is made.
                if (StringUtils.isEmpty(reason)) {
                    ToastUtils.showShort("退回原因不能为空~");
                    return;
                }
                getPresenter().requestBackAssign(this, orderNo, reason);
                break;
        }
    }

    @Override
    public void commitSuccess() {
        ToastUtils.showShort("提交成功");
        // Posted on the default EventBus with the Order.Refresh_List tag and a true payload before
        // the screen closes.
        EventBus.getDefault().post(new EventMessage<>(EventBusTag.Order.Refresh_List, true));
        finish();
    }

    @Override
    protected void execute() {

    }

    @Override
    protected boolean getData(Intent intent) {
        // Always true, because this screen reads its extra in initView instead.
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_back_assign;
    }


}

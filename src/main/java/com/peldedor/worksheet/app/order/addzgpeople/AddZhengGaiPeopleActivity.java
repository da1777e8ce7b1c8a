/*
 * Screen for picking a user for an order and saving the choice. initView reads orderNo from the
 * intent extras, wires both clickable views to one listener, and loads the order's current
 * operator and the candidate list. Opening the picker sends request type 104, and the choice comes
 * back as an EventBus event that updates txtSelectman. The chosen user's id is kept in
 * txtSelectman's tag, which save reads. After a successful save the screen posts a list-refresh
 * event and closes.
 */
package com.peldedor.worksheet.app.order.addzgpeople;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.ListUtils;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.JumpUtils;
import com.peldedor.worksheet.app.backlog.entity.Organ;
import com.peldedor.worksheet.app.order.common.model.OperateUser;
import com.peldedor.worksheet.app.selectuser.SelectBean;
import com.peldedor.worksheet.base.BaseActivity;
import com.peldedor.worksheet.common.base.BaseHttpParam;
import com.peldedor.worksheet.common.model.EventBusTag;
import com.peldedor.worksheet.common.model.EventMessage;
import com.peldedor.worksheet.httpparam.HttpAddZhengGaiPeopleParam;
import com.peldedor.worksheet.httpparam.OrderDetailParam;
import com.peldedor.worksheet.network.RequestBusiness;
import com.peldedor.worksheet.utils.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddZhengGaiPeopleActivity extends BaseActivity<AddZhengGaiPeoplePresenter> implements IAddZhengGaiPeopleView {

    @BindView(R.id.txt_selectman)
    TextView txtSelectman;
    @BindView(R.id.txt_memo)
    EditText txtMemo;
    @BindView(R.id.btn_save)
    TextView btnSave;
    /**
     * Order number taken from the launching intent. It stays null when there are no extras and is
     * sent as-is in both requests.
     */
    private String orderNo;
    /**
     * Candidate users filled in by loadDetail. It is null until that request succeeds, which is
     * why the picker checks ListUtils.isNotEmpty before opening.
     */
    private List<Organ> userList;
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.txt_selectman) {
                if (ListUtils.isNotEmpty(userList)) {
                    // The value 104 tags this picker request. onReceiveEvent accepts only
                    // selections that carry the same type, so the two numbers must change
                    // together.
                    JumpUtils.jumpToSelectUserActivity(AddZhengGaiPeopleActivity.this, userList, 104);
                } else {
                    ToastUtils.showShort("人员为空，请尝试重新打开~");
                }
            } else if (v.getId() == R.id.btn_save) {
                // The tag holds the selected user id. It stays null until loadDetail or a picker
                // selection sets it, and a null tag blocks the save.
                if (txtSelectman.getTag() == null) {
                    showMsg("请选择整改人");
                    return;
                }
                // The tag is cast to Integer, so any code that sets it must store an Integer, or
                // the save click throws ClassCastException.
                getPresenter().requestSave(AddZhengGaiPeopleActivity.this,
                    new HttpAddZhengGaiPeopleParam(orderNo, (Integer) txtSelectman.getTag(), txtMemo.getText().toString()));
            }
        }
    };

    @Override
    public boolean isUseEventBus() {
        // Returning true opts this screen into EventBus delivery, which onReceiveEvent depends on.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage msgEvent) {
        if (msgEvent.code == EventBusTag.SELECT_USER_SUCCESS) {
            // data is cast without a check, so every SELECT_USER_SUCCESS event has to carry a
            // SelectBean.
            SelectBean selectBean = (SelectBean) msgEvent.data;
            if (selectBean.type == 104) {
                txtSelectman.setTag(selectBean.busUser.id);
                txtSelectman.setText(selectBean.busUser.name);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rectification_man;
    }

    @Override
    protected boolean getData(Intent bundle) {
        // Always accepts the intent, because the extras are read later in initView.
        return true;
    }

    @Override
    protected void initView() {
        setTitleString("添加整改人");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Uses an empty string when the bundle exists but the key is missing.
            orderNo = bundle.getString("orderNo", "");
        }
        btnSave.setOnClickListener(listener);
        txtSelectman.setOnClickListener(listener);
        loadDetail();
    }

    @Override
    protected void execute() {
    }

    /**
     * If this request fails, the empty onError leaves userList null and the tag unset. The picker
     * then shows the empty-list toast, and save asks for a selection.
     */
    private void loadDetail() {
        RequestBusiness.getInstance()
            .toSubscribe(RequestBusiness.getInstance().getAPI()
                .getOrderPeople(new BaseHttpParam<>(new OrderDetailParam(orderNo))),
                new ProgressSubscriber<OperateUser>(new SubscriberOnNextListener<OperateUser>() {
                @Override
                public void onNext(OperateUser orderDetail) {
                    userList = orderDetail.getOrganList();
                    // Prefills the selection with the order's current operator, so saving without
                    // opening the picker resubmits that user.
                    txtSelectman.setTag(orderDetail.getOperateUserId());
                    txtSelectman.setText(orderDetail.getOperateUserName());
                }

                // Errors are silently ignored here
                @Override
                public void onError(int code, Throwable e) {
                }
            }, this));
    }

    @Override
    protected AddZhengGaiPeoplePresenter createPresenter() {
        return new AddZhengGaiPeoplePresenter();
    }

    @Override
    public void saveSuccess() {
        showMsg("保存成功");
        // Posted before finish so that listeners on the order list reload it.
        EventBus.getDefault().post(new EventMessage(EventBusTag.Order.Refresh_List, true));
        finish();
    }

}

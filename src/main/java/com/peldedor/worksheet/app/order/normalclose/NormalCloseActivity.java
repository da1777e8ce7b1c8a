/*
 * Lets the user close a work order with a required remark. getData takes the order number from the
 * intent. The confirm button checks the remark and passes it to the presenter together with the
 * order number. On success submitResult shows a toast, posts Refresh_List on the event bus and
 * finishes.
 */
package com.peldedor.worksheet.app.order.normalclose;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.StringUtils;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.base.ToolbarActivity;
import com.peldedor.worksheet.common.model.EventBusTag;
import com.peldedor.worksheet.common.model.EventMessage;
import com.peldedor.worksheet.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class NormalCloseActivity extends ToolbarActivity<NormalClosePresenter>
    implements INormalCloseView {

  @BindView(R.id.et_remark)
  EditText remarkET;

  private String orderNo;

  @Override
  protected NormalClosePresenter createPresenter() {
    return new NormalClosePresenter();
  }

  @Override
  protected boolean getData(Intent intent) {
    orderNo = intent.getStringExtra("orderNo");
    // Only a missing extra fails the check, so an empty order number is accepted.
    return orderNo != null;
  }

  @Override
  protected void initView() {
    setTitleString("工单关闭");
  }

  /**
   * Nothing is loaded on start; all work begins at the confirm button.
   */
  @Override
  protected void execute() {

  }

  @OnClick(R.id.tv_sure)
  public void onViewClick(View view) {
    if (view.getId() == R.id.tv_sure) {
      String remarkStr = remarkET.getText().toString();

      // An empty remark stops here with a toast, and no request is sent.
      if (StringUtils.isEmpty(remarkStr)) {
        ToastUtils.showShort("备注不可为空");
        return;
      }
      getPresenter().submitResult(NormalCloseActivity.this, orderNo, remarkStr);
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_normal_close;
  }

  @Override
  public void submitResult() {
    ToastUtils.showShort("提交成功~");
    EventBus.getDefault().post(new EventMessage<>(EventBusTag.Order.Refresh_List,true));
    finish();
  }
}

/*
 * Shows a list of preset phrases for a work order and hands the tapped phrase to whatever listens
 * on the event bus. getData reads the order number from the launch extras, execute sends it
 * through the presenter, and the presenter calls getCommonWordsResult to fill the list. Picking an
 * item posts the phrase and closes the screen.
 */
package com.peldedor.worksheet.app.order.connectuser.commonwords;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.RecyclerEmptyView;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.base.BaseActivity;
import com.peldedor.worksheet.common.model.EventBusTag;
import com.peldedor.worksheet.common.model.EventMessage;

import org.greenrobot.eventbus.EventBus;

public class CommonWordsActivity extends BaseActivity<CommonWordsPresenter>
    implements ICommonWordsView {

  @BindView(R.id.rev_content)
  RecyclerEmptyView revContent;
  private CommonWordsAdapter adapter;
  private String kfWorkOrderNo;

  @Override
  protected CommonWordsPresenter createPresenter() {
    return new CommonWordsPresenter();
  }

  @Override
  protected boolean getData(Intent intent) {
    Bundle bundle = intent.getExtras();
    // Defaults to an empty string when the key is absent, so the check below treats a missing
    // order number and an empty one alike and rejects both.
    kfWorkOrderNo = bundle.getString("orderNo", "");
    return StringUtils.isNotEmpty(kfWorkOrderNo);
  }

  @Override
  protected void initView() {
    setTitleString("常用语");
    // The adapter starts with no data; rows arrive later through revContent.setList in
    // getCommonWordsResult.
    adapter = new CommonWordsAdapter(this, null);
    revContent.setAdapter(adapter);

    adapter.setOnItemClickListner(new BaseRVAdapter.OnItemClickListner2<String>() {
      @Override
      public void onItemClickListner(View view, int position, String entity) {
        // The tapped phrase is posted under the COMMON_WORDS tag, and finishing right after closes
        // this picker once the phrase is sent.
        EventBus.getDefault().post(new EventMessage<String>(EventBusTag.Order.COMMON_WORDS, entity));
        finish();
      }
    });
  }

  @Override
  protected void execute() {
    CommonWordsParam param = new CommonWordsParam();
    param.kfWorkOrderNo = kfWorkOrderNo;
    getPresenter().getCommonWords(this, param);
  }

  @Override
  public void getCommonWordsResult(CommonWordsEntity entity) {
    // A null response leaves the list as it was.
    if (entity != null) {
      revContent.setList(entity.list);
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_common_words;
  }
}

/*
 * Renders each String of the list into the tv_words text view of a layout_common_words_item row.
 * BaseRVAdapter holds the list and delivers item clicks to the listener the activity sets.
 */
package com.peldedor.worksheet.app.order.connectuser.commonwords;

import android.content.Context;

import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.peldedor.worksheet.R;

import java.util.List;

public class CommonWordsAdapter extends BaseRVAdapter<String> {

  public CommonWordsAdapter(Context context, List<String> datas) {
    super(context, datas);
  }

  @Override
  protected void bindData(BaseViewHolder holder, String item, int position) {
    holder.setText(R.id.tv_words, item);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.layout_common_words_item;
  }
}

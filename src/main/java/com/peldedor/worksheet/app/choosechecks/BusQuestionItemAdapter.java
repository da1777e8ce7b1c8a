/*
 * Binds each ChecksTabInfo to a row with a label, a check-mark image and a remark field that edits
 * the item's remark. Question-description items show quesName with the mark visible. Other items
 * show itemName with the mark hidden. The selected state switches the mark image and shows the
 * remark field.
 */
package com.peldedor.worksheet.app.choosechecks;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.common.tab.ChecksTabInfo;

import java.util.List;

/**
 * 功能描述：提问描述的选项
 */
public class BusQuestionItemAdapter extends BaseRVAdapter<ChecksTabInfo> {
    public BusQuestionItemAdapter(Context ctx, List<ChecksTabInfo> mList) {
        super(ctx, mList);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_txt1;
    }

    @Override
    protected void bindData(BaseViewHolder holder,  final ChecksTabInfo busQuestionItem, int position) {
        TextView txt1 = (TextView) holder.getView(R.id.txt1);
        final ImageView imgMark = (ImageView) holder.getView(R.id.txt_mark);
        EditText txtRemark = (EditText) holder.getView(R.id.txt_remark);

        String str = "";
        if (busQuestionItem.isQuesDesc) {
            str = StringUtils.nullToEmpty(busQuestionItem.quesName);
            imgMark.setVisibility(View.VISIBLE);
        } else {
            str = StringUtils.nullToEmpty(busQuestionItem.itemName);
            imgMark.setVisibility(View.GONE);
        }
        txt1.setText(str);
        if (busQuestionItem.selected) {
            txtRemark.setVisibility(View.VISIBLE);
            imgMark.setImageResource(R.drawable.checkbox_true);
        } else {
            txtRemark.setVisibility(View.GONE);
            imgMark.setImageResource(R.drawable.checkbox);
        }

        // Rows are recycled, so the watcher left by the previous bind is read from the view's tag
        // and removed before setText. Without this, filling in this item's remark would overwrite
        // the remark of the item the row showed before.
        Object oldWatcher = txtRemark.getTag(R.id.txt_remark);
        if (oldWatcher instanceof TextWatcher) {
            txtRemark.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        txtRemark.setText(StringUtils.nullToEmpty(busQuestionItem.remark));
        TextWatcher remarkWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each text change writes the whole current text back into the item.
                busQuestionItem.remark=charSequence+"";
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        txtRemark.addTextChangedListener(remarkWatcher);
        // The new watcher is kept in the tag so the next bind of this row can remove it.
        txtRemark.setTag(R.id.txt_remark, remarkWatcher);

    }

}

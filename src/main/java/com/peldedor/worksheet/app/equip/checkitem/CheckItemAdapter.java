/*
 * Shows each check item's name with a two-option chooser and writes the user's choice back into
 * that item. The options have ids 1 and 2, and one list of them is shared by every row. A tap
 * stores the option's id in checkResult and sets isDo to 1, which the save step of the screen
 * checks.
 */
package com.peldedor.worksheet.app.equip.checkitem;

import android.content.Context;
import android.view.View;

import com.cg.baseproject.model.KeyValue;
import com.cg.baseproject.view.HorizontalChooseView;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.order.common.model.CheckItem;

import java.util.ArrayList;
import java.util.List;

public class CheckItemAdapter extends BaseRVAdapter<CheckItem> {
    /**
     * Built once in the constructor and handed to every row's chooser, so each row shows the same
     * two options.
     */
    private List<KeyValue> conditionList = new ArrayList<KeyValue>();

    public CheckItemAdapter(Context context, List<CheckItem> dataList) {
        super(context, dataList);
        conditionList.add(new KeyValue("正常", 1));
        conditionList.add(new KeyValue("异常", 2));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_checkitem;
    }

    @Override
    protected void bindData(BaseViewHolder holder, CheckItem item, int position) {
        holder.setText(R.id.txt1, item.checkItemName);
        HorizontalChooseView horizontalChooseView = (HorizontalChooseView) holder.getView(R.id.chooseView);
        horizontalChooseView.setList(conditionList);
        // The tag lets the listener find its CheckItem, because the listener's own item parameter
        // hides the bound item; each bind resets it for the recycled row.
        horizontalChooseView.setTag(item);
    horizontalChooseView.setOnItemClick(new HorizontalChooseView.OnItemClick<KeyValue>() {
        @Override
        public void onClickItem(View view, Integer position, KeyValue item) {
            CheckItem checkItem = (CheckItem) view.getTag();
            checkItem.checkResult = item.id;
            // Any tap marks the item done; the save check treats isDo 0 as unchecked.
            checkItem.isDo = 1;
        }
    });
    }
}

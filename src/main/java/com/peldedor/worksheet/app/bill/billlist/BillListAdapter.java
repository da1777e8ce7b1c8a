/*
 * RecyclerView adapter for bill rows. bindData fills each row's texts and status colour and drives
 * a checkbox whose state comes from chooseList, matched by expReceivableOrderId, rather than from
 * the recycled view. Each check change updates chooseList and passes it to the OnCheckClick
 * listener, which the activity uses to show the count and total.
 */
package com.peldedor.worksheet.app.bill.billlist;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.peldedor.worksheet.R;

import java.util.ArrayList;
import java.util.List;

public class BillListAdapter extends BaseRVAdapter<BillInfo> {

    private OnCheckClick onListener;
    /**
     * Selected bills, kept outside the views so that choices survive scrolling and rebinding.
     * Entries are matched by order id, not by reference, and the listener receives this same list
     * instance.
     */
    private List<BillInfo> chooseList = new ArrayList<>();

    public BillListAdapter(Context context, List<BillInfo> list) {
        super(context, list);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_bill_item;
    }

    @Override
    protected void bindData(final BaseViewHolder holder, final BillInfo item, final int position) {

        View moneyLL = holder.getView(R.id.ll_money);
        // Status code 1024 hides the money block; the other amounts stay bound but unseen.
        if (item.receivableStatusCode == 1024) {//已结清
            moneyLL.setVisibility(View.GONE);
        } else {
            moneyLL.setVisibility(View.VISIBLE);
        }

        holder.setText(R.id.tv_name, item.expFeesItemName);

        holder.setText(R.id.tv_ys_time, DateUtils.getTime(item.receivableDate));
        holder.setText(R.id.tv_zdzq, DateUtils.getTime(item.receivableBeginDate) + " 至 "
                + DateUtils.getTime(item.receivableEndDate));
        holder.setText(R.id.tv_ss_money, "实收¥" + item.receiptAmount + "元");


        TextView qkTV = (TextView) holder.getView(R.id.tv_qk_money);
        // Only an exact zero hides the debt line; any other value, negative included, is shown.
        if (item.remainingAmount == (double) 0) {
            qkTV.setVisibility(View.GONE);
        } else {
            qkTV.setVisibility(View.VISIBLE);
            qkTV.setText("欠款¥" + item.remainingAmount + "元");
        }
        holder.setText(R.id.tv_ys_money, "¥" + item.receivableAmount);


        TextView moneyStateTV = (TextView) holder.getView(R.id.tv_money_state);
        moneyStateTV.setText(StringUtils.nullToBar(item.receivableStatusCodeName));
        // 1024 shows green, 1021 and 1022 show red, and every other code uses the default text
        // colour.
        if (item.receivableStatusCode == 1024) {//绿色
            moneyStateTV.setTextColor(mContext.getResources().getColor(R.color.green));
        } else if (item.receivableStatusCode == 1022 || item.receivableStatusCode == 1021) {//红色
            moneyStateTV.setTextColor(mContext.getResources().getColor(R.color.red));
        } else {
            moneyStateTV.setTextColor(mContext.getResources().getColor(R.color.textColor));
        }

        //判断是否被选中
        CheckBox checkBox = (CheckBox) holder.getView(R.id.cb_item);
        // Only bills with a positive remaining amount can be selected, which also keeps the
        // activity's total to amounts owed.
        checkBox.setVisibility(item.remainingAmount > (double) 0 ? View.VISIBLE : View.GONE);

        // The tag carries the bound item, so the listener acts on whatever item the row holds at
        // the time of the click.
        checkBox.setTag(item);
        boolean isChoose = false;
        for (int i = 0; i < chooseList.size(); i++) {
            if (chooseList.get(i).expReceivableOrderId == item.expReceivableOrderId) {
                isChoose = true;
                break;
            }
        }
        // This runs while the listener from an earlier bind may still be attached, but that
        // listener reads the tag, which already points to this item. Because the state comes from
        // chooseList, it can only re-add an item already present (skipped) or remove one that is
        // absent (no-op).
        checkBox.setChecked(isChoose);

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                BillInfo tag = (BillInfo) buttonView.getTag();

                if (isChecked) {
                    //对选中项目去重
                    boolean flag = false;
                    for (int i = 0; i < chooseList.size(); i++) {
                        if (chooseList.get(i).expReceivableOrderId == tag.expReceivableOrderId) {
                            flag = true;
                            break;
                        }
                    }
                    if (!flag) {
                        chooseList.add(tag);
                    }
                } else {
                    for (int i = 0; i < chooseList.size(); i++) {
                        if (tag.expReceivableOrderId == chooseList.get(i).expReceivableOrderId) {
                            // Removes the first entry with a matching order id; the loop stops
                            // there, so the index shift after removal does no harm.
                            chooseList.remove(chooseList.get(i));
                            break;
                        }
                    }
                }
                if (onListener != null) {
                    // The listener gets the live list, so anything it changes there changes the
                    // selection too.
                    onListener.onClick(chooseList);
                }

            }
        });

    }

    public void setOnCheckClick(OnCheckClick onListener) {
        this.onListener = onListener;
    }

    /**
     * Callback for selection changes; it receives the full current selection each time, not just
     * the toggled item.
     */
    public interface OnCheckClick {
        void onClick(java.util.List<BillInfo> mapList);
    }
}

/*
 * Renders one order row for the current status. For DQR it also shows a checkbox that toggles the
 * order in chooseList, matching orders by orderId. The status comes from the constructor or
 * refreshStatus, and the activity then reloads. getChooseList and clearChoose let the activity
 * read and reset the selection.
 */
package com.peldedor.worksheet.app.business.goods.list;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.business.goods.BusinessGoodsStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单管理列表Adapter
 */
public class BusinessGoodsListAdapter extends BaseRVAdapter<BusinessGoodsListEntity.ListBean> {

    /**
     * Selection keyed by orderId. It survives page loads and tab changes until clearChoose is
     * called.
     */
    private List<BusinessGoodsListEntity.ListBean> chooseList = new ArrayList<>();

    private BusinessGoodsStatus businessGoodsStatus;

    public BusinessGoodsListAdapter(Context context, BusinessGoodsStatus businessGoodsStatus, List<BusinessGoodsListEntity.ListBean> data) {
        super(context, data);
        this.businessGoodsStatus = businessGoodsStatus;
    }

    public void refreshStatus(BusinessGoodsStatus businessGoodsStatus) {
        // Does not redraw; the caller's reload refreshes the rows.
        this.businessGoodsStatus = businessGoodsStatus;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_business_goods_item;
    }

    @Override
    protected void bindData(BaseViewHolder helper, final BusinessGoodsListEntity.ListBean data, final int position) {
        helper.setText(R.id.tv_title, data.equityName);

        helper.setText(R.id.tv_people, StringUtils.nullToBar(data.contactPerson) + "   " + StringUtils.nullToBar(data.contactDetails));

        TextView tvTime = (TextView) helper.getView(R.id.tv_time);
        final ImageView ivCheck = (ImageView) helper.getView(R.id.iv_check);
        // Rows are reused, so the checkbox is hidden first and shown again only for DQR.
        ivCheck.setVisibility(View.GONE);

        if (businessGoodsStatus == BusinessGoodsStatus.DQR) {
            tvTime.setText("预约使用时间：" + StringUtils.nullToBar(data.reservationTime));
            ivCheck.setVisibility(View.VISIBLE);
            // Reset to unchecked before the lookup, so a reused row does not keep an old checked
            // state.
            ivCheck.setBackgroundResource(R.drawable.checkbox);
            for (int i = 0; i < chooseList.size(); i++) {
                // TextUtils.equals also treats two null ids as equal, so all orders without an id
                // show as checked once one of them is chosen.
                if (TextUtils.equals(chooseList.get(i).orderId, data.orderId)) {
                    ivCheck.setBackgroundResource(R.drawable.checkbox_true);
                    break;
                }
            }

            ivCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Toggles by orderId: with A and B chosen, tapping B finds index 1 and removes
                    // it, and tapping C finds nothing and appends it.
                    int removePosition=-1;
                    for (int i=0;i<chooseList.size();i++){
                        if(TextUtils.equals(chooseList.get(i).orderId, data.orderId)){
                            removePosition=i;
                            break;
                        }
                    }

                    if(removePosition != -1){
                        chooseList.remove(removePosition);
                    }else {
                        chooseList.add(data);
                    }

                    // Redraws all rows so every checkbox matches chooseList again.
                    notifyDataSetChanged();
                }
            });

        } else if (businessGoodsStatus == BusinessGoodsStatus.DHX) {    //待核销

            tvTime.setText("预约使用时间：" + StringUtils.nullToBar(data.reservationTime));

        } else if (businessGoodsStatus == BusinessGoodsStatus.YHX) {    //已核销

            // Statuses without a branch here, such as YTH, set no time text.
            tvTime.setText("使用时间：" + StringUtils.nullToBar(data.useTime));

        } else if (businessGoodsStatus == BusinessGoodsStatus.YGQ) {    //已过期

            tvTime.setText("结束时间：" + StringUtils.nullToBar(data.useEndTime));

        }
    }

    /**
     * Returns the live list, not a copy, so callers see later toggles and can change it.
     */
    public List<BusinessGoodsListEntity.ListBean> getChooseList() {
        return chooseList;
    }

    public void clearChoose() {
        chooseList.clear();
    }
}

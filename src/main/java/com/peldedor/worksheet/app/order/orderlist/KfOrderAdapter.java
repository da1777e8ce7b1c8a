/*
 * Binds one work-order row. Order number, content and location are drawn with the current search
 * keyword highlighted, and user name and time fall back through StringUtils.nullToBar. Badges show
 * urgency and overdue days, and an icon marks order types 1 to 3. The order's progressList is
 * turned into StepBean states for the embedded OrderListStepView: the step just before the first
 * inactive one, or an active last step, is marked as current (state 2). The keyword is shared
 * state set by notifyKeyword and read on every bind, so it only affects rows bound after it
 * changes.
 */
package com.peldedor.worksheet.app.order.orderlist;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.CountView;
import com.cg.baseproject.view.TagTextView;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.order.common.model.KfOrder;
import com.peldedor.worksheet.app.order.common.model.OrderProgress;
import com.peldedor.worksheet.common.stepview.StepBean;

import java.util.ArrayList;
import java.util.List;

public class KfOrderAdapter extends BaseRVAdapter<KfOrder> {
    /**
     * Text to highlight in bound rows. It stays null until notifyKeyword is first called.
     */
    private String keyword;

    public KfOrderAdapter(Context context, List<KfOrder> datas) {
        super(context, datas);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_order_item;
    }

    @Override
    protected void bindData(BaseViewHolder holder, final KfOrder kfOrderEnt, int position) {
        ((TagTextView) holder.getView(R.id.tv_number)).setSpecifiedTextsColor(kfOrderEnt.orderNo, keyword);
        ((TagTextView) holder.getView(R.id.tv_content)).setSpecifiedTextsColor(kfOrderEnt.publicContent, keyword);
        ((TextView) holder.getView(R.id.tv_user_name)).setText(StringUtils.nullToBar(kfOrderEnt.userName));
        TextView tv_type = ((TextView) holder.getView(R.id.tv_type));
        ((TextView) holder.getView(R.id.tv_item_tiem)).setText(StringUtils.nullToBar(kfOrderEnt.showTime));
        ((TagTextView) holder.getView(R.id.tv_location)).setSpecifiedTextsColor(StringUtils.nullToBar(kfOrderEnt.objectName), keyword);
        CountView countView_ji = ((CountView) holder.getView(R.id.countView_ji));
        CountView countView_tui = ((CountView) holder.getView(R.id.countView_tui));
        CountView countView_chao = ((CountView) holder.getView(R.id.countView_chao));
        ImageView iv_icon = (ImageView) holder.getView(R.id.iv_icon);
        // The tui badge is hidden on every row, whatever the order's fields hold.
        countView_tui.setVisibility(View.GONE);

        // Any nonzero timeoutFlag shows the overdue badge; for example, a timeoutDay of 3 reads
        // +3.
        if (kfOrderEnt.timeoutFlag == 0) {
            countView_chao.setVisibility(View.GONE);
        } else {
            countView_chao.setVisibility(View.VISIBLE);
            countView_chao.setCountText("+" + kfOrderEnt.timeoutDay);
        }

        if (kfOrderEnt.urgencyFlag == 1) {
            countView_ji.setVisibility(View.VISIBLE);
        } else {
            countView_ji.setVisibility(View.GONE);
        }
        iv_icon.setVisibility(View.VISIBLE);
        if (kfOrderEnt.orderType == 1) {
            iv_icon.setImageResource(R.mipmap.xiu);
        } else if (kfOrderEnt.orderType == 2) {
            iv_icon.setImageResource(R.mipmap.shi);
        } else if (kfOrderEnt.orderType == 3) {
            iv_icon.setImageResource(R.mipmap.icon_xun);
        } else {
            // INVISIBLE rather than GONE keeps the icon's space in the layout when the order type
            // is not 1, 2 or 3.
            iv_icon.setVisibility(View.INVISIBLE);
        }

        if (StringUtils.isEmpty(kfOrderEnt.orderModuleTypeName)) {
            tv_type.setVisibility(View.GONE);
        } else {
            tv_type.setVisibility(View.VISIBLE);
            tv_type.setText(kfOrderEnt.orderModuleTypeName);
        }
        OrderListStepView step_view = (OrderListStepView) holder.getView(R.id.step_view);

        final List<OrderProgress> progressList = kfOrderEnt.progressList;
        // A null or empty progressList hides the step view.
        if (ListUtils.isNotEmpty(progressList)) {
            step_view.setVisibility(View.VISIBLE);
            List<StepBean> stepBeans = new ArrayList<>();
            // flag stays true until the first step with activeFlag 0 is seen, so only that step
            // promotes its predecessor.
            boolean flag = true;
            for (int i = 0; i < progressList.size(); i++) {
                // the step before the first inactive one is the current step
                if (progressList.get(i).activeFlag == 0) {
                    if (flag) {
                        if (i > 0) {
                            // Rewrites the StepBean added in the previous pass. For flags 1,1,0,0
                            // the states become 1,2,0,0. If the very first step is inactive (i ==
                            // 0), nothing is promoted.
                            stepBeans.get(i - 1).setState(2);
                        }
                        flag = false;
                    }
                }
                int activeFlag = progressList.get(i).activeFlag;
                // An active last step is itself shown as current, so flags 1,1,1 give states
                // 1,1,2.
                if (i == progressList.size() - 1) {
                    if (activeFlag == 1) {
                        activeFlag = 2;
                    }
                }
                stepBeans.add(new StepBean(progressList.get(i).name, activeFlag));
            }
            step_view.setList(stepBeans);
        } else {
            step_view.setVisibility(View.GONE);
        }
    }

    /**
     * Call this before new data is bound. Rows already on screen keep the old highlight until they
     * are rebound.
     */
    public void notifyKeyword(String keyword) {
        this.keyword = keyword;
    }
}

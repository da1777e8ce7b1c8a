/*
 * Shows an order's progress as a horizontal row of steps inside a LinearLayout. init inflates a
 * layout holding a RecyclerView and wires it to MyAdapter, which is built from dataList. setList
 * refills dataList in place and then notifies the adapter. Each step is drawn by its state: 0 as
 * not reached, 2 as current with a pulsing marker, and any other value as done. The connector
 * lines between steps are coloured to match.
 */
package com.peldedor.worksheet.app.order.orderlist;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.common.stepview.StepBean;

import java.util.ArrayList;
import java.util.List;

public class OrderListStepView extends LinearLayout {
    Context mContext;
    private MyAdapter adapter;
    /**
     * Backing list passed to MyAdapter at construction. setList refills it in place rather than
     * replacing it.
     */
    private List<StepBean> dataList = new ArrayList<>();

    public OrderListStepView(Context context) {
        this(context, null);
    }

    public OrderListStepView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    private void init() {
        // Inflated without a parent, so the layout root's own layout params are not applied.
        // addView below attaches it so that it fills this view.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_vetical_stepview, null);
        RecyclerView rvStepView = (RecyclerView) view.findViewById(R.id.rv_step_view);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        // Steps run left to right in a single row.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvStepView.setLayoutManager(manager);
        adapter = new MyAdapter(getContext(), dataList);
        rvStepView.setAdapter(adapter);

        setOrientation(VERTICAL);
        addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * A null or empty list is ignored, so the previously shown steps remain. KfOrderAdapter hides
     * the view instead of passing an empty list.
     */
    public void setList(List<StepBean> list) {
        if (ListUtils.isNotEmpty(list)) {
            dataList.clear();
            dataList.addAll(list);
            adapter.notifyDataSetChanged();
        }

    }

    class MyAdapter extends BaseRVAdapter<StepBean> {

        public MyAdapter(Context context, List<StepBean> datas) {
            super(context, datas);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.layout_order_list_stepview_item;
        }

        @Override
        protected void bindData(BaseViewHolder holder, StepBean stepBean, int position) {
            // The first step has no left line and the last has no right line. With three steps,
            // lines appear only between them.
            holder.getView(R.id.tv_left).setVisibility(position == 0 ? INVISIBLE : VISIBLE);
            holder.getView(R.id.tv_right).setVisibility(position == datas.size() - 1 ? INVISIBLE : VISIBLE);//最后一个item置为不可见
            ((TextView) holder.getView(R.id.tv_step_name)).setText(StringUtils.nullToEmpty(stepBean.getName()));
            View iv_doing = holder.getView(R.id.iv_doing);
            View iv_undo = holder.getView(R.id.iv_undo);
            View iv_done = holder.getView(R.id.iv_done);

            iv_doing.setVisibility(View.GONE);
            iv_undo.setVisibility(View.GONE);
            iv_done.setVisibility(View.GONE);
            // State 0, not yet reached, shows the undo marker, with plain text colour on both
            // lines and the name.
            if (stepBean.getState() == 0) {
                iv_undo.setVisibility(View.VISIBLE);
                ((TextView) holder.getView(R.id.tv_left)).setTextColor(OrderListStepView.this.getContext().getResources().getColor(R.color.textColor));
                ((TextView) holder.getView(R.id.tv_right)).setTextColor(OrderListStepView.this.getContext().getResources().getColor(R.color.textColor));
                ((TextView) holder.getView(R.id.tv_step_name)).setTextColor(OrderListStepView.this.getContext().getResources().getColor(R.color.textColor));
            } else if (stepBean.getState() == 2) {
                // The current marker fades between 30% and full opacity over one second, back and
                // forth without end. The line into it is blue and the line out of it is plain.
                AlphaAnimation alphaAnimation = new AlphaAnimation(0.3f, 1.0f);
                alphaAnimation.setDuration(1000);
                alphaAnimation.setRepeatCount(AlphaAnimation.INFINITE);
                alphaAnimation.setRepeatMode(AlphaAnimation.REVERSE);
                iv_doing.setAnimation(alphaAnimation);
                iv_doing.setVisibility(View.VISIBLE);
                ((TextView) holder.getView(R.id.tv_left)).setTextColor(OrderListStepView.this.getContext().getResources().getColor(R.color.blue));
                ((TextView) holder.getView(R.id.tv_right)).setTextColor(OrderListStepView.this.getContext().getResources().getColor(R.color.textColor));
                ((TextView) holder.getView(R.id.tv_step_name)).setTextColor(OrderListStepView.this.getContext().getResources().getColor(R.color.blue));
            } else {
                // State 1 and any other value are drawn as done, with both lines and the name in
                // blue.
                iv_done.setVisibility(View.VISIBLE);
                ((TextView) holder.getView(R.id.tv_left)).setTextColor(OrderListStepView.this.getContext().getResources().getColor(R.color.blue));
                ((TextView) holder.getView(R.id.tv_right)).setTextColor(OrderListStepView.this.getContext().getResources().getColor(R.color.blue));
                ((TextView) holder.getView(R.id.tv_step_name)).setTextColor(OrderListStepView.this.getContext().getResources().getColor(R.color.blue));
            }
        }
    }
}

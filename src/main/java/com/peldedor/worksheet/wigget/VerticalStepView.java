/*
 * A vertical timeline of Operate records. Each row gets a colored dot, the operation type, and the
 * operator's name and time joined by "-", followed by one VerticalStepItemView per NameValue in
 * the record's data. The adapter holds the same dataList instance, so setList refills that list in
 * place and notifies the adapter instead of creating a new adapter.
 */
package com.peldedor.worksheet.wigget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.main.entity.NameValue;
import com.peldedor.worksheet.app.order.common.model.Operate;

import java.util.ArrayList;
import java.util.List;

public class VerticalStepView extends LinearLayout {
    private List<Operate> dataList = new ArrayList<>();
    private MyAdapter adapter;
    Context mContext;

    public VerticalStepView(Context context) {
        this(context, null);
    }

    public VerticalStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.layout_vetical_stepview, this);
        RecyclerView stepList = (RecyclerView) view.findViewById(R.id.rv_step_view);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        stepList.setLayoutManager(manager);

        adapter = new MyAdapter(getContext(), dataList);
        stepList.setAdapter(adapter);

        ButterKnife.bind(this, view);

    }

    /**
     * Replaces the contents only for a non-empty list; passing null or an empty list keeps the
     * steps already shown.
     */
    public void setList(List<Operate> list) {
        if (ListUtils.isNotEmpty(list)) {
            dataList.clear();
            dataList.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    class MyAdapter extends BaseRVAdapter<Operate> {


        public MyAdapter(Context context, List<Operate> list) {
            super(context, list);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.layout_vertical_stepview_item;
        }

        @Override
        protected void bindData(BaseViewHolder holder, Operate item, int position) {

            // The first row is green, the last red and the rest blue. With a single record,
            // position 0 wins, so it is green. datas comes from BaseRVAdapter.
            if (position == 0) {
                holder.getView(R.id.tv_point).setBackgroundResource(R.drawable.shape_circle_green);
            } else if (position == datas.size() - 1) {
                holder.getView(R.id.tv_point).setBackgroundResource(R.drawable.shape_circle_red);
            } else {
                holder.getView(R.id.tv_point).setBackgroundResource(R.drawable.shape_circle_blue);
            }
            ((TextView) holder.getView(R.id.tv_operate_type)).setText(StringUtils.nullToEmpty(item.getOperateTypeName()));

            ((TextView) holder.getView(R.id.tv_operate_people)).setText(StringUtils.nullToEmpty(item.getOperateName()) + "-" + StringUtils.nullToEmpty(item.getOperateTime()));

            // Rows are recycled, so item views added for an earlier record are removed before this
            // record's are added. Walking from the last child down keeps the remaining indices
            // valid, and children of other types in ll_step stay.
            LinearLayout layout = (LinearLayout) holder.getView(R.id.ll_step);
            for (int c = layout.getChildCount() - 1; c >= 0; c--) {
                if (layout.getChildAt(c) instanceof VerticalStepItemView) {
                    layout.removeViewAt(c);
                }
            }
            List<NameValue> itemList = item.getData();
            if (ListUtils.isNotEmpty(itemList)) {
                for (int i = 0; i < itemList.size(); i++) {
                    // New item views are created on every bind, one per NameValue, in list order.
                    VerticalStepItemView step = new VerticalStepItemView(VerticalStepView.this.getContext());
                    step.setItemData(itemList.get(i));
                    layout.addView(step);
                }
            }
        }
    }

}

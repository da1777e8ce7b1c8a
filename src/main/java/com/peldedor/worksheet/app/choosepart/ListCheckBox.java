/*
 * Multi-select list of KeyValue items shown in a vertical RecyclerView. init inflates the layout
 * into this view. setData installs a MyAdapter, which records the checked items in its own
 * changeList, and getChangeList hands that list out. A tap on either the checkbox or the whole row
 * toggles the item. getChangeList returns null until setData has been given a non-empty list, and
 * every later non-empty setData call replaces the adapter, dropping the earlier selection.
 */
package com.peldedor.worksheet.app.choosepart;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cg.baseproject.model.KeyValue;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.peldedor.worksheet.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 多选框
 */
public class ListCheckBox<T extends KeyValue> extends LinearLayout {

    private RecyclerView recyclerView;
    /**
     * Created by setData; stays null until a non-empty list arrives.
     */
    private MyAdapter adapter;


    public ListCheckBox(Context context) {
        this(context, null);
    }

    public ListCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Inflating with this as parent attaches the layout as a child of this LinearLayout.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_list_check_box, this);
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_checkbox);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        ButterKnife.bind(this, view);
    }


    public void setData(List<T> data) {
        // An empty list is ignored, so any adapter and selection already in place are kept.
        if (ListUtils.isNotEmpty(data)) {
            // A new adapter starts with an empty changeList.
            adapter = new MyAdapter(getContext(), data);
            recyclerView.setAdapter(adapter);
        }

    }


    public List<T> getChangeList() {
        if (adapter != null) {
            // Returns the adapter's own list rather than a copy, so later taps change what the
            // caller holds.
            return adapter.changeList;
        }
        return null;
    }


    class MyAdapter extends BaseRVAdapter<T> {
        /**
         * Checked items in the order they were checked; unchecking removes them.
         */
        private List<T> changeList = new ArrayList<T>();


        public MyAdapter(Context mContext, List<T> mList) {
            super(mContext, mList);
        }

        @Override
        protected void bindData(BaseViewHolder helper, T item, int position) {
            ((TextView) helper.getView(R.id.tv_name)).setText(StringUtils.nullToEmpty(item.name));
            final CheckBox checkBox = (CheckBox) helper.getView(R.id.cb_item);
            // Rows are recycled, so the old listener is removed first; otherwise setChecked below
            // would fire it and add or remove the previously bound item.
            checkBox.setOnCheckedChangeListener(null);
            // Restores the check state from changeList, so a recycled view shows this item's state
            // rather than the last one's.
            checkBox.setChecked(changeList.contains(item));
            // The tag carries the currently bound item, so the listener always acts on the right
            // row after recycling.
            checkBox.setTag(item);
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton view, boolean checked) {
                    KeyValue itemm = (KeyValue) view.getTag();
                    try {
                        if (checked) {
                            // The listener fires only on an actual change, so checking an already
                            // checked box does not add it twice.
                            changeList.add((T) itemm);
                        } else {
                            changeList.remove((T) itemm);
                        }
                    } catch (Exception e) {
                    }

                }
            });
            helper.getRootView().setTag(item);
            // Makes the whole row a tap target, not just the box.
            helper.getRootView().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // the checked-change listener keeps changeList in sync
                        checkBox.setChecked(!checkBox.isChecked());
                    } catch (Exception e) {
                    }
                }
            });


        }

        @Override
        protected int getLayoutId() {
            return R.layout.layout_checkbox_item;
        }
    }

}

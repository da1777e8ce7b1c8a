/*
 * Generic RecyclerView adapter: a subclass supplies a row layout id and bindData, and the adapter
 * inflates each row, sets click and long-click listeners on the row root, and then calls bindData.
 * The constructor replaces a null list with an empty ArrayList. The datas field is public, so an
 * owner such as RefreshListView can swap the whole list and then call notifyDataSetChanged. Click
 * callbacks read the holder's adapter position when the click happens, not when the row was bound,
 * so they stay correct after inserts or removals that did not rebind the row.
 */
package com.cg.baseproject.view.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用RecyclerView适配器，子类只需给出条目布局和绑定数据
 */
public abstract class BaseRVAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    protected Context mContext;
    /**
     * Owners may replace this list directly. After they do, they must call notifyDataSetChanged so
     * positions match the new list.
     */
    public List<T> datas;

    private OnItemClickListner onItemClickListner;
    private OnItemClickListner2<T> onItemClickListner2;
    private OnItemLongClickListner onItemLongClickListner;

    public BaseRVAdapter(Context context, List<T> datas) {
        this.mContext = context;
        this.datas = datas == null ? new ArrayList<T>() : datas;
    }

    /**
     * 条目布局
     */
    protected abstract int getLayoutId();

    /**
     * 绑定条目数据
     */
    protected abstract void bindData(BaseViewHolder holder, T data, int position);

    /**
     * 为true时条目按RecyclerView的布局参数加载（保留条目布局根节点自身的宽高），
     * 否则不带父布局加载，由LayoutManager给出默认宽高
     */
    public boolean getAdapterTypeIsParent() {
        return false;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // With the parent passed and attachToRoot false, the row root's own layout_width and
        // layout_height become RecyclerView params. With null, they are dropped and the
        // LayoutManager's defaults apply; in RefreshListView those defaults are match_parent wide
        // and wrap_content high.
        if (getAdapterTypeIsParent()) {
            view = LayoutInflater.from(mContext).inflate(getLayoutId(), parent, false);
        } else {
            view = LayoutInflater.from(mContext).inflate(getLayoutId(), null);
        }
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        // Listeners are set again on every bind, replacing those from the earlier binding of a
        // recycled holder. When both click callbacks are set, both fire, the plain one first.
        holder.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // NO_POSITION means the row is no longer tied to a data position, for example
                // after a removal or a full data reset, so the click is dropped.
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                if (onItemClickListner != null) {
                    onItemClickListner.onItemClickListner(v, position);
                }
                if (onItemClickListner2 != null) {
                    // The item is looked up in datas at click time, so it comes from whatever list
                    // is current then.
                    onItemClickListner2.onItemClickListner(v, position, datas.get(position));
                }
            }
        });
        holder.getRootView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press. With no listener set, it returns false
                // and the view's normal handling continues.
                if (onItemLongClickListner != null) {
                    onItemLongClickListner.onItemLongClickListner(v, holder.getAdapterPosition());
                    return true;
                }
                return false;
            }
        });
        // Bound last, so that a row's own listeners set in bindData replace the item listeners above.
        bindData(holder, datas.get(position), position);
    }

    @Override
    public int getItemCount() {
        // The null check covers datas being set to null through the public field.
        return datas == null ? 0 : datas.size();
    }

    /**
     * A position outside 0..size-1 throws from List.get.
     */
    public T getItemData(int position) {
        return datas.get(position);
    }

    /**
     * Each setter fills its own slot, so the plain and the data-carrying click listeners can both
     * be active; passing null switches that callback off.
     */
    public void setOnItemClickListner(OnItemClickListner onItemClickListner) {
        this.onItemClickListner = onItemClickListner;
    }

    /**
     * 点击回调中带上该条数据
     */
    public void setOnItemClickListner(OnItemClickListner2<T> onItemClickListner2) {
        this.onItemClickListner2 = onItemClickListner2;
    }

    public void setOnItemLongClickListner(OnItemLongClickListner onItemLongClickListner) {
        this.onItemLongClickListner = onItemLongClickListner;
    }

    public interface OnItemClickListner {
        void onItemClickListner(View v, int position);
    }

    public interface OnItemClickListner2<T> {
        void onItemClickListner(View v, int position, T data);
    }

    public interface OnItemLongClickListner {
        void onItemLongClickListner(View v, int position);
    }
}

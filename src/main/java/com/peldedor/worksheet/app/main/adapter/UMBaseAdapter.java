/*
 * ListView adapter base. It inflates the row layout res only when ListView offers no recycled
 * view, keeps the subclass's ViewHolder in that row's tag, and reuses the holder on later calls
 * before handing the item to fillData. The list is kept by reference, and a null list counts as
 * zero rows.
 */
package com.peldedor.worksheet.app.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.peldedor.worksheet.common.viewholder.ViewHolder;

import java.util.List;

/**
 * ListView 适配器基类：每行由布局 res 创建，子类给出 ViewHolder 并填充数据
 */
public abstract class UMBaseAdapter<T> extends BaseAdapter {

    protected Context context;
    protected List<T> list;
    private int res;

    public UMBaseAdapter(Context context, List<T> list, int res) {
        this.context = context;
        this.list = list;
        this.res = res;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so an id does not follow its item when the data
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflating against the parent without attaching keeps the layout's own width and
            // height params.
            convertView = LayoutInflater.from(context).inflate(res, parent, false);
            holder = getViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // Assumes every recycled row was built by this adapter; a convertView carrying another
            // tag type fails the cast.
            holder = (ViewHolder) convertView.getTag();
        }
        // fillData runs for new and recycled rows alike, so it must set every view it uses, or
        // values from a previous row stay visible.
        fillData(getItem(position), holder, position);
        return convertView;
    }

    protected abstract ViewHolder getViewHolder(View itemView);

    protected abstract void fillData(T data, ViewHolder holder, int position);
}

/*
 * A two-level drop-down filter for device types. Tapping the header opens a popup whose list shows
 * "全部" followed by the names of the top-level types given to attachDataSource. Choosing a type
 * queries DeviceMgr for its child types and shows them in a grid. A selection reports the parent
 * and child typeId strings (empty for "全部") to the OnSpinnerGridListener and closes the popup. The
 * popup, list and grid are built on the first tap and reused afterwards. isPopShow, postion and
 * postiongV are shared by the click handlers and both adapters to track visibility and highlighted
 * rows.
 */
package com.peldedor.worksheet.app.device.devicelist;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.CustomSubscriber;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.android.ScreenUtils;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.common.controler.DeviceMgr;
import com.peldedor.worksheet.common.tab.DeviceTypeTabInfo;
import com.peldedor.worksheet.wigget.spinner.OnSpinnerGridListener;

import java.util.ArrayList;
import java.util.List;

public class CustomSpinnerGrid extends LinearLayout {

    private View view;
    private TextView tv_name;
    private ImageView ib;
    /**
     * Receives chooseItem's result; if it stays null, a selection only closes the popup.
     */
    private OnSpinnerGridListener onItemSelectedListener;
    /**
     * Created on the first header tap and afterwards only shown or dismissed; its height is fixed
     * at creation.
     */
    private PopupWindow pop;
    private MyAdapter mAdapter;
    private ListView listView;
    private LayoutInflater mInflater;
    private Context context;
    /**
     * Top-level types from attachDataSource, read on header taps and row choices; list row n maps
     * to entry n-1 because row 0 is "全部".
     */
    private List<DeviceTypeTabInfo> deviceTypeInfos;
    /**
     * Zero means the height is measured from the list content; a positive value from
     * setSpinnerHeiht is used as the popup height directly.
     */
    private int heiht;// popwindow的高度

    private ImageView spinner;
    /**
     * True while the popup is hidden, so the next header tap opens it; the dismiss listener sets
     * it back to true however the popup closes.
     */
    private boolean isPopShow = true;

    /**
     * Highlighted list row, where 0 is "全部"; it starts at 0, so "全部" is blue before any choice.
     */
    private int postion = 0;
    /**
     * Highlighted grid cell; -1 highlights nothing and is restored whenever the grid gets new
     * content.
     */
    private int postiongV = -1;

    public CustomSpinnerGrid(Context context) {
        super(context);
        initView(context);

    }

    public CustomSpinnerGrid(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CustomSpinnerGrid(Context context, @Nullable AttributeSet attrs,
                             int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);

    }

    private boolean isFirst = true;
    private GridView gridView;

    /**
     * All three constructors route here: it inflates the header layout, wires the tap handler and
     * adds the header to fill this layout.
     */
    @SuppressWarnings("deprecation")
    private void initView(final Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        view = mInflater.inflate(R.layout.layout_customspinner, null);

        tv_name = (TextView) view.findViewById(R.id.et_name);
        ib = (ImageView) view.findViewById(R.id.spinner);


        // 点击弹出设备类型列表
        view.findViewById(R.id.ll_all_spinner).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Rebuilt on every tap, so a list attached later through attachDataSource appears
                // the next time the popup opens.
                final List<String> list = new ArrayList<>();
                list.add("全部");
                if (deviceTypeInfos != null) {
                    for (int i = 0; i < deviceTypeInfos.size(); i++) {
                        list.add(deviceTypeInfos.get(i).equipmentTypeName);
                    }
                }

                mAdapter = new MyAdapter(list);
                // On the very first tap listView is still null; the new adapter is then installed
                // when the popup is built below.
                if (listView != null) {
                    listView.setAdapter(mAdapter);
                }

                /**
                 * 如果pop为空，那么就创建一个pop
                 */
                if (pop == null) {
                    final View popupView = mInflater.inflate(R.layout.layout_pop_spinner, null);
                    listView = (ListView) popupView.findViewById(R.id.lv_content);
                    gridView = (GridView) popupView.findViewById(R.id.gv_content);
                    listView.setCacheColorHint(0);
                    listView.setDivider(new ColorDrawable(getContext().getResources().getColor(R.color.feise_xian)));
                    listView.setDividerHeight(1);
                    listView.setBackgroundColor(getContext().getResources().getColor(R.color.white));
                    listView.setAdapter(mAdapter);
                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                            // The grid's tag carries the chosen list row, so the grid's click
                            // handler, which runs after the query, can find the parent type.
                            gridView.setTag(position);
                            postion = position;
                            // A fresh adapter over the same strings makes the list redraw with the
                            // new highlighted row.
                            mAdapter = new MyAdapter(mAdapter.list);
                            listView.setAdapter(mAdapter);

                            // Row 0 is "全部", which clears both filter levels at once without a
                            // query.
                            if (position == 0) {
                                chooseItem("", "");
                            } else {
                                DeviceMgr deviceMgr = DeviceMgr.getInstance();
                                CustomSubscriber customSubscriber = new CustomSubscriber(new SubscriberOnNextListener<List<DeviceTypeTabInfo>>() {
                                    @Override
                                    public void onNext(final List<DeviceTypeTabInfo> deviceTypeTabInfos) {
                                        // With children, the grid shows "全部" plus the child names
                                        // and cell n maps to child n-1; with none, the parent
                                        // alone is selected immediately.
                                        if (ListUtils.isNotEmpty(deviceTypeTabInfos)) {
                                            List<String> lists = new ArrayList<>();
                                            lists.add("全部");
                                            for (int j = 0; j < deviceTypeTabInfos.size(); j++) {
                                                lists.add(deviceTypeTabInfos.get(j).equipmentTypeName);
                                            }
                                            MyGvAdapter myAdapter = new MyGvAdapter(lists);
                                            postiongV = -1;
                                            gridView.setAdapter(myAdapter);
                                            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                @Override
                                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                    postiongV = position;
                                                    // parent here is the grid, whose tag was set to the
                                                    // list row before the query began; a tag of 0 falls
                                                    // back to the first type.
                                                    int getTag = (int) parent.getTag();
                                                    String str;
                                                    if (position == 0) {
                                                        str = "";
                                                    } else {
                                                        str = deviceTypeTabInfos.get(position - 1).typeId + "";
                                                    }
                                                    // Example: list row 2 then grid cell 1 reports
                                                    // deviceTypeInfos.get(1).typeId and
                                                    // deviceTypeTabInfos.get(0).typeId.
                                                    chooseItem(deviceTypeInfos.get(getTag > 0 ? getTag - 1 : 0).typeId
                                                            + "", str);
                                                }
                                            });
                                        } else {
                                            MyGvAdapter myAdapter = new MyGvAdapter(new ArrayList<String>());
                                            postiongV = -1;
                                            gridView.setAdapter(myAdapter);
                                            chooseItem(deviceTypeInfos.get(position - 1).typeId
                                                    + "", "");
                                        }
                                    }
                                });
                                // Children are found by using the chosen type's typeId as their
                                // parentId.
                                deviceMgr.getList(DeviceTypeTabInfo.class, customSubscriber,"parentId = ?", deviceTypeInfos.get(position - 1).typeId + "");
                            }
                        }

                    });
                    // Measured only once, when the popup is first built; later changes to the list
                    // don't resize it.
                    if (heiht == 0) {
                        int screenHeight = ScreenUtils.getScreenHeight();
                        int liHeight = setListViewHeightBasedOnChildren(listView);// 正文高度
                        // 为文字高度+线高度
                        if (liHeight + 20 >= screenHeight * 4 / 7) {
                            pop = new PopupWindow(popupView,
                                    LayoutParams.MATCH_PARENT, screenHeight * 4 / 7, true);
                        } else {
                            pop = new PopupWindow(popupView,
                                    LayoutParams.MATCH_PARENT, liHeight + 20, true);
                        }
                    } else {
                        pop = new PopupWindow(popupView, LayoutParams.MATCH_PARENT, heiht,
                                true);
                    }
                    pop.setBackgroundDrawable(new ColorDrawable(0));
                    pop.setFocusable(true);
                    // Runs on every close, whether from chooseItem, a second header tap or the
                    // system, so the arrow icon, the flag and the overlay stay in step.
                    pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {

                            isPopShow = true;
                            ib.setImageResource(R.mipmap.xiala);
                            if (viewP != null)
                                viewP.setVisibility(View.GONE);
                        }
                    });
                    ib.setImageResource(R.mipmap.shangla);
                    pop.showAsDropDown(v, 0, 0);
                    isPopShow = false;
                    if (viewP != null)
                        viewP.setVisibility(View.VISIBLE);
                } else {
                    // Later taps toggle the same popup: they open it if it is hidden and close it
                    // if it is showing.
                    if (isPopShow) {

                        ib.setImageResource(R.mipmap.shangla);
                        pop.showAsDropDown(v, 0, 0);
                        if (viewP != null)
                            viewP.setVisibility(View.VISIBLE);
                        isPopShow = false;
                    } else {
                        ib.setImageResource(R.mipmap.xiala);
                        pop.dismiss();
                        isPopShow = true;
                    }
                }
                // Called after every header tap, whether the tap opened or closed the popup.
                onClickCustom();
            }
        });
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        addView(view, lp);
    }

    /**
     * pop must exist here, which holds because this is called only from the popup's handlers. The
     * header view is passed twice, followed by the parent id and the child id.
     */
    private void chooseItem(String i, String name) {
        tv_name.setTextColor(getContext().getResources().getColor(R.color.blue));
        ib.setImageResource(R.mipmap.xiala);
        pop.dismiss();
        isPopShow = true;
        // 设置id,便于后面布局中存好此id，与传入的id比较
        view.setTag(getId());
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(view, view, i, name);
        }
    }


    private class MyGvAdapter extends BaseAdapter {
        private List<String> list;

        public MyGvAdapter(List<String> list) {
            this.list = list;
        }

        public int getCount() {
            return list.size();
        }

        public Object getItem(int position) {
            return list.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public void notifyData(List<String> data) {
            list = data;
            notifyDataSetChanged();
        }

        /**
         * Each call inflates a new view and ignores convertView; a cell is blue only when its
         * position equals postiongV.
         */
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view = mInflater.inflate(R.layout.layout_spinner_grid_item2, null);
            TextView tv_name_item = (TextView) view.findViewById(R.id.tv_name);
            if (position == postiongV) {
                tv_name_item.setTextColor(getContext().getResources().getColor(R.color.blue));
            }
            tv_name_item.setText(list.get(position));
            view.setTag(tv_name_item);
            return view;
        }
    }

    private class MyAdapter extends BaseAdapter {

        private List<String> list;

        public MyAdapter(List<String> list) {
            this.list = list;
        }

        public int getCount() {
            return list.size();
        }

        public Object getItem(int position) {
            return list.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public void notifyData(List<String> data) {
            list = data;
            notifyDataSetChanged();
        }

        /**
         * Each call inflates a new view and ignores convertView; a row is blue only when its
         * position equals postion.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = mInflater.inflate(R.layout.layout_spinner_grid_item, null);
            TextView tv_name_item = (TextView) view.findViewById(R.id.tv_name);
            if (position == postion) {
                tv_name_item.setTextColor(getContext().getResources().getColor(R.color.blue));
            }
            tv_name_item.setText(list.get(position));
            view.setTag(tv_name_item);
            return view;
        }
    }

    /**
     * Sums each row's height, measured with unbounded specs, plus one divider between each pair of
     * rows: three rows of 40 with a 1-pixel divider give 120 + 2 = 122. A null adapter gives 0.
     */
    public static int setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return 0;
        }

        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) {
            // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            // 计算子项View 的宽高
            listItem.measure(0, 0);
            // 统计所有子项的总高度
            totalHeight += listItem.getMeasuredHeight();
        }
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        totalHeight += listView.getDividerHeight()
                * (listAdapter.getCount() - 1);// 这里不能+最后一条的分割线高，去掉

        return totalHeight;
    }


    /**
     * Empty hook run after each header tap, for subclasses to override.
     */
    public void onClickCustom() {
        //子类回调使用重写
    }

    public void setBackGround(int color) {
        view.setBackgroundColor(color);
    }

    public void setTextNameColor(int color) {
        tv_name.setTextColor(color);
    }

    /**
     * The list is kept by reference and read lazily, so it has to be attached before any row other
     * than "全部" is chosen.
     */
    public void attachDataSource(List<DeviceTypeTabInfo> deviceTypeInfos) {
        this.deviceTypeInfos = deviceTypeInfos;
        if (isFirst && deviceTypeInfos != null) {
            isFirst = false;
        }
    }

    /**
     * viewP is shown while the popup is open and hidden when it closes; null means there is no
     * overlay.
     */
    public void setOnItemSelectedListener(View viewP, OnSpinnerGridListener l) {
        this.viewP = viewP;
        this.onItemSelectedListener = l;
    }

    /**
     * Takes effect only if called before the first tap, since the popup's height is fixed when it
     * is created.
     */
    public void setSpinnerHeiht(int heiht) {
        this.heiht = heiht;

    }

    public void setNameText(String text) {
        if (text != null)
            tv_name.setText(text);
    }

    public String getNameText() {
        if (tv_name != null)
            return tv_name.getText().toString();
        return "";
    }

    public void setNameTextSize(float size) {
        if (tv_name != null)
            tv_name.setTextSize(size);
    }

    private View viewP;

    /**
     * Sets the same overlay as setOnItemSelectedListener without touching the listener.
     */
    public void setViewAlap(View view) {
        viewP = view;
    }


    /**
     * Closes an open popup before the drawing cache is dropped.
     */
    @Override
    public void destroyDrawingCache() {
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
        }
        super.destroyDrawingCache();
    }
}

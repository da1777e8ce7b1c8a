/*
 * A drop-down selector: a header row with a title and an arrow icon opens a PopupWindow listing
 * SpinnerInfo items. The popup and its ListView are built on the first tap, and only when the list
 * is non-empty. An inner adapter reads the shared list field and the highlighted index postion.
 * Tapping a row stores the index, sets the title, closes the popup and calls the
 * OnListSpinnerListener. isPopShow decides whether the next header tap opens or closes the popup.
 * attachDataSource must supply items before the first tap, or the tap only flips the arrow icon.
 */
package com.peldedor.worksheet.wigget.spinner;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.utils.android.ScreenUtils;
import com.peldedor.worksheet.R;

import java.util.ArrayList;
import java.util.List;

public class CustomListSpinner extends LinearLayout {

    private View view;
    private LayoutInflater mInflater;
    private ListView listView;
    private ImageView ib;
    /**
     * Starts empty and is replaced by reference in attachDataSource; the click handler, the
     * adapter and upDataCount all read this field.
     */
    private List<SpinnerInfo> list = new ArrayList<SpinnerInfo>();
    public TextView tv_name;
    private LinearLayout allLL;
    private MyAdapter mAdapter;
    private PopupWindow pop;
    private OnListSpinnerListener spinnerListener;
    /**
     * True means the next header tap opens the popup; false means it closes it.
     */
    private boolean isPopShow = true;
    /**
     * Optional view made visible while the popup is open and hidden again on dismiss.
     */
    private View viewP;
    /**
     * Fixed popup height in pixels; 0 means the height is measured from the rows when the popup is
     * first built.
     */
    private int heiht;
    /**
     * Index of the row drawn in the highlight colour by the adapter.
     */
    private int postion = 0;
    private boolean isFirst = true;
    /**
     * When true, index 0 acts as an "all" entry: choosing it restores the hint text instead of
     * showing the row's name.
     */
    private boolean isHasAll = false;
    private String hintStr;
    private final int titleColor;

    public CustomListSpinner(Context context) {
        this(context, null);
    }

    public CustomListSpinner(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read by index within the CustomListSpinner styleable: 0 for the all flag,
        // 1 for the hint, 2 for the title colour.
        TypedArray mType = context.obtainStyledAttributes(attrs, R.styleable.CustomListSpinner);
        isHasAll = mType.getBoolean(0, false);
        hintStr = mType.getString(1);
        titleColor = mType.getColor(2, getResources()
                .getColor(R.color.textColor));
        // The TypedArray is released here, so every attribute must be read above this line.
        mType.recycle();

        initView(context);
    }

    private void initView(final Context context) {
        mInflater = LayoutInflater.from(context);
        view = mInflater.inflate(R.layout.layout_customspinner, null);

        mAdapter = new MyAdapter();
        tv_name = (TextView) view.findViewById(R.id.et_name);
        allLL = (LinearLayout) view.findViewById(R.id.ll_all_spinner);
        tv_name.setText(hintStr);
        tv_name.setTextColor(titleColor);

        ib = (ImageView) view.findViewById(R.id.spinner);
        allLL.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (ListUtils.isNotEmpty(list)) {
                    // The ListView and popup are created once; later taps only show or dismiss the
                    // same instance, so heiht and the list size are measured only at this point.
                    if (pop == null) {
                        listView = new ListView(context);
                        listView.setCacheColorHint(0);
                        listView.setDivider(new ColorDrawable(Color
                                        .rgb(199, 199, 199)));
                        listView.setDividerHeight(1);
                        listView.setBackgroundColor(Color
                                .argb(255, 255, 255, 255));
                        listView.setAdapter(mAdapter);
                        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                            @Override
                            public void onItemClick(AdapterView<?> arg0,
                                                    View arg1, int arg2, long arg3) {
                                postion = arg2;
                                mAdapter.notifyDataSetChanged();
                                // With the all entry on, position 0 shows the hint; every other
                                // position shows that row's name, with null becoming empty.
                                if (isHasAll && arg2 == 0) {
                                    tv_name.setText(StringUtils.nullToEmpty(hintStr));
                                } else {
                                    tv_name.setText(StringUtils.nullToEmpty(list.get(arg2).name));
                                }
                                ib.setImageResource(R.mipmap.xiala);
                                pop.dismiss();
                                isPopShow = true;
                                // The inflated root is tagged with this spinner's id and passed as
                                // the listener's first argument.
                                view.setTag(getId());
                                if (spinnerListener != null) {
                                    spinnerListener.onItemSelected(view, arg1, arg2,
                                            list.get(arg2));
                                }
                            }
                        });
                        // Example with no fixed height: screen 1920 gives a cap of 1920*4/7 =
                        // 1097; five 100px rows with 1px dividers measure 504, so the popup is 504
                        // tall, while fifteen rows measure 1514 and are capped at 1097.
                        if (heiht == 0) {
                            int screenHeight = ScreenUtils.getScreenHeight();
                            int h = setListViewHeightBasedOnChildren(listView);
                            int hh = screenHeight * 4 / 7;
                            if (h >= hh) {
                                pop = new PopupWindow(listView,
                                        LayoutParams.MATCH_PARENT, hh, true);
                            } else {
                                pop = new PopupWindow(listView,
                                        LayoutParams.MATCH_PARENT, h, true);
                            }
                        } else {
                            pop = new PopupWindow(listView,
                                    LayoutParams.MATCH_PARENT, heiht,
                                    true);
                        }
                        pop.setBackgroundDrawable(new ColorDrawable(0));
                        pop.setFocusable(true);
                        // Runs on every dismissal, including outside touches, so the flag and icon
                        // are reset and the next tap reopens the popup.
                        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {

                            @Override
                            public void onDismiss() {
                                isPopShow = true;
                                ib.setImageResource(R.mipmap.xiala);
                                if (viewP != null) viewP.setVisibility(GONE);
                            }
                        });
                        ib.setImageResource(R.mipmap.shangla);
                        pop.showAsDropDown(v, 0, 0);
                        isPopShow = false;
                        if (viewP != null) viewP.setVisibility(VISIBLE);
                    } else {
                        if (isPopShow) {
                            ib.setImageResource(R.mipmap.shangla);
                            pop.showAsDropDown(v, 0, 0);
                            if (viewP != null) viewP.setVisibility(VISIBLE);
                            isPopShow = false;
                        } else {
                            ib.setImageResource(R.mipmap.xiala);
                            pop.dismiss();
                            isPopShow = true;
                        }
                    }
                } else {
                    // With no items, no popup is created and the tap only toggles the arrow icon
                    // and the flag.
                    if (isPopShow) {
                        ib.setImageResource(R.mipmap.shangla);
                        isPopShow = false;
                    } else {
                        ib.setImageResource(R.mipmap.xiala);
                        isPopShow = true;
                    }
                }
            }
        });

        if (list != null) {
            int s = list.size();
        }

        addView(view, new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Builds every row through the adapter, measures it unconstrained and sums the heights, then
     * adds one divider between each pair of rows; with an empty adapter the sum is minus one
     * divider height, though the click handler calls it only with a non-empty list.
     */
    public static int setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return 0;
        }

        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        return totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
    }

    private class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int arg0) {
            return list.get(arg0);
        }

        @Override
        public long getItemId(int arg0) {
            return arg0;
        }

        @Override
        public View getView(int arg0, View arg1, ViewGroup arg2) {
            // A new row is inflated on every call and convertView is ignored, so rows other than
            // postion always keep the layout's default text colour.
            View v = mInflater.inflate(R.layout.layout_spinnner_item, null);
            TextView tv_name = (TextView) v.findViewById(R.id.tv_name);
            TextView tv_count = (TextView) v.findViewById(R.id.tv_spinner_count);
            tv_count.setText(StringUtils.nullToEmpty(list.get(arg0).count));
            if (arg0 == postion) {
                tv_name.setTextColor(Color.rgb(33, 133, 218));
            }
            tv_name.setText(StringUtils.nullToEmpty(list.get(arg0).name));
            // The row's name TextView is stored as the row view's tag.
            v.setTag(tv_name);
            return v;
        }

    }

    /**
     * Takes a colour value, not a resource id; setBackGroundDrawable below takes a resource id.
     */
    public void setBackGround(int id) {
        view.setBackgroundColor(id);
    }

    public void setBackGroundDrawable(int id) {
        view.setBackgroundResource(id);
    }

    /**
     * Stores the caller's list itself; the adapter reads this field, so the popup shows the new
     * items when the adapter next redraws.
     */
    public void attachDataSource(List<SpinnerInfo> list) {
        this.list = list;
        if (isFirst && list != null && list.size() != 0) {
            isFirst = false;
        }
    }

    public void setOnItemSelectedListener(View viewP,
                                          OnListSpinnerListener spinnerListener) {
        this.viewP = viewP;
        this.spinnerListener = spinnerListener;
    }

    /**
     * Only takes effect if called before the first tap builds the popup.
     */
    public void setSpinnerHeiht(int h) {
        heiht = h;
    }

    /**
     * The index must be valid for the list. Unlike a row tap, the all rule is not applied, null
     * names become StringUtils.nullToBar, and the listener receives null for both views.
     */
    public void setSelectedIndex(int postion) {
        if (list != null && list.size() > 0) {
            this.postion = postion;
            mAdapter.notifyDataSetChanged();
            tv_name.setText(StringUtils.nullToBar(list.get(postion).name));
            if (spinnerListener != null)
                spinnerListener.onItemSelected(null, null, postion, list.get(postion));
        }
    }

    public void setHasAll(boolean isHasAll) {
        this.isHasAll = isHasAll;
    }

    public void setNameText(String s) {
        if (tv_name != null) {
            tv_name.setText(StringUtils.nullToEmpty(s));
        }
    }

    public void setNameTextSize(float s) {
        if (tv_name != null) {
            tv_name.setTextSize(s);
        }
    }


    /**
     * 复值
     */
    public void upDataCount(List<SpinnerInfo> list) {
        // Skipped entirely when either list is empty, leaving the current counts as they are.
        if (ListUtils.isNotEmpty(this.list) && ListUtils.isNotEmpty(list)) {
            for (int a = 0; a < this.list.size(); a++) {
                // Each current item is reset to "0", then takes the count of the first incoming
                // item with the same id or the same name. Example: current items with ids 1 and 2,
                // incoming only id 2 with count 5, give counts "0" and "5".
                this.list.get(a).count = "0";
                for (int b = 0; b < list.size(); b++) {
                    if (StringUtils.equalsStr(this.list.get(a).id, list.get(b).id)
                            || StringUtils.equalsStr(this.list.get(a).name, list.get(b).name)) {
                        this.list.get(a).count = list.get(b).count;
                        break;
                    }
                }
            }
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void destroyDrawingCache() {
        // Dismisses an open popup before the base class runs, so the popup does not stay on screen
        // after the drawing cache is destroyed.
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
        }
        super.destroyDrawingCache();
    }


}

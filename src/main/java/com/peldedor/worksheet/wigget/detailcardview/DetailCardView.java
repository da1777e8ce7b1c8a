/*
 * Builds a card widget from the view_detail_card layout: a header with an icon image or icon text,
 * a title and two optional counts, above a vertical list of rows drawn by DetailCardAdapter. XML
 * attributes give the starting icon, icon text and title at construction, and setData later fills
 * the header and replaces the rows. The adapter is created once over this view's own dataList, so
 * setData changes that list in place and notifies the adapter instead of building a new one.
 */
package com.peldedor.worksheet.wigget.detailcardview;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.CountView;
import com.peldedor.worksheet.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 详情中的卡片自定义控件
 */
public class DetailCardView extends LinearLayout {

    Context mContext;

    private ImageView iconIV;
    private TextView iconTV;

    private TextView titleTV;
    private CountView chaoCountView;
    private CountView tuiCountView;

    private DetailCardAdapter adapter;

    private RecyclerView recyclerView;

    private LinearLayout titleLL;

    /**
     * Fallback icon used when the XML supplies no resource id.
     */
    private int defaultIcon_Id = R.mipmap.app_logo;

    /**
     * Shared with the adapter by reference, so it must be changed in place and never reassigned.
     */
    private List<DetailCardItemBean> dataList = new ArrayList<>();

    private String titleStr;
    private String defaultIconStr;

    public DetailCardView(Context context) {
        this(context, null);
    }

    public DetailCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 获取自定义控件的属性值
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DetailInformationCardView);
        // Attributes are read by index within the DetailInformationCardView styleable: 0 as a
        // resource id, 1 as icon text and 2 as the title; recycle must come after every read.
        defaultIcon_Id = a.getResourceId(0, defaultIcon_Id);
        defaultIconStr = a.getString(1);
        titleStr = a.getString(2);
        a.recycle();// TypedArray对象不能直接new，调用recycle()来准备重用
        mContext = context;
        // init reads mContext and the three attribute fields, so they have to be set first.
        init();
    }

    private void init() {

        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.view_detail_card, this);

        titleLL = ((LinearLayout) view.findViewById(R.id.ll_card_title));
        chaoCountView = (CountView) view.findViewById(R.id.count_chao);
        tuiCountView = (CountView) view.findViewById(R.id.count_tui);
        titleTV = (TextView) view.findViewById(R.id.tv_card_title);
        iconTV = (TextView) view.findViewById(R.id.tv_card_icon);
        iconIV = (ImageView) view.findViewById(R.id.card_icon);
        recyclerView = (RecyclerView) view.findViewById(R.id.card_rv);

        titleTV.setText(StringUtils.nullToEmpty(titleStr));
        // Icon text takes priority over the image; with neither, the image and the title are both
        // hidden.
        if (StringUtils.isNotEmpty(defaultIconStr)) {
            iconTV.setText(defaultIconStr);
            iconTV.setVisibility(VISIBLE);
            iconIV.setVisibility(GONE);
        } else if (defaultIcon_Id != 0) {
            iconIV.setVisibility(VISIBLE);
            iconTV.setVisibility(GONE);
            iconIV.setBackgroundResource(defaultIcon_Id);
        } else {
            iconIV.setVisibility(GONE);
            titleTV.setVisibility(GONE);
        }

        // Rows fill the list's width and wrap their height through these default layout params.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {

            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new DetailCardAdapter(getContext(), dataList);
        recyclerView.setAdapter(adapter);


        ButterKnife.bind(this, view);
    }

    public void setData(DetailCardBean bean) {
        if (bean == null) {
            return;
        }
        // The header is hidden only when both the XML title and the bean's title are empty.
        if (StringUtils.isEmpty(titleStr) && StringUtils.isEmpty(bean.titleStr)) {
            titleLL.setVisibility(View.GONE);
        } else
            titleLL.setVisibility(View.VISIBLE);



        // An empty bean title keeps the XML title and icon; bean.iconId is applied only together
        // with a non-empty title.
        if (StringUtils.isNotEmpty(bean.titleStr)) {
            titleTV.setText(StringUtils.nullToBar(bean.titleStr));
            if (bean.iconId != 0)
                iconIV.setBackgroundResource(bean.iconId);
        }

        // Each count label is shown only when its string is non-empty, so a bean without counts
        // hides both.
        if (StringUtils.isNotEmpty(bean.chaoStr)) {
            chaoCountView.setCountText(bean.chaoStr);
            chaoCountView.setVisibility(View.VISIBLE);
        } else {
            chaoCountView.setVisibility(View.GONE);
        }

        if (StringUtils.isNotEmpty(bean.tuiStr)) {
            tuiCountView.setCountText(bean.tuiStr);
            tuiCountView.setVisibility(View.VISIBLE);
        } else {
            tuiCountView.setVisibility(View.GONE);
        }


        // Rows are replaced, not appended; a null or empty bean list leaves the card with no rows.
        dataList.clear();
        if (ListUtils.isNotEmpty(bean.dataList)) {
            dataList.addAll(bean.dataList);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 显示隐藏图标
     *
     * @param isShow
     */
    public void setIconVisibility(boolean isShow) {
        if (isShow) iconIV.setVisibility(VISIBLE);
        else iconIV.setVisibility(GONE);
    }

    /**
     * Hides the image icon and writes the name into the icon text; the icon text's visibility is
     * not changed here.
     */
    public void setTextIcon(String name) {
        iconIV.setVisibility(GONE);
        iconTV.setText(StringUtils.nullToBar(name));
    }


}

/*
 * Collapsible card for one year of history bills. setData fills in the year and the total and sets
 * a MonthBillAdapter on the inner list. Tapping the title row toggles the inner list and its
 * divider between visible and gone and swaps the arrow image. The layout is inflated into this
 * LinearLayout itself, so the view holds its children directly.
 */
package com.peldedor.worksheet.app.ahomea.historybill;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cg.baseproject.utils.StringUtils;
import com.peldedor.worksheet.R;

/**
 * 历史年账单
 */

public class YearBillView extends LinearLayout {
    private RecyclerView monthRV;
    private View lineTV;
    private ImageView arrorIV;
    private TextView yearTV;
    private TextView moneyTV;

    public YearBillView(Context context) {
        this(context, null);
    }

    public YearBillView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_year_bill_view, this);
        monthRV = (RecyclerView) rootView.findViewById(R.id.rv_month);
        lineTV = rootView.findViewById(R.id.tv_title_line);
        arrorIV = (ImageView) rootView.findViewById(R.id.iv_year_arror);
        yearTV = (TextView) rootView.findViewById(R.id.tv_year);
        moneyTV = (TextView) rootView.findViewById(R.id.tv_money_year);

        // Default params with full width and wrapped height let month rows stretch across the
        // card.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        monthRV.setLayoutManager(linearLayoutManager);

        rootView.findViewById(R.id.ll_title).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (monthRV != null) {
                    // isShown also checks the ancestor views, so this reads the list's real
                    // on-screen state. When the list is visible it collapses with the up arrow;
                    // otherwise it expands with the down arrow.
                    if (monthRV.isShown()) {
                        arrorIV.setBackgroundResource(R.mipmap.arror_up_shi);
                        lineTV.setVisibility(GONE);
                        monthRV.setVisibility(GONE);
                    } else {
                        arrorIV.setBackgroundResource(R.mipmap.arror_down_shi);
                        lineTV.setVisibility(VISIBLE);
                        monthRV.setVisibility(VISIBLE);
                    }
                }
            }
        });


        ButterKnife.bind(this, rootView);
    }

    public void setData(HistoryBillEntity.ReceiptYearBean entity) {
        yearTV.setText(StringUtils.nullToEmpty(entity.receiptYear));
        moneyTV.setText("总计¥" + StringUtils.nullToBar(entity.receiptAmountSum));
        // The collapse state is not reset here, so a recycled card keeps its last expanded or
        // collapsed state while it shows the new year's data.
        monthRV.setAdapter(new MonthBillAdapter(getContext(), entity.historyOrder));
    }
}

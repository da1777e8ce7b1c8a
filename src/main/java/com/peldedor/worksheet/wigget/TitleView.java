/*
 * A section header with an icon and a title that can act as a collapse toggle. setView makes a
 * click anywhere on the header hide or show a given view together with the header's divider line.
 */
package com.peldedor.worksheet.wigget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cg.baseproject.utils.StringUtils;
import com.peldedor.worksheet.R;

public class TitleView extends LinearLayout {

    private int titleIconId;
    private String titleString;
    private ImageView titleIV;
    private TextView titleTV;
    private View lineTV;

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleView);
        // The icon falls back to R.mipmap.icon_error when the attribute at index 0 is absent. The
        // title may be null and is then shown as empty text.
        titleIconId = a.getResourceId(0, R.mipmap.icon_error);
        titleString = a.getString(1);
        a.recycle();

        init();
    }

    private void init() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.layout_title_view, this);

        lineTV = view.findViewById(R.id.tv_title_line);
        titleIV = (ImageView) view.findViewById(R.id.iv_base_title);
        titleTV = (TextView) view.findViewById(R.id.tv_base_title);

        titleTV.setText(StringUtils.nullToEmpty(titleString));
        titleIV.setBackgroundResource(titleIconId);

        ButterKnife.bind(this, view);
    }

    public void setTitleString(String title) {
        titleTV.setText(StringUtils.nullToEmpty(title));
    }

    public void setTitleIcon(int res) {
        titleIV.setBackgroundResource(res);
    }

    public void setView(View viewTV) {
        // Each call replaces the previous click listener, so only the last view passed is toggled.
        // A null view makes clicks do nothing.
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (viewTV != null) {
                    // isShown is also false when an ancestor is hidden or the view is detached, so
                    // in that case a click makes the view and the line visible.
                    if (viewTV.isShown()) {
                        lineTV.setVisibility(GONE);
                        viewTV.setVisibility(GONE);
                    } else {
                        lineTV.setVisibility(VISIBLE);
                        viewTV.setVisibility(VISIBLE);
                    }
                }
            }
        });
    }


}

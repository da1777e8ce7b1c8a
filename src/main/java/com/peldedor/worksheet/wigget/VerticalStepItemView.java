/*
 * One field row inside a step of VerticalStepView. For dataType 1 it shows the name as a title and
 * the value as a grid of images. For any other type it shows a single name：value line with the
 * grid hidden.
 */
package com.peldedor.worksheet.wigget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.ImageGridView;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.main.entity.NameValue;

import java.util.ArrayList;
import java.util.List;

public class VerticalStepItemView extends LinearLayout {
    private ImageGridView gridView;
    private TextView titleTV;

    public VerticalStepItemView(Context context) {
        this(context, null);
    }

    public VerticalStepItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();

    }

    private void init() {

        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.layout_vetical_stepview_item, this);

        gridView = (ImageGridView) view.findViewById(R.id.gridView);
        titleTV = (TextView) view.findViewById(R.id.tv_title);

        ButterKnife.bind(this, view);
    }

    public void setItemData(NameValue nameValue) {
        if (nameValue == null) {
            return;
        }
        if (nameValue.dataType == 1) {
            gridView.setVisibility(VISIBLE);
            titleTV.setText(StringUtils.nullToEmpty(nameValue.name));
            if (StringUtils.isNotEmpty(nameValue.value)) {
                // The value is treated as a bracketed, comma-separated list of image addresses,
                // and pieces that run several addresses together are split on "http". For example,
                // "[httpA,httpBhttpC]" becomes the pieces "httpA" and "httpBhttpC". Splitting
                // gives ["", "A"] and ["", "B", "C"], so the list is httpA, httpB, httpC, and the
                // text at index 0 before the first "http" is dropped.
                String urls = nameValue.value.replace("]", "").replace("[", "");

                String[] strs = urls.split(",");
                List<String> imgUrls = new ArrayList<>();
                for (int i = 0; i < strs.length; i++) {
                    if (StringUtils.indexOf(strs[i], "http")) {
                        String[] tempStrs = strs[i].split("http");
                        if (tempStrs != null && tempStrs.length != 0) {
                            if (tempStrs.length == 1) {
                                imgUrls.add("http" + strs[i]);
                            } else {
                                for (int index = 1; index < tempStrs.length; index++) {
                                    if (StringUtils.isNotEmpty(tempStrs[index])) {
                                        imgUrls.add("http" + tempStrs[index]);
                                    }
                                }
                            }
                        }
                    } else {
                        // Pieces in which StringUtils.indexOf finds no "http" are kept as they
                        // are.
                        imgUrls.add(strs[i]);
                    }
                }
                gridView.setImageList(imgUrls);
            }
        } else {
            // Any dataType other than 1, including 0, is shown as plain text with a full-width
            // colon, for example "Result：done".
            gridView.setVisibility(GONE);
            titleTV.setText(StringUtils.nullToEmpty(nameValue.name) + "：" + StringUtils.nullToEmpty(nameValue.value));
        }

    }
}

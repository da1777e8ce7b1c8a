/*
 * A TextView that paints every non-overlapping occurrence of a tag substring inside its text in
 * one colour. The constructor reads the full text, the tag and the colour from XML, using the red
 * colour resource when no colour is given, and then calls the three-argument method. The
 * two-argument overload uses the same red default.
 */
package com.cg.baseproject.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.cg.baseproject.R;
import com.cg.baseproject.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 带有指定文字标签的TextView
 */

public class TagTextView extends TextView {
    public TagTextView(Context context) {
        this(context, null);
    }

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TagTextView);
        String tagContentText = typedArray.getString(R.styleable.TagTextView_tagContentText);
        String tagText = typedArray.getString(R.styleable.TagTextView_tagText);
        int tagColor = typedArray.getColor(R.styleable.TagTextView_tagColor, getContext().getResources().getColor(R.color.red));
        typedArray.recycle();

        setSpecifiedTextsColor(tagContentText, tagText, tagColor);
    }

    public void setSpecifiedTextsColor(String tagContentText, String tagText) {
        setSpecifiedTextsColor(tagContentText, tagText, getContext().getResources().getColor(R.color.red));
    }

    /**
     * 修改指定文字颜色
     *
     * @param tagContentText 全部文字
     * @param tagText        要着色的文字
     * @param tagColor       着色的颜色
     */
    public void setSpecifiedTextsColor(String tagContentText, String tagText, int tagColor) {
        // Empty content clears the text, and an empty tag shows the content uncoloured, so the
        // search below always has a non-empty tag.
        if (StringUtils.isEmpty(tagContentText)) {
            setText("");
            return;
        }

        if (StringUtils.isEmpty(tagText)) {
            setText(tagContentText);
            return;
        }

        List<Integer> indexes = new ArrayList<>();
        int textLength = 0;
        if (StringUtils.isNotEmpty(tagText)) {
            textLength = tagText.length();
            String temp = tagContentText;
            int pos = 0;
            int index = 0;
            // Each pass searches only the rest of the text after the last match and adds the
            // offset back to get an absolute position. For "abcab" with tag "ab", it records 0,
            // then searches "cab" and records 3, then searches "" and stops. Matches never
            // overlap: "aaa" with tag "aa" yields only 0.
            do {
                index = temp.indexOf(tagText);
                if (index != -1) {
                    pos += index;
                    indexes.add(pos);
                    pos += textLength;
                    temp = tagContentText.substring(pos);
                }
            } while (index != -1);
        }

        SpannableStringBuilder ssb = new SpannableStringBuilder(tagContentText);
        for (Integer index : indexes) {
            // Every match needs its own span object. The exclusive flags keep text inserted at a
            // match's edges from taking the colour.
            ssb.setSpan(new ForegroundColorSpan(tagColor), index, index + textLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(ssb);

    }

}

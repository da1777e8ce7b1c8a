/*
 * A date-range selector: the header opens a PopupWindow with four range presets, start and end
 * date fields, and a confirm button. The popup is built on the first tap. Presets fill both fields
 * from DateUtils and lock them. The last preset clears and unlocks them, so tapping a field opens
 * the shared TimePickerView, which writes into the field last tapped (timeTV). Confirm copies both
 * texts into the single DateSearchBean and passes it to OnSpinnerDateListener. The constructor
 * runs init before initView because initView uses the inflater set in init.
 */
package com.peldedor.worksheet.wigget.spinner;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cg.baseproject.model.KeyValue;
import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.utils.android.ScreenUtils;
import com.cg.baseproject.view.HorizontalChooseView;
import com.cg.baseproject.view.pickerview.TimePickerView;
import com.cg.baseproject.view.pickerview.builder.TimePickerBuilder;
import com.cg.baseproject.view.pickerview.listener.OnTimeSelectListener;
import com.peldedor.worksheet.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DateSpinner extends LinearLayout {

    /**
     * The field last tapped while editing is unlocked; the picker's selection callback writes into
     * it.
     */
    private TextView timeTV;
    private View view;
    private LayoutInflater mInflater;
    private ImageView ib;
    private TextView tv_name;
    private PopupWindow pop;
    private OnSpinnerDateListener onSpinnerDateListener;
    private boolean isPopShow = true;
    private View viewP;
    private int heiht;
    /**
     * Id passed to setChooseItemId when the popup is first built.
     */
    private int defaultSelect = 3;
    private boolean isFirst = true;
    private String hintStr;
    /**
     * One instance is reused, so the listener receives the same object on every confirm.
     */
    private DateSearchBean dateSearchBean;

    public DateSpinner(Context context) {
        this(context, null);
    }

    public DateSpinner(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Index 1 of the DateSpinner styleable is the hint text and index 0 the default selection.
        TypedArray mType = context.obtainStyledAttributes(attrs, R.styleable.DateSpinner);
        hintStr = mType.getString(1);
        // The initializer value 3 is kept when the attribute is absent.
        defaultSelect = mType.getInteger(0, defaultSelect);
        mType.recycle();
        init();
        initView();
    }

    private TimePickerView timePickerView;

    public void init() {
        dateSearchBean = new DateSearchBean();

        keyValues.add(new KeyValue("本月", "1"));
        keyValues.add(new KeyValue("本季", "2"));
        keyValues.add(new KeyValue("本年", "3"));
        keyValues.add(new KeyValue("自定义", "4"));

        //时间选择器
        mInflater = LayoutInflater.from(getContext());
        // The picker is a dialog that outside taps do not cancel; each selection is formatted as
        // yyyy-MM-dd text.
        timePickerView = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // No field has been tapped yet, so the selection has nowhere to go.
                if (timeTV == null) {
                    return;
                }
                String text = DateUtils.format(date, "yyyy-MM-dd");
                timeTV.setText(text);
            }
        }).setBackgroundId(getResources().getColor(R.color.transparent1)).
                isDialog(true).setOutSideCancelable(false).setType(new boolean[]{true, true, true, false, false, false}).build();
    }

    /**
     * Java instance initializers run before the constructor body, so this list and isCanChangeTime
     * already exist when init runs, even though they are declared below it.
     */
    List<KeyValue> keyValues = new ArrayList<>();

    private void initView() {
        view = mInflater.inflate(R.layout.layout_customspinner, null);
        tv_name = (TextView) view.findViewById(R.id.et_name);
        if (StringUtils.isNotEmpty(hintStr)) {
            tv_name.setText(hintStr);
        }
        ib = (ImageView) view.findViewById(R.id.spinner);
        view.findViewById(R.id.ll_all_spinner).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(final View v) {
                // Everything inside this block runs once; later taps reuse the popup, so heiht and
                // defaultSelect are read only here.
                if (pop == null) {
                    View popView = mInflater.inflate(R.layout.layout_date_spinner, null);
                    final HorizontalChooseView chooseView = (HorizontalChooseView) popView.findViewById(R.id.chooseView);
                    final TextView endTimeTV = (TextView) popView.findViewById(R.id.tv_end_time);
                    final TextView startTimeTV = (TextView) popView.findViewById(R.id.tv_start_time);
                    final TextView confirmTV = (TextView) popView.findViewById(R.id.spinner_date_sure);
                    chooseView.setList(keyValues);
                    refreshDate(chooseView.getChooseData(), startTimeTV, endTimeTV);
                    chooseView.setOnItemClick(new HorizontalChooseView.OnItemClick<KeyValue>() {
                        @Override
                        public void onClickItem(View view, Integer position, KeyValue item) {
                            // Picking any preset first closes the picker, locks the fields and
                            // greys their text; refreshDate then unlocks them and restores the
                            // colour only for the custom entry.
                            timePickerView.dismiss();
                            isCanChangeTime = false;
                            startTimeTV.setTextColor(getContext().getResources().getColor(R.color.textHintColor));
                            endTimeTV.setTextColor(getContext().getResources().getColor(R.color.textHintColor));
                            refreshDate(chooseView.getChooseData(), startTimeTV, endTimeTV);
                        }
                    });
                    chooseView.setChooseItemId(defaultSelect);
                    // The title becomes the chosen preset's label, and the bean takes whatever the
                    // fields show; a custom range with untouched fields sends empty strings.
                    confirmTV.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            timePickerView.dismiss();
                            if (pop != null) {
                                pop.dismiss();
                            }
                            List<KeyValue> keyValues = chooseView.getChooseData();
                            if (ListUtils.isNotEmpty(keyValues)) {
                                tv_name.setText(keyValues.get(0).name);
                            }
                            dateSearchBean.startTime = startTimeTV.getText().toString();
                            dateSearchBean.endTime = endTimeTV.getText().toString();
                            if (onSpinnerDateListener != null) {
                                onSpinnerDateListener.getDate(dateSearchBean);
                            }

                        }
                    });
                    endTimeTV.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping a field only opens the picker while editing is unlocked.
                            // resetDate then seeds the picker with the field's current text.
                            if (isCanChangeTime) {
                                timeTV = (TextView) v;
                                timePickerView.show();
                                resetDate(timeTV);
                            }

                        }
                    });
                    startTimeTV.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (isCanChangeTime) {
                                timeTV = (TextView) v;
                                timePickerView.show();
                                resetDate(timeTV);
                            }
                        }
                    });

                    // Example: on a 2000px screen the cap is 2000*4/7 = 1142; a popup layout
                    // measuring 600 gets 600+20 = 620, and one measuring 1200 is capped at 1142.
                    if (heiht == 0) {
                        int screenHeight = ScreenUtils.getScreenHeight();
                        popView.measure(0, 0);
                        int listHeight = popView.getMeasuredHeight() + 20;
                        int maxHeight = screenHeight * 4 / 7;
                        if (listHeight >= maxHeight) {
                            pop = new PopupWindow(popView,
                                    LayoutParams.MATCH_PARENT, maxHeight, true);
                        } else {
                            pop = new PopupWindow(popView,
                                    LayoutParams.MATCH_PARENT, listHeight, true);
                        }

                    } else {
                        pop = new PopupWindow(popView,
                                LayoutParams.MATCH_PARENT, heiht,
                                true);
                    }
                    pop.setBackgroundDrawable(new ColorDrawable(0));
                    pop.setFocusable(true);
                    // Runs on every dismissal, including the confirm button's own dismiss,
                    // resetting the flag, the icon and the optional overlay.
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
            }
        });

        addView(view, new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Parses the field text only when splitting on "-" gives exactly three parts. The month is
     * reduced by one because Calendar months start at 0, so a month part of 3 becomes index 2.
     * Text that fails to parse is ignored, and the picker keeps its previous date.
     */
    private void resetDate(TextView timeTV) {
        String dateStr = timeTV.getText().toString();
        if (StringUtils.isNotEmpty(dateStr)) {
            String date[] = dateStr.split("-");
            if (date != null && date.length == 3) {
                try {
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(Integer.valueOf(date[0]), Integer.valueOf(date[1]) - 1, Integer.valueOf(date[2]));
                    timePickerView.setDate(calendar);
                } catch (Exception e) {
                }
            }
        }
    }

    private boolean isCanChangeTime = true;

    /**
     * Compares the first chosen item's label with the four labels added in init. The first three
     * write the bounds of the current month, quarter or year through DateUtils.getTime. Only the
     * fourth unlocks editing, clears both fields and the bean, and restores the normal text
     * colour.
     */
    private void refreshDate(List<KeyValue> keyValues, TextView startTime, TextView endsTime) {
        if (ListUtils.isNotEmpty(keyValues)) {
            if (StringUtils.equalsStr(keyValues.get(0).name, "本月")) {
                startTime.setText(DateUtils.getTime(DateUtils.getFirstDayOfMonth(System.currentTimeMillis())));
                endsTime.setText(DateUtils.getTime(DateUtils.getLastDayOfMonth(System.currentTimeMillis())));
            } else if (StringUtils.equalsStr(keyValues.get(0).name, "本季")) {
                startTime.setText(DateUtils.getTime(DateUtils.getFirstDayOfQuarter(System.currentTimeMillis())));
                endsTime.setText(DateUtils.getTime(DateUtils.getLastDayOfQuarter(System.currentTimeMillis())));
            } else if (StringUtils.equalsStr(keyValues.get(0).name, "本年")) {
                startTime.setText(DateUtils.getTime(DateUtils.getTimeOfYearStart()));
                endsTime.setText(DateUtils.getTime(DateUtils.getTimeOfYearEnd()));
            } else if (StringUtils.equalsStr(keyValues.get(0).name, "自定义")) {
                isCanChangeTime = true;
                startTime.setText("");
                endsTime.setText("");
                dateSearchBean.startTime = "";
                dateSearchBean.endTime = "";
                startTime.setTextColor(getContext().getResources().getColor(R.color.textColor));
                endsTime.setTextColor(getContext().getResources().getColor(R.color.textColor));
            }
        }
    }

    private void chooseItem(String key, String value) {
        tv_name.setTextColor(getContext().getResources().getColor(R.color.blue));
        ib.setImageResource(R.mipmap.xiala);
        pop.dismiss();
        isPopShow = true;
        view.setTag(getId());
    }

    /**
     * viewP, if given, is shown while the popup is open and hidden when it is dismissed.
     */
    public void setOnItemSelectedListener(View viewP,
                                          OnSpinnerDateListener onSpinnerDateListener) {
        this.viewP = viewP;
        this.onSpinnerDateListener = onSpinnerDateListener;
    }


    @Override
    public void destroyDrawingCache() {
        // An open popup is dismissed before the base class destroys the drawing cache.
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
        }
        super.destroyDrawingCache();
    }


}

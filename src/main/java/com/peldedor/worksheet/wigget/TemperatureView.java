/*
 * A body-temperature entry: a text field, a row of preset chips built from TemperatureBean
 * sections, and a normal or abnormal label. Every change to the field goes through onTextChanged.
 * That handler either matches the text to a section name, selecting its chip and recording its id
 * in temId, or clears the selection and judges the number against the sections' temperature
 * ranges. Tapping a chip writes its name into the field, so the same matching runs, and then sets
 * the label from that section's errorFlag. setData must supply the sections before any match or
 * range check can succeed.
 */
package com.peldedor.worksheet.wigget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cg.baseproject.model.KeyValue;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.HorizontalChooseView;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.virus.model.TemperatureBean;

import java.util.ArrayList;
import java.util.List;

public class TemperatureView extends LinearLayout {

    private EditText wenDuET;
    private TextView wenDuStateTV;
    private HorizontalChooseView<KeyValue> wenDuCV;
    private int temId;
    private List<TemperatureBean> dataList;
    private String temStr;

    public TemperatureView(Context context) {
        this(context, null);
    }

    public TemperatureView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    private void init() {
        // getName returns this until the field's text first changes; it is not written into the
        // field.
        temStr = "36.5";
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.layout_temperature_view, this);

        wenDuET = (EditText) view.findViewById(R.id.et_wendu);
        wenDuStateTV = (TextView) view.findViewById(R.id.tv_wendu_state);
        wenDuCV = (HorizontalChooseView<KeyValue>) view.findViewById(R.id.wenduCV);
        wenDuCV.setOnItemClick(new HorizontalChooseView.OnItemClick<KeyValue>() {
            @Override
            public void onClickItem(View convertView, Integer position, KeyValue data) {
                // 选中temId
                wenDuET.setText(StringUtils.nullToEmpty(data.name));
                // setData builds the chips from dataList in the same order, so position picks the
                // matching bean.
                if (ListUtils.isNotEmpty(dataList) && position < dataList.size()) {
                    setNormal(dataList.get(position).errorFlag == 0);
                }
            }
        });

        wenDuET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The first section whose name equals the text exactly is taken. With no match,
                // keyValue.name stays unset, which selects the free-input branch below.
                KeyValue keyValue = new KeyValue();
                if (ListUtils.isNotEmpty(dataList))
                    for (int i = 0; i < dataList.size(); i++) {
                        if (StringUtils.equalsStr(dataList.get(i).sectionName, s.toString())) {
                            keyValue.name = dataList.get(i).sectionName;
                            keyValue.value = dataList.get(i).id + "";
                            break;
                        }
                    }

                temStr = s.toString();

                if (StringUtils.isEmpty(keyValue.name)) {
                    // 未选中temId，则根据输入内容加以判断
                    temId = 0;
                    // Clearing temId and the chip selection means typed text carries no section
                    // id.
                    wenDuCV.reset();
                    // The number counts as normal if it lies between min and max, inclusive, of
                    // any section with errorFlag 0. With a section from 36.0 to 37.2 flagged 0,
                    // typing 36.8 shows normal and 38 shows abnormal. Empty or non-numeric text
                    // fails to parse and shows abnormal.
                    try {
                        double value = Double.parseDouble(temStr);
                        boolean ifNormal = false;
                        if (ListUtils.isNotEmpty(dataList)) {
                            for (int i = 0; i < dataList.size(); i++) {
                                if (value >= dataList.get(i).temperatureMin && value <= dataList.get(i).temperatureMax && dataList.get(i).errorFlag == 0) {
                                    ifNormal = true;
                                }
                            }
                        }
                        setNormal(ifNormal);
                    } catch (Exception e) {
                        setNormal(false);
                    }
                } else {
                    // The label is not changed here. A chip tap sets it afterwards from errorFlag,
                    // while typing a section name by hand leaves the previous label.
                    wenDuCV.setChooseItem(keyValue);
                    try {
                        temId = Integer.parseInt(keyValue.value);
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ButterKnife.bind(this, view);
    }

    private void setNormal(boolean isNormal) {
        if (isNormal) {
            wenDuStateTV.setText("正常");
            wenDuStateTV.setTextColor(getContext().getResources().getColor(R.color.green));
        } else {
            wenDuStateTV.setText("异常");
            wenDuStateTV.setTextColor(getContext().getResources().getColor(R.color.red));
        }
    }

    /**
     * A null or empty list is stored but leaves the existing chips in place.
     */
    public void setData(List<TemperatureBean> temList) {
        this.dataList = temList;
        if (ListUtils.isNotEmpty(temList)) {
            List<KeyValue> list = new ArrayList<>();
            for (int i = 0; i < temList.size(); i++) {
                list.add(new KeyValue(temList.get(i).sectionName, temList.get(i).id + ""));
            }
            wenDuCV.setList(list);
        }
    }

    public String getName() {
        return temStr;
    }

    /**
     * Returns an empty string when no section is chosen, since temId 0 marks free input.
     */
    public String getWenDuId() {
        return temId == 0 ? "" : (temId + "");
    }
}

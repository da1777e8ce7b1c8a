/*
 * Selectable picker entry carrying id, name, an isSelect flag and an optional sex, with
 * getPickerViewText returning name. Each constructor fills only the fields it takes, so id stays 0
 * and sex stays null when omitted.
 */
package com.peldedor.worksheet.app.order.common.model;

import com.cg.baseproject.view.pickerview.utils.IPickerViewData;

import java.io.Serializable;

public class PickerBean implements IPickerViewData, Serializable {

    public int id;
    public String name;

    public boolean isSelect;    //是否选中
    public String sex;  //主动巡岗存在，返回M时表示男，F表示女

    public PickerBean() {
    }

    public PickerBean(String name) {
        this.name = name;
    }

    public PickerBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public PickerBean(int id, String name, String sex) {
        this.id = id;
        this.name = name;
        this.sex = sex;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

}

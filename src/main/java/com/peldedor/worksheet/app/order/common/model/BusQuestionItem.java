/*
 * Serializable question category with an id, a name and a remark. As IPickerViewData, it gives
 * itemname as the text a picker shows for it, which is null if the name was never set.
 */
package com.peldedor.worksheet.app.order.common.model;

import com.cg.baseproject.view.pickerview.utils.IPickerViewData;

import java.io.Serializable;

/**
 * 问题分类
 */
public class BusQuestionItem implements IPickerViewData, Serializable {

    private long id;
    private String itemname;
    private String remark;

    public long getId() {
        return id;
    }

    public String getItemname() {
        return itemname;
    }

    public String getRemark() {
        return remark;
    }

    @Override
    public String getPickerViewText() {
        return itemname;
    }
}

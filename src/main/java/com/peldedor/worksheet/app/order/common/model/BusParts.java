/*
 * Holds one building-part option, an id and partName; pickers show partName through
 * getPickerViewText, and the class is Serializable.
 */
package com.peldedor.worksheet.app.order.common.model;

import com.cg.baseproject.view.pickerview.utils.IPickerViewData;

import java.io.Serializable;

/**
 * 建筑专业
 */
public class BusParts implements IPickerViewData, Serializable {

    public String partName;
    public int id;

    @Override
    public String getPickerViewText() {
        return partName;
    }
}

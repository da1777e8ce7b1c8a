/*
 * One selectable user option with id, name and an isSelect flag; getPickerViewText returns name,
 * and the class is Serializable.
 */
package com.peldedor.worksheet.app.order.common.model;

import com.cg.baseproject.view.pickerview.utils.IPickerViewData;

import java.io.Serializable;

public class BusUser implements IPickerViewData, Serializable {

    public int id;
    public String name;
    public boolean isSelect;

    @Override
    public String getPickerViewText() {
        return name;
    }
}

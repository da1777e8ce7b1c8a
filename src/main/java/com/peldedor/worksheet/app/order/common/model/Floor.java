/*
 * Describes one floor by its id, name and Room list; pickers show floorName through
 * getPickerViewText, and the class is Serializable.
 */
package com.peldedor.worksheet.app.order.common.model;

import com.cg.baseproject.view.pickerview.utils.IPickerViewData;

import java.io.Serializable;
import java.util.List;

public class Floor implements IPickerViewData, Serializable {

    public int id;
    public String floorName;
    public List<Room> rooms;

    @Override
    public String getPickerViewText() {
        return floorName;
    }
}

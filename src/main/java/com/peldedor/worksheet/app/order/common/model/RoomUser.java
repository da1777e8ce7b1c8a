/*
 * Serializable room occupant with an id, name and mobile. As IPickerViewData it shows userName as
 * its picker text, so two occupants with the same name look alike in a picker.
 */
package com.peldedor.worksheet.app.order.common.model;

import com.cg.baseproject.view.pickerview.utils.IPickerViewData;

import java.io.Serializable;

/**
 * 房间人员（业主、租客等）
 */
public class RoomUser implements IPickerViewData, Serializable {

    private int id;
    private String userName;
    private String userMobile;

    public int getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserMobile() {
        return userMobile;
    }

    @Override
    public String getPickerViewText() {
        return userName;
    }
}

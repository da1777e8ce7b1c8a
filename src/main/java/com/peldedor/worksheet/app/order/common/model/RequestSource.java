/*
 * Holds one request-source option as an id and resourceName, and getPickerViewText shows
 * resourceName in pickers.
 */
package com.peldedor.worksheet.app.order.common.model;

import com.cg.baseproject.view.pickerview.utils.IPickerViewData;

/**
 * 请求来源
 */

public class RequestSource implements IPickerViewData {
    public int id;
    public String resourceName;

    @Override
    public String getPickerViewText() {
        return resourceName;
    }
}

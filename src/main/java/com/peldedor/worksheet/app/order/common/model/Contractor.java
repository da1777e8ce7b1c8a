/*
 * Pairs the PickerBean list of contractor choices with an AssignInfo record.
 */
package com.peldedor.worksheet.app.order.common.model;

import java.util.List;

public class Contractor {


    /**
     * 施工负责人，下拉选择
     */
    public List<PickerBean> contractorList;


    /**
     * 施工负责人选择
     */
    public AssignInfo assignInfo;
}

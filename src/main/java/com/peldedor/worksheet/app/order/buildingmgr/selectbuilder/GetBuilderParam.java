/*
 * Request body for the contractor lookup, holding a type code and a name filter.
 */
package com.peldedor.worksheet.app.order.buildingmgr.selectbuilder;

public class GetBuilderParam {
    public String contractorTypeCode;
    public String contractorName;
}

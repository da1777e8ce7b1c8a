/*
 * Field-only holder describing one requested material, its delivery type and a predicted lend time
 * stored as a long.
 */
package com.peldedor.worksheet.app.material.model;

public class MaterialInfo {

    public String materialNo;
    public String applyCount;
    public String materialName;
    public String deliveryTypeName;
    public int deliveryTypeCode;
    public long lendEntryPredictTime;
}

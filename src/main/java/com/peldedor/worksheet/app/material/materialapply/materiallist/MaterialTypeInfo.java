/*
 * Display model for the picker, with one group per material type. It is Serializable so lists of
 * MaterialInfo can travel in intent extras, as the activity's chosen list does.
 * MaterialListPresenter fills only the id, current count, unit, name and number; the other fields
 * are not set in this listing.
 */
package com.peldedor.worksheet.app.material.materialapply.materiallist;

import java.io.Serializable;
import java.util.List;

public class MaterialTypeInfo implements Serializable{
    public String materialTypeName;
    public List<MaterialInfo> materialList;

    /*物料信息*/
    public static class  MaterialInfo implements Serializable{
        public String materialName;   //名称
        public String materialNo;       //物料编号
        public int materialCurrentCount;   //物料当前数量
        public String materialUnit;    //物料单位
        public long lendEntryPredictTime;   //借用预计入库时间
        public int deliveryTypeCode;        //出库类型
        public String deliveryTypeName;
        public String deliveryCount; //出库数量
        public boolean isNewAdd;    //是否是新添加的
        public int materialId;

    }
}

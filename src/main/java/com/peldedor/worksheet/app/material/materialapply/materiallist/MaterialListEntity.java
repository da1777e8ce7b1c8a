/*
 * Raw server shape of the material search. Within each type, every material arrives as a row of
 * strings, and MaterialKey holds the column index of each field in that row.
 */
package com.peldedor.worksheet.app.material.materialapply.materiallist;

import java.util.List;

public class MaterialListEntity {

    public List<MaterialTypeEntity> materialTypeList;
    public class MaterialTypeEntity{
        public String materialTypeName;
        //每个物料一行字符串，各字段所在下标由materialKey给出
        public List<List<String>> materialList;
        public MaterialKey materialKey;
    }

    public static class MaterialKey{
        public int materialId;
        public int materialCurrentCount;
        public int materialUnit;
        public int materialName;
        public int materialNo;
    }

}

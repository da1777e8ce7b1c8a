/*
 * Holds the data the apply screen needs before materials can be added: delivery types and
 * repositories. It is Serializable, so it can travel in intent extras.
 */
package com.peldedor.worksheet.app.material.materialapply.materialapply;

import com.peldedor.worksheet.app.material.model.RepoRepositoryInfo;

import java.io.Serializable;
import java.util.List;

public class MaterialApplyInitInfo implements Serializable {

    public List<OutWarehouseType> deliveryType;

    public List<RepoRepositoryInfo> repositoryList;


    public static class OutWarehouseType implements Serializable {
        //出库类型
        public int deliveryTypeCode;

        public String deliveryTypeName;
    }
}

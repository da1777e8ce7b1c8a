/*
 * Outbound material type. Its single constant, LEND, carries the numeric id 1111 returned by
 * getId.
 */
package com.peldedor.worksheet.app.material.materialapply.materialapply;

/**
 * 出库类型
 */
public enum OutMaterialType {
    LEND(1111);  // 借用

    private int id;

    OutMaterialType(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}

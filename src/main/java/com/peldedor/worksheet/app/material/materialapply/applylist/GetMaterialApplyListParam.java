/*
 * Request body for the application list: a status filter id and a page number counted from 1, both
 * fixed at construction.
 */
package com.peldedor.worksheet.app.material.materialapply.applylist;

public class GetMaterialApplyListParam {

    private int statusCode;

    private int page;

    public GetMaterialApplyListParam(int stateCode, int page) {
        this.statusCode = stateCode;
        this.page = page;
    }
}

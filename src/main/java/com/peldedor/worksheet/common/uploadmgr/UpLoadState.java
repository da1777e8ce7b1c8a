/*
 * Lists the states an upload run can report, each with a numeric id and a display message; the
 * three interim states use ids 1201 to 1203 and DONE uses 1.
 */
package com.peldedor.worksheet.common.uploadmgr;

import java.io.Serializable;

/**
 * @desc: 上传过程中的状态字段
 */
public enum  UpLoadState implements Serializable {

    NOT_DATA(1201, "没有需要的上传数据~"),
    NOT_MOUDLE(1202, "没有上传模块~"),
    NEXT(1203, "下一步~"),
    DONE(1, "已完成");


    private int id;
    private String name;

    UpLoadState(int id,String name) {
        this.id = id;
        this.name = name;
    }


    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}

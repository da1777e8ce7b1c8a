/*
 * Serializable question with an id and a name. toString returns the name, so widgets that print
 * items show it, or null when unset.
 */
package com.peldedor.worksheet.app.order.common.model;

import java.io.Serializable;

/**
 * 问题分类下的问题，多选对话框按 toString 显示问题名称
 */
public class BusQuestion implements Serializable {

    private long id;
    private String questionname;

    public long getId() {
        return id;
    }

    public String getQuestionname() {
        return questionname;
    }

    @Override
    public String toString() {
        return questionname;
    }
}

/*
 * One page of EquipTask results: taskList holds the records and page holds the page number, sample
 * value 1. The accessors read and write the public fields directly.
 */
package com.peldedor.worksheet.app.equip.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 任务
 *
 * page : 1
 */

public class ResponseTask implements Serializable {

    /**
     * No empty list is created by default, so this is null until set.
     */
    public List<EquipTask> taskList;
    public int page;

    public List<EquipTask> getTaskList() {
        return taskList;
    }

    public void setTaskList(List<EquipTask> taskList) {
        this.taskList = taskList;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}

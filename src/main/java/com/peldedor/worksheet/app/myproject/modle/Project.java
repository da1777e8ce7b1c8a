/*
 * Project with an id, a name, and organId, the id of the owning Organ, exposed through getters
 * only.
 */
package com.peldedor.worksheet.app.myproject.modle;

/**
 * 项目，organId 为所属组织
 */
public class Project {

    private int id;
    private String name;
    private int organId;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getOrganId() {
        return organId;
    }
}

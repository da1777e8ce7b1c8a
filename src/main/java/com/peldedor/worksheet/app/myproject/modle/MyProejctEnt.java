/*
 * Pairs organizations with projects, and each Project points to its Organ through organId. The
 * getters return null if a list was never set.
 */
package com.peldedor.worksheet.app.myproject.modle;

import com.peldedor.worksheet.app.backlog.entity.Organ;

import java.util.List;

/**
 * 我的项目：组织列表与项目列表
 */
public class MyProejctEnt {

    private List<Organ> organList;
    private List<Project> projectList;

    public List<Organ> getOrganList() {
        return organList;
    }

    public List<Project> getProjectList() {
        return projectList;
    }
}

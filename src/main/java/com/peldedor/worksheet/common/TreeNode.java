/*
 * A breadcrumb node whose id and name are stored in the inherited TabStepBean fields.
 */
package com.peldedor.worksheet.common;

import com.peldedor.worksheet.wigget.tabstepview.TabStepBean;

/**
 * 面包屑导航的一级节点
 */
public class TreeNode extends TabStepBean {

    public TreeNode() {
    }

    public TreeNode(long id, String name) {
        this.id = id;
        this.name = name;
    }
}

/*
 * Models a user's permission data: a tree of modules, each with child entries, a flat list of long
 * function codes, and the current project. Codes are longs, so they compare directly with
 * UserPermisionCode values.
 */
package com.peldedor.worksheet.common.model;

import java.util.List;

public class UserPermisionInfo {

    public List<ModuleListBean> moduleList;

    /**
     * Boxed Long list; passing a long to contains autoboxes it, so a lookup by a UserPermisionCode
     * constant matches by value.
     */
    public List<Long> functionList;
    public Project project;

    public static class Project {
        /**
         * id : 1
         * name : 二街区
         * yfUseAlbum : 0
         * kfUseAlbum : 1
         */

        public long id;
        public String name;
        public int yfUseAlbum;
        public int kfUseAlbum;
        public int kfCompleteQuestion;
        public int yfCompleteQuestion;


    }

    public static class ModuleListBean {
        /**
         * moduleName : 报事工单
         * moduleHttpUrl : /mobileIndex.html#demo
         * moduleCode : 1220101
         * iconName : icon-baoshi
         */

        public String moduleName;
        public long moduleCode;
        public String iconName;
        public List<ChildrenBean> children;

        public static class ChildrenBean {
            /**
             * moduleHttpUrl :
             * moduleName : 安防巡逻
             * iconName : icon-anfangxunluo
             */

            public String moduleHttpUrl;
            public String moduleName;
            public String iconName;
            public long moduleCode;

            /**
             * 自定义初始化器
             */
            public ChildrenBean(long moduleCode, String moduleName) {
                // Only this constructor is declared, so ChildrenBean has no no-arg constructor,
                // and moduleHttpUrl and iconName stay null until set.
                this.moduleName = moduleName;
                this.moduleCode = moduleCode;
            }
        }
    }
}

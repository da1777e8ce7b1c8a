/*
 * Describes one named attachment group and its files. getFileGroup adds a single default group
 * when the caller's group list is null or empty but loose files exist.
 */
package com.peldedor.worksheet.common.model.bean;

import com.cg.baseproject.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 附件分组数据解析bean
 */
public class FileGroupBean {

    public int attachGroupId;
    public String attachGroupName;
    public String attachGroupRemark;
    public boolean attachGroupRequire;
    public String attachGroupType;
    /**
     * Starts as an empty list, so getFileGroup can call addAll on a new instance without a null
     * check.
     */
    public List<FileBean> attachList = new ArrayList<>();

    /**
     * fileGroup 为空时，用 fileBeans 组成一个默认分组
     */
    public static List<FileGroupBean> getFileGroup(List<FileGroupBean> fileGroup, List<FileBean> fileBeans) {
        if (fileGroup == null) {
            fileGroup = new ArrayList<>();
        }
        // A non-empty list is returned unchanged even when fileBeans has entries, and with no
        // files an empty list is returned.
        if (fileGroup.size() == 0 && ListUtils.isNotEmpty(fileBeans)) {
            FileGroupBean fileGroupBean = new FileGroupBean();
            fileGroupBean.attachGroupName = "相关附件";
            fileGroupBean.attachList.addAll(fileBeans);
            fileGroup.add(fileGroupBean);
        }
        return fileGroup;
    }
}

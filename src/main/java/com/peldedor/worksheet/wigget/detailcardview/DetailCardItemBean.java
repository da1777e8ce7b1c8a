/*
 * Describes one row of a detail card; the constructor used sets detailType, which
 * DetailCardAdapter uses to choose text, image, attachment or report-image display.
 */
package com.peldedor.worksheet.wigget.detailcardview;

import com.cg.baseproject.utils.StringUtils;
import com.peldedor.worksheet.common.model.bean.FileGroupBean;

import java.util.ArrayList;
import java.util.List;

public class DetailCardItemBean {

    public String name;//名称

    public List<String> contentList;

    public String remark;

    FileGroupBean fileGroup;

    public int detailType; //0:文本类型 40:图片类型  3附件 4报告图片

    /**
     * Text row with detailType 0; a null or empty contentStr leaves an empty list, which the
     * adapter later shows as a dash.
     */
    public DetailCardItemBean(String name, String contentStr) {
        this.name = name;
        contentList = new ArrayList<>();
        if (StringUtils.isNotEmpty(contentStr))
            contentList.add(contentStr);
    }

    public DetailCardItemBean(String name, List<String> contentList) {
        this.name = name;
        this.contentList = contentList;
        this.detailType = 40;
    }

    /**
     * detailType stays 0, so the adapter shows this list as text lines, not images; isPic is not
     * read in the body.
     */
    public DetailCardItemBean(boolean isPic, String name, List<String> contentList) {
        this.name = name;
        this.contentList = contentList;
    }

    public DetailCardItemBean(FileGroupBean fileGroup) {
        this.detailType = 3;
        this.fileGroup = fileGroup;
    }

    public DetailCardItemBean(String name, String remark, List<String> contentList) {
        this.name = name;
        this.contentList = contentList;
        this.remark = remark;
        this.detailType = 4;
    }
}

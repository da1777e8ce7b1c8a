/*
 * Maps supported attachment extensions, written lowercase and without a dot, to display names.
 * Several ids share one name, for example doc and docx both give "word", so a name does not
 * identify a single constant.
 */
package com.peldedor.worksheet.common.model.bean;

import java.io.Serializable;

public enum FileTypeEnum implements Serializable {
    TXT("txt", "文本"),
    DOC("doc", "word"),
    DOCX("docx", "word"),
    EXCEL("xls", "excel"),
    EXCEL_XLSX("xlsx", "excel"),
    PPT("ppt", "PPT"),

    PNG("png", "png图片"),
    JPG("jpg", "jpg图片"),
    JPEG("jpeg", "jpeg图片"),

    PDF("pdf", "pdf文件");

    FileTypeEnum(String id, String name) {
        this.id = id;
        this.name = name;
    }

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}

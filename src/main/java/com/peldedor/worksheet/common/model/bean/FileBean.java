/*
 * Serializable holder for one attachment's metadata, with every field, including size and upload
 * time, kept as a string.
 */
package com.peldedor.worksheet.common.model.bean;

import java.io.Serializable;

public class FileBean implements Serializable {

    public String fileExtension;
    public String fileHttpPath;
    public String fileName;
    public String fileSize;
    public String uploadTime;
    public String uploadUserDesc;
    public String uploadUserName;
}

/*
 * Upload body listing equipment repairs under one project and resource file path. No constructor
 * is declared, so the fields are assigned directly.
 */
package com.peldedor.worksheet.httpparam;

import java.util.List;

public class UpLoadDeviceRepairParam  {
    /*"
            "busProjectId":30, //非空
            "resourceFilePath":"20200822145041", //非空
            "equipmentList":[
            {
            "equipmentId":10, //非空
            "publicContent":"", //可空
            "image":["xxx.png","ddd.png"] //非空 ([])
            }

    ]*/
    public long busProjectId;
    public String resourceFilePath;
    public List<Data>  equipmentList;

    /**
     * One equipment entry: its long id, content text and image names.
     */
    public static class Data{
        public long equipmentId;
        public String publicContent;
        public List<String>  image;
    }

}

/*
 * Request body for creating a public-area repair: project, location and content; source, urgency,
 * receiver and principal ids; a module type with its data as a String; and image names.
 */
package com.peldedor.worksheet.httpparam;

import java.util.List;

public class SavePublicAreaRepairParam {
    public int busProjectId;  //非空 30
    public String location; //非空 测试公共地点
    public String publicContent; //非空 公共地点维修
    public int requestSourceId;   //非空  电话
    public int urgencySourceId; //紧急程度
    public int receiveUserId; //接收人ID 非空
    public int principalUserId; //非空
    public int orderModuleType;

    public String moduleTypeData;

    public List<String>  image;

    /**
     * Takes ten positional arguments, several of them ints in a row, so a swapped id still
     * compiles. Nothing is checked, and the image list is kept by reference.
     */
    public SavePublicAreaRepairParam(int busProjectId,String location,String publicContent,int requestSourceId,int urgencySourceId,int receiveUserId,int
                                     principalUserId,int orderModuleType,String moduleTypeData, List<String> image){
        this.busProjectId = busProjectId;
        this.location = location;
        this.publicContent = publicContent;
        this.requestSourceId = requestSourceId;
        this.urgencySourceId = urgencySourceId;
        this.receiveUserId = receiveUserId;
        this.principalUserId = principalUserId;

        this.orderModuleType = orderModuleType;
        this.moduleTypeData = moduleTypeData;
        this.image = image;
    }
}

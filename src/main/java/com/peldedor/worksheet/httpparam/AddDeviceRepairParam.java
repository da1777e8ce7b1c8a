/*
 * Carries the fields of a new device repair request: project, equipment, public text, image list,
 * voice file content, request source, urgency and responsible user ids. The constructor copies its
 * eight arguments into the same-named fields in order; the image list is stored by reference, so
 * later changes by the caller show through.
 */
package com.peldedor.worksheet.httpparam;

import java.util.List;

public class AddDeviceRepairParam {
    public AddDeviceRepairParam(int busProjectId, int equipmentId, String publicContent, List<String> image,
                                String soundFileContent, int requestSourceId, int urgencySourceId,int principalUserId) {
        this.busProjectId = busProjectId;
        this.equipmentId = equipmentId;
        this.publicContent = publicContent;
        this.image = image;
        this.soundFileContent = soundFileContent;
        this.requestSourceId = requestSourceId;
        this.urgencySourceId = urgencySourceId;
        this.principalUserId = principalUserId;
    }
    public int busProjectId;//项目id
    public int equipmentId;//设备id
    public String publicContent;//公开内容
    public List<String> image;//附件
    public String soundFileContent;//语音文件
    public int requestSourceId;//需求来源
    public int urgencySourceId;//紧急程度
    public int principalUserId;//运维负责人id
}

/*
 * Room user record holding a display name, role text, avatar source, numeric role code and phone
 * list. YZXXAdapter picks the badge from buildingRoomRoleCode, not from the buildingRoomRole text.
 */
package com.peldedor.worksheet.app.ahomea.detail;

import java.util.List;

public class YZXXInfo {
    public String roomUserName;
    public String buildingRoomRole;
    public String headImag;
    public int buildingRoomRoleCode;
    public List<String> roomUserMobile;

    public YZXXInfo(String roomUserName, String buildingRoomRole, String headImag, int buildingRoomRoleCode, List<String> roomUserMobile) {
        this.roomUserName = roomUserName;
        this.buildingRoomRole = buildingRoomRole;
        this.headImag = headImag;
        this.buildingRoomRoleCode = buildingRoomRoleCode;
        this.roomUserMobile = roomUserMobile;
    }
}

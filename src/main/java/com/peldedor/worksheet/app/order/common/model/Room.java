/*
 * Serializable room with a public id, roomName and buildingName. floorId, read through getFloorId,
 * links it to its floor.
 */
package com.peldedor.worksheet.app.order.common.model;

import java.io.Serializable;

/**
 * 房间；buildingName 为显示用的完整房产名称
 */
public class Room implements Serializable {

    public int id;
    public String roomName;
    public String buildingName;
    private int floorId;

    public int getFloorId() {
        return floorId;
    }
}

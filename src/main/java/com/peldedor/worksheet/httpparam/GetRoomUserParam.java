/*
 * Request body pairing a project id with a room id; the room id is a String while the project id
 * is an int.
 */
package com.peldedor.worksheet.httpparam;

public class GetRoomUserParam {
    /*"busProjectId": 21, *//*非空*//*
            "roomId": "24" *//*非空*/

    public int busProjectId;
    public String roomId;

    public GetRoomUserParam(int busProjectId,String roomId){
        this.busProjectId = busProjectId;
        this.roomId = roomId;
    }
}

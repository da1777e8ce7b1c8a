/*
 * Request body naming one visitor access record by its integer id.
 */
package com.peldedor.worksheet.httpparam;

public class GetVisitorDetailParam {
    public int guestAccessId;

    public GetVisitorDetailParam(int guestAccessId){
        this.guestAccessId = guestAccessId;
    }
}

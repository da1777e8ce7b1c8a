/*
 * Request body pairing a project id with a licence identity string; the constructor accepts null
 * for that string without checking.
 */
package com.peldedor.worksheet.httpparam;

public class GetVisitorPassParam {
    public int busProjectId;  //是 非空
    public String licensesIdentity; //是 可空,但至少有一个有值,

    public GetVisitorPassParam(int busProjectId,String licensesIdentity){
        this.busProjectId = busProjectId;
        this.licensesIdentity = licensesIdentity;
    }
}

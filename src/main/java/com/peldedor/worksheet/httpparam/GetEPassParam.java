/*
 * Holds a project id and a permitIdentity string in private fields without accessors.
 */
package com.peldedor.worksheet.httpparam;

public class GetEPassParam {
    private int busProjectId;
    private String permitIdentity;

    public GetEPassParam(int busProjectId, String permitIdentity) {
        this.busProjectId = busProjectId;
        this.permitIdentity = permitIdentity;
    }
}

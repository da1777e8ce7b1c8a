/*
 * Request body carrying the client's current version string, stored exactly as given.
 */
package com.peldedor.worksheet.httpparam;

public class GetVersionParam {
    public String currentVersion;

    public GetVersionParam(String currentVersion){
        this.currentVersion = currentVersion;
    }
}

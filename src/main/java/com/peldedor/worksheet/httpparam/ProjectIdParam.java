/*
 * Request body carrying one int project id, under the key projectId rather than busProjectId.
 */
package com.peldedor.worksheet.httpparam;

public class ProjectIdParam {
    public int projectId;

    public ProjectIdParam(int projectId) {
        this.projectId = projectId;
    }
}

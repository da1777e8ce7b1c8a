/*
 * Request body for one list page: the page number, the project id, and a status code where null
 * means no status filter.
 */
package com.peldedor.worksheet.app.decorate.audit.list;

public class DecorateAuditListParam {


    /**
     * page : 1
    busProjectId : 9E094192-5E41-4166-A5DD-16E91B388552
    checkStatusCode : 1
     */

    public int page;
    public String busProjectId;
    public String checkStatusCode;


}

/*
 * Holds the body of a work-back audit request: the register ids being audited, the status code the
 * presenter picks from the pass flag, and the audit remark.
 */
package com.peldedor.worksheet.app.virus.workback.passorback;

import java.util.List;

public class SubmitWorkBackParam {
    private List<Integer> rurrRegisterId;
    /**
     * Set by WorkBackAuditPresenter to 1212 for pass and 1213 for reject.
     */
    private int registerStatusCode;
    private String registerCheckRemark;

    public SubmitWorkBackParam(List<Integer> rurrRegisterId, int registerStatusCode, String registerCheckRemark) {
        this.rurrRegisterId = rurrRegisterId;
        this.registerStatusCode = registerStatusCode;
        this.registerCheckRemark = registerCheckRemark;
    }
}

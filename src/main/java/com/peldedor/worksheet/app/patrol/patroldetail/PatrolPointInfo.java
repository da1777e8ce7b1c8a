/*
 * Plain name and address pair for a patrol point.
 */
package com.peldedor.worksheet.app.patrol.patroldetail;

public class PatrolPointInfo {
    public String name;
    public String addr;
}

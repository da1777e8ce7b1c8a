/*
 * Wraps a list of PatrolPointInfo entries and carries nothing else.
 */
package com.peldedor.worksheet.app.patrol.patroldetail;

import java.util.List;

public class PatrolDetailInfo {
    public List<PatrolPointInfo> pointList;
}

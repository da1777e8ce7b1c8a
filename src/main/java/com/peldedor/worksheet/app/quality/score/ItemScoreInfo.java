/*
 * Payload posted on the event bus after a successful score submission. It carries the updated
 * check item and the two list positions the screen was opened with.
 */
package com.peldedor.worksheet.app.quality.score;

import com.peldedor.worksheet.app.quality.common.tab.QualityCheckItemTab;

public class ItemScoreInfo {
    public QualityCheckItemTab checkItemTab;
    public boolean isSuccess;
    public int position;
    public int parentPosition;

    /**
     * Takes parentPosition before itemPosition, and both are int, so swapped arguments at a call
     * site still compile.
     */
    public ItemScoreInfo(boolean isSuccess, int parentPosition, int itemPosition, QualityCheckItemTab checkInfo) {
        this.isSuccess = isSuccess;
        this.parentPosition = parentPosition;
        this.position = itemPosition;
        this.checkItemTab = checkInfo;
    }
}

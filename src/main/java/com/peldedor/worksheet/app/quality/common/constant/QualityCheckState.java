/*
 * Holds the one quality check item state and the numeric id getId returns.
 */
package com.peldedor.worksheet.app.quality.common.constant;

/**
 * 品质核查检查项状态
 */
public enum QualityCheckState {
    DONE(1186);  // 已检查

    private int id;

    QualityCheckState(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}

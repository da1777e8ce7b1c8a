/*
 * Pairs each visitor release decision with the fixed numeric id getId returns.
 */
package com.peldedor.worksheet.app.visitorpass.passresult;

/**
 * 访客放行结果
 */
public enum VisitorPassType {
    Pass(10),  // 放行
    Not_Pass(20);  // 拒绝放行

    private int id;

    VisitorPassType(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}

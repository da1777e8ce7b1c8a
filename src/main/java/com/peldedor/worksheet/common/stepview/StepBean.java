/*
 * Plain holder for one step's label and state code, both changeable through setters.
 */
package com.peldedor.worksheet.common.stepview;

/**
 * 步骤条的一步。state：0 未到达，1 已完成，2 当前
 */
public class StepBean {
    private String name;
    /**
     * HorizontalStepView tests only 0 and 2; any other value draws like a completed step.
     */
    private int state;

    public StepBean(String name, int state) {
        this.name = name;
        this.state = state;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}

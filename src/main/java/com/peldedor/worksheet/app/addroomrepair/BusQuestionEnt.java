/*
 * Plain holder for a list of BusQuestion items, read and written through its getter and setter;
 * the list stays null until set.
 */
package com.peldedor.worksheet.app.addroomrepair;

import com.peldedor.worksheet.app.order.common.model.BusQuestion;

import java.util.List;

public class BusQuestionEnt {

    private List<BusQuestion> busQuestion;

    public List<BusQuestion> getBusQuestion() {
        return busQuestion;
    }

    public void setBusQuestion(List<BusQuestion> busQuestion) {
        this.busQuestion = busQuestion;
    }
}

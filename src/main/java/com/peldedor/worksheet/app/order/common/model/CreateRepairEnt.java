/*
 * Groups eight option lists in one object: three of RequestSource, plus urgency, building-part,
 * building, Organ and question-item lists.
 */
package com.peldedor.worksheet.app.order.common.model;

import com.peldedor.worksheet.app.backlog.entity.Organ;

import java.util.List;

public class CreateRepairEnt {


    public List<RequestSource> requestSource;
    public List<RequestSource> levelComplaintSource;
    public List<RequestSource> businessLinkSource;
    public List<UrgencySource> urgencySource;
    public List<BusParts> busParts;
    public List<BusBuilding> busBuilding;
    public List<Organ> organList;
    public List<BusQuestionItem> busQuestionItem;
}

/*
 * Carries a receiving user's id and name together with a list of Organ entries.
 */
package com.peldedor.worksheet.app.order.common.model;

import com.peldedor.worksheet.app.backlog.entity.Organ;

import java.util.List;

public class ChangeReceiverUser {

    public int receiveUserId;
    public String receiveUserName;

    public List<Organ> organList;
}

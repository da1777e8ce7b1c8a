/*
 * Holds two string lists, currentAction and moreAction.
 */
package com.peldedor.worksheet.app.order.common.model;

import java.util.List;

public class OperateAction {

    public List<String> currentAction;
    public List<String> moreAction;
}

/*
 * Groups an organisation name with its BusUser list; both fields are private.
 */
package com.peldedor.worksheet.app.order.common.model;

import java.util.List;

public class BusinessOrgan {

    private String name;
    private List<BusUser> userList;
}

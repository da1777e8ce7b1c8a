/*
 * Holds one equipment status (statusId, id, name) with an onlyId read from UserMgr when the object
 * is created.
 */
package com.peldedor.worksheet.common.tab;

import com.cg.baseproject.litepay.crud.LitePalSupport;
import com.cg.baseproject.manager.UserMgr;

public class DeviceStatusTabInfo extends LitePalSupport {

    public long statusId;
    public long id;
    public String equipmentStatusName;

    public long onlyId = UserMgr.getInstance().getUIdAndProjectId();
}

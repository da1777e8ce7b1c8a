/*
 * Holds one equipment type with its ids, name and parentId, plus an onlyId read from UserMgr at
 * construction.
 */
package com.peldedor.worksheet.common.tab;

import com.cg.baseproject.litepay.crud.LitePalSupport;
import com.cg.baseproject.manager.UserMgr;

public class DeviceTypeTabInfo extends LitePalSupport {

    public long typeId;
    public long id;
    public String equipmentTypeName;
    public long parentId;

    public long onlyId = UserMgr.getInstance().getUIdAndProjectId();
}

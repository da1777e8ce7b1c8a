/*
 * Callback that the room list screen implements to receive one unit's floor data.
 */
package com.peldedor.worksheet.app.buildingmanager.roomlist;

import com.cg.baseproject.base.BaseView;

public interface IAHomeARoomListView extends BaseView {
    void requestDataResult(AhomeAUnitInfo result);
}

/*
 * Callback that the building list screen implements to receive the loaded unit list.
 */
package com.peldedor.worksheet.app.buildingmanager.buildinglist;

import com.cg.baseproject.base.BaseView;

public interface IAHomeAListView extends BaseView {
    void requestDataResult(AHomeABuildingListInfo result);
}

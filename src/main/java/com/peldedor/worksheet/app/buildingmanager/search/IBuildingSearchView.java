/*
 * Callback from the presenter to the screen, carrying one search response and its refresh flag.
 */
package com.peldedor.worksheet.app.buildingmanager.search;

import com.cg.baseproject.base.BaseView;

interface IBuildingSearchView extends BaseView {
    void requestDataResult(boolean isFresh, BuildingSearchEntity entity);
}

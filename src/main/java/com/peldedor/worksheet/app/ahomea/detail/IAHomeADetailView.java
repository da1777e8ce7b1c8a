/*
 * View contract that the detail presenter calls with the loaded room data.
 */
package com.peldedor.worksheet.app.ahomea.detail;

import com.cg.baseproject.base.BaseView;

public interface IAHomeADetailView extends BaseView {
    void requestDataResult(RoomInfo roomInfo);
}

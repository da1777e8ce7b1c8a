/*
 * View contract the presenter calls with each room list result; the activity treats a null result
 * as empty.
 */
package com.peldedor.worksheet.app.bill.roomlist;

import com.cg.baseproject.base.BaseView;

/**
 * 账单
 *
 */

public interface IBillRoomListView extends BaseView {
    void requestDataResult(BillRoomInfo result);
}

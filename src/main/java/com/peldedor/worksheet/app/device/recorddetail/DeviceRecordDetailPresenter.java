/*
 * Presenter for the record detail screen with no behaviour of its own; the activity does all the
 * work.
 */
package com.peldedor.worksheet.app.device.recorddetail;

import com.peldedor.worksheet.base.BasePresenter;

class DeviceRecordDetailPresenter extends BasePresenter {

}

/*
 * View contract for the record detail screen; it adds nothing beyond BaseView.
 */
package com.peldedor.worksheet.app.device.recorddetail;

import com.cg.baseproject.base.BaseView;

interface IDeviceRecordDetailView extends BaseView{
}

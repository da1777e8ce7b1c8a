/*
 * Callback through which the detail presenter delivers a loaded WorkBackDetailInfo.
 */
package com.peldedor.worksheet.app.virus.workback.detail;

import com.cg.baseproject.base.BaseView;

interface IWorkBackDetailView extends BaseView {
    void requestDataResult(WorkBackDetailInfo workSheetInfo);
}

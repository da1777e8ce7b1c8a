/*
 * Callback through which the presenter hands a loaded detail to the screen.
 */
package com.peldedor.worksheet.app.decorate.detail;

import com.cg.baseproject.base.BaseView;

public interface IDecorateDetailView extends BaseView {
    void getDecorateDetailResult(DecorateDetailEntity entity);
}

/*
 * Callback the presenter uses to hand each list response to the screen.
 */
package com.peldedor.worksheet.app.decorate.list;

import com.cg.baseproject.base.BaseView;

public interface IDecorateListView extends BaseView {
    void requestDataResult(boolean isRefresh, DecorateListEntity listBaseEntity);
}

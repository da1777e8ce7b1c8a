/*
 * View contract for the return registration list, which receives one page of results at a time.
 */
package com.peldedor.worksheet.app.virus.workback.list;

import com.cg.baseproject.base.BaseView;

public interface IWorkBackView extends BaseView {
    /**
     * isRefresh tells the view whether the entity replaces the list or adds a further page to it.
     */
    void requestDataResult(boolean isRefresh, WorkBackListEntity entity);
}

/*
 * Callback through which AppServicePresenter passes the permission modules to the screen.
 */
package com.peldedor.worksheet.app.main.appservice;

import com.cg.baseproject.base.BaseView;
import com.peldedor.worksheet.common.model.UserPermisionInfo;

import java.util.List;

public interface IAppServiceView extends BaseView {
    /**
     * Called each time makeData renders, for both cached and freshly fetched data.
     */
    void makeDataResult(List<UserPermisionInfo.ModuleListBean> permision);
}

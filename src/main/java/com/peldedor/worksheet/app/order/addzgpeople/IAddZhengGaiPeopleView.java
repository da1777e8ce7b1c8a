/*
 * Callback the presenter uses to report a successful save.
 */
package com.peldedor.worksheet.app.order.addzgpeople;

import com.cg.baseproject.base.BaseView;

public interface IAddZhengGaiPeopleView extends BaseView {

    /**
     * 保存成功
     */
    void saveSuccess();
}

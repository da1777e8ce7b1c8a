/*
 * Callback the back-assign presenter uses once a submission succeeds.
 */
package com.peldedor.worksheet.app.order.backassign;

import com.cg.baseproject.base.BaseView;

public interface IBackAssignView extends BaseView {

    void commitSuccess();

}

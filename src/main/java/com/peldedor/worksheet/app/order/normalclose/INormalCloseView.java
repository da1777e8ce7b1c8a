/*
 * Callback invoked once the close request for a work order succeeds.
 */
package com.peldedor.worksheet.app.order.normalclose;

import com.cg.baseproject.base.BaseView;

public interface INormalCloseView extends BaseView {

  void submitResult();
}

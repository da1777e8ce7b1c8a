/*
 * Callback the presenter uses to deliver the fetched phrases to the screen.
 */
package com.peldedor.worksheet.app.order.connectuser.commonwords;

import com.cg.baseproject.base.BaseView;

public interface ICommonWordsView extends BaseView {
  void getCommonWordsResult(CommonWordsEntity entity);
}

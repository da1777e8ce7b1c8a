/*
 * Callbacks for the order detail screen: the loaded detail, and the completion of the
 * submitPassFuYan and receive-order requests.
 */
package com.peldedor.worksheet.app.order.orderdetail;

import com.cg.baseproject.base.BaseView;
import com.peldedor.worksheet.app.order.common.model.OrderDetailInfo;

public interface IOrderDetailView extends BaseView {

  void requestDetailResult(OrderDetailInfo entity);

  void submitPassFuYanResult();

  void receiveOrderResult();

}

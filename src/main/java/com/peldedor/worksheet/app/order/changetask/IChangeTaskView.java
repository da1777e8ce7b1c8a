/*
 * Callbacks ChangeTaskPresenter uses to hand the order detail and a successful save back to the
 * screen.
 */
package com.peldedor.worksheet.app.order.changetask;

import com.cg.baseproject.base.BaseView;
import com.peldedor.worksheet.app.order.common.model.OrderDetailInfo;

public interface IChangeTaskView extends BaseView {

    /**
     * 请求详情返回
     */
    void requestDetailResult(OrderDetailInfo data);

    /**
     * 保存成功
     */
    void submitSuccess();
}

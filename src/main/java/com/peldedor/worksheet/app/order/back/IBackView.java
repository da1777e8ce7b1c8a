package com.peldedor.worksheet.app.order.back;

import com.cg.baseproject.base.BaseView;

/**
 * 退回复验view
 */
public interface IBackView extends BaseView {

    /**
     * 提交退回原因数据成功
     */
    void commitSuccess();
}

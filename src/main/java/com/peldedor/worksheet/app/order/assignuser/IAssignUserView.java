/*
 * Callbacks that AssignUserPresenter uses to pass back the loaded assignment data and to report a
 * finished save.
 */
package com.peldedor.worksheet.app.order.assignuser;

import com.cg.baseproject.base.BaseView;
import com.peldedor.worksheet.app.order.common.model.PrincipalUserEnt;

public interface IAssignUserView extends BaseView{
    /**
     * 获取指派实施负责人界面数据的结果
     * @param ent
     */
    public void requestResult(PrincipalUserEnt ent);

    /**
     * 保存指派实施负责人的结果
     */
    public void saveResult();
}

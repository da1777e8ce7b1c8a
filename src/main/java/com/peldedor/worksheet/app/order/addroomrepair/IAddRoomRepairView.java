/*
 * Lists the callbacks that AddRoomRepairPresenter calls when each of its four requests succeeds.
 * Each one is called only while the presenter still has this view attached.
 */
package com.peldedor.worksheet.app.order.addroomrepair;

import com.cg.baseproject.base.BaseView;
import com.peldedor.worksheet.app.addroomrepair.BusQuestionEnt;
import com.peldedor.worksheet.app.order.common.model.CreateRepairEnt;
import com.peldedor.worksheet.app.order.common.model.RoomUserEnt;

public interface IAddRoomRepairView extends BaseView {

    /**
     * 请求基础数据结果
     *
     * @param ent
     */
    void requestConditionResult(CreateRepairEnt ent);

    /**
     * 保存结果
     */
    void requestSaveResult();

    /**
     * 获取房间住户信息结果
     */
    void requestRoomUserDataResult(RoomUserEnt data);

    /**
     * 请求问题数据结果
     * @param ent
     */
    void requestQuestionDataResult(BusQuestionEnt ent);

}

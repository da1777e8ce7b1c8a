/*
 * Callbacks through which the consult presenter hands responses to its screen: condition data,
 * save completion, room users and question data, each reached only after hasView().
 */
package com.peldedor.worksheet.app.order.addroomconsult;

import com.cg.baseproject.base.BaseView;
import com.peldedor.worksheet.app.addroomrepair.BusQuestionEnt;
import com.peldedor.worksheet.app.order.common.model.CreateRepairEnt;
import com.peldedor.worksheet.app.order.common.model.RoomUserEnt;

public interface IAddRoomConsultView extends BaseView {
    void requestConditionResult(CreateRepairEnt ent);
    void requestSaveResult();
    void requestRoomUserDataResult(RoomUserEnt ent);
    void requestQuestionDataResult(BusQuestionEnt ent);
}

/*
 * Success callbacks the presenter invokes, one per request: condition data, save completion with
 * no payload, room user data, and question data.
 */
package com.peldedor.worksheet.app.order.addroomcomplaint;

import com.cg.baseproject.base.BaseView;
import com.peldedor.worksheet.app.addroomrepair.BusQuestionEnt;
import com.peldedor.worksheet.app.order.common.model.CreateRepairEnt;
import com.peldedor.worksheet.app.order.common.model.RoomUserEnt;

public interface IAddRoomComplaintView  extends BaseView {
    void requestConditionResult(CreateRepairEnt model);

    void requestSaveResult();

    void requestRoomUserDataResult(RoomUserEnt model);

    void requestQuestionDataResult(BusQuestionEnt model);

}

/*
 * Plain data holder for one room's detail response: the room record, a service summary, the room
 * users as YZXXInfo items and the room's history orders. Every field is public and there is no
 * logic; LSZDAdapter displays the historyOrder entries and YZXXAdapter displays YZXXInfo items.
 */
package com.peldedor.worksheet.app.ahomea.detail;

import java.util.List;

public class RoomInfo {

    public RoomInfoBean roomInfo;
    public RoomSummaryBean roomSummary;
    public List<YZXXInfo> roomUser;
    public int busBuildingRoomId;
    public String busBuildingRoomFullName;
    public int busProjectId;
    /**
     * historyOrderCount is a field of its own and is not derived from the size of historyOrder
     * anywhere in this class.
     */
    public int historyOrderCount;
    public List<HistoryOrderBean> historyOrder;

    public static class RoomInfoBean {

        public long deliverDate;
        public String innerArea;
        public String contractNo;
        public String houseTypeStructure;
        public String buildingSaleName;
        public long factDeliverDate;
        public String houseTypeInnerArea;
        public String buildingLiveName;
        public String houseTypeBuildArea;
        public String houseTypeName;
        public String buildArea;
        public long signDate;
        public List<String> houseTypeImage;
    }

    public static class RoomSummaryBean {

        public String expReceivable;
        public String kfEvaluationScore;
        public int kfOrderClose;
        public int kfVisit;
        public int kfComplaint;
        public int kfOderCount;
        public int kfRepair;
    }

    public static class HistoryOrderBean {

        public String feesItemName;
        public String receiptAmount;
        /**
         * receiptData and the two receivable dates are long timestamps that LSZDAdapter formats
         * through DateUtils.
         */
        public long receiptData;
        public long receivableBeginDate;
        public long receivableEndDate;
    }
}

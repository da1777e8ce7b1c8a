/*
 * Request body for a paged room bill query: project, page and room ids plus optional date range,
 * fee item and status filters, all stored unchecked by the constructor.
 */
package com.peldedor.worksheet.httpparam;

public class GetRoomBillistParam {
    /*"busProjectId": "21",  //非空
            "page": 1,  //非空
            "busBuildingRoomId": "21",  //非空
            "receivableBeginDate": "2020-09-01",  //可为空，但不能单独有值，
            "receivableEndDate": "2020-09-10",  //可为空，但不能单独有值
            "expFeesItemId": "1",  //费用项目id null,代表所有
            "receivableStatusCode": "10"  //费用项目id 应收状态，(10:未出账，20:未缴费，21:逾期未缴费，30:已缴费，40:已抵扣，50:已冲账，60:异常),null代表所有*/
    public  int busProjectId;
    public  int  page;
    public int  busBuildingRoomId;
    /**
     * The dates are plain strings here; nothing in this class parses them or checks their format.
     */
    public String  receivableBeginDate;
    public String receivableEndDate;
    public String expFeesItemId; //null 代表所有
    public String receivableStatusCode;  // 空表示所有(10:未出账，20:未缴费，21:逾期未缴费，30:已缴费，40:已抵扣，50:已冲账，60:异常    ),多个　　｜　　分开,比如    10|20  (　获取未出账和未缴费的 )

    /**
     * Argument order matters: the last four parameters are all String, so swapping two of them
     * still compiles and puts the values in the wrong fields.
     */
    public GetRoomBillistParam(int busProjectId,int page,int busBuildingRoomId,String receivableBeginDate,String receivableEndDate,String expFeesItemId,String receivableStatusCode){
        this.busProjectId = busProjectId;
        this.page = page ;
        this.busBuildingRoomId = busBuildingRoomId;

        this.receivableBeginDate = receivableBeginDate;

        this.receivableEndDate = receivableEndDate;
        this.expFeesItemId = expFeesItemId; //null 代表所有
        this.receivableStatusCode = receivableStatusCode;


    }
}

package com.peldedor.worksheet.app.order.common.model;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailInfo {
    public String orderNo;//1	字符串	订单编号
    /**
     * orderType uses the same codes as the OrderMoudleType ids: 0 and 641 to 646.
     */
    public int orderType;//1	整数	订单类型 0:正常 641:户内报修 642:户内投诉 643:工区自查 644:设备巡检 645:综合巡逻 646：品质核查
    public String receiveTime;//1	字符串	接单时间
    public String lastFinishTime;//1	字符串	最迟完成时间
    public long timeoutDay;//1	整数	超期天数
    public String busBuildingPartName;//1	字符串	建筑专业部位
    public String questionItemName;//1	字符串	问题分类
    public String objectName;//1	字符串	问题对象
    /**
     * Starts as an empty list, so iterating it needs no null check unless it is later set to null.
     */
    public List<String> imageHttpUrl = new ArrayList<>();//1	数组	图片地址列表
    public String receiveUserName;//1	字符串	接单人
    public String principalUserName;//1	字符串	施工负责人
    public String operateUserName;//1	字符串	操作人
    public String publicContent;//1	字符串	公开内容
    public String privateContent;//1	字符串	内部内容
    public String requestUserName;//1	字符串	请求人
    public String requestUserMobile;//1	字符串	请求联系电话
    public String location;//1	字符串	位置
    public String roomTypeName;//1	字符串	房间类别
    /**
     * Inverted flag: 0 allows and 1 forbids.
     */
    public int contractorFlag;//1	整数	是否允许指派承建商(0允许 1不允许)显示承建商选择
    public Evaluation evaluation;//1	对象	评价
    public String signFileResourceHttpUrl;

    public OperateAction operateAction;

    public List<Operate> operateList;

    public List<OrderProgress> progressList;


    public int createEntrance;

    public String typeName;    //户内分配存在，表示服务类别

    public String requestSourceName;     //户内分配存在，请求来源名称
    public String urgencySourceName;    //户内分配存在，紧急程度名称
    public String callbackLastTime;         //户内分配存在，回访/回复时间

    public static class Evaluation {
        public String evaluationRemark;//1	字符串	评论
        public List<EvaluationScoreBean> evaluationScore;

        public static class EvaluationScoreBean {
            public String scoreName;
            public int scoreValue;

            /**
             * Only this two-argument constructor exists, so there is no no-argument constructor.
             */
            public EvaluationScoreBean(String scoreName, int scoreValue) {
                this.scoreName = scoreName;
                this.scoreValue = scoreValue;
            }
        }
    }

}

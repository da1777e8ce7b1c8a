/*
 * Holds fixed Chinese label strings for recording user actions. Common events are static constants
 * on the class, and feature-specific ones sit in nested interfaces whose fields are implicitly
 * public static final. Each value is the label text itself, so editing one changes the recorded
 * text for every caller.
 */
package com.peldedor.worksheet.common.model;

/**
 * Describe:聚焦-事件记录规范
 * 注意：没有外界参数的点击事件，一视同仁
 */
public class EventTagBean {
    /**
     * 一级公共事件---
     */
    public static final String UpLoad_Device_Info = "设备报修上传";
    public static final String Sign_Name = "工单汇报进展点签名";
    public static final String Down_Device_Info = "设备档案下载";

    public static final String PASS_Material_Audit = "通过物料审核上传资源包";

    public static final String Order_Report_Save = "工单汇报进展保存";

    public static final String ADD_PUBLIC_ORDER = "工区报修点击保存";

    /**
     * 一级公共事件---
     */
    public static final String Upload_Data = "数据上传";
    public static final String DOWNLOAD = "下载数据";
    public static final String Login = "登录";
    public static final String outLogin = "退出登录";
    public static final String Change_Project = "本地项目切换";
    public static final String UPDATA_APP = "更新应用";
    /**
     * Differs from Upload_Data only in word order; the two are distinct strings and are recorded
     * separately.
     */
    public static final String UPLOAD = "上传数据";
    public static final String Click_Service = "点击应用服务";

    /**
     * 品质模块
     */
    public interface Quality {

        String Add_Order = "品质核查跳转工区报修";
        String Score = "品质核查点击打分";
        String Submit = "品质核查打分提交";
    }

    /**
     * 设备资产管理
     */
    public interface Equip {

        String Click_Add = "添加设备维护";

    }

    /**
     * 综合巡逻
     */
    public interface Patrol {
        String Scan = "点击扫码/直接执行";

        String CHECKITEM_NEXT = "检查项点击下一步";

        String Patrol_Submit = "巡逻结果点击提交";

        /**
         * The text differs from Quality.Add_Order, so the two jump-to-repair actions stay
         * distinguishable when qualified by interface.
         */
        String Add_Order = "综合巡逻跳转到工区报修";

    }

    /**
     * 防疫管理
     */
    public interface Virus {
        String WorkBack_PassOrNot = "点击返程登记通过和不通过";

        String EPass_Scan = "电子通行点击扫码";

        /**
         * Entering and leaving through the pass use separate labels, so each direction is recorded
         * on its own.
         */
        String EPass_Enter ="电子通行点击进门放行";
        String EPass_Out = "电子通行点击出门放行";

        String Health_Registration = "员工健康点击登记";
    }

    /**
     * 物料列表
     */
    public interface Material {

        String Click_Audit = "审核物料通过或者驳回";

        String Click_Apply_Sure = "提交申请物料";

        String Click_Choose = "编辑物料增加或者删除";

        String Click_Apply = "点击申请列表立即申请";
    }

}

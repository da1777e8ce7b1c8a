/*
 * Collects int event codes, grouped into nested interfaces per feature, with shared codes listed
 * flat after the groups. All fields are implicitly public static final, so a code reads as
 * EventBusTag.Order.Refresh_List or EventBusTag.Login. Each is an int, the same type as
 * EventMessage.code. Nesting does not namespace the values, so every code across all groups must
 * stay distinct.
 */
package com.peldedor.worksheet.common.model;

public interface EventBusTag {
    interface Order {
        int Refresh_List = 10101;
        int Refresh_Detail = 10102;
        int ASSIGN_BUILDER = 10103;//指派工单给其他人
        int TIME_AUDIT = 10104;
        int COMPLETE_RECTIFY = 10105;
        int COMMON_WORDS = 10106;
    }

    interface Material {
        int Refresh_Apply = 10302;
        int DELETE_MATERIAL = 10301;
    }

    interface Virus {
        int WORK_BACK_SUBMIT = 10202;
        int EPASS_SUCCESS = 10201;//成功从iframe中接收信息
    }

    interface Meter {
        int Select_Water_Meter = 10031;
        int Select_Electric_Meter = 10032;
        int Save_Data_Refresh = 10033;
    }

    interface Quality {
        /**
         * This code has six digits, unlike most here: 100117 is not 10117, so a match must use the
         * exact value.
         */
        int Submit_Score = 100117;//提交打分
    }

    interface Patrol {
        /**
         * 100016 is a different value from SERVICE_DOWNLOAD's 10016; only the extra zero keeps the
         * two apart.
         */
        int Submit_Point = 100016;//点检
        int Submit_Question = 100017;//巡逻的添加-跳转到工区新增
        int Operate_Question = 100018;//跳转到工区继续处理完跟新所有数据
    }

    interface Business {
        int Refresh_Order = 10041;//事务性工单公司列表刷新
    }

//---------------------------------拆分界限---------------------------------

    int UPLOAD_APK_SUCCESS = 10001;
    int CHANGE_PROJECT = 10002;
    int SAVE_DEVICE_FAX_INFO = 10003;
    int SAVE_SIGN_NAME = 10004;
    int CHOOSE_QUES = 10005;
    int CHOOSE_PART = 10006;
    int ADD_DEVICE_REPAIR = 10007;
    /**
     * No constant shown here uses 10008, the value between ADD_DEVICE_REPAIR and this code.
     */
    int SELECT_USER_SUCCESS = 10009;//选中某个人
    int WEBVIEW_SET_TITLE = 10010;
    int UPLOAD_DEVICE_REPAIR_SUCCESS = 10011;
    int CHOOSE_MATERIAL_INFO = 10012;
    int AUDIT_MATERIAL_SUCCESS = 10013;
    int VISITOR_PASS_OR_NOT = 10014;//访客预约审核
    int CLEAR_CACHE = 10015;//清除缓存
    int SERVICE_DOWNLOAD = 10016;//下载服务

    int SELECT_ROOM = 10018; //左右选择楼栋结果

    int SELECT_BUILDER = 10020; //左右选择楼栋结果

    int Login = 10021;//登陆通知
}

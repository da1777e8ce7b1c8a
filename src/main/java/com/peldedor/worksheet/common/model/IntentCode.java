/*
 * Holds the String keys used to put and read Intent extras between screens. General keys are class
 * constants, and feature keys sit in nested interfaces. Only the key string matters at runtime, so
 * constants in different groups with equal values name the same extra. A sender and a receiver
 * must use the same value, with exact case.
 */
package com.peldedor.worksheet.common.model;

/**
 * Describe:主要页面间跳转Intent编号
 */
public class IntentCode {
    /**
     * webview跳转相关
     */
    public static final String WEBVIEW_URL = "webview_url";
    public static final String WEBVIEW_TITLE = "webview_title";
    public static final String WEBVIEW_TYPE = "webview_type";

    /**
     * 房间相关
     */
    public static final String ROOM_ID = "ahomea_room_id";
    /**
     * Both room keys carry the ahomea prefix in their values, which the ROOM_ID name lacks, so
     * build keys from these constants rather than from the names.
     */
    public static final String AHOMEA_ROOM_NAME = "ahomea_room_name";


    /**
     * 设备维护相关
     */
    public static final String DEVICE_REPAIR_INFO = "device_repair_info";
    public static final String DEVICE_ID = "device_id";

    public static final String PROJECT_ID = "project_id";

    public static final String ORDER_TYPE = "order_type";

    public static final String SELECT_USER_TYPE = "select_user_type";//选择人的类型
    public static final String SELECT_USER_DATA = "select_user_data";

    public static final String ADD_PUBLIC_ORDER_TYPE = "add_public_order_type";
    public static final String BUILDING_MGR_TYPE = "building_mgr_type";//楼层类型
    public static final String IS_NOT_CHANGE = "is_not_change";//权限项目是否可切换
    public static final String BUILDING_UNIT_INFO = "building_unit_info";
    public static final String Builder_Type = "builder_type";//选择栋楼单元的类型
    public static final String AREA = "area";
    public static final String IS_ABLUM = "is_ablum";//影像相关操作
    public static final String INTENT_IMAGE_URL = "intent_image_url";

    public static final String SCAN_ID = "scan_id";

    public static final String Is_Back = "is_back";//返程相关---1、进 2、出

    public static final String VISITOR_PASS_TYPE = "visitor_pass_type";

    public static final String VISITOR_PASS_INFO = "visitor_pass_info";

    public static final String DEVICE_IMAGE = "device_image";

    public static final String PART_ID = "part_id";//报修部件的id

    public static final String PART_INFO = "part_info";//报修部件的类

    public static final String BUS_QUESTION_ITEM_ID = "busQuestionItemId";//抓取到详细问题的id

    public static final String ORDER_Apply = "order_apply";//提交进来的抓取到的物料id类

    public static final String MATERIAL_AUDIT = "material_audit";//提交审核物料

    public static final String CHECKS_INFO = "checks_info";//电梯检修saas进来的信息

    public static final String CHOOSE_MATERIAL = "choose_material";//选择该物料是否非标

    public static final String Before_Pic = "before_pic";//维修开工前数组

    public static final String IS_PIC = "is_pic";//影像

    /**
     * The value is the camelCase isMainCome, not the constant's name; only the value counts when
     * the extra is read.
     */
    public static final String IS_MAIN_COME = "isMainCome";//是否是主界面过来的

    public static final String QUES_ORDER = "ques_order";//智联相关

    public static final String IS_OTHER = "is_other";

    public static final String Need_HourFlag = "need_hourflag";

    public static final String ORDER_Apply_AUDIT_STATE = "order_audit_state";//按需申购还是审核的

    public static final String MATERIAL_AUDIT_ID = "material_audit_id";

    public static final String MATERIAL_AUDIT_TYPE = "material_audit_type";

    public static final String MATERIAL_AUDIT_STATE = "material_audit_state";

    public static final String GUESTACCESSID = "guestaccessid";

    /**
     * Same string as Material.orderNo, so both constants address one extra, and setting either in
     * the same Intent overwrites the other.
     */
    public static final String ORDER_NO =  "orderNo";

    /*电子巡逻*/
    public interface Patrol {
        String IS_RECTIFY = "is_rectify";
        String SHOW_PERSON = "show_person";
        /**
         * Note the trailing s: this key is checkitem_infos, while CHECKITEM_DEC_INFO and
         * QUALITY.CHECKITEM_INFO both use checkitem_info.
         */
        String CHECKITEM_INFO = "checkitem_infos";
        String CHECKITEM_DEC_INFO = "checkitem_info";
        String QUESTION_INFO = "question_info";
        /**
         * IS_SORT, LINE__NAME and POINT_ID repeat the QUALITY values exactly, so either group's
         * constant reads the same extra.
         */
        String IS_SORT = "is_sort";
        String POINT_ID = "point_id";
        String QUESTION_ID = "question_id";
        /**
         * Same value as QUALITY.TASK_ID; Equip.task_id is the different key taskId.
         */
        String TASK_ID = "task_id";
        String LINE__NAME = "line__name";
        String IS_LOCAL = "is_local";
        String CHECK_ITEM_NAME = "check_item_name";

    }

    /*质量打分*/
    public interface QUALITY {
        String IS_CHANGE = "is_change";
        String TASK_ID = "task_id";
        /**
         * qcStandardItemId is camelCase, unlike its snake_case neighbours, so use the constant
         * rather than retyping the key.
         */
        String QCSTANDARDITEM_ID = "qcStandardItemId";
        String IS_SORT = "is_sort";
        String LINE__NAME = "line__name";
        String POINT_ID = "point_id";
        String CHECKITEM_INFO = "checkitem_info";
        String PARENT_POSITION = "parent_position";
        String POSITION = "position";
    }


    /*健康码*/
    public interface VIRUS {
        String IS_PASS = "is_pass";
        String BACK_ID = "back_id";
    }

    public interface BILL {
        /**
         * Both BILL keys are camelCase, and a reader must match that case exactly.
         */
        String IS_HAS_YUSHOU = "isHasYuShou";

        String IS_HAS_OLD = "isHasOld";
    }

    public interface Equip {
        String task_id = "taskId";
        String equip_Id = "equipId";
        String task_info = "task_info";
    }

    public interface Decorate {
        String IsAddNew = "isaddnew";
        String DecorateId = "decorateid";
        String DecoratePatrol = "decoratepatrol";
        /**
         * The value busBuildingRoomId is a different key from the top-level ROOM_ID, so the two
         * are separate extras.
         */
        String BuildingRoomId = "busBuildingRoomId";
    }

    public interface MeterReading {
        String MeterType = "metertype";
        String MeterId = "meterid";
        /**
         * The value is the generic parentid, so reusing it for another parent id in the same
         * Intent would overwrite this one.
         */
        String ElectricParentId = "parentid";
        String ElectricMeterData = "electricmeterdata";
        String WaterMeterData = "watermeterdata";
    }

    /**
     * 事务性工单列表
     */
    public interface Business {
        String tabPosition = "tabPosition";
        String orderIds = "orderIds";
        String menberId = "menberId";
    }

    /**
     * 物料申请
     */
    public interface Material {
        String orderNo = "orderNo";
        String applyId = "applyId";

        String outType = "outType";
        String isNewAdd = "isNewAdd";
        /**
         * The value starts with a capital I, and extra keys are case-sensitive, so initinfo would
         * not match it.
         */
        String initInfo = "InitInfo";

    }
}

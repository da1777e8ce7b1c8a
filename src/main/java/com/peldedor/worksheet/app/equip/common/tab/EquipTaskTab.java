package com.peldedor.worksheet.app.equip.common.tab;

import com.cg.baseproject.litepay.crud.LitePalSupport;
import com.cg.baseproject.manager.UserMgr;
import com.peldedor.worksheet.app.order.common.model.CheckItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 设备任务表
 * <p>
 * 页面上通过 equipmentId 查询任务表，
 * 检查项以 JSON 字符串保存在 checkItemStr 中
 */
public class EquipTaskTab extends LitePalSupport implements Serializable {

    /**
     * 主键
     */
    public long id;
    /**
     * 任务编码
     */
    public int taskId;
    /**
     * 设备ID
     */
    public int equipmentId;
    /**
     * 任务类型
     * 1.设备维保
     * 其他.设备巡检
     */
    public int taskType;
    /**
     * 任务开始日期
     */
    public int taskBeginDate;
    /**
     * 任务结束日期
     */
    public int taskEndDate;
    /**
     * 任务开始时间
     */
    public long taskBeginTime;
    /**
     * 任务结束时间
     */
    public long taskEndTime;
    /**
     * 扫描限制
     */
    public int taskScanLimit;
    /**
     * 任务完成状态
     * 0：任务未执行
     * 1：任务已执行
     * 2：任务已作废
     */
    public int taskPerformState;
    /**
     * 设备已经运行的状态
     */
    public int executeEquipmentRunStatus;
    /**
     * Zero means never performed. The detail screen shows none in that case.
     */
    public long taskPerformTime;
    /**
     * 是否可以点击进入执行
     * 0:不可以
     * 1:可以
     */
    public int isChange;
    /**
     * 检查项 check_item表 中的 check_item_id和用户返回值(合格1、不合格0)
     */
    public List<CheckItem> checkItem = new ArrayList<CheckItem>();
    /**
     * JSON form of checkItem as stored. The presenter parses it into checkItem after loading, so
     * checkItem stays the empty default when this is empty.
     */
    public String checkItemStr;
    public String executeRemark;//备注
    public int executeResult;//结果
    public int executeUrgencyFlag;//是否急修
    public String executeTimeoutRemark;//超时备注
    public List<String> executeAttachments;//执行完成后需要传的附件
    public String executeSoundFileURL;//音频
    public String executeUserName;//执行人
    public String executePositionLat;//纬度
    public String executePositionLng;//经度
    public String executePositionAddress;//地址

    /**
     * Defaults come from UserMgr when the object is built, not when it is saved.
     */
    public int uid = UserMgr.getInstance().getUserId();
    public int projectId = UserMgr.getInstance().getProjectId();


}

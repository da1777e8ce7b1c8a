/*
 * Serializable record for one quality task. QualityDetailActivity receives it whole through the
 * "task_id" intent extra and fills its header from the times, scores, status code and executor
 * lists. uid and projectId default to the logged-in user's values from UserMgr.
 */
package com.peldedor.worksheet.app.quality.common.tab;

import com.cg.baseproject.litepay.crud.LitePalSupport;
import com.cg.baseproject.manager.UserMgr;

import java.io.Serializable;
import java.util.List;

public class QualityTaskTab extends LitePalSupport implements Serializable {

    public long id;// 主键id

    public int qcTaskId;// 任务id

    public String taskNo;// 任务编号

    public String standardName;// 标准名称

    public String planTypeName;// 任务类型

    public long taskBeginTime;// 计划开始时间

    public long taskEndTime;// 计划结束时间

    public double taskMaxScore;// 计划最高分(如：44)

    public double taskCurrentScore;// 现实成绩(如：23/44)

    /**
     * Compared with QualityTaskState ids. NOT_START also uses 1181, so a to-do task and a
     * not-started task carry the same code.
     */
    public int taskStatusCode;// 任务状态（1181：待办）（1182：已完成）（1183：已作废）

    public long taskFinishTime;// 任务完成时间

    public String qcTypeName;// 质检类型

    public String standardMethod;// 标准依据

    public String standardPurpose;// 检查目的

    public List<String> qcPlanExecutor;//实施人

    public List<String> coordinationExecutor;// 协同人

    public List<String> giveExecutor;// 抄送人

    /**
     * QualityCheckItemAdapter shows the score box only when this is exactly 1; any other value
     * hides it.
     */
    public int qcPlanExecutorFlag;// 当前用户是否是实施人

    public int coordinationExecutorFlag;// 当前用户是否是协同人

    public int giveExecutorFlag;// 当前用户是否是抄送人

    public long planPublishTime;// 计划发布时间

    public String planName;// 计划发布人

    public int uid = UserMgr.getInstance().getUserId();// 当前登录用户

    public int projectId = UserMgr.getInstance().getProjectId();// 当前登录用户的项目
}

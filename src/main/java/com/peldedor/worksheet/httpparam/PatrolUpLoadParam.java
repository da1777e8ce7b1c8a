/*
 * Upload body for patrol results: project id, task update time, point and check-content records,
 * an optional resource path and two question lists. No constructor is declared, so all fields are
 * filled by direct assignment.
 */
package com.peldedor.worksheet.httpparam;

import com.peldedor.worksheet.app.patrol.common.bean.PatrolCheckUploadBean;
import com.peldedor.worksheet.app.patrol.common.bean.PatrolPointUploadBean;
import com.peldedor.worksheet.app.patrol.common.bean.RectificationQuestionListBean;
import com.peldedor.worksheet.app.patrol.common.bean.RegistrationQuestionBean;

import java.util.List;

public class PatrolUpLoadParam {
    public int busProjectId;
    public long patTaskUpdateTime;//巡更任务最近修改时间
    /**
     * Any list left unassigned stays null rather than empty.
     */
    public List<PatrolPointUploadBean> patTaskPointData;
    public List<PatrolCheckUploadBean> patTaskCheckContentData;
    public String resourcePath;//当有图片上传时才上传
    public List<RegistrationQuestionBean> registrationQuestion;  //巡更点中填报的问题
    public List<RectificationQuestionListBean> rectificationQuestionList; //巡更内容中选择的问题 ,跟接口报事的类型一样
}

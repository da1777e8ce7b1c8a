/*
 * Shows one patrol question's details in three cards (registration, question, and rectification or
 * void record) and lets the user start rectifying or voiding it. getData reads the question id and
 * a local flag from the intent, execute asks the presenter to load the record, and the presenter
 * calls back getDataResult. That callback fills the cards, stores the record and decides whether
 * the operate bar shows. Both buttons pass the stored record on to the operate screen, and an
 * Operate_Question event closes this page.
 */
package com.peldedor.worksheet.app.patrol.questiondetail;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.StringUtils;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.patrol.PatrolJumpUtils;
import com.peldedor.worksheet.app.patrol.common.constant.QuestionState;
import com.peldedor.worksheet.app.patrol.common.tab.PatrolQuestionTab;
import com.peldedor.worksheet.base.BaseActivity;
import com.peldedor.worksheet.common.model.EventBusTag;
import com.peldedor.worksheet.common.model.EventMessage;
import com.peldedor.worksheet.utils.JsonHelper;
import com.peldedor.worksheet.wigget.detailcardview.DetailCardBean;
import com.peldedor.worksheet.wigget.detailcardview.DetailCardItemBean;
import com.peldedor.worksheet.wigget.detailcardview.DetailCardView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 问题详情页
 */
public class QuestionDetailActivity extends BaseActivity<QuestionDetailPresenter> implements IQuestionDetailView {

    @BindView(R.id.dcv_base)
    DetailCardView dcvBase;
    @BindView(R.id.dcv_question)
    DetailCardView dcvQuestion;
    @BindView(R.id.dcv_other)
    DetailCardView dcvOther;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.ll_operate)
    LinearLayout llOperate;
    /**
     * Question id from the intent extra "question_id"; when it is missing or empty, execute loads
     * nothing and the cards stay blank.
     */
    private String patQuestionId;

    /**
     * Tells the presenter to match the local id column instead of the server id column; it is
     * false when the extra is absent.
     */
    private boolean isLocal;
    /**
     * Record last delivered to getDataResult; it is null until a non-null result arrives, and both
     * buttons hand it to the operate screen.
     */
    private PatrolQuestionTab tabInfo;

    @Override
    protected QuestionDetailPresenter createPresenter() {
        return new QuestionDetailPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        patQuestionId = intent.getStringExtra("question_id");
        isLocal = intent.getBooleanExtra("is_local", false);
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_question_detail;
    }

    @Override
    protected void initView() {
        setTitleString("巡逻问题详情页");
    }

    @Override
    protected void execute() {
        if (StringUtils.isNotEmpty(patQuestionId)) {
            getPresenter().getData(this, patQuestionId, isLocal);
        }
    }

    /**
     * Opts this activity into the event bus; onReceiveEvent below depends on it.
     */
    @Override
    public boolean isUseEventBus() {
        return true;
    }

    /**
     * Both buttons open the same operate screen: true means rectify, false means void, and the
     * record held in tabInfo goes along in either case.
     */
    @OnClick({R.id.tv_delete, R.id.tv_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_delete://作废
                PatrolJumpUtils.jumpToQuestionOprateActivity(this, false, tabInfo);
                break;
            case R.id.tv_complete://整改
                PatrolJumpUtils.jumpToQuestionOprateActivity(this, true, tabInfo);
                break;
        }
    }

    @Override
    public void getDataResult(PatrolQuestionTab tabInfo) {
        // A null record is ignored, leaving the earlier content and tabInfo unchanged.
        if (tabInfo != null) {
            this.tabInfo = tabInfo;
            DetailCardBean baseBean = new DetailCardBean();
            baseBean.dataList.add(new DetailCardItemBean("巡逻路线", tabInfo.lineName));
            baseBean.dataList.add(new DetailCardItemBean("计划名称", tabInfo.planName));
            baseBean.dataList.add(new DetailCardItemBean("巡逻点", tabInfo.pointName));
            baseBean.dataList.add(new DetailCardItemBean("巡逻位置", tabInfo.pointAddress));
            baseBean.dataList.add(new DetailCardItemBean("巡逻人员", tabInfo.patRegisterPeople));
            baseBean.dataList.add(new DetailCardItemBean("登记时间", DateUtils.getTime(tabInfo.patRegisterTime, "yyyy-MM-dd HH:mm")));
            dcvBase.setData(baseBean);
            dcvBase.setIconVisibility(false);

            DetailCardBean questionBean = new DetailCardBean();
            questionBean.dataList.add(new DetailCardItemBean("问题编号", tabInfo.patQuestionNo));
            questionBean.dataList.add(new DetailCardItemBean("检查项", tabInfo.checkItemName));
            questionBean.dataList.add(new DetailCardItemBean("检查描述", tabInfo.contentName));
            questionBean.dataList.add(new DetailCardItemBean("问题说明", tabInfo.patRegisterQuestionText));
            questionBean.dataList.add(new DetailCardItemBean("相关照片", tabInfo.questionPictureUrlList));
            dcvQuestion.setData(questionBean);
            dcvQuestion.setIconVisibility(false);

            DetailCardBean otherBean = new DetailCardBean();
            // Rectification data wins. When both the rectification and the void JSON strings are
            // non-empty, only the rectification string is parsed and shown.
            if (StringUtils.isNotEmpty(tabInfo.PatQuestionRectificationInfoVOStr)) {

                PatrolQuestionTab.PatQuestionRectificationInfoVOBean rectificationInfoVOBean = JsonHelper.fromJson(tabInfo.PatQuestionRectificationInfoVOStr, PatrolQuestionTab.PatQuestionRectificationInfoVOBean.class);
                // When isChange is 1, the name shown is the signed-in user's name from UserMgr
                // rather than the operateUserName parsed from the JSON.
                otherBean.dataList.add(new DetailCardItemBean("整改人", tabInfo.isChange == 1 ? UserMgr.getInstance().getUserName() : rectificationInfoVOBean.operateUserName));
                otherBean.dataList.add(new DetailCardItemBean("整改时间", DateUtils.getTime(rectificationInfoVOBean.operateTime, "yyyy-MM-dd HH:mm")));
                otherBean.dataList.add(new DetailCardItemBean("整改说明", rectificationInfoVOBean.patQuestionOperateContent));
                otherBean.dataList.add(new DetailCardItemBean("照片", rectificationInfoVOBean.pictureUrlList));
                otherBean.titleStr = "整改信息";

            } else if (StringUtils.isNotEmpty(tabInfo.PatQuestionBolishInfoVOStr)) {

                PatrolQuestionTab.PatQuestionBolishInfoVOBean bolishInfoVO = JsonHelper.fromJson(tabInfo.PatQuestionBolishInfoVOStr, PatrolQuestionTab.PatQuestionBolishInfoVOBean.class);
                // Same choice as for the rectification card: isChange 1 shows the signed-in user
                // instead of the stored operator.
                otherBean.dataList.add(new DetailCardItemBean("作废人", tabInfo.isChange == 1 ? UserMgr.getInstance().getUserName() : bolishInfoVO.operateUserName));
                otherBean.dataList.add(new DetailCardItemBean("作废时间", DateUtils.getTime(bolishInfoVO.operateTime, "yyyy-MM-dd HH:mm")));
                otherBean.dataList.add(new DetailCardItemBean("作废说明", bolishInfoVO.patQuestionOperateContent));
                otherBean.dataList.add(new DetailCardItemBean("照片", bolishInfoVO.pictureUrlList));
                otherBean.titleStr = "作废信息";
            } else {
                // With neither string set, the card is hidden, but it still receives the empty
                // bean below.
                dcvOther.setVisibility(View.GONE);
            }
            dcvOther.setData(otherBean);
            dcvOther.setIconVisibility(false);

            // Trace: status DZG with isChange 0 shows the bar; DZG with isChange 1 hides it; any
            // other status hides it.
            if (tabInfo.patQuestionStatusCode == QuestionState.DZG.getId()) {//待整改
                llOperate.setVisibility(View.VISIBLE);
                if (tabInfo.isChange == 1) {
                    llOperate.setVisibility(View.GONE);
                }
            } else {
                llOperate.setVisibility(View.GONE);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {
        if (event.code == EventBusTag.Patrol.Operate_Question) {
            finish();
        }
    }

}

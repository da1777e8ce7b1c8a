/*
 * Shows one return-trip registration for auditing. getData reads back_id from the intent, execute
 * asks WorkBackDetailPresenter to load it, and requestDataResult fills the text fields, the state
 * display and the companion list. The pass and reject buttons open the audit screen with a
 * one-element id list. After an audit is submitted, the WORK_BACK_SUBMIT event calls execute
 * again, so the same screen re-renders with the new state.
 */
package com.peldedor.worksheet.app.virus.workback.detail;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.virus.workback.WorkBackJumpUtils;
import com.peldedor.worksheet.app.virus.workback.list.WorkBackState;
import com.peldedor.worksheet.base.BaseActivity;
import com.peldedor.worksheet.common.model.EventBusTag;
import com.peldedor.worksheet.common.model.EventMessage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 返程信息审核详情过来的页面
 */
public class WorkBackDetailActivity extends BaseActivity<WorkBackDetailPresenter> implements IWorkBackDetailView {

    @BindView(R.id.tv_time)
    TextView timeTV;//时间
    @BindView(R.id.tv_house)
    TextView houseTV;//房屋信息
    @BindView(R.id.tv_name)
    TextView nameTV;//姓名
    @BindView(R.id.tv_phone)
    TextView phoneTV;//电话号码
    @BindView(R.id.tv_day)
    TextView dayTV;//天数
    @BindView(R.id.tv_ydfh)
    TextView ydfhTV;//异地返回中
    @BindView(R.id.tv_fcrq)
    TextView fcrqTV;//返程日期
    @BindView(R.id.tv_fccs)
    TextView fccsTV;//返程城市
    @BindView(R.id.tv_jtgj)
    TextView jtgjTV;//交通工具
    @BindView(R.id.tv_cchb)
    TextView cchbTV;//车次航班

    @BindView(R.id.ll_sxry)
    LinearLayout sxryLL;
    @BindView(R.id.rv_sxry)
    RecyclerView sxryRV;//随行人员

    @BindView(R.id.tv_state)
    TextView stateTV;//状态
    @BindView(R.id.iv_state)
    ImageView stateIV;//状态

    @BindView(R.id.tv_shr)
    TextView shrTV;//审核人
    @BindView(R.id.tv_shsj)
    TextView shsjTV;//审核时间
    @BindView(R.id.tv_shsm)
    TextView shsmTV;//审核说明

    @BindView(R.id.ll_sh)
    LinearLayout shLL;
    @BindView(R.id.ll_audit)
    LinearLayout auditLL;

    /**
     * Register id from the intent; 0 means absent.
     */
    private int backId;
    /**
     * One-element list wrapping backId, the form the audit screen takes.
     */
    private List<Integer> ids;

    @Override
    protected WorkBackDetailPresenter createPresenter() {
        return new WorkBackDetailPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        // 0 is both the default and an invalid id, so a missing or zero back_id returns false.
        backId = intent.getIntExtra("back_id", 0);
        return backId != 0;
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_workback_detail;
    }

    @Override
    protected void initView() {
        setTitleString("返程信息审核");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        sxryRV.setLayoutManager(linearLayoutManager);

        // Built from backId, so this must run after getData has stored it.
        ids = new ArrayList<>();
        ids.add(backId);
    }

    @Override
    protected void execute() {
        // Also called again from onReceiveEvent, so it has to be safe to repeat.
        getPresenter().requestData(this, backId);
    }

    @Override
    public void requestDataResult(WorkBackDetailInfo detailInfo) {
        timeTV.setText(DateUtils.getMMTime(detailInfo.registerCreateTime));
        // The house line is shown only when both project and room names are present. If either is
        // null, nullToBar(null) is shown instead of a half-filled line.
        houseTV.setText(StringUtils.nullToBar(detailInfo.busProjectName == null || detailInfo.busBuildingRoomFullName == null
                ? null : detailInfo.busProjectName + "-" + detailInfo.busBuildingRoomFullName));
        nameTV.setText(StringUtils.nullToBar(detailInfo.registerName));
        phoneTV.setText(StringUtils.nullToBar(detailInfo.registerMobile));
        // A flag of 0 blanks the day count. Any other value shows the days since return, with the
        // number in large blue text through Html.fromHtml. The yes/no line below says yes only for
        // exactly 1.
        if (detailInfo.registerOtherCityFlag == 0) {
            dayTV.setText("");
        } else {
            dayTV.setText(Html.fromHtml("距返程已过<font color='#3888ed'><big>" + detailInfo.registerReturnDay + "</big></font>天"));
        }
        ydfhTV.setText(detailInfo.registerOtherCityFlag == 1 ? "是" : "否");
        fcrqTV.setText(StringUtils.nullToBar(detailInfo.registerReturnDate));
        fccsTV.setText(StringUtils.nullToBar(detailInfo.registerFromAddress));
        jtgjTV.setText(StringUtils.nullToBar(detailInfo.registerTransport));
        cchbTV.setText(StringUtils.nullToBar(detailInfo.registerTransportInfo));

        // Resets every state view to its default before the branches, so a refresh after an audit
        // does not keep the visibility of the previous status.
        stateTV.setVisibility(View.GONE);
        stateIV.setVisibility(View.VISIBLE);
        shLL.setVisibility(View.GONE);
        auditLL.setVisibility(View.GONE);
        // Pending audit shows the text state and the pass/reject buttons and hides the image.
        // Passed or rejected shows the audit info block and picks the image icon. Any other status
        // keeps the defaults, with the image visible.
        if (detailInfo.registerStatusCode == WorkBackState.Audit.getId()) {
            stateTV.setVisibility(View.VISIBLE);
            stateIV.setVisibility(View.GONE);
            auditLL.setVisibility(View.VISIBLE);
        } else if (detailInfo.registerStatusCode == WorkBackState.Audit_Pass.getId()) {
            //通过
            shLL.setVisibility(View.VISIBLE);
            stateIV.setBackgroundResource(R.mipmap.audit_pass);
        } else if (detailInfo.registerStatusCode == WorkBackState.Audit_NotPass.getId()) {
            //未通过
            shLL.setVisibility(View.VISIBLE);
            stateIV.setBackgroundResource(R.mipmap.audit_not_pass);
        }

        // A new adapter is made on each render, replacing the previous one on refresh.
        if (ListUtils.isNotEmpty(detailInfo.registerPerson)) {
            sxryLL.setVisibility(View.VISIBLE);
            SXRYAdapter sxryAdapter = new SXRYAdapter(this, detailInfo.registerPerson);
            sxryRV.setAdapter(sxryAdapter);
        } else {
            sxryLL.setVisibility(View.GONE);
        }
        // Audit person, time and remark are filled for every status, though their block is visible
        // only for passed or rejected.
        shrTV.setText(StringUtils.nullToBar(detailInfo.registerCheckUserName));
        shsjTV.setText(DateUtils.getDetailTime(detailInfo.registerCheckTime));
        shsmTV.setText(StringUtils.nullToBar(detailInfo.registerCheckRemark));
    }

    @OnClick({
            R.id.tv_pass,
            R.id.tv_back})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_pass://通过
                // ids holds just backId, so the audit screen handles this one registration.
                WorkBackJumpUtils.jumpToWorkBackAuditActivity(this, true, ids);
                break;
            case R.id.tv_back://不通过
                WorkBackJumpUtils.jumpToWorkBackAuditActivity(this, false, ids);
                break;
            default:
                break;
        }
    }

    /**
     * Runs on the main thread; only the WORK_BACK_SUBMIT code triggers a reload, and other events
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage object) {
        // 审核提交后刷新
        if (object.code == EventBusTag.Virus.WORK_BACK_SUBMIT) {
            execute();
        }
    }

}

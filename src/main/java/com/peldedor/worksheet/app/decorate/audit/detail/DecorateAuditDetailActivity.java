/*
 * Shows one decoration record and its audit outcome, loaded from the server by id. getData reads
 * the id from the launching Intent, onResume builds a DecorateDetailAuditParam from it and asks
 * the presenter to fetch, and the presenter calls back getAuditDetailResult, which fills the bound
 * views from the two parts of the returned entity. Tapping tvAudit opens the audit operation
 * screen for the same id; because the fetch runs in onResume, coming back to this screen reloads
 * the data.
 */
package com.peldedor.worksheet.app.decorate.audit.detail;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.RecyclerEmptyView;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.decorate.DecorateJumpUtils;
import com.peldedor.worksheet.app.decorate.DecorateListEnum;
import com.peldedor.worksheet.base.BaseActivity;
import com.peldedor.worksheet.wigget.detailcardview.DetailCardFileAdapter;

public class DecorateAuditDetailActivity extends BaseActivity<DecorateAuditDetailPresenter> implements IDecorateAuditDetailView {
    @BindView(R.id.tvRoomName)
    TextView tvRoomName;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tvDecorateType)
    TextView tvDecorateType;
    @BindView(R.id.tvDecorateCompany)
    TextView tvDecorateCompany;
    @BindView(R.id.tvContact)
    TextView tvContact;
    @BindView(R.id.tvContactMobile)
    TextView tvContactMobile;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.rev_pic)
    RecyclerEmptyView revPic;
    @BindView(R.id.tvBeginTime)
    TextView tvBeginTime;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.tvPeople)
    TextView tvPeople;
    @BindView(R.id.tvActualTime)
    TextView tvActualTime;
    @BindView(R.id.tvAuditResult)
    TextView tvAuditResult;
    @BindView(R.id.tvAuditRemark)
    TextView tvAuditRemark;
    @BindView(R.id.revAttach)
    RecyclerEmptyView revAttach;
    @BindView(R.id.llAudit)
    LinearLayout llAudit;
    @BindView(R.id.tvAudit)
    TextView tvAudit;
    /**
     * Id read from the "decorateid" extra in getData; it is shared by the request in onResume and
     * by the jump in onViewClicked.
     */
    private String decorateId;

    @Override
    protected DecorateAuditDetailPresenter createPresenter() {
        return new DecorateAuditDetailPresenter();
    }

    /**
     * Returns true only when the extra is present and non-empty, which tells the base class
     * whether the screen received an id to load.
     */
    @Override
    protected boolean getData(Intent intent) {
        decorateId = intent.getStringExtra("decorateid");
        return StringUtils.isNotEmpty(decorateId);
    }

    @Override
    protected void execute() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_decorate_audit_detail;
    }

    @Override
    protected void initView() {
        setTitleString("装修审核详情");
    }

    /**
     * Fetching here rather than once at start means each resume, including the return from the
     * audit screen, issues a new request and redraws the fields.
     */
    @Override
    protected void onResume() {
        super.onResume();
        DecorateDetailAuditParam param = new DecorateDetailAuditParam();
        param.decorateId = decorateId;
        getPresenter().getAuditDetail(this, param);
    }

    /**
     * The two nested beans are checked separately, so a response carrying only one of them still
     * fills that half of the screen and leaves the other half's views untouched.
     */
    @Override
    public void getAuditDetailResult(DecorateAuditDetailEntity entity) {
        if (null != entity) {
            DecorateAuditDetailEntity.BusDecorationManagerBean busDecorationManagerBean = entity.busDecorationManager;
            if (null != busDecorationManagerBean) {
                tvRoomName.setText(StringUtils.nullToBar(busDecorationManagerBean.busBuildingRoomName));
                // Each of the four known status codes picks its enum label and a badge drawable;
                // any other code, including null, hides the badge. For example, a code equal to
                // DecorateListEnum.YTH's code shows that entry's name on the red circle.
                if (StringUtils.equalsStr(busDecorationManagerBean.decorateStatusCode, DecorateListEnum.SHZ.getCode())) {
                    tvStatus.setVisibility(View.VISIBLE);
                    tvStatus.setText(DecorateListEnum.SHZ.getName());
                    tvStatus.setBackgroundResource(R.drawable.shape_circle_yellow);
                } else if (StringUtils.equalsStr(busDecorationManagerBean.decorateStatusCode, DecorateListEnum.ZXZ.getCode())) {
                    tvStatus.setVisibility(View.VISIBLE);
                    tvStatus.setText(DecorateListEnum.ZXZ.getName());
                    tvStatus.setBackgroundResource(R.drawable.shape_circle_blue);
                } else if (StringUtils.equalsStr(busDecorationManagerBean.decorateStatusCode, DecorateListEnum.YWC.getCode())) {
                    tvStatus.setVisibility(View.VISIBLE);
                    tvStatus.setText(DecorateListEnum.YWC.getName());
                    tvStatus.setBackgroundResource(R.drawable.shape_circle_green);
                } else if (StringUtils.equalsStr(busDecorationManagerBean.decorateStatusCode, DecorateListEnum.YTH.getCode())) {
                    tvStatus.setVisibility(View.VISIBLE);
                    tvStatus.setText(DecorateListEnum.YTH.getName());
                    tvStatus.setBackgroundResource(R.drawable.shape_circle_red);
                } else {
                    tvStatus.setVisibility(View.GONE);
                }
                // Only the ALL and PART codes set text; any other type code leaves tvDecorateType
                // showing whatever it had before.
                if (StringUtils.equalsStr(busDecorationManagerBean.decorateTypeCode, DecorateListEnum.ALL.getCode())) {
                    tvDecorateType.setText(DecorateListEnum.ALL.getName());
                } else if (StringUtils.equalsStr(busDecorationManagerBean.decorateTypeCode, DecorateListEnum.PART.getCode())) {
                    tvDecorateType.setText(DecorateListEnum.PART.getName());
                }
                tvDecorateCompany.setText(StringUtils.nullToBar(busDecorationManagerBean.decorateCompany));
                tvContact.setText(StringUtils.nullToBar(busDecorationManagerBean.decorateCompanyContact));
                tvContactMobile.setText(StringUtils.nullToBar(busDecorationManagerBean.decorateCompanyContactMobile));
                tvRemark.setText(StringUtils.nullToBar(busDecorationManagerBean.decorateRemark));
                // A missing or empty file list sets no adapter, so the list keeps any adapter from
                // an earlier load.
                if (ListUtils.isNotEmpty(busDecorationManagerBean.decorateDesignNoList)) {
                    revPic.setAdapter(new DetailCardFileAdapter(this, busDecorationManagerBean.decorateDesignNoList));
                }
                tvBeginTime.setText(StringUtils.nullToBar(busDecorationManagerBean.beginTime));
                tvEndTime.setText(StringUtils.nullToBar(busDecorationManagerBean.expectFinishTime));
                tvPeople.setText(StringUtils.nullToBar(busDecorationManagerBean.decManagerName));
                tvActualTime.setText(StringUtils.nullToBar(busDecorationManagerBean.factFinishTime));
                // A checkStatusCode of "2" shows the tvAudit button and hides the llAudit block;
                // every other value, null included, does the reverse.
                if (StringUtils.equalsStr(busDecorationManagerBean.checkStatusCode, "2")) {
                    llAudit.setVisibility(View.GONE);
                    tvAudit.setVisibility(View.VISIBLE);
                } else {
                    llAudit.setVisibility(View.VISIBLE);
                    tvAudit.setVisibility(View.GONE);
                }
            }
            DecorateAuditDetailEntity.AppDecorateCheckInfoVoBean appDecorateCheckInfoVoBean = entity.appDecorateCheckInfoVo;
            if(null != appDecorateCheckInfoVoBean){
                // The result text comes from the manager bean's checkStatusCode, not from the
                // check-info bean. "0" and "1" each map to a fixed string, and any other code, or
                // a missing manager bean, shows "-".
                if(null != busDecorationManagerBean && StringUtils.equalsStr(busDecorationManagerBean.checkStatusCode,"0")){
                    tvAuditResult.setText("审核通过");
                }else if(null != busDecorationManagerBean && StringUtils.equalsStr(busDecorationManagerBean.checkStatusCode,"1")){
                    tvAuditResult.setText("审核驳回");
                }else {
                    tvAuditResult.setText("-");
                }
                tvAuditRemark.setText(StringUtils.nullToBar(appDecorateCheckInfoVoBean.checkRemark));
                if (ListUtils.isNotEmpty(appDecorateCheckInfoVoBean.attachmentNoList)) {
                    revAttach.setAdapter(new DetailCardFileAdapter(this, appDecorateCheckInfoVoBean.attachmentNoList));
                }
            }
        }
    }

    /**
     * Bound to tvAudit through the view binding, which wraps this method in a debouncing listener.
     */
    @OnClick(R.id.tvAudit)
    public void onViewClicked() {
        DecorateJumpUtils.jumpToAuditOprateActivity(this,decorateId);
    }
}

/*
 * Shows one decoration record and its patrol history: the id arrives as the "decorateid" intent
 * extra, every onResume sends it through DecorateDetailPresenter, and getDecorateDetailResult
 * fills the header, company, design pictures, completion block and patrol list from the returned
 * entity. The decorateBean kept from that result is shared by both navigation paths, the patrol
 * row click and the tvAdd click, which open the patrol history screen with its decoration and room
 * ids. DecorateDetailAdapter draws the patrol rows and DetailCardFileAdapter the attachment lists.
 */
package com.peldedor.worksheet.app.decorate.detail;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.RecyclerEmptyView;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.decorate.DecorateJumpUtils;
import com.peldedor.worksheet.app.decorate.DecorateListEnum;
import com.peldedor.worksheet.base.BaseActivity;
import com.peldedor.worksheet.wigget.detailcardview.DetailCardFileAdapter;

/**
 * 装修管理详情界面
 */

public class DecorateDetailActivity extends BaseActivity<DecorateDetailPresenter> implements IDecorateDetailView {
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
    @BindView(R.id.rv_finsh)
    RecyclerView finshRV;
    @BindView(R.id.tvBeginTime)
    TextView tvBeginTime;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.tvPeople)
    TextView tvPeople;
    @BindView(R.id.tvActualTime)
    TextView tvActualTime;
    @BindView(R.id.rev_content)
    RecyclerEmptyView revContent;
    @BindView(R.id.tvAdd)
    TextView tvAdd;
    @BindView(R.id.tv_copy)
    TextView copyTV;
    @BindView(R.id.tv_people)
    TextView peopleTV;
    @BindView(R.id.tv_remark)
    TextView remarkTV;
    // data
    private String decorateId;
    /**
     * Set only by getDecorateDetailResult and null until a response with a busDecorationManager
     * arrives; both click handlers read its decorateId and busBuildingRoomId, so they rely on it
     * being loaded first.
     */
    private DecorateDetailEntity.BusDecorationManagerBean decorateBean;

    @Override
    protected boolean getData(Intent intent) {
        // The boolean returned to BaseActivity is false when this extra is absent or empty.
        decorateId = intent.getStringExtra("decorateid");
        return StringUtils.isNotEmpty(decorateId);
    }

    @Override
    protected void initView() {
        setTitleString("装修管理详情");

        // Only finshRV is given a vertical layout manager here.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        finshRV.setLayoutManager(linearLayoutManager);


        // Created with no data; the rows arrive later through revContent.setList in
        // getDecorateDetailResult.
        DecorateDetailAdapter adapter = new DecorateDetailAdapter(this, null);
        revContent.setAdapter(adapter);
        adapter.setOnItemClickListner(new BaseRVAdapter.OnItemClickListner2<DecorateDetailEntity.DataBean>() {
            // Opens the patrol history for the tapped record, passing the record itself and false,
            // whereas the tvAdd path passes null and true.
            @Override
            public void onItemClickListner(View convertView, int position, DecorateDetailEntity.DataBean item) {
                // 去巡查记录界面
                DecorateJumpUtils.jumpToPatrolHistoryActivity(DecorateDetailActivity.this,item,decorateBean.decorateId,
                        decorateBean.busBuildingRoomId,false);

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not just once, so the detail and patrol list are fetched again
        // whenever the user comes back, for instance from the screen opened by tvAdd.
        DecorateDetailParam param = new DecorateDetailParam();
        param.decorateId = decorateId;
        getPresenter().getDecorateDetail(this, param);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_decorate_detail;
    }

    @Override
    protected void execute() {

    }

    @Override
    protected DecorateDetailPresenter createPresenter() {
        return new DecorateDetailPresenter();
    }

    /**
     * Called through the debounced listener set up in DecorateDetailActivity_ViewBinding; tvAdd is
     * made visible only in the ZXZ branch of getDecorateDetailResult.
     */
    @OnClick(R.id.tvAdd)
    public void onViewClicked() {
        // 去添加巡查记录界面
        DecorateJumpUtils.jumpToPatrolHistoryActivity(this,null,decorateBean.decorateId,decorateBean.busBuildingRoomId,true);
    }

    /**
     * A null entity changes nothing. Each block is skipped when its part of the entity is null,
     * leaving those views as they were, while the patrol list is set from entity.data whenever the
     * entity itself is non-null.
     */
    @Override
    public void getDecorateDetailResult(DecorateDetailEntity entity) {
        if (entity != null) {
            decorateBean = entity.busDecorationManager;
            if (decorateBean != null) {
                tvRoomName.setText(StringUtils.nullToBar(decorateBean.busBuildingRoomName));
                // 代办人
                copyTV.setText(StringUtils.nullToBar(decorateBean.decMakeName));
                // 装修状态 正在装， 已完成
                if (StringUtils.equalsStr(decorateBean.decorateStatusCode, DecorateListEnum.ZXZ.getCode())) {
                    tvStatus.setVisibility(View.VISIBLE);
                    tvStatus.setText(DecorateListEnum.ZXZ.getName());
                    tvStatus.setBackgroundResource(R.drawable.shape_circle_blue);
                    // The add button needs both the ZXZ status and decManagerFlags equal to 0; ZXZ
                    // with flags 1 hides it, and every other status hides it as well.
                    tvAdd.setVisibility(decorateBean.decManagerFlags == 0 ? View.VISIBLE : View.GONE);
                } else if (StringUtils.equalsStr(decorateBean.decorateStatusCode, DecorateListEnum.YWC.getCode())) {
                    tvStatus.setVisibility(View.VISIBLE);
                    tvStatus.setText(DecorateListEnum.YWC.getName());
                    tvStatus.setBackgroundResource(R.drawable.shape_circle_green);
                    tvAdd.setVisibility(View.GONE);
                } else {
                    // An unrecognised status code hides both the badge and the add button.
                    tvStatus.setVisibility(View.GONE);
                    tvAdd.setVisibility(View.GONE);
                }
                // 装修类型
                if (StringUtils.equalsStr(decorateBean.decorateTypeCode, DecorateListEnum.ALL.getCode())) {
                    tvDecorateType.setText(DecorateListEnum.ALL.getName());
                } else if (StringUtils.equalsStr(decorateBean.decorateTypeCode, DecorateListEnum.PART.getCode())) {
                    tvDecorateType.setText(DecorateListEnum.PART.getName());
                }
                // 装修公司
                tvDecorateCompany.setText(StringUtils.nullToBar(decorateBean.decorateCompany));
                tvContact.setText(StringUtils.nullToBar(decorateBean.decorateCompanyContact));
                tvContactMobile.setText(StringUtils.nullToBar(decorateBean.decorateCompanyContactMobile));
                tvRemark.setText(StringUtils.nullToBar(decorateBean.decorateRemark));
                // pics
                if (ListUtils.isNotEmpty(decorateBean.decorateDesignNoList)) {
                    revPic.setAdapter(new DetailCardFileAdapter(DecorateDetailActivity.this, decorateBean.decorateDesignNoList));
                }
                // 装修管理信息
                tvPeople.setText(StringUtils.nullToBar(decorateBean.decManagerName));
                tvBeginTime.setText(StringUtils.nullToBar(decorateBean.beginTime));
                tvEndTime.setText(StringUtils.nullToBar(decorateBean.expectFinishTime));

            }
            // 装修完成信息
            if (entity.appDecorateCompleteInfo != null) {
                // Completion time comes from appDecorateCompleteInfo, not from the factFinishTime
                // field of decorateBean.
                tvActualTime.setText(StringUtils.nullToBar(entity.appDecorateCompleteInfo.factFinishTime));
                peopleTV.setText(StringUtils.nullToBar(entity.appDecorateCompleteInfo.createUserName));
                remarkTV.setText(StringUtils.nullToBar(entity.appDecorateCompleteInfo.decorateCompleteRemark));
                // Unlike the design pictures, this adapter is set even when attachmentNoList is
                // null or empty.
                finshRV.setAdapter(new DetailCardFileAdapter(this,entity.appDecorateCompleteInfo.attachmentNoList));
            }
            // 巡查记录信息
            revContent.setList(entity.data);
        }
    }
}

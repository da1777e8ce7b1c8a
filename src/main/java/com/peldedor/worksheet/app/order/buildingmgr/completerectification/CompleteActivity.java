/*
 * Screen that completes a rectification on a building work order. It reads the order number, the
 * need-hours flag and the before-photo list from the launching intent, then loads the selectable
 * users through CompletePresenter. The user can pick a tvZgr user and a responsible unit, which
 * both come back as EventBus events, and add after-photos, which come back as activity results
 * after a doodle step. Confirm validates the inputs, fills the one CompleteParam kept for the
 * screen's lifetime, and submits it together with the photos; on success it posts COMPLETE_RECTIFY
 * and closes.
 */
package com.peldedor.worksheet.app.order.buildingmgr.completerectification;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.ImageGridView;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.JumpUtils;
import com.peldedor.worksheet.app.backlog.entity.Organ;
import com.peldedor.worksheet.app.main.activity.ImageDoodleActivity;
import com.peldedor.worksheet.app.order.buildingmgr.AssignBuildingJumpUtils;
import com.peldedor.worksheet.app.order.buildingmgr.selectbuilder.BuilderInfo;
import com.peldedor.worksheet.app.order.common.model.OperateUser;
import com.peldedor.worksheet.app.selectuser.SelectBean;
import com.peldedor.worksheet.base.BaseActivity;
import com.peldedor.worksheet.common.model.EventBusTag;
import com.peldedor.worksheet.common.model.EventMessage;
import com.peldedor.worksheet.httpparam.OrderDetailParam;
import com.peldedor.worksheet.utils.BrowseImageUtils;
import com.peldedor.worksheet.utils.ToastUtils;
import com.peldedor.worksheet.wigget.DecimalInputTextWatcher;
import com.peldedor.worksheet.wigget.PicGridView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CompleteActivity extends BaseActivity<CompletePresenter> implements ICompleteView {
    @BindView(R.id.tv_zgr)
    TextView tvZgr;
    @BindView(R.id.et_gs)
    EditText etGs;
    @BindView(R.id.et_je)
    EditText etJe;
    @BindView(R.id.et_note)
    EditText etNote;
    @BindView(R.id.igv_beforePic)
    ImageGridView igvBeforePic;
    @BindView(R.id.pgv_after)
    PicGridView pgvAfter;
    @BindView(R.id.ll_hour)
    LinearLayout llHour;
    @BindView(R.id.tv_zrdw)
    TextView tvZrdw;
    @BindView(R.id.et_kcje)
    EditText etKcje;
    private String kfWorkOrderNo;
    private boolean needHourFlag;
    private List<String> fileList;
    private String userId;
    private CompleteParam param;
    private List<Organ> userList;
    @BindView(R.id.ll_zrdw)
    LinearLayout llZrdw;
    @BindView(R.id.ll_kcje)
    LinearLayout llKcje;

    /**
     * Returns true only when a non-empty order number was passed. The hour flag defaults to false,
     * and the before-photo list is null when the extra is absent.
     */
    @Override
    protected boolean getData(Intent intent) {
        kfWorkOrderNo = intent.getExtras().getString("orderNo", "");
        needHourFlag = intent.getExtras().getBoolean("need_hourflag", false);
        fileList = intent.getStringArrayListExtra("before_pic");
        return StringUtils.isNotEmpty(kfWorkOrderNo);

    }

    @Override
    protected void execute() {
        // Loads the list for the tvZgr picker. Until requestUserData stores it, tapping tvZgr only
        // shows a toast.
        getPresenter().requestUserData(this, new OrderDetailParam(kfWorkOrderNo));
    }

    @Override
    protected void initView() {
        setTitleString("完成整改");
        // Created once here and then changed by both events and confirm taps, so a unit chosen
        // earlier stays set across attempts.
        param = new CompleteParam();
        // The hour, unit and deduction rows all follow needHourFlag. When they are hidden, confirm
        // neither checks nor sets those param fields.
        llHour.setVisibility(needHourFlag ? View.VISIBLE : View.GONE);
        llZrdw.setVisibility(needHourFlag ? View.VISIBLE : View.GONE);
        llKcje.setVisibility(needHourFlag ? View.VISIBLE : View.GONE);
        // Starts as the logged-in user; userId is replaced only by a selection tagged 104.
        tvZgr.setText(UserMgr.getInstance().getUserName());
        userId = UserMgr.getInstance().getUserIdStr();
        igvBeforePic.setImageList(fileList);
        igvBeforePic.setOnItemClick(new ImageGridView.OnItemClick() {
            @Override
            public void onClickItem(View view, Integer positon) {
                // positon indexes fileList, the same list the grid was given.
                BrowseImageUtils.lookBigImg(CompleteActivity.this, StringUtils.nullToEmpty(fileList.get(positon)));
            }
        });
        // Every edit of etJe is copied into etKcje and overwrites what was typed there. The
        // deduction starts equal to the fee, can be changed afterwards, and is reset by the next
        // fee edit.
        etJe.addTextChangedListener(new DecimalInputTextWatcher(etJe, 8, 2) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                etKcje.setText(s);
            }
        });
        // Same input watcher, but with no copy back, so editing etKcje leaves etJe untouched.
        etKcje.addTextChangedListener(new DecimalInputTextWatcher(etKcje, 8, 2));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_complete_rectification;
    }

    @Override
    protected CompletePresenter createPresenter() {
        return new CompletePresenter();
    }

    @OnClick({R.id.ll_zrdw, R.id.tv_confirm, R.id.tv_zgr})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_zrdw:
                // The chosen contractor is not returned here; onReceiveEvent stores a
                // SELECT_BUILDER event's contractor id and name.
                AssignBuildingJumpUtils.jumpToSelectBuildierActivity(this, 1);
                break;
            case R.id.tv_confirm:
                String message = etNote.getText().toString();
                String hourStr = etGs.getText().toString();
                String feeStr = etJe.getText().toString();
                String kcje = etKcje.getText().toString();
                // With hours required, all four values must be present, including a contractor id
                // from the unit picker, or submission stops with a toast.
                if (needHourFlag) {
                    if (StringUtils.isEmpty(hourStr) || StringUtils.isEmpty(feeStr)
                            || StringUtils.isEmpty(param.dutyBusContractorId)
                            || StringUtils.isEmpty(kcje)) {
                        ToastUtils.showShort("请输入完整信息");
                        return;
                    }
                    // The values are sent as typed strings and are not parsed as numbers here.
                    param.manHour = hourStr;
                    param.fee = feeStr;
                    param.deductFee = kcje;

                }

                // The remark may be empty; only after-photos are required in every case.
                param.remark = message;
                param.kfWorkOrderNo = kfWorkOrderNo;
                param.busUserId = userId;
                // This check runs after the param fields are written, so a rejected tap still
                // leaves them updated.
                if (ListUtils.isEmpty(pgvAfter.getPicList())) {
                    ToastUtils.showShort("请上传整改后图片");
                    return;
                }
                // The loading indicator stays up until submitSuccess dismisses it.
                showLoading();
                getPresenter().complete(this, param, pgvAfter.getPicList());

                break;
            case R.id.tv_zgr:
                // userList is filled only after requestUserData receives a non-null user. Code 104
                // tags the selection so onReceiveEvent accepts it.
                if (ListUtils.isNotEmpty(userList)) {
                    JumpUtils.jumpToSelectUserActivity(this, userList, 104);
                } else {
                    ToastUtils.showShort("人员为空，请尝试重新打开~");
                }


                break;
        }
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage msg) {
        // Selections with any type other than 104 are ignored, and so are other event codes.
        if (msg.code == EventBusTag.SELECT_USER_SUCCESS) {
            SelectBean data = (SelectBean) msg.data;
            if (data.type == 104) {
                tvZgr.setText(data.busUser.name);
                userId = String.valueOf(data.busUser.id);
            }
        } else if (msg.code == EventBusTag.SELECT_BUILDER) {
            BuilderInfo.ContractorListBean info = (BuilderInfo.ContractorListBean) msg.data;
            // Stored directly in param; this is the value the needHourFlag check requires.
            param.dutyBusContractorId = info.busContractorId;
            tvZrdw.setText(info.contractorName);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After-photos take two steps: an OK result for request 10000 is handed to
        // ImageDoodleActivity under 10001, and that result's image path and name are added to
        // pgvAfter.
        if (requestCode == 10000 && resultCode == Activity.RESULT_OK) {
            ImageDoodleActivity.DoodleImage(this, data, 10001);
        } else if (requestCode == 10001 && resultCode == Activity.RESULT_OK) {
            String filePath = data.getStringExtra("key_image_path");
            String fileName = data.getStringExtra("img_name");
            // A result without a path adds nothing to the grid.
            if (TextUtils.isEmpty(filePath)) {
                return;
            }
            pgvAfter.setPicList(filePath, fileName);
        }
    }

    @Override
    public void requestUserData(OperateUser user) {
        // A null user leaves any earlier userList in place.
        if (user != null) {
            userList = user.getOrganList();
        }
    }

    @Override
    public void submitSuccess() {
        dismissLoading();
        ToastUtils.showShort("提交成功");
        // Posts COMPLETE_RECTIFY carrying true before finishing, so subscribers learn the order
        // was completed.
        EventBus.getDefault().post(new EventMessage<>(EventBusTag.Order.COMPLETE_RECTIFY, Boolean.valueOf(true)));
        finish();
    }
}

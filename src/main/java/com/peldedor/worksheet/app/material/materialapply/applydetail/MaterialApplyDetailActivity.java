/*
 * Shows one material apply: its status, applicant data and attachments, the requested materials
 * and the review result, plus the stock-out result and delivered materials when the status is
 * stock-out failed or succeeded. getData reads applyId from the Intent, execute asks the presenter
 * to load it when the ID is not zero, and requestDataResult fills the views. The same load runs
 * again when an AUDIT_MATERIAL_SUCCESS event arrives or when a push message posted through
 * onMessage is handled, and a materialApply push also switches the ID and makes back go to the
 * main screen. applyInfo keeps the last loaded apply so a tap on the order number can check its
 * project.
 */
package com.peldedor.worksheet.app.material.materialapply.applydetail;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.ImageGridView;
import com.cg.baseproject.view.RecyclerEmptyView;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.JumpUtils;
import com.peldedor.worksheet.app.material.materilaudit.detail.MaterialAdapter;
import com.peldedor.worksheet.app.material.model.AuditState;
import com.peldedor.worksheet.app.order.OrderJumpUtils;
import com.peldedor.worksheet.base.BaseUMActivity;
import com.peldedor.worksheet.common.model.EventBusTag;
import com.peldedor.worksheet.common.model.EventMessage;
import com.peldedor.worksheet.common.model.UMPushOrderInfo;
import com.peldedor.worksheet.utils.JsonHelper;
import com.peldedor.worksheet.utils.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class MaterialApplyDetailActivity extends BaseUMActivity<MaterialApplyDetailPresenter> implements IMaterialApplyDetailView {
    @BindView(R.id.ll_audit)
    LinearLayout auditLL;//流转出现的审核信息
    @BindView(R.id.ll_out)
    LinearLayout outLL;//流转出现的出库结果

    @BindView(R.id.tv_cangku)
    TextView cangKuTV;//出库仓库
    @BindView(R.id.tv_out_result)
    TextView outResultTV;//出库结果
    @BindView(R.id.tv_out_people)
    TextView outPeopleTV;//出库操作人
    @BindView(R.id.tv_out_remark)
    TextView outRemarkTV;//出库备注
    @BindView(R.id.tv_out_time)
    TextView outTimeTV;//出库时间
    @BindView(R.id.gv_sq)
    ImageGridView sqGV;//申请附件
    @BindView(R.id.tv_sh_people)
    TextView shPeopleTV;//审核人
    @BindView(R.id.tv_sh_remark)
    TextView shRemarkTV;//审核备注
    @BindView(R.id.tv_sh_result)
    TextView shResultTV;//审核结果
    @BindView(R.id.gv_sh)
    ImageGridView shGV;//审核附件
    @BindView(R.id.tv_sh_time)
    TextView shTimeTV;//审核时间
    @BindView(R.id.tv_sq_remark)
    TextView sqRemark;//申请备注
    @BindView(R.id.tv_order_no)
    TextView sqOrderNoTV;//工单编号
    @BindView(R.id.iv_order)
    ImageView orderIV;//工单图标
    @BindView(R.id.ll_order)
    LinearLayout orderLL;//点击工单编号
    @BindView(R.id.tv_sq_time)
    TextView sqTimeTV;//申请时间
    @BindView(R.id.tv_state)
    TextView stateTV;//申请状态

    @BindView(R.id.rv_wlxx)
    RecyclerEmptyView wlxxRV;//物料信息
    @BindView(R.id.rv_out)//出库物料信息
            RecyclerEmptyView outRV;

    @BindView(R.id.ll_out_material)
    LinearLayout outMaterialLL;//出库物料信息

    /**
     * Zero means nothing to load; getData sets it from the Intent, and a materialApply push
     * message replaces it.
     */
    public int kfMaterialApplyId;//申请ID

    /**
     * Set to true only when a materialApply push message has been handled; it makes the back key
     * start the main screen before finishing.
     */
    private boolean isUMPush = false;
    /**
     * Last non-null applyInfo from requestDataResult; it stays null until a load returns apply
     * data.
     */
    private MaterilApplyDetailEntity.ApplyInfoBean applyInfo;

    @Override
    protected MaterialApplyDetailPresenter createPresenter() {
        return new MaterialApplyDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.actvity_apply_material_detail;
    }

    @Override
    protected boolean getData(Intent intent) {
        // A missing extra gives 0, which execute treats as nothing to load.
        kfMaterialApplyId = intent.getIntExtra("applyId", 0);
        return true;
    }

    @Override
    protected void initView() {
        setTitleString("申请详情");
        // Both lists get a MaterialAdapter with no data up front; requestDataResult only fills
        // them through setList.
        outRV.setAdapter(new MaterialAdapter(this, null));
        wlxxRV.setAdapter(new MaterialAdapter(this, null));

    }

    @Override
    protected void execute() {
        // execute is also the reload path for audit events and push messages; it does nothing
        // while no ID has come from the Intent or a push.
        if (kfMaterialApplyId != 0) {
            getPresenter().requestData(this, kfMaterialApplyId);
        }
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @OnClick(R.id.tv_order_no)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_order_no://工单编号
                // Tapping before any apply data has loaded only shows a toast.
                if (applyInfo == null) {
                    ToastUtils.showShort("请重新加载再试~");
                    return;
                }
                // An order from another project is not opened; a toast names busProjectName and
                // asks the user to switch project first.
                if (applyInfo.busProjectId != UserMgr.getInstance().getProjectId()) {
                    ToastUtils.showShort("该工单是" + applyInfo.busProjectName + "下工单，与您当前项目不符，请切换项目后打开~");
                    return;
                }
                // The current project ID is passed, and the check above makes it equal to
                // busProjectId.
                OrderJumpUtils.jumpToOrderDetailActivity(this, applyInfo.kfWorkOrderNo, applyInfo.orderType,UserMgr.getInstance().getProjectId());
                break;

            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage eventMessage) {
        // Any AUDIT_MATERIAL_SUCCESS event reloads this detail, whichever apply it concerned.
        if (eventMessage.code == EventBusTag.AUDIT_MATERIAL_SUCCESS) {
            execute();
        }
    }


    @Override
    public void requestDataResult(MaterilApplyDetailEntity list) {
        // Each load first shows the review block and hides the stock-out block, so the stock-out
        // block appears only when this load asks for it.
        auditLL.setVisibility(View.VISIBLE);
        outLL.setVisibility(View.GONE);
        // checkInfo and deliveryInfo are only used when applyInfo is present; without applyInfo
        // only the material list can change.
        MaterilApplyDetailEntity.ApplyInfoBean applyInfo = list.applyInfo;
        MaterilApplyDetailEntity.CheckInfoBean checkInfo = list.checkInfo;
        MaterilApplyDetailEntity.DeliveryInfoBean deliveryInfo = list.deliveryInfo;
        if (applyInfo != null) {
            this.applyInfo = applyInfo;
            cangKuTV.setText(StringUtils.nullToBar(applyInfo.repositoryName));
            sqOrderNoTV.setText(StringUtils.nullToBar(applyInfo.kfWorkOrderNo));
            // The order row and its icon show only when the apply type code is 697 and are hidden
            // for any other code.
            orderIV.setVisibility(applyInfo.repoApplyTypeCode == 697 ? View.VISIBLE : View.GONE);
            orderLL.setVisibility(applyInfo.repoApplyTypeCode == 697 ? View.VISIBLE : View.GONE);

            sqTimeTV.setText(DateUtils.getDetailTime(applyInfo.applyTime));
            sqRemark.setText(StringUtils.nullToEmpty(applyInfo.applyRemark));
            sqGV.setImageList(applyInfo.applyAttachmentsHttpUrl);
            // A pending apply hides the review block; any other status keeps it shown and sets the
            // state label and colour by status.
            if (applyInfo.statusCode == AuditState.Audit.getId()) {//申请
                auditLL.setVisibility(View.GONE);
                stateTV.setTextColor(getResources().getColor(R.color.textColor));
                stateTV.setText(AuditState.Audit.getName());
            } else {
                // A status that matches none of the checks below leaves stateTV with its earlier
                // text and colour.
                if (applyInfo.statusCode == AuditState.Audit_Not_Pass.getId()) {//审核未通过
                    stateTV.setTextColor(getResources().getColor(R.color.red));
                    stateTV.setText(AuditState.Audit_Not_Pass.getName());
                }
                // Audit_Pass and Not_Out both show Not_Out's name in blue, so a passed review
                // reads the same as not yet delivered.
                if (applyInfo.statusCode == AuditState.Audit_Pass.getId() || applyInfo.statusCode == AuditState.Not_Out.getId()) {//未出库
                    stateTV.setTextColor(getResources().getColor(R.color.blue));
                    stateTV.setText(AuditState.Not_Out.getName());
                }
                if (applyInfo.statusCode == AuditState.Out_Fail.getId()) {//出库失败
                    stateTV.setTextColor(getResources().getColor(R.color.red));
                    stateTV.setText(AuditState.Out_Fail.getName());
                }
                if (applyInfo.statusCode == AuditState.Out_Success.getId()) {//出库成功
                    stateTV.setTextColor(getResources().getColor(R.color.green));
                    stateTV.setText(AuditState.Out_Success.getName());
                }
                if (checkInfo != null) {
                    shPeopleTV.setText(StringUtils.nullToEmpty(checkInfo.checkUserName));
                    shRemarkTV.setText(StringUtils.nullToEmpty(checkInfo.checkRemark));
                    // The result text is green for pass, red for not pass, and keeps its colour
                    // for any other check code; its words come from checkStatusName.
                    if (checkInfo.checkStatusCode == AuditState.Audit_Pass.getId()) {
                        shResultTV.setTextColor(getResources().getColor(R.color.green));
                    } else if (checkInfo.checkStatusCode == AuditState.Audit_Not_Pass.getId()) {
                        shResultTV.setTextColor(getResources().getColor(R.color.red));
                    }
                    shResultTV.setText(StringUtils.nullToEmpty(checkInfo.checkStatusName));
                    shTimeTV.setText(DateUtils.getDetailTime(checkInfo.checkTime));
                    shGV.setImageList(checkInfo.checkAttachmentsHttpUrl);
                }
                // The stock-out block shows only for Out_Fail or Out_Success with deliveryInfo
                // present, and the delivered materials are listed only when the delivery code is
                // Out_Success.
                if (applyInfo.statusCode == AuditState.Out_Fail.getId() || applyInfo.statusCode == AuditState.Out_Success.getId()) {
                    if (deliveryInfo != null) {
                        outLL.setVisibility(View.VISIBLE);
                        outResultTV.setText(StringUtils.nullToBar(deliveryInfo.deliveryStatusName));
                        outPeopleTV.setText(StringUtils.nullToBar(deliveryInfo.deliveryUserName));
                        outRemarkTV.setText(StringUtils.nullToBar(deliveryInfo.deliveryRemark));
                        outTimeTV.setText(DateUtils.getDetailTime(deliveryInfo.deliveryTime));
                        // Any delivery code other than Out_Success makes the result red.
                        outResultTV.setTextColor(getResources().getColor(deliveryInfo.deliveryStatusCode == AuditState.Out_Success.getId() ? R.color.green : R.color.red));
                        if (deliveryInfo.deliveryStatusCode == AuditState.Out_Success.getId()) {
                            outMaterialLL.setVisibility(View.VISIBLE);
                            outRV.setList(list.deliveryMaterialList);
                        }
                    }
                }
            }
        }
        // Only a non-empty materialList goes to wlxxRV; an empty one leaves whatever the list
        // already shows.
        if (ListUtils.isNotEmpty(list.materialList)) {
            wlxxRV.setList(list.materialList);
        }
    }

    /**
     * Handles payloads that onMessage posts with what set to 1009: a materialApply event switches
     * this screen to the pushed apply ID and marks it as opened from a push, and any non-empty
     * payload then reloads.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1009) {
                String message = (String) msg.obj;
                if (StringUtils.isNotEmpty(message)) {
                    try {
                        // Expects a body object whose custom field is a JSON string for
                        // UMPushOrderInfo; a missing key throws JSONException, which is printed,
                        // and the reload still runs with the old ID.
                        JSONObject object = new JSONObject(message);
                        JSONObject json = object.getJSONObject("body");
                        String messageString = json.getString("custom");
                        UMPushOrderInfo umPushOrderInfo = JsonHelper.fromJson(messageString, UMPushOrderInfo.class);
                        if (StringUtils.equalsStr(umPushOrderInfo.event, "materialApply")) {
                            isUMPush = true;
                            // The pushed ID is boxed as a Long and narrowed with intValue, so 42
                            // stays 42 and a value past the int range keeps only its low 32 bits.
                            kfMaterialApplyId = new Long(umPushOrderInfo.data.kfMaterialApplyId).intValue();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    execute();
                }
            }
        }

    };


    @Override
    public void onMessage(Intent intent) {
        // A null intent still posts a message, carrying the empty string in place of a body.
        String str = "";
        if (intent != null) {
            super.onMessage(intent);
            str = intent.getStringExtra("body");
        }
        Message message = handler.obtainMessage();
        message.what = 1009;
        message.obj = str;
        // The payload is handled 500 ms later on this screen's handler, not inside onMessage
        // itself.
        handler.sendMessageDelayed(message, 500);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // If the apply shown came from a push, back starts the main screen and then finishes;
            // otherwise it just finishes, and either way the key event is consumed.
            if (isUMPush) {
                JumpUtils.jumpToMainActivity(this);
            }
            finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

}

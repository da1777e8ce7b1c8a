/*
 * Shows one material application so it can be audited. The application id comes from an intent
 * extra or from a push payload, and execute asks AuditMaterialDetailPresenter to fetch
 * AuditMaterialDetailInfo. requestDataResult then fills the application, material list and audit
 * sections. The application's status code, compared with AuditState.Audit, decides whether the
 * audit buttons or the finished-audit block is shown. Pass and not-pass hand the id to their own
 * screens, and an EventBus AUDIT_MATERIAL_SUCCESS message reloads this one. A push message is
 * handled on a Handler after 500 ms, can replace the id, and makes Back open the main activity
 * before this screen closes.
 */
package com.peldedor.worksheet.app.material.materilaudit.detail;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.JumpUtils;
import com.peldedor.worksheet.app.auditmanage.AuditManageJumpUtils;
import com.peldedor.worksheet.app.material.model.AuditState;
import com.peldedor.worksheet.app.material.model.MaterialInfo;
import com.peldedor.worksheet.app.order.OrderJumpUtils;
import com.peldedor.worksheet.base.BaseUMActivity;
import com.peldedor.worksheet.common.model.EventBusTag;
import com.peldedor.worksheet.common.model.EventMessage;
import com.peldedor.worksheet.common.model.UMPushOrderInfo;
import com.peldedor.worksheet.utils.JsonHelper;
import com.peldedor.worksheet.utils.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 审核申请详情
 */
public class AuditMaterialDetailActivity extends BaseUMActivity<AuditMaterialDetailPresenter> implements
        IAuditMaterialDetailView {
    @BindView(R.id.rv_wlxx)
    RecyclerView wlxxRV;

    @BindView(R.id.tv_sqr)
    TextView sqrTV;             // 申请人

    @BindView(R.id.tv_sq_time)
    TextView sqTimeTV;          // 申请时间

    @BindView(R.id.tv_order_no)
    TextView sqOrderNoTV;       // 工单编号

    @BindView(R.id.tv_sq_remark)
    TextView sqRemark;       // 申请备注

    @BindView(R.id.gv_sq)
    ImageGridView sqGV;                 // 申请图片

    @BindView(R.id.tv_sh_result)
    TextView shResultTV;        // 审核结果

    @BindView(R.id.tv_sh_people)
    TextView shPeopleTV;        // 审核人

    @BindView(R.id.tv_sh_time)
    TextView shTimeTV;          // 审核时间

    @BindView(R.id.tv_sh_remark)
    TextView shRemarkTV;        // 审核备注

    @BindView(R.id.gv_sh)
    ImageGridView shGV;                 // 审核图片


    @BindView(R.id.ll_make)
    LinearLayout makeLL;          // “审核”布局

    @BindView(R.id.ll_audit)
    LinearLayout auditLL;       // “已审核”布局

    @BindView(R.id.iv_order)
    ImageView orderIV;

    @BindView(R.id.tv_cangku)
    TextView cangKuTV;         // 仓库名

    @BindView(R.id.ll_order)
    LinearLayout orderLL;

    /**
     * Last loaded application info. It stays null until requestDataResult gets a non-null
     * applyInfo. The work order click checks it for null and later reads its project id, order
     * number and order type from it.
     */
    private AuditMaterialDetailInfo.ApplyInfo applyInfo;


    /**
     * Id of the application shown. It is 0 when the intent had no extra, and then execute sends no
     * request. A materialApply push payload replaces it.
     */
    public long kfMaterialApplyId;
    /**
     * Set only after a materialApply push has been handled, so that Back also opens the main
     * activity.
     */
    private boolean isUMPush = false;

    @Override
    protected AuditMaterialDetailPresenter createPresenter() {
        return new AuditMaterialDetailPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        // The default of 0 marks a missing id, and returning true lets the screen open anyway; it
        // can still get an id from a push.
        kfMaterialApplyId = intent.getLongExtra("material_audit", 0);
        return true;
    }

    @Override
    protected void initView() {
        setTitleString("物料审核");
        // Default layout params are replaced so each material row spans the full list width and
        // wraps its height, instead of wrapping content in both directions.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        wlxxRV.setLayoutManager(layoutManager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.actvity_audit_material_detail;
    }

    @Override
    protected void execute() {
        // Sends no request when no id is known. This is also the reload path used by the EventBus
        // event and the push handler.
        if (kfMaterialApplyId != 0) {
            getPresenter().requestData(this, kfMaterialApplyId);
        }
    }

    /**
     * Pass and not-pass only forward the id; success comes back through onReceiveEvent. The work
     * order number opens the order detail only after data has loaded and only when its project
     * matches the user's current one. For example, busProjectId 12 while the current project is 7
     * shows a toast naming the other project, and the screen stays here.
     */
    @OnClick({R.id.tv_sure, R.id.tv_not_pass, R.id.tv_order_no})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                AuditManageJumpUtils.jumpToPassAuditMaterialActivity(this, kfMaterialApplyId);
                break;
            case R.id.tv_not_pass:
                AuditManageJumpUtils.jumpToNotPassAuditMaterialActivity(this, kfMaterialApplyId);
                break;
            case R.id.tv_order_no:
                if (applyInfo == null) {
                    ToastUtils.showShort("请重新加载再试~");
                    return;
                }
                // 验证工单是否在活动项目下面
                if (applyInfo.busProjectId != UserMgr.getInstance().getProjectId()) {
                    ToastUtils.showShort("该工单是" +
                            applyInfo.busProjectName + "下工单，与您当前项目不符，请切换项目后打开~");
                    return;
                }
                OrderJumpUtils.jumpToOrderDetailActivity(this, applyInfo.kfWorkOrderNo,
                        applyInfo.orderType, UserMgr.getInstance().getProjectId());
                break;
        }
    }

    @Override
    public void requestDataResult(AuditMaterialDetailInfo result) {
        // Nothing in the views changes when applyInfo is null, not even the material list or the
        // audit section.
        AuditMaterialDetailInfo.ApplyInfo applyInfo = result.applyInfo;
        AuditMaterialDetailInfo.CheckInfo checkInfo = result.checkInfo;
        List<MaterialInfo> materialList = result.materialList;

        if (applyInfo != null) {
            // The order icon and order row are shown only when repoApplyTypeCode is 697; any other
            // code hides both.
            orderIV.setVisibility(applyInfo.repoApplyTypeCode == 697 ?
                    View.VISIBLE : View.GONE);
            orderLL.setVisibility(applyInfo.repoApplyTypeCode == 697 ?
                    View.VISIBLE : View.GONE);

            // 待审核
            auditLL.setVisibility(applyInfo.statusCode == AuditState.Audit
                    .getId() ? View.GONE : View.VISIBLE);
            // makeLL is always the inverse of auditLL. When the status equals AuditState.Audit
            // only the audit buttons show; any other status shows only the audit result block.
            makeLL.setVisibility(applyInfo.statusCode == AuditState.Audit
                    .getId() ? View.VISIBLE : View.GONE);

            cangKuTV.setText(StringUtils.nullToBar(applyInfo.repositoryName));

            // 申请信息
            this.applyInfo = applyInfo;
            sqrTV.setText(StringUtils.nullToEmpty(applyInfo.applyUserName));
            sqOrderNoTV.setText(StringUtils.nullToEmpty(applyInfo.kfWorkOrderNo));
            sqRemark.setText(StringUtils.nullToEmpty(applyInfo.applyRemark));
            sqTimeTV.setText(DateUtils.getDetailTime(applyInfo.applyTime));
            sqGV.setImageList(applyInfo.applyAttachmentsHttpUrl);

            // An empty or null list sets no adapter, so an adapter from an earlier load stays in
            // place.
            if (ListUtils.isNotEmpty(materialList)) {
                wlxxRV.setAdapter(new MaterialAdapter(this, materialList));
            }
            // 审核信息
            if (checkInfo != null && checkInfo.checkStatusCode != AuditState.Audit.getId()) {
                // These fields are filled only when check info exists and its status differs from
                // AuditState.Audit; otherwise they keep whatever they showed before.
                shPeopleTV.setText(StringUtils.nullToEmpty(checkInfo.checkUserName));
                shRemarkTV.setText(StringUtils.nullToEmpty(checkInfo.checkRemark));

                // Pass is shown in blue and not pass in red; any other status keeps the color from
                // the layout or an earlier load.
                if (checkInfo.checkStatusCode == AuditState.Audit_Pass
                        .getId()) {
                    shResultTV.setTextColor(getResources().getColor(R.color.blue));
                } else if (checkInfo.checkStatusCode == AuditState
                        .Audit_Not_Pass.getId()) {
                    shResultTV.setTextColor(getResources().getColor(R.color.red));
                }

                shResultTV.setText(StringUtils.nullToEmpty(checkInfo.checkStatusName));
                shTimeTV.setText(DateUtils.getDetailTime(checkInfo.checkTime));
                shGV.setImageList(checkInfo.checkAttachmentsHttpUrl);
            }
        }
    }


    /**
     * EventBus接收事件
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {
        // Reloads after a pass or not-pass submission reports success, so the status, layouts and
        // audit block are refreshed.
        if (event.code == EventBusTag.AUDIT_MATERIAL_SUCCESS) {
            execute();
        }
    }

    @Override
    public boolean isUseEventBus() {
        // Returning true opts this screen into EventBus delivery, which onReceiveEvent depends on.
        return true;
    }

    // 接收友盟推送

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Acts only on what 1009, the code onMessage sets. The body string is parsed as JSON,
            // and its body.custom string becomes a UMPushOrderInfo. Only a materialApply event
            // replaces the id and sets isUMPush. execute runs after the try for every non-empty
            // body, so a body that fails to parse reloads the current id.
            super.handleMessage(msg);

            if (msg.what == 1009) {
                String result = (String) msg.obj;
                if (StringUtils.isNotEmpty(result)) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        JSONObject json = jsonObject.getJSONObject("body");
                        String str = json.getString("custom");
                        UMPushOrderInfo pushInfo = JsonHelper.fromJson(str, UMPushOrderInfo.class);
                        if (StringUtils.equalsStr(pushInfo.event, "materialApply")) {
                            isUMPush = true;
                            kfMaterialApplyId = pushInfo.data.kfMaterialApplyId;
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
        // When intent is null the content stays empty, and the handler then skips it because of
        // its non-empty check.
        String content = "";
        if (intent != null) {
            super.onMessage(intent);
            content = intent.getStringExtra("body");
        }

        Message message = handler.obtainMessage();
        message.what = 1009;
        message.obj = content;
        // Handling is delayed by 500 ms and posted to the handler created with the activity, so
        // parsing and the reload run on that thread.
        handler.sendMessageDelayed(message, 500);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back on key down finishes the screen; after a handled push it opens the main activity
        // first. Returning true consumes the key, so the default Back handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (isUMPush) {
                JumpUtils.jumpToMainActivity(this);
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}

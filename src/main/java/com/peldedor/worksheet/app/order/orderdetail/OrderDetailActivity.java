/*
 * Shows one work order's details and lets the user act on it. The order number and type come from
 * the launching intent, or from a push message that onMessage hands to the handler after a 500 ms
 * delay. execute() asks OrderDetailPresenter for the detail, and the presenter answers through
 * requestDetailResult. That callback fills the views and keeps the OrderDetailInfo and the extra
 * action codes that the click handlers later read. The main button and the "more" sheet turn
 * action codes into Action objects, which either open another activity with the order number or
 * call getPassFuYan or receiveOrder on the presenter. Successful calls, pull-to-refresh and four
 * EventBus codes all call execute() again, so the screen reloads.
 */
package com.peldedor.worksheet.app.order.orderdetail;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.utils.GlideUtil;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.CountView;
import com.cg.baseproject.view.ImageGridView;
import com.cg.baseproject.view.Star;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.JumpUtils;
import com.peldedor.worksheet.app.main.activity.ImageDoodleActivity;
import com.peldedor.worksheet.app.order.buildingmgr.AssignBuildingJumpUtils;
import com.peldedor.worksheet.app.order.common.model.Action;
import com.peldedor.worksheet.app.order.common.model.ActionType;
import com.peldedor.worksheet.app.order.common.model.BusQuestionItem;
import com.peldedor.worksheet.app.order.common.model.Operate;
import com.peldedor.worksheet.app.order.common.model.OrderDetailInfo;
import com.peldedor.worksheet.app.order.common.model.OrderProgress;
import com.peldedor.worksheet.base.BaseUMActivity;
import com.peldedor.worksheet.common.model.EventBusTag;
import com.peldedor.worksheet.common.model.EventMessage;
import com.peldedor.worksheet.common.model.UMPushOrderInfo;
import com.peldedor.worksheet.common.stepview.StepBean;
import com.peldedor.worksheet.common.stepview.horizontal.HorizontalStepView;
import com.peldedor.worksheet.utils.JsonHelper;
import com.peldedor.worksheet.utils.ToastUtils;
import com.peldedor.worksheet.wigget.VerticalStepView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements IOrderDetailView, so the presenter delivers its results to requestDetailResult,
 * receiveOrderResult and submitPassFuYanResult below.
 */
public class OrderDetailActivity extends BaseUMActivity<OrderDetailPresenter> implements IOrderDetailView {

    @BindView(R.id.refresh)
    MaterialRefreshLayout refreshLayout;
    @BindView(R.id.btn_more)
    TextView btnMore;
    @BindView(R.id.tv_project)
    TextView projectTV;

    @BindView(R.id.txt_renwubianh)
    TextView txtRenwubianh;
    @BindView(R.id.txt_shouliren)
    TextView txtShouliren;
    @BindView(R.id.txt_shoulishij)
    TextView txtShoulishij;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.tv_phone)
    TextView phoneTV;
    @BindView(R.id.txt_location)
    TextView locationTV;
    @BindView(R.id.txt_equipment)
    TextView txtEquipment;
    @BindView(R.id.txt_problem)
    TextView txtProblem;
    @BindView(R.id.txt_wentifenl)
    TextView txtWentifenl; //问题
    @BindView(R.id.tv_remark)
    TextView remarkTV;
    @BindView(R.id.tv_answerTime)
    TextView answerTV;

    @BindView(R.id.iv_pdjd)
    ImageView pdjdIV;
    @BindView(R.id.iv_type)
    ImageView typeIV;
    @BindView(R.id.gv_zgh)
    ImageGridView recyclerview;

    @BindView(R.id.countView_chao)
    CountView chaoCountView;
    @BindView(R.id.tv_chao)
    TextView chaoTV;
    @BindView(R.id.countView_ji)
    CountView jiCountView;
    @BindView(R.id.countView_tui)
    CountView tuiCountView;

    @BindView(R.id.txt_qingqiulaiy)
    TextView txtQingqiulaiy;

    @BindView(R.id.txt_renwuchulsx)
    TextView txtRenwuchulsx;

    @BindView(R.id.tv_accept_order)
    TextView acceptOrderTV;

    @BindView(R.id.step_view)
    HorizontalStepView stepView;

    // ----主管----
    @BindView(R.id.txt_principalUserName)
    TextView txtPrincipalUserName;
    @BindView(R.id.txt_operateUserName)
    TextView txtOperateUserName;

    @BindView(R.id.l_owner)
    LinearLayout lOwner;

    // ----执行人进展情况----
    @BindView(R.id.l_operator)
    LinearLayout lOperator;

    // --------用户评价--------
    @BindView(R.id.ll_pj)
    LinearLayout pingJiaLL;
    @BindView(R.id.ll_star)
    LinearLayout starLL;
    @BindView(R.id.tv_pj_remark)
    TextView pingJiaRemarkTV;


    @BindView(R.id.iv_sign_name)
    ImageView singNameIV;
    @BindView(R.id.tv_wu)
    TextView wuTV;

    @BindView(R.id.ll_user)
    LinearLayout userLL;

    /**
     * Order key sent to the presenter and passed as the "orderNo" extra to every opened action
     * screen; execute() does nothing while it is empty.
     */
    private String orderNo;
    /**
     * Taken from the "order_type" extra (default -1) or from a push. The value 3 shows the
     * evaluation and user sections and adds the "type" extra when the main action opens an
     * activity.
     */
    private int orderType;
    /**
     * Set once a kfOrder push has been handled; from then on, leaving this screen also opens the
     * main activity.
     */
    private boolean isUMPush = false;
    /**
     * Null until the first detail result arrives, so the click handlers check it before copying
     * createEntrance and typeName, and initCounView relies on it being set first.
     */
    private OrderDetailInfo orderDetail;
    /**
     * Action codes behind the "more" button, replaced on every detail result.
     */
    private List<String> moreAction;


    /**
     * Runs on the main thread and handles only message 1009, which onMessage posts with the raw
     * push body.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1009:
                    // An empty string, which onMessage sends when its intent is null, skips all
                    // parsing.
                    String message = (String) msg.obj;
                    if (StringUtils.isNotEmpty(message)) {
                        try {
                            JSONObject jsonObject = new JSONObject(message);
                            // The push body carries a nested object "body" whose "custom" entry is
                            // itself a JSON string, so it is parsed a second time into
                            // UMPushOrderInfo.
                            String customString = jsonObject.getJSONObject("body").getString("custom");

                            UMPushOrderInfo pushOrderInfo = JsonHelper.fromJson(customString, UMPushOrderInfo.class);

                            // Only "kfOrder" events are handled; any other event leaves the screen
                            // untouched.
                            if (StringUtils.equalsStr(pushOrderInfo.event, "kfOrder")) {
                                isUMPush = true;
                                // The order is loaded only if the push belongs to the project the
                                // user currently has selected; otherwise the push's own
                                // diffProjectMsg is shown.
                                if (pushOrderInfo.busProjectId == UserMgr.getInstance().getProjectId()) {
                                    orderType = pushOrderInfo.data.orderType;
                                    orderNo = pushOrderInfo.data.kfOrderNo;
                                    execute();
                                } else {
                                    ToastUtils.showLong(StringUtils.nullToEmpty(pushOrderInfo.diffProjectMsg));
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
            }
        }
    };

    @Override
    protected OrderDetailPresenter createPresenter() {
        return new OrderDetailPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        // Extras are read from getIntent(); returning true lets the base activity go on with
        // setup.
        orderNo = getIntent().getStringExtra("orderNo");
        orderType = getIntent().getIntExtra("order_type", -1);
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_detail_equipment;
    }


    @OnClick({R.id.btn_more, R.id.tv_accept_order, R.id.iv_pdjd, R.id.tv_base_back, R.id.tv_phone})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_phone:
                /**
                 * 跳转手机
                 */
                String phone = phoneTV.getText().toString();
                // A number containing "*" opens no dialer. ACTION_DIAL only fills in the dialer
                // and places no call.
                if (StringUtils.nullToEmpty(phone).indexOf("*") < 0) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                    startActivity(intent);
                }
                break;
            case R.id.tv_base_back:
                // A screen opened from a push may have no main activity beneath it, so one is
                // started before this activity finishes.
                if (isUMPush) {
                    JumpUtils.jumpToMainActivity(this);
                }
                finish();
                break;

            case R.id.btn_more:
                showPopWin(moreAction);
                break;

            case R.id.iv_pdjd:
                AssignBuildingJumpUtils.jumpToBuilderDetailActivity(this, orderNo);
                break;

            case R.id.tv_accept_order:
                //跳转中转页面
                Object object = acceptOrderTV.getTag();
                if (object == null) {
                    return;
                }
                Action action = (Action) object;
                if (action.getActionType() == ActionType.ACTIVITY) {
                    // An activity-type action with no class name only shows a toast and opens
                    // nothing.
                    if (TextUtils.isEmpty(action.getActivityClassName())) {
                        ToastUtils.showShort("构架中...");
                        return;
                    }
                    Intent mintent = new Intent();

                    if (orderType == 3) {
                        //巡检工单保养
                        mintent.putExtra("type", true);
                    }

                    mintent.putExtra("orderNo", orderNo);
                    if (orderDetail != null) {
                        mintent.putExtra("createEntrance", orderDetail.createEntrance);
                        mintent.putExtra("typeName", orderDetail.typeName);
                    }
                    mintent.setClassName(this, action.getActivityClassName());
                    startActivity(mintent);
                } else {
                    // Non-activity actions go straight to the presenter: code 313 calls
                    // getPassFuYan, and every other code calls receiveOrder. The result comes back
                    // in submitPassFuYanResult or receiveOrderResult.
                    if (action.getActionCode().equals("313")) {
                        // 跳转路由pass复验
                        getPresenter().getPassFuYan(this, orderNo);
                    } else {
                        getPresenter().receiveOrder(this, orderNo);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void initView() {
        setTitleString("工单详情");
        projectTV.setText(UserMgr.getInstance().getProjectName());
        // Both sections depend on the order type from the intent, before any detail has loaded;
        // requestDetailResult may change the evaluation section later.
        pingJiaLL.setVisibility(orderType == 3 ? View.VISIBLE : View.GONE);
        userLL.setVisibility(orderType == 3 ? View.VISIBLE : View.GONE);

        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // finishRefresh is called right after the request is started, so the spinner stops
                // without waiting for the result.
                execute();
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    protected void execute() {
        // The presenter's answer arrives in requestDetailResult; execute is also the single reload
        // entry point for refresh, action results and events.
        if (StringUtils.isNotEmpty(orderNo)) {
            getPresenter().requestDetail(this, orderNo, orderType);
        }
    }

    /**
     * 显示popWin
     */
    private void showPopWin(List<String> moreAction) {
        // A null list, which happens before the first detail result, opens no sheet.
        if (moreAction == null) {
            return;
        }
        final List<String> list = new ArrayList<>();
        for (String str : moreAction) {
            // Codes that Action does not recognise are dropped, so the sheet can show fewer items
            // than there are codes.
            Action action = Action.findByActionCode(str);
            if (action == null) {
                continue;
            }
            list.add(action.getActionName());
        }

        final String[] items = list.toArray(new String[0]);
        showActionSheet("更多", null,
                items, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        // A position of -1 indexes no item, so it is ignored.
                        if (position == -1) {
                            return;
                        }
                        String name = items[position];
                        // Tapped items are mapped back by their display name, so this lookup
                        // depends on action names being distinct.
                        final Action action = Action.findByActionName(name);
                        if (action == null) {
                            ToastUtils.showShort("异常");
                            return;
                        }

                        if (action.getActionType() == ActionType.ACTIVITY) {
                            Intent intent = new Intent();
                            String className = action.getActivityClassName();
                            intent.putExtra("orderNo", orderNo); //传入工单编号

                            if (orderDetail != null) {
                                intent.putExtra("createEntrance", orderDetail.createEntrance);
                                intent.putExtra("typeName", orderDetail.typeName);
                            }

                            if (!TextUtils.isEmpty(className)) {
                                intent.setClassName(OrderDetailActivity.this, className);
                                // Code 314 starts its screen for result with request 10000, which
                                // onActivityResult handles. Codes 305 and 317 add the same
                                // "ques_order" extra but expect no result.
                                if (action.getActionCode().equals("314")) {
                                    intent.putExtra("ques_order", orderNo);  //故障问题
                                    startActivityForResult(intent, 10000);
                                } else if ((action.getActionCode().equals("305") || action.getActionCode().equals("317"))) {
                                    intent.putExtra("ques_order", orderNo);  //故障问题
                                    startActivity(intent);
                                } else {
                                    startActivity(intent);
                                }
                            } else {
                                ToastUtils.showShort("正在建设中...");
                            }
                        } else {
                            if (action.getActionCode().equals("313")) {
                                // 跳转路由pass复验
                                getPresenter().getPassFuYan(OrderDetailActivity.this, orderNo);
                            } else {
                                getPresenter().receiveOrder(OrderDetailActivity.this, orderNo);
                            }
                        }
                    }
                });
    }

    @Override
    protected AlertView showActionSheet(String title, String content, String[] items, OnItemClickListener onItemClickListener) {
        // Builds an action-sheet style AlertView with a single cancel button and no destructive
        // buttons, then shows it before returning it.
        AlertView alertView = new AlertView(title, content, "取消", null,
                items, this, AlertView.Style.ActionSheet, onItemClickListener);
        alertView.show();
        return alertView;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 10000 can end in two ways: RESULT_OK passes the data on to ImageDoodleActivity
        // under request 10001, while result code 20000 carries the chosen question items.
        if (requestCode == 10000 && resultCode == Activity.RESULT_OK) {
            //涂鸦

            ImageDoodleActivity.DoodleImage(this, data, 10001);
        } else if (requestCode == 10001 && resultCode == Activity.RESULT_OK) {

            String imagePath = data.getStringExtra("key_image_path");
            if (TextUtils.isEmpty(imagePath))
                return;
        } else if (requestCode == 10000 && resultCode == 20000) {
            // The "selected" extra must hold an ArrayList of BusQuestionItem; its item names are
            // joined with ";" and shown in the question field. For example, the items A and B give
            // "A;B;".
            Bundle b = data.getExtras();
            ArrayList<BusQuestionItem> al = (ArrayList<BusQuestionItem>) b.getSerializable("selected");

            StringBuilder sb = new StringBuilder();
            List<Map<String, String>> queryItemList = new ArrayList<>();
            for (int i = 0; i < al.size(); i++) {
                BusQuestionItem busQuestionItem = al.get(i);
                sb.append(busQuestionItem.getItemname() + ";");
                Map<String, String> map = new HashMap<String, String>();
                map.put("id", String.valueOf(busQuestionItem.getId()));
                map.put("remark", busQuestionItem.getRemark());
                queryItemList.add(map);
            }
            txtWentifenl.setText(sb);//问题
        }
    }

    /**
     * 初始化步骤条
     */
    private void initProgressList(List<OrderProgress> progressList) {
        // A null list leaves the step bar as it was.
        if (progressList == null) {
            return;
        }

        List<StepBean> stepData = new ArrayList<>();
        // Stays true until the first inactive step is found, so only the step just before that
        // first inactive step is promoted to state 2.
        boolean flag = true;
        for (int i = 0; i < progressList.size(); i++) {
            if (progressList.get(i).activeFlag == 0) {
                // 第一个未激活步骤的前一步标记为当前阶段
                if (flag && i > 0) {
                    stepData.get(i - 1).setState(2);
                }
                flag = false;
            }

            // 特判，最后一个元素的state判断
            int mState = progressList.get(i).activeFlag;
            // When the last step is active it is shown as the current stage. For example, [1,1,1]
            // becomes [1,1,2], and [1,0,1] becomes [2,0,2].
            if (i == progressList.size() - 1 && mState == 1) {
                mState = 2;
            }
            stepData.add(new StepBean(progressList.get(i).name, mState));
        }
        stepView.setList(stepData);
    }

    /**
     * 初始化执行人跟进进展情况
     */
    private void initOperateList(List<Operate> operateList) {
        // A null or empty list hides the whole section.
        if (ListUtils.isEmpty(operateList)) {
            lOperator.setVisibility(View.GONE);
        } else {
            lOperator.setVisibility(View.VISIBLE);
            // Old step views are cleared so that each reload shows one fresh VerticalStepView
            // instead of stacking them.
            lOperator.removeAllViews();
            VerticalStepView verticalStepView = new VerticalStepView(this);
            verticalStepView.setList(operateList);
            lOperator.addView(verticalStepView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void submitPassFuYanResult() {
        ToastUtils.showShort("提交成功");
        // Reloads the detail so the new state and the new actions appear.
        execute();
    }

    @Override
    public void requestDetailResult(OrderDetailInfo data) {
        hideErrorLayout();
        // Kept so that later clicks and initCounView can read it.
        orderDetail = data;
        txtRenwubianh.setText(StringUtils.nullToEmpty(data.orderNo));
        txtName.setText(StringUtils.nullToEmpty(data.requestUserName));
        phoneTV.setText(StringUtils.nullToEmpty(data.requestUserMobile));


        // The location is shown as objectName(roomTypeName), with nullToBar standing in for each
        // missing part.
        locationTV.setText(
                StringUtils.nullToBar(data.objectName) + "(" + StringUtils.nullToBar(data.roomTypeName) + ")"
        );
        txtEquipment.setText(StringUtils.nullToEmpty(data.publicContent));
        txtProblem.setText(StringUtils.nullToEmpty(data.busBuildingPartName));


        remarkTV.setText(StringUtils.nullToBar(data.privateContent));
        txtShouliren.setText(StringUtils.nullToBar(data.receiveUserName));
        answerTV.setText(StringUtils.nullToEmpty(data.callbackLastTime));
        txtShoulishij.setText(StringUtils.nullToEmpty(data.receiveTime));
        txtPrincipalUserName.setText(StringUtils.nullToEmpty(data.principalUserName));
        txtOperateUserName.setText(StringUtils.nullToEmpty(data.operateUserName));
        txtRenwuchulsx.setText(StringUtils.nullToEmpty(data.lastFinishTime));
        txtQingqiulaiy.setText(StringUtils.nullToEmpty(data.requestSourceName));
        txtWentifenl.setText(StringUtils.nullToEmpty(data.questionItemName));

        // ------处理流程数据----------
        initProgressList(data.progressList);

        // ------处理执行人跟进进展情况------
        initOperateList(data.operateList);
        // The building-detail icon is shown whenever contractorFlag is not 0.
        pdjdIV.setVisibility(this.orderDetail.contractorFlag == 0 ? View.GONE : View.VISIBLE);

        // The type icon follows the type inside the detail. Any type other than 1, 2 or 3 keeps
        // whatever image the view already had.
        if (this.orderDetail.orderType == 1) {
            typeIV.setImageResource(R.mipmap.xiu);
        } else if (this.orderDetail.orderType == 2) {
            typeIV.setImageResource(R.mipmap.shi);
        } else if (this.orderDetail.orderType == 3) {
            typeIV.setImageResource(R.mipmap.icon_xun);
        }

        /**
         * 查看评价
         */

        if (orderType == 3 && data.evaluation != null) {
            pingJiaLL.setVisibility(View.VISIBLE);

            List<OrderDetailInfo.Evaluation.EvaluationScoreBean> list = data.evaluation.evaluationScore;
            if (ListUtils.isNotEmpty(list)) {
                // Rows are cleared before inflating one star row per score, so a reload does not
                // duplicate them.
                starLL.removeAllViews();
                for (int i = 0; i < list.size(); i++) {
                    View view = LayoutInflater.from(this).inflate(R.layout.layout_order_detail_star, null);
                    TextView tvStar = view.findViewById(R.id.tv_star);
                    tvStar.setText(StringUtils.nullToBar(list.get(i).scoreName));

                    Star star = view.findViewById(R.id.star);
                    star.setMark(list.get(i).scoreValue);
                    starLL.addView(view);
                }
            }
            pingJiaRemarkTV.setText(StringUtils.nullToBar(data.evaluation.evaluationRemark));
        } else {
            pingJiaLL.setVisibility(View.GONE);
        }

        moreAction = data.operateAction.moreAction;
        // The "more" button appears only when there is at least one extra code; showPopWin still
        // filters out unknown ones.
        if (moreAction.size() == 0) {
            btnMore.setVisibility(View.GONE);
        } else {
            btnMore.setVisibility(View.VISIBLE);
        }

        List<String> currentAction = data.operateAction.currentAction;
        // Only the first current action code drives the main button, and the Action is stored as
        // its tag for onViewClick. If that code maps to no Action, the button keeps its previous
        // state.
        if (currentAction.size() > 0) {
            Action action = Action.findByActionCode(currentAction.get(0));
            if (action != null) {
                acceptOrderTV.setTag(action); //设置参数
                acceptOrderTV.setText(action.getActionName());
                acceptOrderTV.setVisibility(View.VISIBLE);
            }
        } else {
            acceptOrderTV.setVisibility(View.GONE);
        }

        // 处理图片
        List<String> httpPaths = data.imageHttpUrl;

        if (ListUtils.isNotEmpty(httpPaths)) {
            recyclerview.setVisibility(View.VISIBLE);
            recyclerview.setImageList(httpPaths);
        } else {
            recyclerview.setVisibility(View.GONE);
        }

        // Must run after orderDetail has been assigned above, because it reads the timeout and
        // urgency from it.
        initCounView();
        String signFileHttpUrl = data.signFileResourceHttpUrl;
        // A signature URL shows the image loaded with Glide; without one, the placeholder text is
        // shown instead.
        if (StringUtils.isNotEmpty(signFileHttpUrl)) {
            wuTV.setVisibility(View.GONE);
            singNameIV.setVisibility(View.VISIBLE);
            GlideUtil.load(this, signFileHttpUrl, singNameIV);
        } else {
            wuTV.setVisibility(View.VISIBLE);
            singNameIV.setVisibility(View.GONE);
        }


    }

    /**
     * 设置角标界面
     */
    private void initCounView() {
        // The tui badge is always hidden here.
        tuiCountView.setVisibility(View.GONE);
        // A positive timeoutDay such as 3 shows the badge "+3". A negative value such as -2 hides
        // the badge and shows "剩余2天". At 0, neither view changes.
        if (orderDetail.timeoutDay > 0) {
            chaoCountView.setVisibility(View.VISIBLE);
            chaoTV.setVisibility(View.INVISIBLE);
            chaoCountView.setCountText("+" + orderDetail.timeoutDay);
        } else if (orderDetail.timeoutDay < 0) {
            chaoCountView.setVisibility(View.GONE);
            chaoTV.setVisibility(View.VISIBLE);
            chaoTV.setText("剩余" + Math.abs(orderDetail.timeoutDay) + "天");
        }

        // The ji badge is shown only when the urgency name equals 紧急 exactly.
        if (StringUtils.equalsStr(orderDetail.urgencySourceName, "紧急")) {
            jiCountView.setVisibility(View.VISIBLE);
        } else {
            jiCountView.setVisibility(View.GONE);
        }
    }

    @Override
    public void receiveOrderResult() {
        execute();
        // Tells other screens to refresh their order lists. Refresh_List is also one of the codes
        // onReceiveEvent below reacts to.
        EventBus.getDefault().post(new EventMessage<Boolean>(EventBusTag.Order.Refresh_List, true));
        ToastUtils.showShort("接单成功");
    }

    @Override
    public void onMessage(Intent intent) {
        String result = "";
        // With a null intent the base class is skipped and an empty body is posted, which the
        // handler ignores.
        if (intent != null) {
            super.onMessage(intent);
            result = intent.getStringExtra("body");
        }
        Message message = handler.obtainMessage();
        message.what = 1009;
        message.obj = result;
        // The body is handled after 500 ms through the handler rather than immediately.
        handler.sendMessageDelayed(message, 500L);
    }

    @Override
    public boolean isUseEventBus() {
        // Tells the base activity that this screen uses EventBus, so onReceiveEvent below can
        // receive events.
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key follows the same rule as the back button: a push-opened screen
        // starts the main activity first. The key is consumed by returning true.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (isUMPush) {
                JumpUtils.jumpToMainActivity(this);
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage mesage) {
        // Runs on the main thread because of ThreadMode.MAIN. List, material-apply, assign-builder
        // and detail refresh codes reload the order, and every other code is ignored.
        switch (mesage.code) {
            case EventBusTag.Order.Refresh_List:
            case EventBusTag.Material.Refresh_Apply:
            case EventBusTag.Order.ASSIGN_BUILDER:
            case EventBusTag.Order.Refresh_Detail:
                execute();
                break;
            default:
        }
    }
}

/*
 * Screen for filing a public-area repair order, optionally tied to a patrol point (ZHXL) or a
 * quality-check item (PZHC) passed in the intent. getData reads those extras, builds moudleRemark
 * and queries local data for the point or check item and its abnormal check contents. execute
 * pre-fills the address and memo, makes the logged-in user the default acceptor, and asks the
 * presenter for the form options; these arrive in requestConditionResult and fill the source
 * picker, the user list and the urgency options. People picked on another screen come back through
 * onReceiveEvent. save validates the form and posts the order, and for a linked record it appends
 * the new order number and has the presenter store it before the screen closes.
 */
package com.peldedor.worksheet.app.addpublicarearepair;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.request.retrofit.subscriber.CustomSubscriber;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.CountEditView;
import com.cg.baseproject.view.pickerview.OptionsPickerView;
import com.cg.baseproject.view.pickerview.builder.OptionsPickerBuilder;
import com.cg.baseproject.view.pickerview.listener.OnOptionsSelectListener;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.JumpUtils;
import com.peldedor.worksheet.app.backlog.entity.Organ;
import com.peldedor.worksheet.app.main.activity.ImageDoodleActivity;
import com.peldedor.worksheet.app.order.common.model.CreateRepairEnt;
import com.peldedor.worksheet.app.order.common.model.OrderMoudleType;
import com.peldedor.worksheet.app.order.common.model.RequestSource;
import com.peldedor.worksheet.app.order.common.model.UrgencySource;
import com.peldedor.worksheet.app.patrol.common.PatrolDataMgr;
import com.peldedor.worksheet.app.patrol.common.constant.PatrolCheckDescState;
import com.peldedor.worksheet.app.patrol.common.tab.PatrolCheckDescTabInfo;
import com.peldedor.worksheet.app.patrol.common.tab.PatrolPointTabInfo;
import com.peldedor.worksheet.app.quality.common.QualityDataMgr;
import com.peldedor.worksheet.app.quality.common.tab.QualityCheckDescTab;
import com.peldedor.worksheet.app.quality.common.tab.QualityCheckItemTab;
import com.peldedor.worksheet.app.selectuser.SelectBean;
import com.peldedor.worksheet.base.BaseActivity;
import com.peldedor.worksheet.common.base.BaseHttpParam;
import com.peldedor.worksheet.common.model.EventBusTag;
import com.peldedor.worksheet.common.model.EventMessage;
import com.peldedor.worksheet.common.model.Picture;
import com.peldedor.worksheet.httpparam.SavePublicAreaRepairParam;
import com.peldedor.worksheet.network.RequestBusiness;
import com.peldedor.worksheet.utils.EventUtils;
import com.peldedor.worksheet.utils.ToastUtils;
import com.peldedor.worksheet.wigget.PicGridView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddPublicAreaActivity extends BaseActivity<AddPublicAreaPresenter> implements IAddPublicAreaView {

    /**
     * Address and memo are pre-filled from the linked patrol point or check item in execute, and
     * save reads them back.
     */
    @BindView(R.id.txt_address)
    CountEditView txtAddress;
    @BindView(R.id.txt_memo)
    CountEditView txtMemo;
    @BindView(R.id.txt_source)
    TextView sourceTV;
    @BindView(R.id.txt_dealman)
    TextView txtDealman;
    @BindView(R.id.txt_iplman)
    TextView txtIplman;
    @BindView(R.id.btn_save)
    TextView btnSave;
    @BindView(R.id.picView)
    PicGridView picGridView;
    /**
     * When checked, save sends the id of the urgency option named 紧急; otherwise it sends the other
     * urgency id.
     */
    @BindView(R.id.cb_item)
    CheckBox jiCB;

    /**
     * Built in initView and filled in requestConditionResult; its callback sets sourceTV and
     * requestSourceId from the chosen index.
     */
    private OptionsPickerView pickerViewRequestSource;

    private List<RequestSource> requestSourceList = new ArrayList<>(); // 来源
    /**
     * People offered for the acceptor and responsible-person choices. It is null until
     * requestConditionResult runs, and both choices refuse to open while it is null or empty.
     */
    private List<Organ> userList;
    private List<UrgencySource> urgencySource;
    /**
     * Id of the responsible person chosen with type 2. It stays 0 if nobody is picked, and save
     * sends it without checking.
     */
    private int zgrStr = 0;
    /**
     * Acceptor id: execute defaults it to the current user, a type 1 selection replaces it, and
     * save refuses 0.
     */
    private int slrPeopleId = 0;
    /**
     * Chosen source id, where 0 means none and save rejects it; requestConditionResult preselects
     * the first source.
     */
    private int requestSourceId = 0;
    /**
     * Urgency ids that save resolves from urgencySource; both stay 0 if that list is empty.
     */
    private int urgency;
    private int unUrgency;
    /**
     * 巡检-任务id和点位Id。质量核查-任务Id、检查项标准Id和内容Id。
     */
    private String moudleRemark;
    /**
     * 巡检检查内容备注
     */
    private String patrolCheckContentStr;
    /**
     * Which module opened the screen. Its id is sent with the order, and it decides whether the
     * new order number is written back to pointInfo or checkInfo.
     */
    private OrderMoudleType moudleType;
    private QualityCheckItemTab checkInfo;
    private PatrolPointTabInfo pointInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_equip_public;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode -1 is Activity.RESULT_OK. Request 10000 hands the captured image to the
        // doodle screen under request 10001, and that result carries the final image path and
        // name.
        if (requestCode == 10000 && resultCode == -1) {
            // 拍照后进入涂鸦页面
            ImageDoodleActivity.DoodleImage(this, data, 10001);
        } else if (requestCode == 10001 && resultCode == -1) {
            String imagePath = data.getStringExtra("key_image_path");
            String imageName = data.getStringExtra("img_name");
            // A doodle result without a path adds nothing to the grid.
            if (TextUtils.isEmpty(imagePath)) {
                return;
            }
            picGridView.setPicList(imagePath, imageName);
        }
    }

    @Override
    protected AddPublicAreaPresenter createPresenter() {
        return new AddPublicAreaPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        // 巡检或质量核查
        moudleType = (OrderMoudleType) intent.getSerializableExtra("add_public_order_type");
        // 质量核查
        checkInfo = (QualityCheckItemTab) intent.getSerializableExtra("checkitem_info");
        //巡检点位id
        pointInfo = (PatrolPointTabInfo) intent.getSerializableExtra("point_id");
        // 巡检-任务id和点位Id。质量核查-任务Id、检查项标准Id和内容Id。
        if (moudleType == OrderMoudleType.ZHXL && pointInfo != null) {
            // Task and point ids are joined by ';', so task 12 and point 5 give "12;5"; the value
            // is sent as the order's module remark.
            moudleRemark = pointInfo.patTaskId + ";" + pointInfo.patPointId;

            // 获取点位数据
            PatrolDataMgr.getInstance().getList(PatrolPointTabInfo.class, new CustomSubscriber<>(new SubscriberOnNextListener<List<PatrolPointTabInfo>>() {
                        @Override
                        public void onNext(List<PatrolPointTabInfo> patrolPointTabInfos) {
                            if (ListUtils.isNotEmpty(patrolPointTabInfos)) {
                                AddPublicAreaActivity.this.pointInfo = patrolPointTabInfos.get(0);
                            }
                        }
                    }),
                    "patTaskId = ? and patPointId = ?",
                    pointInfo.patTaskId + "", pointInfo.patPointId + "");

            // 获取检查内容
            PatrolDataMgr.getInstance().getList(PatrolCheckDescTabInfo.class, new CustomSubscriber<>(new SubscriberOnNextListener<List<PatrolCheckDescTabInfo>>() {
                        @Override
                        public void onNext(List<PatrolCheckDescTabInfo> patrolCheckDescTabInfos) {
                            if (ListUtils.isNotEmpty(patrolCheckDescTabInfos)) {

                                StringBuilder sb = new StringBuilder();

                                for (int i = 0; i < patrolCheckDescTabInfos.size(); i++) {
                                    sb.append(patrolCheckDescTabInfos.get(i).checkContentText + ";");
                                }
                                patrolCheckContentStr = sb.toString();
                            }
                        }
                    }),
                    "patTaskId = ? and patPointId = ? and taskPointExecuteCode = ?",
                    pointInfo.patTaskId + "", pointInfo.patPointId + "", PatrolCheckDescState.NOT_NORMAL.getId() + "");

        } else if (moudleType == OrderMoudleType.PZHC && checkInfo != null) {
            // 获取检查内容
            QualityDataMgr.getInstance().getCheckDescData(checkInfo.qcTaskId, checkInfo.qcStandardItemId, checkInfo.qcCheckItemId,
                    new CustomSubscriber<>(new SubscriberOnNextListener<List<QualityCheckItemTab>>() {
                        @Override
                        public void onNext(List<QualityCheckItemTab> checkItemTabs) {
                            if (ListUtils.isNotEmpty(checkItemTabs)) {
                                AddPublicAreaActivity.this.checkInfo = checkItemTabs.get(0);
                            }
                        }
                    }));
            // The three ids are joined by ';', so 3, 7 and 9 give "3;7;9".
            moudleRemark = checkInfo.qcTaskId + ";" + checkInfo.qcStandardItemId + ";" + checkInfo.qcCheckItemId;
        }

        return true;
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        setTitleString("公区报修");
        // Only options1 is used because the source list has one level. It indexes
        // requestSourceList, so that list must match the data handed to setPicker.
        pickerViewRequestSource = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                sourceTV.setText(requestSourceList.get(options1).resourceName);
                requestSourceId = requestSourceList.get(options1).id;
            }
        }).setTitleText("选择请求来源").build();
    }

    @Override
    protected void execute() {
        // A check item supplies its name as the address and its description texts, each followed
        // by ';', as the memo. A patrol point supplies its address followed by its point name,
        // with the abnormal contents as the memo.
        if (moudleType == OrderMoudleType.PZHC && checkInfo != null) {
            txtAddress.setContentText(checkInfo.checkItemName);
            List<QualityCheckDescTab> descList = checkInfo.checkDescList;
            if (ListUtils.isNotEmpty(descList)) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < descList.size(); i++) {
                    sb.append(descList.get(i).checkContentText + ";");
                }
                txtMemo.setContentText(sb.toString());
            }
        } else if (moudleType == OrderMoudleType.ZHXL && pointInfo != null) {
            txtAddress.setContentText(pointInfo.pointAddress + pointInfo.pointName);

            txtMemo.setContentText(patrolCheckContentStr);
        }
        // Requests the sources, people and urgency options; the answer comes back in
        // requestConditionResult.
        getPresenter().requestCondition(this);
        txtDealman.setText(StringUtils.nullToEmpty(UserMgr.getInstance().getUserName()));
        // The current user is the default acceptor, so save passes the acceptor check without a
        // selection.
        slrPeopleId = UserMgr.getInstance().getUserId();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage message) {
        // Type codes match the third argument passed to jumpToSelectUserActivity in onViewClick: 2
        // sets the responsible person, 1 sets the acceptor, and any other type is ignored.
        if (message.code == EventBusTag.SELECT_USER_SUCCESS) {
            SelectBean selectBean = (SelectBean) message.data;
            if (selectBean.type == 2) {
                txtIplman.setText(StringUtils.nullToEmpty(selectBean.busUser.name));
                zgrStr = selectBean.busUser.id;
            } else if (selectBean.type == 1) {
                txtDealman.setText(StringUtils.nullToEmpty(selectBean.busUser.name));
                slrPeopleId = selectBean.busUser.id;
            }
        }
    }

    @OnClick({R.id.txt_source, R.id.txt_dealman, R.id.txt_iplman, R.id.btn_save})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.txt_source:
                pickerViewRequestSource.show();
                break;
            case R.id.txt_dealman:// 受理人
                // Picking needs the user list from requestConditionResult; if that list has not
                // arrived or is empty, only a toast is shown.
                if (ListUtils.isNotEmpty(userList)) {
                    JumpUtils.jumpToSelectUserActivity(this, userList, 1);
                } else {
                    ToastUtils.showShort("人员数据为空，请尝试重新打开该页面~");
                }
                break;
            case R.id.txt_iplman: //责任人
                if (ListUtils.isNotEmpty(userList)) {
                    JumpUtils.jumpToSelectUserActivity(this, userList, 2);
                } else {
                    ToastUtils.showShort("人员数据为空，请尝试重新打开该页面~");
                }
                break;
            case R.id.btn_save:
                EventUtils.setEvent(this, "工区报修点击保存");
                save();
                break;
        }
    }

    /**
     * Reapplies the current source list to the picker.
     */
    private void initPickerView() {
        pickerViewRequestSource.setPicker(requestSourceList);
    }


    /**
     * Checks run in the order address, memo, source, acceptor, and the first failure shows its
     * message and stops. The responsible person is optional.
     */
    private void save() {
        String addStr = txtAddress.getText();
        if (StringUtils.isEmpty(addStr)) {
            ToastUtils.showShort("报修地址不能为空~");
            return;
        }
        if (TextUtils.isEmpty(txtMemo.getText())) {
            showMsg("请输入报修内容");
            return;
        }
        if (requestSourceId == 0) {
            showMsg("请选择报修来源");
            return;
        }
        if (slrPeopleId == 0) {
            showMsg("请选择受理人");
            return;
        }
        // The option named 紧急 becomes urgency, and every other option overwrites unUrgency, so the
        // last non-matching one wins. For example, [紧急 id 1, 一般 id 2, 低 id 3] gives urgency 1 and
        // unUrgency 3.
        if (ListUtils.isNotEmpty(urgencySource)) {
            for (int i = 0; i < urgencySource.size(); i++) {
                if (StringUtils.equalsStr(urgencySource.get(i).resourceName, "紧急")) {
                    urgency = urgencySource.get(i).id;
                } else {
                    unUrgency = urgencySource.get(i).id;
                }
            }
        }

        // Only pictures with a non-empty Base64 string are sent.
        List<String> pics = new ArrayList<>();
        List<Picture> list = picGridView.getPicList();
        for (Picture pic : list) {
            String picPath = pic.getBase64();
            if (!TextUtils.isEmpty(picPath)) {
                pics.add(picPath);
            }
        }


        // The checkbox chooses between the two urgency ids. zgrStr may be 0 when no responsible
        // person was picked.
        RequestBusiness.getInstance().toSubscribe(
                RequestBusiness.getInstance().getAPI().savePublicAreaRepair(new BaseHttpParam<>(new SavePublicAreaRepairParam(UserMgr.getInstance().getProjectId(), addStr, txtMemo.getText(), requestSourceId
                        , jiCB.isChecked() ? urgency : unUrgency, slrPeopleId, zgrStr, moudleType.getId(), moudleRemark, pics))),
                new ProgressSubscriber<AddPublicOrderBean>(new SubscriberOnNextListener<AddPublicOrderBean>() {
                    @Override
                    public void onNext(AddPublicOrderBean bean) {
                        // If an order number comes back and a point or check item is linked, the
                        // number is appended to that record's list, which is created first if
                        // empty. The presenter then stores the record, and saveResult closes the
                        // screen. Every other case closes the screen here.
                        if (bean != null && StringUtils.isNotEmpty(bean.kfWorkOrderNo)) {
                            // 保存任务ID
                            if (moudleType == OrderMoudleType.ZHXL && pointInfo != null) {
                                if (ListUtils.isEmpty(pointInfo.kfWorkOrderNo)) {
                                    pointInfo.kfWorkOrderNo = new ArrayList<>();
                                }
                                pointInfo.kfWorkOrderNo.add(bean.kfWorkOrderNo);
                                getPresenter().upDataPoint(AddPublicAreaActivity.this, pointInfo);
                            } else if (moudleType == OrderMoudleType.PZHC && checkInfo != null) {
                                if (ListUtils.isEmpty(checkInfo.kfWorkOrderNo)) {
                                    checkInfo.kfWorkOrderNo = new ArrayList<>();
                                }
                                checkInfo.kfWorkOrderNo.add(bean.kfWorkOrderNo);
                                getPresenter().upDataCheck(AddPublicAreaActivity.this, checkInfo);
                            } else {
                                showMsg("提交成功~");
                                finish();
                            }
                        } else {
                            showMsg("提交成功~");
                            finish();
                        }
                    }
                }, this));

    }

    @Override
    public void requestConditionResult(CreateRepairEnt createRepairEnt) {
        // Clearing first keeps repeated results from duplicating sources.
        requestSourceList.clear();
        // 加载来源数据
        List<RequestSource> sources = createRepairEnt.requestSource;
        // With no sources, the list stays empty, initPickerView hands that empty list to the
        // picker, and requestSourceId keeps its earlier value.
        if (ListUtils.isNotEmpty(sources)) {
            // The first source is preselected, so the source check in save passes without opening
            // the picker.
            sourceTV.setText(sources.get(0).resourceName);
            requestSourceId = sources.get(0).id;

            requestSourceList.addAll(sources);
            // 设置数据
            pickerViewRequestSource.setPicker(requestSourceList);
        }

        //责任人，操作人，受理人
        userList = createRepairEnt.organList;

        // Sets the picker data again, which also covers the case where no sources came back.
        initPickerView();

        // save reads the urgency ids from this list at submit time.
        urgencySource = createRepairEnt.urgencySource;
    }

    @Override
    public void saveResult(Boolean b) {
        ToastUtils.showShort("提交成功~");
        finish();
    }
}

/*
 * Screen for reporting progress on one work order. The order number, creation entrance and type
 * name come from intent extras; initView shows or hides rows from them and builds the pickers;
 * execute asks the presenter for condition data, which requestConditionResult fills into the
 * shared lists and preselected fields. Choices also arrive from picker callbacks and from EventBus
 * messages sent by the chooser and signature screens, all writing the same selection fields. save
 * checks those fields by status and entrance, packs signature and photos as Base64 into a
 * SaveReportParam, and saveReportResult broadcasts a list refresh and closes the screen.
 */
package com.peldedor.worksheet.app.order.report;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.ClickUtils;
import com.cg.baseproject.utils.GlideUtil;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.utils.android.ToastUtils;
import com.cg.baseproject.view.pickerview.OptionsPickerView;
import com.cg.baseproject.view.pickerview.builder.OptionsPickerBuilder;
import com.cg.baseproject.view.pickerview.listener.OnOptionsSelectListener;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.JumpUtils;
import com.peldedor.worksheet.app.main.activity.ImageDoodleActivity;
import com.peldedor.worksheet.app.order.common.model.BusParts;
import com.peldedor.worksheet.app.order.common.model.BusQuestionItem;
import com.peldedor.worksheet.app.order.common.model.BusinessLink;
import com.peldedor.worksheet.app.order.common.model.PickerBean;
import com.peldedor.worksheet.app.order.common.model.ProgressContent;
import com.peldedor.worksheet.app.order.common.model.Quesion;
import com.peldedor.worksheet.app.signname.SaveSignNameBean;
import com.peldedor.worksheet.base.BaseActivity;
import com.peldedor.worksheet.common.model.EventBusTag;
import com.peldedor.worksheet.common.model.EventMessage;
import com.peldedor.worksheet.common.model.Picture;
import com.peldedor.worksheet.common.tab.ChecksTabInfo;
import com.peldedor.worksheet.httpparam.SaveReportParam;
import com.peldedor.worksheet.utils.Base64BitmapUtil;
import com.peldedor.worksheet.utils.EventUtils;
import com.peldedor.worksheet.wigget.PicGridView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：汇报进展
 */
public class ReportActivity extends BaseActivity<ReportPresenter> implements IReportView {


    @BindView(R.id.txt_status)
    TextView txtStatus;
    @BindView(R.id.txt_repairType)
    TextView txtRepairType;
    @BindView(R.id.txt_businessLink)
    TextView txtBusinessLink;
    @BindView(R.id.txt_busParts)
    TextView txtBusParts;
    @BindView(R.id.txt_busQuestionItem)
    TextView txtBusQuestionItem;
    @BindView(R.id.txt_memo)
    EditText txtMemo;
    @BindView(R.id.picView)
    PicGridView picGridView;

    @BindView(R.id.l_basic)
    LinearLayout lBasic;
    @BindView(R.id.r_repairType)
    RelativeLayout rRepairType;
    @BindView(R.id.r_businessLink)
    RelativeLayout rBusinessLink;
    @BindView(R.id.r_busParts)
    RelativeLayout rBusParts;
    @BindView(R.id.r_busQuestionItem)
    RelativeLayout rBusQuestionItem;
    /**
     * Sent to the presenter for condition data, to the checks chooser and in the saved report.
     */
    private String orderNo;

    private OptionsPickerView pickerViewStatus;
    /**
     * Still empty when bound in initView; requestConditionResult adds status 1 and, only when
     * orderPassFlag is set, status 2.
     */
    private List<PickerBean> statusList = new ArrayList<>();
    private OptionsPickerView pickerViewRepairType;
    private List<PickerBean> repairTypeList = new ArrayList<>();
    private OptionsPickerView pickerViewBusinessLink;
    /**
     * This list and the two below are cleared and refilled on each condition response and bound to
     * their pickers in initPickerView.
     */
    private List<BusinessLink> businessLinkList = new ArrayList<>();
    private OptionsPickerView pickerViewBusParts;
    private List<BusParts> busPartsList = new ArrayList<>();
    private OptionsPickerView pickerViewBusQuestionItem;
    private ArrayList<BusQuestionItem> busQuestionItemList = new ArrayList<>();

    private int statusId;//1实施中 2已完成
    //保修类型 1保修范围内 2保修范围外
    private int repairTypeId;
    //业务环节
    private Integer businessLinkId;
    //问题部位
    private List<Integer> partIds;
    //问题分类
    private long questionItemId;
    //子项目
    private List<Quesion> questionIds;
    @BindView(R.id.iv_sign_name)
    ImageView signNameIV;
    @BindView(R.id.ll_sign_name)
    LinearLayout signNameLL;
    /**
     * Local file of the signature image; read and Base64-encoded in save only when non-empty.
     */
    private String signNamePath;
    /**
     * Read from the "type" extra; when false, the signature block stays hidden even for completed
     * status.
     */
    private boolean isDoor = false;
    private int createEntrance;//创建方式  1 接单  2派单 3调度
    private String typeName;

    @Override
    protected ReportPresenter createPresenter() {
        return new ReportPresenter();
    }

    /**
     * Reads extras from getIntent() rather than the parameter and always returns true. Without
     * extras createEntrance stays 0, so no visibility branch in initView and no completed-status
     * check in save applies.
     */
    @Override
    protected boolean getData(Intent intent) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isDoor = bundle.getBoolean("type", false);
            orderNo = bundle.getString("orderNo", "");
            createEntrance = bundle.getInt("createEntrance");
            typeName = bundle.getString("typeName", "");
        }
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    protected void initView() {
        setTitleString("汇报进展");
        // Row visibility by entrance: for 3 with type "投诉" only business link and question item
        // show; for 3 otherwise all four rows show; for 1 and 2 business link and parts are
        // hidden.
        if (createEntrance == 3) {
            //调度,且为投诉工单
            if ("投诉".equals(typeName)) {
                rBusinessLink.setVisibility(View.VISIBLE);
                rBusQuestionItem.setVisibility(View.VISIBLE);
                rRepairType.setVisibility(View.GONE);
                rBusParts.setVisibility(View.GONE);
            } else {
                rBusinessLink.setVisibility(View.VISIBLE);
                rBusQuestionItem.setVisibility(View.VISIBLE);
                rRepairType.setVisibility(View.VISIBLE);
                rBusParts.setVisibility(View.VISIBLE);
            }
        } else if (createEntrance == 2) {
            //派单
            rBusinessLink.setVisibility(View.GONE);
            rBusQuestionItem.setVisibility(View.VISIBLE);
            rRepairType.setVisibility(View.VISIBLE);
            rBusParts.setVisibility(View.GONE);
        } else if (createEntrance == 1) {
            //接单
            rBusinessLink.setVisibility(View.GONE);
            rBusQuestionItem.setVisibility(View.VISIBLE);
            rRepairType.setVisibility(View.VISIBLE);
            rBusParts.setVisibility(View.GONE);
        }

        // Default status 1 (in progress) is what save sends if the user never opens the status
        // picker.
        statusId = 1;
        txtStatus.setText("实施中");
        pickerViewStatus = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                txtStatus.setText(statusList.get(options1).name);
                statusId = statusList.get(options1).id;
                // Status 1 hides the basic block and signature; any other id shows the basic
                // block, with signature visibility decided by isDoor.
                if (1 == statusList.get(options1).id) {
                    //实施中
                    lBasic.setVisibility(View.GONE);
                    signNameLL.setVisibility(View.GONE);
                } else {
                    //已完成
                    signNameLL.setVisibility(View.VISIBLE);
                    signNameLL.setVisibility(isDoor ? View.VISIBLE : View.GONE);
                    lBasic.setVisibility(View.VISIBLE);
                }
            }
        }).build();
        pickerViewStatus.setPicker(statusList);

        // Repair type has a fixed two-option list, unlike the other pickers whose lists come from
        // the server.
        repairTypeList.add(new PickerBean(1, "保修范围内"));
        repairTypeList.add(new PickerBean(2, "保修范围外"));
        pickerViewRepairType = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                txtRepairType.setText(repairTypeList.get(options1).name);
                repairTypeId = repairTypeList.get(options1).id;
            }
        }).build();
        pickerViewRepairType.setPicker(repairTypeList);

        // Its list is empty at this point; data is attached in initPickerView after the condition
        // response.
        pickerViewBusinessLink = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                txtBusinessLink.setText(businessLinkList.get(options1).getResourceName());
                businessLinkId = businessLinkList.get(options1).getId();
            }
        }).build();


        pickerViewBusParts = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                txtBusParts.setText(busPartsList.get(options1).partName);
                // A picker choice replaces any earlier selection with a one-element list.
                partIds = new ArrayList<>();
                partIds.add(busPartsList.get(options1).id);
            }
        }).build();

        pickerViewBusQuestionItem = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                txtBusQuestionItem.setText(busQuestionItemList.get(options1).getItemname());
                // Only the category id changes here; questionIds keeps whatever the server or the
                // checks chooser last set.
                questionItemId = busQuestionItemList.get(options1).getId();
            }
        }).build();
    }


    @Override
    protected void execute() {
        // Asynchronous; the answer comes back through requestConditionResult.
        getPresenter().requestCondition(this, orderNo);
    }

    /**
     * Must run after the three lists are refilled, which is why requestConditionResult calls it
     * last among its list updates.
     */
    private void initPickerView() {
        pickerViewBusinessLink.setPicker(businessLinkList);
        pickerViewBusParts.setPicker(busPartsList);
        pickerViewBusQuestionItem.setPicker(busQuestionItemList);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public boolean isUseEventBus() {
        // Opts into the EventBus messages handled by onReceiveEvent.
        return true;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Two-step image flow: a result for 10000 opens the doodle screen with request 10001, and
        // its result carries the edited image that is added to the grid.
        if (requestCode == 10000 && resultCode == Activity.RESULT_OK) {
            ImageDoodleActivity.DoodleImage(this, data, 10001);
        } else if (requestCode == 10001 && resultCode == Activity.RESULT_OK) {
            String imgPath = data.getStringExtra("key_image_path");
            String name = data.getStringExtra("img_name");
            // Results without an image path are ignored, so the grid is unchanged.
            if (!TextUtils.isEmpty(imgPath)) {
                picGridView.setPicList(imgPath, name);
            }
        }
    }

    /**
     * Runs on the main thread because each case updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {
        switch (event.code) {
            case EventBusTag.CHOOSE_QUES://选择检查内容返回
                List<ChecksTabInfo> contentList = (List<ChecksTabInfo>) event.data;
                StringBuilder nameS = new StringBuilder();
                List<Quesion> questions = new ArrayList<>();
                // The first entry's parentId becomes the question category. Example: entries (A,
                // q1, "x") and (B, q2, null) show "A-q1:x;B-q2:;" and give two Quesion objects
                // with q1 and q2. An empty list clears the text and questionIds but keeps
                // questionItemId.
                for (int i = 0; i < contentList.size(); i++) {
                    ChecksTabInfo bean = contentList.get(i);
                    if (i == 0) {
                        questionItemId = bean.parentId;
                    }
                    nameS.append(StringUtils.nullToEmpty(bean.itemName) + "-" + StringUtils.nullToEmpty(bean.quesName)
                            + ":" + StringUtils.nullToEmpty(bean.remark) + ";");

                    Quesion quesion = new Quesion();
                    quesion.id = bean.quesId;
                    quesion.setRemark(bean.remark);
                    questions.add(quesion);
                }
                txtBusQuestionItem.setText(nameS);
                questionIds = questions;
                break;

            case EventBusTag.SAVE_SIGN_NAME://签名返回
                SaveSignNameBean signNameBean = (SaveSignNameBean) event.data;
                // A failed signature leaves the previous path and image in place.
                if (signNameBean.isSucess) {
                    signNamePath = signNameBean.imgPath;
                    GlideUtil.load(this, signNameBean.imgPath, signNameIV);
                }
                break;
            //选择部位返回
            case EventBusTag.CHOOSE_PART:
                List<BusParts> partList = (List<BusParts>) event.data;
                // An empty or null result returns early, keeping the previous part selection.
                if (ListUtils.isEmpty(partList)) {
                    return;
                }
                StringBuilder names = new StringBuilder();
                // Replaces, not appends to, any earlier part selection.
                partIds = new ArrayList<>();
                for (BusParts busParts : partList) {
                    names.append(busParts.partName + ";");
                    partIds.add(busParts.id);
                }
                txtBusParts.setText(names);
                break;
        }
    }


    @OnClick({R.id.txt_status, R.id.txt_repairType, R.id.txt_businessLink, R.id.txt_busQuestionItem, R.id.txt_busParts
            , R.id.tv_sign, R.id.btn_save})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.txt_status:
                pickerViewStatus.show();
                break;
            case R.id.txt_repairType:
                pickerViewRepairType.show();
                break;
            case R.id.txt_businessLink:
                pickerViewBusinessLink.show();
                break;
            case R.id.txt_busParts:
                //问题部位
                if (ListUtils.isEmpty(busPartsList)) {
                    ToastUtils.showShort("没有部位~");
                    return;
                }
                JumpUtils.jumpToChoosePartActivity(this, busPartsList);
                break;
            case R.id.txt_busQuestionItem:
                JumpUtils.jumpToChooseChecksActivity(this, orderNo);
                break;
            case R.id.tv_sign://签名
                EventUtils.setEvent(this, "工单汇报进展点签名");
                JumpUtils.jumpToUserSignActivity(this);
                break;
            case R.id.btn_save://保存
                // Rapid repeated taps on save are dropped so the report is not submitted twice.
                if (!ClickUtils.isFastClick()) {
                    EventUtils.setEvent(this, "工单汇报进展保存");
                    save();
                }
                break;
        }
    }

    private void save() {
        if (StringUtils.isEmpty(statusId)) {
            showMsg("请选择进展状态");
            return;
        }

        //已完成
        if (2 == statusId) {
            if (createEntrance == 3) {
                if (businessLinkId == null || businessLinkId == 0) {
                    showMsg("请选择业务环节");
                    return;
                }
                //投诉
                if ("投诉".equals(typeName)) {
                    //问题分类
                    if (questionItemId == 0) {
                        showMsg("请选择问题分类");
                        return;
                    }

                } else {
                    if (StringUtils.isEmpty(repairTypeId)) {
                        showMsg("请选择保修类型");
                        return;
                    }

                    //问题分类
                    if (questionItemId == 0) {
                        showMsg("请选择问题分类");
                        return;
                    }
                    // A category set by the picker alone is not enough here; a question list from
                    // the server or the checks chooser is also required.
                    if (ListUtils.isEmpty(questionIds)) {
                        showMsg("请选择问题分类");
                        return;
                    }

                    //问题部位
                    if (ListUtils.isEmpty(partIds)) {
                        showMsg("请选择问题部位");
                        return;
                    }
                }
            } else if (createEntrance == 2 || createEntrance == 1) {//派单和接单的
                if (StringUtils.isEmpty(repairTypeId)) {
                    showMsg("请选择保修类型");
                    return;
                }
                //问题分类
                if (questionItemId == 0) {
                    showMsg("请选择问题分类");
                    return;
                }
                if (ListUtils.isEmpty(questionIds)) {
                    showMsg("请选择问题分类");
                    return;
                }
            }
        }
        // Any exception while encoding or submitting is logged through EventUtils and shown in a
        // toast, and nothing is sent.
        try {
            String signNRes = "";
            if (StringUtils.isNotEmpty(signNamePath)) {
                Bitmap signNB = BitmapFactory.decodeFile(signNamePath);
                signNRes = Base64BitmapUtil.bitmapToBase64(signNB);
            }
            List<String> picRes = new ArrayList<>();
            // Pictures with an empty Base64 string are left out of the upload.
            for (Picture picture : picGridView.getPicList()) {
                if (!TextUtils.isEmpty(picture.getBase64())) {
                    picRes.add(picture.getBase64());
                }
            }

            // Memo is read from the text field at save time; the other values are the latest
            // selections from pickers, events or the server preset.
            SaveReportParam saveReportParam = new SaveReportParam(orderNo, statusId, txtMemo.getText().toString()
                    , repairTypeId, this.businessLinkId, partIds, questionItemId, questionIds, signNRes, picRes);
            getPresenter().saveReport(ReportActivity.this, saveReportParam);

        } catch (Exception e) {
            EventUtils.setError(this, "工单汇报进展保存", e.getMessage());
            ToastUtils.showShort("汇报异常,错误信息：" + e.getMessage());
        }

    }

    @Override
    public void requestConditionResult(ProgressContent result) {
        // A null result changes nothing, leaving the status list empty.
        if (result != null) {
            businessLinkList.clear();
            List<BusinessLink> businessLink = result.businessLink;
            if (ListUtils.isNotEmpty(businessLink)) {
                businessLinkList.addAll(businessLink);
            }

            busPartsList.clear();
            List<BusParts> busParts = result.busParts;
            if (ListUtils.isNotEmpty(busParts)) {
                busPartsList.addAll(busParts);
            }

            busQuestionItemList.clear();
            List<BusQuestionItem> busQuestionItem = result.busQuestionItem;
            if (ListUtils.isNotEmpty(busQuestionItem)) {
                busQuestionItemList.addAll(busQuestionItem);
            }

            // Server presets overwrite any selection already made, including questionIds and
            // partIds.
            this.businessLinkId = result.businessLinkId;
            txtBusinessLink.setText(result.businessLinkName);
            this.partIds = result.busBuildingPartId;
            txtBusParts.setText(result.busBuildingPartName);
            this.questionItemId = result.questionItemId;
            txtBusQuestionItem.setText(result.questionItemName);
            this.questionIds = result.question;
            initPickerView();
            // Appends without clearing, so status entries are added again on each response.
            statusList.add(new PickerBean(1, "实施中"));
            if (result.orderPassFlag) {//如果值为true，显示已完成
                statusList.add(new PickerBean(2, "已完成"));

            }
        }
    }

    @Override
    public void saveReportResult() {
        // Tells order lists to refresh before closing; this runs only after the presenter reports
        // a successful save.
        EventBus.getDefault().post(new EventMessage<Boolean>(EventBusTag.Order.Refresh_List, true));
        ToastUtils.showShort("提交成功~");
        finish();
    }
}

/*
 * Screen for scoring one quality-check item. It reads the task, group and item ids from the
 * launching intent and asks the presenter to load the item. It then fills in the name, the
 * numbered check content, the reference images and the maximum score; when editing, it also
 * restores the earlier score, remark and photos. The score comes from a picker bounded by the
 * item's maximum and is read back from the score label on confirm. Submission goes through the
 * presenter; on success an event with the item and its list positions is posted and the screen
 * closes.
 */
package com.peldedor.worksheet.app.quality.score;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.CountEditView;
import com.cg.baseproject.view.ImageGridView;
import com.cg.baseproject.view.pickerview.ScoreSpinner;
import com.cg.baseproject.view.pickerview.builder.ScorePickerBuilder;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.order.OrderJumpUtils;
import com.peldedor.worksheet.app.order.common.model.OrderMoudleType;
import com.peldedor.worksheet.app.quality.common.tab.QualityCheckItemTab;
import com.peldedor.worksheet.base.BaseActivity;
import com.peldedor.worksheet.common.model.EventBusTag;
import com.peldedor.worksheet.common.model.EventMessage;
import com.peldedor.worksheet.utils.EventUtils;
import com.peldedor.worksheet.utils.ToastUtils;
import com.peldedor.worksheet.wigget.PicGridView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 品质核查检查项打分
 */
public class QualityScoreActivity extends BaseActivity<QualityScorePresenter> implements IQualityScoreView {

    @BindView(R.id.tv_score_count)
    TextView scoreCountTV;
    @BindView(R.id.tv_score_total)
    TextView totalScoreTV;
    @BindView(R.id.tv_checkname)
    TextView checkNameTV;
    @BindView(R.id.tv_checkcontent)
    TextView checkContentTV;
    @BindView(R.id.grid_check)
    ImageGridView checkGV;
    @BindView(R.id.et_remark)
    CountEditView remarkET;
    @BindView(R.id.picView)
    PicGridView picGridView;

    /**
     * Created in initView, but its maximum is only set from the loaded item in loadDataResult.
     */
    private ScoreSpinner scoreSpinner;

    /**
     * Ids from the intent, where -1 marks a missing extra; only a missing taskId makes getData
     * return false.
     */
    private int taskId, checkItemId, checkGroupId;
    /**
     * Positions in the caller's list, passed back unchanged in the posted ItemScoreInfo.
     */
    private int parentPosition, position;
    /**
     * Null until loadDataResult receives a non-empty list; both the confirm click and the repair
     * menu read it.
     */
    private QualityCheckItemTab checkInfo;
    /**
     * True when re-scoring: the label, remark and photos are then prefilled from stored values
     * instead of showing the not-yet-scored placeholder.
     */
    private boolean isChange;

    @Override
    protected QualityScorePresenter createPresenter() {
        return new QualityScorePresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        isChange = intent.getBooleanExtra("is_change", false);
        parentPosition = intent.getIntExtra("parent_position", 0);
        position = intent.getIntExtra("position", 0);
        taskId = intent.getIntExtra("task_id", -1);
        checkGroupId = intent.getIntExtra("qcStandardItemId", -1);
        checkItemId = intent.getIntExtra("checkitem_info", -1);
        // Missing group or item ids stay -1 and are passed to the load as they are.
        return -1 != taskId;
    }

    @Override
    protected void initView() {
        setTitleString("打分");
        setMenuString("立即报修");
        scoreSpinner = new ScorePickerBuilder(this).build();
        scoreSpinner.setScoreListener(new ScoreSpinner.OnScoreListener() {
            // Joins the integer and decimal picks, e.g. 7 and 5 give the label 7.5, which the
            // confirm click later parses back into the score.
            @Override
            public void sure(View v, String intNum, String doubleNum) {
                scoreCountTV.setText(intNum + "." + doubleNum);
            }

            @Override
            public void cancel(View v) {

            }
        });

    }

    @Override
    protected void execute() {
        getPresenter().loadData(this, taskId, checkGroupId, checkItemId);
    }

    @Override
    public void onMenuClick() {
        EventUtils.setEvent(this, "品质核查跳转工区报修");
        // checkInfo is still null here if loading has not finished or found nothing, and it is
        // passed on as is.
        OrderJumpUtils.jumpToAddPublicOrderActivity(this, OrderMoudleType.PZHC, checkInfo, null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_quality_score;
    }

    @OnClick({R.id.tv_score, R.id.tv_sure})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_score:
                scoreSpinner.show();
                break;

            case R.id.tv_sure:
                // Stops a confirm that arrives before loadDataResult has set checkInfo.
                if (null == checkInfo) {
                    ToastUtils.showShort("未查询到该检查项~");
                } else {
                    // A label still showing the placeholder fails to parse, so score stays 0 and
                    // the presenter rejects the submission with a prompt.
                    double score = 0;
                    try {
                        score = Double.parseDouble(scoreCountTV.getText().toString());
                    } catch (Exception e) {
                    }
                    EventUtils.setEvent(this, "品质核查打分提交", "检查项名称：" + checkInfo.checkItemName);
                    getPresenter().submitCheckInfo(this, checkInfo, remarkET.getText(), score, picGridView.getPicList());
                }
                break;
        }
    }

    @Override
    public void loadDataResult(List<QualityCheckItemTab> checkInfoList) {
        if (ListUtils.isEmpty(checkInfoList)) {
            showError("未找到该检查项信息");
            return;
        }
        // Only the first returned item is used.
        checkInfo = checkInfoList.get(0);

        //最大分数限制
        scoreSpinner.setData(checkInfo.checkItemMaxScore);
        totalScoreTV.setText("/" + checkInfo.checkItemMaxScore);
        // When editing, the stored score is shown and is resubmitted unless changed; otherwise the
        // unparseable placeholder forces a pick before submitting.
        scoreCountTV.setText(isChange ? checkInfo.checkItemScore + "" : "尚未打分");

        //上传照片
        picGridView.setTitleStr(checkInfo.checkItemPhotoFlag ? "* 上传照片" : "上传照片");
        //检查项名称
        checkNameTV.setText(StringUtils.nullToBar(checkInfo.checkItemName));
        //检查内容
        if (ListUtils.isNotEmpty(checkInfo.checkDescList)) {
            // Numbers each description from 1 and joins them with newlines, with none after the
            // last, e.g. A and B become 1、A, newline, 2、B; an empty list leaves the label
            // untouched.
            StringBuilder checkContentStr = new StringBuilder();
            for (int i = 0; i < checkInfo.checkDescList.size(); i++) {
                if (i == checkInfo.checkDescList.size() - 1) {
                    checkContentStr.append((i + 1) + "、" + checkInfo.checkDescList.get(i).checkContentText);
                } else {
                    checkContentStr.append((i + 1) + "、" + checkInfo.checkDescList.get(i).checkContentText + "\n");
                }
            }
            checkContentTV.setText(checkContentStr.toString());
        }
        //底部展示图片
        checkGV.setImageList(checkInfo.checkItemAttachments);

        // Prefill only when editing, so a first scoring starts with an empty remark and an empty
        // photo grid.
        if (isChange) {
            //检查备注
            remarkET.setContentText(checkInfo.checkItemRemark);

            //检查上传照片
            List<String> checkAttachments = checkInfo.checkItemCheckAttachments;
            if (ListUtils.isNotEmpty(checkAttachments)) {
                for (int j = 0; j < checkAttachments.size(); j++) {
                    // Each stored attachment URL is added to the grid one at a time, with an empty
                    // second argument.
                    picGridView.setPicList(checkAttachments.get(j), "");
                }
            }
        }
    }

    @Override
    public void submitResult(QualityCheckItemTab checkInfo) {
        // A null item reports failure and keeps the screen open for another try.
        if (null != checkInfo) {
            ToastUtils.showShort("提交成功");
            EventBus.getDefault().post(new EventMessage<>(
                    EventBusTag.Quality.Submit_Score, new ItemScoreInfo(true, parentPosition, position, checkInfo)));
            finish();
        } else {
            ToastUtils.showShort("提交失败");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only these two request codes with RESULT_OK are handed to the photo grid; every other
        // result goes only to the superclass.
        if ((requestCode == 10000 || requestCode == 10001) && resultCode == RESULT_OK) {
            picGridView.dealPhoto(requestCode, data);
        }
    }
}

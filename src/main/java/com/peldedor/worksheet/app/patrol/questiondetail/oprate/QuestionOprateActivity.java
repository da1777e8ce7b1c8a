/*
 * Screen where a patrol question is either voided or marked rectified, as chosen by the is_rectify
 * extra. The user types a required note and may attach pictures. Confirm hands the note, the
 * pictures and the question from the intent to the presenter, which writes the question and calls
 * back operateResult. On success an Operate_Question event is posted, which the question list
 * listens for, and the screen closes.
 */
package com.peldedor.worksheet.app.patrol.questiondetail.oprate;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.CountEditView;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.patrol.common.tab.PatrolQuestionTab;
import com.peldedor.worksheet.base.BaseActivity;
import com.peldedor.worksheet.common.model.EventBusTag;
import com.peldedor.worksheet.common.model.EventMessage;
import com.peldedor.worksheet.utils.ToastUtils;
import com.peldedor.worksheet.wigget.PicGridView;

import org.greenrobot.eventbus.EventBus;

public class QuestionOprateActivity extends BaseActivity<QuestionOpratePresenter> implements
        IQuestionOprateView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.cev_note)
    CountEditView cevNote;
    @BindView(R.id.pgv_note)
    PicGridView pgvNote;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * Chooses between the rectify and void flows; it is false when the extra is absent, so the
     * void flow is the default.
     */
    private boolean isRectify;
    /**
     * Question passed in by the caller; the presenter changes this object in place and writes it.
     */
    private PatrolQuestionTab tabInfo;


    @Override
    protected QuestionOpratePresenter createPresenter() {
        return new QuestionOpratePresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        isRectify = intent.getBooleanExtra("is_rectify", false);
        tabInfo = (PatrolQuestionTab) intent.getSerializableExtra("question_info");
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_question_oprate;
    }

    @Override
    protected void initView() {
        // The page title and the note label both follow the mode: rectify shows the rectification
        // wording, and otherwise the void wording is shown.
        if (isRectify) {
            setTitleString("整改问题");
            tvTitle.setText("整改说明");
        } else {
            setTitleString("作废问题");
            tvTitle.setText("作废说明");
        }
    }

    @Override
    protected void execute() {

    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_confirm:
                // An empty note blocks submission: a toast asks for the note that matches the
                // mode, and nothing is sent.
                if (StringUtils.isEmpty(cevNote.getText())) {
                    if (isRectify) {
                        ToastUtils.showShort("请输入整改说明");
                    } else {
                        ToastUtils.showShort("请输入作废说明");
                    }
                return;
                }
                // The grid supplies Picture objects; the presenter keeps only their URLs.
                getPresenter().oprate(this, tabInfo,isRectify,cevNote.getText(),pgvNote.getPicList());
                break;
        }
    }

    @Override
    public void operateResult(Boolean result) {
        // On failure the screen stays open so the user can retry. On success the posted event
        // makes the list screen reload before this one closes.
        if (result) {
            ToastUtils.showShort("操作成功，请尽快上传数据");
            EventBus.getDefault().post(new EventMessage<Object>(EventBusTag.Patrol.Operate_Question));
            finish();
        } else {
            ToastUtils.showShort("操作失败！");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10000/10001: photo request codes handled by the picture grid
        if (requestCode == 10000 || requestCode == 10001) {
            // Cancelled picks are dropped; only RESULT_OK results reach the picture grid.
            if (resultCode == Activity.RESULT_OK) {
                pgvNote.dealPhoto(requestCode, data);
            }
        }
    }
}

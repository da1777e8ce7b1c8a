/*
 * Screen for registering a patrol problem against one check content: it reads the item name and
 * check-content record from the launching Intent, shows the content text, and on submit requires a
 * note before asking the presenter to build and save a PatrolQuestionTab locally. The save result
 * returns through addQuestionResult, which on success posts a Submit_Question event on the default
 * EventBus and closes the screen. Picture picks come back through onActivityResult and are handed
 * to the PicGridView.
 */
package com.peldedor.worksheet.app.patrol.addquestion;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.CountEditView;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.patrol.common.tab.PatrolCheckDescTabInfo;
import com.peldedor.worksheet.app.patrol.common.tab.PatrolQuestionTab;
import com.peldedor.worksheet.base.BaseActivity;
import com.peldedor.worksheet.common.model.EventBusTag;
import com.peldedor.worksheet.common.model.EventMessage;
import com.peldedor.worksheet.utils.ToastUtils;
import com.peldedor.worksheet.wigget.PicGridView;

import org.greenrobot.eventbus.EventBus;

public class AddQuestionActivity extends BaseActivity<AddQuestionPresenter> implements IAddQuestionView {

    //检查项名称
    private String checkItemName;
    //检查内容信息
    private PatrolCheckDescTabInfo info;


    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.cev_note)
    CountEditView cevNote;
    @BindView(R.id.pgv_note)
    PicGridView pgvNote;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;


    @Override
    protected AddQuestionPresenter createPresenter() {
        return new AddQuestionPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        checkItemName = intent.getStringExtra("check_item_name");
        info = (PatrolCheckDescTabInfo) intent.getSerializableExtra("checkitem_info");
        // Returns true whatever the extras contain; info stays null if "checkitem_info" was not
        // supplied.
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_question;
    }

    @Override
    protected void initView() {
        setTitleString("登记问题");
        if (info != null) {
            tvName.setText(StringUtils.nullToBar(info.checkContentText));
        }
    }

    @Override
    protected void execute() {

    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        if (StringUtils.isEmpty(cevNote.getText())) {
            ToastUtils.showShort("请输入问题补充说明");
            return;
        }
        // Builds the record from the current note text and the URLs of the picked pictures, then
        // the presenter saves it off the main thread.
        PatrolQuestionTab tab = getPresenter().createQuestion(info, checkItemName, cevNote.getText(), pgvNote.getPicList());
        getPresenter().addQuestion(tab, this);
    }


    @Override
    public void addQuestionResult(Boolean success) {
        if (success) {
            ToastUtils.showShort("问题登记成功，请尽快上传数据");
            EventBus.getDefault().post(new EventMessage<>(EventBusTag.Patrol.Submit_Question));
            finish();
        } else {
            ToastUtils.showShort("操作失败！");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //图片选择的请求码
        if ((requestCode == 10000 || requestCode == 10001)
                && resultCode == RESULT_OK) {
            // Cancelled picks and other request codes are ignored; the grid receives the request
            // code and the raw result Intent to process.
            pgvNote.dealPhoto(requestCode, data);
        }
    }
}

/*
 * Shows one patrol record's details, or a form for adding a new record, depending on an intent
 * flag. getData reads the extras before initView chooses which panel to show. In add mode, a
 * PatrolHistoryParam collects the status from the picker, the remark field and the picture grid.
 * All of it goes to the presenter when the add button is pressed. The presenter then calls
 * submitSuccess, which clears the loading state, shows a toast and closes the screen.
 */
package com.peldedor.worksheet.app.decorate.patrolhistory;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.CountEditView;
import com.cg.baseproject.view.RecyclerEmptyView;
import com.cg.baseproject.view.pickerview.OptionsPickerView;
import com.cg.baseproject.view.pickerview.builder.OptionsPickerBuilder;
import com.cg.baseproject.view.pickerview.listener.OnOptionsSelectListener;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.decorate.detail.DecorateDetailEntity;
import com.peldedor.worksheet.base.BaseActivity;
import com.peldedor.worksheet.common.model.Picture;
import com.peldedor.worksheet.utils.ToastUtils;
import com.peldedor.worksheet.wigget.PicGridView;
import com.peldedor.worksheet.wigget.detailcardview.DetailCardFileAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:巡视记录详情
 */
public class PatrolHistoryActivity extends BaseActivity<PatrolHistoryPresenter> implements IPatrolHistoryView {

    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.revPic)
    RecyclerEmptyView revPic;
    @BindView(R.id.llShow)
    LinearLayout llShow;
    @BindView(R.id.tvChooseType)
    TextView tvChooseType;
    @BindView(R.id.etRemark)
    CountEditView etRemark;
    @BindView(R.id.pgvPic)
    PicGridView pgvPic;
    @BindView(R.id.llAdd)
    LinearLayout llAdd;

    /**
     * Record shown in detail mode; if the extra is absent it stays null and setView leaves the
     * fields untouched.
     */
    DecorateDetailEntity.DataBean dataBean;
    private OptionsPickerView<String> optionsPickerView;
    /**
     * Created only in add mode; it holds the status code chosen so far and is the object submitted
     * when the add button is pressed.
     */
    private PatrolHistoryParam param;
    String decorateId;
    String busBuildingRoomId;
    /**
     * Defaults to false when the extra is missing, so the screen then opens in detail mode.
     */
    boolean isAdd;

    @Override
    protected PatrolHistoryPresenter createPresenter() {
        return new PatrolHistoryPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        dataBean = (DecorateDetailEntity.DataBean) intent.getSerializableExtra("decoratepatrol");
        decorateId = intent.getStringExtra("decorateid");
        busBuildingRoomId = intent.getStringExtra("busBuildingRoomId");
        isAdd = intent.getBooleanExtra("isaddnew", false);
        // Returns true whichever extras were present or absent.
        return true;
    }

    @Override
    protected void initView() {
        setTitleString("巡视记录详情");
        //处理详情页面，还是添加的页面
        if (isAdd) {
            llShow.setVisibility(View.GONE);
            llAdd.setVisibility(View.VISIBLE);
            param = new PatrolHistoryParam();
            param.busBuildingRoomId = busBuildingRoomId;
            param.decorateId = decorateId;
            // Starts at 0 to match the label set on the next line; the picker listener later
            // changes label and code together.
            param.patrolStatusCode = 0;
            tvChooseType.setText("正常");
            // Final so the listener can read it; items are added after build but before setPicker,
            // so both labels exist by the time any selection fires.
            final List<String> optionsItems = new ArrayList<>();
            optionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    tvChooseType.setText(optionsItems.get(options1));
                    // Any label other than the first maps to 1, e.g. picking index 1 gives code 1.
                    if (StringUtils.equalsStr(optionsItems.get(options1), "正常")) {
                        param.patrolStatusCode = 0;
                    } else {
                        param.patrolStatusCode = 1;
                    }
                }
            }).build();
            optionsItems.add("正常");
            optionsItems.add("异常");
            optionsPickerView.setPicker(optionsItems);
        } else {
            llShow.setVisibility(View.VISIBLE);
            llAdd.setVisibility(View.GONE);
            setView();
        }
    }

    private void setView() {
        if (dataBean != null) {
            // The record's status is a string here, unlike the int in PatrolHistoryParam; only "0"
            // displays as normal and any other value displays as abnormal.
            tvType.setText(StringUtils.equalsStr("0", dataBean.patrolStatusCode) ? "正常" : "异常");
            tvRemark.setText(StringUtils.nullToBar(dataBean.patrolRemark));
            //设置图片
            if (ListUtils.isNotEmpty(dataBean.attachmentNoList)) {
                DetailCardFileAdapter picAdapter = new DetailCardFileAdapter(this, dataBean.attachmentNoList);
                revPic.setAdapter(picAdapter);
            }
        }
    }

    @Override
    protected void execute() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_patrol_history;
    }

    @Override
    public void submitSuccess() {
        dismissLoading();
        ToastUtils.showShort("提交成功");
        finish();
    }


    @OnClick({R.id.llChooseType, R.id.tvAdd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llChooseType:
                //点击选择类型
                optionsPickerView.show();
                break;
            case R.id.tvAdd:
                // Loading stays visible until submitSuccess, or the presenter's upload-error path,
                // dismisses it.
                showLoading();
                List<Picture> picList = pgvPic.getPicList();
                // The remark is read at click time, so any edits made before the press are
                // included; the status was already written by the picker.
                param.patrolRemark = etRemark.getText();
                getPresenter().complete(this, param, picList);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //拍照或选择图片返回
        if ((requestCode == 10000 || requestCode == 10001) && resultCode == RESULT_OK) {
            pgvPic.dealPhoto(requestCode, data);
        }
    }
}

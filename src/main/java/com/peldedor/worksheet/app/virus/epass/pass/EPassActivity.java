/*
 * Shows the pass for one scanned code and records an entry or an exit for it. getData takes the
 * code from the "scan_id" extra, and execute asks the presenter for that pass. requestDataResult
 * fills in the house, the per-direction permissions, the reason choices, the temperature range and
 * the past records, and keeps the permit in passInfo. Each confirm button checks passInfo, a
 * chosen reason and, when that direction's access flag is 0, a remark, then hands everything to
 * the presenter. On success, submitResult posts EPASS_SUCCESS so the list reloads, then closes the
 * screen.
 */
package com.peldedor.worksheet.app.virus.epass.pass;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.model.KeyValue;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.CountEditView;
import com.cg.baseproject.view.HorizontalChooseView;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.base.BaseActivity;
import com.peldedor.worksheet.common.model.EventBusTag;
import com.peldedor.worksheet.common.model.EventMessage;
import com.peldedor.worksheet.utils.EventUtils;
import com.peldedor.worksheet.utils.ToastUtils;
import com.peldedor.worksheet.wigget.TemperatureView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EPassActivity extends BaseActivity<EPassPresenter> implements IEPassView {
    @BindView(R.id.tv_house)
    TextView houseTV;
    @BindView(R.id.tv_user)
    TextView userTV;
    @BindView(R.id.reasonCV)
    HorizontalChooseView reasonCV;
    @BindView(R.id.temperatureView)
    TemperatureView temperatureView;
    @BindView(R.id.rv_record)
    RecyclerView recordRV;
    @BindView(R.id.ll_record)
    LinearLayout recordLL;

    @BindView(R.id.ll_out)
    LinearLayout outLL;
    @BindView(R.id.ll_enter)
    LinearLayout enterLL;
    @BindView(R.id.iv_out)
    ImageView outIV;
    @BindView(R.id.tv_out_state)
    TextView outStateTV;
    @BindView(R.id.tv_come_state)
    TextView comeStateTV;
    @BindView(R.id.iv_enter)
    ImageView enterIV;
    @BindView(R.id.tv_enter_state)
    TextView enterStateTV;
    @BindView(R.id.ll_cOut)
    LinearLayout cOutLL;
    @BindView(R.id.ll_cEnter)
    LinearLayout cEnterLL;
    @BindView(R.id.tv_cOut)
    TextView cOutTV;
    @BindView(R.id.tv_cEnter)
    TextView cEnterTV;
    @BindView(R.id.et_remark)
    CountEditView remarkET;

    /**
     * The scanned code, read once in getData and sent with every detail request.
     */
    private String scanCode;
    /**
     * Null until a result carries a permit; both confirm buttons refuse to submit while it is
     * null.
     */
    private EPassEntity.PermitBean passInfo;
    /**
     * Set to 671 for entry or 672 for exit before any check runs, so it changes even when
     * validation then stops the submit.
     */
    private int passType;//进门？出门

    @Override
    protected boolean getData(Intent intent) {
        scanCode = intent.getStringExtra("scan_id");
        // A missing extra gives null and false; an empty string still passes.
        return scanCode != null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_epass;
    }

    @Override
    protected EPassPresenter createPresenter() {
        return new EPassPresenter();
    }

    @Override
    protected void initView() {
        setTitleString("电子通行证");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recordRV.setLayoutManager(layoutManager);
    }

    @Override
    protected void execute() {
        getPresenter().requestData(this, scanCode);
    }

    @OnClick({R.id.ll_cOut, R.id.ll_cEnter})
    public void onViewClick(View view) {
        // Read once for both branches; a remark is required only when the chosen direction's
        // access flag is 0.
        String remark = remarkET.getText();
        switch (view.getId()) {
            case R.id.ll_cEnter:
                EventUtils.setEvent(this, "电子通行点击进门放行");
                passType = 671;
                if (passInfo == null) {
                    ToastUtils.showShort("请刷新后填写~");
                    return;
                }
                if (ListUtils.isEmpty(reasonCV.getChooseData())) {
                    ToastUtils.showShort("通行事由不能为空~");
                    return;
                }
                // With enterAccessFlag 1 an empty remark is accepted; with 0, which the screen
                // shows as not yet usable, the user must write one.
                if (passInfo.enterAccessFlag == 0 && StringUtils.isEmpty(remark)) {
                    ToastUtils.showShort("备注说明不能为空~");
                    return;
                }
                // Sends the entry access flag along with the chosen reasons and the temperature
                // name and id taken from temperatureView.
                getPresenter().submitResult(this,
                        passInfo.olpPermitId, passType, passInfo.enterAccessFlag, reasonCV.getChooseData(), temperatureView.getName(), temperatureView.getWenDuId(), remark);
                break;
            case R.id.ll_cOut:
                EventUtils.setEvent(this, "电子通行点击出门放行");
                passType = 672;
                if (passInfo == null) {
                    ToastUtils.showShort("请刷新后填写~");
                    return;
                }
                if (ListUtils.isEmpty(reasonCV.getChooseData())) {
                    ToastUtils.showShort("通行事由不能为空~");
                    return;
                }
                // Same rule as entry, checked against exitAccessFlag.
                if (passInfo.exitAccessFlag == 0 && StringUtils.isEmpty(remark)) {
                    ToastUtils.showShort("备注说明不能为空~");
                    return;
                }
                getPresenter().submitResult(this,
                        passInfo.olpPermitId, passType, passInfo.exitAccessFlag, reasonCV.getChooseData(), temperatureView.getName(), temperatureView.getWenDuId(), remark);
                break;
        }
    }

    @Override
    public void requestDataResult(EPassEntity result) {
        //房产信息
        if (result.permit != null) {
            // A result without a permit leaves passInfo and the house and permission views as they
            // were.
            passInfo = result.permit;
            houseTV.setText("房产：" + StringUtils.nullToBar(result.permit.busProjectName) + "-" + StringUtils.nullToBar(result.permit.busBuildingRoomFullName));
            userTV.setText("姓名：" + StringUtils.nullToBar(result.permit.busRoomUserName));
            comeStateTV.setText(StringUtils.nullToBar(result.permit.accessLimit));
            //出门权限
            if (result.permit.exitFlag == 1) {
                // exitFlag 1 shows the exit status row and button, and any other value hides both.
                // Within that, exitAccessFlag 1 gives a full-opacity button and a valid label. Any
                // other value dims the button to 0.6 and shows the earliest allowed time. The
                // dimmed button still takes clicks.
                outLL.setVisibility(View.VISIBLE);
                cOutLL.setVisibility(View.VISIBLE);
                if (result.permit.exitAccessFlag == 1) {//有权限
                    outIV.setBackgroundResource(R.mipmap.visitor_pass);
                    outStateTV.setText("有效证件，允许放行");
                    cOutTV.setVisibility(View.GONE);
                    cOutLL.setAlpha(1);
                } else {
                    outIV.setBackgroundResource(R.mipmap.vistor_nopass);
                    // Only the text returned by getOutTime for exitNextTime is shown, followed by
                    // the fixed suffix.
                    outStateTV.setText(getPresenter().getOutTime(result.permit.exitNextTime) + "后可以使用");
                    cOutTV.setVisibility(View.VISIBLE);
                    cOutLL.setAlpha(0.6f);
                }
            } else {
                outLL.setVisibility(View.GONE);
                cOutLL.setVisibility(View.GONE);
            }
            //进门权限
            if (result.permit.enterFlag == 1) {
                // Entry follows the same rules as exit, driven by enterFlag, enterAccessFlag and
                // enterNextTime.
                enterLL.setVisibility(View.VISIBLE);
                cEnterLL.setVisibility(View.VISIBLE);
                if (result.permit.enterAccessFlag == 1) {//有权限
                    enterIV.setBackgroundResource(R.mipmap.visitor_pass);
                    enterStateTV.setText("有效证件，允许放行");
                    cEnterTV.setVisibility(View.GONE);
                    cEnterLL.setAlpha(1);
                } else {
                    enterIV.setBackgroundResource(R.mipmap.vistor_nopass);
                    // The entry time is formatted with the same getOutTime call that the exit time
                    // uses.
                    enterStateTV.setText(getPresenter().getOutTime(result.permit.enterNextTime) + "后可以使用");
                    cEnterTV.setVisibility(View.VISIBLE);
                    cEnterLL.setAlpha(0.6f);
                }
            } else {
                enterLL.setVisibility(View.GONE);
                cEnterLL.setVisibility(View.GONE);
            }
        }
        //通行事由
        if (ListUtils.isNotEmpty(result.accessReason)) {
            // Each reason string is used as both key and value of its choice. If the list is
            // empty, the previous choices are left in place.
            List<KeyValue> reasonList = new ArrayList<>();
            for (int i = 0; i < result.accessReason.size(); i++) {
                reasonList.add(new KeyValue(result.accessReason.get(i), result.accessReason.get(i)));
            }
            reasonCV.setList(reasonList);
        }
        //温度区间
        temperatureView.setData(result.temperatureSection);

        //通行记录
        recordLL.setVisibility(ListUtils.isEmpty(result.accessRecord) ? View.GONE : View.VISIBLE);
        // A new adapter is set on every result, replacing the old rows; recordLL hides the whole
        // section when there are no records.
        recordRV.setAdapter(new PassRecordAdapter(this, result.accessRecord));
    }

    @Override
    public void submitResult() {
        ToastUtils.showShort("放行成功~");
        // EPassListActivity reloads from page one on this event, so the new record is in the list
        // once this screen finishes.
        EventBus.getDefault().post(new EventMessage(EventBusTag.Virus.EPASS_SUCCESS, true));
        finish();
    }
}

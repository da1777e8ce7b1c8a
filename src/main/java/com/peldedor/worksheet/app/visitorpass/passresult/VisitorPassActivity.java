/*
 * Shows the result of scanning a visitor pass and lets the user approve it or open the pass/refuse
 * screen. The scan id from the intent goes to the presenter, and the loaded VisitorPassInfo comes
 * back through requestDataResult. That method fills the labels and picks between the invalid panel
 * and the action panel. Taps go through onViewClick. A successful approval posts a
 * VISITOR_PASS_OR_NOT event, which onReceiveEvent handles by finishing the screen.
 */
package com.peldedor.worksheet.app.visitorpass.passresult;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.StringUtils;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.visitorpass.VisitorPassJumpUtils;
import com.peldedor.worksheet.base.BaseActivity;
import com.peldedor.worksheet.common.model.EventBusTag;
import com.peldedor.worksheet.common.model.EventMessage;
import com.peldedor.worksheet.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VisitorPassActivity extends BaseActivity<VisitorPassPresenter> implements IVisitorPassView {

    @BindView(R.id.tv_nopass)
    TextView noPassTV;
    @BindView(R.id.tv_failurePass)
    TextView failUrePassTV;

    @BindView(R.id.tv_time)
    TextView passTimeTV;
    @BindView(R.id.tv_count)
    TextView countTV;
    @BindView(R.id.tv_house)
    TextView houseTV;
    @BindView(R.id.tv_yqr_name)
    TextView yqrNameTV;
    @BindView(R.id.tv_yqr_phone)
    TextView yqrPhoneTV;

    @BindView(R.id.tv_fk_name)
    TextView fkNameTV;
    @BindView(R.id.tv_fk_phone)
    TextView fkPhoneTV;
    @BindView(R.id.tv_fk_cph)
    TextView fkCarNumberTV;

    @BindView(R.id.tv_reason)
    TextView reasonTV;
    @BindView(R.id.tv_remark)
    TextView remarkTV;

    @BindView(R.id.tv_state)
    TextView stateTV;
    @BindView(R.id.tv_pass_remark)
    TextView failureRemarkTV;

    @BindView(R.id.ll_effective)
    LinearLayout effectiveLL;
    @BindView(R.id.ll_failure)
    LinearLayout failureLL;

    /**
     * Copy of the last loaded pass, kept so the pass/refuse buttons can forward it; it stays null
     * until requestDataResult receives non-null data, which the click handler checks.
     */
    private VisitorPassInfo visitorInfo;

    /**
     * 扫描得到的ID
     */
    private String scanId;

    @Override
    protected boolean getData(Intent intent) {
        scanId = intent.getStringExtra("scan_id");
        // Returns false when the scan_id extra is absent or empty, true otherwise.
        return StringUtils.isNotEmpty(scanId);
    }

    @Override
    protected void initView() {
        setTitleString("扫码结果");

        //加下划线
        noPassTV.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // setFlags replaces every paint flag with the underline flag, which clears anti-aliasing,
        // so anti-aliasing has to be switched back on after it; the second label needs the same
        // order.
        noPassTV.getPaint().setAntiAlias(true);

        failUrePassTV.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        failUrePassTV.getPaint().setAntiAlias(true);
    }

    @Override
    protected void execute() {
        // Starts loading the pass for the scanned id; the result arrives later in
        // requestDataResult, or as a network error through dealNetError.
        getPresenter().requestData(this, scanId);
    }

    @Override
    public void requestDataResult(VisitorPassInfo visitorPassInfo) {
        // A null result leaves the labels untouched and visitorInfo unset, so the buttons that
        // need it keep showing the reload toast.
        if (visitorPassInfo == null) {
            return;
        }

        visitorInfo = visitorPassInfo;

        // When the helper judges start and end to be the same day, only the start date is shown
        // with a "valid that day" suffix; otherwise a start-to-end range is shown.
        if (DateUtils.getTimeIsOneDay(visitorPassInfo.licensesEffectBeginDate,
                visitorPassInfo.licensesEffectEndDate)) {
            //起止时间在同一天，只显示启用日期当天有效
            passTimeTV.setText(DateUtils.getTime(visitorPassInfo.licensesEffectBeginDate)
                    + " 当天有效");
        } else {
            //起止时间不在同一天，显示起止时间
            passTimeTV.setText(DateUtils.getTime(visitorPassInfo.licensesEffectBeginDate)
                    + " 至 " + DateUtils.getTime(visitorPassInfo.licensesEffectEndDate));
        }

        // Shows uses so far over the allowed limit, e.g. 3 accesses with a limit of 5 render as
        // "3/5".
        countTV.setText(visitorPassInfo.licensesAccessNum + "/" +
                visitorPassInfo.licensesLimitNum);
        // Each text field goes through nullToBar before display.
        houseTV.setText(StringUtils.nullToBar(visitorPassInfo.busBuildingRoomName));
        yqrNameTV.setText(StringUtils.nullToBar(visitorPassInfo.busPersonName));
        yqrPhoneTV.setText(StringUtils.nullToBar(visitorPassInfo.busPersonMobile));

        fkNameTV.setText(StringUtils.nullToBar(visitorPassInfo.guestName));
        fkPhoneTV.setText(StringUtils.nullToBar(visitorPassInfo.guestMobile));
        fkCarNumberTV.setText(StringUtils.nullToBar(visitorPassInfo.guestCarNo));
        reasonTV.setText(StringUtils.nullToBar(visitorPassInfo.guestVisitReason));
        remarkTV.setText(StringUtils.nullToBar(visitorPassInfo.licensesRemark));

        // Flag 0 marks the pass as invalid: the invalid panel shows the server's failure remark
        // and the action panel is hidden.
        if (visitorPassInfo.licensesEffectFlag == 0) {
            failureLL.setVisibility(View.VISIBLE);
            effectiveLL.setVisibility(View.GONE);
            stateTV.setText("二维码已失效");
            failureRemarkTV.setText(StringUtils.nullToBar(visitorPassInfo.licensesEffectFailRemark));
        } else if (visitorPassInfo.licensesEffectFlag == 1 &&
                visitorPassInfo.licensesEffectBeginDate > System.currentTimeMillis()) {
            // Reached for flag 1 with a start time later than now, e.g. a start one hour ahead;
            // the pass is not yet usable, so the invalid panel shows a fixed notice pointing to
            // the times below.
            failureLL.setVisibility(View.VISIBLE);
            effectiveLL.setVisibility(View.GONE);
            stateTV.setText("邀请时间未开始");
            failureRemarkTV.setText("具体邀访时间参见如下通行信息");
        } else {
            // Every other case shows the action panel: flag 1 with a start time already past, or
            // any flag other than 0 and 1.
            failureLL.setVisibility(View.GONE);
            effectiveLL.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void passVisitorResult() {
        // Called after the server accepts the approval; the posted event is the code that
        // onReceiveEvent below answers by closing the screen.
        ToastUtils.showShort("提交成功~");
        EventBus.getDefault().post(new EventMessage<>(EventBusTag.VISITOR_PASS_OR_NOT, true));
    }

    @OnClick({R.id.tv_pass, R.id.tv_failurePass, R.id.tv_nopass})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_pass:
                // Approves directly; the presenter checks its own stored copy of the pass, not
                // visitorInfo, and shows its own toast if none has loaded.
                getPresenter().passVisitor(this);
                break;
            case R.id.tv_failurePass:
                if (visitorInfo == null) {
                    ToastUtils.showShort("请返回重新加载~");
                    return;
                }
                // Opens the pass/refuse screen with the Pass type and the loaded pass; the
                // tv_nopass case does the same with Not_Pass.
                VisitorPassJumpUtils.jumpToVisitorPassOrNotActivity(this, VisitorPassType.Pass, visitorInfo);
                break;
            case R.id.tv_nopass:
                if (visitorInfo == null) {
                    ToastUtils.showShort("请返回重新加载~");
                    return;
                }
                VisitorPassJumpUtils.jumpToVisitorPassOrNotActivity(this, VisitorPassType.Not_Pass, visitorInfo);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_visitor_pass;
    }

    @Override
    protected VisitorPassPresenter createPresenter() {
        return new VisitorPassPresenter();
    }

    @Override
    public boolean isUseEventBus() {
        // Opts this screen in to event-bus use, which onReceiveEvent depends on.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage eventMessage) {
        // Runs on the main thread; any event with code VISITOR_PASS_OR_NOT finishes the screen
        // whatever its payload, and other codes are ignored.
        switch (eventMessage.code) {
            case EventBusTag.VISITOR_PASS_OR_NOT:
                finish();
                break;
        }
    }
}

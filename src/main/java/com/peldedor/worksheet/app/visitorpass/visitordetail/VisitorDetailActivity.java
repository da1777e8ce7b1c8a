/*
 * Shows one visitor access record. getData reads the record id from the launching intent, execute
 * asks VisitorDetailPresenter to fetch it, and the presenter calls requestDataResult to fill the
 * bound text views. Those views show a colored pass or refuse status, the operator, times, the
 * validity window, the usage count, and host and guest details. Tapping either phone field opens
 * the dialer unless the shown number is masked with an asterisk.
 */
package com.peldedor.worksheet.app.visitorpass.visitordetail;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.StringUtils;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.visitorpass.passresult.VisitorPassType;
import com.peldedor.worksheet.base.BaseActivity;

public class VisitorDetailActivity extends BaseActivity<VisitorDetailPresenter> implements IVisitorDetailView {

    @BindView(R.id.tv_state)
    TextView stateTV;

    @BindView(R.id.tv_czr)
    TextView czPeopleTV;

    @BindView(R.id.tv_cz_time)
    TextView czTimeTV;

    @BindView(R.id.tv_remark)
    TextView czRemarkTV;

    @BindView(R.id.tv_tx_time)
    TextView txTimeTV;

    @BindView(R.id.tv_count)
    TextView countTV;

    @BindView(R.id.tv_house)
    TextView houseTV;

    @BindView(R.id.tv_yq_name)
    TextView yqPeopleTV;

    @BindView(R.id.tv_yq_phone)
    TextView yqPhoneTV;

    @BindView(R.id.tv_fk_name)
    TextView fkNameTV;

    @BindView(R.id.tv_fk_phone)
    TextView fkPhoneTV;

    @BindView(R.id.tv_car_no)
    TextView carNoTV;

    @BindView(R.id.tv_reason)
    TextView reasonTV;

    @BindView(R.id.tv_yq_remark)
    TextView yqRemark;

    /**
     * Id of the record to show; -1 means no id was passed in the intent.
     */
    private int guestAccessId = -1;

    @Override
    protected VisitorDetailPresenter createPresenter() {
        return new VisitorDetailPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        // -1 is the fallback when the "guestaccessid" extra is absent, so the return value reports
        // whether a usable id arrived.
        guestAccessId = intent.getIntExtra("guestaccessid", -1);
        return -1 != guestAccessId;
    }

    @Override
    protected void initView() {
        setTitleString("详情");
    }

    @Override
    protected void execute() {
        // Fetches with the id captured in getData, so it depends on getData having stored a real
        // id first.
        getPresenter().requestData(this, guestAccessId);
    }

    @Override
    public void requestDataResult(VisitorDetailInfo entity) {
        // A null result leaves every field at its layout default.
        if (entity != null) {
            // Only the Pass code counts as passed; any other code, including unknown ones, gets
            // the red refused label.
            if (entity.guestAccessResultCode == VisitorPassType.Pass.getId()) {
                stateTV.setTextColor(getResources().getColor(R.color.green));
                stateTV.setText("成功放行");
            } else {
                stateTV.setTextColor(getResources().getColor(R.color.red));
                stateTV.setText("拒绝放行");
            }

            czPeopleTV.setText(StringUtils.nullToBar(entity.operateUserName));
            czTimeTV.setText(DateUtils.getDetailTime(entity.operateTime));

            czRemarkTV.setText(StringUtils.nullToBar(entity.accessRemark));


            // A validity window within one day prints just the begin date with a same-day suffix;
            // otherwise the begin and end dates are joined into a range.
            if (DateUtils.getTimeIsOneDay(entity.licensesEffectBeginDate, entity.licensesEffectEndDate)) {
                txTimeTV.setText(DateUtils.getTime(entity.licensesEffectBeginDate) + " 当天有效");
            } else {
                txTimeTV.setText(DateUtils.getTime(entity.licensesEffectBeginDate) + " 至 " + DateUtils.getTime(entity.licensesEffectEndDate));
            }

            // Shows used versus allowed entries, e.g. 2 and 5 give "2/5".
            countTV.setText(entity.licensesAccessNum + "/" + entity.licensesLimitNum);

            houseTV.setText(StringUtils.nullToBar(entity.busBuildingRoomFullName));

            yqPeopleTV.setText(StringUtils.nullToBar(entity.busPersonName));

            yqPhoneTV.setText(StringUtils.nullToBar(entity.busPersonMobile));

            fkNameTV.setText(StringUtils.nullToBar(entity.guestName));

            fkPhoneTV.setText(StringUtils.nullToBar(entity.guestMobile));

            carNoTV.setText(StringUtils.nullToBar(entity.guestCarNo));

            reasonTV.setText(StringUtils.nullToBar(entity.guestVisitReason));

            yqRemark.setText(StringUtils.nullToBar(entity.licensesRemark));

        }
    }


    @OnClick({R.id.tv_fk_phone, R.id.tv_yq_phone})
    public void onViewClick(View view) {
        int id = view.getId();
        // Both phone fields share this handler, and the number is taken from the text currently
        // shown, not from the record.
        if (id == R.id.tv_fk_phone || id == R.id.tv_yq_phone) {
            String phone = ((TextView) view).getText().toString();
            // masked numbers cannot be dialed
            if (StringUtils.nullToEmpty(phone).indexOf("*") < 0) {
                Intent dailIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                startActivity(dailIntent);
            }
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_visitor_detail;
    }
}

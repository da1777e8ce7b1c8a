/*
 * Shows a merchant's detail page and offers logout from it. execute asks the presenter to fetch
 * the detail, and the presenter's callback requestInfo fills six text views and hands the
 * design-number list to the view pager. The views are bound by ButterKnife from the layout named
 * in getLayoutId. The exit button clears the login flag, pops the tracked activities and opens the
 * login screen.
 */
package com.peldedor.worksheet.app.business.businessdetail;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.manager.ActivityStackManager;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.utils.StringUtils;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.business.main.BusinessInfo;
import com.peldedor.worksheet.app.main.MainJumpUtils;
import com.peldedor.worksheet.base.BaseActivity;
import com.peldedor.worksheet.wigget.viewpager.MyViewPager;

/**
 * @des 商家详情
 */

public class BusinessDetailAcitivity extends BaseActivity<BusinessDetailPresenter> implements IBusinessDetailView {

    @BindView(R.id.viewpager)
    MyViewPager viewPager;
    @BindView(R.id.tv_name)
    TextView nameTV;
    @BindView(R.id.tv_remark)
    TextView remarkTV;
    @BindView(R.id.tv_company)
    TextView companyTV;
    @BindView(R.id.tv_addr)
    TextView addrTV;
    @BindView(R.id.tv_people)
    TextView peopleTV;
    @BindView(R.id.tv_phone)
    TextView phoneTV;

    @Override
    protected BusinessDetailPresenter createPresenter() {
        return new BusinessDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_business_detail;
    }

    @Override
    protected boolean getData(Intent intent) {
        // Always returns true, since this screen reads nothing from the intent.
        return true;
    }

    @Override
    protected void initView() {
        setTitleString("商家详情");
    }

    @Override
    protected void execute() {
        getPresenter().requestData();
    }

    @Override
    public void requestInfo(BusinessInfo info) {
        // A null response, or one without merchantInfo, returns before any view is touched, so the
        // views keep whatever they showed before.
        if (info == null || info.merchantInfo == null) return;
        nameTV.setText(StringUtils.nullToBar(info.merchantInfo.merchantName));
        remarkTV.setText(StringUtils.nullToBar(info.merchantInfo.merchantDescription));
        companyTV.setText(StringUtils.nullToBar(info.merchantInfo.merchantCompany));
        addrTV.setText(StringUtils.nullToBar(info.merchantInfo.merchantAddress));
        peopleTV.setText(StringUtils.nullToBar(info.merchantInfo.merchantContactPerson));
        phoneTV.setText(StringUtils.nullToBar(info.merchantInfo.merchantContactDetails));
        // The list goes to the pager as is and may itself be null, because only merchantInfo was
        // checked above.
        viewPager.setDatas(info.merchantInfo.merchantDesignNoList);
    }

    @OnClick({
            R.id.tv_exit})
    public void onViewClick(View view) {
        switch (view.getId()) {
            // 退出登录
            case R.id.tv_exit:
                // The steps run in order: the login flag is cleared, then the tracked activities
                // are popped, and only then is the login screen started with this activity as
                // context.
                UserMgr.getInstance().setIsLogin(false);
                ActivityStackManager.getActivityStackManager().popAllActivity();
                MainJumpUtils.jumpToLoginActivity(this);
                break;
        }
    }
}

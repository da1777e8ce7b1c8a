/*
 * Shows the paged list of pass records and lets the user scan a code to open the pass screen. The
 * refresh list's pull-to-refresh and load-more callbacks ask the presenter for page one or for the
 * next page. The presenter hands each page back through requestDataResult, which replaces or
 * appends rows. A scan that yields a non-empty code opens EPassActivity, and an EPASS_SUCCESS
 * event on the event bus reloads the list from page one.
 */
package com.peldedor.worksheet.app.virus.epass.epasslist;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.refreshview.RefreshListView;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.virus.epass.EPassJumpUtils;
import com.peldedor.worksheet.base.BaseActivity;
import com.peldedor.worksheet.common.controler.ScanMgr;
import com.peldedor.worksheet.common.model.EventBusTag;
import com.peldedor.worksheet.common.model.EventMessage;
import com.peldedor.worksheet.utils.EventUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EPassListActivity extends BaseActivity<EPassListPresenter> implements IEPassListView {
    @BindView(R.id.refreshList)
    RefreshListView listView;

    @Override
    protected boolean getData(Intent intent) {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_epass_list;
    }

    @Override
    protected EPassListPresenter createPresenter() {
        return new EPassListPresenter();
    }

    @Override
    protected void initView() {
        setTitleString("通行记录");
        // The adapter starts with a null list, so rows arrive only through setList. Item clicks
        // are ignored.
        listView.setOnRefreshListenner(new EPassListAdapter(this, null), new RefreshListView.OnRefreshListViewListenner<EPassListEntity.AccessRecordListBean>() {
            @Override
            public void onRefresh() {
                getPresenter().requestData(EPassListActivity.this, true);
            }

            @Override
            public void onLoadMore() {
                getPresenter().requestData(EPassListActivity.this, false);
            }

            @Override
            public void onItemClick(int position, EPassListEntity.AccessRecordListBean recyclerViewData) {

            }
        });
    }

    @Override
    protected void execute() {
        // This is the first load after the views are set up. onReceiveEvent reuses it to reload
        // after a pass is recorded.
        getPresenter().requestData(this, true);
    }

    @OnClick({R.id.ll_scan})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_scan:
                EventUtils.setEvent(this, "电子通行点击扫码");
                ScanMgr.getInstance().startScan(this);
                break;
        }
    }

    @Override
    public void requestDataResult(boolean isRefresh, EPassListEntity epassLisetEntity) {
        // isRefresh comes back unchanged from the presenter so the list can tell replacing from
        // appending. A null accessRecordList is passed on as is.
        listView.setList(isRefresh, epassLisetEntity.accessRecordList);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 600 with RESULT_OK is handled. A cancelled scan, or a code that parses
        // to empty, opens nothing.
        if (requestCode == 600 && resultCode == RESULT_OK) {// 本地扫描的返回结果
            String code = ScanMgr.getInstance().parseScanInfo(this, 530, data);
            if (StringUtils.isNotEmpty(code)) {
                EPassJumpUtils.jumpEPassActivity(this,code);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage msg) {
        switch (msg.code) {
            case EventBusTag.Virus.EPASS_SUCCESS:
                // execute resets to page one, so any further pages already loaded are dropped and
                // fetched again.
                execute();
                break;
        }
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }
}

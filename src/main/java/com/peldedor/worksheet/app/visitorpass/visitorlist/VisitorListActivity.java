/*
 * Lists visitor access records with pull-to-refresh and paging. initView gives RefreshListView an
 * empty adapter and a listener whose refresh and load-more callbacks drive the presenter, while
 * its item click opens the detail screen. execute loads the first page. The scan button starts
 * ScanMgr, and a scan result returned to onActivityResult opens the pass screen. An EventBus event
 * with the pass-or-not code reloads the first page.
 */
package com.peldedor.worksheet.app.visitorpass.visitorlist;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.refreshview.RefreshListView;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.visitorpass.VisitorPassJumpUtils;
import com.peldedor.worksheet.base.BaseActivity;
import com.peldedor.worksheet.common.controler.ScanMgr;
import com.peldedor.worksheet.common.model.EventBusTag;
import com.peldedor.worksheet.common.model.EventMessage;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VisitorListActivity extends BaseActivity<VisitorListPresenter> implements IVisitorListView {

    @BindView(R.id.listview)
    RefreshListView listView;

    /**
     * Returns true to opt into EventBus delivery for onReceiveEvent.
     */
    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Override
    protected VisitorListPresenter createPresenter() {
        return new VisitorListPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        // Needs no intent extras, so this data check always succeeds.
        return true;
    }

    @Override
    protected void initView() {
        setTitleString("通行记录");
        // The adapter starts empty; rows arrive only through requestDataResult.
        listView.setOnRefreshListenner(new VisitorListAdapter(this, new ArrayList<VisitorInfo>()), new RefreshListView.OnRefreshListViewListenner<VisitorInfo>() {
            @Override
            public void onRefresh() {
                getPresenter().requestData(VisitorListActivity.this, true);
            }

            @Override
            public void onLoadMore() {
                getPresenter().requestData(VisitorListActivity.this, false);
            }

            @Override
            public void onItemClick(int position, VisitorInfo info) {
                // Opens the detail screen for the tapped row's access id.
                VisitorPassJumpUtils.jumpToVisitorDetailActivity(VisitorListActivity.this, info.guestAccessId);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_visitor_list;
    }

    @OnClick({R.id.ll_scan})
    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_scan) {
            ScanMgr.getInstance().startScan(this);
        }
    }

    @Override
    protected void execute() {
        getPresenter().requestData(this, true);
    }


    /**
     *
     *  eventbus接收更新数据
     *
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage msg) {
        // Other event codes are ignored; a matching one restarts from page 1.
        if (msg.code == EventBusTag.VISITOR_PASS_OR_NOT) {
            getPresenter().requestData(this, true);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results for request code 600 with RESULT_OK are parsed, and a cancelled scan or an
        // empty parse result does nothing.
        if (requestCode == 600 && resultCode == RESULT_OK) {
            String result = ScanMgr.getInstance().parseScanInfo(this, 528, data);
            if (StringUtils.isNotEmpty(result)) {
                VisitorPassJumpUtils.jumpToVisitorPassActivity(this, result);
            }
        }
    }

    @Override
    public void requestDataResult(boolean isRefresh, VisitorListEntity entity) {
        /**
         * 判断数据
         */
        if (entity != null) {
            // A null entity leaves the current list untouched; the refresh flag is passed along so
            // the list knows whether this is a first page.
            listView.setList(isRefresh, entity.accessRecordList);
        }


    }
}

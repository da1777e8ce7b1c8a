/*
 * Shows decoration records as a searchable list with three status tabs and paging. The tabs, the
 * search box and pull-to-refresh or load-more all change one shared DecorateListParam and call
 * requestData. DecorateListPresenter then sets the page number, sends the request and calls
 * requestDataResult. That method replaces or appends rows and rewrites the count in each tab
 * title. param is only created in initView, so execute and every listener depend on initView
 * having run first.
 */
package com.peldedor.worksheet.app.decorate.list;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.view.refreshview.RefreshListView;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.decorate.DecorateJumpUtils;
import com.peldedor.worksheet.app.decorate.DecorateListEnum;
import com.peldedor.worksheet.base.BaseActivity;

public class DecorateListActivity extends BaseActivity<DecorateListPresenter>
        implements IDecorateListView {

    /**
     * One query object shared by all triggers. A keyword set by search stays in force across tab
     * switches, and the tab filter stays in force across searches. The presenter writes page on
     * this same object.
     */
    private DecorateListParam param;

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tablayout)
    TabLayout tabLayout;
    @BindView(R.id.refreshList)
    RefreshListView refreshList;

    @Override
    protected DecorateListPresenter createPresenter() {
        return new DecorateListPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_decorate_list;
    }

    @Override
    protected void initView() {
        setTitleString("装修管理");
        param = new DecorateListParam();

        tabLayout.addTab(tabLayout.newTab().setText("全部"));
        tabLayout.addTab(tabLayout.newTab().setText("装修中"));
        tabLayout.addTab(tabLayout.newTab().setText("已完成"));

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab positions follow the order the tabs were added. Position 0 clears the state
                // filter by sending an empty string, and positions 1 and 2 send the ZXZ and YWC
                // codes.
                switch (tab.getPosition()) {
                    case 0:
                        param.decorationState = "";
                        break;
                    case 1:
                        param.decorationState = DecorateListEnum.ZXZ.getCode();
                        break;
                    case 2:
                        param.decorationState = DecorateListEnum.YWC.getCode();
                        break;
                    default:
                        break;
                }
                // Every tab change reloads from page 1 and keeps the current keyword.
                requestData(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            // Reselecting the current tab does nothing, so tapping it again does not reload.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // The adapter starts with no data. Rows arrive only through refreshList.setList in
        // requestDataResult.
        refreshList.setOnRefreshListenner(new DecorateListAdapter(this, null), new RefreshListView.OnRefreshListViewListenner<DecorateListEntity.DecorateInfoListBean>() {
            @Override
            public void onRefresh() {
                requestData(true);
            }

            @Override
            public void onLoadMore() {
                requestData(false);
            }

            @Override
            public void onItemClick(int position, DecorateListEntity.DecorateInfoListBean data) {
                // Opens the detail screen for the tapped record's decorateId.
                DecorateJumpUtils.jumpToDecorateDetailActivity(DecorateListActivity.this,data.decorateId);
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a query and consumes the event. Other
                // actions return false, so default handling goes on.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    param.keyword = v.getText().toString();

                    requestData(true);
                    return true;
                }
                return false;
            }
        });
    }

    private void requestData(boolean isRefresh) {
        getPresenter().requestData(this, isRefresh, param);
    }

    @Override
    protected void execute() {
        // The first load always starts unfiltered on page 1 and uses whatever keyword param holds.
        param.decorationState = "";
        getPresenter().requestData(this, true, param);
    }

    @Override
    public void requestDataResult(boolean isRefresh, DecorateListEntity result) {
        // A null result changes nothing: rows, empty view and tab counts stay as they were.
        if (result!=null){
            if (ListUtils.isNotEmpty(result.decorateInfoList)) {
                refreshList.setList(isRefresh, result.decorateInfoList);
            } else {
                // An empty page still replaces (refresh) or ends (load-more) the rows shown.
                refreshList.setList(isRefresh, null);
                refreshList.showEmptyView(true);
            }

            // Counts are refreshed on every response, whichever tab or page asked for it. For
            // example, totalNum 12 makes tab 0 read "全部(12)".
            if (result.appDecorateNum!=null){
                // getTabAt(0..2) relies on the three tabs added in initView. The labels repeat
                // those texts with the count appended.
                tabLayout.getTabAt(0).setText("全部(" + result.appDecorateNum.totalNum + ")");
                tabLayout.getTabAt(1).setText("装修中(" + result.appDecorateNum.decorationNum + ")");
                tabLayout.getTabAt(2).setText("已完成(" + result.appDecorateNum.completedNum + ")");
            }
        }
    }
}

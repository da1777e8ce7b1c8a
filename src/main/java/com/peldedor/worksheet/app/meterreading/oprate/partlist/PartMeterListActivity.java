/*
 * Lets the user pick one electric meter under the parent item given by the "parentid" extra, then
 * opens the manual record screen for it. Pull-to-refresh, load-more and the keyboard search action
 * all go through refreshList, which asks the presenter for either the plain or the
 * keyword-filtered page. Results come back through loadElectricMeterListResult into the list. A
 * tapped row is kept in chooseInfo and highlighted through the adapter's selectPosition. The
 * operate button needs that choice before it posts a selection event, opens the record screen and
 * closes this one.
 */
package com.peldedor.worksheet.app.meterreading.oprate.partlist;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.refreshview.RefreshListView;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.meterreading.MeterReadJumpUtils;
import com.peldedor.worksheet.app.meterreading.oprate.list.ElectricMeterAdapter;
import com.peldedor.worksheet.app.meterreading.tabble.ElectricMeterInfoTab;
import com.peldedor.worksheet.base.BaseActivity;
import com.peldedor.worksheet.common.model.EventBusTag;
import com.peldedor.worksheet.common.model.EventMessage;
import com.peldedor.worksheet.utils.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: 电表列表
 */
public class PartMeterListActivity extends BaseActivity<PartMeterListPresenter> implements IPartMeterListView {
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.rlvContent)
    RefreshListView rlvContent;

    /**
     * Meter tapped last; null until a row is tapped, and again after any refreshed load.
     */
    private ElectricMeterInfoTab chooseInfo;
    private String parentId;
    private ElectricMeterAdapter electricAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_meter_list;
    }

    @Override
    protected PartMeterListPresenter createPresenter() {
        return new PartMeterListPresenter();
    }

    @Override
    protected boolean getData(Intent data) {
        // parentId scopes every query, so getData reports success only when the extra is present
        // and non-empty.
        parentId = data.getStringExtra("parentid");
        if (StringUtils.isNotEmpty(parentId)) {
            return true;
        }
        return false;
    }

    @Override
    protected void initView() {
        setTitleString("电表");
        // Starts with no rows; the list view fills it from presenter results.
        electricAdapter = new ElectricMeterAdapter(this, null);
        rlvContent.setOnRefreshListenner(electricAdapter, new RefreshListView.OnRefreshListViewListenner<ElectricMeterInfoTab>() {
            @Override
            public void onRefresh() {
                refreshList(true);
            }

            @Override
            public void onLoadMore() {
                refreshList(false);
            }

            @Override
            public void onItemClick(int selectPosition, ElectricMeterInfoTab bean) {
                chooseInfo = bean;
                // Marks the tapped row so the adapter can redraw it as selected.
                electricAdapter.selectPosition = selectPosition;
                electricAdapter.notifyDataSetChanged();
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key triggers a reload, from page one; other editor actions
                // return false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    refreshList(true);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void execute() {
        refreshList(true);
    }

    private void refreshList(boolean isRefresh) {
        // The current text decides on every call which query runs. Clearing the box and then
        // loading more switches back to the unfiltered list, which continues from its own page
        // counter.
        if (StringUtils.isEmpty(etSearch.getText().toString())) {
            //不进行搜索
            getPresenter().loadMeterList(this, isRefresh, parentId);
        } else {
            //进行搜索
            getPresenter().loadSearchQuestionList(this, isRefresh, parentId, etSearch.getText().toString());
        }
    }

    @OnClick(R.id.tvOperate)
    public void onViewClicked() {
        // Without a choice the button only shows a prompt, and the screen stays open.
        if (chooseInfo != null) {
            EventBus.getDefault().post(new EventMessage<String>(EventBusTag.Meter.Select_Electric_Meter));
            MeterReadJumpUtils.jumpToManualRecordActivity(PartMeterListActivity.this, chooseInfo);
            finish();
        } else {
            ToastUtils.showShort("请选择电表");
        }
    }

    @Override
    public void loadElectricMeterListResult(boolean isRefresh, List<ElectricMeterInfoTab> list) {
        // A reloaded list drops the earlier choice, whose row may now hold another meter.
        if (isRefresh) {
            chooseInfo = null;
            electricAdapter.selectPosition = -1;
        }
        rlvContent.setList(isRefresh, list);
    }
}

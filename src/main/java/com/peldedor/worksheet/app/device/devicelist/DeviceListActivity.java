/*
 * Shows a searchable, filterable, paged list of device archive records and opens a detail screen
 * when a row is tapped. Every query trigger passes the same three fields (keyWord, statusId,
 * deviceTypeId) to the presenter's loadData, so the search text and both filters always apply
 * together. Those triggers are the keyboard search action, pull-to-refresh, load-more, a change in
 * either spinner, and the first execute. The presenter answers through loadResult, which replaces
 * or appends rows in the list the adapter draws from, and through initConditionResult, which fills
 * the two spinners.
 */
package com.peldedor.worksheet.app.device.devicelist;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.device.devicedetail.DeviceDetailActivity;
import com.peldedor.worksheet.base.BaseActivity;
import com.peldedor.worksheet.common.tab.DeviceStatusTabInfo;
import com.peldedor.worksheet.common.tab.DeviceTabInfo;
import com.peldedor.worksheet.common.tab.DeviceTypeTabInfo;
import com.peldedor.worksheet.wigget.spinner.CustomListSpinner;
import com.peldedor.worksheet.wigget.spinner.OnListSpinnerListener;
import com.peldedor.worksheet.wigget.spinner.OnSpinnerGridListener;
import com.peldedor.worksheet.wigget.spinner.SpinnerInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 功    能：设备列表
 */

public class DeviceListActivity extends BaseActivity<DeviceListPresenter> implements IDeviceListView {

    @BindView(R.id.listView)
    RecyclerView listView;
    @BindView(R.id.refresh)
    MaterialRefreshLayout refresh;
    @BindView(R.id.spinner_status)//设备状态筛选
            CustomListSpinner statusSpinner;
    @BindView(R.id.spinner_type)//设备类型筛选
            CustomSpinnerGrid typeSpinner;
    @BindView(R.id.et_search)//搜索输入框
            EditText searchET;
    @BindView(R.id.ll_yinying)
    LinearLayout yinyingLL;
    @BindView(R.id.view_empty)
    View emptyView;
    @BindView(R.id.tvEmtyHit)
    TextView emptyTV;

    /**
     * The same instance is handed to DeviceListAdapter, so rows are cleared and appended in place
     * rather than the field being reassigned.
     */
    private List<DeviceTabInfo> list = new ArrayList<>();
    private DeviceListAdapter adapter = null;
    private String keyWord = "";//搜索关键词
    /**
     * Zero means no status filter, because the presenter leaves out the status clause when it is
     * 0; it stays 0 until a status item is chosen.
     */
    private long statusId;//当前选中的状态 id
    /**
     * Null until initConditionResult delivers a non-empty list; spinner positions index into it.
     */
    private List<DeviceStatusTabInfo> statusList;//设备状态列表
    /**
     * Null or empty means no type filter; it is set only by the type spinner.
     */
    private String deviceTypeId;//当前选中的设备类型 id

    @Override
    protected boolean getData(Intent intent) {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_equip_archives;
    }

    @Override
    protected void initView() {
        setTitleString("设备档案");

        typeSpinner.setNameText("设备类型");

        searchET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; returning false for other actions leaves
                // them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // keyWord changes only here, so refresh, load-more and filter changes reuse
                    // the last submitted text, not whatever is currently typed.
                    keyWord = StringUtils.nullToEmpty(searchET.getText().toString());
                    getPresenter().loadData(true, DeviceListActivity.this, keyWord, statusId, deviceTypeId);
                    return true;
                }
                return false;
            }
        });

        adapter = new DeviceListAdapter(this, list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        listView.setLayoutManager(layoutManager);
        listView.setAdapter(adapter);
        adapter.setOnItemClickListner(new BaseRVAdapter.OnItemClickListner() {
            @Override
            public void onItemClickListner(View view, int position) {
                // The position indexes the shared list that the adapter draws, and the device id
                // is passed as a string extra under "device_id".
                DeviceTabInfo bean = list.get(position);
                Intent intent = new Intent();
                intent.setClass(DeviceListActivity.this, DeviceDetailActivity.class);
                intent.putExtra("device_id", bean.deviceId + "");
                startActivity(intent);
            }
        });
        // Load-more starts enabled; loadResult turns it off after a short page and back on after
        // each refresh.
        refresh.setLoadMore(true);
        refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Passing true makes the presenter restart at page 1, and loadResult then replaces
                // the rows instead of appending.
                getPresenter().loadData(true, DeviceListActivity.this, keyWord, statusId, deviceTypeId);
                //结束刷新,否则一直在刷新中
                refresh.finishRefresh();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                // Passing false makes the presenter advance its page counter by one, and the
                // result is appended to the rows already shown.
                getPresenter().loadData(false, DeviceListActivity.this, keyWord, statusId, deviceTypeId);
                //结束刷新,否则一直在刷新中
                refresh.finishRefreshLoadMore();
            }
        });
        setSpinnerEvent();
    }

    /**
     * 设置下拉事件
     */
    private void setSpinnerEvent() {
        //设置设备的状态
        statusSpinner.setOnItemSelectedListener(yinyingLL, new OnListSpinnerListener() {
            @Override
            public void onItemSelected(View shadowView, View anchorView, int position, SpinnerInfo bean) {
                // Spinner items were built from statusList in the same order, so a position maps
                // straight to a status id; before the options arrive, statusId is left unchanged
                // but the list still reloads.
                if (ListUtils.isNotEmpty(statusList)) {
                    statusId = statusList.get(position).statusId;
                }

                getPresenter().loadData(true, DeviceListActivity.this, keyWord, statusId, deviceTypeId);
            }
        });

        //设置设备类型
        typeSpinner.setOnItemSelectedListener(yinyingLL, new OnSpinnerGridListener() {
            @Override
            public void onItemSelected(View shadowView, View anchorView, String parentCode, String childCode) {
                // The most specific code wins: parent "A" with child "" filters by "A", while
                // parent "A" with child "B" filters by "B".
                if (StringUtils.isNotEmpty(childCode)) {
                    deviceTypeId = childCode;
                } else {
                    deviceTypeId = parentCode;
                }

                getPresenter().loadData(true, DeviceListActivity.this, keyWord, statusId, deviceTypeId);
            }
        });
    }


    @Override
    protected void execute() {
        // The condition query and the first page are both requested here; with statusId 0 and
        // deviceTypeId null, the first page is unfiltered apart from the keyword.
        getPresenter().initCondition();
        getPresenter().loadData(true, this, keyWord, statusId, deviceTypeId);
    }

    @Override
    protected DeviceListPresenter createPresenter() {
        return new DeviceListPresenter();
    }

    @Override
    public void showEmpty(String... message) {
        //数据为空，盖一层遮罩
        emptyTV.setText("没有设备档案");
        // The message arguments are ignored and the text is fixed; the mask stays up until
        // loadResult receives a non-empty page.
        emptyView.setVisibility(View.VISIBLE);
    }

    //==========↓↓↓↓↓↓↓↓↓↓ P逻辑层回调 ↓↓↓↓↓↓↓↓↓↓==========

    @Override
    public void loadResult(boolean isRefresh, List<DeviceTabInfo> list) {
        // A refresh first re-enables load-more, then the size check may turn it off again: 10 rows
        // keep load-more on, 7 rows switch it off.
        if (isRefresh) {
            refresh.setLoadMore(true);
        }
        if (list.size() != 10) {//请求结果如果不满十条，不在加载更多
            refresh.setLoadMore(false);
        }

        if (ListUtils.isNotEmpty(list)) {
            //请求到数据，隐藏遮罩
            emptyView.setVisibility(View.GONE);

            // A refresh clears old rows so page 1 replaces them; load-more skips this and appends.
            if (isRefresh) {
                this.list.clear();
            }
            this.list.addAll(list);
            adapter.notifyDataSetChanged();
        } else {
            // An empty load-more page changes nothing, leaving the existing rows and the hidden
            // mask as they were.
            if (isRefresh) {
                showEmpty("没有设备档案");
            }
        }
    }

    @Override
    public void initConditionResult(List<DeviceStatusTabInfo> statusList,
                                    List<DeviceTypeTabInfo> typeList) {
        // Each list is handled on its own, so an empty one leaves its spinner's previous items in
        // place.
        if (ListUtils.isNotEmpty(statusList)) {
            this.statusList = statusList;//用于根据选中id获取选中的状态值
            //设备状态
            List<SpinnerInfo> statusSourceList = new ArrayList<>();
            for (int i = 0; i < statusList.size(); i++) {
                // Each spinner item carries the status id as text and the status name as its
                // label, in the same order as statusList.
                statusSourceList.add(new SpinnerInfo(statusList.get(i).statusId + "", statusList.get(i).equipmentStatusName, ""));
            }

            //初始化数据源
            statusSpinner.attachDataSource(statusSourceList);
        }

        if (ListUtils.isNotEmpty(typeList)) {
            //设备类型
            typeSpinner.attachDataSource(typeList);
        }
    }

    //==========↑↑↑↑↑↑↑↑↑↑ P逻辑层回调 ↑↑↑↑↑↑↑↑↑↑==========

}

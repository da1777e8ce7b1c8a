/*
 * Shows a paged, searchable list of either water or electric meters, picked by the "metertype"
 * intent extra. initView chooses the adapter and the tap behaviour for that type. Refresh,
 * load-more and the keyboard search key all go through refreshList, which asks the presenter for a
 * plain or a filtered page, and the presenter's callbacks fill the list. In water mode a tapped
 * row is remembered, and the operate button opens manual recording for it. In electric mode a
 * tapped meter opens its sub-meter list if it has one. An event-bus message closes the screen.
 */
package com.peldedor.worksheet.app.meterreading.oprate.list;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.refreshview.RefreshListView;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.meterreading.MeterReadJumpUtils;
import com.peldedor.worksheet.app.meterreading.MeterTypeEnum;
import com.peldedor.worksheet.app.meterreading.tabble.ElectricMeterInfoTab;
import com.peldedor.worksheet.app.meterreading.tabble.WaterMeterInfoTab;
import com.peldedor.worksheet.base.BaseActivity;
import com.peldedor.worksheet.common.model.EventBusTag;
import com.peldedor.worksheet.common.model.EventMessage;
import com.peldedor.worksheet.utils.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeterListActivity extends BaseActivity<MeterListPresenter> implements IMeterListView {

    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.rlvContent)
    RefreshListView rlvContent;
    @BindView(R.id.tvOperate)
    TextView tvOperate;

    /**
     * Meter type code read from the intent in getData; initView compares it with the water code.
     */
    private int type;
    private boolean isWater;

    /**
     * Water meter picked by the last row tap. It is null until a tap and is cleared again whenever
     * a refreshed page arrives.
     */
    private WaterMeterInfoTab chooseInfo;

    /**
     * Kept only in water mode so loadWaterMeterListResult can reset its selection. It stays null
     * for electric meters.
     */
    private WaterMeterAdapter waterAdapter;

    @Override
    protected MeterListPresenter createPresenter() {
        return new MeterListPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        // -1 is the fallback when the extra is absent, and returning false for it reports that the
        // intent lacks the needed data.
        type = intent.getIntExtra("metertype", -1);

        if (type == -1) {
            return false;
        }

        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_meter_list;
    }

    @Override
    protected void initView() {
        // Any type code other than the water code is treated as electric, so the whole screen
        // follows this one flag.
        isWater = type == MeterTypeEnum.Water.getCode();

        // The operate button is only shown for water meters, where a row is selected first and
        // then recorded.
        tvOperate.setVisibility(isWater ? View.VISIBLE : View.GONE);
        if (isWater) {
            setTitleString("水表");

            WaterMeterAdapter adapter = new WaterMeterAdapter(MeterListActivity.this, null);
            waterAdapter = adapter;
            rlvContent.setOnRefreshListenner(adapter, new RefreshListView.OnRefreshListViewListenner<WaterMeterInfoTab>() {
                @Override
                public void onRefresh() {
                    refreshList(true);
                }

                @Override
                public void onLoadMore() {
                    refreshList(false);
                }

                @Override
                public void onItemClick(int postion, WaterMeterInfoTab item) {
                    chooseInfo = item;
                    // Storing the index and redrawing the whole list moves the check mark: the old
                    // row loses it and the tapped row gains it.
                    adapter.selectPosition = postion;
                    adapter.notifyDataSetChanged();
                }
            });
        } else {
            setTitleString("电表");

            ElectricMeterAdapter adapter = new ElectricMeterAdapter(MeterListActivity.this, null);
            rlvContent.setOnRefreshListenner(adapter, new RefreshListView.OnRefreshListViewListenner<ElectricMeterInfoTab>() {
                @Override
                public void onRefresh() {
                    refreshList(true);
                }

                @Override
                public void onLoadMore() {
                    refreshList(false);
                }

                @Override
                public void onItemClick(int postion, ElectricMeterInfoTab item) {
                    // checkChild counts the stored type "2" meters whose parent is this meter. The
                    // sub-meter list opens only when there is at least one; otherwise a toast is
                    // shown.
                    if (getPresenter().checkChild(item.electricMeterId)) {
                        MeterReadJumpUtils.jumpToPartMeterListActivity(MeterListActivity.this,item. electricMeterId);
                    } else {
                        ToastUtils.showShort("该局表下无分表");
                    }
                }
            });
        }

        // Only the keyboard's search action starts a fresh first-page load with the current text.
        // Other actions return false, so their default handling continues.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    refreshList(true);
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    /**
     * Empty search text loads the unfiltered list, and any other text goes to the search query.
     * The presenter keeps separate page counters, so load-more continues within whichever mode the
     * current text selects.
     */
    private void refreshList(boolean isRefresh) {
        if (StringUtils.isEmpty(etSearch.getText().toString())) {
            getPresenter().loadMeterList(this, isRefresh, (isWater ? MeterTypeEnum.Water : MeterTypeEnum.Electric).getCode());
        } else {
            getPresenter().loadSearchQuestionList(this, isRefresh,
                    (isWater ? MeterTypeEnum.Water : MeterTypeEnum.Electric).getCode(), etSearch.getText().toString());
        }
    }

    /**
     * Loads the first page once the screen is set up.
     */
    @Override
    protected void execute() {
        refreshList(true);
    }


    /**
     * Closes this list when an electric-meter selection event is posted; it is delivered on the
     * main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {
        if (event.code == EventBusTag.Meter.Select_Electric_Meter) {
            finish();
        }
    }

    /**
     * Returning true opts this screen into event-bus delivery, so onReceiveEvent can fire.
     */
    @Override
    public boolean isUseEventBus() {
        return true;
    }

    /**
     * Without a chosen water meter, a toast asks for one. With one, manual recording opens and
     * this screen finishes.
     */
    @OnClick(R.id.tvOperate)
    public void onViewClicked() {
        if (chooseInfo != null) {
            MeterReadJumpUtils.jumpToManualRecordActivity(this,chooseInfo);
            finish();
        } else {
            ToastUtils.showShort("请选择水表");
        }
    }

    @Override
    public void loadWaterMeterListResult(boolean isRefresh, List<WaterMeterInfoTab> list) {
        // A refreshed page may put different meters at each index, so the old selection is dropped
        // before the list is replaced.
        if (isRefresh && waterAdapter != null) {
            chooseInfo = null;
            waterAdapter.selectPosition = -1;
        }
        rlvContent.setList(isRefresh, list);
    }

    /**
     * Electric rows carry no selection here, so the page is passed straight to the list.
     */
    @Override
    public void loadElectricMeterListResult(boolean isRefresh, List<ElectricMeterInfoTab> list) {
        rlvContent.setList(isRefresh, list);
    }
}

/*
 * Lets the user pick a contractor. The type code comes from the launching Intent, execute loads
 * the list, and the search button reloads it filtered by the typed name. Tapping a row posts the
 * chosen contractor on EventBus under SELECT_BUILDER and closes the screen, so the caller receives
 * the choice as an event rather than as an activity result. The screen also closes when an
 * ASSIGN_BUILDER event arrives.
 */
package com.peldedor.worksheet.app.order.buildingmgr.selectbuilder;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.view.RecyclerEmptyView;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.base.BaseActivity;
import com.peldedor.worksheet.common.model.EventBusTag;
import com.peldedor.worksheet.common.model.EventMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectContractorActivity extends BaseActivity<SelectBuilderPresenter> implements ISelectBuilderView {

    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.listView)
    RecyclerEmptyView listView;

    /**
     * One instance is shared by the initial load and every search, holding the type code and the
     * current name filter.
     */
    private GetBuilderParam param = new GetBuilderParam();

    private SelectPickerBeanAdapter adapter = null;


    @Override
    protected SelectBuilderPresenter createPresenter() {
        return new SelectBuilderPresenter();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_contractor;
    }

    @Override
    protected boolean getData(Intent intent) {
        // The integer extra becomes a string code: builder_type 2 gives "2", and a missing extra
        // gives "0".
        param.contractorTypeCode = intent.getIntExtra("builder_type", 0) + "";

        return true;
    }

    @Override
    protected void initView() {
        setTitleString("选择承建商");
        // Starts with an empty name so the first load is unfiltered.
        param.contractorName = "";
        // Created with no data; rows arrive through listView.setList once results come back.
        adapter = new SelectPickerBeanAdapter(this, null);
        adapter.setOnItemClickListner(new BaseRVAdapter.OnItemClickListner2<BuilderInfo.ContractorListBean>() {
            @Override
            public void onItemClickListner(View view, int position, BuilderInfo.ContractorListBean bean) {
                EventBus.getDefault().post(new EventMessage<>(EventBusTag.SELECT_BUILDER, bean));
                finish();
            }
        });
        listView.setAdapter(adapter);

    }

    @Override
    protected void execute() {
        getPresenter().requestBuilderInfo(this, param);
    }

    @Override
    public void requestConditionResult(BuilderInfo builderInfo) {
        // A null result leaves the list as it was.
        if (builderInfo != null) {
            listView.setList(builderInfo.contractorList);
        }
    }

    @OnClick({R.id.img_search})
    public void onViewClick(View view) {
        if (view.getId() == R.id.img_search) {
            // The typed text replaces the previous filter; clearing the field and searching again
            // sends an empty name.
            param.contractorName = search.getText().toString();
            getPresenter().requestBuilderInfo(SelectContractorActivity.this, param);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {
        if (event.code == EventBusTag.Order.ASSIGN_BUILDER) {
            finish();
        }
    }

    /**
     * Enables EventBus delivery for this screen, which onReceiveEvent depends on.
     */
    @Override
    public boolean isUseEventBus() {
        return true;
    }
}

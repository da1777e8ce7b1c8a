/*
 * Lists the materials of a chosen warehouse, grouped by type, so the user can pick one. execute
 * reads initInfo, which getData set from the intent, and fills the warehouse spinner. Each later
 * warehouse change, search or pull-to-refresh goes through refreshData to MaterialListPresenter,
 * which answers in requestDataResult. That method rebuilds ChooseMaterialAdapter with the
 * already-chosen list from the intent. A valid pick opens the edit screen with the delivery types
 * and closes this screen.
 */
package com.peldedor.worksheet.app.material.materialapply.materiallist;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.material.MaterialJumpUtils;
import com.peldedor.worksheet.app.material.materialapply.materialapply.MaterialApplyInitInfo;
import com.peldedor.worksheet.app.material.model.RepoRepositoryInfo;
import com.peldedor.worksheet.base.BaseActivity;
import com.peldedor.worksheet.utils.EditTextUtil;
import com.peldedor.worksheet.utils.ToastUtils;
import com.peldedor.worksheet.wigget.spinner.CustomListSpinner;
import com.peldedor.worksheet.wigget.spinner.OnListSpinnerListener;
import com.peldedor.worksheet.wigget.spinner.SpinnerInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 物料，备件列表页
 */
public class MaterialListActivity extends BaseActivity<MaterialListPresenter> implements IMaterialListView {

    @BindView(R.id.rv_content)
    RecyclerView contentRV;
    @BindView(R.id.et_search)
    EditText searchET;
    @BindView(R.id.refresh)
    MaterialRefreshLayout refreshLayout;
    @BindView(R.id.view_empty)
    View emptyView;
    @BindView(R.id.spinner)
    CustomListSpinner spinner;  //仓库选择
    @BindView(R.id.ll_yinying)
    LinearLayout yinYingLL;     //阴影布局
    @BindView(R.id.tv_e_hit)
    TextView hitTV;

    private ChooseMaterialAdapter adapter;
    /**
     * Carries repositoryList for the spinner and the deliveryType list passed on when a material
     * is picked.
     */
    private MaterialApplyInitInfo initInfo;
    /**
     * Starts empty, so the first request has no search filter.
     */
    private String keyWord = "";
    /**
     * Sent with every request. It is set from the first warehouse in execute and from each spinner
     * pick.
     */
    private String repoRepositoryId;
    /**
     * When this is null or empty, the presenter uses the general warehouse search instead of the
     * order search.
     */
    private String orderNo;    //工单编号
    private List<MaterialTypeInfo.MaterialInfo> chooseList;    //已选择的物料，用于显示已选状态
    @Override
    protected MaterialListPresenter createPresenter() {
        return new MaterialListPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_material_list;
    }

    @Override
    protected boolean getData(Intent intent) {
        // The casts assume the caller stored these extras with these types; a missing extra yields
        // null.
        initInfo = (MaterialApplyInitInfo)intent.getSerializableExtra("InitInfo");
        orderNo = intent.getStringExtra("orderNo");
        chooseList  = (List<MaterialTypeInfo.MaterialInfo>)intent.getSerializableExtra("choose_material");
        return true;
    }

    @Override
    protected void initView() {
        // Gives full-width, wrap-height rows for the type groups, the same as the nested lists
        // use.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this ){
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        contentRV.setLayoutManager(layoutManager);

        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // The indicator closes at once rather than when the reply arrives; the request
                // then runs on its own.
                refreshLayout.finishRefresh();
                refreshData();
            }
        });

        searchET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a query. Returning false lets other
                // actions keep their default handling.
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    keyWord= StringUtils.nullToEmpty(searchET.getText().toString());
                    refreshData();
                    return true;
                }
                return false;
            }
        });
        EditTextUtil.searchPoint(this, searchET);

        /*设置仓库选择*/
        spinner.setOnItemSelectedListener(yinYingLL, new OnListSpinnerListener() {
            @Override
            public void onItemSelected(View titleView, View view, int position, SpinnerInfo spinnerInfo) {
                // The pick is remembered in UserMgr so that a later execute preselects this
                // warehouse.
                repoRepositoryId = spinnerInfo.id;
                UserMgr.getInstance().setSelectWareHouse(spinnerInfo.id);
                refreshData();
            }
        });
    }

    private void refreshData() {
        // Always sends the current orderNo, warehouse id and keyword together, so each trigger
        // only updates its own field before calling this.
        getPresenter().requestData(this, orderNo, repoRepositoryId, keyWord);
    }

    @Override
    protected void execute() {
        // Warehouse id saved by an earlier spinner pick; it is compared as text against each
        // warehouse id.
        String lastWareHouse = UserMgr.getInstance().getSelectWareHouse();
        List<RepoRepositoryInfo> warehouseList = initInfo.repositoryList;
        if(ListUtils.isNotEmpty(warehouseList)){
            emptyView.setVisibility(View.GONE);
            // The request and the label start from the first warehouse. Concatenation turns the id
            // into a string.
            repoRepositoryId = warehouseList.get(0).repoRepositoryId+"";
            spinner.setNameText(StringUtils.nullToBar(warehouseList.get(0).repositoryName));
            int selectIndex = 0;
            List<SpinnerInfo> spinInfoList = new ArrayList<>();
            for(int i = 0; i < warehouseList.size(); i++){
                // Finds the index of the stored warehouse. With ids 3, 7, 9 and a stored "7", the
                // index is 1. With no match it stays 0, and with repeated ids the last match wins.
                if(StringUtils.equalsStr(warehouseList.get(i).repoRepositoryId +"", lastWareHouse)){
                    selectIndex = i;
                }
                SpinnerInfo info = new SpinnerInfo(warehouseList.get(i).repoRepositoryId +"",
                        warehouseList.get(i).repositoryName +"",
                        "");
                spinInfoList.add(info);
            }
            spinner.attachDataSource(spinInfoList);
            spinner.setSelectedIndex(selectIndex);

            refreshData();
        }else{
            // With no warehouses, no request is sent, and the empty view explains that warehouse
            // rights are missing.
            hitTV.setText("暂无仓库权限，请联系管理员配置~");
            emptyView.setVisibility(View.VISIBLE);
        }

    }

    @OnClick(R.id.tv_back)
    public void onViewClick(View view){
        // Only the back button is bound to this handler.
        switch (view.getId()){
            case R.id.tv_back:
                finish();
                break;
        }
    }

    @Override
    public void requestDataResult(List<MaterialTypeInfo> list) {
        // A null or empty list shows the empty view with a no-data hint.
        if(ListUtils.isNotEmpty(list)){
            emptyView.setVisibility(View.GONE);
        }else{
            hitTV.setText("该仓库下暂无物料数据~");
            emptyView.setVisibility(View.VISIBLE);
        }

        // Each response gets a new adapter that replaces the old one, so results never mix between
        // warehouses or searches.
        adapter = new ChooseMaterialAdapter(this,list,chooseList);
        adapter.setMaterialListner(new ChooseMaterialAdapter.MaterialListner() {
            @Override
            public void onClick(MaterialTypeInfo.MaterialInfo chooseEntity) {
                if(adapter == null)
                    return;

                if (chooseEntity == null) {
                    ToastUtils.showShort("至少选择一个物料~");
                    return;
                }
                // Delivery types come from the init info, not from the picked material. Without
                // them, the pick is refused and the user is asked to reopen.
                List<MaterialApplyInitInfo.OutWarehouseType> outList = initInfo.deliveryType;
                if(ListUtils.isEmpty(outList)){
                    ToastUtils.showShort("请刷新重新打开~");
                    return;
                }
                // This screen closes after handing the material on, so one material is picked per
                // visit.
                MaterialJumpUtils.jumpToEditMaterialActivity(MaterialListActivity.this, chooseEntity, true, outList);
                finish();
            }
        });
        contentRV.setAdapter(adapter);
    }


}

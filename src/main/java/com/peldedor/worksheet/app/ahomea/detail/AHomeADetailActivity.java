/*
 * Shows one room's detail page. It reads the room id and name from the launching intent, sets up
 * the section headers and lists, asks the presenter to load the room data, and fills each section
 * when the result arrives. The content container is hidden from the moment the request starts
 * until requestDataResult runs, and that method reveals it even for a null result. The loaded
 * RoomInfo is kept so the more-history link can reuse its id, full name and inner area, while the
 * bill shortcut uses the id from the intent. The history block is shown or hidden by a user
 * permission check each time execute runs.
 */
package com.peldedor.worksheet.app.ahomea.detail;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.ImageGridView;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.ahomea.AHomeAJumpUtils;
import com.peldedor.worksheet.app.bill.BillJumpUtils;
import com.peldedor.worksheet.base.BaseActivity;
import com.peldedor.worksheet.common.controler.UserPermisionMgr;
import com.peldedor.worksheet.wigget.TitleView;

public class AHomeADetailActivity extends BaseActivity<AHomeADetailPresenter> implements IAHomeADetailView {
    /**
     * Room id taken from the intent; -1 means the extra was absent, and getData rejects that
     * value.
     */
    private int busBuildingRoomId;
    private String roomName;
    /**
     * Last non-null result from the presenter. It stays null until data arrives, so a more-history
     * click before then does nothing.
     */
    private RoomInfo roomInfo;

    @BindView(R.id.tv_baxiu)
    TextView baoXiuTV;
    @BindView(R.id.tv_tousu)
    TextView touSuTV;
    @BindView(R.id.tv_huifang)
    TextView huiFangTV;
    @BindView(R.id.tv_jiaofei)
    TextView jiaoFeiTV;

    //订单汇总
    @BindView(R.id.tv_total_order)
    TextView totalOrderTV;
    @BindView(R.id.tv_close_count)
    TextView closeCountTV;
    @BindView(R.id.tv_evaluation_score)
    TextView evaluationScoreTV;

    //其他信息
    @BindView(R.id.tv_building_no)
    TextView ysBuildingNoTV;
    @BindView(R.id.tv_ba_building_no)
    TextView baBuildingNoTV;
    @BindView(R.id.tv_ysjz_area)
    TextView ysjzAreaTV;
    @BindView(R.id.tv_ystn_area)
    TextView ystnAreaTV;
    @BindView(R.id.tv_scjz_area)
    TextView scjzAreaTV;
    @BindView(R.id.tv_sctn_area)
    TextView sctnAreaTV;
    @BindView(R.id.tv_ht_no)
    TextView htNoTV;
    @BindView(R.id.tv_qy_time)
    TextView qyTimeTV;
    @BindView(R.id.tv_htjf_time)
    TextView htjfTimeTV;
    @BindView(R.id.tv_sjjf_time)
    TextView sjjfTimeTV;
    @BindView(R.id.tv_house_type_name)
    TextView houseTypeNameTV;
    @BindView(R.id.tv_house_type)
    TextView houseTypeTV;

    @BindView(R.id.title_ywts)
    TitleView ywtsTitleView;
    @BindView(R.id.ll_ywts)
    LinearLayout ywtsLL;
    @BindView(R.id.title_fjxx)
    TitleView fjxxTitleView;

    @BindView(R.id.ll_fjxx)
    LinearLayout fjxxLL;
    @BindView(R.id.title_wdzl)
    TitleView wdzlTitleView;
    @BindView(R.id.ll_wdzl)
    LinearLayout wdzlLL;

    @BindView(R.id.title_yzxx)
    TitleView yzxxTitleView;
    @BindView(R.id.title_lszd)
    TitleView lszdTitleView;

    @BindView(R.id.ll_yzxx)
    RelativeLayout yzxxLL;
    @BindView(R.id.rl_lszd)
    RelativeLayout lszdRL;
    @BindView(R.id.ll_lszd)
    LinearLayout lszdLL;

    @BindView(R.id.rv_wdzl)
    RecyclerView wdzlRV;
    @BindView(R.id.rv_tab)
    RecyclerView tabRV;

    @BindView(R.id.rv_yzxx)
    RecyclerView yzxxRV;

    @BindView(R.id.tablayout)
    TabLayout tabLayout;

    @BindView(R.id.gridView)
    ImageGridView gridView;

    @BindView(R.id.ll_all)
    LinearLayout allLL;

    @BindView(R.id.yz_empty)
    View yzEmptyView;

    @BindView(R.id.lszd_empty)
    View lszdEmptyView;

    @BindView(R.id.rv_lszd)
    RecyclerView lszdRV;

    @BindView(R.id.tv_lszd_more)
    TextView historyBillMoreTV;

    @Override
    protected AHomeADetailPresenter createPresenter() {
        return new AHomeADetailPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        busBuildingRoomId = intent.getIntExtra("ahomea_room_id", -1);
        roomName = intent.getStringExtra("ahomea_room_name");
        // Returning false for the -1 default signals to the base activity that the intent carried
        // no usable room id.
        return -1 != busBuildingRoomId;
    }

    @Override
    protected void initView() {
        // The name from the intent is only the first title; requestDataResult replaces it with the
        // full name when the server supplies a non-empty one.
        setTitleString(roomName);

        // Only the owner empty placeholder gets a white background here; the history empty
        // placeholder keeps whatever background its layout gives it.
        yzEmptyView.setBackgroundColor(getResources().getColor(R.color.white));
        // Each section header is linked to the container beneath it; the owner and history headers
        // are linked to relative layouts rather than linear ones.
        ywtsTitleView.setView(ywtsLL);
        fjxxTitleView.setView(fjxxLL);
        wdzlTitleView.setView(wdzlLL);
        yzxxTitleView.setView(yzxxLL);
        lszdTitleView.setView(lszdRL);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        wdzlRV.setLayoutManager(layoutManager);

        LinearLayoutManager layoutManagerTab = new LinearLayoutManager(this);
        layoutManagerTab.setOrientation(LinearLayoutManager.VERTICAL);
        tabRV.setLayoutManager(layoutManagerTab);


        // The owner and history lists use a layout manager whose default item params fill the
        // width and wrap the height, so item views that have no layout params of their own still
        // span the full row.
        LinearLayoutManager yzLayoutManager = new LinearLayoutManager(this) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        yzLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        yzxxRV.setLayoutManager(yzLayoutManager);

        LinearLayoutManager lsLayoutManager = new LinearLayoutManager(this){
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        lsLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lszdRV.setLayoutManager(lsLayoutManager);

    }

    @Override
    protected void execute() {
        // Content is hidden while the request runs, so half-filled sections never show;
        // requestDataResult makes it visible again.
        allLL.setVisibility(View.GONE);
        getPresenter().requestData(this, busBuildingRoomId);
        // The history-bill block is visible only when the user holds this permission id. The check
        // runs on every execute call, not just once.
        if(UserPermisionMgr.getInstance().getChirenItemPermision(122050103L)){
            lszdLL.setVisibility(View.VISIBLE);
        } else {
            lszdLL.setVisibility(View.GONE);
        }
    }

    @Override
    public void requestDataResult(RoomInfo result) {
        // A null result skips all filling but still reaches the final step that reveals the
        // content, so the page then shows its layout defaults.
        if (result != null) {
            this.roomInfo = result;
            RoomInfo.RoomSummaryBean roomSummary = result.roomSummary;
            if (StringUtils.isNotEmpty(result.busBuildingRoomFullName)) {
                setTitleString(result.busBuildingRoomFullName);
            }
            // An empty or null owner list shows the placeholder instead of attaching an adapter.
            if (ListUtils.isEmpty(result.roomUser)) {
                yzEmptyView.setVisibility(View.VISIBLE);
            } else {
                yzEmptyView.setVisibility(View.GONE);
                YZXXAdapter yzxxAdapter = new YZXXAdapter(this, result.roomUser);
                yzxxRV.setAdapter(yzxxAdapter);
            }

            // The more link depends on the server's count, not on the size of the returned list: a
            // count of 4 shows it, and a count of 3 hides it.
            if(result.historyOrderCount > 3){
                historyBillMoreTV.setVisibility(View.VISIBLE);
            } else {
                historyBillMoreTV.setVisibility(View.GONE);
            }
            if(ListUtils.isEmpty(result.historyOrder)){
                lszdEmptyView.setVisibility(View.VISIBLE);
            } else {
                lszdEmptyView.setVisibility(View.GONE);
                LSZDAdapter lszdAdapter = new LSZDAdapter(this, result.historyOrder);
                lszdRV.setAdapter(lszdAdapter);
            }

            if (roomSummary != null) {
                baoXiuTV.setText(StringUtils.nullToBar(roomSummary.kfRepair));
                touSuTV.setText(StringUtils.nullToBar(roomSummary.kfComplaint));
                huiFangTV.setText(StringUtils.nullToBar(roomSummary.kfVisit));
                // The amount gets a yuan sign prefix. The two order counts below are joined to
                // their unit suffix without the nullToBar substitution used elsewhere.
                jiaoFeiTV.setText("￥" + StringUtils.nullToBar(roomSummary.expReceivable));
                totalOrderTV.setText(roomSummary.kfOderCount + "条");
                closeCountTV.setText(roomSummary.kfOrderClose + "条");
                evaluationScoreTV.setText(StringUtils.nullToBar(roomSummary.kfEvaluationScore) + "分");
            }

            // This local hides the roomInfo field. The field holds the whole result, and this
            // local holds only its nested room-info bean.
            RoomInfo.RoomInfoBean roomInfo = result.roomInfo;
            if (roomInfo != null) {
                ysBuildingNoTV.setText(StringUtils.nullToBar(roomInfo.buildingSaleName));
                baBuildingNoTV.setText(StringUtils.nullToBar(roomInfo.buildingLiveName));
                ysjzAreaTV.setText(StringUtils.nullToBar(roomInfo.houseTypeBuildArea));
                ystnAreaTV.setText(StringUtils.nullToBar(roomInfo.houseTypeInnerArea));
                scjzAreaTV.setText(StringUtils.nullToBar(roomInfo.buildArea));
                sctnAreaTV.setText(StringUtils.nullToBar(roomInfo.innerArea));
                htNoTV.setText(StringUtils.nullToBar(roomInfo.contractNo));
                // The three dates go through DateUtils formatting rather than nullToBar.
                qyTimeTV.setText(DateUtils.getDetailTime(roomInfo.signDate));
                htjfTimeTV.setText(DateUtils.getDetailTime(roomInfo.deliverDate));
                sjjfTimeTV.setText(DateUtils.getDetailTime(roomInfo.factDeliverDate));
                houseTypeNameTV.setText(StringUtils.nullToBar(roomInfo.houseTypeName));
                houseTypeTV.setText(StringUtils.nullToBar(roomInfo.houseTypeStructure));

                // The floor-plan image list is passed to the grid whether it is null, empty or
                // filled.
                gridView.setImageList(roomInfo.houseTypeImage);
            }
        }
        // Runs on every call, including a null result, and undoes the hide done in execute.
        allLL.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ahomea_detail;
    }

    @OnClick(value = {R.id.tv_jiaofei, R.id.tv_lszd_more})
    public void onViewClick(View v){
        // Both ids are wired to this method by the binding class. The bill shortcut needs only the
        // intent id, so it works before any data loads.
        switch (v.getId()){
            case R.id.tv_jiaofei:
                BillJumpUtils.jumpToBillListActivity(this, busBuildingRoomId);
                break;
            case R.id.tv_lszd_more:
                // The more link needs the loaded result for its id, area and full name, so a click
                // before data arrives is ignored.
                if(roomInfo == null){
                    return;
                }
                // A missing nested bean sends a null area instead of failing.
                String innerArea = roomInfo.roomInfo == null ? null : roomInfo.roomInfo.innerArea;
                // Uses the room id from the loaded result rather than busBuildingRoomId from the
                // intent.
                AHomeAJumpUtils.jumpToAHomeAHistoryBillListActivity(this, roomInfo.busBuildingRoomId, innerArea, roomInfo.busBuildingRoomFullName);
                break;
        }
    }
}

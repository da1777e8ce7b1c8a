/*
 * Shows the question descriptions of one check item, lets the user toggle them, and on the menu's
 * confirm either saves them or hands them straight back. getData reads "ques_order" and
 * "checks_info". execute parses questionListStr into rows, and the item click listener keeps
 * selectedList in step with each row's selected flag. With an order number, ChooseQuesPresenter
 * saves the selection and its success callback saveSelectQuesResult posts the list and finishes.
 * Without one, the list is posted under CHOOSE_QUES at once.
 */
package com.peldedor.worksheet.app.chooseques;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.gson.reflect.TypeToken;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.choosechecks.BusQuestionItemAdapter;
import com.peldedor.worksheet.base.ToolbarActivity;
import com.peldedor.worksheet.common.base.BaseHttpParam;
import com.peldedor.worksheet.common.model.EventBusTag;
import com.peldedor.worksheet.common.model.EventMessage;
import com.peldedor.worksheet.common.model.QuesDescInfo;
import com.peldedor.worksheet.common.tab.ChecksTabInfo;
import com.peldedor.worksheet.httpparam.Http_SaveSelectQuesParam;
import com.peldedor.worksheet.utils.JsonHelper;
import com.peldedor.worksheet.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * desc   : 选择问题的描述
 */
public class SelectQuesActivity extends ToolbarActivity<ChooseQuesPresenter> implements IChoseQuesView {

    @BindView(R.id.tv_fullname)
    TextView fullNameTV;
    @BindView(R.id.listView)
    RecyclerView listView;
    @BindView(R.id.refresh)
    MaterialRefreshLayout refresh;

    /**
     * Built over the same list instance as the list field, so execute fills that list in place.
     */
    private BusQuestionItemAdapter adapter;

    /**
     * Check item from the intent; getData rejects a null one, so initView and execute can read it
     * freely.
     */
    private ChecksTabInfo checkInfo;

    /**
     * 选择的子项
     */
    private ArrayList<ChecksTabInfo> list = new ArrayList<>();
    /**
     * Rows the user has selected, in tap order; this list itself is posted as the result.
     */
    private ArrayList<ChecksTabInfo> selectedList = new ArrayList<>();

    /**
     * 订单号，只有是在订单状态下才有
     */
    private String orderNo;

    /**
     * Keeps its initial 0 in this class, and that value is sent with every save.
     */
    private long busQuestionItemId = 0;

    @Override
    protected ChooseQuesPresenter createPresenter() {
        return new ChooseQuesPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_ques;
    }

    @Override
    protected void initView() {
        setTitleString("选择问题");
        setMenuString("确定");
        fullNameTV.setText(StringUtils.nullToEmpty(checkInfo.itemFullName));

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(manager);

        adapter = new BusQuestionItemAdapter(this, list);
        listView.setAdapter(adapter);

        adapter.setOnItemClickListner(new BaseRVAdapter.OnItemClickListner() {
            @Override
            public void onItemClickListner(View view, int position) {
                // Flips the row's flag and mirrors it in selectedList: tapping row 2 once adds it,
                // and a second tap removes it again.
                ChecksTabInfo info = list.get(position);
                info.selected = !info.selected;
                adapter.notifyDataSetChanged();

                if (info.selected) {
                    selectedList.add(info);
                } else {
                    selectedList.remove(info);
                }
            }
        });

        //下拉刷新和上拉加载
        refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Neither pull nor load-more fetches anything; both only stop the animations right
                // away.
                refresh.finishRefresh();
                refresh.finishRefreshLoadMore();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);

                refresh.finishRefresh();
                refresh.finishRefreshLoadMore();
            }
        });

    }


    @Override
    public void onMenuClick() {
        super.onMenuClick();

        // A non-empty order number means order mode, where the selection goes to the server before
        // returning.
        if (StringUtils.isNotEmpty(orderNo)) {
            //订单状态下的保存
            if (ListUtils.isEmpty(selectedList)) {
                ToastUtils.showShort("请您选择至少一个详细描述~");
            } else {
                // An empty selection is only rejected in order mode; the branch below posts an
                // empty list as well.
                saveSelectQues(orderNo, busQuestionItemId, selectedList);
            }
        } else {
            //非订单状态下的反馈
            setFinshData();
        }

    }

    @Override
    protected void execute() {
        // Parses the JSON array of question descriptions; a null result is handled below.
        List<QuesDescInfo> items = JsonHelper.fromJson(checkInfo.questionListStr, new TypeToken<List<QuesDescInfo>>() {
        }.getType());

        if (items != null) {
            List<ChecksTabInfo> list = new ArrayList<>();
            for (int i = 0; i < items.size(); i++) {
                ChecksTabInfo tabInfo = new ChecksTabInfo();
                tabInfo.itemName = checkInfo.itemName;
                tabInfo.checkId = checkInfo.checkId;
                // parentId points back to the check item the questions belong to.
                tabInfo.parentId = checkInfo.checkId;

                tabInfo.quesName = items.get(i).questionName;
                tabInfo.quesId = items.get(i).questionId;

                tabInfo.isQuesDesc = true;
                list.add(tabInfo);

            }

            // Clear and addAll keep the list object the adapter was built with, so
            // notifyDataSetChanged picks up the new rows.
            this.list.clear();
            this.list.addAll(list);
            adapter.notifyDataSetChanged();
        } else {
            // Only a null parse shows the empty state; an empty JSON array just shows no rows.
            showEmpty("没有问题描述");
        }
    }

    /**
     * 保存已选择的问题的描述
     */
    private void saveSelectQues(String orderId, long busQuestionItemId, ArrayList<ChecksTabInfo> list) {
        // Wraps the item id, the order number and the converted selection in one request body.
        BaseHttpParam<Http_SaveSelectQuesParam> httpParam = new BaseHttpParam<>(new Http_SaveSelectQuesParam(busQuestionItemId, orderId, Http_SaveSelectQuesParam.parseToBusQuestions(list)));
        ((ChooseQuesPresenter) getPresenter()).saveSelectQues(httpParam);
    }

    private void setFinshData() {
        // Posts selectedList itself, then closes the screen.
        EventMessage<ArrayList<ChecksTabInfo>> eventMessage = new EventMessage<>(EventBusTag.CHOOSE_QUES, selectedList);
        EventBus.getDefault().post(eventMessage);
        finish();
    }


    @Override
    protected boolean getData(Intent intent) {
        // Absent outside order mode, which leaves orderNo null and selects the non-order path in
        // onMenuClick.
        orderNo = intent.getStringExtra("ques_order");
        checkInfo = (ChecksTabInfo) intent.getSerializableExtra("checks_info");

        return checkInfo != null;
    }


    @Override
    public void saveSelectQuesResult() {
        // Called by the presenter only after a successful save, so the result is posted only once
        // the server has accepted it.
        ToastUtils.showShort("保存成功");
        setFinshData();
    }
}

/*
 * Lets the user drill down a tree of check items and pick question descriptions for a work order,
 * showing each level in a single RecyclerView with a breadcrumb bar above it. The list field is
 * the adapter's backing list, so every level change clears and refills it in place and then
 * notifies the adapter. Tapping a row either toggles it into selectedList, expands its embedded
 * question JSON, or queries DeviceMgr for child rows with parentId equal to its checkId. The
 * confirm menu either posts the selection on EventBus and closes, or first saves it through the
 * presenter when an order number is present and editing is allowed.
 */
package com.peldedor.worksheet.app.choosechecks;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.CustomSubscriber;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.google.gson.reflect.TypeToken;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.JumpUtils;
import com.peldedor.worksheet.base.ToolbarActivity;
import com.peldedor.worksheet.common.base.BaseHttpParam;
import com.peldedor.worksheet.common.controler.DeviceMgr;
import com.peldedor.worksheet.common.model.EventBusTag;
import com.peldedor.worksheet.common.model.EventMessage;
import com.peldedor.worksheet.common.model.QuesDescInfo;
import com.peldedor.worksheet.common.tab.ChecksTabInfo;
import com.peldedor.worksheet.httpparam.Http_SaveSelectQuesParam;
import com.peldedor.worksheet.utils.JsonHelper;
import com.peldedor.worksheet.utils.ToastUtils;
import com.peldedor.worksheet.wigget.tabstepview.TabStepView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectChecksActivity extends ToolbarActivity<ChooseChecksPresenter> implements IChoseChecksView {
    @BindView(R.id.listView)
    RecyclerView listView;
    @BindView(R.id.refresh)
    MaterialRefreshLayout refresh;
    @BindView(R.id.breadcrumbs_view)
    TabStepView tabStepView;
    private BusQuestionItemAdapter adapter;
    /**
     * Shared by reference with the adapter created in initView, so it must be mutated in place and
     * never reassigned.
     */
    private ArrayList<ChecksTabInfo> list = new ArrayList<>();

    /**
     * Rows the user has ticked; it is cleared whenever a breadcrumb is tapped, so selections never
     * span two levels.
     */
    private ArrayList<ChecksTabInfo> selectedList = new ArrayList<>();

    /**
     * checkId of the most recently tapped row; description rows carry their parent's checkId, so
     * after picking descriptions this holds the parent item's id and is sent with the save.
     */
    private long busQuestionItemId = 0;

    private String orderNo;

    private boolean isNotChange;// 是否不允许编辑

    private List<Integer> partIds;

    @Override
    protected ChooseChecksPresenter createPresenter() {
        return new ChooseChecksPresenter();
    }

    @Override
    protected void initView() {
        setTitleString("选择问题");
        setMenuString("确定");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(layoutManager);
        // The adapter receives the same list instance that the click handlers below refill.
        adapter = new BusQuestionItemAdapter(this, list);
        listView.setAdapter(adapter);

        adapter.setOnItemClickListner(new BaseRVAdapter.OnItemClickListner() {
            @Override
            public void onItemClickListner(View view, int position) {
                // Reads from the backing list, which matches adapter positions only because each
                // refill is followed by notifyDataSetChanged.
                final ChecksTabInfo item = list.get(position);
                // Copies itemName into name before the item can be pushed onto the breadcrumb bar
                // or added to the selection.
                item.name = item.itemName;// 存储真正的表单项名称
                busQuestionItemId = item.checkId;
                // Description rows are leaves, so a tap only toggles their selection.
                if (item.isQuesDesc) {
                    item.selected = !item.selected;
                    adapter.notifyDataSetChanged();
                    if (item.selected) {
                        selectedList.add(item);
                    } else {
                        selectedList.remove(item);
                    }
                } else {
                    final int flag = item.lastFlag;
                    // A row with lastFlag 1 and a non-empty questionListStr holds its descriptions
                    // inline as JSON, so no database query is needed.
                    if (flag == 1 && StringUtils.isNotEmpty(item.questionListStr)) {// 展开问题描述
                        tabStepView.addItem(item);

                        List<QuesDescInfo> quesList = JsonHelper.fromJson(item.questionListStr, new TypeToken<List<QuesDescInfo>>() {
                        }.getType());

                        if (quesList != null) {
                            // Each description becomes a row that keeps the parent's name and
                            // checkId, so a save can still identify the parent item.
                            List<ChecksTabInfo> newList = new ArrayList<ChecksTabInfo>();
                            for (int i = 0; i < quesList.size(); i++) {
                                ChecksTabInfo tabInfo = new ChecksTabInfo();
                                tabInfo.quesName = quesList.get(i).questionName;
                                tabInfo.quesId = quesList.get(i).questionId;
                                tabInfo.itemName = item.itemName;// 设置父对象名称
                                tabInfo.checkId = item.checkId;
                                tabInfo.parentId = item.checkId;
                                tabInfo.isQuesDesc = true;
                                newList.add(tabInfo);
                            }
                            list.clear();
                            list.addAll(newList);
                            adapter.notifyDataSetChanged();
                        } else {
                            // Reached when the JSON parses to null; an empty JSON array instead
                            // shows an empty list.
                            ToastUtils.showShort("没有问题描述");
                        }
                    } else {
                        // Looks up child rows whose parentId is this row's checkId; for example,
                        // checkId 12 queries "parentId = ?" with "12".
                        DeviceMgr.getInstance().getList(ChecksTabInfo.class, new CustomSubscriber<List<ChecksTabInfo>>(new SubscriberOnNextListener<List<ChecksTabInfo>>() {
                            @Override
                            public void onNext(List<ChecksTabInfo> list) {
                                // Children exist, so the row is a branch: push it onto the
                                // breadcrumb bar and show its children.
                                if (list != null && list.size() > 0) {
                                    tabStepView.addItem(item);
                                    // The callback parameter shadows the field, so the field is
                                    // reached through the outer instance.
                                    SelectChecksActivity.this.list.clear();
                                    SelectChecksActivity.this.list.addAll(list);
                                    adapter.notifyDataSetChanged();
                                } else {
                                    // With no children the row is a selectable leaf; its remark is
                                    // read from the tapped row's text field when it becomes
                                    // selected.
                                    item.selected = !item.selected;
                                    if (item.selected) {// 备注表单
                                        EditText etRemark = (EditText) view.findViewById(R.id.txt_remark);
                                        String remark = etRemark.getText().toString();
                                        item.remark = StringUtils.nullToEmpty(remark);
                                        selectedList.add(item);
                                    } else {
                                        selectedList.remove(item);
                                    }
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }), "parentId = ?", item.checkId + "");
                    }
                }

            }
        });

        // Both pull directions only end the animation; no data is reloaded.
        refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                refresh.finishRefresh();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                refresh.finishRefreshLoadMore();
            }
        });

        // 初始化问题表头栏
        ChecksTabInfo tabInfo1 = new ChecksTabInfo();
        tabInfo1.itemName = "全部";
        tabInfo1.name = "全部";
        tabInfo1.checkId = 0;

        // Root breadcrumb with checkId 0; tapping index 0 reloads the top level through the
        // presenter.
        tabStepView.addItem(tabInfo1);

        tabStepView.setOnItemClick(new TabStepView.OnItemClick() {
            @Override
            public void onItemClick(int i, Object o) {
                ChecksTabInfo checksTabInfo = (ChecksTabInfo) o;

                // 选择问题描述清空
                selectedList.clear();

                // Index 0 is the root entry added in initView.
                if (i == 0) {
                    getPresenter().loadQuesDesc();
                    return;
                }
                // 打开子选项
                if (checksTabInfo != null && checksTabInfo.lastFlag == 0) {
                    DeviceMgr.getInstance().getList(ChecksTabInfo.class, new CustomSubscriber<List<ChecksTabInfo>>(new SubscriberOnNextListener<List<ChecksTabInfo>>() {
                        @Override
                        public void onNext(List<ChecksTabInfo> pro) {
                            list.clear();
                            list.addAll(pro);
                            adapter.notifyDataSetChanged();
                        }
                    }), "parentId = ?", checksTabInfo.checkId + "");
                }
                // 打开问题描述
                else if (checksTabInfo != null && checksTabInfo.lastFlag == 1) {
                    // The presenter turns the stored JSON into rows; a null or empty result shows
                    // a message and leaves the current list unchanged.
                    List<ChecksTabInfo> datas = getPresenter().traslateQuesDesc(checksTabInfo.questionListStr);
                    if (ListUtils.isNotEmpty(datas)) {
                        list.clear();
                        list.addAll(datas);
                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.showShort("该检查项没有");
                    }
                }
            }
        });
    }

    @Override
    public void onMenuClick() {
        super.onMenuClick();
        if (ListUtils.isEmpty(selectedList)) {
            ToastUtils.showShort("请您选择至少一个详细描述~");
            return;
        }
        // Without an order number, or when editing is not allowed, the selection is handed back
        // without saving.
        if (isNotChange || !StringUtils.isNotEmpty(orderNo)) {
            setFinshData();
        } else {
            saveSelectQues(orderNo, busQuestionItemId, selectedList);
        }
    }

    @Override
    protected void execute() {
        // Starts the initial load, scoped by order number and part ids; the presenter reports back
        // through loadResult.
        getPresenter().requestQuesDescData(this, orderNo, partIds);
    }

    @OnClick(R.id.tv_search)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search:// 搜索
                JumpUtils.jumpToSearchQuesActivity(this, orderNo);
                break;
        }
    }

    @Override
    public boolean isUseEventBus() {
        // Registers this screen with EventBus so onReceiveEvent receives messages.
        return true;
    }

    /**
     * 保存选择的问题
     *
     * @param orderNumber     工单号
     * @param busQuestionItem 问题表单项
     * @param list            选择的问题描述
     */
    private void saveSelectQues(String orderNumber, long busQuestionItem, ArrayList<ChecksTabInfo> list) {
        BaseHttpParam baseHttpParam = new BaseHttpParam<>(new Http_SaveSelectQuesParam(busQuestionItem, orderNumber, Http_SaveSelectQuesParam.parseToBusQuestions(list)));
        getPresenter().saveSelectQues(baseHttpParam);
    }

    /**
     * 设置返回的结果
     */
    private void setFinshData() {
        // Delivers the selected rows to whatever screen is listening for CHOOSE_QUES.
        EventBus.getDefault().post(new EventMessage<>(EventBusTag.CHOOSE_QUES, selectedList));
        finish();
    }

    /**
     * 监听eventBus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage message) {
        // Every CHOOSE_QUES message closes this screen, including one this screen posts itself.
        if (message.code == EventBusTag.CHOOSE_QUES) {
            finish();
        }
    }

    @Override
    protected boolean getData(Intent intent) {
        isNotChange = intent.getBooleanExtra("is_not_change", false);
        orderNo = intent.getStringExtra("ques_order");
        // Unchecked cast; partIds stays null when the intent carries no such extra.
        partIds = (List<Integer>) intent.getSerializableExtra("part_id");
        return true;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_checks;
    }

    @Override
    public void saveQuesDescResult() {
        // After descriptions are saved, the top level is reloaded.
        getPresenter().loadQuesDesc();
    }

    @Override
    public void loadResult(List<ChecksTabInfo> list) {
        // Replaces the visible rows in place to keep the adapter's reference valid.
        this.list.clear();
        this.list.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void saveSelectQuesResult() {
        ToastUtils.showShort("保存成功");
        // Asks the order detail screen to refresh before the selection is posted and this screen
        // closes.
        EventBus.getDefault().post(new EventMessage<>(EventBusTag.Order.Refresh_Detail, true));
        setFinshData();
    }

}

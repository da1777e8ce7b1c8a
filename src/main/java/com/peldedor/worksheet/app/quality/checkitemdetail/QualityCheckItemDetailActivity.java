/*
 * Shows the result of one quality check item: names, numbered check contents, linked work orders,
 * execution time, photos, score and remark. getData keeps the task, group and item ids from the
 * launching Intent, and execute passes them to the presenter. The presenter then calls
 * loadDataResult with the rows it found, which fills the views from the first row. Clicking a
 * listed work order number opens that order's detail screen.
 */
package com.peldedor.worksheet.app.quality.checkitemdetail;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.ImageGridView;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.order.OrderJumpUtils;
import com.peldedor.worksheet.app.quality.common.OrderNoAdapter;
import com.peldedor.worksheet.app.quality.common.tab.QualityCheckItemTab;
import com.peldedor.worksheet.base.BaseActivity;

import java.util.List;

public class QualityCheckItemDetailActivity extends BaseActivity<QualityCheckItemDetailPresenter> implements IQualityCheckItemDetailView {

    @BindView(R.id.tv_checkname)
    TextView checkNameTV;
    @BindView(R.id.tv_checkcontent)
    TextView checkContentTV;
    @BindView(R.id.tv_finish_name)
    TextView finishNameTV;
    @BindView(R.id.grid_check)
    ImageGridView checkGV;
    @BindView(R.id.grid_result)
    ImageGridView resultGV;
    @BindView(R.id.tv_score)
    TextView scoreTV;
    @BindView(R.id.tv_remark)
    TextView remarkTV;
    @BindView(R.id.tv_time)
    TextView timeTV;
    @BindView(R.id.tv_name)
    TextView nameTV;
    @BindView(R.id.rv_order)
    RecyclerView orderRV;
    @BindView(R.id.ll_order)
    LinearLayout orderLL;

    private int taskId;
    private int checkItemId;
    private int checkGroupId;

    @Override
    protected QualityCheckItemDetailPresenter createPresenter() {
        return new QualityCheckItemDetailPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        // These keys match the ones written by
        // QualityJumpUtils.jumpToQualityCheckItemResultActivity. A missing extra yields -1, which
        // still reaches the presenter because getData always returns true.
        taskId = intent.getIntExtra("task_id", -1);
        checkItemId = intent.getIntExtra("checkitem_info", -1);
        checkGroupId = intent.getIntExtra("qcStandardItemId", -1);
        return true;
    }

    @Override
    protected void initView() {
        setTitleString("详细信息");
        // Overriding the default params makes rows the adapter inflates without their own layout
        // params fill the list's width and wrap their height.
        orderRV.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        });
    }

    @Override
    protected void execute() {
        getPresenter().loadData(this, taskId, checkGroupId, checkItemId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_quality_checkitem_detail;
    }

    @Override
    public void loadDataResult(List<QualityCheckItemTab> qualityList) {
        // An empty result shows an error and returns before any view is set, so the layout's
        // initial texts stay in place.
        if (ListUtils.isEmpty(qualityList)) {
            showError("未找到该检查项信息");
            return;
        }

        // Only the first row is shown; any further rows are ignored.
        QualityCheckItemTab qualityCheckItemTab = qualityList.get(0);

        checkNameTV.setText(StringUtils.nullToBar(qualityCheckItemTab.checkItemName));
        finishNameTV.setText(StringUtils.nullToBar(qualityCheckItemTab.checkItemExecutorName));

        // With no check contents the content text view is left unchanged.
        if (ListUtils.isNotEmpty(qualityCheckItemTab.checkDescList)) {
            StringBuilder builder = new StringBuilder();
            // Numbers each entry and adds a newline after all but the last one. Two entries "a"
            // and "b" give "1、a\n2、b" with no trailing newline.
            for (int i = 0; i < qualityCheckItemTab.checkDescList.size(); i++) {
                if (i == qualityCheckItemTab.checkDescList.size() - 1) {
                    builder.append(i + 1 + "、" + qualityCheckItemTab.checkDescList.get(i).checkContentText);
                } else {
                    builder.append(i + 1 + "、" + qualityCheckItemTab.checkDescList.get(i).checkContentText + "\n");
                }
            }
            checkContentTV.setText(builder.toString());
        }

        // The order section is hidden when there are no work order numbers, and otherwise shown
        // with one row per number.
        if (ListUtils.isNotEmpty(qualityCheckItemTab.kfWorkOrderNo)) {
            orderLL.setVisibility(View.VISIBLE);
            OrderNoAdapter adapter = new OrderNoAdapter(this, qualityCheckItemTab.kfWorkOrderNo);
            adapter.setOnItemClickListner(new BaseRVAdapter.OnItemClickListner() {
                @Override
                public void onItemClickListner(View view, int position) {
                    // The clicked position indexes the same list given to the adapter, so it maps
                    // directly to that row's order number.
                    String orderNo = qualityCheckItemTab.kfWorkOrderNo.get(position);
                    OrderJumpUtils.jumpToOrderDetailActivity(QualityCheckItemDetailActivity.this, orderNo, 2, UserMgr.getInstance().getProjectId());
                }
            });
            orderRV.setAdapter(adapter);
        } else {
            orderLL.setVisibility(View.GONE);
        }

        timeTV.setText(DateUtils.getDetailTime(qualityCheckItemTab.checkItemExecuteTime));

        checkGV.setImageList(qualityCheckItemTab.checkItemAttachments);
        resultGV.setImageList(qualityCheckItemTab.checkItemCheckAttachments);

        // Shown as score over maximum; a score of 8 with a maximum of 10 gives "8/10".
        scoreTV.setText(qualityCheckItemTab.checkItemScore + "/" + qualityCheckItemTab.checkItemMaxScore);
        remarkTV.setText(StringUtils.nullToBar(qualityCheckItemTab.checkItemRemark));
        // The finisher field and this name field both show the executor name.
        nameTV.setText(StringUtils.nullToBar(qualityCheckItemTab.checkItemExecutorName));
    }
}

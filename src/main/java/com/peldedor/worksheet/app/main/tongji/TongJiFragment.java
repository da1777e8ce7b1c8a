/*
 * Shows a vertical, pull-to-refresh list of reports that TongJiPresenter fetches; tapping a row
 * opens that report's httpUrl in WebViewActivity, titled with its reportName. requestData sets the
 * refresh listener and layout manager, shows the progress layout and asks the presenter for data.
 * The presenter answers through requestDataResult or onError, which switch between the progress
 * layout, the empty placeholder, the error layout and a new MyAdapter. Tapping the error layout
 * hides it and runs requestData again.
 */
package com.peldedor.worksheet.app.main.tongji;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.GlideUtil;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.cg.baseproject.view.recyclerview.BaseViewHolder;
import com.cg.baseproject.view.view.progress.ProgressBarLayout;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.base.BaseFragment;
import com.peldedor.worksheet.common.activity.WebViewActivity;

import java.util.List;

/**
 * 统计分析
 */
public class TongJiFragment extends BaseFragment<TongJiPresenter> implements ITongJiView {

    @BindView(R.id.recyclerview)
    RecyclerView contentRV;

    @BindView(R.id.refreshView_TJ)
    MaterialRefreshLayout refreshLayout;

    @BindView(R.id.ll_empty)
    LinearLayout emptyLL;

    @BindView(R.id.errorLayout)
    View errorView;//无网络状态布局

    @BindView(R.id.load_bar_layout)
    ProgressBarLayout progressView;

    public TongJiFragment() {
    }

    @Override
    public TongJiPresenter createPresenter() {
        return new TongJiPresenter();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_stat_analyse;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void requestData() {
        // A pull-to-refresh closes its indicator at once and asks for data again without showing
        // progressView, so a reload is only seen when requestDataResult or onError changes the
        // views.
        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                refreshLayout.finishRefresh();
                getPresenter().requestListData();
            }
        });
        progressView.setBackgroundColor(getResources().getColor(R.color.background));
        // Rows that lack their own layout params get full width and wrap-content height from this
        // override.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        contentRV.setLayoutManager(layoutManager);
        // Progress shows before each request made from here; only requestDataResult and onError
        // hide it again.
        progressView.setVisibility(View.VISIBLE);
        progressView.show();
        getPresenter().requestListData();
    }


    @Override
    public void requestDataResult(List<TongJiInfo> list) {
        progressView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        // The placeholder hides only for a non-empty list; either way a new adapter is built from
        // the same list and replaces the old one.
        if (ListUtils.isNotEmpty(list)) {
            emptyLL.setVisibility(View.GONE);
        } else {
            emptyLL.setVisibility(View.VISIBLE);
        }
        MyAdapter adapter = new MyAdapter(getContext(), list);
        adapter.setOnItemClickListner(new BaseRVAdapter.OnItemClickListner() {
            @Override
            public void onItemClickListner(View v, int position) {
                // The click reads the same list the adapter was built on, so position indexes it
                // directly: position 2 opens the third report's httpUrl with its reportName as
                // title.
                WebViewActivity.jumpToWebView(getContext(), list.get(position).httpUrl, list.get(position).reportName);
            }
        });
        contentRV.setAdapter(adapter);
    }

    @Override
    public void onError() {
        progressView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.errorLayout})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.errorLayout:
                // The error layout is hidden first, then requestData redoes the whole setup,
                // including showing progress, before the new request.
                errorView.setVisibility(View.GONE);
                requestData();
                break;

            default:
                break;
        }
    }

    /**
     * Binds each TongJiInfo to one row: reportName and reportDescription, with null shown as empty
     * text, and the icon loaded from iconName.
     */
    class MyAdapter extends BaseRVAdapter<TongJiInfo> {

        public MyAdapter(Context context, List<TongJiInfo> infos) {
            super(context, infos);
        }

        @Override
        protected void bindData(BaseViewHolder holder, TongJiInfo model, int position) {
            ((TextView) holder.getView(R.id.tv_name)).setText(StringUtils.nullToEmpty(model.reportName));
            ((TextView) holder.getView(R.id.tv_remark)).setText(StringUtils.nullToEmpty(model.reportDescription));
            GlideUtil.load(mContext,model.iconName, (ImageView) holder.getView(R.id.iv_icon));
        }

        @Override
        protected int getLayoutId() {
            return R.layout.layout_tongji_item;
        }

        class MyHolder extends BaseViewHolder {
            public MyHolder(View itemView) {
                super(itemView);
            }

        }
    }
}

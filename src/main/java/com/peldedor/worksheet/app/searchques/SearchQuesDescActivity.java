/*
 * Screen for picking a check item by keyword. Each IME search action or text edit stores the
 * keyword and asks SearchQuesDescPresenter.loadData for matches, and the presenter calls
 * loadResult back with the list. loadResult builds a fresh ChooseCheckListAdapter carrying the
 * keyword held at that moment. Tapping a row opens the question-choosing screen with the work
 * order number read in getData and the chosen item, then closes this screen. execute runs a first
 * search with the empty keyword, which the presenter's '%' + key + '%' pattern turns into '%%'.
 */
package com.peldedor.worksheet.app.searchques;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.recyclerview.BaseRVAdapter;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.JumpUtils;
import com.peldedor.worksheet.base.ToolbarActivity;
import com.peldedor.worksheet.common.tab.ChecksTabInfo;
import com.peldedor.worksheet.utils.EditTextUtil;

import java.util.List;

public class SearchQuesDescActivity extends ToolbarActivity<SearchQuesDescPresenter> implements ISearchQuesDescView
{
    @BindView(R.id.rv_content)
    RecyclerView contentRV;

    @BindView(R.id.view_empty)
    View emptyView;

    @BindView(R.id.tvEmtyHit)
    TextView tvEmtyHitTV;
    @BindView(R.id.et_search)
    EditText searchET;

    /**
     * Starts empty rather than null, because Java string concatenation would turn a null key into
     * the pattern '%null%'.
     */
    private String keyWord = "";             //搜索关键字

    private String orderNo;                 //工单号

    private ChooseCheckListAdapter adapter;

    @Override
    protected SearchQuesDescPresenter createPresenter()
    {
        return new SearchQuesDescPresenter();
    }

    @Override
    protected void initView()
    {
        setTitleString("选择检查项");

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        contentRV.setLayoutManager(manager);

        searchET.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
            {
                if (actionId == EditorInfo.IME_ACTION_SEARCH)
                {
                    // Runs the same query as the text watcher below, so pressing search reruns the
                    // current text; returning true consumes the action.
                    keyWord = StringUtils.nullToEmpty(searchET.getText().toString());
                    getPresenter().loadData(keyWord);
                    return true;
                }
                return false;
            }
        });

        searchET.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // Every change, deletions included, reruns the query: typing 'ab' queries for 'a'
                // and then for 'ab'.
                keyWord = StringUtils.nullToEmpty(s);
                getPresenter().loadData(keyWord);
            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });

        EditTextUtil.searchPoint(this, searchET);
    }

    @Override
    protected void execute()
    {
        // Initial load while keyWord is still empty.
        getPresenter().loadData(keyWord);
    }

    @Override
    public void loadResult(final List<ChecksTabInfo> checkListInfos)
    {
        // When there are no items, only the empty view and its hint text change.
        if (ListUtils.isNotEmpty(checkListInfos))
        {
            emptyView.setVisibility(View.GONE);
            // A new adapter for each result carries the current keyWord into every row.
            adapter = new ChooseCheckListAdapter(this, keyWord, checkListInfos);
            adapter.setOnItemClickListner(new BaseRVAdapter.OnItemClickListner()
            {
                @Override
                public void onItemClickListner(View view, int position)
                {
                    // Indexes the list this listener closed over, which is the same list the
                    // adapter shows.
                    ChecksTabInfo ChecksTabInfo = checkListInfos.get(position);
                    if (ChecksTabInfo == null)
                    {
                        return;
                    }

                    JumpUtils.jumpToChooseQuesActivity(SearchQuesDescActivity.this, orderNo, ChecksTabInfo);

                    // Closing after the jump means that backing out of the next screen skips this
                    // search screen.
                    finish();
                }
            });
            contentRV.setAdapter(adapter);
        } else
        {
            tvEmtyHitTV.setText("该部位下没有检查项");
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_choose_check_list;
    }

    @Override
    protected boolean getData(Intent intent)
    {
        // The work order number is forwarded unchanged to the next screen when an item is chosen.
        orderNo = intent.getStringExtra("ques_order");
        return true;
    }
}

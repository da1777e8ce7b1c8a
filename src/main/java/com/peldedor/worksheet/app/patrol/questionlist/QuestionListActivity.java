/*
 * Lists patrol questions, filtered by state through four tabs and an optional search text. Every
 * load goes through refreshData, which picks the plain or the search query from the presenter
 * using the current questionCode. Results come back through loadQuestionListResult into the
 * refresh list. Tab changes, pull-to-refresh, the keyboard search action and the Operate_Question
 * event all reload from the start, while load more appends. Tapping an item opens its detail
 * screen.
 */
package com.peldedor.worksheet.app.patrol.questionlist;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.view.refreshview.RefreshListView;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.patrol.PatrolJumpUtils;
import com.peldedor.worksheet.app.patrol.common.constant.QuestionState;
import com.peldedor.worksheet.app.patrol.common.tab.PatrolQuestionTab;
import com.peldedor.worksheet.base.BaseActivity;
import com.peldedor.worksheet.common.model.EventBusTag;
import com.peldedor.worksheet.common.model.EventMessage;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QuestionListActivity extends BaseActivity<QuestionListPresenter> implements
        IQuestionListView {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tablayout)
    TabLayout tabLayout;
    @BindView(R.id.rlv_question)
    RefreshListView rlvQuestion;

    /**
     * Read from the show_person extra and false if absent; it is only handed to the presenter in
     * execute.
     */
    private boolean isShowPerson;

    private QuestionListAdapter adapter;
    /**
     * The order must match the position switch in onTabSelected: to-be-rectified, rectified,
     * voided, then all.
     */
    private String[] tabTitles = {"待整改", "已整改", "已作废", "全部"};

    /**
     * State id of the selected tab, sent with every load; execute sets it to the to-be-rectified
     * state to match the first tab.
     */
    private int questionCode;

    @Override
    protected QuestionListPresenter createPresenter() {
        return new QuestionListPresenter();
    }

    @Override
    protected boolean getData(Intent intent) {
        isShowPerson = intent.getBooleanExtra("show_person",false);
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_question_list;
    }

    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        setTitleString("巡逻问题");

        for (int i = 0; i < tabTitles.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(tabTitles[i]));
        }
        // The listener is attached after the tabs are added, so adding them triggers no load; the
        // first load comes from execute. Reselecting the current tab does nothing.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        questionCode = QuestionState.DZG.getId();
                        break;
                    case 1:
                        questionCode = QuestionState.ZGTG.getId();
                        break;
                    case 2:
                        questionCode = QuestionState.ZF.getId();
                        break;
                    case 3:
                        questionCode = QuestionState.ALL.getId();
                        break;
                }
                refreshData(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The adapter is created with a null list and handed to the refresh list, which receives
        // every result.
        adapter = new QuestionListAdapter(this, null);
        rlvQuestion.setOnRefreshListenner(adapter, new RefreshListView.OnRefreshListViewListenner<PatrolQuestionTab>() {
            @Override
            public void onRefresh() {
                refreshData(true);
            }

            @Override
            public void onLoadMore() {
                refreshData(false);
            }

            @Override
            public void onItemClick(int position, PatrolQuestionTab item) {
                // Questions without a server id are opened by their local id, with true as the
                // third argument. For example, an item with an empty patQuestionId and
                // localPatQuestionId "L1" opens with ("L1", true).
                PatrolJumpUtils.jumpToQuestionDetailActivity(QuestionListActivity.this,
                        StringUtils.isEmpty(item.patQuestionId)?item.localPatQuestionId:item.patQuestionId,
                        StringUtils.isEmpty(item.patQuestionId));
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed: it hides the keyboard and reloads
                // from the first page with the typed text.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) v.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    refreshData(true);
                    return true;
                }
                return false;
            }
        });
    }

    private void refreshData(boolean isRefresh) {
        // Empty search text uses the state-only query; otherwise the text is passed along with the
        // same state.
        if (StringUtils.isEmpty(etSearch.getText().toString())) {
            getPresenter().loadQuestionList(this, isRefresh, questionCode);
        } else {
            getPresenter().loadSearchQuestionList(this, isRefresh, questionCode,etSearch.getText().toString());
        }
    }

    @Override
    protected void execute() {
        // The presenter receives the show_person flag before the first load.
        getPresenter().setData(isShowPerson);
        questionCode = QuestionState.DZG.getId();
        refreshData(true);
    }

    @Override
    public void loadQuestionListResult(boolean isRefresh, List<PatrolQuestionTab> data) {
        rlvQuestion.setList(isRefresh, data);
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {
        // 100018: a patrol question was updated
        if (event.code==EventBusTag.Patrol.Operate_Question){
            refreshData(true);
        }
    }
}

/*
 * Loads pages of patrol question rows for the current project and hands each page to the attached
 * view, either as a plain list or filtered by a search key. Each load picks a sort column from the
 * question state. It then builds a where clause with ? placeholders and an argument array, and
 * passes both with a page number to PatrolDataMgr. The two loaders keep separate page counters, so
 * paging the search results does not move the plain list's page. setData decides whether rows are
 * narrowed to the current user; until it is called that filter is off.
 */
package com.peldedor.worksheet.app.patrol.questionlist;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.peldedor.worksheet.app.patrol.common.PatrolDataMgr;
import com.peldedor.worksheet.app.patrol.common.constant.QuestionState;
import com.peldedor.worksheet.app.patrol.common.tab.PatrolQuestionTab;
import com.peldedor.worksheet.base.BasePresenter;

import java.util.List;

public class QuestionListPresenter extends BasePresenter<IQuestionListView> {

    /**
     * Page number for loadQuestionList, where 1 is the first page. A refresh resets it to 1 and
     * every other call adds one before the query, so the calls refresh, more, more request pages
     * 1, 2 and 3.
     */
    private int pageIndex = 1;
    /**
     * Separate page number for loadSearchQuestionList, so the plain list and the search list page
     * independently of each other.
     */
    private int pageSearchIndex = 1;

    /**
     * When true, both loaders add a clause that keeps only rows where the current user id appears
     * in any of four person columns.
     */
    private boolean isShowPerson;

    public void setData(boolean isShowPerson) {
        this.isShowPerson = isShowPerson;
    }

    /**
     * 加载问题列表数据
     */
    public void loadQuestionList(Context context, boolean isRefresh, int qusetionState) {
        if (isRefresh) {
            pageIndex = 1;
        } else {
            pageIndex += 1;
        }

        String selection = "";
        String orderName;
        // The sort column follows the state being shown. Rectification-passed rows sort by
        // rectification time, voided rows by void time, and every other state, including 0, by
        // registration time, newest first.
        if (qusetionState == QuestionState.ZGTG.getId()) {
            // 整改通过
            orderName = "rectificationOperateTime desc";
        } else if (qusetionState == QuestionState.ZF.getId()) {
            // 作废
            orderName = "bolishOperateTime desc";
        } else {
            orderName = "patRegisterTime desc";
        }
        // The same user id is bound four times because each person column in the or-group needs
        // its own ? value.
        if (isShowPerson) {
            selection = "(uid = ? or completePerateUserId = ? or cancelPerateUserId = ? or patRegisterPeopleId = ?) and projectId = ?";
            // A state of 0 means all states, so neither a status clause nor a status argument is
            // added.
            if (qusetionState != 0) {
                selection += " and patQuestionStatusCode = ? ";
            }
            String selectionArgs[] = null;
            if (qusetionState != 0) {
                // Element 0 of the array is the selection text itself and the remaining entries
                // are the bound values in placeholder order. For a non-zero state the clause has
                // six ? marks, so the array holds seven entries: selection, user id four times,
                // project id, state.
                selectionArgs = new String[]{
                        selection,
                        UserMgr.getInstance().getUserId() + "",
                        UserMgr.getInstance().getUserId() + "",
                        UserMgr.getInstance().getUserId() + "",
                        UserMgr.getInstance().getUserId() + "",
                        UserMgr.getInstance().getProjectId() + "",
                        qusetionState + ""
                };
            } else {
                // Without the status clause there are five placeholders, so the array has six
                // entries.
                selectionArgs = new String[]{
                        selection,
                        UserMgr.getInstance().getUserId() + "",
                        UserMgr.getInstance().getUserId() + "",
                        UserMgr.getInstance().getUserId() + "",
                        UserMgr.getInstance().getUserId() + "",
                        UserMgr.getInstance().getProjectId() + "",
                };
            }
            PatrolDataMgr.getInstance().getListWithoutDefaultValue(PatrolQuestionTab.class,
                    pageIndex,
                    new ProgressSubscriber<>(new SubscriberOnNextListener<List<PatrolQuestionTab>>() {
                        @Override
                        public void onNext(List<PatrolQuestionTab> data) {
                            // Results that arrive after the view has detached are dropped.
                            // isRefresh is passed through so the view knows whether this page came
                            // from a refresh.
                            if (hasView()) {
                                getView().loadQuestionListResult(isRefresh, data);
                            }
                        }
                    }, context),
                    orderName,
                    selectionArgs);
        } else {
            // Without the person filter only project and, optionally, status narrow the rows. For
            // a non-zero state the array is selection, project id, state; for state 0 it is
            // selection, project id.
            selection = "projectId = ?";
            if (qusetionState != 0) {
                selection += " and patQuestionStatusCode = ?";
            }
            String selectionArgs[] = null;
            if (qusetionState != 0) {
                selectionArgs = new String[]{selection, UserMgr
                        .getInstance()
                        .getProjectId() + "", qusetionState + ""};
            } else {
                selectionArgs = new String[]{selection, UserMgr
                        .getInstance()
                        .getProjectId() + ""};
            }
            PatrolDataMgr.getInstance().getListWithoutDefaultValue(PatrolQuestionTab.class,
                    pageIndex,
                    new ProgressSubscriber<>(new SubscriberOnNextListener<List<PatrolQuestionTab>>() {
                        @Override
                        public void onNext(List<PatrolQuestionTab> data) {
                            if (hasView()) {
                                getView().loadQuestionListResult(isRefresh, data);
                            }
                        }
                    }, context),
                    orderName,
                    selectionArgs);
        }
    }


    /**
     * 加载问题搜索列表
     *
     * @param context
     * @param isRefresh
     * @param qusetionState
     * @param searchKey
     */
    public void loadSearchQuestionList(Context context, boolean isRefresh, int qusetionState, String searchKey) {
        // Wrapping the key in % turns each like clause into a substring match: a key of "A3"
        // becomes "%A3%" and matches any line, plan or registering person name containing it.
        String whereSearch = "%" + searchKey + "%";
        // Same reset-or-advance rule as the plain list, but applied to pageSearchIndex.
        if (isRefresh) {
            pageSearchIndex = 1;
        } else {
            pageSearchIndex += 1;
        }
        String selection = "";
        String orderName = "";
        if (qusetionState == QuestionState.ZGTG.getId()) {
            // 整改通过
            orderName = "rectificationOperateTime desc";
        } else if (qusetionState == QuestionState.ZF.getId()) {
            // 作废
            orderName = "bolishOperateTime desc";
        } else {
            orderName = "patRegisterTime desc";
        }
        String selectionArgs[] = null;
        if (isShowPerson) {
            // The three like placeholders come first, so whereSearch fills array entries 1 to 3
            // before the user and project values.
            selection = "(lineName like ? or planName like ? or patRegisterPeople like ?) and (uid = ? or completePerateUserId = ? or cancelPerateUserId = ? or patRegisterPeopleId = ?) and projectId = ?";
            if (qusetionState != 0) {
                selection += " and patQuestionStatusCode = ?";
            }
            if (qusetionState != 0) {
                // With the person filter and a status there are nine placeholders, so the array
                // has ten entries: selection, three search terms, user id four times, project id,
                // state.
                selectionArgs = new String[]{
                        selection,
                        whereSearch,
                        whereSearch,
                        whereSearch,
                        UserMgr.getInstance().getUserId() + "",
                        UserMgr.getInstance().getUserId() + "",
                        UserMgr.getInstance().getUserId() + "",
                        UserMgr.getInstance().getUserId() + "",
                        UserMgr.getInstance().getProjectId() + "",
                        qusetionState + ""
                };
            } else {
                selectionArgs = new String[]{
                        selection,
                        whereSearch,
                        whereSearch,
                        whereSearch,
                        UserMgr.getInstance().getUserId() + "",
                        UserMgr.getInstance().getUserId() + "",
                        UserMgr.getInstance().getUserId() + "",
                        UserMgr.getInstance().getUserId() + "",
                        UserMgr.getInstance().getProjectId() + "",
                };

            }

        } else {

            selection = "(lineName like ? or planName like ? or patRegisterPeople like ?) and projectId = ?";
            if (qusetionState != 0) {
                selection += " and patQuestionStatusCode = ?";
            }
            // Without the person filter the array holds selection, three search terms, project id
            // and, for a non-zero state, the state, so six or five entries.
            if (qusetionState != 0) {
                selectionArgs = new String[]{
                        selection,
                        whereSearch,
                        whereSearch,
                        whereSearch,
                        UserMgr.getInstance().getProjectId() + "",
                        qusetionState + "",
                };
            } else {
                selectionArgs = new String[]{
                        selection,
                        whereSearch,
                        whereSearch,
                        whereSearch,
                        UserMgr.getInstance().getProjectId() + ""
                };
            }

        }

        // All four branches share this one query call, since only selection and selectionArgs
        // differ. The result reaches the view through the same hasView-guarded path the plain list
        // uses.
        PatrolDataMgr.getInstance().getListWithoutDefaultValue(PatrolQuestionTab.class,
                pageSearchIndex,
                new ProgressSubscriber<>(new SubscriberOnNextListener<List<PatrolQuestionTab>>() {
                    @Override
                    public void onNext(List<PatrolQuestionTab> data) {
                        if (hasView()) {
                            getView().loadQuestionListResult(isRefresh, data);
                        }
                    }
                }, context),
                orderName,
                selectionArgs);
    }

}

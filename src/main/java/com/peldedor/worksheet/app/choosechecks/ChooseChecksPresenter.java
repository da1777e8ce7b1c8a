/*
 * Loads question descriptions for the chosen check items, keeps them in local storage through
 * DeviceMgr, and saves the user's selected questions. requestQuesDescData fetches the rows from
 * the server, writes them locally, then calls saveQuesDescResult on the view. loadQuesDesc reads
 * the stored root rows back and passes them to loadResult. Nested question lists are stored as a
 * JSON string in questionListStr and rebuilt when read, so both methods depend on that field.
 * traslateQuesDesc turns a JSON list of QuesDescInfo into ChecksTabInfo rows, and saveSelectQues
 * posts the selection.
 */
package com.peldedor.worksheet.app.choosechecks;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.request.retrofit.subscriber.CustomSubscriber;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.android.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.peldedor.worksheet.base.BasePresenter;
import com.peldedor.worksheet.common.base.BaseHttpParam;
import com.peldedor.worksheet.common.controler.DeviceMgr;
import com.peldedor.worksheet.common.model.QuesDescInfo;
import com.peldedor.worksheet.common.tab.ChecksTabInfo;
import com.peldedor.worksheet.httpparam.GetQuesDescParam;
import com.peldedor.worksheet.httpparam.Http_SaveSelectQuesParam;
import com.peldedor.worksheet.network.RequestBusiness;
import com.peldedor.worksheet.utils.JsonHelper;

import java.util.ArrayList;
import java.util.List;

public class ChooseChecksPresenter extends BasePresenter<IChoseChecksView> {
    public void requestQuesDescData(Context context, String keyword, List<Integer> checkIds) {
        // The project id comes from the logged-in user's session. checkIds and keyword are passed
        // on unchanged.
        GetQuesDescParam param = new GetQuesDescParam(UserMgr.getInstance().getProjectId(), checkIds, keyword);
        RequestBusiness.getInstance().toSubscribe(
                RequestBusiness.getInstance().getAPI().requestQuesDescData(new BaseHttpParam<>(param)),
                new ProgressSubscriber<>(new SubscriberOnNextListener<List<ChecksTabInfo>>() {
                    @Override
                    public void onNext(final List<ChecksTabInfo> o) {
                        // An empty or missing list leaves the stored data untouched and only shows
                        // the empty state.
                        if (ListUtils.isEmpty(o)) {
                            if (hasView()) {
                                getView().showEmpty();
                            }
                            return;
                        }
                        //处理集合后保存到数据库
                        for (int i = 0; i < o.size(); i++) {
                            // Before the rows are written, the server id is copied into checkId
                            // and the nested list is turned into a JSON string.
                            o.get(i).checkId = o.get(i).id;
                            o.get(i).questionListStr = JsonHelper.toJson(o.get(i).questionList);
                        }
                        DeviceMgr.getInstance().updataAllList(ChecksTabInfo.class, o, new CustomSubscriber<>(new SubscriberOnNextListener() {
                            @Override
                            public void onNext(Object o) {
                                if (hasView()) {
                                    getView().saveQuesDescResult();
                                }
                            }
                        }));

                    }


                }, context));
    }

    public void loadQuesDesc() {
        // Only rows whose rootFlag equals 1 are read, using the selection and argument pair passed
        // last.
        DeviceMgr.getInstance().getList(ChecksTabInfo.class, new CustomSubscriber<List<ChecksTabInfo>>(new SubscriberOnNextListener<List<ChecksTabInfo>>() {
            @Override
            public void onNext(List<ChecksTabInfo> checksTabInfos) {
                for (int i = 0; i < checksTabInfos.size(); i++) {
                    checksTabInfos.get(i).questionList = new ArrayList<>();
                    // Rebuilds questionList from the JSON that requestQuesDescData stored.
                    checksTabInfos.get(i).questionList = JsonHelper.fromJson(checksTabInfos.get(i).questionListStr, new TypeToken<List<ChecksTabInfo>>() {
                    }.getType());
                }

                if (hasView()) {
                    getView().loadResult(checksTabInfos);
                }

            }
        }), new String[]{"rootFlag = ?", "1"});
    }

    //这里将QuesDecInfo 转  ChecksTabInfo
    public List<ChecksTabInfo> traslateQuesDesc(String questionList) {
        // For example, an entry with questionId 5 and questionName Pump gives one row with
        // itemName and quesName Pump, checkId 5 and isQuesDesc true, so BusQuestionItemAdapter
        // shows its check mark.
        List<QuesDescInfo> list = JsonHelper.fromJson(questionList, new TypeToken<List<QuesDescInfo>>() {
        }.getType());
        if (list != null) {
            List<ChecksTabInfo> data = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                ChecksTabInfo item = new ChecksTabInfo();
                item.itemName = list.get(i).questionName;
                item.quesName = list.get(i).questionName;
                item.checkId = list.get(i).questionId;
                item.isQuesDesc = true;
                data.add(item);
            }
            return data;
        } else {
            // Returns null, not an empty list, when parsing gives null, so callers must check for
            // it.
            return null;
        }

    }

    public void saveSelectQues(BaseHttpParam<Http_SaveSelectQuesParam> param) {
        RequestBusiness.getInstance().toSubscribe(
                RequestBusiness.getInstance().getAPI().saveSelectQues(param),
                new CustomSubscriber<>(new SubscriberOnNextListener<Object>() {
                    @Override
                    public void onNext(Object o) {
                        if (hasView()) {
                            getView().saveSelectQuesResult();
                        }
                    }

                    @Override
                    public void onError(int code, Throwable e) {
                        // Failures are shown as a toast directly instead of going to the view, so
                        // they appear even when hasView() is false.
                        ToastUtils.showShort("保存失败，失败原因：" + e.getMessage());
                    }
                }));
    }
}

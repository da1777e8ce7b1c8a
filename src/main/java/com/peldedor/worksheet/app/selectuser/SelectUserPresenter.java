/*
 * Holds the full organ-and-user list and produces filtered copies for the view. initData stores
 * the source list, from the intent or from the server response, and shows it unfiltered. loadData
 * rebuilds the grouped list for a keyword on each call without changing the source. requestData
 * fetches the list from the server and returns it through the view, which feeds it back into
 * initData.
 */
package com.peldedor.worksheet.app.selectuser;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.cg.baseproject.utils.ListUtils;
import com.cg.baseproject.utils.StringUtils;
import com.peldedor.worksheet.app.backlog.entity.Organ;
import com.peldedor.worksheet.app.order.common.model.BusUser;
import com.peldedor.worksheet.base.BasePresenter;
import com.peldedor.worksheet.common.base.BaseHttpParam;
import com.peldedor.worksheet.network.RequestBusiness;

import java.util.ArrayList;
import java.util.List;

public class SelectUserPresenter extends BasePresenter<ISelectUserView> {


    /**
     * Unfiltered source; loadData reads it and never modifies it.
     */
    private List<Organ> organList;

    public void initData(List<Organ> organList) {
        this.organList = organList;
        // A null or empty list is still stored but triggers no loadResult, so the view keeps
        // whatever it showed last.
        if (ListUtils.isNotEmpty(organList)) {
            loadData("");
        }
    }

    public void loadData(String keyWord) {
        // Example: with keyword "Li", if StringUtils.indexOf matches only Li Ming, organ A with
        // users Li Ming and Wang yields A holding just Li Ming, and organ B with only Zhang is
        // left out.
        List<Organ> list = new ArrayList<>();
        if (ListUtils.isNotEmpty(organList)) {
            for (int i = 0; i < organList.size(); i++) {
                Organ organ = organList.get(i);
                List<BusUser> userList = new ArrayList<>();
                if (ListUtils.isNotEmpty(organ.userList)) {
                    if (StringUtils.isEmpty(keyWord)) {
                        userList.addAll(organ.userList);
                    } else {
                        for (int j = 0; j < organ.userList.size(); j++) {
                            if (StringUtils.indexOf(organ.userList.get(j).name, keyWord)) {
                                userList.add(organ.userList.get(j));
                            }
                        }
                    }
                }
                if (ListUtils.isNotEmpty(userList)) {
                    // A new Organ is built so the filtered user list never replaces the source
                    // organ's list.
                    list.add(new Organ(organ.id, organ.name, userList));
                }
            }
        }

        if (hasView()) {
            getView().loadResult(list);
        }
    }


    public void requestData(Context context) {
        RequestBusiness.getInstance().toSubscribe(RequestBusiness.getInstance().getAPI()
                .getUserData(new BaseHttpParam<>(new Object())), new ProgressSubscriber<>(new SubscriberOnNextListener<SelectUserEntity>() {
            @Override
            public void onNext(SelectUserEntity result) {
                // A null response is ignored and the list stays as it was.
                if (hasView() && result != null) {
                    getView().requestDataResult(result);
                }
            }

            @Override
            public void onError(int paramsReponse, Throwable throwable) {
                // The base error handling runs first, then the view handles the error.
                super.onError(paramsReponse, throwable);
                if (hasView()) {
                    getView().dealNetError(paramsReponse, throwable);
                }
            }
        }, context));
    }

}

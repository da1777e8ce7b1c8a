/*
 * Looks up check items whose lastFlag is '1' and whose full name contains the key. It does this
 * through DeviceMgr.getList with a SQL-style where clause and two arguments, and hands the list to
 * the view if one is still attached. Both loadData overloads build the same query. One wraps the
 * callback in a ProgressSubscriber that needs a Context, and the other wraps it in a
 * CustomSubscriber.
 */
package com.peldedor.worksheet.app.searchques;

import android.content.Context;

import com.cg.baseproject.interfaces.SubscriberOnNextListener;
import com.cg.baseproject.request.retrofit.subscriber.CustomSubscriber;
import com.cg.baseproject.request.retrofit.subscriber.ProgressSubscriber;
import com.peldedor.worksheet.base.BasePresenter;
import com.peldedor.worksheet.common.controler.DeviceMgr;
import com.peldedor.worksheet.common.tab.ChecksTabInfo;

import java.util.List;

public class SearchQuesDescPresenter extends BasePresenter<ISearchQuesDescView>
{

    public void loadData(Context context, String key)
    {
        // Wraps the key for LIKE, so 'pipe' becomes '%pipe%'; a '%' or '_' in the key acts as a
        // wildcard.
        String newKey = "%" + key + "%";
        DeviceMgr.getInstance().getList(ChecksTabInfo.class, new ProgressSubscriber(new SubscriberOnNextListener<List<ChecksTabInfo>>()
        {
            @Override
            public void onNext(List<ChecksTabInfo> ChecksTabInfos)
            {
                // The view may have been detached while the lookup ran.
                if (hasView())
                {
                    getView().loadResult(ChecksTabInfos);
                }
            }
        }, context), "lastFlag = ? and itemFullName like ?", "1", newKey);
    }

    public void loadData(String key)
    {
        String newKey = "%" + key + "%";
        DeviceMgr.getInstance().getList(ChecksTabInfo.class, new CustomSubscriber(new SubscriberOnNextListener<List<ChecksTabInfo>>()
        {
            @Override
            public void onNext(List<ChecksTabInfo> ChecksTabInfos)
            {
                if (hasView())
                {
                    getView().loadResult(ChecksTabInfos);
                }
            }
        }), "lastFlag = ? and itemFullName like ?", "1", newKey);
    }

}

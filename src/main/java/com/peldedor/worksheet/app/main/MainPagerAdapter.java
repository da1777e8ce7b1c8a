/*
 * Pager adapter that serves a fixed list of fragments by position.
 */
package com.peldedor.worksheet.app.main;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.cg.baseproject.utils.ListUtils;
import com.peldedor.worksheet.base.BaseFragment;

import java.util.List;

public class MainPagerAdapter extends FragmentPagerAdapter {
    private List<BaseFragment> dataList;

    public MainPagerAdapter(FragmentManager fm, List<BaseFragment> dataList) {
        super(fm);
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        // A null or empty list reports zero pages, so getItem is never asked for one.
        return ListUtils.isEmpty(dataList) ? 0 : dataList.size();
    }

    @Override
    public Fragment getItem(int position) {
        // position must be below the list size; the same fragment instance is returned on every
        // call.
        return dataList.get(position);
    }
}

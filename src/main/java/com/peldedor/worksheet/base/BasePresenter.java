package com.peldedor.worksheet.base;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.cg.baseproject.base.BaseView;

public abstract class BasePresenter<T extends BaseView> {

    private T mView;


    public void attachView(T t) {
        this.mView = t;
    }

    protected void detachView(){
        this.mView = null;
    }


    public T getView() {
        return mView;
    }

    /**
     * View 是否已被销毁，通过判断空指针，避免内存泄露
     */
    public boolean hasView() {
        // Activity: alive until destroyed; fragment: while added to its host; any other set view counts as
        // present.
        if (mView == null) {
            return false;
        }
        if (mView instanceof Activity) {
            return !((Activity) mView).isDestroyed();
        }
        if (mView instanceof Fragment) {
            return ((Fragment) mView).isAdded();
        }
        return mView != null;
    }
}

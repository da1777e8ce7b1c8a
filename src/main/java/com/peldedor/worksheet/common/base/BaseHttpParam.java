/*
 * Request envelope holding a payload plus the current user's token and the client time, both
 * captured at construction.
 */
package com.peldedor.worksheet.common.base;

import android.support.annotation.Nullable;

import com.cg.baseproject.manager.UserMgr;

public class BaseHttpParam<T> {
    private  String token  =  UserMgr.getInstance().getToken();
    private  long  currentTime  =System.currentTimeMillis();
    public T  data;
    private String sign;

    public BaseHttpParam(@Nullable T t) {
        this.data=t;
    }
}

/*
 * Plain result holder: success flag and message from a background operation.
 */
package com.cg.baseproject.model;

/**
 * 后台线程操作的结果：是否成功与提示语
 */
public class ThreadResulltBean {

    public boolean isSuccess;
    public String msg;

    public ThreadResulltBean() {
    }

    public ThreadResulltBean(boolean isSuccess, String msg) {
        this.isSuccess = isSuccess;
        this.msg = msg;
    }
}

/*
 * Holds the integer result codes the backend returns: normal success and logged out.
 */
package com.cg.baseproject.request.retrofit;

public class ErrorCode {
    /**
     * 根据后台接口，对返回的错误码进行统一管理;
     * 正常返回的code统一时1001,后台对于自定义错误码都从1202开始处理;
     */
    public static final int NORMAL = 1001;
    public static final int LOGIN_OUT = 1202;
}

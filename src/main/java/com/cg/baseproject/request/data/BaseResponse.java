package com.cg.baseproject.request.data;

/**
 * 后台统一返回格式：{"code":1001,"msg":"...","data":...}
 * code 为 ErrorCode.NORMAL(1001) 时成功，ErrorCode.LOGIN_OUT(1202) 为登录失效
 */
public class BaseResponse<T> {

    public int code;

    public String msg;

    public T data;
}

/*
 * Maps any failure from a request pipeline to a ResponseThrowable that carries a numeric code and
 * a user-facing message. handleException checks the exception types in a fixed order: backend
 * business errors first, then HTTP status errors, then parse errors, then network errors, and
 * finally a catch-all. A ServerException keeps the backend's own code and message. Every other
 * branch uses one of the local ERROR codes, so callers can branch on a single int whatever the
 * cause. The original throwable is kept as the cause.
 */
package com.cg.baseproject.request.exception;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * 把请求中的各种异常统一转换为错误码与提示语
 * 后台返回的非 1001 的业务码（含 1202 登录失效）原样作为错误码
 */
public class ExceptionHandle {

    /**
     * 本地错误码；后台的业务码从 1202 开始，成功为 1001，与这里不重复
     */
    public static class ERROR {
        /**
         * 网络连接失败（连不上、超时、找不到主机等）
         */
        public static final int NETWORK_ERROR = 1000;
        /**
         * HTTP 错误（状态码非 2xx）
         */
        public static final int HTTP_ERROR = 1003;
        /**
         * 返回数据解析错误
         */
        public static final int PARSE_ERROR = 1004;
        /**
         * 未知错误
         */
        public static final int UNKNOWN = 1005;
    }

    public static ResponseThrowable handleException(Throwable e) {
        ResponseThrowable ex;
        // The order of the checks matters because later branches test broader types.
        // ServerException is checked first so the backend's code is not replaced.
        if (e instanceof ServerException) {
            ServerException serverException = (ServerException) e;
            ex = new ResponseThrowable(e, serverException.code);
            ex.message = serverException.getMessage();
        } else if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            ex = new ResponseThrowable(e, ERROR.HTTP_ERROR);
            ex.message = "网络错误（" + httpException.code() + "）";
        } else if (e instanceof JsonParseException
                || e instanceof JSONException) {
            ex = new ResponseThrowable(e, ERROR.PARSE_ERROR);
            ex.message = "数据解析错误";
        } else if (e instanceof SocketTimeoutException) {
            ex = new ResponseThrowable(e, ERROR.NETWORK_ERROR);
            ex.message = "网络连接超时，请稍后重试";
        } else if (e instanceof ConnectException
                || e instanceof UnknownHostException
                || e instanceof IOException) {
            ex = new ResponseThrowable(e, ERROR.NETWORK_ERROR);
            ex.message = "网络连接异常，请检查网络";
        } else {
            ex = new ResponseThrowable(e, ERROR.UNKNOWN);
            // A null input, or a throwable without a message, gets the generic text.
            ex.message = e == null || e.getMessage() == null ? "未知错误" : e.getMessage();
        }
        return ex;
    }

    /**
     * 转换后的异常：code 为错误码，message 为提示语
     */
    public static class ResponseThrowable extends Exception {
        public int code;
        /**
         * It is assigned after construction, and getMessage returns it instead of the message
         * derived from the cause, so it stays null until set.
         */
        public String message;

        public ResponseThrowable(Throwable throwable, int code) {
            super(throwable);
            this.code = code;
        }

        @Override
        public String getMessage() {
            return message;
        }
    }

    /**
     * 后台返回了非成功的业务码时抛出，code 与 msg 取自返回数据
     */
    public static class ServerException extends RuntimeException {
        /**
         * Holds the backend's business code, which handleException copies into
         * ResponseThrowable.code.
         */
        public int code;

        public ServerException(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }
}

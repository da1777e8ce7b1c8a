/*
 * An OkHttp interceptor that sets a fixed set of headers on every outgoing request. The headers
 * are collected in a Builder, which skips null keys and null values. build() then freezes a copy
 * of them into the interceptor.
 */
package com.cg.baseproject.request.retrofit;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 给每个请求加上公共请求头，用 Builder 添加
 */
public class HeaderInterceptor implements Interceptor {

    private final Map<String, String> mHeaderParams;

    private HeaderInterceptor(Map<String, String> headerParams) {
        this.mHeaderParams = headerParams;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        for (Map.Entry<String, String> entry : mHeaderParams.entrySet()) {
            // header() replaces any existing header with the same name rather than adding a second
            // one.
            builder.header(entry.getKey(), entry.getValue());
        }
        return chain.proceed(builder.build());
    }

    public static class Builder {

        private final Map<String, String> headerParams = new LinkedHashMap<>();

        /**
         * 值为 null 的请求头不添加（如未登录时的 token）
         */
        public Builder addHeaderParam(String key, String value) {
            if (key != null && value != null) {
                headerParams.put(key, value);
            }
            return this;
        }

        public HeaderInterceptor build() {
            // The map is copied, so calling addHeaderParam later does not change an interceptor
            // already built. LinkedHashMap keeps the order in which headers were added.
            return new HeaderInterceptor(new LinkedHashMap<>(headerParams));
        }
    }
}

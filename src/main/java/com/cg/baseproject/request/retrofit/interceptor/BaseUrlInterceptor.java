/*
 * An OkHttp interceptor that redirects a single request when that request carries the
 * BASE_URL_HEADER header.
 */
package com.cg.baseproject.request.retrofit.interceptor;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 调试时动态更换 baseUrl：请求带有请求头 BASE_URL_HEADER（值为新的地址，如 http://10.0.0.2:8080）时，
 * 请求的协议、主机与端口换成该地址的，并去掉这个请求头；没有该请求头的请求原样发出
 */
public class BaseUrlInterceptor implements Interceptor {

    public static final String BASE_URL_HEADER = "BaseUrl";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String baseUrl = request.header(BASE_URL_HEADER);
        if (baseUrl == null) {
            return chain.proceed(request);
        }
        // The control header is removed in every case, even when its value cannot be parsed, so
        // the server never receives it.
        Request.Builder builder = request.newBuilder().removeHeader(BASE_URL_HEADER);
        HttpUrl newBase = HttpUrl.parse(baseUrl);
        // When the value cannot be parsed, the request goes to its original host.
        if (newBase == null) {
            return chain.proceed(builder.build());
        }
        // Only the scheme, host and port are replaced. The path and query of the original URL are
        // kept.
        HttpUrl newUrl = request.url().newBuilder()
                .scheme(newBase.scheme())
                .host(newBase.host())
                .port(newBase.port())
                .build();
        return chain.proceed(builder.url(newUrl).build());
    }
}

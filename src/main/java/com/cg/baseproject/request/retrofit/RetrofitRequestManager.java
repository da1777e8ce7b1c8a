/*
 * Supplies the app's Retrofit instance through a lazily created, synchronized singleton. Every
 * getRetrofit overload calls initRetrofit, which builds a fresh Retrofit on each call from either
 * the given base URL or the configured default. It stores that Retrofit in the shared mRetrofit
 * field and then returns it. The OkHttp client comes from genericClient, which picks 20 or 100
 * second timeouts, adds the logging and base-URL interceptors only in debug builds, and always
 * adds an Authorization header. Because the client is rebuilt on every call, the token is read
 * again each time a Retrofit is requested.
 */
package com.cg.baseproject.request.retrofit;

import android.util.Log;

import com.cg.baseproject.configs.BaseProjectConfig;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.request.data.BaseResponse;
import com.cg.baseproject.request.data.JsonFormatParser;
import com.cg.baseproject.request.retrofit.factory.MyGsonConverterFactory;
import com.cg.baseproject.request.retrofit.interceptor.BaseUrlInterceptor;
import com.cg.baseproject.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * @desc:Retrofit相关的请求都走同一个单例
 */
public class RetrofitRequestManager {
    private final static String TAG = "RetrofitManager";

    private static RetrofitRequestManager mRetrofitRequestManager;

    /**
     * Synchronized so that two threads cannot both see null and each create a separate instance.
     */
    public synchronized static RetrofitRequestManager getInstance() {
        if (mRetrofitRequestManager == null) {
            mRetrofitRequestManager = new RetrofitRequestManager();
        }
        return mRetrofitRequestManager;
    }

    /**
     * Overwritten by every getRetrofit call, so each caller receives the instance its own call
     * just built, under the synchronized methods.
     */
    private Retrofit mRetrofit;

    //解析json
    private Gson gson = new GsonBuilder()
            .setDateFormat("yyyy'-'MM'-'dd'T'HH':'mm':'ss'.'SSS'Z'")
            .registerTypeAdapter(BaseResponse.class, new JsonFormatParser(BaseResponse.class))
            .create();

    private RetrofitRequestManager() {
    }

    public synchronized Retrofit getRetrofit() {
        initRetrofit(false, null);
        return mRetrofit;
    }

    /**
     * A non-empty baseUrl affects only the Retrofit built by this call; the next call without one
     * rebuilds with the default again.
     */
    public synchronized Retrofit getRetrofit(String baseUrl) {
        initRetrofit(false, baseUrl);
        return mRetrofit;
    }

    /**
     * true selects the 100-second timeouts, false the 20-second ones, with the default base URL.
     */
    public synchronized Retrofit getRetrofit(Boolean longTimeout) {
        initRetrofit(longTimeout, null);
        return mRetrofit;
    }

    /**
     * 这里可以根据不同情况,传入自己的baseUrl即可,动态修改baseUrl
     *
     * @param baseUrl 这里不为空，可作为临时的baseUrl请求。一次性用完之后保持默认
     */
    private void initRetrofit(boolean longTimeout, String baseUrl) {
        String defaultUrl = BaseProjectConfig.BASE_URL;
        // When StringUtils.isNotEmpty rejects baseUrl, the configured BASE_URL is used instead.
        if (!StringUtils.isNotEmpty(baseUrl)) {
            baseUrl = defaultUrl;
        }

        // Builds a new Retrofit and OkHttpClient on every call, with the RxJava2 call adapter so
        // service methods can return RxJava types, and with the custom Gson converter for bodies.
        mRetrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(MyGsonConverterFactory.create())
                .client(genericClient(longTimeout))
                .build();
    }

    /**
     * 调试模式下打印日志并动态更换 baseUrl
     * 添加公共请求头，目前只添加了token
     *
     * @return okHttpClient
     */

    public static OkHttpClient genericClient(boolean longTimeout) {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // Uses the same value for the connect, read and write timeouts: 100 seconds for long
        // requests, 20 seconds otherwise.
        if (longTimeout) {
            httpClient.connectTimeout(100, TimeUnit.SECONDS);                   //连接超时
            httpClient.readTimeout(100, TimeUnit.SECONDS);                      //读取超时时间
            httpClient.writeTimeout(100, TimeUnit.SECONDS);                     //写入数据超时
        } else {
            httpClient.connectTimeout(20, TimeUnit.SECONDS);                   //连接超时
            httpClient.readTimeout(20, TimeUnit.SECONDS);                      //读取超时时间
            httpClient.writeTimeout(20, TimeUnit.SECONDS);                     //写入数据超时
        }

        //处理时，是否有网络连接异常，自动重连
        httpClient.retryOnConnectionFailure(true);

        //应用拦截器，对Okhttp打印日志
        //这里用这种方式打印日志有两个好处：
        //1、可以在logcat中实时查看接口的输出，符合正常开发习惯
        //2、要比在 new HttpLoggingInterceptor() 的时候方便开关日志
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                Log.w(BaseProjectConfig.TAG, "genericClient log: " + message);
            }
        });
        // BASIC logs only the request and response lines, not headers or bodies.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        // Both interceptors are added only when DEBUG is set, so in release builds nothing
        // rewrites the base URL chosen in initRetrofit.
        if (BaseProjectConfig.DEBUG) {
            //添加拦截器
            httpClient.addInterceptor(httpLoggingInterceptor);

            //动态更换 baseUrl
            httpClient.addInterceptor(new BaseUrlInterceptor());

        }

        //添加公共请求头
        //这里动态更新UserMgr相关的信息。仅在应用内生效
        HeaderInterceptor.Builder builder = new HeaderInterceptor.Builder();
        // The token is read here, when the client is built, so a changed token reaches only
        // clients built afterwards.
        builder.addHeaderParam("Authorization", UserMgr.getInstance().getToken());
        httpClient.addInterceptor(builder.build());
        return httpClient.build();
    }

}

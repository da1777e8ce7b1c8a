package com.cg.baseproject.configs;

/**
 * 基础库的配置，应用的 AppConfig 继承它
 */
public class BaseProjectConfig {

    /**
     * 日志标签
     */
    public static String TAG = "BaseProject";

    /**
     * 调试模式：打开请求日志与 BaseUrlInterceptor
     */
    public static boolean DEBUG = false;

    /**
     * Retrofit 默认的 baseUrl，必须以 "/" 结尾
     */
    public static String BASE_URL = "http://127.0.0.1/";
}

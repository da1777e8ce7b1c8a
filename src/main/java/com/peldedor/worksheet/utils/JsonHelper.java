package com.peldedor.worksheet.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * JSON 与对象互转
 */
public class JsonHelper {
    private static Gson gson = new Gson();

    public static <T> T fromJson(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    public static <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }

    /**
     * null gives null (not the text "null"), so a missing object stays an empty string column
     */
    public static String toJson(Object object) {
        return object == null ? null : gson.toJson(object);
    }
}

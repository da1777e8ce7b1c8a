/*
 * Null-safe string checks and conversions; the methods that take objects accept null and return a
 * defined value for it.
 */
package com.cg.baseproject.utils;

/**
 * 字符串工具
 */
public class StringUtils {

    private StringUtils() {
    }

    /**
     * null 或长度为 0
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence str) {
        return !isEmpty(str);
    }

    /**
     * 数字型的 id 等为 0（未选择）
     */
    public static boolean isEmpty(int value) {
        // An int overload of isEmpty: only 0 counts as empty, and any other value, negatives
        // included, does not.
        return value == 0;
    }

    /**
     * 两个字符串相等（都为 null 也算相等）
     */
    public static boolean equalsStr(String str1, String str2) {
        if (str1 == null) {
            // With str1 null, the result depends only on str2 being null, so equalsStr(null, "")
            // is false.
            return str2 == null;
        }
        return str1.equals(str2);
    }

    /**
     * 忽略大小写相等（都为 null 也算相等）
     */
    public static boolean equalsIgnoreCaseStr(String str1, String str2) {
        if (str1 == null) {
            return str2 == null;
        }
        return str1.equalsIgnoreCase(str2);
    }

    /**
     * str 中含有 key；任一为 null 时为 false
     */
    public static boolean indexOf(String str, String key) {
        if (str == null || key == null) {
            return false;
        }
        // An empty key is found in any non-null string, so indexOf("abc", "") is true.
        return str.indexOf(key) != -1;
    }

    /**
     * null 转为空字符串
     */
    public static String nullToEmpty(CharSequence str) {
        return str == null ? "" : str.toString();
    }

    /**
     * null 或空字符串显示为 "-"，其他值（如数字）转为字符串
     */
    public static String nullToBar(Object obj) {
        // obj is turned into text first, so any object whose toString is empty also gives "-",
        // while the number 0 gives "0".
        String str = obj == null ? null : String.valueOf(obj);
        return isEmpty(str) ? "-" : str;
    }
}

package com.peldedor.worksheet.utils;

/**
 * 本地保存：即基础库的 SharedPreferencesUtils
 */
public class SharedPreferencesUtils extends com.cg.baseproject.utils.android.SharedPreferencesUtils {
}

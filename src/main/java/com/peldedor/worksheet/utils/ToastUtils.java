package com.peldedor.worksheet.utils;

/**
 * 提示：即基础库的 ToastUtils
 */
public class ToastUtils extends com.cg.baseproject.utils.android.ToastUtils {
}

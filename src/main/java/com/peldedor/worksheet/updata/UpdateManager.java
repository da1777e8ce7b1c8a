package com.peldedor.worksheet.updata;

/**
 * 应用更新状态
 */
public class UpdateManager {
    /**
     * 是否正在下载新版本安装包
     */
    public static boolean isLoading = false;
}

package com.peldedor.worksheet.updata;

/**
 * 带进度的文件下载，与 network.progressdownload.NetWork 相同
 */
public class NetWork extends com.peldedor.worksheet.network.progressdownload.NetWork {
}

/*
 * Shows a toast when a connectivity broadcast arrives and no active network is connected; gaining
 * a connection is silent.
 */
package com.peldedor.worksheet.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.peldedor.worksheet.utils.ToastUtils;

/**
 * 网络状态监听：网络断开时提示
 */
public class NetworkChangedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other broadcast action is ignored, even if the receiver is registered for it.
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is treated as no network, so the toast still shows.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            ToastUtils.showShort("当前网络不可用，请检查网络");
        }
    }
}

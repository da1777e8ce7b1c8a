/*
 * Downloads an APK on the IntentService worker thread. startUpdateService puts the URL and target
 * path into the intent. onHandleIntent fetches the body with a blocking call and copies it to that
 * path, creating parent folders. It then posts one EventBus message whose data is true only if
 * every step finished without an exception.
 */
package com.peldedor.worksheet.updata;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.cg.baseproject.model.AppConfig;
import com.peldedor.worksheet.common.model.EventBusTag;
import com.peldedor.worksheet.common.model.EventMessage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 下载新版本安装包。结束后发出事件 10001，data 为是否下载成功
 */
public class MyIntentService extends IntentService {
    private static final String EXTRA_URL = "download_url";
    private static final String EXTRA_PATH = "apk_path";

    public MyIntentService() {
        super("MyIntentService");
    }

    public static void startUpdateService(Context context, String url, String apkPath) {
        Intent intent = new Intent(context, MyIntentService.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_PATH, apkPath);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            // A null intent returns before posting, so no completion event is sent for it.
            return;
        }
        String url = intent.getStringExtra(EXTRA_URL);
        String apkPath = intent.getStringExtra(EXTRA_PATH);
        boolean success = false;
        try {
            // blockingSingle waits for the single response on this worker thread; the same call on
            // the main thread would block the UI.
            ResponseBody body = NetWork.getInstance().downFile(AppConfig.Network_Url, url, null).blockingSingle();
            File file = new File(apkPath);
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            // The resources close in reverse order, output stream first, even when the copy
            // throws.
            try (ResponseBody responseBody = body;
                 InputStream inputStream = responseBody.byteStream();
                 FileOutputStream outputStream = new FileOutputStream(file)) {
                byte[] buffer = new byte[4096];
                int len;
                while ((len = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, len);
                }
            }
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This is posted from the worker thread, so subscribers using EventBus's default thread
        // mode run on it.
        EventBus.getDefault().post(new EventMessage<Boolean>(EventBusTag.UPLOAD_APK_SUCCESS, success));
    }
}

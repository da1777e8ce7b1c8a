/*
 * Hosts the signature pad: Clear wipes it, and Save writes the pad's white-background bitmap to a
 * timestamped PNG and reports the outcome on the EventBus under SAVE_SIGN_NAME. No presenter is
 * created and no extras are read from the launching intent. On success the screen finishes; on
 * failure it stays open so the user can try again.
 */
package com.peldedor.worksheet.app.signname;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.cg.baseproject.model.AppConfig;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.base.BaseActivity;
import com.peldedor.worksheet.base.BasePresenter;
import com.peldedor.worksheet.common.model.EventBusTag;
import com.peldedor.worksheet.common.model.EventMessage;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 签名：手指在签名板上签名，保存为 png 图片，结果以事件 10004（SaveSignNameBean）返回
 */
public class SignNameActivity extends BaseActivity {

    private SignNameView signNameView;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_name;
    }

    @Override
    protected boolean getData(Intent intent) {
        return true;
    }

    @Override
    protected void initView() {
        setTitleString("签名");
        signNameView = (SignNameView) findViewById(R.id.sign_name_view);
        findViewById(R.id.tv_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signNameView.clear();
            }
        });
        findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    @Override
    protected void execute() {

    }

    private void save() {
        // An empty pad, or one cleared after drawing, is rejected before any file is touched; only
        // a finger move marks the pad as signed, so a bare tap does not count.
        if (!signNameView.isSigned()) {
            showMsg("请先签名");
            return;
        }
        // Falls back to the app's private files directory when AppConfig has no image path set.
        String dirPath = AppConfig.localImgPath != null ? AppConfig.localImgPath : getFilesDir().getAbsolutePath();
        File dir = new File(dirPath);
        // If the directory cannot be made, opening the stream below throws and the failure branch
        // runs.
        dir.mkdirs();
        // A millisecond timestamp keeps successive saves apart, giving names such as
        // sign_<millis>.png.
        String imgName = "sign_" + System.currentTimeMillis() + ".png";
        File file = new File(dir, imgName);
        Bitmap bitmap = signNameView.getBitmap();
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // The quality value 100 has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            // Posted before finish(); the bean carries the success flag, the bare file name and
            // the absolute path.
            EventBus.getDefault().post(new EventMessage<>(EventBusTag.SAVE_SIGN_NAME, new SaveSignNameBean(true, imgName, file.getAbsolutePath())));
            finish();
        } catch (IOException e) {
            showMsg("签名保存失败");
            // The failure event still carries the generated name but a null path, so receivers
            // must check the success flag before using the path.
            EventBus.getDefault().post(new EventMessage<>(EventBusTag.SAVE_SIGN_NAME, new SaveSignNameBean(false, imgName, null)));
        } finally {
            // The stream is closed on both paths; a close error is swallowed because the outcome
            // has already been reported.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                }
            }
        }
    }
}

/*
 * Full-screen black viewer that pages through image URLs from a PictureConfig, with an optional
 * page counter at the top and an optional save button. The config arrives as a Serializable intent
 * extra. onCreate fills in defaults for a missing config or list, builds the views in code and
 * opens at the requested page. Saving fetches the current image as a file through Glide on a
 * background thread, copies it into the configured folder of external storage and reports the
 * result with a Toast on the UI thread.
 */
package com.cg.baseproject.view.pictureviewer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * 看大图：左右滑动浏览PictureConfig里的图片，可显示页码，可把当前图片保存到外部存储
 */
public class ImagePagerActivity extends Activity {

    public static final String INTENT_CONFIG = "intent_picture_config";

    private PictureConfig config;
    private ViewPager viewPager;
    private TextView numberTV;

    public static void startActivity(Context context, PictureConfig config) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        intent.putExtra(INTENT_CONFIG, config);
        // Starting an activity from a context that is not an Activity, such as the application,
        // requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        config = (PictureConfig) getIntent().getSerializableExtra(INTENT_CONFIG);
        if (config == null) {
            // With no extra the config is empty, so the pager shows no pages and saving returns
            // early.
            config = new PictureConfig.Builder().build();
        }
        if (config.list == null) {
            config.list = new ArrayList<>();
        }

        float density = getResources().getDisplayMetrics().density;
        FrameLayout rootView = new FrameLayout(this);
        rootView.setBackgroundColor(Color.BLACK);

        viewPager = new ViewPager(this);
        // The adapter gets the same list instance that downloadCurrent later reads by page index.
        viewPager.setAdapter(new ImagePagerAdapter(this, config.list, config.placeHolder));
        rootView.addView(viewPager, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        numberTV = new TextView(this);
        numberTV.setTextColor(Color.WHITE);
        numberTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        FrameLayout.LayoutParams numberParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        numberParams.topMargin = (int) (24 * density);
        rootView.addView(numberTV, numberParams);
        // The counter shows only when requested and when there are two or more images.
        numberTV.setVisibility(config.isShowNumber && config.list.size() > 1 ? View.VISIBLE : View.GONE);

        if (config.needDownload) {
            TextView downloadTV = new TextView(this);
            downloadTV.setText("保存");
            downloadTV.setTextColor(Color.WHITE);
            downloadTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            int padding = (int) (16 * density);
            downloadTV.setPadding(padding, padding, padding, padding);
            downloadTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    downloadCurrent();
                }
            });
            rootView.addView(downloadTV, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        }

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                refreshNumber(position);
            }
        });
        // A start position past the end falls back to the first page: position 5 with 3 images
        // opens page 0.
        int position = config.position < config.list.size() ? config.position : 0;
        viewPager.setCurrentItem(position, false);
        // Sets the counter for the start page directly, which also covers page 0, where no page
        // change happens.
        refreshNumber(position);

        setContentView(rootView);
    }

    private void refreshNumber(int position) {
        // One-based: position 0 of 3 shows "1/3".
        numberTV.setText((position + 1) + "/" + config.list.size());
    }

    /**
     * 在后台线程用Glide取到当前图片的文件，复制到外部存储的downloadPath目录下
     */
    private void downloadCurrent() {
        if (config.list.isEmpty()) {
            return;
        }
        // The URL is read on the UI thread before the worker starts.
        final String url = config.list.get(viewPager.getCurrentItem());
        final Context appContext = getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                String msg;
                try {
                    // Blocks the worker until Glide returns the image as a local file; any failure
                    // here or in the copy falls into the catch.
                    File source = Glide.with(appContext).asFile().load(url).submit().get();
                    File dir = new File(Environment.getExternalStorageDirectory(),
                            config.downloadPath == null ? "" : config.downloadPath);
                    dir.mkdirs();
                    // Named by the current milliseconds, so repeated saves go to separate files.
                    File target = new File(dir, System.currentTimeMillis() + ".jpg");
                    copyFile(source, target);
                    msg = "图片已保存至" + target.getAbsolutePath();
                } catch (Exception e) {
                    msg = "图片保存失败";
                }
                final String toast = msg;
                // Toasts must be shown from the UI thread, not from this worker.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(appContext, toast, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }).start();
    }

    /**
     * Copies in 8 KB chunks; the streams are closed in finally, and any exception goes up to
     * downloadCurrent's catch.
     */
    private void copyFile(File source, File target) throws Exception {
        InputStream in = new FileInputStream(source);
        // Stays null unless FileOutputStream succeeds, so finally closes only a stream that was
        // opened.
        OutputStream out = null;
        try {
            out = new FileOutputStream(target);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } finally {
            in.close();
            if (out != null) {
                out.close();
            }
        }
    }
}

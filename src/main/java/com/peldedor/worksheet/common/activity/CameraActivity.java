/*
 * Shows a live camera preview, lets the user zoom by pinching or with a seek bar, and takes one
 * photo. The photo's JPEG bytes are saved to external storage, compressed with Luban and returned
 * to the caller as a one-item path list in the activity result. When started with the "is_ablum"
 * extra set, an album button also opens the Matisse picker, and a successful pick is passed back
 * unchanged as this activity's result. The camera is opened in initView, shared by the touch, seek
 * bar and shutter handlers, and released in onDestroy.
 */
package com.peldedor.worksheet.common.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cg.baseproject.utils.Logger;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.base.BaseActivity;
import com.peldedor.worksheet.base.BasePresenter;
import com.peldedor.worksheet.common.GifSizeFilter;
import com.peldedor.worksheet.common.Glide4Engine;
import com.peldedor.worksheet.wigget.CameraPreview;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.listener.OnSelectedListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class CameraActivity extends BaseActivity {

    /**
     * Opened in initView and set back to null in onDestroy after release; every handler reaches
     * the camera through this field.
     */
    private Camera mCamera;
    /**
     * Distance between the two fingers when the second one touches down; compared with nLenEnd
     * when a finger lifts, to pick the zoom direction.
     */
    private double nLenStart;
    private double nLenEnd;
    /**
     * Zoom level stepped by pinches, kept between 0 and the camera's maximum; it starts at the
     * zoom read when the camera is opened.
     */
    private int cuurentZoom;
    @BindView(R.id.tv_img)
    TextView imgTV;
    /**
     * Set from the "is_ablum" intent extra; it only decides whether the album button is visible.
     */
    private boolean isAblum;
    @BindView(R.id.progressBar)
    SeekBar progressBar;

    /**
     * Runs once the camera delivers the captured image; initView sets the picture format to JPEG,
     * so the bytes are JPEG data even though the file name ends in .png.
     */
    Camera.PictureCallback mPictureCallback = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            String path = Environment.getExternalStorageDirectory().getPath();
            // The file name is fixed, so each capture overwrites the file of the one before.
            String filePath = path + File.separator + "tt001.png";
            try {
                final File file = new File(filePath);
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                // The inner finally closes the stream even when write throws; the IOException then
                // reaches the outer catch.
                try {
                    fileOutputStream.write(data);
                } finally {
                    fileOutputStream.close();
                }
                // Luban compresses the saved file asynchronously into the same storage directory,
                // and whichever of onSuccess or onError runs ends the activity.
                Luban.with(CameraActivity.this).load(file).ignoreBy(200).setTargetDir(path).setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File tempFile) {
                        // Wraps the compressed file's path in a one-element list and returns it
                        // with "is_pic" set to true.
                        List<String> pathList = new ArrayList<String>();
                        pathList.add(tempFile.getPath());
                        Intent intentData = new Intent();
                        intentData.putExtra("extra_result_selection_path", (Serializable) pathList);
                        intentData.putExtra("is_pic", true);
                        setResult(RESULT_OK, intentData);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // A compression failure ends the activity with RESULT_CANCELED and no
                        // data.
                        setResult(RESULT_CANCELED);
                        finish();
                    }
                }).launch();
            } catch (IOException ex) {
                // If writing the file fails, the error is only printed: no result is set and the
                // activity stays open for another shot.
                ex.printStackTrace();
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check means destruction before the camera was opened does nothing. Release
        // frees the device for other apps, and clearing the field keeps later code from using a
        // released camera.
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.setPreviewCallback(null);
            mCamera.release();
            mCamera = null;
        }
    }

    @Override
    protected void initView() {
        // Camera.open() with no argument opens the first back-facing camera; the preview view is
        // built on it and added to the layout container.
        mCamera = Camera.open();
        final CameraPreview mPreview = new CameraPreview(CameraActivity.this, mCamera);
        LinearLayout preview = (LinearLayout) findViewById(R.id.camera_preview);
        preview.addView(mPreview);
        // The listeners below keep this parameters object only to read the maximum zoom; setZoom
        // fetches fresh parameters for each change.
        final Camera.Parameters parameters = mCamera.getParameters();
        cuurentZoom = parameters.getZoom();
        // JPEG output is what the picture callback writes to disk.
        parameters.setPictureFormat(PixelFormat.JPEG);
        parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        mCamera.setParameters(parameters);
        mPreview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Tracks a two-finger pinch by measuring the finger distance when the second
                // finger goes down and again when one of the two lifts. A wider end distance zooms
                // in by 20, a narrower one zooms out by 20, and an equal one does nothing.
                int nCount = event.getPointerCount();
                int action = event.getAction();
                action &= MotionEvent.ACTION_MASK;
                if (action == MotionEvent.ACTION_POINTER_DOWN && nCount == 2) {
                    // Coordinates are truncated to int before subtracting; fingers at (100,100)
                    // and (400,500) give 300 and 400, so a distance of 500.
                    double nLenX = Math.abs((int) event.getX(0) - (int) event.getX(1));
                    double nLenY = Math.abs((int) event.getY(0) - (int) event.getY(1));
                    nLenStart = Math.sqrt(nLenX * nLenX + nLenY * nLenY);
                } else if (action == MotionEvent.ACTION_POINTER_UP && nCount == 2) {
                    double nLenX = Math.abs((int) event.getX(0) - (int) event.getX(1));
                    double nLenY = Math.abs((int) event.getY(0) - (int) event.getY(1));
                    nLenEnd = Math.sqrt(nLenX * nLenX + nLenY * nLenY);

                    if (nLenEnd > nLenStart) {
                        Logger.e("放大");
                        cuurentZoom += 20;
                        // Clamped at the top: with cuurentZoom 50 and a maximum of 60, a pinch out
                        // gives 70, which is stored as 60.
                        if (cuurentZoom > parameters.getMaxZoom()) {
                            cuurentZoom = parameters.getMaxZoom();
                        }
                        setZoom(cuurentZoom);
                    } else if (nLenEnd < nLenStart) {
                        Logger.e("缩小");
                        cuurentZoom -= 20;
                        // Clamped at 0: from 10, a pinch in gives -10, which is stored as 0.
                        if (cuurentZoom < 0) {
                            cuurentZoom = 0;
                        }
                        setZoom(cuurentZoom);
                    }
                }
                // Returning true consumes every touch on the preview, so the whole gesture
                // sequence keeps arriving here.
                return true;
            }
        });

        findViewById(R.id.tv_pic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The image arrives later in mPictureCallback; any exception thrown here is
                    // discarded and nothing else happens.
                    mCamera.takePicture(null, null, mPictureCallback);
                } catch (Exception e) {
                }
            }
        });
        // 进度条监听
        progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Scales progress onto the zoom range, multiplying before the integer division:
                // progress 50 with a maximum of 60 gives 3000 / 100 = 30. It does not update
                // cuurentZoom, so the next pinch steps from the last pinch value.
                setZoom(progress * parameters.getMaxZoom() / 100);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

    }

    /**
     * Re-reads the current parameters, sets only the zoom and continuous-picture focus, and
     * applies them; pinch values are clamped to 0 up to the camera's maximum before they reach
     * here.
     */
    private void setZoom(int zoom) {
        final Camera.Parameters parameters = mCamera.getParameters();
        parameters.setZoom(zoom);
        parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        mCamera.setParameters(parameters);
    }

    @Override
    protected void execute() {
        imgTV.setVisibility(isAblum ? View.VISIBLE : View.GONE);
    }

    @Override
    protected boolean getData(Intent intent) {
        // A missing extra reads as false, which hides the album button.
        isAblum = intent.getBooleanExtra("is_ablum", false);
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_camera;
    }


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * ButterKnife binds this to both the album and back buttons; tv_img opens the picker for at
     * most one item with request code 10000, which onActivityResult matches.
     */
    @OnClick({R.id.tv_img, R.id.tv_back})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_img:
                jumpToMatisse(CameraActivity.this, 1, 10000);
                break;
        }
    }

    /**
     * Builds the Matisse picker for any media type, with in-picker capture off, numbered selection
     * up to maxSize, a GifSizeFilter, Glide thumbnails and the original-size option; the result
     * comes back in onActivityResult under requestCode.
     */
    private void jumpToMatisse(BaseActivity baseActivity, int maxSize, int requestCode) {
        Matisse.from(baseActivity)
                .choose(MimeType.ofAll())
                .capture(false)
                .countable(true)
                .maxSelectable(maxSize)
                .addFilter(new GifSizeFilter(320, 320, 5242880))
                .gridExpectedSize(baseActivity.getResources().getDimensionPixelSize(R.dimen.px300))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .captureStrategy(new CaptureStrategy(true, baseActivity.getApplicationContext().getPackageName() + ".fileprovider"))
                .thumbnailScale(0.85f)
                .theme(R.style.Matisse_Zhihu)
                .imageEngine(new Glide4Engine())
                .setOnSelectedListener(new OnSelectedListener() {
                    @Override
                    public void onSelected(@NonNull List<Uri> uriList, @NonNull List<String> pathList) {
                        // The selection is only logged here; the chosen paths reach this activity
                        // through onActivityResult.
                        Log.e("onSelected", "onSelected: pathList=" + pathList);
                    }
                })
                .originalEnable(true)
                .maxOriginalSize(10)
                .forResult(requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick is forwarded, with the picker's Intent passed on unchanged; a
        // cancelled pick leaves the camera screen open.
        if (requestCode == 10000 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

}

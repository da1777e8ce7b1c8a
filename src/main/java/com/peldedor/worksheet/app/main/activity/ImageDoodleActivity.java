/*
 * Lets the user draw over a chosen or captured picture and returns the saved result to the caller.
 * DoodleImage reads the picker result and starts this screen for a result, passing the image path
 * and an is_pic flag. initView decodes the image, builds the drawing view and adds it to the
 * layout, and execute marks red as the starting colour. The save menu calls doodleView.save, whose
 * onSaved callback watermarks, writes and compresses the image. It then finishes with RESULT_OK
 * and the compressed file's path and name, or with RESULT_ERROR on failure. The colour swatches
 * switch the pen colour and tv_cancel undoes.
 */
package com.peldedor.worksheet.app.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.forward.androids.utils.ImageUtils;
import cn.forward.androids.utils.Util;
import cn.hzw.doodle.DoodleColor;
import cn.hzw.doodle.DoodleOnTouchGestureListener;
import cn.hzw.doodle.DoodlePen;
import cn.hzw.doodle.DoodleShape;
import cn.hzw.doodle.DoodleTouchDetector;
import cn.hzw.doodle.DoodleView;
import cn.hzw.doodle.IDoodleListener;
import cn.hzw.doodle.core.IDoodle;
import cn.hzw.doodle.core.IDoodleSelectableItem;

import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.utils.BitmapUtil;
import com.cg.baseproject.utils.DateUtils;
import com.cg.baseproject.utils.ListUtils;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.base.BasePresenter;
import com.peldedor.worksheet.base.ToolbarActivity;
import com.peldedor.worksheet.utils.ToastUtils;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ImageDoodleActivity extends ToolbarActivity {
    /**
     * Result extra holding the saved file's name; the full path goes under "key_image_path".
     */
    public static final String IMG_NAME = "img_name";
    /**
     * Result code sent back when the image cannot be decoded, written or compressed.
     */
    public static final int RESULT_ERROR = -111;

    /**
     * Output file for saves; when empty, each save gets a new file named by the current millis
     * under the Pictures/Doodle folder of external storage.
     */
    public static final String savePath = "";
    private String mImagePath = null;
    private DoodleView doodleView;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.r)
    RelativeLayout r;
    @BindView(R.id.tv_red)
    TextView redTV;
    @BindView(R.id.tv_yellow)
    TextView yellowTV;
    @BindView(R.id.tv_blue)
    TextView blueTV;

    /**
     * Only the first selected path is used; with no selection it shows a toast and starts nothing.
     * The is_pic flag is copied from the incoming intent and defaults to false.
     */
    public static void DoodleImage(Activity activity, Intent intent, int requestCode) {
        List<String> mSelected = Matisse.obtainPathResult(intent);
        if (ListUtils.isNotEmpty(mSelected)) {
            boolean isPic = intent.getBooleanExtra("is_pic", false);
            Intent in = new Intent();
            in.putExtra("is_pic", isPic);
            in.putExtra("url", mSelected.get(0));
            in.setClass(activity, ImageDoodleActivity.class);
            activity.startActivityForResult(in, requestCode);
        } else {
            ToastUtils.showShort("拍照时没有选择照片~");
        }
    }

    /**
     * True for camera pictures; it decides the rotation on load and the watermark marker on save.
     */
    private boolean isPic = false;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_doodle;
    }

    @Override
    protected void initView() {
        setTitleString("图片编辑");
        setMenuString("保存");
        // Expects the launching intent to carry extras, as DoodleImage provides.
        mImagePath = getIntent().getExtras().getString("url");
        isPic = getIntent().getExtras().getBoolean("is_pic");
        Bitmap mBitmap = ImageUtils.createBitmapFromPath(mImagePath, this);
        // An undecodable path ends the screen with RESULT_ERROR; the return keeps the drawing view
        // from being built on a null bitmap.
        if (mBitmap == null) {
            setResult(RESULT_ERROR);
            finish();
            return;
        }
        // Camera pictures are turned 90 degrees before drawing.
        if (isPic) {
            mBitmap = BitmapUtil.rotateBitmap(mBitmap, 90);
        }
        doodleView = new DoodleView(this, mBitmap, new IDoodleListener() {
            @Override
            public void onSaved(IDoodle doodle, Bitmap bitmap, Runnable callback) {
                String t = "";
                if (isPic) {
                    t = "拍";
                } else {
                    t = "图";
                }

                // Watermark text is project name, "-", user name, two spaces, the time as
                // yyyy/MM/dd HH:mm:ss, then the source marker; e.g. project "A" and user "B" give
                // "A-B  " followed by the time and the marker.
                String content = UserMgr.getInstance().getProjectName() + "-" + UserMgr.getInstance().getUserName() + "  " + DateUtils.getTime(System.currentTimeMillis(), "yyyy/MM/dd HH:mm:ss") + t;
                Bitmap newBitmap = BitmapUtil.createWaterMaskImage(ImageDoodleActivity.this, bitmap, content);
                File file;
                if (TextUtils.isEmpty(savePath)) {
                    File dcimFile = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES);
                    file = new File(dcimFile, "Doodle");
                    file = new File(file, System.currentTimeMillis() + ".jpg");
                } else {
                    file = new File(savePath);
                }
                // mkdirs creates the whole folder chain first, so the first save works even when
                // Pictures/Doodle does not exist yet; Luban later writes into the same folder.
                final File dir = file.getParentFile();

                dir.mkdirs(); // 创建文件夹
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(file);
                    // The full-size watermarked JPEG is written at quality 95 and added to the
                    // gallery before compression, so it stays on disk even if compression fails.
                    newBitmap.compress(Bitmap.CompressFormat.JPEG, 95, fos);
                    ImageUtils.addImage(getContentResolver(), file.getAbsolutePath()); // 在相册中显示
                    // Luban writes a compressed copy into the same folder, and the result returned
                    // to the caller is that copy, not the file written above.
                    Luban.with(ImageDoodleActivity.this)
                            .load(file)
                            .ignoreBy(100) //定义多少字节忽略压缩
                            .setTargetDir(dir.getAbsolutePath())
                            .setCompressListener(new OnCompressListener() { //设置回调
                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onSuccess(File file) {

                                    Intent intent = new Intent();
                                    intent.putExtra("key_image_path", file.getAbsolutePath());
                                    intent.putExtra(IMG_NAME, file.getName());
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    setResult(RESULT_ERROR);
                                    finish();
                                }
                            }).launch();//启动压缩
                } catch (Exception e) {
                    e.printStackTrace();
                    onError(-2, e.getMessage());
                } finally {
                    // Runs whether writing succeeded or not.
                    Util.closeQuietly(fos);
                }
            }

            @Override
            public void onReady(IDoodle doodle) {
            }

            public void onError(int errorCode, String msg) {
                setResult(RESULT_ERROR);
                finish();
            }
        });
        // No action is taken when items are selected or created; the detector is only used as the
        // view's default touch handling.
        final DoodleOnTouchGestureListener listener = new DoodleOnTouchGestureListener(doodleView, new DoodleOnTouchGestureListener.ISelectionListener() {
            @Override
            public void onSelectedItem(IDoodle doodle, IDoodleSelectableItem selectableItem, boolean selected) {
            }

            @Override
            public void onCreateSelectableItem(IDoodle doodle, float x, float y) {
            }
        });
        final DoodleTouchDetector detector = new DoodleTouchDetector(getApplicationContext(), listener);
        doodleView.setDefaultTouchDetector(detector);
        // Default tool is a freehand brush in red, with its width taken from the px10 dimension.
        doodleView.setPen(DoodlePen.BRUSH);
        doodleView.setShape(DoodleShape.HAND_WRITE);
        doodleView.setColor(new DoodleColor(Color.RED));
        doodleView.setSize(getResources().getDimension(R.dimen.px10));

        ll.addView(doodleView);
    }

    @Override
    public void onMenuClick() {
        // Saving triggers the onSaved callback set up in initView, which ends the activity.
        doodleView.save();
    }

    @Override
    protected boolean getData(Intent intent) {
        return true;
    }

    @Override
    protected void execute() {
        // Highlights red as the starting swatch to match the red pen set in initView; the chosen
        // swatch is fully opaque and the others 0.8.
        redTV.setAlpha((float) 1.0);
        yellowTV.setAlpha((float) 0.8);
        blueTV.setAlpha((float) 0.8);
    }

    @OnClick({R.id.tv_red, R.id.tv_yellow, R.id.tv_blue, R.id.tv_cancel})
    public void onViewClick(View view) {
        // Each colour case makes its swatch opaque with the "_t" background, dims the other two
        // and sets the pen colour; tv_cancel undoes the last drawing step instead.
        switch (view.getId()) {
            case R.id.tv_cancel:
                doodleView.undo();
                break;
            case R.id.tv_red:
                redTV.setAlpha((float) 1.0);
                yellowTV.setAlpha((float) 0.8);
                blueTV.setAlpha((float) 0.8);

                redTV.setBackgroundResource(R.mipmap.doodle_red_t);
                yellowTV.setBackgroundResource(R.mipmap.doodle_yellow);
                blueTV.setBackgroundResource(R.mipmap.doodle_blue);
                doodleView.setColor(new DoodleColor(getResources().getColor(R.color.red)));
                break;
            case R.id.tv_yellow:
                redTV.setAlpha((float) 0.8);
                yellowTV.setAlpha((float) 1.0);
                blueTV.setAlpha((float) 0.8);

                redTV.setBackgroundResource(R.mipmap.doodle_red);
                yellowTV.setBackgroundResource(R.mipmap.doodle_yellow_t);
                blueTV.setBackgroundResource(R.mipmap.doodle_blue);
                doodleView.setColor(new DoodleColor(getResources().getColor(R.color.yellow)));
                break;
            case R.id.tv_blue:
                redTV.setAlpha((float) 0.8);
                yellowTV.setAlpha((float) 0.8);
                blueTV.setAlpha((float) 1.0);

                redTV.setBackgroundResource(R.mipmap.doodle_red);
                yellowTV.setBackgroundResource(R.mipmap.doodle_yellow);
                blueTV.setBackgroundResource(R.mipmap.doodle_blue_t);
                doodleView.setColor(new DoodleColor(getResources().getColor(R.color.blue)));
                break;
        }
    }
}

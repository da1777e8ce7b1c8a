/*
 * Shows a list of images full screen in a pager, and opens either a Matisse picker or
 * CameraActivity once runtime permissions are granted. Both take methods request permissions
 * through RxPermissions and act only in onNext: if granted they start a screen for a result,
 * otherwise they show a short toast. The chosen media comes back to the calling activity's
 * onActivityResult, with the caller's request code from takePic or 10000 from takePicNew; this
 * class never reads those results.
 */
package com.peldedor.worksheet.common.controler;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.cg.baseproject.view.pictureviewer.ImagePagerActivity;
import com.cg.baseproject.view.pictureviewer.PictureConfig;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.common.GifSizeFilter;
import com.peldedor.worksheet.common.Glide4Engine;
import com.peldedor.worksheet.common.activity.CameraActivity;
import com.peldedor.worksheet.utils.ToastUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.listener.OnSelectedListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 图片管理器
 */
public class PicMgr {
    public static final String IS_PIC = "is_pic";
    private static PicMgr userManager;
    public static final int REQUEST_CODE_CHOOSE = 0x2710;
    public static final int REQUEST_CODE_FINSH = 0x2710;//拍摄视频或拍摄图片返回成功码
    public static final int REQUEST_CODE_DOODLE = 0x2711;

    private PicMgr() {
    }

    /**
     * Synchronized so that concurrent callers don't interleave on the null check; returns
     * userManager when it is set, otherwise a newly built PicMgr.
     */
    public static synchronized PicMgr getInstance() {
        if (null == userManager) {
            return new PicMgr();
        }
        return userManager;
    }

    public void showBigImage(Context context, int position, List<String> imageDate) {
        // An index past the end falls back to the first image, e.g. position 5 with 3 paths opens
        // image 0. imageDate must be non-null because size() is called on it, and a negative
        // position is passed through unchanged.
        if (position >= imageDate.size()) {
            position = 0;
        }
        // The pager shows an index counter and offers downloads into the "pictureviewer" folder,
        // with loading_img_small as the placeholder while each image loads.
        PictureConfig location = new PictureConfig.Builder().setListData(imageDate).setPosition(position)
                .setDownloadPath("pictureviewer").setIsShowNumber(true).needDownload(true)
                .setPlacrHolder(R.mipmap.loading_img_small).build();
        ImagePagerActivity.startActivity(context, location);
    }

    public void takePic(final FragmentActivity activity, final int maxPicture, final int requestCode) {

        RxPermissions rxPermissions = new RxPermissions(activity);
        // The subscriber is created per call and its Disposable is not kept, so the request runs
        // until RxPermissions delivers its single result.
        rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean bool) {
                        if (bool) {
                            // The picker accepts every MIME type, adds a camera entry, numbers
                            // selections and caps them at maxPicture. The GifSizeFilter gets 320,
                            // 320 and 5 * 1024 * 1024 = 5,242,880. Captures go through the given
                            // FileProvider authority, which must match a provider declared for the
                            // app. The original-size option is capped at 10.
                            Matisse.from(activity)
                                    .choose(MimeType.ofAll())
                                    .capture(true)
                                    .countable(true)
                                    .maxSelectable(maxPicture)
                                    .addFilter(new GifSizeFilter(320, 320, 5 * 1024 * 1024))
                                    .gridExpectedSize(activity.getResources().getDimensionPixelSize(R.dimen.px300))
                                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                    .captureStrategy(
                                            new CaptureStrategy(true, "com.peldedor.worksheet.fileprovider"))
                                    .thumbnailScale(0.85f)
                                    .theme(R.style.Matisse_Zhihu)
                                    .imageEngine(new Glide4Engine())
                                    .setOnSelectedListener(new OnSelectedListener() {
                                        @Override
                                        public void onSelected(
                                                @NonNull List<Uri> uriList, @NonNull List<String> pathList) {
                                            // This listener only logs paths as they are picked;
                                            // the final selection is delivered through
                                            // forResult(requestCode).
                                            Log.e("onSelected", "onSelected: pathList=" + pathList);
                                        }
                                    })
                                    .originalEnable(true)
                                    .maxOriginalSize(10)
                                    .forResult(requestCode);
                        } else {
                            // Reached when any of the requested permissions is refused, because
                            // RxPermissions emits true only when all of them are granted.
                            ToastUtils.showShort("无权限");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only printed, so the user sees no toast and no screen opens.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }


    public void takePicNew(FragmentActivity activity, boolean isAblum, int nuber) {

        RxPermissions rxPermissions = new RxPermissions(activity);
        // Unlike takePic, this method also asks for READ_EXTERNAL_STORAGE before it opens the
        // camera screen.
        rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean bool) {
                        if (bool) {
                            Intent intent = new Intent(activity, CameraActivity.class);
                            // CameraActivity receives the isAblum flag under the "is_ablum" key.
                            intent.putExtra("is_ablum", isAblum);
                            // The request code is fixed at 10000, so the caller's onActivityResult
                            // has to match that value.
                            activity.startActivityForResult(intent, 10000);
                        } else {
                            ToastUtils.showShort("无权限");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

}

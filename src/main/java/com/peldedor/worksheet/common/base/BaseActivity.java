/*
 * Base for the app's screens: the final onCreate runs a fixed sequence that attaches an optional
 * presenter, registers with the application, opens the um preferences, registers a connectivity
 * receiver and a main-thread handler, calls the subclass's onCreating, looks up the shared
 * title-bar views, builds the progress HUD and permission helper, then calls onLoadAfter.
 * Subclasses customise it through the hooks createPresenter, onCreating, onLoadAfter,
 * handleMessage and isUseEventBus. They reuse helpers for the title bar, toasts, alerts, action
 * sheets, choice dialogs, image picking and full-screen image viewing. onDestroy undoes the
 * receiver, EventBus registration and HUD that onCreate set up.
 */
package com.peldedor.worksheet.common.base;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.cg.baseproject.base.BaseView;
import com.cg.baseproject.manager.ActivityStackManager;
import com.cg.baseproject.request.exception.ExceptionHandle;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yarolegovich.lovelydialog.LovelyChoiceDialog;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.main.activity.ImageActivity;
import com.peldedor.worksheet.app.main.activity.LoginActivity;
import com.peldedor.worksheet.base.BasePresenter;
import com.peldedor.worksheet.common.GifSizeFilter;
import com.peldedor.worksheet.common.Glide4Engine;
import com.peldedor.worksheet.common.MyApplication;
import com.peldedor.worksheet.common.NetworkChangedReceiver;
import com.peldedor.worksheet.common.listener.OnClickListener;
import com.peldedor.worksheet.common.model.Picture;
import com.peldedor.worksheet.utils.FancyToast;
import com.peldedor.worksheet.utils.ToastUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.listener.OnSelectedListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity<T extends BasePresenter> extends FragmentActivity implements BaseView {

    /**
     * Same strings that BaseInfo.state documents for a successful and a failed response.
     */
    public final static String ERROR = "error";
    public static final String SUCCESS = "success";
    /**
     * Request code handed to Matisse in pickerPicture, so the picker's selection is delivered to
     * onActivityResult under this code.
     */
    public static final int REQUEST_CODE_CHOOSE = 10000;

    public static final int REQUEST_CODE_DOODLE = 10001;// 涂鸦



    /**
     * Assigned in onCreate only when createPresenter returns non-null, so it stays null for
     * screens that do not override that hook.
     */
    private T presenter;
    /**
     * Title-bar views are looked up by id right after onCreating; each stays null when the layout
     * set there lacks that id, and every show/hide helper below then returns without doing
     * anything.
     */
    protected ImageView app_back;
    protected ImageView app_menu;
    protected ImageView app_setting;
    protected TextView app_title;
    protected TextView app_leftplaceholder;
    protected TextView app_rightplaceholder;
    protected TextView app_right;
    protected Handler handler = null;
    protected MyApplication application;
    protected NetworkChangedReceiver networkChangedReceiver;
    public SharedPreferences preferences;
    /**
     * Built in onCreate before onLoadAfter runs, and set back to null in onDestroy.
     */
    protected KProgressHUD hud = null;
    /**
     * Created in onCreate, so pickerPicture can only be used once onCreate has run.
     */
    protected RxPermissions rxPermissions = null;

    @Override
    protected final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to be called before any content view is set, which is why it
        // comes before onCreating.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // createPresenter is invoked twice, once for the null test and once for the kept instance,
        // so an override must return a usable presenter on each call; attachView hands this
        // activity to it as its BaseView.
        if (createPresenter() != null) {
            presenter = createPresenter();
            presenter.attachView(this);
        }
        // The cast requires the manifest's application class to be MyApplication; any other class
        // makes this line throw ClassCastException.
        application = (MyApplication) this.getApplication();
        application.addActivity(this);
        // Private preferences file named um, public so that subclasses and other holders of the
        // activity can read it.
        preferences = getSharedPreferences("um",MODE_PRIVATE);
        // 初始化网络状态监听器
        networkChangedReceiver = new NetworkChangedReceiver();
        // Registered on every onCreate and unregistered unconditionally in onDestroy, so the two
        // calls must stay paired.
        registerReceiver(networkChangedReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        // Created on the main thread with no explicit looper, so it uses the main looper; every
        // message is passed on to the overridable handleMessage hook.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                BaseActivity.this.handleMessage(msg);
            }
        };
        // Subclass setup runs before the title-bar lookup below; the layout it sets decides which
        // of those views exist.
        onCreating(savedInstanceState);
        app_title = (TextView) findViewById(R.id.app_title);
        app_leftplaceholder = (TextView) findViewById(R.id.app_leftplaceholder);
        app_rightplaceholder = (TextView) findViewById(R.id.app_rightplaceholder);
        app_right = (TextView) findViewById(R.id.app_right);
        app_back = (ImageView) findViewById(R.id.app_back);
        app_menu = (ImageView) findViewById(R.id.app_menu);
        app_setting = (ImageView) findViewById(R.id.app_setting);

        // Indeterminate spinner the user can cancel, dimming the background by half; shown through
        // showProgress and hidden through hideProgress.
        hud = KProgressHUD.create(BaseActivity.this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
        rxPermissions = new RxPermissions(BaseActivity.this);
        // Runs once the views, HUD and rxPermissions exist, but before the default back listener
        // below, so a back listener set inside onLoadAfter is replaced by that default.
        onLoadAfter(savedInstanceState);


        // The default back action only finishes this activity; showBackButton called after
        // onCreate replaces it.
        if (null != app_back) {
            app_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BaseActivity.this.finish();
                }
            });
        }

        // Registration here and the unregister in onDestroy both consult isUseEventBus, so an
        // override must return the same value for the activity's whole life; EventBus also rejects
        // a subscriber class that has no @Subscribe methods.
        if (isUseEventBus()) {
            EventBus.getDefault().register(this);
        }

    }

    /**
     * 处理handler发来的消息
     *
     * @param msg
     */
    protected void handleMessage(Message msg) {
    }

    /**
     * Null when createPresenter is not overridden.
     */
    public T getPresenter() {
        return presenter;
    }


    /**
     * 是否使用eventBus
     * <p>
     * 默认不使用
     *
     * @return
     */
    public boolean isUseEventBus() {
        // Returning false keeps EventBus registration and unregistration off.
        return false;
    }

    @Override
    public void dealNetError(int code, Throwable e) {
        // Code 1202 clears the whole activity stack, opens LoginActivity and shows a re-login
        // toast; any other code shows an error toast with the message that ExceptionHandle derives
        // from the throwable.
        if(code == 1202){
            ActivityStackManager.getActivityStackManager().popAllActivity();
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtils.showShort("登陆失效，请重新登陆~");
            return;
        }
        FancyToast.makeText(this, "" + ExceptionHandle.handleException(e).message, 1, FancyToast.ERROR, false).show();
    }

    /**
     * 隐藏右侧按钮
     */
    protected void hideMenuButton() {
        if (null == app_menu) return;
        app_menu.setVisibility(View.GONE);
    }

    /**
     * 显示右侧按钮
     */
    protected void showMenuButton(View.OnClickListener onClickListener) {
        if (null == app_menu) return;
        app_menu.setVisibility(View.VISIBLE);
        // Unlike showSettingButton and showRightButton, the listener is always applied, so passing
        // null removes the current click handler.
        app_menu.setOnClickListener(onClickListener);
    }

    /**
     * 隐藏左侧返回按钮
     */
    public void hideBackButton() {
        if (null == app_back) return;
        app_back.setVisibility(View.GONE);
    }

    /**
     * 显示左侧返回按钮
     */
    public void showBackButton(View.OnClickListener onClickListener) {
        if (null == app_back) return;
        app_back.setVisibility(View.VISIBLE);
        // Replaces the default finish listener installed in onCreate; a null listener leaves the
        // button with no action.
        app_back.setOnClickListener(onClickListener);
    }

    /**
     * 隐藏左侧的placeholder文本
     */
    protected void hideLeftplaceholder() {
        if (null == app_leftplaceholder) return;
        app_leftplaceholder.setVisibility(View.GONE);
    }


    /**
     * 隐藏右侧的placehold文本
     */
    protected void hideRightplaceholder() {
        if (null == app_rightplaceholder) return;
        app_rightplaceholder.setVisibility(View.GONE);
    }


    /**
     * 显示左侧的placeholder文本
     */
    protected void showLeftPlaceHolder() {
        // Passing null makes the view visible with whatever text it already holds.
        showLeftPlaceHolder(null);
    }

    /**
     * 显示左侧的placeholder文本
     *
     * @param text placeholder文本
     */
    protected void showLeftPlaceHolder(String text) {
        if (null == app_leftplaceholder) return;
        app_leftplaceholder.setVisibility(View.VISIBLE);
        // Null or empty text keeps the current label instead of blanking it.
        if (!TextUtils.isEmpty(text)) {
            app_leftplaceholder.setText(text);
        }
    }


    /**
     * 显示右侧的placeholder文本
     */
    protected void showRightPlaceHolder() {
        // Delegates to the variant spelled with a lower-case r, showrightPlaceHolder.
        showrightPlaceHolder(null);
    }

    /**
     * 显示右侧的placeholder文本
     *
     * @param text placeholder文本
     */
    protected void showrightPlaceHolder(String text) {
        if (null == app_rightplaceholder) return;
        app_rightplaceholder.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(text)) {
            app_rightplaceholder.setText(text);
        }
    }

    /**
     * 显示右侧的设置按钮
     *
     * @param onClickListener
     */
    protected void showSettingButton(View.OnClickListener onClickListener) {
        if (null == app_setting) return;
        app_setting.setVisibility(View.VISIBLE);
        // A null listener keeps any listener that was already set.
        if (null != onClickListener) {
            app_setting.setOnClickListener(onClickListener);
        }
    }

    protected void hideSettingButton() {
        if (null == app_setting) return;
        app_setting.setVisibility(View.GONE);
    }

    /**
     * 显示右侧的文本按钮
     *
     * @param text            文本
     * @param onClickListener
     */
    protected void showRightButton(String text, View.OnClickListener onClickListener) {
        if (null == app_right) return;
        app_right.setVisibility(View.VISIBLE);
        // The text is applied even when it is null or empty, unlike in the placeholder helpers.
        app_right.setText(text);
        if (null != onClickListener) {
            app_right.setOnClickListener(onClickListener);
        }
    }

    protected void hideRightButton() {
        if (null == app_right) return;
        app_right.setVisibility(View.GONE);
    }

    /**
     * 设置title
     *
     * @param title
     */
    public void setTitle(String title) {
        // A String argument selects this overload over Activity.setTitle(CharSequence), so it
        // writes to the custom title view rather than the window title; with no app_title the call
        // does nothing.
        if (null == app_title) return;
        app_title.setText(title);
    }

    @Override
    public void showMsg(String msg) {
        ToastUtils.showShort(msg);
    }

    /**
     * 显示加载进度圈
     * 自定义文案
     */
    public void showProgress(String msg) {
        if (null == hud) return;
        // Null or empty msg leaves the HUD's previous label in place, so showProgress() after
        // showProgress("Saving") still shows Saving.
        if (!TextUtils.isEmpty(msg)) {
            hud.setLabel(msg);
        }
        hud.show();
    }

    /**
     * 显示加载进度圈
     */
    protected void showProgress() {
        showProgress(null);
    }

    /**
     * 隐藏进度圈
     */
    public void hideProgress() {
        // Returns early once the activity is destroyed or after onDestroy has nulled the HUD, so a
        // late callback calling it has no effect.
        if (null == hud || isDestroyed()) return;
        hud.dismiss();
    }

    /**
     * The BaseView loading, empty and error callbacks do nothing here; progress in this class goes
     * through showProgress and hideProgress.
     */
    @Override
    public void dismissLoading() {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showEmpty(String... hint) {
    }

    @Override
    public void showError(String... hint) {
    }

    /**
     * 创建Presenter
     *
     * @return
     */
    public T createPresenter() {
        // The default null means no presenter is created or attached.
        return null;
    }

    /**
     * 界面初始化完成后
     *
     * @param savedInstanceState
     */
    protected void onLoadAfter(Bundle savedInstanceState) {

    }

    /**
     * 当界面加载
     *
     * @param savedInstanceState
     */
    protected abstract void onCreating(Bundle savedInstanceState);


    protected AlertView showAlert(String title, String msg, final OnClickListener listener) {
        // 取消 is the cancel button and a single 确定 entry is other-button index 0; only index 0
        // reaches the listener, so cancelling just closes the view.
        AlertView alertView = new AlertView(title, msg, "取消", new String[]{"确定"}, null, this, AlertView.Style.Alert,
                new com.bigkoo.alertview.OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        if (position == 0 && listener != null) {
                            listener.onClick(o, position);
                        }
                    }
                });
        alertView.show();
        return alertView;
    }

    protected AlertView showAlert(String title, String msg, final OnClickListener listener,
                                  final OnClickListener cancelClickListener) {
        AlertView alertView = new AlertView(title, msg, "取消", new String[]{"确定"}, null, this, AlertView.Style.Alert,
                new com.bigkoo.alertview.OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        // Index 0 is the 确定 button and AlertView.CANCELPOSITION is the 取消 button,
                        // and each is routed to its own optional listener.
                        if (position == 0) {
                            if (listener != null) {
                                listener.onClick(o, position);
                            }
                        } else if (position == AlertView.CANCELPOSITION) {
                            if (cancelClickListener != null) {
                                cancelClickListener.onClick(o, position);
                            }
                        }
                    }
                });
        alertView.show();
        return alertView;
    }

    /**
     * 错误提示框
     *
     * @param msg
     */
    protected void showError(String msg) {
        // A call such as showError("text") resolves to this single-String method rather than the
        // varargs BaseView.showError, because Java tries non-varargs overloads first; the alert
        // has no listener.
        showAlert("错误提醒", msg);
    }


    /**
     * 消息提示框
     *
     * @param msg
     */
    protected void showAlert(String msg) {
        // Uses the default 提示 title and no confirm listener, and the returned AlertView is
        // discarded.
        showAlert("提示", msg, (OnClickListener) null);
    }

    /**
     * 消息提示框
     *
     * @param title
     * @param msg
     */
    protected void showAlert(String title, String msg) {
        showAlert(title, msg, (OnClickListener) null);
    }


    protected AlertView showActionSheet(String title, String msg, String[] items, OnItemClickListener listener) {
        // There is no other-buttons array, so the items are the sheet's entries; the listener is
        // passed straight to AlertView without the position filtering that showAlert applies.
        AlertView alertView = new AlertView(title, msg, "取消", null, items, this, AlertView.Style.ActionSheet, listener);
        alertView.show();
        return alertView;
    }

    protected AlertView showActionSheetNotShow(String title, String msg, String[] items, OnItemClickListener listener) {
        // Built but not shown, so the caller must call show() on the returned view.
        AlertView alertView = new AlertView(title, msg, "取消", null, items, this, AlertView.Style.ActionSheet, listener);
        return alertView;
    }


    protected void oldAlert(String title, String msg, DialogInterface.OnClickListener OnClickListener) {
        // Platform AlertDialog variant in which 取消 only dismisses and 确定 runs the supplied
        // listener.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(msg);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("确定",OnClickListener);
        builder.create().show();
    }

    /**
     * Both permissions are requested together, and RxPermissions' request emits one Boolean that
     * is true only when every requested permission is granted.
     */
    protected void pickerPicture(final Activity activity, final int count) {
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(new Observer<Boolean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            // The picker is launched from the given activity, so that activity's
                            // onActivityResult receives the selection under REQUEST_CODE_CHOOSE;
                            // count caps the choice, so a count of 3 allows at most three items.
                            Matisse.from(activity)
                                    .choose(MimeType.ofAll())
                                    .capture(true)
                                    .countable(true)
                                    .maxSelectable(count)
                                    .addFilter(new GifSizeFilter(320, 320, 5 * 1024 * 1024))
                                    .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                    .captureStrategy(new CaptureStrategy(true, "com.peldedor.worksheet.fileprovider"))
                                    .thumbnailScale(0.85f)
                                    .theme(R.style.Matisse_Zhihu)
                                    .imageEngine(new Glide4Engine())
                                    .setOnSelectedListener(new OnSelectedListener() {
                                        @Override
                                        public void onSelected(@NonNull List<Uri> uriList, @NonNull List<String> pathList) {
                                            // Only logs the chosen paths; the selection itself
                                            // comes back through onActivityResult.
                                            Log.e("onSelected", "onSelected: pathList=" + pathList);
                                        }
                                    })
                                    .originalEnable(true)
                                    .maxOriginalSize(10)
                                    .forResult(REQUEST_CODE_CHOOSE);
                        } else {
                            // Refusing either permission lands here, and the picker is not opened.
                            Toast.makeText(BaseActivity.this, R.string.permission_request_denied, Toast.LENGTH_LONG).show();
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

    protected void showBigImage(ArrayList<Picture> pictureList) {
        Intent intent = new Intent();
        intent.setClass(this, ImageActivity.class);
        // The list travels as an extra under the key pics, which ImageActivity has to read back
        // with the same key.
        intent.putExtra("pics", pictureList);
        startActivity(intent);
    }

    /**
     * This method's own type parameter T shadows the class's presenter T, so the items can be of
     * any type; the dialog uses a 确定 confirm button.
     */
    protected <T> Dialog showSingleSelectionDialog(String title, List<T> items, LovelyChoiceDialog.OnItemSelectedListener listener) {
        return ((LovelyChoiceDialog) new LovelyChoiceDialog(this)
                .setTitle(title))
                .setItems(items,
                        listener)
                .setConfirmButtonText("确定")
                .show();
    }

    /**
     * Multi-choice variant whose listener is typed by the same T as the items.
     */
    protected <T> Dialog showMultiSelectionDialog(String title, List<T> items, LovelyChoiceDialog.OnItemsSelectedListener<T> listener) {
        return ((LovelyChoiceDialog) new LovelyChoiceDialog(this)
                .setTitle(title))
                .setItemsMultiChoice(items, listener)
                .setConfirmButtonText("确定")
                .show();
    }

    @Override
    protected void onDestroy() {
        // super.onDestroy runs first, and the cleanup below mirrors what onCreate set up.
        super.onDestroy();
        if (isUseEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        if (null != hud) {
            if (hud.isShowing()) {
                hud.dismiss();
            }
            // Nulling the HUD makes any later showProgress or hideProgress call return early.
            hud = null;
        }
        // Paired with the registerReceiver in onCreate; unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        unregisterReceiver(networkChangedReceiver);
    }
}

/*
 * Base screen for the app's activities. onCreate checks the intent through getData, registers the
 * activity with ActivityStackManager and forces portrait unless landscape was requested. It then
 * wraps the subclass layout in a shared frame that holds a header bar, a loading bar, and error
 * and empty panels. A presenter from createPresenter is attached before initView and execute run,
 * and onDestroy undoes that setup by detaching it, unbinding ButterKnife and unregistering
 * EventBus. The BaseView callbacks map onto those shared panels and toasts, and helpers drive the
 * header title, back button, menu, alerts and two lazily built progress dialogs.
 */
package com.peldedor.worksheet.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.cg.baseproject.base.BaseView;
import com.cg.baseproject.manager.ActivityStackManager;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.utils.android.DialogUtils;
import com.cg.baseproject.utils.android.ToastUtils;
import com.cg.baseproject.view.view.progress.ProgressBarLayout;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.main.activity.LoginActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Subclasses supply the layout id, the presenter, view setup, the load step and the intent check;
 * T is the presenter type returned by getPresenter.
 */
public abstract class BaseActivity<T extends BasePresenter> extends FragmentActivity implements BaseView {
    private static final String TAG = "BaseActivity";
    /**
     * Set by whichever setContentView overload ran last; it stays null if onCreate returned at the
     * getData check.
     */
    Unbinder unbinder;

    private T presenter;
    private Dialog mProgressDialog;
    /**
     * The two progress dialogs are kept apart: mProgressDialog cannot be cancelled and
     * mProgressDialogCancle can; each is built on first use and then reused.
     */
    private Dialog mProgressDialogCancle;
    private RelativeLayout mRelLayoutBase;
    private FrameLayout mFraLayoutContent;
    /**
     * Header bar holding the back, title and menu views; setTitleString and setMenuString make it
     * visible.
     */
    private View mFraLayoutHeadView;
    private View backView;//返回
    private TextView menuTV;//begin 菜单
    private ImageView menuIV;
    private TextView titleTV;
    private ProgressBarLayout mLoadingBar;//进度layout
    private RelativeLayout errorLayout;
    private TextView errorTV;
    private RelativeLayout emptyLayout;
    private TextView emptyTV;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When getData rejects the intent, the activity finishes before any view, presenter or
        // EventBus setup. The null checks in onDestroy on unbinder and presenter cover that path.
        if (!getData(getIntent())) {
            Toast.makeText(getApplicationContext(), "无数据", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        ActivityStackManager.getActivityStackManager().pushActivity(this);
        // Any orientation other than landscape, including unspecified, is switched to portrait, so
        // only a landscape request is kept.
        if (getRequestedOrientation() !=
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            //竖屏
            setRequestedOrientation(ActivityInfo
                    .SCREEN_ORIENTATION_PORTRAIT);

        }
        // Goes through the int overload below, which wraps the layout in the base frame, so the
        // panel fields exist before initView runs.
        setContentView(getLayoutId());
        presenter = createPresenter();
        if (presenter != null) {
            // Hands this view to the presenter; onDestroy clears it with detachView.
            presenter.attachView(this);
        }
        if(isUseEventBus()){
            EventBus.getDefault().register(this);
        }
        // initView runs once; execute is the load step and runs again each time the user taps the
        // error panel.
        initView();
        execute();
    }

    protected void setTitleStyle() {
    }


    protected abstract int getLayoutId();

    protected abstract T createPresenter();

    public T getPresenter(){
        return presenter;
    }

    protected abstract void initView();

    protected abstract void execute();

    protected abstract boolean getData(Intent intent);

    public void onMenuClick() {

    }

    /**
     * 网络错误统一处理
     *
     * @param code    错误码
     * @param message 错误提示语
     */
    @Override
    public void dealNetError(int code, Throwable message) {
        // Code 1202 empties the activity stack, marks the user logged out, opens LoginActivity and
        // shows a toast. Any other code shows the error panel with the throwable's message;
        // tapping that panel retries.
        if(code == 1202){
            ActivityStackManager.getActivityStackManager().popAllActivity();
            UserMgr.getInstance().setIsLogin(false);
            startActivity(new Intent(this, LoginActivity.class));
            ToastUtils.showShort("登陆失效，请重新登陆~");
        }else {
            showError("错误信息（" + message.getMessage() + "），点击刷新");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.i(TAG, "--->onDestroy()");
        //关闭Activity
        ActivityStackManager.getActivityStackManager().popActivity(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
        // isUseEventBus must return the same value here as in onCreate so that register and
        // unregister pair up.
        if(isUseEventBus()){
            EventBus.getDefault().unregister(this);
        }
        // Detaching before dropping the reference makes the presenter's hasView return false for
        // callbacks that arrive later.
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
    }

    /**
     * 弹出两个按钮的dialog
     *
     * @param title              标题
     * @param message            内容
     * @param positiveText       确定按钮文字
     * @param positiveListener   肯定按钮监听
     * @param negetiveText       否定按钮文字
     * @param negetiveClickLisnr 否定按钮监听
     */
    public void showDialog(String title, String message, String positiveText, DialogInterface.OnClickListener positiveListener, String negetiveText, DialogInterface.OnClickListener negetiveClickLisnr) {
        // No alert is shown for an activity that is already destroyed.
        if(isDestroyed()){
            return;
        }
        DialogUtils.showAlert(this, title, message, positiveText, positiveListener, negetiveText, negetiveClickLisnr);
    }

    public void showDialog(String title, String message, DialogInterface.OnClickListener listener) {
        // Uses fixed confirm and cancel labels; the cancel listener does nothing.
        showDialog(title, message, "确定", listener, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
    }


    @Override
    public void showEmpty(String... str) {
        emptyLayout.setVisibility(View.VISIBLE);
        // A null or empty argument list shows the default empty text. Otherwise only the first
        // string is used, and null is mapped to empty text.
        if (str != null && str.length > 0) {
            emptyTV.setText(StringUtils.nullToEmpty(str[0]));
        }else {
            emptyTV.setText("空空如也");
        }
    }

    public void hideEmptyLayout() {
        emptyLayout.setVisibility(View.GONE);
    }

    @Override
    public void showError(String... str) {
        // Called without arguments, this leaves the previous error text in place and only shows
        // the panel.
        if (str != null && str.length > 0) {
            errorTV.setText(str[0]);
        }
        errorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        // Opaque variant: the loading bar covers content with the main background colour, while
        // showLoadingBar(true) leaves it see-through.
        showLoadingBar(false);
    }

    @Override
    public void dismissLoading() {
        mLoadingBar.hide();
    }

    @Override
    public void setContentView(int layoutResID) {
        // Does not set the given layout as the window content. The shared activity_base frame
        // becomes the content instead, and layoutResID is inflated into its content FrameLayout,
        // so every subclass layout sits inside the header, loading, error and empty views.
        super.setContentView(R.layout.activity_base);
        mRelLayoutBase = ((RelativeLayout) findViewById(R.id.relLayoutBase));
        mFraLayoutContent = ((FrameLayout) findViewById(R.id.fraLayoutContent));
        mFraLayoutHeadView = findViewById(R.id.fraLayoutHeadView);
        backView = findViewById(R.id.tv_base_back);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleTV = (TextView) findViewById(R.id.tv_tab_title);
        titleTV.setSelected(true);
        menuTV = ((TextView) findViewById(R.id.tv_menu));
        menuIV = ((ImageView) findViewById(R.id.iv_menu));
        LayoutInflater from = LayoutInflater.from(this);
        // attachToRoot true adds the subclass views straight into the content frame; the lookups
        // below run afterwards, when the whole hierarchy exists.
        from.inflate(layoutResID, mFraLayoutContent, true);
        mLoadingBar = ((ProgressBarLayout) findViewById(R.id.load_bar_layout));
        errorTV = ((TextView) findViewById(R.id.reset_textView));
        errorLayout = ((RelativeLayout) findViewById(R.id.errorLayout));
        emptyLayout = ((RelativeLayout) findViewById(R.id.emptyLayout));
        emptyTV = ((TextView) emptyLayout.findViewById(R.id.tvEmtyHit));

        menuTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMenuClick();
            }
        });

        menuIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMenuClick();
            }
        });

        // Tapping the error panel hides it and calls execute again, which gives every subclass a
        // retry without extra wiring.
        errorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errorLayout.setVisibility(View.GONE);
                execute();
            }
        });
        // Binding after the subclass layout is inflated lets ButterKnife find that layout's
        // annotated views.
        unbinder = ButterKnife.bind(this);

    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        // This overload and the next set the view directly, without the base frame, so the header,
        // panel and loading fields stay unset; the title, menu and panel helpers need the int
        // overload.
        super.setContentView(view, params);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        unbinder = ButterKnife.bind(this);
    }

    /**
     * 显示中间进度条
     */
    public void showLoadingBar(boolean transparent) {
        mLoadingBar.setBackgroundColor(transparent ? Color.TRANSPARENT : getResources().getColor(R.color.main_bg));
        mLoadingBar.show();
    }

    /**
     * 是否显示中间进度条
     */
    public boolean isLoadingBarShow() {
        return (mLoadingBar.getVisibility() == View.VISIBLE);
    }

    /**
     * 设置标题
     */
    public void setTitleString(String title) {
        if (StringUtils.isEmpty(title)) {
            titleTV.setText("");
        }
        mFraLayoutHeadView.setVisibility(View.VISIBLE);
        titleTV.setText(title);
    }

    protected AlertView showActionSheet(String title, String cancel, String[] otherTitles, OnItemClickListener itemClickListener) {
        // The sheet is shown at once and returned, so the caller can keep a reference to it.
        AlertView mAlertViewExt = new AlertView(title, cancel, "取消", null, otherTitles, this, AlertView.Style.ActionSheet, itemClickListener);
        mAlertViewExt.show();
        return mAlertViewExt;
    }

    /**
     * 设置标题是否隐藏
     */
    public void setTitleVisible(int visibility) {
        mFraLayoutHeadView.setVisibility(visibility);
    }

    public void hideBack() {
        backView.setVisibility(View.GONE);
    }

    /**
     * begin 设置弹窗菜单
     */
    public void setMenuString(String menu) {
        if (StringUtils.isEmpty(menu)) {
            menuTV.setText("");
        }
        mFraLayoutHeadView.setVisibility(View.VISIBLE);
        // Makes both the text and the icon menu views visible, even when no icon has been set.
        setMenuVisible(true);
        menuTV.setText(menu);
    }

    public void setMenuSrc(int resId) {
        menuIV.setImageResource(resId);
        // Shows only the icon; the text view keeps its current visibility.
        menuIV.setVisibility(View.VISIBLE);
    }

    public void setMenuVisible(boolean visible) {
        menuTV.setVisibility(visible ? View.VISIBLE : View.GONE);
        menuIV.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 隐藏error
     */
    protected void hideErrorLayout() {
        errorLayout.setVisibility(View.GONE);
    }


    /**
     * 获得错误提示的layout
     */
    protected RelativeLayout getErrorLayout() {
        return errorLayout;
    }

    /**
     * 可以取消的dialog
     */
    protected void showLoadingDialogCancle() {
        // Lazy creation keeps a single instance, and the isShowing check makes repeated calls do
        // nothing while it is visible.
        if (mProgressDialogCancle == null) {
            mProgressDialogCancle = DialogUtils.createProgressDiaolg(this, "加载中...", true);
        }
        if (!mProgressDialogCancle.isShowing()) {
            mProgressDialogCancle.show();
        }
    }

    /**
     * 隐藏可以取消的dialog
     */
    protected void hideLoadingDialogCancle() {
        if (mProgressDialogCancle == null) {
            mProgressDialogCancle = DialogUtils.createProgressDiaolg(this, "加载中...", true);
        }
        if (mProgressDialogCancle.isShowing()) {
            mProgressDialogCancle.dismiss();
        }
    }

    /**
     * 不可以取消的dialog
     */
    protected void showLoadingDialog() {
        // Same pattern as the cancellable dialog, but the false flag builds a dialog that cannot
        // be cancelled.
        if (mProgressDialog == null) {
            mProgressDialog = DialogUtils.createProgressDiaolg(this, "加载中...", false);
        }
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }


    /**
     * 隐藏不可以取消的dialog
     */
    protected void hideLoadingDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = DialogUtils.createProgressDiaolg(this, "加载中...", false);
        }
        if (mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }


    public View getmFraLayoutContent() {
        return mFraLayoutContent;
    }

    /**
     * 跳转到下一个activity 并且finish
     *
     * @param activity     当前activity
     * @param nextActivity 下一个activity
     */
    public static void skipAnotherActivity(Activity activity, Class<? extends Activity> nextActivity) {
        // Starts nextActivity and finishes the given activity, so back navigation does not return
        // to it.
        Intent intent = new Intent(activity, nextActivity);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * 退出整个应用
     */
    public void exitApp() {
        // Empties the activity stack and then ends the process with System.exit(0).
        ActivityStackManager.getActivityStackManager().popAllActivity();
        System.exit(0);
    }

    @Override
    public void showMsg(String msg) {
        // Converts a null message to empty text before it reaches the toast.
        ToastUtils.showShort(StringUtils.nullToEmpty(msg));
    }

    /**
     * 是否使用eventBus 默认不使用
     * @return 结果
     */
    public boolean isUseEventBus(){
        // Subclasses return true to register with EventBus in onCreate and unregister in
        // onDestroy.
        return false;
    }
}

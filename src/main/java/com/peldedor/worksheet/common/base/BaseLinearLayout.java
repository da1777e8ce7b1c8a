/*
 * Base for compound widgets, working along the same lines as BaseActivity. Construction inflates
 * the subclass's layout into this LinearLayout, binds ButterKnife views, creates and attaches a
 * presenter, and prepares a loading indicator. Each time the view is attached to a window it may
 * register with EventBus and then calls excute, where subclasses start their work; detaching
 * unregisters it. It implements BaseView so a presenter can drive loading, messages and network
 * errors, and it offers alert and dialog helpers plus a click interface that reports a single id.
 */
package com.peldedor.worksheet.common.base;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.alertview.AlertView;
import com.cg.baseproject.base.BaseView;
import com.cg.baseproject.manager.ActivityStackManager;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.utils.StringUtils;
import com.cg.baseproject.utils.android.DialogUtils;
import com.cg.baseproject.utils.android.ToastUtils;
import com.cg.baseproject.view.loading.CommonLoading;
import com.peldedor.worksheet.app.main.activity.LoginActivity;
import com.peldedor.worksheet.base.BasePresenter;

import org.greenrobot.eventbus.EventBus;

public abstract  class BaseLinearLayout<T extends BasePresenter> extends LinearLayout implements BaseView{
    private TextView titleTV;
    private T presenter;
    private CommonLoading mCommonLoading;

    /**
     * Typed by the nested OnClickListener declared below, not View.OnClickListener, because inside
     * this class the nested interface hides the inherited name.
     */
    public OnClickListener onClickListener;

    public BaseLinearLayout(Context context) {
        this(context, null);
    }

    public BaseLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs inside the constructor chain of every subclass, so getLayoutId and createPresenter
        // execute before the subclass's own field initialisers and must not rely on those fields.
        ButterKnife.bind(this, LayoutInflater.from(getContext()).inflate(getLayoutId(), this));
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        // Loading indicator labelled 数据请求中..., shown by showLoading and closed by dismissLoading.
        mCommonLoading = new CommonLoading(getContext(),"数据请求中...");
    }

    /**
     * 点击动作触发
     *
     * @param onClickListener
     */
    public void setOnViewClickListener(OnClickListener onClickListener) {
        // Only stored here; subclasses decide when to call it and with which id.
        this.onClickListener = onClickListener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A view can be attached and detached several times, so registration and excute repeat on
        // every attach; isUseEventBus must return the same value at attach and at detach.
        if(isUseEventBus()){
            EventBus.getDefault().register(this);
        }
        // Called after registration, so events posted by the work started here can already reach
        // this view.
        excute();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if(isUseEventBus()){
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 是否使用eventBus
     * <p>
     * 默认不使用
     *
     * @return
     */
    public boolean isUseEventBus(){
        return false;
    }

    /**
     * 执行的操作（如网络请求之类）
     */
    public void excute(){}

    /**
     * @return 子类创建的Presenter
     */
    public abstract T createPresenter();

    public T getPresenter() {
        return presenter;
    }

    /**
     * 布局文件
     *
     * @return 布局文件ID
     */
    public abstract int getLayoutId();

    protected AlertView showAlert(String title, String msg, final com.peldedor.worksheet.common.listener.OnClickListener listener) {
        AlertView alertView = new AlertView(title, msg, "取消", new String[]{"确定"}, null, getContext(), AlertView.Style.Alert,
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

    /**
     * 接口
     */
    public interface OnClickListener {
        void  onClick(long id);
    }

    public void showDialog(String title, String message, String positiveButtonText,
                           DialogInterface.OnClickListener positiveOnclickListener, String negativeText,
                           DialogInterface.OnClickListener negativeOnClickListener) {
        // Skipped when the hosting Activity is already destroyed; a context that is not an
        // Activity goes straight through.
        if (getContext() instanceof Activity && ((Activity) getContext()).isDestroyed()) return;
        DialogUtils.showAlert(getContext(), title, message, positiveButtonText, positiveOnclickListener,
                negativeText, negativeOnClickListener);
    }

    public void showDialog(String title, String message, DialogInterface.OnClickListener listener) {
        // Fills in 确定 and 取消, with a cancel callback that does nothing.
        showDialog(title, message, "确定", listener, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
    }

    @Override
    public void showLoading() {
        if(null != mCommonLoading){
            mCommonLoading.showLoading();
        }
    }

    @Override
    public void dismissLoading() {
        if(null != mCommonLoading){
            mCommonLoading.closeLoading();
        }
    }

    @Override
    public void showEmpty(String... hint) {

    }

    @Override
    public void showError(String... hint) {

    }

    @Override
    public void dealNetError(int code, Throwable e) {
        // Handles 1202 as BaseActivity does and also clears the login flag in UserMgr; any other
        // code goes to showError, which does nothing here unless a subclass overrides it.
        if(code == 1202){
            ActivityStackManager.getActivityStackManager().popAllActivity();
            UserMgr.getInstance().setIsLogin(false);
            getContext().startActivity(new Intent(getContext(), LoginActivity.class));
            ToastUtils.showShort("登陆失效，请重新登陆~");
            return;
        }
        showError("网络错误，点击刷新");
    }

    @Override
    public void showMsg(String msg) {
        // A null msg is turned into an empty string before the toast.
        ToastUtils.showShort(StringUtils.nullToEmpty(msg));
    }


    /**
     * Does nothing unless a subclass overrides it.
     */
    public void setTitle(String str) {

    }
}

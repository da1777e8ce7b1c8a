/*
 * Base fragment whose onCreateView does all the setup: it inflates the subclass layout, binds
 * ButterKnife to it, builds a spinner progress dialog, attaches the presenter and optionally
 * registers with EventBus. Once the view exists, initView and then requestData run. onDestroyView
 * unregisters EventBus and unbinds the views. Network errors either send the user to login or show
 * an error toast, and the loading, empty and error callbacks of BaseView are left empty for
 * subclasses to fill.
 */
package com.peldedor.worksheet.base;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cg.baseproject.base.BaseView;
import com.cg.baseproject.manager.ActivityStackManager;
import com.cg.baseproject.manager.UserMgr;
import com.cg.baseproject.request.exception.ExceptionHandle;
import com.cg.baseproject.utils.android.DialogUtils;
import com.cg.baseproject.utils.android.ToastUtils;
import com.peldedor.worksheet.app.main.activity.LoginActivity;
import com.peldedor.worksheet.utils.FancyToast;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment<T extends BasePresenter> extends Fragment implements BaseView {
    private T presenter;
    private Unbinder unbinder;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's host adds the returned view to the
        // container itself.
        View contentView = inflater.inflate(getLayoutId(), container, false);
        // 与fragment视图绑定
        unbinder = ButterKnife.bind(this, contentView);

        // A new dialog is built each time the view is created. Back can dismiss it but a touch
        // outside cannot, and subclasses show and hide it through the public pdLoading field.
        pdLoading = new ProgressDialog(getActivity());
        pdLoading.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pdLoading.setMessage("请稍后");
        pdLoading.setCanceledOnTouchOutside(false);
        pdLoading.setCancelable(true);

        if (createPresenter() != null) {
            this.presenter = createPresenter();
            presenter.attachView(this);
        }
        // Pairs with the unregister in onDestroyView, so registration follows the view's lifetime
        // rather than the fragment's.
        if (isUseEventBus()) {
            EventBus.getDefault().register(this);
        }
        return contentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initView runs before requestData, so the views are ready when the request is made.
        initView();
        requestData();
    }

    protected abstract T createPresenter();

    @Override
    public void dealNetError(int code, Throwable throwable) {
        // Code 1202 gets the same handling as in BaseActivity. Other codes go through
        // ExceptionHandle and show its message in an error toast; the "" + concatenation turns a
        // null message into the text null.
        if(code == 1202){
            ActivityStackManager.getActivityStackManager().popAllActivity();
            startActivity(new Intent(getContext(), LoginActivity.class));
            UserMgr.getInstance().setIsLogin(false);
            ToastUtils.showShort("登陆失效，请重新登陆~");
        }else {
            FancyToast.makeText(getContext(), "" + ExceptionHandle.handleException(throwable).message,
                    Toast.LENGTH_LONG, FancyToast.ERROR, false).show();
        }
    }

    public T getPresenter() {
        return this.presenter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showMsg(String msg) {
        ToastUtils.showShort(msg);
    }


    public void showDialog(String title, String message, DialogInterface.OnClickListener listener) {
        showDialog(title, message, "确定", listener, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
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
        // Unlike BaseActivity, this has no destroyed-state check and passes the fragment's context
        // straight to DialogUtils.
        DialogUtils.showAlert(getContext(), title, message, positiveText, positiveListener, negetiveText, negetiveClickLisnr);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(isUseEventBus()){
            EventBus.getDefault().unregister(this);
        }
        unbinder.unbind();
    }

    protected abstract void initView();

    protected abstract int getLayoutId();

    protected abstract void requestData();

    /**
     * 是否使用eventBus 默认不使用
     * @return 结果
     */
    public boolean isUseEventBus(){
        return false;
    }

    /**
     * These callbacks do nothing, so a presenter calling them on a fragment causes no visible
     * change unless a subclass overrides them.
     */
    @Override
    public void showEmpty(String... str) {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void showError(String... str) {

    }

    public ProgressDialog pdLoading;

    @Override
    public void showLoading() {

    }
}

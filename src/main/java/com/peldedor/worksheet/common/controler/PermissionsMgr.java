/*
 * Requests Android runtime permissions through RxPermissions and turns each per-permission result
 * into an OnPermissionsListener callback. requestEach emits one Permission for every name passed,
 * so one request can call the listener several times.
 */
package com.peldedor.worksheet.common.controler;

import android.support.v4.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public class PermissionsMgr {
    private static PermissionsMgr mgr;

    private PermissionsMgr() {
    }

    public synchronized static PermissionsMgr getInstance() {
        if (mgr == null) {
            mgr = new PermissionsMgr();
        }
        return mgr;
    }

    public void requestPermissions(FragmentActivity activity, final OnPermissionsListener listener, String... names) {
        new RxPermissions(activity).requestEach(names).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                // Denied permissions reach refuse or refuseAndNotNotify.
                if (permission.granted) {
                    // 用户已经同意该权限
                    if (listener != null) listener.accept(permission);
                } else {
                    // A denial for which Android shows no rationale, as after "never ask again" is
                    // checked, goes to refuseAndNotNotify. A denial that may be asked again goes
                    // to refuse.
                    boolean shouldShowRequestPermissionRationale = permission.shouldShowRequestPermissionRationale;
                    if (listener != null) {
                        if (shouldShowRequestPermissionRationale) {
                            listener.refuse();
                        } else {
                            listener.refuseAndNotNotify();
                        }
                    }
                }
            }
        });
    }

    /**
     * Subclasses must implement refuse; accept and refuseAndNotNotify do nothing unless
     * overridden. A null listener drops all results.
     */
    public static abstract class OnPermissionsListener {
        public void accept(Permission permission) {
            // 用户已经同意该权限
        }

        // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
        public abstract void refuse();

        // 用户拒绝了该权限，并且选中『不再询问』
        public void refuseAndNotNotify() {
        }
    }
}

// Stand-in for the RxPermissions library (com.tbruyelle.rxpermissions2), which the registry does not serve: only the members the app calls.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * A fragment without a view that asks Android for permissions and hands each answer to the
 * callback waiting for it.
 */
public class RxPermissionsFragment extends Fragment {

    interface Callback {
        void onResult(List<Permission> permissions);
    }

    private final List<Callback> callbacks = new ArrayList<>();

    public RxPermissionsFragment() {
    }

    void request(String[] permissions, Callback callback) {
        callbacks.add(callback);
        requestPermissions(permissions, callbacks.size());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode < 1 || requestCode > callbacks.size() || callbacks.get(requestCode - 1) == null) {
            return;
        }
        Callback callback = callbacks.get(requestCode - 1);
        callbacks.set(requestCode - 1, null);
        List<Permission> result = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
            result.add(new Permission(permissions[i], granted,
                    !granted && shouldShowRequestPermissionRationale(permissions[i])));
        }
        callback.onResult(result);
    }
}

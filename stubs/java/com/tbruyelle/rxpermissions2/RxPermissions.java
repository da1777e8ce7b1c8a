// Stand-in for the RxPermissions library (com.tbruyelle.rxpermissions2), which the registry does not serve: only the members the app calls.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Function;

/**
 * Asks Android for permissions and reports the answers through an Observable. Permissions already
 * granted are reported at once; the others are asked for through a fragment without a view, and
 * reported when Android answers.
 */
public class RxPermissions {

    private static final String TAG = "RxPermissions";

    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * One true when every permission is granted, else one false.
     */
    public Observable<Boolean> request(final String... permissions) {
        return requestEach(permissions).toList().map(new Function<List<Permission>, Boolean>() {
            @Override
            public Boolean apply(List<Permission> list) {
                for (Permission permission : list) {
                    if (!permission.granted) {
                        return false;
                    }
                }
                return true;
            }
        }).toObservable();
    }

    /**
     * One Permission per name, in the order asked.
     */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.create(new ObservableOnSubscribe<Permission>() {
            @Override
            public void subscribe(final ObservableEmitter<Permission> emitter) {
                final Map<String, Permission> answers = new LinkedHashMap<>();
                List<String> toAsk = new ArrayList<>();
                for (String name : permissions) {
                    if (ContextCompat.checkSelfPermission(activity, name) == PackageManager.PERMISSION_GRANTED) {
                        answers.put(name, new Permission(name, true, false));
                    } else {
                        answers.put(name, null);
                        toAsk.add(name);
                    }
                }
                if (toAsk.isEmpty()) {
                    emitAll(emitter, answers);
                    return;
                }
                fragment().request(toAsk.toArray(new String[0]), new RxPermissionsFragment.Callback() {
                    @Override
                    public void onResult(List<Permission> result) {
                        for (Permission permission : result) {
                            answers.put(permission.name, permission);
                        }
                        for (Map.Entry<String, Permission> entry : answers.entrySet()) {
                            if (entry.getValue() == null) {
                                // Android gave no answer for it: treat it as refused.
                                entry.setValue(new Permission(entry.getKey(), false,
                                        ActivityCompat.shouldShowRequestPermissionRationale(activity, entry.getKey())));
                            }
                        }
                        emitAll(emitter, answers);
                    }
                });
            }
        });
    }

    private static void emitAll(ObservableEmitter<Permission> emitter, Map<String, Permission> answers) {
        for (Permission permission : answers.values()) {
            emitter.onNext(permission);
        }
        emitter.onComplete();
    }

    private RxPermissionsFragment fragment() {
        FragmentManager manager = activity.getSupportFragmentManager();
        RxPermissionsFragment fragment = (RxPermissionsFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            manager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        }
        return fragment;
    }
}

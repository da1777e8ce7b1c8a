// Stand-in for the Luban library (top.zibin.luban), which the registry does not serve: only the members the app calls.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}

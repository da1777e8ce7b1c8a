// Stand-in for the push service (a device-and-server service that can't be had here): it gives
// the device a token when the app registers, and hands each message it is given on to the
// app's handler. No server sends anything; whoever plays the server calls deliver().
package push;

import android.content.Context;

import java.util.UUID;

public class PushService {
    public interface Callback {
        void onToken(String deviceToken);

        void onMessage(Context context, String custom);
    }

    private static Context context;
    private static Callback callback;

    public static void register(Context appContext, Callback handler) {
        context = appContext;
        callback = handler;
        handler.onToken(UUID.randomUUID().toString().replace("-", ""));
    }

    /** A message arrives with its custom payload. */
    public static void deliver(String custom) {
        if (callback != null) {
            callback.onMessage(context, custom);
        }
    }
}

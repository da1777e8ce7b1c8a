package com.peldedor.worksheet.app.business;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.peldedor.worksheet.Host;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.main.activity.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import backend.State;

/** Drives the merchant screens as a user does, for the merchant tests. */
class Shop {
    /** From the launcher: the merchant link, then the merchant login screen. */
    static Activity loginScreen() throws Exception {
        Host.backend();
        org.robolectric.util.ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_shangjia).performClick();
        return Host.next(login);
    }

    /** Fills the merchant login screen and taps 登录. */
    static void fill(Activity screen, String code, String user, String password) {
        ((EditText) screen.findViewById(R.id.et_qyh)).setText(code);
        ((EditText) screen.findViewById(R.id.tv_username)).setText(user);
        ((EditText) screen.findViewById(R.id.tv_pwd)).setText(password);
        Host.tap(screen, R.id.bt_login);
    }

    /** Logs in as the first seeded merchant; returns the merchant main screen. */
    static Activity login() throws Exception {
        Activity screen = loginScreen();
        fill(screen, "PD001", "shop01", "888888");
        return Host.next(screen);
    }

    /** Taps the view with the id, then returns the screen it opens. */
    static Activity open(Activity from, int id) throws Exception {
        Host.tap(from, id);
        return Host.next(from);
    }

    /** Opens the scanner from the screen (by the view or menu tap given), reads the code into it and returns the result. */
    static void scan(Activity from, Runnable tap, String code) throws Exception {
        tap.run();
        Activity scanner = Host.next(from);
        find(scanner.getWindow().getDecorView(), EditText.class).setText(code);
        Host.click(scanner, "确定");
        Shadows.shadowOf(from).receiveResult(scanner.getIntent(),
                Shadows.shadowOf(scanner).getResultCode(), Shadows.shadowOf(scanner).getResultIntent());
    }

    static String code(int type, String content) {
        return "{\"type\":" + type + ",\"content\":\"" + content + "\"}";
    }

    /** A fresh goods order of the first merchant in the given state; returns it (the stand-in's row). */
    static JsonObject order(int status, String name) throws Exception {
        State s = Host.backend().state;
        JsonObject o = new JsonObject();
        synchronized (s) {
            o.addProperty("orderId", "T" + System.nanoTime());
            o.addProperty("merchantId", 1);
            o.addProperty("memberId", "M01");
            o.addProperty("equityId", "701");
            o.addProperty("equityName", name);
            o.addProperty("contactPerson", "李先生");
            o.addProperty("contactDetails", "13700000001");
            o.addProperty("statusCode", status);
            o.addProperty("reservationTime", "2024-07-01 10:00:00");
            o.addProperty("useStartTime", "2024-07-01 10:00:00");
            o.addProperty("useEndTime", "2024-07-01 12:00:00");
            s.table("goods_orders").add(o);
        }
        return o;
    }

    static int status(JsonObject order) throws Exception {
        synchronized (Host.backend().state) {
            return order.get("statusCode").getAsInt();
        }
    }

    /** The list row that shows the text, once the list shows it (null if it never does). */
    static View row(Activity activity, String text) throws Exception {
        View[] row = new View[1];
        Host.await(() -> {
            layout(activity);
            row[0] = rowOf(activity.getWindow().getDecorView(), text);
            return row[0] != null;
        }, 5000);
        return row[0];
    }

    static void layout(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 4000);
    }

    private static View rowOf(View view, String text) {
        if (view instanceof android.support.v7.widget.RecyclerView) {
            ViewGroup list = (ViewGroup) view;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (Host.texts(list.getChildAt(i)).contains(text)) {
                    return list.getChildAt(i);
                }
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = rowOf(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

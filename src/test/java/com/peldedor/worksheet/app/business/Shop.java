package com.peldedor.worksheet.app.business;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.peldedor.worksheet.Host;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.Views;
import com.peldedor.worksheet.app.main.activity.LoginActivity;

import org.robolectric.Robolectric;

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

    /** A tap that opens the scanner. */
    interface Tap {
        void run() throws Exception;
    }

    /** Opens the scanner by the tap given, types the code into it, and hands its result back. */
    static void scan(Activity from, Tap tap, int type, String content) throws Exception {
        tap.run();
        Views.scan(from, Host.next(from), type == 0 ? content : "{\"type\":" + type + ",\"content\":\"" + content + "\"}");
    }

    /** A fresh goods order of the first merchant in the given state (the stand-in's row). */
    static JsonObject order(int status, String name) throws Exception {
        JsonObject o = new JsonObject();
        o.addProperty("orderId", "T" + System.nanoTime());
        o.addProperty("merchantId", 1);
        o.addProperty("equityName", name);
        o.addProperty("contactPerson", "李先生");
        o.addProperty("statusCode", status);
        o.addProperty("useStartTime", "2024-07-01 10:00:00");
        o.addProperty("useEndTime", "2024-07-01 12:00:00");
        synchronized (Host.backend().state) {
            Host.backend().state.table("goods_orders").add(o);
        }
        return o;
    }

    /** The list row that shows the text, once the list shows it (null if it never does). */
    static View row(Activity activity, String text) throws Exception {
        View[] row = new View[1];
        Host.await(() -> {
            Views.layout(activity, 4000);
            RecyclerView list = Views.first(activity.getWindow().getDecorView(), RecyclerView.class);
            for (int i = 0; list != null && i < list.getChildCount(); i++) {
                if (Host.texts(list.getChildAt(i)).contains(text)) {
                    row[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        }, 5000);
        return row[0];
    }
}

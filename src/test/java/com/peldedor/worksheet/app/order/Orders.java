package com.peldedor.worksheet.app.order;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.peldedor.worksheet.Host;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.order.orderdetail.OrderDetailActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

/** Test helpers for the work-order screens: fresh orders in the stand-in, rows, the detail and its sheet. */
class Orders {
    /** Adds a fresh order of project 1 to the stand-in, received by zhangsan, in the given state; returns its number. */
    static String fresh(int status) throws Exception {
        List<JsonObject> table = Host.backend().state.table("orders");
        synchronized (Host.backend().state) {
            JsonObject row = table.get(0).deepCopy();
            long id = Host.backend().state.nextId("orders");
            row.addProperty("id", id);
            row.addProperty("kfOrderNo", "KT" + id);
            row.addProperty("status", status);
            row.addProperty("closed", status == 40);
            row.addProperty("createTime", System.currentTimeMillis());
            row.add("operates", new JsonArray());
            table.add(row);
            return "KT" + id;
        }
    }

    static JsonObject row(String orderNo) throws Exception {
        for (JsonObject row : Host.backend().state.table("orders")) {
            if (row.get("kfOrderNo").getAsString().equals(orderNo)) {
                return row;
            }
        }
        return null;
    }

    /** Opens an order's detail with the intent OrderJumpUtils builds and waits for it to load. */
    static OrderDetailActivity detail(String orderNo) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class);
        intent.putExtra("order_type", 3);
        intent.putExtra("orderNo", orderNo);
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        Host.await(() -> Host.shows(detail, orderNo));
        return detail;
    }

    /** Taps the entry of the detail's 更多 sheet and returns the screen it opens (null if none). */
    static Activity more(Activity detail, String action) throws Exception {
        detail.findViewById(R.id.btn_more).performClick();
        AlertDialog sheet = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ListView items = sheet.getListView();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (action.equals(items.getAdapter().getItem(i))) {
                org.robolectric.Shadows.shadowOf(sheet).clickOnItem(i);
                return Host.next(detail);
            }
        }
        throw new AssertionError("no " + action + " in the sheet");
    }

    /** The rows of a RecyclerView-backed list, each as its texts joined. */
    static RecyclerView recycler(View root) {
        if (root instanceof RecyclerView) {
            return (RecyclerView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = recycler(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The child view of a list whose texts contain the text, or null. */
    static View rowWith(View root, String text) {
        RecyclerView rv = recycler(root);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 20000);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (String.join("|", Host.texts(rv.getChildAt(i))).contains(text)) {
                return rv.getChildAt(i);
            }
        }
        return null;
    }

    static String rows(View root) {
        RecyclerView rv = recycler(root);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 20000);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < rv.getChildCount(); i++) {
            sb.append(String.join("|", Host.texts(rv.getChildAt(i)))).append("\n");
        }
        return sb.toString();
    }
}

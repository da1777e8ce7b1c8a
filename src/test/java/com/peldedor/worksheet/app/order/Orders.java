package com.peldedor.worksheet.app.order;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.NumberPicker;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.peldedor.worksheet.Host;
import com.peldedor.worksheet.Views;
import com.peldedor.worksheet.app.order.orderdetail.OrderDetailActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Test helpers for the work-order screens: fresh orders in the stand-in, rows, the detail. */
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
            // Older than the seeded ones and than each earlier fresh one, so it lists last.
            row.addProperty("createTime", 1000000 - id);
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

    /** The list item (a RecyclerView's child, nested lists included) that shows the text, or null. */
    static View item(Activity activity, String text) {
        Views.layout(activity, 20000);
        return Views.row(activity.getWindow().getDecorView(), text);
    }

    /** Picks the option in the picker dialog that is showing and confirms it. */
    static void pick(String option) throws Exception {
        // Lets the tap that opened the picker finish (the bound views take no tap till then).
        Host.await(() -> true);
        View dialog = Views.picker();
        NumberPicker np = Views.first(dialog, NumberPicker.class);
        np.setValue(java.util.Arrays.asList(np.getDisplayedValues()).indexOf(option));
        Views.find(dialog, "确定").performClick();
    }

    /** Chooses a user on the user picker that the screen opened. */
    static void chooseUser(Activity screen, String name) throws Exception {
        Activity select = Host.next(screen);
        Host.await(() -> item(select, name) != null);
        item(select, name).performClick();
    }
}

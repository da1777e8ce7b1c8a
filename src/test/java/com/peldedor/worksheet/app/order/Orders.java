package com.peldedor.worksheet.app.order;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.peldedor.worksheet.Host;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.order.orderdetail.OrderDetailActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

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

    /** The list item (a RecyclerView's child, nested lists included) that shows the text, or null. */
    static View item(Activity activity, String text) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 20000);
        return item(decor, text);
    }

    private static View item(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            View v = root;
            while (v.getParent() instanceof View && !(v.getParent() instanceof RecyclerView)) {
                v = (View) v.getParent();
            }
            return v.getParent() instanceof RecyclerView ? v : null;
        }
        if (root instanceof ViewGroup && root.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = item(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Picks the option in the picker dialog that is showing and confirms it. */
    static void pick(String option) throws Exception {
        // Lets the tap that opened the picker finish (the bound views take no tap till then).
        Host.await(() -> true);
        Dialog dialog = null;
        NumberPicker np = null;
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            NumberPicker found = shown.isShowing() ? find(shown.getWindow().getDecorView(), NumberPicker.class, null) : null;
            if (found != null) {
                dialog = shown;
                np = found;
            }
        }
        np.setValue(java.util.Arrays.asList(np.getDisplayedValues()).indexOf(option));
        find(dialog.getWindow().getDecorView(), TextView.class, "确定").performClick();
    }

    static <T extends View> T find(View root, Class<T> type, String text) {
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Types into an edit text of the screen. */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Chooses a user on the user picker that the screen opened. */
    static void chooseUser(Activity screen, String name) throws Exception {
        Activity select = Host.next(screen);
        Host.await(() -> item(select, name) != null);
        item(select, name).performClick();
    }
}

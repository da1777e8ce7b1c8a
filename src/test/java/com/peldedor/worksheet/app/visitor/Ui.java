package com.peldedor.worksheet.app.visitor;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.peldedor.worksheet.Host;
import com.peldedor.worksheet.R;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

/** Taps on the visitor and epidemic screens as a user would. */
class Ui {
    /** Lays the window out at a phone's size, so lists bind their rows. */
    static void layout(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
    }

    /** From the main screen: the services tab, then the module tile with the name; the screen it opens. */
    static Activity tile(Activity main, String name) throws Exception {
        main.findViewById(R.id.ll_service).performClick();
        tap(main, name);
        return Host.next(main);
    }

    /** Waits until the screen shows the text (after a layout pass). */
    static boolean shows(Activity activity, String text) throws Exception {
        return Host.await(() -> {
            layout(activity);
            return Host.shows(activity, text);
        });
    }

    /** Waits until some view shows exactly the text, then clicks the nearest clickable view holding it. */
    static void tap(Activity activity, String text) throws Exception {
        View[] found = new View[1];
        Host.await(() -> {
            layout(activity);
            found[0] = find(activity.getWindow().getDecorView(), text, false);
            return found[0] != null;
        });
        if (found[0] == null) {
            throw new AssertionError("no " + text + " on " + Host.texts(activity.getWindow().getDecorView()));
        }
        View v = found[0];
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** Waits until a list row holds the text, then taps the row. */
    static void tapRow(Activity activity, String text) throws Exception {
        View[] found = new View[1];
        Host.await(() -> {
            layout(activity);
            found[0] = find(activity.getWindow().getDecorView(), text, true);
            return found[0] != null;
        });
        if (found[0] == null) {
            throw new AssertionError("no row shows " + text + ": " + Host.texts(activity.getWindow().getDecorView()));
        }
        found[0].performClick();
    }

    /** The text of the first row of the screen's list. */
    static String firstRow(Activity activity) throws Exception {
        layout(activity);
        RecyclerView list = find(activity.getWindow().getDecorView(), RecyclerView.class);
        return list.getChildCount() == 0 ? "" : String.join(" ", Host.texts(list.getChildAt(0)));
    }

    /** Types into a CountEditView (its box is its first child). */
    static void type(Activity activity, int id, String text) {
        View v = activity.findViewById(id);
        TextView box = v instanceof TextView ? (TextView) v : find(v, EditText.class);
        box.setText(text);
    }

    /** Taps the screen's scan entry, lets the scanner read the code and hands the result back. */
    static void scan(Activity screen, String code) throws Exception {
        screen.findViewById(R.id.ll_scan).performClick();
        Intent intent = Shadows.shadowOf(screen).getNextStartedActivityForResult().intent;
        Activity scanner = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        find(scanner.getWindow().getDecorView(), EditText.class).setText(code);
        tap(scanner, "确定");
        ShadowActivity shadow = Shadows.shadowOf(scanner);
        Shadows.shadowOf(screen).receiveResult(intent, shadow.getResultCode(), shadow.getResultIntent());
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

    /** The view showing the text (exactly), or with row set the list row holding a view that contains it. */
    private static View find(View view, String text, boolean row) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && (row ? ((TextView) view).getText().toString().contains(text)
                : ((TextView) view).getText().toString().equals(text))) {
            if (!row) {
                return view;
            }
            View v = view;
            while (v.getParent() instanceof View && !(v.getParent() instanceof RecyclerView)) {
                v = (View) v.getParent();
            }
            if (v.getParent() instanceof RecyclerView) {
                return v;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text, row);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

package com.peldedor.worksheet.app.building;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.peldedor.worksheet.Host;
import com.peldedor.worksheet.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Taps on the building and bill screens as a user would. */
class Taps {
    /** From the main screen: the services tab, then the tile; returns the screen it opens. */
    static Activity tile(Activity main, String name) throws Exception {
        main.findViewById(R.id.ll_service).performClick();
        row(main, name);
        return Host.next(main);
    }

    /** Lays the window out as a phone screen would, so the lists bind their rows. */
    static void layout(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
    }

    /** Waits until the screen shows the text. */
    static boolean shows(Activity activity, String text) throws Exception {
        return Host.await(() -> {
            layout(activity);
            return Host.shows(activity, text);
        });
    }

    /** Whether the screen shows the text once pending requests are answered. */
    static boolean showsNow(Activity activity, String text) throws Exception {
        Host.await(() -> false, 500);
        layout(activity);
        return Host.shows(activity, text);
    }

    /** Waits for a list row (or a cell of it) that shows the text and taps it, scrolling the lists down. */
    static void row(Activity activity, String text) throws Exception {
        View root = activity.getWindow().getDecorView();
        View[] row = new View[1];
        Host.await(() -> {
            layout(activity);
            row[0] = find(root, text);
            if (row[0] == null) {
                scroll(root);
            }
            return row[0] != null;
        });
        if (row[0] == null) {
            throw new AssertionError("no row shows " + text + ": " + Host.texts(root));
        }
        View v = row[0];
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** Types the text into the search box and presses the keyboard's search key. */
    static void search(Activity activity, String text) {
        EditText box = activity.findViewById(R.id.et_search);
        box.setText(text);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Opens the drop-down (a list spinner) and picks the option with the name. */
    static void choose(View spinner, String name) throws Exception {
        spinner.findViewById(R.id.ll_all_spinner).performClick();
        ListView list = (ListView) Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View item = list.getAdapter().getView(i, null, list);
            if (name.equals(((TextView) item.findViewById(R.id.tv_name)).getText().toString())) {
                list.performItemClick(item, i, i);
                return;
            }
        }
        throw new AssertionError("no option " + name);
    }

    /** Opens the date drop-down, picks the range with the name and confirms it. */
    static void range(View spinner, String name) throws Exception {
        spinner.findViewById(R.id.ll_all_spinner).performClick();
        View pop = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        exact(pop, name).performClick();
        pop.findViewById(R.id.spinner_date_sure).performClick();
    }

    private static View exact(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = exact(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            for (View v = view; v.getParent() instanceof View; v = (View) v.getParent()) {
                if (v.getParent() instanceof RecyclerView) {
                    return view;
                }
            }
            return null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void scroll(View view) {
        if (view instanceof RecyclerView && view.getVisibility() == View.VISIBLE && view.canScrollVertically(1)) {
            view.scrollBy(0, 300);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                scroll(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

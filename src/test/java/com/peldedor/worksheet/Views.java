package com.peldedor.worksheet;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.cg.baseproject.view.pictureviewer.ImagePagerActivity;
import com.cg.baseproject.view.pictureviewer.PictureConfig;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * What a user does on the screens, shared by the tests: finds a view by the text it shows, taps it
 * (or the view around it that takes the tap), taps list rows, scrolls lists, answers dialogs and
 * pickers, types into boxes.
 */
public class Views {
    /** Lays the window out at a phone's size, so lists bind their rows. */
    public static void layout(Activity activity) {
        layout(activity, 1920);
    }

    /** The same with a taller window, so long lists bind more rows. */
    public static void layout(Activity activity, int height) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, height);
    }

    /** The first visible text view under root that shows the given text (an empty one shows its hint), or null. */
    public static TextView find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        CharSequence shown = root instanceof TextView ? ((TextView) root).getText() : null;
        if (shown != null && shown.length() == 0) {
            shown = ((TextView) root).getHint();
        }
        if (shown != null && text.equals(shown.toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first shown text view of the screen whose text contains the text, or null. */
    public static TextView containing(Activity activity, String text) {
        for (TextView t : all(activity.getWindow().getDecorView(), TextView.class)) {
            if (t.getText().toString().contains(text)) {
                return t;
            }
        }
        return null;
    }

    /** The first view of the type under root (root included), or null. */
    public static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = first(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown views of the type in and under the view, in screen order. */
    public static <T extends View> List<T> all(View view, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (view.getVisibility() == View.VISIBLE) {
            if (type.isInstance(view)) {
                out.add(type.cast(view));
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    out.addAll(all(((ViewGroup) view).getChildAt(i), type));
                }
            }
        }
        return out;
    }

    /** The views under root with the given id, in screen order. */
    public static List<View> all(View view, int id) {
        List<View> out = new ArrayList<>();
        if (view.getId() == id) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(all(((ViewGroup) view).getChildAt(i), id));
            }
        }
        return out;
    }

    /** Taps the view, or the nearest view around it that takes the tap (a list row, a tab), then lets the looper run. */
    public static void click(View view) throws Exception {
        while (!view.hasOnClickListeners() && !view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        // ButterKnife lets one tap through a frame.
        Host.await(() -> false, 200);
    }

    /** Waits until the screen shows exactly the text, then taps it. */
    public static void tap(Activity activity, String text) throws Exception {
        tap(activity, activity.getWindow().getDecorView(), text);
    }

    /** The same within a part of the screen (e.g. one tab's page, a dialog). */
    public static void tap(Activity activity, View root, String text) throws Exception {
        tap(activity, root, text, false);
    }

    /** Waits until the screen, laid out at a phone's size on each look (so lists bind their rows), shows exactly the text; then taps it. */
    public static void tapLaidOut(Activity activity, String text) throws Exception {
        tap(activity, activity.getWindow().getDecorView(), text, true);
    }

    /** The same within a part of the screen. */
    public static void tapLaidOut(Activity activity, View root, String text) throws Exception {
        tap(activity, root, text, true);
    }

    private static void tap(Activity activity, View root, String text, boolean layout) throws Exception {
        View[] found = new View[1];
        Host.await(() -> {
            if (layout) {
                layout(activity);
            }
            return (found[0] = find(root, text)) != null;
        });
        if (found[0] == null) {
            throw new AssertionError("no \"" + text + "\"" + (activity == null ? "" : " on " + activity.getClass().getSimpleName())
                    + ": " + Host.texts(activity == null ? root : activity.getWindow().getDecorView()));
        }
        click(found[0]);
    }

    /** Taps the text within a part of the screen, such as a dialog. */
    public static void tap(View root, String text) throws Exception {
        tap(null, root, text);
    }

    /** Taps the text shown in the same row (or card) as the row text. */
    public static void tapIn(Activity activity, String row, String text) throws Exception {
        Host.await(() -> find(activity.getWindow().getDecorView(), row) != null);
        View view = find(activity.getWindow().getDecorView(), row);
        while (find(view, text) == null) {
            view = (View) view.getParent();
        }
        click(find(view, text));
    }

    /** The list row (a RecyclerView's child) that holds the view. */
    public static View rowOf(View view) {
        if (view == null) {
            throw new AssertionError("no view");
        }
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The list row (a RecyclerView's child, nested lists included) with a text view containing the text, or null. */
    public static View row(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            View v = view;
            while (v.getParent() instanceof View && !(v.getParent() instanceof RecyclerView)) {
                v = (View) v.getParent();
            }
            return v.getParent() instanceof RecyclerView ? v : null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = row(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits for a list row that shows the text, scrolling the lists down, and taps it (or the cell of it that takes the tap). */
    public static void tapRow(Activity activity, String text) throws Exception {
        View row = scrollUntil(activity, root -> row(root, text), "no row shows " + text);
        for (TextView cell : all(row, TextView.class)) {
            if (cell.getText().toString().contains(text)) {
                click(cell);
                return;
            }
        }
    }

    /** Waits for the view that look finds in the window, scrolling the lists down between tries; fails with what shows. */
    private static View scrollUntil(Activity activity, java.util.function.Function<View, View> look, String missing) throws Exception {
        View root = activity.getWindow().getDecorView();
        View[] found = new View[1];
        Host.await(() -> {
            layout(activity);
            found[0] = look.apply(root);
            if (found[0] == null) {
                scrollDown(root);
            }
            return found[0] != null;
        });
        if (found[0] == null) {
            throw new AssertionError(missing + ": " + Host.texts(root));
        }
        return found[0];
    }

    /** Scrolls every shown list under the view down a step, if it can go further. */
    public static void scrollDown(View view) {
        if (view instanceof RecyclerView && view.getVisibility() == View.VISIBLE && view.canScrollVertically(1)) {
            view.scrollBy(0, 300);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                scrollDown(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** Scrolls the list row by row until a view shows exactly the text; that view, or null (with no text: to the end). */
    public static View scrollTo(RecyclerView list, String text) throws Exception {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            Host.await(() -> false, 50);
            View found = text == null ? null : find(list, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Scrolls the list down row by row to its end, so that every row gets shown. */
    public static void scrollToEnd(View list) throws Exception {
        scrollTo((RecyclerView) list, null);
    }

    /** The list under root that shows the text once scrolled to it, or null. */
    public static RecyclerView listed(View root, String text) throws Exception {
        for (RecyclerView list : all(root, RecyclerView.class)) {
            if (scrollTo(list, text) != null) {
                return list;
            }
        }
        return null;
    }

    /** Scrolls the lists under root until the text shows, then taps it; false if no list shows it. */
    public static boolean tapInLists(View root, String text) throws Exception {
        View list = listed(root, text);
        if (list == null) {
            return false;
        }
        tap(list, text);
        return true;
    }

    /** From the main screen: the services tab. */
    public static void services(Activity main) {
        main.findViewById(R.id.ll_service).performClick();
    }

    /** From the main screen: the services tab, then the tile with the name; returns the screen it opens. */
    public static Activity tile(Activity main, String name) throws Exception {
        services(main);
        click(scrollUntil(main, root -> find(root, name), "no tile " + name));
        return Host.next(main);
    }

    /** From the main screen: the 工单 tile, the 周边订单 tab (the project's every order), a search for the number; opens its detail. */
    public static Activity order(Activity main, String orderNo) throws Exception {
        Activity list = tile(main, "工单");
        TabLayout tabs = list.findViewById(R.id.tablayout);
        Host.await(() -> tabs.getTabCount() == 3);
        Host.settled();
        tabs.getTabAt(2).select();
        Host.settled();
        search(list, R.id.search, orderNo);
        tapRow(list, orderNo);
        Activity detail = Host.next(list);
        Host.await(() -> Host.shows(detail, orderNo));
        return detail;
    }

    /** Taps the entry of the order detail's 更多 sheet and returns the screen it opens. */
    public static Activity more(Activity detail, String action) throws Exception {
        detail.findViewById(R.id.btn_more).performClick();
        AlertDialog sheet = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ListView items = sheet.getListView();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (action.equals(items.getAdapter().getItem(i))) {
                Shadows.shadowOf(sheet).clickOnItem(i);
                return Host.next(detail);
            }
        }
        throw new AssertionError("no " + action + " in the sheet");
    }

    /** From the main screen: the services tab, then the tile; a download prompt is confirmed. */
    public static void openTile(Activity main, String name) throws Exception {
        services(main);
        // Tapped at once where it shows already, before the tab's own loading runs.
        View tile = find(main.getWindow().getDecorView(), name);
        if (tile != null) {
            click(tile);
        } else {
            tap(main, name);
        }
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        if (prompt != null && prompt.isShowing()) {
            prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
    }

    /** Waits until the screen shows the text (after a layout pass). */
    public static boolean appears(Activity activity, String text) throws Exception {
        return Host.await(() -> {
            layout(activity);
            return Host.shows(activity, text);
        });
    }

    /** Whether the screen shows the text once pending requests are answered. */
    public static boolean showsNow(Activity activity, String text) throws Exception {
        Host.await(() -> false, 500);
        layout(activity);
        return Host.shows(activity, text);
    }

    /** Waits for an alert dialog, then presses its positive button (确定). */
    public static void confirm() throws Exception {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Host.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The showing alert with the message. */
    public static AlertDialog alert(String message) throws Exception {
        AlertDialog[] found = new AlertDialog[1];
        Host.await(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof AlertDialog && d.isShowing()
                        && message.equals(String.valueOf(Shadows.shadowOf((AlertDialog) d).getMessage()))) {
                    found[0] = (AlertDialog) d;
                }
            }
            return found[0] != null;
        });
        if (found[0] == null) {
            throw new AssertionError("no alert " + message);
        }
        return found[0];
    }

    /**
     * Waits for the open option picker (the latest showing dialog with a wheel); returns its window.
     * A screen that an earlier test finished is never destroyed here and still hears the events, so
     * its pickers are passed over.
     */
    public static View picker() throws Exception {
        View[] root = new View[1];
        Host.await(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && first(dialog.getWindow().getDecorView(), NumberPicker.class) != null
                        && !finishing(dialog.getContext())) {
                    root[0] = dialog.getWindow().getDecorView();
                }
            }
            return root[0] != null;
        });
        if (root[0] == null) {
            throw new AssertionError("no picker is open");
        }
        return root[0];
    }

    private static boolean finishing(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity && ((Activity) context).isFinishing();
    }

    /** Turns the wheel of the open option picker to the index and taps 确定. */
    public static void pick(int index) throws Exception {
        View root = picker();
        first(root, NumberPicker.class).setValue(index);
        find(root, "确定").performClick();
        Host.await(() -> false, 100);
    }

    /** Opens the drop-down that shows the word (its hint or its current entry) and picks the row at the position. */
    public static void choose(Activity activity, String shown, int position) throws Exception {
        dropDown(activity, shown).performItemClick(null, position, position);
        Host.await(() -> false, 300);
    }

    /** Opens the drop-down that shows the word and picks the row with the name. */
    public static void choose(Activity activity, String shown, String name) throws Exception {
        ListView list = dropDown(activity, shown);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View item = list.getAdapter().getView(i, null, list);
            if (name.equals(((TextView) item.findViewById(R.id.tv_name)).getText().toString())) {
                list.performItemClick(item, i, i);
                return;
            }
        }
        throw new AssertionError("no option " + name);
    }

    /** Waits for the answers so far, taps the drop-down that shows the word and gives its rows. */
    private static ListView dropDown(Activity activity, String shown) throws Exception {
        Host.settled();
        tap(activity, shown);
        return (ListView) Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Types the text into the search box with the id and presses the keyboard's search key. */
    public static void search(Activity activity, int boxId, String text) {
        EditText box = activity.findViewById(boxId);
        box.setText(text);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Types into the view with the id: an edit text, or the box of a CountEditView. */
    public static void type(Activity activity, int id, String text) {
        View v = activity.findViewById(id);
        TextView box = v instanceof TextView ? (TextView) v : first(v, EditText.class);
        box.setText(text);
    }

    /** The text of the text view with the id. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A small JPEG in the app's pictures folder; returns its path. */
    public static String photo(Activity activity, String name) throws Exception {
        File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        return file.getPath();
    }

    /** Hands the photo back to the screen as the doodle screen does (request 10001). */
    public static void doodled(Activity screen, String path) throws Exception {
        Intent data = new Intent().putExtra("key_image_path", path).putExtra("img_name", new File(path).getName());
        java.lang.reflect.Method m = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        m.setAccessible(true);
        m.invoke(screen, 10001, Activity.RESULT_OK, data);
    }

    /** Taps the photo at the index of the screen's photo grid; the address the viewer gets for it. */
    public static String photoUrl(Activity screen, int gridId, int index) {
        ((ViewGroup) screen.findViewById(gridId)).getChildAt(index).performClick();
        Intent viewer = Host.started(screen);
        return ((PictureConfig) viewer.getSerializableExtra(ImagePagerActivity.INTENT_CONFIG)).list.get(index);
    }

    /** Types the code into the scanner screen, taps 确定 and hands its result back to the screen that opened it. */
    public static void scan(Activity from, Activity scanner, String code) throws Exception {
        first(scanner.getWindow().getDecorView(), EditText.class).setText(code);
        tapLaidOut(scanner, "确定");
        Shadows.shadowOf(from).receiveResult(scanner.getIntent(),
                Shadows.shadowOf(scanner).getResultCode(), Shadows.shadowOf(scanner).getResultIntent());
    }
}

package com.peldedor.worksheet.app.equip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peldedor.worksheet.Host;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.equip.tasklist.EquipTaskListActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class EquipTest {
    @BeforeClass
    public static void backend() throws Exception {
        Host.backend();
    }

    @Test
    public void theTileAsksToDownloadThenOpensTheTaskList() throws Exception {
        Activity main = Host.login();
        main.findViewById(R.id.ll_service).performClick();
        View tiles = main.findViewById(R.id.rv_moudle);
        Host.await(() -> find(tiles, "设备维护") != null);
        clickRow(find(tiles, "设备维护"));
        AlertDialog ask = alert("您本地还没有下载设备维护信息，是否下载？");
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_tishi) != null);
        Dialog load = ShadowDialog.getLatestDialog();
        assertTrue(Host.await(() -> "同步完成！".equals(((TextView) load.findViewById(R.id.tv_tishi)).getText().toString())));
        Host.await(() -> !load.isShowing());

        clickRow(find(tiles, "设备维护"));
        Activity list = Host.next(main);
        assertTrue(list instanceof EquipTaskListActivity);
        Host.await(() -> Host.shows(list, "1号生活水泵"));
        System.out.println(Host.texts(list.getWindow().getDecorView()));
    }

    /** The showing alert with the message. */
    static AlertDialog alert(String message) throws Exception {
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
        assertNotNull(message, found[0]);
        return found[0];
    }

    static View find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the list row (the child of a RecyclerView) that holds the view. */
    static void clickRow(View view) {
        assertNotNull(view);
        while (!(view.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        view.performClick();
    }
}

// Stand-in for the AlertView library (com.bigkoo.alertview), which the registry does not serve: only the members the app calls.
package com.bigkoo.alertview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * An alert or an action sheet shown with an AlertDialog. The entries are the destructive ones
 * followed by the others; tapping one reports its position, tapping cancel reports CANCELPOSITION.
 */
public class AlertView {

    public enum Style {
        ActionSheet,
        Alert
    }

    public static final int CANCELPOSITION = -1;

    private final AlertDialog dialog;

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, final OnItemClickListener onItemClickListener) {
        final List<String> items = new ArrayList<>();
        if (destructive != null) {
            items.addAll(Arrays.asList(destructive));
        }
        if (others != null) {
            items.addAll(Arrays.asList(others));
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (style == Style.Alert) {
            builder.setTitle(title);
            builder.setMessage(msg);
            if (items.size() > 0) {
                builder.setPositiveButton(items.get(0), new Click(onItemClickListener, 0));
            }
            if (items.size() > 1) {
                builder.setNeutralButton(items.get(1), new Click(onItemClickListener, 1));
            }
        } else {
            // An action sheet lists its entries; a message goes under the title.
            if (TextUtils.isEmpty(msg)) {
                builder.setTitle(title);
            } else {
                builder.setTitle(TextUtils.isEmpty(title) ? msg : title + "\n" + msg);
            }
            builder.setItems(items.toArray(new String[0]), new Click(onItemClickListener, CANCELPOSITION) {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    report(which);
                }
            });
        }
        if (cancel != null) {
            builder.setNegativeButton(cancel, new Click(onItemClickListener, CANCELPOSITION));
        }
        dialog = builder.create();
    }

    public void show() {
        dialog.show();
    }

    private class Click implements DialogInterface.OnClickListener {
        private final OnItemClickListener listener;
        private final int position;

        Click(OnItemClickListener listener, int position) {
            this.listener = listener;
            this.position = position;
        }

        @Override
        public void onClick(DialogInterface dialogInterface, int which) {
            report(position);
        }

        void report(int position) {
            dialog.dismiss();
            if (listener != null) {
                listener.onItemClick(AlertView.this, position);
            }
        }
    }
}

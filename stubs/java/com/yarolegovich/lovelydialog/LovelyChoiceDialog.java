// Stand-in for LovelyDialog's LovelyChoiceDialog (com.yarolegovich.lovelydialog), which the registry does not serve: only the members the app calls.
package com.yarolegovich.lovelydialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * A list dialog shown with an AlertDialog; each item shows its toString(). A single-choice list
 * reports the tapped item at once; a multi-choice list reports the checked items when the
 * confirm button is tapped.
 */
public class LovelyChoiceDialog {

    private final Context context;
    private String title;
    private String confirmButtonText;
    private List<?> items;
    private OnItemSelectedListener<Object> singleListener;
    private OnItemsSelectedListener<Object> multiListener;

    public LovelyChoiceDialog(Context context) {
        this.context = context;
    }

    public LovelyChoiceDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T> LovelyChoiceDialog setItems(List<T> items, OnItemSelectedListener<T> listener) {
        this.items = items;
        this.singleListener = (OnItemSelectedListener<Object>) listener;
        this.multiListener = null;
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T> LovelyChoiceDialog setItemsMultiChoice(List<T> items, OnItemsSelectedListener<T> listener) {
        this.items = items;
        this.multiListener = (OnItemsSelectedListener<Object>) listener;
        this.singleListener = null;
        return this;
    }

    public LovelyChoiceDialog setConfirmButtonText(String text) {
        this.confirmButtonText = text;
        return this;
    }

    public Dialog show() {
        final List<?> list = items == null ? new ArrayList<>() : items;
        String[] labels = new String[list.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(list.get(i));
        }
        // A plain AlertDialog is built here, so there is no coloured top area or icon as
        // LovelyDialog draws.
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title);
        if (multiListener != null) {
            final boolean[] checked = new boolean[labels.length];
            final OnItemsSelectedListener<Object> listener = multiListener;
            builder.setMultiChoiceItems(labels, checked, new DialogInterface.OnMultiChoiceClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                    checked[which] = isChecked;
                }
            });
            builder.setPositiveButton(confirmButtonText == null ? "OK" : confirmButtonText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    List<Integer> positions = new ArrayList<>();
                    List<Object> selected = new ArrayList<>();
                    for (int i = 0; i < checked.length; i++) {
                        if (checked[i]) {
                            positions.add(i);
                            selected.add(list.get(i));
                        }
                    }
                    listener.onItemsSelected(positions, selected);
                }
            });
        } else {
            final OnItemSelectedListener<Object> listener = singleListener;
            builder.setItems(labels, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (listener != null) {
                        listener.onItemSelected(which, list.get(which));
                    }
                }
            });
        }
        return builder.show();
    }

    public interface OnItemSelectedListener<T> {
        void onItemSelected(int position, T item);
    }

    public interface OnItemsSelectedListener<T> {
        void onItemsSelected(List<Integer> positions, List<T> items);
    }
}

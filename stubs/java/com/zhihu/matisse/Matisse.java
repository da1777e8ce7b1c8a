// Stand-in for the Matisse picker library (com.zhihu.matisse), which the registry does not serve: only the members the app calls.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.zhihu.matisse.ui.MatisseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Opens the picker (MatisseActivity, which hands over to the device's gallery or camera) and
 * reads its result back.
 */
public final class Matisse {

    private final Activity activity;

    private Matisse(Activity activity) {
        this.activity = activity;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    /**
     * The picked files as Uris; files given only by path come back as file Uris.
     */
    public static List<Uri> obtainResult(Intent data) {
        List<Uri> uris = data == null ? null
                : data.<Uri>getParcelableArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION);
        if (uris != null) {
            return uris;
        }
        List<Uri> fromPaths = new ArrayList<>();
        for (String path : obtainPathResult(data)) {
            fromPaths.add(Uri.fromFile(new File(path)));
        }
        return fromPaths;
    }

    /**
     * The picked files as file paths; empty when there are none.
     */
    public static List<String> obtainPathResult(Intent data) {
        List<String> paths = data == null ? null
                : data.getStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH);
        return paths == null ? new ArrayList<String>() : paths;
    }

    /**
     * Whether "original" was ticked.
     */
    public static boolean obtainOriginalState(Intent data) {
        return data != null && data.getBooleanExtra(MatisseActivity.EXTRA_RESULT_ORIGINAL_ENABLE, false);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(this, mimeTypes);
    }

    Activity getActivity() {
        return activity;
    }
}

// Stand-in for the Matisse picker library (com.zhihu.matisse), which the registry does not serve: only the members the app calls.
package com.zhihu.matisse.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.entity.SelectionSpec;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The picker: a screen without a view that hands over to the device's gallery (and, when capture
 * is on and a camera app and the FileProvider are there, offers the camera beside it), then checks
 * the picked files with the filters, tells the selected listener and returns the Uris and file
 * paths. Content that has no file path is copied into the app's cache first.
 */
public class MatisseActivity extends Activity {

    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";
    public static final String EXTRA_RESULT_ORIGINAL_ENABLE = "extra_result_original_enable";

    private static final int REQUEST_PICK = 1;
    private static final String STATE_CAPTURE_URI = "state_capture_uri";
    private static final String STATE_CAPTURE_PATH = "state_capture_path";

    private Uri captureUri;
    private String capturePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SelectionSpec spec = SelectionSpec.getInstance();
        if (spec.orientation != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
            setRequestedOrientation(spec.orientation);
        }
        if (savedInstanceState != null) {
            captureUri = savedInstanceState.getParcelable(STATE_CAPTURE_URI);
            capturePath = savedInstanceState.getString(STATE_CAPTURE_PATH);
            return;
        }
        List<String> mimeTypes = new ArrayList<>();
        for (MimeType type : spec.mimeTypeSet) {
            mimeTypes.add(type.toString());
        }
        // Unlike Matisse, which shows its own album grid with thumbnails drawn by the ImageEngine,
        // this stub hands picking to the system ACTION_GET_CONTENT picker, with the camera offered
        // beside it in a chooser only when capture can work.
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        pick.setType(mimeTypes.size() == 1 ? mimeTypes.get(0) : "*/*");
        pick.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes.toArray(new String[0]));
        if (spec.maxSelectable > 1) {
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        Intent start = pick;
        Intent camera = spec.capture ? captureIntent(spec) : null;
        if (camera != null) {
            start = Intent.createChooser(pick, null);
            start.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
        }
        startActivityForResult(start, REQUEST_PICK);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(STATE_CAPTURE_URI, captureUri);
        outState.putString(STATE_CAPTURE_PATH, capturePath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        SelectionSpec spec = SelectionSpec.getInstance();
        ArrayList<Uri> picked = new ArrayList<>();
        ArrayList<String> pickedPaths = new ArrayList<>();
        if (resultCode == RESULT_OK) {
            if (data != null && data.getClipData() != null) {
                ClipData clip = data.getClipData();
                for (int i = 0; i < clip.getItemCount(); i++) {
                    picked.add(clip.getItemAt(i).getUri());
                }
            } else if (data != null && data.getData() != null) {
                picked.add(data.getData());
            }
            if (picked.isEmpty() && capturePath != null && new File(capturePath).length() > 0) {
                // The camera answered: its photo is in the capture file.
                picked.add(captureUri);
                pickedPaths.add(capturePath);
            } else {
                for (Uri uri : picked) {
                    pickedPaths.add(pathOf(uri));
                }
            }
        }
        ArrayList<Uri> uris = new ArrayList<>();
        ArrayList<String> paths = new ArrayList<>();
        // Matisse stops the user at maxSelectable while picking; here the system picker may return
        // more, and any file past the limit is silently dropped.
        for (int i = 0; i < picked.size() && uris.size() < spec.maxSelectable; i++) {
            String path = pickedPaths.get(i);
            if (path == null) {
                continue;
            }
            Uri uri = picked.get(i);
            Item item = new Item(mimeTypeOf(uri, path), uri, new File(path).length());
            IncapableCause cause = null;
            for (Filter filter : spec.filters) {
                cause = filter.filter(this, item);
                if (cause != null) {
                    break;
                }
            }
            // Matisse checks filters when an item is tapped and shows a DIALOG-form cause in a
            // dialog; this stub checks only after the picker returns, drops the file, and shows
            // every message as a toast, whatever its form.
            if (cause != null) {
                if (!TextUtils.isEmpty(cause.getMessage())) {
                    Toast.makeText(this, cause.getMessage(), Toast.LENGTH_LONG).show();
                }
                continue;
            }
            uris.add(uri);
            paths.add(path);
        }
        if (uris.isEmpty()) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        if (spec.onSelectedListener != null) {
            spec.onSelectedListener.onSelected(uris, paths);
        }
        Intent result = new Intent();
        result.putParcelableArrayListExtra(EXTRA_RESULT_SELECTION, uris);
        result.putStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH, paths);
        // This is always false here because the stub has no original-image toggle, whereas Matisse
        // reports the user's choice when originalEnable is set.
        result.putExtra(EXTRA_RESULT_ORIGINAL_ENABLE, false);
        setResult(RESULT_OK, result);
        finish();
    }

    /**
     * The camera intent that writes into a new file of the app, or null when there is no camera
     * app or the capture strategy's FileProvider is not there.
     */
    private Intent captureIntent(SelectionSpec spec) {
        if (spec.captureStrategy == null) {
            return null;
        }
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (camera.resolveActivity(getPackageManager()) == null) {
            return null;
        }
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(getCacheDir(), Environment.DIRECTORY_PICTURES);
        }
        dir.mkdirs();
        String name = "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".jpg";
        File file = new File(dir, name);
        try {
            captureUri = FileProvider.getUriForFile(this, spec.captureStrategy.authority, file);
        } catch (IllegalArgumentException e) {
            return null;
        }
        capturePath = file.getAbsolutePath();
        camera.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);
        camera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return camera;
    }

    /**
     * The file path of the picked content; content with none is copied into the cache. null when it
     * cannot be read.
     */
    private String pathOf(Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String name = null;
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(uri, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int dataIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (dataIndex >= 0) {
                    String data = cursor.getString(dataIndex);
                    if (data != null && new File(data).canRead()) {
                        return data;
                    }
                }
                int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (nameIndex >= 0) {
                    name = cursor.getString(nameIndex);
                }
            }
        } catch (Exception e) {
            // The provider gives no columns; the content is copied below.
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        if (TextUtils.isEmpty(name)) {
            name = uri.getLastPathSegment();
        }
        File dir = new File(getCacheDir(), "matisse");
        dir.mkdirs();
        File copy = new File(dir, System.currentTimeMillis() + "_" + new File(String.valueOf(name)).getName());
        try {
            InputStream in = getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            OutputStream out = new FileOutputStream(copy);
            try {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } finally {
                in.close();
                out.close();
            }
        } catch (Exception e) {
            return null;
        }
        return copy.getAbsolutePath();
    }

    private String mimeTypeOf(Uri uri, String path) {
        String type = "file".equals(uri.getScheme()) ? null : getContentResolver().getType(uri);
        if (type == null) {
            String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(path)).toString());
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.US));
        }
        return type;
    }
}

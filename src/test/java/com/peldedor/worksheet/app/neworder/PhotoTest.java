package com.peldedor.worksheet.app.neworder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import com.peldedor.worksheet.Host;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.order.addroomrepair.AddRoomRepairActivity;
import com.peldedor.worksheet.wigget.PicGridView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoTest {
    @BeforeClass
    public static void backend() throws Exception {
        Host.backend();
    }

    @Test
    public void albumPhotosAreDoodledAndAdded() throws Exception {
        Host.login();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity form = Robolectric.buildActivity(AddRoomRepairActivity.class).setup().get();
        PicGridView grid = form.findViewById(R.id.picView);
        album(form, photo("a.jpg", Color.BLUE));
        assertEquals(1, grid.getPicList().size());
        System.out.println(Host.texts(form.getWindow().getDecorView()));
    }

    /** Taps the camera button of the form's picture grid, then 相册 and picks the file in the gallery. */
    private static void album(Activity form, File file) throws Exception {
        form.findViewById(R.id.iv_pic).performClick();
        Activity camera = Host.next(form);
        Ui.click(camera, R.id.tv_img);
        Activity matisse = Host.next(camera);
        Intent gallery = Shadows.shadowOf(matisse).getNextStartedActivityForResult().intent;
        Shadows.shadowOf(matisse).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        Ui.result(camera, matisse);
        Ui.result(form, camera);
        Activity doodle = Host.next(form);
        System.out.println("DOODLE " + doodle + " " + doodle.getIntent().getExtras() + Host.texts(doodle.getWindow().getDecorView()));
        Ui.tap(doodle, "保存");
        System.out.println("DOODLE " + doodle.isFinishing() + Host.toast());
        Ui.result(form, doodle);
    }

    private static File photo(String name, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}

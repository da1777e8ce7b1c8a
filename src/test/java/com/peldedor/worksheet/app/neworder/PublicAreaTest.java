/*
 * Drives the public-area repair form end to end under Robolectric against the test backend. Two
 * gallery pictures and one camera shot enter the picture grid, each through the camera screen and
 * then the doodle screen. The form is then saved, and both the stored order and its detail screen
 * are checked. A second test checks that the form refuses an empty address before an empty content
 * and sends no order. The helpers album and shoot each leave the form holding one more picture,
 * and photo writes the source files album picks; the camera is shadowed by FrameCamera for every
 * test of the class.
 */
package com.peldedor.worksheet.app.neworder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.peldedor.worksheet.Host;
import com.peldedor.worksheet.Views;
import com.peldedor.worksheet.R;
import android.support.v7.widget.RecyclerView;

import com.cg.baseproject.view.CountEditView;
import com.cg.baseproject.view.pictureviewer.ImagePagerActivity;
import com.google.gson.JsonObject;
import com.peldedor.worksheet.app.addpublicarearepair.AddPublicAreaActivity;
import com.peldedor.worksheet.wigget.PicGridView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = FrameCamera.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PublicAreaTest {
    /**
     * Runs once before the class's tests; the tests later reach the backend's order table through
     * the same Host.backend() call.
     */
    @BeforeClass
    public static void backend() throws Exception {
        Host.backend();
    }

    @Test
    public void aPublicAreaRepairIsSavedWithAlbumAndCameraPhotos() throws Exception {
        Activity main = Host.login();
        // Granted up front so the picture flows below run with camera and storage access already
        // held.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity form = Views.tile(main, "公区报修");
        assertTrue(form instanceof AddPublicAreaActivity);
        Host.await(() -> Host.shows(form, "电话"));
        PicGridView grid = form.findViewById(R.id.picView);
        album(form, photo("a.jpg", Color.BLUE));
        album(form, photo("b.jpg", Color.YELLOW));
        shoot(form);
        assertTrue(Host.shows(form, "3/5"));
        // The camera frame comes back turned upright, with the red stroke drawn on it.
        Bitmap shot;
        // Index 2 is the camera shot, since the two album pictures were added before it; url is
        // read as a local file path.
        try (FileInputStream in = new FileInputStream(grid.getPicList().get(2).url)) {
            shot = BitmapFactory.decodeStream(in);
        }
        assertTrue(shot.getHeight() > shot.getWidth());
        int red = 0;
        for (int x = 0; x < shot.getWidth(); x++) {
            for (int y = 0; y < shot.getHeight(); y++) {
                int p = shot.getPixel(x, y);
                // A pixel counts as part of the stroke when its red channel is above 200 and green
                // below 80: pure red (255,0,0) counts, while white (255,255,255) and yellow
                // (255,255,0) fail on green.
                red += Color.red(p) > 200 && Color.green(p) < 80 ? 1 : 0;
            }
        }
        assertTrue(red > 0);

        RecyclerView pics = grid.findViewById(R.id.recyclerview_pic);
        // Tapping the first thumbnail must open the picture viewer; the viewer is left open and
        // the test carries on with the form.
        pics.getChildAt(0).findViewById(R.id.img).performClick();
        Activity viewer = Host.next(form);
        assertTrue(viewer instanceof ImagePagerActivity);

        ((CountEditView) form.findViewById(R.id.txt_address)).setContentText("1号楼大堂");
        ((CountEditView) form.findViewById(R.id.txt_memo)).setContentText("大堂灯不亮");
        // Save is tapped only once every picture in the grid holds a non-null Base64 value.
        Host.await(() -> grid.getPicList().stream().allMatch(p -> p.getBase64() != null));
        // The same list object is read again after the save, so it must reflect rows the backend
        // adds; before marks the index where the new order lands.
        List<JsonObject> orders = Host.backend().state.table("orders");
        int before = orders.size();
        Host.tap(form, R.id.btn_save);
        assertTrue(Host.toasted("提交成功~"));
        assertEquals(before + 1, orders.size());
        JsonObject order = orders.get(before);
        assertEquals("1号楼大堂", order.get("location").getAsString());
        // The receiver is expected to be the logged-in user.
        assertEquals("张三", order.get("receiveUserName").getAsString());
        // The order's detail shows the three photos; the address its viewer gets answers with the picture.
        Activity detail = Views.order(main, order.get("kfOrderNo").getAsString());
        assertEquals("电话", Views.text(detail, R.id.txt_qingqiulaiy));
        ViewGroup photos = detail.findViewById(R.id.gv_zgh);
        // Three thumbnails: both album pictures and the shot.
        assertTrue(Host.await(() -> photos.getChildCount() == 3));
        // photoUrl gives the address behind the third thumbnail; the bytes fetched there must
        // decode to a portrait image, so the stored copy keeps the upright shot.
        try (java.io.InputStream in = new java.net.URL(Views.photoUrl(detail, R.id.gv_zgh, 2)).openStream()) {
            Bitmap stored = BitmapFactory.decodeStream(in);
            assertTrue(stored.getHeight() > stored.getWidth());
        }
    }

    @Test
    public void anEmptyAddressOrContentIsRefusedAndNothingSent() throws Exception {
        Activity form = Views.tile(Host.login(), "公区报修");
        Host.await(() -> Host.shows(form, "电话"));
        int before = Host.backend().state.table("orders").size();
        // With both fields empty the address refusal comes first, so the address is checked before
        // the content.
        Host.tap(form, R.id.btn_save);
        assertTrue(Host.toasted("报修地址不能为空~"));
        ((CountEditView) form.findViewById(R.id.txt_address)).setContentText("车库入口");
        Host.tap(form, R.id.btn_save);
        assertTrue(Host.toasted("请输入报修内容"));
        // Neither refused tap adds a row to the orders table.
        assertEquals(before, Host.backend().state.table("orders").size());
    }

    /** Taps the camera button of the form's picture grid, then 相册 and picks the file in the gallery. */
    private static void album(Activity form, File file) throws Exception {
        // Each picture starts at the grid's iv_pic button, which opens the camera screen.
        form.findViewById(R.id.iv_pic).performClick();
        Activity camera = Host.next(form);
        // tv_img leads to the gallery picker instead of the shutter.
        Host.tap(camera, R.id.tv_img);
        Activity matisse = Host.next(camera);
        // The picker starts the system gallery for a result; that intent is answered with an OK
        // result whose data is the file's Uri.
        Intent gallery = Shadows.shadowOf(matisse).getNextStartedActivityForResult().intent;
        Shadows.shadowOf(matisse).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // Results go back from the innermost screen outwards: picker to camera, then camera to
        // form, after which the form opens the doodle screen.
        Ui.result(camera, matisse);
        Ui.result(form, camera);
        Activity doodle = Host.next(form);
        // Saved with no drawing; handing its result to the form adds the picture to the grid.
        Views.tap(doodle, "保存");
        Ui.result(form, doodle);
    }

    /** Taps the camera button of the form's picture grid, then the shutter; saves the doodle with a red stroke. */
    private static void shoot(Activity form) throws Exception {
        form.findViewById(R.id.iv_pic).performClick();
        Activity camera = Host.next(form);
        // tv_pic is the shutter; the frame comes from the FrameCamera shadow.
        Host.tap(camera, R.id.tv_pic);
        Ui.result(form, camera);
        Activity doodle = Host.next(form);
        // The drawing surface is the first child of the doodle screen's ll container.
        View canvas = ((ViewGroup) doodle.findViewById(R.id.ll)).getChildAt(0);
        long t = SystemClock.uptimeMillis();
        // One gesture sharing down time t: down at (20,20), a move to (100,100) 10 ms later, and
        // up there at 20 ms, drawing the diagonal stroke the red-pixel count looks for.
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 100, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100, 100, 0));
        Views.tap(doodle, "保存");
        Ui.result(form, doodle);
    }

    private static File photo(String name, int color) throws Exception {
        // 400x300 is landscape, wider than tall; eraseColor fills every pixel with the one colour.
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        // Written to the app's cache directory under the given name as JPEG at quality 90; a
        // second call with the same name overwrites the file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}

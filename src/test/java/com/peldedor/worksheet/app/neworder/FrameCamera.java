/*
 * Replaces Camera.takePicture under Robolectric so the JPEG callback receives real image bytes: a
 * 320×240 frame filled green and compressed at quality 90.
 */
package com.peldedor.worksheet.app.neworder;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

import java.io.ByteArrayOutputStream;

/** Robolectric's camera shadow, whose shot is a small green JPEG frame instead of no bytes. */
@Implements(Camera.class)
public class FrameCamera extends ShadowCamera {
    /**
     * The shadowed Camera, handed back to the callback as its camera argument.
     */
    @RealObject
    private Camera camera;

    @Implementation
    @Override
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
        Bitmap frame = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.GREEN);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
        // The shutter and raw callbacks are never called; only a non-null jpeg callback gets the
        // frame.
        if (jpeg != null) {
            jpeg.onPictureTaken(out.toByteArray(), camera);
        }
    }
}

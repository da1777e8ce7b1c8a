package com.peldedor.worksheet;

import android.app.Activity;

import com.peldedor.worksheet.app.main.activity.LoginActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The program's start under Robolectric (the host): starts the backend stand-in, points the
 * setting at it, launches the launcher activity inside MyApplication, prints the texts on screen
 * and saves target/start.png. Not named *Test, so the plain test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    @BeforeClass
    public static void backend() throws Exception {
        Host.backend();
    }

    @Test
    public void start() throws Exception {
        Activity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Host.await(() -> true);
        System.out.println("screen: " + activity.getClass().getSimpleName());
        for (String text : Host.texts(activity.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
        Host.shot(activity, "target/start.png");
        System.out.println("saved target/start.png");
    }
}

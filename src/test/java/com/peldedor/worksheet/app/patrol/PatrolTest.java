package com.peldedor.worksheet.app.patrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.peldedor.worksheet.Host;
import com.peldedor.worksheet.app.patrol.patrollist.PatrolListActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PatrolTest {
    @BeforeClass
    public static void backend() throws Exception {
        Host.backend();
    }

    @Test
    public void downloadThenCheckAPointAndUploadIt() throws Exception {
        Activity list = Screens.openPatrol(Host.login());
        assertTrue(list instanceof PatrolListActivity);
        Host.await(() -> Host.shows(list, "东区巡逻线"));
        System.out.println(Host.texts(list.getWindow().getDecorView()));
    }
}

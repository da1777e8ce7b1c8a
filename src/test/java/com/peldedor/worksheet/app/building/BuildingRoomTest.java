package com.peldedor.worksheet.app.building;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.peldedor.worksheet.Host;
import com.peldedor.worksheet.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BuildingRoomTest {
    @BeforeClass
    public static void backend() throws Exception {
        Host.backend();
    }

    @Test
    public void explore() throws Exception {
        Activity main = Host.login();
        main.findViewById(R.id.ll_service).performClick();
        Taps.row(main.getWindow().getDecorView(), "户内信息");
        Activity list = Host.next(main);
        System.out.println("LIST " + list);
        Host.await(() -> false, 1500);
        Taps.layout(list);
        System.out.println(Host.texts(list.getWindow().getDecorView()));
        Taps.row(list.getWindow().getDecorView(), "1号楼-1单元");
        Activity rooms = Host.next(list);
        System.out.println("ROOMS " + rooms);
        Host.await(() -> false, 1500);
        Taps.layout(rooms);
        System.out.println(Host.texts(rooms.getWindow().getDecorView()));
        Host.click(rooms, "101");
        Activity detail = Host.next(rooms);
        System.out.println("DETAIL " + detail);
        Host.await(() -> false, 1500);
        Taps.layout(detail);
        System.out.println(Host.texts(detail.getWindow().getDecorView()));
        Host.click(detail, "更多");
        Activity hist = Host.next(detail);
        System.out.println("HIST " + hist);
        Host.await(() -> false, 1500);
        Taps.layout(hist);
        System.out.println(Host.texts(hist.getWindow().getDecorView()));
    }
}

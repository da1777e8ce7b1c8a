package com.peldedor.worksheet.app.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.peldedor.worksheet.Host;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.app.order.orderdetail.OrderDetailActivity;
import com.peldedor.worksheet.app.order.orderlist.KfOrderListActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OrderListTest {
    @BeforeClass
    public static void backend() throws Exception {
        Host.backend();
    }

    /** From the services tab's 工单 tile to the list, then a row opens the detail. */
    @Test
    public void theTileOpensTheListAndARowItsDetail() throws Exception {
        Activity main = Host.login();
        main.findViewById(R.id.ll_service).performClick();
        assertTrue(Host.await(() -> tile(main.getWindow().getDecorView(), "工单") != null));
        tile(main.getWindow().getDecorView(), "工单").performClick();
        Activity list = Host.next(main);
        assertTrue(list instanceof KfOrderListActivity);
        View root = list.findViewById(R.id.listview);
        assertTrue(Host.await(() -> Orders.rowWith(root, "KF0001") != null));
        System.out.println(Orders.rows(root));
        Orders.rowWith(root, "KF0001").performClick();
        Activity detail = Host.next(list);
        assertTrue(detail instanceof OrderDetailActivity);
        assertTrue(Host.await(() -> Host.shows(detail, "卫生间漏水")));
        System.out.println(Host.texts(detail.getWindow().getDecorView()));
    }

    static View tile(View root, String name) {
        if (root instanceof android.widget.TextView && name.equals(((android.widget.TextView) root).getText().toString())
                && root.getParent() instanceof View) {
            View v = root;
            while (v.getParent() instanceof View && !(v.getParent() instanceof android.support.v7.widget.RecyclerView)) {
                v = (View) v.getParent();
            }
            return v.getParent() instanceof android.support.v7.widget.RecyclerView ? v : null;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = tile(((android.view.ViewGroup) root).getChildAt(i), name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

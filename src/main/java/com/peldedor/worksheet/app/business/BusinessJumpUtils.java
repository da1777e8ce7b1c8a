/*
 * Static helpers that start the business screens with an explicit intent, adding a 'tabPosition'
 * or 'menberId' extra where the target needs one. Each helper catches any exception thrown while
 * building or starting the intent and drops it, so a caller gets no signal when a screen fails to
 * open.
 */
package com.peldedor.worksheet.app.business;

import android.content.Context;
import android.content.Intent;

import com.peldedor.worksheet.app.business.businessdetail.BusinessDetailAcitivity;
import com.peldedor.worksheet.app.business.goods.list.BusinessGoodsListActivity;
import com.peldedor.worksheet.app.business.main.BusinessMainAcitivity;
import com.peldedor.worksheet.app.business.scanlist.BusinessScanListAcitivity;

public class BusinessJumpUtils {
    public static void jumpToOrderListAcitivity(Context context, int tabPosition) {
        try {
            Intent intent = new Intent(context, BusinessGoodsListActivity.class);
            // The key 'tabPosition' must match what the target screen reads, since extras are
            // looked up by name.
            intent.putExtra("tabPosition", tabPosition);
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    public static void jumpToBusinessDetailAcitivity(Context context) {
        try {
            Intent intent = new Intent(context, BusinessDetailAcitivity.class);
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    public static void jumpToBusinessScanListAcitivity(Context context, String menberId) {
        try {
            Intent intent = new Intent(context, BusinessScanListAcitivity.class);
            intent.putExtra("menberId", menberId);
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    public static void jumpToBusinessMainActivity(Context context) {
        try {
            Intent intent = new Intent(context, BusinessMainAcitivity.class);
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }
}

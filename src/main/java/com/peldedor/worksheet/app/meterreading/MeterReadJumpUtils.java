/*
 * Static helpers that open the meter-reading screens. Each one builds an explicit Intent, attaches
 * the chosen rows or ids as extras and starts the activity from the given context. Every call
 * swallows any exception, so a failed start leaves the user on the current screen with nothing
 * logged.
 */
package com.peldedor.worksheet.app.meterreading;

import android.content.Context;
import android.content.Intent;

import com.peldedor.worksheet.app.meterreading.detail.MeterReadDetailActivity;
import com.peldedor.worksheet.app.meterreading.list.MeterReadListActivity;
import com.peldedor.worksheet.app.meterreading.oprate.ManualRecordActivity;
import com.peldedor.worksheet.app.meterreading.oprate.list.MeterListActivity;
import com.peldedor.worksheet.app.meterreading.oprate.partlist.PartMeterListActivity;
import com.peldedor.worksheet.app.meterreading.tabble.ElectricMeterInfoTab;
import com.peldedor.worksheet.app.meterreading.tabble.ElectricMeterRecordTab;
import com.peldedor.worksheet.app.meterreading.tabble.WaterMeterInfoTab;
import com.peldedor.worksheet.app.meterreading.tabble.WaterMeterRecordTab;

public class MeterReadJumpUtils {
    /**
     * Nothing is attached, so the list screen starts without extras.
     */
    public static void jumpToMeterReadListActivity(Context mContext) {
        try {
            Intent intent = new Intent(mContext, MeterReadListActivity.class);
            mContext.startActivity(intent);
        } catch (Exception e) {
        }

    }

    /**
     * Both rows go under fixed keys and either one may be null; "watermeterdata" and
     * "electricmeterdata" are the names the receiving screen has to look up.
     */
    public static void jumpToMeterReadDetailActivity(Context mContext, WaterMeterRecordTab watermeterdata, ElectricMeterRecordTab electricmeterdata) {
        try {
            Intent intent = new Intent(mContext, MeterReadDetailActivity.class);
            intent.putExtra("watermeterdata", watermeterdata);
            intent.putExtra("electricmeterdata", electricmeterdata);
            mContext.startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * Both overloads open the same screen and set only one key, so the extra that is present tells
     * which kind of meter was passed.
     */
    public static void jumpToManualRecordActivity(Context mContext, WaterMeterInfoTab watermeterdata) {
        try {
            Intent intent = new Intent(mContext, ManualRecordActivity.class);
            intent.putExtra("watermeterdata", watermeterdata);
            mContext.startActivity(intent);
        } catch (Exception e) {

        }

    }

    public static void jumpToManualRecordActivity(Context mContext, ElectricMeterInfoTab electricmeterdata) {
        try {
            Intent intent = new Intent(mContext, ManualRecordActivity.class);
            intent.putExtra("electricmeterdata", electricmeterdata);
            mContext.startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * The int is passed as it is, without checking it against any range.
     */
    public static void jumpToMeterListActivity(Context mContext, int metertype) {
        try {
            Intent intent = new Intent(mContext, MeterListActivity.class);
            intent.putExtra("metertype", metertype);
            mContext.startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * The id is sent under the lower-case key "parentid".
     */
    public static void jumpToPartMeterListActivity(Context mContext, String parentId) {
        try {
            Intent intent = new Intent(mContext, PartMeterListActivity.class);
            intent.putExtra("parentid", parentId);
            mContext.startActivity(intent);
        } catch (Exception e) {
        }
    }
}

/*
 * Starts the goods return screen and the goods confirmation screen, each receiving the selected
 * order entries under the extra key "orderIds".
 */
package com.peldedor.worksheet.app.business.goods;

import android.content.Context;
import android.content.Intent;

import com.peldedor.worksheet.app.business.goods.audit.BusinessGoodsPassAcitivity;
import com.peldedor.worksheet.app.business.goods.back.BusinessGoodsBackAcitivity;
import com.peldedor.worksheet.app.business.goods.list.BusinessGoodsListEntity;

import java.io.Serializable;
import java.util.List;

/**
 * @des 商家中心相关页面的跳转
 */

public class BusinessGoodsJumpUtils {

    public static void jumpToBusinessGoodsBackAcitivity(Context context, List<BusinessGoodsListEntity.ListBean> datas) {
        // The list is cast to Serializable for the extra, so its implementation must be
        // serializable. Any exception from the cast or from startActivity is caught and ignored,
        // which leaves the caller on its current screen.
        try {
            Intent intent = new Intent(context, BusinessGoodsBackAcitivity.class);
            intent.putExtra("orderIds", (Serializable) datas);
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    public static void jumpToBusinessGoodsPassAcitivity(Context context, List<BusinessGoodsListEntity.ListBean> datas) {
        try {
            // Uses the same key as above; BusinessGoodsPassAcitivity.getData reads it back and
            // returns false for an empty list.
            Intent intent = new Intent(context, BusinessGoodsPassAcitivity.class);
            intent.putExtra("orderIds", (Serializable) datas);
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

}

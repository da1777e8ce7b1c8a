/*
 * Builds and starts intents that open the app's screens, with one static method per destination.
 * Each method sets the target activity class, stores its arguments as intent extras under fixed
 * string keys, and calls startActivity on the given context. The receiving screen must read each
 * extra back under the same key. Lists go in as a single Serializable extra. Most methods catch
 * and drop any exception, so a failed jump is silent. Four of them add FLAG_ACTIVITY_NEW_TASK when
 * the context is not an Activity.
 */
package com.peldedor.worksheet.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.cg.baseproject.activity.ImgBrowseActivity;
import com.cg.baseproject.utils.ListUtils;
import com.peldedor.worksheet.app.adddevicerepair.AddDeviceRepairActivity;
import com.peldedor.worksheet.app.backlog.entity.Organ;
import com.peldedor.worksheet.app.choosechecks.SelectChecksActivity;
import com.peldedor.worksheet.app.choosepart.ChoosePartActivity;
import com.peldedor.worksheet.app.chooseques.SelectQuesActivity;
import com.peldedor.worksheet.app.device.devicelist.DeviceListActivity;
import com.peldedor.worksheet.app.device.devicepic.DeviceImageActvity;
import com.peldedor.worksheet.app.devicerepair.DeviceRepairActivity;
import com.peldedor.worksheet.app.main.MainActivity;
import com.peldedor.worksheet.app.main.changepassword.ChangePassWordActivity;
import com.peldedor.worksheet.app.order.common.model.BusBuilding;
import com.peldedor.worksheet.app.order.common.model.BusParts;
import com.peldedor.worksheet.app.order.orderlist.KfOrderListActivity;
import com.peldedor.worksheet.app.searchques.SearchQuesDescActivity;
import com.peldedor.worksheet.app.selectroom.SelectRoomActivity;
import com.peldedor.worksheet.app.selectuser.SelectUserActivity;
import com.peldedor.worksheet.app.signname.SignNameActivity;
import com.peldedor.worksheet.common.tab.ChecksTabInfo;
import com.peldedor.worksheet.common.tab.DeviceRepairTabInfo;

import java.io.Serializable;
import java.util.List;

/**
 * Holds no state; every method is static and independent, so call order does not matter.
 */
public class JumpUtils {

    /**
     * Opens check selection with is_not_change set to true. The part id list is attached only when
     * it has at least one entry, so a null or empty list leaves part_id absent.
     */
    public static void jumpToChooseChecksActivity(Context context, List<Integer> partIds) {
        try {
            Intent intent = new Intent(context, SelectChecksActivity.class);
            intent.putExtra("is_not_change", true);
            if (ListUtils.isNotEmpty(partIds)) {
                // The cast lets the whole List travel as one Serializable extra, which the
                // receiver reads back with getSerializableExtra.
                intent.putExtra("part_id", (Serializable) partIds);
            }
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * Overload of the check selection jump that sends the order string under ques_order instead of
     * part ids. The string is stored as given, even if null.
     */
    public static void jumpToChooseChecksActivity(Context context, String entityOrder) {
        try {
            Intent intent = new Intent(context, SelectChecksActivity.class);
            intent.putExtra("is_not_change", true);
            intent.putExtra("ques_order", entityOrder);
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    public static void jumpToSearchQuesActivity(Context context, String entityOrder) {
        try {
            Intent intent = new Intent(context, SearchQuesDescActivity.class);
            intent.putExtra("ques_order", entityOrder);
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    public static void jumpToUserSignActivity(Context context) {
        try {
            Intent intent = new Intent(context, SignNameActivity.class);
            // Starting an activity from a non-Activity context, such as an application context,
            // needs FLAG_ACTIVITY_NEW_TASK. Without it startActivity throws, and the catch below
            // would hide the failure.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * Sends both the order string and the check tab info, under ques_order and checks_info.
     */
    public static void jumpToChooseQuesActivity(Context context, String entityOrder, ChecksTabInfo tabInfo) {
        try {
            Intent intent = new Intent(context, SelectQuesActivity.class);
            intent.putExtra("ques_order", entityOrder);
            intent.putExtra("checks_info", tabInfo);
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * The parts list is attached even when null or empty, unlike the part id list above.
     */
    public static void jumpToChoosePartActivity(Context context, List<BusParts> partsList) {
        try {
            Intent intent = new Intent(context, ChoosePartActivity.class);
            intent.putExtra("part_info", (Serializable) partsList);
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * Passes a single image URL under intent_image_url to the image browser screen.
     */
    public static void jumpToImgBrowseActivity(Context context, String imgUrl) {
        try {
            Intent intent = new Intent(context, ImgBrowseActivity.class);
            intent.putExtra("intent_image_url", imgUrl);
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    public static void jumpToDeviceListActivity(Context context) {
        try {
            Intent intent = new Intent(context, DeviceListActivity.class);
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    public static void jumpToDeviceRepairListActivity(Context context) {
        try {
            Intent intent = new Intent(context, DeviceRepairActivity.class);
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * The three keys match what AddDeviceRepairActivity.getData reads. That method accepts the
     * launch only when the device id is non-empty or the repair info is non-null. Pass a saved
     * repair record to edit it rather than create one. The boolean is posted back in the EventBus
     * message after a successful submit.
     */
    public static void jumpToAddDeviceRepairActivity(Context context, String deviceId, DeviceRepairTabInfo
            repairTabInfo,
                                                     boolean isMianCome) {
        try {
            Intent intent = new Intent();
            intent.setClass(context, AddDeviceRepairActivity.class);
            intent.putExtra("device_id", deviceId);
            intent.putExtra("isMainCome", isMianCome);
            intent.putExtra("device_repair_info", repairTabInfo);
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * type is passed unchanged under select_user_type; what each value means is up to the
     * receiving screen.
     */
    public static void jumpToSelectUserActivity(Context context, List<Organ> organList, int type) {
        try {
            Intent intent = new Intent();
            intent.setClass(context, SelectUserActivity.class);
            intent.putExtra("select_user_data", (Serializable) organList);
            intent.putExtra("select_user_type", type);
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    public static void jumpToChangePasswordActivity(Context context) {
        try {
            Intent intent = new Intent();
            intent.setClass(context, ChangePassWordActivity.class);
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    public static void jumpToMainActivity(Context context) {
        try {
            Intent intent = new Intent();
            intent.setClass(context, MainActivity.class);
            // Same new-task rule as in the signing jump.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    public static void jumpToOrderListActivity(Context context) {
        try {
            Intent intent = new Intent(context, KfOrderListActivity.class);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    public static void jumpToDeviceImageActivity(Context context, List<String> imageList) {
        try {
            Intent intent = new Intent(context, DeviceImageActvity.class);
            // Adds the new-task flag when needed, as above, and attaches the image list only when
            // it is non-empty.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            if (ListUtils.isNotEmpty(imageList)) {
                intent.putExtra("device_image", (Serializable) imageList);
            }
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * This jump has no try/catch, so any exception from building or starting the intent, such as
     * one from a null context, reaches the caller.
     */
    public static void jumpToSelectRoomActivity(Context context, List<BusBuilding> buildingList) {
        Intent intent = new Intent();
        intent.setClass(context, SelectRoomActivity.class);
        intent.putExtra("data", (Serializable) buildingList);
        context.startActivity(intent);
    }
}

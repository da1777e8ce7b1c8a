/*
 * Static helpers that start the material apply list, apply form, apply detail and material edit
 * screens, each putting its inputs into Intent extras under fixed keys. Every helper catches and
 * ignores any exception from building or starting its Intent, so a failed start leaves the caller
 * on its current screen with no message.
 */
package com.peldedor.worksheet.app.material;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.peldedor.worksheet.app.material.materialapply.applydetail.MaterialApplyDetailActivity;
import com.peldedor.worksheet.app.material.materialapply.applylist.MaterialApplyListActivity;
import com.peldedor.worksheet.app.material.materialapply.editmaterial.EditMaterialActivity;
import com.peldedor.worksheet.app.material.materialapply.materialapply.MaterialApplyAvtivity;
import com.peldedor.worksheet.app.material.materialapply.materialapply.MaterialApplyInitInfo;
import com.peldedor.worksheet.app.material.materialapply.materiallist.MaterialTypeInfo;

import java.io.Serializable;
import java.util.List;

public class MaterialJumpUtils {
    public static void jumpToMaterialApplyListActivity(Context context) {
        try {
            Intent intent = new Intent(context, MaterialApplyListActivity.class);
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    public static void jumpToMaterialApplyActivity(Context context, String orderNo) {
        try {
            Intent intent = new Intent(context, MaterialApplyAvtivity.class);
            // The key must match what the apply screen reads; orderNo is stored as given, null
            // included.
            intent.putExtra("orderNo", orderNo);
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    public static void jumpToMaterialApplyDetailActivity(Context context, int applyId) {
        try {
            Intent intent = new Intent(context, MaterialApplyDetailActivity.class);
            // A context that is not an Activity has no task to start into, so
            // FLAG_ACTIVITY_NEW_TASK is added for it.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // MaterialApplyDetailActivity reads this with getIntExtra and a default of 0 and skips
            // loading on 0, so an applyId of 0 opens an empty detail.
            intent.putExtra("applyId", applyId);
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }
    public static void jumpToEditMaterialActivity(Context context, MaterialTypeInfo.MaterialInfo materialInfo, boolean isNewAdd, List<MaterialApplyInitInfo.OutWarehouseType> outWarehouseTypes) {
        try {
            Intent intent = new Intent(context, EditMaterialActivity.class);
            // The material goes under the key material_audit_id; the warehouse type list is cast
            // to Serializable, and if the list cannot be cast the exception is swallowed and
            // nothing opens.
            intent.putExtra("material_audit_id", materialInfo);
            intent.putExtra("isNewAdd", isNewAdd);
            intent.putExtra("outType", (Serializable) outWarehouseTypes);
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }


}

/*
 * Opens HealthRegistrationActivity for one user, putting the id in the "user_id" extra that the
 * activity's getData reads, where 0 counts as absent.
 */
package com.peldedor.worksheet.app.virus.employeeshealth;

import android.content.Context;
import android.content.Intent;

import com.peldedor.worksheet.app.virus.employeeshealth.registration.HealthRegistrationActivity;

public class EmployeesHealthJumpUtils {

    public static void jumpHealthRegistrationActivity(Context context, int userId){
        // Any Exception while building or starting the intent is caught and dropped, so the caller
        // sees no failure.
        try {
            Intent intent = new Intent();
            intent.setClass(context, HealthRegistrationActivity.class);
            intent.putExtra("user_id",userId);
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }
}

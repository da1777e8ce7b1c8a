/*
 * Static helpers that open each patrol screen by building an explicit Intent for the target
 * activity, attaching its arguments as extras and starting it from the given Context. Every method
 * wraps the whole step in a try block whose catch is empty, so any exception during navigation is
 * discarded and the caller stays on its current screen with no notice. The extra keys are the
 * contract with the receiving screens: task and point ids travel as int under "task_id" and
 * "point_id", and the check-item and question records travel as object extras.
 */
package com.peldedor.worksheet.app.patrol;

import android.content.Context;
import android.content.Intent;

import com.peldedor.worksheet.app.patrol.addquestion.AddQuestionActivity;
import com.peldedor.worksheet.app.patrol.checkitem.PatrolCheckItemActivity;
import com.peldedor.worksheet.app.patrol.common.tab.PatrolCheckDescTabInfo;
import com.peldedor.worksheet.app.patrol.common.tab.PatrolCheckItemTabInfo;
import com.peldedor.worksheet.app.patrol.common.tab.PatrolQuestionTab;
import com.peldedor.worksheet.app.patrol.patroldetail.PatrolTaskDetailActivity;
import com.peldedor.worksheet.app.patrol.patrollist.PatrolListActivity;
import com.peldedor.worksheet.app.patrol.patrolpoint.PatrolPointResultActivity;
import com.peldedor.worksheet.app.patrol.patrolresult.PatrolResultActivity;
import com.peldedor.worksheet.app.patrol.questiondetail.QuestionDetailActivity;
import com.peldedor.worksheet.app.patrol.questiondetail.oprate.QuestionOprateActivity;
import com.peldedor.worksheet.app.patrol.questionlist.QuestionListActivity;

import java.io.Serializable;
import java.util.List;

public class PatrolJumpUtils {
    public static void jumpToPatrolListActivity(Context context) {
        try {
            Intent intent = new Intent(context, PatrolListActivity.class);
            // Context need not be an Activity, but startActivity from a non-Activity context
            // without FLAG_ACTIVITY_NEW_TASK throws, and that exception lands in the empty catch.
            context.startActivity(intent);
        } catch (Exception e) {

        }
    }

    public static void jumpToPatrolDetailActivity(Context context, String planName, int patTaskId) {
        try {
            Intent intent = new Intent(context, PatrolTaskDetailActivity.class);
            // The id goes in as an int, so the receiver must read it with an int getter; the plan
            // name is stored under the key "line__name" with a double underscore, which the
            // reading side has to match exactly.
            intent.putExtra("task_id", patTaskId);
            intent.putExtra("line__name", planName);
            context.startActivity(intent);
        } catch (Exception e) {

        }
    }


    public static void jumpToPatrolCheckItemActivity(Context context, int patTaskId, int patPointId, List<PatrolCheckItemTabInfo> info) {
        try {
            Intent intent = new Intent(context, PatrolCheckItemActivity.class);
            intent.putExtra("task_id", patTaskId);
            intent.putExtra("point_id", patPointId);
            // The cast compiles for any List but fails at run time if the passed list
            // implementation is not Serializable; the ClassCastException is swallowed by the catch
            // below and nothing opens.
            intent.putExtra("checkitem_infos", (Serializable) info);
            context.startActivity(intent);
        } catch (Exception e) {

        }
    }

    public static void jumpToPatrolResultActivity(Context context, int patTaskId, int patPointId) {
        try {
            Intent intent = new Intent(context, PatrolResultActivity.class);
            intent.putExtra("task_id", patTaskId);
            intent.putExtra("point_id", patPointId);
            context.startActivity(intent);
        } catch (Exception e) {

        }
    }

    public static void jumpToPatrolPointResultActivity(Context context, int patTaskId, int patPointId) {
        try {
            Intent intent = new Intent(context, PatrolPointResultActivity.class);
            intent.putExtra("task_id", patTaskId);
            intent.putExtra("point_id", patPointId);
            context.startActivity(intent);
        } catch (Exception e) {

        }
    }

    public static void jumpToAddQuestionActivity(Context context, String itemName, PatrolCheckDescTabInfo info) {
        try {
            Intent intent = new Intent(context, AddQuestionActivity.class);
            // These two keys are exactly the ones AddQuestionActivity.getData reads back, where
            // the info object is cast to PatrolCheckDescTabInfo.
            intent.putExtra("check_item_name", itemName);
            intent.putExtra("checkitem_info", info);
            context.startActivity(intent);
        } catch (Exception e) {

        }
    }

    public static void jumpToQuestionListActivity(Context context, boolean isShowPerson) {
        try {
            Intent intent = new Intent(context, QuestionListActivity.class);
            intent.putExtra("show_person", isShowPerson);
            context.startActivity(intent);
        } catch (Exception e) {

        }
    }

    public static void jumpToQuestionDetailActivity(Context context, String questionid, boolean isLocal) {
        try {
            Intent intent = new Intent(context, QuestionDetailActivity.class);
            intent.putExtra("question_id", questionid);
            intent.putExtra("is_local", isLocal);
            context.startActivity(intent);
        } catch (Exception e) {

        }
    }

    public static void jumpToQuestionOprateActivity(Context context, boolean isRectify, PatrolQuestionTab tab) {
        try {
            Intent intent = new Intent(context, QuestionOprateActivity.class);
            intent.putExtra("is_rectify", isRectify);
            intent.putExtra("question_info", tab);
            context.startActivity(intent);
        } catch (Exception e) {

        }
    }

}

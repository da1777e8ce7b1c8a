/*
 * Looks up patrol rows in the backend's state so tests can check what an upload wrote. Tasks and
 * questions are found by id through state.find; points are found by scanning a task's embedded
 * "points" array, and questions by their registered text.
 */
package com.peldedor.worksheet.app.patrol;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import backend.Backend;

/** Reads the stand-in's patrol rows, to see what an upload stored. */
class PatrolApiRows {
    static JsonObject task(Backend b, int taskId) {
        return b.state.find("patrol_tasks", "patTaskId", taskId);
    }

    static JsonObject point(Backend b, int taskId, int pointId) {
        // Linear scan of the task's embedded points; returns null when no point has this pointId.
        for (JsonElement p : task(b, taskId).getAsJsonArray("points")) {
            if (p.getAsJsonObject().get("patPointId").getAsInt() == pointId) {
                return p.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject question(Backend b, long id) {
        return b.state.find("patrol_questions", "patQuestionId", id);
    }

    static JsonObject questionWith(Backend b, String text) {
        // First question whose registered text equals the given text, or null; text must not be
        // null, since equals is called on it.
        for (JsonObject q : b.state.table("patrol_questions")) {
            if (text.equals(q.get("patRegisterQuestionText").getAsString())) {
                return q;
            }
        }
        return null;
    }
}

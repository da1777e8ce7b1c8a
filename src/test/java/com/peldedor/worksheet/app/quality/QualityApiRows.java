/*
 * Finds a quality check item in the backend by walking task qcTaskId's groups and each group's
 * items, returning the first item whose qcCheckItemId matches, or null. Tests use it to read what
 * an upload stored.
 */
package com.peldedor.worksheet.app.quality;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import backend.Backend;

/** Reads the stand-in's quality rows, to check what an upload stored. */
class QualityApiRows {
    static JsonObject item(Backend backend, long taskId, long itemId) {
        JsonObject task = backend.state.find("quality_tasks", "qcTaskId", taskId);
        for (JsonElement g : task.getAsJsonArray("groups")) {
            for (JsonElement i : g.getAsJsonObject().getAsJsonArray("items")) {
                if (i.getAsJsonObject().get("qcCheckItemId").getAsLong() == itemId) {
                    return i.getAsJsonObject();
                }
            }
        }
        return null;
    }
}

// Part of the backend stand-in (see Backend): quality checks: offline download, check-update and upload.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

class QualityApi {
    static final int ITEM_DONE = 1186;
    static final int TASK_DONE = 1182;

    static void register(Backend b) {
        State s = b.state;
        Map<String, byte[]> packages = new LinkedHashMap<>();

        b.route("/app/qcTask/checkUpdate", true, c -> {
            long projectId = c.num("busProjectId", c.user.projectId);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("busProjectId", projectId);
            info.put("qcTaskUpdateTime", updateTime(s, projectId, c.user));
            return info;
        });
        b.route("/app/qcTask/download", true, c -> {
            long projectId = c.num("busProjectId", c.user.projectId);
            String key = UUID.randomUUID().toString().replace("-", "");
            packages.put(key, buildZip(s, projectId, c.user));
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("resourceHttpUrl", "/app/qcTask/package?key=" + key);
            bean.put("qcTaskUpdateTime", updateTime(s, projectId, c.user));
            bean.put("busProjectId", projectId);
            bean.put("qcTaskLocalName", "qcTask.json");
            bean.put("qcStandardItemLocalName", "qcStandardItem.json");
            bean.put("qcCheckItemLocalName", "qcCheckItem.json");
            bean.put("qcCheckContentLocalName", "qcCheckContent.json");
            return bean;
        });
        b.route("/app/qcTask/package", false, c -> {
            byte[] zip = packages.remove(c.query.get("key"));
            if (zip == null) {
                throw new Backend.ApiError("资源包不存在");
            }
            return new Backend.Raw("application/zip", zip);
        });
        b.route("/app/qcTask/uploadData", true, c -> {
            long projectId = c.num("busProjectId", c.user.projectId);
            String resourcePath = c.str("resourcePath");
            JsonArray data = c.data.has("qcTaskCheckItemData") && c.data.get("qcTaskCheckItemData").isJsonArray()
                    ? c.data.getAsJsonArray("qcTaskCheckItemData") : new JsonArray();
            if (data.size() == 0) {
                throw new Backend.ApiError("没有上传的检查项");
            }
            long now = System.currentTimeMillis();
            for (JsonElement e : data) {
                JsonObject bean = e.getAsJsonObject();
                JsonObject task = s.find("quality_tasks", "qcTaskId", bean.get("qcTaskId").getAsLong());
                if (task == null || task.get("busProjectId").getAsLong() != projectId
                        || !ids(task, "executorIds").contains((long) c.user.id)) {
                    throw new Backend.ApiError("无权提交该任务的检查项");
                }
                JsonObject item = item(task, bean.get("qcStandardItemId").getAsLong(), bean.get("qcCheckItemId").getAsLong());
                if (item == null) {
                    throw new Backend.ApiError("检查项不存在");
                }
                item.addProperty("checkItemStatusCode", ITEM_DONE);
                item.add("checkItemScore", bean.get("checkItemScore"));
                item.add("checkItemRemark", bean.get("checkItemRemark"));
                item.add("kfWorkOrderNo", bean.has("kfWorkOrderNo") && !bean.get("kfWorkOrderNo").isJsonNull()
                        ? bean.get("kfWorkOrderNo") : new JsonArray());
                item.addProperty("checkItemExecutorName", c.user.userName);
                item.addProperty("checkItemExecuteTime", now);
                // Each photo as a URL of the uploaded zip's entry, which the patrol photo route serves.
                item.add("checkItemCheckAttachments", PatrolApi.urls(b, resourcePath, bean.get("imageLocalUrl")));
                task.addProperty("updateTime", now);
                boolean done = true;
                for (JsonObject i : items(task)) {
                    done &= i.get("checkItemStatusCode").getAsInt() == ITEM_DONE;
                }
                if (done && task.get("taskStatusCode").getAsInt() != TASK_DONE) {
                    task.addProperty("taskStatusCode", TASK_DONE);
                    task.addProperty("taskFinishTime", now);
                }
            }
            return null;
        });
    }

    /** The version of a user's quality data in a project: the latest change of the tasks it holds. */
    static long updateTime(State s, long projectId, State.User user) {
        long time = 0;
        for (JsonObject task : tasks(s, projectId, user)) {
            time = Math.max(time, task.get("updateTime").getAsLong());
        }
        return time;
    }

    /** The project's tasks the user takes part in (as executor, coordinator or copied). */
    static List<JsonObject> tasks(State s, long projectId, State.User user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject task : s.table("quality_tasks")) {
            if (task.get("busProjectId").getAsLong() == projectId && (ids(task, "executorIds").contains((long) user.id)
                    || ids(task, "coordinationIds").contains((long) user.id) || ids(task, "giveIds").contains((long) user.id))) {
                out.add(task);
            }
        }
        return out;
    }

    /** The four files QualityDataMgr.setInfoList reads: tasks, standard items, check items, contents. */
    static byte[] buildZip(State s, long projectId, State.User user) throws Exception {
        JsonArray tasks = new JsonArray(), groups = new JsonArray(), items = new JsonArray(), contents = new JsonArray();
        for (JsonObject task : tasks(s, projectId, user)) {
            long taskId = task.get("qcTaskId").getAsLong();
            JsonObject t = new JsonObject();
            for (String f : new String[]{"qcTaskId", "taskNo", "standardName", "planTypeName", "taskBeginTime", "taskEndTime",
                    "taskStatusCode", "taskFinishTime", "qcTypeName", "standardMethod", "standardPurpose", "planPublishTime", "planName"}) {
                t.add(f, task.get(f));
            }
            double max = 0, score = 0;
            for (JsonObject i : items(task)) {
                max += i.get("checkItemMaxScore").getAsDouble();
                score += i.has("checkItemScore") && !i.get("checkItemScore").isJsonNull() ? i.get("checkItemScore").getAsDouble() : 0;
            }
            t.addProperty("taskMaxScore", max);
            t.addProperty("taskCurrentScore", score);
            t.add("qcPlanExecutor", names(s, ids(task, "executorIds")));
            t.add("coordinationExecutor", names(s, ids(task, "coordinationIds")));
            t.add("giveExecutor", names(s, ids(task, "giveIds")));
            t.addProperty("qcPlanExecutorFlag", ids(task, "executorIds").contains((long) user.id) ? 1 : 0);
            t.addProperty("coordinationExecutorFlag", ids(task, "coordinationIds").contains((long) user.id) ? 1 : 0);
            t.addProperty("giveExecutorFlag", ids(task, "giveIds").contains((long) user.id) ? 1 : 0);
            tasks.add(t);
            for (JsonElement g : task.getAsJsonArray("groups")) {
                JsonObject group = g.getAsJsonObject();
                JsonObject gr = new JsonObject();
                gr.addProperty("qcTaskId", taskId);
                gr.add("qcStandardItemId", group.get("qcStandardItemId"));
                gr.add("standardItemName", group.get("standardItemName"));
                groups.add(gr);
                for (JsonElement ie : group.getAsJsonArray("items")) {
                    JsonObject item = ie.getAsJsonObject().deepCopy();
                    JsonArray itemContents = item.getAsJsonArray("contents");
                    item.remove("contents");
                    item.addProperty("qcTaskId", taskId);
                    item.add("qcStandardItemId", group.get("qcStandardItemId"));
                    items.add(item);
                    for (JsonElement ce : itemContents) {
                        JsonObject content = ce.getAsJsonObject().deepCopy();
                        content.add("qcCheckItemId", item.get("qcCheckItemId"));
                        contents.add(content);
                    }
                }
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            put(zip, "qcTask.json", tasks);
            put(zip, "qcStandardItem.json", groups);
            put(zip, "qcCheckItem.json", items);
            put(zip, "qcCheckContent.json", contents);
        }
        return bytes.toByteArray();
    }

    static void put(ZipOutputStream zip, String name, JsonElement json) throws Exception {
        zip.putNextEntry(new ZipEntry(name));
        zip.write(Backend.GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
        zip.closeEntry();
    }

    static List<JsonObject> items(JsonObject task) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement g : task.getAsJsonArray("groups")) {
            for (JsonElement i : g.getAsJsonObject().getAsJsonArray("items")) {
                out.add(i.getAsJsonObject());
            }
        }
        return out;
    }

    static JsonObject item(JsonObject task, long groupId, long itemId) {
        for (JsonElement g : task.getAsJsonArray("groups")) {
            if (g.getAsJsonObject().get("qcStandardItemId").getAsLong() == groupId) {
                for (JsonElement i : g.getAsJsonObject().getAsJsonArray("items")) {
                    if (i.getAsJsonObject().get("qcCheckItemId").getAsLong() == itemId) {
                        return i.getAsJsonObject();
                    }
                }
            }
        }
        return null;
    }

    static List<Long> ids(JsonObject row, String field) {
        List<Long> out = new ArrayList<>();
        for (JsonElement e : row.getAsJsonArray(field)) {
            out.add(e.getAsLong());
        }
        return out;
    }

    static JsonArray names(State s, List<Long> userIds) {
        JsonArray out = new JsonArray();
        for (State.User u : s.users) {
            if (userIds.contains((long) u.id)) {
                out.add(u.userName);
            }
        }
        return out;
    }
}

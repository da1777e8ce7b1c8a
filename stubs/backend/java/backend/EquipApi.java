// Part of the backend stand-in (see Backend): equipment maintenance: offline download, check-update and upload.
// Tables: equip_tasks (task rows; beginDay/endDay/performDay are days from the first read, turned into
// taskBeginDate/taskEndDate (yyyyMMdd) and taskBeginTime/taskEndTime (ms) then), equip_equipments,
// equip_versions (the data version eiTaskUpdateTime per project, yyyyMMddHHmmssSSS);
// the photo zips come through the shared resource upload (see PatrolApi).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

class EquipApi {
    /** The fields of a task row that the app's EquipTaskTab reads from the download. */
    private static final String[] TASK_FIELDS = {"taskId", "equipmentId", "taskType", "taskBeginDate", "taskEndDate",
            "taskBeginTime", "taskEndTime", "taskScanLimit", "taskPerformState", "taskPerformTime", "checkItem",
            "executeEquipmentRunStatus", "executeRemark", "executeResult", "executeUrgencyFlag", "executeTimeoutRemark",
            "executeAttachments", "executeUserName", "executePositionLat", "executePositionLng", "executePositionAddress"};

    static void register(Backend b) {
        State s = b.state;
        b.route("/app/eiTask/download", true, c -> {
            long projectId = project(c, "busProjectId");
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("busProjectId", projectId);
            info.put("eiTaskUpdateTime", version(s, projectId).get("eiTaskUpdateTime").getAsLong());
            info.put("eiTaskLocalName", "eiTask_" + projectId + ".json");
            info.put("eiEquipmentLocalName", "eiEquipment_" + projectId + ".json");
            info.put("resourceHttpUrl", "/app/eiTask/resource?busProjectId=" + projectId);
            return info;
        });
        b.route("/app/eiTask/resource", true, c -> {
            long projectId = Long.parseLong(c.query.getOrDefault("busProjectId", String.valueOf(c.user.projectId)));
            if (!c.user.projectIds.contains(projectId)) {
                throw new Backend.ApiError("无权访问该项目");
            }
            JsonArray tasks = new JsonArray();
            for (JsonObject task : tasks(s)) {
                if (task.get("projectId").getAsLong() == projectId && task.get("taskPerformState").getAsInt() != 2) {
                    JsonObject out = new JsonObject();
                    for (String field : TASK_FIELDS) {
                        if (task.has(field)) {
                            out.add(field, task.get(field));
                        }
                    }
                    tasks.add(out);
                }
            }
            JsonArray equipments = new JsonArray();
            for (JsonObject equip : s.table("equip_equipments")) {
                if (equip.get("projectId").getAsLong() == projectId) {
                    JsonObject out = equip.deepCopy();
                    out.remove("projectId");
                    equipments.add(out);
                }
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                zip.putNextEntry(new ZipEntry("eiTask_" + projectId + ".json"));
                zip.write(Backend.GSON.toJson(tasks).getBytes(StandardCharsets.UTF_8));
                zip.putNextEntry(new ZipEntry("eiEquipment_" + projectId + ".json"));
                zip.write(Backend.GSON.toJson(equipments).getBytes(StandardCharsets.UTF_8));
            }
            return new Backend.Raw("application/zip", bytes.toByteArray());
        });
        b.route("/app/eiTask/checkUpdate", true, c -> {
            long projectId = project(c, "projectId");
            long now = System.currentTimeMillis();
            String today = day(LocalDate.now());
            int todayTodo = 0, timeout = 0;
            for (JsonObject task : tasks(s)) {
                if (task.get("projectId").getAsLong() != projectId || task.get("taskPerformState").getAsInt() != 0) {
                    continue;
                }
                if (task.get("taskBeginDate").getAsString().compareTo(today) <= 0
                        && task.get("taskEndDate").getAsString().compareTo(today) >= 0) {
                    todayTodo++;
                }
                if (task.get("taskEndTime").getAsLong() < now) {
                    timeout++;
                }
            }
            Map<String, Object> eiTask = new LinkedHashMap<>();
            eiTask.put("eiTaskUpdateTime", version(s, projectId).get("eiTaskUpdateTime").getAsLong());
            eiTask.put("todayTodoCount", todayTodo);
            eiTask.put("timeoutCount", timeout);
            Map<String, Object> todo = new LinkedHashMap<>();
            todo.put("projectId", projectId);
            todo.put("eiTask", eiTask);
            return todo;
        });
        b.route("/app/eiTask/uploadData", true, c -> {
            long projectId = project(c, "busProjectId");
            JsonArray data = c.data.has("eiTaskData") && c.data.get("eiTaskData").isJsonArray()
                    ? c.data.getAsJsonArray("eiTaskData") : new JsonArray();
            if (data.size() == 0) {
                throw new Backend.ApiError("没有上传的任务数据");
            }
            String resourcePath = c.str("resourcePath");
            // Checks the whole batch before changing anything.
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : data) {
                JsonObject item = e.getAsJsonObject();
                JsonObject task = null;
                for (JsonObject t : tasks(s)) {
                    if (t.get("taskId").getAsLong() == item.get("taskId").getAsLong()
                            && t.get("projectId").getAsLong() == projectId) {
                        task = t;
                    }
                }
                if (task == null) {
                    throw new Backend.ApiError("任务不存在：" + item.get("taskId").getAsString());
                }
                if (task.get("taskPerformState").getAsInt() == 2) {
                    throw new Backend.ApiError("任务已作废：" + item.get("taskId").getAsString());
                }
                for (JsonElement name : array(item, "executeImageLocalUrl")) {
                    if (resourcePath == null || PatrolApi.entry(s, resourcePath, name.getAsString()) == null) {
                        throw new Backend.ApiError("资源包中没有图片：" + name.getAsString());
                    }
                }
                rows.add(task);
            }
            for (int i = 0; i < rows.size(); i++) {
                JsonObject item = data.get(i).getAsJsonObject();
                JsonObject task = rows.get(i);
                task.addProperty("taskPerformState", 1);
                task.addProperty("taskPerformTime", item.get("executeTime").getAsLong());
                task.addProperty("executeUserName", c.user.userName);
                for (String field : new String[]{"executeRemark", "executeResult", "executeUrgencyFlag",
                        "executeTimeoutRemark", "executeEquipmentRunStatus", "executePositionAddress",
                        "executePositionLat", "executePositionLng"}) {
                    task.add(field, item.has(field) ? item.get(field) : null);
                }
                JsonArray images = new JsonArray();
                for (JsonElement name : array(item, "executeImageLocalUrl")) {
                    images.add(b.url() + resourcePath + name.getAsString());
                }
                task.add("executeAttachments", images);
                for (JsonElement result : array(item, "executeCheckItem")) {
                    for (JsonElement check : array(task, "checkItem")) {
                        if (check.getAsJsonObject().get("eiCheckItemId").equals(result.getAsJsonObject().get("eiCheckItemId"))) {
                            check.getAsJsonObject().add("checkResult", result.getAsJsonObject().get("checkResult"));
                        }
                    }
                }
            }
            JsonObject version = version(s, projectId);
            long next = Long.parseLong(DateTimeFormatter.ofPattern("yyyyMMddHHmmssSSS").format(java.time.LocalDateTime.now()));
            version.addProperty("eiTaskUpdateTime", Math.max(next, version.get("eiTaskUpdateTime").getAsLong() + 1));
            return null;
        });
    }

    /** The project the request names (the user's own if none), refused if the user has no access to it. */
    private static long project(Backend.Call c, String field) {
        long projectId = c.num(field, c.user.projectId);
        if (!c.user.projectIds.contains(projectId)) {
            throw new Backend.ApiError("无权访问该项目");
        }
        return projectId;
    }

    private static JsonObject version(State s, long projectId) {
        JsonObject version = s.find("equip_versions", "projectId", projectId);
        if (version == null) {
            throw new Backend.ApiError("项目没有设备维护数据");
        }
        return version;
    }

    /** The task rows, their day offsets turned into dates and times on the first read. */
    private static List<JsonObject> tasks(State s) {
        List<JsonObject> rows = s.table("equip_tasks");
        LocalDate today = LocalDate.now();
        ZoneId zone = ZoneId.systemDefault();
        for (JsonObject task : rows) {
            if (task.has("beginDay")) {
                LocalDate begin = today.plusDays(task.remove("beginDay").getAsLong());
                LocalDate end = today.plusDays(task.remove("endDay").getAsLong());
                task.addProperty("taskBeginDate", Integer.parseInt(day(begin)));
                task.addProperty("taskEndDate", Integer.parseInt(day(end)));
                task.addProperty("taskBeginTime", begin.atStartOfDay(zone).toInstant().toEpochMilli());
                task.addProperty("taskEndTime", end.plusDays(1).atStartOfDay(zone).toInstant().toEpochMilli() - 1);
                if (task.has("performDay")) {
                    task.addProperty("taskPerformTime", today.plusDays(task.remove("performDay").getAsLong())
                            .atTime(10, 0).atZone(zone).toInstant().toEpochMilli());
                }
            }
        }
        return rows;
    }

    private static String day(LocalDate date) {
        return date.format(DateTimeFormatter.BASIC_ISO_DATE);
    }

    private static JsonArray array(JsonObject o, String name) {
        return o.has(name) && o.get(name).isJsonArray() ? o.getAsJsonArray(name) : new JsonArray();
    }
}

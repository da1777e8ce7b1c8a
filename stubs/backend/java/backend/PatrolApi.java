// Part of the backend stand-in (see Backend): patrol: offline download, check-update, questions and upload.
// Also the resource upload that the offline modules send their photo zips to (/system/appUpload/resource/v1).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * Tables: patrol_tasks (tasks with their points, check items and contents, nested) and
 * patrol_questions; uploads keeps the uploaded zips (filePath, fileName, base64 bytes).
 * Codes, as the app's enums read them: task 1151 to do / 1152 done; point 1161 to do / 1162 done;
 * check result 1196 normal / 1197 abnormal; question 1191 to rectify, 1192 rectified, 1193 void.
 */
class PatrolApi {
    static final int TASK_TODO = 1151, TASK_DONE = 1152, POINT_TODO = 1161, POINT_DONE = 1162;
    static final int Q_OPEN = 1191, Q_RECTIFIED = 1192, Q_VOID = 1193;
    static final String[] FILES = {"patTask.json", "patPoint.json", "patCheckItem.json", "patCheckContent.json", "patQuestion.json"};

    static void register(Backend b) {
        State s = b.state;
        long now = System.currentTimeMillis();
        // Seed times are minutes relative to the stand-in's start, so "today's" tasks stay today's.
        for (JsonObject t : s.table("patrol_tasks")) {
            t.addProperty("taskBeginTime", now + t.get("beginMin").getAsLong() * 60000);
            t.addProperty("taskEndTime", now + t.get("endMin").getAsLong() * 60000);
            t.addProperty("taskFinishTime", t.has("finishMin") ? now + t.get("finishMin").getAsLong() * 60000 : 0);
            t.addProperty("updateTime", now);
            for (JsonObject p : each(t, "points")) {
                p.addProperty("pointExecuteTime", p.has("executeMin") ? now + p.get("executeMin").getAsLong() * 60000 : 0);
            }
        }
        for (JsonObject q : s.table("patrol_questions")) {
            q.addProperty("patRegisterTime", now + q.get("registerMin").getAsLong() * 60000);
            q.addProperty("updateTime", now);
            for (String vo : new String[]{"rectification", "bolish"}) {
                if (q.has(vo)) {
                    q.getAsJsonObject(vo).addProperty("operateTime", now + q.getAsJsonObject(vo).get("operateMin").getAsLong() * 60000);
                }
            }
        }

        b.route("/app/patTask/checkUpdate", true, c -> {
            long projectId = c.num("busProjectId", c.user.projectId);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("busProjectId", projectId);
            info.put("patTaskUpdateTime", updateTime(s, projectId));
            return info;
        });
        b.route("/app/patTask/download", true, c -> {
            long projectId = c.num("busProjectId", c.user.projectId);
            if (!c.user.projectIds.contains(projectId)) {
                throw new Backend.ApiError("无权访问该项目");
            }
            Map<String, Object> down = new LinkedHashMap<>();
            down.put("patTaskLocalName", FILES[0]);
            down.put("patPointLocalName", FILES[1]);
            down.put("patCheckItemLocalName", FILES[2]);
            down.put("patCheckContentLocalName", FILES[3]);
            down.put("patQuestionLocalName", FILES[4]);
            down.put("resourceHttpUrl", "/app/patTask/resource?busProjectId=" + projectId);
            down.put("busProjectId", projectId);
            down.put("patTaskUpdateTime", updateTime(s, projectId));
            return down;
        });
        b.route("/app/patTask/resource", true, c -> {
            long projectId = Long.parseLong(c.query.get("busProjectId"));
            return new Backend.Raw("application/zip", zip(s, c.user, projectId));
        });
        b.route("/app/patTask/uploadData", true, c -> {
            upload(b, c);
            return null;
        });
        // Open like the order photos: the app's image loader sends no token.
        b.route("/app/patTask/image", false, c -> {
            byte[] bytes = entry(s, c.query.get("path"), c.query.get("name"));
            if (bytes == null) {
                throw new Backend.ApiError("图片不存在");
            }
            return new Backend.Raw("image/jpeg", bytes);
        });
        b.route("/system/appUpload/resource/v1", true, c -> {
            String[] part = filePart(c.raw);
            if (part == null) {
                throw new Backend.ApiError("没有上传文件");
            }
            List<JsonObject> uploads = s.table("uploads");
            String path = "/upload/" + (uploads.size() + 1) + "/";
            JsonObject row = new JsonObject();
            row.addProperty("id", uploads.size() + 1);
            row.addProperty("filePath", path);
            row.addProperty("fileName", part[0]);
            row.addProperty("userId", c.user.id);
            row.addProperty("bytes", part[1]);
            uploads.add(row);
            Map<String, Object> file = new LinkedHashMap<>();
            file.put("fileType", "zip");
            file.put("fileName", part[0]);
            file.put("filePath", path);
            file.put("fileFullPath", b.url() + path + part[0]);
            return file;
        });
    }

    /** The latest change to the project's patrol tasks or questions. */
    static long updateTime(State s, long projectId) {
        long time = 0;
        for (JsonObject t : s.table("patrol_tasks")) {
            if (t.get("busProjectId").getAsLong() == projectId) {
                time = Math.max(time, t.get("updateTime").getAsLong());
            }
        }
        for (JsonObject q : s.table("patrol_questions")) {
            if (q.get("busProjectId").getAsLong() == projectId) {
                time = Math.max(time, q.get("updateTime").getAsLong());
            }
        }
        return time;
    }

    /** The zip the app unpacks: one JSON array per table, named as the download answer names them. */
    static byte[] zip(State s, State.User user, long projectId) throws Exception {
        JsonArray tasks = new JsonArray(), points = new JsonArray(), items = new JsonArray(), contents = new JsonArray();
        for (JsonObject t : s.table("patrol_tasks")) {
            if (t.get("busProjectId").getAsLong() != projectId || t.get("userId").getAsInt() != user.id) {
                continue;
            }
            int taskId = t.get("patTaskId").getAsInt();
            JsonObject task = new JsonObject();
            for (String f : new String[]{"patTaskId", "taskNo", "planName", "lineName", "patTypeName", "lineUseSort",
                    "planPhoto", "planScan", "taskStatusCode", "taskBeginTime", "taskEndTime", "taskFinishTime"}) {
                task.add(f, t.get(f));
            }
            List<JsonObject> ps = each(t, "points");
            int done = 0;
            JsonObject first = null, last = null;
            for (JsonObject p : ps) {
                done += p.get("pointStatusCode").getAsInt() == POINT_DONE ? 1 : 0;
                first = first == null || p.get("pointSort").getAsInt() < first.get("pointSort").getAsInt() ? p : first;
                last = last == null || p.get("pointSort").getAsInt() > last.get("pointSort").getAsInt() ? p : last;
                JsonObject point = p.deepCopy();
                point.remove("items");
                point.remove("executeMin");
                point.addProperty("patTaskId", taskId);
                points.add(point);
                for (JsonObject i : each(p, "items")) {
                    JsonObject item = new JsonObject();
                    item.addProperty("patTaskId", taskId);
                    item.add("patPointId", p.get("patPointId"));
                    item.add("patCheckItemId", i.get("patCheckItemId"));
                    item.add("checkItemName", i.get("checkItemName"));
                    items.add(item);
                    for (JsonObject ct : each(i, "contents")) {
                        JsonObject content = ct.deepCopy();
                        content.addProperty("patTaskId", taskId);
                        content.add("patPointId", p.get("patPointId"));
                        content.add("patCheckItemId", i.get("patCheckItemId"));
                        contents.add(content);
                    }
                }
            }
            task.addProperty("taskPointCount", ps.size());
            task.addProperty("taskPointExecute", done);
            task.addProperty("lineBeginPointName", first == null ? null : first.get("pointName").getAsString());
            task.addProperty("lineEndPointName", last == null ? null : last.get("pointName").getAsString());
            task.addProperty("taskTimeOutMinute", (t.get("taskEndTime").getAsLong() - t.get("taskBeginTime").getAsLong()) / 60000);
            tasks.add(task);
        }
        JsonArray questions = new JsonArray();
        for (JsonObject q : s.table("patrol_questions")) {
            if (q.get("busProjectId").getAsLong() == projectId) {
                questions.add(question(s, q));
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            JsonArray[] tables = {tasks, points, items, contents, questions};
            for (int i = 0; i < FILES.length; i++) {
                zip.putNextEntry(new ZipEntry(FILES[i]));
                zip.write(Backend.GSON.toJson(tables[i]).getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    /** A question row as the app's PatrolQuestionTab reads it. */
    static JsonObject question(State s, JsonObject q) {
        JsonObject out = new JsonObject();
        JsonObject t = task(s, q.get("patTaskId").getAsInt());
        JsonObject p = child(t, "points", "patPointId", q.get("patPointId").getAsLong());
        JsonObject i = child(p, "items", "patCheckItemId", q.get("patCheckItemId").getAsLong());
        JsonObject ct = child(i, "contents", "patCheckContentId", q.get("patCheckContentId").getAsLong());
        int code = q.get("patQuestionStatusCode").getAsInt();
        for (String f : new String[]{"patQuestionId", "patTaskId", "patPointId", "patCheckItemId", "patCheckContentId",
                "patRegisterQuestionText", "patRegisterPeopleId", "patRegisterTime", "patQuestionStatusCode", "questionPictureUrlList"}) {
            out.addProperty(f, q.get(f).isJsonArray() ? null : q.get(f).getAsString());
        }
        out.add("questionPictureUrlList", q.get("questionPictureUrlList"));
        out.addProperty("patRegisterTime", q.get("patRegisterTime").getAsLong());
        out.addProperty("patQuestionStatusCode", code);
        out.addProperty("patQuestionStatusName", code == Q_OPEN ? "待整改" : code == Q_RECTIFIED ? "已整改" : "已作废");
        out.addProperty("patQuestionNo", String.format("WT%05d", q.get("patQuestionId").getAsInt()));
        out.addProperty("patRegisterPeople", userName(s, q.get("patRegisterPeopleId").getAsInt()));
        out.addProperty("planName", t.get("planName").getAsString());
        out.addProperty("lineName", t.get("lineName").getAsString());
        out.addProperty("pointName", p.get("pointName").getAsString());
        out.addProperty("pointAddress", p.get("pointAddress").getAsString());
        out.addProperty("checkItemName", i.get("checkItemName").getAsString());
        out.addProperty("contentName", ct.get("checkContentText").getAsString());
        out.add("patQuestionRectificationInfoVO", operation(s, q, "rectification"));
        out.add("patQuestionBolishInfoVO", operation(s, q, "bolish"));
        if (q.has("rectification")) {
            out.addProperty("rectificationOperateTime", q.getAsJsonObject("rectification").get("operateTime").getAsLong());
            out.addProperty("completePerateUserId", q.getAsJsonObject("rectification").get("operateUserId").getAsString());
        }
        if (q.has("bolish")) {
            out.addProperty("bolishOperateTime", q.getAsJsonObject("bolish").get("operateTime").getAsLong());
            out.addProperty("cancelPerateUserId", q.getAsJsonObject("bolish").get("operateUserId").getAsString());
        }
        return out;
    }

    static JsonElement operation(State s, JsonObject q, String name) {
        if (!q.has(name)) {
            return null;
        }
        JsonObject op = q.getAsJsonObject(name);
        JsonObject vo = new JsonObject();
        vo.add("patQuestionOperateContent", op.get("patQuestionOperateContent"));
        vo.addProperty("operateUserName", userName(s, op.get("operateUserId").getAsInt()));
        vo.add("operateTime", op.get("operateTime"));
        vo.add("pictureUrlList", op.get("pictureUrlList"));
        return vo;
    }

    /** Stores the results and questions an app uploads (PatrolUpLoadParam). */
    static void upload(Backend b, Backend.Call c) {
        State s = b.state;
        long projectId = c.num("busProjectId", c.user.projectId);
        long now = System.currentTimeMillis();
        String resource = c.str("resourcePath");
        for (JsonObject up : array(c.data, "patTaskPointData")) {
            JsonObject t = task(s, up.get("patTaskId").getAsInt());
            if (t == null || t.get("busProjectId").getAsLong() != projectId) {
                throw new Backend.ApiError("巡逻任务不存在");
            }
            JsonObject p = child(t, "points", "patPointId", up.get("patPointId").getAsLong());
            if (p == null) {
                throw new Backend.ApiError("巡逻点不存在");
            }
            p.addProperty("pointStatusCode", POINT_DONE);
            p.add("pointExecuteCode", up.get("taskPointExecuteCode"));
            p.add("pointRemark", up.get("taskPointRemark"));
            p.add("pointPositionLat", up.get("taskPointPositionLat"));
            p.add("pointPositionLng", up.get("taskPointPositionLng"));
            p.add("pointPositionAddress", up.get("taskPointPositionAddress"));
            p.add("kfWorkOrderNo", up.get("kfWorkOrderNo"));
            p.addProperty("pointExecutorName", c.user.userName);
            p.addProperty("pointExecuteTime", now);
            p.add("pointAttachments", urls(b, resource, up.get("imageLocalUrl")));
            boolean all = true;
            for (JsonObject other : each(t, "points")) {
                all &= other.get("pointStatusCode").getAsInt() == POINT_DONE;
            }
            if (all) {
                t.addProperty("taskStatusCode", TASK_DONE);
                t.addProperty("taskFinishTime", now);
            }
            t.addProperty("updateTime", now);
        }
        for (JsonObject up : array(c.data, "patTaskCheckContentData")) {
            JsonObject ct = child(child(child(task(s, up.get("patTaskId").getAsInt()), "points", "patPointId",
                    up.get("patPointId").getAsLong()), "items", "patCheckItemId", up.get("patCheckItemId").getAsLong()),
                    "contents", "patCheckContentId", up.get("patCheckContentId").getAsLong());
            if (ct == null) {
                throw new Backend.ApiError("检查内容不存在");
            }
            ct.add("taskPointExecuteCode", up.get("taskPointExecuteCode"));
        }
        List<JsonObject> questions = s.table("patrol_questions");
        for (JsonObject up : array(c.data, "registrationQuestion")) {
            String text = up.has("registrationQuestioRemark") && !up.get("registrationQuestioRemark").isJsonNull()
                    ? up.get("registrationQuestioRemark").getAsString() : "";
            if (text.trim().isEmpty()) {
                throw new Backend.ApiError("问题说明不能为空");
            }
            JsonObject t = task(s, up.get("patTaskId").getAsInt());
            if (t == null || child(child(child(t, "points", "patPointId", up.get("patPointId").getAsLong()), "items",
                    "patCheckItemId", up.get("patCheckItemId").getAsLong()), "contents", "patCheckContentId",
                    up.get("patQuestionContentId").getAsLong()) == null) {
                throw new Backend.ApiError("检查内容不存在");
            }
            JsonObject q = new JsonObject();
            long id = 0;
            for (JsonObject row : questions) {
                id = Math.max(id, row.get("patQuestionId").getAsLong());
            }
            q.addProperty("patQuestionId", id + 1);
            q.addProperty("busProjectId", projectId);
            q.add("patTaskId", up.get("patTaskId"));
            q.add("patPointId", up.get("patPointId"));
            q.add("patCheckItemId", up.get("patCheckItemId"));
            q.add("patCheckContentId", up.get("patQuestionContentId"));
            q.addProperty("patRegisterQuestionText", text);
            q.addProperty("patRegisterPeopleId", c.user.id);
            q.addProperty("patRegisterTime", now);
            q.addProperty("patQuestionStatusCode", Q_OPEN);
            q.add("questionPictureUrlList", urls(b, resource, up.get("pictureUrlList")));
            q.addProperty("updateTime", now);
            questions.add(q);
        }
        for (JsonObject up : array(c.data, "rectificationQuestionList")) {
            JsonObject q = null;
            for (JsonObject row : questions) {
                if (row.get("patQuestionId").getAsLong() == up.get("patQuestionId").getAsLong()) {
                    q = row;
                }
            }
            if (q == null) {
                throw new Backend.ApiError("问题不存在");
            }
            if (q.get("patQuestionStatusCode").getAsInt() != Q_OPEN) {
                throw new Backend.ApiError("问题已处理");
            }
            int code = up.get("patQuestionStatusCode").getAsInt();
            if (code != Q_RECTIFIED && code != Q_VOID) {
                throw new Backend.ApiError("问题状态错误");
            }
            JsonObject op = new JsonObject();
            op.add("patQuestionOperateContent", up.get("patQuestionContent"));
            op.addProperty("operateUserId", c.user.id);
            op.addProperty("operateTime", now);
            op.add("pictureUrlList", urls(b, resource, up.get("pictureUrlList")));
            q.add(code == Q_RECTIFIED ? "rectification" : "bolish", op);
            q.addProperty("patQuestionStatusCode", code);
            q.addProperty("updateTime", now);
        }
    }

    /** Uploaded file names as addresses of the pictures inside the uploaded zip. */
    static JsonArray urls(Backend b, String resource, JsonElement names) {
        JsonArray out = new JsonArray();
        if (names != null && names.isJsonArray()) {
            for (JsonElement n : names.getAsJsonArray()) {
                out.add(b.url() + "/app/patTask/image?path=" + resource + "&name=" + n.getAsString());
            }
        }
        return out;
    }

    /** A file inside an uploaded zip, or null. */
    static byte[] entry(State s, String path, String name) throws Exception {
        for (JsonObject row : s.table("uploads")) {
            if (!row.get("filePath").getAsString().equals(path)) {
                continue;
            }
            byte[] zip = java.util.Base64.getDecoder().decode(row.get("bytes").getAsString());
            try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip))) {
                for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                    if (e.getName().equals(name) || e.getName().endsWith("/" + name)) {
                        return Backend.readAll(in);
                    }
                }
            }
        }
        return null;
    }

    /** The file part of a multipart body: {file name, base64 bytes}, or null. */
    static String[] filePart(byte[] raw) {
        if (raw == null || raw.length == 0) {
            return null;
        }
        String text = new String(raw, StandardCharsets.ISO_8859_1);
        String boundary = text.substring(0, text.indexOf("\r\n"));
        for (int at = 0; (at = text.indexOf(boundary, at)) >= 0; at += boundary.length()) {
            int head = at + boundary.length() + 2;
            int body = text.indexOf("\r\n\r\n", head);
            if (body < 0) {
                break;
            }
            String headers = text.substring(head, body);
            int name = headers.indexOf("filename=\"");
            if (name >= 0) {
                String fileName = headers.substring(name + 10, headers.indexOf('"', name + 10));
                int end = text.indexOf("\r\n" + boundary, body + 4);
                byte[] bytes = java.util.Arrays.copyOfRange(raw, body + 4, end);
                return new String[]{fileName, java.util.Base64.getEncoder().encodeToString(bytes)};
            }
        }
        return null;
    }

    static JsonObject task(State s, int id) {
        return s.find("patrol_tasks", "patTaskId", id);
    }

    static JsonObject child(JsonObject parent, String list, String field, long id) {
        if (parent == null) {
            return null;
        }
        for (JsonObject row : each(parent, list)) {
            if (row.get(field).getAsLong() == id) {
                return row;
            }
        }
        return null;
    }

    static List<JsonObject> each(JsonObject parent, String list) {
        List<JsonObject> out = new ArrayList<>();
        if (parent != null && parent.has(list)) {
            for (JsonElement e : parent.getAsJsonArray(list)) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    static List<JsonObject> array(JsonObject data, String name) {
        List<JsonObject> out = new ArrayList<>();
        if (data.has(name) && data.get(name).isJsonArray()) {
            for (JsonElement e : data.getAsJsonArray(name)) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    static String userName(State s, int id) {
        for (State.User u : s.users) {
            if (u.id == id) {
                return u.userName;
            }
        }
        return null;
    }
}

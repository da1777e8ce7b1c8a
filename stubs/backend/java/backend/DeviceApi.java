// Part of the backend stand-in (see Backend): device archives and device repair.
// The device archive of a project (devices, device types, device statuses) is offered as a zip
// holding equipment.txt (the JSON that DeviceMgr.saveDeviceData reads); its update time is the
// latest updateTime of the project's devices, and the photos each device names (paths on this
// server, served there, each the same small PNG) are full addresses in it. Repair records of a
// device are listed page by page; device repair reports (one, or a batch uploaded from offline)
// are stored in memory, and so is the zip of their photos, which comes first through the app's
// resource upload.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

class DeviceApi {
    static final int PAGE = 10;

    static void register(Backend b) {
        State s = b.state;
        b.route("/app/ei/equipment/checkUpdate", true, c -> resource(s, c));
        b.route("/app/ei/equipment/download", true, c -> resource(s, c));
        // The file named by resourceHttpUrl (a GET, the login token in the Authorization header).
        b.route("/app/ei/equipment/file", true, c -> {
            long projectId = Long.parseLong(c.query.getOrDefault("busProjectId", "" + c.user.projectId));
            if (!c.user.projectIds.contains(projectId)) {
                throw new Backend.ApiError("无该项目权限");
            }
            return new Backend.Raw("application/zip", zip(b, projectId));
        });
        for (JsonObject d : s.table("devices")) {
            for (JsonElement path : d.getAsJsonArray("imageHttpUrl")) {
                b.route(path.getAsString(), false, c -> new Backend.Raw("image/png", OrderApi.PNG));
            }
        }
        b.route("/app/eiEquipment/show/taskList", true, c -> {
            String equipmentId = c.str("equipmentId");
            if (equipmentId == null || equipmentId.isEmpty()) {
                throw new Backend.ApiError("设备id不能为空");
            }
            long id = Long.parseLong(equipmentId);
            int page = (int) Math.max(1, c.num("page", 1));
            List<JsonObject> records = new ArrayList<>();
            for (JsonObject r : s.table("deviceRecords")) {
                if (r.get("equipmentId").getAsLong() == id) {
                    records.add(r);
                }
            }
            // newest first
            records.sort((x, y) -> y.get("createTime").getAsString().compareTo(x.get("createTime").getAsString()));
            List<JsonObject> taskList = new ArrayList<>();
            for (int i = (page - 1) * PAGE; i < Math.min(records.size(), page * PAGE); i++) {
                taskList.add(records.get(i));
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("taskList", taskList);
            out.put("page", page);
            return out;
        });
        b.route("/app/kfOrder/createEquipment/save", true, c -> {
            long projectId = c.num("busProjectId", c.user.projectId);
            return report(s, c.user, projectId, c.num("equipmentId", 0), c.str("publicContent"),
                    c.data.get("image"), null).get("id");
        });
        b.route("/app/kfOrder/createEquipment/batch", true, c -> {
            long projectId = c.num("busProjectId", c.user.projectId);
            JsonElement list = c.data.get("equipmentList");
            if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) {
                throw new Backend.ApiError("报修设备不能为空");
            }
            // check all first, so a refused batch stores nothing
            for (JsonElement e : list.getAsJsonArray()) {
                device(s, projectId, e.getAsJsonObject().get("equipmentId").getAsLong());
            }
            List<Object> ids = new ArrayList<>();
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject item = e.getAsJsonObject();
                String content = item.has("publicContent") && !item.get("publicContent").isJsonNull()
                        ? item.get("publicContent").getAsString() : null;
                ids.add(report(s, c.user, projectId, item.get("equipmentId").getAsLong(), content,
                        item.get("image"), c.str("resourceFilePath")).get("id"));
            }
            return ids;
        });
    }

    /** Where the project's device archive can be fetched, and how recent it is. */
    private static Object resource(State s, Backend.Call c) {
        long projectId = c.num("busProjectId", c.user.projectId);
        if (!c.user.projectIds.contains(projectId)) {
            throw new Backend.ApiError("无该项目权限");
        }
        long updateTime = 0;
        for (JsonObject d : s.table("devices")) {
            if (d.get("busProjectId").getAsLong() == projectId) {
                updateTime = Math.max(updateTime, d.get("updateTime").getAsLong());
            }
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("resourceHttpUrl", "/app/ei/equipment/file?busProjectId=" + projectId + "&t=" + updateTime);
        info.put("updateTime", updateTime);
        info.put("busProjectId", projectId);
        return info;
    }

    private static JsonObject device(State s, long projectId, long id) {
        for (JsonObject d : s.table("devices")) {
            if (d.get("id").getAsLong() == id && d.get("busProjectId").getAsLong() == projectId) {
                return d;
            }
        }
        throw new Backend.ApiError("设备不存在");
    }

    private static JsonObject report(State s, State.User user, long projectId, long equipmentId, String content,
                                     JsonElement image, String resourceFilePath) {
        JsonObject device = device(s, projectId, equipmentId);
        JsonObject r = new JsonObject();
        r.addProperty("id", s.nextId("deviceRepairs"));
        r.addProperty("busProjectId", projectId);
        r.addProperty("equipmentId", equipmentId);
        r.addProperty("equipmentName", device.get("name").getAsString());
        r.addProperty("publicContent", content);
        r.add("image", image == null || image.isJsonNull() ? new JsonArray() : image);
        r.addProperty("resourceFilePath", resourceFilePath);
        r.addProperty("createUserId", user.id);
        r.addProperty("createTime", System.currentTimeMillis());
        s.table("deviceRepairs").add(r);
        return r;
    }

    private static String name(State s, String table, String field, JsonElement id) {
        for (JsonObject row : s.table(table)) {
            if (row.get("id").getAsLong() == id.getAsLong()) {
                return row.get(field).getAsString();
            }
        }
        return null;
    }

    /** The zip that DownLoadManager unpacks: equipment.txt with the project's archive. */
    private static byte[] zip(Backend b, long projectId) throws IOException {
        State s = b.state;
        JsonArray devices = new JsonArray();
        for (JsonObject d : s.table("devices")) {
            if (d.get("busProjectId").getAsLong() == projectId) {
                JsonObject row = d.deepCopy();
                row.addProperty("equipmentTypeName", name(s, "deviceTypes", "equipmentTypeName", d.get("equipmentTypeId")));
                row.addProperty("equipmentStatusName", name(s, "deviceStatuses", "equipmentStatusName", d.get("equipmentStatusId")));
                JsonArray images = new JsonArray();
                for (JsonElement path : d.getAsJsonArray("imageHttpUrl")) {
                    images.add(b.url() + path.getAsString());
                }
                row.add("imageHttpUrl", images);
                devices.add(row);
            }
        }
        JsonObject info = new JsonObject();
        info.add("equipmentList", devices);
        info.add("equipmentTypeList", Backend.GSON.toJsonTree(s.table("deviceTypes")));
        info.add("equipmentStatusList", Backend.GSON.toJsonTree(s.table("deviceStatuses")));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("equipment.txt"));
            zip.write(Backend.GSON.toJson(info).getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }
}

// Part of the backend stand-in (see Backend): meter reading: offline download, check-update and upload.
// The photo zip of an upload goes to /system/appUpload/resource/v1 (see PatrolApi).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.zip.ZipOutputStream;

class MeterApi {
    static void register(Backend b) {
        State s = b.state;
        Map<String, byte[]> packages = new LinkedHashMap<>();

        b.route("/app/energy/meter/check/update", true, c -> {
            long projectId = c.num("busProjectId", c.user.projectId);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("busProjectId", projectId);
            info.put("energyUpdateTime", updateTime(s, projectId));
            return info;
        });
        b.route("/app/energy/meter/download", true, c -> {
            long projectId = c.num("busProjectId", c.user.projectId);
            String key = UUID.randomUUID().toString().replace("-", "");
            packages.put(key, buildZip(s, projectId, c.user));
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("busProjectId", String.valueOf(projectId));
            bean.put("energyUpdateTime", updateTime(s, projectId));
            bean.put("meterRecordTxt", "waterMeter.txt");
            bean.put("waterMeterRecordTxt", "waterMeterRecord.txt");
            bean.put("electricMeterTxt", "electricMeter.txt");
            bean.put("electricMeterRecordTxt", "electricMeterRecord.txt");
            bean.put("resourceHttpUrl", "/app/energy/meter/package?key=" + key);
            return bean;
        });
        b.route("/app/energy/meter/package", false, c -> {
            byte[] zip = packages.remove(c.query.get("key"));
            if (zip == null) {
                throw new Backend.ApiError("资源包不存在");
            }
            return new Backend.Raw("application/zip", zip);
        });
        b.route("/app/energy/meter/upload", true, c -> {
            long projectId = c.num("busProjectId", c.user.projectId);
            String resourcePath = c.str("resourcePath");
            long now = System.currentTimeMillis();
            JsonArray water = list(c.data, "waterMeterRecordList"), electric = list(c.data, "electricMeterRecordList");
            if (water.size() + electric.size() == 0) {
                throw new Backend.ApiError("没有上传的抄表记录");
            }
            for (String kind : new String[]{"water", "electric"}) {
                String prefix = kind.equals("water") ? "waterMeter" : "electricMeter";
                for (JsonElement e : kind.equals("water") ? water : electric) {
                    JsonObject r = e.getAsJsonObject();
                    JsonObject meter = meter(s, kind, str(r, prefix + "Id"), projectId);
                    if (meter == null) {
                        throw new Backend.ApiError("表不存在：" + str(r, prefix + "Id"));
                    }
                    if (kind.equals("electric") && "1".equals(str(meter, "type"))) {
                        throw new Backend.ApiError("局表不可抄表");
                    }
                    String degree = str(r, "meterCurrentDegree");
                    if (degree == null || degree.isEmpty()) {
                        throw new Backend.ApiError("请输入本期读数");
                    }
                    JsonObject row = new JsonObject();
                    row.addProperty("id", s.nextId("meter_readings"));
                    row.addProperty("kind", kind);
                    row.addProperty("meterId", str(meter, "meterId"));
                    row.addProperty("busProjectId", projectId);
                    row.addProperty("previousDegree", str(r, "meterPreviousDegree"));
                    row.add("previousDate", r.get("meterPreviousDate"));
                    row.addProperty("currentDegree", degree);
                    row.add("currentDate", r.get("meterCurrentDate"));
                    row.addProperty("currentUse", str(r, "meterCurrentUse"));
                    row.addProperty("userName", c.user.userName);
                    row.addProperty("remark", str(r, "remark"));
                    JsonArray photos = new JsonArray();
                    for (JsonElement name : list(r, "attachmentList")) {
                        photos.add((resourcePath == null ? "" : resourcePath) + name.getAsString());
                    }
                    row.add("attachments", photos);
                    row.addProperty("uploadedAt", now);
                    s.table("meter_readings").add(row);
                    // the newest reading becomes the meter's last reading
                    if (r.get("meterCurrentDate").getAsLong() >= meter.get("lastTime").getAsLong()) {
                        meter.addProperty("lastDegree", degree);
                        meter.add("lastTime", r.get("meterCurrentDate"));
                    }
                }
            }
            return null;
        });
    }

    static long updateTime(State s, long projectId) {
        long time = 0;
        for (JsonObject r : s.table("meter_readings")) {
            if (r.get("busProjectId").getAsLong() == projectId) {
                time = Math.max(time, r.has("uploadedAt") ? r.get("uploadedAt").getAsLong() : r.get("currentDate").getAsLong());
            }
        }
        return time;
    }

    static JsonObject meter(State s, String kind, String meterId, long projectId) {
        for (JsonObject m : s.table("meters")) {
            if (m.get("kind").getAsString().equals(kind) && m.get("meterId").getAsString().equals(meterId)
                    && m.get("busProjectId").getAsLong() == projectId) {
                return m;
            }
        }
        return null;
    }

    /** The four files MeterDataMgr.setInfo reads: water and electric meters, and their readings. */
    static byte[] buildZip(State s, long projectId, State.User user) throws Exception {
        JsonArray waterMeters = new JsonArray(), electricMeters = new JsonArray();
        JsonArray waterRecords = new JsonArray(), electricRecords = new JsonArray();
        String project = String.valueOf(projectId);
        for (JsonObject m : s.table("meters")) {
            if (m.get("busProjectId").getAsLong() != projectId) {
                continue;
            }
            boolean water = m.get("kind").getAsString().equals("water");
            String prefix = water ? "waterMeter" : "electricMeter";
            JsonObject o = new JsonObject();
            o.add(prefix + "Id", m.get("meterId"));
            o.add(prefix.replace("Meter", "Memter") + "Number", m.get("number"));
            o.add(prefix + "Name", m.get("name"));
            o.add(prefix + "Address", m.get("address"));
            o.add("meterRatio", m.get("ratio"));
            o.add("meterLastDegree", m.get("lastDegree"));
            o.add("meterLatestReadingTime", m.get("lastTime"));
            o.addProperty("busProjectId", project);
            o.addProperty("uid", user.id);
            if (!water) {
                o.add("electricMeterType", m.get("type"));
                o.add("parentId", m.get("parentId"));
            }
            (water ? waterMeters : electricMeters).add(o);
        }
        for (JsonObject r : s.table("meter_readings")) {
            if (r.get("busProjectId").getAsLong() != projectId) {
                continue;
            }
            boolean water = r.get("kind").getAsString().equals("water");
            String prefix = water ? "waterMeter" : "electricMeter";
            JsonObject m = meter(s, r.get("kind").getAsString(), r.get("meterId").getAsString(), projectId);
            JsonObject o = new JsonObject();
            o.add(prefix + "Id", m.get("meterId"));
            o.add(prefix + "Number", m.get("number"));
            o.add(prefix + "Name", m.get("name"));
            o.add(prefix + "Address", m.get("address"));
            o.add(prefix + "Ratio", m.get("ratio"));
            o.add("meterPreviousDegree", r.get("previousDegree"));
            o.add("meterPreviousDate", r.get("previousDate"));
            o.add("meterCurrentDegree", r.get("currentDegree"));
            o.add("meterCurrentDate", r.get("currentDate"));
            o.add("meterCurrentUse", r.get("currentUse"));
            o.add(prefix + "RecordUserName", r.get("userName"));
            o.add("remark", r.get("remark"));
            o.add("attachmentList", r.get("attachments"));
            o.addProperty("busProjectId", project);
            o.addProperty("uid", user.id);
            (water ? waterRecords : electricRecords).add(o);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            QualityApi.put(zip, "waterMeter.txt", waterMeters);
            QualityApi.put(zip, "waterMeterRecord.txt", waterRecords);
            QualityApi.put(zip, "electricMeter.txt", electricMeters);
            QualityApi.put(zip, "electricMeterRecord.txt", electricRecords);
        }
        return bytes.toByteArray();
    }

    static JsonArray list(JsonObject o, String field) {
        return o.has(field) && o.get(field).isJsonArray() ? o.getAsJsonArray(field) : new JsonArray();
    }

    static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}

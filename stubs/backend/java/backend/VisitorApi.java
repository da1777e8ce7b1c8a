// Part of the backend stand-in (see Backend): visitor passes; epidemic e-passes, staff health registration, return-to-work registrations.
// Tables: visitors (visitor licences, found by the scanned licensesIdentity), visitorAccess (pass or refuse
// records of the guards), epasses (residents' e-pass permits) and epassRecords (their enter/exit records),
// temperatures (the temperature sections), health (the staff who may be registered) and healthChecks (their
// temperature checks), workbacks (return-to-work registrations and their audit).
// Seed rows give times relative to the start (effectDays, hoursAgo, daysAgo, checkDaysAgo); they are fixed
// to absolute times when the tables are first read.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class VisitorApi {
    static final int PAGE_SIZE = 10;
    static final int PASS = 10, NOT_PASS = 20;
    static final int ENTER = 671, EXIT = 672, ALLOWED = 676, NOT_ALLOWED = 677;
    static final int AUDIT = 1211, AUDIT_PASS = 1212, AUDIT_NOT_PASS = 1213;
    static final long HOUR = 3600_000L, DAY = 24 * HOUR;

    static void register(Backend b) {
        State s = b.state;
        seed(s);

        // ---- visitor passes ----
        // The project's pass or refuse records, newest first, a page at a time.
        b.route("/app/guestAccess/listData", true, c -> {
            long project = c.num("busProjectId", c.user.projectId);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : s.table("visitorAccess")) {
                if (a.get("busProjectId").getAsLong() == project) {
                    rows.add(a);
                }
            }
            rows.sort((x, y) -> Long.compare(y.get("operateTime").getAsLong(), x.get("operateTime").getAsLong()));
            List<Object> list = new ArrayList<>();
            for (JsonObject a : page(rows, c.num("page", 1))) {
                list.add(access(s, a));
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("accessRecordList", list);
            return out;
        });
        b.route("/app/guestAccess/accessData", true, c -> {
            JsonObject a = s.find("visitorAccess", "id", c.num("guestAccessId", -1));
            if (a == null) {
                throw new Backend.ApiError("通行记录不存在");
            }
            return access(s, a);
        });
        // The licence the scanned code names, in the user's project, with whether it is in effect.
        b.route("/app/guestAccess/licensesData", true, c -> {
            long project = c.num("busProjectId", c.user.projectId);
            String identity = c.str("licensesIdentity");
            for (JsonObject l : s.table("visitors")) {
                if (l.get("busProjectId").getAsLong() == project && str(l, "licensesIdentity").equals(identity)) {
                    Map<String, Object> out = licence(l);
                    out.put("guestLicensesId", l.get("id").getAsLong());
                    out.put("licensesIdentity", l.get("licensesIdentity").getAsLong());
                    out.put("busProjectId", project);
                    String fail = failure(l);
                    out.put("licensesEffectFlag", fail == null ? 1 : 0);
                    out.put("licensesEffectFailRemark", fail);
                    return out;
                }
            }
            throw new Backend.ApiError("无效的访客二维码");
        });
        // A guard passes (10) or refuses (20) the licence's visitor: a record is kept and a pass counts a use.
        b.route("/app/guestAccess/accessSubmit", true, c -> {
            JsonObject l = s.find("visitors", "id", c.num("guestLicensesId", -1));
            if (l == null) {
                throw new Backend.ApiError("访客通行证不存在");
            }
            int code = (int) c.num("guestAccessResultCode", 0);
            if (code != PASS && code != NOT_PASS) {
                throw new Backend.ApiError("放行结果不正确");
            }
            String remark = c.str("accessRemark") == null ? "" : c.str("accessRemark");
            if (code == NOT_PASS && remark.trim().isEmpty()) {
                throw new Backend.ApiError("说明不能为空");
            }
            if (code == PASS) {
                l.addProperty("licensesAccessNum", l.get("licensesAccessNum").getAsInt() + 1);
            }
            JsonObject a = new JsonObject();
            a.addProperty("id", s.nextId("visitorAccess"));
            a.addProperty("guestLicensesId", l.get("id").getAsLong());
            a.addProperty("busProjectId", l.get("busProjectId").getAsLong());
            a.addProperty("guestAccessResultCode", code);
            a.addProperty("accessRemark", remark);
            a.addProperty("operateUserName", c.user.userName);
            a.addProperty("operateTime", System.currentTimeMillis());
            s.table("visitorAccess").add(a);
            return null;
        });

        // ---- e-passes ----
        b.route("/app/olp/accessRecord/listData", true, c -> {
            long project = c.num("busProjectId", c.user.projectId);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject r : s.table("epassRecords")) {
                if (r.get("busProjectId").getAsLong() == project) {
                    rows.add(r);
                }
            }
            rows.sort((x, y) -> Long.compare(y.get("accessTime").getAsLong(), x.get("accessTime").getAsLong()));
            List<Object> list = new ArrayList<>();
            for (JsonObject r : page(rows, c.num("page", 1))) {
                JsonObject p = s.find("epasses", "id", r.get("olpPermitId").getAsLong());
                Map<String, Object> row = record(r);
                row.put("olpAccessRecordId", r.get("id").getAsInt());
                row.put("accessReason", str(r, "accessReason"));
                row.put("accessRemark", str(r, "accessRemark"));
                row.put("busBuildingRoomFullName", str(p, "busBuildingRoomFullName"));
                row.put("busRoomUserName", str(p, "busRoomUserName"));
                list.add(row);
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("accessRecordList", list);
            return out;
        });
        // The permit the scanned code names: whether it may enter or exit now (each direction may be used
        // once per its interval), the reasons, the temperature sections and the permit's records.
        b.route("/app/olp/accessRecord/permitData", true, c -> {
            JsonObject p = permit(s, c.num("busProjectId", c.user.projectId), c.str("permitIdentity"));
            Map<String, Object> permit = new LinkedHashMap<>();
            permit.put("olpPermitId", p.get("id").getAsInt());
            permit.put("busProjectName", s.project(p.get("busProjectId").getAsLong()).name);
            permit.put("busBuildingRoomFullName", str(p, "busBuildingRoomFullName"));
            permit.put("busRoomUserName", str(p, "busRoomUserName"));
            permit.put("accessLimit", str(p, "accessLimit"));
            for (String dir : new String[]{"exit", "enter"}) {
                long next = nextTime(s, p, dir);
                permit.put(dir + "Flag", p.get(dir + "Flag").getAsInt());
                permit.put(dir + "AccessFlag", next <= System.currentTimeMillis() ? 1 : 0);
                permit.put(dir + "NextTime", next);
            }
            List<Object> records = new ArrayList<>();
            for (JsonObject r : permitRecords(s, p)) {
                Map<String, Object> row = record(r);
                row.put("roomUserName", str(p, "busRoomUserName"));
                records.add(row);
            }
            List<Object> directions = new ArrayList<>();
            directions.add(dict(ENTER, "进"));
            directions.add(dict(EXIT, "出"));
            List<String> reasons = new ArrayList<>();
            for (String r : new String[]{"买菜", "上班", "就医", "其他"}) {
                reasons.add(r);
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("permit", permit);
            out.put("accessDirection", directions);
            out.put("accessReason", reasons);
            out.put("temperatureSection", s.table("temperatures"));
            out.put("accessRecord", records);
            return out;
        });
        b.route("/app/olp/accessRecord/accessSubmit", true, c -> {
            JsonObject p = s.find("epasses", "id", c.num("olpPermitId", -1));
            if (p == null) {
                throw new Backend.ApiError("通行证不存在");
            }
            int direction = (int) c.num("accessDirectionCode", 0);
            if (direction != ENTER && direction != EXIT) {
                throw new Backend.ApiError("进出类型不正确");
            }
            String dir = direction == ENTER ? "enter" : "exit";
            if (p.get(dir + "Flag").getAsInt() != 1) {
                throw new Backend.ApiError("该通行证无此通行权限");
            }
            if (c.str("accessReason") == null || c.str("accessReason").isEmpty()) {
                throw new Backend.ApiError("通行事由不能为空");
            }
            boolean allowed = nextTime(s, p, dir) <= System.currentTimeMillis();
            String remark = c.str("accessRemark") == null ? "" : c.str("accessRemark");
            if (!allowed && remark.trim().isEmpty()) {
                throw new Backend.ApiError("备注说明不能为空");
            }
            JsonObject r = new JsonObject();
            r.addProperty("id", s.nextId("epassRecords"));
            r.addProperty("olpPermitId", p.get("id").getAsInt());
            r.addProperty("busProjectId", p.get("busProjectId").getAsLong());
            r.addProperty("accessTime", System.currentTimeMillis());
            r.addProperty("accessDirectionCode", direction);
            r.addProperty("accessTypeCode", allowed ? ALLOWED : NOT_ALLOWED);
            r.addProperty("accessReason", c.str("accessReason"));
            r.addProperty("accessTemperature", c.str("accessTemperature"));
            r.addProperty("temperatureErrorFlag", errorFlag(s, c.str("olpTemperatureSectionId"), c.str("accessTemperature")));
            r.addProperty("accessRemark", remark);
            r.addProperty("operateUserId", c.user.id);
            s.table("epassRecords").add(r);
            return null;
        });

        // ---- staff health registration ----
        // The staff of the user's project, grouped by department.
        b.route("/app/buh/checkRecord/userListData", true, c -> {
            Map<Integer, Map<String, Object>> organs = new LinkedHashMap<>();
            for (JsonObject u : s.table("health")) {
                if (u.get("busProjectId").getAsLong() != c.user.projectId) {
                    continue;
                }
                Map<String, Object> organ = organs.computeIfAbsent(u.get("organId").getAsInt(), id -> {
                    Map<String, Object> o = new LinkedHashMap<>();
                    o.put("id", id);
                    o.put("name", str(u, "organName"));
                    o.put("userList", new ArrayList<Object>());
                    return o;
                });
                Map<String, Object> user = new LinkedHashMap<>();
                user.put("id", u.get("id").getAsInt());
                user.put("name", str(u, "userName"));
                ((List<Object>) organ.get("userList")).add(user);
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("organList", new ArrayList<>(organs.values()));
            return out;
        });
        // One staff member with their checks grouped by day (newest first) and the temperature sections.
        b.route("/app/buh/checkRecord/userData", true, c -> {
            JsonObject u = s.find("health", "id", c.num("busUserId", -1));
            if (u == null) {
                throw new Backend.ApiError("员工不存在");
            }
            Map<String, Object> user = new LinkedHashMap<>();
            user.put("busUserId", u.get("id").getAsInt());
            user.put("userName", str(u, "userName"));
            user.put("userMobile", str(u, "userMobile"));
            user.put("userPost", u.get("userPost"));
            List<JsonObject> checks = new ArrayList<>();
            for (JsonObject k : s.table("healthChecks")) {
                if (k.get("busUserId").getAsLong() == u.get("id").getAsLong()) {
                    checks.add(k);
                }
            }
            checks.sort((x, y) -> Long.compare(y.get("checkTime").getAsLong(), x.get("checkTime").getAsLong()));
            Map<String, List<Object>> days = new LinkedHashMap<>();
            for (JsonObject k : checks) {
                Date time = new Date(k.get("checkTime").getAsLong());
                Map<String, Object> record = new LinkedHashMap<>();
                record.put("checkTime", new SimpleDateFormat("HH:mm").format(time));
                record.put("checkTemperature", str(k, "checkTemperature"));
                record.put("temperatureErrorFlag", k.get("temperatureErrorFlag").getAsInt());
                days.computeIfAbsent(new SimpleDateFormat("yyyy-MM-dd").format(time), d -> new ArrayList<>()).add(record);
            }
            List<Object> checkRecord = new ArrayList<>();
            for (Map.Entry<String, List<Object>> d : days.entrySet()) {
                Map<String, Object> day = new LinkedHashMap<>();
                day.put("checkDate", d.getKey());
                day.put("record", d.getValue());
                checkRecord.add(day);
            }
            List<Object> sections = new ArrayList<>();
            for (JsonObject t : s.table("temperatures")) {
                JsonObject section = t.deepCopy();
                section.addProperty("olpTemperatureSectionId", t.get("id").getAsInt());
                sections.add(section);
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("busUser", user);
            out.put("checkRecord", checkRecord);
            out.put("temperatureSection", sections);
            return out;
        });
        b.route("/app/buh/checkRecord/checkSubmit", true, c -> {
            JsonObject u = s.find("health", "id", c.num("busUserId", -1));
            if (u == null) {
                throw new Backend.ApiError("员工不存在");
            }
            String temperature = c.str("checkTemperature");
            String section = c.str("olpTemperatureSectionId");
            if (temperature == null || temperature.trim().isEmpty()) {
                throw new Backend.ApiError("体温不能为空");
            }
            if ((section == null || section.isEmpty()) && !isNumber(temperature)) {
                throw new Backend.ApiError("请输入正确的体温");
            }
            JsonObject k = new JsonObject();
            k.addProperty("id", s.nextId("healthChecks"));
            k.addProperty("busUserId", u.get("id").getAsInt());
            k.addProperty("checkTime", c.num("checkTime", System.currentTimeMillis()));
            k.addProperty("checkTemperature", temperature);
            k.addProperty("olpTemperatureSectionId", section);
            k.addProperty("temperatureErrorFlag", errorFlag(s, section, temperature));
            k.addProperty("checkRemark", c.str("checkRemark"));
            k.addProperty("checkUserId", c.user.id);
            s.table("healthChecks").add(k);
            return null;
        });

        // ---- return-to-work registrations ----
        // The project's registrations by state (0 all) whose name, mobile or room holds the search text,
        // newest first, with the count of each state.
        b.route("/app/rurr/register/listData", true, c -> {
            long project = c.num("busProjectId", c.user.projectId);
            int status = (int) c.num("registerStatusCode", 0);
            String search = c.str("search") == null ? "" : c.str("search").trim();
            Map<String, Integer> count = new LinkedHashMap<>();
            for (String k : new String[]{"status0", "status1211", "status1212", "status1213"}) {
                count.put(k, 0);
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject w : s.table("workbacks")) {
                if (w.get("busProjectId").getAsLong() != project || !(str(w, "registerName").contains(search)
                        || str(w, "registerMobile").contains(search) || str(w, "busBuildingRoomFullName").contains(search))) {
                    continue;
                }
                int code = w.get("registerStatusCode").getAsInt();
                count.merge("status0", 1, Integer::sum);
                count.merge("status" + code, 1, Integer::sum);
                if (status == 0 || status == code) {
                    rows.add(w);
                }
            }
            rows.sort((x, y) -> Long.compare(y.get("registerCreateTime").getAsLong(), x.get("registerCreateTime").getAsLong()));
            List<Object> list = new ArrayList<>();
            for (JsonObject w : page(rows, c.num("page", 1))) {
                list.add(workback(s, w));
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("count", count);
            out.put("registerList", list);
            return out;
        });
        b.route("/app/rurr/register/infoData", true, c -> {
            JsonObject w = s.find("workbacks", "id", c.num("rurrRegisterId", -1));
            if (w == null) {
                throw new Backend.ApiError("登记不存在");
            }
            Map<String, Object> out = workback(s, w);
            out.put("registerReturnDate", str(w, "registerReturnDate"));
            out.put("registerTransportInfo", str(w, "registerTransportInfo"));
            out.put("registerPerson", w.get("registerPerson"));
            out.put("registerCheckTime", w.has("registerCheckTime") ? w.get("registerCheckTime").getAsLong() : 0);
            out.put("registerCheckUserName", str(w, "registerCheckUserName"));
            out.put("registerCheckRemark", str(w, "registerCheckRemark"));
            return out;
        });
        // Passes (1212) or returns (1213, with a remark) pending registrations, one or many at once.
        b.route("/app/rurr/register/checkSubmit", true, c -> {
            int code = (int) c.num("registerStatusCode", 0);
            if (code != AUDIT_PASS && code != AUDIT_NOT_PASS) {
                throw new Backend.ApiError("审核结果不正确");
            }
            String remark = c.str("registerCheckRemark") == null ? "" : c.str("registerCheckRemark");
            if (code == AUDIT_NOT_PASS && remark.trim().isEmpty()) {
                throw new Backend.ApiError("备注说明不能为空");
            }
            JsonElement ids = c.data.get("rurrRegisterId");
            if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) {
                throw new Backend.ApiError("请先选择您要操作的记录");
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement id : ids.getAsJsonArray()) {
                JsonObject w = s.find("workbacks", "id", id.getAsLong());
                if (w == null) {
                    throw new Backend.ApiError("登记不存在");
                }
                if (w.get("registerStatusCode").getAsInt() != AUDIT) {
                    throw new Backend.ApiError(str(w, "registerName") + "的登记已审核");
                }
                rows.add(w);
            }
            for (JsonObject w : rows) {
                w.addProperty("registerStatusCode", code);
                w.addProperty("registerCheckTime", System.currentTimeMillis());
                w.addProperty("registerCheckUserName", c.user.userName);
                w.addProperty("registerCheckRemark", remark);
            }
            return null;
        });
    }

    /** Fixes the seed rows' relative times to absolute ones. */
    private static void seed(State s) {
        long now = System.currentTimeMillis();
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        for (JsonObject l : s.table("visitors")) {
            JsonArray days = l.remove("effectDays").getAsJsonArray();
            l.addProperty("licensesEffectBeginDate", today.getTimeInMillis() + days.get(0).getAsLong() * DAY);
            l.addProperty("licensesEffectEndDate", today.getTimeInMillis() + days.get(1).getAsLong() * DAY + DAY - 1000);
            l.addProperty("licensesCreateTime", today.getTimeInMillis() + (days.get(0).getAsLong() - 1) * DAY);
        }
        for (JsonObject a : s.table("visitorAccess")) {
            a.addProperty("operateTime", now - a.remove("hoursAgo").getAsLong() * HOUR);
        }
        for (JsonObject r : s.table("epassRecords")) {
            r.addProperty("accessTime", now - r.remove("hoursAgo").getAsLong() * HOUR);
        }
        for (JsonObject k : s.table("healthChecks")) {
            k.addProperty("checkTime", now - k.remove("hoursAgo").getAsLong() * HOUR);
        }
        for (JsonObject w : s.table("workbacks")) {
            w.addProperty("registerCreateTime", now - w.remove("daysAgo").getAsLong() * DAY);
            if (w.has("checkDaysAgo")) {
                w.addProperty("registerCheckTime", now - w.remove("checkDaysAgo").getAsLong() * DAY);
            }
        }
    }

    /** Why a licence cannot be used now, or null when it is in effect (a not yet begun one is in effect). */
    private static String failure(JsonObject l) {
        if (l.get("licensesEffectEndDate").getAsLong() < System.currentTimeMillis()) {
            return "通行证已过期";
        }
        if (l.get("licensesAccessNum").getAsInt() >= l.get("licensesLimitNum").getAsInt()) {
            return "通行次数已用完";
        }
        return null;
    }

    /** The licence's fields that the pass screens show. */
    private static Map<String, Object> licence(JsonObject l) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String k : new String[]{"busBuildingRoomName", "busPersonName", "busPersonMobile", "guestName", "guestMobile",
                "guestCarNo", "guestVisitReason", "licensesRemark"}) {
            out.put(k, str(l, k));
        }
        for (String k : new String[]{"licensesEffectBeginDate", "licensesEffectEndDate", "licensesCreateTime",
                "licensesAccessNum", "licensesLimitNum"}) {
            out.put(k, l.get(k).getAsLong());
        }
        return out;
    }

    /** A pass or refuse record with its licence, as the list and the detail read it. */
    private static Map<String, Object> access(State s, JsonObject a) {
        JsonObject l = s.find("visitors", "id", a.get("guestLicensesId").getAsLong());
        Map<String, Object> out = licence(l);
        out.put("busBuildingRoomFullName", s.project(l.get("busProjectId").getAsLong()).name + "-" + str(l, "busBuildingRoomName"));
        out.put("guestAccessId", a.get("id").getAsInt());
        int code = a.get("guestAccessResultCode").getAsInt();
        out.put("guestAccessResultCode", code);
        out.put("guestAccessResult", code == PASS ? "成功放行" : "拒绝放行");
        out.put("operateTime", a.get("operateTime").getAsLong());
        out.put("operateUserName", str(a, "operateUserName"));
        out.put("accessRemark", str(a, "accessRemark"));
        return out;
    }

    private static JsonObject permit(State s, long project, String identity) {
        for (JsonObject p : s.table("epasses")) {
            if (p.get("busProjectId").getAsLong() == project && str(p, "permitIdentity").equals(identity)) {
                return p;
            }
        }
        throw new Backend.ApiError("无效的通行证");
    }

    private static List<JsonObject> permitRecords(State s, JsonObject p) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : s.table("epassRecords")) {
            if (r.get("olpPermitId").getAsLong() == p.get("id").getAsLong()) {
                rows.add(r);
            }
        }
        rows.sort((x, y) -> Long.compare(y.get("accessTime").getAsLong(), x.get("accessTime").getAsLong()));
        return rows;
    }

    /** When the permit may next pass in the direction: its last pass that way plus the interval (0: now). */
    private static long nextTime(State s, JsonObject p, String dir) {
        long interval = p.get(dir + "IntervalHours").getAsLong() * HOUR;
        int code = dir.equals("enter") ? ENTER : EXIT;
        for (JsonObject r : permitRecords(s, p)) {
            if (r.get("accessDirectionCode").getAsInt() == code) {
                long next = r.get("accessTime").getAsLong() + interval;
                return next > System.currentTimeMillis() ? next : 0;
            }
        }
        return 0;
    }

    private static Map<String, Object> record(JsonObject r) {
        Map<String, Object> row = new LinkedHashMap<>();
        int direction = r.get("accessDirectionCode").getAsInt();
        row.put("accessTime", r.get("accessTime").getAsLong());
        row.put("accessDirectionCode", direction);
        row.put("accessDirectionName", direction == ENTER ? "进" : "出");
        row.put("accessTemperature", str(r, "accessTemperature"));
        row.put("temperatureErrorFlag", r.get("temperatureErrorFlag").getAsInt());
        return row;
    }

    private static Map<String, Object> dict(int code, String name) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("dictCode", code);
        d.put("dictName", name);
        return d;
    }

    /** 1 when the chosen section, or else the section the value falls in, is abnormal (or none holds it). */
    private static int errorFlag(State s, String sectionId, String temperature) {
        if (sectionId != null && !sectionId.isEmpty()) {
            JsonObject t = s.find("temperatures", "id", Long.parseLong(sectionId));
            if (t != null) {
                return t.get("errorFlag").getAsInt();
            }
        }
        if (isNumber(temperature)) {
            double v = Double.parseDouble(temperature);
            for (JsonObject t : s.table("temperatures")) {
                if (v >= t.get("temperatureMin").getAsDouble() && v <= t.get("temperatureMax").getAsDouble()) {
                    return t.get("errorFlag").getAsInt();
                }
            }
        }
        return 1;
    }

    private static boolean isNumber(String text) {
        try {
            Double.parseDouble(text);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** A registration as the list reads it. */
    private static Map<String, Object> workback(State s, JsonObject w) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("rurrRegisterId", w.get("id").getAsInt());
        out.put("registerStatusCode", w.get("registerStatusCode").getAsInt());
        out.put("registerCreateTime", w.get("registerCreateTime").getAsLong());
        out.put("registerReturnDay", returnDay(str(w, "registerReturnDate")));
        out.put("registerOtherCityFlag", w.get("registerOtherCityFlag").getAsInt());
        out.put("registerPersonCount", w.getAsJsonArray("registerPerson").size() + 1);
        out.put("registerFromAddress", str(w, "registerFromAddress"));
        out.put("busProjectName", s.project(w.get("busProjectId").getAsLong()).name);
        out.put("busBuildingRoomFullName", str(w, "busBuildingRoomFullName"));
        out.put("registerTransport", str(w, "registerTransport"));
        out.put("registerMobile", str(w, "registerMobile"));
        out.put("registerName", str(w, "registerName"));
        return out;
    }

    /** Days since the return date (yyyy-MM-dd), 0 without one. */
    private static long returnDay(String date) {
        if (date.isEmpty()) {
            return 0;
        }
        try {
            return (System.currentTimeMillis() - new SimpleDateFormat("yyyy-MM-dd").parse(date).getTime()) / DAY;
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    private static List<JsonObject> page(List<JsonObject> rows, long page) {
        int from = (int) Math.max(0, (page - 1) * PAGE_SIZE);
        return from >= rows.size() ? new ArrayList<>() : rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE));
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}

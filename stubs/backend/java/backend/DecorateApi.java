// Part of the backend stand-in (see Backend): decoration: list, detail, inspections; decoration audit.
// Tables: decorations (one decoration of a room, with its design files, completion and inspections, nested)
// and reviews (the applications to audit, one or more per decoration, by decorateId).
// Codes, as the app's DecorateListEnum reads them: state 5291 in audit, 5292 decorating, 5293 finished,
// 5294 returned; type 5281 whole, 5282 part. Review check state: "0" passed, "1" rejected, "2" to audit.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class DecorateApi {
    static final int PAGE_SIZE = 10;
    static final String AUDITING = "5291", DECORATING = "5292", FINISHED = "5293", RETURNED = "5294";
    static final String PASSED = "0", REJECTED = "1", TO_AUDIT = "2";

    static void register(Backend b) {
        State s = b.state;

        // The decorations of the user's project whose state matches (empty: all) and whose room, company
        // or contact holds the keyword; with the counts of the three tabs.
        b.route("/app/decoration/list", true, c -> {
            String state = c.str("decorationState");
            String keyword = c.str("keyword") == null ? "" : c.str("keyword").trim();
            List<JsonObject> found = new ArrayList<>();
            int total = 0, decorating = 0, finished = 0;
            for (JsonObject d : s.table("decorations")) {
                if (d.get("busProjectId").getAsLong() != c.user.projectId) {
                    continue;
                }
                if (!keyword.isEmpty() && !(str(d, "busBuildingRoomName").contains(keyword)
                        || str(d, "decorateCompany").contains(keyword) || str(d, "decorateCompanyContact").contains(keyword))) {
                    continue;
                }
                String code = str(d, "decorateStatusCode");
                total++;
                decorating += DECORATING.equals(code) ? 1 : 0;
                finished += FINISHED.equals(code) ? 1 : 0;
                if (state == null || state.isEmpty() || state.equals(code)) {
                    found.add(d);
                }
            }
            found.sort((x, y) -> str(y, "beginTime").compareTo(str(x, "beginTime")));
            List<Object> rows = new ArrayList<>();
            for (JsonObject d : page(found, c.num("page", 1))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("busProjectName", s.project(d.get("busProjectId").getAsLong()).name);
                for (String f : new String[]{"decorateId", "busBuildingRoomId", "busBuildingRoomName", "decorateTypeCode",
                        "decorateStatusCode", "beginTime", "expectFinishTime", "factFinishTime", "decorateCompany",
                        "decorateCompanyContact", "decorateCompanyContactMobile"}) {
                    row.put(f, d.get(f));
                }
                row.put("decorateTypeCodeName", typeName(d));
                rows.add(row);
            }
            Map<String, Object> num = new LinkedHashMap<>();
            num.put("totalNum", total);
            num.put("decorationNum", decorating);
            num.put("completedNum", finished);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("appDecorateNum", num);
            out.put("decorateInfoList", rows);
            return out;
        });

        // One decoration with its completion and its inspections, newest first. decManagerFlags 0: the
        // user is its manager (may add inspections).
        b.route("/app/decoration/inspectionInfo", true, c -> {
            JsonObject d = decoration(s, c, c.str("decorateId"));
            JsonObject bean = manager(s, d);
            bean.addProperty("decMakeName", str(d, "decMakeName"));
            bean.addProperty("decManagerFlags", d.get("decManagerUserId").getAsInt() == c.user.id ? 0 : 1);
            JsonArray inspections = new JsonArray();
            for (JsonElement e : d.getAsJsonArray("inspections")) {
                inspections.add(e);
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("busDecorationManager", bean);
            out.put("appDecorateCompleteInfo", d.get("complete"));
            out.put("data", inspections);
            return out;
        });

        // A new inspection by the decoration's manager while it is being decorated; its photos are names
        // inside the zip uploaded to resourcePath.
        b.route("/app/decoration/addInspection", true, c -> {
            JsonObject d = decoration(s, c, c.str("decorateId"));
            if (!DECORATING.equals(str(d, "decorateStatusCode"))) {
                throw new Backend.ApiError("该装修不在装修中，不能巡查");
            }
            if (d.get("decManagerUserId").getAsInt() != c.user.id) {
                throw new Backend.ApiError("您不是该装修的管理责任人");
            }
            long status = c.num("patrolStatusCode", -1);
            if (status != 0 && status != 1) {
                throw new Backend.ApiError("巡查状态不正确");
            }
            JsonObject inspection = new JsonObject();
            inspection.addProperty("patrolStatusCode", String.valueOf(status));
            inspection.addProperty("inspectionUser", c.user.userName);
            inspection.addProperty("patrolRemark", c.str("patrolRemark"));
            inspection.addProperty("createTime", now());
            inspection.add("attachmentNoList", files(b, c));
            d.getAsJsonArray("inspections").add(inspection);
            JsonArray sorted = new JsonArray();
            List<JsonElement> all = new ArrayList<>();
            d.getAsJsonArray("inspections").forEach(all::add);
            all.sort((x, y) -> str(y.getAsJsonObject(), "createTime").compareTo(str(x.getAsJsonObject(), "createTime")));
            all.forEach(sorted::add);
            d.add("inspections", sorted);
            return null;
        });

        // The applications of a project (one the user may see), by check state (null: all), newest first.
        b.route("/app/review/list", true, c -> {
            long project = c.num("busProjectId", c.user.projectId);
            if (!c.user.projectIds.contains(project)) {
                throw new Backend.ApiError("无权查看该项目");
            }
            String state = c.str("checkStatusCode");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject r : s.table("reviews")) {
                JsonObject d = find(s, str(r, "decorateId"));
                if (d != null && d.get("busProjectId").getAsLong() == project
                        && (state == null || state.isEmpty() || state.equals(str(r, "checkStatusCode")))) {
                    found.add(r);
                }
            }
            found.sort((x, y) -> str(y, "createTime").compareTo(str(x, "createTime")));
            List<Object> rows = new ArrayList<>();
            for (JsonObject r : page(found, c.num("page", 1))) {
                JsonObject d = find(s, str(r, "decorateId"));
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", r.get("id").getAsString());
                row.put("decorateId", str(d, "decorateId"));
                row.put("decorateInfoId", str(d, "decorateId"));
                row.put("busProjectName", s.project(project).name);
                for (String f : new String[]{"busBuildingRoomName", "decorateCompany", "decorateCompanyContact",
                        "decorateCompanyContactMobile", "decManagerName", "decorateTypeCode", "decorateStatusCode"}) {
                    row.put(f, d.get(f));
                }
                row.put("decorateTypeCodeName", typeName(d));
                row.put("applyUser", str(r, "applyUser"));
                row.put("checkStatusCode", str(r, "checkStatusCode"));
                row.put("createTime", str(r, "createTime"));
                rows.add(row);
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("checkInfoList", rows);
            return out;
        });

        // One application: the decoration, with the check state of its latest review, and that review.
        b.route("/app/review/selectById", true, c -> {
            JsonObject d = decoration(s, c, c.str("decorateId"));
            JsonObject r = review(s, str(d, "decorateId"));
            JsonObject bean = manager(s, d);
            bean.addProperty("checkStatusCode", str(r, "checkStatusCode"));
            JsonObject check = new JsonObject();
            for (String f : new String[]{"checkStatusCode", "checkUserName", "checkTime", "checkRemark", "attachmentNoList"}) {
                check.add(f, r.get(f));
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("busDecorationManager", bean);
            out.put("appDecorateCheckInfoVo", check);
            return out;
        });

        // Passes (0) or rejects (1) the application that waits for audit; the decoration goes on to
        // decorating or back to returned.
        b.route("/app/review/updateReview", true, c -> {
            JsonObject d = decoration(s, c, c.str("decorateId"));
            JsonObject r = review(s, str(d, "decorateId"));
            if (!TO_AUDIT.equals(str(r, "checkStatusCode"))) {
                throw new Backend.ApiError("该申请已审核");
            }
            long result = c.num("checkStatusCode", -1);
            if (result != 0 && result != 1) {
                throw new Backend.ApiError("审核结果不正确");
            }
            JsonArray files = files(b, c);
            r.addProperty("checkStatusCode", result == 0 ? PASSED : REJECTED);
            r.addProperty("checkRemark", c.str("checkRemark"));
            r.addProperty("checkUserName", c.user.userName);
            r.addProperty("checkTime", now());
            r.add("attachmentNoList", files);
            d.addProperty("decorateStatusCode", result == 0 ? DECORATING : RETURNED);
            return null;
        });
    }

    /** The decoration with the id, in a project of the user's; refused otherwise. */
    static JsonObject decoration(State s, Backend.Call c, String id) {
        JsonObject d = find(s, id);
        if (d == null || !c.user.projectIds.contains(d.get("busProjectId").getAsLong())) {
            throw new Backend.ApiError("装修信息不存在");
        }
        return d;
    }

    static JsonObject find(State s, String id) {
        for (JsonObject d : s.table("decorations")) {
            if (str(d, "decorateId").equals(id)) {
                return d;
            }
        }
        return null;
    }

    /** The latest review of a decoration. */
    static JsonObject review(State s, String decorateId) {
        JsonObject latest = null;
        for (JsonObject r : s.table("reviews")) {
            if (str(r, "decorateId").equals(decorateId)
                    && (latest == null || r.get("id").getAsLong() > latest.get("id").getAsLong())) {
                latest = r;
            }
        }
        if (latest == null) {
            throw new Backend.ApiError("没有该装修的申请");
        }
        return latest;
    }

    /** The decoration's own fields, as busDecorationManager. */
    static JsonObject manager(State s, JsonObject d) {
        JsonObject bean = new JsonObject();
        bean.addProperty("id", str(d, "decorateId"));
        for (String f : new String[]{"decorateId", "decManagerName", "busBuildingRoomId", "busBuildingRoomName",
                "decorateTypeCode", "decorateStatusCode", "decorateCompany", "decorateCompanyContact",
                "decorateCompanyContactMobile", "decorateRemark", "beginTime", "expectFinishTime", "factFinishTime",
                "decorateDesignNoList"}) {
            bean.add(f, d.get(f));
        }
        bean.addProperty("decorateTypeCodeName", typeName(d));
        return bean;
    }

    /** The photos named in imageLocalUrl, each of which must be in the zip uploaded to resourcePath. */
    static JsonArray files(Backend b, Backend.Call c) throws Exception {
        JsonArray out = new JsonArray();
        JsonElement names = c.data.get("imageLocalUrl");
        if (names == null || !names.isJsonArray()) {
            return out;
        }
        String path = c.str("resourcePath");
        for (JsonElement n : names.getAsJsonArray()) {
            String name = n.getAsString();
            byte[] bytes = path == null ? null : PatrolApi.entry(b.state, path, name);
            if (bytes == null) {
                throw new Backend.ApiError("资源包中没有图片：" + name);
            }
            JsonObject file = new JsonObject();
            file.addProperty("fileExtension", name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : "");
            file.addProperty("fileHttpPath", b.url() + "/app/patTask/image?path=" + path + "&name=" + name);
            file.addProperty("fileName", name);
            file.addProperty("fileSize", String.valueOf(Math.max(1, bytes.length / 1024)));
            file.addProperty("uploadTime", now());
            file.addProperty("uploadUserName", c.user.userName);
            out.add(file);
        }
        return out;
    }

    static String typeName(JsonObject d) {
        return "5281".equals(str(d, "decorateTypeCode")) ? "全部装修" : "部分装修";
    }

    static List<JsonObject> page(List<JsonObject> rows, long page) {
        int from = (int) Math.max(0, (page - 1) * PAGE_SIZE);
        return from >= rows.size() ? new ArrayList<>() : rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE));
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}

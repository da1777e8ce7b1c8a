// Part of the backend stand-in (see Backend): material applications and material audit; the audit management list.
// Tables: material_repos (warehouses per project), materials (stock per warehouse), material_applies
// (applications, with their check and delivery results; each step's photos are the files named in
// <step>Images of the zip uploaded to <step>ResourcePath, see PatrolApi).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class MaterialApi {
    static final int PAGE_SIZE = 10;
    static final int AUDIT = 1097, PASS = 1098, NOT_PASS = 1099, NOT_OUT = 1107, OUT_SUCCESS = 1108, OUT_FAIL = 1109;
    static final int GENERAL = 696, FOR_ORDER = 697;
    static final int TAKE = 1110, LEND = 1111;

    static void register(Backend b) {
        State s = b.state;

        // The application list of the logged-in applicant, by state (0 all), with the counts per tab.
        b.route("/app/repo/materialApply/list", true, c -> {
            int status = (int) c.num("statusCode", 0);
            List<JsonObject> mine = new ArrayList<>();
            int audit = 0, notOut = 0;
            for (JsonObject a : newestFirst(s)) {
                if (a.get("applyUserId").getAsInt() != c.user.id) {
                    continue;
                }
                int code = a.get("statusCode").getAsInt();
                audit += code == AUDIT ? 1 : 0;
                notOut += code == NOT_OUT ? 1 : 0;
                if (status == 0 || status == code) {
                    mine.add(a);
                }
            }
            List<Object> rows = new ArrayList<>();
            for (JsonObject a : page(mine, c.num("page", 1))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("kfMaterialApplyId", a.get("id").getAsInt());
                row.put("applyTime", a.get("applyTime").getAsLong());
                row.put("applyName", str(a, "applyUserName"));
                row.put("applyUserName", str(a, "applyUserName"));
                row.put("kfCustomOrderNo", str(a, "kfWorkOrderNo"));
                row.put("repositoryName", repoName(s, a));
                row.put("materialInfo", materialInfo(s, a));
                row.put("applyRemark", str(a, "applyRemark"));
                row.put("repoApplyTypeCode", a.get("repoApplyTypeCode").getAsInt());
                row.put("statusCode", a.get("statusCode").getAsInt());
                row.put("statusName", statusName(a.get("statusCode").getAsInt()));
                rows.add(row);
            }
            Map<String, Object> count = new LinkedHashMap<>();
            count.put("status1097", audit);
            count.put("status1107", notOut);
            count.put("statusCount", count(s, c.user.id));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("statusCount", count);
            out.put("materialApplyList", rows);
            return out;
        });

        // What a new application offers: the delivery types and the warehouses of the user's project.
        Backend.Handler init = c -> {
            if (c.path.contains("kfOrder")) {
                order(s, c);
            }
            List<Object> types = new ArrayList<>();
            types.add(type(TAKE, "领用"));
            types.add(type(LEND, "借用"));
            List<Object> repos = new ArrayList<>();
            for (JsonObject r : s.table("material_repos")) {
                if (r.get("busProjectId").getAsLong() == c.user.projectId) {
                    Map<String, Object> repo = new LinkedHashMap<>();
                    repo.put("repoRepositoryId", r.get("id").getAsInt());
                    repo.put("repositoryName", str(r, "repositoryName"));
                    repos.add(repo);
                }
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("deliveryType", types);
            out.put("repositoryList", repos);
            return out;
        };
        b.route("/app/repo/materialApply/addParamData", true, init);
        b.route("/app/kfOrder/operate/materialApply/v2", true, init);

        // A warehouse's materials whose name or number holds the search text, grouped by type; each
        // material is a row of strings whose columns materialKey names.
        Backend.Handler search = c -> {
            if (c.path.contains("kfOrder")) {
                order(s, c);
            }
            long repo = c.num("repoRepositoryId", -1);
            String name = c.str("searchName") == null ? "" : c.str("searchName").trim();
            Map<String, JsonObject> groups = new LinkedHashMap<>();
            for (JsonObject m : s.table("materials")) {
                if (m.get("repoRepositoryId").getAsLong() != repo
                        || !(str(m, "materialName").contains(name) || str(m, "materialNo").contains(name))) {
                    continue;
                }
                String typeName = str(m, "materialTypeName");
                JsonObject group = groups.get(typeName);
                if (group == null) {
                    group = new JsonObject();
                    group.addProperty("materialTypeName", typeName);
                    group.add("materialList", new JsonArray());
                    JsonObject key = new JsonObject();
                    key.addProperty("materialNo", 0);
                    key.addProperty("materialName", 1);
                    key.addProperty("materialId", 2);
                    key.addProperty("materialUnit", 3);
                    key.addProperty("materialCurrentCount", 4);
                    group.add("materialKey", key);
                    groups.put(typeName, group);
                }
                JsonArray row = new JsonArray();
                row.add(str(m, "materialNo"));
                row.add(str(m, "materialName"));
                row.add(m.get("id").getAsString());
                row.add(str(m, "materialUnit"));
                row.add(m.get("materialCurrentCount").getAsString());
                group.getAsJsonArray("materialList").add(row);
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("materialTypeList", new ArrayList<>(groups.values()));
            return out;
        };
        b.route("/app/repo/materialApply/searchMaterial", true, search);
        b.route("/app/kfOrder/operate/materialApply/searchMaterial/v2", true, search);

        // A new application, pending audit.
        Backend.Handler submit = c -> {
            JsonObject order = c.path.contains("kfOrder") ? order(s, c) : null;
            String remark = c.str("applyRemark");
            if (remark == null || remark.trim().isEmpty()) {
                throw new Backend.ApiError("申请说明不能为空");
            }
            JsonArray list = c.data.has("materialList") && c.data.get("materialList").isJsonArray()
                    ? c.data.getAsJsonArray("materialList") : new JsonArray();
            if (list.size() == 0) {
                throw new Backend.ApiError("申请物料不能为空");
            }
            JsonArray materials = new JsonArray();
            long repo = -1;
            for (JsonElement e : list) {
                JsonObject item = e.getAsJsonObject();
                JsonObject m = s.find("materials", "id", item.get("materialId").getAsLong());
                if (m == null) {
                    throw new Backend.ApiError("物料不存在");
                }
                int count;
                try {
                    count = Integer.parseInt(str(item, "deliveryCount"));
                } catch (NumberFormatException ex) {
                    count = 0;
                }
                int type = item.get("deliveryTypeCode").getAsInt();
                if (count <= 0) {
                    throw new Backend.ApiError("申请物料数量不能为空");
                }
                if (type != TAKE && type != LEND) {
                    throw new Backend.ApiError("出库类型不能为空");
                }
                if (type == LEND && item.get("lendEntryPredictTime").getAsLong() == 0) {
                    throw new Backend.ApiError("预期归还时间不能为空");
                }
                if (count > m.get("materialCurrentCount").getAsInt()) {
                    throw new Backend.ApiError(str(m, "materialName") + "库存不足");
                }
                repo = m.get("repoRepositoryId").getAsLong();
                JsonObject line = new JsonObject();
                line.addProperty("materialId", m.get("id").getAsInt());
                line.addProperty("deliveryCount", String.valueOf(count));
                line.addProperty("deliveryTypeCode", type);
                line.addProperty("lendEntryPredictTime", item.get("lendEntryPredictTime").getAsLong());
                materials.add(line);
            }
            JsonObject a = new JsonObject();
            a.addProperty("id", s.nextId("material_applies"));
            a.addProperty("busProjectId", order != null ? order.get("busProjectId").getAsLong() : c.user.projectId);
            a.addProperty("applyUserId", c.user.id);
            a.addProperty("applyUserName", c.user.userName);
            a.addProperty("applyTime", System.currentTimeMillis());
            a.addProperty("applyRemark", remark);
            a.addProperty("repoRepositoryId", repo);
            a.addProperty("repoApplyTypeCode", order != null ? FOR_ORDER : GENERAL);
            if (order != null) {
                a.addProperty("kfWorkOrderNo", str(order, "kfOrderNo"));
                a.addProperty("orderType", order.get("orderType").getAsInt());
            }
            a.addProperty("statusCode", AUDIT);
            a.addProperty("checkStatusCode", AUDIT);
            a.addProperty("applyResourcePath", c.str("resourcePath"));
            a.add("applyImages", c.data.get("imageLocalUrl"));
            a.add("materials", materials);
            s.table("material_applies").add(a);
            return null;
        };
        b.route("/app/repo/materialApply/addSubmit", true, submit);
        b.route("/app/kfOrder/operate/materialApply/submit/v2", true, submit);

        // One application for its applicant: apply, check and delivery sections.
        b.route("/app/repo/materialApply/info", true, c -> {
            JsonObject a = apply(s, c);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("kfMaterialApplyId", a.get("id").getAsInt());
            out.put("applyInfo", applyInfo(b, a));
            out.put("checkInfo", checkInfo(b, a));
            if (a.has("deliveryStatusCode")) {
                Map<String, Object> delivery = new LinkedHashMap<>();
                delivery.put("deliveryStatusCode", a.get("deliveryStatusCode").getAsInt());
                delivery.put("deliveryStatusName", statusName(a.get("deliveryStatusCode").getAsInt()));
                delivery.put("deliveryTime", a.get("deliveryTime").getAsLong());
                delivery.put("deliveryRemark", str(a, "deliveryRemark"));
                delivery.put("deliveryUserName", str(a, "deliveryUserName"));
                delivery.put("deliveryAttachmentsHttpUrl", attachments(b, a, "delivery"));
                out.put("deliveryInfo", delivery);
                out.put("deliveryMaterialList", a.get("deliveryStatusCode").getAsInt() == OUT_SUCCESS
                        ? materialList(s, a) : new ArrayList<>());
            }
            out.put("materialList", materialList(s, a));
            return out;
        });

        // The audit list of the user's project by check state, with the counts per tab.
        b.route("/app/repo/materialApplyCheck/list", true, c -> {
            int status = (int) c.num("checkStatusCode", AUDIT);
            List<JsonObject> rows = new ArrayList<>();
            int toCheck = 0, pass = 0, notPass = 0;
            for (JsonObject a : newestFirst(s)) {
                if (a.get("busProjectId").getAsLong() != c.user.projectId) {
                    continue;
                }
                int code = a.get("checkStatusCode").getAsInt();
                toCheck += code == AUDIT ? 1 : 0;
                pass += code == PASS ? 1 : 0;
                notPass += code == NOT_PASS ? 1 : 0;
                if (code == status) {
                    rows.add(a);
                }
            }
            List<Object> list = new ArrayList<>();
            for (JsonObject a : page(rows, c.num("page", 1))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("kfMaterialApplyId", a.get("id").getAsLong());
                row.put("applyName", str(a, "applyUserName"));
                row.put("applyUserName", str(a, "applyUserName"));
                row.put("repositoryName", repoName(s, a));
                row.put("applyTime", a.get("applyTime").getAsLong());
                row.put("checkTime", a.has("checkTime") ? a.get("checkTime").getAsLong() : 0);
                row.put("checkName", str(a, "checkUserName"));
                row.put("kfWorkOrderNo", str(a, "kfWorkOrderNo"));
                row.put("applyRemark", str(a, "applyRemark"));
                row.put("materialInfo", materialInfo(s, a));
                row.put("checkStatusCode", a.get("checkStatusCode").getAsInt());
                row.put("repoApplyTypeCode", a.get("repoApplyTypeCode").getAsInt());
                list.add(row);
            }
            Map<String, Object> summary = new LinkedHashMap<>();
            summary.put("toCheckCount", toCheck);
            summary.put("passCount", pass);
            summary.put("notPassCount", notPass);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("summaryInfo", summary);
            out.put("materialApplyList", list);
            return out;
        });

        // One application for its auditor.
        b.route("/app/repo/materialApplyCheck/info", true, c -> {
            JsonObject a = apply(s, c);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("kfMaterialApplyId", a.get("id").getAsLong());
            out.put("applyInfo", applyInfo(b, a));
            out.put("checkInfo", checkInfo(b, a));
            out.put("materialList", materialList(s, a));
            return out;
        });

        // Pass (1098) or reject (1099) a pending application; a pass leaves it waiting for outbound.
        b.route("/app/repo/materialApplyCheck/check", true, c -> {
            JsonObject a = apply(s, c);
            int code = (int) c.num("checkStatusCode", 0);
            if (code != PASS && code != NOT_PASS) {
                throw new Backend.ApiError("审核结果不正确");
            }
            if (a.get("checkStatusCode").getAsInt() != AUDIT) {
                throw new Backend.ApiError("该申请已审核");
            }
            String remark = c.str("checkRemark");
            if (code == NOT_PASS && (remark == null || remark.trim().isEmpty())) {
                throw new Backend.ApiError("审核说明不能为空");
            }
            a.addProperty("checkStatusCode", code);
            a.addProperty("statusCode", code == PASS ? NOT_OUT : NOT_PASS);
            a.addProperty("checkUserName", c.user.userName);
            a.addProperty("checkRemark", remark);
            a.addProperty("checkTime", System.currentTimeMillis());
            a.addProperty("checkResourcePath", c.str("resourcePath"));
            a.add("checkImages", c.data.get("imageLocalUrl"));
            return null;
        });
    }

    private static JsonObject order(State s, Backend.Call c) {
        String no = c.str("orderNo");
        for (JsonObject o : s.table("orders")) {
            if (str(o, "kfOrderNo").equals(no)) {
                return o;
            }
        }
        throw new Backend.ApiError("工单不存在");
    }

    private static JsonObject apply(State s, Backend.Call c) {
        JsonObject a = s.find("material_applies", "id", c.num("kfMaterialApplyId", -1));
        if (a == null) {
            throw new Backend.ApiError("申请单不存在");
        }
        return a;
    }

    private static int count(State s, int userId) {
        int n = 0;
        for (JsonObject a : s.table("material_applies")) {
            n += a.get("applyUserId").getAsInt() == userId ? 1 : 0;
        }
        return n;
    }

    private static List<JsonObject> newestFirst(State s) {
        List<JsonObject> all = new ArrayList<>(s.table("material_applies"));
        all.sort((x, y) -> Long.compare(y.get("applyTime").getAsLong(), x.get("applyTime").getAsLong()));
        return all;
    }

    private static List<JsonObject> page(List<JsonObject> rows, long page) {
        int from = (int) Math.max(0, (page - 1) * PAGE_SIZE);
        return from >= rows.size() ? new ArrayList<>() : rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE));
    }

    private static Map<String, Object> type(int code, String name) {
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("deliveryTypeCode", code);
        t.put("deliveryTypeName", name);
        return t;
    }

    private static String typeName(int code) {
        return code == LEND ? "借用" : code == TAKE ? "领用" : "";
    }

    static String statusName(int code) {
        switch (code) {
            case AUDIT: return "待审核";
            case PASS: return "审核通过";
            case NOT_PASS: return "审核驳回";
            case NOT_OUT: return "待出库";
            case OUT_SUCCESS: return "出库成功";
            case OUT_FAIL: return "出库失败";
            default: return "";
        }
    }

    private static String repoName(State s, JsonObject a) {
        JsonObject r = s.find("material_repos", "id", a.get("repoRepositoryId").getAsLong());
        return r == null ? null : str(r, "repositoryName");
    }

    private static String materialInfo(State s, JsonObject a) {
        StringBuilder out = new StringBuilder();
        for (JsonElement e : a.getAsJsonArray("materials")) {
            JsonObject line = e.getAsJsonObject();
            JsonObject m = s.find("materials", "id", line.get("materialId").getAsLong());
            if (out.length() > 0) {
                out.append("，");
            }
            out.append(str(m, "materialName")).append("x").append(str(line, "deliveryCount")).append(str(m, "materialUnit"));
        }
        return out.toString();
    }

    private static List<Object> materialList(State s, JsonObject a) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : a.getAsJsonArray("materials")) {
            JsonObject line = e.getAsJsonObject();
            JsonObject m = s.find("materials", "id", line.get("materialId").getAsLong());
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("materialNo", str(m, "materialNo"));
            info.put("materialName", str(m, "materialName"));
            info.put("applyCount", str(line, "deliveryCount") + str(m, "materialUnit"));
            info.put("deliveryTypeCode", line.get("deliveryTypeCode").getAsInt());
            info.put("deliveryTypeName", typeName(line.get("deliveryTypeCode").getAsInt()));
            info.put("lendEntryPredictTime", line.get("lendEntryPredictTime").getAsLong());
            list.add(info);
        }
        return list;
    }

    private static Map<String, Object> applyInfo(Backend b, JsonObject a) {
        State s = b.state;
        Map<String, Object> info = new LinkedHashMap<>();
        long projectId = a.get("busProjectId").getAsLong();
        info.put("busProjectId", projectId);
        info.put("busProjectName", s.project(projectId) == null ? null : s.project(projectId).name);
        info.put("orderType", a.has("orderType") ? a.get("orderType").getAsInt() : 0);
        info.put("repositoryName", repoName(s, a));
        info.put("applyRemark", str(a, "applyRemark"));
        info.put("repoApplyTypeCode", a.get("repoApplyTypeCode").getAsInt());
        info.put("statusCode", a.get("statusCode").getAsInt());
        info.put("statusName", statusName(a.get("statusCode").getAsInt()));
        info.put("kfWorkOrderNo", str(a, "kfWorkOrderNo"));
        info.put("applyTime", a.get("applyTime").getAsLong());
        info.put("applyUserName", str(a, "applyUserName"));
        info.put("applyAttachmentsHttpUrl", attachments(b, a, "apply"));
        return info;
    }

    private static Map<String, Object> checkInfo(Backend b, JsonObject a) {
        int code = a.get("checkStatusCode").getAsInt();
        if (code == AUDIT) {
            return null;
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("checkStatusCode", code);
        info.put("checkStatusName", statusName(code));
        info.put("checkTime", a.get("checkTime").getAsLong());
        info.put("checkUserName", str(a, "checkUserName"));
        info.put("checkRemark", str(a, "checkRemark"));
        info.put("checkAttachmentsHttpUrl", attachments(b, a, "check"));
        return info;
    }

    /** The photos of a step (apply, check, delivery) as addresses on this server. */
    private static JsonArray attachments(Backend b, JsonObject a, String step) {
        return PatrolApi.urls(b, str(a, step + "ResourcePath"), a.get(step + "Images"));
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}

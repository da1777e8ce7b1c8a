// Part of the backend stand-in (see Backend): work orders: list with conditions, detail and its operations.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The orders table ("orders"): one row an order. Fields read here (a row created elsewhere may
 * lack the optional ones; they then take the default in brackets):
 * id, kfOrderNo, busProjectId, orderType (20 故障 40 需求 60 咨询), operateUserId, closed, deadline (ms),
 * status (10 待接单, 20 处理中, 30 待复验, 40 已关闭 [10, or 40 when closed]),
 * objectType (1 设备 2 公区 3 房屋: which detail path the list opens [3 with roomId, else 2]),
 * orderModuleType [0], requestSourceId and urgencySourceId (rows of the ordersources table) [none],
 * receiveUserId [0], principalUserId [0], createTime [0], receiveTime [0], publicContent, privateContent,
 * objectName, roomTypeName, busBuildingPartName, busPartId (orderparts ids), busQuestionItemId,
 * questionItemName, busQuestion, businessLinkSourceId [0], repairType [0], requestUserName,
 * requestUserMobile, createEntrance [1], typeName, imageHttpUrl (paths on this server) [none],
 * backFlag [0], sendOrderStatus (see DelayApi) [0], operates (the operation records, newest last) [none].
 * The common words are the table "orderanswers".
 */
class OrderApi {
    static final int WAIT = 10, DOING = 20, RECHECK = 30, CLOSED = 40;
    static final int PAGE_SIZE = 10;
    static final String[][] STEPS = {{"10", "待接单"}, {"20", "处理中"}, {"30", "待复验"}, {"40", "已关闭"}};
    static final String[][] MODULES = {{"0", "正常"}, {"641", "户内报修"}, {"642", "户内投诉"}, {"643", "工区自查"},
            {"644", "设备巡检"}, {"645", "综合巡逻"}, {"646", "品质核查"}};
    static final String[][] TABS = {{"1", "我的已接订单"}, {"2", "我的未接订单"}, {"3", "周边订单"}};
    // A 1x1 PNG: the seeded photos.
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    static final Map<String, byte[]> uploads = new java.util.concurrent.ConcurrentHashMap<>();

    static void register(Backend b) {
        State s = b.state;
        // The photos: the seeded ones (seed*.png) are all the same small PNG; uploads are kept by name.
        b.route("/app/kfOrder/image", false, c -> {
            String name = c.query.get("name");
            byte[] bytes = name == null ? null : name.startsWith("seed") ? PNG : uploads.get(name);
            if (bytes == null) {
                throw new Backend.ApiError("图片不存在");
            }
            return new Backend.Raw(name.endsWith(".png") ? "image/png" : "image/jpeg", bytes);
        });
        b.route("/app/kfOrder/list/getCondition/V3", true, c -> {
            Map<String, Object> cond = new LinkedHashMap<>();
            cond.put("orderModuleType", nameValues(MODULES, true));
            cond.put("orderProgress", nameValues(STEPS, true));
            cond.put("requestSource", sources(s, "requestSource"));
            cond.put("tabType", nameValues(TABS, false));
            cond.put("urgency", sources(s, "urgencySource"));
            return cond;
        });
        b.route("/app/kfOrder/list/getData/V3", true, c -> {
            long projectId = c.num("projectId", c.user.projectId);
            // No tab given (the list's first request goes before its tabs exist): the first tab.
            String tab = empty(c.str("tabType")) ? TABS[0][0] : c.str("tabType");
            String search = c.str("search");
            List<JsonObject> inTab = new ArrayList<>();
            for (JsonObject o : s.table("orders")) {
                if (o.get("busProjectId").getAsLong() != projectId) {
                    continue;
                }
                boolean mine = num(o, "receiveUserId", 0) == c.user.id;
                if (tab.equals("1") && !(mine && status(o) != WAIT) || tab.equals("2") && !(mine && status(o) == WAIT)) {
                    continue;
                }
                if (!matches(c, "orderModuleType", num(o, "orderModuleType", 0))
                        || !matches(c, "urgency", num(o, "urgencySourceId", 0))
                        || !matches(c, "requestSource", num(o, "requestSourceId", 0))) {
                    continue;
                }
                if (!empty(search) && !(text(o, "kfOrderNo").contains(search) || text(o, "publicContent").contains(search)
                        || text(o, "objectName").contains(search))) {
                    continue;
                }
                inTab.add(o);
            }
            List<Object> counts = new ArrayList<>();
            List<Object> orders = new ArrayList<>();
            Map<String, Object> all = new LinkedHashMap<>();
            all.put("name", "全部");
            all.put("value", "");
            all.put("count", String.valueOf(inTab.size()));
            counts.add(all);
            for (String[] step : STEPS) {
                int n = 0;
                for (JsonObject o : inTab) {
                    if (String.valueOf(status(o)).equals(step[0])) {
                        n++;
                    }
                }
                Map<String, Object> count = new LinkedHashMap<>();
                count.put("name", step[1]);
                count.put("value", step[0]);
                count.put("count", String.valueOf(n));
                counts.add(count);
            }
            for (JsonObject o : inTab) {
                if (matches(c, "orderProgress", status(o))) {
                    orders.add(o);
                }
            }
            orders.sort((x, y) -> Long.compare(num((JsonObject) y, "createTime", 0), num((JsonObject) x, "createTime", 0)));
            int page = (int) Math.max(1, c.num("page", 1));
            List<Object> list = new ArrayList<>();
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(orders.size(), page * PAGE_SIZE); i++) {
                list.add(listItem(s, (JsonObject) orders.get(i)));
            }
            Map<String, Object> ent = new LinkedHashMap<>();
            ent.put("page", page);
            ent.put("orderProgress", counts);
            ent.put("kfOrderList", list);
            return ent;
        });
        for (String path : new String[]{"/app/kfOrder/detail/room/v2", "/app/kfOrder/detail/public/v2",
                "/app/kfOrder/detail/equipment/v2", "/app/kfOrder/operate/updateInfo/getData"}) {
            b.route(path, true, c -> detail(b, order(s, c)));
        }
        b.route("/app/kfOrder/operate/receiveInfo/agree", true, c -> {
            JsonObject o = order(s, c, WAIT);
            o.addProperty("status", DOING);
            if (num(o, "receiveUserId", 0) == 0) {
                o.addProperty("receiveUserId", c.user.id);
            }
            o.addProperty("operateUserId", c.user.id);
            o.addProperty("receiveTime", System.currentTimeMillis());
            record(o, c, "确认接单", null);
            return detail(b, o);
        });
        b.route("/app/kfOrder/operate/receiveInfo/reject", true, c -> {
            JsonObject o = order(s, c, WAIT);
            String remark = required(c, "remark", "退回原因不能为空");
            o.addProperty("receiveUserId", 0);
            o.addProperty("backFlag", 1);
            record(o, c, "退回指派", remark);
            return null;
        });
        b.route("/app/kfOrder/operate/changePrincipalUser/getData", true, c -> {
            JsonObject o = order(s, c);
            Map<String, Object> ent = staffChoice(s, o, "principal");
            ent.put("lastFinishTime", num(o, "deadline", 0));
            ent.put("allowChangeTime", 1);
            return ent;
        });
        b.route("/app/kfOrder/operate/changePrincipalUser/save", true, c -> {
            JsonObject o = order(s, c, WAIT, DOING);
            int user = staff(s, o, c);
            long last = c.num("lastFinishTime", 0);
            if (last <= 0) {
                throw new Backend.ApiError("请选择处理时限");
            }
            o.addProperty("principalUserId", user);
            o.addProperty("deadline", last);
            record(o, c, "指派实施负责人", "负责人：" + userName(s, user) + "，处理时限：" + time(last) + remarkOf(c));
            return null;
        });
        b.route("/app/kfOrder/operate/changeReceiveUser/getData", true, c -> staffChoice(s, order(s, c), "receive"));
        b.route("/app/kfOrder/operate/changeReceiveUser/save", true, c -> {
            JsonObject o = order(s, c, WAIT, DOING);
            int user = staff(s, o, c);
            o.addProperty("receiveUserId", user);
            record(o, c, "修改受理人", "受理人：" + userName(s, user) + remarkOf(c));
            return null;
        });
        b.route("/app/kfOrder/operate/changeOperateUser/getData", true, c -> staffChoice(s, order(s, c), "operate"));
        b.route("/app/kfOrder/operate/changeOperateUser/save", true, c -> {
            JsonObject o = order(s, c, DOING);
            int user = staff(s, o, c);
            o.addProperty("operateUserId", user);
            record(o, c, "添加整改人", "整改人：" + userName(s, user) + remarkOf(c));
            return null;
        });
        b.route("/app/kfOrder/operate/updateInfo/save", true, c -> {
            JsonObject o = order(s, c, WAIT, DOING);
            o.addProperty("publicContent", required(c, "publicContent", "任务内容不能为空"));
            o.addProperty("privateContent", c.str("privateContent"));
            JsonArray images = o.has("imageHttpUrl") ? o.getAsJsonArray("imageHttpUrl") : new JsonArray();
            for (Object url : store(c, "imageHttpUrl")) {
                images.add((String) url);
            }
            o.add("imageHttpUrl", images);
            record(o, c, "修改任务信息", o.get("publicContent").getAsString());
            return null;
        });
        b.route("/app/kfOrder/operate/questionItem/save", true, c -> {
            JsonObject o = order(s, c, WAIT, DOING);
            JsonObject item = s.find("orderquestionitems", "id", c.num("busQuestionItemId", 0));
            if (item == null) {
                throw new Backend.ApiError("请选择问题分类");
            }
            o.addProperty("busQuestionItemId", item.get("id").getAsLong());
            o.addProperty("questionItemName", text(item, "itemFullName"));
            o.add("busQuestion", c.data.get("busQuestion"));
            record(o, c, "问题分类", text(item, "itemFullName"));
            return null;
        });
        b.route("/app/kf/answerConfig/getListAnswerString", true, c -> {
            List<String> words = new ArrayList<>();
            for (JsonObject row : s.table("orderanswers")) {
                words.add(text(row, "answer"));
            }
            Map<String, Object> ent = new LinkedHashMap<>();
            ent.put("list", words);
            return ent;
        });
        b.route("/app/kfOrder/operate/progressContent/getData", true, c -> {
            JsonObject o = order(s, c);
            long project = o.get("busProjectId").getAsLong();
            Map<String, Object> ent = new LinkedHashMap<>();
            ent.put("businessLinkId", num(o, "businessLinkSourceId", 0));
            ent.put("businessLinkName", NewOrderApi.sourceName(s, num(o, "businessLinkSourceId", 0)));
            ent.put("businessLink", NewOrderApi.sources(s, "businessLinkSource"));
            ent.put("busBuildingPartName", text(o, "busBuildingPartName"));
            ent.put("busBuildingPartId", o.has("busPartId") ? o.get("busPartId") : new JsonArray());
            ent.put("busParts", NewOrderApi.parts(s, project));
            ent.put("busQuestionItem", NewOrderApi.questionItems(s, project));
            ent.put("questionItemId", num(o, "busQuestionItemId", 0));
            ent.put("questionItemName", text(o, "questionItemName"));
            ent.put("question", o.has("busQuestion") ? o.get("busQuestion") : new JsonArray());
            // Done can't be reported while a construction assignment is open (dispatched or rectified, not passed).
            long send = num(o, "sendOrderStatus", DelayApi.NONE);
            ent.put("orderPassFlag", send != DelayApi.SENT && send != DelayApi.RECTIFIED);
            ent.put("repairType", num(o, "repairType", 0));
            return ent;
        });
        b.route("/app/kfOrder/operate/progressContent/save", true, c -> {
            JsonObject o = order(s, c, DOING);
            String remark = required(c, "remark", "汇报内容不能为空");
            List<Object> images = store(c, "image");
            boolean done = c.num("status", 1) == 2;
            if (done) {
                o.addProperty("status", RECHECK);
                o.addProperty("repairType", c.num("repairType", 0));
            }
            record(o, c, "汇报进展", (done ? "已完成：" : "实施中：") + remark, images);
            return null;
        });
        b.route("/app/kfOrder/operate/contactInfo/selectConstructPhoto", true, c -> {
            JsonObject o = order(s, c);
            Map<String, Object> ent = new LinkedHashMap<>();
            ent.put("userName", text(o, "requestUserName"));
            ent.put("userMobile", text(o, "requestUserMobile"));
            return ent;
        });
        b.route("/app/kfOrder/operate/contactInfo/save", true, c -> {
            JsonObject o = order(s, c, WAIT, DOING);
            long result = c.num("contactResult", 0);
            if (result != 1 && result != 2) {
                throw new Backend.ApiError("请选择联系结果");
            }
            String text = result == 1 ? "已联系上" : "未联系上";
            long schedule = c.num("scheduleTime", 0);
            if (schedule > 0) {
                text += "，预约时间：" + time(schedule);
            }
            record(o, c, "联系客户", text + (empty(c.str("remark")) ? "" : "，" + c.str("remark")));
            return null;
        });
        b.route("/app/kfOrder/operate/recheckInfo/agree", true, c -> {
            JsonObject o = order(s, c, RECHECK);
            close(o);
            record(o, c, "复验通过", c.str("remark"));
            return null;
        });
        b.route("/app/kfOrder/operate/recheckInfo/reject", true, c -> {
            JsonObject o = order(s, c, RECHECK);
            String remark = required(c, "remark", "退回原因不能为空");
            List<Object> images = store(c, "image");
            o.addProperty("status", DOING);
            o.addProperty("backFlag", 1);
            record(o, c, "复验退回", remark, images);
            return new ArrayList<>();
        });
        b.route("/app/kfOrder/operate/close", true, c -> {
            JsonObject o = order(s, c, WAIT, DOING, RECHECK);
            String remark = required(c, "remark", "备注不可为空");
            close(o);
            record(o, c, "正常关闭", remark);
            return new ArrayList<>();
        });
    }

    /** An order's detail as OrderDetailInfo reads it, with the operations its state allows. */
    static Map<String, Object> detail(Backend b, JsonObject o) {
        State s = b.state;
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("orderNo", text(o, "kfOrderNo"));
        d.put("orderType", num(o, "orderModuleType", 0));
        long received = num(o, "receiveTime", 0);
        d.put("receiveTime", received > 0 ? time(received) : "");
        long deadline = num(o, "deadline", 0);
        d.put("lastFinishTime", deadline > 0 ? time(deadline) : "");
        d.put("timeoutDay", status(o) == CLOSED || deadline <= 0 ? 0 : timeoutDay(deadline));
        d.put("busBuildingPartName", text(o, "busBuildingPartName"));
        d.put("questionItemName", text(o, "questionItemName"));
        d.put("objectName", text(o, "objectName"));
        List<String> images = new ArrayList<>();
        for (String path : strings(o, "imageHttpUrl")) {
            images.add(b.url() + path);
        }
        d.put("imageHttpUrl", images);
        d.put("receiveUserName", userName(s, num(o, "receiveUserId", 0)));
        d.put("principalUserName", userName(s, num(o, "principalUserId", 0)));
        d.put("operateUserName", userName(s, num(o, "operateUserId", 0)));
        d.put("publicContent", text(o, "publicContent"));
        d.put("privateContent", text(o, "privateContent"));
        d.put("requestUserName", text(o, "requestUserName"));
        d.put("requestUserMobile", text(o, "requestUserMobile"));
        d.put("location", text(o, "objectName"));
        d.put("roomTypeName", text(o, "roomTypeName"));
        d.put("contractorFlag", num(o, "sendOrderStatus", DelayApi.NONE) == DelayApi.NONE ? 0 : 1);
        d.put("evaluation", null);
        d.put("signFileResourceHttpUrl", null);
        Map<String, Object> actions = new LinkedHashMap<>();
        switch (status(o)) {
            case WAIT:
                actions.put("currentAction", new String[]{"312"});
                actions.put("moreAction", new String[]{"305", "303", "302", "315", "314", "309", "318"});
                break;
            case DOING:
                actions.put("currentAction", new String[]{"311"});
                actions.put("moreAction", new String[]{"309", "307", "302", "303", "315", "314", "306", "320", "330", "318"});
                break;
            case RECHECK:
                actions.put("currentAction", new String[]{"313"});
                actions.put("moreAction", new String[]{"317", "318"});
                break;
            default:
                actions.put("currentAction", new String[0]);
                actions.put("moreAction", new String[0]);
        }
        d.put("operateAction", actions);
        d.put("operateList", o.has("operates") ? o.get("operates") : new JsonArray());
        d.put("progressList", progress(o));
        d.put("createEntrance", num(o, "createEntrance", 1));
        d.put("typeName", text(o, "typeName"));
        d.put("requestSourceName", NewOrderApi.sourceName(s, num(o, "requestSourceId", 0)));
        d.put("urgencySourceName", NewOrderApi.sourceName(s, num(o, "urgencySourceId", 0)));
        d.put("callbackLastTime", "");
        return d;
    }

    static Map<String, Object> listItem(State s, JsonObject o) {
        Map<String, Object> k = new LinkedHashMap<>();
        k.put("userName", userName(s, num(o, "receiveUserId", 0)));
        k.put("objectName", text(o, "objectName"));
        k.put("orderNo", text(o, "kfOrderNo"));
        k.put("orderModuleTypeName", name(MODULES, num(o, "orderModuleType", 0)));
        k.put("publicContent", text(o, "publicContent"));
        k.put("showTime", time(num(o, "createTime", 0)));
        k.put("progressList", progress(o));
        k.put("urgencyFlag", "紧急".equals(NewOrderApi.sourceName(s, num(o, "urgencySourceId", 0))) ? 1 : 0);
        k.put("objectType", objectType(o));
        k.put("orderType", num(o, "orderType", 0));
        long deadline = num(o, "deadline", 0);
        boolean late = status(o) != CLOSED && deadline > 0 && deadline < System.currentTimeMillis();
        k.put("timeoutFlag", late ? 1 : 0);
        k.put("timeoutDay", late ? timeoutDay(deadline) : 0);
        k.put("backFlag", num(o, "backFlag", 0));
        return k;
    }

    static List<Object> progress(JsonObject o) {
        List<Object> list = new ArrayList<>();
        for (String[] step : STEPS) {
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("name", step[1]);
            p.put("value", step[0]);
            p.put("activeFlag", Integer.parseInt(step[0]) <= status(o) ? 1 : 0);
            list.add(p);
        }
        return list;
    }

    /** The order the request names (orderNo) in the user's reach, refused if its state is not one given. */
    static JsonObject order(State s, Backend.Call c, int... states) {
        String no = c.str("orderNo");
        for (JsonObject o : s.table("orders")) {
            if (text(o, "kfOrderNo").equals(no)) {
                if (!c.user.projectIds.contains(o.get("busProjectId").getAsLong())) {
                    throw new Backend.ApiError("无权查看该工单");
                }
                if (states.length > 0) {
                    boolean allowed = false;
                    for (int st : states) {
                        allowed |= status(o) == st;
                    }
                    if (!allowed) {
                        throw new Backend.ApiError("工单当前状态不能进行该操作");
                    }
                }
                return o;
            }
        }
        throw new Backend.ApiError("工单不存在");
    }

    static int status(JsonObject o) {
        long st = num(o, "status", 0);
        if (st == 0) {
            return o.has("closed") && o.get("closed").getAsBoolean() ? CLOSED : WAIT;
        }
        return (int) st;
    }

    static void close(JsonObject o) {
        o.addProperty("status", CLOSED);
        o.addProperty("closed", true);
    }

    static long objectType(JsonObject o) {
        long t = num(o, "objectType", 0);
        return t != 0 ? t : num(o, "roomId", 0) != 0 ? 3 : 2;
    }

    /** Adds an operation record (Operate) to the order. */
    static void record(JsonObject o, Backend.Call c, String type, String remark) {
        record(o, c, type, remark, null);
    }

    static void record(JsonObject o, Backend.Call c, String type, String remark, List<Object> images) {
        JsonObject op = new JsonObject();
        op.addProperty("operateTypeName", type);
        op.addProperty("operateName", c.user.userName);
        op.addProperty("operateTime", time(System.currentTimeMillis()));
        JsonArray data = new JsonArray();
        if (!empty(remark)) {
            JsonObject item = new JsonObject();
            item.addProperty("name", "说明");
            item.addProperty("value", remark);
            item.addProperty("dataType", 0);
            data.add(item);
        }
        if (images != null && !images.isEmpty()) {
            JsonObject item = new JsonObject();
            item.addProperty("name", "图片");
            item.addProperty("value", String.join(",", images.toArray(new String[0])));
            item.addProperty("dataType", 1);
            data.add(item);
        }
        op.add("data", data);
        if (!o.has("operates") || !o.get("operates").isJsonArray()) {
            o.add("operates", new JsonArray());
        }
        o.getAsJsonArray("operates").add(op);
    }

    /** What a user picker opens with: the order's current role user (role + "UserId"/"UserName") and the staff. */
    private static Map<String, Object> staffChoice(State s, JsonObject o, String role) {
        Map<String, Object> ent = new LinkedHashMap<>();
        ent.put(role + "UserId", num(o, role + "UserId", 0));
        ent.put(role + "UserName", userName(s, num(o, role + "UserId", 0)));
        ent.put("organList", organs(s, o));
        return ent;
    }

    /** The staff of the order's enterprise, in one organ, as the user pickers read them. */
    static List<Object> organs(State s, JsonObject o) {
        List<Object> users = new ArrayList<>();
        for (State.User u : s.users) {
            if (u.enterprise.equals(enterprise(s, o))) {
                Map<String, Object> user = new LinkedHashMap<>();
                user.put("id", u.id);
                user.put("name", u.userName);
                users.add(user);
            }
        }
        Map<String, Object> organ = new LinkedHashMap<>();
        organ.put("id", 1);
        organ.put("name", "工程部");
        organ.put("userList", users);
        List<Object> organs = new ArrayList<>();
        organs.add(organ);
        return organs;
    }

    /** The user the request names (busUserId), who must work in the order's enterprise. */
    static int staff(State s, JsonObject o, Backend.Call c) {
        long id = c.num("busUserId", 0);
        for (State.User u : s.users) {
            if (u.id == id && u.enterprise.equals(enterprise(s, o))) {
                return u.id;
            }
        }
        throw new Backend.ApiError("请选择人员");
    }

    static String enterprise(State s, JsonObject o) {
        State.Project p = s.project(o.get("busProjectId").getAsLong());
        return p == null ? "" : p.enterprise;
    }

    /** Stores each uploaded photo (base64) of the field and answers the paths they are served at. */
    static List<Object> store(Backend.Call c, String field) {
        List<Object> urls = new ArrayList<>();
        for (String base64 : strings(c.data, field)) {
            String name = "u" + (uploads.size() + 1) + ".jpg";
            uploads.put(name, Base64.getMimeDecoder().decode(base64));
            urls.add("/app/kfOrder/image?name=" + name);
        }
        return urls;
    }

    static String required(Backend.Call c, String name, String message) {
        String v = c.str(name);
        if (empty(v)) {
            throw new Backend.ApiError(message);
        }
        return v;
    }

    static String remarkOf(Backend.Call c) {
        return empty(c.str("remark")) ? "" : "，" + c.str("remark");
    }

    /** Whether the row's value passes the request's filter of that name (an empty filter passes all). */
    static boolean matches(Backend.Call c, String filter, long value) {
        String f = c.str(filter);
        return empty(f) || f.equals(String.valueOf(value));
    }

    static List<Object> nameValues(String[][] pairs, boolean withAll) {
        List<Object> list = new ArrayList<>();
        if (withAll) {
            list.add(nameValue("全部", ""));
        }
        for (String[] p : pairs) {
            list.add(nameValue(p[1], p[0]));
        }
        return list;
    }

    static Map<String, Object> nameValue(String name, String value) {
        Map<String, Object> nv = new LinkedHashMap<>();
        nv.put("name", name);
        nv.put("value", value);
        return nv;
    }

    /** A list filter of the ordersources rows of the kind, after 全部: each row's id is its value. */
    static List<Object> sources(State s, String kind) {
        List<Object> list = nameValues(new String[0][], true);
        for (Object row : NewOrderApi.sources(s, kind)) {
            list.add(nameValue(text((JsonObject) row, "resourceName"), text((JsonObject) row, "id")));
        }
        return list;
    }

    static String name(String[][] pairs, long value) {
        for (String[] p : pairs) {
            if (p[0].equals(String.valueOf(value))) {
                return p[1];
            }
        }
        return "";
    }

    static String userName(State s, long id) {
        for (State.User u : s.users) {
            if (u.id == id) {
                return u.userName;
            }
        }
        return "";
    }

    static long timeoutDay(long deadline) {
        long day = 86400000L;
        long diff = System.currentTimeMillis() - deadline;
        return diff > 0 ? diff / day + 1 : -(-diff / day);
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(millis));
    }

    static long num(JsonObject o, String name, long dflt) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? dflt : e.getAsLong();
    }

    static String text(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static List<String> strings(JsonObject o, String name) {
        List<String> list = new ArrayList<>();
        JsonElement e = o.get(name);
        if (e != null && e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) {
                list.add(item.getAsString());
            }
        }
        return list;
    }

    static boolean empty(String v) {
        return v == null || v.isEmpty();
    }
}

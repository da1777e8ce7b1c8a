// Part of the backend stand-in (see Backend): delay applications and their audit; construction assignment, contractor, audit, completion.
// Delays live in the table "delays", contractors in "contractors", construction dispatches in
// "sendorders" (one per order, replaced on reassignment); the order's own row carries
// "sendOrderStatus" (0 none, 1 dispatched, 2 rectified, 3 passed) and, after a passed delay, the
// new "deadline".
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class DelayApi {
    static final int PENDING = 1251, PASSED = 1252, REJECTED = 1253;
    static final int NONE = 0, SENT = 1, RECTIFIED = 2, DONE = 3;

    static void register(Backend b) {
        State s = b.state;
        b.route("/app/kfWorkOrder/delay/add", true, c -> {
            JsonObject order = order(s, c.str("orderNo"));
            String time = c.str("delayTime");
            if (time == null || time.isEmpty()) {
                throw new Backend.ApiError("延期时间不能为空");
            }
            JsonObject delay = new JsonObject();
            delay.addProperty("id", s.nextId("delays"));
            delay.addProperty("orderNo", order.get("kfOrderNo").getAsString());
            delay.addProperty("busProjectId", order.get("busProjectId").getAsLong());
            delay.addProperty("operateUserId", c.user.id);
            delay.addProperty("operateName", c.user.userName);
            delay.addProperty("operateTime", System.currentTimeMillis());
            delay.addProperty("delayTime", parseTime(time));
            delay.addProperty("remark", c.str("remark"));
            delay.add("fileList", files(c.data, "imageLocalUrl"));
            delay.addProperty("auditStatusCode", PENDING);
            s.table("delays").add(delay);
            order.addProperty("delayStatus", PENDING);
            return null;
        });
        b.route("/app/kfWorkOrder/delay/getListByParam", true, c -> {
            long status = c.num("auditStatusCode", 0);
            long project = c.num("busProjectId", 0);
            List<Object> rows = new ArrayList<>();
            List<JsonObject> delays = s.table("delays");
            for (int i = delays.size() - 1; i >= 0; i--) {
                JsonObject d = delays.get(i);
                long p = d.get("busProjectId").getAsLong();
                if ((project == 0 ? c.user.projectIds.contains(p) : p == project)
                        && (status == 0 || d.get("auditStatusCode").getAsLong() == status)) {
                    rows.add(listRow(s, d));
                }
            }
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("page", c.num("number", 1));
            page.put("delayList", page(rows, c.num("number", 1), c.num("range", 10)));
            return page;
        });
        b.route("/app/kfWorkOrder/delay/getDetailByDelayId", true, c -> {
            JsonObject d = delay(s, c.num("delayId", 0));
            JsonObject order = s.find("orders", "id", orderId(s, d));
            Map<String, Object> detail = new LinkedHashMap<>();
            Map<String, Object> info = orderInfo(order);
            info.put("lastFinishTime", fmt(num(order, "deadline")));
            detail.put("workOrderInfo", info);
            detail.put("auditStatusCode", d.get("auditStatusCode").getAsInt());
            Map<String, Object> apply = new LinkedHashMap<>();
            apply.put("operateName", str(d, "operateName"));
            apply.put("operateTime", num(d, "operateTime"));
            apply.put("delayTime", num(d, "delayTime"));
            apply.put("remark", str(d, "remark"));
            apply.put("fileList", d.get("fileList"));
            detail.put("kfWorkOrderDelayVO", apply);
            if (d.get("auditStatusCode").getAsInt() != PENDING) {
                Map<String, Object> audit = new LinkedHashMap<>();
                audit.put("auditUserName", str(d, "auditUserName"));
                audit.put("auditUserId", num(d, "auditUserId"));
                audit.put("auditTime", num(d, "auditTime"));
                audit.put("auditResult", d.get("auditStatusCode").getAsInt() == PASSED ? "审核通过" : "审核驳回");
                audit.put("remark", str(d, "auditRemark"));
                audit.put("fileList", d.get("auditFileList"));
                detail.put("kfWorkOrderDelayAuditVO", audit);
            }
            return detail;
        });
        b.route("/app/kfWorkOrder/delayAudit/addList", true, c -> {
            JsonArray ids = c.data.has("delayIdSet") && c.data.get("delayIdSet").isJsonArray()
                    ? c.data.getAsJsonArray("delayIdSet") : new JsonArray();
            if (ids.size() == 0) {
                throw new Backend.ApiError("请选择延期申请");
            }
            List<JsonObject> chosen = new ArrayList<>();
            for (JsonElement id : ids) {
                JsonObject d = delay(s, id.getAsLong());
                if (d.get("auditStatusCode").getAsInt() != PENDING) {
                    throw new Backend.ApiError("该申请已审核");
                }
                chosen.add(d);
            }
            boolean pass = c.data.has("auditFlag") && c.data.get("auditFlag").getAsBoolean();
            for (JsonObject d : chosen) {
                d.addProperty("auditStatusCode", pass ? PASSED : REJECTED);
                d.addProperty("auditUserId", c.user.id);
                d.addProperty("auditUserName", c.user.userName);
                d.addProperty("auditTime", System.currentTimeMillis());
                d.addProperty("auditRemark", c.str("remark"));
                d.add("auditFileList", files(c.data, "imageLocalUrl"));
                JsonObject order = s.find("orders", "id", orderId(s, d));
                order.addProperty("delayStatus", pass ? PASSED : REJECTED);
                if (pass) {
                    order.addProperty("deadline", d.get("delayTime").getAsLong());
                }
            }
            return null;
        });

        b.route("/app/kfWorkOrder/contractor/list", true, c -> {
            String type = c.str("contractorTypeCode");
            // 1: the duty maintenance units, which are the maintenance contractors (791).
            String wanted = "1".equals(type) ? "791" : type;
            String name = c.str("contractorName");
            List<Object> list = new ArrayList<>();
            for (JsonObject row : s.table("contractors")) {
                if ((wanted == null || wanted.isEmpty() || "0".equals(wanted) || wanted.equals(str(row, "contractorTypeCode")))
                        && (name == null || str(row, "contractorName").contains(name))) {
                    list.add(row);
                }
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("contractorList", list);
            return info;
        });
        b.route("/app/kfWorkOrder/getShceduleTime", true, c -> {
            JsonObject order = order(s, c.str("orderNo"));
            JsonObject send = send(s, order);
            long time = send != null ? num(send, "scheduleTime") : num(order, "scheduleTime");
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("scheduleTime", time);
            return info;
        });
        b.route("/app/kfOrder/sendOrder/submit", true, c -> {
            JsonObject order = order(s, c.str("orderNo"));
            int status = status(order);
            if (status == RECTIFIED) {
                throw new Backend.ApiError("工单已整改待审核，不能派单");
            }
            if (status == DONE) {
                throw new Backend.ApiError("工单施工已完成，不能派单");
            }
            JsonObject contractor = s.find("contractors", "busContractorId", c.num("busContractorId", 0));
            if (contractor == null) {
                throw new Backend.ApiError("请选择承建商");
            }
            if (c.num("scheduleTime", 0) <= 0) {
                throw new Backend.ApiError("请选择预约时间");
            }
            JsonObject send = send(s, order);
            if (send == null) {
                send = new JsonObject();
                long id = s.nextId("sendorders");
                send.addProperty("id", id);
                send.addProperty("orderId", order.get("id").getAsLong());
                send.addProperty("sendOrderNo", String.format("PD%06d", id));
                send.add("operateList", new JsonArray());
                s.table("sendorders").add(send);
            }
            send.addProperty("busContractorId", contractor.get("busContractorId").getAsInt());
            send.addProperty("contractorName", str(contractor, "contractorName"));
            send.addProperty("contractorNature", Integer.parseInt(str(contractor, "contractorTypeCode")));
            send.addProperty("scheduleTime", c.num("scheduleTime", 0));
            send.addProperty("createTime", System.currentTimeMillis());
            send.addProperty("remark", c.str("contractorSendRemark"));
            send.addProperty("resourcePath", c.str("resourcePath"));
            send.add("images", files(c.data, "imageLocalUrl"));
            operate(send, c.user, status == SENT ? "转派承建商" : "派单承建商",
                    "承建商", str(contractor, "contractorName"), "备注", c.str("contractorSendRemark"));
            order.addProperty("sendOrderStatus", SENT);
            return null;
        });
        b.route("/app/kfOrder/sendOrder/data", true, c -> {
            JsonObject order = order(s, c.str("orderNo"));
            JsonObject send = send(s, order);
            int status = status(order);
            Map<String, Object> data = new LinkedHashMap<>();
            Map<String, Object> info = orderInfo(order);
            info.put("lastFinishTime", num(order, "deadline"));
            info.put("scheduleTime", send == null ? null : fmt(num(send, "scheduleTime")));
            data.put("workOrderInfo", info);
            data.put("sendOrderFlag", status == NONE ? 1 : status == SENT ? 2 : status == RECTIFIED ? 3 : 0);
            data.put("completeFlag", status == SENT);
            data.put("needHourFlag", send != null && num(send, "contractorNature") == 792);
            List<String> files = new ArrayList<>();
            if (send != null) {
                for (JsonElement e : send.getAsJsonArray("images")) {
                    files.add((send.has("resourcePath") && !send.get("resourcePath").isJsonNull() ? str(send, "resourcePath") : "") + e.getAsString());
                }
            }
            data.put("fileList", files);
            if (send != null) {
                Map<String, Object> sendInfo = new LinkedHashMap<>();
                sendInfo.put("contractorNature", num(send, "contractorNature"));
                sendInfo.put("createTime", num(send, "createTime"));
                sendInfo.put("orderSendPost", str(send, "contractorName"));
                sendInfo.put("scheduleTime", num(send, "scheduleTime"));
                sendInfo.put("sendOrderNo", str(send, "sendOrderNo"));
                sendInfo.put("taskDesc", str(order, "publicContent"));
                sendInfo.put("taskRemark", str(send, "remark"));
                data.put("orderSendInfo", sendInfo);
                data.put("operateList", send.get("operateList"));
                if (send.has("rectification")) {
                    data.put("kfContractorInfo", send.get("rectification"));
                }
            }
            return data;
        });
        b.route("/app/workOrder/sendOrder/completeRectification", true, c -> {
            JsonObject order = order(s, c.str("kfWorkOrderNo"));
            JsonObject send = send(s, order);
            if (status(order) != SENT) {
                throw new Backend.ApiError("工单不在施工中，不能完成整改");
            }
            boolean needHour = num(send, "contractorNature") == 792;
            JsonObject duty = s.find("contractors", "busContractorId", c.num("dutyBusContractorId", 0));
            if (needHour && (empty(c.str("manHour")) || empty(c.str("fee")) || duty == null)) {
                throw new Backend.ApiError("请填写工时、金额和责任单位");
            }
            State.User worker = user(s, c.num("busUserId", c.user.id));
            JsonObject r = new JsonObject();
            r.addProperty("busContractorName", str(send, "contractorName"));
            r.addProperty("busUserName", worker == null ? null : worker.userName);
            r.addProperty("finishTime", System.currentTimeMillis());
            r.addProperty("manHour", c.str("manHour"));
            r.addProperty("fee", c.str("fee"));
            r.addProperty("deductFee", c.str("deductFee"));
            r.addProperty("dutyworkname", duty == null ? null : str(duty, "contractorName"));
            send.add("rectification", r);
            send.add("afterImages", files(c.data, "imageList"));
            operate(send, c.user, "完成整改", "整改人", worker == null ? null : worker.userName, "备注", c.str("remark"));
            order.addProperty("sendOrderStatus", RECTIFIED);
            return null;
        });
        b.route("/app/kfWorkOrder/review/submit", true, c -> {
            JsonObject order = order(s, c.str("orderNo"));
            JsonObject send = send(s, order);
            if (status(order) != RECTIFIED) {
                throw new Backend.ApiError("工单不在待审核状态");
            }
            long review = c.num("reviewStatus", 0);
            if (review == 13) {
                send.remove("rectification");
                operate(send, c.user, "审核退回", "备注", c.str("reviewRemark"));
                order.addProperty("sendOrderStatus", SENT);
            } else if (review == 14) {
                JsonObject r = send.getAsJsonObject("rectification");
                if (num(send, "contractorNature") == 792) {
                    JsonObject duty = s.find("contractors", "busContractorId", c.num("dutyBusContractorId", 0));
                    if (duty == null || empty(c.str("deductFee"))) {
                        throw new Backend.ApiError("请选择责任单位并填写扣除金额");
                    }
                    r.addProperty("dutyworkname", str(duty, "contractorName"));
                    r.addProperty("deductFee", c.str("deductFee"));
                }
                operate(send, c.user, "审核通过", "备注", c.str("reviewRemark"));
                order.addProperty("sendOrderStatus", DONE);
            } else {
                throw new Backend.ApiError("审核状态不正确");
            }
            return null;
        });
    }

    private static void operate(JsonObject send, State.User user, String type, String... nameValues) {
        JsonObject op = new JsonObject();
        op.addProperty("operateTypeName", type);
        op.addProperty("operateName", user.userName);
        op.addProperty("operateTime", fmt(System.currentTimeMillis()));
        JsonArray data = new JsonArray();
        for (int i = 0; i + 1 < nameValues.length; i += 2) {
            JsonObject nv = new JsonObject();
            nv.addProperty("name", nameValues[i]);
            nv.addProperty("value", nameValues[i + 1] == null ? "" : nameValues[i + 1]);
            data.add(nv);
        }
        op.add("data", data);
        send.getAsJsonArray("operateList").add(op);
    }

    private static JsonObject order(State s, String orderNo) {
        if (orderNo != null) {
            for (JsonObject row : s.table("orders")) {
                if (orderNo.equals(str(row, "kfOrderNo"))) {
                    return row;
                }
            }
        }
        throw new Backend.ApiError("工单不存在");
    }

    private static long orderId(State s, JsonObject delay) {
        return order(s, str(delay, "orderNo")).get("id").getAsLong();
    }

    private static JsonObject send(State s, JsonObject order) {
        return s.find("sendorders", "orderId", order.get("id").getAsLong());
    }

    private static int status(JsonObject order) {
        return (int) num(order, "sendOrderStatus");
    }

    private static JsonObject delay(State s, long id) {
        JsonObject d = s.find("delays", "id", id);
        if (d == null) {
            throw new Backend.ApiError("延期申请不存在");
        }
        return d;
    }

    private static State.User user(State s, long id) {
        for (State.User u : s.users) {
            if (u.id == id) {
                return u;
            }
        }
        return null;
    }

    private static Map<String, Object> listRow(State s, JsonObject d) {
        JsonObject order = order(s, str(d, "orderNo"));
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("delayId", d.get("id").getAsInt());
        row.put("orderNo", str(d, "orderNo"));
        State.Project p = s.project(d.get("busProjectId").getAsLong());
        row.put("busProjectName", p == null ? null : p.name);
        row.put("location", str(order, "objectName"));
        row.put("taskDesc", str(order, "publicContent"));
        row.put("operateName", str(d, "operateName"));
        row.put("operateTime", num(d, "operateTime"));
        row.put("delayTime", num(d, "delayTime"));
        row.put("auditStatusCode", d.get("auditStatusCode").getAsInt());
        row.put("auditTime", num(d, "auditTime"));
        row.put("remark", str(d, "remark"));
        return row;
    }

    private static Map<String, Object> orderInfo(JsonObject order) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("kfWorkOrderNo", str(order, "kfOrderNo"));
        info.put("createTime", order.has("createTime") ? fmt(num(order, "createTime")) : null);
        info.put("location", str(order, "objectName"));
        info.put("taskDesc", str(order, "publicContent"));
        info.put("taskRemark", str(order, "taskRemark"));
        return info;
    }

    private static List<Object> page(List<Object> rows, long number, long range) {
        int from = (int) Math.max(0, (number - 1) * range);
        return new ArrayList<>(rows.subList(Math.min(from, rows.size()), (int) Math.min(rows.size(), from + range)));
    }

    private static JsonArray files(JsonObject data, String name) {
        return data.has(name) && data.get(name).isJsonArray() ? data.getAsJsonArray(name) : new JsonArray();
    }

    private static long parseTime(String text) {
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            try {
                SimpleDateFormat f = new SimpleDateFormat(pattern);
                f.setLenient(false);
                return f.parse(text).getTime();
            } catch (ParseException e) {
                // try the next form
            }
        }
        throw new Backend.ApiError("延期时间格式不正确");
    }

    private static String fmt(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(time);
    }

    private static boolean empty(String text) {
        return text == null || text.trim().isEmpty();
    }

    private static String str(JsonObject row, String name) {
        JsonElement e = row.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static long num(JsonObject row, String name) {
        JsonElement e = row.get(name);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }
}

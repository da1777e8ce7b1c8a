// Part of the backend stand-in (see Backend): the merchant side: merchant login, info, goods orders, write-off, scan list.
// Merchants (merchants.json) log in with their own names and passwords; their token is issued for
// a State.User made for the merchant, so the token check of Backend lets it pass, and the merchant
// routes refuse (lost login) any token that is not a merchant's. Goods orders are in
// goods_orders.json (statusCode: 0 to confirm, 1 to write off, 2 written off, 3 expired, 4
// returned), the members' exclusive equities in merchant_members.json / merchant_equities.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

class MerchantApi {
    static void register(Backend b) {
        State s = b.state;
        // The merchant behind each issued merchant token's user.
        Map<State.User, JsonObject> merchants = new HashMap<>();

        b.route("/api/merchant/app/login", false, c -> {
            String code = c.body == null ? null : str(c.body, "businessCode");
            String loginName = c.body == null ? null : str(c.body, "loginName");
            String password = c.body == null ? null : str(c.body, "password");
            if (!s.enterprises.contains(code)) {
                throw new Backend.ApiError("企业号不存在");
            }
            for (JsonObject m : s.table("merchants")) {
                if (code.equals(str(m, "businessCode")) && str(m, "loginName").equals(loginName)) {
                    if (!str(m, "password").equals(password)) {
                        throw new Backend.ApiError("用户名或密码错误");
                    }
                    State.User user = null;
                    for (Map.Entry<State.User, JsonObject> e : merchants.entrySet()) {
                        if (e.getValue() == m) {
                            user = e.getKey();
                        }
                    }
                    if (user == null) {
                        user = new State.User();
                        user.id = m.get("id").getAsInt();
                        user.enterprise = code;
                        user.loginName = loginName;
                        user.userName = str(m, "merchantName");
                        merchants.put(user, m);
                    }
                    Map<String, Object> info = new LinkedHashMap<>();
                    info.put("token", s.issueToken(user));
                    info.put("id", m.get("id").getAsInt());
                    info.put("loginName", loginName);
                    info.put("merchantName", str(m, "merchantName"));
                    info.put("merchantLogo", image(b, str(m, "merchantLogo")));
                    info.put("merchantSmallLogo", image(b, str(m, "merchantSmallLogo")));
                    info.put("busBusinessId", m.get("busBusinessId").getAsInt());
                    return info;
                }
            }
            throw new Backend.ApiError("用户名或密码错误");
        });

        b.route("/api/merchant/app/info", true, c -> {
            JsonObject m = merchant(merchants, c);
            JsonObject info = new JsonObject();
            info.addProperty("merchantId", m.get("id").getAsLong());
            for (String f : new String[]{"merchantCompany", "merchantName", "merchantContactDetails",
                    "merchantContactPerson", "merchantDescription", "merchantAddress"}) {
                info.addProperty(f, str(m, f));
            }
            info.addProperty("merchantDesignNo", m.get("merchantDesignNo").getAsLong());
            JsonArray designs = new JsonArray();
            for (JsonElement e : m.getAsJsonArray("merchantDesignNoList")) {
                designs.add(image(b, e.getAsString()));
            }
            info.add("merchantDesignNoList", designs);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("merchantInfo", info);
            out.put("orderNum", counts(s, m));
            return out;
        });

        // The merchant's design and equity pictures (a square of a colour drawn from the name).
        b.route("/api/merchant/app/image", false, c -> {
            String name = String.valueOf(c.query.get("name"));
            BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics g = img.getGraphics();
            g.setColor(new Color(name.hashCode() & 0xffffff));
            g.fillRect(0, 0, 64, 64);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return new Backend.Raw("image/png", out.toByteArray());
        });

        b.route("/api/app/order/record/list", true, c -> {
            JsonObject m = merchant(merchants, c);
            int status = (int) num(c.body, "orderStatusCode", 0);
            List<JsonObject> rows = new ArrayList<>();
            // Newest first.
            List<JsonObject> all = s.table("goods_orders");
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject o = all.get(i);
                if (o.get("merchantId").getAsLong() == m.get("id").getAsLong() && o.get("statusCode").getAsInt() == status) {
                    rows.add(o);
                }
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("orderNumber", counts(s, m));
            out.put("list", page(rows, c.body));
            return out;
        });

        b.route("/api/app/order/record/confirm", true, c -> {
            JsonObject m = merchant(merchants, c);
            String start = str(c.body, "reservationStartTime");
            String end = str(c.body, "reservationEndTime");
            if (start == null || start.isEmpty() || end == null || end.isEmpty()) {
                throw new Backend.ApiError("请选择预约时间");
            }
            if (start.compareTo(end) > 0) {
                throw new Backend.ApiError("开始时间不能晚于结束时间");
            }
            List<JsonObject> orders = orders(s, m, c.body, 0, "不是待确认的订单");
            for (JsonObject o : orders) {
                o.addProperty("statusCode", 1);
                o.addProperty("useStartTime", start);
                o.addProperty("useEndTime", end);
                o.addProperty("reservationTime", start);
                o.addProperty("remark", str(c.body, "remark"));
            }
            return null;
        });

        b.route("/api/app/order/record/return", true, c -> {
            JsonObject m = merchant(merchants, c);
            String remark = str(c.body, "remark");
            if (remark == null || remark.trim().isEmpty()) {
                throw new Backend.ApiError("请填写退回原因");
            }
            for (JsonObject o : orders(s, m, c.body, 0, "不是待确认的订单")) {
                o.addProperty("statusCode", 4);
                o.addProperty("remark", remark);
            }
            return null;
        });

        b.route("/api/app/order/record/writeOff", true, c -> {
            JsonObject m = merchant(merchants, c);
            for (JsonObject o : orders(s, m, c.body, 1, "不是待核销的订单")) {
                o.addProperty("statusCode", 2);
                o.addProperty("useTime", now());
            }
            return null;
        });

        b.route("/api/app/order/record/exclusiveList", true, c -> {
            JsonObject m = merchant(merchants, c);
            JsonObject member = member(s, str(c.body, "memberId"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : member.getAsJsonArray("equities")) {
                JsonObject held = e.getAsJsonObject();
                JsonObject equity = equity(s, m, str(held, "equityId"));
                if (equity == null) {
                    continue;
                }
                boolean limited = "1".equals(str(equity, "whetherToLimit"));
                int times = held.get("times").getAsInt();
                if (limited && times <= 0) {
                    continue;
                }
                JsonObject row = equity.deepCopy();
                row.remove("merchantId");
                row.addProperty("equityDesignNoUrl", image(b, str(equity, "equityDesignNoUrl")));
                row.addProperty("frequency", limited ? times + str(equity, "timesUnitName") : "不限次");
                row.addProperty("isSelected", "1");
                rows.add(row);
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("list", page(rows, c.body));
            return out;
        });

        b.route("/api/app/order/record/operation", true, c -> {
            JsonObject m = merchant(merchants, c);
            String memberId = str(c.body, "memberId");
            JsonObject member = member(s, memberId);
            String equityId = str(c.body, "equityId");
            JsonObject equity = equity(s, m, equityId);
            JsonObject held = null;
            for (JsonElement e : member.getAsJsonArray("equities")) {
                if (equityId != null && equityId.equals(str(e.getAsJsonObject(), "equityId"))) {
                    held = e.getAsJsonObject();
                }
            }
            if (equity == null || held == null) {
                throw new Backend.ApiError("该会员没有此权益");
            }
            if ("1".equals(str(equity, "whetherToLimit"))) {
                if (held.get("times").getAsInt() <= 0) {
                    throw new Backend.ApiError("该权益次数已用完");
                }
                held.addProperty("times", held.get("times").getAsInt() - 1);
            }
            // Used on the spot: a written-off order record.
            JsonObject o = new JsonObject();
            o.addProperty("orderId", "G" + System.nanoTime());
            o.addProperty("merchantId", m.get("id").getAsLong());
            o.addProperty("memberId", memberId);
            o.addProperty("equityId", equityId);
            o.addProperty("equityName", str(equity, "equityName"));
            o.addProperty("contactPerson", str(member, "name"));
            o.addProperty("contactDetails", str(member, "contactDetails"));
            o.addProperty("statusCode", 2);
            String now = now();
            o.addProperty("reservationTime", now);
            o.addProperty("useStartTime", now);
            o.addProperty("useEndTime", now);
            o.addProperty("useTime", now);
            s.table("goods_orders").add(o);
            return null;
        });
    }

    /** The merchant whose token the call carries; any other token is a lost login here. */
    private static JsonObject merchant(Map<State.User, JsonObject> merchants, Backend.Call c) {
        JsonObject m = merchants.get(c.user);
        if (m == null) {
            throw new Backend.ApiError(Backend.LOGIN_OUT, "登录已失效，请重新登录");
        }
        return m;
    }

    /** The counts of the merchant's orders by state, as strings. */
    private static Map<String, Object> counts(State s, JsonObject m) {
        int[] n = new int[5];
        for (JsonObject o : s.table("goods_orders")) {
            if (o.get("merchantId").getAsLong() == m.get("id").getAsLong()) {
                n[o.get("statusCode").getAsInt()]++;
            }
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("confirmedNum", String.valueOf(n[0]));
        out.put("toUsedNum", String.valueOf(n[1]));
        out.put("usedNum", String.valueOf(n[2]));
        out.put("expiredNum", String.valueOf(n[3]));
        out.put("returnedNum", String.valueOf(n[4]));
        return out;
    }

    /** The merchant's orders named by orderIdList, all in the given state, or a refusal. */
    private static List<JsonObject> orders(State s, JsonObject m, JsonObject body, int status, String wrongState) {
        JsonArray ids = body == null || !body.has("orderIdList") || body.get("orderIdList").isJsonNull()
                ? new JsonArray() : body.getAsJsonArray("orderIdList");
        if (ids.size() == 0) {
            throw new Backend.ApiError("请选择订单");
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement id : ids) {
            JsonObject order = null;
            for (JsonObject o : s.table("goods_orders")) {
                if (!id.isJsonNull() && id.getAsString().equals(str(o, "orderId"))
                        && o.get("merchantId").getAsLong() == m.get("id").getAsLong()) {
                    order = o;
                }
            }
            if (order == null) {
                throw new Backend.ApiError("订单不存在");
            }
            if (order.get("statusCode").getAsInt() != status) {
                throw new Backend.ApiError(wrongState);
            }
            found.add(order);
        }
        return found;
    }

    private static JsonObject member(State s, String memberId) {
        for (JsonObject member : s.table("merchant_members")) {
            if (str(member, "memberId").equals(memberId)) {
                return member;
            }
        }
        throw new Backend.ApiError("会员不存在");
    }

    /** The merchant's own equity with the id, or null. */
    private static JsonObject equity(State s, JsonObject m, String equityId) {
        for (JsonObject e : s.table("merchant_equities")) {
            if (str(e, "equityId").equals(equityId) && e.get("merchantId").getAsLong() == m.get("id").getAsLong()) {
                return e;
            }
        }
        return null;
    }

    private static List<JsonObject> page(List<JsonObject> rows, JsonObject body) {
        int pageNum = (int) Math.max(1, num(body, "pageNum", 1));
        int pageSize = (int) Math.max(1, num(body, "pageSize", 10));
        int from = Math.min(rows.size(), (pageNum - 1) * pageSize);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + pageSize)));
    }

    private static String image(Backend b, String name) {
        return b.url() + "/api/merchant/app/image?name=" + name;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static long num(JsonObject o, String name, long dflt) {
        String v = str(o, name);
        return v == null || v.isEmpty() ? dflt : Long.parseLong(v);
    }
}

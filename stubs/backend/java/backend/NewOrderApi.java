// Part of the backend stand-in (see Backend): new orders: room repair, public-area repair, room complaint and consultation, with their pickers.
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
import java.util.TreeMap;

/**
 * The form conditions (sources, urgency, complaint levels, business links, parts, staff by organ,
 * buildings with floors and rooms), a room's people, the question items and questions, and the
 * saves, which add rows to the shared "orders" table. Order types: 1 repair (room or public area),
 * 2 complaint, 3 consultation.
 */
class NewOrderApi {
    static final long DAY = 24L * 3600 * 1000;

    static void register(Backend b) {
        State s = b.state;
        b.route("/app/kfOrder/create/getData", true, c -> conditions(s, c, true));
        b.route("/app/kfOrder/createPublic/getData", true, c -> conditions(s, c, false));
        b.route("/app/kfOrder/create/getRoomUserData", true, c -> {
            long roomId = c.num("roomId", 0);
            JsonObject room = s.find("rooms", "id", roomId);
            if (room == null || room.get("busProjectId").getAsLong() != c.num("busProjectId", c.user.projectId)) {
                throw new Backend.ApiError("房间不存在");
            }
            List<Object> people = new ArrayList<>();
            int i = 0;
            for (JsonElement e : room.getAsJsonArray("owners")) {
                JsonObject o = e.getAsJsonObject();
                people.add(person(roomId * 10 + i++, o.get("name").getAsString(), o.get("mobile").getAsString()));
            }
            for (JsonObject t : s.table("roomtenants")) {
                if (t.get("roomId").getAsLong() == roomId) {
                    people.add(person(roomId * 10 + i++, t.get("name").getAsString(), t.get("mobile").getAsString()));
                }
            }
            Map<String, Object> ent = new LinkedHashMap<>();
            JsonObject staff = s.find("roomreceivers", "buildingId", room.get("buildingId").getAsLong());
            if (staff != null) {
                for (String f : new String[]{"receiveUserId", "receiveUserName", "principalUserId", "principalUserName"}) {
                    ent.put(f, staff.get(f));
                }
            }
            ent.put("roomUser", people);
            return ent;
        });
        b.route("/app/kfOrder/create/getQuestion", true, c -> {
            List<Object> list = new ArrayList<>();
            for (JsonObject q : s.table("orderquestions")) {
                if (q.get("questionItem").getAsString().equals(c.str("questionItem"))) {
                    list.add(q);
                }
            }
            Map<String, Object> ent = new LinkedHashMap<>();
            ent.put("busQuestion", list);
            return ent;
        });
        b.route("/app/kfOrder/data/questionItem", true, c -> {
            long projectId = c.num("busProjectId", c.user.projectId);
            List<Long> parts = new ArrayList<>();
            if (c.data.has("busBuildingPartId") && c.data.get("busBuildingPartId").isJsonArray()) {
                for (JsonElement e : c.data.getAsJsonArray("busBuildingPartId")) {
                    parts.add(e.getAsLong());
                }
            }
            List<Object> list = new ArrayList<>();
            for (JsonObject item : s.table("orderquestionitems")) {
                if (item.get("busProjectId").getAsLong() != projectId) {
                    continue;
                }
                boolean match = parts.isEmpty();
                for (JsonElement p : item.getAsJsonArray("partIds")) {
                    match |= parts.contains(p.getAsLong());
                }
                if (match) {
                    JsonObject row = item.deepCopy();
                    row.remove("partIds");
                    row.remove("busProjectId");
                    list.add(row);
                }
            }
            return list;
        });
        b.route("/app/kfOrder/create/save", true, c -> {
            long projectId = c.num("busProjectId", 0);
            JsonObject room = s.find("rooms", "id", c.num("roomId", 0));
            if (room == null || room.get("busProjectId").getAsLong() != projectId) {
                throw new Backend.ApiError("请选择房产");
            }
            require(c, "roomUserName", "请选择报修人");
            require(c, "roomUserMobile", "请填写联系电话");
            int type = (int) c.num("orderType", 1);
            JsonObject order = order(b, c, projectId, type);
            JsonObject building = s.find("buildings", "id", room.get("buildingId").getAsLong());
            String label = building.get("name").getAsString() + "-" + unitName(building, room.get("unitId").getAsLong())
                    + "-" + room.get("name").getAsString();
            order.addProperty("roomId", room.get("id").getAsLong());
            order.addProperty("objectType", 1);
            order.addProperty("objectName", label);
            order.addProperty("location", label);
            order.addProperty("userName", c.str("roomUserName"));
            order.addProperty("requestUserName", c.str("roomUserName"));
            order.addProperty("requestUserMobile", c.str("roomUserMobile"));
            order.addProperty("typeName", type == 2 ? "投诉" : type == 3 ? "咨询" : "报修");
            JsonArray partIds = c.data.has("busPartId") && c.data.get("busPartId").isJsonArray()
                    ? c.data.getAsJsonArray("busPartId") : new JsonArray();
            StringBuilder partNames = new StringBuilder();
            for (JsonElement p : partIds) {
                JsonObject part = s.find("orderparts", "id", p.getAsLong());
                if (part != null) {
                    partNames.append(partNames.length() > 0 ? ";" : "").append(part.get("partName").getAsString());
                }
            }
            order.add("busPartId", partIds);
            order.addProperty("busBuildingPartName", partNames.toString());
            long itemId = c.num("busQuestionItemId", 0);
            JsonObject item = s.find("orderquestionitems", "id", itemId);
            order.addProperty("busQuestionItemId", itemId);
            order.addProperty("questionItemName", item == null ? null : item.get("itemFullName").getAsString());
            order.add("busQuestion", c.data.has("busQuestion") ? c.data.get("busQuestion") : new JsonArray());
            order.addProperty("businessLinkSourceId", c.num("businessLinkSourceId", 0));
            order.addProperty("businessLinkSourceName", sourceName(s, c.num("businessLinkSourceId", 0)));
            order.addProperty("levelResourceId", c.num("levelResourceId", 0));
            order.addProperty("levelResourceName", sourceName(s, c.num("levelResourceId", 0)));
            s.table("orders").add(order);
            Map<String, Object> saved = new LinkedHashMap<>();
            saved.put("kfWorkOrderNo", order.get("orderNo").getAsString());
            return saved;
        });
        b.route("/app/kfOrder/createPublic/save", true, c -> {
            long projectId = c.num("busProjectId", 0);
            if (s.project(projectId) == null) {
                throw new Backend.ApiError("项目不存在");
            }
            require(c, "location", "报修地址不能为空~");
            if (c.num("requestSourceId", 0) == 0) {
                throw new Backend.ApiError("请选择报修来源");
            }
            JsonObject order = order(b, c, projectId, 1);
            order.addProperty("objectType", 2);
            order.addProperty("objectName", c.str("location"));
            order.addProperty("location", c.str("location"));
            order.addProperty("userName", c.user.userName);
            order.addProperty("requestUserName", c.user.userName);
            order.addProperty("requestUserMobile", c.user.mobile);
            order.addProperty("typeName", "公区报修");
            int module = (int) c.num("orderModuleType", 0);
            order.addProperty("orderModuleType", module);
            order.addProperty("orderModuleTypeName", module == 645 ? "综合巡逻" : module == 646 ? "品质核查" : null);
            order.addProperty("moduleTypeData", c.str("moduleTypeData"));
            s.table("orders").add(order);
            Map<String, Object> saved = new LinkedHashMap<>();
            saved.put("kfWorkOrderNo", order.get("orderNo").getAsString());
            return saved;
        });
        // The saved photos (Base64 JPEGs), by order number and index: the paths in the orders' imageHttpUrl.
        b.route("/app/kfOrder/create/image", false, c -> {
            for (JsonObject img : s.table("orderimages")) {
                if (img.get("orderNo").getAsString().equals(c.query.get("no"))
                        && img.get("index").getAsString().equals(c.query.get("i"))) {
                    return new Backend.Raw("image/jpeg", java.util.Base64.getMimeDecoder().decode(img.get("base64").getAsString()));
                }
            }
            throw new Backend.ApiError("图片不存在");
        });
    }

    /** The fields every new order has: ids, people, sources, content, images, times. */
    private static JsonObject order(Backend b, Backend.Call c, long projectId, int type) {
        State s = b.state;
        require(c, "publicContent", "请输入报修内容");
        long receiver = c.num("receiveUserId", 0);
        String receiverName = staffName(s, receiver);
        if (receiverName == null) {
            throw new Backend.ApiError("请选择受理人");
        }
        long id = s.nextId("orders");
        String no = String.format("KF%04d", id);
        long now = System.currentTimeMillis();
        long urgency = c.num("urgencySourceId", 0);
        boolean urgent = "紧急".equals(sourceName(s, urgency));
        long deadline = now + (urgent ? DAY / 6 : DAY);
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("kfOrderNo", no);
        o.addProperty("orderNo", no);
        o.addProperty("busProjectId", projectId);
        o.addProperty("orderType", type);
        o.addProperty("operateUserId", receiver);
        o.addProperty("operateUserName", receiverName);
        o.addProperty("closed", false);
        o.addProperty("deadline", deadline);
        o.addProperty("lastFinishTime", f.format(new Date(deadline)));
        o.addProperty("createTime", now);
        o.addProperty("showTime", f.format(new Date(now)));
        o.addProperty("createUserId", c.user.id);
        o.addProperty("createUserName", c.user.userName);
        o.addProperty("receiveUserId", receiver);
        o.addProperty("receiveUserName", receiverName);
        long principal = c.num("principalUserId", 0);
        o.addProperty("principalUserId", principal);
        o.addProperty("principalUserName", staffName(s, principal));
        o.addProperty("requestSourceId", c.num("requestSourceId", 0));
        o.addProperty("requestSourceName", sourceName(s, c.num("requestSourceId", 0)));
        o.addProperty("urgencySourceId", urgency);
        o.addProperty("urgencySourceName", sourceName(s, urgency));
        o.addProperty("urgencyFlag", urgent ? 1 : 0);
        o.addProperty("publicContent", c.str("publicContent"));
        JsonArray images = c.data.has("image") && c.data.get("image").isJsonArray()
                ? c.data.getAsJsonArray("image") : new JsonArray();
        JsonArray urls = new JsonArray();
        for (int i = 0; i < images.size(); i++) {
            JsonObject img = new JsonObject();
            img.addProperty("orderNo", no);
            img.addProperty("index", i);
            img.add("base64", images.get(i));
            s.table("orderimages").add(img);
            urls.add("/app/kfOrder/create/image?no=" + no + "&i=" + i);
        }
        o.add("imageHttpUrl", urls);
        return o;
    }

    /** The form conditions for the project; room forms also get the buildings with their rooms. */
    private static Object conditions(State s, Backend.Call c, boolean rooms) {
        long projectId = c.num("busProjectId", c.user.projectId);
        Map<String, Object> ent = new LinkedHashMap<>();
        for (String kind : new String[]{"requestSource", "urgencySource", "levelComplaintSource", "businessLinkSource"}) {
            ent.put(kind, sources(s, kind));
        }
        List<Object> organs = new ArrayList<>();
        for (JsonObject organ : s.table("orderstaff")) {
            if (organ.get("busProjectId").getAsLong() == projectId) {
                organs.add(organ);
            }
        }
        ent.put("organList", organs);
        if (!rooms) {
            return ent;
        }
        ent.put("busParts", parts(s, projectId));
        ent.put("busQuestionItem", questionItems(s, projectId));
        List<Object> buildings = new ArrayList<>();
        for (JsonObject building : s.table("buildings")) {
            if (building.get("busProjectId").getAsLong() != projectId) {
                continue;
            }
            // A floor of the picker is one floor of one unit: id unitId * 100 + floor.
            TreeMap<Long, String> floors = new TreeMap<>();
            List<Object> roomList = new ArrayList<>();
            for (JsonObject room : s.table("rooms")) {
                if (room.get("buildingId").getAsLong() != building.get("id").getAsLong()) {
                    continue;
                }
                long unit = room.get("unitId").getAsLong();
                long floorId = unit * 100 + room.get("floor").getAsLong();
                floors.put(floorId, unitName(building, unit) + "-" + room.get("floor").getAsLong());
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("id", room.get("id"));
                r.put("roomName", room.get("name"));
                r.put("floorId", floorId);
                roomList.add(r);
            }
            List<Object> floorList = new ArrayList<>();
            for (Map.Entry<Long, String> e : floors.entrySet()) {
                Map<String, Object> fl = new LinkedHashMap<>();
                fl.put("id", e.getKey());
                fl.put("floorName", e.getValue());
                floorList.add(fl);
            }
            Map<String, Object> bb = new LinkedHashMap<>();
            bb.put("id", building.get("id"));
            bb.put("name", building.get("name"));
            bb.put("buildingName", building.get("name"));
            bb.put("floor", floorList);
            bb.put("room", roomList);
            buildings.add(bb);
        }
        ent.put("busBuilding", buildings);
        return ent;
    }

    /** The rows of the ordersources table of the kind (requestSource, urgencySource, ...) as id and resourceName. */
    static List<Object> sources(State s, String kind) {
        List<Object> list = new ArrayList<>();
        for (JsonObject row : s.table("ordersources")) {
            if (row.get("kind").getAsString().equals(kind)) {
                JsonObject src = new JsonObject();
                src.add("id", row.get("id"));
                src.add("resourceName", row.get("resourceName"));
                list.add(src);
            }
        }
        return list;
    }

    /** The project's building parts (orderparts). */
    static List<Object> parts(State s, long projectId) {
        List<Object> parts = new ArrayList<>();
        for (JsonObject part : s.table("orderparts")) {
            if (part.get("busProjectId").getAsLong() == projectId) {
                parts.add(part);
            }
        }
        return parts;
    }

    /** The project's top question items (orderquestionitems) as the pickers read them. */
    static List<Object> questionItems(State s, long projectId) {
        List<Object> items = new ArrayList<>();
        for (JsonObject item : s.table("orderquestionitems")) {
            if (item.get("busProjectId").getAsLong() == projectId && item.get("rootFlag").getAsInt() == 1) {
                JsonObject q = new JsonObject();
                q.add("id", item.get("id"));
                q.add("itemname", item.get("itemName"));
                q.addProperty("remark", "");
                items.add(q);
            }
        }
        return items;
    }

    private static Map<String, Object> person(long id, String name, String mobile) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("id", id);
        p.put("userName", name);
        p.put("userMobile", mobile);
        return p;
    }

    private static String unitName(JsonObject building, long unitId) {
        for (JsonElement u : building.getAsJsonArray("units")) {
            if (u.getAsJsonObject().get("id").getAsLong() == unitId) {
                return u.getAsJsonObject().get("name").getAsString();
            }
        }
        return "";
    }

    static String sourceName(State s, long id) {
        JsonObject src = s.find("ordersources", "id", id);
        return src == null ? null : src.get("resourceName").getAsString();
    }

    /** A staff member's name from the organ lists or the users, or null. */
    private static String staffName(State s, long id) {
        for (JsonObject organ : s.table("orderstaff")) {
            for (JsonElement u : organ.getAsJsonArray("userList")) {
                if (u.getAsJsonObject().get("id").getAsLong() == id) {
                    return u.getAsJsonObject().get("name").getAsString();
                }
            }
        }
        for (State.User u : s.users) {
            if (u.id == id) {
                return u.userName;
            }
        }
        return null;
    }

    private static void require(Backend.Call c, String field, String msg) {
        String v = c.str(field);
        if (v == null || v.trim().isEmpty()) {
            throw new Backend.ApiError(msg);
        }
    }
}

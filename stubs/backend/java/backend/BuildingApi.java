// Part of the backend stand-in (see Backend): building and room information, history bills; bills by building, room and order.
// Tables: buildings (with their units), rooms (floor, owners, areas), bills (receivables of a room: fee item,
// amount, amount paid, and the month relative to the current one with the day, made into dates at the first read).
// The bill state, the sums and the collection progress are computed from the bills at each read.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Every handler checks the requested project against the user's project list through project(),
 * either directly or through unit() or room(). It then reads rooms and bills from the state. Each
 * bill read goes through bills(s, room), which writes the dates into the stored rows the first
 * time it sees them, so later reads keep the same dates. States, remainders and sums are worked
 * out again on each call from amount, paid and the due date compared with today.
 */
class BuildingApi {
    static final int PAGE_SIZE = 10;
    static final int NOT_OUT = 1020, OVERDUE = 1021, UNPAID = 1022, PART = 1023, PAID = 1024;

    static void register(Backend b) {
        State s = b.state;

        // The units of the project's buildings, with their room count as the description.
        b.route("/app/buildingRoom/buildingData", true, c -> buildings(s, c, false));
        // The same, with the week and month sums and progress of the project's bills.
        b.route("/app/exp/receivableOrder/buildingData", true, c -> buildings(s, c, true));

        // The rooms of a unit by floor; each room says whether it has unpaid bills.
        b.route("/app/buildingRoom/buildingUnitData", true, c -> {
            JsonObject[] bu = unit(s, c);
            Map<String, Object> out = unitHead(s, bu);
            List<Object> floors = new ArrayList<>();
            for (Map.Entry<Integer, List<JsonObject>> f : floors(s, bu[1]).entrySet()) {
                List<Object> rooms = new ArrayList<>();
                for (JsonObject r : f.getValue()) {
                    double remaining = 0;
                    int unpaid = 0, all = 0;
                    for (JsonObject bill : bills(s, r)) {
                        all++;
                        double left = remaining(bill);
                        remaining += left;
                        unpaid += left > 0 ? 1 : 0;
                    }
                    Map<String, Object> room = room(r);
                    room.put("receivableFlag", unpaid > 0 ? 1 : 0);
                    // A room flags remaining only when every one of its bills still has a balance.
                    // A room with no bills gets 0 on both flags.
                    room.put("remainingFlag", unpaid > 0 && unpaid == all ? 1 : 0);
                    room.put("money", money(remaining));
                    rooms.add(room);
                }
                floors.add(floor(bu[1], f.getKey(), rooms));
            }
            out.put("busBuildingFloor", floors);
            return out;
        });

        // The rooms of a unit by floor with their bill sums, and the unit's week and month sums.
        b.route("/app/exp/receivableOrder/buildingUnitData", true, c -> {
            JsonObject[] bu = unit(s, c);
            Scope scope = new Scope(c);
            Map<String, Object> out = unitHead(s, bu);
            List<JsonObject> unitRooms = new ArrayList<>();
            List<Object> floors = new ArrayList<>();
            for (Map.Entry<Integer, List<JsonObject>> f : floors(s, bu[1]).entrySet()) {
                List<Object> rooms = new ArrayList<>();
                for (JsonObject r : f.getValue()) {
                    unitRooms.add(r);
                    Sums sums = new Sums(scope, bills(s, r));
                    Map<String, Object> room = room(r);
                    room.put("receivableAmount", sums.monthReceivable);
                    room.put("receiptAmount", sums.monthReceipt);
                    room.put("remainingAmount", sums.monthReceivable - sums.monthReceipt);
                    rooms.add(room);
                }
                floors.add(floor(bu[1], f.getKey(), rooms));
            }
            new Sums(scope, bills(s, unitRooms)).into(out);
            out.put("busBuildingFloor", floors);
            return out;
        });

        // Rooms whose name, building-unit name, owner name or phone holds the search text, paged.
        Backend.Handler search = c -> {
            long project = project(c);
            String text = c.str("searchName") == null ? "" : c.str("searchName").trim();
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject r : s.table("rooms")) {
                if (r.get("busProjectId").getAsLong() == project && (text.isEmpty() || matches(s, r, text))) {
                    found.add(r);
                }
            }
            List<Object> rows = new ArrayList<>();
            for (JsonObject r : page(found, c.num("page", 1))) {
                JsonObject[] bu = buildingUnit(s, r.get("buildingId").getAsLong(), r.get("unitId").getAsLong());
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("busBuildingRoomId", r.get("id").getAsInt());
                row.put("busBuildingRoomName", str(r, "name"));
                row.put("busBuildingFloorName", floorName(r.get("floor").getAsInt()));
                row.put("busBuildingName", str(bu[0], "name"));
                row.put("busBuildingUnitName", str(bu[1], "name"));
                List<String> users = new ArrayList<>();
                for (JsonElement o : owners(r)) {
                    users.add(str(o.getAsJsonObject(), "name"));
                }
                row.put("busRoomUserList", users);
                rows.add(row);
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("busBuildingRoomList", rows);
            return out;
        };
        b.route("/app/buildingRoom/searchRoomData", true, search);
        b.route("/app/exp/receivableOrder/searchRoomData", true, search);

        // A room's detail: its areas, the people of the room with their phones, the order and bill
        // summary, and its latest three paid bills.
        b.route("/app/buildingRoom/buildingRoomData", true, c -> {
            JsonObject r = room(s, c);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("busBuildingRoomId", r.get("id").getAsInt());
            out.put("busBuildingRoomFullName", fullName(s, r));
            out.put("busProjectId", r.get("busProjectId").getAsInt());
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("buildArea", str(r, "buildArea"));
            info.put("innerArea", str(r, "innerArea"));
            info.put("houseTypeName", str(r, "houseTypeName"));
            info.put("contractNo", str(r, "contractNo"));
            for (String day : new String[]{"signDate", "deliverDate", "factDeliverDate"}) {
                if (r.has(day)) {
                    info.put(day, millis(LocalDate.parse(str(r, day))));
                }
            }
            out.put("roomInfo", info);
            List<Object> users = new ArrayList<>();
            for (JsonElement e : owners(r)) {
                JsonObject o = e.getAsJsonObject();
                List<String> phones = new ArrayList<>();
                if (o.has("mobile")) {
                    phones.add(str(o, "mobile"));
                }
                if (o.has("otherMobiles")) {
                    for (JsonElement m : o.getAsJsonArray("otherMobiles")) {
                        phones.add(m.getAsString());
                    }
                }
                Map<String, Object> u = new LinkedHashMap<>();
                u.put("roomUserName", str(o, "name"));
                u.put("buildingRoomRoleCode", o.has("type") ? o.get("type").getAsInt() : 0);
                u.put("roomUserMobile", phones);
                users.add(u);
            }
            out.put("roomUser", users);
            int orders = 0, closed = 0;
            for (JsonObject o : s.table("orders")) {
                if (o.has("busBuildingRoomId") && o.get("busBuildingRoomId").getAsLong() == r.get("id").getAsLong()) {
                    orders++;
                    closed += o.has("closed") && o.get("closed").getAsBoolean() ? 1 : 0;
                }
            }
            double remaining = 0;
            for (JsonObject bill : bills(s, r)) {
                remaining += remaining(bill);
            }
            Map<String, Object> summary = new LinkedHashMap<>();
            summary.put("kfOderCount", orders);
            summary.put("kfOrderClose", closed);
            summary.put("expReceivable", money(remaining));
            out.put("roomSummary", summary);
            List<JsonObject> paid = paidNewestFirst(s, r);
            out.put("historyOrderCount", paid.size());
            List<Object> latest = new ArrayList<>();
            for (JsonObject bill : paid.subList(0, Math.min(3, paid.size()))) {
                latest.add(history(bill));
            }
            out.put("historyOrder", latest);
            return out;
        });

        // A room's paid bills by the year they were paid in, newest first, with each year's sum.
        b.route("/app/buildingRoom/buildingRoom/historyOrderData", true, c -> {
            JsonObject r = room(s, c);
            // The comparator is reversed, so the years run newest first, for example the current
            // year before the one before it.
            Map<Integer, List<JsonObject>> years = new TreeMap<>((x, y) -> y - x);
            for (JsonObject bill : paidNewestFirst(s, r)) {
                int year = date(bill.get("receiptDate").getAsLong()).getYear();
                years.computeIfAbsent(year, k -> new ArrayList<>()).add(bill);
            }
            List<Object> list = new ArrayList<>();
            for (Map.Entry<Integer, List<JsonObject>> y : years.entrySet()) {
                double sum = 0;
                List<Object> orders = new ArrayList<>();
                for (JsonObject bill : y.getValue()) {
                    sum += bill.get("paid").getAsDouble();
                    orders.add(history(bill));
                }
                Map<String, Object> year = new LinkedHashMap<>();
                year.put("receiptYear", String.valueOf(y.getKey()));
                year.put("receiptAmountSum", money(sum));
                year.put("historyOrder", orders);
                list.add(year);
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("receiptYear", list);
            return out;
        });

        // The bill list's head: the room's month and arrears sums, its fee items and the states.
        b.route("/app/exp/receivableOrder/buildingRoomInfoData", true, c -> {
            JsonObject r = room(s, c);
            LocalDate month = LocalDate.now().withDayOfMonth(1);
            double monthAmount = 0, remaining = 0;
            int monthCount = 0, remainingCount = 0;
            Map<Integer, String> items = new TreeMap<>();
            for (JsonObject bill : bills(s, r)) {
                items.put(bill.get("feesItemId").getAsInt(), str(bill, "feesItemName"));
                if (date(bill.get("receivableDate").getAsLong()).withDayOfMonth(1).equals(month)) {
                    monthAmount += bill.get("amount").getAsDouble();
                    monthCount++;
                }
                // Bills that are not yet billed are left out of the arrears, while the month sum
                // above counts every bill due this month, paid or not.
                if (remaining(bill) > 0 && status(bill) != NOT_OUT) {
                    remaining += remaining(bill);
                    remainingCount++;
                }
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("busBuildingRoomId", r.get("id").getAsInt());
            info.put("busBuildingRoomName", fullName(s, r));
            info.put("busProjectId", r.get("busProjectId").getAsInt());
            info.put("currentMonthReceivableAmount", monthAmount);
            info.put("currentMonthReceivableCount", monthCount);
            info.put("remainingAmount", remaining);
            info.put("remainingCount", remainingCount);
            List<Object> fees = new ArrayList<>();
            for (Map.Entry<Integer, String> i : items.entrySet()) {
                Map<String, Object> fee = new LinkedHashMap<>();
                fee.put("expFeesItemId", i.getKey());
                fee.put("expFeesItemName", i.getValue());
                fees.add(fee);
            }
            List<Object> states = new ArrayList<>();
            for (int code : new int[]{NOT_OUT, OVERDUE, UNPAID, PART, PAID}) {
                Map<String, Object> st = new LinkedHashMap<>();
                st.put("receivableStatusCode", code);
                st.put("receivableStatusName", statusName(code));
                states.add(st);
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("roomInfo", info);
            // No payment QR code is configured in the stand-in.
            out.put("paymentQrImgURL", null);
            out.put("expFeesItemList", fees);
            out.put("receivableStatusList", states);
            return out;
        });

        // A room's bills, filtered by the receivable date range (both ends or none), the fee item
        // and the states ("a|b"), newest first and paged; with the count of each fee item under
        // the other filters.
        b.route("/app/exp/receivableOrder/buildingRoomOrderData", true, c -> {
            JsonObject r = room(s, c);
            String begin = c.str("receivableBeginDate"), end = c.str("receivableEndDate");
            boolean range = begin != null && !begin.isEmpty() && end != null && !end.isEmpty();
            if (!range && (begin != null && !begin.isEmpty() || end != null && !end.isEmpty())) {
                throw new Backend.ApiError("开始和结束日期须同时填写");
            }
            String item = c.str("expFeesItemId");
            String states = c.str("receivableStatusCode");
            Map<Integer, Integer> counts = new TreeMap<>();
            List<JsonObject> found = new ArrayList<>();
            List<JsonObject> all = bills(s, r);
            all.sort((x, y) -> Long.compare(y.get("receivableDate").getAsLong(), x.get("receivableDate").getAsLong()));
            for (JsonObject bill : all) {
                String day = date(bill.get("receivableDate").getAsLong()).toString();
                // Dates are compared as yyyy-MM-dd strings, so the range only works when begin and
                // end use that form. Both ends are inclusive.
                if (range && (day.compareTo(begin) < 0 || day.compareTo(end) > 0)) {
                    continue;
                }
                if (states != null && !states.isEmpty()
                        && !("|" + states + "|").contains("|" + status(bill) + "|")) {
                    continue;
                }
                // The count is taken before the fee item filter, so each item's count reflects
                // only the date and state filters.
                counts.merge(bill.get("feesItemId").getAsInt(), 1, Integer::sum);
                if (item == null || item.isEmpty() || item.equals(bill.get("feesItemId").getAsString())) {
                    found.add(bill);
                }
            }
            List<Object> rows = new ArrayList<>();
            for (JsonObject bill : page(found, c.num("page", 1))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("expReceivableOrderId", bill.get("id").getAsInt());
                row.put("expFeesItemId", bill.get("feesItemId").getAsInt());
                row.put("expFeesItemName", str(bill, "feesItemName"));
                row.put("receivableAmount", money(bill.get("amount").getAsDouble()));
                row.put("receiptAmount", money(bill.get("paid").getAsDouble()));
                row.put("remainingAmount", remaining(bill));
                row.put("receivableDate", bill.get("receivableDate").getAsLong());
                row.put("receivableBeginDate", bill.get("beginDate").getAsLong());
                row.put("receivableEndDate", bill.get("endDate").getAsLong());
                row.put("receivableStatusCode", status(bill));
                row.put("receivableStatusCodeName", statusName(status(bill)));
                rows.add(row);
            }
            List<Object> items = new ArrayList<>();
            for (Map.Entry<Integer, Integer> e : counts.entrySet()) {
                Map<String, Object> i = new LinkedHashMap<>();
                i.put("expFeesItemId", e.getKey());
                i.put("count", e.getValue());
                items.add(i);
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("expFeesItemList", items);
            out.put("receivableOrderList", rows);
            return out;
        });
    }

    /** The project's building units; with bills, the sums of the project and of each unit. */
    private static Map<String, Object> buildings(State s, Backend.Call c, boolean withBills) {
        long project = project(c);
        Scope scope = withBills ? new Scope(c) : null;
        List<JsonObject> projectRooms = new ArrayList<>();
        List<Object> units = new ArrayList<>();
        for (JsonObject building : s.table("buildings")) {
            if (building.get("busProjectId").getAsLong() != project) {
                continue;
            }
            for (JsonElement e : building.getAsJsonArray("units")) {
                JsonObject unit = e.getAsJsonObject();
                List<JsonObject> rooms = rooms(s, unit.get("id").getAsLong());
                projectRooms.addAll(rooms);
                Map<String, Object> u = new LinkedHashMap<>();
                u.put("busBuildingId", building.get("id").getAsInt());
                u.put("busBuildingName", str(building, "name"));
                u.put("busBuildingUnitId", unit.get("id").getAsInt());
                u.put("busBuildingUnitName", str(unit, "name"));
                u.put("description", rooms.size() + "户");
                if (withBills) {
                    Sums sums = new Sums(scope, bills(s, rooms));
                    u.put("monthReceivableAmount", sums.monthReceivable);
                    u.put("monthReceivableCount", sums.monthReceivableCount);
                    u.put("monthReceiptAmount", sums.monthReceipt);
                    u.put("monthReceiptCount", sums.monthReceiptCount);
                }
                units.add(u);
            }
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("busProjectId", project);
        out.put("busProjectName", projectName(s, project));
        if (withBills) {
            new Sums(scope, bills(s, projectRooms)).into(out);
        }
        out.put("busBuildingUnit", units);
        return out;
    }

    /**
     * Which bills the month sums cover: the current month's, with the unpaid ones of earlier
     * months (historyFlag) and the later months' (futureFlag).
     */
    static class Scope {
        final boolean history, future;

        Scope(Backend.Call c) {
            history = c.num("historyFlag", 0) == 1;
            future = c.num("futureFlag", 0) == 1;
        }

        boolean covers(JsonObject bill) {
            LocalDate month = LocalDate.now().withDayOfMonth(1);
            LocalDate billMonth = date(bill.get("receivableDate").getAsLong()).withDayOfMonth(1);
            if (billMonth.isBefore(month)) {
                // A bill from an earlier month counts only when history is asked for and the bill
                // still owes something. Current-month bills always count, and later months count
                // only with future.
                return history && remaining(bill) > 0;
            }
            return billMonth.equals(month) || future;
        }
    }

    /** The week's sums (bills due this week) and the month sums of the bills in the scope. */
    static class Sums {
        double weekReceivable, weekReceipt, monthReceivable, monthReceipt;
        int weekReceivableCount, weekReceiptCount, monthReceivableCount, monthReceiptCount;

        Sums(Scope scope, List<JsonObject> bills) {
            LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
            for (JsonObject bill : bills) {
                double amount = bill.get("amount").getAsDouble(), paid = bill.get("paid").getAsDouble();
                LocalDate day = date(bill.get("receivableDate").getAsLong());
                // The week runs from this week's Monday through the following Sunday, both days
                // included.
                if (!day.isBefore(monday) && day.isBefore(monday.plusDays(7))) {
                    weekReceivable += amount;
                    weekReceivableCount++;
                    weekReceipt += paid;
                    weekReceiptCount += paid >= amount ? 1 : 0;
                }
                if (scope.covers(bill)) {
                    monthReceivable += amount;
                    monthReceivableCount++;
                    monthReceipt += paid;
                    monthReceiptCount += paid >= amount ? 1 : 0;
                }
            }
        }

        /**
         * The month counts are not written here; the buildings handler writes them per unit
         * itself.
         */
        void into(Map<String, Object> out) {
            out.put("weekReceivableAmount", weekReceivable);
            out.put("weekReceivableCount", weekReceivableCount);
            out.put("weekReceiptAmount", weekReceipt);
            out.put("weekReceiptCount", weekReceiptCount);
            out.put("monthReceivableAmount", monthReceivable);
            out.put("monthReceiptAmount", monthReceipt);
        }
    }

    /** The bills of the rooms, their dates made from the seed's month offset and day at the first read. */
    private static List<JsonObject> bills(State s, List<JsonObject> rooms) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rooms) {
            out.addAll(bills(s, r));
        }
        return out;
    }

    private static List<JsonObject> bills(State s, JsonObject room) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject bill : s.table("bills")) {
            if (!bill.has("receivableDate")) {
                LocalDate today = LocalDate.now();
                // month is an offset from the current month, so -1 gives the first of last month.
                // With day 15 the bill is due on that month's 15th, and with no day it is due
                // today. A day past the month's length makes withDayOfMonth throw.
                LocalDate month = today.withDayOfMonth(1).plusMonths(bill.get("month").getAsInt());
                LocalDate due = bill.has("day") ? month.withDayOfMonth(bill.get("day").getAsInt()) : today;
                bill.addProperty("receivableDate", millis(due));
                bill.addProperty("beginDate", millis(month));
                bill.addProperty("endDate", millis(month.plusMonths(1).minusDays(1)));
                if (bill.get("paid").getAsDouble() > 0) {
                    // A payment is dated two days after the due date, but never later than today.
                    LocalDate paidOn = due.plusDays(2).isAfter(today) ? today : due.plusDays(2);
                    bill.addProperty("receiptDate", millis(paidOn));
                }
            }
            if (bill.get("roomId").getAsLong() == room.get("id").getAsLong()) {
                out.add(bill);
            }
        }
        return out;
    }

    private static double remaining(JsonObject bill) {
        return Math.max(0, bill.get("amount").getAsDouble() - bill.get("paid").getAsDouble());
    }

    static int status(JsonObject bill) {
        double amount = bill.get("amount").getAsDouble(), paid = bill.get("paid").getAsDouble();
        LocalDate due = date(bill.get("receivableDate").getAsLong());
        if (paid >= amount) {
            return PAID;
        } else if (paid > 0) {
            return PART;
        } else if (due.withDayOfMonth(1).isAfter(LocalDate.now())) {
            return NOT_OUT;
        }
        return due.isBefore(LocalDate.now()) ? OVERDUE : UNPAID;
    }

    static String statusName(int code) {
        switch (code) {
            case NOT_OUT: return "未出账";
            case OVERDUE: return "逾期未缴费";
            case UNPAID: return "未缴费";
            case PART: return "部分缴费";
            default: return "已缴费";
        }
    }

    private static List<JsonObject> paidNewestFirst(State s, JsonObject room) {
        List<JsonObject> paid = new ArrayList<>();
        for (JsonObject bill : bills(s, room)) {
            if (bill.get("paid").getAsDouble() > 0) {
                paid.add(bill);
            }
        }
        paid.sort((x, y) -> Long.compare(y.get("receiptDate").getAsLong(), x.get("receiptDate").getAsLong()));
        return paid;
    }

    private static Map<String, Object> history(JsonObject bill) {
        Map<String, Object> h = new LinkedHashMap<>();
        h.put("feesItemName", str(bill, "feesItemName"));
        h.put("receiptAmount", money(bill.get("paid").getAsDouble()));
        h.put("receiptData", bill.get("receiptDate").getAsLong());
        h.put("receivableBeginDate", bill.get("beginDate").getAsLong());
        h.put("receivableEndDate", bill.get("endDate").getAsLong());
        return h;
    }

    /** The project of the request, which must be one of the user's. */
    private static long project(Backend.Call c) {
        // With no busProjectId given, the user's current project is used.
        long project = c.num("busProjectId", c.user.projectId);
        if (!c.user.projectIds.contains(project)) {
            throw new Backend.ApiError("无权查看该项目");
        }
        return project;
    }

    /** The building and unit of the request, in the request's project. */
    private static JsonObject[] unit(State s, Backend.Call c) {
        long project = project(c);
        JsonObject[] bu = buildingUnit(s, c.num("busBuildingId", -1), c.num("busBuildingUnitId", -1));
        if (bu == null || bu[0].get("busProjectId").getAsLong() != project) {
            throw new Backend.ApiError("单元不存在");
        }
        return bu;
    }

    private static JsonObject[] buildingUnit(State s, long buildingId, long unitId) {
        JsonObject building = s.find("buildings", "id", buildingId);
        if (building != null) {
            for (JsonElement e : building.getAsJsonArray("units")) {
                if (e.getAsJsonObject().get("id").getAsLong() == unitId) {
                    return new JsonObject[]{building, e.getAsJsonObject()};
                }
            }
        }
        return null;
    }

    /** The room of the request, in the request's project. */
    private static JsonObject room(State s, Backend.Call c) {
        long project = project(c);
        JsonObject r = s.find("rooms", "id", c.num("busBuildingRoomId", -1));
        if (r == null || r.get("busProjectId").getAsLong() != project) {
            throw new Backend.ApiError("房间不存在");
        }
        return r;
    }

    private static List<JsonObject> rooms(State s, long unitId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : s.table("rooms")) {
            if (r.get("unitId").getAsLong() == unitId) {
                out.add(r);
            }
        }
        return out;
    }

    private static Map<Integer, List<JsonObject>> floors(State s, JsonObject unit) {
        Map<Integer, List<JsonObject>> floors = new TreeMap<>();
        for (JsonObject r : rooms(s, unit.get("id").getAsLong())) {
            floors.computeIfAbsent(r.get("floor").getAsInt(), k -> new ArrayList<>()).add(r);
        }
        return floors;
    }

    private static Map<String, Object> unitHead(State s, JsonObject[] bu) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("busProjectId", bu[0].get("busProjectId").getAsInt());
        out.put("busProjectName", projectName(s, bu[0].get("busProjectId").getAsLong()));
        out.put("busBuildingId", bu[0].get("id").getAsInt());
        out.put("busBuildingName", str(bu[0], "name"));
        out.put("busBuildingUnitId", bu[1].get("id").getAsInt());
        out.put("busBuildingUnitName", str(bu[1], "name"));
        return out;
    }

    private static Map<String, Object> floor(JsonObject unit, int floor, List<Object> rooms) {
        Map<String, Object> f = new LinkedHashMap<>();
        // The floor id combines unit and floor: unit 3, floor 5 gives 305.
        f.put("busBuildingFloorId", unit.get("id").getAsInt() * 100 + floor);
        f.put("busBuildingFloorName", floorName(floor));
        f.put("busBuildingRoom", rooms);
        return f;
    }

    private static Map<String, Object> room(JsonObject r) {
        Map<String, Object> room = new LinkedHashMap<>();
        room.put("busBuildingRoomId", r.get("id").getAsInt());
        room.put("busBuildingRoomName", str(r, "name"));
        return room;
    }

    private static boolean matches(State s, JsonObject r, String text) {
        if (str(r, "name").contains(text) || fullName(s, r).contains(text)) {
            return true;
        }
        for (JsonElement e : owners(r)) {
            JsonObject o = e.getAsJsonObject();
            if (str(o, "name").contains(text) || (o.has("mobile") && str(o, "mobile").contains(text))) {
                return true;
            }
        }
        return false;
    }

    private static String fullName(State s, JsonObject r) {
        JsonObject[] bu = buildingUnit(s, r.get("buildingId").getAsLong(), r.get("unitId").getAsLong());
        return str(bu[0], "name") + "-" + str(bu[1], "name") + "-" + str(r, "name");
    }

    private static com.google.gson.JsonArray owners(JsonObject r) {
        return r.has("owners") ? r.getAsJsonArray("owners") : new com.google.gson.JsonArray();
    }

    private static String floorName(int floor) {
        return floor + "层";
    }

    private static String projectName(State s, long project) {
        for (State.Project p : s.projects) {
            if (p.id == project) {
                return p.name;
            }
        }
        return null;
    }

    private static List<JsonObject> page(List<JsonObject> rows, long page) {
        // Page 2 gives rows 10 to 19. A page of 0 or less gives the first page, and a page past
        // the end gives an empty list.
        int from = (int) Math.max(0, (page - 1) * PAGE_SIZE);
        return from >= rows.size() ? new ArrayList<>() : rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE));
    }

    private static String money(double v) {
        return String.format(java.util.Locale.ROOT, "%.2f", v);
    }

    private static long millis(LocalDate d) {
        return d.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private static LocalDate date(long millis) {
        return java.time.Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    private static String str(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : null;
    }
}

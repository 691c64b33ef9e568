// Part of the server stand-in (see StubServer): the maker's server can't be had.
package com.zenriren.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The operator's rewards and the pushed reward messages (PersonalCommissionActivity,
 * MessageListActivity, CommissionDetailActivity) and the three service-fee lists
 * (ServiceFeeActivity's fragments with FilterBusinessActivity / FilterFourActivity).
 */
final class FeeEndpoints {

    private static final String[] STATUS_NAMES = {"", "未到账", "已到账", "已退回"};

    private FeeEndpoints() {
    }

    static void register(StubServer server) {
        server.route("v1/md/operator/personage/ticheng", true, FeeEndpoints::rewards);
        server.route("v1/operator/push/ticheng", true, FeeEndpoints::messages);
        server.route("v1/operator/push/details", true, FeeEndpoints::messageDetail);
        server.route("v2/md/operator/personage/serviceMoney", true, call -> fees(call, "personal"));
        server.route("v2/md/popedom/supplier/serviceMoney", true, call -> fees(call, "supplier"));
        server.route("v2/md/popedom/operator/serviceMoney", true, call -> fees(call, "operator"));
    }

    /**
     * The operator's rewards newest first, between start and end ("yyyy-MM-dd HH:mm:ss",
     * inclusive, each optional); paged, each row with totalPage and the sum of all found
     * (totalMoneyZj). An empty page is 119119.
     */
    private static void rewards(Call call) throws Exception {
        List<JsonObject> found = new ArrayList<>();
        double total = 0;
        for (JsonObject reward : own(call, "rewards")) {
            if (within(call, Records.str(reward, "orderStateTime"))) {
                found.add(reward);
                total += reward.get("totalMoney").getAsDouble();
            }
        }
        found.sort(Comparator.comparing((JsonObject r) -> Records.str(r, "orderStateTime")).reversed());
        List<JsonObject> page = call.page(found);
        if (page.isEmpty()) {
            call.fail(StubServer.NO_DATA, "暂无数据");
            return;
        }
        JsonArray data = new JsonArray();
        for (JsonObject reward : page) {
            JsonObject row = new JsonObject();
            row.addProperty("totalPage", call.totalPages(found.size()));
            row.addProperty("totalMoneyZj", Math.round(total * 100) / 100.0);
            for (String field : new String[]{"orderNo", "orderStateTime", "supplierName", "business",
                    "memberMobile", "orderStateName"}) {
                row.addProperty(field, Records.str(reward, field));
            }
            row.add("totalMoney", reward.get("totalMoney"));
            data.add(row);
        }
        call.ok(data);
    }

    /**
     * The operator's pushed reward messages newest first, paged, each with totalPage and the id of
     * its reward as msgRemark3. An empty page is 1000001, the code the message list reads as "no
     * messages".
     */
    private static void messages(Call call) throws Exception {
        List<JsonObject> found = own(call, "messages");
        found.sort(Comparator.comparing((JsonObject m) -> Records.str(m, "msgTime")).reversed());
        List<JsonObject> page = call.page(found);
        if (page.isEmpty()) {
            call.fail("1000001", "暂无消息");
            return;
        }
        JsonArray data = new JsonArray();
        for (JsonObject message : page) {
            JsonObject row = new JsonObject();
            row.addProperty("totalPage", call.totalPages(found.size()));
            row.addProperty("msgTime", Records.str(message, "msgTime"));
            row.addProperty("msgContent", Records.str(message, "msgContent"));
            row.addProperty("msgRemark3", Records.str(message, "rewardId"));
            data.add(row);
        }
        call.ok(data);
    }

    /** The reward a message points at (id = its msgRemark3), when it is the operator's. */
    private static void messageDetail(Call call) throws Exception {
        JsonObject reward = call.records.find("rewards", "id", call.param("id"));
        if (reward == null || !Records.str(call.operator, "cOperatorId").equals(Records.str(reward, "cOperatorId"))) {
            call.fail(StubServer.FAILED, "奖励记录不存在");
            return;
        }
        JsonObject data = new JsonObject();
        for (String field : new String[]{"orderNo", "orderStateTime", "business", "orderStateName",
                "memberMobile", "supplierName"}) {
            data.addProperty(field, Records.str(reward, field));
        }
        data.add("totalMoney", reward.get("totalMoney"));
        call.ok(data);
    }

    /**
     * One of the operator's fee lists (personal; the jurisdiction's merchants: supplier; its
     * partners: operator), newest first, filtered by start/end, orderNo and operatorNo (part of the
     * partner number memberNo), status (1 未到账, 2 已到账, 3 已退回), paymentStatus (the trade
     * type 1..5: online, offline, guide, group, meal) and province/city/county (codes); paged into
     * {total: page count, totalMoneyZj: sum of feeMoney found, rows}. An empty page is 119119.
     */
    private static void fees(Call call, String list) throws Exception {
        List<JsonObject> found = new ArrayList<>();
        double total = 0;
        for (JsonObject fee : own(call, "serviceFees")) {
            if (list.equals(Records.str(fee, "list"))
                    && within(call, Records.str(fee, "actualOrderTime"))
                    && Records.str(fee, "orderNo").contains(call.param("orderNo"))
                    && Records.str(fee, "memberNo").contains(call.param("operatorNo"))
                    && matches(call, fee, "status", "status")
                    && matches(call, fee, "paymentStatus", "payType")
                    && matches(call, fee, "province", "province")
                    && matches(call, fee, "city", "city")
                    && matches(call, fee, "county", "county")) {
                found.add(fee);
                total += fee.get("feeMoney").getAsDouble();
            }
        }
        found.sort(Comparator.comparing((JsonObject f) -> Records.str(f, "actualOrderTime")).reversed());
        List<JsonObject> page = call.page(found);
        if (page.isEmpty()) {
            call.fail(StubServer.NO_DATA, "暂无数据");
            return;
        }
        JsonArray rows = new JsonArray();
        for (JsonObject fee : page) {
            JsonObject row = new JsonObject();
            for (String field : new String[]{"orderNo", "actualOrderTime", "supplierName", "feeName",
                    "memberNo", "operatorName"}) {
                row.addProperty(field, Records.str(fee, field));
            }
            row.add("payMoney", fee.get("payMoney"));
            row.add("feeMoney", fee.get("feeMoney"));
            row.addProperty("statusName", STATUS_NAMES[fee.get("status").getAsInt()]);
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", call.totalPages(found.size()));
        data.addProperty("totalMoneyZj", Math.round(total * 100) / 100.0);
        data.add("rows", rows);
        call.ok(data);
    }

    /** The collection's records of the logged-in operator. */
    private static List<JsonObject> own(Call call, String collection) {
        String operatorId = Records.str(call.operator, "cOperatorId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : call.records.all(collection)) {
            if (operatorId.equals(Records.str(row, "cOperatorId"))) {
                rows.add(row);
            }
        }
        return rows;
    }

    private static boolean within(Call call, String time) {
        String start = call.param("start");
        String end = call.param("end");
        return (start.isEmpty() || time.compareTo(start) >= 0) && (end.isEmpty() || time.compareTo(end) <= 0);
    }

    /** A blank parameter matches every record. */
    private static boolean matches(Call call, JsonObject record, String param, String field) {
        String value = call.param(param);
        return value.isEmpty() || value.equals(Records.str(record, field));
    }
}

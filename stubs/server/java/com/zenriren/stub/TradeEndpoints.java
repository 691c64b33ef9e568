// Part of the server stand-in (see StubServer): the maker's server can't be had.
package com.zenriren.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The operator's trades (TradingFragment and its FilterActivity).
 */
final class TradeEndpoints {

    private TradeEndpoints() {
    }

    static void register(StubServer server) {
        // A trade written with daysAgo (and time) instead of orderStateTime is dated from today.
        for (JsonObject trade : server.records.all("trades")) {
            if (!trade.has("orderStateTime")) {
                trade.addProperty("orderStateTime", LocalDate.now().minusDays(trade.get("daysAgo").getAsInt())
                        + " " + Records.str(trade, "time"));
            }
        }
        server.route("v2/md/operator/query/transaction", true, TradeEndpoints::transactions);
    }

    /**
     * The operator's trades, newest first, of type 1 (online), 2 (offline, today) or 3 (offline,
     * before today); filtered by start/end ("yyyy-MM-dd HH:mm:ss", inclusive), orderNo and
     * memberMobile (part of), province/city/county (codes); paged, each row with totalPage and the
     * sum of all found (totalMoneyZj).
     */
    private static void transactions(Call call) throws Exception {
        String today = LocalDate.now().toString();
        String type = call.param("type");
        String start = call.param("start");
        String end = call.param("end");
        String operatorId = Records.str(call.operator, "cOperatorId");
        List<JsonObject> found = new ArrayList<>();
        double total = 0;
        for (JsonObject trade : call.records.all("trades")) {
            String time = Records.str(trade, "orderStateTime");
            boolean online = trade.has("online") && trade.get("online").getAsBoolean();
            boolean typeMatches = "1".equals(type) ? online
                    : "2".equals(type) ? !online && time.startsWith(today)
                    : "3".equals(type) ? !online && time.compareTo(today) < 0
                    : true;
            if (operatorId.equals(Records.str(trade, "cOperatorId")) && typeMatches
                    && (start.isEmpty() || time.compareTo(start) >= 0)
                    && (end.isEmpty() || time.compareTo(end) <= 0)
                    && Records.str(trade, "orderNo").contains(call.param("orderNo"))
                    && Records.str(trade, "memberMobile").contains(call.param("memberMobile"))
                    && area(call, trade, "province") && area(call, trade, "city") && area(call, trade, "county")) {
                found.add(trade);
                total += trade.get("totalMoney").getAsDouble();
            }
        }
        found.sort(Comparator.comparing((JsonObject t) -> Records.str(t, "orderStateTime")).reversed());
        List<JsonObject> page = call.page(found);
        if (page.isEmpty()) {
            call.fail(StubServer.NO_DATA, "暂无数据");
            return;
        }
        JsonArray data = new JsonArray();
        for (JsonObject trade : page) {
            JsonObject row = new JsonObject();
            row.addProperty("totalPage", call.totalPages(found.size()));
            row.addProperty("totalMoneyZj", Math.round(total * 100) / 100.0);
            for (String field : new String[]{"orderNo", "orderStateTime", "supplierName", "business",
                    "memberMobile", "orderStateName"}) {
                row.addProperty(field, Records.str(trade, field));
            }
            row.add("totalMoney", trade.get("totalMoney"));
            data.add(row);
        }
        call.ok(data);
    }

    private static boolean area(Call call, JsonObject trade, String level) {
        String code = call.param(level);
        return code.isEmpty() || code.equals(Records.str(trade, level));
    }
}

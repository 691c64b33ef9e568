// Part of the server stand-in (see StubServer): the maker's server can't be had.
package com.zenriren.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * My jurisdiction: the operator's merchants (review status 0 in review, 1 passed, 4 failed) and
 * their details, its sub-partners, the members its merchants issued cards to (memberCards, by
 * supplierNo) and those members' trades (memberTrades, by memberNo). A merchant's or partner's cOperatorId names the
 * partner whose jurisdiction it is in. Times are "yyyy-MM-dd HH:mm:ss"; start/end take them
 * inclusive.
 */
final class JurisdictionEndpoints {

    private JurisdictionEndpoints() {
    }

    static void register(StubServer server) {
        server.route("v1/md/operator/popedom/supplier", true, JurisdictionEndpoints::merchants);
        server.route("v1/md/operator/popedom/supplier/info", true, JurisdictionEndpoints::merchantDetail);
        server.route("v1/md/popedom/nopass/info", true, JurisdictionEndpoints::failureReason);
        server.route("v1/md/operator/popedom/operator", true, JurisdictionEndpoints::partners);
        server.route("v2/md/popedom/member/serviceMoney", true, JurisdictionEndpoints::memberCounts);
        server.route("v2/md/popedom/member/shicKh", true, JurisdictionEndpoints::marketAssessment);
    }

    /**
     * The operator's merchants, newest first, of status (when sent); filtered by shopSupplier
     * (number), supplierName, supplierIntroduceNo, supplierIntroduceName (each part of) and
     * start/end on the registration time; paged, each row with totalPage and totalRecord.
     */
    private static void merchants(Call call) throws Exception {
        String status = call.param("status");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject merchant : mine(call, "merchants")) {
            if ((status.isEmpty() || status.equals(Records.str(merchant, "status")))
                    && contains(call, "shopSupplier", merchant, "supplierNo")
                    && contains(call, "supplierName", merchant, "supplierName")
                    && contains(call, "supplierIntroduceNo", merchant, "introduceNo")
                    && contains(call, "supplierIntroduceName", merchant, "introduceName")
                    && within(call, Records.str(merchant, "registrationTime"))) {
                found.add(merchant);
            }
        }
        found.sort(newestFirst("registrationTime"));
        JsonArray data = new JsonArray();
        for (JsonObject merchant : call.page(found)) {
            JsonObject row = pageRow(call, found.size());
            copy(merchant, "supplierId", row, "supplierId");
            copy(merchant, "supplierNo", row, "operatorId");
            row.addProperty("operatorType", "1".equals(Records.str(merchant, "selfSupport")) ? "合伙人自营商户" : "普通商户");
            copy(merchant, "contact", row, "contact");
            copy(merchant, "phone", row, "phone");
            copy(merchant, "industry", row, "operatorAgencyType");
            row.addProperty("address", place(merchant) + Records.str(merchant, "address"));
            copy(merchant, "discount", row, "operatorServiceCenter");
            copy(merchant, "registrationTime", row, "RegistrationTime");
            copy(merchant, "introduceNo", row, "supplierIntroduceNo");
            copy(merchant, "introduceName", row, "supplierIntroduceName");
            copy(merchant, "status", row, "status");
            data.add(row);
        }
        answerRows(call, data);
    }

    /** The details of the operator's merchant supplierId. */
    private static void merchantDetail(Call call) throws Exception {
        JsonObject merchant = null;
        for (JsonObject row : mine(call, "merchants")) {
            if (call.param("supplierId").equals(Records.str(row, "supplierId"))) {
                merchant = row;
            }
        }
        if (merchant == null) {
            call.fail(StubServer.NO_DATA, "暂无数据");
            return;
        }
        JsonObject data = new JsonObject();
        for (String field : new String[]{"supplierNo", "cOperatorId", "status", "supplierName", "selfSupport",
                "contact", "phone", "provinceName", "countyName", "address", "businessNum", "businessName",
                "identificationNum", "bankNatur", "consumptionDiscount", "discount"}) {
            copy(merchant, field, data, field);
        }
        copy(merchant, "cityName", data, "municipalName");
        copy(merchant, "industry", data, "classaName");
        copy(merchant, "bankName", data, "bankNameName");
        copy(merchant, "subbranchBankName", data, "branchName");
        copy(merchant, "accountName", data, "realName");
        copy(merchant, "accountNo", data, "toemail");
        data.add("profileimg", new JsonArray());
        call.ok(data);
    }

    /** Why the operator's merchant supplierNo failed review (status 4): its remark. */
    private static void failureReason(Call call) throws Exception {
        for (JsonObject merchant : mine(call, "merchants")) {
            if (call.param("supplierNo").equals(Records.str(merchant, "supplierNo"))
                    && "4".equals(Records.str(merchant, "status"))) {
                JsonObject data = new JsonObject();
                copy(merchant, "remark", data, "remark");
                call.ok(data);
                return;
            }
        }
        call.fail(StubServer.NO_DATA, "暂无数据");
    }

    /**
     * The operator's sub-partners, newest first; filtered by operatorIds (number), operatorName
     * (contact), operatorIdIntroduce, contactIntroduce (each part of) and start/end on the
     * registration time; paged, each row with totalPage and totalRecord.
     */
    private static void partners(Call call) throws Exception {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject partner : mine(call, "partners")) {
            if (contains(call, "operatorIds", partner, "operatorId")
                    && contains(call, "operatorName", partner, "contact")
                    && contains(call, "operatorIdIntroduce", partner, "introduceNo")
                    && contains(call, "contactIntroduce", partner, "introduceName")
                    && within(call, Records.str(partner, "registrationTime"))) {
                found.add(partner);
            }
        }
        found.sort(newestFirst("registrationTime"));
        JsonArray data = new JsonArray();
        for (JsonObject partner : call.page(found)) {
            JsonObject row = pageRow(call, found.size());
            for (String field : new String[]{"operatorId", "contact", "phone", "operatorType",
                    "operatorServiceCenter", "address"}) {
                copy(partner, field, row, field);
            }
            copy(partner, "registrationTime", row, "RegistrationTime");
            copy(partner, "introduceNo", row, "operatorIdIntroduce");
            copy(partner, "introduceName", row, "contactIntroduce");
            data.add(row);
        }
        answerRows(call, data);
    }

    /**
     * For each of the operator's merchants whose number contains supplierNo, the number of members
     * it bound (bindTime within start/end); merchants with none left out; by merchant number,
     * paged, each row with totalPage.
     */
    private static void memberCounts(Call call) throws Exception {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject merchant : mine(call, "merchants")) {
            int counts = 0;
            for (JsonObject member : call.records.all("memberCards")) {
                if (Records.str(member, "supplierNo").equals(Records.str(merchant, "supplierNo"))
                        && within(call, Records.str(member, "bindTime"))) {
                    counts++;
                }
            }
            if (counts > 0 && contains(call, "supplierNo", merchant, "supplierNo")) {
                JsonObject row = new JsonObject();
                copy(merchant, "supplierNo", row, "supplierNo");
                copy(merchant, "supplierName", row, "supplierName");
                row.addProperty("counts", counts);
                found.add(row);
            }
        }
        found.sort(Comparator.comparing((JsonObject row) -> Records.str(row, "supplierNo")));
        JsonArray data = new JsonArray();
        for (JsonObject row : call.page(found)) {
            row.addProperty("totalPage", call.totalPages(found.size()));
            data.add(row);
        }
        answerRows(call, data);
    }

    /**
     * type 1: the members the operator's merchants issued cards to (bindTime within start/end), zj
     * their number; type 2: those members' trades (jiaoyiTime within start/end), zj their sum.
     * Filtered by fakaSupplierName (issuing merchant) and, for trades, shouliSupplierName
     * (accepting merchant), part of; newest first, paged: data {zj, totalPage, totalRecord,
     * dataList}.
     */
    private static void marketAssessment(Call call) throws Exception {
        boolean trades = "2".equals(call.param("type"));
        List<JsonObject> found = new ArrayList<>();
        double zj = 0;
        for (JsonObject member : call.records.all("memberCards")) {
            JsonObject issuer = call.records.find("merchants", "supplierNo", Records.str(member, "supplierNo"));
            if (issuer == null || !Records.str(issuer, "cOperatorId").equals(Records.str(call.operator, "cOperatorId"))
                    || !contains(call, "fakaSupplierName", issuer, "supplierName")) {
                continue;
            }
            if (!trades) {
                if (within(call, Records.str(member, "bindTime"))) {
                    found.add(marketRow(member, issuer));
                    zj++;
                }
                continue;
            }
            for (JsonObject trade : call.records.all("memberTrades")) {
                JsonObject acceptor = call.records.find("merchants", "supplierNo", Records.str(trade, "shouliSupplierNo"));
                if (Records.str(trade, "memberNo").equals(Records.str(member, "memberNo"))
                        && within(call, Records.str(trade, "jiaoyiTime"))
                        && contains(call, "shouliSupplierName", acceptor, "supplierName")) {
                    JsonObject row = marketRow(member, issuer);
                    copy(trade, "id", row, "id");
                    copy(acceptor, "supplierId", row, "shouliSupplierId");
                    copy(trade, "shouliSupplierNo", row, "shouliSupplierNo");
                    copy(acceptor, "supplierName", row, "shouliSupplierName");
                    copy(trade, "jiaoyiMoney", row, "jiaoyiMoney");
                    copy(trade, "jiaoyiTime", row, "jiaoyiTime");
                    found.add(row);
                    zj += trade.get("jiaoyiMoney").getAsDouble();
                }
            }
        }
        found.sort(newestFirst(trades ? "jiaoyiTime" : "bindTime"));
        List<JsonObject> page = call.page(found);
        if (page.isEmpty()) {
            call.fail(StubServer.NO_DATA, "暂无数据");
            return;
        }
        JsonObject data = new JsonObject();
        data.addProperty("zj", Math.round(zj * 100) / 100.0);
        data.addProperty("totalPage", call.totalPages(found.size()));
        data.addProperty("totalRecord", found.size());
        JsonArray dataList = new JsonArray();
        page.forEach(dataList::add);
        data.add("dataList", dataList);
        call.ok(data);
    }

    private static JsonObject marketRow(JsonObject member, JsonObject issuer) {
        JsonObject row = new JsonObject();
        copy(member, "memberNo", row, "memberId");
        copy(member, "memberName", row, "memberName");
        copy(member, "memberMobile", row, "memberPhone");
        copy(member, "bindTime", row, "bindTime");
        copy(issuer, "supplierId", row, "fakaSupplierId");
        copy(issuer, "supplierNo", row, "fakaSupplierNo");
        copy(issuer, "supplierName", row, "fakaSupplierName");
        copy(issuer, "cOperatorId", row, "operatorId");
        return row;
    }

    /** The collection's records in the logged-in operator's jurisdiction. */
    private static List<JsonObject> mine(Call call, String collection) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : call.records.all(collection)) {
            if (Records.str(row, "cOperatorId").equals(Records.str(call.operator, "cOperatorId"))) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** True when the parameter is blank or the record's field contains it. */
    private static boolean contains(Call call, String param, JsonObject record, String field) {
        return Records.str(record, field).contains(call.param(param));
    }

    private static boolean within(Call call, String time) {
        String start = call.param("start");
        String end = call.param("end");
        return (start.isEmpty() || time.compareTo(start) >= 0) && (end.isEmpty() || time.compareTo(end) <= 0);
    }

    private static Comparator<JsonObject> newestFirst(String field) {
        return Comparator.comparing((JsonObject row) -> Records.str(row, field)).reversed();
    }

    private static JsonObject pageRow(Call call, int found) {
        JsonObject row = new JsonObject();
        row.addProperty("totalPage", call.totalPages(found));
        row.addProperty("totalRecord", found);
        return row;
    }

    private static void answerRows(Call call, JsonArray rows) throws Exception {
        if (rows.size() == 0) {
            call.fail(StubServer.NO_DATA, "暂无数据");
        } else {
            call.ok(rows);
        }
    }

    private static String place(JsonObject merchant) {
        String province = Records.str(merchant, "provinceName");
        String city = Records.str(merchant, "cityName");
        return province + (city.equals(province) ? "" : city) + Records.str(merchant, "countyName");
    }

    private static void copy(JsonObject from, String field, JsonObject to, String name) {
        JsonElement value = from == null ? null : from.get(field);
        if (value != null && !value.isJsonNull()) {
            to.add(name, value);
        }
    }
}

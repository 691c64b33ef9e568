// Part of the server stand-in (see StubServer): the maker's server can't be had.
package com.zenriren.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Partner signings and their payment (CarrierSignListActivity, MySignStateListActivity,
 * CarrierSigningStateActivity, CarrierSigningDeStateActivity) and an operator's upgrade
 * (CarrierUpgradeActivity, CarrierUpgradeProtocolActivity). A signing is a partner with a batchNo
 * (partners: signed by its cOperatorId) or an operator's upgrade (partnerUpgrades: cOperatorId
 * upgrades itself); each keeps status (1 not reviewed, 2 passed, 3 refused, 4 done, 5 DeBao
 * issued), xianJinMoney paid, syXianJinMoney still due and what a coupon (payCoupon) or the special
 * allowance (payDeBaoMoney) paid. Its pay codes and contract are drawn from it under the file names
 * XJ/ZY/HT + batchNo + ".png".
 */
final class SigningEndpoints {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String UPGRADES = "partnerUpgrades";

    private SigningEndpoints() {
    }

    static void register(StubServer server) {
        server.route("v1/md/operator/operatorList", true, SigningEndpoints::signings);
        server.route("v1/md/operator/operatorDetail", true, SigningEndpoints::detail);
        server.route("v1/operator/get/paycode", false, SigningEndpoints::payCode);
        server.route("v1/operator/operatorHeTongDown", true, SigningEndpoints::contract);
        server.route("v1/md/operator/operatorShengJi", true, SigningEndpoints::upgradeInformation);
        server.route("v1/md/operator/operatorSjDuiHuanJuan", false, SigningEndpoints::upgradeCoupon);
        server.route("v1/md/operator/operatorZhuiJia", true, SigningEndpoints::upgrade);
        server.route("v1/operatorUpgradeAgreement.html", false, SigningEndpoints::agreement);
    }

    /**
     * Type 0: the partners the operator signed; type 1: its own signing and upgrades. Filtered by
     * cOperatorName (contact), phone (each part of) and start/end on the registration time; newest
     * first, paged, each row with totalPage; none is "119119".
     */
    private static void signings(Call call) throws Exception {
        String id = Records.str(call.operator, "cOperatorId");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject signing : all(call.records)) {
            boolean mine = "1".equals(call.param("type")) ? isOwn(call.operator, signing)
                    : id.equals(Records.str(signing, "cOperatorId")) && !isOwn(call.operator, signing);
            String time = Records.str(signing, "registrationTime");
            if (mine && Records.str(signing, "contact").contains(call.param("cOperatorName"))
                    && Records.str(signing, "phone").contains(call.param("phone"))
                    && (call.param("start").isEmpty() || time.compareTo(call.param("start")) >= 0)
                    && (call.param("end").isEmpty() || time.compareTo(call.param("end")) <= 0)) {
                found.add(signing);
            }
        }
        found.sort(Comparator.comparing((JsonObject row) -> Records.str(row, "registrationTime")).reversed());
        JsonArray data = new JsonArray();
        for (JsonObject signing : call.page(found)) {
            JsonObject row = new JsonObject();
            row.addProperty("totalPage", call.totalPages(found.size()));
            row.addProperty("cOperatorId", Records.str(signing, "operatorId"));
            row.addProperty("cOperatorName", Records.str(signing, "contact"));
            row.addProperty("phone", Records.str(signing, "phone"));
            row.addProperty("registerTime", Records.str(signing, "registrationTime"));
            for (String field : new String[]{"operatorType", "status", "batchNo", "optSrcType", "payCoupon",
                    "payDeBaoMoney", "couponNo"}) {
                row.add(field, signing.get(field));
            }
            data.add(row);
        }
        if (data.size() == 0) {
            call.fail(StubServer.NO_DATA, "暂无数据");
        } else {
            call.ok(data);
        }
    }

    /** The payment state of signing batchNo, when the operator signed it or is the one signed. */
    private static void detail(Call call) throws Exception {
        JsonObject signing = signing(call.records, call.param("batchNo"));
        if (signing == null || !isOwn(call.operator, signing)
                && !Records.str(call.operator, "cOperatorId").equals(Records.str(signing, "cOperatorId"))) {
            call.fail(StubServer.NO_DATA, "暂无数据");
            return;
        }
        String batchNo = Records.str(signing, "batchNo");
        JsonObject data = new JsonObject();
        data.add("xianJinMoney", signing.get("xianJinMoney"));
        data.add("syXianJinMoney", signing.get("syXianJinMoney"));
        data.addProperty("xianjinCode", "XJ" + batchNo + ".png");
        data.addProperty("zhuanYongCode", "ZY" + batchNo + ".png");
        data.addProperty("heTongDownUrl", "HT" + batchNo + ".png");
        data.add("status", signing.get("status"));
        call.ok(data);
    }

    /**
     * The pay code fileName names: the cash code (XJ) carries what is still due, to be paid through
     * carrierpay; the special code (ZY) the batch, through yysjf.
     */
    private static void payCode(Call call) throws Exception {
        String name = call.param("fileName");
        JsonObject signing = name.length() > 6 ? signing(call.records, name.substring(2, name.length() - 4)) : null;
        if (signing == null || !name.startsWith("XJ") && !name.startsWith("ZY")) {
            Call.send(call.exchange, 404, "text/plain; charset=utf-8", "no pay code".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String batchNo = Records.str(signing, "batchNo");
        call.png(Pictures.payCode(name.startsWith("XJ")
                ? "carrierpay://pay?" + batchNo + "&" + Records.str(signing, "syXianJinMoney")
                : "yysjf://pay?" + batchNo));
    }

    /** The contract fileName names, once the signing passed review (status 2, 4 or 5). */
    private static void contract(Call call) throws Exception {
        String name = call.param("fileName");
        JsonObject signing = name.startsWith("HT") && name.length() > 6
                ? signing(call.records, name.substring(2, name.length() - 4)) : null;
        if (signing == null || !Records.str(signing, "status").matches("[245]")) {
            Call.send(call.exchange, 404, "text/plain; charset=utf-8", "no contract".getBytes(StandardCharsets.UTF_8));
            return;
        }
        call.png(Pictures.card(Records.str(signing, "contact"), new String[]{
                "合伙人网签合约：" + Records.str(signing, "batchNo"),
                "合伙人编号：" + Records.str(signing, "operatorId"),
                "已缴纳金额：¥" + Records.str(signing, "xianJinMoney")}));
    }

    /** The operator's particulars for its upgrade. */
    private static void upgradeInformation(Call call) throws Exception {
        JsonObject operator = call.operator;
        JsonObject profile = call.records.find("operatorProfiles", "cOperatorId", Records.str(operator, "cOperatorId"));
        JsonObject data = new JsonObject();
        data.addProperty("operatorName", Records.str(operator, "cOperatorName"));
        data.addProperty("certificateNo", Records.str(profile, "certificateNo"));
        data.addProperty("phone", Records.str(operator, "mobile"));
        data.addProperty("memMobile", Records.str(profile, "memberPhone"));
        data.add("operatorType", operator.get("cOperatorType"));
        data.add("optSrcType", operator.get("optSrcType"));
        call.ok(data);
    }

    /** "000000" when the operator cOperatorId (the upgrader's introducer) holds an unused coupon. */
    private static void upgradeCoupon(Call call) throws Exception {
        if (coupon(call.records, call.param("cOperatorId")) == null) {
            call.fail(StubServer.FAILED, "暂无可用的兑换券");
        } else {
            call.ok(null);
        }
    }

    private static JsonObject coupon(Records records, String operatorId) {
        for (JsonObject coupon : records.all("partnerCoupons")) {
            if (!operatorId.isEmpty() && operatorId.equals(Records.str(coupon, "cOperatorId"))
                    && !coupon.get("used").getAsBoolean()) {
                return coupon;
            }
        }
        return null;
    }

    /**
     * The operator adds payFees (a multiple of 100) to upgrade; a 董事级 (type 1) partner can't.
     * Type 1 only checks; type 0 records the upgrade, less a coupon of its introducer
     * (isNotDuiChong 2) or its special allowance (isNotDuiChong 1), which are used up.
     */
    private static void upgrade(Call call) throws Exception {
        JsonObject operator = call.operator;
        int fees = call.intParam("payFees", 0);
        JsonObject coupon = coupon(call.records, Records.str(operator, "cOperatorIntroduceId"));
        String offset = call.param("isNotDuiChong");
        if ("1".equals(Records.str(operator, "cOperatorType"))) {
            call.fail(StubServer.FAILED, "已是最高级别合伙人");
            return;
        } else if (fees <= 0 || fees % 100 != 0) {
            call.fail(StubServer.FAILED, "追加金额须为100的整数倍");
            return;
        } else if ("2".equals(offset) && coupon == null) {
            call.fail(StubServer.FAILED, "暂无可用的兑换券");
            return;
        } else if (!"0".equals(call.param("type"))) {
            call.ok(null);
            return;
        }
        double byCoupon = 0;
        double byAllowance = 0;
        if ("2".equals(offset)) {
            byCoupon = Math.min(fees, coupon.get("value").getAsDouble());
            coupon.addProperty("used", true);
        } else if ("1".equals(offset)) {
            double allowance = operator.has("specialBalance") ? operator.get("specialBalance").getAsDouble() : 0;
            byAllowance = Math.min(fees, allowance);
            operator.addProperty("specialBalance", Math.round((allowance - byAllowance) * 100) / 100.0);
        }
        JsonObject upgrade = new JsonObject();
        upgrade.addProperty("operatorId", Records.str(operator, "showOperatorId"));
        upgrade.addProperty("cOperatorId", Records.str(operator, "cOperatorId"));
        upgrade.addProperty("contact", Records.str(operator, "cOperatorName"));
        upgrade.addProperty("phone", Records.str(operator, "mobile"));
        upgrade.add("operatorType", operator.get("cOperatorType"));
        upgrade.addProperty("registrationTime", LocalDateTime.now().format(TIME));
        upgrade.addProperty("batchNo", "SJ" + System.currentTimeMillis());
        upgrade.addProperty("optSrcType", call.intParam("optSrcType", 0));
        upgrade.addProperty("payFees", fees);
        upgrade.addProperty("isNotDuiChong", offset);
        upgrade.addProperty("status", 1);
        upgrade.addProperty("xianJinMoney", 0.0);
        upgrade.addProperty("syXianJinMoney", fees - byCoupon - byAllowance);
        upgrade.addProperty("payCoupon", byCoupon);
        upgrade.addProperty("couponNo", "2".equals(offset) ? Records.str(coupon, "couponNo") : "");
        upgrade.addProperty("payDeBaoMoney", byAllowance);
        call.records.list(UPGRADES).add(upgrade);
        call.ok("升级提交成功", null);
    }

    /** The upgrade agreement, with what each partner type pays in all. */
    private static void agreement(Call call) throws Exception {
        StringBuilder rows = new StringBuilder();
        for (JsonObject terms : call.records.all("partnerTypes")) {
            rows.append("<tr><td>").append(Records.str(terms, "name")).append("</td><td>")
                    .append(Records.str(terms, "allPayFees")).append("元</td></tr>");
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>合伙人升级协议</title></head><body><h3>合伙人升级协议</h3>"
                + "<p>合伙人按100元的整数倍追加缴纳签约费用，缴清并经审核通过后，按累计缴纳金额升级为相应类型。</p>"
                + "<table><tr><th>合伙人类型</th><th>累计缴纳</th></tr>" + rows + "</table>"
                + "<p>客服热线：" + call.records.setting("hotline") + "</p></body></html>";
        Call.send(call.exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** The signed partners that have a batch, then the upgrades. */
    private static List<JsonObject> all(Records records) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject partner : records.all("partners")) {
            if (!Records.str(partner, "batchNo").isEmpty()) {
                rows.add(partner);
            }
        }
        rows.addAll(records.all(UPGRADES));
        return rows;
    }

    private static JsonObject signing(Records records, String batchNo) {
        for (JsonObject signing : all(records)) {
            if (Records.str(signing, "batchNo").equals(batchNo)) {
                return signing;
            }
        }
        return null;
    }

    /** The operator is the one signed or upgraded. */
    private static boolean isOwn(JsonObject operator, JsonObject signing) {
        return Records.str(operator, "showOperatorId").equals(Records.str(signing, "operatorId"));
    }
}

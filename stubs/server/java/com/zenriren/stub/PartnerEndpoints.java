// Part of the server stand-in (see StubServer): the maker's server can't be had.
package com.zenriren.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/**
 * Registering and signing partners (RegisterSignActivity, CarrierSignActivity, AccountFragment1,
 * CarrierSigningProtocolActivity): the terms of each partner type (partnerTypes: 1 董事级, 2 理事级,
 * 3 企业级), the signers' exchange coupons (partnerCoupons), the streets of each county (streets),
 * the members (members) and the partners (partners). A signing adds a partner whose cOperatorId
 * is the signing operator (none when a member registers), with its batchNo and payment state:
 * status 1 (not reviewed), xianJinMoney paid, syXianJinMoney still due, and what a coupon
 * (payCoupon) or the special allowance (payDeBaoMoney) paid.
 */
final class PartnerEndpoints {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String NO_COUPON = "暂无可用的兑换券";

    private PartnerEndpoints() {
    }

    static void register(StubServer server) {
        server.route("v1/md/operator/operatorZhuCePhone", false, PartnerEndpoints::registerPhone);
        server.route("v1/md/operator/operatorCode", false, PartnerEndpoints::typeTerms);
        server.route("v1/md/operator/operatorDuiHuanJuan", false, PartnerEndpoints::couponCheck);
        server.route("v1/md/popedom/industry/cityStreet", false, PartnerEndpoints::streets);
        server.route("v1/md/operator/operatorAdd", false, PartnerEndpoints::sign);
        server.route("v1/operatorAgreement.html", false, PartnerEndpoints::agreement);
    }

    /**
     * The phone may register as a partner: a member's, not yet a partner's; with type 0 the code
     * is the SMS code sent to it (type 1 asks before the code is sent).
     */
    private static void registerPhone(Call call) throws Exception {
        String phone = call.param("phone");
        String refused = refusedMember(call.records, phone);
        if (refused != null) {
            call.fail(StubServer.FAILED, refused);
        } else if ("0".equals(call.param("type")) && !call.records.takeSmsCode(phone, call.param("code"))) {
            call.fail(StubServer.FAILED, "短信验证码错误");
        } else {
            call.ok(null);
        }
    }

    /** Why the phone can't be signed as a partner, or null. */
    private static String refusedMember(Records records, String phone) {
        if (!phone.matches("1\\d{10}")) {
            return "手机号格式不正确";
        }
        if (records.find("members", "memberMobile", phone) == null) {
            return "该手机号还不是会员";
        }
        if (records.find("operators", "mobile", phone) != null || records.find("partners", "phone", phone) != null
                || records.find("partners", "memberPhone", phone) != null) {
            return "该会员已是合伙人";
        }
        return null;
    }

    /** The terms of the partner type operatorType. */
    private static void typeTerms(Call call) throws Exception {
        JsonObject terms = call.records.find("partnerTypes", "operatorType", call.param("operatorType"));
        if (terms == null) {
            call.fail(StubServer.FAILED, "合伙人类型不存在");
        } else {
            call.ok(terms);
        }
    }

    /** "000000" when the operator cOperatorId holds an unused coupon for the type cOperatorType. */
    private static void couponCheck(Call call) throws Exception {
        if (coupon(call.records, call.param("cOperatorId"), call.param("cOperatorType")) == null) {
            call.fail(StubServer.FAILED, NO_COUPON);
        } else {
            call.ok(null);
        }
    }

    private static JsonObject coupon(Records records, String operatorId, String type) {
        for (JsonObject coupon : records.all("partnerCoupons")) {
            if (!operatorId.isEmpty() && operatorId.equals(Records.str(coupon, "cOperatorId"))
                    && type.equals(Records.str(coupon, "cOperatorType")) && !coupon.get("used").getAsBoolean()) {
                return coupon;
            }
        }
        return null;
    }

    /** The streets of the county countyId; none is "119119" with no data. */
    private static void streets(Call call) throws Exception {
        JsonArray data = new JsonArray();
        for (JsonObject street : call.records.all("streets")) {
            if (Records.str(street, "countyId").equals(call.param("countyId"))) {
                JsonObject row = new JsonObject();
                row.addProperty("id", Records.str(street, "id"));
                row.addProperty("streetName", Records.str(street, "streetName"));
                data.add(row);
            }
        }
        if (data.size() == 0) {
            call.fail(StubServer.NO_DATA, "暂无数据");
        } else {
            call.ok(data);
        }
    }

    /**
     * Signs the member carrieroperatorPhone as a partner of type cOperatorType. Due: the type's
     * allPayFees plus the joining fee (fees), less a coupon of the signer (isNotDuiChong 2) or its
     * special allowance (isNotDuiChong 1), which are used up.
     */
    private static void sign(Call call) throws Exception {
        Records records = call.records;
        String token = call.exchange.getRequestHeaders().getFirst("memberToken");
        JsonObject signer = token == null || token.isEmpty() ? null : records.find("operators", "memberToken", token);
        String type = call.param("cOperatorType");
        JsonObject terms = records.find("partnerTypes", "operatorType", type);
        String refused = terms == null ? "合伙人类型不存在" : refusedMember(records, call.param("carrieroperatorPhone"));
        if (refused != null) {
            call.fail(StubServer.FAILED, refused);
            return;
        }
        double due = Double.parseDouble(Records.str(terms, "allPayFees")) + Double.parseDouble(call.param("fees"));
        double byCoupon = 0;
        double byAllowance = 0;
        JsonObject coupon = null;
        if ("2".equals(call.param("isNotDuiChong"))) {
            coupon = coupon(records, Records.str(signer, "cOperatorId"), type);
            if (coupon == null) {
                call.fail(StubServer.FAILED, NO_COUPON);
                return;
            }
            byCoupon = Math.min(due, coupon.get("value").getAsDouble());
            coupon.addProperty("used", true);
        } else if ("1".equals(call.param("isNotDuiChong")) && signer != null) {
            double allowance = signer.has("specialBalance") ? signer.get("specialBalance").getAsDouble() : 0;
            byAllowance = Math.min(due, allowance);
            signer.addProperty("specialBalance", Math.round((allowance - byAllowance) * 100) / 100.0);
        }
        int number = 30001 + records.list("operators").size() + records.list("partners").size();
        JsonObject street = records.find("streets", "id", call.param("addStreet"));
        JsonObject partner = new JsonObject();
        partner.addProperty("operatorId", "HH" + number);
        partner.addProperty("cOperatorId", Records.str(signer, "cOperatorId"));
        partner.addProperty("contact", call.param("operatorName"));
        partner.addProperty("phone", call.param("phone"));
        partner.addProperty("memberPhone", call.param("carrieroperatorPhone"));
        partner.addProperty("operatorType", Integer.parseInt(type));
        partner.addProperty("operatorServiceCenter", 0);
        partner.addProperty("address", Records.str(street, "countyName") + Records.str(street, "streetName"));
        partner.addProperty("registrationTime", LocalDateTime.now().format(TIME));
        partner.addProperty("introduceNo", Records.str(signer, "showOperatorId"));
        partner.addProperty("introduceName", Records.str(signer, "cOperatorName"));
        partner.addProperty("batchNo", "QY" + System.currentTimeMillis());
        partner.addProperty("optSrcType", Integer.parseInt(call.param("laiyuan")));
        for (String field : new String[]{"certificateNo", "pro", "city", "eara", "addStreet", "bankName",
                "subbranchBankName", "accountName", "identificationNum", "accountNo", "fees", "isNotDuiChong"}) {
            partner.addProperty(field, call.param(field));
        }
        JsonArray files = new JsonArray();
        call.files.keySet().stream().sorted().forEach(files::add);
        partner.add("files", files);
        partner.addProperty("status", 1);
        partner.addProperty("xianJinMoney", 0.0);
        partner.addProperty("syXianJinMoney", due - byCoupon - byAllowance);
        partner.addProperty("payCoupon", byCoupon);
        partner.addProperty("couponNo", coupon == null ? "" : Records.str(coupon, "couponNo"));
        partner.addProperty("payDeBaoMoney", byAllowance);
        records.list("partners").add(partner);
        call.ok("签约提交成功", null);
    }

    /** The signing agreement, with the terms of each partner type. */
    private static void agreement(Call call) throws Exception {
        StringBuilder rows = new StringBuilder();
        for (JsonObject terms : call.records.all("partnerTypes")) {
            rows.append("<tr><td>").append(Records.str(terms, "name")).append("</td><td>")
                    .append(Records.str(terms, "allPayFees")).append("元</td><td>")
                    .append(Records.str(terms, "operatorMonth")).append("个月</td></tr>");
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>合伙人签约协议</title></head><body><h3>合伙人签约协议</h3>"
                + "<p>乙方自愿成为甲方合伙人，按所选合伙人类型缴纳签约费用，缴清并经审核通过后生效。</p>"
                + "<table><tr><th>合伙人类型</th><th>签约费用</th><th>合作期限</th></tr>" + rows + "</table>"
                + "<p>客服热线：" + call.records.setting("hotline") + "</p></body></html>";
        Call.send(call.exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }
}

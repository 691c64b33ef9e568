// Part of the server stand-in (see StubServer): the maker's server can't be had.
package com.zenriren.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Collections;

/**
 * Creating a merchant (CreateFragment1, SelectIndustryTypeActivity, MerchantSigningPicActivity,
 * MerchantSignPayActivity, MerchantSigningProtocolActivity, MerchantSuccessActivity): the
 * industries (industries, by type 0 online goods / 1 local services), the opening banks of public
 * accounts (bankBranches), the region names (regions), the signing fee order (merchantOrders) and
 * its payment by the other app (merchantPayments). Order states: 0 unpaid, 1 paid, 3 checked,
 * 4 merchant data submitted; the signed contract (new/supplier) adds the merchant to merchants,
 * in review (status 0), in the jurisdiction of the operator who signed it.
 */
final class MerchantEndpoints {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter ORDER_TIME = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
    private static final String ID_NUMBER = "(\\d{15})|(\\d{18})|(\\d{17}[\\dXx])";
    private static final String PICTURE = "v2/md/operator/NetAddSupplier/identification.png";

    private MerchantEndpoints() {
    }

    static void register(StubServer server) {
        server.route("v1/md/popedom/industry/involved", true, MerchantEndpoints::industries);
        server.route("v1/md/operator/shuixingfu/BankNo", true, MerchantEndpoints::branches);
        server.route("v1/md/operator/addsupplier/order", true, MerchantEndpoints::order);
        server.route("v2/md/operator/ck/supplier", true, MerchantEndpoints::submit);
        server.route("v2/md/operator/NetAddSupplier/IdentificationImg", true, MerchantEndpoints::identificationImages);
        server.route(PICTURE, false, MerchantEndpoints::identificationPicture);
        server.route("v2/md/operator/new/supplier", true, MerchantEndpoints::sign);
        server.route("v1/md/operator/contract/getHtmlImg", true, MerchantEndpoints::contract);
        server.route("v1/agreementInfo.html", false, MerchantEndpoints::agreement);
    }

    /** What the other app does when the fee of the order is paid: keeps its pay record. */
    static void recordPayment(Records records, String orderNo) {
        JsonObject payment = new JsonObject();
        payment.addProperty("orderNo", orderNo);
        payment.addProperty("payTime", LocalDateTime.now().format(TIME));
        records.list("merchantPayments").add(payment);
    }

    /** The industries of type, each with its second level (classB). */
    private static void industries(Call call) throws Exception {
        JsonArray data = new JsonArray();
        for (JsonObject industry : call.records.all("industries")) {
            if (Records.str(industry, "type").equals(call.param("type"))) {
                JsonObject row = industry.deepCopy();
                row.remove("type");
                data.add(row);
            }
        }
        rows(call, data);
    }

    /** The branches of the bank bankValue in the opening-bank region lbnkProv / lbnkCity. */
    private static void branches(Call call) throws Exception {
        JsonArray data = new JsonArray();
        for (JsonObject branch : call.records.all("bankBranches")) {
            if (Records.str(branch, "bankValue").equals(call.param("bankValue"))
                    && Records.str(branch, "lbnkProv").equals(call.param("lbnkProv"))
                    && Records.str(branch, "lbnkCity").equals(call.param("lbnkCity"))) {
                JsonObject row = new JsonObject();
                row.addProperty("lbnkNm", Records.str(branch, "lbnkNm"));
                row.addProperty("lbnkNo", Records.str(branch, "lbnkNo"));
                data.add(row);
            }
        }
        rows(call, data);
    }

    /**
     * The signing fee order: type 0 creates one; type 1 tells its state (paid once its pay record
     * exists); type 2 checks the account of the merchant data sent (businessNum, businessName,
     * accountNo, identificationNum, accountName, bankNatur, lord) and moves a paid order to 3,
     * "1000001" when it is not paid.
     */
    private static void order(Call call) throws Exception {
        String type = call.param("type");
        if ("0".equals(type)) {
            JsonObject order = new JsonObject();
            order.addProperty("orderNo", "MO" + LocalDateTime.now().format(ORDER_TIME)
                    + String.format("%03d", call.records.list("merchantOrders").size() + 1));
            order.addProperty("cOperatorId", Records.str(call.operator, "cOperatorId"));
            order.addProperty("createTime", LocalDateTime.now().format(TIME));
            order.addProperty("state", 0);
            call.records.list("merchantOrders").add(order);
            answerOrder(call, null, order);
            return;
        }
        JsonObject order = mine(call);
        if (order == null) {
            call.fail(StubServer.NO_DATA, "订单不存在");
            return;
        }
        if (state(order) == 0 && call.records.find("merchantPayments", "orderNo", Records.str(order, "orderNo")) != null) {
            order.addProperty("state", 1);
        }
        if (!"2".equals(type) || state(order) >= 3) {
            answerOrder(call, null, order);
        } else if (state(order) != 1) {
            call.fail("1000001", "订单未支付，请先支付");
        } else {
            String refused = accountRefused(call);
            if (refused == null) {
                order.addProperty("state", 3);
            }
            answerOrder(call, refused == null ? "核验通过" : "核验未通过：" + refused, order);
        }
    }

    private static String accountRefused(Call call) {
        for (String field : new String[]{"businessNum", "businessName", "lord", "accountName", "accountNo"}) {
            if (call.param(field).isEmpty()) {
                return "商户资料不完整";
            }
        }
        if (!call.param("accountNo").matches("\\d{12,30}")) {
            return "开户账号有误";
        }
        if ("0".equals(call.param("bankNatur")) && !call.param("identificationNum").matches(ID_NUMBER)) {
            return "开户证件号有误";
        }
        return null;
    }

    /**
     * The merchant data and pictures: with next 1 only checked; with next 0 kept in the checked
     * (state 3) order orderNo, which moves to 4.
     */
    private static void submit(Call call) throws Exception {
        String refused = merchantRefused(call);
        JsonObject order = "0".equals(call.param("next")) ? mine(call) : null;
        if (refused == null && "0".equals(call.param("next")) && (order == null || state(order) != 3)) {
            refused = order == null ? "订单不存在" : "订单尚未核验";
        }
        if (refused != null) {
            call.fail(StubServer.FAILED, refused);
            return;
        }
        if (order != null) {
            for (String field : new String[]{"selfSupport", "businessNum", "businessName", "businessAddress",
                    "supplierName", "childVal", "provinceId", "cityId", "countyId", "cityStreetId", "address",
                    "regPhone", "lord", "identificationNum", "bankName", "bankNatur", "subbranchBankName", "lbnkNo",
                    "accountName", "accountShenFenZ", "accountNo", "consumptionDiscount", "discount", "longitude",
                    "latitude"}) {
                order.addProperty(field, call.param(field));
            }
            order.addProperty("state", 4);
        }
        call.ok(null);
    }

    /** Why the merchant data or its pictures can't be taken, or null. */
    private static String merchantRefused(Call call) {
        if (industry(call.records, call.param("childVal")) == null) {
            return "请选择所属行业";
        }
        if (call.records.find("regions", "id", call.param("countyId")) == null) {
            return "请选择所属地区";
        }
        if (call.records.find("banks", "id", call.param("bankName")) == null) {
            return "请选择银行类型";
        }
        if (call.records.find("merchants", "businessNum", call.param("businessNum")) != null) {
            return "该营业执照已注册商户";
        }
        if (call.records.find("merchants", "phone", call.param("regPhone")) != null) {
            return "该手机号已注册商户";
        }
        if (files(call, "supplierLog") < 1 || files(call, "backgroundimage") < 1 || files(call, "business") < 1
                || files(call, "identification") < 2 || files(call, "profileimg") < 1
                || "1".equals(call.param("bankNatur")) && files(call, "banklicence") < 1
                || settledByAnother(call.param("bankNatur"), call.param("accountName"), call.param("lord"))
                && (files(call, "imgXieYi") < 1 || files(call, "jsidentification") < 2)) {
            return "商户图片不完整";
        }
        return null;
    }

    /** A private account of someone other than the legal person: settled by another person. */
    private static boolean settledByAnother(String bankNatur, String accountName, String lord) {
        return "0".equals(bankNatur) && !accountName.equals(lord);
    }

    /** The ID pictures of the submitted order's legal person and, if another, settlement person. */
    private static void identificationImages(Call call) throws Exception {
        JsonObject order = mine(call);
        if (order == null || state(order) < 4) {
            call.fail(StubServer.NO_DATA, "暂无数据");
            return;
        }
        String orderNo = Records.str(order, "orderNo");
        JsonObject data = new JsonObject();
        data.addProperty("Identification", call.url(PICTURE + "?orderNo=" + orderNo + "&person=lord"));
        if (settledByAnother(Records.str(order, "bankNatur"), Records.str(order, "accountName"), Records.str(order, "lord"))) {
            data.addProperty("Jsidentification", call.url(PICTURE + "?orderNo=" + orderNo + "&person=account"));
        }
        call.ok(data);
    }

    /** An ID card drawn from the order: the legal person's, or with person=account the settlement person's. */
    private static void identificationPicture(Call call) throws Exception {
        JsonObject order = call.records.find("merchantOrders", "orderNo", call.param("orderNo"));
        if (order == null) {
            Call.send(call.exchange, 404, "text/plain; charset=utf-8", "no order".getBytes(StandardCharsets.UTF_8));
            return;
        }
        boolean account = "account".equals(call.param("person"));
        call.png(Pictures.card(Records.str(order, account ? "accountName" : "lord"),
                new String[]{"公民身份号码", Records.str(order, account ? "accountShenFenZ" : "identificationNum")}));
    }

    /**
     * Signs the contract of the submitted order after the face check of its legal person or
     * settlement person (facelord, faceidentificationNum): adds the merchant, in review, and
     * answers the contract's fileName.
     */
    private static void sign(Call call) throws Exception {
        Records records = call.records;
        JsonObject order = mine(call);
        if (order == null || state(order) != 4) {
            call.fail(StubServer.FAILED, order == null ? "订单不存在" : "商户资料尚未提交");
            return;
        }
        if (order.has("supplierNo")) {
            call.fail(StubServer.FAILED, "合约已提交");
            return;
        }
        String faceId = call.param("faceidentificationNum");
        String faceName = call.param("facelord");
        if (!(faceId.equals(Records.str(order, "identificationNum")) && faceName.equals(Records.str(order, "lord")))
                && !(faceId.equals(Records.str(order, "accountShenFenZ")) && faceName.equals(Records.str(order, "accountName")))) {
            call.fail(StubServer.FAILED, "请确保检测人为法人或者结算人本人");
            return;
        }
        String prefix = "SH" + Records.str(order, "provinceId").substring(0, 2);
        int serial = 1;
        for (JsonObject merchant : records.all("merchants")) {
            if (Records.str(merchant, "supplierNo").startsWith(prefix)) {
                serial++;
            }
        }
        JsonObject bank = records.find("banks", "id", Records.str(order, "bankName"));
        JsonObject merchant = new JsonObject();
        merchant.addProperty("supplierId", "S" + (1001 + records.list("merchants").size()));
        merchant.addProperty("supplierNo", prefix + String.format("%04d", serial));
        merchant.addProperty("cOperatorId", Records.str(order, "cOperatorId"));
        merchant.addProperty("status", 0);
        merchant.addProperty("supplierName", Records.str(order, "supplierName"));
        merchant.addProperty("selfSupport", Integer.parseInt(Records.str(order, "selfSupport")));
        merchant.addProperty("industry", Records.str(industry(records, Records.str(order, "childVal")), "name"));
        merchant.addProperty("contact", Records.str(order, "lord"));
        merchant.addProperty("phone", Records.str(order, "regPhone"));
        merchant.addProperty("provinceName", regionName(records, order, "provinceId"));
        merchant.addProperty("cityName", regionName(records, order, "cityId"));
        merchant.addProperty("countyName", regionName(records, order, "countyId"));
        merchant.addProperty("address", Records.str(order, "address"));
        for (String field : new String[]{"businessNum", "businessName", "identificationNum"}) {
            merchant.addProperty(field, Records.str(order, field));
        }
        merchant.addProperty("bankName", Records.str(bank, "bankName"));
        merchant.addProperty("bankNatur", Integer.parseInt(Records.str(order, "bankNatur")));
        for (String field : new String[]{"subbranchBankName", "accountName", "accountNo"}) {
            merchant.addProperty(field, Records.str(order, field));
        }
        // the app sends the discounts as fractions (0.90); the records keep them in 折 (9)
        merchant.addProperty("consumptionDiscount", tenths(Records.str(order, "consumptionDiscount")).toPlainString());
        merchant.addProperty("discount", tenths(Records.str(order, "discount")));
        merchant.addProperty("registrationTime", LocalDateTime.now().format(TIME));
        merchant.addProperty("introduceNo", Records.str(call.operator, "showOperatorId"));
        merchant.addProperty("introduceName", Records.str(call.operator, "cOperatorName"));
        merchant.addProperty("remark", "");
        merchant.addProperty("orderNo", Records.str(order, "orderNo"));
        merchant.addProperty("contractFile", "HT" + Records.str(order, "orderNo") + ".png");
        records.list("merchants").add(merchant);
        order.addProperty("supplierNo", Records.str(merchant, "supplierNo"));
        JsonObject data = new JsonObject();
        data.addProperty("fileName", Records.str(merchant, "contractFile"));
        call.ok("合约提交成功", data);
    }

    /** The contract fileName, drawn from the merchant it signed. */
    private static void contract(Call call) throws Exception {
        JsonObject merchant = call.records.find("merchants", "contractFile", call.param("fileName"));
        if (merchant == null || !Records.str(merchant, "cOperatorId").equals(Records.str(call.operator, "cOperatorId"))) {
            Call.send(call.exchange, 404, "text/plain; charset=utf-8", "no contract".getBytes(StandardCharsets.UTF_8));
            return;
        }
        call.png(Pictures.card(Records.str(merchant, "supplierName"), new String[]{
                "商户编号 " + Records.str(merchant, "supplierNo") + "  法人 " + Records.str(merchant, "contact"),
                "签约 " + Records.str(merchant, "registrationTime"),
                "合伙人 " + Records.str(merchant, "introduceName") + " " + Records.str(merchant, "introduceNo")}));
    }

    /** The merchant agreement (agreements, name merchant): its title and clauses. */
    private static void agreement(Call call) throws Exception {
        JsonObject agreement = call.records.find("agreements", "name", "merchant");
        StringBuilder clauses = new StringBuilder();
        for (JsonElement clause : agreement == null ? new JsonArray() : agreement.getAsJsonArray("clauses")) {
            clauses.append("<p>").append(clause.getAsString()).append("</p>");
        }
        String title = Records.str(agreement, "title");
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + title + "</title></head><body><h3>" + title + "</h3>" + clauses
                + "<p>客服热线：" + call.records.setting("hotline") + "</p></body></html>";
        Call.send(call.exchange, agreement == null ? 404 : 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** The logged-in operator's order orderNo, or null. */
    private static JsonObject mine(Call call) {
        JsonObject order = call.records.find("merchantOrders", "orderNo", call.param("orderNo"));
        return order != null && Records.str(order, "cOperatorId").equals(Records.str(call.operator, "cOperatorId")) ? order : null;
    }

    private static int state(JsonObject order) {
        return order.get("state").getAsInt();
    }

    private static void answerOrder(Call call, String message, JsonObject order) throws Exception {
        JsonObject data = new JsonObject();
        data.addProperty("orderNo", Records.str(order, "orderNo"));
        data.addProperty("OrderStateCode", Records.str(order, "state"));
        call.ok(message == null ? "成功" : message, data);
    }

    /** The second-level industry classbId, or null. */
    private static JsonObject industry(Records records, String classbId) {
        for (JsonObject industry : records.all("industries")) {
            for (JsonElement second : industry.getAsJsonArray("classB")) {
                if (!classbId.isEmpty() && classbId.equals(Records.str(second.getAsJsonObject(), "classbId"))) {
                    return second.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static String regionName(Records records, JsonObject order, String field) {
        return Records.str(records.find("regions", "id", Records.str(order, field)), "name");
    }

    private static BigDecimal tenths(String fraction) {
        return new BigDecimal(fraction).movePointRight(1).stripTrailingZeros();
    }

    private static void rows(Call call, JsonArray data) throws Exception {
        if (data.size() == 0) {
            call.fail(StubServer.NO_DATA, "暂无数据");
        } else {
            call.ok(data);
        }
    }

    private static int files(Call call, String name) {
        return call.files.getOrDefault(name, Collections.<byte[]>emptyList()).size();
    }
}

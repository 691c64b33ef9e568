// Part of the server stand-in (see StubServer): the maker's server can't be had.
package com.zenriren.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.imageio.ImageIO;

/**
 * Data downloads (the list and the files, made from the records) and the account settings: basic
 * information, base parameters, login and pay passwords.
 */
final class AccountEndpoints {

    private static final String FILE_ENDPOINT = "v1/md/operator/downLoadFile";

    private AccountEndpoints() {
    }

    static void register(StubServer server) {
        server.route("v1/md/operator/getDownLoadList", true, AccountEndpoints::downloads);
        server.route(FILE_ENDPOINT, false, AccountEndpoints::downloadFile);
        server.route("v1/md/operator/basic/information", true, AccountEndpoints::information);
        server.route("v1/md/operator/baseParams", true, AccountEndpoints::baseParams);
        server.route("v1/Amd/update/operator", true, AccountEndpoints::updatePassword);
        server.route("v1/Amd/find/updatapaypwd", true, AccountEndpoints::updatePayPassword);
        server.route("v1/Amd/find/Operatoraddpaypwd", true, AccountEndpoints::setPayPassword);
    }

    /** The downloads newest first, paged; total is the number of pages. */
    private static void downloads(Call call) throws Exception {
        List<JsonObject> found = call.records.all("downloads");
        found.sort(Comparator.comparing((JsonObject d) -> Records.str(d, "fileTime")).reversed());
        List<JsonObject> page = call.page(found);
        if (page.isEmpty()) {
            call.fail(StubServer.NO_DATA, "暂无数据");
            return;
        }
        JsonArray rows = new JsonArray();
        for (JsonObject download : page) {
            JsonObject row = new JsonObject();
            row.addProperty("fileTitle", Records.str(download, "fileTitle"));
            row.addProperty("fileTime", Records.str(download, "fileTime"));
            row.addProperty("fileUrl", Records.str(download, "fileUrl"));
            row.addProperty("url", call.url(FILE_ENDPOINT + "?id=" + Records.str(download, "id")));
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", call.totalPages(found.size()));
        data.add("rows", rows);
        call.ok(data);
    }

    /**
     * The file of download id for the operator of the memberToken header, saved as its fileUrl:
     * kind "trades" is the operator's trades as CSV, "text" the record's lines, "card" the
     * operator's card as PNG. A withdrawn file answers 404, no session 401.
     */
    private static void downloadFile(Call call) throws Exception {
        String token = call.exchange.getRequestHeaders().getFirst("memberToken");
        JsonObject operator = call.records.find("operators", "memberToken", token);
        JsonObject download = call.records.find("downloads", "id", call.param("id"));
        if (operator == null) {
            Call.send(call.exchange, 401, "text/plain; charset=utf-8", "login required".getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (download == null || download.has("withdrawn") && download.get("withdrawn").getAsBoolean()) {
            Call.send(call.exchange, 404, "text/plain; charset=utf-8", "file withdrawn".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String kind = Records.str(download, "kind");
        byte[] body;
        String type;
        if ("trades".equals(kind)) {
            StringBuilder csv = new StringBuilder("\uFEFF订单号,时间,商户,业务,会员手机号,金额,状态\n");
            for (JsonObject trade : call.records.all("trades")) {
                if (Records.str(operator, "cOperatorId").equals(Records.str(trade, "cOperatorId"))) {
                    csv.append(String.join(",", Records.str(trade, "orderNo"), Records.str(trade, "orderStateTime"),
                            Records.str(trade, "supplierName"), Records.str(trade, "business"),
                            Records.str(trade, "memberMobile"), Records.str(trade, "totalMoney"),
                            Records.str(trade, "orderStateName"))).append('\n');
                }
            }
            body = csv.toString().getBytes(StandardCharsets.UTF_8);
            type = "text/csv; charset=utf-8";
        } else if ("card".equals(kind)) {
            BufferedImage card = Pictures.card(Records.str(operator, "cOperatorName"), new String[]{
                    "合伙人编号：" + Records.str(operator, "showOperatorId"),
                    "手机号：" + Records.str(operator, "mobile")});
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(card, "png", out);
            body = out.toByteArray();
            type = "image/png";
        } else {
            StringBuilder text = new StringBuilder(Records.str(download, "fileTitle")).append('\n');
            for (JsonElement line : download.getAsJsonArray("lines")) {
                text.append(line.getAsString()).append('\n');
            }
            body = text.toString().getBytes(StandardCharsets.UTF_8);
            type = "text/plain; charset=utf-8";
        }
        call.exchange.getResponseHeaders().set("Content-Disposition",
                "attachment; filename=\"" + Records.str(download, "fileUrl") + "\"");
        Call.send(call.exchange, 200, type, body);
    }

    /** The operator's record and profile, as PersonalInformation; 1000001 when cChildrenId is not one of its permissions. */
    private static void information(Call call) throws Exception {
        if (!permittedEntry(call)) {
            call.fail("1000001", "没有权限");
            return;
        }
        JsonObject operator = call.operator;
        JsonObject profile = profile(call);
        JsonObject data = new JsonObject();
        data.addProperty("operatorName", Records.str(operator, "cOperatorName"));
        data.add("money", operator.get("balance"));
        data.add("specialMoney", profile.get("specialMoney"));
        data.add("zyjs", profile.get("zyjs"));
        data.add("operatorType", operator.get("cOperatorType"));
        data.addProperty("contact", Records.str(operator, "operatorContact"));
        data.addProperty("certificateNo", Records.str(profile, "certificateNo"));
        data.addProperty("cPhone", Records.str(profile, "memberPhone"));
        data.addProperty("phone", Records.str(operator, "mobile"));
        data.addProperty("contactName", Records.str(operator, "cOperatorIntroduceId"));
        for (String field : new String[]{"county", "city", "province", "address"}) {
            data.addProperty(field, Records.str(profile, field));
        }
        call.ok(data);
    }

    /**
     * The operator's base parameters from its profile; supplierNumber counts its merchants and
     * memberNumber the members carded at them.
     */
    private static void baseParams(Call call) throws Exception {
        JsonObject profile = profile(call);
        JsonObject data = new JsonObject();
        data.addProperty("cOperatorId", Records.str(call.operator, "cOperatorId"));
        data.add("operatorType", call.operator.get("cOperatorType"));
        for (String field : new String[]{"operatorMonth", "status", "isDisplay", "jieShaoRenBiLi", "daiLiBiLi",
                "serCenBiLi", "payFees", "payFees2", "reduceMonth", "zuiJinGaoBiLi"}) {
            if (profile.has(field)) {
                data.add(field, profile.get(field));
            }
        }
        Set<String> suppliers = new HashSet<>();
        for (JsonObject merchant : call.records.all("merchants")) {
            if (Records.str(call.operator, "cOperatorId").equals(Records.str(merchant, "cOperatorId"))) {
                suppliers.add(Records.str(merchant, "supplierNo"));
            }
        }
        Set<String> members = new HashSet<>();
        for (JsonObject card : call.records.all("memberCards")) {
            if (suppliers.contains(Records.str(card, "supplierNo"))) {
                members.add(Records.str(card, "memberNo"));
            }
        }
        data.addProperty("supplierNumber", suppliers.size());
        data.addProperty("memberNumber", members.size());
        call.ok(data);
    }

    /** oldPassword and newPassword come AES-encrypted; the new one (6-18 letters or digits) ends the session. */
    private static void updatePassword(Call call) throws Exception {
        if (!permittedEntry(call)) {
            call.fail(StubServer.FAILED, "没有权限");
            return;
        }
        String oldPassword = UserEndpoints.decrypt(call, "oldPassword");
        String newPassword = UserEndpoints.decrypt(call, "newPassword");
        if (oldPassword == null || !oldPassword.equals(Records.str(call.operator, "password"))) {
            call.fail(StubServer.FAILED, "原密码错误");
        } else if (newPassword == null || !newPassword.matches("[A-Za-z0-9]{6,18}")) {
            call.fail(StubServer.FAILED, "密码须为6-18位字母或数字");
        } else {
            call.operator.addProperty("password", newPassword);
            call.operator.remove("memberToken");
            call.ok("修改成功", null);
        }
    }

    /** The operator memberId changes its pay password (AES-encrypted, 6 digits) with the old one. */
    private static void updatePayPassword(Call call) throws Exception {
        if (!call.param("memberId").equals(Records.str(call.operator, "cOperatorId"))) {
            call.fail(StubServer.SESSION_INVALID, "登录失效，请重新登录");
            return;
        }
        String oldPassword = UserEndpoints.decrypt(call, "oldPassword");
        String newPassword = UserEndpoints.decrypt(call, "newPassword");
        String payPassword = Records.str(call.operator, "payPassword");
        if (payPassword.isEmpty()) {
            call.fail(StubServer.FAILED, "未设置支付密码");
        } else if (!payPassword.equals(oldPassword)) {
            call.fail(StubServer.FAILED, "原支付密码错误");
        } else if (newPassword == null || !newPassword.matches("\\d{6}")) {
            call.fail(StubServer.FAILED, "支付密码须为6位数字");
        } else {
            call.operator.addProperty("payPassword", newPassword);
            call.ok("修改成功", null);
        }
    }

    /** Sets (or resets) the pay password payPwd (AES-encrypted, 6 digits) with the SMS code sent to the operator's mobile. */
    private static void setPayPassword(Call call) throws Exception {
        String payPassword = UserEndpoints.decrypt(call, "payPwd");
        if (payPassword == null || !payPassword.matches("\\d{6}")) {
            call.fail(StubServer.FAILED, "支付密码须为6位数字");
        } else if (!call.records.takeSmsCode(Records.str(call.operator, "mobile"), call.param("code"))) {
            call.fail(StubServer.FAILED, "短信验证码错误");
        } else {
            call.operator.addProperty("payPassword", payPassword);
            // The screen shows "message" on success.
            JsonObject body = new JsonObject();
            body.addProperty("code", StubServer.OK);
            body.addProperty("message", "支付密码设置成功");
            body.addProperty("errorMessage", "支付密码设置成功");
            Call.send(call.exchange, 200, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Whether cChildrenId names a permission entry that the operator holds. */
    private static boolean permittedEntry(Call call) {
        for (JsonElement element : call.records.settings().getAsJsonArray("permissionEntries")) {
            JsonObject entry = element.getAsJsonObject();
            if (Records.str(entry, "cChildrenId").equals(call.param("cChildrenId"))) {
                return HomeEndpoints.permitted(call.operator, Records.str(entry, "name"));
            }
        }
        return false;
    }

    private static JsonObject profile(Call call) {
        JsonObject profile = call.records.find("operatorProfiles", "cOperatorId", Records.str(call.operator, "cOperatorId"));
        return profile == null ? new JsonObject() : profile;
    }
}

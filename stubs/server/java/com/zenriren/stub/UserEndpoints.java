// Part of the server stand-in (see StubServer): the maker's server can't be had.
package com.zenriren.stub;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Random;
import java.util.UUID;

/**
 * Captcha, login, SMS codes, password reset and the pay-password check.
 */
final class UserEndpoints {

    private static final String CAPTCHA_CHARS = "ABCDEFGHJKMNPQRSTUVWXYZ23456789";
    private static final Random RANDOM = new SecureRandom();

    private UserEndpoints() {
    }

    static void register(StubServer server) {
        server.route("get/coderedis", false, UserEndpoints::captcha);
        server.route("v1/Amd/OperatorLogin/login", false, UserEndpoints::login);
        server.route("v1/md/operator/operatorPhone", false, UserEndpoints::operatorPhone);
        server.route("v1/md/userReg/sendMessage", false, UserEndpoints::sendMessage);
        server.route("v1/Amd/operator/forgetPasswords", false, UserEndpoints::forgetPassword);
        server.route("v1/md/find/selectOperatorPaymentpwd", true, UserEndpoints::payPasswordState);
    }

    /** Issues a new captcha for memberImei and draws it. */
    private static void captcha(Call call) throws Exception {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            code.append(CAPTCHA_CHARS.charAt(RANDOM.nextInt(CAPTCHA_CHARS.length())));
        }
        call.records.captchas.put(Records.imeiKey(call.params.get("memberImei")), code.toString());
        call.png(Pictures.captcha(code.toString(), RANDOM));
    }

    /** loginName and passWord come AES-encrypted; code is the captcha issued for memberImei. */
    private static void login(Call call) throws Exception {
        Records records = call.records;
        if (!records.takeCaptcha(call.params.get("memberImei"), call.param("code"))) {
            call.fail(StubServer.FAILED, "验证码错误");
            return;
        }
        String loginName = decrypt(call, "loginName");
        String password = decrypt(call, "passWord");
        JsonObject operator = records.find("operators", "loginName", loginName);
        if (operator == null || password == null || !password.equals(Records.str(operator, "password"))) {
            call.fail(StubServer.FAILED, "账号或密码错误");
            return;
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        operator.addProperty("memberToken", token);
        JsonObject data = new JsonObject();
        data.addProperty("memberToken", token);
        data.addProperty("memberImei", Records.imeiKey(call.params.get("memberImei")));
        for (String field : new String[]{"cOperatorId", "cOperatorName", "cOperatorType", "optSrcType",
                "cOperatorServiceCenter", "mobile", "operatorContact", "showOperatorId", "cOperatorIntroduceId"}) {
            if (operator.has(field)) {
                data.add(field, operator.get(field));
            }
        }
        call.ok("登录成功", data);
    }

    /** The mobile of the operator with that partner number (cOperatorId, showOperatorId or login name). */
    private static void operatorPhone(Call call) throws Exception {
        JsonObject operator = byPartnerNumber(call.records, call.param("cOperatorId"));
        if (operator == null) {
            call.fail(StubServer.FAILED, "合伙人编号不存在");
            return;
        }
        JsonObject data = new JsonObject();
        data.addProperty("mobile", Records.str(operator, "mobile"));
        call.ok(data);
    }

    /** Sends (keeps, and prints as the SMS) a 6-digit code for userphone once imgCode matches the captcha of memberImei. */
    private static void sendMessage(Call call) throws Exception {
        String phone = call.param("userphone");
        if (!phone.matches("1\\d{10}")) {
            call.fail(StubServer.FAILED, "手机号格式不正确");
            return;
        }
        if (!call.records.takeCaptcha(call.params.get("memberImei"), call.param("imgCode"))) {
            call.fail(StubServer.FAILED, "图形验证码错误");
            return;
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        call.records.smsCodes.put(phone, code);
        System.out.println("stub server: SMS code " + code + " sent to " + phone);
        call.ok("短信发送成功", null);
    }

    /** Sets the new (AES-encrypted) Password of the partner showOperatorId whose phone got the SMS code. */
    private static void forgetPassword(Call call) throws Exception {
        JsonObject operator = byPartnerNumber(call.records, call.param("showOperatorId"));
        if (operator == null) {
            call.fail(StubServer.FAILED, "合伙人编号不存在");
            return;
        }
        String phone = call.param("userphone");
        if (!phone.equals(Records.str(operator, "mobile"))) {
            call.fail(StubServer.FAILED, "手机号与合伙人编号不符");
            return;
        }
        String password = decrypt(call, "Password");
        if (password == null || !password.matches("[A-Za-z0-9]{6,18}")) {
            call.fail(StubServer.FAILED, "密码须为6-18位字母或数字");
            return;
        }
        if (!call.records.takeSmsCode(phone, call.param("code"))) {
            call.fail(StubServer.FAILED, "短信验证码错误");
            return;
        }
        operator.addProperty("password", password);
        operator.remove("memberToken");
        call.ok("修改成功", null);
    }

    /** "000000" while the operator has no pay password, "1000009" once one is set. */
    private static void payPasswordState(Call call) throws Exception {
        if (Records.str(call.operator, "payPassword").isEmpty()) {
            call.ok("未设置支付密码", null);
        } else {
            call.fail(StubServer.PAY_PWD_EXISTS, "已设置支付密码");
        }
    }

    static JsonObject byPartnerNumber(Records records, String number) {
        for (String field : new String[]{"cOperatorId", "showOperatorId", "loginName"}) {
            JsonObject operator = records.find("operators", field, number);
            if (operator != null) {
                return operator;
            }
        }
        return null;
    }

    static String decrypt(Call call, String param) {
        String text = call.params.get(param);
        return text == null ? null : Crypto.decrypt(text, call.records.setting("aesKey"), call.records.setting("aesIv"));
    }
}

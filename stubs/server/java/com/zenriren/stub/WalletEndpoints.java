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
 * Withdrawals (WithdrawActivity, PersonalWithdrawFlowActivity) and DeBao transfers to members
 * (DeBaoShiftActivity, DeBaoShiftFlowActivity): the operator's balance (withdrawable),
 * deBaoBalance (transferable DeBao) and specialBalance (transferable special allowance), its bank
 * in operatorBanks, the bank list in banks, and the records in withdrawals and transfers.
 */
final class WalletEndpoints {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** Share of a transfer kept as fee (the app shows 5%). */
    private static final double TRANSFER_FEE = 0.05;

    private WalletEndpoints() {
    }

    static void register(StubServer server) {
        server.route("v1/md/operator/tixian/information", true, WalletEndpoints::withdrawInformation);
        server.route("v1/personal/national/bank", false, WalletEndpoints::banks);
        server.route("v1/Amd/find/operator/checkpaypwd", true, WalletEndpoints::checkPayPassword);
        server.route("v2/Amd/operator/tixian", true, WalletEndpoints::withdraw);
        server.route("v1/md/operator/personage/tixian", true, WalletEndpoints::withdrawals);
        server.route("v1/md/operator/getOperatorMsg/info", true, WalletEndpoints::transferInformation);
        server.route("v1/Amd/operator/getOperatorTransfer", true, WalletEndpoints::transfer);
        server.route("v1/md/operator/getOperatorTransfer/account", true, WalletEndpoints::transfers);
    }

    /** The withdrawable balance (canApply) and the operator's bank. */
    private static void withdrawInformation(Call call) throws Exception {
        JsonObject bank = call.records.find("operatorBanks", "cOperatorId", Records.str(call.operator, "cOperatorId"));
        JsonObject data = new JsonObject();
        data.addProperty("canApply", money(call.operator, "balance"));
        for (String field : new String[]{"belongBank", "branchName", "realName", "toemail"}) {
            data.addProperty(field, Records.str(bank, field));
        }
        call.ok(data);
    }

    private static void banks(Call call) throws Exception {
        call.ok(call.records.list("banks"));
    }

    /** passWord (AES) against the operator's pay password: "000000", else "1000009". */
    private static void checkPayPassword(Call call) throws Exception {
        if (payPasswordMatches(call, "passWord")) {
            call.ok(null);
        } else {
            call.fail(StubServer.PAY_PWD_EXISTS, "支付密码错误");
        }
    }

    /**
     * Withdraws cashFee from the balance with the pay password pwd (AES), keeping the record with
     * the bank fields as sent; refused beyond the balance.
     */
    private static void withdraw(Call call) throws Exception {
        double amount = amount(call);
        if (!payPasswordMatches(call, "pwd")) {
            call.fail(StubServer.PAY_PWD_EXISTS, "支付密码错误");
        } else if (amount <= 0) {
            call.fail(StubServer.FAILED, "请输入正确的提现金额");
        } else if (amount > money(call.operator, "balance")) {
            call.fail(StubServer.FAILED, "提现金额超过可提现余额");
        } else {
            call.operator.addProperty("balance", round(money(call.operator, "balance") - amount));
            JsonObject row = new JsonObject();
            row.addProperty("cOperatorId", Records.str(call.operator, "cOperatorId"));
            row.addProperty("orderNo", "TX" + System.currentTimeMillis());
            row.addProperty("orderStateTime", LocalDateTime.now().format(TIME));
            row.addProperty("totalMoney", amount);
            row.addProperty("orderStateName", "审核中");
            for (String field : new String[]{"bankName", "branchName", "realName", "toemail"}) {
                row.addProperty(field, call.param(field));
            }
            call.records.list("withdrawals").add(row);
            answer(call, "提现申请已提交");
        }
    }

    /** The operator's withdrawals, newest first, between start and end; paged. */
    private static void withdrawals(Call call) throws Exception {
        List<JsonObject> found = mine(call, "withdrawals", "orderStateTime", null);
        JsonArray data = new JsonArray();
        for (JsonObject withdrawal : call.page(found)) {
            JsonObject row = new JsonObject();
            row.addProperty("totalPage", call.totalPages(found.size()));
            row.addProperty("totalMoneyZj", sum(found, "totalMoney"));
            for (String field : new String[]{"orderNo", "orderStateTime", "orderStateName"}) {
                row.addProperty(field, Records.str(withdrawal, field));
            }
            row.add("totalMoney", withdrawal.get("totalMoney"));
            data.add(row);
        }
        rows(call, data);
    }

    /**
     * The DeBao (zymoney) and special allowance (specialMoney) that can be moved; the withdrawable
     * balance cannot (cannotApply); arebate is the two together.
     */
    private static void transferInformation(Call call) throws Exception {
        JsonObject data = new JsonObject();
        data.addProperty("zymoney", money(call.operator, "deBaoBalance"));
        data.addProperty("specialMoney", money(call.operator, "specialBalance"));
        data.addProperty("cannotApply", money(call.operator, "balance"));
        data.addProperty("arebate", round(money(call.operator, "deBaoBalance") + money(call.operator, "balance")));
        call.ok(data);
    }

    /**
     * Moves cashFee of moneyTypes 1 (DeBao) or 2 (special allowance) to the member memberNo (its
     * number or mobile), less the fee; with the pay password pwd (AES); refused beyond the balance.
     */
    private static void transfer(Call call) throws Exception {
        String balance = "2".equals(call.param("moneyTypes")) ? "specialBalance" : "deBaoBalance";
        JsonObject member = call.records.find("members", "memberNo", call.param("memberNo"));
        if (member == null) {
            member = call.records.find("members", "memberMobile", call.param("memberNo"));
        }
        double amount = amount(call);
        if (!payPasswordMatches(call, "pwd")) {
            call.fail(StubServer.PAY_PWD_EXISTS, "支付密码错误");
        } else if (member == null) {
            call.fail(StubServer.FAILED, "会员账号不存在");
        } else if (amount <= 0) {
            call.fail(StubServer.FAILED, "请输入正确的转移金额");
        } else if (amount > money(call.operator, balance)) {
            call.fail(StubServer.FAILED, "转移金额超过可转移余额");
        } else {
            call.operator.addProperty(balance, round(money(call.operator, balance) - amount));
            member.addProperty(balance, round(money(member, balance) + amount * (1 - TRANSFER_FEE)));
            JsonObject row = new JsonObject();
            row.addProperty("cOperatorId", Records.str(call.operator, "cOperatorId"));
            row.addProperty("moneyTypes", "2".equals(call.param("moneyTypes")) ? 2 : 1);
            row.addProperty("memberNo", Records.str(member, "memberNo"));
            row.addProperty("memberMobile", Records.str(member, "memberMobile"));
            row.addProperty("removMonye", amount);
            row.addProperty("removTime", LocalDateTime.now().format(TIME));
            call.records.list("transfers").add(row);
            call.ok("转移成功", null);
        }
    }

    /** The operator's transfers of moneyTypes, newest first, between start and end; paged. */
    private static void transfers(Call call) throws Exception {
        List<JsonObject> found = mine(call, "transfers", "removTime", call.param("moneyTypes"));
        JsonArray data = new JsonArray();
        for (JsonObject transfer : call.page(found)) {
            JsonObject row = new JsonObject();
            row.addProperty("totalPage", call.totalPages(found.size()));
            row.addProperty("totalMoneyZj", sum(found, "removMonye"));
            row.addProperty("showOperatorId", Records.str(call.operator, "showOperatorId"));
            row.addProperty("opertorName", Records.str(call.operator, "cOperatorName"));
            row.addProperty("operatorNo", Records.str(call.operator, "cOperatorId"));
            row.addProperty("memberMobile", Records.str(transfer, "memberMobile"));
            row.addProperty("removTime", Records.str(transfer, "removTime"));
            row.add("removMonye", transfer.get("removMonye"));
            data.add(row);
        }
        rows(call, data);
    }

    /** The operator's records of the collection (of moneyTypes when given), dated between start and end, newest first. */
    private static List<JsonObject> mine(Call call, String name, String timeField, String moneyTypes) {
        String start = call.param("start");
        String end = call.param("end");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : call.records.all(name)) {
            String time = Records.str(row, timeField);
            if (Records.str(row, "cOperatorId").equals(Records.str(call.operator, "cOperatorId"))
                    && (moneyTypes == null || moneyTypes.isEmpty() || moneyTypes.equals(Records.str(row, "moneyTypes")))
                    && (start.isEmpty() || time.compareTo(start) >= 0)
                    && (end.isEmpty() || time.compareTo(end) <= 0)) {
                found.add(row);
            }
        }
        found.sort(Comparator.comparing((JsonObject r) -> Records.str(r, timeField)).reversed());
        return found;
    }

    private static void rows(Call call, JsonArray data) throws Exception {
        if (data.size() == 0) {
            call.fail(StubServer.NO_DATA, "暂无数据");
        } else {
            call.ok(data);
        }
    }

    private static boolean payPasswordMatches(Call call, String param) {
        String payPassword = Records.str(call.operator, "payPassword");
        return !payPassword.isEmpty() && payPassword.equals(UserEndpoints.decrypt(call, param));
    }

    private static double amount(Call call) {
        try {
            return Double.parseDouble(call.param("cashFee"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double money(JsonObject row, String field) {
        return row.has(field) ? row.get(field).getAsDouble() : 0;
    }

    private static double sum(List<JsonObject> rows, String field) {
        double total = 0;
        for (JsonObject row : rows) {
            total += money(row, field);
        }
        return round(total);
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    /** Success with the text in message too, which WithdrawActivity shows. */
    private static void answer(Call call, String message) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("code", StubServer.OK);
        body.addProperty("message", message);
        body.addProperty("errorMessage", message);
        Call.send(call.exchange, 200, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }
}

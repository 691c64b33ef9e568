package com.zenriren.carrieroperator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zenriren.carrieroperator.ui.activity.DeBaoShiftActivity;
import com.zenriren.carrieroperator.ui.activity.DeBaoShiftFlowActivity;
import com.zenriren.carrieroperator.ui.activity.FilterOneActivity;
import com.zenriren.carrieroperator.ui.activity.PersonalWithdrawFlowActivity;
import com.zenriren.carrieroperator.ui.activity.SetPayPwdActivity;
import com.zenriren.carrieroperator.ui.activity.WithdrawActivity;
import com.zenriren.carrieroperator.util.PrefsUtil;
import com.zenriren.carrieroperator.widget.CarrierToolbar;
import com.zenriren.carrieroperator.widget.MagicKeyBoard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

@RunWith(RobolectricTestRunner.class)
public class WalletTest extends ServerTest {

    /** Clicks the home tile once the permissions have come, and opens the screen it starts. */
    private <T extends Activity> T openTile(MainActivity main, int position, Class<T> screen) throws Exception {
        waitFor(() -> (int) PrefsUtil.getValue(main, "cChildrenId1", -1) != -1);
        RecyclerView tiles = main.findViewById(R.id.rv_home);
        tiles.scrollToPosition(position);
        waitFor(() -> tiles.findViewHolderForAdapterPosition(position) != null);
        tiles.findViewHolderForAdapterPosition(position).itemView.performClick();
        return open(screen, shadowOf(main).getNextStartedActivity());
    }

    private static String hint(Activity activity, int id) {
        return String.valueOf(((EditText) activity.findViewById(id)).getHint());
    }

    /** Types the pay password on the pay popup's keyboard and confirms it. */
    private static void enterPayPassword(String password) throws InterruptedException {
        waitFor(() -> popup().getContentView().findViewById(R.id.pay_key_board) != null);
        PopupWindow popup = popup();
        MagicKeyBoard keyBoard = popup.getContentView().findViewById(R.id.pay_key_board);
        for (char digit : password.toCharArray()) {
            key(keyBoard, String.valueOf(digit)).performClick();
        }
        click(popup.getContentView(), R.id.btn_confirm);
    }

    private static View key(ViewGroup keyBoard, String label) {
        for (int r = 0; r < keyBoard.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) keyBoard.getChildAt(r);
            for (int k = 0; k < row.getChildCount(); k++) {
                if (label.equals(((TextView) row.getChildAt(k)).getText().toString())) {
                    return row.getChildAt(k);
                }
            }
        }
        throw new AssertionError("no key " + label);
    }

    private double balance(String loginName, String field) {
        return server.operator(loginName).get(field).getAsDouble();
    }

    @Test
    public void withdrawalLowersTheBalanceAndShowsInTheFilteredFlow() throws Exception {
        MainActivity main = logInAndOpenMain("lina", "Ln888888");
        WithdrawActivity withdraw = openTile(main, 1, WithdrawActivity.class);
        waitFor(() -> hint(withdraw, R.id.et_withdraw_money).equals("可提现：560.00"));
        assertEquals("李娜", text(withdraw, R.id.et_account_name));
        assertEquals("中国工商银行", text(withdraw, R.id.et_bankcard_type));
        click(withdraw, R.id.ll_select_bankType);
        RecyclerView banks = popup().getContentView().findViewById(R.id.rv_trading);
        banks.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertEquals("中国建设银行", text(withdraw, R.id.et_bankcard_type));

        type(withdraw, R.id.et_withdraw_money, "200");
        click(withdraw, R.id.btn_update);
        waitFor(() -> popup() != null);
        enterPayPassword("135790");
        waitFor(() -> "提现申请已提交".equals(toast()));
        assertEquals(360.0, balance("lina", "balance"), 0.001);
        JsonArray sent = server.records().list("withdrawals");
        JsonObject withdrawal = sent.get(sent.size() - 1).getAsJsonObject();
        assertEquals("中国建设银行", withdrawal.get("bankName").getAsString());
        assertEquals(text(withdraw, R.id.et_account_bank), withdrawal.get("branchName").getAsString());
        assertEquals("李娜", withdrawal.get("realName").getAsString());
        waitFor(() -> hint(withdraw, R.id.et_withdraw_money).equals("可提现：360.00"));

        ((CarrierToolbar) withdraw.findViewById(R.id.tbBKToolbar)).getTvRight().performClick();
        PersonalWithdrawFlowActivity flow = Robolectric.buildActivity(PersonalWithdrawFlowActivity.class,
                shadowOf(withdraw).getNextStartedActivity()).setup().get();
        waitFor(() -> rows(flow) == 3);
        assertEquals("¥ 700.00", text(flow, R.id.tv_total));

        click(flow, R.id.rl_header);
        FilterOneActivity filter = open(FilterOneActivity.class, shadowOf(flow).getNextStartedActivity());
        String today = LocalDate.now().toString();
        ((TextView) filter.findViewById(R.id.tv_select_start)).setText(today);
        ((TextView) filter.findViewById(R.id.tv_select_end)).setText(today);
        confirm(flow, filter);
        waitFor(() -> rows(flow) == 1);
        assertEquals("¥ 200.00", text(flow, R.id.tv_total));
    }

    @Test
    public void wrongPayPasswordAndAmountOverTheBalanceAreRefused() throws Exception {
        MainActivity main = logInAndOpenMain("lina", "Ln888888");
        WithdrawActivity withdraw = openTile(main, 1, WithdrawActivity.class);
        waitFor(() -> hint(withdraw, R.id.et_withdraw_money).equals("可提现：560.00"));

        type(withdraw, R.id.et_withdraw_money, "600");
        assertEquals("金额已超过可提现余额", toast());
        assertEquals("", text(withdraw, R.id.et_withdraw_money));

        type(withdraw, R.id.et_withdraw_money, "150");
        click(withdraw, R.id.btn_update);
        assertEquals("提现金额必须大于等于100且为100的整数倍", toast());

        type(withdraw, R.id.et_withdraw_money, "100");
        click(withdraw, R.id.btn_update);
        waitFor(() -> popup() != null);
        enterPayPassword("111111");
        waitFor(() -> dialogSaying("支付密码错误") != null);
        assertEquals(560.0, balance("lina", "balance"), 0.001);
        assertEquals(0, server.records().all("withdrawals").stream()
                .filter(w -> w.get("orderStateTime").getAsString().startsWith(LocalDate.now().toString())).count());
    }

    @Test
    public void transferNeedsAPayPasswordThenMovesTheAmountAndShowsInTheFlow() throws Exception {
        MainActivity main = logInAndOpenMain("zhangwei", "zw123456");
        DeBaoShiftActivity shift = openTile(main, 8, DeBaoShiftActivity.class);
        waitFor(() -> text(shift, R.id.tv_can_shift).equals("¥ 3200.00"));

        type(shift, R.id.et_shift_account, "VIP10001");
        type(shift, R.id.et_shift_money, "5000");
        click(shift, R.id.btn_next);
        assertEquals("转移金额不能超过可转移余额", toast());

        type(shift, R.id.et_shift_money, "100");
        click(shift, R.id.btn_next);
        waitFor(() -> dialogSaying("您还没有设置支付密码") != null);
        dialogSaying("您还没有设置支付密码").findViewById(R.id.btn_negative).performClick();
        Intent setPayPwd = shadowOf(shift).getNextStartedActivity();
        assertEquals(SetPayPwdActivity.class.getName(), setPayPwd.getComponent().getClassName());
        assertEquals(2, setPayPwd.getIntExtra("from", 0));

        // as SetPayPwdActivity would have set it
        server.operator("zhangwei").addProperty("payPassword", "246810");
        click(shift, R.id.btn_next);
        waitFor(() -> popup() != null
                && popup().isShowing());
        enterPayPassword("246810");
        waitFor(() -> "转移成功".equals(toast()));
        assertEquals(3100.0, balance("zhangwei", "deBaoBalance"), 0.001);
        assertEquals(95.0, server.records().find("members", "memberNo", "VIP10001").get("deBaoBalance").getAsDouble(), 0.001);
        waitFor(() -> text(shift, R.id.tv_can_shift).equals("¥ 3100.00"));

        DeBaoShiftFlowActivity flow = openTile(main, 9, DeBaoShiftFlowActivity.class);
        waitFor(() -> rows(flow) == 2);
        assertEquals("¥ 300.00", text(flow, R.id.tv_total));
    }
}

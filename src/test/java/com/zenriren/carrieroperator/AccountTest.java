package com.zenriren.carrieroperator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenriren.carrieroperator.ui.activity.BaseParamsActivity;
import com.zenriren.carrieroperator.ui.activity.DataDownLoadActivity;
import com.zenriren.carrieroperator.ui.activity.SetPayPwdActivity;
import com.zenriren.carrieroperator.ui.activity.UpdatePayPwdActivity;
import com.zenriren.carrieroperator.ui.activity.UpdatePwdActivity;
import com.zenriren.carrieroperator.ui.activity.UserInformationActivity;
import com.zenriren.carrieroperator.ui.fragment.home.HomeFragment;
import com.zenriren.carrieroperator.ui.user.LoginActivity;
import com.zenriren.carrieroperator.util.PrefsUtil;
import com.zenriren.carrieroperator.util.StoragePaths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class AccountTest extends ServerTest {

    private static String texts(View view) {
        StringBuilder all = new StringBuilder();
        if (view instanceof TextView) {
            all.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    @Test
    public void downloadFetchesTheFileIntoTheDownloadFolderAndOpensIt() throws Exception {
        // StoragePaths keeps the external storage of the first test that ran in this JVM (as a
        // process keeps its own); Robolectric makes one a test: give this test that one.
        ShadowEnvironment.setExternalStorageDirectory(new File(StoragePaths.downloadDirPath).getParentFile().toPath());
        MainActivity main = logInAndOpenMain("zhangwei", "zw123456");
        RecyclerView tiles = tab(main, HomeFragment.class).getView().findViewById(R.id.rv_home);
        tapRow(tiles, 0);
        DataDownLoadActivity downloads = open(DataDownLoadActivity.class, shadowOf(main).getNextStartedActivity());
        RecyclerView list = downloads.findViewById(R.id.rv_commission);
        waitFor(() -> laidOut(list) && list.findViewHolderForAdapterPosition(3) != null);
        assertTrue(texts(list).startsWith("我的交易明细|2024-06-01 09:00:00|下载|合伙人名片|"));

        View trades = list.findViewHolderForAdapterPosition(0).itemView;
        File saved = new File(StoragePaths.downloadDirPath, "trades.csv");
        click(trades);
        assertEquals("文件不存在，请先下载", toast());
        click(trades.findViewById(R.id.tv_download));
        waitFor(() -> "文件下载完成".equals(toast()));
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("下载中，请稍后", shadowOf(progress).getMessage().toString());
        assertTrue(shadowOf(progress).hasBeenDismissed());
        String csv = new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8);
        assertTrue(csv.contains("TR10001,") && csv.contains("雁塔便利店"));

        click(trades);
        Intent view = shadowOf(downloads).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("content://com.zenriren.carrieroperator.fileprovider/download/trades.csv", view.getData().toString());

        // The withdrawn statement: the server answers 404, the app shows its server-error message.
        click(list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.tv_download));
        waitFor(() -> "服务器出错，下载失败".equals(toast()));
        assertFalse(new File(StoragePaths.downloadDirPath, "fees-2023.csv").exists());
    }

    @Test
    public void userInformationAndBaseParamsShowTheOperatorsRecord() throws Exception {
        MainActivity main = logInAndOpenMain("zhangwei", "zw123456");
        View mine = mine(main);
        click(mine.findViewById(R.id.ll_base_information));
        UserInformationActivity info = open(UserInformationActivity.class, shadowOf(main).getNextStartedActivity());
        View rows = info.findViewById(R.id.ll_mine);
        waitFor(() -> texts(rows).contains("所在地区"));
        String balance = String.format("%.2f", server.operator("zhangwei").get("balance").getAsDouble());
        assertTrue(texts(rows), texts(rows).startsWith("合伙人名称|张伟|>|余额|¥ " + balance
                + "|>|专用津贴|¥ 600.00|>|兑换券|¥ 150.00|>|合伙人类型|理事级合伙人|"));

        click(mine.findViewById(R.id.ll_base_params));
        BaseParamsActivity params = open(BaseParamsActivity.class, shadowOf(main).getNextStartedActivity());
        View paramRows = params.findViewById(R.id.ll_params);
        waitFor(() -> texts(paramRows).contains("会员个数"));
        long merchants = server.records().all("merchants").stream()
                .filter(m -> "30001".equals(m.get("cOperatorId").getAsString())).count();
        assertTrue(texts(paramRows), texts(paramRows).contains("运营模式|理事级合伙人|>|介绍人比例|0.05|")
                && texts(paramRows).contains("商户个数|" + merchants + "|"));
    }

    @Test
    public void updatedLoginPasswordLogsIn() throws Exception {
        MainActivity main = logInAndOpenMain("zhangwei", "zw123456");
        click(mine(main).findViewById(R.id.ll_login_pwd));
        UpdatePwdActivity update = open(UpdatePwdActivity.class, shadowOf(main).getNextStartedActivity());
        type(update, R.id.et_old_pwd, "zw654321");
        type(update, R.id.et_new_pwd, "Zw2024new");
        type(update, R.id.et_confirm_pwd, "Zw2024new");
        click(update, R.id.btn_update);
        waitFor(() -> "原密码错误".equals(toast()));

        type(update, R.id.et_old_pwd, "zw123456");
        click(update, R.id.btn_update);
        waitFor(() -> "修改成功".equals(toast()));
        assertEquals(LoginActivity.class.getName(), shadowOf(update).getNextStartedActivity().getComponent().getClassName());
        assertEquals(false, PrefsUtil.getValue(update, "isLogin", true));

        assertEquals(true, PrefsUtil.getValue(logInAndOpenMain("zhangwei", "Zw2024new"), "isLogin", false));
    }

    @Test
    public void payPasswordIsSetWithTheSmsCodeThenChanged() throws Exception {
        MainActivity main = logInAndOpenMain("zhangwei", "zw123456");
        View mine = mine(main);
        TextView payPwd = mine.findViewById(R.id.tv_pay_pwd);
        waitFor(() -> "设置支付密码".equals(payPwd.getText().toString()));
        click(mine.findViewById(R.id.ll_forget_pay_pwd));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(2, intent.getIntExtra("from", 0));
        SetPayPwdActivity set = open(SetPayPwdActivity.class, intent);
        waitFor(() -> server.captchaFor("") != null);

        String mobile = server.operator("zhangwei").get("mobile").getAsString();
        type(set, R.id.et_img_code, server.captchaFor(""));
        click(set, R.id.tv_get_code);
        waitFor(() -> "短信发送成功".equals(toast()));
        type(set, R.id.et_check_code, server.smsCodeFor(mobile));
        type(set, R.id.et_pwd, "246810");
        type(set, R.id.et_repwd, "246810");
        click(set, R.id.btn_save);
        waitFor(set::isFinishing);
        assertEquals("支付密码设置成功", toast());

        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView label = mine(again).findViewById(R.id.tv_pay_pwd);
        waitFor(() -> "忘记支付密码".equals(label.getText().toString()));

        click(mine(again).findViewById(R.id.ll_set_pay_pwd));
        UpdatePayPwdActivity change = open(UpdatePayPwdActivity.class, shadowOf(again).getNextStartedActivity());
        type(change, R.id.et_old_pwd, "246810");
        type(change, R.id.et_new_pwd, "975310");
        type(change, R.id.et_confirm_pwd, "975310");
        click(change, R.id.btn_update);
        waitFor(change::isFinishing);
        assertEquals("975310", server.operator("zhangwei").get("payPassword").getAsString());
    }

    @Test
    public void hotlineCallsAndLogOutReturnsToLogin() throws Exception {
        MainActivity main = logInAndOpenMain("zhangwei", "zw123456");
        View mine = mine(main);
        click(mine.findViewById(R.id.tv_phone));
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4000000000", call.getDataString());

        click(mine.findViewById(R.id.btn_quit));
        click(popup().getContentView(), R.id.tv_ok);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(false, PrefsUtil.getValue(main, "isLogin", true));
        assertEquals("", PrefsUtil.getValue(main, "memberToken", "x"));
    }

    @Test
    public void passwordRulesShowEachCallersMessage() throws Exception {
        UpdatePwdActivity update = Robolectric.buildActivity(UpdatePwdActivity.class).setup().get();
        String loginRule = update.getString(R.string.pwd_regular_toast);
        type(update, R.id.et_old_pwd, "zw123456");
        type(update, R.id.et_confirm_pwd, "abcdefg1");
        for (String wrong : new String[]{"abc12", "abc_1234"}) {
            type(update, R.id.et_new_pwd, wrong);
            click(update, R.id.btn_update);
            assertEquals(wrong, loginRule, toast());
        }
        // The field's 18-character limit refuses a longer paste whole.
        type(update, R.id.et_new_pwd, "abcdefghij123456789");
        assertEquals("", text(update, R.id.et_new_pwd));
        type(update, R.id.et_new_pwd, "");
        type(update, R.id.et_new_pwd, "abcdefgh");
        click(update, R.id.btn_update);
        assertEquals(update.getString(R.string.user_forgot_pwd_not_equal), toast());

        UpdatePayPwdActivity pay = Robolectric.buildActivity(UpdatePayPwdActivity.class).setup().get();
        type(pay, R.id.et_old_pwd, "12345");
        click(pay, R.id.btn_update);
        assertEquals(pay.getString(R.string.pay_pwd_regular_toast), toast());
    }
}

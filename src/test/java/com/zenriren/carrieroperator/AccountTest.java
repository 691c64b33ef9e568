package com.zenriren.carrieroperator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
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
import com.zenriren.carrieroperator.ui.fragment.MainFragment;
import com.zenriren.carrieroperator.ui.fragment.home.HomeFragment;
import com.zenriren.carrieroperator.ui.fragment.mine.MineFragment;
import com.zenriren.carrieroperator.ui.user.LoginActivity;
import com.zenriren.carrieroperator.util.PrefsUtil;
import com.zenriren.carrieroperator.util.StoragePaths;
import com.zenriren.carrieroperator.widget.BottomBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AccountTest extends ServerTest {

    /** Logs in through LoginActivity and opens the MainActivity it starts, once the tiles' permissions are in. */
    private MainActivity logInAndOpenMain(String name, String password) throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitFor(() -> server.captchaFor("") != null);
        type(login, R.id.et_username, name);
        type(login, R.id.et_pwd, password);
        type(login, R.id.et_identify_code, server.captchaFor(""));
        click(login, R.id.btn_login);
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        waitFor(() -> !Integer.valueOf(-1).equals(PrefsUtil.getValue(main, "cChildrenId11", -1)));
        return main;
    }

    private static <T extends Fragment> T tab(MainActivity main, Class<T> type) {
        Fragment mainFragment = main.getSupportFragmentManager().findFragmentByTag(MainFragment.class.getName());
        return type.cast(mainFragment.getChildFragmentManager().findFragmentByTag(type.getName()));
    }

    /** Switches MainActivity to the Mine tab and returns its view. */
    private static View mine(MainActivity main) {
        ((BottomBar) main.findViewById(R.id.bottomBar)).setCurrentItem(4);
        shadowOf(Looper.getMainLooper()).idle();
        return tab(main, MineFragment.class).getView();
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets a frame pass, so that a list changed since its last layout is laid out again. */
    private static boolean laidOut(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return !list.isLayoutRequested();
    }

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

    private static <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void downloadFetchesTheFileIntoTheDownloadFolderAndOpensIt() throws Exception {
        // StoragePaths keeps the external storage of the first test that ran in this JVM (as a
        // process keeps its own); Robolectric makes one a test: give this test that one.
        ShadowEnvironment.setExternalStorageDirectory(new File(StoragePaths.downloadDirPath).getParentFile().toPath());
        MainActivity main = logInAndOpenMain("zhangwei", "zw123456");
        RecyclerView tiles = tab(main, HomeFragment.class).getView().findViewById(R.id.rv_home);
        waitFor(() -> laidOut(tiles) && tiles.findViewHolderForAdapterPosition(0) != null);
        click(tiles.findViewHolderForAdapterPosition(0).itemView);
        DataDownLoadActivity downloads = open(DataDownLoadActivity.class, shadowOf(main).getNextStartedActivity());
        RecyclerView list = downloads.findViewById(R.id.rv_commission);
        waitFor(() -> laidOut(list) && list.findViewHolderForAdapterPosition(3) != null);
        assertTrue(texts(list).startsWith("我的交易明细|2024-06-01 09:00:00|下载|合伙人名片|"));

        View trades = list.findViewHolderForAdapterPosition(0).itemView;
        File saved = new File(StoragePaths.downloadDirPath, "trades.csv");
        click(trades);
        assertEquals("文件不存在，请先下载", ShadowToast.getTextOfLatestToast());
        click(trades.findViewById(R.id.tv_download));
        waitFor(() -> "文件下载完成".equals(ShadowToast.getTextOfLatestToast()));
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
        waitFor(() -> "服务器出错，下载失败".equals(ShadowToast.getTextOfLatestToast()));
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
        waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));

        type(update, R.id.et_old_pwd, "zw123456");
        click(update, R.id.btn_update);
        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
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
        waitFor(() -> server.smsCodeFor(mobile) != null);
        type(set, R.id.et_check_code, server.smsCodeFor(mobile));
        type(set, R.id.et_pwd, "246810");
        type(set, R.id.et_repwd, "246810");
        click(set, R.id.btn_save);
        waitFor(set::isFinishing);
        assertEquals("支付密码设置成功", ShadowToast.getTextOfLatestToast());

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
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_ok));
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
        for (String wrong : new String[]{"abc12", "abc_1234", "abcdefghij123456789"}) {
            type(update, R.id.et_new_pwd, wrong);
            click(update, R.id.btn_update);
            assertEquals(wrong, loginRule, ShadowToast.getTextOfLatestToast());
        }
        type(update, R.id.et_new_pwd, "");
        type(update, R.id.et_new_pwd, "abcdefgh");
        click(update, R.id.btn_update);
        assertEquals(update.getString(R.string.user_forgot_pwd_not_equal), ShadowToast.getTextOfLatestToast());

        UpdatePayPwdActivity pay = Robolectric.buildActivity(UpdatePayPwdActivity.class).setup().get();
        type(pay, R.id.et_old_pwd, "12345");
        click(pay, R.id.btn_update);
        assertEquals(pay.getString(R.string.pay_pwd_regular_toast), ShadowToast.getTextOfLatestToast());
    }
}

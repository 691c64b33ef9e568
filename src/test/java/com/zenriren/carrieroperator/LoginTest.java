package com.zenriren.carrieroperator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zenriren.carrieroperator.ui.user.ForgetPwdActivity;
import com.zenriren.carrieroperator.ui.user.LoginActivity;
import com.zenriren.carrieroperator.util.PrefsUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs against the server of ServerTest. There, "zhangwei" with "zw123456" is expected to log in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends ServerTest {

    @Test
    public void loginWithTheCaptchaOpensMain() throws Exception {
        LoginActivity login = logIn("zhangwei", "zw123456");
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // A successful login must store both the flag and exactly the token the server issued for
        // the operator.
        assertEquals(true, PrefsUtil.getValue(login, "isLogin", false));
        assertEquals(server.operator("zhangwei").get("memberToken").getAsString(), PrefsUtil.getValue(login, "memberToken", ""));
    }

    @Test
    public void wrongPasswordAndEmptyFieldsShowTheMessages() throws Exception {
        LoginActivity login = openLogin();
        logIn(login, "zhangwei", "wrong123");
        // The server's refusal arrives asynchronously, so the test waits for the toast instead of
        // asserting at once.
        waitFor(() -> "账号或密码错误".equals(toast()));
        assertNull(shadowOf(login).getNextStartedActivity());

        // Empty fields are refused before any request, so these toasts are asserted without
        // waiting.
        type(login, R.id.et_username, "");
        click(login, R.id.btn_login);
        assertEquals("用户名不能为空", toast());
        type(login, R.id.et_username, "zhangwei");
        type(login, R.id.et_pwd, "");
        click(login, R.id.btn_login);
        assertEquals("密码不能为空", toast());
    }

    @Test
    public void resetPasswordThenTheNewOneLogsIn() throws Exception {
        LoginActivity login = openLogin();
        click(login, R.id.forget_pwd);
        Intent forget = shadowOf(login).getNextStartedActivity();
        ForgetPwdActivity reset = Robolectric.buildActivity(ForgetPwdActivity.class, forget).setup().get();
        // The screen loads its captcha when it opens. The test waits for it before typing.
        waitFor(() -> server.captchaFor("") != null);

        String mobile = server.operator("zhangwei").get("mobile").getAsString();
        type(reset, R.id.et_phone, server.operator("zhangwei").get("showOperatorId").getAsString());
        type(reset, R.id.et_check_code, server.captchaFor(""));
        // The SMS code is only sent after the account and captcha are accepted. The success toast
        // confirms it was sent.
        click(reset, R.id.tv_identify_code);
        waitFor(() -> reset.getString(R.string.send_pincode_success).equals(toast()));

        type(reset, R.id.et_identify_code, server.smsCodeFor(mobile));
        type(reset, R.id.et_pwd, "new2024pw");
        type(reset, R.id.et_repwd, "new2024pw");
        click(reset, R.id.btn_update);
        waitFor(() -> "修改成功".equals(toast()));
        assertEquals(LoginActivity.class.getName(), shadowOf(reset).getNextStartedActivity().getComponent().getClassName());

        LoginActivity again = openLogin();
        logIn(again, "zhangwei", "zw123456");
        // After the reset, the old password must be refused.
        waitFor(() -> "账号或密码错误".equals(toast()));
        // The test waits until a captcha is available again before the second attempt.
        waitFor(() -> server.captchaFor("") != null);
        logIn(again, "zhangwei", "new2024pw");
        waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}

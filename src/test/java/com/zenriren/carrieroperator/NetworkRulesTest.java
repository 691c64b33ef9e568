package com.zenriren.carrieroperator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.util.Base64;

import com.zenriren.carrieroperator.ui.user.LoginActivity;
import com.zenriren.carrieroperator.util.AesUtil;
import com.zenriren.carrieroperator.util.PrefsUtil;
import com.zenriren.carrieroperator.util.SignUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

@RunWith(RobolectricTestRunner.class)
public class NetworkRulesTest extends ServerTest {

    /**
     * Keys are sorted and appkey is added as one of them. Values that are null or a blank " " are
     * left out.
     */
    @Test
    public void signedTextIsSortedWithTheAppkeyAndSkipsEmptyValues() {
        Map<String, Object> params = new HashMap<>();
        params.put("b", "2");
        params.put("a", "1");
        params.put("ab", " ");
        params.put("ac", null);
        assertEquals("a=1&appkey=YOUR_APP_KEY&b=2", SignUtil.buildQueryString(params));
    }

    @Test
    public void aesTextIsZeroPaddedToWholeBlocks() throws Exception {
        String encrypted = AesUtil.encrypt("zw123456", AesUtil.aesKey, AesUtil.aesIv);
        // NoPadding keeps the padding bytes in the output, so the test sees what the app added.
        Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(AesUtil.aesKey.getBytes(), "AES"),
                new IvParameterSpec(AesUtil.aesIv.getBytes()));
        byte[] plain = cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT));
        // The 8-byte password is filled with zero bytes up to one 16-byte AES block.
        assertEquals(16, plain.length);
        assertEquals("zw123456", new String(plain, StandardCharsets.UTF_8).replace("\0", ""));
    }

    @Test
    public void anInvalidSessionOpensLoginAndLogsOut() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The stored session is marked logged in but has a token the server rejects.
        PrefsUtil.putValue(app, "isLogin", true);
        PrefsUtil.putValue(app, "memberToken", "expired");
        PrefsUtil.putValue(app, "cOperatorId", server.operator("zhangwei").get("cOperatorId").getAsString());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The session check is asynchronous, so the test waits until some screen has been started.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Being sent to login must also clear the stored login flag.
        assertEquals(false, PrefsUtil.getValue(app, "isLogin", true));
    }
}

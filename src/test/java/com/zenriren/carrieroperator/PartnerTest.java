package com.zenriren.carrieroperator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.google.gson.JsonObject;
import com.zenriren.carrieroperator.fp.OfflineFaceLivenessActivity;
import com.zenriren.carrieroperator.photopicker.PhotoPickerActivity;
import com.zenriren.carrieroperator.ui.activity.CarrierSignActivity;
import com.zenriren.carrieroperator.ui.activity.CarrierSigningProtocolActivity;
import com.zenriren.carrieroperator.ui.activity.RegisterSignActivity;
import com.zenriren.carrieroperator.ui.fragment.MainFragment;
import com.zenriren.carrieroperator.ui.fragment.account.AccountFragment1;
import com.zenriren.carrieroperator.ui.fragment.home.HomeFragment;
import com.zenriren.carrieroperator.ui.user.LoginActivity;
import com.zenriren.carrieroperator.util.FileUtil;
import com.zenriren.carrieroperator.util.PrefsUtil;
import com.zenriren.carrieroperator.widget.BottomBar;
import com.zenriren.carrieroperator.widget.CarrierToolbar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PartnerTest extends ServerTest {

    private Application app;

    @Before
    public void grantAndKeepPhotos() throws IOException {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        picture(new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DCIM + "/Camera/licence.jpg"));
    }

    /** A small JPEG at path, with the recognised words beside it (path + ".txt"). */
    private static File picture(File file, String... lines) throws IOException {
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(80, 50, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Files.write(new File(file.getPath() + ".txt").toPath(), String.join("\n", lines).getBytes(StandardCharsets.UTF_8));
        return file;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    private static void set(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Waits for a popup other than before and taps its row. */
    private static void chooseInPopup(PopupWindow before, int row) throws InterruptedException {
        waitFor(() -> popup() != before);
        RecyclerView rows = popup().getContentView().findViewById(R.id.rv_trading);
        rows.findViewHolderForAdapterPosition(row).itemView.performClick();
        idle();
    }

    private static <T extends View> List<T> find(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
        return found;
    }

    /** Turns the area picker's wheels to province, city and county and presses 确定. */
    private static void pickArea(int... values) {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<NumberPicker> wheels = find(root, NumberPicker.class, new ArrayList<>());
        for (int i = 0; i < values.length; i++) {
            NumberPicker wheel = wheels.get(i);
            int old = wheel.getValue();
            wheel.setValue(values[i]);
            if (shadowOf(wheel).getOnValueChangeListener() != null) {
                shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, values[i]);
            }
        }
        for (TextView view : find(root, TextView.class, new ArrayList<>())) {
            if ("确定".equals(view.getText().toString())) {
                view.performClick();
            }
        }
        idle();
    }

    private static Dialog dialogSaying(String content) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView text = dialog.findViewById(R.id.tv_content);
            if (dialog.isShowing() && text != null && content.equals(text.getText().toString())) {
                return dialog;
            }
        }
        return null;
    }

    /** The next screen the host started (for a result or not) that is of the class. */
    private static Intent started(Activity host, Class<?> screen) {
        for (Intent next = shadowOf(host).getNextStartedActivity(); next != null; next = shadowOf(host).getNextStartedActivity()) {
            if (screen.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        throw new AssertionError(screen.getSimpleName() + " not started");
    }

    /** Runs the screen the host started for a result with the intent and hands its answer back. */
    private static <T extends Activity> T answer(Activity host, Class<T> screen, Intent intent) {
        Intent asked = started(host, screen);
        T activity = Robolectric.buildActivity(screen, intent == null ? asked : intent).setup().get();
        idle();
        shadowOf(host).receiveResult(asked, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        idle();
        return activity;
    }

    /** Picks the newest photo in the picker the slot at id opens. */
    private static void pickPhoto(Activity host, View root, int id) {
        tap(root, id);
        popup().getContentView().findViewById(R.id.tv_galley).performClick();
        idle();
        Intent asked = started(host, PhotoPickerActivity.class);
        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class, asked).setup().get();
        idle();
        ((RecyclerView) picker.findViewById(R.id.rv_photos)).findViewHolderForAdapterPosition(0).itemView.performClick();
        picker.findViewById(R.id.btn_confirm).performClick();
        shadowOf(host).receiveResult(asked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
    }

    /**
     * Fills the partner form in root (CarrierSignActivity's or the partner tab's, hosted by host)
     * for the member, with the card holder's ID card and face, and confirms it.
     */
    private void fillAndConfirm(Activity host, View root, String name, String idNumber, String phone, int... area)
            throws Exception {
        set(root, R.id.et_carrier_name, name);
        set(root, R.id.et_identify_code, idNumber);
        set(root, R.id.et_lord_phone, phone);
        set(root, R.id.et_register_phone, phone);
        tap(root, R.id.ll_select_district);
        pickArea(area);
        PopupWindow before = popup();
        tap(root, R.id.ll_select_street);
        chooseInPopup(before, 0);
        before = popup();
        tap(root, R.id.ll_bank_type);
        chooseInPopup(before, 3);
        assertEquals("中国建设银行", text(root, R.id.tv_bank_type));
        set(root, R.id.et_open_bank, "中国建设银行支行");
        set(root, R.id.et_open_name, name);
        set(root, R.id.et_open_card_number, idNumber);
        set(root, R.id.et_open_account, "6217000010001234567");

        String[] words = {"name=" + name, "idNumber=" + idNumber};
        picture(FileUtil.getPicFile(app), words);
        pickPhoto(host, root, R.id.iv_business_licence);
        tap(root, R.id.iv_front_card);
        answer(host, CameraActivity.class, null);
        pickPhoto(host, root, R.id.iv_back_card);
        tap(root, R.id.iv_online_check);
        answer(host, CameraActivity.class, null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        File face = picture(new File(app.getFilesDir(), "face.jpg"), words);
        answer(host, OfflineFaceLivenessActivity.class,
                new Intent(app, OfflineFaceLivenessActivity.class).putExtra("liveness_image", face.getPath()));
        assertTrue(ShadowToast.showedToast("身份核实成功"));
        tap(root, R.id.btn_confirm);
    }

    /** Agrees to the agreement on the protocol screen the host opened and submits the signing. */
    private CarrierSigningProtocolActivity agreeAndSubmit(Activity host, String memberPhone) throws Exception {
        CarrierSigningProtocolActivity protocol = Robolectric.buildActivity(CarrierSigningProtocolActivity.class,
                started(host, CarrierSigningProtocolActivity.class)).setup().get();
        assertEquals("http://api.carrier.example/carrier-app/app/v1/operatorAgreement.html",
                shadowOf((WebView) protocol.findViewById(R.id.wv_protocol)).getLastLoadedUrl());
        assertFalse(protocol.findViewById(R.id.btn_submit).isEnabled());
        click(protocol, R.id.ll_agree);
        assertTrue(protocol.findViewById(R.id.btn_submit).isEnabled());
        click(protocol, R.id.btn_submit);
        waitFor(protocol::isFinishing);
        assertEquals("签约提交成功", toast());
        return protocol;
    }

    private JsonObject partner(String memberPhone) {
        return server.records().find("partners", "memberPhone", memberPhone);
    }

    @Test
    public void aMemberRegistersFromTheLoginScreenAndSignsAsAPartner() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CarrierToolbar) login.findViewById(R.id.cToolbar)).getTvRight().performClick();
        RegisterSignActivity register = Robolectric.buildActivity(RegisterSignActivity.class,
                started(login, RegisterSignActivity.class)).setup().get();
        waitFor(() -> server.captchaFor("") != null);
        type(register, R.id.et_phone, "13700001111");
        type(register, R.id.et_identify_code, server.captchaFor(""));
        click(register, R.id.tv_sms_code);
        waitFor(() -> server.smsCodeFor("13700001111") != null);
        type(register, R.id.et_sms_code, server.smsCodeFor("13700001111"));
        click(register, R.id.btn_confirm);
        waitFor(() -> shadowOf(register).peekNextStartedActivity() != null);

        Intent next = started(register, CarrierSignActivity.class);
        assertEquals("2", next.getStringExtra("fromType"));
        CarrierSignActivity sign = Robolectric.buildActivity(CarrierSignActivity.class, next).setup().get();
        View form = sign.findViewById(android.R.id.content);
        assertEquals("注册网签", ((CarrierToolbar) sign.findViewById(R.id.tbBKToolbar)).getTvTitle().getText().toString());
        assertEquals("13700001111", text(form, R.id.et_register_phone));
        waitFor(() -> "500".equals(text(form, R.id.tv_business_vip)));
        fillAndConfirm(sign, form, "王芳", "110101199003071234", "13700001111", 0, 0, 0);
        agreeAndSubmit(sign, "13700001111");

        assertTrue(sign.isFinishing());
        assertTrue(register.isFinishing());
        JsonObject partner = partner("13700001111");
        assertEquals("", partner.get("cOperatorId").getAsString());
        assertEquals(3, partner.get("operatorType").getAsInt());
        assertEquals(2, partner.get("optSrcType").getAsInt());
        assertEquals("北京市东城区东华门街道", partner.get("address").getAsString());
        assertEquals("110101199003071234", partner.get("certificateNo").getAsString());
        assertEquals(1, partner.get("status").getAsInt());
        assertEquals(7000.0, partner.get("syXianJinMoney").getAsDouble(), 0.001);
        assertEquals("[\"farenzizhi\",\"yunyingshangShenFenZhengFanMianFile\",\"yunyingshangShenFenZhengZhengMianFile\"]",
                partner.get("files").toString());
    }

    @Test
    public void thePartnerTabSignsAMemberPayingWithACouponOfTheOperator() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitFor(() -> server.captchaFor("") != null);
        type(login, R.id.et_username, "zhangwei");
        type(login, R.id.et_pwd, "zw123456");
        type(login, R.id.et_identify_code, server.captchaFor(""));
        click(login, R.id.btn_login);
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, started(login, MainActivity.class)).setup().get();
        waitFor(() -> Boolean.TRUE.equals(PrefsUtil.getValue(main, "createCarrier", false)));
        ((BottomBar) main.findViewById(R.id.bottomBar)).getChildAt(3).performClick();
        idle();
        Fragment tabs = main.getSupportFragmentManager().findFragmentByTag(MainFragment.class.getName());
        AccountFragment1 tab = (AccountFragment1) tabs.getChildFragmentManager().findFragmentByTag(AccountFragment1.class.getName());
        assertTrue(tab.isVisible());
        View form = tab.getView();

        tap(form, R.id.btn_confirm);
        assertEquals("请选择合伙人类型", toast());
        PopupWindow before = popup();
        tap(form, R.id.ll_operator_type);
        chooseInPopup(before, 0);   // 董事级: no coupon of zhangwei for it
        waitFor(() -> "暂无可用的兑换券".equals(toast()));
        before = popup();
        tap(form, R.id.ll_operator_type);
        chooseInPopup(before, 2);   // 企业级
        waitFor(() -> "500".equals(text(form, R.id.tv_business_vip)));
        tap(form, R.id.rb_coin_certificate);
        fillAndConfirm(main, form, "刘洋", "110101198806061234", "13700002222", 2, 0, 3);
        agreeAndSubmit(main, "13700002222");

        JsonObject partner = partner("13700002222");
        assertEquals("30001", partner.get("cOperatorId").getAsString());
        assertEquals("HH30001", partner.get("introduceNo").getAsString());
        assertEquals(1, partner.get("optSrcType").getAsInt());
        assertEquals("陕西省西安市雁塔区小寨路街道", partner.get("address").getAsString());
        assertEquals("DHJ0001", partner.get("couponNo").getAsString());
        assertEquals(3000.0, partner.get("payCoupon").getAsDouble(), 0.001);
        assertEquals(4000.0, partner.get("syXianJinMoney").getAsDouble(), 0.001);
        assertTrue(server.records().find("partnerCoupons", "couponNo", "DHJ0001").get("used").getAsBoolean());
        Fragment home = tabs.getChildFragmentManager().findFragmentByTag(HomeFragment.class.getName());
        assertTrue(home.isVisible());
        assertEquals("", text(form, R.id.et_carrier_name));
    }

    @Test
    public void registeringNeedsAPhoneOfAMemberNotYetAPartnerAndTheSmsCode() throws Exception {
        RegisterSignActivity register = Robolectric.buildActivity(RegisterSignActivity.class).setup().get();
        waitFor(() -> server.captchaFor("") != null);
        click(register, R.id.tv_sms_code);
        assertEquals("请输入手机号", toast());
        type(register, R.id.et_phone, "1370000111");
        click(register, R.id.tv_sms_code);
        assertEquals("手机号为11位数字", toast());
        type(register, R.id.et_phone, "13912345678");
        click(register, R.id.tv_sms_code);
        assertEquals("图形验证码不能为空", toast());
        type(register, R.id.et_identify_code, server.captchaFor(""));
        click(register, R.id.tv_sms_code);
        waitFor(() -> dialogSaying("该手机号还不是会员") != null);
        click(register, R.id.btn_confirm);
        assertEquals("短信验证码不能为空", toast());

        JsonObject signed = new JsonObject();
        signed.addProperty("memberPhone", "13700002222");
        server.records().list("partners").add(signed);
        type(register, R.id.et_phone, "13700002222");
        click(register, R.id.tv_sms_code);
        waitFor(() -> dialogSaying("该会员已是合伙人") != null);

        type(register, R.id.et_phone, "13700001111");
        type(register, R.id.et_sms_code, "000000");
        click(register, R.id.btn_confirm);
        waitFor(() -> dialogSaying("短信验证码错误") != null);
        assertNull(server.smsCodeFor("13700001111"));
        assertNull(shadowOf(register).getNextStartedActivity());
    }

    @Test
    public void thePartnerFormNeedsItsFieldsAndValidIdNumbers() throws Exception {
        CarrierSignActivity sign = Robolectric.buildActivity(CarrierSignActivity.class,
                new Intent().putExtra("fromType", "2")).setup().get();
        View form = sign.findViewById(android.R.id.content);
        waitFor(() -> "500".equals(text(form, R.id.tv_business_vip)));
        tap(form, R.id.btn_confirm);
        assertEquals("请输入合伙人姓名", toast());
        set(form, R.id.et_carrier_name, "王芳");
        set(form, R.id.et_identify_code, "11010119900307123");
        tap(form, R.id.btn_confirm);
        assertEquals("请输入正确的身份证号", toast());
        assertEquals("", text(form, R.id.et_identify_code));
        set(form, R.id.et_identify_code, "11010119900307123x");
        tap(form, R.id.btn_confirm);
        assertEquals("请输入责任人手机号", toast());
        set(form, R.id.et_lord_phone, "13700001111");
        tap(form, R.id.btn_confirm);
        assertEquals("请选择所属地区", toast());
        tap(form, R.id.ll_select_district);
        pickArea(0, 0, 1);
        assertEquals("北京市市辖区西城区", text(form, R.id.tv_select_district));
        tap(form, R.id.btn_confirm);
        assertEquals("请输入会员手机号", toast());
        set(form, R.id.et_register_phone, "13700001111");
        tap(form, R.id.btn_confirm);
        assertEquals("请选择银行类型", toast());
        PopupWindow before = popup();
        tap(form, R.id.ll_bank_type);
        chooseInPopup(before, 0);
        set(form, R.id.et_open_bank, "工商银行西城支行");
        set(form, R.id.et_open_name, "王芳");
        set(form, R.id.et_open_card_number, "A10101199003071234");
        tap(form, R.id.btn_confirm);
        assertEquals("请输入正确的身份证号", toast());
        assertEquals("", text(form, R.id.et_open_card_number));
        set(form, R.id.et_open_card_number, "110101900307123");
        tap(form, R.id.btn_confirm);
        assertEquals("请输入开户账号", toast());
        set(form, R.id.et_open_account, "6222000011112222");
        tap(form, R.id.btn_confirm);
        assertEquals("请上传法人资质", toast());
        assertNull(shadowOf(sign).getNextStartedActivity());
    }
}

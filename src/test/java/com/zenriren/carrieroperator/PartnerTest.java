package com.zenriren.carrieroperator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.google.gson.JsonObject;
import com.zenriren.carrieroperator.ui.activity.CarrierSignActivity;
import com.zenriren.carrieroperator.ui.activity.CarrierSigningProtocolActivity;
import com.zenriren.carrieroperator.ui.activity.RegisterSignActivity;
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

import java.io.File;
import java.io.IOException;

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

    /**
     * Fills the partner form in root (CarrierSignActivity's or the partner tab's, hosted by host)
     * for the member, with the card holder's ID card and face, and confirms it.
     */
    private void fillAndConfirm(Activity host, View root, String name, String idNumber, String phone, int... area)
            throws Exception {
        type(root, R.id.et_carrier_name, name);
        type(root, R.id.et_identify_code, idNumber);
        type(root, R.id.et_lord_phone, phone);
        type(root, R.id.et_register_phone, phone);
        click(root, R.id.ll_select_district);
        pick(area);
        PopupWindow before = popup();
        click(root, R.id.ll_select_street);
        chooseInPopup(before, 0);
        before = popup();
        click(root, R.id.ll_bank_type);
        chooseInPopup(before, 3);
        assertEquals("中国建设银行", text(root, R.id.tv_bank_type));
        type(root, R.id.et_open_bank, "中国建设银行支行");
        type(root, R.id.et_open_name, name);
        type(root, R.id.et_open_card_number, idNumber);
        type(root, R.id.et_open_account, "6217000010001234567");

        String[] words = {"name=" + name, "idNumber=" + idNumber};
        picture(FileUtil.getPicFile(app), words);
        click(root, R.id.iv_business_licence);
        choosePhoto(host);
        click(root, R.id.iv_front_card);
        answer(host, CameraActivity.class, null);
        click(root, R.id.iv_back_card);
        choosePhoto(host);
        // a stranger's face is refused; the retry with the holder's face passes
        checkFaceAfterARefusal(host, root.findViewById(R.id.iv_online_check), words, "身份核实失败，请重新核实", "身份核实成功");
        click(root, R.id.btn_confirm);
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
        waitFor(() -> register.getString(R.string.send_pincode_success).equals(toast()));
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
        // a member signing alone has no operator's coupon: choosing one is refused
        click(form, R.id.rb_coin_certificate);
        waitFor(() -> "暂无可用的兑换券".equals(toast()));
        assertTrue(((RadioButton) form.findViewById(R.id.rb_have_no)).isChecked());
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
        assertCalledOverHttps("v1/md/operator/operatorDuiHuanJuan", "v1/personal/national/bank");
    }

    @Test
    public void thePartnerTabSignsAMemberPayingWithACouponOfTheOperator() throws Exception {
        MainActivity main = logInAndOpenMain("zhangwei", "zw123456");
        waitFor(() -> Boolean.TRUE.equals(PrefsUtil.getValue(main, "createCarrier", false)));
        click(((BottomBar) main.findViewById(R.id.bottomBar)).getChildAt(3));
        AccountFragment1 tab = tab(main, AccountFragment1.class);
        assertTrue(tab.isVisible());
        View form = tab.getView();

        click(form, R.id.btn_confirm);
        assertEquals("请选择合伙人类型", toast());
        PopupWindow before = popup();
        click(form, R.id.ll_operator_type);
        chooseInPopup(before, 0);   // 董事级: no coupon of zhangwei for it
        waitFor(() -> "暂无可用的兑换券".equals(toast()));
        before = popup();
        click(form, R.id.ll_operator_type);
        chooseInPopup(before, 2);   // 企业级
        waitFor(() -> "500".equals(text(form, R.id.tv_business_vip)));
        click(form, R.id.rb_coin_certificate);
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
        assertTrue(tab(main, HomeFragment.class).isVisible());
        assertEquals("", text(form, R.id.et_carrier_name));
        assertCalledOverHttps("v1/md/operator/operatorDuiHuanJuan", "v1/personal/national/bank");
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
        click(form, R.id.btn_confirm);
        assertEquals("请输入合伙人姓名", toast());
        type(form, R.id.et_carrier_name, "王芳");
        type(form, R.id.et_identify_code, "11010119900307123");
        click(form, R.id.btn_confirm);
        assertEquals("请输入正确的身份证号", toast());
        assertEquals("", text(form, R.id.et_identify_code));
        type(form, R.id.et_identify_code, "11010119900307123x");
        click(form, R.id.btn_confirm);
        assertEquals("请输入责任人手机号", toast());
        type(form, R.id.et_lord_phone, "13700001111");
        click(form, R.id.btn_confirm);
        assertEquals("请选择所属地区", toast());
        click(form, R.id.ll_select_district);
        pick(0, 0, 1);
        assertEquals("北京市市辖区西城区", text(form, R.id.tv_select_district));
        click(form, R.id.btn_confirm);
        assertEquals("请输入会员手机号", toast());
        type(form, R.id.et_register_phone, "13700001111");
        click(form, R.id.btn_confirm);
        assertEquals("请选择银行类型", toast());
        PopupWindow before = popup();
        click(form, R.id.ll_bank_type);
        chooseInPopup(before, 0);
        type(form, R.id.et_open_bank, "工商银行西城支行");
        type(form, R.id.et_open_name, "王芳");
        type(form, R.id.et_open_card_number, "A10101199003071234");
        click(form, R.id.btn_confirm);
        assertEquals("请输入正确的身份证号", toast());
        assertEquals("", text(form, R.id.et_open_card_number));
        type(form, R.id.et_open_card_number, "110101900307123");
        click(form, R.id.btn_confirm);
        assertEquals("请输入开户账号", toast());
        type(form, R.id.et_open_account, "6222000011112222");
        click(form, R.id.btn_confirm);
        assertEquals("请上传法人资质", toast());
        assertNull(shadowOf(sign).getNextStartedActivity());
    }
}

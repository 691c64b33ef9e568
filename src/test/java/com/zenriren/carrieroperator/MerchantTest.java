package com.zenriren.carrieroperator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.google.gson.JsonObject;
import com.zenriren.carrieroperator.ui.activity.CityChoiceActivity;
import com.zenriren.carrieroperator.ui.activity.MerchantSignPayActivity;
import com.zenriren.carrieroperator.ui.activity.MerchantSigningPicActivity;
import com.zenriren.carrieroperator.ui.activity.MerchantSigningProtocolActivity;
import com.zenriren.carrieroperator.ui.activity.MerchantSuccessActivity;
import com.zenriren.carrieroperator.ui.activity.SelectIndustryTypeActivity;
import com.zenriren.carrieroperator.ui.activity.SelectLoactionActivity;
import com.zenriren.carrieroperator.util.FileUtil;
import com.zenriren.carrieroperator.util.PrefsUtil;
import com.zenriren.carrieroperator.util.StoragePaths;
import com.zenriren.carrieroperator.widget.CarrierToolbar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class MerchantTest extends ServerTest {

    private static final String LORD = "陈晨";
    private static final String LORD_ID = "610113199001011234";

    private Application app;

    @Before
    public void grantPermissions() throws IOException {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION);
        picture(new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DCIM + "/Camera/shop.jpg"));
    }

    /** A finger's tap at x, y of the view. */
    private static void touch(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Chooses 生活服务 and then, on SelectIndustryTypeActivity, the first-level row and its second-level row. */
    private static void chooseIndustry(MainActivity main, View form, int first, int second) throws Exception {
        PopupWindow before = popup();
        click(form, R.id.ll_industry_type);
        chooseInPopup(before, 1);
        Intent asked = started(main, SelectIndustryTypeActivity.class);
        assertEquals("1", asked.getStringExtra("industryType"));
        SelectIndustryTypeActivity industries = open(SelectIndustryTypeActivity.class, asked);
        tapRow(industries.findViewById(R.id.rv_left_pop), first);
        tapRow(industries.findViewById(R.id.rv_right_pop), second);
        giveBack(main, asked, industries);
    }

    private static String confirm(View form) {
        click(form, R.id.btn_confirm);
        return toast();
    }

    @Test
    public void aMerchantIsCreatedFromTab2ThroughPaymentToItsSignedContract() throws Exception {
        MainActivity main = logInAndOpenMain("zhangwei", "zw123456");
        View form = merchantTab(main).getView();
        type(form, R.id.et_business_licence, "92610113MA6CX0001A");
        type(form, R.id.et_licence_name, "西安市雁塔区晨晨便利店");
        type(form, R.id.et_business_name, "晨晨便利店");
        click(form, R.id.ll_operator_type);
        popup().getContentView().findViewById(R.id.ll_self_support).performClick();
        assertEquals("合伙人自营商户", text(form, R.id.tv_operator_type));
        chooseIndustry(main, form, 1, 0);
        assertEquals("便民零售-便利店", text(form, R.id.tv_industry_type));
        click(form, R.id.ll_select_district);
        pick(2, 0, 3);
        assertEquals("陕西省西安市雁塔区", text(form, R.id.tv_select_district));
        PopupWindow before = popup();
        click(form, R.id.ll_select_street);
        chooseInPopup(before, 0);
        assertEquals("小寨路街道", text(form, R.id.tv_select_street));

        // the map: a city picked in CityChoiceActivity has no coordinates and leaves the located point in the middle
        click(form, R.id.tv_get_latlng);
        Intent askedPoint = started(main, SelectLoactionActivity.class);
        SelectLoactionActivity map = open(SelectLoactionActivity.class, askedPoint);
        click(map.getWindow().getDecorView(), R.id.tv_region);
        Intent askedCity = started(map, CityChoiceActivity.class);
        CityChoiceActivity cities = open(CityChoiceActivity.class, askedCity);
        type(cities.getWindow().getDecorView(), R.id.et_search, "西安");
        ListView found = cities.findViewById(R.id.lv_search_result);
        found.performItemClick(found.getChildAt(0), 0, 0);
        assertEquals(CityChoiceActivity.RESULT_CITY, shadowOf(cities).getResultCode());
        giveBack(map, askedCity, cities);
        assertEquals("西安", text(map.getWindow().getDecorView(), R.id.tv_region));
        View mapView = map.findViewById(R.id.bmapView);
        touch(mapView, mapView.getWidth() / 2f, mapView.getHeight() / 2f - 16 * app.getResources().getDisplayMetrics().density);
        assertEquals("当前位置:中国陕西省西安市雁塔区高新路33号", text(popup().getContentView(), R.id.tv_prompt));
        popup().getContentView().findViewById(R.id.tv_ok).performClick();
        giveBack(main, askedPoint, map);
        assertEquals("中国陕西省西安市雁塔区高新路33号", text(form, R.id.et_detail_address));

        // the legal person and the account holder (the same) read from the ID card
        type(form, R.id.et_register_phone, "13711119999");
        picture(FileUtil.getPicFile(app), "name=" + LORD, "idNumber=" + LORD_ID);
        click(form, R.id.iv_identify_card);
        answer(main, CameraActivity.class, null);
        assertEquals(LORD + "|" + LORD_ID, text(form, R.id.et_business_order) + "|" + text(form, R.id.et_identify_code));
        click(form, R.id.iv_open_identify_card);
        answer(main, CameraActivity.class, null);
        assertEquals(LORD + "|" + LORD_ID, text(form, R.id.et_open_name) + "|" + text(form, R.id.et_open_card_number));
        before = popup();
        click(form, R.id.ll_bank_type);
        chooseInPopup(before, 3);
        assertEquals("中国建设银行", text(form, R.id.tv_bank_type));
        type(form, R.id.et_open_bank, "中国建设银行西安雁塔路支行");
        type(form, R.id.et_open_account, "6217000010009876543");
        type(form, R.id.et_discount, "90");
        type(form, R.id.et_balance, "88");
        click(form, R.id.btn_confirm);

        // the pictures: the legal person's ID front through the OCR camera, the others from the photo picker
        Intent askedPictures = started(main, MerchantSigningPicActivity.class);
        assertEquals("0", askedPictures.getStringExtra("openType"));
        assertTrue(askedPictures.getBooleanExtra("isEqual", false));
        MerchantSigningPicActivity pictures = open(MerchantSigningPicActivity.class, askedPictures);
        View page = pictures.getWindow().getDecorView();
        for (int slot : new int[]{R.id.iv_logo, R.id.iv_background_image, R.id.iv_business_licence, R.id.iv_back_card}) {
            click(page, slot);
            choosePhoto(pictures);
        }
        click(page, R.id.iv_front_card);
        answer(pictures, CameraActivity.class, null);
        RecyclerView carousel = pictures.findViewById(R.id.rv_banner);
        waitFor(() -> laidOut(carousel) && carousel.getChildCount() > 0);
        View add = carousel.getChildAt(0);
        touch(carousel, add.getLeft() + add.getWidth() / 2f, add.getTop() + add.getHeight() / 2f);
        choosePhoto(pictures);
        click(page, R.id.btn_down);
        waitFor(() -> shadowOf(pictures).peekNextStartedActivity() != null);

        // the fee: paid in the other app, then the account check and the merchant data with the order
        PackageInfo payApp = new PackageInfo();
        payApp.packageName = "com.zenriren.provincefubao";
        payApp.applicationInfo = new ApplicationInfo();
        payApp.applicationInfo.packageName = payApp.packageName;
        shadowOf(app.getPackageManager()).installPackage(payApp);
        ActivityController<MerchantSignPayActivity> payScreen =
                Robolectric.buildActivity(MerchantSignPayActivity.class, started(pictures, MerchantSignPayActivity.class)).setup();
        MerchantSignPayActivity pay = payScreen.get();
        View payPage = pay.getWindow().getDecorView();
        click(payPage, R.id.btn_pay);
        waitFor(() -> !((String) PrefsUtil.getValue(app, "orderNo", "")).isEmpty());
        String orderNo = (String) PrefsUtil.getValue(app, "orderNo", "");
        Intent payIntent = shadowOf(pay).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, payIntent.getAction());
        assertEquals("zenriren://pay?" + orderNo + "&2", payIntent.getDataString());
        payScreen.pause().resume();
        waitFor(() -> pay.findViewById(R.id.tv_pay_fail).getVisibility() == View.VISIBLE);
        assertFalse(pay.findViewById(R.id.btn_check).isEnabled());
        click(payPage, R.id.btn_pay);
        server.payMerchantOrder(orderNo);
        payScreen.pause().resume();
        waitFor(() -> pay.findViewById(R.id.btn_check).isEnabled());
        assertEquals("已支付", text(payPage, R.id.tv_pay));
        click(payPage, R.id.btn_check);
        waitFor(() -> pay.findViewById(R.id.btn_continue).isEnabled());
        assertEquals("已核验", text(payPage, R.id.tv_check));
        click(payPage, R.id.btn_continue);

        // the agreement, then the face check of the legal person and the contract
        MerchantSigningProtocolActivity agreement = open(MerchantSigningProtocolActivity.class,
                started(pay, MerchantSigningProtocolActivity.class));
        assertEquals("https://portal.example/app/v1/agreementInfo.html",
                shadowOf((WebView) agreement.findViewById(R.id.wv_meal_detail)).getLastLoadedUrl());
        click(agreement.getWindow().getDecorView(), R.id.ll_next);
        assertTrue(agreement.findViewById(R.id.btn_down).isEnabled());
        click(agreement.getWindow().getDecorView(), R.id.btn_down);
        MerchantSuccessActivity sign = open(MerchantSuccessActivity.class, started(agreement, MerchantSuccessActivity.class));
        View signPage = sign.getWindow().getDecorView();
        // a stranger's face is refused; the retry with the legal person's face passes
        checkFaceAfterARefusal(sign, signPage.findViewById(R.id.iv_online_check), new String[] {"name=" + LORD, "idNumber=" + LORD_ID}, "身份核实失败,请确保检测人为法人或者结算人本人", "法人身份核实成功");
        assertTrue(sign.findViewById(R.id.btn_up).isEnabled());
        click(signPage, R.id.btn_up);
        waitFor(() -> sign.findViewById(R.id.btn_down).isEnabled());
        assertTrue(ShadowToast.showedToast("合约提交成功"));
        assertEquals("", PrefsUtil.getValue(app, "orderNo", ""));
        File contract = new File(StoragePaths.downloadDirPath, "合约.png");
        contract.delete();
        click(signPage, R.id.btn_down);
        waitFor(() -> ShadowToast.showedToast("合约已保存到系统相册"));
        assertNotNull(BitmapFactory.decodeFile(contract.getPath()));

        // the new merchant, in review, in the operator's jurisdiction
        JsonObject merchant = server.records().find("merchants", "businessNum", "92610113MA6CX0001A");
        assertEquals("30001", merchant.get("cOperatorId").getAsString());
        assertEquals(0, merchant.get("status").getAsInt());
        assertEquals("晨晨便利店|便利店|陕西省西安市雁塔区|9|8.8", merchant.get("supplierName").getAsString() + "|"
                + merchant.get("industry").getAsString() + "|" + merchant.get("provinceName").getAsString()
                + merchant.get("cityName").getAsString() + merchant.get("countyName").getAsString() + "|"
                + merchant.get("consumptionDiscount").getAsString() + "|" + merchant.get("discount").getAsString());
        assertCalledOverHttps("v1/personal/national/bank");
    }

    @Test
    public void theFormRefusesMissingAndInvalidFieldsAndAPublicAccountNeedsItsBranch() throws Exception {
        MainActivity main = logInAndOpenMain("zhangwei", "zw123456");
        View form = merchantTab(main).getView();
        // a licence scanned, then the form cancelled: the licence's address is not sent with the next merchant
        picture(FileUtil.getPicFile(app), "证件编号=91110105MA01ABCD2X", "单位名称=北京晨光便利店有限公司", "地址=北京市朝阳区建国路88号");
        click(form, R.id.iv_business_licence);
        answer(main, CameraActivity.class, null);
        click(((CarrierToolbar) main.findViewById(R.id.tbBKToolbar)).getTvRight());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        assertEquals("请输入营业执照编号", confirm(form));
        type(form, R.id.et_business_licence, "92610113MA6CX0002B");
        type(form, R.id.et_licence_name, "西安市雁塔区晨晨水果店");
        type(form, R.id.et_business_name, "晨晨水果店");
        assertEquals("请选择所属行业", confirm(form));
        chooseIndustry(main, form, 1, 1);
        assertEquals("请选择所属地区", confirm(form));
        click(form, R.id.ll_select_district);
        pick(2, 0, 3);
        type(form, R.id.et_detail_address, "小寨东路1号");
        assertEquals("请坐标选点", confirm(form));
        click(form, R.id.tv_get_latlng);
        shadowOf(main).receiveResult(started(main, SelectLoactionActivity.class), Activity.RESULT_OK,
                new Intent().putExtra("latitude", "34.2251").putExtra("longitude", "108.9716").putExtra("address", "雁塔路南段"));
        idle();
        type(form, R.id.et_register_phone, "13711118888");
        type(form, R.id.et_business_order, LORD);
        type(form, R.id.et_identify_code, "61011319900101123");
        assertEquals("请输入正确的身份证号", confirm(form));
        assertEquals("", text(form, R.id.et_identify_code));
        type(form, R.id.et_identify_code, LORD_ID);
        assertEquals("请选择银行类型", confirm(form));
        PopupWindow before = popup();
        click(form, R.id.ll_bank_type);
        chooseInPopup(before, 3);
        assertEquals("请输入开户行", confirm(form));
        type(form, R.id.et_open_bank, "中国建设银行西安雁塔路支行");
        type(form, R.id.et_open_name, LORD);
        type(form, R.id.et_open_card_number, "6101131990010112345");
        assertEquals("请输入正确的身份证号", confirm(form));
        type(form, R.id.et_open_card_number, LORD_ID);
        type(form, R.id.et_open_account, "6217000010009876543");
        type(form, R.id.et_discount, "0");
        assertEquals("折扣必须在1~99之间", confirm(form));
        type(form, R.id.et_discount, "95");
        type(form, R.id.et_balance, "96");
        assertEquals("折扣必须在1~95之间", confirm(form));
        assertEquals("", text(form, R.id.et_balance));
        type(form, R.id.et_balance, "95");

        // a public account: the opening-bank region, then its branch from the server's list for the bank type
        ((RadioButton) form.findViewById(R.id.rb_public)).setChecked(true);
        assertEquals("请选择开户行地区", confirm(form));
        click(form, R.id.ll_open_bank_add);
        pick(2, 0);
        assertEquals("陕西省西安市", text(form, R.id.tv_open_bank));
        assertEquals("请选择开户行", confirm(form));
        before = popup();
        click(form, R.id.ll_open_bank_public);
        chooseInPopup(before, 1);
        assertEquals("中国建设银行西安雁塔路支行", text(form, R.id.tv_open_bank_public));
        click(form, R.id.btn_confirm);
        Intent pictures = started(main, MerchantSigningPicActivity.class);
        assertEquals("1", pictures.getStringExtra("openType"));
        assertFalse(pictures.getBooleanExtra("isEqual", true));
        assertFalse(((String) PrefsUtil.getValue(app, "merchantData", "")).contains("建国路88号"));
        assertCalledOverHttps("v1/md/operator/shuixingfu/BankNo");
    }
}

package com.zenriren.carrieroperator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.google.gson.JsonObject;
import com.zenriren.carrieroperator.fp.OfflineFaceLivenessActivity;
import com.zenriren.carrieroperator.photopicker.PhotoPickerActivity;
import com.zenriren.carrieroperator.ui.activity.CityChoiceActivity;
import com.zenriren.carrieroperator.ui.activity.MerchantSignPayActivity;
import com.zenriren.carrieroperator.ui.activity.MerchantSigningPicActivity;
import com.zenriren.carrieroperator.ui.activity.MerchantSigningProtocolActivity;
import com.zenriren.carrieroperator.ui.activity.MerchantSuccessActivity;
import com.zenriren.carrieroperator.ui.activity.SelectIndustryTypeActivity;
import com.zenriren.carrieroperator.ui.activity.SelectLoactionActivity;
import com.zenriren.carrieroperator.ui.fragment.MainFragment;
import com.zenriren.carrieroperator.ui.fragment.creat.CreateFragment1;
import com.zenriren.carrieroperator.ui.user.LoginActivity;
import com.zenriren.carrieroperator.util.FileUtil;
import com.zenriren.carrieroperator.util.PrefsUtil;
import com.zenriren.carrieroperator.util.StoragePaths;
import com.zenriren.carrieroperator.widget.BottomBar;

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
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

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

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static boolean laidOut(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return !list.isLayoutRequested();
    }

    private static void tapRow(RecyclerView rows, int row) throws InterruptedException {
        waitFor(() -> laidOut(rows) && rows.findViewHolderForAdapterPosition(row) != null);
        rows.findViewHolderForAdapterPosition(row).itemView.performClick();
        idle();
    }

    /** Waits for a popup other than before and taps its row. */
    private static void chooseInPopup(PopupWindow before, int row) throws InterruptedException {
        waitFor(() -> popup() != before);
        tapRow(popup().getContentView().findViewById(R.id.rv_trading), row);
    }

    /** A finger's tap at x, y of the view. */
    private static void touch(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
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

    /** Turns the picker dialog's wheels to the values and presses 确定. */
    private static void pick(int... values) {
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

    /** The next screen the host started that is of the class. */
    private static Intent started(Activity host, Class<?> screen) {
        for (Intent next = shadowOf(host).getNextStartedActivity(); next != null; next = shadowOf(host).getNextStartedActivity()) {
            if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        throw new AssertionError(screen.getSimpleName() + " not started");
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /** Hands the answer of the screen, started for a result with asked, back to the host. */
    private static void giveBack(Activity host, Intent asked, Activity screen) {
        shadowOf(host).receiveResult(asked, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle();
    }

    /** Runs the screen the host started for a result, with the intent (or the one asked), and hands its answer back. */
    private static void answer(Activity host, Class<? extends Activity> screen, Intent intent) {
        Intent asked = started(host, screen);
        giveBack(host, asked, open(screen, intent == null ? asked : intent));
    }

    /** Chooses the newest photo in the picker that the popup the host just showed opens. */
    private static void choosePhoto(Activity host) {
        popup().getContentView().findViewById(R.id.tv_galley).performClick();
        idle();
        Intent asked = started(host, PhotoPickerActivity.class);
        PhotoPickerActivity picker = open(PhotoPickerActivity.class, asked);
        ((RecyclerView) picker.findViewById(R.id.rv_photos)).findViewHolderForAdapterPosition(0).itemView.performClick();
        picker.findViewById(R.id.btn_confirm).performClick();
        giveBack(host, asked, picker);
    }

    private MainActivity logIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitFor(() -> server.captchaFor("") != null);
        type(login, R.id.et_username, "zhangwei");
        type(login, R.id.et_pwd, "zw123456");
        type(login, R.id.et_identify_code, server.captchaFor(""));
        click(login, R.id.btn_login);
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return open(MainActivity.class, shadowOf(login).getNextStartedActivity());
    }

    /** Tab 2 of the main screen, once lookJoin let it show. */
    private static CreateFragment1 openTab(MainActivity main) throws Exception {
        ((BottomBar) main.findViewById(R.id.bottomBar)).getChildAt(2).performClick();
        Fragment tabs = main.getSupportFragmentManager().findFragmentByTag(MainFragment.class.getName());
        CreateFragment1 tab = (CreateFragment1) tabs.getChildFragmentManager().findFragmentByTag(CreateFragment1.class.getName());
        waitFor(() -> !tab.isHidden());
        return tab;
    }

    /** Chooses 生活服务 and then, on SelectIndustryTypeActivity, the first-level row and its second-level row. */
    private static void chooseIndustry(MainActivity main, View form, int first, int second) throws Exception {
        PopupWindow before = popup();
        tap(form, R.id.ll_industry_type);
        chooseInPopup(before, 1);
        Intent asked = started(main, SelectIndustryTypeActivity.class);
        assertEquals("1", asked.getStringExtra("industryType"));
        SelectIndustryTypeActivity industries = open(SelectIndustryTypeActivity.class, asked);
        tapRow(industries.findViewById(R.id.rv_left_pop), first);
        tapRow(industries.findViewById(R.id.rv_right_pop), second);
        giveBack(main, asked, industries);
    }

    private static String confirm(View form) {
        tap(form, R.id.btn_confirm);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void aMerchantIsCreatedFromTab2ThroughPaymentToItsSignedContract() throws Exception {
        MainActivity main = logIn();
        View form = openTab(main).getView();
        set(form, R.id.et_business_licence, "92610113MA6CX0001A");
        set(form, R.id.et_licence_name, "西安市雁塔区晨晨便利店");
        set(form, R.id.et_business_name, "晨晨便利店");
        tap(form, R.id.ll_operator_type);
        popup().getContentView().findViewById(R.id.ll_self_support).performClick();
        assertEquals("合伙人自营商户", text(form, R.id.tv_operator_type));
        chooseIndustry(main, form, 1, 0);
        assertEquals("便民零售-便利店", text(form, R.id.tv_industry_type));
        tap(form, R.id.ll_select_district);
        pick(2, 0, 3);
        assertEquals("陕西省西安市雁塔区", text(form, R.id.tv_select_district));
        PopupWindow before = popup();
        tap(form, R.id.ll_select_street);
        chooseInPopup(before, 0);
        assertEquals("小寨路街道", text(form, R.id.tv_select_street));

        // the map: a city picked in CityChoiceActivity has no coordinates and leaves the located point in the middle
        tap(form, R.id.tv_get_latlng);
        Intent askedPoint = started(main, SelectLoactionActivity.class);
        SelectLoactionActivity map = open(SelectLoactionActivity.class, askedPoint);
        tap(map.getWindow().getDecorView(), R.id.tv_region);
        Intent askedCity = started(map, CityChoiceActivity.class);
        CityChoiceActivity cities = open(CityChoiceActivity.class, askedCity);
        set(cities.getWindow().getDecorView(), R.id.et_search, "西安");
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
        set(form, R.id.et_register_phone, "13711119999");
        picture(FileUtil.getPicFile(app), "name=" + LORD, "idNumber=" + LORD_ID);
        tap(form, R.id.iv_identify_card);
        answer(main, CameraActivity.class, null);
        assertEquals(LORD + "|" + LORD_ID, text(form, R.id.et_business_order) + "|" + text(form, R.id.et_identify_code));
        tap(form, R.id.iv_open_identify_card);
        answer(main, CameraActivity.class, null);
        assertEquals(LORD + "|" + LORD_ID, text(form, R.id.et_open_name) + "|" + text(form, R.id.et_open_card_number));
        before = popup();
        tap(form, R.id.ll_bank_type);
        chooseInPopup(before, 3);
        assertEquals("中国建设银行", text(form, R.id.tv_bank_type));
        set(form, R.id.et_open_bank, "中国建设银行西安雁塔路支行");
        set(form, R.id.et_open_account, "6217000010009876543");
        set(form, R.id.et_discount, "90");
        set(form, R.id.et_balance, "88");
        tap(form, R.id.btn_confirm);

        // the pictures: the legal person's ID front through the OCR camera, the others from the photo picker
        Intent askedPictures = started(main, MerchantSigningPicActivity.class);
        assertEquals("0", askedPictures.getStringExtra("openType"));
        assertTrue(askedPictures.getBooleanExtra("isEqual", false));
        MerchantSigningPicActivity pictures = open(MerchantSigningPicActivity.class, askedPictures);
        View page = pictures.getWindow().getDecorView();
        for (int slot : new int[]{R.id.iv_logo, R.id.iv_background_image, R.id.iv_business_licence, R.id.iv_back_card}) {
            tap(page, slot);
            choosePhoto(pictures);
        }
        tap(page, R.id.iv_front_card);
        answer(pictures, CameraActivity.class, null);
        RecyclerView carousel = pictures.findViewById(R.id.rv_banner);
        waitFor(() -> laidOut(carousel) && carousel.getChildCount() > 0);
        View add = carousel.getChildAt(0);
        touch(carousel, add.getLeft() + add.getWidth() / 2f, add.getTop() + add.getHeight() / 2f);
        choosePhoto(pictures);
        tap(page, R.id.btn_down);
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
        tap(payPage, R.id.btn_pay);
        waitFor(() -> !((String) PrefsUtil.getValue(app, "orderNo", "")).isEmpty());
        String orderNo = (String) PrefsUtil.getValue(app, "orderNo", "");
        Intent payIntent = shadowOf(pay).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, payIntent.getAction());
        assertEquals("zenriren://pay?" + orderNo + "&2", payIntent.getDataString());
        payScreen.pause().resume();
        waitFor(() -> pay.findViewById(R.id.tv_pay_fail).getVisibility() == View.VISIBLE);
        assertFalse(pay.findViewById(R.id.btn_check).isEnabled());
        tap(payPage, R.id.btn_pay);
        server.payMerchantOrder(orderNo);
        payScreen.pause().resume();
        waitFor(() -> pay.findViewById(R.id.btn_check).isEnabled());
        assertEquals("已支付", text(payPage, R.id.tv_pay));
        tap(payPage, R.id.btn_check);
        waitFor(() -> pay.findViewById(R.id.btn_continue).isEnabled());
        assertEquals("已核验", text(payPage, R.id.tv_check));
        tap(payPage, R.id.btn_continue);

        // the agreement, then the face check of the legal person and the contract
        MerchantSigningProtocolActivity agreement = open(MerchantSigningProtocolActivity.class,
                started(pay, MerchantSigningProtocolActivity.class));
        assertEquals("https://portal.example/app/v1/agreementInfo.html",
                shadowOf((WebView) agreement.findViewById(R.id.wv_meal_detail)).getLastLoadedUrl());
        tap(agreement.getWindow().getDecorView(), R.id.ll_next);
        assertTrue(agreement.findViewById(R.id.btn_down).isEnabled());
        tap(agreement.getWindow().getDecorView(), R.id.btn_down);
        MerchantSuccessActivity sign = open(MerchantSuccessActivity.class, started(agreement, MerchantSuccessActivity.class));
        View signPage = sign.getWindow().getDecorView();
        tap(signPage, R.id.iv_online_check);
        answer(sign, CameraActivity.class, null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        File face = picture(new File(app.getFilesDir(), "face.jpg"), "name=" + LORD, "idNumber=" + LORD_ID);
        answer(sign, OfflineFaceLivenessActivity.class,
                new Intent(app, OfflineFaceLivenessActivity.class).putExtra("liveness_image", face.getPath()));
        waitFor(() -> sign.findViewById(R.id.btn_up).isEnabled());
        assertTrue(ShadowToast.showedToast("法人身份核实成功"));
        tap(signPage, R.id.btn_up);
        waitFor(() -> sign.findViewById(R.id.btn_down).isEnabled());
        assertTrue(ShadowToast.showedToast("合约提交成功"));
        assertEquals("", PrefsUtil.getValue(app, "orderNo", ""));
        File contract = new File(StoragePaths.downloadDirPath, "合约.png");
        contract.delete();
        tap(signPage, R.id.btn_down);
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
    }

    @Test
    public void theFormRefusesMissingAndInvalidFieldsAndAPublicAccountNeedsItsBranch() throws Exception {
        MainActivity main = logIn();
        View form = openTab(main).getView();
        assertEquals("请输入营业执照编号", confirm(form));
        set(form, R.id.et_business_licence, "92610113MA6CX0002B");
        set(form, R.id.et_licence_name, "西安市雁塔区晨晨水果店");
        set(form, R.id.et_business_name, "晨晨水果店");
        assertEquals("请选择所属行业", confirm(form));
        chooseIndustry(main, form, 1, 1);
        assertEquals("请选择所属地区", confirm(form));
        tap(form, R.id.ll_select_district);
        pick(2, 0, 3);
        set(form, R.id.et_detail_address, "小寨东路1号");
        assertEquals("请坐标选点", confirm(form));
        tap(form, R.id.tv_get_latlng);
        shadowOf(main).receiveResult(started(main, SelectLoactionActivity.class), Activity.RESULT_OK,
                new Intent().putExtra("latitude", "34.2251").putExtra("longitude", "108.9716").putExtra("address", "雁塔路南段"));
        idle();
        set(form, R.id.et_register_phone, "13711118888");
        set(form, R.id.et_business_order, LORD);
        set(form, R.id.et_identify_code, "61011319900101123");
        assertEquals("请输入正确的身份证号", confirm(form));
        assertEquals("", text(form, R.id.et_identify_code));
        set(form, R.id.et_identify_code, LORD_ID);
        assertEquals("请选择银行类型", confirm(form));
        PopupWindow before = popup();
        tap(form, R.id.ll_bank_type);
        chooseInPopup(before, 3);
        assertEquals("请输入开户行", confirm(form));
        set(form, R.id.et_open_bank, "中国建设银行西安雁塔路支行");
        set(form, R.id.et_open_name, LORD);
        set(form, R.id.et_open_card_number, "6101131990010112345");
        assertEquals("请输入正确的身份证号", confirm(form));
        set(form, R.id.et_open_card_number, LORD_ID);
        set(form, R.id.et_open_account, "6217000010009876543");
        set(form, R.id.et_discount, "0");
        assertEquals("折扣必须在1~99之间", confirm(form));
        set(form, R.id.et_discount, "95");
        set(form, R.id.et_balance, "96");
        assertEquals("折扣必须在1~95之间", confirm(form));
        assertEquals("", text(form, R.id.et_balance));
        set(form, R.id.et_balance, "95");

        // a public account: the opening-bank region, then its branch from the server's list for the bank type
        ((RadioButton) form.findViewById(R.id.rb_public)).setChecked(true);
        assertEquals("请选择开户行地区", confirm(form));
        tap(form, R.id.ll_open_bank_add);
        pick(2, 0);
        assertEquals("陕西省西安市", text(form, R.id.tv_open_bank));
        assertEquals("请选择开户行", confirm(form));
        before = popup();
        tap(form, R.id.ll_open_bank_public);
        chooseInPopup(before, 1);
        assertEquals("中国建设银行西安雁塔路支行", text(form, R.id.tv_open_bank_public));
        tap(form, R.id.btn_confirm);
        Intent pictures = started(main, MerchantSigningPicActivity.class);
        assertEquals("1", pictures.getStringExtra("openType"));
        assertFalse(pictures.getBooleanExtra("isEqual", true));
    }
}

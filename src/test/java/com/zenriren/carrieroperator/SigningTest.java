package com.zenriren.carrieroperator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Environment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zenriren.carrieroperator.ui.activity.CarrierSignListActivity;
import com.zenriren.carrieroperator.ui.activity.CarrierSigningDeStateActivity;
import com.zenriren.carrieroperator.ui.activity.CarrierSigningStateActivity;
import com.zenriren.carrieroperator.ui.activity.CarrierUpgradeActivity;
import com.zenriren.carrieroperator.ui.activity.CarrierUpgradeProtocolActivity;
import com.zenriren.carrieroperator.ui.activity.FilterSignActivity;
import com.zenriren.carrieroperator.ui.activity.MySignStateListActivity;
import com.zenriren.carrieroperator.ui.fragment.home.HomeFragment;
import com.zenriren.carrieroperator.util.FileUtil;
import com.zenriren.carrieroperator.util.StoragePaths;
import com.zenriren.carrieroperator.widget.CarrierToolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/**
 * Partner signings and their pay state (home tile 11, Mine's 签约状态) and an operator's upgrade
 * (Mine's upgrade icon), as zhangwei, whose partners HH30002-HH30005 carry signings in the data
 * file.
 */
@RunWith(RobolectricTestRunner.class)
public class SigningTest extends ServerTest {

    @Test
    public void theSignedPartnersFilterAndShowTheirPayStateCodeAndContract() throws Exception {
        // StoragePaths keeps the external storage of the first test of the JVM: give this test that one.
        ShadowEnvironment.setExternalStorageDirectory(new File(StoragePaths.downloadDirPath).getParentFile().toPath());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainActivity main = logInAndOpenMain("zhangwei", "zw123456");
        RecyclerView tiles = tab(main, HomeFragment.class).getView().findViewById(R.id.rv_home);
        // the last row lies below a small screen's bottom bar: the page scrolls to it
        NestedScrollView page = (NestedScrollView) tab(main, HomeFragment.class).getView();
        page.scrollTo(0, page.getChildAt(0).getHeight());
        tapRow(tiles, 11);
        Rect shown = new Rect();
        View tile = tiles.findViewHolderForAdapterPosition(11).itemView;
        assertTrue(tile.getGlobalVisibleRect(shown) && shown.height() == tile.getHeight());
        CarrierSignListActivity list = open(CarrierSignListActivity.class, shadowOf(main).getNextStartedActivity());
        waitFor(() -> rows(list) == 4);
        assertEquals("HH30005|钱进|区县级代理|未审核", row(list, 0));

        // the dates are whole days: 2024-02-14 10:30 and 2024-04-22 15:00 are in
        FilterSignActivity filter = filter(list);
        ((TextView) filter.findViewById(R.id.tv_select_start)).setText("2024-02-14");
        ((TextView) filter.findViewById(R.id.tv_select_end)).setText("2024-04-22");
        confirm(list, filter);
        waitFor(() -> rows(list) == 2);
        assertEquals("HH30004|赵敏|街区代理|审核通过", row(list, 0));
        assertEquals("HH30003|王磊|企业级合伙人|未审核", row(list, 1));

        // 赵敏 paid all and passed review: the cash code and the contract
        CarrierSigningStateActivity state = open(CarrierSigningStateActivity.class, tapState(list, 0));
        waitFor(() -> "审核通过".equals(text(state, R.id.tv_prepare_pay)));
        assertEquals("已缴纳金额：¥2000.00", text(state, R.id.tv_cash_pay));
        assertEquals("剩余缴纳金额：¥0.00", text(state, R.id.tv_cash_balance));
        assertTrue(state.findViewById(R.id.btn_down).isEnabled());
        ImageView code = state.findViewById(R.id.iv_qr_image);
        waitFor(() -> code.getDrawable() != null);
        assertTrue(code.performLongClick());
        assertNull(shadowOf(state).getNextStartedActivity());   // no upgrade: no pay app from this list

        File saved = new File(Environment.getExternalStorageDirectory(), "carrier/jiaofeiQY20240422001.jpg");
        saved.delete();
        click(state.findViewById(R.id.tv_save_code));
        waitFor(() -> ShadowToast.showedToast("收款码已保存到系统相册"));
        assertEquals(300, BitmapFactory.decodeFile(saved.getPath()).getWidth());
        File folder = new File(StoragePaths.downloadDirPath);
        folder.mkdirs();
        List<File> before = Arrays.asList(folder.listFiles());
        click(state.findViewById(R.id.btn_down));
        waitFor(() -> ShadowToast.showedToast("合约已保存到系统相册"));
        File contract = null;
        for (File file : folder.listFiles()) {
            if (file.getName().endsWith("合约.png") && !before.contains(file)) {
                contract = file;
            }
        }
        assertEquals(480, BitmapFactory.decodeFile(contract.getPath()).getWidth());   // the contract the stand-in drew

        // 王磊 paid 3000 by coupon and 1000 in cash; 1000 is due, no review yet: no contract
        CarrierSigningDeStateActivity due = open(CarrierSigningDeStateActivity.class, tapState(list, 1));
        waitFor(() -> "已缴纳金额：¥1000.00".equals(text(due, R.id.tv_cash_pay)));
        assertEquals("剩余缴纳金额：¥1000.00", text(due, R.id.tv_cash_balance));
        assertEquals("待缴费", text(due, R.id.tv_prepare_pay));
        assertFalse(due.findViewById(R.id.btn_down).isEnabled());
        assertFalse(due.findViewById(R.id.btn_pay).isEnabled());

        // the filter comes back with its values; reset clears them, then a name narrows the list
        filter = filter(list);
        assertEquals("2024-02-14", text(filter, R.id.tv_select_start));
        ((CarrierToolbar) filter.findViewById(R.id.tbBKToolbar)).getTvRight().performClick();
        assertEquals("", text(filter, R.id.tv_select_start));
        type(filter, R.id.et_carrier_name, "钱");
        confirm(list, filter);
        waitFor(() -> rows(list) == 1);
        assertEquals("HH30005|钱进|区县级代理|未审核", row(list, 0));
    }

    @Test
    public void aRowOpensTheOffsetStateOnlyForSourceType1WithACouponOrAllowance() throws Exception {
        logInAndOpenMain("zhangwei", "zw123456");
        CarrierSignListActivity list = Robolectric.buildActivity(CarrierSignListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CarrierSignListActivity.class).putExtra("CChildrenId", 218))
                .setup().get();
        waitFor(() -> rows(list) == 4);
        // HH30005: source 1, allowance 500; HH30004: source 1, neither; HH30003: source 1, coupon
        // 3000; HH30002: source 2, allowance 1000
        Class<?>[] screens = {CarrierSigningDeStateActivity.class, CarrierSigningStateActivity.class,
                CarrierSigningDeStateActivity.class, CarrierSigningStateActivity.class};
        String[] batches = {"QY20240610001", "QY20240422001", "QY20240214001", "QY20240105001"};
        for (int i = 0; i < 4; i++) {
            Intent next = tapState(list, i);
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            assertEquals(batches[i], next.getStringExtra("detailNo"));
        }
    }

    @Test
    public void mineUpgradesThePartnerThroughTheProtocolAndItsStateOpensThePayApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = logInAndOpenMain("zhangwei", "zw123456");
        View mine = mine(main);
        click(mine.findViewById(R.id.iv_upgrade));
        CarrierUpgradeActivity upgrade = open(CarrierUpgradeActivity.class, shadowOf(main).getNextStartedActivity());
        waitFor(() -> "610113198501012345".equals(text(upgrade, R.id.et_identify_code)));
        assertEquals("理事级合伙人", text(upgrade, R.id.tv_operator_type));

        type(upgrade, R.id.et_super_addition, "3050");
        click(upgrade, R.id.btn_confirm);
        assertEquals("追加金额须为100的整数倍", toast());
        type(upgrade, R.id.et_super_addition, "3000000000050");   // beyond an int
        click(upgrade, R.id.btn_confirm);
        assertEquals("追加金额须为100的整数倍", toast());
        type(upgrade, R.id.et_super_addition, "3000");
        click(upgrade, R.id.btn_confirm);
        assertEquals("请进行人脸动态检测", toast());

        // the ID card's OCR and the face of its holder
        String[] words = {"name=张伟", "idNumber=610113198501012345"};
        picture(FileUtil.getPicFile(app), words);
        // a stranger's face is refused; the retry with the holder's face passes
        checkFaceAfterARefusal(upgrade, upgrade.findViewById(R.id.iv_online_check), words, "身份核实失败，请重新核实", "身份核实成功");

        // zhangwei's introducer holds no coupon
        click(upgrade, R.id.rb_coin_certificate);
        click(upgrade, R.id.btn_confirm);
        waitFor(() -> "暂无可用的兑换券".equals(toast()));
        assertTrue(((RadioButton) upgrade.findViewById(R.id.rb_have_no)).isChecked());
        click(upgrade, R.id.rb_special_allowance);
        click(upgrade, R.id.btn_confirm);
        waitFor(() -> shadowOf(upgrade).peekNextStartedActivity() != null);
        Intent next = shadowOf(upgrade).getNextStartedActivity();
        assertEquals("1|3000|1", next.getStringExtra("duichong") + "|" + next.getStringExtra("payFees") + "|"
                + next.getIntExtra("optSrcType", 0));
        assertEquals(0, server.records().list("partnerUpgrades").size());   // checked, not yet submitted

        CarrierUpgradeProtocolActivity protocol = open(CarrierUpgradeProtocolActivity.class, next);
        assertEquals("http://b.example/partner-app/app/v1/operatorUpgradeAgreement.html",
                shadowOf((WebView) protocol.findViewById(R.id.wv_protocol)).getLastLoadedUrl());
        assertFalse(protocol.findViewById(R.id.btn_submit).isEnabled());
        click(protocol, R.id.ll_agree);
        click(protocol, R.id.btn_submit);
        waitFor(protocol::isFinishing);
        assertEquals("升级提交成功", toast());
        assertTrue(upgrade.isFinishing());
        JsonObject recorded = server.records().all("partnerUpgrades").get(0);
        assertEquals("30001|3000|800.0|2200.0|1", recorded.get("cOperatorId").getAsString() + "|"
                + recorded.get("payFees").getAsString() + "|" + recorded.get("payDeBaoMoney").getAsString() + "|"
                + recorded.get("syXianJinMoney").getAsString() + "|" + recorded.get("status").getAsString());
        assertEquals(0.0, server.operator("zhangwei").get("specialBalance").getAsDouble(), 0.001);
        assertCalledOverHttps("v1/md/operator/operatorShengJi", "v1/md/operator/operatorSjDuiHuanJuan",
                "v1/md/operator/operatorZhuiJia");

        // Mine's 签约状态 lists the upgrade; its cash code's long press opens the pay app
        click(mine.findViewById(R.id.ll_sign_state));
        MySignStateListActivity signs = open(MySignStateListActivity.class, shadowOf(main).getNextStartedActivity());
        waitFor(() -> rows(signs) == 1);
        Intent stateIntent = tapState(signs, 0);
        assertTrue(stateIntent.getBooleanExtra("upgrade", false));
        CarrierSigningDeStateActivity state = open(CarrierSigningDeStateActivity.class, stateIntent);
        waitFor(() -> "剩余缴纳金额：¥2200.00".equals(text(state, R.id.tv_cash_balance)));
        state.findViewById(R.id.iv_qr_image).performLongClick();
        Intent pay = shadowOf(state).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pay.getAction());
        assertEquals("carrierpay://pay?" + recorded.get("batchNo").getAsString() + "&2200.0", pay.getDataString());
    }

    private static FilterSignActivity filter(Activity list) {
        click(list, R.id.rl_header);
        return open(FilterSignActivity.class, shadowOf(list).getNextStartedActivity());
    }

    /** Number, name, type and state of the row. */
    private static String row(Activity list, int position) throws InterruptedException {
        View row = holder(list, position);
        return text(row, R.id.tv_carrier_num) + "|" + text(row, R.id.tv_name) + "|" + text(row, R.id.tv_carrier_type)
                + "|" + text(row, R.id.tv_business_state);
    }

    private static View holder(Activity list, int position) throws InterruptedException {
        RecyclerView rows = list.findViewById(R.id.rv_commission);
        rows.scrollToPosition(position);
        waitFor(() -> laidOut(rows) && rows.findViewHolderForAdapterPosition(position) != null);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the row's state and returns the screen it starts. */
    private static Intent tapState(Activity list, int position) throws InterruptedException {
        click(holder(list, position).findViewById(R.id.tv_business_state));
        return shadowOf(list).getNextStartedActivity();
    }
}

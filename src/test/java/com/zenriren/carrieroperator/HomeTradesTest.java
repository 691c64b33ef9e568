package com.zenriren.carrieroperator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.paradoxie.autoscrolltextview.VerticalTextview;
import com.zenriren.carrieroperator.ui.activity.FilterActivity;
import com.zenriren.carrieroperator.ui.activity.H5Activity;
import com.zenriren.carrieroperator.ui.activity.NoticeListActivity;
import com.zenriren.carrieroperator.ui.activity.WithdrawActivity;
import com.zenriren.carrieroperator.ui.fragment.account.AccountFragment1;
import com.zenriren.carrieroperator.ui.fragment.creat.CreateFragment1;
import com.zenriren.carrieroperator.ui.fragment.home.HomeFragment;
import com.zenriren.carrieroperator.ui.fragment.trading.TradingFragment;
import com.zenriren.carrieroperator.util.AreaPicker;
import com.zenriren.carrieroperator.util.PrefsUtil;
import com.zenriren.carrieroperator.widget.BottomBar;
import com.zenriren.carrieroperator.widget.CarrierToolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDate;
import java.util.function.Consumer;

/**
 * The main screen as an operator sees it after logging in: the bottom-bar tabs and their
 * permissions, the notice ticker and list, and the trades list with its filter. All of it runs
 * against the server's records.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTradesTest extends ServerTest {

    /**
     * Bottom-bar positions: 0 Home, 1 trading, 2 merchant signing (CreateFragment1), 3 partner
     * signing (AccountFragment1).
     */
    private static void clickTab(MainActivity main, int position) {
        click(((BottomBar) main.findViewById(R.id.bottomBar)).getChildAt(position));
    }

    /** Opens FilterActivity from the toolbar's query button, lets the user fill it, and hands its result back. */
    private static void filter(MainActivity main, Consumer<FilterActivity> fill) {
        ((CarrierToolbar) main.findViewById(R.id.tbBKToolbar)).getBtnRight().performClick();
        // The query button must start FilterActivity for a result. It is built from that intent so
        // it sees the list's current filter.
        Intent open = nextForResult(main, FilterActivity.class);
        FilterActivity filter = Robolectric.buildActivity(FilterActivity.class, open).setup().get();
        fill.accept(filter);
        confirm(main, filter);
        idle();
    }

    @Test
    public void theBottomBarSwitchesTheTabsAndJumpReturnsHome() throws Exception {
        // Starting through a controller keeps it at hand for the recreate below.
        ActivityController<MainActivity> started = logInAndStartMain("zhangwei", "zw123456");
        MainActivity first = started.get();
        CarrierToolbar firstToolbar = first.findViewById(R.id.tbBKToolbar);
        assertTrue(tab(first, HomeFragment.class).isVisible());
        assertEquals("张伟", firstToolbar.getTvTitle().getText().toString());

        clickTab(first, 1);
        assertTrue(tab(first, TradingFragment.class).isVisible());
        assertFalse(tab(first, HomeFragment.class).isVisible());
        assertEquals(first.getString(R.string.trading), firstToolbar.getTvTitle().getText().toString());
        // The trading tab shows the query button that filter() clicks.
        assertEquals(View.VISIBLE, firstToolbar.getBtnRight().getVisibility());

        // recreated (e.g. turned), MainFragment finds its restored tabs by class
        MainActivity main = started.recreate().get();
        // After recreate the activity and its views are new. The toolbar found on the old one
        // would no longer be on screen.
        CarrierToolbar toolbar = main.findViewById(R.id.tbBKToolbar);
        clickTab(main, 2);
        waitFor(() -> tab(main, CreateFragment1.class).isVisible());
        assertEquals("商户网签", toolbar.getTvTitle().getText().toString());
        // 取消 → the merchant form's confirm dialog → "jump" → Home
        toolbar.getTvRight().performClick();
        // The dialog's confirm is the jump that must land on Home with position 0 selected.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        assertTrue(tab(main, HomeFragment.class).isVisible());
        assertTrue(((BottomBar) main.findViewById(R.id.bottomBar)).getChildAt(0).isSelected());
        assertEquals("张伟", toolbar.getTvTitle().getText().toString());

        // The default is the opposite of the expected value, so an unset preference fails.
        assertEquals(true, PrefsUtil.getValue(main, "createCarrier", false));
        clickTab(main, 3);
        assertTrue(tab(main, AccountFragment1.class).isVisible());
        assertEquals("合伙人网签", toolbar.getTvTitle().getText().toString());
    }

    @Test
    public void aRestrictedOperatorIsRefusedTheSigningTabsAndTilesWithoutPermission() throws Exception {
        MainActivity main = logInAndOpenMain("lina", "Ln888888");

        clickTab(main, 2);
        // A refused tab shows a toast and leaves the current tab in place.
        waitFor(() -> "暂无创建商户权限，请联系上级合伙人".equals(toast()));
        assertFalse(tab(main, CreateFragment1.class).isVisible());

        // Defaults to true so that only a stored false passes.
        assertEquals(false, PrefsUtil.getValue(main, "createCarrier", true));
        clickTab(main, 3);
        assertEquals("您还没有该权限", toast());
        assertFalse(tab(main, AccountFragment1.class).isVisible());
        assertTrue(tab(main, HomeFragment.class).isVisible());

        RecyclerView tiles = main.findViewById(R.id.rv_home);
        tapRow(tiles, 3);   // 加盟管理: lina lacks "merchants"
        assertEquals(main.getString(R.string.no_permission), toast());
        // A refused tile starts nothing.
        assertNull(shadowOf(main).getNextStartedActivity());
        tapRow(tiles, 1);   // 我的钱包: permitted
        Intent wallet = shadowOf(main).getNextStartedActivity();
        assertEquals(WithdrawActivity.class.getName(), wallet.getComponent().getClassName());
        assertEquals(202, wallet.getIntExtra("CChildrenId", 0));
    }

    @Test
    public void theTickerOpensTheNoticeAndTheListPagesAndEmpties() throws Exception {
        // 8 more notices for everyone, newer than those of the data file: 12 of type 1 for zhangwei
        for (int i = 1; i <= 8; i++) {
            // Added before login so the first load already includes them.
            JsonObject notice = new JsonObject();
            notice.addProperty("id", "T" + i);
            notice.addProperty("type", "1");
            notice.addProperty("operatorType", "0");
            notice.addProperty("noticeTitle", "测试公告" + i);
            notice.addProperty("noticeImgs", "");
            // The day is built as a single digit, so i must stay below 10.
            notice.addProperty("noticeTime", "2024-07-0" + i + " 09:00:00");
            server.records().list("notices").add(notice);
        }
        MainActivity main = logInAndOpenMain("zhangwei", "zw123456");
        VerticalTextview ticker = main.findViewById(R.id.tv_notice);
        waitFor(() -> "测试公告8".equals(((TextView) ticker.getCurrentView()).getText().toString()));
        // A little over three seconds of idle moves the ticker one step, from notice 8 to notice
        // 7.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertEquals("测试公告7", ((TextView) ticker.getCurrentView()).getText().toString());
        ticker.getCurrentView().performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), page.getComponent().getClassName());
        // The page address carries the id of the notice that was clicked, T7.
        String url = "https://api.operator-portal.example/portal-app/app/v1/notice.html?id=T7";
        assertEquals(url, page.getStringExtra("url"));
        H5Activity h5 = Robolectric.buildActivity(H5Activity.class, page).setup().get();
        assertEquals(url, shadowOf((WebView) h5.findViewById(R.id.wv_meal_detail)).getLastLoadedUrl());

        click(main, R.id.iv_home_notice);
        Intent open = shadowOf(main).getNextStartedActivity();
        NoticeListActivity list = Robolectric.buildActivity(NoticeListActivity.class, open).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_commission);
        // 12 notices: a first page of 10 plus the footer row makes 11.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 11);
        rows.scrollToPosition(10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(shows(rows, "正在加载更多…"));
        rows.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);   // at the bottom: the next page
        // The second page adds the last 2 notices: 12 plus the footer makes 13. The footer then
        // reads that there is no more.
        waitFor(() -> rows.getAdapter().getItemCount() == 13);
        rows.scrollToPosition(12);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("关于春节期间提现到账时间的通知", ((TextView) rows.findViewHolderForAdapterPosition(11).itemView
                .findViewById(R.id.tv_item_home_notice)).getText().toString());
        assertTrue(shows(rows, "没有更多数据了"));

        // With no notices left, a refresh from the first page must show the empty page.
        while (server.records().list("notices").size() > 0) {
            server.records().list("notices").remove(0);
        }
        list.onRefresh();
        waitFor(() -> shows(list.getWindow().getDecorView(), "暂无相关记录，点击刷新"));
    }

    @Test
    public void tradesListAndTheFilterNarrowsItToEmpty() throws Exception {
        // 9 more offline trades of today at 00:00:0i: with TR10002 and TR10001, 11 (2 pages)
        for (int i = 1; i <= 9; i++) {
            // Copied from the first trade so every other field matches it. Only the number, time
            // and amount change.
            JsonObject trade = server.records().all("trades").get(0).deepCopy();
            trade.addProperty("orderNo", "TX" + i);
            // The seconds are built as a single digit, so i must stay below 10.
            trade.addProperty("orderStateTime", LocalDate.now() + " 00:00:0" + i);
            trade.addProperty("totalMoney", 1);
            server.records().list("trades").add(trade);
        }
        MainActivity main = logInAndOpenMain("zhangwei", "zw123456");
        clickTab(main, 1);
        RecyclerView rows = main.findViewById(R.id.rv_trading);
        TextView total = main.findViewById(R.id.tv_total);
        // 11 trades: 10 on the first page plus the footer. Loading more brings in the 11th.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 11);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("TR10002", ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_trade_num)).getText().toString());
        assertEquals("¥ 193.50", total.getText().toString());
        rows.scrollToPosition(10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        rows.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        waitFor(() -> rows.getAdapter().getItemCount() == 12);

        TabLayout types = main.findViewById(R.id.tb_online_type);
        types.getTabAt(1).select();   // offline, history
        waitFor(() -> rows.getAdapter().getItemCount() == 7 && "¥ 970.60".equals(total.getText().toString()));

        // pick means year, month and day here. On the area picker it means three indexes.
        filter(main, f -> {
            click(f, R.id.rl_select_start);
            pick(2024, 5, 1);
            click(f, R.id.rl_select_end);
            pick(2024, 5, 31);
        });
        waitFor(() -> rows.getAdapter().getItemCount() == 3 && "¥ 322.60".equals(total.getText().toString()));

        filter(main, f -> {
            // Reopening shows the previous choice, because the list passes its current filter back
            // in.
            assertEquals("2024-05-01", text(f, R.id.tv_select_start));
            assertTrue(AreaPicker.isLoaded());   // read in the background on the first opening
            click(f, R.id.rl_select_district);
            pick(0, 0, 3);   // 北京市 市辖区 海淀区
            assertEquals("北京市市辖区海淀区", text(f, R.id.tv_district));
        });
        waitFor(() -> rows.getAdapter().getItemCount() == 2 && "¥ 89.90".equals(total.getText().toString()));

        // The dates stay as picked before, and only the district changes.
        filter(main, f -> {
            click(f, R.id.rl_select_district);
            pick(0, 0, 2);   // 朝阳区: its offline trade is of 5 days ago
        });
        waitFor(() -> shows(main.getWindow().getDecorView(), "暂无数据"));
    }
}

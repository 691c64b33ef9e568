package com.zenriren.carrieroperator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zenriren.carrieroperator.ui.activity.BusinessManageActivity;
import com.zenriren.carrieroperator.ui.activity.DistrictCarrierActivity;
import com.zenriren.carrieroperator.ui.activity.DistrictVipActivity;
import com.zenriren.carrieroperator.ui.activity.ExamineFailureActivity;
import com.zenriren.carrieroperator.ui.activity.ExamineSuccessActivity;
import com.zenriren.carrieroperator.ui.activity.ExamineingActivity;
import com.zenriren.carrieroperator.ui.activity.FilterOneActivity;
import com.zenriren.carrieroperator.ui.activity.ManageBusinessActivity;
import com.zenriren.carrieroperator.ui.activity.MarketEvaluateActivity;
import com.zenriren.carrieroperator.ui.activity.VipFilterActivity;
import com.zenriren.carrieroperator.ui.activity.VipTradeDetailFilterActivity;
import com.zenriren.carrieroperator.widget.CarrierToolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * My jurisdiction (home tiles 3, 5, 6, 7 and 10), each screen started with the intent its tile
 * builds (CChildrenId from the jurisdiction answer), as zhangwei.
 */
@RunWith(RobolectricTestRunner.class)
public class JurisdictionTest extends ServerTest {

    /**
     * 12 merchants: the first page holds 10, loading more gives 12, and refresh starts again at
     * 10.
     */
    @Test
    public void theListsComeFromTheStandInPageAndRefresh() throws Exception {
        logIn("zhangwei", "zw123456");
        ManageBusinessActivity merchants = open(ManageBusinessActivity.class, 207);
        waitFor(() -> rows(merchants) == 10);
        // The total counts every match, not only the rows loaded.
        assertEquals("12条", text(merchants, R.id.tv_total));
        assertEquals("SH310003", rowText(merchants, 0, R.id.tv_business_num));
        assertEquals("审核失败", rowText(merchants, 0, R.id.tv_business_state));
        merchants.onLoadMore();
        waitFor(() -> rows(merchants) == 12);
        merchants.onRefresh();
        waitFor(() -> rows(merchants) == 10);

        DistrictCarrierActivity partners = open(DistrictCarrierActivity.class, 206);
        waitFor(() -> rows(partners) == 4);
        assertEquals("HH30005", rowText(partners, 0, R.id.tv_carrier_num));
        assertEquals("区县级代理", rowText(partners, 0, R.id.tv_carrier_type));

        DistrictVipActivity members = open(DistrictVipActivity.class, 210);
        waitFor(() -> rows(members) == 8);
        assertEquals("朝阳咖啡馆", rowText(members, 0, R.id.tv_business_name));
        assertEquals("2", rowText(members, 0, R.id.tv_vip_count));

        MarketEvaluateActivity market = open(MarketEvaluateActivity.class, 215);
        waitFor(() -> rows(market) == 10);
        assertEquals("12人", text(market, R.id.tv_total));
        ((TabLayout) market.findViewById(R.id.tb_shift_flow)).getTabAt(1).select();
        waitFor(() -> rows(market) == 8);
        // The second tab's total is a sum of money, not a head count.
        assertEquals("¥1145.10", text(market, R.id.tv_total));

        BusinessManageActivity review = open(BusinessManageActivity.class, 211);
        waitFor(() -> rows(review) == 10);
    }

    @Test
    public void aReviewStateOpensItsScreenWithTheMerchantsAnswer() throws Exception {
        logIn("zhangwei", "zw123456");
        BusinessManageActivity review = open(BusinessManageActivity.class, 211);
        waitFor(() -> rows(review) == 10);

        click(review, R.id.tv_state_failure);
        waitFor(() -> rows(review) == 2 && "SH310003".equals(rowText(review, 0, R.id.tv_business_num)));
        Intent failure = tapState(review);
        assertEquals(ExamineFailureActivity.class.getName(), failure.getComponent().getClassName());
        // The failure screen gets the merchant number as operatorId. The success screen gets
        // supplierId instead.
        assertEquals("SH310003", failure.getStringExtra("operatorId"));
        ExamineFailureActivity reason = Robolectric.buildActivity(ExamineFailureActivity.class, failure).setup().get();
        waitFor(() -> "结算账户户名与营业执照不一致".equals(text(reason, R.id.tv_fail_reason)));

        click(review, R.id.tv_state_success);
        waitFor(() -> rows(review) == 8);
        Intent success = tapState(review);
        assertEquals(ExamineSuccessActivity.class.getName(), success.getComponent().getClassName());
        assertEquals("S1008", success.getStringExtra("supplierId"));
        ExamineSuccessActivity detail = Robolectric.buildActivity(ExamineSuccessActivity.class, success).setup().get();
        waitFor(() -> "徐汇花店".equals(text(detail, R.id.tv_business_name)));
        assertEquals("普通商户", text(detail, R.id.tv_operator_type));
        assertEquals("上海市上海市徐汇区", text(detail, R.id.tv_select_district));

        click(review, R.id.tv_state_examineing);
        waitFor(() -> rows(review) == 2 && "审核中".equals(rowText(review, 0, R.id.tv_business_state)));
        Intent examining = tapState(review);
        assertEquals(ExamineingActivity.class.getName(), examining.getComponent().getClassName());
        // The in-review screen is started with no extras at all.
        assertNull(examining.getExtras());
    }

    @Test
    public void theNumberNameAndDateFiltersNarrowTheListsAndNoMatchShowsTheEmptyPage() throws Exception {
        logIn("zhangwei", "zw123456");
        ManageBusinessActivity merchants = open(ManageBusinessActivity.class, 207);
        waitFor(() -> rows(merchants) == 10);
        click(merchants, R.id.rl_header);
        FilterOneActivity filter = filter(merchants, FilterOneActivity.class);
        assertEquals("商户编号", text(filter, R.id.tv_trade_num));
        assertEquals("商户名称", text(filter, R.id.tv_carrier_name));
        assertEquals(View.GONE, filter.findViewById(R.id.ll_type).getVisibility());
        // The number field keeps letters and digits only, case as typed: "sh-31 0" becomes
        // "sh310".
        type(filter, R.id.et_trade_num, "sh-31 0");
        assertEquals("sh310", text(filter, R.id.et_trade_num));
        type(filter, R.id.et_trade_num, "SH31");
        type(filter, R.id.et_carrier_name, "烘焙");
        confirm(merchants, filter);
        waitFor(() -> "1条".equals(text(merchants, R.id.tv_total)) && rows(merchants) == 1);
        assertEquals("SH310003", rowText(merchants, 0, R.id.tv_business_num));

        click(merchants, R.id.rl_header);
        filter = filter(merchants, FilterOneActivity.class);
        type(filter, R.id.et_carrier_name, "不存在的商户");
        confirm(merchants, filter);
        waitFor(() -> shows(merchants.getWindow().getDecorView(), "暂无数据"));
        // When nothing matches, the total row is hidden along with the list.
        assertEquals(View.GONE, merchants.findViewById(R.id.ll_total).getVisibility());

        // dates cover whole days: HH30003 and HH30004 registered on the first and the last day
        DistrictCarrierActivity partners = open(DistrictCarrierActivity.class, 206);
        waitFor(() -> rows(partners) == 4);
        click(partners, R.id.rl_header);
        filter = filter(partners, FilterOneActivity.class);
        ((TextView) filter.findViewById(R.id.tv_select_start)).setText("2024-02-14");
        ((TextView) filter.findViewById(R.id.tv_select_end)).setText("2024-04-22");
        confirm(partners, filter);
        waitFor(() -> "2条".equals(text(partners, R.id.tv_total)));
        assertEquals(2, rows(partners));
        assertEquals("HH30004", rowText(partners, 0, R.id.tv_carrier_num));
    }

    @Test
    public void theMemberFiltersKeepTheirCharactersAndTheReceiverOnlyForTrades() throws Exception {
        logIn("zhangwei", "zw123456");
        DistrictVipActivity members = open(DistrictVipActivity.class, 210);
        waitFor(() -> rows(members) == 8);
        click(members, R.id.rl_header);
        VipFilterActivity vipFilter = filter(members, VipFilterActivity.class);
        // Underscores and spaces are dropped as well: "sh_11 0" becomes "sh110".
        type(vipFilter, R.id.et_trade_num, "sh_11 0");
        assertEquals("sh110", text(vipFilter, R.id.et_trade_num));
        // Cleared so that only the dates narrow the list.
        type(vipFilter, R.id.et_trade_num, "");
        ((TextView) vipFilter.findViewById(R.id.tv_select_start)).setText("2024-03-01");
        ((TextView) vipFilter.findViewById(R.id.tv_select_end)).setText("2024-03-31");
        confirm(members, vipFilter);
        waitFor(() -> rows(members) == 2);
        assertEquals("SH110001", rowText(members, 0, R.id.tv_trade_num));
        assertEquals("2", rowText(members, 0, R.id.tv_vip_count));

        MarketEvaluateActivity market = open(MarketEvaluateActivity.class, 215);
        waitFor(() -> rows(market) == 10);
        ((CarrierToolbar) market.findViewById(R.id.tbBKToolbar)).getBtnRight().performClick();
        VipTradeDetailFilterActivity tradeFilter = filter(market, VipTradeDetailFilterActivity.class);
        // The receiver row is hidden on the first tab.
        assertEquals(View.GONE, tradeFilter.findViewById(R.id.rl_receive_name).getVisibility());
        type(tradeFilter, R.id.et_trade_num, "便利 店1");
        // The name field drops spaces and digits but keeps Chinese characters: "便利 店1" becomes
        // "便利店".
        assertEquals("便利店", text(tradeFilter, R.id.et_trade_num));
        type(tradeFilter, R.id.et_receive_name, "书店");
        confirm(market, tradeFilter);
        // The receiver typed into the hidden row is sent back empty and does not narrow the list.
        assertEquals("", shadowOf(tradeFilter).getResultIntent().getStringExtra("receive"));
        waitFor(() -> "3人".equals(text(market, R.id.tv_total)));
        assertEquals(3, rows(market));

        // a tab clears the filters; on trades the receiver narrows too
        ((TabLayout) market.findViewById(R.id.tb_shift_flow)).getTabAt(1).select();
        // Back to the unfiltered sum, which shows the tab switch cleared the filters.
        waitFor(() -> "¥1145.10".equals(text(market, R.id.tv_total)));
        ((CarrierToolbar) market.findViewById(R.id.tbBKToolbar)).getBtnRight().performClick();
        tradeFilter = filter(market, VipTradeDetailFilterActivity.class);
        assertEquals(View.VISIBLE, tradeFilter.findViewById(R.id.rl_receive_name).getVisibility());
        type(tradeFilter, R.id.et_receive_name, "水果");
        confirm(market, tradeFilter);
        waitFor(() -> "¥152.00".equals(text(market, R.id.tv_total)));
        assertEquals(2, rows(market));
    }

    /** The screen as its home tile starts it. */
    private static <T extends Activity> T open(Class<T> screen, int cChildrenId) {
        // The CChildrenId values passed in are the ones the tiles pass.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("CChildrenId", cChildrenId);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The filter screen the list just started for a result. */
    private static <T extends Activity> T filter(Activity list, Class<T> screen) {
        // This is the Intent overload of open, not the CChildrenId one above, so the filter gets
        // exactly the extras the list put in.
        return open(screen, shadowOf(list).getNextStartedActivity());
    }

    private static Intent tapState(Activity list) {
        // The state label on row 0 is what starts the review screen for that merchant.
        row(list, 0).findViewById(R.id.tv_business_state).performClick();
        return shadowOf(list).getNextStartedActivity();
    }

    private static View row(Activity list, int position) {
        // lets the next frame lay the list out
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        RecyclerView.ViewHolder holder = ((RecyclerView) list.findViewById(R.id.rv_commission))
                .findViewHolderForAdapterPosition(position);
        // Null while the position isn't laid out. rowText then gives null, so the
        // "expected".equals(...) waits stay false instead of throwing.
        return holder == null ? null : holder.itemView;
    }

    private static String rowText(Activity list, int position, int id) {
        View row = row(list, position);
        return row == null ? null : text(row, id);
    }
}

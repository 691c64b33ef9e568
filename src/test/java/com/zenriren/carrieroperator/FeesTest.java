package com.zenriren.carrieroperator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.zenriren.carrieroperator.ui.activity.CommissionDetailActivity;
import com.zenriren.carrieroperator.ui.activity.FilterBusinessActivity;
import com.zenriren.carrieroperator.ui.activity.FilterFourActivity;
import com.zenriren.carrieroperator.ui.activity.FilterOneActivity;
import com.zenriren.carrieroperator.ui.activity.MessageListActivity;
import com.zenriren.carrieroperator.ui.activity.PersonalCommissionActivity;
import com.zenriren.carrieroperator.ui.activity.ServiceFeeActivity;
import com.zenriren.carrieroperator.ui.fragment.BusinessFeeFragment;
import com.zenriren.carrieroperator.ui.fragment.CarrierFeeFragment;
import com.zenriren.carrieroperator.ui.fragment.PersonalFeeFragment;
import com.zenriren.carrieroperator.widget.CarrierToolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.Consumer;

@RunWith(RobolectricTestRunner.class)
public class FeesTest extends ServerTest {

    /** Taps the home tile at position and returns the intent it starts. */
    private static Intent tile(MainActivity main, int position) throws InterruptedException {
        // Position 2 opens rewards and position 4 opens service fees, as the tests below assert.
        item(main.findViewById(R.id.rv_home), position).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    /** The list's row at position once it is laid out. */
    private static View item(RecyclerView list, int position) throws InterruptedException {
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int itemCount(View parent) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) parent.findViewById(R.id.rv_commission)).getAdapter();
        // -1 means the list has no adapter yet, i.e. its page has not loaded.
        return adapter == null ? -1 : adapter.getItemCount();
    }

    /**
     * Null while the fragment is not yet added to the activity.
     */
    private static View page(ServiceFeeActivity fees, Class<? extends Fragment> type) {
        for (Fragment fragment : fees.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        return null;
    }

    /** Runs the filter screen that host started, edits it, confirms and hands its result back. */
    private static void filter(Activity host, Class<? extends Activity> screen, Consumer<Activity> edit) {
        Intent started = nextForResult(host, screen);
        Activity filter = Robolectric.buildActivity(screen, started).setup().get();
        edit.accept(filter);
        click(filter, R.id.btn_confirm);
        // Filter screens confirm with result code 1; the host receives the same code and data.
        assertEquals(1, shadowOf(filter).getResultCode());
        // Delivers the result to the host's onActivityResult for the request that started the
        // filter.
        shadowOf(host).receiveResult(started, 1, shadowOf(filter).getResultIntent());
    }

    @Test
    public void rewardsListTheOperatorsRewardsAndTheDateFilterNarrowsThem() throws Exception {
        Intent intent = tile(logInAndOpenMain("zhangwei", "zw123456"), 2);
        assertEquals(PersonalCommissionActivity.class.getName(), intent.getComponent().getClassName());
        PersonalCommissionActivity rewards = Robolectric.buildActivity(PersonalCommissionActivity.class, intent).setup().get();
        View screen = rewards.getWindow().getDecorView();
        // 12 rewards: page 1 holds 10 (plus the footer); the total covers all 12.
        waitFor(() -> itemCount(screen) == 11);
        assertEquals("¥ 1361.53", text(screen, R.id.tv_total));

        click(rewards, R.id.rl_header);
        filter(rewards, FilterOneActivity.class, f -> {
            ((TextView) f.findViewById(R.id.tv_select_start)).setText("2024-05-01");
            ((TextView) f.findViewById(R.id.tv_select_end)).setText("2024-05-31");
        });
        waitFor(() -> "¥ 45.63".equals(text(screen, R.id.tv_total)));
        // Only the May rewards are left.
        assertEquals(4, itemCount(screen));

        // The end day counts whole (to 23:59:59): 2024-05-28 13:31 is in a one-day range.
        click(rewards, R.id.rl_header);
        filter(rewards, FilterOneActivity.class, f -> {
            ((TextView) f.findViewById(R.id.tv_select_start)).setText("2024-05-28");
            ((TextView) f.findViewById(R.id.tv_select_end)).setText("2024-05-28");
        });
        waitFor(() -> "¥ 8.99".equals(text(screen, R.id.tv_total)));

        // A range with no reward shows the empty page and drops the stale total.
        click(rewards, R.id.rl_header);
        filter(rewards, FilterOneActivity.class, f -> {
            ((TextView) f.findViewById(R.id.tv_select_start)).setText("2023-01-01");
            ((TextView) f.findViewById(R.id.tv_select_end)).setText("2023-12-31");
        });
        // With no rewards the total bar is hidden and the list area turns invisible.
        waitFor(() -> screen.findViewById(R.id.ll_total).getVisibility() == View.GONE);
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.swipe_refresh).getVisibility());
    }

    @Test
    public void aPushedMessageOpensItsRewardDetail() throws Exception {
        MainActivity main = logInAndOpenMain("zhangwei", "zw123456");
        MessageListActivity messages = Robolectric.buildActivity(MessageListActivity.class,
                new Intent(main, MessageListActivity.class)).setup().get();
        RecyclerView list = messages.findViewById(R.id.rv_commission);
        View newest = item(list, 0);
        // Five pushed messages; the newest is shown first.
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("2024-06-03 10:20:05", text(newest, R.id.tv_trade_time));

        newest.findViewById(R.id.ll_commission_list).performClick();
        Intent open = shadowOf(messages).getNextStartedActivity();
        assertEquals(CommissionDetailActivity.class.getName(), open.getComponent().getClassName());
        CommissionDetailActivity detail = Robolectric.buildActivity(CommissionDetailActivity.class, open).setup().get();
        waitFor(() -> "QY20240603001".equals(text(detail, R.id.tv_trade_num)));
        assertEquals("¥ 200.00", text(detail, R.id.tv_trade_money));
        assertEquals("雁塔便利店", text(detail, R.id.tv_trade_carrier));

        // Another operator's reward is not shown: the error page and the server's message.
        CommissionDetailActivity other = Robolectric.buildActivity(CommissionDetailActivity.class,
                new Intent(main, CommissionDetailActivity.class).putExtra("msgRemark3", "R6001")).setup().get();
        waitFor(() -> "奖励记录不存在".equals(toast()));
        // The detail stays hidden when the server refuses the record.
        assertEquals(View.INVISIBLE, other.findViewById(R.id.ll_msg_detail).getVisibility());
    }

    @Test
    public void serviceFeeTabsListTheFeesAndTheQueryButtonOpensEachTabsFilter() throws Exception {
        Intent intent = tile(logInAndOpenMain("zhangwei", "zw123456"), 4);
        assertEquals(ServiceFeeActivity.class.getName(), intent.getComponent().getClassName());
        ServiceFeeActivity fees = Robolectric.buildActivity(ServiceFeeActivity.class, intent).setup().get();
        // The query button is the toolbar's right icon.
        View query = ((CarrierToolbar) fees.findViewById(R.id.tbBKToolbar)).getBtnRight();
        XTabLayout tabs = fees.findViewById(R.id.tab_service);

        // Personal fees; the status "已到账" goes to the server as status=2.
        View personal = page(fees, PersonalFeeFragment.class);
        waitFor(() -> itemCount(personal) == 5);
        assertEquals("¥ 4.56", text(personal, R.id.tv_total));
        // The business tab loads nothing until it is first selected.
        assertEquals(-1, itemCount(page(fees, BusinessFeeFragment.class)));
        query.performClick();
        filter(fees, FilterBusinessActivity.class, f -> f.findViewById(R.id.btn_have_receive).performClick());
        waitFor(() -> "¥ 2.92".equals(text(personal, R.id.tv_total)));
        assertEquals(3, itemCount(personal));

        // Jurisdiction merchants' fees start when their tab is first shown (header + 4 + footer);
        // the trade type "线下支付" goes as paymentStatus=2.
        tabs.getTabAt(1).select();
        View business = page(fees, BusinessFeeFragment.class);
        // 6 rows: header, 4 fees and footer, as the comment above says.
        waitFor(() -> itemCount(business) == 6);
        assertEquals("¥ 211.00", text(business, R.id.tv_total));
        query.performClick();
        filter(fees, FilterBusinessActivity.class, f -> f.findViewById(R.id.btn_offline).performClick());
        waitFor(() -> "¥ 68.00".equals(text(business, R.id.tv_total)));
        assertEquals(3, itemCount(business));

        // Jurisdiction partners' fees, narrowed by the partner number in FilterFourActivity.
        tabs.getTabAt(2).select();
        View carrier = page(fees, CarrierFeeFragment.class);
        waitFor(() -> itemCount(carrier) == 4);
        assertEquals("¥ 394.00", text(carrier, R.id.tv_total));
        query.performClick();
        // Only fees from partner HH30005 remain.
        filter(fees, FilterFourActivity.class, f -> type(f, R.id.et_carrier_num, "HH30005"));
        waitFor(() -> "¥ 98.00".equals(text(carrier, R.id.tv_total)));
        assertEquals(2, itemCount(carrier));
    }
}

package com.zenriren.carrieroperator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.zenriren.carrieroperator.ui.activity.FilterActivity;
import com.zenriren.carrieroperator.ui.activity.FilterBusinessActivity;
import com.zenriren.carrieroperator.ui.activity.FilterFourActivity;
import com.zenriren.carrieroperator.ui.activity.FilterOneActivity;
import com.zenriren.carrieroperator.ui.activity.FilterTwoActivity;
import com.zenriren.carrieroperator.ui.activity.VipFilterActivity;
import com.zenriren.carrieroperator.ui.activity.VipTradeDetailFilterActivity;
import com.zenriren.carrieroperator.util.AreaPicker;
import com.zenriren.carrieroperator.widget.CarrierToolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/**
 * The filter screens' own buttons, as their lists open them: reset (the toolbar's right text)
 * clears what came in and what was picked, the area picker hands back the picked code and
 * the radio groups the chosen status. FilterPersonalActivity, which nothing starts, has no view
 * binding and so can't be opened.
 */
@RunWith(RobolectricTestRunner.class)
public class FilterScreensTest extends ServerTest {

    private static final List<Class<? extends Activity>> DISTRICT_FILTERS = Arrays.asList(
            FilterActivity.class, FilterBusinessActivity.class, FilterFourActivity.class, FilterTwoActivity.class);

    /** Opens the screen with the extras, given as key, value, key, value... */
    private static Activity filter(Class<? extends Activity> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return open(screen, intent);
    }

    private static Activity districtFilter(Class<? extends Activity> screen) {
        return filter(screen, "district", "110101", "districtName", "北京市市辖区东城区", "start", "2024-05-01",
                "end", "2024-05-31", "tradenum", "TR1", "carrierNum", "HH30005");
    }

    private static CarrierToolbar toolbar(Activity filter) {
        return filter.findViewById(R.id.tbBKToolbar);
    }

    /** Confirms and returns the result, which comes with code 1. */
    private static Intent confirmed(Activity filter) {
        click(filter, R.id.btn_confirm);
        assertTrue(filter.isFinishing());
        assertEquals(1, shadowOf(filter).getResultCode());
        return shadowOf(filter).getResultIntent();
    }

    @Test
    public void thePickedAreaSendsItsCodeAndResetClearsTheDistrictFilters() throws Exception {
        for (Class<? extends Activity> screen : DISTRICT_FILTERS) {
            Activity filter = districtFilter(screen);
            assertEquals("110101", confirmed(filter).getStringExtra("district"));

            filter = districtFilter(screen);
            waitFor(AreaPicker::isLoaded);
            click(filter, R.id.rl_select_district);
            pick(0, 0, 3);   // 北京市 市辖区 海淀区
            Intent result = confirmed(filter);
            assertEquals(screen.getSimpleName(), "北京市市辖区海淀区", result.getStringExtra("districtName"));
            assertEquals(screen.getSimpleName(), "110000-110100-110108", result.getStringExtra("district"));

            filter = districtFilter(screen);
            click(toolbar(filter).getTvRight());
            result = confirmed(filter);
            for (String key : new String[] {"district", "districtName", "start", "end", "tradenum"}) {
                assertEquals(screen.getSimpleName() + " " + key, "", result.getStringExtra(key));
            }

            // reset, then the area passed in picked again: its code goes back
            filter = districtFilter(screen);
            click(toolbar(filter).getTvRight());
            click(filter, R.id.rl_select_district);
            pick(0, 0, 0);   // 北京市 市辖区 东城区
            assertEquals(screen.getSimpleName(), "110000-110100-110101", confirmed(filter).getStringExtra("district"));
        }
        Activity four = districtFilter(FilterFourActivity.class);
        click(toolbar(four).getTvRight());
        assertEquals("", confirmed(four).getStringExtra("carrierNum"));
    }

    @Test
    public void theRadioGroupsSendTheChosenStatusAndResetClearsTheIncomingOne() {
        Activity business = filter(FilterBusinessActivity.class, "paymentStatus", "2", "receivestatus", "3");
        click(business, R.id.btn_no_receive);
        click(business, R.id.btn_meal);
        Intent result = confirmed(business);
        assertEquals("1", result.getStringExtra("paymentStatus"));
        assertEquals("5", result.getStringExtra("receivestatus"));

        Activity four = filter(FilterFourActivity.class, "paymentStatus", "1", "receivestatus", "5");
        click(four, R.id.btn_have_return);
        click(four, R.id.btn_group);
        result = confirmed(four);
        assertEquals("3", result.getStringExtra("paymentStatus"));
        assertEquals("4", result.getStringExtra("receivestatus"));

        Activity one = filter(FilterOneActivity.class, "paymentStatus", "1");
        click(one, R.id.btn_offline);
        assertEquals("2", confirmed(one).getStringExtra("paymentStatus"));

        Activity two = filter(FilterTwoActivity.class, "paymentStatus", "2");
        click(two, R.id.btn_online);
        assertEquals("1", confirmed(two).getStringExtra("paymentStatus"));

        for (Activity filter : Arrays.asList(
                filter(FilterBusinessActivity.class, "paymentStatus", "2", "receivestatus", "3"),
                filter(FilterFourActivity.class, "paymentStatus", "2", "receivestatus", "3"),
                filter(FilterOneActivity.class, "paymentStatus", "1", "introduce_num", "HH1"),
                filter(FilterTwoActivity.class, "paymentStatus", "2"))) {
            // a status picked, then reset: unchecking its button must not pick it again
            boolean receive = filter instanceof FilterBusinessActivity || filter instanceof FilterFourActivity;
            click(filter, receive ? R.id.btn_have_return : R.id.btn_online);
            click(toolbar(filter).getTvRight());
            result = confirmed(filter);
            String name = filter.getClass().getSimpleName();
            assertEquals(name, "", result.getStringExtra("paymentStatus"));
            if (receive) {
                assertEquals(name, "", result.getStringExtra("receivestatus"));
            }
            if (filter instanceof FilterOneActivity) {
                assertEquals(name, "", result.getStringExtra("introduce_num"));
            }
        }
        for (Class<? extends Activity> screen : Arrays.asList(FilterBusinessActivity.class, FilterFourActivity.class)) {
            // a type picked, reset, then the same type picked again
            Activity filter = filter(screen, "paymentStatus", "2", "receivestatus", "3");
            click(filter, R.id.btn_meal);
            click(toolbar(filter).getTvRight());
            click(filter, R.id.btn_meal);
            assertEquals(screen.getSimpleName(), "5", confirmed(filter).getStringExtra("receivestatus"));
        }
    }

    @Test
    public void resetClearsTheMemberFilters() {
        Activity members = filter(VipFilterActivity.class, "start", "2024-03-01", "end", "2024-03-31", "tradenum", "sh110");
        click(toolbar(members).getTvRight());
        Intent result = confirmed(members);
        assertEquals("", result.getStringExtra("start"));
        assertEquals("", result.getStringExtra("end"));
        assertEquals("", result.getStringExtra("tradenum"));

        Activity trades = filter(VipTradeDetailFilterActivity.class, "start", "2024-03-01", "send", "便利店", "receive", "书店");
        click(toolbar(trades).getTvRight());
        result = confirmed(trades);
        assertEquals("", result.getStringExtra("start"));
        assertEquals("", result.getStringExtra("send"));
        assertEquals("", result.getStringExtra("receive"));
    }
}

/*
 * Shows a three-page service-fee screen whose tab strip and ViewPager stay in sync, with one
 * fragment per page. initViews sets the toolbar and builds the title list and fragment list in the
 * same order before handing both to FeePagerAdapter. The same three fragment instances go to the
 * toolbar's query-button listener, which is why they are built here rather than inside the
 * adapter. The index of the selected tab is kept in selectedTab.
 */
package com.zenriren.carrieroperator.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.zenriren.carrieroperator.R;
import com.zenriren.carrieroperator.base.BaseActivity;
import com.zenriren.carrieroperator.ui.fragment.BusinessFeeFragment;
import com.zenriren.carrieroperator.ui.fragment.CarrierFeeFragment;
import com.zenriren.carrieroperator.ui.fragment.FeePagerAdapter;
import com.zenriren.carrieroperator.ui.fragment.PersonalFeeFragment;
import com.zenriren.carrieroperator.widget.CarrierToolbar;

import java.util.ArrayList;
import java.util.List;

public class ServiceFeeActivity extends BaseActivity {

    @BindView(R.id.tbBKToolbar)
    CarrierToolbar tbBKToolbar;
    @BindView(R.id.tab_service)
    XTabLayout tbService;
    @BindView(R.id.vp_service)
    ViewPager vpService;

    /**
     * Index i titles the fragment at index i of the list passed to FeePagerAdapter, so both lists
     * must be kept in the same order.
     */
    private ArrayList<String> titles;
    private int initialTab = 1;
    /**
     * Updated on every tab selection; its start value of 0 matches the pager's first page.
     */
    int selectedTab = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_fee;
    }

    @Override
    protected void initViews() {
        tbBKToolbar.getTvTitle().setText("服务费");
        tbBKToolbar.getBtnRight().setImageResource(R.mipmap.query);
        // The order here is personal, merchant, partner, mirroring the fragment order below.
        titles = new ArrayList<>();
        titles.add("个人服务费");
        titles.add("辖区商户服务费");
        titles.add("辖区合伙人服务费");
        tbBKToolbar.getBtnLeft().setOnClickListener(ServiceFeeClickListener.create(this));

        final PersonalFeeFragment personalFeeFragment = new PersonalFeeFragment();
        final BusinessFeeFragment businessFeeFragment = new BusinessFeeFragment();
        final CarrierFeeFragment carrierFeeFragment = new CarrierFeeFragment();
        // The order must match titles: index 0 personal, 1 merchant, 2 partner.
        List<Fragment> framelents = new ArrayList<Fragment>();
        framelents.add(personalFeeFragment);
        framelents.add(businessFeeFragment);
        framelents.add(carrierFeeFragment);

        // 查询按钮交给当前选中的页面处理
        tbBKToolbar.getBtnRight().setOnClickListener(ServiceFeeClickListener2.create(this,
                personalFeeFragment, businessFeeFragment, carrierFeeFragment));

        // With three pages, a limit of 3 keeps every page alive once it is created, so the
        // fragment instances handed to the query button stay the ones on screen.
        vpService.setOffscreenPageLimit(3);
        final FeePagerAdapter adapter = new FeePagerAdapter(getSupportFragmentManager(),
                titles, framelents);
        vpService.setAdapter(adapter);
        tbService.setupWithViewPager(vpService); // Tablayout与ViewPager绑定
        // Set after setupWithViewPager, so it calls setCurrentItem itself to keep the pager in
        // step with the tab.
        tbService.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() { // Tab选择监听
            @Override
            public void onTabSelected(XTabLayout.Tab tab) { // 选择
                selectedTab = tab.getPosition(); // 选中位置
                // The true argument scrolls the pager smoothly to the chosen page.
                vpService.setCurrentItem(selectedTab, true);
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) { // 未选择

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) { // 重复选择

            }
        });
    }

    /**
     * No data is loaded at the activity level.
     */
    @Override
    protected void initData() {

    }

}

/*
 * Hosts a five-tab main screen made of a bottom bar, a shared toolbar and a container with one
 * child fragment per tab. onCreateView binds the views and builds the tabs and their selection
 * listener. onActivityCreated then creates the five child fragments or, after a restore, looks up
 * the existing ones, and only then is tabFragments filled, so tab switching relies on it having
 * run. Selecting a tab rewrites the toolbar's title and right-side controls and shows the matching
 * fragment, except that tab 2 waits on a server check and tab 3 on a stored permission flag.
 * String events on the default EventBus can send the screen back to tab 0.
 */
package com.zenriren.carrieroperator.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenriren.carrieroperator.MainActivity;
import com.zenriren.carrieroperator.R;
import com.zenriren.carrieroperator.entity.BaseEntity;
import com.zenriren.carrieroperator.net.JsonRestRequest;
import com.zenriren.carrieroperator.net.ResponseCallback;
import com.zenriren.carrieroperator.ui.fragment.account.AccountFragment1;
import com.zenriren.carrieroperator.ui.fragment.creat.CreateFragment1;
import com.zenriren.carrieroperator.ui.fragment.home.HomeFragment;
import com.zenriren.carrieroperator.ui.fragment.mine.MineFragment;
import com.zenriren.carrieroperator.ui.fragment.trading.TradingFragment;
import com.zenriren.carrieroperator.util.PrefsUtil;
import com.zenriren.carrieroperator.util.ToastUtil;
import com.zenriren.carrieroperator.widget.BottomBar;
import com.zenriren.carrieroperator.widget.BottomBarTab;
import com.zenriren.carrieroperator.widget.CarrierToolbar;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;

import de.greenrobot.event.Subscribe;

import java.util.HashMap;

import me.yokeyword.fragmentation.SupportFragment;

public class MainFragment extends SupportFragment {

    private Unbinder unbinder;
    @BindView(R.id.tbBKToolbar)
    CarrierToolbar tbBKToolbar;
    @BindView(R.id.fl_tab_container)
    FrameLayout flTabContainer;
    @BindView(R.id.bottomBar)
    BottomBar bottomBar;//底部导航
    /**
     * Indexed like the bottom bar tabs and titles: 0 HomeFragment, 1 TradingFragment, 2
     * CreateFragment1, 3 AccountFragment1, 4 MineFragment.
     */
    SupportFragment[] tabFragments = new SupportFragment[5];
    /**
     * Toolbar title for each tab index, filled in initView.
     */
    String[] titles;
    @BindView(R.id.ll_home)
    LinearLayout llHome;
    @BindView(R.id.iv_create)
    ImageView ivCreate;
    ImageView ivBack;
    /**
     * Attaches an empty argument bundle; the fragment takes no parameters.
     */
    public static MainFragment newInstance() {
        Bundle args = new Bundle();
        MainFragment fragment = new MainFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_main, container, false);
        // Binding must come before initView, which reads tbBKToolbar, bottomBar and ivCreate.
        unbinder=ButterKnife.bind(this,view);
        initView();
        return view;
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A HomeFragment already among the children means the fragment manager restored the tabs,
        // for example after a configuration change; creating new ones then would stack duplicates
        // in the container.
        HomeFragment homeFragment = findChildFragment(HomeFragment.class);
        if (homeFragment == null) {
            tabFragments[0] = HomeFragment.newInstance();
            tabFragments[1] = TradingFragment.newInstance();
            tabFragments[2] = CreateFragment1.newInstance();
            tabFragments[3] = AccountFragment1.newInstance();
            tabFragments[4] = MineFragment.newInstance();
            // Adds all five to fl_tab_container at once and shows index 0, leaving the rest hidden
            // until showHideFragment picks one.
            loadMultipleRootFragment(R.id.fl_tab_container, 0,
                    tabFragments[0],
                    tabFragments[1],
                    tabFragments[2],
                    tabFragments[3],
                    tabFragments[4]);
        } else {
            tabFragments[0] = homeFragment;
            // Restored instances are found by class, so each tab class is expected once among the
            // children.
            tabFragments[1] = findChildFragment(TradingFragment.class);
            tabFragments[2] = findChildFragment(CreateFragment1.class);
            tabFragments[3] = findChildFragment(AccountFragment1.class);
            tabFragments[4] = findChildFragment(MineFragment.class);
        }

    }

    private void initView() {
        // Pairs with the unregister in onDestroy; jumpHome is the subscriber this enables.
        de.greenrobot.event.EventBus.getDefault().register(this);
        // Index 0 is the operator name read from preferences, which defaults to an empty string,
        // so tab 0's title can be blank; the other four titles are fixed.
        titles= new String[]{(String) PrefsUtil.getValue(getActivity(),"cOperatorName",""),getString(R.string.trading),"商户网签","合伙人网签",getString(R.string.mine)};
        tbBKToolbar.getTvTitle().setText(titles[0]);
        // Tabs are added in the same order as tabFragments and titles, so a tab's position is an
        // index into both arrays.
        bottomBar.addItem(new BottomBarTab(_mActivity, R.drawable.icon_home, getString(R.string.home)))
                .addItem(new BottomBarTab(_mActivity, R.drawable.icon_trading, getString(R.string.trading)))
                .addItem(new BottomBarTab(_mActivity, 0,"商户网签"))
                .addItem(new BottomBarTab(_mActivity, R.mipmap.net_sign_icon,"合伙人网签"))
                .addItem(new BottomBarTab(_mActivity, R.drawable.icon_mine, getString(R.string.mine)));
        bottomBar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position, int prePosition) {
                // Both right-side toolbar controls start hidden on every switch; the branches
                // below re-show only what the new tab uses.
                tbBKToolbar.getTvRight().setVisibility(View.GONE);
                tbBKToolbar.getBtnRight().setVisibility(View.GONE);
                // ivCreate's selected state follows whether tab 2 was chosen, whatever its server
                // check later returns.
                if (position==2){
                    ivCreate.setSelected(true);//修改当选中创建时的图标和字状
                }else {
                    ivCreate.setSelected(false);
                }
                // Tab 0 only resets the title to the operator name and then falls through to the
                // shared showHideFragment at the end.
                if (position==0){
                    if (ivBack!=null){
                        ivBack.setVisibility(View.GONE);
                    }
                    tbBKToolbar.getTvTitle().setText(titles[0]);
                }else {
                    // Tab 1 gets the query button, whose clicks are handled by a
                    // MainFragmentClickListener created with this fragment.
                    if (position==1){//添加查询按钮
                        tbBKToolbar.getBtnRight().setVisibility(View.VISIBLE);
                        tbBKToolbar.getBtnRight().setImageResource(R.mipmap.query);
                        tbBKToolbar.getBtnRight().setOnClickListener(MainFragmentClickListener.create(MainFragment.this));
                    }else {
                        // Tab 2 does not switch here: switchTab asks the server first and shows
                        // the fragment only on success, so this branch returns before the shared
                        // showHideFragment. Its right text button forwards to CreateFragment1's
                        // confirm dialog.
                        if(position==2){ //我要创建
                            switchTab(position);
                            tbBKToolbar.getTvRight().setVisibility(View.VISIBLE);
                            tbBKToolbar.getTvRight().setText("取消");
                            tbBKToolbar.getTvRight().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    CreateFragment1 fragment = findChildFragment(CreateFragment1.class);
                                    fragment.showConfirmDialog();
                                }
                            });
                            return;
                        }
                        // Tab 3 depends on the stored createCarrier flag, default false: with it
                        // the tab is shown at once and the right text button opens
                        // AccountFragment1's dialog; without it a toast appears and the previously
                        // shown fragment stays visible.
                        if (position==3){
                            boolean hasPermission = (Boolean) PrefsUtil.getValue(getActivity(), "createCarrier", false);
                            if (hasPermission){
                                tbBKToolbar.getTvRight().setVisibility(View.VISIBLE);
                                tbBKToolbar.getTvRight().setText("取消");
                                tbBKToolbar.getTvRight().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                      AccountFragment1 accountFragment = findChildFragment(AccountFragment1.class);
                                      accountFragment.showCarrierDialog();
                                    }
                                });
                                showHideFragment(tabFragments[position]);
                                tbBKToolbar.getBtnRight().setVisibility(View.GONE);
                                tbBKToolbar.getTvTitle().setText(titles[position]);
                                return;
                            }
                            ToastUtil.showShortToast(getActivity(), "您还没有该权限");
                            return;
                        }
                        // Reached only for tab 4, which has no right-side control.
                        tbBKToolbar.getBtnRight().setVisibility(View.GONE);
                    }
                    tbBKToolbar.getTvTitle().setText(titles[position]);
                }
                // Shared final step for tabs 0, 1 and 4; tabs 2 and 3 return earlier.
                showHideFragment(tabFragments[position]);
            }

            @Override
            public void onTabUnselected(int position) {
            }

            @Override
            public void onTabReselected(int position) {
                // Re-tapping tab 2 repeats the server check, so a refused attempt can be retried
                // from the same tab.
                if (position==2){
                    switchTab(position);
                }
            }
        });

    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
    }
    /**
     * Releases the ButterKnife bindings so the fragment stops referring to views after its view is
     * destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //解绑
        unbinder.unbind();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the EventBus subscription started in initView.
        de.greenrobot.event.EventBus.getDefault().unregister(this);
    }

    /**
     * Receives every String posted on the default EventBus; "jump" and "carrier" both select tab
     * 0, and any other string is ignored.
     */
    @Subscribe
    public void jumpHome(String msg){
        if ("jump".equals(msg)){
            bottomBar.setCurrentItem(0);
        }else if ("carrier".equals(msg)){
            bottomBar.setCurrentItem(0);
        }

    }
    // 切换Tab
    private void switchTab(final int position) {
        // The request body carries only the stored operator id, an empty string if none is saved.
        HashMap<String, Object> map = new HashMap<>();
        map.put("cOperatorId", PrefsUtil.getValue(getActivity(), "cOperatorId", ""));
        // The response is parsed into BaseEntity, whose code and error message decide the outcome;
        // the cast below requires the host activity to be MainActivity, whose requestSigned sends
        // the request with this callback.
        JsonRestRequest<BaseEntity> request = new JsonRestRequest<>("http://b.service.example/service-app/app/v1/md/operator/lookJoin", RequestMethod.POST, BaseEntity.class);
        ((MainActivity) getActivity()).requestSigned(0, map, request, new ResponseCallback<BaseEntity>() {
            @Override
            public void onSucceed(int what, Response<BaseEntity> response) {
                BaseEntity cancel = response.get();
                // Only the code "000000" shows the tab, hides the right button and sets the title;
                // position is final so this later callback still uses the index of the tab that
                // asked.
                if ("000000".equals(cancel.getCode())){ //表示有权限创建
                    showHideFragment(tabFragments[position]);
                    tbBKToolbar.getBtnRight().setVisibility(View.GONE);
                    tbBKToolbar.getTvTitle().setText(titles[position]);
                }else{
                    // Otherwise the server's error message is shown as a toast and the fragment
                    // shown before stays visible.
                    ToastUtil.showShortToast(getContext(),cancel.getErrorMessage());
                }

            }

            @Override
            public void onFailed(int what, Response<BaseEntity> response) {

            }
        },false,false);
    }
}

/*
 * Shows a paged list of transfer records for one of two money types, picked by tab, with an
 * optional date filter and a summed total. loadData builds a signed POST from the shared fields
 * pageNo, moneyType, startDate and endDate, and its callback either swaps in a LoadSir status view
 * or appends the page to items and updates the total row. Tab changes, filter results, reload and
 * pull-to-refresh all reset to page 1 before calling loadData, while scrolling to the bottom
 * advances pageNo only while hasMore is true. loadedPageNo remembers the last page that loaded, so
 * a failed load-more can fall back to it.
 */
package com.zenriren.carrieroperator.ui.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.zenriren.carrieroperator.R;
import com.zenriren.carrieroperator.adapter.ShiftListAdapter;
import com.zenriren.carrieroperator.base.BaseActivity;
import com.zenriren.carrieroperator.callback.EmptyCallback;
import com.zenriren.carrieroperator.callback.EmptyCallback2;
import com.zenriren.carrieroperator.callback.ErrorCallback;
import com.zenriren.carrieroperator.callback.LoadingCallback;
import com.zenriren.carrieroperator.entity.DeBaoShiftFlowProtocol;
import com.zenriren.carrieroperator.net.JsonRestRequest;
import com.zenriren.carrieroperator.net.ResponseCallback;
import com.zenriren.carrieroperator.ui.user.LoginActivity;
import com.zenriren.carrieroperator.util.PrefsUtil;
import com.zenriren.carrieroperator.util.SessionUtil;
import com.zenriren.carrieroperator.util.ToastUtil;
import com.zenriren.carrieroperator.widget.CarrierToolbar;
import com.zenriren.carrieroperator.widget.HeadBottomRecyclerView;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as its own pull-to-refresh listener and as the bottom listener of the
 * HeadBottomRecyclerView, so both gestures reach onRefresh and onLoadMore.
 */
public class DeBaoShiftFlowActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, HeadBottomRecyclerView.OnBottomListener {

    @BindView(R.id.tbBKToolbar)
    CarrierToolbar tbBKToolbar;
    @BindView(R.id.rv_commission)
    HeadBottomRecyclerView rvCommission;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.tv_total_name)
    TextView tvTotalName;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.ll_total)
    LinearLayout llTotal;
    @BindView(R.id.tb_shift_flow)
    TabLayout tbShiftFlow;
    /**
     * Sent as PageSize on every request and never changed.
     */
    private int pageSize = 10;
    /**
     * The one list the adapter is built on, so clearing or appending here changes what the list
     * view shows.
     */
    private ArrayList<DeBaoShiftFlowProtocol.DataEntity> items;
    private List<DeBaoShiftFlowProtocol.DataEntity> shiftFlowList;
    private ShiftListAdapter adapter;
    private int childrenId;
    /**
     * Taken from the first row of each non-empty page, or set to the current page when a page
     * comes back empty.
     */
    private int totalPage;
    int pageNo = 1;
    /**
     * The last page number that arrived with non-null data.
     */
    private int loadedPageNo = 1;
    /**
     * Set after each successful page and checked by onLoadMore and onFailed.
     */
    private boolean hasMore;
    /**
     * While true, a failed request replaces the content with the error view rather than keeping
     * the list already shown.
     */
    boolean firstLoad = true;
    LoadService loadService;
    /**
     * An empty or null value means no bound on that side.
     */
    String endDate, startDate;
    private int moneyType = 1;//① 德宝转移 ② 专用津贴转移

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shift_flow;
    }

    @Override
    protected void initViews() {
        tbBKToolbar.getTvTitle().setText("转移流水");
        tbBKToolbar.getBtnRight().setImageResource(R.mipmap.query);
        tbBKToolbar.getBtnRight().setOnClickListener(DeBaoShiftFlowClickListener.create(this));
        tbBKToolbar.getBtnLeft().setOnClickListener(DeBaoShiftFlowSecondClickListener.create(this));
        tbShiftFlow.addTab(tbShiftFlow.newTab().setText("德宝转移"));
        tbShiftFlow.addTab(tbShiftFlow.newTab().setText("专用津贴转移"));
        // Any tab change clears the date filter and restarts at page 1, so rows of the two money
        // types never share one list.
        tbShiftFlow.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        moneyType = 1;
                        break;
                    case 1:
                        moneyType = 2;
                        break;
                }
                endDate = "";
                startDate = "";
                pageNo = 1;
                firstLoad = true;
                // Show the loading view before the request, since onSucceed replaces it with
                // showSuccess or a status view.
                loadService.showCallback(LoadingCallback.class);
                loadData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Falls back to -1 when the launching intent has no "CChildrenId" extra.
        childrenId = getIntent().getIntExtra("CChildrenId", -1);
        // The status views wrap swipeRefresh and begin on LoadingCallback, so a loading view
        // covers the list until the first response arrives.
        loadService= new LoadSir.Builder()
                .addCallback(new EmptyCallback2())
                .addCallback(new LoadingCallback())
                .addCallback(new EmptyCallback())
                .addCallback(new ErrorCallback())
                .setDefaultCallback(LoadingCallback.class)
                .build()
                .register(swipeRefresh, DeBaoShiftFlowReloadListener.create(this));
    }

    /**
     * Passes the current dates to the filter screen, with filter type 0. The request code 1 is the
     * one onActivityResult waits for.
     */
    void onViewClicked(View v) {
        Intent intent = new Intent();
        intent.setClass(this, FilterOneActivity.class);
        intent.putExtra(FilterOneActivity.EXTRA_TYPE, 0);
        intent.putExtra("start", startDate);
        intent.putExtra("end", endDate);
        startActivityForResult(intent, 1);
    }

    void onSecondClicked(View v) {
        finish();
    }

    /**
     * Restarts from page 1 with the loading view, the same steps used after a tab change but
     * keeping the current date filter.
     */
    void onReload(View v) {
        firstLoad = true;
        pageNo = 1;
        loadService.showCallback(LoadingCallback.class);
        loadData();
    }

    @Override
    protected void initData() {
        // items must exist before loadData runs, because onSucceed calls items.size() and addAll
        // on it.
        items = new ArrayList<>();
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.color_1b96d5));
        swipeRefresh.setOnRefreshListener(this);
        rvCommission.setOnBottomListener(this);


        loadData();
    }

    /**
     * Every caller sets pageNo first; this method only reads the shared fields and sends them.
     */
    final void loadData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("showOperatorId", PrefsUtil.getValue(this, "showOperatorId", ""));
        params.put("PageSize", pageSize);
        params.put("PageNo", pageNo);
        params.put("moneyTypes", moneyType);
        // Dates are sent with a time suffix so the filter spans whole days, from 00:00:00 on the
        // start day to 23:59:59 on the end day.
        if (!TextUtils.isEmpty(startDate))
            params.put("start", startDate + " 00:00:00");
        if (!TextUtils.isEmpty(endDate))
            params.put("end", endDate + " 23:59:59");
        requestSigned(0, params,
                new JsonRestRequest("http://carrier.example/app-server/app/v1/md/operator/getOperatorTransfer/account",
                        RequestMethod.POST, DeBaoShiftFlowProtocol.class),
                new ResponseCallback<DeBaoShiftFlowProtocol>() {
                    @Override
                    public void onSucceed(final int requestId, Response<DeBaoShiftFlowProtocol> response) {
                        // Stops the refresh spinner whatever the response code turns out to be.
                        swipeRefresh.setRefreshing(false);
                        // Drops any status view first, so the list shows unless a branch below
                        // picks another callback.
                        loadService.showSuccess();
                        DeBaoShiftFlowProtocol entity = response.get();
                        if ("1000001".equals(entity.getCode())) {
                            loadService.showCallback(EmptyCallback2.class);
                        } else if ("119119".equals(entity.getCode())) {
                            if (pageNo == 1){
                                llTotal.setVisibility(View.GONE);
                                loadService.showCallback(EmptyCallback.class);
                            }
                        } else if ("1000000".equals(entity.getCode())) {
                            // On this code the server's error message is shown, the login screen
                            // is opened and the session is logged out.
                            ToastUtil.showShortToast(DeBaoShiftFlowActivity.this, entity.getErrorMessage());
                            startActivity(new Intent(DeBaoShiftFlowActivity.this, LoginActivity.class));
                            SessionUtil.logout(DeBaoShiftFlowActivity.this);
                        } else {
                            shiftFlowList = entity.getData();
                            if (shiftFlowList != null) {
                                firstLoad = false;
                                loadedPageNo = pageNo;
                                // A page-1 result replaces the whole list, which is how refresh,
                                // reload, tab and filter changes drop the old rows.
                                if (pageNo == 1 && items.size() > 0) {
                                    items.clear();

                                }
                                // For example, an empty page 4 sets totalPage to 4, so pageNo
                                // equals totalPage below and loading stops.
                                totalPage = shiftFlowList.isEmpty() ? pageNo : shiftFlowList.get(0).getTotalPage();
                                items.addAll(shiftFlowList);
                                // The total row shows only when this page brought rows, using the
                                // sum carried by the first row of the page.
                                if (items.size() > 0 && !shiftFlowList.isEmpty()) {
                                    llTotal.setVisibility(View.VISIBLE);

                                    if (moneyType == 1){
                                        tvTotalName.setText("德宝转移流水合计：");
                                    }else if (moneyType == 2){
                                        tvTotalName.setText("专用津贴转移流水合计：");
                                    }
                                    DecimalFormat decimalFormat = new DecimalFormat("0.00");
                                    // Shows the sum with two decimals, e.g. 1234.5 becomes "¥
                                    // 1234.50".
                                    tvTotal.setText("¥ " + decimalFormat.format(shiftFlowList.get(0).getTotalMoneyZj()));
                                }
                                // The adapter and layout manager are set up once, on the first
                                // page that brings data; later pages only change items.
                                if (adapter == null) {
                                    adapter = new ShiftListAdapter(DeBaoShiftFlowActivity.this, items);
                                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(DeBaoShiftFlowActivity.this) {
                                        @Override
                                        public boolean canScrollVertically() {
                                            return true;
                                        }
                                    };
                                    rvCommission.setLayoutManager(linearLayoutManager);
                                    rvCommission.setHasFixedSize(true);
                                    rvCommission.setAdapter(adapter);
                                }

                                // With totalPage 3, pages 1 and 2 leave hasMore true and page 3
                                // sets it false, so later bottom events send no request.
                                if (pageNo == totalPage) {
                                    hasMore = false;
                                    adapter.setHasMore(false);
                                } else {
                                    hasMore = true;
                                    adapter.setHasMore(true);
                                }
                            } else {
                                // A normal response code with null data is treated as an error.
                                loadService.showCallback(ErrorCallback.class);
                            }
                        }
                    }

                    @Override
                    public void onFailed(int requestId, Response<DeBaoShiftFlowProtocol> response) {
                        swipeRefresh.setRefreshing(false);
                        // Only the first load shows the error view. After that, failures leave the
                        // loaded rows on screen.
                        if (firstLoad){
                            loadService.showCallback(ErrorCallback.class);
                        }
                        firstLoad = false;
                        // step back so the failed page is requested again
                        if (hasMore)
                        pageNo = loadedPageNo;
                    }
                }, true, false);
    }

    @Override
    public void onLoadMore() {
        // Ignores bottom events once the last page is reached, so no request for a page past the
        // end is sent.
        if (hasMore) {
            pageNo++;
            loadData();
        }
    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        loadData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only answers from the filter screen, started with request code 1, are handled. A null
        // data intent leaves the filter and list unchanged.
        if (requestCode == 1) {
            if (data != null) {
                endDate = data.getStringExtra("end");
                startDate = data.getStringExtra("start");
                pageNo = 1;
                firstLoad = true;
                loadService.showCallback(LoadingCallback.class);
                loadData();
            }
        }
    }
}

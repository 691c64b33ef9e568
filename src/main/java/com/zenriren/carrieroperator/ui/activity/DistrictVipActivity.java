/*
 * Shows a paged list of district members from a signed POST endpoint, with pull-to-refresh,
 * load-more at the list bottom, and a filter screen opened from the header. requestData builds the
 * query from pageNo and the filter fields. Its callback appends each page to dataList, creates the
 * adapter on the first successful page, and sets hasMore by comparing pageNo with the total page
 * count read from the first row. Refresh, reload and filter results reset pageNo to 1 before
 * requesting. A LoadSir service wrapped around the refresh layout switches between loading, empty,
 * error and content states.
 */
package com.zenriren.carrieroperator.ui.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.zenriren.carrieroperator.R;
import com.zenriren.carrieroperator.adapter.VipAdapter;
import com.zenriren.carrieroperator.base.BaseActivity;
import com.zenriren.carrieroperator.callback.EmptyCallback;
import com.zenriren.carrieroperator.callback.EmptyCallback2;
import com.zenriren.carrieroperator.callback.ErrorCallback;
import com.zenriren.carrieroperator.callback.LoadingCallback;
import com.zenriren.carrieroperator.entity.DistrictVip;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 辖区会员
 */
public class DistrictVipActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, HeadBottomRecyclerView.OnBottomListener {

    @BindView(R.id.tbBKToolbar)
    CarrierToolbar tbBKToolbar;
    @BindView(R.id.rv_commission)
    HeadBottomRecyclerView rvCommission;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.rl_header)
    RelativeLayout rlHeader;

    /**
     * Rows of the latest response only; dataList is what accumulates across pages.
     */
    private List<DistrictVip.DataEntity> pageData;

    private ArrayList<DistrictVip.DataEntity> dataList;
    private int pageSize = 10;
    private int totalPages;
    /**
     * One-based page index; onFailed steps it back when a load-more request fails.
     */
    int pageNo = 1;
    /**
     * Set only when a page with non-null data arrives, so it always names the last page that
     * loaded.
     */
    private int loadedPageNo = 1;
    /**
     * True until a response settles; it decides whether a failure replaces the whole screen with
     * the error view.
     */
    boolean firstLoad = true;
    private boolean hasMore;//是否有更多数据
    LoadService loadService;
    private VipAdapter adapter;
    private String endDate;
    private String startDate;
    private String tradeNum;
    /**
     * Sent unchanged as cChildrenId; it is -1 when the launching intent lacks the "CChildrenId"
     * extra.
     */
    private int childrenId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_commission;
    }

    @Override
    protected void initViews() {
        tbBKToolbar.getTvTitle().setText("辖区会员");
        tbBKToolbar.getBtnLeft().setOnClickListener(DistrictVipClickListener.create(this));
        childrenId = getIntent().getIntExtra("CChildrenId", -1);
        // Loading is the default callback, so the wrapped refresh layout is covered until the
        // first response; the reload listener leads to onReload.
        loadService = new LoadSir
                .Builder()
                .addCallback(new EmptyCallback2())
                .addCallback(new LoadingCallback())
                .addCallback(new ErrorCallback())
                .addCallback(new EmptyCallback())
                .setDefaultCallback(LoadingCallback.class)
                .build()
                .register(swipeRefresh, DistrictVipReloadListener.create(this));
    }

    /**
     * Finishes the activity whatever view is passed.
     */
    void onViewClicked(View view) {
        finish();
    }

    /**
     * Restarts from page 1 with firstLoad set again, so another failure shows the error view
     * rather than leaving it stale.
     */
    void onReload(View v) {
        loadService.showCallback(LoadingCallback.class);
        pageNo = 1;
        firstLoad = true;
        requestData();
    }

    @Override
    protected void initData() {
        // dataList must exist before the first request, because the success callback clears and
        // appends to it.
        dataList = new ArrayList<>();
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.color_1b96d5));
        swipeRefresh.setOnRefreshListener(this);
        rvCommission.setOnBottomListener(this);
        requestData();
    }

    //获取会员信息
    final void requestData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("cOperatorId", PrefsUtil.getValue(this, "cOperatorId", ""));
        map.put("cChildrenId", childrenId);
        map.put("PageSize", pageSize);
        // The same tradeNum is sent as both supplierNo and orderNo; it stays null until the filter
        // screen returns a value.
        map.put("supplierNo", tradeNum);
        map.put("PageNo", pageNo);
        map.put("orderNo", tradeNum);
        // Dates are widened to whole days: a start of D becomes "D 00:00:00" and an end of D
        // becomes "D 23:59:59", so both boundary days are included.
        if (!TextUtils.isEmpty(startDate)) {
            map.put("start", startDate + " 00:00:00");
        }
        if (!TextUtils.isEmpty(endDate)) {
            map.put("end", endDate + " 23:59:59");
        }
        requestSigned(0,
                map,
                new JsonRestRequest<DistrictVip>("http://api.operator.example/mall-app/app/v2/md/popedom/member/serviceMoney", RequestMethod.POST, DistrictVip.class),
                new ResponseCallback<DistrictVip>() {
                    @Override
                    public void onSucceed(int what, Response<DistrictVip> response) {
                        // Content is shown before the code is checked, so each later branch only
                        // needs to cover it with a state view when required.
                        swipeRefresh.setRefreshing(false);
                        loadService.showSuccess();
                        DistrictVip districtCommission = response.get();
                        if ("1000001".equals(districtCommission.getCode())) {
                            loadService.showCallback(EmptyCallback2.class);
                        }  else if ("119119".equals(districtCommission.getCode())) {
                            // On later pages this code leaves the list and hasMore as they were,
                            // so earlier rows stay visible.
                            if (pageNo == 1) {
                                loadService.showCallback(EmptyCallback.class);
                            }
                        } else if ("1000000".equals(districtCommission.getCode())) {
                            // This branch toasts the server message, opens login and logs the
                            // session out, leaving the list untouched.
                            ToastUtil.showShortToast(DistrictVipActivity.this, districtCommission.getErrorMessage());
                            startActivity(new Intent(DistrictVipActivity.this, LoginActivity.class));
                            SessionUtil.logout(DistrictVipActivity.this);
                        } else {
                            pageData = districtCommission.getData();
                            if (pageData != null) {//处理网络数据
                                firstLoad = false;
                                loadedPageNo = pageNo;
                                // A first-page result replaces the list, so refresh and filter
                                // results do not duplicate rows.
                                if (pageNo == 1 && dataList.size() > 0) {
                                    dataList.clear();
                                }
                                // Reads the total from the first row; an empty list ends paging at
                                // the current page.
                                totalPages = pageData.isEmpty() ? pageNo : pageData.get(0).getTotalPage();
                                dataList.addAll(pageData);
                                // The adapter and layout manager are set up only on the first
                                // successful page; later pages only add rows to dataList.
                                if ( null == adapter ) {
                                    adapter = new VipAdapter(DistrictVipActivity.this, dataList);
                                    LinearLayoutManager layoutManager = new LinearLayoutManager(DistrictVipActivity.this) {
                                        @Override
                                        public boolean canScrollVertically() {
                                            return true;
                                        }
                                    };
                                    rvCommission.setLayoutManager(layoutManager);
                                    rvCommission.setHasFixedSize(true);
                                    rvCommission.setAdapter(adapter);
                                }
                                // With totalPages 3, pages 1 and 2 set hasMore true and page 3
                                // sets it false; an empty page makes totalPages equal pageNo,
                                // which ends paging.
                                if (pageNo == totalPages) {//判断是否有更多了
                                    hasMore = false;
                                    adapter.setConnected(false);
                                } else {
                                    hasMore = true;
                                    adapter.setConnected(true);
                                }
                            } else {
                                // Missing data shows the error view even when earlier pages are on
                                // screen.
                                loadService.showCallback(ErrorCallback.class);
                            }
                        }
                    }

                    @Override
                    public void onFailed(int what, Response<DistrictVip> response) {
                        swipeRefresh.setRefreshing(false);
                        // Only a failure before any response covers the screen; failed refreshes
                        // or page loads keep the current list.
                        if (firstLoad) {
                            loadService.showCallback(ErrorCallback.class);
                        }
                        firstLoad = false;
                        if (hasMore) {
                            // After page 2 loads and page 3 fails, pageNo returns to 2, so the
                            // next bottom event asks for page 3 again.
                            pageNo = loadedPageNo;
                        }
                    }
                },
                true,
                false);
    }

    @Override
    public void onLoadMore() {//上拉加载
        // Bottom events are ignored once the last page is reached.
        if (hasMore) {
            pageNo++;
            requestData();
        }
    }

    @Override
    public void onRefresh() {//下拉刷新
        // firstLoad and the current state view stay as they are; the list is replaced only when
        // page 1 succeeds.
        pageNo = 1;
        requestData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the filter launch below; a result without data keeps the old
        // filters, while a missing extra clears that filter to null.
        if (requestCode == 1 && data != null) {
            endDate = data.getStringExtra("end");
            startDate = data.getStringExtra("start");
            tradeNum = data.getStringExtra("tradenum");
            pageNo = 1;
            firstLoad = true;
            loadService.showCallback(LoadingCallback.class);
            requestData();
        }
    }


    @OnClick(R.id.rl_header)
    public void onViewClicked() {
        // The current filters are passed so the filter screen can show them; its answer comes back
        // through onActivityResult with request code 1.
        Intent intent = new Intent();
        intent.setClass(this,VipFilterActivity.class);
        intent.putExtra("start", startDate);
        intent.putExtra("end", endDate);
        intent.putExtra("tradenum", tradeNum);
        startActivityForResult(intent, 1);
    }
}

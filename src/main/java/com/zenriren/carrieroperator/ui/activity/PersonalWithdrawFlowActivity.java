/*
 * Shows a paged list of personal withdrawal records for one child account, with pull-to-refresh,
 * load-more at the list bottom and an optional date-range filter. initData sends the first
 * request. onRefresh, onLoadMore and onActivityResult each set the shared pageNo (and the dates)
 * and then call loadData. Its callback either shows a status page through loadService or adds the
 * returned page to tradingItems and updates the total banner. hasMore, loadedPageNo and firstPage
 * carry state between requests: a failed load-more rolls the page back, and only a failure before
 * anything has loaded replaces the list with the error page.
 */
package com.zenriren.carrieroperator.ui.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.zenriren.carrieroperator.R;
import com.zenriren.carrieroperator.adapter.WithdrawFlowAdapter;
import com.zenriren.carrieroperator.base.BaseActivity;
import com.zenriren.carrieroperator.callback.EmptyCallback;
import com.zenriren.carrieroperator.callback.EmptyCallback2;
import com.zenriren.carrieroperator.callback.ErrorCallback;
import com.zenriren.carrieroperator.callback.LoadingCallback;
import com.zenriren.carrieroperator.entity.TradingDetailProtocol;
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
import java.util.Map;

public class PersonalWithdrawFlowActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, HeadBottomRecyclerView.OnBottomListener {

    @BindView(R.id.tbBKToolbar)
    CarrierToolbar tbBKToolbar;
    @BindView(R.id.rv_commission)
    HeadBottomRecyclerView rvCommission;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    LoadService loadService;
    @BindView(R.id.tv_total_name)
    TextView tvTotalName;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.ll_total)
    LinearLayout llTotal;
    @BindView(R.id.rl_header)
    RelativeLayout rlHeader;

    /**
     * True while the last loaded page is not the final one; it gates onLoadMore and the page
     * rollback in onFailed.
     */
    private boolean hasMore;
    private List<TradingDetailProtocol.DataEntity> tradingData;
    /**
     * Rows gathered across all loaded pages; this one object is handed to the adapter when the
     * adapter is created and is never reassigned, so it is cleared and appended in place.
     */
    private ArrayList<TradingDetailProtocol.DataEntity> tradingItems;
    private WithdrawFlowAdapter adapter;
    private int pageSize = 10;
    /**
     * Page to request next, starting at 1; callers change it before calling loadData.
     */
    int pageNo = 1;
    /**
     * Last page that loaded with data, copied back into pageNo when a later request fails.
     */
    private int loadedPageNo = 1;
    private int childrenId;
    private int totalPages;

    /**
     * Stays true until a response with data or a failure arrives; a new filter result sets it back
     * to true.
     */
    boolean firstPage = true;
    private String startDate;
    private String endDate;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_commission;
    }

    @Override
    protected void initViews() {
        tbBKToolbar.getTvTitle().setText("个人提现流水");
        tbBKToolbar.getBtnLeft().setOnClickListener(PersonalWithdrawFlowClickListener.create(this));
        // The value is -1 when the extra is missing, and it is sent to the server as is.
        childrenId = getIntent().getIntExtra("CChildrenId",-1);
        // The loading view is the default, so it stays up until a response calls showSuccess or
        // switches to another callback.
        loadService = new LoadSir.Builder()
                .addCallback(new EmptyCallback2())
                .addCallback(new LoadingCallback())
                .addCallback(new EmptyCallback())
                .addCallback(new ErrorCallback())
                .setDefaultCallback(LoadingCallback.class)
                .build()
                .register(swipeRefresh, PersonalWithdrawFlowReloadListener.create(this));
    }

    @Override
    protected void initData() {
        tradingItems = new ArrayList<>();
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.color_1b96d5));
        swipeRefresh.setOnRefreshListener(this);
        rvCommission.setOnBottomListener(this);
        // First request uses page 1 and no date bounds.
        loadData();

    }

    final void loadData() {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("cOperatorId", PrefsUtil.getValue(this,"cOperatorId",""));
        requestMap.put("cChildrenId",childrenId);
        requestMap.put("PageSize",pageSize);
        requestMap.put("PageNo",pageNo);
        // Each bound is a bare day widened to cover the whole day, so one day chosen as both start
        // and end covers that day from midnight to its last second; an empty bound is left out of
        // the request.
        if (!TextUtils.isEmpty(startDate)){
            requestMap.put("start",startDate+" 00:00:00");
        }
        if (!TextUtils.isEmpty(endDate)){
            requestMap.put("end",endDate+" 23:59:59");
        }
        JsonRestRequest<TradingDetailProtocol> request = new JsonRestRequest<>("http://api.carrier.example/carrier-app/app/v1/md/operator/personage/tixian",
                RequestMethod.POST, TradingDetailProtocol.class);
        requestSigned(0, requestMap, request, new ResponseCallback<TradingDetailProtocol>() {
            @Override
            public void onSucceed(int what, Response<TradingDetailProtocol> response) {
                swipeRefresh.setRefreshing(false);
                // Success is shown first, and the code branches below may then cover it with a
                // status page.
                loadService.showSuccess();
                TradingDetailProtocol protocol = response.get();
                if ("1000001".equals(protocol.getCode())) {
                    loadService.showCallback(EmptyCallback2.class);
                } else if ("119119".equals(protocol.getCode())) {
                    // The empty page replaces the list only on page 1; on a later page the rows
                    // already shown stay.
                    if (pageNo == 1) {
                        llTotal.setVisibility(View.GONE);
                        loadService.showCallback(EmptyCallback.class);
                    }
                } else if ("1000000".equals(protocol.getCode())) {
                    //session Id 异常情况跳转到登录页面
                    ToastUtil.showShortToast(PersonalWithdrawFlowActivity.this, protocol.getErrorMessage());
                    startActivity(new Intent(PersonalWithdrawFlowActivity.this, LoginActivity.class));
                    SessionUtil.logout(PersonalWithdrawFlowActivity.this);
                } else {
                    tradingData = protocol.getData();
                    if (tradingData != null) {
                        firstPage = false;
                        loadedPageNo = pageNo;
                        // On a refresh or a new filter, page 1 replaces the earlier rows instead
                        // of adding to them.
                        if (pageNo == 1) {
                            if (tradingItems.size() > 0) {
                                tradingItems.clear();
                            }
                        }
                        // The page count is read from the first row; an empty page counts as the
                        // last one, so if page 3 comes back empty, totalPages becomes 3 and
                        // hasMore ends up false.
                        totalPages = tradingData.isEmpty() ? pageNo : tradingData.get(0).getTotalPage();
                        tradingItems.addAll(tradingData);
                        // The banner is only updated when this page has rows; the sum comes from
                        // the first row in two-decimal form, for example 12.5 becomes 12.50.
                        if (tradingItems.size()>0 && !tradingData.isEmpty()){
                            llTotal.setVisibility(View.VISIBLE);
                            tvTotalName.setText("实付金额总计：");
                            DecimalFormat decimalFormat=new DecimalFormat("0.00");
                            String total = decimalFormat.format(tradingData.get(0).getTotalMoneyZj());
                            tvTotal.setText("¥ "+total);
                        }
                        // The adapter and layout manager are built once, on the first response
                        // that has data; later pages reuse them over the same list.
                        if (adapter == null) {
                            adapter = new WithdrawFlowAdapter(PersonalWithdrawFlowActivity.this, tradingItems);
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(PersonalWithdrawFlowActivity.this) {
                                @Override
                                public boolean canScrollVertically() {
                                    return true;
                                }
                            };
                            rvCommission.setLayoutManager(linearLayoutManager);
                            rvCommission.setHasFixedSize(true);
                            rvCommission.setAdapter(adapter);
                        }
                        // With totalPages 4, pages 1 to 3 set hasMore true and page 4 sets it
                        // false; the adapter receives the matching flag.
                        if (pageNo == totalPages) {
                            hasMore = false;
                            adapter.setNoConnect(false);
                        } else {
                            hasMore = true;
                            adapter.setNoConnect(true);
                        }
                    } else {
                        loadService.showCallback(ErrorCallback.class);
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<TradingDetailProtocol> response) {
                swipeRefresh.setRefreshing(false);
                // The error page is shown only if nothing has loaded yet; later failures keep the
                // rows already on screen.
                if (firstPage) {
                    loadService.showCallback(ErrorCallback.class);
                }
                firstPage = false;
                // pageNo goes back to the last successful page, so the next bottom scroll asks for
                // the same page again instead of skipping it.
                if (hasMore) {
                    pageNo = loadedPageNo;
                }
            }
        }, true, false);
    }

    @Override
    public void onLoadMore() {
        // Bottom events after the final page do nothing.
        if (hasMore) {
            pageNo++;
            loadData();
        }
    }

    @Override
    public void onRefresh() {
        // Restarts at page 1; the old rows are cleared only when that request succeeds.
        pageNo = 1;
        loadData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches onViewClicked; when no result intent comes back, the current
        // dates and list stay unchanged.
        if (requestCode == 1 && data != null) {
            endDate = data.getStringExtra("end");
            startDate = data.getStringExtra("start");
            pageNo = 1;
            // Resetting firstPage means a failure of this filtered request shows the error page
            // again instead of leaving rows from the old range.
            firstPage = true;
            loadService.showCallback(LoadingCallback.class);
            loadData();
        }
    }

    @OnClick(R.id.rl_header)
    public void onViewClicked() {
        // The current dates go to the filter screen along with EXTRA_TYPE 0, and its result comes
        // back through onActivityResult with request code 1.
        Intent intent = new Intent();
        intent.setClass(this, FilterOneActivity.class);
        intent.putExtra(FilterOneActivity.EXTRA_TYPE, 0);
        intent.putExtra("start",startDate);
        intent.putExtra("end",endDate);
        startActivityForResult(intent, 1);
    }
}

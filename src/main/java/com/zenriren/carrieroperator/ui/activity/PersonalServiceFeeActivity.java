/*
 * Shows a paged list of personal service-fee records for one child id, filtered by date range,
 * trade number and payment status chosen in FilterOneActivity. initViews wraps swipeRefresh in a
 * LoadSir service whose screens stand in for the list, and initData then asks for page 1.
 * Pull-down, reaching the list bottom, LoadSir retry and a filter result each set pageNo and call
 * loadData. loadData's callback maps the response code to a screen state, appends rows to
 * commissionList, shows the total, and sets hasNextPage for the next onLoadMore. pageNo,
 * loadedPageNo, hasNextPage and isFirstLoad are shared by all these paths.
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
import com.zenriren.carrieroperator.adapter.CommissionAdapter;
import com.zenriren.carrieroperator.callback.EmptyCallback;
import com.zenriren.carrieroperator.callback.ErrorCallback;
import com.zenriren.carrieroperator.callback.LoadingCallback;
import com.zenriren.carrieroperator.callback.TimeoutCallback;
import com.zenriren.carrieroperator.base.BaseActivity;
import com.zenriren.carrieroperator.http.HttpResultListener;
import com.zenriren.carrieroperator.http.ServiceFeeRequest;
import com.zenriren.carrieroperator.util.SessionUtil;
import com.zenriren.carrieroperator.util.PrefsUtil;
import com.zenriren.carrieroperator.util.ToastUtil;
import com.zenriren.carrieroperator.entity.PersonalServiceFeeProtocol;
import com.zenriren.carrieroperator.ui.user.LoginActivity;
import com.zenriren.carrieroperator.widget.CarrierToolbar;
import com.zenriren.carrieroperator.widget.HeadBottomRecyclerView;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PersonalServiceFeeActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, HeadBottomRecyclerView.OnBottomListener {
    @BindView(R.id.tbBKToolbar)
    CarrierToolbar tbBKToolbar;
    @BindView(R.id.rv_commission)
    HeadBottomRecyclerView rvCommission;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.rl_header)
    RelativeLayout rlHeader;
    /**
     * Swaps the wrapped swipeRefresh for loading, empty, error or timeout screens, and showSuccess
     * brings the list back. The loading screen shows by default.
     */
    LoadService loadService;
    @BindView(R.id.tv_total_name)
    TextView tvTotalName;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.ll_total)
    LinearLayout llTotal;

    /**
     * Holds the rows of the latest response only. commissionList gathers every loaded page and is
     * the list given to the adapter.
     */
    private List<PersonalServiceFeeProtocol.DataEntity> dataEntities;
    private ArrayList<PersonalServiceFeeProtocol.DataEntity> commissionList;
    private CommissionAdapter adapter;
    /**
     * Read from the CChildrenId intent extra, 0 when absent, and sent as cChildrenId.
     */
    private int childrenId;
    private int totalPage; // 总页数
    private boolean hasNextPage; // 是否有下一页
    /**
     * Filter values from FilterOneActivity, null until a filter is applied. paymentStatus and
     * orderNo go into the request even when null.
     */
    private String startDate, endDate, tradeNo, paymentStatus;
    private int pageSize = 10; // 分页显示大小
    int pageNo = 1; // 当前页码
    /**
     * Copied back into pageNo when a load-more request fails.
     */
    private int loadedPageNo = 1; // 最后成功加载的页码

    /**
     * True until a page loads or a request fails after start, retry or a new filter. It decides
     * whether a failure replaces the screen with the error view.
     */
    boolean isFirstLoad = true;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_commission;
    }

    @Override
    protected void initViews() {
        tbBKToolbar.getTvTitle().setText("个人服务费");

        tbBKToolbar.getBtnLeft().setOnClickListener(v -> finish());
        childrenId = getIntent().getIntExtra("CChildrenId", 0);

        // A tap on a LoadSir state screen restarts from page 1 behind the loading screen.
        loadService = new LoadSir.Builder()
                .addCallback(new TimeoutCallback())
                .addCallback(new LoadingCallback())
                .addCallback(new EmptyCallback())
                .addCallback(new ErrorCallback())
                .setDefaultCallback(LoadingCallback.class)
                .build().register(swipeRefresh, v -> {
                    // 重新加载第一页数据
                    isFirstLoad = true;
                    pageNo = 1;
                    loadService.showCallback(LoadingCallback.class);
                    loadData();
                });
    }

    @Override
    protected void initData() {
        // Created before the first loadData, because the success path clears and appends to it.
        commissionList = new ArrayList<>();
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.color_1b96d5));
        // A pull-down calls onRefresh, and reaching the list bottom calls onLoadMore.
        swipeRefresh.setOnRefreshListener(this);
        rvCommission.setOnBottomListener(this);
        loadData();
    }

    /**
     * Sends one page request built from pageNo, pageSize and the current filters. The callback
     * decides the screen and the paging flags.
     */
    final void loadData() {
        HashMap<String, Object> params = new HashMap<>();
        // The operator id saved in preferences, or an empty string when none is stored.
        String cOperatorId = (String) PrefsUtil.getValue(this, "cOperatorId", "");

        params.put("cOperatorId", cOperatorId);
        params.put("PageSize", pageSize);

        params.put("cChildrenId", childrenId);
        params.put("PageNo", pageNo);

        params.put("paymentStatus", paymentStatus);
        // Day strings are widened to whole days, so a start of D is sent as "D 00:00:00" and an
        // end of D as "D 23:59:59". Each key is left out when its date is null or empty.
        if (!TextUtils.isEmpty(startDate)){
            params.put("start", startDate+" 00:00:00");
        }
        if (!TextUtils.isEmpty(endDate)){
            params.put("end", endDate+" 23:59:59");
        }
        params.put("orderNo", tradeNo);

        ServiceFeeRequest hotelManageRequest = new ServiceFeeRequest("https://api.service.example/app/v1/md/operator/personage/serviceMoney", RequestMethod.POST, PersonalServiceFeeProtocol.class);
        request(0, params, hotelManageRequest, new HttpResultListener<PersonalServiceFeeProtocol>() {
            @Override
            public void onSucceed(int what, Response<PersonalServiceFeeProtocol> response) {
                // Stops the spinner and shows the list before the code is checked, so each branch
                // below starts from the plain list.
                swipeRefresh.setRefreshing(false);
                loadService.showSuccess();

                PersonalServiceFeeProtocol protocol = response.get();
                // This code shows the timeout screen and leaves the rows and paging state
                // untouched.
                if ("1000001".equals(protocol.getCode())) {
                    loadService.showCallback(TimeoutCallback.class);
                    return;
                }
                // This code ends the load with no rows. On page 1 the total bar is hidden and the
                // empty screen shown, while on later pages the rows already shown stay.
                if ("119119".equals(protocol.getCode())) {
                    if (pageNo == 1) {
                        llTotal.setVisibility(View.GONE);
                        loadService.showCallback(EmptyCallback.class);
                    }
                    return;
                }
                // This code shows the server's message, opens LoginActivity and ends the session
                // through SessionUtil.
                if ("1000000".equals(protocol.getCode())) {
                    ToastUtil.showShortToast(PersonalServiceFeeActivity.this, protocol.getErrorMessage());
                    startActivity(new Intent(PersonalServiceFeeActivity.this, LoginActivity.class));
                    SessionUtil.logout(PersonalServiceFeeActivity.this);
                    return;
                }

                dataEntities = protocol.getData();
                // Missing data shows the error screen without marking the page as loaded.
                if (dataEntities == null) {
                    loadService.showCallback(ErrorCallback.class);
                    return;
                }

                // A page counts as loaded only once a non-null list has arrived.
                isFirstLoad = false;
                loadedPageNo = pageNo;
                // A page-1 result after a refresh, retry or new filter replaces the earlier rows
                // instead of adding to them.
                if (pageNo == 1 && commissionList.size() > 0) {
                    commissionList.clear();
                }
                // Every row carries the page count and the grand total, so the first row of this
                // page supplies both; an empty page ends paging at the current page.
                totalPage = dataEntities.isEmpty() ? pageNo : dataEntities.get(0).getTotalPage();
                commissionList.addAll(dataEntities);


                // The total comes from the first row of this page, with two decimals, so 1234.5
                // shows as "¥ 1234.50". An empty page leaves the bar as it was.
                if (commissionList.size() > 0 && !dataEntities.isEmpty()) {
                    llTotal.setVisibility(View.VISIBLE);
                    tvTotalName.setText("服务费金额合计：");
                    DecimalFormat df = new DecimalFormat("0.00");
                    tvTotal.setText("¥ " + df.format(dataEntities.get(0).getTotalMoneyZj()));
                }


                // The adapter and layout manager are created on the first successful page only.
                // Later pages reuse them with the grown commissionList.
                if (adapter == null) {
                    adapter = new CommissionAdapter(PersonalServiceFeeActivity.this, commissionList);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(PersonalServiceFeeActivity.this) {
                        @Override
                        public boolean canScrollVertically() {
                            return true;
                        }
                    };
                    rvCommission.setLayoutManager(layoutManager);
                    rvCommission.setHasFixedSize(true);
                    rvCommission.setAdapter(adapter);
                }

                // With totalPage 3, pages 1 and 2 leave hasNextPage true and page 3 sets it false.
                // An empty page makes totalPage equal pageNo, which also stops paging.
                if (pageNo == totalPage) {
                    hasNextPage = false;
                    adapter.setHasMore(false);
                } else {
                    hasNextPage = true;
                    adapter.setHasMore(true);
                }
            }

            @Override
            public void onFailed(int what, Response<PersonalServiceFeeProtocol> response) {
                swipeRefresh.setRefreshing(false);
                // Only a failure before any page has loaded shows the error screen. Later failures
                // keep the current rows visible.
                if (isFirstLoad) {
                    loadService.showCallback(ErrorCallback.class);
                }
                isFirstLoad = false;
                //向服务器索取数据失败，请求页码恢复为最后成功加载的页码
                if (hasNextPage) {
                    // For example, page 2 is loaded and the request for page 3 fails, so pageNo
                    // goes back to 2 and the next onLoadMore asks for page 3 again.
                    pageNo = loadedPageNo;
                }
            }
        }, true, false);
    }

    @Override
    public void onLoadMore() {
        // pageNo moves forward before the request is sent, and onFailed moves it back.
        if (hasNextPage) {
            pageNo++;
            loadData();
        }
    }

    @Override
    public void onRefresh() {
        // Reloads from page 1 without the loading screen and without touching isFirstLoad, so a
        // failure here keeps the rows already shown.
        pageNo = 1;
        loadData();
    }

    @OnClick(R.id.rl_header)
    public void onViewClicked() {
        // Hands the current filter values to FilterOneActivity under request code 1.
        Intent intent = new Intent();
        intent.setClass(PersonalServiceFeeActivity.this, FilterOneActivity.class);
        intent.putExtra("start", startDate);
        intent.putExtra("end", endDate);
        intent.putExtra("tradenum", tradeNo);
        intent.putExtra("paymentStatus", paymentStatus);
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Any result for request code 1 that carries an intent replaces all four filters, whatever
        // the resultCode, and reloads from page 1 behind the loading screen. A null intent changes
        // nothing.
        if (requestCode == 1 && intent != null) {
            endDate = intent.getStringExtra("end");
            startDate = intent.getStringExtra("start");
            tradeNo = intent.getStringExtra("tradenum");
            paymentStatus = intent.getStringExtra("paymentStatus");
            pageNo = 1;
            isFirstLoad = true;
            loadService.showCallback(LoadingCallback.class);
            loadData();
        }
    }
}

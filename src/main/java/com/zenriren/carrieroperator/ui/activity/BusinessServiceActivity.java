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
import com.zenriren.carrieroperator.adapter.BusinessServiceAdapter;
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
import java.util.Map;

/**
 * 辖区商户服务费
 */
public class BusinessServiceActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, HeadBottomRecyclerView.OnBottomListener {


    @BindView(R.id.tbBKToolbar)
    CarrierToolbar tbBKToolbar;
    @BindView(R.id.tv_total_name)
    TextView tvTotalName;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.ll_total)
    LinearLayout llTotal;
    @BindView(R.id.rv_commission)
    HeadBottomRecyclerView rvCommission;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.rl_header)
    RelativeLayout rlHeader;
    private int pageSize = 10;
    int pageNo = 1;
    private int loadedPageNo = 1;
    private BusinessServiceAdapter adapter;
    private boolean hasMore;
    private int totalPages;
    private ArrayList<PersonalServiceFeeProtocol.DataEntity> feeList;
    LoadService loadService;
    boolean firstLoad = true;
    //筛选条件
    private String tradeNum, startDate, endDate, paymentStatus, district, districtName;
    private String province;
    private String city;
    private String county;
    private int childrenId;
    private List<PersonalServiceFeeProtocol.DataEntity> serviceFees;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_carrier_service_fee;
    }

    @Override
    protected void initViews() {
        tbBKToolbar.getTvTitle().setText("辖区商户服务费");
        tbBKToolbar.getBtnLeft().setOnClickListener(v -> finish());
        // If the intent has no "CChildrenId", -1 is sent as cChildrenId.
        childrenId = getIntent().getIntExtra("CChildrenId", -1);
        loadService = new LoadSir.Builder()
                .addCallback(new TimeoutCallback())
                .addCallback(new LoadingCallback())
                .addCallback(new EmptyCallback())
                .addCallback(new ErrorCallback())
                .setDefaultCallback(LoadingCallback.class)
                .build().register(swipeRefresh, v -> {
                    // Retrying from the error view starts again from page 1 and counts as a first
                    // load, so a second failure shows the error view again.
                    firstLoad = true;
                    pageNo = 1;
                    loadService.showCallback(LoadingCallback.class);
                    loadData();
                });
    }

    @Override
    protected void initData() {

        feeList = new ArrayList<>();
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.color_1b96d5));
        swipeRefresh.setOnRefreshListener(this);
        // 设置上拉监听
        rvCommission.setOnBottomListener(this);
        loadData();
    }


    /**
     * 加载数据
     */
    final void loadData() {
        Map<String, Object> map = new HashMap<>();
        map.put("cOperatorId", PrefsUtil.getValue(this, "cOperatorId", ""));
        map.put("cChildrenId", childrenId);
        map.put("PageSize", pageSize);
        map.put("PageNo", pageNo);
        map.put("orderNo", tradeNum);
        // 时间
        if (!TextUtils.isEmpty(startDate)) {
            // The dates are sent as whole days: a start of 2020-01-05 becomes "2020-01-05
            // 00:00:00" and the same end date becomes "2020-01-05 23:59:59".
            map.put("start", startDate + " 00:00:00");
        }
        if (!TextUtils.isEmpty(endDate)) {
            map.put("end", endDate + " 23:59:59");
        }
        // 状态
        map.put("state", paymentStatus);
        // 地区
        map.put("province", province);
        map.put("city", city);
        map.put("county", county);

        request(0, map, new ServiceFeeRequest("https://api.carrier.example/service-app/app/v1/md/popedom/supplier/serviceMoney", RequestMethod.POST,
                PersonalServiceFeeProtocol.class), new HttpResultListener<PersonalServiceFeeProtocol>() {
            @Override
            public void onSucceed(int what, Response<PersonalServiceFeeProtocol> response) {
                swipeRefresh.setRefreshing(false);//取消刷新状态
                // The success view is shown first, and the branches below then switch to the
                // timeout, empty or error view when they need to.
                loadService.showSuccess();
                PersonalServiceFeeProtocol builder = response.get();
                if ("1000001".equals(builder.getCode())) {
                    loadService.showCallback(TimeoutCallback.class);
                } else if ("119119".equals(builder.getCode())) {
                    // The "119119" code with no data hides the total and shows the empty view only
                    // for the first page; on later pages the rows already loaded stay as they are.
                    if (pageNo == 1) {
                        llTotal.setVisibility(View.GONE);
                        loadService.showCallback(EmptyCallback.class);
                    }
                } else if ("1000000".equals(builder.getCode())) {
                    ToastUtil.showShortToast(BusinessServiceActivity.this, builder.getErrorMessage());
                    // The login screen is opened before the logout call, so both happen when this
                    // code is returned.
                    startActivity(new Intent(BusinessServiceActivity.this, LoginActivity.class));
                    SessionUtil.logout(BusinessServiceActivity.this);

                } else {
                    serviceFees = builder.getData();
                    if (serviceFees != null) {
                        firstLoad = false;
                        if (serviceFees.isEmpty()) {
                            if (pageNo == 1) {
                                llTotal.setVisibility(View.GONE);
                                loadService.showCallback(EmptyCallback.class);
                            }
                            hasMore = false;
                            if (adapter != null) {
                                adapter.setHasMore(false);
                            }
                            return;
                        }
                        loadedPageNo = pageNo;
                        // A first-page result replaces the list, so pull-to-refresh and new
                        // filters start from an empty list while later pages are appended.
                        if (pageNo == 1 && feeList.size() > 0) {
                            feeList.clear();
                        }
                        // Only the first entry's page count and total are read; an empty data
                        // list is handled above before reaching this point.
                        totalPages = serviceFees.get(0).getTotalPage();
                        feeList.addAll(serviceFees);
                        if (feeList.size() > 0) {
                            llTotal.setVisibility(View.VISIBLE);
                            DecimalFormat decimalFormat = new DecimalFormat("0.00");
                            // The total comes from the newest page's first entry and is shown with
                            // two decimals, for example 1234.5 becomes "¥ 1234.50".
                            tvTotal.setText("¥ " + decimalFormat.format(serviceFees.get(0).getTotalMoneyZj()));
                        }
                        // The adapter is created once and holds feeList itself, so later pages
                        // reach it only because feeList is changed in place.
                        if (adapter == null) {
                            adapter = new BusinessServiceAdapter(BusinessServiceActivity.this, feeList);
                            LinearLayoutManager layoutManager = new LinearLayoutManager(BusinessServiceActivity.this) {
                                @Override
                                public boolean canScrollVertically() {
                                    return true;
                                }
                            };
                            rvCommission.setLayoutManager(layoutManager);
                            rvCommission.setHasFixedSize(true);
                            rvCommission.setAdapter(adapter);
                        }

                        // The last page is known only by pageNo equalling totalPages; if the
                        // server reports zero pages, or a page past the end, hasMore stays true
                        // and scrolling keeps asking for more.
                        if (pageNo == totalPages) {
                            hasMore = false;
                            adapter.setHasMore(false);

                        } else {
                            hasMore = true;
                            adapter.setHasMore(true);
                        }
                    } else {
                        loadService.showCallback(ErrorCallback.class);
                    }

                }

            }

            @Override
            public void onFailed(int what, Response<PersonalServiceFeeProtocol> response) {
                swipeRefresh.setRefreshing(false);//取消刷新状态
                // After the first page has shown, a failed request keeps the current list on
                // screen instead of swapping in the error view.
                if (firstLoad) {
                    loadService.showCallback(ErrorCallback.class);
                }

                firstLoad = false;
                // This undoes the increment from onLoadMore so the next bottom scroll asks for the
                // same page again; hasMore is still true because a failed request never clears it.
                if (hasMore) {
                    pageNo = loadedPageNo;
                }
            }
        }, true, false);
    }


    @Override
    public void onLoadMore() {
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
        if (requestCode == 1) {
            if (data != null) {
                district = data.getStringExtra("district");
                if (!TextUtils.isEmpty(district)) {
                    // The district extra must hold at least three parts joined by '-', in the
                    // order province, city, county; fewer parts throw
                    // ArrayIndexOutOfBoundsException.
                    String[] set = district.split("-", -1);
                    province = set[0];
                    city = set[1];
                    county = set[2];
                } else {
                    province = "";
                    city = "";
                    county = "";
                }
                districtName = data.getStringExtra("districtName");
                paymentStatus = data.getStringExtra("paymentStatus");
                endDate = data.getStringExtra("end");
                startDate = data.getStringExtra("start");
                tradeNum = data.getStringExtra("tradenum");
                // New filters reset paging and the first-load flag so the result replaces the list
                // and a failure shows the error view.
                pageNo = 1;
                firstLoad = true;
                loadService.showCallback(LoadingCallback.class);
                loadData();
            }
        }
    }

    @OnClick(R.id.rl_header)
    public void onViewClicked() {
        Intent intent = new Intent();
        intent.setClass(this, FilterTwoActivity.class);
        // The request code 1 here has to match the one checked in onActivityResult, or the chosen
        // filters are never applied.
        intent.putExtra(FilterTwoActivity.TYPE_EXTRA_KEY, 1);
        intent.putExtra("paymentStatus", paymentStatus);
        intent.putExtra("districtName", districtName);
        intent.putExtra("district", district);
        intent.putExtra("start", startDate);
        intent.putExtra("end", endDate);
        intent.putExtra("tradenum", tradeNum);
        startActivityForResult(intent, 1);
    }
}

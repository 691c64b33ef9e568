/*
 * Shows a paged, filterable list of carrier service-fee records, with pull-to-refresh, load-more
 * at the list bottom and a LoadSir state layer wrapped around the refresh layout. Lazy init
 * registers that layer with an inline reload listener, hooks the refresh and bottom listeners and
 * requests page 1. loadData sends a signed POST through the host ServiceFeeActivity using the
 * filter fields, including a carrier number, and the page counters; its callback switches the
 * state page, sends the user to login, or appends rows and updates the total label, amount and
 * hasMore. openFilter and onActivityResult round-trip the filter values through request code 1 and
 * reload from page 1.
 */
package com.zenriren.carrieroperator.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.zenriren.carrieroperator.R;
import com.zenriren.carrieroperator.adapter.CarrierFeeAdapter;
import com.zenriren.carrieroperator.callback.EmptyCallback;
import com.zenriren.carrieroperator.callback.EmptyCallback2;
import com.zenriren.carrieroperator.callback.ErrorCallback;
import com.zenriren.carrieroperator.callback.LoadingCallback;
import com.zenriren.carrieroperator.entity.PersonalServiceFeeProtocolV2;
import com.zenriren.carrieroperator.net.JsonRestRequest;
import com.zenriren.carrieroperator.net.ResponseCallback;
import com.zenriren.carrieroperator.ui.activity.FilterFourActivity;
import com.zenriren.carrieroperator.ui.activity.ServiceFeeActivity;
import com.zenriren.carrieroperator.ui.user.LoginActivity;
import com.zenriren.carrieroperator.util.PrefsUtil;
import com.zenriren.carrieroperator.util.SessionUtil;
import com.zenriren.carrieroperator.util.ToastUtil;
import com.zenriren.carrieroperator.widget.HeadBottomRecyclerView;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * loadData's callback, onLoadMore, onRefresh, the reload listener and onActivityResult all read
 * and reset the same paging fields, so changes to one path must keep the others consistent.
 */
public class CarrierFeeFragment extends SupportFragment implements SwipeRefreshLayout.OnRefreshListener, HeadBottomRecyclerView.OnBottomListener {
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

    private Unbinder unbinder;

    private PersonalServiceFeeProtocolV2.DataEntity dataEntity;
    private List<PersonalServiceFeeProtocolV2.DataEntity.RowsEntity> rows;
    /**
     * Accumulates rows across pages until a page-1 success replaces them; created in setupViews
     * before the first request.
     */
    private ArrayList<PersonalServiceFeeProtocolV2.DataEntity.RowsEntity> items;
    private CarrierFeeAdapter adapter;
    private int pageSize = 10;
    private int total;
    /**
     * Page sent as PageNo; raised by onLoadMore and rolled back to loadedPageNo when a load-more
     * fails.
     */
    private int pageNo = 1;
    private int loadedPageNo = 1;
    private boolean hasMore;
    /**
     * True until rows arrive or a request fails; while true a failure shows the error page instead
     * of keeping the list.
     */
    private boolean firstLoad = true;
    private LoadService loadService;

    private String orderNo;
    private String paymentStatus;
    private String district;
    private String startDate;
    private String endDate;
    private String receiveStatus;
    private String province;
    private String city;
    private String county;
    private String districtName;
    /**
     * Carrier number from the filter screen's carrierNum extra, sent as operatorNo; null until a
     * filter result sets it.
     */
    private String operatorNo;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getArguments();
        View view = inflater.inflate(R.layout.fragment_service_fee, container, false);
        // The returned Unbinder clears the bound fields again in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        setupViews();
    }

    private void setupViews() {
        // A tap on a state page restarts from page 1 with the loading page shown, and re-arms
        // firstLoad so another failure shows the error page again.
        Callback.OnReloadListener onReloadListener = new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                firstLoad = true;
                pageNo = 1;
                loadService.showCallback(LoadingCallback.class);
                loadData();
            }
        };
        // The loading state is the default, so it covers the list from registration until the
        // first response changes it.
        loadService = new LoadSir.Builder()
                .addCallback(new EmptyCallback2())
                .addCallback(new LoadingCallback())
                .addCallback(new EmptyCallback())
                .addCallback(new ErrorCallback())
                .setDefaultCallback(LoadingCallback.class)
                .build()
                .register(swipeRefresh, onReloadListener);
        items = new ArrayList<>();
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.color_1b96d5));
        swipeRefresh.setOnRefreshListener(this);
        rvCommission.setOnBottomListener(this);
        // Setup ends with the first request for page 1, with no filters set yet.
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * 请求网络，获取服务费记录
     */
    private void loadData() {
        Map<String, Object> map = new HashMap<>();
        map.put("cOperatorId", PrefsUtil.getValue(_mActivity, "cOperatorId", ""));
        // The child id is read from the preference under cChildrenId7, default -1, and sent as an
        // int.
        map.put("cChildrenId", (int) PrefsUtil.getValue(_mActivity, "cChildrenId7", -1));
        map.put("PageSize", pageSize);
        map.put("PageNo", pageNo);
        map.put("orderNo", orderNo);
        // Dates are sent as whole-day bounds, " 00:00:00" on the start and " 23:59:59" on the end;
        // an empty or null date omits its key.
        if (!TextUtils.isEmpty(startDate)) {
            map.put("start", startDate + " 00:00:00");
        }
        if (!TextUtils.isEmpty(endDate)) {
            map.put("end", endDate + " 23:59:59");
        }

        String url = "http://api.example/demo-app/app/v2/md/popedom/operator/serviceMoney";
        // The paymentStatus key carries receiveStatus and the status key carries paymentStatus;
        // the other filter values go in even when null.
        map.put("paymentStatus", receiveStatus);
        map.put("province", province);
        map.put("status", paymentStatus);
        map.put("city", city);
        map.put("county", county);
        map.put("operatorNo", operatorNo);

        JsonRestRequest<PersonalServiceFeeProtocolV2> request = new JsonRestRequest<>(url, RequestMethod.POST, PersonalServiceFeeProtocolV2.class);
        ((ServiceFeeActivity) _mActivity).requestSigned(0, map, request, new ResponseCallback<PersonalServiceFeeProtocolV2>() {
            @Override
            public void onSucceed(int what, Response<PersonalServiceFeeProtocolV2> response) {
                swipeRefresh.setRefreshing(false);
                // The list is shown first, and each branch below may then swap in a different
                // state page.
                loadService.showSuccess();
                PersonalServiceFeeProtocolV2 result = response.get();
                // Comparing from the literal side means a null code skips these branches and is
                // handled as data.
                if ("1000001".equals(result.getCode())) {
                    loadService.showCallback(EmptyCallback2.class);
                } else if ("119119".equals(result.getCode())) {
                    // The empty page and hidden total apply only to page 1; a later page with this
                    // code leaves the current list untouched.
                    if (pageNo == 1) {
                        llTotal.setVisibility(View.GONE);
                        loadService.showCallback(EmptyCallback.class);
                    }
                } else if ("1000000".equals(result.getCode())) {
                    ToastUtil.showShortToast(_mActivity, result.getErrorMessage());
                    // Starts the login screen and then clears the stored session.
                    startActivity(new Intent(_mActivity, LoginActivity.class));
                    SessionUtil.logout(_mActivity);
                } else {
                    dataEntity = result.getData();
                    if (dataEntity != null) {
                        rows = dataEntity.getRows();
                        total = dataEntity.getTotal();
                    } else {
                        rows = null;
                    }
                    // rows is cleared when data is null, so the error is shown rather than the last
                    // rows being appended again.
                    if (rows != null) {
                        // Rows mark the end of the first load and make this page the fallback for
                        // a failed load-more.
                        firstLoad = false;
                        loadedPageNo = pageNo;
                        // Page 1 replaces earlier rows, so refresh and a new filter start from an
                        // empty list.
                        if (pageNo == 1 && items.size() > 0) {
                            items.clear();
                        }
                        items.addAll(rows);
                        if(items.size() > 0) {
                            llTotal.setVisibility(View.VISIBLE);
                            // Sets the label text on every non-empty result, then formats the
                            // amount to two decimals, e.g. 88 becomes "¥ 88.00".
                            tvTotalName.setText("服务费金额合计：");
                            DecimalFormat df = new DecimalFormat("0.00");
                            tvTotal.setText("¥ " + df.format(dataEntity.getTotalMoneyZj()));
                        }

                        // Adapter and layout manager are built once, on the first result with
                        // rows; later pages reuse them.
                        if (adapter == null) {
                            adapter = new CarrierFeeAdapter(_mActivity, items);
                            LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity) {
                                @Override
                                public boolean canScrollVertically() {
                                    return true;
                                }
                            };
                            rvCommission.setLayoutManager(layoutManager);
                            rvCommission.setHasFixedSize(true);
                            rvCommission.setAdapter(adapter);
                        }

                        // With total 5, requesting page 5 turns load-more off; any other page
                        // leaves it on, and the adapter gets the same flag.
                        if (pageNo == total) {
                            hasMore = false;
                            adapter.setConnected(false);
                        } else {
                            hasMore = true;
                            adapter.setConnected(true);
                        }
                    } else {
                        loadService.showCallback(ErrorCallback.class);
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<PersonalServiceFeeProtocolV2> response) {
                swipeRefresh.setRefreshing(false);
                // The error page replaces the content only before any rows have loaded.
                if (firstLoad) {
                    loadService.showCallback(ErrorCallback.class);
                }
                firstLoad = false;
                // Rolls back the page onLoadMore raised: if page 4 fails after page 3 loaded,
                // pageNo returns to 3 and the next bottom scroll requests 4 again.
                if (hasMore) pageNo = loadedPageNo;
            }
        }, true, false);
    }

    @Override
    public void onLoadMore() {
        // A bottom scroll only requests another page while hasMore is set.
        if (hasMore) {
            pageNo++;
            loadData();
        }
    }

    @Override
    public void onRefresh() {
        // firstLoad is not reset here, so after the first rows a failed refresh keeps the current
        // list on screen.
        pageNo = 1;
        loadData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with data is handled; resultCode is ignored.
        if (requestCode == 1 && data != null) {
            district = data.getStringExtra("district");
            if (!TextUtils.isEmpty(district)) {
                // Splitting with limit -1 keeps empty parts: "P-C-X" gives province "P", city "C",
                // county "X"; the value needs at least three parts.
                String[] split = district.split("-", -1);
                province = split[0];
                city = split[1];
                county = split[2];
            } else {
                province = "";
                city = "";
                county = "";
            }
            districtName = data.getStringExtra("districtName");
            paymentStatus = data.getStringExtra("paymentStatus");
            receiveStatus = data.getStringExtra("receivestatus");
            endDate = data.getStringExtra("end");
            startDate = data.getStringExtra("start");
            orderNo = data.getStringExtra("tradenum");
            operatorNo = data.getStringExtra("carrierNum");
            // Paging restarts at 1 and firstLoad is re-armed, so the filtered page 1 replaces the
            // list or a failure shows the error page.
            pageNo = 1;
            loadService.showCallback(LoadingCallback.class);
            firstLoad = true;
            loadData();
        }
    }

    public void openFilter() {
        // Passes the current filter values, including the carrier number, under the keys
        // onActivityResult reads back.
        Intent it = new Intent();
        it.setClass(_mActivity, FilterFourActivity.class);
        it.putExtra("paymentStatus", paymentStatus);
        it.putExtra("receivestatus", receiveStatus);
        it.putExtra("districtName", districtName);
        it.putExtra("district", district);
        it.putExtra("start", startDate);
        it.putExtra("end", endDate);
        it.putExtra("tradenum", orderNo);
        it.putExtra("carrierNum", operatorNo);
        startActivityForResult(it, 1);
    }
}

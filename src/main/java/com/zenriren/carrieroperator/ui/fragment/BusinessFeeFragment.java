/*
 * Shows a paged, filterable list of service-fee records with pull-to-refresh, load-more at the
 * list bottom and a LoadSir state layer (loading, two empty states, error) wrapped around the
 * refresh layout. Lazy init registers that layer, hooks the refresh and bottom listeners and
 * requests page 1. loadData builds a signed POST from the filter fields and page counters; its
 * callback either switches the state layer, sends the user to login, or appends rows and updates
 * the total and hasMore. openFilter starts the filter screen with request code 1, and
 * onActivityResult copies its extras back and reloads from page 1.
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
import com.zenriren.carrieroperator.adapter.OrderListAdapter;
import com.zenriren.carrieroperator.callback.EmptyCallback;
import com.zenriren.carrieroperator.callback.EmptyCallback2;
import com.zenriren.carrieroperator.callback.ErrorCallback;
import com.zenriren.carrieroperator.callback.LoadingCallback;
import com.zenriren.carrieroperator.entity.PersonalServiceFeeProtocolV2;
import com.zenriren.carrieroperator.net.JsonRestRequest;
import com.zenriren.carrieroperator.net.ResponseCallback;
import com.zenriren.carrieroperator.ui.activity.FilterBusinessActivity;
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
 * Paging state (pageNo, loadedPageNo, hasMore, firstLoad) is shared by loadData's callback,
 * onLoadMore, onRefresh, works and onActivityResult, all of which rely on the host being a
 * ServiceFeeActivity.
 */
public class BusinessFeeFragment extends SupportFragment implements SwipeRefreshLayout.OnRefreshListener, HeadBottomRecyclerView.OnBottomListener {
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

    /**
     * Data of the last successful response; the success path reads it again for the summed amount
     * shown in tvTotal.
     */
    private PersonalServiceFeeProtocolV2.DataEntity dataEntity;
    private List<PersonalServiceFeeProtocolV2.DataEntity.RowsEntity> rows;
    /**
     * Rows from every page loaded since the last page-1 success; it must exist before any response
     * arrives, because the success path adds to it.
     */
    private ArrayList<PersonalServiceFeeProtocolV2.DataEntity.RowsEntity> items;
    private OrderListAdapter adapter;
    private int pageSize = 10;
    private int total;
    /**
     * Page sent as PageNo; onLoadMore raises it before a request and onFailed may roll it back to
     * loadedPageNo.
     */
    int pageNo = 1;
    /**
     * Last page that actually returned rows, used to undo a failed load-more.
     */
    private int loadedPageNo = 1;
    private boolean hasMore;
    /**
     * While true, a failed request replaces the content with the error page; after the first rows
     * or the first failure it is false, so later failures leave the list on screen.
     */
    boolean firstLoad = true;
    LoadService loadService;

    /**
     * Filter values stay null until the first filter result; loadData puts them into the request
     * even when null, except the two dates.
     */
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

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getArguments();
        View view = inflater.inflate(R.layout.fragment_service_fee, container, false);
        // Fills the @BindView fields from the inflated layout; the returned Unbinder is released
        // in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Setup waits for lazy init, so the first network request goes out then and not when the
        // view is created.
        setupViews();
    }

    private void setupViews() {
        Callback.OnReloadListener onReloadListener = BusinessFeeReloadListener.create(this);
        // The state layer wraps swipeRefresh, and LoadingCallback is the default, so the loading
        // page covers the list until the first response; reload taps on a state page go to
        // onReloadListener.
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
        // First request, for page 1 with no filters.
        loadData();
    }

    /**
     * Resets the fragment the way a reload needs: firstLoad goes back to true so a failure shows
     * the error page again, paging restarts at 1 and the loading page is shown before the request.
     */
    void works(View view) {
        firstLoad = true;
        pageNo = 1;
        loadService.showCallback(LoadingCallback.class);
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields set in onCreateView.
        unbinder.unbind();
    }

    /**
     * 请求网络，获取服务费记录
     */
    final void loadData() {
        Map<String, Object> map = new HashMap<>();
        map.put("cOperatorId", PrefsUtil.getValue(_mActivity, "cOperatorId", ""));
        // The child id comes from the preference stored under cChildrenId8, defaulting to -1, and
        // is sent as an int.
        map.put("cChildrenId", (int) PrefsUtil.getValue(_mActivity, "cChildrenId8", -1));
        map.put("PageSize", pageSize);
        map.put("PageNo", pageNo);
        map.put("orderNo", orderNo);
        // A date-only filter value is widened to a whole day: the start gets " 00:00:00" and the
        // end " 23:59:59"; an empty or null date leaves the key out.
        if (!TextUtils.isEmpty(startDate)) {
            map.put("start", startDate + " 00:00:00");
        }
        if (!TextUtils.isEmpty(endDate)) {
            map.put("end", endDate + " 23:59:59");
        }

        String url = "http://api.example/demo-app/app/v2/md/popedom/supplier/serviceMoney";
        // Key names differ from field names here: the request's status key carries paymentStatus
        // and its paymentStatus key carries receiveStatus.
        map.put("status", paymentStatus);
        map.put("paymentStatus", receiveStatus);
        map.put("province", province);
        map.put("city", city);
        map.put("county", county);

        JsonRestRequest<PersonalServiceFeeProtocolV2> request = new JsonRestRequest<>(url, RequestMethod.POST, PersonalServiceFeeProtocolV2.class);
        ((ServiceFeeActivity) _mActivity).requestSigned(0, map, request, new ResponseCallback<PersonalServiceFeeProtocolV2>() {
            @Override
            public void onSucceed(int what, Response<PersonalServiceFeeProtocolV2> response) {
                // The spinner is stopped on every success, whatever the result code.
                swipeRefresh.setRefreshing(false);
                // showSuccess runs first so the list becomes visible; the branches below may
                // switch to another state page afterwards.
                loadService.showSuccess();
                PersonalServiceFeeProtocolV2 result = response.get();
                // Codes are compared with the literal first, so a null code never matches and
                // falls through to the data branch.
                if ("1000001".equals(result.getCode())) {
                    loadService.showCallback(EmptyCallback2.class);
                } else if ("119119".equals(result.getCode())) {
                    // This result only changes the screen on page 1, hiding the total and showing
                    // the empty page; on later pages the list and pageNo are left as they are.
                    if (pageNo == 1) {
                        llTotal.setVisibility(View.GONE);
                        loadService.showCallback(EmptyCallback.class);
                    }
                } else if ("1000000".equals(result.getCode())) {
                    ToastUtil.showShortToast(_mActivity, result.getErrorMessage());
                    // The login screen is started, then the local session is cleared.
                    startActivity(new Intent(_mActivity, LoginActivity.class));
                    SessionUtil.logout(_mActivity);
                } else {
                    dataEntity = result.getData();
                    rows = null;
                    if (dataEntity != null) {
                        rows = dataEntity.getRows();
                        total = dataEntity.getTotal();
                    }
                    // rows is cleared first, so a null data object shows the error instead of
                    // re-appending the last rows.
                    if (rows != null) {
                        // Receiving rows ends the first-load phase and records this page as the
                        // one to fall back to if a later load-more fails.
                        firstLoad = false;
                        loadedPageNo = pageNo;
                        // A page-1 result replaces the list instead of extending it, which is how
                        // refresh and a new filter discard old rows.
                        if (pageNo == 1 && items.size() > 0) {
                            items.clear();
                        }
                        items.addAll(rows);
                        // The total row appears only when there is something listed; with "0.00"
                        // an amount of 1234.5 is shown as "¥ 1234.50".
                        if(items.size() > 0) {
                            llTotal.setVisibility(View.VISIBLE);
                            DecimalFormat df = new DecimalFormat("0.00");
                            tvTotal.setText("¥ " + df.format(dataEntity.getTotalMoneyZj()));
                        }

                        // The adapter and layout manager are created once, on the first response
                        // with rows, and reused for later pages.
                        if (adapter == null) {
                            adapter = new OrderListAdapter(_mActivity, items);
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

                        // hasMore is false only when pageNo equals the response's total: with
                        // total 3, page 3 stops load-more while pages 1 and 2 keep it on.
                        if (pageNo == total) {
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
            public void onFailed(int what, Response<PersonalServiceFeeProtocolV2> response) {
                swipeRefresh.setRefreshing(false);
                // Only a failure before any rows arrived replaces the content with the error page.
                if (firstLoad) {
                    loadService.showCallback(ErrorCallback.class);
                }
                firstLoad = false;
                // Undoes the increment from onLoadMore: with loadedPageNo 2, a failed request for
                // page 3 sets pageNo back to 2, so the next bottom scroll asks for page 3 again.
                if (hasMore) pageNo = loadedPageNo;
            }
        }, true, false);
    }

    @Override
    public void onLoadMore() {
        // Without hasMore, reaching the bottom sends nothing.
        if (hasMore) {
            pageNo++;
            loadData();
        }
    }

    @Override
    public void onRefresh() {
        // Refresh keeps firstLoad as it is, so once rows have loaded a failed refresh leaves the
        // old list visible.
        pageNo = 1;
        loadData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches openFilter; resultCode is not checked, so any result carrying
        // data applies the filter.
        if (requestCode == 1 && data != null) {
            district = data.getStringExtra("district");
            if (!TextUtils.isEmpty(district)) {
                // The limit -1 keeps empty trailing parts, so "A-B-" gives province "A", city "B"
                // and county ""; the value must have at least three dash-separated parts.
                String[] split = district.split("-", -1);
                province = split[0];
                city = split[1];
                county = split[2];
            } else {
                province = "";
                city = "";
                county = "";
            }

            receiveStatus = data.getStringExtra("receivestatus");
            districtName = data.getStringExtra("districtName");
            paymentStatus = data.getStringExtra("paymentStatus");
            endDate = data.getStringExtra("end");
            startDate = data.getStringExtra("start");
            orderNo = data.getStringExtra("tradenum");
            // A new filter restarts paging at 1 and re-arms firstLoad, so the page-1 result
            // replaces the list and a failure shows the error page.
            pageNo = 1;
            firstLoad = true;
            loadService.showCallback(LoadingCallback.class);
            loadData();
        }
    }

    public void openFilter() {
        // Sends the current filter values under the same keys onActivityResult reads back, with
        // request code 1.
        Intent it = new Intent();
        it.setClass(_mActivity, FilterBusinessActivity.class);
        it.putExtra("paymentStatus", paymentStatus);
        it.putExtra("receivestatus", receiveStatus);
        it.putExtra("districtName", districtName);
        it.putExtra("district", district);
        it.putExtra("start", startDate);
        it.putExtra("end", endDate);
        it.putExtra("tradenum", orderNo);
        startActivityForResult(it, 1);
    }
}

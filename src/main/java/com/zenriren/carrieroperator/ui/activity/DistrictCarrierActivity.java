/*
 * Shows a paged list of partner records under a signed POST query with several filters, plus a
 * total record count. The shared fields pageNo, tradeNum, the date range and the three name and
 * number filters feed loadData, and its callback either shows a LoadSir status view or appends the
 * page to items. The toolbar's right button opens the filter screen with the current values, and
 * its answer resets to page 1 and reloads. Pull-to-refresh and reload also restart at page 1, and
 * scrolling to the bottom fetches the next page only while hasMore is true.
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
import com.zenriren.carrieroperator.adapter.CarrierAdapter;
import com.zenriren.carrieroperator.base.BaseActivity;
import com.zenriren.carrieroperator.callback.EmptyCallback;
import com.zenriren.carrieroperator.callback.EmptyCallback2;
import com.zenriren.carrieroperator.callback.ErrorCallback;
import com.zenriren.carrieroperator.callback.LoadingCallback;
import com.zenriren.carrieroperator.entity.DistrictCarrierProtocol;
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
 * Serves as its own refresh and bottom listener, so onRefresh and onLoadMore run on the list's
 * gestures.
 */
public class DistrictCarrierActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, HeadBottomRecyclerView.OnBottomListener {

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
    @BindView(R.id.rl_header)
    RelativeLayout rlHeader;
    private int pageSize = 10;
    /**
     * The adapter is built on this list, so clearing or appending it changes the rows on screen.
     */
    private ArrayList<DistrictCarrierProtocol.DataEntity> items;
    private List<DistrictCarrierProtocol.DataEntity> districtList;
    private CarrierAdapter adapter;
    private int childrenId;
    private int totalPage;
    int pageNo = 1;
    /**
     * The page number of the last response that carried non-null data.
     */
    private int loadedPageNo = 1;
    private boolean hasMore;
    /**
     * Controls whether a failed request swaps the content for the error view or leaves the current
     * rows.
     */
    boolean firstLoad = true;
    LoadService loadService;
    private String endDate, startDate;
    /**
     * The three text filters start empty and are always sent, even when no filter has been applied
     * yet.
     */
    private String introduceNum = "";
    private String introduceName = "";
    private String carrierName = "";
    /**
     * Starts as null and is sent as operatorIds until the filter screen returns a value.
     */
    private String tradeNum;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_commission;
    }

    @Override
    protected void initViews() {
        tbBKToolbar.getTvTitle().setText("管辖的合伙人");
        tbBKToolbar.getBtnLeft().setOnClickListener(DistrictCarrierClickListener.create(this));


        // Read from the launching intent with -1 as the fallback, and sent as cChildrenId on every
        // request.
        childrenId = getIntent().getIntExtra("CChildrenId", -1);
        // The status views wrap swipeRefresh and begin on the loading view until the first
        // response arrives.
        loadService= new LoadSir.Builder()
                .addCallback(new EmptyCallback2())
                .addCallback(new LoadingCallback())
                .addCallback(new EmptyCallback())
                .addCallback(new ErrorCallback())
                .setDefaultCallback(LoadingCallback.class)
                .build()
                .register(swipeRefresh, DistrictCarrierReloadListener.create(this));
    }

    /**
     * Handles the toolbar's left button by closing the screen.
     */
    void onViewClicked(View view) {
        finish();
    }

    /**
     * Restarts from page 1 with the loading view and keeps all filters as they are.
     */
    void onReload(View v) {
        firstLoad = true;
        pageNo = 1;
        loadService.showCallback(LoadingCallback.class);
        loadData();
    }

    @Override
    protected void initData() {
        // Created before the first loadData, because the success callback reads and appends to it.
        items = new ArrayList<>();
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.color_1b96d5));
        swipeRefresh.setOnRefreshListener(this);
        rvCommission.setOnBottomListener(this);


        loadData();
    }

    /**
     * Sends the current page and every filter, so callers set pageNo and the filter fields before
     * calling it.
     */
    final void loadData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("cOperatorId", PrefsUtil.getValue(this, "cOperatorId", ""));
        params.put("cChildrenId", childrenId);
        params.put("PageSize", pageSize);
        params.put("PageNo", pageNo);
        params.put("operatorIds", tradeNum);
        // Only non-empty dates are sent, padded to cover whole days from 00:00:00 to 23:59:59.
        if (!TextUtils.isEmpty(startDate))
            params.put("start", startDate + " 00:00:00");
        if (!TextUtils.isEmpty(endDate))
            params.put("end", endDate + " 23:59:59");
        params.put("operatorIdIntroduce", introduceNum);
        params.put("contactIntroduce", introduceName);
        params.put("operatorName", carrierName);
        requestSigned(0, params,
                new JsonRestRequest("http://carrier.example/app-server/app/v1/md/operator/popedom/operator",
                        RequestMethod.POST, DistrictCarrierProtocol.class),
                new ResponseCallback<DistrictCarrierProtocol>() {
                    @Override
                    public void onSucceed(final int requestId, Response<DistrictCarrierProtocol> response) {
                        // Stops the refresh spinner for every response code.
                        swipeRefresh.setRefreshing(false);
                        // Clears any status view so the list shows unless a branch below picks
                        // another one.
                        loadService.showSuccess();
                        DistrictCarrierProtocol entity = response.get();
                        if ("1000001".equals(entity.getCode())) {
                            loadService.showCallback(EmptyCallback2.class);
                        } else if ("119119".equals(entity.getCode())) {
                            if (pageNo == 1){
                                llTotal.setVisibility(View.GONE);
                                loadService.showCallback(EmptyCallback.class);
                            }
                        } else if ("1000000".equals(entity.getCode())) {
                            // On this code the server message is toasted, the login screen is
                            // opened and the session is logged out.
                            ToastUtil.showShortToast(DistrictCarrierActivity.this, entity.getErrorMessage());
                            startActivity(new Intent(DistrictCarrierActivity.this, LoginActivity.class));
                            SessionUtil.logout(DistrictCarrierActivity.this);
                        } else {
                            districtList = entity.getData();
                            if (districtList != null) {
                                firstLoad = false;
                                loadedPageNo = pageNo;
                                // A page-1 result replaces the list, so refresh, reload and a new
                                // filter never mix with old rows.
                                if (pageNo == 1 && items.size() > 0) {
                                    items.clear();

                                }
                                // The first row of a page carries the page count. An empty page
                                // sets totalPage to the current page, which ends paging.
                                totalPage = districtList.isEmpty() ? pageNo : districtList.get(0).getTotalPage();
                                items.addAll(districtList);
                                if (items.size() > 0 && !districtList.isEmpty()) {
                                    llTotal.setVisibility(View.VISIBLE);
                                    tvTotalName.setText("总计：");
                                    tvTotal.setTextColor(getResources().getColor(R.color.color_010101));
                                    // Shows the record count from the first row of the latest
                                    // page, e.g. 37 becomes "37条".
                                    tvTotal.setText(districtList.get(0).getTotalRecord() + "条");
                                }
                                // The adapter and layout manager are set up only once, when the
                                // first data arrives.
                                if (adapter == null) {
                                    adapter = new CarrierAdapter(DistrictCarrierActivity.this, items);
                                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(DistrictCarrierActivity.this) {
                                        @Override
                                        public boolean canScrollVertically() {
                                            return true;
                                        }
                                    };
                                    rvCommission.setLayoutManager(linearLayoutManager);
                                    rvCommission.setHasFixedSize(true);
                                    rvCommission.setAdapter(adapter);
                                }

                                // The adapter gets the same flag as hasMore. For example, with
                                // totalPage 2, page 1 passes true and page 2 passes false.
                                if (pageNo == totalPage) {
                                    hasMore = false;
                                    adapter.setConnected(false);
                                } else {
                                    hasMore = true;
                                    adapter.setConnected(true);
                                }
                            } else {
                                // Non-null data is required; a normal code with no data shows the
                                // error view.
                                loadService.showCallback(ErrorCallback.class);
                            }
                        }
                    }

                    @Override
                    public void onFailed(int requestId, Response<DistrictCarrierProtocol> response) {
                        swipeRefresh.setRefreshing(false);
                        // The error view appears only when nothing has loaded yet. Failures after
                        // that keep the current rows.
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
        // Stops at the last page, so a bottom event then sends no request.
        if (hasMore) {
            pageNo++;
            loadData();
        }
    }

    @Override
    public void onRefresh() {
        // Keeps every filter and only goes back to the first page.
        pageNo = 1;
        loadData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one used by the no-argument onViewClicked. A null data intent
        // leaves the filters and list unchanged.
        if (requestCode == 1) {
            if (data != null) {
                // All six filters are replaced together, so a value the filter screen leaves out
                // becomes null here.
                endDate = data.getStringExtra("end");
                startDate = data.getStringExtra("start");
                tradeNum = data.getStringExtra("tradenum");
                introduceNum = data.getStringExtra("introduce_num");
                introduceName = data.getStringExtra("introduce_name");
                carrierName = data.getStringExtra("carrier_name");
                pageNo = 1;
                firstLoad = true;
                loadService.showCallback(LoadingCallback.class);
                loadData();
            }
        }
    }

    /**
     * Opens the filter screen with type 1, a title for the partner-number field, and every current
     * filter, so the screen can show what is applied. Its answer comes back through
     * onActivityResult.
     */
    @OnClick(R.id.tb_right)
    public void onViewClicked() {
        Intent intent = new Intent();
        intent.setClass(this, FilterOneActivity.class);
        intent.putExtra(FilterOneActivity.EXTRA_TITLE, "合伙人编号");
        intent.putExtra(FilterOneActivity.EXTRA_TYPE, 1);
        intent.putExtra("tradenum", tradeNum);
        intent.putExtra("start", startDate);
        intent.putExtra("end", endDate);
        intent.putExtra("carrier_name", carrierName);
        intent.putExtra("introduce_num", introduceNum);
        intent.putExtra("introduce_name", introduceName);
        startActivityForResult(intent, 1);
    }
}

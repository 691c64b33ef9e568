/*
 * Lists reward records page by page for the child id passed in the starting Intent and an optional
 * date range chosen in FilterOneActivity, with a header showing the total. initData fetches page
 * 1. Pull-to-refresh, bottom scrolling and a returned filter result set pageNo, and for a filter
 * also firstLoad, then call requestData. Its callback appends rows to dataList and updates the
 * total header and paging state, or switches the LoadSir view by response code. The dates, pageNo,
 * loadedPageNo, hasMore and firstLoad are shared between these paths.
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
import com.zenriren.carrieroperator.adapter.TradingDetailAdapter2;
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

public class PersonalCommissionActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, HeadBottomRecyclerView.OnBottomListener {


    @BindView(R.id.tbBKToolbar)
    CarrierToolbar tbBKToolbar;
    @BindView(R.id.rv_commission)
    HeadBottomRecyclerView rvCommission;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.rl_header)
    RelativeLayout rlHeader;
    /**
     * Read from the CChildrenId extra in initViews, -1 when absent, and sent as cChildrenId on
     * every request.
     */
    private int childrenId;
    private int pageSize = 10;
    /**
     * 1-based page to request next. onLoadMore bumps it, refresh and filter results reset it to 1,
     * and a failure rolls it back to loadedPageNo while hasMore is true.
     */
    int pageNo = 1;
    private int loadedPageNo = 1;
    /**
     * Rows of the latest response only; dataList holds every row shown.
     */
    private List<TradingDetailProtocol.DataEntity> items;
    private TradingDetailAdapter2 adapter;
    LoadService loadService;
    private ArrayList<TradingDetailProtocol.DataEntity> dataList;
    private int totalPage;
    private boolean hasMore;
    /**
     * True until the first page with data or the first failure. A new filter sets it true again,
     * so a failing filtered load shows the error view.
     */
    boolean firstLoad = true;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_total_name)
    TextView tvTotalName;
    @BindView(R.id.ll_total)
    LinearLayout llTotal;
    /**
     * Dates returned by the filter screen, null until one returns; each is sent only when
     * non-empty.
     */
    private String startDate, endDate;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_commission;
    }

    /**
     * Sets the title and back button and reads the child id before any request. LoadSir is
     * registered on swipeRefresh with loading as the default view.
     */
    @Override
    protected void initViews() {
        tbBKToolbar.getTvTitle().setText("合伙人奖励");
        tbBKToolbar.getBtnLeft().setOnClickListener(PersonalCommissionClickListener.create(this));
        childrenId = getIntent().getIntExtra("CChildrenId", -1);

        //界面显示与切换
        loadService = new LoadSir.Builder()
                .addCallback(new EmptyCallback2())
                .addCallback(new LoadingCallback())
                .addCallback(new EmptyCallback())
                .addCallback(new ErrorCallback())
                .setDefaultCallback(LoadingCallback.class)
                .build()
                .register(swipeRefresh, PersonalCommissionReloadListener.create(this));
    }


    @Override
    protected void initData() {
        // Created before the first request, because the success callback appends to it.
        dataList = new ArrayList<>();
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.color_1b96d5));
        swipeRefresh.setOnRefreshListener(this);
        rvCommission.setOnBottomListener(this);
        requestData();
    }

    final void requestData() {
        HashMap<String, Object> map = new HashMap<>();
        // The operator id comes from preferences, an empty string when none is stored; the paging
        // values are put as integers, not strings.
        map.put("cOperatorId", PrefsUtil.getValue(PersonalCommissionActivity.this, "cOperatorId", ""));
        map.put("cChildrenId", childrenId);
        map.put("PageSize", pageSize);
        map.put("PageNo", pageNo);
        if (!TextUtils.isEmpty(startDate)) {// 查询开始时间
            // Times are appended so the range covers whole days, from midnight on the start date
            // through the last second of the end date.
            map.put("start", startDate + " 00:00:00");
        }
        if (!TextUtils.isEmpty(endDate)) { // 查询结束时间
            map.put("end", endDate + " 23:59:59");
        }
        JsonRestRequest<TradingDetailProtocol> jsonRestRequest =
                new JsonRestRequest<TradingDetailProtocol>("http://operator-api.example/app/v1/md/operator/personage/ticheng", RequestMethod.POST, TradingDetailProtocol.class);
        requestSigned(0, map, jsonRestRequest, new ResponseCallback<TradingDetailProtocol>() {
            @Override
            public void onSucceed(int what, Response<TradingDetailProtocol> response) {
                //取消刷新
                swipeRefresh.setRefreshing(false);
                // The content view is restored first; the code branches below may replace it.
                loadService.showSuccess();
                TradingDetailProtocol body = response.get();
                // Code 1000001 shows the second empty view on any page. Code 119119 hides the
                // total row and shows the empty view only on page 1.
                if("1000001".equals(body.getCode())){
                    loadService.showCallback(EmptyCallback2.class);
                }else if ("119119".equals(body.getCode())) {
                    if(pageNo == 1) {
                        llTotal.setVisibility(View.GONE);
                        loadService.showCallback(EmptyCallback.class);
                    }
                } else if ("1000000".equals(body.getCode())) {
                    // Shows the server's message, opens the login screen, then logs the session
                    // out.
                    ToastUtil.showShortToast(PersonalCommissionActivity.this, body.getErrorMessage());
                    startActivity(new Intent(PersonalCommissionActivity.this, LoginActivity.class));
                    SessionUtil.logout(PersonalCommissionActivity.this);
                } else {
                    items = body.getData();
                    if (items != null) {
                        firstLoad = false;
                        // Set only after a page really arrives, so onFailed can roll pageNo back
                        // to it.
                        loadedPageNo = pageNo;
                        // A page-1 result replaces the list, covering the first load, refresh and
                        // a new filter.
                        if(pageNo == 1){
                            if(dataList.size() > 0){
                                dataList.clear();
                            }
                        }
                        // Total page count comes from the first row of the page; an empty but
                        // non-null list ends paging at the current page.
                        totalPage = items.isEmpty() ? pageNo : items.get(0).getTotalPage();
                        dataList.addAll(items);
                        // The total comes from the first row with two decimals: 12.5 becomes ¥
                        // 12.50, and 3.146 becomes ¥ 3.15. An empty page leaves the header as it
                        // was.
                        if(!items.isEmpty()){
                            llTotal.setVisibility(View.VISIBLE);
                            tvTotalName.setText("奖励总计：");
                            DecimalFormat decimalFormat = new DecimalFormat("0.00");
                            tvTotal.setText("¥ " + decimalFormat.format(items.get(0).getTotalMoneyZj()));
                        }

                        // Built once, on the first page with data; later pages only add rows to
                        // dataList.
                        if (adapter == null) {
                            adapter = new TradingDetailAdapter2(PersonalCommissionActivity.this, dataList);
                            LinearLayoutManager layoutManager = new LinearLayoutManager(PersonalCommissionActivity.this) {
                                @Override
                                public boolean canScrollVertically() {
                                    return true;
                                }
                            };
                            rvCommission.setLayoutManager(layoutManager);
                            rvCommission.setHasFixedSize(true);
                            rvCommission.setAdapter(adapter);
                        }
                        // With a reported total of 2, page 1 sets hasMore true and page 2 sets it
                        // false. setNoConnect receives the same flag.
                        if(pageNo == totalPage){
                            hasMore = false;
                            adapter.setNoConnect(false);
                        }else{
                            hasMore = true;
                            adapter.setNoConnect(true);
                        }
                    } else {
                        // A success code with no data list at all shows the error view.
                        loadService.showCallback(ErrorCallback.class);
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<TradingDetailProtocol> response) {
                //取消刷新
                swipeRefresh.setRefreshing(false);
                // Later failures keep the rows already on screen.
                if(firstLoad){
                    loadService.showCallback(ErrorCallback.class);
                }
                firstLoad = false;
                // Resets pageNo to the last page that loaded, so the next bottom scroll asks again
                // for the page after it instead of skipping the failed one.
                if(hasMore){
                    pageNo = loadedPageNo;
                }
            }
        }, true, false);
    }

    @Override
    public void onLoadMore() {
        // Ignored once the last page has loaded; otherwise asks for the page after pageNo.
        if(hasMore){
            pageNo ++;
            requestData();
        }
    }

    @Override
    public void onRefresh() {
        // Restarts from page 1 with the current date filter; the success callback clears and
        // refills the list.
        pageNo = 1;
        requestData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1, the filter screen, is handled, and a null Intent leaves the filter
        // and the list alone. New dates restart from page 1 with the loading view and firstLoad
        // set.
        if (requestCode == 1) {
            if (data != null) {
                endDate = data.getStringExtra("end");
                startDate = data.getStringExtra("start");
                pageNo = 1;
                firstLoad = true;
                loadService.showCallback(LoadingCallback.class);
                requestData();
            }
        }
    }

    @OnClick(R.id.rl_header)
    public void onViewClicked() {
        // Opens the filter screen with type 0 and the current dates, which may be null, and waits
        // for its result under request code 1.
        Intent intent = new Intent();
        intent.setClass(this, FilterOneActivity.class);
        intent.putExtra(FilterOneActivity.EXTRA_TYPE, 0);
        intent.putExtra("start", startDate);
        intent.putExtra("end", endDate);
        startActivityForResult(intent, 1);
    }
}

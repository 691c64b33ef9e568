/*
 * Shows a paged list of market evaluation records in two modes, chosen by tab, with a total row
 * above the list. Every load goes through requestData, which posts the current page, mode, name
 * filters and date range. Its callback either switches the LoadSir state view or appends rows to
 * dataList, creating the adapter on the first successful load. Tab changes, pull-to-refresh and
 * filter results from onActivityResult reset pageNo to 1, while onLoadMore advances it only while
 * hasMore is set. pageNo, loadedPageNo, hasMore and firstLoad are shared by these entry points and
 * the callback to keep paging consistent after failures.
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
import com.zenriren.carrieroperator.adapter.MarketEvaluateAdapter;
import com.zenriren.carrieroperator.base.BaseActivity;
import com.zenriren.carrieroperator.callback.EmptyCallback;
import com.zenriren.carrieroperator.callback.EmptyCallback2;
import com.zenriren.carrieroperator.callback.ErrorCallback;
import com.zenriren.carrieroperator.callback.LoadingCallback;
import com.zenriren.carrieroperator.entity.MarketEvaluateProtocol;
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

/**
 * Acts as its own swipe-refresh and bottom-reached listener, so both gestures lead into
 * requestData.
 */
public class MarketEvaluateActivity extends BaseActivity  implements
        SwipeRefreshLayout.OnRefreshListener, HeadBottomRecyclerView.OnBottomListener {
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
     * Created in initData and passed to the adapter when the adapter is built; the callback clears
     * it on page 1 and appends each later page.
     */
    private ArrayList<MarketEvaluateProtocol.DataEntity.DataListEntity> dataList;
    private MarketEvaluateAdapter adapter;
    private MarketEvaluateProtocol.DataEntity summary;

    private int pageSize = 10;
    /**
     * Page to request next, starting at 1; onLoadMore raises it before requesting, and the tab,
     * refresh and filter paths put it back to 1.
     */
    int pageNo = 1;
    /**
     * Last page that loaded successfully; onFailed rolls pageNo back to it, e.g. after page 2
     * loads and page 3 fails, pageNo returns from 3 to 2 so the next bottom scroll asks for page 3
     * again.
     */
    private int loadedPageNo = 1;
    private int totalPage;
    private boolean hasMore;
    LoadService loadService;
    /**
     * True until a request completes; while set, a failure replaces the list area with the error
     * view.
     */
    boolean firstLoad = true;
    /**
     * 1 for the first tab, 2 for the second; sent as the type parameter and chooses how the total
     * is formatted.
     */
    int flowType = 1;
    String sendSupplierName; //发卡人
    String receiveSupplierName; //受理人
    /**
     * Empty means no bound; requestData appends the time of day before sending.
     */
    String startDate;
    String endDate;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shift_flow;
    }

    @Override
    protected void initViews() {

        tbBKToolbar.getTvTitle().setText("合伙人市场考核");
        tbBKToolbar.getBtnRight().setImageResource(R.mipmap.query);
        tbBKToolbar.getBtnRight().setOnClickListener(MarketEvaluateActivityFirstClickListener.create(this));
        tbBKToolbar.getBtnLeft().setOnClickListener(MarketEvaluateActivitySecondClickListener.create(this));
        tbShiftFlow.addTab(tbShiftFlow.newTab().setText("发展会员明细"));
        tbShiftFlow.addTab(tbShiftFlow.newTab().setText("会员交易明细"));
        // Switching tabs discards all filters and restarts at page 1 with the loading view; the
        // old rows are replaced only when the new page 1 arrives.
        tbShiftFlow.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                sendSupplierName = "";
                receiveSupplierName = "";
                switch (tab.getPosition()) {
                    case 0:
                        flowType = 1;
                        break;
                    case 1:
                        flowType = 2;
                        break;
                    default:
                        break;
                }
                if (adapter != null) {
                    adapter.setMode(flowType);
                }
                pageNo = 1;
                firstLoad = true;
                endDate = "";
                startDate = "";
                // Uses loadService, which is built below; the tabs are added before this listener
                // is attached.
                loadService.showCallback(LoadingCallback.class);
                requestData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Wraps swipeRefresh so the state views cover the refresh area; it starts in the loading
        // state.
        loadService = new LoadSir.Builder()
                .addCallback(new EmptyCallback2())
                .addCallback(new LoadingCallback())
                .addCallback(new EmptyCallback())
                .addCallback(new ErrorCallback())
                .setDefaultCallback(LoadingCallback.class)
                .build()
                .register(swipeRefresh, MarketEvaluateActivityReloadListener.create(this));
    }

    @Override
    protected void initData() {
        // Must exist before the first request, because the callback appends to it.
        dataList = new ArrayList<>();
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.color_1b96d5));
        swipeRefresh.setOnRefreshListener(this);
        rvCommission.setOnBottomListener(this);
        requestData();
    }

    final void requestData() {
        HashMap<String, Object> params = new HashMap<>();
        // Falls back to an empty operator id when none is stored.
        params.put("operatorId", PrefsUtil.getValue(this, "cOperatorId", ""));
        params.put("PageSize", pageSize);
        params.put("PageNo", pageNo);
        params.put("type", flowType + "");
        params.put("shouliSupplierName", receiveSupplierName);
        params.put("fakaSupplierName", sendSupplierName);
        // Date bounds are sent only when set and are widened to whole days: start date D becomes
        // "D 00:00:00" and end date D becomes "D 23:59:59".
        if (!TextUtils.isEmpty(startDate)) {
            params.put("start", startDate + " 00:00:00");
        }
        if (!TextUtils.isEmpty(endDate)) {
            params.put("end", endDate + " 23:59:59");
        }

        JsonRestRequest<MarketEvaluateProtocol> rp = new JsonRestRequest<>(
                "https://b.operator-service.example/portal-app/app/v2/md/popedom/member/shicKh",
                RequestMethod.POST, MarketEvaluateProtocol.class);
        requestSigned(0, params, rp, new ResponseCallback<MarketEvaluateProtocol>() {
            @Override
            public void onSucceed(int what, Response<MarketEvaluateProtocol> response) {
                // Stops the spinner and clears any state view first, so each branch below only has
                // to set a non-success state.
                swipeRefresh.setRefreshing(false);
                loadService.showSuccess();
                MarketEvaluateProtocol result = response.get();
                // The response code is checked before the payload; code 1000001 shows the second
                // empty view whatever the page.
                if ("1000001".equals(result.getCode())) {
                    loadService.showCallback(EmptyCallback2.class);
                } else if ("119119".equals(result.getCode())) { // 无数据
                    // Only an empty first page hides the total and shows the empty view; on a
                    // later page the loaded rows and paging flags stay as they were.
                    if (pageNo == 1) {
                        llTotal.setVisibility(View.GONE);
                        loadService.showCallback(EmptyCallback.class);
                    }
                } else if ("1000000".equals(result.getCode())) { // 未登录
                    ToastUtil.showShortToast(MarketEvaluateActivity.this, result
                            .getErrorMessage());
                    startActivity(new Intent(MarketEvaluateActivity.this, LoginActivity.class));
                    SessionUtil.logout(MarketEvaluateActivity.this);
                } else {
                    summary = result.getData();
                    if (summary != null) { // 有返回结果
                        firstLoad = false;
                        loadedPageNo = pageNo;
                        // Page 1 replaces the list, whether it came from a refresh, a tab switch
                        // or a new filter; later pages append.
                        if (pageNo == 1 && dataList.size() > 0) {
                            dataList.clear();
                        }
                        totalPage = summary.getTotalPage();
                        dataList.addAll(summary.getDataList());
                        // Both modes show getZj: mode 1 truncates it to a whole count, e.g. 12.0
                        // shows as 12人, and mode 2 keeps two decimals, e.g. 1234.5 shows as
                        // ¥1234.50.
                        if (dataList.size() > 0) {
                            llTotal.setVisibility(View.VISIBLE);
                            DecimalFormat df = new DecimalFormat("0.00");//格式化小数
                            if (flowType == 1) {
                                tvTotalName.setText("会员合计：");
                                tvTotal.setText((int) summary.getZj() + "人");
                                tvTotal.setTextColor(getResources().getColor(R.color.color_414141));
                            } else if (flowType == 2) {
                                tvTotalName.setText("消费合计：");
                                tvTotal.setText("¥" + df.format(summary.getZj()));
                                tvTotal.setTextColor(getResources().getColor(R.color.color_f76301));
                            }
                        }
                        // The adapter and layout manager are set up once, on the first successful
                        // load; after that, this callback changes only the adapter's connected
                        // flag.
                        if (adapter == null) {
                            adapter = new MarketEvaluateAdapter(MarketEvaluateActivity.this, dataList);
                            adapter.setMode(flowType);
                            LinearLayoutManager layoutManager = new LinearLayoutManager(MarketEvaluateActivity.this) {
                                @Override
                                public boolean canScrollVertically() {
                                    return true;
                                }
                            };
                            rvCommission.setLayoutManager(layoutManager);
                            rvCommission.setHasFixedSize(true);
                            rvCommission.setAdapter(adapter);
                        }
                        // More pages exist unless this page equals totalPage; e.g. with totalPage
                        // 3, hasMore is true after pages 1 and 2 and false after page 3, and
                        // setConnected receives the same flag.
                        if (pageNo == totalPage) {
                            hasMore = false;
                            adapter.setConnected(false);
                        } else {
                            hasMore = true;
                            adapter.setConnected(true);
                        }
                    } else { // 未请求到结果
                        loadService.showCallback(ErrorCallback.class);
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<MarketEvaluateProtocol> response) {
                swipeRefresh.setRefreshing(false);
                if (firstLoad) {
                    loadService.showCallback(ErrorCallback.class);
                }
                firstLoad = false;
                // The rollback happens only while hasMore is set; e.g. after pages 1 to 3 load, a
                // failed refresh from page 1 puts pageNo back to 3.
                if (hasMore) {
                    pageNo = loadedPageNo;
                }
            }
        }, true, false);
    }

    @Override
    public void onLoadMore() {
        // Once the last page has loaded, reaching the bottom sends no request.
        if (hasMore) {
            pageNo++;
            requestData();
        }
    }

    @Override
    public void onRefresh() {
        // Keeps the current tab and filters, and unlike the tab and filter paths it leaves
        // firstLoad alone, so a failed refresh keeps the rows on screen.
        pageNo = 1;
        requestData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 carries the filter results; a null Intent leaves filters and rows
        // unchanged, and missing extras come back null, which requestData's isEmpty checks treat
        // as no date bound.
        if (requestCode == 1 && data != null) {
            endDate = data.getStringExtra("end");
            startDate = data.getStringExtra("start");
            receiveSupplierName = data.getStringExtra("receive");
            sendSupplierName = data.getStringExtra("send");
            pageNo = 1;
            firstLoad = true;
            loadService.showCallback(LoadingCallback.class);
            requestData();
        }
    }
}

/*
 * Shows a paged list of merchants fetched with a signed POST request. Pulling down reloads from
 * page one, and reaching the bottom asks for the next page. LoadSir wraps the swipe layout and
 * switches between loading, empty, error and content states. Filter values come back from
 * FilterOneActivity, reset paging and reload. The page counters, hasNextPage and firstLoad are
 * shared between loadData's callbacks and the refresh, load-more and filter handlers. loadData
 * needs loadService, which initViews creates.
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
import com.zenriren.carrieroperator.adapter.BusinessAdapter2;
import com.zenriren.carrieroperator.base.BaseActivity;
import com.zenriren.carrieroperator.callback.EmptyCallback;
import com.zenriren.carrieroperator.callback.EmptyCallback2;
import com.zenriren.carrieroperator.callback.ErrorCallback;
import com.zenriren.carrieroperator.callback.LoadingCallback;
import com.zenriren.carrieroperator.entity.ManageBusinessProtocol;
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
 * The activity registers itself in initData both as the pull-to-refresh listener and as the list's
 * bottom-reached listener.
 */
public class ManageBusinessActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, HeadBottomRecyclerView.OnBottomListener {
    @BindView(R.id.tbBKToolbar)
    CarrierToolbar tbBKToolbar;
    @BindView(R.id.rv_commission)
    HeadBottomRecyclerView rvCommission;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.rl_header)
    RelativeLayout rlHeader;
    @BindView(R.id.tv_total_name)
    TextView tvTotalName;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.ll_total)
    LinearLayout llTotal;

    /**
     * pageSize goes out as PageSize. pageNo is the page being requested, and loadedPageNo is the
     * last page that loaded successfully.
     */
    private int pageSize = 10;
    int pageNo = 1;
    private int loadedPageNo = 1;
    /**
     * Taken from the first entity of the latest page; the last page is reached when pageNo equals
     * it.
     */
    private int totalPage;

    /**
     * Holds every loaded page in order and is handed to the adapter when the adapter is created;
     * later pages are appended to it.
     */
    private ArrayList<ManageBusinessProtocol.DataEntity> dataList;
    private BusinessAdapter2 adapter;
    /**
     * While true, a failed request shows the error state; it is set back to true when a new filter
     * is applied.
     */
    boolean firstLoad = true;
    private boolean hasNextPage;
    LoadService loadService;
    /**
     * Only the page from the latest successful response.
     */
    private List<ManageBusinessProtocol.DataEntity> dataEntities;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_commission;
    }

    @Override
    protected void initViews() {
        tbBKToolbar.getTvTitle().setText("管辖的商户");
        tbBKToolbar.getBtnLeft().setOnClickListener(ManageBusinessActivityClickListener.create(this));

        // Defaults to -1 when the starting Intent has no such extra, and is sent as cChildrenId.
        childrenId = getIntent().getIntExtra("CChildrenId", -1);
        // LoadingCallback is the default, so the wrapped list shows loading until the first
        // response calls showSuccess or another callback.
        loadService = new LoadSir.Builder().addCallback(new EmptyCallback2())
                .addCallback(new LoadingCallback())
                .addCallback(new EmptyCallback())
                .addCallback(new ErrorCallback())
                .setDefaultCallback(LoadingCallback.class)
                .build().register(swipeRefresh, ManageBusinessActivityReloadListener.create(this));
    }

    @Override
    protected void initData() {
        // Must exist before loadData, because onSucceed clears the list and appends to it.
        dataList = new ArrayList<>();
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.color_1b96d5));
        swipeRefresh.setOnRefreshListener(this);
        rvCommission.setOnBottomListener(this);
        loadData();
    }

    private int childrenId;

    /**
     * tradeNum and the dates start as null and the other filters as empty strings.
     * onActivityResult overwrites all six with whatever extras come back.
     */
    private String tradeNum;//商户编号搜索
    private String startDate, endDate;
    private String introduceNo = "";
    private String introduceName = "";
    private String carrierName = "";

    final void loadData() {
        HashMap<String, Object> map = new HashMap<>();
        // Empty string when no operator id is stored in preferences.
        map.put("cOperatorId", PrefsUtil.getValue(this, "cOperatorId", ""));
        map.put("PageSize", pageSize);
        map.put("PageNo", pageNo);
        map.put("cChildrenId", childrenId);
        map.put("shopSupplier", tradeNum);
        // Dates are only sent when non-empty, and get time suffixes so the range covers whole
        // days: a day D as both start and end becomes D 00:00:00 to D 23:59:59.
        if (!TextUtils.isEmpty(startDate)) {
            map.put("start", startDate + " 00:00:00");
        }
        if (!TextUtils.isEmpty(endDate)) {
            map.put("end", endDate + " 23:59:59");
        }

        map.put("supplierIntroduceNo", introduceNo);
        map.put("supplierIntroduceName", introduceName);
        map.put("supplierName", carrierName);

        requestSigned(0, map, new JsonRestRequest("http://api.operator.example/service-app/app/v1/md/operator/popedom/supplier",
                        RequestMethod.POST, ManageBusinessProtocol.class), new ResponseCallback<ManageBusinessProtocol>() {

                    @Override
                    public void onSucceed(int what, Response<ManageBusinessProtocol> response) {
                        // Stops the spinner and shows content first; the code checks below may
                        // switch to another state.
                        swipeRefresh.setRefreshing(false);
                        loadService.showSuccess();
                        final ManageBusinessProtocol rt = response.get();
                        final String code = rt.getCode();
                        // This code shows EmptyCallback2 and leaves the list and paging untouched.
                        if ("1000001".equals(code)) {
                            loadService.showCallback(EmptyCallback2.class);
                            return;
                        }
                        // On page 1 this code hides the total bar and shows the empty state. On
                        // later pages it returns with nothing changed on screen.
                        if ("119119".equals(code)) {
                            if (pageNo == 1) {
                                llTotal.setVisibility(View.GONE);
                                loadService.showCallback(EmptyCallback.class);
                            }
                            return;
                        }
                        // This code shows the server message, opens the login screen and ends the
                        // session.
                        if ("1000000".equals(code)) {
                            ToastUtil.showShortToast(ManageBusinessActivity.this, rt.getErrorMessage());
                            startActivity(new Intent(ManageBusinessActivity.this, LoginActivity.class));
                            SessionUtil.logout(ManageBusinessActivity.this);
                            return;
                        }

                        dataEntities = rt.getData();
                        // A missing data list shows the error state without updating any paging
                        // fields.
                        if (null == dataEntities) {
                            loadService.showCallback(ErrorCallback.class);
                            return;
                        }
                        firstLoad = false;
                        loadedPageNo = pageNo;
                        // Page 1 replaces the accumulated list, and later pages append to it.
                        if (pageNo == 1) {
                            if (dataList.size() > 0) {
                                dataList.clear();
                            }
                        }
                        // Paging totals are read from the first element of the page; an empty
                        // page ends paging at the current page.
                        totalPage = dataEntities.isEmpty() ? pageNo : dataEntities.get(0).getTotalPage();
                        dataList.addAll(dataEntities);
                        // The total bar is only shown when this page has rows, using the first
                        // entity's record count.
                        if (dataList.size() > 0 && !dataEntities.isEmpty()) {
                            llTotal.setVisibility(View.VISIBLE);
                            tvTotalName.setText("总计：");
                            tvTotal.setTextColor(getResources().getColor(R.color.color_010101));
                            tvTotal.setText(dataEntities.get(0).getTotalRecord() + "条");
                        }
                        // The adapter and layout manager are built once, on the first response
                        // with data; later responses reuse them.
                        if (adapter == null) {
                            adapter = new BusinessAdapter2(ManageBusinessActivity.this, dataList);
                            LinearLayoutManager layatManager = new LinearLayoutManager(ManageBusinessActivity.this) {
                                @Override
                                public boolean canScrollVertically() {
                                    return true;
                                }
                            };
                            rvCommission.setLayoutManager(layatManager);
                            rvCommission.setHasFixedSize(true);
                            rvCommission.setAdapter(adapter);
                        }
                        // On the last page, hasNextPage is cleared so onLoadMore does nothing, and
                        // the adapter is told via setConnected(false).
                        if (pageNo == totalPage) {
                            hasNextPage = false;
                            adapter.setConnected(false);
                        } else {
                            hasNextPage = true;
                            adapter.setConnected(true);
                        }

                    }

                    @Override
                    public void onFailed(int what, Response<ManageBusinessProtocol> response) {
                        swipeRefresh.setRefreshing(false);
                        // The error state is shown only for a first load, so a failed later page
                        // keeps the current list visible.
                        if (firstLoad) {
                            loadService.showCallback(ErrorCallback.class);
                        }
                        firstLoad = false;
                        // roll back the page number that failed to load
                        if (hasNextPage) {
                            // Example: with page 2 loaded and page 3 failing, pageNo goes back to
                            // 2, and the next bottom reach requests page 3 again.
                            pageNo = loadedPageNo;
                        }
                    }
                }, true,
                false);
    }

    @Override
    public void onLoadMore() {
        // pageNo only advances when the last successful page was not the final one.
        if (hasNextPage) {
            pageNo++;
            loadData();//上拉刷新获取数据
        }
    }

    @Override
    public void onRefresh() {
        // The list is not cleared here; the page-1 response clears it when it arrives.
        pageNo = 1;
        loadData();//下拉刷新获取数据
    }

    @OnClick(R.id.rl_header)
    public void onViewClicked() {
        // Opens the filter screen pre-filled with the current filter values, under request code 1,
        // which onActivityResult checks.
        Intent intent = new Intent();
        intent.setClass(this, FilterOneActivity.class);
        intent.putExtra(FilterOneActivity.EXTRA_TITLE, "商户编号");
        intent.putExtra(FilterOneActivity.EXTRA_TITLE_NAME, "商户名称");
        intent.putExtra(FilterOneActivity.EXTRA_TYPE, 1);
        intent.putExtra("tradenum", tradeNum);
        intent.putExtra("start", startDate);
        intent.putExtra("end", endDate);
        intent.putExtra("carrier_name", carrierName);
        intent.putExtra("introduce_num", introduceNo);
        intent.putExtra("introduce_name", introduceName);
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result for request 1 that carries an Intent applies the filter, whatever the
        // resultCode.
        if (requestCode == 1 && data != null) {
            endDate = data.getStringExtra("end");
            startDate = data.getStringExtra("start");
            tradeNum = data.getStringExtra("tradenum");
            introduceNo = data.getStringExtra("introduce_num");
            introduceName = data.getStringExtra("introduce_name");
            carrierName = data.getStringExtra("carrier_name");

            // Paging restarts at page 1, and firstLoad is set again so that a failure shows the
            // error state instead of an empty screen.
            pageNo = 1;
            firstLoad = true;
            loadService.showCallback(LoadingCallback.class);
            loadData();
        }
    }
}

/*
 * Shows a paged, pull-to-refresh list of operator sign-up records for the stored operator id,
 * filtered by the dates, phone and name chosen on FilterSignActivity. loadData posts the current
 * page together with the filters. Its callback either switches the LoadSir state view according to
 * the response code, or appends the page's rows to displayList, which the adapter reads. onRefresh
 * and a returning filter reset pageNo to 1, while onLoadMore moves it up only while hasMore is
 * true; that callback and these paths all share pageNo, loadedPageNo, hasMore and firstLoad.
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
import com.zenriren.carrieroperator.adapter.CarrierSignAdapter;
import com.zenriren.carrieroperator.base.BaseActivity;
import com.zenriren.carrieroperator.callback.EmptyCallback;
import com.zenriren.carrieroperator.callback.EmptyCallback2;
import com.zenriren.carrieroperator.callback.ErrorCallback;
import com.zenriren.carrieroperator.callback.LoadingCallback;
import com.zenriren.carrieroperator.entity.CarrierSignListStateEntity;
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
import java.util.Map;

public class CarrierSignListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        HeadBottomRecyclerView.OnBottomListener {
    @BindView(R.id.tbBKToolbar)
    CarrierToolbar tbBKToolbar;
    @BindView(R.id.rl_header)
    RelativeLayout rlHeader;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.rv_commission)
    HeadBottomRecyclerView rvCommission;
    /**
     * Created when the first page with rows arrives and kept after that; it is handed displayList
     * itself, so rows added to that list are the rows it reads.
     */
    private CarrierSignAdapter adapter;
    /**
     * Rows of every page loaded since the last page-1 load; dataList holds only the latest page.
     */
    private ArrayList<CarrierSignListStateEntity.DataEntity> displayList;
    private List<CarrierSignListStateEntity.DataEntity> dataList;
    LoadService loadService;
    private String startDate;
    private String endDate;
    /**
     * Pages are 1-based. pageNo is moved up before a request and moved back to the last page that
     * loaded if the request fails.
     */
    private int pageSize = 10;
    int pageNo = 1;
    private int loadedPageNo = 1;
    private String tradeNum;
    /**
     * Read from the first row of each page that returns rows.
     */
    private int totalPage;
    /**
     * True while the last loaded page was below totalPage; onLoadMore does nothing while it is
     * false.
     */
    private boolean hasMore;
    /**
     * While true, a failed request covers the list with the error view. It is set again when a
     * filter returns, and cleared by a page with rows or by any failure.
     */
    boolean firstLoad = true;
    /**
     * Starts empty so the phone parameter is sent before any filter; a filter result without that
     * extra makes it null.
     */
    private String phone="";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_creat_carrier;
    }

    @Override
    protected void initViews() {
        tbBKToolbar.getTvTitle().setText("合伙人网签管理");
        tbBKToolbar.getBtnLeft().setOnClickListener(CarrierSignListClickListener.create(this));
        // LoadSir wraps swipeRefresh and shows the loading view straight away, until the first
        // response replaces it.
        loadService = new LoadSir.Builder()
                .addCallback(new EmptyCallback2())
                .addCallback(new LoadingCallback())
                .addCallback(new EmptyCallback())
                .addCallback(new ErrorCallback())
                .setDefaultCallback(LoadingCallback.class)
                .build()
                .register(swipeRefresh, CarrierSignListReloadListener.create(this));
    }

    @Override
    protected void initData() {
        displayList = new ArrayList<>();
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.color_1b96d5));
        swipeRefresh.setOnRefreshListener(this);
        rvCommission.setOnBottomListener(this);
        loadData();
    }

    /*获取加载数据*/
    final void loadData() {
        Map<String, Object> map = new HashMap<>();
        map.put("cOperatorId", PrefsUtil.getValue(this, "cOperatorId", ""));
        map.put("PageSize", pageSize);
        map.put("PageNo", pageNo);
        // Dates are whole days: 00:00:00 and 23:59:59 are appended, so both end days are included,
        // and empty or null dates are left out rather than sent blank.
        if (!TextUtils.isEmpty(startDate))
            map.put("start", startDate + " 00:00:00");
        if (!TextUtils.isEmpty(endDate))
            map.put("end", endDate + " 23:59:59");
        map.put("phone",phone);
        map.put("cOperatorName", tradeNum);
        map.put("type", "0");
        requestSigned(0, map,
                new JsonRestRequest<>("https://api.carrier.example/service-app/app/v1/md/operator/operatorList",
                        RequestMethod.POST, CarrierSignListStateEntity.class),
                new ResponseCallback<CarrierSignListStateEntity>() {
            @Override
            public void onSucceed(int what, Response<CarrierSignListStateEntity> response) {
                swipeRefresh.setRefreshing(false);
                // showSuccess runs first so every branch starts from the list; the branches below
                // then lay a state view over it where needed.
                loadService.showSuccess();
                CarrierSignListStateEntity entity = response.get();
                // 1003 always shows the empty view, while 119119 and 1000001 change the view only
                // on page 1, so on later pages the rows already shown stay visible.
                if ("1003".equals(entity.getCode())) {
                    loadService.showCallback(EmptyCallback.class);
                } else if ("119119".equals(entity.getCode())) {
                    if (pageNo == 1) {
                        loadService.showCallback(EmptyCallback2.class);
                    }
                } else if ("1000001".equals(entity.getCode())) {
                    if (pageNo == 1) {
                        loadService.showCallback(ErrorCallback.class);
                    }
                } else if ("1000000".equals(entity.getCode())) {//需要重新登录
                    ToastUtil.showShortToast(CarrierSignListActivity.this, entity.getErrorMessage());
                    startActivity(new Intent(CarrierSignListActivity.this, LoginActivity.class));
                    SessionUtil.logout(CarrierSignListActivity.this);
                } else {//表示获取到了数据
                    dataList = entity.getData();
                    if (dataList != null && !dataList.isEmpty()) {//有数据
                        firstLoad = false;
                        loadedPageNo = pageNo;
                        /*如果是刷新得到的新的数据*/
                        if (pageNo == 1 && displayList.size() > 0) {
                            displayList.clear();//就直接进行清除操作
                        }
                        /*获取总页数*/
                        totalPage = dataList.get(0).getTotalPage();

                        // Example: two pages of 10 give 20 rows here; a refresh clears them above
                        // before page 1's rows are added.
                        displayList.addAll(dataList);

                        if (adapter == null) {
                            adapter = new CarrierSignAdapter(CarrierSignListActivity.this, displayList);
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(CarrierSignListActivity.this) {
                                @Override
                                public boolean canScrollVertically() {
                                    return true;
                                }
                            };
                            rvCommission.setLayoutManager(linearLayoutManager);
                            rvCommission.setHasFixedSize(true);
                            rvCommission.setAdapter(adapter);
                        }

                        // With totalPage 3, pages 1 and 2 set hasMore true and page 3 sets it
                        // false, which stops onLoadMore; the adapter's setEditable gets the same
                        // value.
                        if (pageNo == totalPage) {
                            hasMore = false;
                            adapter.setEditable(false);
                        } else {
                            hasMore = true;
                            adapter.setEditable(true);
                        }
                    } else {//数据为空
                        // An empty or null page shows the error view even when earlier pages are
                        // on screen, and leaves loadedPageNo and hasMore unchanged.
                        loadService.showCallback(ErrorCallback.class);
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<CarrierSignListStateEntity> response) {
                swipeRefresh.setRefreshing(false);
                // Only the first load, or the first load after a new filter, replaces the screen
                // with the error view; later failures keep the rows and only stop the spinner.
                if (firstLoad) {
                    loadService.showCallback(ErrorCallback.class);
                }
                firstLoad = false;
                // Goes back to the last page that loaded, so the next bottom scroll asks for the
                // page after the rows on screen, also after a failed refresh.
                if (hasMore) pageNo = loadedPageNo;
            }
        }, true, false);
    }

    @Override
    public void onLoadMore() {
        if (hasMore) {
            // Raised before the request, so loadData sends the next page number.
            pageNo++;
            loadData();
        }
    }

    @Override
    public void onRefresh() {
        // Old rows stay on screen until page 1 comes back with rows and clears them.
        pageNo = 1;
        loadData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the filter screen started in onViewClicked, and a result without
        // an Intent keeps the old filters. New filters restart at page 1 with firstLoad set.
        if (requestCode == 1 && data != null) {
            endDate = data.getStringExtra("end");
            startDate = data.getStringExtra("start");
            tradeNum = data.getStringExtra("tradenum");
            phone = data.getStringExtra("phone");
            pageNo = 1;
            firstLoad = true;
            loadService.showCallback(LoadingCallback.class);
            loadData();
        }
    }

    @OnClick(R.id.rl_header)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_header:
                Intent intent = new Intent();
                intent.setClass(this, FilterSignActivity.class);
                intent.putExtra("start", startDate);
                intent.putExtra("end", endDate);
                intent.putExtra("tradenum", tradeNum);
                intent.putExtra("phone", phone);
                startActivityForResult(intent, 1);
                break;
        }
    }
}

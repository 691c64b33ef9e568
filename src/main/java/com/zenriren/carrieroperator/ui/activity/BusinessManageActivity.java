package com.zenriren.carrieroperator.ui.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.zenriren.carrieroperator.R;
import com.zenriren.carrieroperator.adapter.BusinessAdapter;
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
 * 商户审核：按审核状态分页列出辖区商户，下拉刷新第1页，滑到底部加载下一页；点击状态进入对应的审核结果页。
 * The listeners are the classes BusinessManageActivityClickListener and
 * BusinessManageActivityReloadListener.
 */
public class BusinessManageActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        HeadBottomRecyclerView.OnBottomListener {
    CarrierToolbar tbBKToolbar;
    SwipeRefreshLayout swipeRefresh;
    HeadBottomRecyclerView rvCommission;
    TextView[] stateTabs;

    /**
     * Review states sent as status, one per tab: 0 审核中, 1 审核通过, 4 审核失败; "" (all) sends
     * no status.
     */
    private static final String[] STATES = {"", "0", "1", "4"};
    private String status = "";

    private int pageSize = 10;
    int pageNo = 1;
    private int loadedPageNo = 1;
    private int totalPage;
    private boolean hasNextPage;
    boolean firstLoad = true;
    private int childrenId;

    private ArrayList<ManageBusinessProtocol.DataEntity> dataList;
    private BusinessAdapter adapter;
    LoadService loadService;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_business_manage;
    }

    @Override
    protected void initViews() {
        tbBKToolbar = (CarrierToolbar) findViewById(R.id.tbBKToolbar);
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        rvCommission = (HeadBottomRecyclerView) findViewById(R.id.rv_commission);
        stateTabs = new TextView[]{(TextView) findViewById(R.id.tv_state_all),
                (TextView) findViewById(R.id.tv_state_examineing),
                (TextView) findViewById(R.id.tv_state_success),
                (TextView) findViewById(R.id.tv_state_failure)};
        childrenId = getIntent().getIntExtra("CChildrenId", -1);
        initEvent();
        initLoadSir();
    }

    private void initEvent() {
        View.OnClickListener listener = BusinessManageActivityClickListener.create(this);
        tbBKToolbar.getBtnLeft().setOnClickListener(listener);
        for (TextView tab : stateTabs) {
            tab.setOnClickListener(listener);
        }
    }

    private void initLoadSir() {
        loadService = new LoadSir.Builder()
                .addCallback(new EmptyCallback2())
                .addCallback(new LoadingCallback())
                .addCallback(new EmptyCallback())
                .addCallback(new ErrorCallback())
                .setDefaultCallback(LoadingCallback.class)
                .build()
                .register(swipeRefresh, BusinessManageActivityReloadListener.create(this));
    }

    @Override
    protected void initData() {
        dataList = new ArrayList<>();
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.color_1b96d5));
        swipeRefresh.setOnRefreshListener(this);
        rvCommission.setOnBottomListener(this);
        loadData();
    }

    /**
     * Back button finishes; a state tab switches the filter and reloads from page 1.
     */
    static void onHeaderClicked(BusinessManageActivity activity, View view) {
        if (view == activity.tbBKToolbar.getBtnLeft()) {
            activity.finish();
            return;
        }
        for (int i = 0; i < activity.stateTabs.length; i++) {
            boolean selected = activity.stateTabs[i] == view;
            activity.stateTabs[i].setTextColor(activity.getResources().getColor(
                    selected ? R.color.color_1b96d5 : R.color.color_2f2f2f));
            if (selected) {
                activity.status = STATES[i];
            }
        }
        activity.reload();
    }

    /**
     * LoadSir retry.
     */
    static void onReload(BusinessManageActivity activity, View view) {
        activity.reload();
    }

    private void reload() {
        firstLoad = true;
        pageNo = 1;
        loadService.showCallback(LoadingCallback.class);
        loadData();
    }

    final void loadData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("cOperatorId", PrefsUtil.getValue(this, "cOperatorId", ""));
        map.put("PageSize", pageSize);
        map.put("PageNo", pageNo);
        map.put("cChildrenId", childrenId);
        if (!status.isEmpty()) {
            map.put("status", status);
        }
        requestSigned(0, map, new JsonRestRequest<>("http://api.operator.example/service-app/app/v1/md/operator/popedom/supplier",
                RequestMethod.POST, ManageBusinessProtocol.class), new ResponseCallback<ManageBusinessProtocol>() {
            @Override
            public void onSucceed(int what, Response<ManageBusinessProtocol> response) {
                swipeRefresh.setRefreshing(false);
                loadService.showSuccess();
                ManageBusinessProtocol rt = response.get();
                String code = rt.getCode();
                if ("1000001".equals(code)) {
                    loadService.showCallback(EmptyCallback2.class);
                    return;
                }
                if ("119119".equals(code) || "1003".equals(code)) {
                    if (pageNo == 1) {
                        loadService.showCallback(EmptyCallback.class);
                    }
                    return;
                }
                if ("1000000".equals(code)) {
                    ToastUtil.showShortToast(BusinessManageActivity.this, rt.getErrorMessage());
                    startActivity(new Intent(BusinessManageActivity.this, LoginActivity.class));
                    SessionUtil.logout(BusinessManageActivity.this);
                    return;
                }
                List<ManageBusinessProtocol.DataEntity> page = rt.getData();
                if (page == null) {
                    loadService.showCallback(ErrorCallback.class);
                    return;
                }
                if (page.isEmpty()) {
                    if (pageNo == 1) {
                        loadService.showCallback(EmptyCallback.class);
                    }
                    return;
                }
                firstLoad = false;
                loadedPageNo = pageNo;
                if (pageNo == 1) {
                    dataList.clear();
                }
                totalPage = page.get(0).getTotalPage();
                dataList.addAll(page);
                if (adapter == null) {
                    adapter = new BusinessAdapter(BusinessManageActivity.this, dataList);
                    rvCommission.setLayoutManager(new LinearLayoutManager(BusinessManageActivity.this));
                    rvCommission.setHasFixedSize(true);
                    rvCommission.setAdapter(adapter);
                }
                hasNextPage = pageNo < totalPage;
                // setEditable rebinds every row, so a refreshed page 1 is shown too.
                adapter.setEditable(hasNextPage);
            }

            @Override
            public void onFailed(int what, Response<ManageBusinessProtocol> response) {
                swipeRefresh.setRefreshing(false);
                if (firstLoad) {
                    loadService.showCallback(ErrorCallback.class);
                }
                firstLoad = false;
                // roll back the page that failed to load
                pageNo = loadedPageNo;
            }
        }, true, false);
    }

    @Override
    public void onLoadMore() {
        if (hasNextPage) {
            pageNo++;
            loadData();
        }
    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        loadData();
    }
}

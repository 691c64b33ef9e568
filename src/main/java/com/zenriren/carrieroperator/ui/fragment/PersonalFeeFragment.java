/*
 * Shows a paged, pull-to-refresh list of personal service fee rows, fetched by a signed POST
 * through the hosting ServiceFeeActivity. initView registers the LoadSir state views on the swipe
 * layout and starts the first loadData. Refresh, reaching the list bottom and filter results each
 * set pageNo or the query fields and then call loadData again. The success callback copies every
 * page into the shared rows list that the adapter was built over, so page 1 replaces the list and
 * later pages append. openFilter launches FilterBusinessActivity with request code 1, and
 * onActivityResult copies its extras back into the query fields.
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

import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.zenriren.carrieroperator.R;
import com.zenriren.carrieroperator.adapter.PersonalFeeAdapter;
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

import me.yokeyword.fragmentation.SupportFragment;

/**
 * The fragment is its own refresh and bottom-of-list listener, so both gestures reach the same
 * loadData call with a different pageNo.
 */
public class PersonalFeeFragment extends SupportFragment implements SwipeRefreshLayout.OnRefreshListener, HeadBottomRecyclerView.OnBottomListener {
    private Unbinder unbinder;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.rv_commission)
    HeadBottomRecyclerView rvCommission;
    @BindView(R.id.ll_total)
    LinearLayout llTotal;
    @BindView(R.id.tv_total_name)
    TextView tvTotalName;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    /**
     * pageRows holds only the latest page, while rows collects every page shown and is the list
     * the adapter was given, so it is changed in place and never replaced.
     */
    private List<PersonalServiceFeeProtocolV2.DataEntity.RowsEntity> pageRows;
    private ArrayList<PersonalServiceFeeProtocolV2.DataEntity.RowsEntity> rows;
    private PersonalFeeAdapter adapter;
    LoadService loadService;
    /**
     * total is overwritten by each successful response and later compared with pageNo to decide
     * whether more pages remain.
     */
    private int pageSize =10,total; //每页显示10条,默认第一页
    int pageNo=1;
    /**
     * loadedPageNo remembers the last page that returned rows, so a failed load-more can roll
     * pageNo back to it.
     */
    private int loadedPageNo = 1;
    private boolean hasMore;
    /**
     * firstLoad decides whether a failure replaces the content with the error view. It turns false
     * after any response and is set true again before a reset or filtered reload.
     */
    boolean firstLoad = true;
    private PersonalServiceFeeProtocolV2.DataEntity feeData;
    //查询选项 --start
    private String startDate,endDate,tradeNo,paymentStatus,receiveStatus,districtName,district;
    //查询选项 --end
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getArguments();
        View view = inflater.inflate(R.layout.fragment_service_fee, container, false);
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initView();
    }

    /**
     * Runs from onLazyInitView after the views are bound. rows must exist before loadData, because
     * the success callback adds into it.
     */
    private void initView() {
        //注册
        loadService = new LoadSir.Builder()
                .addCallback(new EmptyCallback2())
                .addCallback(new LoadingCallback())
                .addCallback(new EmptyCallback())
                .addCallback(new ErrorCallback())
                .setDefaultCallback(LoadingCallback.class)
                .build()
                .register(swipeRefresh, PersonalFeeReloadListener.create(this));
        rows = new ArrayList<>();
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.color_1b96d5));
        swipeRefresh.setOnRefreshListener(this);
        rvCommission.setOnBottomListener(this);
        loadData();
    }

    /**
     * Goes back to page 1 with firstLoad set, so a failure shows ErrorCallback again instead of
     * keeping the previous screen.
     */
    void works(View v) {
        firstLoad = true;
        pageNo = 1;
        loadService.showCallback(LoadingCallback.class);
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    final void loadData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("cOperatorId", PrefsUtil.getValue(_mActivity,"cOperatorId",""));
        map.put("PageSize",pageSize);
        map.put("cChildrenId", (int) PrefsUtil.getValue(_mActivity, "cChildrenId4", -1));
        map.put("PageNo", pageNo);
        // receiveStatus is sent under the key paymentStatus, and paymentStatus under status.
        map.put("paymentStatus", receiveStatus);
        // Dates are widened to whole days: a start date D is sent as "D 00:00:00" and an end date
        // as "D 23:59:59", so both end days are included. Empty dates are left out of the map.
        if(!TextUtils.isEmpty(startDate)){
            map.put("start", startDate+" 00:00:00");
        }
        if(!TextUtils.isEmpty(endDate)){
            map.put("end", endDate+" 23:59:59");
        }
        map.put("orderNo", tradeNo);
        map.put("status",paymentStatus);

        JsonRestRequest<PersonalServiceFeeProtocolV2> request = new JsonRestRequest<>("http://b.service.example/service-app/app/v2/md/operator/personage/serviceMoney", RequestMethod.POST, PersonalServiceFeeProtocolV2.class);
        ((ServiceFeeActivity) _mActivity).requestSigned(0, map, request, new ResponseCallback<PersonalServiceFeeProtocolV2>() {
            @Override
            public void onSucceed(int what, Response<PersonalServiceFeeProtocolV2> response) {
                // Both callbacks stop the spinner first, so pull-to-refresh never keeps spinning.
                swipeRefresh.setRefreshing(false);
                loadService.showSuccess();
                PersonalServiceFeeProtocolV2 result = response.get();
                // Codes are checked in order. 1000001 shows EmptyCallback2. 119119 shows the empty
                // view only on page 1, so rows already shown stay. 1000000 shows the message,
                // opens LoginActivity and logs out. Any other code is read as data.
                if ("1000001".equals(result.getCode())) {
                    loadService.showCallback(EmptyCallback2.class);
                } else if ("119119".equals(result.getCode())) {
                    if (pageNo == 1) {
                        llTotal.setVisibility(View.GONE);
                        loadService.showCallback(EmptyCallback.class);
                    }
                }else if ("1000000".equals(result.getCode())) {
                    ToastUtil.showShortToast(_mActivity, result.getErrorMessage());
                    Intent intent = new Intent(_mActivity, LoginActivity.class);
                    startActivity(intent);
                    SessionUtil.logout(_mActivity);
                } else {
                    feeData = result.getData();
                    // pageRows is cleared first, so a response without data falls into the
                    // ErrorCallback branch instead of reusing the previous page.
                    pageRows = null;
                    if (feeData != null){
                        pageRows = feeData.getRows();
                        total = feeData.getTotal();
                    }
                    if (pageRows != null) {
                        firstLoad = false;
                        loadedPageNo = pageNo;
                        // Page 1 replaces the list and later pages append. For example, with pages
                        // 1 and 2 shown, a refresh clears the 20 rows and adds the new 10.
                        if (pageNo == 1 && rows.size() > 0) {
                            rows.clear();
                        }
                        rows.addAll(pageRows);
                        if (rows.size() > 0) {
                            llTotal.setVisibility(View.VISIBLE);
                            tvTotalName.setText("服务费金额合计：");
                            // The sum comes from getTotalMoneyZj, not from adding up the rows;
                            // "0.00" turns 12.5 into "12.50".
                            DecimalFormat decimalFormat=new DecimalFormat("0.00");
                            String totalCount=decimalFormat.format(feeData.getTotalMoneyZj());
                            tvTotal.setText("¥ "+totalCount);
                        }
                        // The adapter and layout manager are created only on the first page that
                        // returns rows, and they share the rows list.
                        if (adapter == null) {
                            adapter = new PersonalFeeAdapter(_mActivity, rows);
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
                        // hasMore is false only when pageNo equals total. With total 3, loading
                        // stops after page 3, and any other value keeps load-more on. setNoConnect
                        // gets the same flag.
                        if(pageNo==total){
                            hasMore = false;
                            adapter.setNoConnect(false);
                        }else{
                            hasMore=true;
                            adapter.setNoConnect(true);
                        }
                    } else {
                        loadService.showCallback(ErrorCallback.class);
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<PersonalServiceFeeProtocolV2> response) {
                swipeRefresh.setRefreshing(false);
                // Only the first load swaps the screen to ErrorCallback; later failures leave the
                // shown rows in place.
                if (firstLoad) {
                    loadService.showCallback(ErrorCallback.class);
                }
                firstLoad = false;
                // When load-more had advanced pageNo, it goes back to loadedPageNo. For example,
                // page 3 fails, pageNo returns to 2, and the next onLoadMore asks for 3 again.
                if (hasMore) {
                    pageNo = loadedPageNo;
                }
            }
        }, true, false);
    }

    @Override
    public void onLoadMore() {
        // Guarded by hasMore, so reaching the bottom after the last page sends nothing.
        if (hasMore) {
            pageNo++;
            loadData();
        }
    }

    @Override
    public void onRefresh() {
        // Refresh keeps the filter fields and firstLoad, so a failure here leaves the list as it
        // was.
        pageNo = 1;
        loadData();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one openFilter uses. A null data intent changes nothing and keeps
        // the current filters.
        if (requestCode == 1) {
            if (data != null){
                // Each extra replaces its stored field, so a value missing from the result becomes
                // null here.
                endDate = data.getStringExtra("end");
                startDate = data.getStringExtra("start");
                tradeNo = data.getStringExtra("tradenum");
                paymentStatus = data.getStringExtra("paymentStatus");
                receiveStatus = data.getStringExtra("receivestatus");
                districtName=data.getStringExtra("districtName");
                // Reset to page 1 with firstLoad set, so the filtered rows replace the list and a
                // failure shows the error view.
                pageNo=1;//搜索从第一页显示
                firstLoad = true;
                loadService.showCallback(LoadingCallback.class);
                loadData();
            }

        }
    }
    /**
     * Sends the current filter values so the filter screen can prefill them; the extra keys match
     * those read in onActivityResult.
     */
    public void openFilter() {
        Intent intent = new Intent();
        intent.setClass(_mActivity, FilterBusinessActivity.class);
        intent.putExtra("paymentStatus", paymentStatus);
        intent.putExtra("receivestatus", receiveStatus);
        intent.putExtra("districtName", districtName);
        intent.putExtra("district", district);
        intent.putExtra("start", startDate);
        intent.putExtra("end", endDate);
        intent.putExtra("tradenum", tradeNo);
        startActivityForResult(intent, 1);
    }

}

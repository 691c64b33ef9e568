/*
 * Shows a paged list of trade records. The list is filtered by a type chosen with tabs and by
 * filters that FilterActivity returns. Each trigger sets pageNo and calls loadTrades: first setup,
 * tab change, filter result, hiding, pull-to-refresh, bottom scroll and reload tap. loadTrades
 * posts the filters and page through MainActivity.requestSigned. On success, page 1 replaces the
 * rows in tradeRecords and later pages are appended. The total strip is updated, and hasMore is
 * set by comparing pageNo with the server's total page count. needReload decides whether a failure
 * shows the full error view, and loadedPageNo lets a failed page be requested again.
 */
package com.zenriren.carrieroperator.ui.fragment.trading;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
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
import com.zenriren.carrieroperator.MainActivity;
import com.zenriren.carrieroperator.R;
import com.zenriren.carrieroperator.adapter.TradingDetailAdapter;
import com.zenriren.carrieroperator.base.BaseExitActivity;
import com.zenriren.carrieroperator.callback.EmptyCallback;
import com.zenriren.carrieroperator.callback.EmptyCallback2;
import com.zenriren.carrieroperator.callback.ErrorCallback;
import com.zenriren.carrieroperator.callback.LoadingCallback;
import com.zenriren.carrieroperator.entity.TradingDetailProtocol;
import com.zenriren.carrieroperator.net.JsonRestRequest;
import com.zenriren.carrieroperator.net.ResponseCallback;
import com.zenriren.carrieroperator.ui.activity.FilterActivity;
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

public class TradingFragment extends BaseExitActivity implements SwipeRefreshLayout.OnRefreshListener, HeadBottomRecyclerView.OnBottomListener {

    /**
     * The bound view fields are package-visible because TradingFragment_ViewBinding assigns them
     * directly, and they are null again after onDestroyView.
     */
    @BindView(R.id.rv_trading)
    HeadBottomRecyclerView rvTrading;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    private TradingDetailAdapter adapter;
    /**
     * Holds every row loaded so far across pages. It is created in initViews and afterwards only
     * cleared and appended, never reassigned, since the adapter is built from it once.
     */
    private ArrayList<TradingDetailProtocol.DataEntity> tradeRecords;
    /**
     * Holds the rows of the most recent non-error response only.
     */
    private List<TradingDetailProtocol.DataEntity> tradeList;
    /**
     * Package-visible so ReloadListener can switch status views.
     */
    LoadService loadService;
    @BindView(R.id.tb_online_type)
    TabLayout tbOnlineType;
    Unbinder unbinder;
    /**
     * Read from the first row of each nonempty page and compared with pageNo to decide hasMore.
     */
    private int totalPage;
    private boolean hasMore;

    private int pageSize = 10;
    /**
     * The page to request next; package-visible so ReloadListener can reset it to 1.
     */
    int pageNo = 1;
    /**
     * The last page that returned a list; onFailed rolls pageNo back to it.
     */
    private int loadedPageNo = 1;
    private int type = 2; //1线上交易  2线下交易(按天) 3线下交易(历史)
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.ll_total)
    LinearLayout llTotal;
    /**
     * Current filters, where empty or null means unset. district keeps the dash-joined region
     * string as received.
     */
    private String startDate, endDate, orderNumber, memberPhone, province, city, county, district, districtName;
    /**
     * True while no list for the current query is on screen. A failure then shows ErrorCallback.
     * It is cleared by a non-null list or by any failure.
     */
    boolean needReload = true;

    public static TradingFragment newInstance() {
        Bundle args = new Bundle();
        TradingFragment fragment = new TradingFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_trading, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Status views wrap swipeRefresh, and LoadingCallback is the default, so the loading view
        // shows until a response switches it.
        loadService = new LoadSir.Builder().addCallback(new EmptyCallback2()).addCallback(new LoadingCallback()).addCallback(new EmptyCallback()).addCallback(new ErrorCallback())
                .setDefaultCallback(LoadingCallback.class)
                .build().register(swipeRefresh, ReloadListener.create(this));
        return view;
    }

    @Override
    public void onViewCreated(@Nullable Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);
        initViews();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // tradeRecords is non-null only after initViews, so hides before setup are skipped. Hiding
        // drops every filter except the tab's type and refetches page 1, so the unfiltered list is
        // ready when the screen returns.
        if (hidden && tradeRecords != null) {
            city = "";
            province = "";
            county = "";
            memberPhone = "";
            startDate = "";
            endDate = "";
            orderNumber = "";
            district = "";
            districtName = "";
            needReload = true;
            pageNo = 1;
            rvTrading.scrollToPosition(0);
            loadService.showCallback(LoadingCallback.class);
            loadTrades();
        }
    }

    private void initViews() {
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.color_1b96d5));
        // Posted so the spinner starts after the layout is attached rather than during setup.
        swipeRefresh.post(RefreshStarter.create(this));
        swipeRefresh.setOnRefreshListener(this);
        rvTrading.setOnBottomListener(this);
        tradeRecords = new ArrayList<>();

        SpannableString span1 = new SpannableString("线下(今日)");
        // Indexes 2 to 6 cover the parenthesized part, drawn at 13dp because the true flag selects
        // dip units.
        span1.setSpan(new AbsoluteSizeSpan(13, true), 2, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString span2 = new SpannableString("线下(历史)");
        span2.setSpan(new AbsoluteSizeSpan(13, true), 2, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Tabs are added before the listener, so the first tab TabLayout selects on add starts no
        // load. The loadTrades call at the end of this method makes the first request, with type
        // 2.
        tbOnlineType.addTab(tbOnlineType.newTab().setText(span1));
        tbOnlineType.addTab(tbOnlineType.newTab().setText(span2));
        tbOnlineType.addTab(tbOnlineType.newTab().setText("线上"));

        tbOnlineType.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab position maps to type as 0→2, 1→3, 2→1.
                switch (tab.getPosition()) {
                    case 0:
                        type = 2;
                        break;
                    case 1:
                        type = 3;
                        break;
                    case 2:
                        type = 1;
                        break;
                }
                // A new type clears all filters and restarts at page 1 with the loading view.
                city = "";
                province = "";
                county = "";
                memberPhone = "";
                startDate = "";
                endDate = "";
                orderNumber = "";
                district = "";
                districtName = "";
                pageNo = 1;
                needReload = true;
                loadService.showCallback(LoadingCallback.class);
                loadTrades();

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            // Tapping the current tab again starts no request.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        loadTrades();

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1, the one openFilter uses, is handled. Any result code is accepted
        // when data is present, and null data leaves the filters unchanged.
        if (requestCode == 1 && data != null) {
            district = data.getStringExtra("district");
            if (!TextUtils.isEmpty(district)) {
                // district comes back as "province-city-county"
                String[] s = district.split("-", -1);
                // The limit -1 keeps empty parts, so "a-b-" gives county "". At least two dashes
                // are needed for s[2] to exist.
                province = s[0];
                city = s[1];
                county = s[2];
            } else {
                province = "";
                city = "";
                county = "";
            }
            // Missing extras come back null, which the isEmpty checks in loadTrades treat as unset
            // dates.
            endDate = data.getStringExtra("end");
            startDate = data.getStringExtra("start");
            orderNumber = data.getStringExtra("tradenum");
            memberPhone = data.getStringExtra("phone");
            districtName = data.getStringExtra("districtName");
            pageNo = 1;
            needReload = true;
            loadService.showCallback(LoadingCallback.class);
            loadTrades();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound view fields through TradingFragment_ViewBinding.
        unbinder.unbind();
    }

    @Override
    public void onLoadMore() {
        if (hasMore) {
            pageNo++;
            loadTrades();
        }
    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        loadTrades();
    }


    final void loadTrades() {
        HashMap<String, Object> anyParams = new HashMap<>();
        anyParams.put("cChildrenId", PrefsUtil.getValue(getActivity(), "cChildrenId0", -1));
        anyParams.put("cOperatorId", PrefsUtil.getValue(getActivity(), "cOperatorId", ""));
        anyParams.put("orderNo", orderNumber);
        //判断如果拼接的时间如果为空,那么离返回空
        if(!TextUtils.isEmpty(startDate)){
            // Whole-day bounds: with equal start and end days the range covers that full day.
            // Empty or null dates send no key.
            anyParams.put("start", startDate+" 00:00:00");
        }
        if(!TextUtils.isEmpty(endDate)){
            anyParams.put("end", endDate+" 23:59:59");
        }

        anyParams.put("memberMobile", memberPhone);
        anyParams.put("province", province);
        anyParams.put("city", city);
        anyParams.put("county", county);
        anyParams.put("PageSize", pageSize);
        anyParams.put("PageNo", pageNo);
        anyParams.put("type", type);
        String disaster = "http://api.example/service-app/app/v2/md/operator/query/transaction";
        JsonRestRequest<TradingDetailProtocol> request = new JsonRestRequest<>(disaster, RequestMethod.POST, TradingDetailProtocol.class);
        ((MainActivity) getActivity()).requestSigned(0, anyParams, request, new ResponseCallback<TradingDetailProtocol>() {

            @Override
            public void onSucceed(int what, Response<TradingDetailProtocol> response) {
                // The spinner stops on every response, whatever its code.
                swipeRefresh.setRefreshing(false);
                // 加载成功
                loadService.showSuccess();
                TradingDetailProtocol info = response.get();
                String code = info.getCode();
                // This code shows the server's message, opens LoginActivity and logs the session
                // out, leaving the list untouched.
                if ("1000000".equals(code)) {
                    ToastUtil.showShortToast(getActivity(), info.getErrorMessage());
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    SessionUtil.logout(getActivity());
                } else if ("1000001".equals(code)) {
                    loadService.showCallback(EmptyCallback2.class);
                } else if ("119119".equals(code)) {
                    // On page 1 this hides the total strip and shows the empty view. On later
                    // pages nothing changes and pageNo keeps its incremented value.
                    if (pageNo == 1) {
                        llTotal.setVisibility(View.GONE);
                        loadService.showCallback(EmptyCallback.class);
                    }

                } else {
                    tradeList = info.getData();
                    // A null data list is shown as an error, while an empty list counts as
                    // success.
                    if (tradeList != null) {
                        needReload = false;
                        loadedPageNo = pageNo;
                        // Page 1 replaces the rows instead of appending, which is how refresh, tab
                        // change and filter results start a fresh list.
                        if (pageNo == 1 && tradeRecords != null && tradeRecords.size() > 0) {
                            tradeRecords.clear();
                        }

                        // Reads total pages and the grand total from the first element; an empty
                        // list ends paging at the current page.
                        totalPage = tradeList.isEmpty() ? pageNo : tradeList.get(0).getTotalPage();
                        tradeRecords.addAll(tradeList);
                        if (tradeRecords.size() > 0 && !tradeList.isEmpty()) {//如果还有数据,显示总计模块
                            llTotal.setVisibility(View.VISIBLE);

                            // The total comes from this page's first row with two decimals, so
                            // 12.5 shows as "¥ 12.50". An empty later page leaves the previous
                            // strip as it was.
                            DecimalFormat df = new DecimalFormat("0.00");
                            String s = df.format(tradeList.get(0).getTotalMoneyZj());
                            tvTotal.setText("¥ " + s);
                        }
                        // The adapter and layout manager are set up once, on the first list
                        // received.
                        if (adapter == null) {
                            adapter = new TradingDetailAdapter(getActivity(), tradeRecords);
                            LinearLayoutManager manager = new LinearLayoutManager(getActivity()) {
                                @Override
                                public boolean canScrollVertically() {
                                    return true;
                                }
                            };
                            rvTrading.setLayoutManager(manager);
                            rvTrading.setHasFixedSize(true);
                            rvTrading.setAdapter(adapter);
                        }
                        // For example, pageNo 2 with totalPage 3 keeps hasMore true, while pageNo
                        // 3 clears it. Because an empty page set totalPage to pageNo, it also ends
                        // paging.
                        if (pageNo == totalPage) {
                            hasMore = false;
                            adapter.setNoConnect(false);
                        } else {
                            hasMore = true;
                            adapter.setNoConnect(true);
                        }
                    } else loadService.showCallback(ErrorCallback.class);
                }
            }

            // Example: page 2 loaded, a bottom scroll sets pageNo to 3 and the request fails.
            // pageNo returns to 2, so the next scroll asks for 3 again.
            @Override public void onFailed(int what, Response<TradingDetailProtocol> response) {
                swipeRefresh.setRefreshing(false);
                if (needReload)
                    loadService.showCallback(ErrorCallback.class);
                needReload = false;
                // Goes back to the last page that loaded, so the next bottom scroll asks for the
                // page after the rows on screen, also after a failed refresh.
                if (hasMore) pageNo = loadedPageNo;
            }
        }, true, false);
    }

    /**
     * Current filters go to FilterActivity, and request code 1 routes the result to
     * onActivityResult.
     */
    public void openFilter() {
        Intent intent = new Intent(_mActivity, FilterActivity.class);
        intent.putExtra("districtName", districtName);
        intent.putExtra("district", district);
        intent.putExtra("start", startDate);
        intent.putExtra("end", endDate);
        intent.putExtra("tradenum", orderNumber);
        intent.putExtra("phone", memberPhone);
        startActivityForResult(intent, 1);
    }

}

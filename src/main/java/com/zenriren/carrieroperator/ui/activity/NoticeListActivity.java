/*
 * Shows a paged list of notices fetched from a remote endpoint, with pull-to-refresh for page 1
 * and bottom scrolling for later pages. initData sends the first request. onRefresh and onLoadMore
 * set pageNo and call requestNotices again. Its callback either appends rows to noticeList and
 * updates the paging state, or switches the LoadSir view by response code. pageNo, loadedPageNo,
 * hasMore and firstLoad are shared between the callbacks and the listeners.
 */
package com.zenriren.carrieroperator.ui.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.zenriren.carrieroperator.R;
import com.zenriren.carrieroperator.adapter.NoticeAdapter;
import com.zenriren.carrieroperator.base.BaseActivity;
import com.zenriren.carrieroperator.callback.EmptyCallback;
import com.zenriren.carrieroperator.callback.EmptyCallback2;
import com.zenriren.carrieroperator.callback.ErrorCallback;
import com.zenriren.carrieroperator.callback.LoadingCallback;
import com.zenriren.carrieroperator.entity.WNoticeBean;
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

public class NoticeListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, HeadBottomRecyclerView.OnBottomListener {


    @BindView(R.id.tbBKToolbar)
    CarrierToolbar tbBKToolbar;
    @BindView(R.id.rv_commission)
    HeadBottomRecyclerView rvCommission;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    /**
     * Rows asked for per request; sent together with pageNo.
     */
    private int pageSize = 10;
    /**
     * 1-based page to request next. onLoadMore raises it before requesting, onRefresh resets it to
     * 1, and a failure may roll it back to loadedPageNo.
     */
    int pageNo = 1;
    /**
     * Last page whose data arrived non-null, used to undo a pageNo bump after a failed request.
     */
    private int loadedPageNo = 1;
    private NoticeAdapter adapter;
    LoadService loadService;
    /**
     * All rows shown so far across pages; cleared only when page 1 arrives with data.
     */
    private ArrayList<WNoticeBean.NoticeBean> noticeList;
    private int totalPage;
    /**
     * True while the last loaded page is not the reported last page; it gates both onLoadMore and
     * the rollback in onFailed.
     */
    private boolean hasMore;
    private ArrayList<WNoticeBean.NoticeBean> newNotices;
    /**
     * Stays true until the first page with data or the first failure, so the full-screen error
     * view appears only for a failing first load.
     */
    boolean firstLoad = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice_list;
    }

    /**
     * Registers LoadSir on swipeRefresh with the loading view as default, so the list area shows
     * loading until the first response arrives.
     */
    @Override
    protected void initViews() {
        tbBKToolbar.getBtnLeft().setOnClickListener(NoticeListClickListener.create(this));
        //界面显示与切换
        loadService = new LoadSir.Builder()
                .addCallback(new EmptyCallback2())
                .addCallback(new LoadingCallback())
                .addCallback(new EmptyCallback())
                .addCallback(new ErrorCallback())
                .setDefaultCallback(LoadingCallback.class)
                .build()
                .register(swipeRefresh, NoticeListReloadListener.create(this));
    }


    @Override
    protected void initData() {
        // Created before the first request, because the success callback appends to it.
        noticeList = new ArrayList<>();
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.color_1b96d5));
        swipeRefresh.setOnRefreshListener(this);
        rvCommission.setOnBottomListener(this);
        requestNotices();
    }

    final void requestNotices() {
        JsonRestRequest<WNoticeBean> jsonRestRequest = new JsonRestRequest<>("http://operator-api.example/app/v1/md/operator/official/notice", RequestMethod.POST, WNoticeBean.class);
        jsonRestRequest.setConnectTimeout(50000);
        HashMap<String, Object> map = new HashMap<>();
        // Paging values go as strings: PageSize 10 and PageNo 2 become "10" and "2".
        map.put("PageSize", pageSize + "");
        map.put("PageNo", pageNo + "");
        map.put("type", "1");
        // The stored source type decides operatorType. 1 or 2 is sent as is, and any other value,
        // including the default 0, leaves the parameter out.
        int optSrcType = (int) PrefsUtil.getValue(this, "optSrcType", 0);
        if(optSrcType == 1){
            map.put("operatorType", "1");
        }else if (optSrcType == 2){
            map.put("operatorType", "2");
        }
        requestSigned(0, map, jsonRestRequest, new ResponseCallback<WNoticeBean>() {
            @Override
            public void onSucceed(int what, Response<WNoticeBean> response) {
                //取消刷新
                swipeRefresh.setRefreshing(false);
                // The content view is restored first; each special code below then swaps in its
                // own view, while the data branch leaves the list visible.
                loadService.showSuccess();
                WNoticeBean body = response.get();
                // Code 1003 shows the empty view on any page. Codes 119119 and 1000001 change the
                // view only on page 1, so on a later page the rows already shown stay.
                if ("1003".equals(body.getCode())) {
                    loadService.showCallback(EmptyCallback.class);
                } else if ("119119".equals(body.getCode()) ) {
                    if(pageNo == 1) {
                        loadService.showCallback(EmptyCallback2.class);
                    }
                } else if("1000001".equals(body.getCode())){
                    if(pageNo == 1) {
                        loadService.showCallback(ErrorCallback.class);
                    }
                }else if ("1000000".equals(body.getCode())) {
                    // Shows the server's message, opens the login screen, then logs the session
                    // out.
                    ToastUtil.showShortToast(NoticeListActivity.this, body.getErrorMessage());
                    startActivity(new Intent(NoticeListActivity.this, LoginActivity.class));
                    SessionUtil.logout(NoticeListActivity.this);
                } else {
                    newNotices = body.getData();
                    if (newNotices != null) {
                        firstLoad = false;
                        // Set only once a page has really arrived, so onFailed can roll pageNo
                        // back to it.
                        loadedPageNo = pageNo;
                        // A page-1 result replaces the list, which covers both the first load and
                        // pull-to-refresh.
                        if(pageNo == 1){
                            if(noticeList.size() > 0){
                                noticeList.clear();
                            }
                        }
                        // The total page count is read from the first row; an empty data list
                        // counts as the last page.
                        totalPage = newNotices.isEmpty() ? pageNo : newNotices.get(0).getTotalPage();
                        noticeList.addAll(newNotices);
                        // The adapter and layout manager are set up once, on the first page with
                        // data; later pages only add rows to noticeList.
                        if (adapter == null) {
                            adapter = new NoticeAdapter(NoticeListActivity.this, noticeList);
                            LinearLayoutManager layoutManager = new LinearLayoutManager(NoticeListActivity.this) {
                                @Override
                                public boolean canScrollVertically() {
                                    return true;
                                }
                            };
                            rvCommission.setLayoutManager(layoutManager);
                            rvCommission.setHasFixedSize(true);
                            rvCommission.setAdapter(adapter);
                        }
                        // If the first row reports 3 pages, pages 1 and 2 set hasMore true and
                        // page 3 sets it false. After that, onLoadMore does nothing until a
                        // refresh. The adapter gets the same flag through setConnected.
                        if(pageNo == totalPage){
                            hasMore = false;
                            adapter.setConnected(false);
                        }else{
                            hasMore = true;
                            adapter.setConnected(true);
                        }
                    } else {
                        // A success code with no data list at all shows the error view.
                        loadService.showCallback(ErrorCallback.class);
                    }
                }

            }

            @Override
            public void onFailed(int what, Response<WNoticeBean> response) {
                //取消刷新
                swipeRefresh.setRefreshing(false);
                // Later failures keep the rows already shown.
                if(firstLoad){
                    loadService.showCallback(ErrorCallback.class);
                }
                firstLoad = false;
                // Goes back to the last page that loaded, so the next bottom scroll asks for the
                // page after the rows on screen, also after a failed refresh.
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
            requestNotices();
        }
    }

    @Override
    public void onRefresh() {
        // Restarts from page 1; the success callback then clears and refills the list.
        pageNo = 1;
        requestNotices();
    }
}

/*
 * Shows a paged list of MsgListEntity rows for the stored operator id, fetched by POST with a page
 * number and a page size of 10, with pull-to-refresh and load-more at the bottom. initViews puts a
 * LoadSir status layer over the swipe layout, and initData creates entityList and requests page
 * one. Each response either switches to an empty or error view, logs the user out, or adds rows to
 * entityList. The fields pageNo, loadedPageNo, hasMore and firstLoad are shared by loadData,
 * onLoadMore, onRefresh and the callbacks, and they keep paging consistent after a failure.
 */
package com.zenriren.carrieroperator.ui.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.zenriren.carrieroperator.R;
import com.zenriren.carrieroperator.adapter.MsgListAdapter;
import com.zenriren.carrieroperator.base.BaseActivity;
import com.zenriren.carrieroperator.callback.EmptyCallback;
import com.zenriren.carrieroperator.callback.EmptyCallback2;
import com.zenriren.carrieroperator.callback.ErrorCallback;
import com.zenriren.carrieroperator.callback.LoadingCallback;
import com.zenriren.carrieroperator.entity.MsgListEntity;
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

public class MessageListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, HeadBottomRecyclerView.OnBottomListener {

    @BindView(R.id.tbBKToolbar)
    CarrierToolbar tbBKToolbar;
    private int totalPage;
    /**
     * This is true while pages after pageNo remain. onLoadMore does nothing while it is false, and
     * onFailed uses it to decide whether to roll pageNo back.
     */
    private boolean hasMore;
    private MsgListAdapter adapter;
    LoadService loadService;
    private List<MsgListEntity.DataEntity> entities;
    private ArrayList<MsgListEntity.DataEntity> entityList;

    @BindView(R.id.rv_commission)
    HeadBottomRecyclerView rvCommission;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    private int pageSize = 10;
    int pageNo = 1;
    /**
     * Holds the last page number whose response carried data. onFailed restores pageNo to this
     * value.
     */
    private int loadedPageNo = 1;
    /**
     * While this is true, a failed request replaces the list with the full-page error view. It
     * turns false after the first response with data or after any failure, so later failures leave
     * the rows already shown in place.
     */
    boolean firstLoad = true;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_list;
    }


    @Override
    protected void initViews() {

        tbBKToolbar.getBtnLeft().setOnClickListener(MessageListClickListener.create(this));
        // register wraps swipeRefresh so the status views take its place, and it starts in
        // LoadingCallback. loadData's callbacks use loadService, so it must exist before any
        // response arrives.
        loadService = new LoadSir.Builder()
                .addCallback(new EmptyCallback2())
                .addCallback(new LoadingCallback())
                .addCallback(new EmptyCallback())
                .addCallback(new ErrorCallback())
                .setDefaultCallback(LoadingCallback.class)
                .build()
                .register(swipeRefresh, MessageListReloadListener.create(this));
    }


    @Override
    protected void initData() {
        entityList = new ArrayList<>();
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.color_1b96d5));
        swipeRefresh.setOnRefreshListener(this);
        rvCommission.setOnBottomListener(this);
        loadData();
    }

    /**
     * Sends one request for the current pageNo. Callers set pageNo first: onRefresh sets it to 1,
     * and onLoadMore raises it by one.
     */
    final void loadData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("cOperatorId", PrefsUtil.getValue(this, "cOperatorId", ""));
        map.put("PageSize", pageSize);
        map.put("PageNo", pageNo);
        requestSigned(0, map, new JsonRestRequest("https://api.carrier.example/app-service/app/v1/operator/push/ticheng", RequestMethod.POST, MsgListEntity.class), new ResponseCallback<MsgListEntity>() {
            @Override
            public void onSucceed(int what, Response<MsgListEntity> response) {

                swipeRefresh.setRefreshing(false);
                // showSuccess runs before the code is checked, so the branches below switch views
                // only when needed. For code "1000001" on a later page, the rows already loaded
                // stay visible.
                loadService.showSuccess();
                MsgListEntity entity = response.get();
                if ("1000001".equals(entity.getCode())) {
                    if (pageNo == 1) {
                        loadService.showCallback(EmptyCallback.class);
                    }
                } else if ("1000000".equals(entity.getCode())) {
                    ToastUtil.showShortToast(MessageListActivity.this, entity.getErrorMessage());
                    // For code "1000000", the activity shows the error message as a toast, opens
                    // LoginActivity and calls SessionUtil.logout.
                    startActivity(new Intent(MessageListActivity.this, LoginActivity.class));
                    SessionUtil.logout(MessageListActivity.this);
                } else {

                    entities = entity.getData();
                    if (entities != null) {
                        firstLoad = false;
                        loadedPageNo = pageNo;
                        // A first-page response clears the old rows, so a refresh replaces the
                        // list instead of appending to it.
                        if (pageNo == 1) {
                            if (entityList.size() > 0) {
                                entityList.clear();
                            }
                        }
                        // totalPage is read from the first row; an empty data list ends paging at
                        // this page.
                        totalPage = entities.isEmpty() ? pageNo : entities.get(0).getTotalPage();
                        entityList.addAll(entities);
                        // The adapter and layout manager are created only once, on the first
                        // response with data. Later responses only add to entityList.
                        if (adapter == null) {
                            adapter = new MsgListAdapter(MessageListActivity.this, entityList);
                            LinearLayoutManager linearLayoutManager =
                                    new LinearLayoutManager(MessageListActivity.this) {
                                        @Override
                                        public boolean canScrollVertically() {
                                            return true;
                                        }
                                    };
                            rvCommission.setLayoutManager(linearLayoutManager);
                            rvCommission.setHasFixedSize(true);
                            rvCommission.setAdapter(adapter);
                        }
                        // Example: with totalPage 3 and pageNo 3, hasMore becomes false and
                        // onLoadMore stops. With pageNo 2 it becomes true. The flag is also passed
                        // to the adapter.
                        if (pageNo == totalPage) {
                            hasMore = false;
                            adapter.setConnected(hasMore);
                        } else {
                            hasMore = true;
                            adapter.setConnected(hasMore);
                        }
                    } else {
                        loadService.showCallback(ErrorCallback.class);
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<MsgListEntity> response) {
                swipeRefresh.setRefreshing(false);
                if (firstLoad) {
                    loadService.showCallback(ErrorCallback.class);
                }
                firstLoad = false;
                // onLoadMore raised pageNo before this request, so a failure sets it back to the
                // last loaded page. Example: page 2 is loaded, page 3 is tried and fails, pageNo
                // goes back to 2, and the next load-more asks for page 3 again.
                if (hasMore) {
                    pageNo = loadedPageNo;
                }
            }
        }, true, false);

    }

    @Override
    public void onLoadMore() {
        if (hasMore) {
            pageNo++;
            loadData();
        }
    }

    @Override
    public void onRefresh() {
        // A refresh starts again at page one. The success path then clears entityList before
        // adding the new rows.
        pageNo = 1;
        loadData();
    }
}

/*
 * Shows a paged list of CarrierSignListStateEntity rows for the stored operator id, requested by
 * POST with type "1", a page number and a page size of 10. The screen has pull-to-refresh,
 * load-more at the bottom, and a LoadSir status layer over the swipe layout. loadData's callback
 * maps result codes to empty, error or logout handling, and otherwise adds rows to entityList and
 * creates the adapter on the first data. The fields pageNo, loadedPageNo, hasMore and firstLoad
 * connect loadData, onLoadMore, onRefresh and onActivityResult, so paging stays consistent after
 * failures and restarts.
 */
package com.zenriren.carrieroperator.ui.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.zenriren.carrieroperator.R;
import com.zenriren.carrieroperator.adapter.CarrierSignAdapter2;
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

/**
 * 我的签约状态页面
 */

public class MySignStateListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, HeadBottomRecyclerView.OnBottomListener {

    @BindView(R.id.tbBKToolbar)
    CarrierToolbar tbBKToolbar;
    private int totalPage;
    /**
     * This is true while pages after pageNo remain. onLoadMore makes no request while it is false,
     * and onFailed uses it to decide whether to roll pageNo back.
     */
    private boolean hasMore;
    private CarrierSignAdapter2 adapter;
    LoadService loadService;
    private List<CarrierSignListStateEntity.DataEntity> entities;
    private ArrayList<CarrierSignListStateEntity.DataEntity> entityList;

    @BindView(R.id.rv_commission)
    HeadBottomRecyclerView rvCommission;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    private int pageSize = 10;
    int pageNo = 1;
    /**
     * Holds the last page whose response carried data. onFailed restores pageNo to this value.
     */
    private int loadedPageNo = 1;
    /**
     * While this is true, a failure shows the full-page error view. onActivityResult sets it back
     * to true before a reload.
     */
    boolean firstLoad = true;
    /**
     * Read from the intent extra "CChildrenId" in initViews, with -1 when the extra is missing.
     */
    private int childrenId;
    /**
     * This field and the five below it are set from the extras returned to onActivityResult.
     */
    private String introduceNum = "";
    private String introduceName = "";
    private String carrierName = "";
    private String startDate;
    private String endDate;
    private String tradeNum;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_sign_state;
    }


    @Override
    protected void initViews() {
        tbBKToolbar.getTvTitle().setText("签约状态");
        tbBKToolbar.getBtnLeft().setOnClickListener(MySignStateListClickListener.create(this));
        childrenId = getIntent().getIntExtra("CChildrenId", -1);
        // Starts in LoadingCallback. Every loadData callback uses loadService, so it must be set
        // before any response arrives.
        loadService = new LoadSir.Builder()
                .addCallback(new EmptyCallback2())
                .addCallback(new LoadingCallback())
                .addCallback(new EmptyCallback())
                .addCallback(new ErrorCallback())
                .setDefaultCallback(LoadingCallback.class)
                .build()
                .register(swipeRefresh, MySignStateListReloadListener.create(this));
    }


    @Override
    protected void initData() {
        // entityList must exist before loadData, because the success path clears it and adds to
        // it.
        entityList = new ArrayList<>();
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.color_1b96d5));
        swipeRefresh.setOnRefreshListener(this);
        rvCommission.setOnBottomListener(this);
        loadData();
    }

    /**
     * Requests the pageNo set by the caller: 1 from onRefresh and onActivityResult, or one higher
     * from onLoadMore.
     */
    final void loadData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("PageSize", pageSize);
        map.put("PageNo", pageNo);
        map.put("cOperatorId", PrefsUtil.getValue(this, "cOperatorId", ""));
        map.put("type", "1");
        requestSigned(0, map, new JsonRestRequest("https://api.carrier.example/app-service/app/v1/md/operator/operatorList", RequestMethod.POST, CarrierSignListStateEntity.class)
                , new ResponseCallback<CarrierSignListStateEntity>() {
                    @Override
                    public void onSucceed(int what, Response<CarrierSignListStateEntity> response) {

                        swipeRefresh.setRefreshing(false);
                        // showSuccess runs first, and then some codes switch views. "1003" shows
                        // EmptyCallback on any page. "119119" shows EmptyCallback2 and "1000001"
                        // shows ErrorCallback, but only on page one, so on later pages the loaded
                        // rows stay visible.
                        loadService.showSuccess();
                        CarrierSignListStateEntity entity = response.get();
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
                        } else {
                            if ("1000000".equals(entity.getCode())) {
                                // For code "1000000", the activity shows the error message as a
                                // toast, opens LoginActivity and calls SessionUtil.logout.
                                ToastUtil.showShortToast(MySignStateListActivity.this, entity.getErrorMessage());
                                startActivity(new Intent(MySignStateListActivity.this, LoginActivity.class));
                                SessionUtil.logout(MySignStateListActivity.this);
                            } else {
                                entities = entity.getData();
                                if (entities != null) {
                                    firstLoad = false;
                                    loadedPageNo = pageNo;
                                    // A first-page response clears the old rows, so both a refresh
                                    // and a reload from onActivityResult replace the list.
                                    if (pageNo == 1) {
                                        if (entityList.size() > 0) {
                                            entityList.clear();
                                        }
                                    }
                                    // Every row is taken to carry the total page count; an empty
                                    // data list ends paging at the current page.
                                    totalPage = entities.isEmpty() ? pageNo : entities.get(0).getTotalPage();
                                    entityList.addAll(entities);
                                    // The adapter and layout manager are created only once, on the
                                    // first response with data. Later pages only add to
                                    // entityList.
                                    if (adapter == null) {
                                        adapter = new CarrierSignAdapter2(MySignStateListActivity.this, entityList);
                                        LinearLayoutManager linearLayoutManager =
                                                new LinearLayoutManager(MySignStateListActivity.this) {
                                                    @Override
                                                    public boolean canScrollVertically() {
                                                        return true;
                                                    }
                                                };
                                        rvCommission.setLayoutManager(linearLayoutManager);
                                        rvCommission.setHasFixedSize(true);
                                        rvCommission.setAdapter(adapter);
                                    }
                                    // Example: with totalPage 4 and pageNo 4, hasMore becomes
                                    // false and load-more stops. With pageNo 3 it becomes true.
                                    // The flag is also passed to the adapter.
                                    if (pageNo == totalPage) {
                                        hasMore = false;
                                        adapter.setConnected(hasMore);
                                    } else {
                                        hasMore = true;
                                        adapter.setConnected(hasMore);
                                    }
                                } else {
                                    // Data that is null under an ordinary code shows the error
                                    // view, even when rows are already displayed.
                                    loadService.showCallback(ErrorCallback.class);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailed(int what, Response<CarrierSignListStateEntity> response) {
                        swipeRefresh.setRefreshing(false);
                        // Only a failure while firstLoad is true replaces the list with the error
                        // view. Later failures leave the shown rows in place.
                        if (firstLoad) {
                            loadService.showCallback(ErrorCallback.class);
                        }
                        firstLoad = false;
                        // onLoadMore raised pageNo before the request, so a failure sets it back.
                        // Example: page 2 is loaded, page 3 fails, pageNo returns to 2, and the
                        // next load-more asks for page 3 again.
                        if (hasMore) {
                            pageNo = loadedPageNo;
                        }
                    }
                }, true, false);

    }


    @Override
    public void onLoadMore() {
        // No request is made while hasMore is false, for example after the last page or before any
        // page with data.
        if (hasMore) {
            pageNo++;
            loadData();
        }
    }

    @Override
    public void onRefresh() {
        // A refresh starts again at page one, and the success path clears entityList before adding
        // the new rows.
        pageNo = 1;
        loadData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with a non-null Intent is handled, and the result code is not
        // checked.
        if (requestCode == 1) {
            if (data != null) {
                endDate = data.getStringExtra("end");
                startDate = data.getStringExtra("start");
                tradeNum = data.getStringExtra("tradenum");
                introduceNum = data.getStringExtra("introduce_num");
                introduceName = data.getStringExtra("introduce_name");
                carrierName = data.getStringExtra("carrier_name");
                // Resetting pageNo and firstLoad makes the reload start at page one and clear the
                // old rows on success, or show the full-page error view if it fails.
                // LoadingCallback covers the list until a response arrives.
                pageNo = 1;
                firstLoad = true;
                loadService.showCallback(LoadingCallback.class);
                loadData();
            }
        }
    }

}

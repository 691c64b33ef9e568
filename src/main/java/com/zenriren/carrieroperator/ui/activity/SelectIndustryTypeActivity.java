/*
 * Shows a two-level industry picker. On start it posts the intent extra "industryType" as the
 * "type" parameter of a signed request to the industry endpoint. On success it fills a left list
 * with the first-level items and a right list with the second-level items of the first entry. A
 * LoadSir service wraps the industry layout, starts in the loading state and switches to success
 * or error from the response. The reload listener and the click listeners for the toolbar and both
 * lists come from factory classes that receive this activity. setupPopLists reads leftItems, so it
 * only runs after a successful response has set that list.
 */
package com.zenriren.carrieroperator.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.zenriren.carrieroperator.R;
import com.zenriren.carrieroperator.adapter.LeftMenuAdapter;
import com.zenriren.carrieroperator.adapter.RightViewAdapter;
import com.zenriren.carrieroperator.base.BaseActivity;
import com.zenriren.carrieroperator.callback.EmptyCallback;
import com.zenriren.carrieroperator.callback.EmptyCallback2;
import com.zenriren.carrieroperator.callback.ErrorCallback;
import com.zenriren.carrieroperator.callback.LoadingCallback;
import com.zenriren.carrieroperator.entity.IndustryEntity;
import com.zenriren.carrieroperator.entity.LeftViewItem;
import com.zenriren.carrieroperator.entity.RightViewItem;
import com.zenriren.carrieroperator.net.JsonRestRequest;
import com.zenriren.carrieroperator.net.ResponseCallback;
import com.zenriren.carrieroperator.widget.CarrierToolbar;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SelectIndustryTypeActivity extends BaseActivity {
    @BindView(R.id.rv_left_pop)
    RecyclerView rvLeftPop;
    @BindView(R.id.rv_right_pop)
    RecyclerView rvRightPop;
    @BindView(R.id.tbBKToolbar)
    CarrierToolbar tbBKToolbar;
    LoadService loadService;
    @BindView(R.id.ll_industry)
    LinearLayout llIndustry;

    // 行业类型，作为请求参数
    private String industryType;

    // 当前选中的二级目录ID
    String selectedChildId = "";

    // 一级列表数据源
    List<LeftViewItem> leftItems;
    // 二级列表数据源
    ArrayList<RightViewItem> rightItems;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_type;
    }

    @Override
    protected void initViews() {
        // Read before any request is built; if the extra is absent, industryType is null and goes
        // into the request parameters as null.
        industryType = getIntent().getStringExtra("industryType");
        tbBKToolbar.getBtnLeft().setOnClickListener(SelectIndustryTypeClickListener.create(this));
        // LoadingCallback is the default, so the industry layout shows the loading state from
        // registration until requestIndustries reports success or error.
        loadService = new LoadSir.Builder()
                .addCallback(new EmptyCallback2())
                .addCallback(new LoadingCallback())
                .addCallback(new EmptyCallback())
                .addCallback(new ErrorCallback())
                .setDefaultCallback(LoadingCallback.class)
                .build().register(llIndustry, SelectIndustryTypeReloadListener.create(this));
    }

    @Override
    protected void initData() {
        requestIndustries();
    }

    /**
     * 请求行业列表数据
     */
    final void requestIndustries() {
        JsonRestRequest<IndustryEntity> restRequest = new JsonRestRequest<>(
                "http://api.carrier.example/service-app/app/v1/md/popedom/industry/involved",
                RequestMethod.POST, IndustryEntity.class);
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", industryType);
        // A failed request and a response whose data list is null both end in the ErrorCallback
        // state; only a non-null list builds the lists and shows the content.
        requestSigned(0, params, restRequest, new ResponseCallback<IndustryEntity>() {
            @Override
            public void onSucceed(int what, Response<IndustryEntity> response) {
                IndustryEntity entity = response.get();
                if (entity.getData() != null) {
                    leftItems = entity.getData();
                    // The lists are built before showSuccess, so the content already holds its
                    // items when it is shown.
                    setupPopLists();
                    loadService.showSuccess();
                } else {
                    loadService.showCallback(ErrorCallback.class);
                }
            }

            @Override
            public void onFailed(int what, Response<IndustryEntity> response) {
                loadService.showCallback(ErrorCallback.class);
            }
        }, true, false);
    }

    /**
     * 初始化弹出列表控件
     */
    private void setupPopLists() {
        rvLeftPop.setLayoutManager(new LinearLayoutManager(this));
        rvRightPop.setLayoutManager(new LinearLayoutManager(this));
        // Leaves exactly one first-level item checked. The first checked item keeps its mark and
        // every later one is cleared; if none is checked, the loop reaches the last index and
        // checks item 0. For example, flags [false, true, true] become [false, true, false]. An
        // empty list leaves nothing checked.
        if (leftItems != null) {
            for (int i = 0; i < leftItems.size(); i++) {
                if (leftItems.get(i).isChecked()) {
                    for (int x = i + 1; x < leftItems.size(); x++) {
                        leftItems.get(x).setChecked(false);
                    }
                    break;
                } else if (i == leftItems.size() - 1) {
                    leftItems.get(0).setChecked(true);
                }
            }
        }
        LeftMenuAdapter leftAdapter = new LeftMenuAdapter(this, leftItems);
        rvLeftPop.setAdapter(leftAdapter);

        // The right list is filled from item 0's second-level list whichever item is checked. With
        // no items, or a null or empty second list, it stays empty. The adapter gets its own list,
        // so changing its contents does not change item 0's list.
        rightItems = new ArrayList<>();
        if (leftItems != null && leftItems.size() > 0
                && leftItems.get(0) != null && leftItems.get(0).getSecondList() != null
                && leftItems.get(0).getSecondList().size() > 0) {
            rightItems.addAll(leftItems.get(0).getSecondList());
        }
        // selectedChildId is passed with its value at this moment; it starts as an empty string.
        RightViewAdapter rightAdapter = new RightViewAdapter(this, rightItems, selectedChildId);
        rvRightPop.setAdapter(rightAdapter);
        // Both click listeners get both adapters, so a click in either list can act on the other
        // list.
        leftAdapter.setOnItemClickListener(SelectIndustryTypeItemClickListener.create(this, leftAdapter, rightAdapter));
        rightAdapter.setOnItemClickListener(SelectIndustryTypeItemClickListener2.create(this, leftAdapter, rightAdapter));
    }
}

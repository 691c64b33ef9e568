/*
 * Shows the home screen: a three-column, non-scrolling grid of service cells built from the
 * R.array.name titles and a parallel icon array, plus a vertical ticker of notice titles. Creating
 * the view binds the fields, sets up the ticker, writes -1 to five cChildrenId preference keys,
 * and sends two signed requests through the host MainActivity, one for the permission list and one
 * for notices. A successful permission response fills dataEntities and writes flags and ids to
 * preferences. Most grid clicks read a fixed index in dataEntities, check isIsClick, and open an
 * activity with that entry's CChildrenId, or show a no-permission toast. The notice response fills
 * the ticker, and tapping a title opens H5Activity on that notice's page.
 */
package com.zenriren.carrieroperator.ui.fragment.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.paradoxie.autoscrolltextview.VerticalTextview;
import com.zenriren.carrieroperator.MainActivity;
import com.zenriren.carrieroperator.R;
import com.zenriren.carrieroperator.adapter.HomeServiceAdapter;
import com.zenriren.carrieroperator.base.BaseFragment;
import com.zenriren.carrieroperator.callback2.OnItemClickListener;
import com.zenriren.carrieroperator.entity.HomeProtocol;
import com.zenriren.carrieroperator.entity.HomeServiceEntity;
import com.zenriren.carrieroperator.entity.WNoticeBean;
import com.zenriren.carrieroperator.net.JsonRestRequest;
import com.zenriren.carrieroperator.net.ResponseCallback;
import com.zenriren.carrieroperator.ui.activity.BusinessManageActivity;
import com.zenriren.carrieroperator.ui.activity.CarrierSignListActivity;
import com.zenriren.carrieroperator.ui.activity.DataDownLoadActivity;
import com.zenriren.carrieroperator.ui.activity.DeBaoShiftActivity;
import com.zenriren.carrieroperator.ui.activity.DeBaoShiftFlowActivity;
import com.zenriren.carrieroperator.ui.activity.DistrictCarrierActivity;
import com.zenriren.carrieroperator.ui.activity.DistrictVipActivity;
import com.zenriren.carrieroperator.ui.activity.H5Activity;
import com.zenriren.carrieroperator.ui.activity.ManageBusinessActivity;
import com.zenriren.carrieroperator.ui.activity.MarketEvaluateActivity;
import com.zenriren.carrieroperator.ui.activity.NoticeListActivity;
import com.zenriren.carrieroperator.ui.activity.PersonalCommissionActivity;
import com.zenriren.carrieroperator.ui.activity.ServiceFeeActivity;
import com.zenriren.carrieroperator.ui.activity.WithdrawActivity;
import com.zenriren.carrieroperator.ui.user.LoginActivity;
import com.zenriren.carrieroperator.util.PrefsUtil;
import com.zenriren.carrieroperator.util.SessionUtil;
import com.zenriren.carrieroperator.util.ToastUtil;
import com.zenriren.carrieroperator.widget.GridDividerDecoration;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 首页服务
 */
public class HomeFragment extends BaseFragment {
    /**
     * Set in onCreateView and released in onDestroyView; between those calls the bound view fields
     * are non-null.
     */
    Unbinder unbinder;
    @BindView(R.id.rv_home)
    RecyclerView rvHome;
    @BindView(R.id.tv_notice)
    VerticalTextview tvNotice;
    @BindView(R.id.iv_home_notice)
    ImageView ivHomeNotice;
    /**
     * Read by index in parallel with the R.array.name titles in onActivityCreated, so the title
     * array may not be longer than these 12 icons, or the loop throws
     * ArrayIndexOutOfBoundsException.
     */
    private int[] iconResIds = {
            R.mipmap.homepage_transact_icon,
            R.mipmap.homepage_cw_icon,
            R.mipmap.homepage_commission_icon,
            R.mipmap.homepage_jm_icon,
            R.mipmap.homepage_operatore_icon,
            R.mipmap.homepage_dos_icon,
            R.mipmap.homepage_dms_icon,
            R.mipmap.homepage_change_ps_icon,
            R.mipmap.homepage_shift_icon,
            R.mipmap.homepage_stream_icon,
            R.mipmap.homepage_check_icon,
            R.mipmap.homepage_information_icon,
    };

    /**
     * Stays null until a permission response with code "000000" arrives; grid positions map to
     * fixed indices in this list that differ from the position, for example grid cell 0 reads
     * index 16.
     */
    List<HomeProtocol.DataEntity> dataEntities;
    /**
     * Assigned from the notice response, even when it is null or empty; the notice-list icon only
     * opens the list when this holds at least one notice.
     */
    private ArrayList<WNoticeBean.NoticeBean> noticeList;

    /**
     * Attaches an empty argument Bundle, so the fragment takes no parameters.
     */
    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding must happen before setupViews, which uses tvNotice immediately.
        unbinder = ButterKnife.bind(this, view);
        setupViews();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind sets rvHome, tvNotice and ivHomeNotice to null, so async callbacks arriving later
        // must null-check them; a second unbind throws IllegalStateException.
        unbinder.unbind();
    }

    private void setupViews() {

        tvNotice.setText(13, 13, Color.parseColor("#323232"));
        // Each title stays for 3000 and the transition takes 300, in the time unit the ticker
        // widget uses.
        tvNotice.setTextStillTime(3000);
        tvNotice.setAnimTime(300);

        //存储当前页面ChildrenId
        PrefsUtil.putValue(getActivity(), "cChildrenId0", -1);
        // These keys hold -1 until loadJurisdiction succeeds and overwrites the same keys with
        // real ids.
        PrefsUtil.putValue(getActivity(), "cChildrenId1", -1);
        PrefsUtil.putValue(getActivity(), "cChildrenId10", -1);
        PrefsUtil.putValue(getActivity(), "cChildrenId11", -1);
        PrefsUtil.putValue(getActivity(), "cChildrenId12", -1);
        //权限
        loadJurisdiction();
        //滚动公告
        loadNotices();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Scrolling is started here and stopped in onPause, so the ticker only animates while the
        // fragment is resumed.
        tvNotice.startAutoScroll();    //开始滚动
    }

    @Override
    public void onPause() {
        super.onPause();
        tvNotice.stopAutoScroll();    //停止滚动
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Retries the permission request only while no successful response has been stored;
        // failures and unexpected codes leave dataEntities null, so each time the fragment becomes
        // visible it tries again.
        if (dataEntities == null) {
            loadJurisdiction();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The number of titles sets the number of grid cells, and so the number of positions the
        // click switch can receive.
        String[] title = getResources().getStringArray(R.array.name);

        final HomeServiceAdapter adapter = new HomeServiceAdapter(getActivity());
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view, RecyclerView.ViewHolder holder) {
                Intent intent;
                // Each case maps a grid position to a fixed dataEntities index and target
                // activity; for example position 1 checks index 1 and opens WithdrawActivity, and
                // position 7 checks index 10 and opens BusinessManageActivity. Until permissions
                // load, dataEntities is null and every click does nothing.
                switch (position) {
                    case 0:
                        // The isIsClick flag of the entry at index 16 decides between opening the
                        // screen and showing the no-permission toast.
                        if (dataEntities != null && dataEntities.size() > 0) {
                            if (dataEntities.get(16).isIsClick()) {
                                intent = new Intent(getActivity(), DataDownLoadActivity.class);
                                intent.putExtra("CChildrenId", dataEntities.get(16).getCChildrenId());
                                startActivity(intent);
                            } else {
                                ToastUtil.showShortToast(getActivity(), R.string.no_permission);
                            }
                        }
                        break;
                    case 1:  //我的钱包
                        if (dataEntities != null && dataEntities.size() > 0) {
                            if (dataEntities.get(1).isIsClick()) {
                                intent = new Intent(getActivity(), WithdrawActivity.class);
                                intent.putExtra("CChildrenId", dataEntities.get(1).getCChildrenId());
                                startActivity(intent);
                            } else {
                                ToastUtil.showShortToast(getActivity(), R.string.no_permission);
                            }
                        }
                        break;
                    case 2:  //我的佣金
                        if (dataEntities != null && dataEntities.size() > 0) {
                            if (dataEntities.get(2).isIsClick()) {
                                intent = new Intent(getActivity(), PersonalCommissionActivity.class);
                                intent.putExtra("CChildrenId", dataEntities.get(2).getCChildrenId());
                                startActivity(intent);
                            } else {
                                ToastUtil.showShortToast(getActivity(), R.string.no_permission);
                            }
                        }
                        break;
                    case 3: //加盟管理
                        if (dataEntities != null && dataEntities.size() > 0) {
                            if (dataEntities.get(6).isIsClick()) {
                                intent = new Intent(getActivity(), ManageBusinessActivity.class);
                                intent.putExtra("CChildrenId", dataEntities.get(6).getCChildrenId());
                                startActivity(intent);
                            } else {
                                ToastUtil.showShortToast(getActivity(), R.string.no_permission);
                            }
                        }
                        break;
                    case 4:
                        //无权限判断
                        if (dataEntities != null && dataEntities.size() > 0) {
                            // Here only the presence of data is checked, and the entry at index 7
                            // supplies the CChildrenId.
                            intent = new Intent(getActivity(), ServiceFeeActivity.class);
                            intent.putExtra("CChildrenId", dataEntities.get(7).getCChildrenId());
                            startActivity(intent);
                        }
                        break;
                    case 5: //区/代理商管理
                        if (dataEntities != null && dataEntities.size() > 0) {
                            if (dataEntities.get(5).isIsClick()) {
                                    intent = new Intent(getActivity(), DistrictCarrierActivity.class);
                                    intent.putExtra("CChildrenId", dataEntities.get(5).getCChildrenId());
                                    startActivity(intent);
                            } else {
                                ToastUtil.showShortToast(getActivity(), R.string.no_permission);
                            }
                        }
                        break;
                    case 6: //区VIP查询
                        if (dataEntities != null && dataEntities.size() > 0) {
                            if (dataEntities.get(9).isIsClick()) {
                                intent = new Intent(getActivity(), DistrictVipActivity.class);
                                intent.putExtra("CChildrenId", dataEntities.get(9).getCChildrenId());
                                startActivity(intent);
                            } else {
                                ToastUtil.showShortToast(getActivity(), R.string.no_permission);
                            }
                        }
                        break;
                    case 7: //代办业务管理
                        if (dataEntities != null && dataEntities.size() > 0) {
                            if (dataEntities.get(10).isIsClick()) {
                                intent = new Intent(getActivity(), BusinessManageActivity.class);
                                intent.putExtra("CChildrenId", dataEntities.get(10).getCChildrenId());
                                startActivity(intent);
                            } else {
                                ToastUtil.showShortToast(getActivity(), R.string.no_permission);
                            }
                        }
                        break;
                    case 8:  //更换迪保
                        if (dataEntities != null && dataEntities.size() > 0) {
                            if (dataEntities.get(12).isIsClick()) {
                                intent = new Intent(getActivity(), DeBaoShiftActivity.class);
                                intent.putExtra("CChildrenId", dataEntities.get(12).getCChildrenId());
                                startActivity(intent);
                            } else {
                                ToastUtil.showShortToast(getActivity(), R.string.no_permission);
                            }
                        }
                        break;
                    case 9: //迪保流转
                        if (dataEntities != null && dataEntities.size() > 0) {
                            if (dataEntities.get(13).isIsClick()) {
                                intent = new Intent(getActivity(), DeBaoShiftFlowActivity.class);
                                intent.putExtra("CChildrenId", dataEntities.get(13).getCChildrenId());
                                startActivity(intent);
                            } else {
                                ToastUtil.showShortToast(getActivity(), R.string.no_permission);
                            }
                        }
                        break;
                    case 10: //市场统计
                        // The intent is built before the checks but only started when data is
                        // loaded and index 14 allows the click.
                        intent = new Intent(getActivity(), MarketEvaluateActivity.class);
                        if (dataEntities != null && dataEntities.size() > 0) {
                            if (dataEntities.get(14).isIsClick()) {
                                intent.putExtra("CChildrenId", dataEntities.get(14).getCChildrenId());
                                startActivity(intent);
                            } else {
                                ToastUtil.showShortToast(getActivity(), R.string.no_permission);
                            }
                        }
                        break;
                    case 11:
                        // Same pattern as position 10, with index 17 deciding access to
                        // CarrierSignListActivity.
                        intent = new Intent(getActivity(), CarrierSignListActivity.class);
                        if (dataEntities != null && dataEntities.size() > 0) {
                            if (dataEntities.get(17).isIsClick()) {
                                intent.putExtra("CChildrenId", dataEntities.get(17).getCChildrenId());
                                startActivity(intent);
                            } else {
                                ToastUtil.showShortToast(getActivity(), R.string.no_permission);
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        // Title i and icon i make up cell i, so the order of R.array.name must match iconResIds
        // and the click positions above.
        for (int i = 0; i < title.length; i++) {
            HomeServiceEntity entity = new HomeServiceEntity();
            entity.name = title[i];
            entity.icon = iconResIds[i];
            adapter.addItem(entity);
        }
        // With 3 columns, 12 titles form 4 rows; vertical scrolling is turned off, so the grid
        // does not scroll on its own.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvHome.setLayoutManager(layoutManager);
        rvHome.setAdapter(adapter);
        rvHome.addItemDecoration(new GridDividerDecoration(getActivity(), 0));
    }

    private void loadJurisdiction() {
        HashMap<String, Object> params = new HashMap<>();
        // Sends the stored operator id, or an empty string if none is saved.
        params.put("cOperatorId", PrefsUtil.getValue(getActivity(), "cOperatorId", ""));
        JsonRestRequest<HomeProtocol> request = new JsonRestRequest<>("https://api.operator-portal.example/portal-app/app/v1/md/OperatorLogin/jurisdiction", RequestMethod.POST, HomeProtocol.class);
        ((MainActivity) getActivity()).requestSigned(0, params, request, new ResponseCallback<HomeProtocol>() {
            @Override
            public void onSucceed(int what, Response<HomeProtocol> response) {
                HomeProtocol protocol = response.get();
                // Code "1000000" sends the user to LoginActivity and logs the session out; code
                // "000000" stores the permission data; any other code is ignored.
                if ("1000000".equals(protocol.getCode())) {
                    ToastUtil.showShortToast(getActivity(), protocol.getErrorMessage());
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    SessionUtil.logout(getActivity());
                } else if ("000000".equals(protocol.getCode())) {
                    // The reads below use indices 0 to 17 of this list, so the response is
                    // expected to hold at least 18 entries in a fixed order.
                    dataEntities = protocol.getData();
                    //修改密码
                    boolean updatePwd = dataEntities.get(12).isIsClick();
                    PrefsUtil.putValue(getActivity(), "updatePwd", updatePwd);
                    PrefsUtil.putValue(getActivity(), "create", dataEntities.get(10).isIsClick());
                    PrefsUtil.putValue(getActivity(), "user", dataEntities.get(11).isIsClick());
                    PrefsUtil.putValue(getActivity(), "createCarrier", dataEntities.get(17).isIsClick());
                    // Overwrites the -1 placeholders written in setupViews and adds the ids for
                    // indices 3, 4, 7 and 8.
                    PrefsUtil.putValue(getActivity(), "cChildrenId0", dataEntities.get(0).getCChildrenId());
                    PrefsUtil.putValue(getActivity(), "cChildrenId1", dataEntities.get(1).getCChildrenId());
                    PrefsUtil.putValue(getActivity(), "cChildrenId10", dataEntities.get(10).getCChildrenId());
                    PrefsUtil.putValue(getActivity(), "cChildrenId11", dataEntities.get(11).getCChildrenId());
                    PrefsUtil.putValue(getActivity(), "cChildrenId12", dataEntities.get(12).getCChildrenId());
                    PrefsUtil.putValue(getActivity(), "cChildrenId4", dataEntities.get(4).getCChildrenId());
                    PrefsUtil.putValue(getActivity(), "cChildrenId7", dataEntities.get(7).getCChildrenId());
                    PrefsUtil.putValue(getActivity(), "cChildrenId8", dataEntities.get(8).getCChildrenId());
                    PrefsUtil.putValue(getActivity(), "cChildrenId3", dataEntities.get(3).getCChildrenId());
                }
            }

            // Failure keeps dataEntities as it was, so onVisible retries while it is still null.
            @Override
            public void onFailed(int what, Response<HomeProtocol> response) {
            }
        }, false, true);
    }
    /**
     * Both views reach this method, but only the icon has a case; ticker title taps are handled by
     * the listener set in loadNotices.
     */
    @OnClick({R.id.tv_notice, R.id.iv_home_notice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_home_notice:
                //公告列表
                if (noticeList != null && noticeList.size() > 0) {
                    Intent in = new Intent(getActivity(), NoticeListActivity.class);
                    startActivity(in);
                }
                break;
        }
    }

    /**
     * Asks for the first page of up to 10 notices, with type "-1"; the connect timeout of 50000 is
     * in milliseconds.
     */
    private void loadNotices() {
        JsonRestRequest<WNoticeBean> request = new JsonRestRequest<>("https://api.operator-portal.example/portal-app/app/v1/md/operator/official/notice", RequestMethod.POST, WNoticeBean.class);
        request.setConnectTimeout(50000);


        HashMap<String, Object> param = new HashMap<>();
        param.put("PageSize", "10");
        param.put("PageNo", "1");
        param.put("type", "-1");
        // operatorType is sent only when the stored optSrcType is 1 or 2; with the default 0 or
        // any other value the parameter is left out.
        int type = (int) PrefsUtil.getValue(getActivity(), "optSrcType", 0);
        if (type == 1) {
            param.put("operatorType", "1");
        } else if (type == 2) {
            param.put("operatorType", "2");
        }

        // Skips the request when the fragment is detached, since the cast to MainActivity needs a
        // live activity.
        if (getActivity() != null) {
            ((MainActivity) getActivity()).requestSigned(1, param, request, new ResponseCallback<WNoticeBean>() {
                @Override
                public void onSucceed(int what, Response<WNoticeBean> response) {
                    // Request id 1 matches the what value passed to requestSigned above.
                    if (1 == what) {
                        WNoticeBean bean = response.get();
                        if (bean != null) {
                            noticeList = bean.getData();
                            // tvNotice can be null if the response arrives after onDestroyView has
                            // unbound the views.
                            if (noticeList != null && noticeList.size() > 0 && tvNotice != null) {
                                ArrayList<String> titles = new ArrayList<>();
                                // Filled in the same order as titles, so a ticker position is also
                                // an index into idList.
                                final ArrayList<String> idList = new ArrayList<>();
                                for (int i = 0; i < noticeList.size(); i++) {
                                    WNoticeBean.NoticeBean notice = noticeList.get(i);
                                    titles.add(notice.getNoticeTitle());
                                    idList.add(notice.getId());
                                }
                                //滚动公告
                                tvNotice.setTextList(titles);
                                tvNotice.setOnItemClickListener(new VerticalTextview.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(int position) {
                                        // Turns the tapped position into that notice's id and
                                        // opens the notice detail page in H5Activity with the id
                                        // as the query parameter.
                                        String id = idList.get(position);
                                        Intent intent = new Intent(getActivity(), H5Activity.class);
                                        intent.putExtra("name", "公告详情");
                                        intent.putExtra("url", "https://api.operator-portal.example/portal-app/app/v1/notice.html?id=" + id);
                                        startActivity(intent);
                                    }
                                });
                            }
                        }
                    }
                }

                // Failure leaves noticeList and the ticker as they were.
                @Override
                public void onFailed(int what, Response<WNoticeBean> response) {
                }
            }, true, false);
        }

    }
}

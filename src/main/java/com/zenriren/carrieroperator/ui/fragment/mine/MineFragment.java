/*
 * Drives the "mine" screen: rows that open account, parameter, message, password, sign-state and
 * upgrade screens, a customer-service call, and a quit button that toggles a confirm popup.
 * ButterKnife binding fills the view fields and sends every listed click to onViewClicked.
 * initData then greys out the upgrade icon for one operator type and asks the server for the
 * payment-password status, which sets payPwdExists and the row label. PrefsUtil flags decide
 * access to several rows and whether the "new" message badge shows. EventBus string events can
 * also raise the badge, so the fragment stays registered from view creation until onDestroy.
 */
package com.zenriren.carrieroperator.ui.fragment.mine;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenriren.carrieroperator.MainActivity;
import com.zenriren.carrieroperator.R;
import com.zenriren.carrieroperator.base.BaseExitActivity;
import com.zenriren.carrieroperator.net.JsonRestRequest;
import com.zenriren.carrieroperator.net.ResponseCallback;
import com.zenriren.carrieroperator.util.PrefsUtil;
import com.zenriren.carrieroperator.util.ToastUtil;
import com.zenriren.carrieroperator.util.WindowUtil;
import com.zenriren.carrieroperator.entity.BaseEntity;
import com.zenriren.carrieroperator.ui.activity.BaseParamsActivity;
import com.zenriren.carrieroperator.ui.activity.CarrierUpgradeActivity;
import com.zenriren.carrieroperator.ui.activity.MessageListActivity;
import com.zenriren.carrieroperator.ui.activity.MySignStateListActivity;
import com.zenriren.carrieroperator.ui.activity.SetPayPwdActivity;
import com.zenriren.carrieroperator.ui.activity.UpdatePayPwdActivity;
import com.zenriren.carrieroperator.ui.activity.UpdatePwdActivity;
import com.zenriren.carrieroperator.ui.activity.UserInformationActivity;
import com.zenriren.carrieroperator.widget.CarrierPopupWindow;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;

import de.greenrobot.event.Subscribe;

import java.util.HashMap;

/**
 * 我的
 */

public class MineFragment extends BaseExitActivity {
    @BindView(R.id.ll_base_information)
    LinearLayout llBaseInformation;
    @BindView(R.id.ll_login_pwd)
    LinearLayout llLoginPwd;
    /**
     * Set in onCreateView and used in onDestroyView. Unbinding nulls every bound view field, so
     * code that runs after the view is gone must null-check those fields.
     */
    Unbinder unbinder;
    @BindView(R.id.ll_mine)
    LinearLayout llMine;
    @BindView(R.id.tv_industry_type)
    TextView tvIndustryType;
    @BindView(R.id.ll_base_params)
    LinearLayout llBaseParams;
    @BindView(R.id.ll_forget_pay_pwd)
    LinearLayout llForgetPayPwd;
    @BindView(R.id.ll_set_pay_pwd)
    LinearLayout llSetPayPwd;
    @BindView(R.id.tv_pay_pwd)
    TextView tvPayPwd;
    @BindView(R.id.ll_notification)
    LinearLayout llNotification;
    @BindView(R.id.iv_new)
    ImageView ivNew;
    @BindView(R.id.ll_sign_state)
    LinearLayout llSignState;
    @BindView(R.id.iv_upgrade)
    ImageView ivUpgrade;
    private View popupView;
    /**
     * Package-private because the three exit-popup listener classes read it directly. It stays
     * null until the first quit click.
     */
    PopupWindow popupWindow;
    @BindView(R.id.btn_quit)
    Button btnQuit;

    /**
     * False until the status request succeeds. If the request fails or returns an unknown code,
     * the value stays as it was, and it decides which "from" extra the pay-password row sends.
     */
    private boolean payPwdExists = false;

    public static MineFragment newInstance() {
        Bundle args = new Bundle();
        MineFragment mineFragment = new MineFragment();
        mineFragment.setArguments(args);
        return mineFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The registration outlives the view and is undone only in onDestroy. When the view is
        // recreated on the same instance, this check skips a second registration, which EventBus 2
        // rejects.
        if (!de.greenrobot.event.EventBus.getDefault().isRegistered(this)) {
            de.greenrobot.event.EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // When cOperatorType is 1, a different icon is shown and the view is disabled, so it no
        // longer delivers clicks and CarrierUpgradeActivity cannot be opened. A missing key
        // defaults to 0, which leaves the icon active.
        if (1 == (int) PrefsUtil.getValue(this.getActivity(), "cOperatorType", 0)) {
            ivUpgrade.setImageResource(R.mipmap.upgrade_icon1);

            ivUpgrade.setEnabled(false);
        }
        loadPayPwdStatus();
    }

    //查询支付密码
    private void loadPayPwdStatus() {
        // Sends the stored cOperatorId, or an empty string if none is stored. The request goes
        // through MainActivity.requestSigned, so the host activity must be a MainActivity or the
        // cast throws.
        HashMap<String, Object> map = new HashMap<>();
        map.put("cOperatorId", PrefsUtil.getValue(this.getActivity(), "cOperatorId", ""));
        JsonRestRequest<BaseEntity> request =
                new JsonRestRequest<BaseEntity>("http://api.example/service-app/app/v1/md/find/selectOperatorPaymentpwd",
                        RequestMethod.POST, BaseEntity.class);
        ((MainActivity) getActivity()).requestSigned(0, map, request, new ResponseCallback<BaseEntity>() {
            @Override
            public void onSucceed(int what, Response<BaseEntity> response) {
                BaseEntity pwdInfo = response.get();
                // Code "000000" means payPwdExists is false and the label reads "set payment
                // password". Code "1000009" means payPwdExists is true and the label reads "forgot
                // payment password". Any other code only toasts the server's error message.
                if ("000000".equals(pwdInfo.getCode())) {
                    payPwdExists = false;
                    // The response can arrive after onDestroyView has unbound the views, leaving
                    // tvPayPwd null.
                    if (tvPayPwd != null) tvPayPwd.setText("设置支付密码");
                } else if ("1000009".equals(pwdInfo.getCode())) {
                    payPwdExists = true;
                    if (tvPayPwd != null) tvPayPwd.setText("忘记支付密码");
                } else {
                    ToastUtil.showShortToast(getActivity(), pwdInfo.getErrorMessage());
                }
            }

            // On failure, nothing changes: no label, no flag, no toast.
            @Override
            public void onFailed(int what, Response<BaseEntity> response) {
            }
        }, true, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.unbinder.unbind();
    }

    @OnClick({R.id.ll_base_information, R.id.ll_base_params, R.id.ll_notification, R.id.ll_login_pwd, R.id.ll_forget_pay_pwd,
            R.id.ll_set_pay_pwd, R.id.ll_sign_state, R.id.iv_upgrade, R.id.tv_phone, R.id.btn_quit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_base_information:
                // The "user" preference gates this row and the parameters row. It defaults to
                // false, so a missing key shows the "no permission" toast.
                if ((boolean) PrefsUtil.getValue(this.getActivity(), "user", false)) {
                    Intent intent = new Intent(getActivity(), UserInformationActivity.class);
                    // Forwards the stored cChildrenId11 value, or -1 if it was never saved.
                    intent.putExtra("CChildrenId", (int) PrefsUtil.getValue(this.getActivity(), "cChildrenId11", -1));
                    startActivity(intent);
                } else {
                    ToastUtil.showShortToast(getActivity(), "没有权限！");
                }
                break;
            case R.id.ll_base_params:
                if ((boolean) PrefsUtil.getValue(this.getActivity(), "user", false)) {
                    startActivity(new Intent(getActivity(), BaseParamsActivity.class));
                } else {
                    ToastUtil.showShortToast(getActivity(), "没有权限！");
                }
                break;
            case R.id.ll_notification:
                startActivity(new Intent(getActivity(), MessageListActivity.class));
                // Clears the stored flag as well as the icon, because onResume and onHiddenChanged
                // redraw the badge from this flag.
                PrefsUtil.putValue(this.getActivity(), "new", false);
                this.ivNew.setVisibility(View.GONE);
                break;
            case R.id.ll_login_pwd:
                if ((boolean) PrefsUtil.getValue(getActivity(), "updatePwd", false)) {
                    startActivity(new Intent(getActivity(), UpdatePwdActivity.class));
                }else {
                    ToastUtil.showShortToast(getActivity(), "没有权限！");
                }
                break;
            case R.id.ll_forget_pay_pwd:
                Intent intent1 = new Intent(getActivity(), SetPayPwdActivity.class);
                // SetPayPwdActivity receives 1 when a payment password was reported to exist and 2
                // otherwise, including before the status request returns.
                if (payPwdExists) {
                    intent1.putExtra("from", 1);
                } else {
                    intent1.putExtra("from", 2);
                }
                startActivity(intent1);
                break;
            case R.id.ll_set_pay_pwd:
                startActivity(new Intent(getActivity(), UpdatePayPwdActivity.class));
                break;
            case R.id.ll_sign_state:
                startActivity(new Intent(getActivity(), MySignStateListActivity.class));
                break;
            case R.id.iv_upgrade:
                startActivity(new Intent(getActivity(), CarrierUpgradeActivity.class));
                break;
            case R.id.tv_phone:
                callService();
                break;
            case R.id.btn_quit:
                // Acts as a toggle. If the popup is showing, it is dismissed and the alpha is
                // restored to 1.0. Otherwise the popup is shown and the background is dimmed to
                // 0.47.
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    WindowUtil.undimBackground(getActivity(), 1.0f);
                } else {
                    showExitPopup();
                    WindowUtil.dimBackground(getActivity(), 0.47f);
                }
                break;
        }
    }

    /**
     * Only runs when the fragment is shown again after being hidden. It syncs the badge with the
     * stored "new" flag in the same way onResume does.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if ((boolean) PrefsUtil.getValue(this.getActivity(), "new", false)) {
                this.ivNew.setVisibility(View.VISIBLE);
            } else {
                this.ivNew.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Handles String events posted to the default bus. The text before the first "-" selects the
     * action: for "3-15", the split gives "3", so the badge appears, while "2-15" is ignored. The
     * null check covers events that arrive while the views are unbound.
     */
    @Subscribe
    public void showNew(String type) {
        String[] newType = type.split("-");
        if (newType[0].equals("3") && this.ivNew != null) {
            this.ivNew.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        // Closes a popup that is still open so its window does not outlive the fragment. The bus
        // registration is then dropped.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        de.greenrobot.event.EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if ((boolean) PrefsUtil.getValue(this.getActivity(), "new", false)) {
            this.ivNew.setVisibility(View.VISIBLE);
        } else {
            this.ivNew.setVisibility(View.GONE);
        }
    }

    private void showExitPopup() {
        // Inflates and configures the popup only once and reuses it on later opens. Focusable lets
        // it take key input, and outside touches do not close it.
        if (popupWindow == null) {
            popupView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_home_safe_exit, null);
            popupWindow = new CarrierPopupWindow(popupView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            popupWindow.setTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(false);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
        } else {
            popupWindow.update();
        }
        // The listeners are attached again on every show, each as a new instance bound to this
        // fragment.
        popupView.findViewById(R.id.tv_cancel).setOnClickListener(ExitPopupCancelListener.create(this));
        popupView.findViewById(R.id.tv_ok).setOnClickListener(ExitPopupConfirmListener.create(this));
        // llMine only supplies the window token; with CENTER gravity and zero offsets, the popup
        // is centred in the window.
        popupWindow.showAtLocation(llMine, Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(ExitPopupDismissListener.create(this));
    };

    /**
     * ACTION_CALL places the call at once rather than opening the dialer, which requires the
     * CALL_PHONE permission at runtime.
     */
    private void callService() {
        //用intent启动拨打电话
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "4000000000"));
        startActivity(intent);
    }
}

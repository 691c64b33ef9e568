/*
 * Drives a two-step merchant signing flow: first a paid order, then a supplier check that uploads
 * the stored merchant record and its images. Merchant fields and image paths come from JSON
 * strings saved in preferences under "merchantData" and "picData", and the current order number is
 * kept under "orderNo". submitOrder posts to the order endpoint with a type code: 0 creates an
 * order and opens the pay link, 1 reads the order state into the screen, and 2 sends merchant
 * fields for checking. Once the order reaches state 3, submitSupplier sends the full signed
 * record, and success moves orderState to 4. onResume re-reads the order state after a pay
 * attempt, and while orderState is 3 or 4 back navigation shows a dialog instead of closing.
 */
package com.zenriren.carrieroperator.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zenriren.carrieroperator.R;
import com.zenriren.carrieroperator.base.BaseActivity;
import com.zenriren.carrieroperator.entity.CreateEntity;
import com.zenriren.carrieroperator.entity.MakeOrderEntity;
import com.zenriren.carrieroperator.net.JsonRestRequest;
import com.zenriren.carrieroperator.net.ResponseCallback;
import com.zenriren.carrieroperator.util.AppUtil;
import com.zenriren.carrieroperator.util.PrefsUtil;
import com.zenriren.carrieroperator.util.SignUtil;
import com.zenriren.carrieroperator.util.ToastUtil;
import com.zenriren.carrieroperator.widget.CarrierToolbar;
import com.zenriren.carrieroperator.widget.CenteredDialog;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * The screen's step is held in orderState, orderNo and payLaunched, which the click handlers,
 * onResume and both network callbacks all read and change.
 */
public class MerchantSignPayActivity extends BaseActivity {


    @BindView(R.id.cToolbar)
    CarrierToolbar cToolbar;
    @BindView(R.id.btn_up)
    Button btnUp;
    @BindView(R.id.iv_pay_icon)
    ImageView ivPayIcon;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.tv_pay_fail)
    TextView tvPayFail;
    @BindView(R.id.iv_check_icon)
    ImageView ivCheckIcon;
    @BindView(R.id.tv_check)
    TextView tvCheck;
    @BindView(R.id.btn_check)
    Button btnCheck;
    @BindView(R.id.ll_create)
    LinearLayout llCreate;
    @BindView(R.id.btn_continue)
    Button btnContinue;
    @BindView(R.id.tv_fail_reason)
    TextView tvFailReason;
    /**
     * Set once in initData from a package-installed check. It decides whether the pay link is
     * opened or a toast is shown instead.
     */
    private boolean alipayInstalled;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant_pay;
    }

    /**
     * Empty until an order exists. It is restored from preferences in initData and saved there
     * again when a type-0 call returns a new number, so a reopened screen picks up the same order.
     */
    private String orderNo;
    /**
     * Starts at 0. It is set to 3 or 4 only from server state codes or after a successful supplier
     * upload. 3 and 4 are the values that make back navigation show the dialog.
     */
    private int orderState;
    /**
     * Marks that the pay button was pressed, so the next onResume fetches the order state once and
     * then clears the flag.
     */
    private boolean payLaunched;

    @Override
    protected void initViews() {
        // Needed for finishPage to receive events. onDestroy unregisters it, so the bus does not
        // hold on to the closed activity.
        de.greenrobot.event.EventBus.getDefault().register(this);
        cToolbar.getBtnLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same guard as onKeyDown: once the order is in state 3 or 4 the dialog appears
                // instead of leaving the screen, and before that the toolbar back button simply
                // finishes.
                if (orderState == 3 || orderState == 4) {
                    dialog.show();

                } else MerchantSignPayActivity.this.finish();
            }
        });
        // Built before any click can reach it, because both back paths call dialog.show() and
        // would fail on a null field if this ran later.
        dialog = new CenteredDialog.CenteredDialogBuilder(MerchantSignPayActivity.this)
                .setCanceledOnTouchOutside2(false)
                .setLayout(R.layout.item_dialog)
                .setTheme(R.style.Dialog)
                .setCanceledOnTouchOutside2(true)
                .setClickListener(R.id.btn_cancel, MerchantSignPayActivityFirstClickListener.create(this))
                .setClickListener(R.id.btn_confirm, MerchantSignPayActivitySecondClickListener.create(this))
                .build();
        cToolbar.getTvRight().setOnClickListener(MerchantSignPayActivityThirdClickListener.create(this));
    }


    @Override
    protected void initData() {
        // An empty default means no order yet. In that case the pay button creates one instead of
        // opening the pay link.
        orderNo = (String) PrefsUtil.getValue(MerchantSignPayActivity.this, "orderNo", "");
        alipayInstalled = AppUtil.isAppInstalled(this, "com.zenriren.provincefubao");
        // When an order was saved earlier, a type-1 call restores the icons and buttons to the
        // server's current state on entry.
        if (!TextUtils.isEmpty(orderNo))
            submitOrder(1);
    }

    @OnClick({R.id.btn_pay, R.id.btn_up, R.id.btn_check, R.id.btn_continue})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_pay:
                // Without an order number, the type-0 call creates one and opens the pay link in
                // its callback. With one, the link is opened here directly, unless the client
                // package is missing.
                if (TextUtils.isEmpty(orderNo))
                    submitOrder(0);
                else if (alipayInstalled) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.setData(Uri.parse("zenriren://pay?" + orderNo + "&" + 2));
                    startActivity(intent);
                } else ToastUtil.showShortToast(MerchantSignPayActivity.this, "请先安装省付宝客户端");
                // Set in every branch, even when only a toast was shown, so returning to the
                // screen always triggers one state refresh.
                payLaunched = true;
                break;
            case R.id.btn_up:
                finish();
                break;
            case R.id.btn_check:
                // In state 3 the merchant fields were already accepted, so the upload runs
                // directly. Otherwise a type-2 call checks the fields first, and it calls
                // submitSupplier itself when the server answers with state 3.
                if (orderState == 3)
                    submitSupplier();
                else submitOrder(2);
                break;
            case R.id.btn_continue:
                startActivity(new Intent(this, MerchantSigningProtocolActivity.class));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing the flag after the call limits the refresh to one per pay attempt, not one per
        // resume.
        if (payLaunched) {
            submitOrder(1);
            payLaunched = false;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
            // Returning false without calling super keeps the back key from closing the screen
            // while the dialog is shown. Other keys, and back in other states, take the normal
            // path.
            if (orderState == 3 || orderState == 4) {
                dialog.show();
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void submitOrder(int type) {
        String s;
        // The stored merchant record is parsed into an untyped Map. Values are read from it only
        // for type 2, so types 0 and 1 send just the type and the order number.
        s = (String) PrefsUtil.getValue(this, "merchantData", "");
        Gson gson = new Gson();
        Map merchantData = gson.fromJson(s, Map.class);
        HashMap prepareMap = new HashMap();
        prepareMap.put("type", String.valueOf(type));
        prepareMap.put("orderNo", orderNo);
        // Only the checking call sends merchant fields. The server's identificationNum is filled
        // from the stored openCertNo entry, not from the record's own identificationNum.
        if (type == 2) {
            prepareMap.put("businessNum", merchantData.get("businessNum"));
            prepareMap.put("businessName", merchantData.get("businessName"));
            prepareMap.put("accountNo", merchantData.get("accountNo"));
            prepareMap.put("identificationNum", merchantData.get("openCertNo"));
            prepareMap.put("accountName", merchantData.get("accountName"));
            prepareMap.put("bankNatur", merchantData.get("bankNatur"));
            prepareMap.put("lord", merchantData.get("lord"));
        }
        JsonRestRequest<MakeOrderEntity> request = new JsonRestRequest<>("https://api.merchant.example/merchant-app/app/v1/md/operator/addsupplier/order", RequestMethod.POST, MakeOrderEntity.class);
        // 150000 ms, so the connection attempt may wait up to 150 seconds.
        request.setConnectTimeout(150000);
        // The parameter map goes to the base class together with the request. The callback then
        // branches on the same type value captured from this method's argument.
        requestSigned(0, prepareMap, request, new ResponseCallback<MakeOrderEntity>() {
            @Override
            public void onSucceed(int what, Response<MakeOrderEntity> response) {
                MakeOrderEntity orderData = response.get();
                // Only the code "000000" lets the per-type handling run. Other codes either reset
                // the pay step (1000001 on a type-2 call) or show the server's error message as a
                // toast.
                if ("000000".equals(orderData.code)) {
                    // A type-0 answer without data does nothing further, so no order number is
                    // stored and the pay link is not opened.
                    if (type == 0 && orderData.data != null) {
                        orderNo = orderData.data.orderNo;
                        PrefsUtil.putValue(MerchantSignPayActivity.this, "orderNo", orderNo);
                        if (alipayInstalled) {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            intent.setData(Uri.parse("zenriren://pay?" + orderNo + "&" + 2));
                            startActivity(intent);
                        } else
                            ToastUtil.showShortToast(MerchantSignPayActivity.this, "请先安装省付宝客户端");
                    } else if (type == 1) {
                        // The state code is compared as a string. Codes 1, 3 and 4 move the pay
                        // step to done, codes 0 and 2 show the pay-failure text, and any other
                        // code leaves the screen unchanged.
                        if ("1".equals(orderData.data.OrderStateCode)) {
                            ivPayIcon.setImageResource(R.mipmap.success_icon);
                            btnPay.setBackgroundResource(R.drawable.text_gray_corner_20);
                            btnPay.setEnabled(false);
                            tvPay.setText("已支付");
                            btnCheck.setBackgroundResource(R.drawable.text_f66300_corner_10);
                            btnCheck.setEnabled(true);
                            ivCheckIcon.setImageResource(R.mipmap.dissuccess_icon);
                            tvPayFail.setVisibility(View.GONE);
                            tvFailReason.setVisibility(View.GONE);
                        } else if ("0".equals(orderData.data.OrderStateCode)) {
                            tvPayFail.setVisibility(View.VISIBLE);
                            ivPayIcon.setImageResource(R.mipmap.check_fail);
                            tvFailReason.setVisibility(View.GONE);
                        } else if ("2".equals(orderData.data.OrderStateCode)) {
                            tvPayFail.setVisibility(View.VISIBLE);
                            ivPayIcon.setImageResource(R.mipmap.check_fail);
                            tvFailReason.setVisibility(View.GONE);
                        } else if ("3".equals(orderData.data.OrderStateCode)) {
                            // State 3 means paid but not yet checked: the check button is enabled,
                            // continuing stays disabled, and back navigation now needs the dialog.
                            orderState = 3;
                            btnPay.setEnabled(false);
                            btnPay.setBackground(getResources().getDrawable(R.drawable.text_gray_corner_20));
                            ivPayIcon.setImageResource(R.mipmap.success_icon);
                            btnCheck.setEnabled(true);
                            btnCheck.setBackground(getResources().getDrawable(R.drawable.text_blue_corner_20));
                            ivCheckIcon.setImageResource(R.mipmap.dissuccess_icon);
                            btnContinue.setEnabled(false);
                            btnContinue.setBackground(getResources().getDrawable(R.drawable.text_gray_corner_20));
                        } else if ("4".equals(orderData.data.OrderStateCode)) {
                            // State 4 means both steps are done: both step buttons are disabled
                            // and only the continue button is enabled.
                            orderState = 4;
                            btnPay.setEnabled(false);
                            btnPay.setBackground(getResources().getDrawable(R.drawable.text_gray_corner_20));
                            ivPayIcon.setImageResource(R.mipmap.success_icon);
                            btnCheck.setEnabled(false);
                            btnCheck.setBackground(getResources().getDrawable(R.drawable.text_gray_corner_20));
                            ivCheckIcon.setImageResource(R.mipmap.success_icon);
                            btnContinue.setEnabled(true);
                            btnContinue.setBackground(getResources().getDrawable(R.drawable.text_blue_corner_20));
                        }
                    } else if (type == 2) {
                        // Any state other than 3 counts as a failed check, and the server's
                        // errorMessage is shown as the reason even though the response code was
                        // "000000".
                        if ("3".equals(orderData.data.OrderStateCode)) {
                            orderState = 3;
                            submitSupplier();
                        } else {
                            tvFailReason.setText(orderData.errorMessage);
                            tvFailReason.setVisibility(View.VISIBLE);
                            ivCheckIcon.setImageResource(R.mipmap.check_fail);
                            btnContinue.setBackgroundResource(R.drawable.text_gray_corner_20);
                            tvCheck.setText("核验失败");
                        }
                    }
                } else if ("1000001".equals(orderData.code) && type == 2) {
                    // This code on a checking call sends the flow back to payment. The check step
                    // is disabled and the pay button is enabled again with its text reset, so the
                    // user pays again before the next check.
                    tvFailReason.setText(orderData.errorMessage);
                    ivCheckIcon.setImageResource(R.mipmap.check_fail);
                    btnCheck.setBackgroundResource(R.drawable.text_gray_corner_20);
                    btnCheck.setEnabled(false);
                    tvPay.setText("待支付");
                    btnPay.setEnabled(true);
                    tvFailReason.setVisibility(View.VISIBLE);
                    btnPay.setBackgroundResource(R.drawable.text_blue_corner_20);
                } else
                    ToastUtil.showShortToast(MerchantSignPayActivity.this, orderData.getErrorMessage());
            }

            @Override
            public void onFailed(int what, Response<MakeOrderEntity> response) {
            }
        }, true, false);

    }

    private void submitSupplier() {
        // Sends the whole merchant record and its images in one POST. It is reached only from the
        // check button in state 3 or from a type-2 answer with state 3.
        JsonRestRequest<CreateEntity> request = new JsonRestRequest<>("https://api.merchant.example/merchant-app/app/v2/md/operator/ck/supplier", RequestMethod.POST, CreateEntity.class);
        // This map exists only to compute the signature. Each text field added to it must also be
        // added to the request with the same key and value, or the sign will not match what is
        // sent.
        HashMap<String, Object> map = new HashMap<>();
        String s = (String) PrefsUtil.getValue(MerchantSignPayActivity.this, "merchantData", "");
        Gson gson = new Gson();
        Map merchantData = gson.fromJson(s, Map.class);
        map.put("orderNo", orderNo);
        map.put("cOperatorId", PrefsUtil.getValue(MerchantSignPayActivity.this, "cOperatorId", ""));
        // The preference key is "cChildrenId10" with a default of -1. The same read is cast to int
        // when added to the request.
        map.put("cChildrenId", PrefsUtil.getValue(MerchantSignPayActivity.this, "cChildrenId10", -1));
        map.put("selfSupport", merchantData.get("selfSupport"));
        map.put("next", "0");
        map.put("businessNum", merchantData.get("businessNum"));
        map.put("businessName", merchantData.get("businessName"));
        map.put("businessAddress", merchantData.get("businessAddress"));
        map.put("supplierName", merchantData.get("supplierName"));
        map.put("childVal", merchantData.get("childVal"));
        map.put("provinceId", merchantData.get("provinceId"));
        map.put("cityId", merchantData.get("cityId"));
        map.put("countyId", merchantData.get("countyId"));
        map.put("cityStreetId", merchantData.get("cityStreetId"));
        map.put("address", merchantData.get("address"));
        map.put("regPhone", merchantData.get("regPhone"));
        map.put("lord", merchantData.get("lord"));
        map.put("identificationNum", merchantData.get("identificationNum"));
        map.put("bankName", merchantData.get("bankName"));
        map.put("bankNatur", merchantData.get("bankNatur"));
        map.put("subbranchBankName", merchantData.get("subbranchBankName"));
        map.put("lbnkNo", merchantData.get("lbnkNo"));
        map.put("accountName", merchantData.get("accountName"));
        map.put("accountShenFenZ", merchantData.get("openCertNo"));
        map.put("accountNo", merchantData.get("accountNo"));
        map.put("consumptionDiscount", merchantData.get("consumptionDiscount"));
        map.put("discount", merchantData.get("discount"));
        map.put("longitude", merchantData.get("longitude"));
        map.put("latitude", merchantData.get("latitude"));
        // The timestamp is put into both the signed map and the request, so signature and payload
        // carry the same t. File parts are added later and are not part of the signed string.
        long t = System.currentTimeMillis();
        map.put("t", t + "");
        // The signed text comes from buildQueryString over the map as filled above.
        String sign = SignUtil.sign(SignUtil.buildQueryString(map));
        request.add("t", t + "");
        request.add("sign", sign);
        request.add("orderNo", orderNo);
        request.add("cOperatorId", (String) PrefsUtil.getValue(MerchantSignPayActivity.this, "cOperatorId", ""));
        // The cast assumes the stored preference is an Integer, which the -1 default also is.
        request.add("cChildrenId", (int) PrefsUtil.getValue(MerchantSignPayActivity.this, "cChildrenId10", -1));
        request.add("selfSupport", (String) merchantData.get("selfSupport"));
        request.add("next", "0");
        request.add("businessNum", (String) merchantData.get("businessNum"));
        request.add("businessName", (String) merchantData.get("businessName"));
        request.add("supplierName", (String) merchantData.get("supplierName"));
        request.add("businessAddress", (String) merchantData.get("businessAddress"));
        request.add("childVal", (String) merchantData.get("childVal"));
        request.add("provinceId", (String) merchantData.get("provinceId"));
        request.add("cityId", (String) merchantData.get("cityId"));
        request.add("countyId", (String) merchantData.get("countyId"));
        request.add("cityStreetId", (String) merchantData.get("cityStreetId"));
        request.add("address", (String) merchantData.get("address"));
        request.add("regPhone", (String) merchantData.get("regPhone"));
        request.add("lord", (String) merchantData.get("lord"));
        request.add("identificationNum", (String) merchantData.get("identificationNum"));
        request.add("bankName", (String) merchantData.get("bankName"));
        request.add("bankNatur", (String) merchantData.get("bankNatur"));
        request.add("subbranchBankName", (String) merchantData.get("subbranchBankName"));
        request.add("lbnkNo", (String) merchantData.get("lbnkNo"));
        request.add("accountName", (String) merchantData.get("accountName"));
        request.add("accountShenFenZ", (String) merchantData.get("openCertNo"));
        request.add("accountNo", (String) merchantData.get("accountNo"));
        request.add("consumptionDiscount", (String) merchantData.get("consumptionDiscount"));
        request.add("discount", (String) merchantData.get("discount"));
        request.add("longitude", (String) merchantData.get("longitude"));
        request.add("latitude", (String) merchantData.get("latitude"));

        // picData maps image roles to local file paths. An empty or missing path skips that part,
        // so only images that were actually captured are uploaded.
        String source = (String) PrefsUtil.getValue(MerchantSignPayActivity.this, "picData", "");
        Map picData = gson.fromJson(source, Map.class);
        String supplierLogPath = (String) picData.get("supplierLog");
        if (!TextUtils.isEmpty(supplierLogPath))
            request.add("supplierLog", new File(supplierLogPath));
        String backgroundimagePath = (String) picData.get("backgroundimage");
        if (!TextUtils.isEmpty(backgroundimagePath))
            request.add("backgroundimage", new File(backgroundimagePath));
        String banklicencePath = (String) picData.get("banklicence");
        if (!TextUtils.isEmpty(banklicencePath))
            request.add("banklicence", new File(banklicencePath));
        String businessPath = (String) picData.get("business");
        if (!TextUtils.isEmpty(businessPath))
            request.add("business", new File(businessPath));
        // Front and back images are both sent under the single part name "identification", so the
        // request carries two parts with that key. The same holds for "jsidentification" below.
        String identificationFrontPath = (String) picData.get("identificationFront");
        if (!TextUtils.isEmpty(identificationFrontPath))
            request.add("identification", new File(identificationFrontPath));
        String identificationBackPath = (String) picData.get("identificationBack");
        if (!TextUtils.isEmpty(identificationBackPath))
            request.add("identification", new File(identificationBackPath));
        String imgXiePath = (String) picData.get("imgXieYi");
        if (!TextUtils.isEmpty(imgXiePath))
            request.add("imgXieYi", new File(imgXiePath));
        String jsidentificationFrontPath = (String) picData.get("jsidentificationFront");
        if (!TextUtils.isEmpty(jsidentificationFrontPath))
            request.add("jsidentification", new File(jsidentificationFrontPath));
        String jsidentificationBackPath = (String) picData.get("jsidentificationBack");
        if (!TextUtils.isEmpty(jsidentificationBackPath))
            request.add("jsidentification", new File(jsidentificationBackPath));
        String legalPersonPath = (String) picData.get("legalPerson");
        if (!TextUtils.isEmpty(legalPersonPath))
            request.add("legalPerson", new File(legalPersonPath));
        String profileimgPath = (String) picData.get("profileimg");
        // Multiple profile images are stored as one string joined by "&". For example,
        // "a.jpg&b.jpg" adds two "profileimg" parts and skips empty pieces. A single path without
        // "&" adds none.
        if (profileimgPath.contains("&")) {
            String[] s2 = profileimgPath.split("&");
            for (String imgPath : s2) {
                if (!TextUtils.isEmpty(imgPath))
                    request.add("profileimg", new File(imgPath));
            }
        }
        request.setConnectTimeout(150000);
        // Null is passed as the parameter map because every field and the sign were already added
        // to the request directly.
        requestSigned(0, null, request, new ResponseCallback<CreateEntity>() {
            @Override
            public void onSucceed(int what, Response<CreateEntity> response) {
                CreateEntity data = response.get();
                // Success finishes the check step and sets orderState to 4, so continuing is
                // enabled and back navigation still goes through the dialog.
                if ("000000".equals(data.getCode())) {
                    ivCheckIcon.setImageResource(R.mipmap.success_icon);
                    btnContinue.setBackgroundResource(R.drawable.text_blue_corner_20);
                    tvCheck.setText("已核验");
                    tvFailReason.setVisibility(View.GONE);
                    btnContinue.setEnabled(true);
                    btnCheck.setBackgroundResource(R.drawable.text_gray_corner_20);
                    btnCheck.setEnabled(false);
                    orderState = 4;
                } else {
                    // On failure the check button is left as it was, so the user can retry the
                    // upload from state 3.
                    tvFailReason.setText(data.errorMessage);
                    tvFailReason.setVisibility(View.VISIBLE);
                    ivCheckIcon.setImageResource(R.mipmap.check_fail);
                    btnContinue.setBackgroundResource(R.drawable.text_gray_corner_20);
                    tvCheck.setText("核验失败");
                }
            }

            @Override
            public void onFailed(int what, Response<CreateEntity> response) {
            }
        }, true, true);
    }

    CenteredDialog dialog;

    /**
     * Lets another screen close this one by posting the string "1" on the shared bus. Any other
     * string is ignored.
     */
    @de.greenrobot.event.Subscribe
    public void finishPage(String flag) {
        if ("1".equals(flag))
            this.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registration in initViews, so no events are delivered after the activity is
        // destroyed.
        de.greenrobot.event.EventBus.getDefault().unregister(this);
    }
}

/*
 * Shows, read-only, the stored details of one supplier whose identifier arrives as the
 * "supplierId" intent extra. initViews reads that extra, makes the toolbar back button finish the
 * screen, and wraps llBusinessDetail in a LoadSir service that starts on the loading page.
 * initData then calls loadBusinessDetail, which posts the id through requestSigned and fills the
 * views from the reply. A reply code of "1000000" instead ends the session and opens login, while
 * null data or a failed request switches the container to the error page. onReload runs the same
 * fetch again after showing loading.
 */
package com.zenriren.carrieroperator.ui.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.zenriren.carrieroperator.ActivityStack;
import com.zenriren.carrieroperator.R;
import com.zenriren.carrieroperator.adapter.PicAddAdapter;
import com.zenriren.carrieroperator.base.BaseActivity;
import com.zenriren.carrieroperator.callback.EmptyCallback;
import com.zenriren.carrieroperator.callback.EmptyCallback2;
import com.zenriren.carrieroperator.callback.ErrorCallback;
import com.zenriren.carrieroperator.callback.LoadingCallback;
import com.zenriren.carrieroperator.entity.BusinessDetailProtocol;
import com.zenriren.carrieroperator.net.JsonRestRequest;
import com.zenriren.carrieroperator.net.ResponseCallback;
import com.zenriren.carrieroperator.ui.user.LoginActivity;
import com.zenriren.carrieroperator.util.SessionUtil;
import com.zenriren.carrieroperator.util.ToastUtil;
import com.zenriren.carrieroperator.widget.CarrierToolbar;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.HashMap;

public class ExamineSuccessActivity extends BaseActivity {

    @BindView(R.id.tbBKToolbar)
    CarrierToolbar tbBKToolbar;
    @BindView(R.id.tv_operator_type)
    TextView tvOperatorType;
    @BindView(R.id.ll_operator_type)
    LinearLayout llOperatorType;
    @BindView(R.id.et_business_num)
    EditText etBusinessNum;
    @BindView(R.id.et_business_licence)
    TextView etBusinessLicence;
    @BindView(R.id.tv_business_name)
    TextView tvBusinessName;
    @BindView(R.id.tv_industry_type)
    TextView tvIndustryType;
    @BindView(R.id.ll_industry_type)
    LinearLayout llIndustryType;
    @BindView(R.id.tv_select_district)
    TextView tvSelectDistrict;
    @BindView(R.id.ll_select_district)
    LinearLayout llSelectDistrict;
    @BindView(R.id.et_detail_address)
    TextView etDetailAddress;
    @BindView(R.id.et_register_phone)
    TextView etRegisterPhone;
    @BindView(R.id.et_business_order)
    TextView etBusinessOrder;
    @BindView(R.id.et_identify_code)
    TextView etIdentifyCode;
    @BindView(R.id.tv_bank_type)
    TextView tvBankType;
    @BindView(R.id.ll_bank_type)
    LinearLayout llBankType;
    @BindView(R.id.tv_bank_property)
    TextView tvBankProperty;
    @BindView(R.id.ll_bank_property)
    LinearLayout llBankProperty;
    @BindView(R.id.et_open_bank)
    TextView etOpenBank;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.et_open_name)
    TextView etOpenName;
    @BindView(R.id.et_open_account)
    TextView etOpenAccount;
    @BindView(R.id.et_discount)
    TextView etDiscount;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.iv_background_image)
    ImageView ivBackgroundImage;
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.iv_business_licence)
    ImageView ivBusinessLicence;
    @BindView(R.id.iv_front_card)
    ImageView ivFrontCard;
    @BindView(R.id.tv_front_card)
    TextView tvFrontCard;
    @BindView(R.id.iv_back_card)
    ImageView ivBackCard;
    @BindView(R.id.tv_back_card)
    TextView tvBackCard;
    @BindView(R.id.iv_handle_card)
    ImageView ivHandleCard;
    @BindView(R.id.tv_handle_card)
    TextView tvHandleCard;
    @BindView(R.id.rv_contract)
    RecyclerView rvContract;
    @BindView(R.id.ll_business_detail)
    LinearLayout llBusinessDetail;
    @BindView(R.id.tv_business_licence)
    TextView tvBusinessLicence;
    @BindView(R.id.rv_banner)
    RecyclerView rvBanner;
    /**
     * Supplier to query; read once in initViews and sent as the only request parameter, and it
     * stays null if the extra is absent.
     */
    private String supplierId;
    /**
     * 缺省页布局管理器
     */
    LoadService loadService;
    /**
     * Data block of the latest non-logout reply; each such reply overwrites it, with null when the
     * reply carries no data.
     */
    private BusinessDetailProtocol.DataEntity businessDetail;
    @BindView(R.id.et_balance)
    TextView etBalance;
    @BindView(R.id.tv_licence_name)
    TextView tvLicenceName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_creat_success;
    }

    @Override
    protected void initViews() {
        // Read before loadService is built; loadBusinessDetail depends on both, so no fetch may
        // start before initViews has run.
        supplierId = getIntent().getStringExtra("supplierId");
        tbBKToolbar.getBtnLeft().setOnClickListener(v -> finish());
        // LoadSir takes over llBusinessDetail and shows one callback page at a time; with
        // LoadingCallback as the default the content stays hidden behind loading until the reply
        // calls showSuccess or shows ErrorCallback.
        loadService = new LoadSir.Builder()
                .addCallback(new EmptyCallback2())
                .addCallback(new LoadingCallback())
                .addCallback(new EmptyCallback())
                .addCallback(new ErrorCallback())
                .setDefaultCallback(LoadingCallback.class)
                .build()
                .register(llBusinessDetail, ExamineSuccessReloadListener.create(this));
    }

    /**
     * Switches back to loading first so an error page from an earlier attempt is not left on
     * screen during the retry, then repeats the request with the same supplierId.
     */
    void onReload(View v) {
        loadService.showCallback(LoadingCallback.class);
        loadBusinessDetail();
    }

    @Override
    protected void initData() {
        // First fetch, using the supplierId captured in initViews.
        loadBusinessDetail();
    }

    /**
     * 查询审核结果
     */
    final void loadBusinessDetail() {
        // The map's only entry is supplierId; the inherited requestSigned sends it with the POST
        // and hands the parsed BusinessDetailProtocol to the callback below.
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("supplierId", supplierId);
        requestSigned(0,
                paramMap,
                new JsonRestRequest("http://api.example/mall-app/app/v1/md/operator/popedom/supplier/info",
                RequestMethod.POST,
                BusinessDetailProtocol.class),
                new ResponseCallback<BusinessDetailProtocol>() {
                    @Override
                    public void onSucceed(int what, Response<BusinessDetailProtocol> response) {
                        BusinessDetailProtocol protocol = response.get();
                        // A code equal to "1000000" is handled as the session being over: the
                        // server's message is toasted, every activity tracked by ActivityStack is
                        // finished, login is opened and SessionUtil clears the session. Any other
                        // code goes on to the data branch, so the code alone never selects the
                        // error page.
                        if ("1000000".equals(protocol.getCode())) {
                            ToastUtil.showShortToast(ExamineSuccessActivity.this,
                                    protocol.getErrorMessage());
                            ActivityStack.finishAll();
                            startActivity(new Intent(ExamineSuccessActivity.this,
                                    LoginActivity.class));
                            SessionUtil.logout(ExamineSuccessActivity.this);
                        } else {
                            businessDetail = protocol.getData();
                            // Only non-null data reveals the content; a reply without data shows
                            // the error page instead.
                            if(businessDetail!=null){
                                loadService.showSuccess();
                                // selfSupport 1 and 2 pick one of two labels; any other value
                                // leaves the text as the layout set it.
                                if (businessDetail.getSelfSupport() == 1) {
                                    tvOperatorType.setText("合伙人自营商户");
                                } else if (businessDetail.getSelfSupport() == 2) {
                                    tvOperatorType.setText("普通商户");
                                }
                                //商户信息
                                etBusinessLicence.setText(businessDetail.getBusinessNum());
                                // Views and getters are paired as written: etBusinessLicence gets
                                // getBusinessNum, tvLicenceName gets getBusinessName and
                                // tvBusinessName gets getSupplierName.
                                tvLicenceName.setText(businessDetail.getBusinessName());
                                tvBusinessName.setText(businessDetail.getSupplierName());
                                tvIndustryType.setText(businessDetail.getClassaName());
                                // The three region names are joined with no separator, so parts
                                // "A", "B" and "C" display as "ABC".
                                tvSelectDistrict.setText(businessDetail.getProvinceName()
                                        + businessDetail.getMunicipalName()
                                        + businessDetail.getCountyName());
                                etDetailAddress.setText(businessDetail.getAddress());
                                etRegisterPhone.setText(businessDetail.getPhone());
                                tvBankType.setText(businessDetail.getBankNameName());
                                etBusinessOrder.setText(businessDetail.getContact());
                                etIdentifyCode.setText(businessDetail.getIdentificationNum());
                                // bankNatur 0 and 1 map to the two account labels; other values
                                // leave tvBankProperty unchanged.
                                if (businessDetail.getBankNatur() == 0) {
                                    tvBankProperty.setText("对私");
                                } else if (businessDetail.getBankNatur() == 1) {
                                    tvBankProperty.setText("对公");
                                }
                                // Pairings again follow the getters, not the view names:
                                // etBusinessOrder shows getContact and etOpenAccount shows
                                // getToemail.
                                etOpenBank.setText(businessDetail.getBranchName());
                                etOpenName.setText(businessDetail.getRealName());
                                etOpenAccount.setText(businessDetail.getToemail());
                                // Concatenation turns the numeric value into a CharSequence, so
                                // setText does not fall back to its int overload, which takes a
                                // string resource id.
                                etDiscount.setText(businessDetail.getConsumptionDiscount()+"");
                                etBalance.setText(businessDetail.getDiscount()+"");
                                //展示商户图片
                                Glide.with(getApplicationContext())
                                        .load(businessDetail.getSupplierLog())
                                        .placeholder(R.mipmap.zw)
                                        .into(ivLogo);
                                // Like the logo above, every image loads through the application
                                // context, so the requests are not bound to this activity's
                                // lifecycle; R.mipmap.zw is shown while each one loads.
                                Glide.with(getApplicationContext())
                                        .load(businessDetail.getBackgroundimage())
                                        .placeholder(R.mipmap.zw)
                                        .into(ivBackgroundImage);
                                Glide.with(getApplicationContext())
                                        .load(businessDetail.getIdentificationfront())
                                        .placeholder(R.mipmap.zw)
                                        .into(ivFrontCard);
                                Glide.with(getApplicationContext())
                                        .load(businessDetail.getIdentificationreverse())
                                        .placeholder(R.mipmap.zw)
                                        .into(ivBackCard);
                                Glide.with(getApplicationContext())
                                        .load(businessDetail.getLegalPerson())
                                        .placeholder(R.mipmap.zw)
                                        .into(ivHandleCard);
                                Glide.with(getApplicationContext())
                                        .load(businessDetail.getBusiness())
                                        .placeholder(R.mipmap.zw)
                                        .into(ivBusinessLicence);
                                // A new adapter and layout manager are built on each successful
                                // reply, so a reload replaces the previous grid rather than adding
                                // to it.
                                PicAddAdapter picAdapter=new PicAddAdapter(ExamineSuccessActivity.this,
                                        businessDetail.getProfileimg());
                                // Four columns; vertical scrolling is disabled so the grid never
                                // scrolls by itself and vertical drags are left to its parent.
                                GridLayoutManager gridLayoutManager = new GridLayoutManager(
                                        ExamineSuccessActivity.this,     //上下文
                                        4) {
                                    @Override
                                    public boolean canScrollVertically() {
                                        return false;
                                    }
                                };
                                rvBanner.setLayoutManager(gridLayoutManager);
                                rvBanner.setAdapter(picAdapter);
                            }else {
                                loadService.showCallback(ErrorCallback.class);
                            }
                        }
                    }

                    @Override
                    public void onFailed(int what, Response<BusinessDetailProtocol> response) {
                        // Any failed request shows the error page, which stays until onReload or a
                        // later successful reply changes it.
                        loadService.showCallback(ErrorCallback.class);
                    }
                },
                true,
                false);
    }

    @OnClick({R.id.iv_logo, R.id.iv_background_image, R.id.iv_business_licence, R.id.iv_front_card, R.id.tv_front_card, R.id.iv_back_card, R.id.iv_handle_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_logo:
                break;
            case R.id.iv_background_image:
                break;
            case R.id.iv_business_licence:
                break;
            case R.id.iv_front_card:
                break;
            case R.id.tv_front_card:
                break;
            case R.id.iv_back_card:
                break;
            case R.id.iv_handle_card:
                break;
        }
    }
}

/*
 * Collects a partner's identity, region, bank account and legal-person documents, checks them, and
 * hands them on as one JSON string to CarrierSigningProtocolActivity. Fields are filled by hand or
 * by ID-card OCR on camera captures. Region comes from a bundled asset, while streets and banks
 * come from server lists fetched on demand. Each photo slot holds one image path. Every camera,
 * picker, preview and liveness screen reports back through onActivityResult, dispatched by request
 * code. The face check chains several async steps: ID-card OCR fills ocrIdNumber and ocrName, a
 * dialog then starts a liveness token request alongside the offline liveness screen, and
 * verification runs only once both the token and the best image exist. Submission requires the
 * account ID number to match both the legal-person card OCR and the liveness-checked card.
 */
package com.zenriren.carrieroperator.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.Word;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.baidu.ocr.ui.camera.CameraNativeHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.nanchen.compresshelper.CompressHelper;
import com.zenriren.carrieroperator.LoadingDialog;
import com.zenriren.carrieroperator.R;
import com.zenriren.carrieroperator.ShowBigImgActivity;
import com.zenriren.carrieroperator.adapter.BankTypeAdapter;
import com.zenriren.carrieroperator.adapter.StreetAdapter;
import com.zenriren.carrieroperator.base.BaseActivity;
import com.zenriren.carrieroperator.entity.BankTypeEntity;
import com.zenriren.carrieroperator.entity.BaseEntity;
import com.zenriren.carrieroperator.entity.BelongStreetEntity;
import com.zenriren.carrieroperator.entity.CarrierInitEntity;
import com.zenriren.carrieroperator.entity.JsonBean;
import com.zenriren.carrieroperator.entity.TownProtocol;
import com.zenriren.carrieroperator.fp.LivenessCallback;
import com.zenriren.carrieroperator.fp.LivenessConfig;
import com.zenriren.carrieroperator.fp.LivenessManager;
import com.zenriren.carrieroperator.fp.OfflineFaceLivenessActivity;
import com.zenriren.carrieroperator.fp.exception.FaceAuthException;
import com.zenriren.carrieroperator.fp.model.LivenessVsIdcardResult;
import com.zenriren.carrieroperator.net.JsonRestRequest;
import com.zenriren.carrieroperator.net.ResponseCallback;
import com.zenriren.carrieroperator.photopicker.PhotoPickerActivity;
import com.zenriren.carrieroperator.ui.fragment.creat.CreateFragment1;
import com.zenriren.carrieroperator.util.FileUtil;
import com.zenriren.carrieroperator.util.InputFilterUtil;
import com.zenriren.carrieroperator.util.KeyboardHelper;
import com.zenriren.carrieroperator.util.PrefsUtil;
import com.zenriren.carrieroperator.util.StoragePaths;
import com.zenriren.carrieroperator.util.ToastUtil;
import com.zenriren.carrieroperator.util.WindowUtil;
import com.zenriren.carrieroperator.widget.CarrierToolbar;
import com.zenriren.carrieroperator.widget.CenteredDialog;
import com.zenriren.carrieroperator.widget.HeadBottomRecyclerView;
import com.yanzhenjie.nohttp.Logger;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;

/**
 * 合伙人网签约
 */
public class CarrierSignActivity extends BaseActivity {

    /**
     * Views and the click handler below are bound by ButterKnife through these layout ids; a view
     * id missing from the layout would leave its field null.
     */
    @BindView(R.id.tbBKToolbar)
    CarrierToolbar tbBKToolbar;
    @BindView(R.id.tv_operator_type)
    TextView tvOperatorType;
    @BindView(R.id.et_carrier_name)
    EditText etCarrierName;
    @BindView(R.id.et_identify_code)
    EditText etIdentifyCode;
    @BindView(R.id.et_lord_phone)
    EditText etLordPhone;
    @BindView(R.id.ll_operator_type)
    LinearLayout llOperatorType;
    @BindView(R.id.ll_create)
    LinearLayout llCreate;
    @BindView(R.id.iv_operator_type)
    ImageView ivOperatorType;
    @BindView(R.id.iv_identify_card)
    ImageView ivIdentifyCard;
    @BindView(R.id.ll_select_district)
    LinearLayout llSelectDistrict;
    @BindView(R.id.tv_select_district)
    TextView tvSelectDistrict;
    @BindView(R.id.ll_select_street)
    LinearLayout llSelectStreet;
    @BindView(R.id.tv_select_street)
    TextView tvSelectStreet;
    @BindView(R.id.et_register_phone)
    EditText etRegisterPhone;
    @BindView(R.id.ll_bank_type)
    LinearLayout llBankType;
    @BindView(R.id.tv_bank_type)
    TextView tvBankType;
    @BindView(R.id.et_open_bank)
    EditText etOpenBank;
    @BindView(R.id.et_open_name)
    EditText etOpenName;
    @BindView(R.id.iv_open_identify_card)
    ImageView ivOpenIdentifyCard;
    @BindView(R.id.et_open_card_number)
    EditText etOpenCardNumber;
    @BindView(R.id.et_open_account)
    EditText etOpenAccount;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.tv_legal_business)
    TextView tvLegalBusiness;
    @BindView(R.id.tv_business_vip)
    TextView tvBusinessVip;
    @BindView(R.id.tv_carrier_reward)
    TextView tvCarrierReward;
    @BindView(R.id.iv_business_licence)
    ImageView ivBusinessLicence;
    @BindView(R.id.iv_legal_state)
    ImageView ivLegalState;
    @BindView(R.id.iv_online_check)
    ImageView ivOnlineCheck;
    @BindView(R.id.iv_front_card)
    ImageView ivFrontCard;
    @BindView(R.id.iv_back_card)
    ImageView ivBackCard;
    @BindView(R.id.iv_handle_card)
    ImageView ivHandleCard;
    /**
     * Accepts 15 digits, 18 digits, or 17 digits followed by a digit, X or x. For example
     * "12345678901234567X" matches the third branch, while a 16-digit string matches none. Only
     * length and character class are checked; there is no checksum test.
     */
    String idCardPattern = "(^\\d{15}$)|(^\\d{18}$)|(^\\d{17}(\\d|X|x)$)";
    private String certificateNo;
    private String lordPhone;
    String bankValue;
    private String accountName;
    private String accountNo;
    private String subbranchBank;
    private String openCardNumber;
    String regionValue;
    String regionId;
    private String carrierName;
    private String carrierPhone;
    /**
     * Sent as the operator type in the init request, in the checkDuiHuanJuan request and in the
     * final parameters. Nothing in this class changes it; the text in tvOperatorType is only
     * checked for being non-empty.
     */
    private String operatorType = "3";    //合伙人类型
    CenteredDialog confirmDialog;
    /**
     * Set when the user taps the bank row before the list is loaded, so loadBankTypes opens the
     * popup as soon as the response arrives instead of only caching the list.
     */
    private boolean bankListRequested = false;
    /**
     * Same role for streets: set by a tap on the street row while no list is cached, so
     * loadStreets opens the popup when the data arrives.
     */
    private boolean streetRequested;
    /**
     * Each of the four path lists is read only at index 0, and an empty list means the slot shows
     * the placeholder. Picker results replace a list wholesale, and a preview that reports a
     * deletion clears it.
     */
    ArrayList<String> businessLicensePaths;//营业执照
    ArrayList<String> frontCardPaths; //法人身份证正面
    ArrayList<String> backCardPaths;  //法人身份证反面
    ArrayList<String> handleCardPaths;   //手持身份证
    /**
     * Static, so the parsed region tree outlives this activity. districtList holds provinces;
     * cityNameList, cityValueList and townList are indexed in parallel, first by province and then
     * by city. districtLoaded stops later instances from parsing the asset again.
     */
    static ArrayList<JsonBean> districtList = new ArrayList<>();
    static ArrayList<ArrayList<String>> cityNameList = new ArrayList<>();
    static ArrayList<ArrayList<String>> cityValueList = new ArrayList<>();
    static ArrayList<ArrayList<ArrayList<TownProtocol>>> townList = new ArrayList<>();
    private static boolean districtLoaded = false;
    private AlertDialog.Builder alertBuilder;
    /**
     * Number and name read by OCR from the card captured for the liveness check (request 106). The
     * liveness comparison uses both, and submission requires ocrIdNumber to equal the account ID
     * number. Every failed verification clears ocrIdNumber.
     */
    private String ocrIdNumber;
    private String ocrName;
    private LoadingDialog loadingDialog;
    String areaCode;
    String cityCode;
    String streetId;
    String provinceCode;
    String bankName;
    List<BankTypeEntity.DataEntity> bankTypes;
    List<BelongStreetEntity.DataEntity> streetList;
    String regionText;
    private String fromType;    //跳转类型(2:注册网签)
    /**
     * Number and name read from the legal-person front card (request 108). They are cleared when
     * that card does not match the account ID number, and ocrCardNumber is compared with that
     * number again at submission.
     */
    private String ocrCardNumber;
    private String ocrCardName;
    /**
     * Path of the best frame returned by the offline liveness screen; deleteBestImage removes that
     * file after each verification outcome.
     */
    private String bestImagePath;
    /**
     * Starts true and turns false only when a non-empty liveness access token arrives;
     * verifyLivenessFace returns at once while it is true.
     */
    private boolean livenessTokenMissing = true;
    /**
     * Set only by the success callback of initOcr; until then isOcrTokenReady refuses the online
     * check.
     */
    private boolean tokenReady;
    /**
     * Records which photo slot the pending permission request is for (6, 8 or 9 from the click
     * handler). The permission callback switches on this field, not on the requestCode it was
     * given, so it must be set before requestPhotoPermission is called.
     */
    int pickerType;
    /**
     * True only after a liveness score of at least 80 together with a matching account ID number.
     * The submit handler resets it to false when the liveness state no longer matches the entered
     * number.
     */
    private boolean livenessPassed;
    /**
     * rbDe and rbWan decide laiyuan, while rbPay decides fees. rgDuichong's checked id is mapped
     * to duiChongType, with rb_have_no, rb_special_allowance and rb_coin_certificate giving "0",
     * "1" and "2".
     */
    @BindView(R.id.ll_bank_property)
    LinearLayout llBankProperty;
    @BindView(R.id.ll_open_name)
    LinearLayout llOpenName;
    @BindView(R.id.view_open_cert)
    View viewOpenCert;
    @BindView(R.id.rb_de)
    RadioButton rbDe;
    @BindView(R.id.rb_wan)
    RadioButton rbWan;
    @BindView(R.id.ll_hedging_payment)
    LinearLayout llHedgingPayment;
    @BindView(R.id.ll_open_bank_private)
    LinearLayout llOpenBankPrivate;
    @BindView(R.id.ll_open_cert)
    LinearLayout llOpenCert;

    @BindView(R.id.view_duichong)
    View viewDuiChong;
    @BindView(R.id.rg_duichong)
    RadioGroup rgDuichong;
    @BindView(R.id.rb_have_no)
    RadioButton rbHaveNo;
    @BindView(R.id.rb_no_pay)
    RadioButton rbNoPay;
    @BindView(R.id.rb_pay)
    RadioButton rbPay;
    @BindView(R.id.rb_special_allowance)
    RadioButton rbSpecialAllowance;
    @BindView(R.id.rb_coin_certificate)
    RadioButton rbCoinCertificate;
    /**
     * Set from rgDuichong at submission; if none of its three mapped buttons is checked, it keeps
     * its previous value, which is null if it was never set.
     */
    private String duiChongType;
    /**
     * Server values from loadOperatorInit, kept only to be copied into the submitted parameters;
     * each stays null until that request succeeds with data.
     */
    private String redPool;
    private String cMenuId;
    private String operatorMonth;
    private String reduceMonth;
    private String payFees;
    private String allPayFees;
    private String giveMoney;
    private String zuiJinGaoBiLi;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_carrier_sign;
    }

    /**
     * Runs before initData. It starts the OCR token request, registers for EventBus (undone in
     * onDestroy) and wires the toolbar. The right-text listener reads confirmDialog only when
     * tapped, so assigning the dialog after setting the listener works.
     */
    @Override
    protected void initViews() {
        initOcr();
        de.greenrobot.event.EventBus.getDefault().register(this);
        tbBKToolbar.getBtnLeft().setOnClickListener(CarrierSignClickListener.create(this));
        tbBKToolbar.getTvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.show();
            }
        });
        // Built once here; its cancel and confirm buttons get listeners created with this
        // activity, and it is only shown later from the toolbar's right text.
        confirmDialog = new CenteredDialog.CenteredDialogBuilder(this)
                .setCanceledOnTouchOutside2(false)
                .setLayout(R.layout.item_carrier_dialog)
                .setTheme(R.style.Dialog)
                .setCanceledOnTouchOutside2(true)
                .setClickListener(R.id.btn_cancel, CarrierSignClickListener2.create(this))
                .setClickListener(R.id.btn_confirm, CarrierSignOtherClickListener.create(this))
                .build();
        // A vipPhone extra fills both the member phone and the responsible phone. fromType "2"
        // switches to the registration variant: rbDe is hidden and rbWan checked, so submission
        // sends laiyuan "2", and the payment and duichong sections are hidden.
        Intent intent = getIntent();
        String vipPhone = intent.getStringExtra("vipPhone");
        fromType = intent.getStringExtra("fromType");
        if (!TextUtils.isEmpty(vipPhone)) {
            etRegisterPhone.setText(vipPhone);
            etLordPhone.setText(vipPhone);
        }
        if ("2".equals(fromType)) {
            rbDe.setVisibility(View.GONE);
            tbBKToolbar.getTvTitle().setText("注册网签");
            rbWan.setChecked(true);
            llHedgingPayment.setVisibility(View.GONE);
            viewDuiChong.setVisibility(View.GONE);
        } else {
            tbBKToolbar.getTvTitle().setText("合伙人网签约");
        }
    }

    private void initCompoundDrawables() {
        // Each radio button gets its own Drawable instance of the same selector so that each icon
        // follows its own button's checked state. setCompoundDrawables uses the drawable's bounds
        // as given, so without the explicit 48 by 48 pixel bounds the icons would have zero size.
        Drawable deDrawable = getResources().getDrawable(R.drawable.operator_cb_selector);
        deDrawable.setBounds(0, 0, 48, 48);
        Drawable wanDrawable = getResources().getDrawable(R.drawable.operator_cb_selector);
        wanDrawable.setBounds(0, 0, 48, 48);
        Drawable ceDrawable = getResources().getDrawable(R.drawable.operator_cb_selector);
        ceDrawable.setBounds(0, 0, 48, 48);
        Drawable coinDrawable = getResources().getDrawable(R.drawable.operator_cb_selector);
        coinDrawable.setBounds(0, 0, 48, 48);
        Drawable noDrawable = getResources().getDrawable(R.drawable.operator_cb_selector);
        noDrawable.setBounds(0, 0, 48, 48);
        Drawable haveDrawable = getResources().getDrawable(R.drawable.operator_cb_selector);
        haveDrawable.setBounds(0, 0, 48, 48);
        Drawable payDrawable = getResources().getDrawable(R.drawable.operator_cb_selector);
        payDrawable.setBounds(0, 0, 48, 48);
        rbDe.setCompoundDrawables(deDrawable, null, null, null);
        rbWan.setCompoundDrawables(wanDrawable, null, null, null);
        rbCoinCertificate.setCompoundDrawables(ceDrawable, null, null, null);
        rbHaveNo.setCompoundDrawables(coinDrawable, null, null, null);
        rbNoPay.setCompoundDrawables(noDrawable, null, null, null);
        rbPay.setCompoundDrawables(haveDrawable, null, null, null);
        rbSpecialAllowance.setCompoundDrawables(payDrawable, null, null, null);
        rbDe.setOnCheckedChangeListener(CarrierSignCheckedChangeListener.create(this));
    }

    @Override
    protected void initData() {
        // The init request and the native camera helper start together. The helper is initialised
        // with the OCR license, and its errors are only logged: codes 10, 11 and 12 have their own
        // messages, and any other code is logged as its number.
        loadOperatorInit();
        CameraNativeHelper.init(this, OCR.getInstance(this).getLicense(),
                new CameraNativeHelper.CameraNativeInitCallback() {
                    @Override
                    public void onError(int errorCode, Throwable e) {
                        String msg;
                        switch (errorCode) {
                            case 10:
                                msg = "加载so失败，请确保apk中存在ui部分的so";
                                break;
                            case 11:
                                msg = "授权本地质量控制token获取失败";
                                break;
                            case 12:
                                msg = "本地质量控制";
                                break;
                            default:
                                msg = String.valueOf(errorCode);
                        }
                        Logger.e("本地质量控制初始化错误，错误原因： " + msg);
                    }
                });
        // The four path lists must exist before any click handler, permission callback or
        // onActivityResult reads their size or first element.
        businessLicensePaths = new ArrayList<>();
        frontCardPaths = new ArrayList<>();
        backCardPaths = new ArrayList<>();
        handleCardPaths = new ArrayList<>();

        initCompoundDrawables();
        // With no operator type shown, any change in rgDuichong is pushed back to rbHaveNo with a
        // toast. Checking rbHaveNo inside the listener fires it once more, but rbHaveNo is already
        // checked then, so nothing changes and there is no loop.
        rgDuichong.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (TextUtils.isEmpty(tvOperatorType.getText().toString())) {
                    rbHaveNo.setChecked(true);
                    ToastUtil.showShortToast(CarrierSignActivity.this, "请选择合伙人类型");
                }
            }
        });

        // Fires on both checking and unchecking rbCoinCertificate. With an operator type present
        // it calls checkDuiHuanJuan, whose rejection moves the choice back to rbHaveNo.
        rbCoinCertificate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (TextUtils.isEmpty(tvOperatorType.getText().toString())) {
                    ToastUtil.showShortToast(CarrierSignActivity.this, "请选择合伙人类型");
                    rbHaveNo.setChecked(true);
                } else {
                    checkDuiHuanJuan();
                }
            }
        });

        InputFilterUtil.setInputFilter(etOpenCardNumber, 50);
        InputFilterUtil.setInputFilter(etCarrierName, 20);
        InputFilterUtil.setInputFilter(etOpenBank, 50);
        InputFilterUtil.setInputFilter(etOpenName, 50);
        InputFilterUtil.setInputFilter(etOpenAccount, 30);

        // Both watchers rewrite the field only when stripInvalidChars changes the text. The
        // rewrite fires onTextChanged again, which finds the text unchanged and stops. The cursor
        // is moved to the end because setText resets it. Example: typing "ab-1" leaves "ab1".
        etOpenBank.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String editStr = etOpenBank.getText().toString();
                String str = stripInvalidChars(editStr);
                if (!editStr.equals(str)) {
                    etOpenBank.setText(str);
                    etOpenBank.setSelection(str.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etOpenName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String editStr = etOpenName.getText().toString();
                String str = stripInvalidChars(editStr);
                if (!editStr.equals(str)) {
                    etOpenName.setText(str);
                    etOpenName.setSelection(str.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void checkDuiHuanJuan() {
        // Posts the fixed operator type and the cOperatorId stored in preferences, or an empty
        // string when none is stored. Any response code other than "000000" shows the server's
        // errorMessage and reverts the choice to rbHaveNo. A failed request is ignored and leaves
        // the current choice in place.
        JsonRestRequest duiHuanJuanRequest = new JsonRestRequest<>("https://api.example/partner-app/app/v1/md/operator/operatorDuiHuanJuan", RequestMethod.POST, BaseEntity.class);
        HashMap<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("cOperatorType", operatorType);
        jsonParams.put("cOperatorId", PrefsUtil.getValue(this, "cOperatorId", ""));
        requestSigned(0, jsonParams, duiHuanJuanRequest, new ResponseCallback<BaseEntity>() {
            @Override
            public void onSucceed(int what, Response<BaseEntity> response) {
                BaseEntity result = response.get();
                if (!"000000".equals(result.code)) {
                    ToastUtil.showShortToast(CarrierSignActivity.this, result.errorMessage);
                    rbHaveNo.setChecked(true);
                }
            }

            @Override
            public void onFailed(int what, Response<BaseEntity> response) {

            }
        }, true, false);
    }

    /**
     * OCR相关。
     * 初始化成功后tokenReady=true
     */
    private void initOcr() {
        // Initialises the OCR access token from the license file named aip.license. Only success
        // sets tokenReady; a failure is just logged. Since this runs once, from initViews, a
        // failure means isOcrTokenReady refuses the online check for the rest of this page's life.
        OCR.getInstance(this).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                handleAccessToken(result);
            }

            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
                Logger.e("自定义文件路径licence方式获取token失败" + error.getMessage());
            }

            public void handleAccessToken(AccessToken result) {
                result.getAccessToken();
                tokenReady = true;
            }
        }, "aip.license", getApplicationContext());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled. Codes 6 to 9 are picker results for the document
        // slots; 10 to 13 are previews that may report a deletion in those slots; 102, 103, 106
        // and 108 are camera captures sent to ID-card OCR; 105 is the offline liveness result.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case 6:
                    if (data != null) {
                        // The picker's list replaces the slot's list, and its first image is
                        // shown, with a one-tenth-size thumbnail loaded first.
                        businessLicensePaths = data.getStringArrayListExtra("picker_result");
                        Glide.with(this).load(Uri.fromFile(new File(businessLicensePaths.get(0)))).thumbnail(0.1f).into(ivBusinessLicence);
                    }
                    break;
                case 7:
                    if (data != null) {
                        frontCardPaths = data.getStringArrayListExtra("picker_result");
                        Glide.with(this).load(Uri.fromFile(new File(frontCardPaths.get(0)))).thumbnail(0.1f).into(ivFrontCard);
                    }
                    break;
                case 8:
                    if (data != null) {
                        backCardPaths = data.getStringArrayListExtra("picker_result");
                        Glide.with(this).load(Uri.fromFile(new File(backCardPaths.get(0)))).thumbnail(0.1f).into(ivBackCard);
                    }
                    break;
                case 9:
                    if (data != null) {
                        handleCardPaths = data.getStringArrayListExtra("picker_result");
                        Glide.with(this).load(Uri.fromFile(new File(handleCardPaths.get(0)))).thumbnail(0.1f).into(ivHandleCard);
                    }
                    break;
                case 102:
                    if (data == null) {
                        return;
                    }
                    // The camera screen writes to the file from FileUtil.getPicFile, so the same
                    // path is read back here. contentType picks the card side sent to OCR, and the
                    // request code decides which fields the result fills.
                    String contentType = data.getStringExtra("contentType");
                    String filePathCarrierLicenseFront = FileUtil.getPicFile(getApplicationContext()).getAbsolutePath();
                    if (!TextUtils.isEmpty(contentType)) {
                        if ("IDCardFront".equals(contentType)) {
                            recognizeIdCard("front", filePathCarrierLicenseFront, 102);
                        } else if ("IDCardBack".equals(contentType)) {
                            recognizeIdCard("back", filePathCarrierLicenseFront, 102);
                        }
                    }
                    break;
                case 103:
                    if (data != null) {
                        String contentTypes = data.getStringExtra("contentType");
                        String filePathZhifubao = FileUtil.getPicFile(getApplicationContext()).getAbsolutePath();
                        if (!TextUtils.isEmpty(contentTypes)) {
                            if ("IDCardFront".equals(contentTypes)) {
                                recognizeIdCard("front", filePathZhifubao, 103);
                            } else if ("IDCardBack".equals(contentTypes)) {
                                recognizeIdCard("back", filePathZhifubao, 103);
                            }
                        }
                    }
                    break;
                case 105:
                    /**
                     * 获取离线活体的bestImages
                     */
                    if (null != data) {
                        // An empty path closes the page with a toast. Otherwise verifyLivenessFace
                        // runs both here and from the token callback in startLiveness. Whichever
                        // call comes second finds both the image path and the token present and
                        // starts verification; the first one returns early.
                        bestImagePath = data.getStringExtra("bestimage_path");
                        if (TextUtils.isEmpty(bestImagePath)) {
                            Toast.makeText(this, "离线活体图片没找到", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            BitmapFactory.decodeFile(bestImagePath);
                            verifyLivenessFace(bestImagePath);
                        }
                    }
                    break;
                case 106:
                    /**
                     * 在线活体检测法人身份证正面
                     */
                    if (data != null) {
                        String contentTypes = data.getStringExtra("contentType");
                        String filePathZhifuCard = FileUtil.getPicFile(getApplicationContext()).getAbsolutePath();
                        if (!TextUtils.isEmpty(contentTypes)) {
                            if ("IDCardFront".equals(contentTypes)) {
                                recognizeIdCard("front", filePathZhifuCard, 106);
                            } else if ("IDCardBack".equals(contentTypes)) {
                                recognizeIdCard("back", filePathZhifuCard, 106);
                            }
                        }
                    }
                    break;
                case 108:
                    if (data != null) {
                        String contentTypes = data.getStringExtra("contentType");
                        String filePathZhifubao = FileUtil.getPicFile(getApplicationContext()).getAbsolutePath();
                        if (!TextUtils.isEmpty(contentTypes)) {
                            if ("IDCardFront".equals(contentTypes)) {
                                // Request 108 goes to recognizeIdCardFront, which also compares
                                // the number with the account ID field and stores the compressed
                                // capture as the front card.
                                recognizeIdCardFront("front", filePathZhifubao, 108);

                            } else if ("IDCardBack".equals(contentTypes)) {
                                recognizeIdCardFront("back", filePathZhifubao, 108);
                            }
                        }
                    }
                    break;
                case 10:
                    // Preview results for slots 6 to 9 come back under 10 to 13. A slot is cleared
                    // and reset to the placeholder only when the reported deleted path equals its
                    // stored first image.
                    if (data.getStringExtra("key_delete_img_path").equals
                            (businessLicensePaths.get(0))) {
                        businessLicensePaths.clear();
                        ivBusinessLicence.setImageResource(R.mipmap.select_image);
                    }
                    break;
                case 11:
                    if (data.getStringExtra("key_delete_img_path").equals(frontCardPaths.get(0))) {
                        frontCardPaths.clear();
                        ivFrontCard.setImageResource(R.mipmap.select_image);
                    }
                    break;
                case 12:
                    if (data.getStringExtra("key_delete_img_path").equals(backCardPaths.get(0))) {
                        backCardPaths.clear();
                        ivBackCard.setImageResource(R.mipmap.select_image);
                    }
                    break;
                case 13:
                    if (data.getStringExtra("key_delete_img_path").equals(handleCardPaths.get(0))) {
                        handleCardPaths.clear();
                        ivHandleCard.setImageResource(R.mipmap.select_image);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 身份证识别接口 法人身份证正面
     *
     * @param idCardSide 身份证正反面
     */
    private void recognizeIdCardFront(String idCardSide, final String filePath, final int requestCode) {
        // Uses image quality 30, against 20 in recognizeIdCard. Direction detection is turned on
        // so the OCR step also detects the card's orientation in the capture.
        IDCardParams param = new IDCardParams();
        final File file = new File(filePath);
        param.setImageFile(file);
        // 设置身份证正反面
        param.setIdCardSide(idCardSide);
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像参数压缩质量0-100
        param.setImageQuality(30);
        OCR.getInstance(this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                handleIdCardResult(result);
            }

            @Override
            public void onError(OCRError error) {
                ToastUtil.showShortToast(CarrierSignActivity.this, error.getMessage());
            }

            public void handleIdCardResult(IDCardResult result) {
                if (result != null) {
                    // Only request 108 is handled. The capture is kept only if its OCR number
                    // equals the account ID field's text when the result arrives. equals is
                    // case-sensitive, so a field ending in "X" and an OCR number ending in "x" do
                    // not match: the slot is then cleared, the OCR values emptied and a toast
                    // shown.
                    if (requestCode == 108) {
                        Word word = result.getIdNumber();
                        Word word1 = result.getName();
                        if (word != null) {
                            ocrCardNumber = word.getWords();
                        }
                        if (word1 != null) {
                            ocrCardName = word1.getWords();
                        }
                        if (etOpenCardNumber.getText() != null && etOpenCardNumber.getText().toString().equals(ocrCardNumber)) {
                            try {
                                // The capture is compressed into StoragePaths.imgDirPath, and that
                                // copy, not the camera file, becomes the slot's single path.
                                // Glide's memory and disk caches are skipped so the view loads the
                                // file as it is now. If compression throws, the OCR values are
                                // cleared, which makes submission stop at the front-card check.
                                File file1 = new CompressHelper.Builder(CarrierSignActivity.this).setDestinationDirectoryPath(StoragePaths.imgDirPath).build().compressToFile(file);
                                frontCardPaths.clear();
                                frontCardPaths.add(file1.getAbsolutePath());
                                Glide.with(CarrierSignActivity.this)
                                        .load(Uri.fromFile(new File(frontCardPaths.get(0))))
                                        .skipMemoryCache(true)
                                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                                        .thumbnail(0.1f)
                                        .into(ivFrontCard);
                            } catch (Exception e) {
                                ocrCardNumber = "";
                                ocrCardName = "";
                                e.printStackTrace();
                                ToastUtil.showShortToast(CarrierSignActivity.this, "图片已损坏");
                            }
                        } else {
                            ocrCardNumber = "";
                            ocrCardName = "";
                            frontCardPaths.clear();
                            ivFrontCard.setImageResource(R.mipmap.select_image);
                            ToastUtil.showLongToast(CarrierSignActivity.this, "请确认开户证件号和所选身份证照片上的号码一致");
                        }
                    }
                }
            }
        });
    }

    /**
     * 活体图片与身份证信息比对核实
     */
    private void verifyLivenessFace(final String bestImg) {
        // Both guards serve the two-way start. The token callback may call this while
        // bestImagePath is still null, and the liveness result may arrive while
        // livenessTokenMissing is still true. Either early call returns, and the later one
        // proceeds.
        if (TextUtils.isEmpty(bestImg) || livenessTokenMissing) {
            return;
        }
        File file = new File(bestImg);
        if (!file.exists()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.setMessage("身份核实中...");
        // Compares ocrName and ocrIdNumber with the face image. A score of 80 or more counts as a
        // match; 79 does not. Even then, the check is accepted only if the account ID field equals
        // ocrIdNumber, and only then is the button disabled and livenessPassed set. Every outcome
        // deletes the best image, and every failure clears ocrIdNumber.
        LivenessManager.getInstance().verifyLivenessVsIdcard(ocrName, ocrIdNumber, bestImg, new LivenessCallback<LivenessVsIdcardResult>() {
            @Override
            public void onSuccess(LivenessVsIdcardResult result) {
                /**
                 * 再判断得分是否超过阈值，超过阈值才能确认为同一个人
                 */
                loadingDialog.dismiss();
                if (result != null && result.getScore() >= 80) {
                    deleteBestImage();
                    if (etOpenCardNumber.getText() != null && etOpenCardNumber.getText().toString().equals(ocrIdNumber)) {
                        ToastUtil.showShortToast(CarrierSignActivity.this, "身份核实成功");
                        ivLegalState.setImageResource(R.mipmap.checked);
                        ivOnlineCheck.setEnabled(false);
                        livenessPassed = true;
                    } else {
                        ocrIdNumber = "";
                        ToastUtil.showLongToast(CarrierSignActivity.this, "请确定检测者为开户证件号持有者本人");
                    }
                } else {
                    deleteBestImage();
                    ocrIdNumber = "";
                    ToastUtil.showLongToast(CarrierSignActivity.this, "身份核实失败，请重新核实");
                }
            }

            @Override
            public void onFailure(FaceAuthException error) {
                loadingDialog.dismiss();
                deleteBestImage();
                ocrIdNumber = "";
                Toast.makeText(CarrierSignActivity.this, "身份核实失败,请重新核实", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void deleteBestImage() {
        // Deletes the captured face frame named by bestImagePath if the file is still there; each
        // verification callback calls this.
        File file = new File(bestImagePath);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * 身份证识别接口 合伙人
     *
     * @param idCardSide 身份证正反面
     */
    private void recognizeIdCard(String idCardSide, final String filePath, final int requestCode) {
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        // 设置身份证正反面
        param.setIdCardSide(idCardSide);
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像参数压缩质量0-100
        param.setImageQuality(20);
        OCR.getInstance(this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                handleIdCardResult(result);
            }

            @Override
            public void onError(OCRError error) {
                ToastUtil.showShortToast(CarrierSignActivity.this, error.getMessage());
            }

            // Request 102 fills the partner name and number, and 103 fills the account name and
            // number. Request 106 only stores ocrIdNumber and ocrName: an empty name stops there
            // with a toast, otherwise the result dialog's OK button continues to
            // checkAndStartLiveness.
            public void handleIdCardResult(IDCardResult result) {
                if (result != null) {
                    if (requestCode == 102) {
                        etIdentifyCode.setText("" + result.getIdNumber());
                        etCarrierName.setText("" + result.getName());
                    } else if (requestCode == 103) {
                        etOpenCardNumber.setText("" + result.getIdNumber());
                        etOpenName.setText("" + result.getName());
                    } else if (requestCode == 106) {
                        Word word = result.getIdNumber();
                        Word word1 = result.getName();
                        if (word != null) {
                            ocrIdNumber = word.getWords();
                        }
                        /**
                         * 在线活体检测所需OCR 名字采集
                         */
                        if (word1 != null) {
                            ocrName = word1.getWords();
                        }
                        if (TextUtils.isEmpty(ocrName)) {
                            ToastUtil.showShortToast(CarrierSignActivity.this, "未识别到有效信息");
                        } else {
                            showResultDialog("识别结果", "身份证号" + ocrIdNumber + "姓名" + ocrName);
                        }
                    }
                }
            }
        });
    }

    private void showResultDialog(String title, String message) {
        // The builder is created once and reused; each call sets title, message and OK action
        // again before showing a new dialog.
        if (alertBuilder == null) {
            alertBuilder = new AlertDialog.Builder(this);
        }
        alertBuilder.setTitle(title).setMessage(message).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                checkAndStartLiveness();
            }
        }).show();
    }

    /**
     * 再启动活体检测，目的是获取本地鉴权的token
     */
    private void checkAndStartLiveness() {
        // Both OCR values must be present. Then the token request and the offline liveness screen
        // start together, and their results meet in verifyLivenessFace. The loading dialog shown
        // by startLiveness stays up until a token failure or a verification result dismisses it.
        if (TextUtils.isEmpty(ocrName)) {
            Toast.makeText(this, "用户名不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(ocrIdNumber)) {
            Toast.makeText(this, "身份证不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        startLiveness();
        Intent intent = new Intent(this, OfflineFaceLivenessActivity.class);
        startActivityForResult(intent, 105);

    }

    /**
     * 弹出框 银行类型
     */
    private void showBankPopup() {
        // Shows nothing when the list is null or empty. Item clicks and dismissal go to listeners
        // built with this activity and this popup. The window is dimmed by the callers, not here.
        if (bankTypes == null || 0 >= bankTypes.size()) {
            return;
        }
        com.example.zhouwei.library.CustomPopWindow bankPopup = new com.example.zhouwei.library.CustomPopWindow.PopupWindowBuilder(this)
                .setView(R.layout.item_bank_select)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .create();
        final PopupWindow popuwindow = bankPopup.getPopupWindow();
        View contentView = bankPopup.getPopupWindow().getContentView();
        popuwindow.setOnDismissListener(CarrierSignPopupDismissListener2.create(this));
        HeadBottomRecyclerView rvTrading = (HeadBottomRecyclerView) contentView.findViewById(R.id.rv_trading);
        BankTypeAdapter bankTypeAdapter = new BankTypeAdapter(this, bankTypes);
        bankTypeAdapter.setOnItemClickListener(CarrierSignItemClickListener.create(this, popuwindow));
        rvTrading.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        });
        rvTrading.setHasFixedSize(true);
        rvTrading.setAdapter(bankTypeAdapter);
        // The row is passed only as the anchor for the window; Gravity.CENTER with zero offsets
        // places the popup in the middle of the screen.
        popuwindow.showAtLocation(tvBankType, Gravity.CENTER, 0, 0);

    }

    /**
     * 弹出框 所属街道
     */
    private void showStreetPopup() {
        // Works like the bank popup, but lists streetList through StreetAdapter and anchors on the
        // street row. When opened from loadStreets, no dimming call is made, unlike the tap path.
        if (null == streetList || 0 >= streetList.size()) {
            return;
        }
        com.example.zhouwei.library.CustomPopWindow bankPopup = new com.example.zhouwei.library.CustomPopWindow.PopupWindowBuilder(this)
                .setView(R.layout.item_bank_select)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .create();
        final PopupWindow popuwindow = bankPopup.getPopupWindow();
        View contentView = bankPopup.getPopupWindow().getContentView();
        popuwindow.setOnDismissListener(CarrierSignPopupDismissListener3.create(this));
        HeadBottomRecyclerView rvTrading = (HeadBottomRecyclerView) contentView.findViewById(R.id.rv_trading);
        StreetAdapter belongDefenceAdapter = new StreetAdapter(this, streetList);
        belongDefenceAdapter.setListener(CarrierSignItemClickListener2.create(this, popuwindow));
        rvTrading.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        });
        rvTrading.setHasFixedSize(true);
        rvTrading.setAdapter(belongDefenceAdapter);
        popuwindow.showAtLocation(tvSelectStreet, Gravity.CENTER, 0, 0);
    }

    @OnClick({R.id.iv_identify_card, R.id.ll_select_district, R.id.ll_select_street, R.id.ll_bank_type, R.id.iv_open_identify_card,
            R.id.iv_business_licence, R.id.iv_front_card, R.id.iv_back_card, R.id.iv_handle_card, R.id.iv_online_check, R.id.btn_confirm})
    public void onViewClicked(View view) {
        // One handler serves all bound taps. Camera captures go out with an output path and the
        // nativeEnable and nativeEnableManual flags set, and they return through onActivityResult
        // under the request code given here.
        switch (view.getId()) {
            /**
             * 身份证识别合伙人 正面
             */
            case R.id.iv_identify_card:
                Intent intentLicence = new Intent(this, CameraActivity.class);
                intentLicence.putExtra("outputFilePath",
                        FileUtil.getPicFile(getApplication()).getAbsolutePath());
                intentLicence.putExtra("nativeEnable",
                        true);
                intentLicence.putExtra("nativeEnableManual",
                        true);
                intentLicence.putExtra("contentType", "IDCardFront");
                startActivityForResult(intentLicence, 102);
                break;
            /**
             * 所属区域
             */
            case R.id.ll_select_district:
                KeyboardHelper.hideKeyboard(this, llSelectDistrict);
                // The region tree is parsed from the asset only on first use. The two branches
                // differ only in which listener receives the chosen address.
                if (districtLoaded) {
                    showAreaPicker(tvSelectDistrict, CarrierSignCreateFragmentListener.create(this));
                } else {
                    loadDistricts();
                    showAreaPicker(tvSelectDistrict, CarrierSignFragmentListener.create(this));
                }
                break;
            case R.id.ll_select_street:
                KeyboardHelper.hideKeyboard(this, llSelectStreet);
                // Streets need a region first. A cached list opens at once; otherwise
                // streetRequested makes loadStreets open the popup when its data arrives.
                if (TextUtils.isEmpty(regionId)) {
                    ToastUtil.showShortToast(this, "请先选择所属地区");
                } else if (streetList != null && streetList.size() > 0) {
                    showStreetPopup();
                    WindowUtil.dimBackground(this, 0.6f);
                } else {
                    streetRequested = true;
                    loadStreets();
                }
                break;
            /**
             * 选择银行种类
             */
            case R.id.ll_bank_type:
                KeyboardHelper.hideKeyboard(this, llBankType);
                if (bankTypes != null && bankTypes.size() > 0) {
                    showBankPopup();
                    WindowUtil.dimBackground(this, 0.6f);
                } else {
                    bankListRequested = true;
                    loadBankTypes();
                }
                break;
            /**
             * 身份证识别合伙人开户证件号 正面
             */
            case R.id.iv_open_identify_card:
                Intent zhifubao = new Intent(this, CameraActivity.class);
                zhifubao.putExtra("outputFilePath",
                        FileUtil.getPicFile(getApplication()).getAbsolutePath());
                zhifubao.putExtra("nativeEnable",
                        true);
                zhifubao.putExtra("nativeEnableManual",
                        true);
                zhifubao.putExtra("contentType", "IDCardFront");
                startActivityForResult(zhifubao, 103);
                break;
            /**
             * 法人营业执照
             */
            case R.id.iv_business_licence:
                // pickerType is set first because the permission callback reads it to choose
                // between previewing the stored image and picking a new one.
                pickerType = 6;
                requestPhotoPermission(0, businessLicensePaths, 6, 1);
                break;
            /**
             * 法人身份证正面
             */
            case R.id.iv_front_card:
                // The front card is matched against the account ID number when its OCR result
                // arrives, so that number must be entered before capturing.
                if (TextUtils.isEmpty(etOpenCardNumber.getText().toString())) {
                    ToastUtil.showShortToast(this, "请输入开户证件号");
                } else {
                    Intent front = new Intent(this, CameraActivity.class);
                    front.putExtra("outputFilePath",
                            FileUtil.getPicFile(getApplication()).getAbsolutePath());
                    front.putExtra("nativeEnable",
                            true);
                    front.putExtra("nativeEnableManual",
                            true);
                    front.putExtra("contentType", "IDCardFront");
                    startActivityForResult(front, 108);
                }
                break;
            /**
             * 法人身份证反面
             */
            case R.id.iv_back_card:
                pickerType = 8;
                requestPhotoPermission(0, backCardPaths, 8, 1);
                break;
            /**
             * 手持身份证照
             */
            case R.id.iv_handle_card:
                pickerType = 9;
                requestPhotoPermission(0, handleCardPaths, 9, 1);
                break;
            /**
             * 在线活体检测
             */
            case R.id.iv_online_check:
                // Needs the OCR token. The capture starts the chain of request 106 OCR, the result
                // dialog, the liveness token and the offline liveness screen, which ends in
                // verifyLivenessFace.
                if (isOcrTokenReady()) {
                    Intent newFront = new Intent(this, CameraActivity.class);
                    newFront.putExtra("outputFilePath",
                            FileUtil.getPicFile(getApplication()).getAbsolutePath());
                    newFront.putExtra("contentType",
                            "IDCardFront");
                    newFront.putExtra("nativeToken", OCR.getInstance(this).getLicense());
                    newFront.putExtra("nativeEnable",
                            true);
                    newFront.putExtra("nativeEnableManual",
                            true);
                    startActivityForResult(newFront, 106);
                }
                break;
            /**
             * 确定
             */
            case R.id.btn_confirm:
                // Reads every field, then checks them in a fixed order and stops at the first
                // failure with a toast; a number that fails idCardPattern also clears its field.
                // tvBusinessVip is filled only by loadOperatorInit, so its check blocks submission
                // until that request has succeeded.
                String operatorTypeStr = tvOperatorType.getText().toString();
                carrierName = etCarrierName.getText().toString();
                certificateNo = etIdentifyCode.getText().toString();
                lordPhone = etLordPhone.getText().toString();
                carrierPhone = etRegisterPhone.getText().toString();
                subbranchBank = etOpenBank.getText().toString();
                accountName = etOpenName.getText().toString();
                openCardNumber = etOpenCardNumber.getText().toString();
                accountNo = etOpenAccount.getText().toString();
                String legalBusiness = tvBusinessVip.getText().toString();
                if (TextUtils.isEmpty(operatorTypeStr)) {
                    ToastUtil.showShortToast(CarrierSignActivity.this, "请选择合伙人类型");
                } else if (TextUtils.isEmpty(carrierName)) {
                    ToastUtil.showShortToast(CarrierSignActivity.this, "请输入合伙人姓名");
                } else if (TextUtils.isEmpty(certificateNo)) {
                    ToastUtil.showShortToast(CarrierSignActivity.this, "请输入合伙人证件号");
                } else if (!Pattern.compile(idCardPattern).matcher(certificateNo).matches()) {
                    etIdentifyCode.setText("");
                    ToastUtil.showShortToast(CarrierSignActivity.this, "请输入正确的身份证号");
                } else if (TextUtils.isEmpty(lordPhone)) {
                    ToastUtil.showShortToast(CarrierSignActivity.this, "请输入责任人手机号");
                } else if (TextUtils.isEmpty(provinceCode)) {
                    ToastUtil.showShortToast(CarrierSignActivity.this, "请选择所属地区");
                } else if (TextUtils.isEmpty(carrierPhone)) {
                    ToastUtil.showShortToast(CarrierSignActivity.this, "请输入会员手机号");
                } else if (TextUtils.isEmpty(bankName)) {
                    ToastUtil.showShortToast(CarrierSignActivity.this, "请选择银行类型");
                } else if (TextUtils.isEmpty(subbranchBank)) {
                    ToastUtil.showShortToast(CarrierSignActivity.this, "请输入开户行");
                } else if (TextUtils.isEmpty(accountName)) {
                    ToastUtil.showShortToast(CarrierSignActivity.this, "请输入开户名");
                } else if (TextUtils.isEmpty(openCardNumber)) {
                    ToastUtil.showShortToast(CarrierSignActivity.this, "请输入开户证件号");
                } else if (!Pattern.compile(idCardPattern).matcher(openCardNumber).matches()) {
                    etOpenCardNumber.setText("");
                    ToastUtil.showShortToast(CarrierSignActivity.this, "请输入正确的身份证号");
                } else if (TextUtils.isEmpty(accountNo)) {
                    ToastUtil.showShortToast(CarrierSignActivity.this, "请输入开户账号");
                } else if (TextUtils.isEmpty(legalBusiness)) {
                    ToastUtil.showShortToast(CarrierSignActivity.this, "重新选择合伙人类型");
                } else {
                    String laiyuan;
                    if (rbWan.isChecked()) {
                        laiyuan = "2";
                    } else {
                        laiyuan = "1";
                    }
                    switch (rgDuichong.getCheckedRadioButtonId()) {
                        case R.id.rb_have_no:
                            duiChongType = "0";
                            break;
                        case R.id.rb_special_allowance:
                            duiChongType = "1";
                            break;
                        case R.id.rb_coin_certificate:
                            duiChongType = "2";
                            break;
                        default:
                            break;
                    }
                    // The license and the front card must be present. The front card's OCR number
                    // must equal the account ID number, and a mismatch also clears that slot.
                    // Example: with the account number at A, a front card read as A and a liveness
                    // check done with A pass; if the field is later edited to B, submission stops
                    // at the front-card comparison.
                    if (businessLicensePaths.size() < 1) {
                        ToastUtil.showShortToast(this, "请上传法人资质");
                    } else if (frontCardPaths.size() < 1) {
                        ToastUtil.showShortToast(this, "请上传法人身份证（正面）");
                    } else if (TextUtils.isEmpty(ocrCardNumber)) {
                        ToastUtil.showShortToast(this, "请上传法人身份证（正面）");
                    } else if (!openCardNumber.equals(ocrCardNumber)) {
                        ToastUtil.showLongToast(this, "请确认开户证件号和所选身份证照片上的号码一致");
                        ivFrontCard.setImageResource(R.mipmap.select_image);
                        frontCardPaths.clear();
                    } else if (backCardPaths.size() < 1) {
                        ToastUtil.showShortToast(this, "请上传法人身份证（反面）");
                    } else if (!(!TextUtils.isEmpty(ocrIdNumber) && openCardNumber.equals(ocrIdNumber) && livenessPassed)) {
                        ivLegalState.setImageResource(R.mipmap.unchecked);
                        ivOnlineCheck.setEnabled(true);
                        livenessPassed = false;
                        ToastUtil.showShortToast(CarrierSignActivity.this, "请进行人脸动态检测");
                    } else {
                        // The values are packed for CarrierSigningProtocolActivity, with image
                        // entries as local file paths; nothing is sent to a server from this
                        // method. fees is "2000" only when rbPay is checked.
                        Map<String, Object> params = new HashMap<>();
                        params.put("laiyuan", laiyuan);
                        params.put("cOperatorType", operatorType);
                        params.put("operatorName", carrierName);
                        params.put("certificateNo", certificateNo);
                        params.put("phone", lordPhone);
                        params.put("pro", provinceCode);
                        params.put("city", cityCode);
                        params.put("eara", areaCode);
                        params.put("addStreet", streetId);
                        params.put("carrieroperatorPhone", carrierPhone);
                        params.put("bankName", bankName);
                        params.put("subbranchBankName", subbranchBank);
                        params.put("accountName", accountName);
                        params.put("identificationNum", openCardNumber);
                        params.put("accountNo", accountNo);
                        params.put("supplierNumber", tvLegalBusiness.getText().toString());
                        params.put("memberNumber", tvBusinessVip.getText().toString());
                        params.put("jieShaoRenBiLi", tvCarrierReward.getText().toString());
                        params.put("redPool", redPool);
                        params.put("cMenuId", cMenuId);
                        params.put("operatorMonth", operatorMonth);
                        params.put("reduceMonth", reduceMonth);
                        params.put("payFees", payFees);
                        params.put("allPayFees", allPayFees);
                        params.put("giveMoney", giveMoney);
                        params.put("zuiJinGaoBiLi", zuiJinGaoBiLi);
                        if (rbPay.isChecked()) {
                            params.put("fees", "2000");
                        } else {
                            params.put("fees", "0");
                        }
                        params.put("isNotDuiChong", duiChongType);
                        // The checks above already require the license, front and back images, so
                        // only the hand-held card photo can be absent at this point.
                        if (businessLicensePaths.size() > 0) {
                            params.put("farenzizhi", businessLicensePaths.get(0));
                        }
                        if (frontCardPaths.size() > 0) {
                            params.put("yunyingshangShenFenZhengZhengMianFile", frontCardPaths.get(0));
                        }
                        if (backCardPaths.size() > 0) {
                            params.put("yunyingshangShenFenZhengFanMianFile", backCardPaths.get(0));
                        }
                        if (handleCardPaths.size() > 0) {
                            params.put("yunyingshangShouChiShenFenZhengzhengmianFile", handleCardPaths.get(0));
                        }

                        // Gson leaves out map entries whose value is null unless null
                        // serialisation is turned on, so values never set, such as server fields
                        // before loadOperatorInit succeeds, are missing from the JSON rather than
                        // null.
                        Gson gson = new Gson();
                        String json = gson.toJson(params);
                        Intent intent = new Intent(this, CarrierSigningProtocolActivity.class);
                        intent.putExtra("carrierData", json);
                        intent.putExtra("fromType", fromType);
                        startActivity(intent);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 过滤特殊字符
     */
    public static String stripInvalidChars(String str) {
        // Removes every character outside ASCII letters, digits and the range U+4E00 to U+9FA5,
        // spaces included, so the final trim finds nothing left to remove. Example: "Bank A-1
        // (west)" becomes "BankA1west".
        String reg = "[^a-zA-Z0-9\u4E00-\u9FA5]";
        Pattern p_str = Pattern.compile(reg);
        Matcher m = p_str.matcher(str);
        String afterStr = m.replaceAll("");
        return afterStr.trim();
    }

    /**
     * 判断token是否准备好
     */
    private boolean isOcrTokenReady() {
        // Shows a long toast when the token is not ready; callers use the returned flag to skip
        // the action.
        if (!tokenReady) {
            Toast.makeText(getApplicationContext(), "token还未成功获取,请重试", Toast.LENGTH_LONG).show();
        }
        return tokenReady;
    }

    /**
     * 页面初始化
     */
    private void loadOperatorInit() {
        // Posts the fixed operator type. On success with data, three values are shown and the rest
        // kept for submission. A failed or empty response leaves the texts empty, and the submit
        // check on tvBusinessVip then stops submission.
        JsonRestRequest initRequest = new JsonRestRequest<>("http://api.example/partner-app/app/v1/md/operator/operatorCode", RequestMethod.POST, CarrierInitEntity.class);
        HashMap<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("operatorType", operatorType);
        requestSigned(0, jsonParams, initRequest, new ResponseCallback<CarrierInitEntity>() {
            @Override
            public void onSucceed(int what, Response<CarrierInitEntity> response) {
                CarrierInitEntity result = response.get();
                if (result != null && result.getData() != null) {
                    CarrierInitEntity.DataEntity dataEntity = result.getData();
                    tvLegalBusiness.setText(dataEntity.getSupplierNumber());
                    tvBusinessVip.setText(dataEntity.getMemberNumber());
                    tvCarrierReward.setText(dataEntity.getJieShaoRenBiLi());
                    redPool = dataEntity.getRedPool();
                    cMenuId = dataEntity.getCMenuId();
                    operatorMonth = dataEntity.getOperatorMonth();
                    reduceMonth = dataEntity.getReduceMonth();
                    payFees = dataEntity.getPayFees();
                    allPayFees = dataEntity.getAllPayFees();
                    giveMoney = dataEntity.getGiveMoney();
                    zuiJinGaoBiLi = dataEntity.getZuiJinGaoBiLi();
                }
            }

            @Override
            public void onFailed(int what, Response<CarrierInitEntity> response) {

            }
        }, true, false);
    }

    /**
     * 获取银行种类
     */
    private void loadBankTypes() {
        // Posts without parameters. The list is cached whenever data comes back, but the popup
        // opens only if bankListRequested was set by a tap, dimming the window first. A null data
        // list is ignored without a message.
        JsonRestRequest bankTypeRequest = new JsonRestRequest("https://api.example/partner-app/app/v1/personal/national/bank", RequestMethod.POST, BankTypeEntity.class);
        requestSigned(0, null, bankTypeRequest, new ResponseCallback<BankTypeEntity>() {
            @Override
            public void onSucceed(int what, Response<BankTypeEntity> response) {
                BankTypeEntity result = response.get();
                if (result.getData() != null) {
                    bankTypes = result.getData();
                    if (bankListRequested) {
                        WindowUtil.dimBackground(CarrierSignActivity.this, 0.6f);
                        showBankPopup();
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<BankTypeEntity> response) {

            }
        }, true, false);
    }

    /**
     * 获取街道
     */
    private void loadStreets() {
        // Uses areaCode as countyId. A null data list shows a toast and caches nothing, so the
        // next tap requests again; a list that arrives is cached and reused by later taps.
        JsonRestRequest belongStreetRequest = new JsonRestRequest<>("http://api.example/partner-app/app/v1/md/popedom/industry/cityStreet", RequestMethod.POST, BelongStreetEntity.class);
        HashMap<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("countyId", areaCode);
        requestSigned(0, jsonParams, belongStreetRequest, new ResponseCallback<BelongStreetEntity>() {
            @Override
            public void onSucceed(int what, Response<BelongStreetEntity> response) {
                BelongStreetEntity result = response.get();
                if (result.getData() != null) {
                    streetList = result.getData();
                    if (streetRequested) {
                        showStreetPopup();
                    }
                } else {
                    ToastUtil.showShortToast(CarrierSignActivity.this, "暂无可选街区");
                }
            }

            @Override
            public void onFailed(int what, Response<BelongStreetEntity> response) {

            }
        }, true, false);
    }

    /**
     * 地区选取器
     */
    public void showAreaPicker(TextView textView, CreateFragment1.AddressSelectListener listener) {
        // The picker reads the static lists as they are at this call, so loadDistricts must have
        // filled them first, as the click handler ensures. The chosen indices go to a listener
        // built from this activity, the target TextView and the given address listener.
        com.bigkoo.pickerview.OptionsPickerView pvOptions = new com.bigkoo.pickerview.OptionsPickerView.Builder(this,
                CarrierSignPickerListener.create(this, textView, listener))
                .setSubCalSize(15)
                .setTitleText("地区选择")
                .setTitleSize(18)
                .setLineSpacingMultiplier(2f)
                .setDividerColor(getResources().getColor(R.color.color_b7b7b7))
                .setTextColorCenter(getResources().getColor(R.color.color_20a9e9))
                .setSubmitColor(getResources().getColor(R.color.color_0b97d9))
                .setCancelColor(getResources().getColor(R.color.color_2f2f2f))
                .setTextColorOut(getResources().getColor(R.color.color_2f2f2f))
                .setContentTextSize(Gravity.CENTER)
                .setTitleBgColor(getResources().getColor(R.color.color_f7f7f9))
                .setBgColor(getResources().getColor(R.color.color_f7f7f9))
                .build();

        //三级选择器
        pvOptions.setPicker(districtList, cityNameList, townList);
        pvOptions.show();
    }

    /**
     * 解析asset中的省市区json数据
     */
    public void loadDistricts() {
        // Builds the second and third picker columns for each province: city names and values in
        // parallel lists, and for each city its children, or one blank TownProtocol when it has
        // none, so every city index has an entry in the third column. Example: a province with
        // cities P (3 children) and Q (none) adds [P, Q] to cityNameList and [[3 towns], [blank]]
        // to townList.
        String assetStr = readAssetFile("district.json");
        ArrayList<JsonBean> jsonBeans = parseJsonBeans(assetStr);
        districtList = jsonBeans;
        for (int i = 0; i < jsonBeans.size(); i++) {
            ArrayList<String> cityNames = new ArrayList<>();
            ArrayList<String> cityValues = new ArrayList<>();
            ArrayList<ArrayList<TownProtocol>> districts = new ArrayList<>();
            for (int j = 0; j < jsonBeans.get(i).getCityList().size(); j++) {
                String cityName = jsonBeans.get(i).getCityList().get(j).getText();
                String cityValue = jsonBeans.get(i).getCityList().get(j).getValue();
                cityValues.add(cityValue);
                cityNames.add(cityName);
                //如果城市下面还有下级，则遍历下级，否则新增一条信息
                ArrayList<TownProtocol> towns = new ArrayList<>();
                if (jsonBeans.get(i).getCityList().get(j).getChildren() != null && jsonBeans.get(i).getCityList().get(j).getChildren().size() != 0) {
                    for (int k = 0; k < jsonBeans.get(i).getCityList().get(j).getChildren().size(); k++) {
                        towns.add(jsonBeans.get(i).getCityList().get(j).getChildren().get(k));
                    }
                } else {
                    TownProtocol townBean = new TownProtocol();
                    townBean.value = "";
                    townBean.text = "";
                    towns.add(townBean);
                }
                districts.add(towns);
            }
            cityNameList.add(cityNames);
            cityValueList.add(cityValues);
            townList.add(districts);
        }
        districtLoaded = true;
    }

    /**
     * 读取asset目录下文件。
     *
     * @return content
     */
    private String readAssetFile(String FileName) {
        // Reads the whole asset into one buffer sized by available() and decodes it as UTF-8; an
        // IOException is printed and null is returned.
        StringBuilder content = null;
        try {
            InputStream is = getAssets().open(FileName);
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();
            content = new StringBuilder(new String(buffer, "UTF-8"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return content != null ? content.toString() : null;
    }

    /**
     * 解析省市区json数据
     */
    private static ArrayList<JsonBean> parseJsonBeans(String json) {
        // Each array element is mapped to a JsonBean by Gson. Any exception ends the loop and
        // returns the beans parsed so far, so a bad file yields an empty or partial list instead
        // of a crash.
        ArrayList<JsonBean> beans = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(json);
            Gson gson = new Gson();
            for (int i = 0; i < jsonArray.length(); i++) {
                JsonBean entity = gson.fromJson(jsonArray.optJSONObject(i).toString(), JsonBean.class);
                beans.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return beans;
    }

    /**
     * 销毁识别类
     */
    @Override
    public void onDestroy() {
        // Unregisters from EventBus, matching initViews, and releases the native camera helper set
        // up in initData; any error from the release is only printed.
        super.onDestroy();
        de.greenrobot.event.EventBus.getDefault().unregister(this);
        try {
            CameraNativeHelper.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 申请权限后查看已选图片或选择图片
     */
    private void requestPhotoPermission(final int index, final List<String> imgPaths, final int requestCode, final int maxSize) {
        // Asks for storage access. If the slot already holds an image, the preview opens with
        // delete enabled: slot 6 under 10, 7 under 11, 8 under 12, 9 under 13. Otherwise the
        // source chooser opens for the slot's own request code. index picks the previewed path;
        // callers pass 0. A permanent denial offers the settings dialog.
        com.yanzhenjie.permission.AndPermission.with(CarrierSignActivity.this)
                .requestCode(100)
                .permission(com.yanzhenjie.permission.Permission.STORAGE)
                .callback(new com.yanzhenjie.permission.PermissionListener() {
                    @Override
                    public void onSucceed(int code, @NonNull List<String> grantPermissions) {
                        switch (pickerType) {
                            case 6:
                                if (businessLicensePaths.size() > 0) {
                                    Intent intent = new Intent(CarrierSignActivity.this, ShowBigImgActivity.class);
                                    intent.putExtra("key_img_path", businessLicensePaths.get(index));
                                    intent.putExtra("key_is_show_delete", true);
                                    startActivityForResult(intent, 10);
                                } else {
                                    showPhotoPickChooser(requestCode, maxSize);
                                }
                                break;
                            case 7:
                                if (frontCardPaths.size() > 0) {
                                    Intent intent = new Intent(CarrierSignActivity.this, ShowBigImgActivity.class);
                                    intent.putExtra("key_img_path", frontCardPaths.get(index));
                                    intent.putExtra("key_is_show_delete", true);
                                    startActivityForResult(intent, 11);
                                } else {
                                    showPhotoPickChooser(requestCode, maxSize);
                                }
                                break;
                            case 8:
                                if (backCardPaths.size() > 0) {
                                    Intent intent = new Intent(CarrierSignActivity.this, ShowBigImgActivity.class);
                                    intent.putExtra("key_img_path", backCardPaths.get(index));
                                    intent.putExtra("key_is_show_delete", true);
                                    startActivityForResult(intent, 12);
                                } else {
                                    showPhotoPickChooser(requestCode, maxSize);
                                }
                                break;
                            case 9:
                                if (handleCardPaths.size() > 0) {
                                    Intent intent = new Intent(CarrierSignActivity.this, ShowBigImgActivity.class);
                                    intent.putExtra("key_img_path", handleCardPaths.get(index));
                                    intent.putExtra("key_is_show_delete", true);
                                    startActivityForResult(intent, 13);
                                } else {
                                    showPhotoPickChooser(requestCode, maxSize);
                                }
                                break;

                            default:
                                break;

                        }
                    }

                    @Override
                    public void onFailed(int code, @NonNull List<String> deniedPermissions) {
                        if (com.yanzhenjie.permission.AndPermission.hasAlwaysDeniedPermission(CarrierSignActivity.this, deniedPermissions)) {
                            com.yanzhenjie.permission.SettingDialog settingDialog = com.yanzhenjie.permission.AndPermission.defaultSettingDialog(CarrierSignActivity.this, 300);
                            settingDialog.setNegativeButton("取消", CarrierSignDialogClickListener.getInstance());
                            settingDialog.show();
                        }
                    }
                }).rationale(CarrierSignPermissionListener.create(this)).start();
    }

    /**
     * 图片选择器
     *
     * @param requestCode 请求码
     * @param maxSize     图片最大选择数
     * @param show_camera 是否拍照
     */
    void startPhotoPicker(int requestCode, int maxSize, boolean show_camera) {
        // The picker is opened with select_mode 1, max_num set to maxSize, is_show_camera false
        // and take_photo set from show_camera. Its result comes back under requestCode, and
        // onActivityResult reads the picker_result list from it.
        Intent intent = new Intent(this, PhotoPickerActivity.class);
        intent.putExtra("is_show_camera", false);
        intent.putExtra("take_photo", show_camera);
        intent.putExtra("select_mode", 1);
        intent.putExtra("max_num", maxSize);
        startActivityForResult(intent, requestCode);
    }

    /**
     * 图片选择对话框
     *
     * @param requestCode 请求码
     * @param maxSize     最大图片数
     */
    private void showPhotoPickChooser(int requestCode, int maxSize) {
        // Each of the two choices gets a listener built with the request code, the limit and this
        // popup. The window is dimmed before the popup is centred over llCreate.
        com.example.zhouwei.library.CustomPopWindow photoPop = new com.example.zhouwei.library.CustomPopWindow.PopupWindowBuilder(this)
                .setView(R.layout.item_photo_pick)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .create();
        final PopupWindow popuwindow = photoPop.getPopupWindow();
        View contentView = photoPop.getPopupWindow().getContentView();
        TextView tvPhoto = (TextView) contentView.findViewById(R.id.tv_take_photo);
        TextView tvGalley = (TextView) contentView.findViewById(R.id.tv_galley);
        tvPhoto.setOnClickListener(CarrierSignPopupClickListener.create(this, requestCode, maxSize, popuwindow));
        tvGalley.setOnClickListener(CarrierSignPopupActionClickListener.create(this, requestCode, maxSize, popuwindow));
        WindowUtil.dimBackground(this, 0.6f);
        popuwindow.setOnDismissListener(CarrierSignPopupDismissListener.create(this));
        popuwindow.showAtLocation(llCreate, Gravity.CENTER, 0, 0);
    }

    /**
     * 在线活体鉴权
     */
    private void startLiveness() {
        // Shows the loading dialog and requests an online liveness token with the configured
        // client credentials. A non-empty token clears livenessTokenMissing and calls
        // verifyLivenessFace with whatever bestImagePath holds at that moment. An empty token, a
        // null result or a failure only dismisses the dialog.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.setMessage("加载中");
        loadingDialog.show();
        LivenessManager.getInstance().init(getApplicationContext());
        /**
         * 获取在线活体的AccessToken
         */
        LivenessManager.getInstance().getAccessToken(new LivenessCallback<com.zenriren.carrieroperator.fp.model.AccessToken>() {
                                                         @Override
                                                         public void onSuccess(com.zenriren.carrieroperator.fp.model.AccessToken result) {
                                                             if (result != null && !TextUtils.isEmpty(result.getAccessToken())) {
                                                                 livenessTokenMissing = false;
                                                                 verifyLivenessFace(bestImagePath);
                                                             } else if (result != null) {
                                                                 loadingDialog.setMessage("在线活体token获取失败,请重试");
                                                                 loadingDialog.dismiss();
                                                             } else {
                                                                 loadingDialog.setMessage("在线活体token获取失败,请重试");
                                                                 loadingDialog.dismiss();
                                                             }
                                                         }

                                                         @Override
                                                         public void onFailure(FaceAuthException error) {
                                                             loadingDialog.setMessage("在线活体token获取失败,请重试");
                                                             loadingDialog.dismiss();
                                                         }
                                                     },
                LivenessConfig.clientId, LivenessConfig.clientSecret);
    }

    /**
     * 收到结束事件时关闭页面
     */
    @de.greenrobot.event.Subscribe
    public void finishPage(String msg) {
        // EventBus delivers String events here; only the message "2" closes the page, and any
        // other string is ignored.
        if ("2".equals(msg)) {
            finish();
        }
    }
}

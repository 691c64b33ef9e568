/*
 * Collects a partner sign-up form covering partner identity, region and street, bank account, four
 * document photos and an online face check, then hands the data as JSON to the signing-protocol
 * screen. Choices come from popups fed by server lists (bank types, streets, operator-code values)
 * or from a three-level region picker built from a bundled asset. ID card photos go through the
 * OCR SDK. Request codes passed to startActivityForResult decide which branch of onActivityResult
 * handles each result. Face verification is a chain: OCR token, scan 106, confirmation dialog,
 * liveness token, liveness capture 105, then a server score that sets faceVerified, which submit
 * requires.
 */
package com.zenriren.carrieroperator.ui.fragment.account;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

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
import com.zenriren.carrieroperator.MainActivity;
import com.zenriren.carrieroperator.R;
import com.zenriren.carrieroperator.ShowBigImgActivity;
import com.zenriren.carrieroperator.adapter.BankPropertyTypeAdapter;
import com.zenriren.carrieroperator.adapter.BankTypeAdapter;
import com.zenriren.carrieroperator.adapter.StreetAdapter;
import com.zenriren.carrieroperator.base.BaseFragment;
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
import com.zenriren.carrieroperator.ui.activity.CarrierSigningProtocolActivity;
import com.zenriren.carrieroperator.ui.fragment.creat.CreateFragment1;
import com.zenriren.carrieroperator.util.FileUtil;
import com.zenriren.carrieroperator.util.InputFilterUtil;
import com.zenriren.carrieroperator.util.KeyboardHelper;
import com.zenriren.carrieroperator.util.PrefsUtil;
import com.zenriren.carrieroperator.util.StoragePaths;
import com.zenriren.carrieroperator.util.ToastUtil;
import com.zenriren.carrieroperator.util.WindowUtil;
import com.zenriren.carrieroperator.widget.CenteredDialog;
import com.zenriren.carrieroperator.widget.HeadBottomRecyclerView;
import com.yanzhenjie.nohttp.Logger;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONArray;

/**
 * 帐号
 */
public class AccountFragment1 extends BaseFragment {
    @BindView(R.id.iv_operator_type)
    ImageView ivOperatorType;
    @BindView(R.id.tv_operator_type)
    TextView tvOperatorType;
    @BindView(R.id.ll_operator_type)
    LinearLayout llOperatorType;
    @BindView(R.id.et_carrier_name)
    EditText etCarrierName;
    @BindView(R.id.et_identify_code)
    EditText etIdentifyCode;
    @BindView(R.id.iv_identify_card)
    ImageView ivIdentifyCard;
    @BindView(R.id.tv_select_district)
    TextView tvSelectDistrict;
    @BindView(R.id.ll_select_district)
    LinearLayout llSelectDistrict;
    @BindView(R.id.tv_select_street)
    TextView tvSelectStreet;
    @BindView(R.id.ll_select_street)
    LinearLayout llSelectStreet;
    @BindView(R.id.et_lord_phone)
    EditText etLordPhone;
    @BindView(R.id.et_register_phone)
    EditText etRegisterPhone;
    @BindView(R.id.iv_business_licence)
    ImageView ivBusinessLicence;
    @BindView(R.id.ll_bank_property)
    LinearLayout llBankProperty;
    @BindView(R.id.tv_bank_type)
    TextView tvBankType;
    @BindView(R.id.ll_bank_type)
    LinearLayout llBankType;
    @BindView(R.id.et_open_bank)
    EditText etOpenBank;
    @BindView(R.id.et_open_name)
    EditText etOpenName;
    @BindView(R.id.et_open_account)
    EditText etOpenAccount;
    @BindView(R.id.et_open_card_number)
    EditText etOpenCardNumber;
    @BindView(R.id.iv_front_card)
    ImageView ivFrontCard;
    @BindView(R.id.iv_back_card)
    ImageView ivBackCard;
    @BindView(R.id.iv_handle_card)
    ImageView ivHandleCard;
    @BindView(R.id.iv_open_identify_card)
    ImageView ivOpenIdentifyCard;
    @BindView(R.id.iv_legal_state)
    ImageView ivLegalState;
    @BindView(R.id.iv_online_check)
    ImageView ivOnlineCheck;
    @BindView(R.id.tv_legal_business)
    TextView tvLegalBusiness;
    @BindView(R.id.tv_business_vip)
    TextView tvBusinessVip;
    @BindView(R.id.tv_carrier_reward)
    TextView tvCarrierReward;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.ll_create)
    LinearLayout llCreate;
    @BindView(R.id.ll_open_bank_private)
    LinearLayout llOpenBankPrivate;
    @BindView(R.id.ll_open_name)
    LinearLayout llOpenName;
    @BindView(R.id.ll_open_cert)
    LinearLayout llOpenCert;
    @BindView(R.id.rb_wan)
    RadioButton rbWan;
    @BindView(R.id.rb_de)
    RadioButton rbDe;
    @BindView(R.id.rg_duichong)
    RadioGroup rgDuichong;
    @BindView(R.id.rb_pay)
    RadioButton rbPay;
    @BindView(R.id.rb_no_pay)
    RadioButton rbNoPay;
    @BindView(R.id.rb_coin_certificate)
    RadioButton rbCoinCertificate;
    @BindView(R.id.rb_have_no)
    RadioButton rbHaveNo;
    @BindView(R.id.rb_special_allowance)
    RadioButton rbSpecialAllowance;
    @BindView(R.id.view_duichong)
    View viewDuiChong;
    @BindView(R.id.ll_hedging_payment)
    LinearLayout llHedgingPayment;
    @BindView(R.id.view_open_cert)
    View viewOpenCert;
    Unbinder unbinder;
    /**
     * Each image list holds at most one local file path. Index 0 is what gets previewed, compared
     * on delete and sent on submit.
     */
    ArrayList<String> businessLicenseImages;
    ArrayList<String> frontCardImages;
    ArrayList<String> backCardImages;
    ArrayList<String> handleCardImages;
    /**
     * idCardRegex accepts 15 digits, 18 digits, or 17 digits followed by a digit, X or x. A
     * 16-digit entry matches none of the three alternatives and is rejected on submit.
     */
    String areaText, areaValue, areaName, streetId, bankValue, operatorType, provinceCode, cityCode, countyCode, bankName, idCardRegex = "(^\\d{15}$)|(^\\d{18}$)|(^\\d{17}(\\d|X|x)$)";
    List<BankTypeEntity.DataEntity> bankList;
    List<BelongStreetEntity.DataEntity> streetList;
    /**
     * These are copies of the text fields taken inside the submit handler, which refreshes them on
     * every press before validating. clearForm blanks them again.
     */
    private String carrierName, cardNumber, certificateNo, lordPhone, registerPhone, openBankName, accountName, accountNo, bestImagePath;
    /**
     * Records which photo slot (6, 8 or 9 from the click handler) asked for storage permission.
     * The permission callback switches on this field rather than on its own arguments.
     */
    int pendingImageType;
    private AlertDialog.Builder alertBuilder;
    /**
     * Filled by the 106 scan and sent with the face frame for verification. ocrIdNumber is blanked
     * whenever verification fails, which makes the submit face check fail.
     */
    private String ocrIdNumber, ocrName;
    /**
     * Stays true until a liveness access token has been obtained. While it is true,
     * verifyFaceLiveness does nothing.
     */
    private boolean needFaceImage = true;
    private LoadingDialog loadingDialog;
    /**
     * Set only at submit from the radio group: rb_have_no gives "0", rb_special_allowance gives
     * "1" and rb_coin_certificate gives "2".
     */
    private String duiChongType; //获取当前选中的对冲支付类型
    /**
     * Marks that the street list is being fetched because of a tap, so the response should open
     * the street popup.
     */
    private boolean waitingForStreets;
    /**
     * Marks that the bank list was requested by a tap, so the response dims the screen and opens
     * the bank popup.
     */
    private boolean fetchBankOnClick = false;
    /**
     * All five values are filled by requestOperatorCode and forwarded unchanged in the submit map.
     */
    private String redPool, payFees, allPayFees, giveMoney, maxProfitRatio;//红包池
    /**
     * cMenuId, operatorMonth and reduceMonth also come from the operator-code response and are
     * only forwarded at submit.
     */
    private String cMenuId;
    private String operatorMonth;
    private String reduceMonth;
    /**
     * Turns true once the OCR SDK has issued a token in startIdCardCameraWithToken. After that,
     * iv_online_check opens the scan camera directly.
     */
    private boolean livenessPassed;
    /**
     * The last gate before submit. It is set only when the face score passes and the open-card
     * number matches ocrIdNumber, and it is cleared when the submit check fails.
     */
    private boolean faceVerified;
    /**
     * Filled by the 108 scan of the account holder's front card. Submit requires idNumberFromImage
     * to be non-empty and equal to the open-card number.
     */
    private String idNumberFromImage;
    private String nameFromImage;
    /**
     * Compressed copy of the scanned front card. Its path, not the raw scan, becomes
     * frontCardImages[0].
     */
    private File compressedFile;


    /**
     * Creates the fragment with an empty arguments bundle, so no state is passed in.
     */
    public static AccountFragment1 newInstance() {
        Bundle args = new Bundle();
        AccountFragment1 fragment = new AccountFragment1();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_carrier_sign, container, false);
        unbinder = ButterKnife.bind(this, view);
        initDrawables();
        // optSrcType is read from preferences with 0 as the default. Only the value 1 preselects
        // rbDe and shows the hedging-payment block; any other value preselects rbWan and hides it.
        int optSrcType = (int) PrefsUtil.getValue(getActivity(), "optSrcType", 0);
        if (optSrcType == 1) {
            //总后台开启了对冲支付
            rbDe.setChecked(true);
            llHedgingPayment.setVisibility(View.VISIBLE);
            viewDuiChong.setVisibility(View.VISIBLE);
        } else {
            rbWan.setChecked(true);
            llHedgingPayment.setVisibility(View.GONE);
            viewDuiChong.setVisibility(View.GONE);
        }
        // Registering here lets finishPage receive String events posted on the default EventBus
        // while the view exists.
        de.greenrobot.event.EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // initListeners also loads the region data and sets up native camera quality control, so
        // it must run after ButterKnife has bound the views.
        initListeners();
    }

    private void initListeners() {
        /**
         * 对冲支付选择是否
         */
        rbCoinCertificate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (TextUtils.isEmpty(tvOperatorType.getText().toString())) {
                    ToastUtil.showShortToast(getActivity(), "请选择合伙人类型");
                    rbHaveNo.setChecked(true);
                } else {
                    requestDuiChongInfo();
                }
            }
        });
        // loadAreaData fills the shared static region lists and sets areaDataLoaded, which the
        // district click handler checks before opening the picker.
        new Thread(new Runnable() {
            @Override
            public void run() {
                loadAreaData();
            }
        }).run();

        // Initialises the OCR camera's local quality control with the SDK licence. Errors 10, 11
        // and 12 map to readable messages, and any other code is logged as its number; none of
        // them affects the UI.
        CameraNativeHelper.init(getActivity(), OCR.getInstance(getActivity()).getLicense(),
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
        // The lists start empty here and are later replaced by picker results or cleared on
        // delete, so the submit handler can call size() on them.
        businessLicenseImages = new ArrayList<>();
        frontCardImages = new ArrayList<>();
        backCardImages = new ArrayList<>();
        handleCardImages = new ArrayList<>();
        // Any change in the hedging group without an operator type snaps back to rbHaveNo.
        // Checking a button that is already checked does not fire the listener again, so this
        // cannot loop.
        rgDuichong.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (TextUtils.isEmpty(tvOperatorType.getText().toString())) {
                    ToastUtil.showShortToast(getActivity(), "请选择合伙人类型");
                    rbHaveNo.setChecked(true);
                }
            }
        });

        //输入限制
        InputFilterUtil.setInputFilter(etOpenCardNumber, 50);
        // Each field gets the numeric limit shown through InputFilterUtil: 50 for the open-card
        // number, bank branch and account name, 20 for the partner name, and 30 for the account
        // number.
        InputFilterUtil.setInputFilter(etCarrierName, 20);
        InputFilterUtil.setInputFilter(etOpenBank, 50);
        InputFilterUtil.setInputFilter(etOpenName, 50);
        InputFilterUtil.setInputFilter(etOpenAccount, 30);

        // Strips disallowed characters as the user types. setText runs only when filtering changed
        // the text, so the re-entrant onTextChanged it triggers sees an equal string and stops.
        // The cursor then moves to the end, e.g. typed "Bank-1" becomes "Bank1" with the cursor
        // after the 1.
        etOpenBank.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String s1 = etOpenBank.getText().toString();
                String s2 = AccountFragment1.filterInvalidChars(s1.toString());
                if (!s1.equals(s2)) {
                    etOpenBank.setText(s2);
                    etOpenBank.setSelection(s2.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Same filtering as the bank-branch field, applied to the account name, with the same
        // guard against re-entrant updates.
        etOpenName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String s1 = etOpenName.getText().toString();
                String s2 = AccountFragment1.filterInvalidChars(s1.toString());
                if (!s1.equals(s2)) {
                    etOpenName.setText(s2);
                    etOpenName.setSelection(s2.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Gives each of seven radio buttons its own selector drawable, so each button's checked state
     * draws independently. The fixed 48 by 48 bounds are required because setCompoundDrawables
     * draws with the drawable's existing bounds.
     */
    private void initDrawables() {
        Drawable drawable = getResources().getDrawable(R.drawable.operator_cb_selector);
        // 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, 48, 48);

        Drawable drawable1 = getResources().getDrawable(R.drawable.operator_cb_selector);
        // 这一步必须要做,否则不会显示.
        drawable1.setBounds(0, 0, 48, 48);

        Drawable drawable2 = getResources().getDrawable(R.drawable.operator_cb_selector);
        // 这一步必须要做,否则不会显示.
        drawable2.setBounds(0, 0, 48, 48);

        Drawable drawable3 = getResources().getDrawable(R.drawable.operator_cb_selector);
        // 这一步必须要做,否则不会显示.
        drawable3.setBounds(0, 0, 48, 48);

        Drawable drawable4 = getResources().getDrawable(R.drawable.operator_cb_selector);
        // 这一步必须要做,否则不会显示.
        drawable4.setBounds(0, 0, 48, 48);

        Drawable drawable5 = getResources().getDrawable(R.drawable.operator_cb_selector);
        // 这一步必须要做,否则不会显示.
        drawable5.setBounds(0, 0, 48, 48);

        Drawable drawable6 = getResources().getDrawable(R.drawable.operator_cb_selector);
        // 这一步必须要做,否则不会显示.
        drawable6.setBounds(0, 0, 48, 48);

        /** 将图片放到TextView中 **/
        rbDe.setCompoundDrawables(drawable, null, null, null);
        rbWan.setCompoundDrawables(drawable1, null, null, null);
        rbCoinCertificate.setCompoundDrawables(drawable2, null, null, null);
        rbHaveNo.setCompoundDrawables(drawable3, null, null, null);
        rbNoPay.setCompoundDrawables(drawable4, null, null, null);
        rbPay.setCompoundDrawables(drawable5, null, null, null);
        rbSpecialAllowance.setCompoundDrawables(drawable6, null, null, null);

        // Only rbDe drives the hedging-payment block. onCheckedChanged below is the matching
        // handler.
        rbDe.setOnCheckedChangeListener(CheckedChangeListener.create(this));
    }

    /**
     * Shows the hedging-payment block and its divider while the button is checked and hides both
     * otherwise, matching the initial state chosen in onCreateView.
     */
    final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            llHedgingPayment.setVisibility(View.VISIBLE);
            viewDuiChong.setVisibility(View.VISIBLE);
        } else {
            llHedgingPayment.setVisibility(View.GONE);
            viewDuiChong.setVisibility(View.GONE);
        }
    }

    /**
     * Obtains an OCR access token from the bundled licence file, then opens the ID-front camera
     * with native quality control under request code 106. Success also sets livenessPassed, so
     * later taps skip this token step. On error the failure is only logged and no camera opens.
     */
    private void startIdCardCameraWithToken() {
        OCR.getInstance(getActivity()).initAccessToken(new OnResultListener() {
            @Override
            public void onResult(Object accessToken) {
                AccessToken token = (AccessToken) accessToken;
                token.getAccessToken();
                livenessPassed = true;
                Intent intent = new Intent(getActivity(), CameraActivity.class);
                intent.putExtra("outputFilePath",
                        FileUtil.getPicFile(getActivity().getApplicationContext()).getAbsolutePath());
                intent.putExtra("contentType", "IDCardFront");
                intent.putExtra("nativeToken", OCR.getInstance(getActivity()).getLicense());
                intent.putExtra("nativeEnable", true);
                intent.putExtra("nativeEnableManual", true);
                startActivityForResult(intent, 106);
            }

            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
                Logger.e("自定义文件路径licence方式获取token失败" + error.getMessage());
            }
        }, "aip.license", getActivity());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored, so the previous images and field values stay as
        // they were.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                // Codes 6 to 9 are photo-picker results. The slot's list is replaced by the
                // returned paths, and the first path is shown as a thumbnail at a tenth of its
                // size.
                case 6:
                    if (data != null) {
                        businessLicenseImages = data.getStringArrayListExtra("picker_result");
                        Glide.with(getActivity()).load(Uri.fromFile(new File(businessLicenseImages.get(0)))).thumbnail(0.1F).into(ivBusinessLicence);
                    }
                    break;
                case 7:
                    if (data != null) {
                        frontCardImages = data.getStringArrayListExtra("picker_result");
                        Glide.with(getActivity()).load(Uri.fromFile(new File(frontCardImages.get(0)))).thumbnail(0.1F).into(ivFrontCard);
                    }
                    break;
                case 8:
                    if (data != null) {
                        backCardImages = data.getStringArrayListExtra("picker_result");
                        Glide.with(getActivity()).load(Uri.fromFile(new File(backCardImages.get(0)))).thumbnail(0.1F).into(ivBackCard);
                    }
                    break;
                case 9:
                    if (data != null) {
                        handleCardImages = data.getStringArrayListExtra("picker_result");
                        Glide.with(getActivity()).load(Uri.fromFile(new File(handleCardImages.get(0)))).thumbnail(0.1F).into(ivHandleCard);
                    }
                    break;
                // Codes 10 to 13 come from the full-size preview opened in
                // requestStoragePermission. When the deleted path equals the one at index 0, that
                // slot is emptied and the placeholder restored.
                case 10:
                    String delPath1 = data.getStringExtra("key_delete_img_path");
                    if (delPath1.equals(businessLicenseImages.get(0))) {
                        businessLicenseImages.clear();
                        ivBusinessLicence.setImageResource(R.mipmap.select_image);
                    }
                    break;
                case 11:
                    String delPath2 = data.getStringExtra("key_delete_img_path");
                    if (delPath2.equals(frontCardImages.get(0))) {
                        frontCardImages.clear();
                        ivFrontCard.setImageResource(R.mipmap.select_image);
                    }
                    break;
                case 12:
                    String delPath3 = data.getStringExtra("key_delete_img_path");
                    if (delPath3.equals(backCardImages.get(0))) {
                        backCardImages.clear();
                        ivBackCard.setImageResource(R.mipmap.select_image);
                    }
                    break;
                case 13:
                    String delPath4 = data.getStringExtra("key_delete_img_path");
                    if (delPath4.equals(handleCardImages.get(0))) {
                        handleCardImages.clear();
                        ivHandleCard.setImageResource(R.mipmap.select_image);
                    }
                    break;
                // The camera wrote its image to the FileUtil.getPicFile path passed as
                // outputFilePath at launch, so the same path is rebuilt here. contentType selects
                // the card side, and an empty value skips recognition.
                case 102:
                    //相机扫描是否识别身份证
                    if (data != null) {
                        String contentType = data.getStringExtra("contentType");
                        String filePath = FileUtil.getPicFile(getActivity().getApplicationContext()).getAbsolutePath();
                        if (!TextUtils.isEmpty(contentType)) {
                            if ("IDCardFront".equals(contentType)) {
                                recognizeIdCard("front", filePath, 102);
                            } else if ("IDCardBack".equals(contentType)) {
                                recognizeIdCard("back", filePath, 102);
                            }
                        }
                    }
                    break;
                // Same as 102, but the recognised name and number fill the bank-account name and
                // open-card number fields.
                case 103:
                    //开户证件扫描是否识别身份证
                    if (data != null) {
                        String contentType = data.getStringExtra("contentType");
                        String filePath = FileUtil.getPicFile(getActivity().getApplicationContext()).getAbsolutePath();
                        if (!TextUtils.isEmpty(contentType)) {
                            if ("IDCardFront".equals(contentType)) {
                                recognizeIdCard("front", filePath, 103);
                            } else if ("IDCardBack".equals(contentType)) {
                                recognizeIdCard("back", filePath, 103);
                            }
                        }
                    }
                    break;
                // The liveness screen returns the path of its best frame. An empty path only shows
                // a toast; otherwise the frame goes to server verification.
                case 105:
                    if (data != null) {
                        bestImagePath = data.getStringExtra("bestimage_path");
                        if (TextUtils.isEmpty(bestImagePath)) {
                            Toast.makeText(getActivity(), "离线活体图片没找到", Toast.LENGTH_SHORT).show();
                        } else {
                            BitmapFactory.decodeFile(bestImagePath);
                            verifyFaceLiveness(bestImagePath);
                        }
                    }
                    break;
                // Scan for the online check. Recognition stores ocrName and ocrIdNumber and, when
                // a name was read, asks the user to confirm before liveness starts.
                case 106:
                    //自定义图片路径,开始识别照片的信息
                    if (data != null) {
                        String contentType = data.getStringExtra("contentType");
                        String filePath = FileUtil.getPicFile(getActivity().getApplicationContext()).getAbsolutePath();
                        if (!TextUtils.isEmpty(contentType)) {
                            if ("IDCardFront".equals(contentType)) {
                                recognizeIdCard("front", filePath, 106);
                            } else if ("IDCardBack".equals(contentType)) {
                                recognizeIdCard("back", filePath, 106);
                            }
                        }
                    }
                    break;
                // Front-card scan for the settlement account. recognizeIdCardFront checks the
                // number against the open-card field before keeping the image.
                case 108:
                    //结算账户扫描身份证
                    if (data != null) {
                        String contentType = data.getStringExtra("contentType");
                        String filePath = FileUtil.getPicFile(getActivity().getApplicationContext()).getAbsolutePath();
                        if (!TextUtils.isEmpty(contentType)) {
                            if ("IDCardFront".equals(contentType)) {
                                recognizeIdCardFront("front", filePath, 108);
                            } else if ("IDCardBack".equals(contentType)) {
                                recognizeIdCardFront("back", filePath, 108);
                            }
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Runs only when a best-frame file exists and a liveness token has cleared needFaceImage. So
     * the call made right after the token arrives does nothing until the 105 result brings a
     * frame, and a frame already deleted by an earlier check is skipped. The loading dialog shown
     * by startFaceLivenessInit is reused and dismissed in both callbacks.
     */
    private void verifyFaceLiveness(String bestImagePath) {
        if (!TextUtils.isEmpty(bestImagePath) && !needFaceImage && new File(bestImagePath).exists()) {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(getActivity());
            }
            loadingDialog.setMessage("身份核实中...");
            LivenessManager.getInstance().verifyLivenessVsIdcard(ocrName, ocrIdNumber, bestImagePath, new LivenessCallback<LivenessVsIdcardResult>() {
                @Override
                public void onSuccess(LivenessVsIdcardResult result) {
                    loadingDialog.dismiss();
                    // A score of 80 or more passes, e.g. 80 passes and 79 fails. A pass still
                    // needs the open-card number to equal ocrIdNumber, which ties the verified
                    // face to the account holder's number.
                    if (result != null && result.getScore() >= 80) {
                        // The frame is deleted on every outcome, so the same file cannot be
                        // verified twice.
                        deleteBestImage();
                        if (etOpenCardNumber.getText() != null && etOpenCardNumber.getText().toString().equals(ocrIdNumber)) {
                            ToastUtil.showShortToast(getActivity(), "身份核实成功");
                            ivLegalState.setImageResource(R.mipmap.checked);
                            // Disabling the button prevents a second check once verified. The
                            // submit handler re-enables it when the number match no longer holds.
                            ivOnlineCheck.setEnabled(false);
                            faceVerified = true;
                        } else {
                            // Blanking ocrIdNumber makes the submit check fail until a new scan
                            // and liveness run.
                            ocrIdNumber = "";
                            ToastUtil.showLongToast(getActivity(), "请确定检测者为开户证件号持有者本人");
                        }
                    } else {
                        deleteBestImage();
                        ocrIdNumber = "";
                        ToastUtil.showLongToast(getActivity(), "身份核实失败，请重新核实");
                    }
                }

                @Override
                public void onFailure(FaceAuthException error) {
                    loadingDialog.dismiss();
                    deleteBestImage();
                    ocrIdNumber = "";
                    Toast.makeText(getActivity(), "身份核实失败,请重新核实", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Called only after verifyFaceLiveness has confirmed that bestImagePath is non-empty, so the
     * File is built from a real path.
     */
    private void deleteBestImage() {
        File file = new File(bestImagePath);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Acts only on request 108, the front card of the bank account holder. The recognised number
     * must equal the open-card number field; otherwise the image is discarded and both recognised
     * values blanked. On a match the scan is compressed into StoragePaths.imgDirPath and becomes
     * the only front-card entry. A compression exception blanks the recognised values instead, and
     * OCR errors only show their message.
     */
    private void recognizeIdCardFront(String idCardSide, String filePath, final int requestCode) {
        IDCardParams param = new IDCardParams();
        final File imageFile = new File(filePath);
        param.setImageFile(imageFile);
        // 设置身份证正反面
        param.setIdCardSide(idCardSide);
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像压缩质量
        param.setImageQuality(30);
        OCR.getInstance(getActivity()).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                if (result != null) {
                    if (requestCode == 108) {
                        Word wordIdNumber = result.getIdNumber();
                        Word wordUserName = result.getName();
                        if (wordIdNumber != null) {
                            idNumberFromImage = wordIdNumber.getWords();
                        }
                        if (wordUserName != null) {
                            nameFromImage = wordUserName.getWords();
                        }
                        if (etOpenCardNumber.getText() != null && etOpenCardNumber.getText().toString().equals(idNumberFromImage)) {
                            try {
                                compressedFile = new CompressHelper.Builder(getActivity()).setDestinationDirectoryPath(StoragePaths.imgDirPath).build().compressToFile(imageFile);
                                if (frontCardImages != null && frontCardImages.size() > 0) {
                                    frontCardImages.clear();
                                }
                                frontCardImages.add(compressedFile.getAbsolutePath());
                                // Memory and disk caches are bypassed so the view shows the file
                                // now on disk rather than an earlier image cached under the same
                                // path.
                                Glide.with(getActivity()).load(Uri.fromFile(new File(frontCardImages.get(0)))).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).thumbnail(0.1F).into(ivFrontCard);
                            } catch (Exception e) {
                                idNumberFromImage = "";
                                nameFromImage = "";
                                e.printStackTrace();
                                ToastUtil.showShortToast(getActivity(), "图片已损坏");
                            }
                        } else {
                            idNumberFromImage = "";
                            nameFromImage = "";
                            // Clearing the front image makes submit ask for the front card again.
                            frontCardImages.clear();
                            ivFrontCard.setImageResource(R.mipmap.select_image);
                            ToastUtil.showLongToast(getActivity(), "请确认开户证件号和所选身份证照片上的号码一致");
                        }
                    }

                }
            }

            @Override
            public void onError(OCRError error) {
                ToastUtil.showShortToast(getActivity(), error.getMessage());
            }
        });
    }

    /**
     * 识别身份证，按 requestCode 填写对应信息
     * requestCode :102 合伙人证件号和姓名
     * requestCode :103 开户证件号和开户名
     * requestCode :106 识别后进行活体检测
     */
    private void recognizeIdCard(String idCardSide, String filePath, final int requestCode) {
        // Uses image quality 20, lower than the 30 used by recognizeIdCardFront.
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        // 设置身份证正反面
        param.setIdCardSide(idCardSide);
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像压缩质量
        param.setImageQuality(20);
        OCR.getInstance(getActivity()).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                if (result != null) {
                    if (requestCode == 102) {
                        // The Word results are turned into text by string concatenation, so the
                        // fields receive each Word's toString().
                        String name = result.getName() + "";
                        String idNumber = result.getIdNumber() + "";
                        etIdentifyCode.setText(idNumber);
                        etCarrierName.setText(name);
                    } else if (requestCode == 103) {
                        String name = result.getName() + "";
                        String idNumber = result.getIdNumber() + "";
                        etOpenCardNumber.setText(idNumber);
                        etOpenName.setText(name);
                    } else if (requestCode == 106) {
                        // A null Word leaves ocrIdNumber or ocrName at its previous value. Only
                        // the name is checked before the confirmation dialog.
                        Word wordIdNumber = result.getIdNumber();
                        Word wordUserName = result.getName();
                        if (wordIdNumber != null) {
                            ocrIdNumber = wordIdNumber.getWords();
                        }
                        if (wordUserName != null) {
                            ocrName = wordUserName.getWords();
                        }
                        if (TextUtils.isEmpty(ocrName)) {
                            ToastUtil.showShortToast(getActivity(), "未识别到有效信息");
                        } else {
                            String message = "身份证号" + ocrIdNumber + "姓名" + ocrName;
                            showResultDialog("识别结果", message);
                        }
                    }
                }
            }

            @Override
            public void onError(OCRError error) {
                ToastUtil.showShortToast(getActivity(), error.getMessage());
            }
        });
    }

    /**
     * One builder is kept and reused. Each show() builds a new dialog from it with the latest
     * title and message, and confirming starts the liveness flow.
     */
    private void showResultDialog(String title, String message) {
        if (alertBuilder == null) {
            alertBuilder = new AlertDialog.Builder(getActivity());
        }
        alertBuilder.setTitle(title)
                .setMessage(message)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startFaceLiveness();
                    }
                }).show();
    }

    /**
     * 开始进行活体检测
     */
    private void startFaceLiveness() {
        // Both recognised values are required because verifyFaceLiveness sends them with the face
        // frame. startFaceLivenessInit fetches the liveness token while the liveness screen runs
        // under request 105.
        if (TextUtils.isEmpty(ocrName)) {
            Toast.makeText(getActivity(), "用户名不能为空", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(ocrIdNumber)) {
            Toast.makeText(getActivity(), "身份证不能为空", Toast.LENGTH_SHORT).show();
        } else {
            startFaceLivenessInit();
            Intent intent = new Intent(getActivity(), OfflineFaceLivenessActivity.class);
            startActivityForResult(intent, 105);
        }
    }

    ///////////////////////////////////////弹出框start///////////////////////////////////////

    /**
     * 银行性质
     */
    private void showBankPopup() {
        // Does nothing until requestBankList has filled bankList. The caller dims the background,
        // and the dismiss listener restores full brightness.
        if (bankList != null && bankList.size() > 0) {
            com.example.zhouwei.library.CustomPopWindow commonPopup = new com.example.zhouwei.library.CustomPopWindow.PopupWindowBuilder(getActivity())
                    .setView(R.layout.item_bank_select)
                    .setFocusable(true).setOutsideTouchable(true).create();
            final PopupWindow popupWindow = commonPopup.getPopupWindow();
            View view = commonPopup.getPopupWindow().getContentView();
            popupWindow.setOnDismissListener(FragmentDismissListener.create(this));
            HeadBottomRecyclerView recyclerView = (HeadBottomRecyclerView) view.findViewById(R.id.rv_trading);
            final BankTypeAdapter lAdapter = new BankTypeAdapter(getActivity(), bankList);
            lAdapter.setOnItemClickListener(RecyclerItemListenerA.create(this, popupWindow));
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()) {
                @Override
                public boolean canScrollVertically() {
                    return true;
                }
            });
            //固定高度,提高性能
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(lAdapter);
            popupWindow.showAtLocation(tvBankType, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Restores window alpha to 1.0 after the bank popup closes, undoing the 0.6 dim applied when
     * it opened.
     */
    final void onFragmentDismiss() {
        WindowUtil.undimBackground(getActivity(), 1.0f);
    }

    /**
     * bankName is the value that submit validates and sends. bankValue is kept alongside it and
     * only logged here, and the popup closes after the choice.
     */
    final void onRecyclerItemClick(PopupWindow popupWindow, int position, View itemView, RecyclerView.ViewHolder holder) {
        if (bankValue != null && !bankValue.equals(bankList.get(position).getValue())) {
        }
        tvBankType.setText(bankList.get(position).getBankName());
        bankName = bankList.get(position).getBankName();
        bankValue = bankList.get(position).getValue();
        Logger.e("bankValue-------------------------------" + bankValue);
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Lists the streets of the selected county. It shows nothing when streetList is empty or was
     * reset by a new region choice.
     */
    private void showStreetPopup() {
        if (streetList != null && streetList.size() > 0) {
            com.example.zhouwei.library.CustomPopWindow commonPopup = new com.example.zhouwei.library.CustomPopWindow.PopupWindowBuilder(getActivity())
                    .setView(R.layout.item_bank_select)
                    .setFocusable(true).setOutsideTouchable(true).create();
            final PopupWindow popupWindow = commonPopup.getPopupWindow();
            View view = commonPopup.getPopupWindow().getContentView();
            popupWindow.setOnDismissListener(ItemDismissListener.create(this));
            HeadBottomRecyclerView recyclerView = (HeadBottomRecyclerView) view.findViewById(R.id.rv_trading);
            final StreetAdapter lAdapter = new StreetAdapter(getActivity(), streetList);
            lAdapter.setListener(RecyclerItemListenerB.create(this, popupWindow));
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()) {
                @Override
                public boolean canScrollVertically() {
                    return true;
                }
            });
            //固定高度,提高性能
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(lAdapter);
            popupWindow.showAtLocation(tvSelectStreet, Gravity.CENTER, 0, 0);
        }
    }

    final void onItemDismiss() {
        WindowUtil.undimBackground(getActivity(), 1.0f);
    }

    /**
     * Stores the chosen street id, which is sent as addStreet on submit. The street is not among
     * the fields submit validates.
     */
    final void onRecyclerItemClickB(PopupWindow popupWindow, int position, View itemView, RecyclerView.ViewHolder holder) {
        tvSelectStreet.setText(streetList.get(position).getStreetName());
        streetId = streetList.get(position).getId();
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * 合伙人类型
     */
    private void showOperatorTypePopup() {
        com.example.zhouwei.library.CustomPopWindow commonPopup = new com.example.zhouwei.library.CustomPopWindow.PopupWindowBuilder(getActivity())
                .setView(R.layout.item_bankproperty_select)
                .setFocusable(true).setOutsideTouchable(true).create();
        final PopupWindow popupWindow = commonPopup.getPopupWindow();
        View view = commonPopup.getPopupWindow().getContentView();
        popupWindow.setOnDismissListener(ListDismissListener.create(this));
        HeadBottomRecyclerView recyclerView = (HeadBottomRecyclerView) view.findViewById(R.id.rv_trading);
        // The three labels are fixed in this method. Their positions map to operator type codes in
        // onRecyclerItemClickC.
        final ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add("董事级");
        arrayList.add("理事级");
        arrayList.add("企业级");
        final BankPropertyTypeAdapter lAdapter = new BankPropertyTypeAdapter(getActivity(), arrayList);
        lAdapter.setOnItemClickListener(RecyclerItemListenerC.create(this, arrayList, popupWindow));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        });
        //固定高度,提高性能
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(lAdapter);
        popupWindow.showAtLocation(tvOperatorType, Gravity.CENTER, 0, 0);
    }

    final void onListDismiss() {
        WindowUtil.undimBackground(getActivity(), 1.0f);
    }

    /**
     * Maps position 0 to "1", position 1 to "2" and anything else to "3", so tapping the third
     * label gives "3". Choosing a type fetches that type's operator-code values and, when rbDe is
     * selected, rechecks whether hedging is allowed for the new type.
     */
    final void onRecyclerItemClickC(ArrayList<String> arrayList, PopupWindow popupWindow, int position, View itemView, RecyclerView.ViewHolder holder) {
        if (position == 0) {
            operatorType = "1";
        } else if (position == 1) {
            operatorType = "2";
        } else {
            operatorType = "3";
        }
        tvOperatorType.setText(arrayList.get(position));
        requestOperatorCode();
        if (rbDe.isChecked()) {
            requestDuiChongInfo();
        }
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
    ////////////////////////////////////////弹出框end////////////////////////////////////////

    @OnClick({2131820713, 2131820728, 2131820717, 2131820708, 2131820743, 2131820744, 2131820745, 2131820746,
            2131820715, 2131820720, 2131820749, 2131820747})
    public void onViewClicked(View view) {
        // Dispatches on the view id. List choices dim the background to 0.6 after opening their
        // popup. The camera launches differ only in request code, which decides how
        // onActivityResult uses the scan.
        switch (view.getId()) {
            case R.id.ll_operator_type:
                KeyboardHelper.hideKeyboard(getActivity(), llOperatorType);
                showOperatorTypePopup();
                WindowUtil.dimBackground(getActivity(), 0.6f);
                break;
            // Scan for the partner's own name and number (request 102). Recognition overwrites
            // whatever was typed.
            case R.id.iv_identify_card: {
                Intent intent = new Intent(getActivity(), CameraActivity.class);
                intent.putExtra("outputFilePath",
                        FileUtil.getPicFile(getActivity().getApplication()).getAbsolutePath());
                intent.putExtra("nativeEnable", true);
                intent.putExtra("nativeEnableManual", true);
                intent.putExtra("contentType", "IDCardFront");
                startActivityForResult(intent, 102);
                break;
            }
            case R.id.ll_select_district:
                KeyboardHelper.hideKeyboard(getActivity(), llSelectDistrict);
                // The region lists are static and filled by loadAreaData. Until areaDataLoaded is
                // true, the user only sees a loading toast.
                if (areaDataLoaded) {
                    showAreaPicker(tvSelectDistrict, FormSubmitListener.create(this));
                    break;
                }
                ToastUtil.showShortToast(getActivity(), "初始化数据中");
                break;
            case R.id.ll_select_street:
                KeyboardHelper.hideKeyboard(getActivity(), llSelectStreet);
                // Streets depend on the county from the region picker, so a region is required
                // first. A cached list opens at once; otherwise the list is fetched, and
                // waitingForStreets lets the response open the popup.
                if (!TextUtils.isEmpty(areaText)) {
                    if (streetList != null && streetList.size() > 0) {
                        showStreetPopup();
                        WindowUtil.dimBackground(getActivity(), 0.6f);
                        break;
                    }
                    waitingForStreets = true;
                    requestStreetList();
                    break;
                }
                ToastUtil.showShortToast(getActivity(), "请先选择所属地区");
                break;
            case R.id.ll_bank_type:
                KeyboardHelper.hideKeyboard(getActivity(), llBankType);
                // Same pattern as streets: the cached bank list is used, or it is fetched with
                // fetchBankOnClick set so the response dims the screen and opens the popup.
                if (bankList != null && bankList.size() > 0) {
                    showBankPopup();
                    WindowUtil.dimBackground(getActivity(), 0.6f);
                    break;
                }
                fetchBankOnClick = true;
                requestBankList();
                break;
            case R.id.iv_open_identify_card: {
                Intent intent = new Intent(getActivity(), CameraActivity.class);
                intent.putExtra("outputFilePath",
                        FileUtil.getPicFile(getActivity().getApplication()).getAbsolutePath());
                intent.putExtra("nativeEnable", true);
                intent.putExtra("nativeEnableManual", true);
                intent.putExtra("contentType", "IDCardFront");
                startActivityForResult(intent, 103);
                break;
            }
            // Storage permission is requested first. The callback then either previews the
            // existing image with delete enabled or offers camera or gallery for a single picture
            // under request 6.
            case R.id.iv_business_licence:
                pendingImageType = 6;
                requestStoragePermission(0, businessLicenseImages, 6, 1);
                break;
            // The open-card number must be entered first, because the scan is kept only if its
            // number matches that field.
            case R.id.iv_front_card: {
                if (TextUtils.isEmpty(etOpenCardNumber.getText().toString())) {
                    ToastUtil.showShortToast(getActivity(), "请输入开户证件号");
                    break;
                }
                Intent intent = new Intent(getActivity(), CameraActivity.class);
                intent.putExtra("outputFilePath",
                        FileUtil.getPicFile(getActivity().getApplication()).getAbsolutePath());
                intent.putExtra("nativeEnable", true);
                intent.putExtra("nativeEnableManual", true);
                intent.putExtra("contentType", "IDCardFront");
                startActivityForResult(intent, 108);
                break;
            }
            // Back and handheld photos follow the business-licence pattern with request codes 8
            // and 9.
            case R.id.iv_back_card:
                pendingImageType = 8;
                requestStoragePermission(0, backCardImages, 8, 1);
                break;
            case R.id.iv_handle_card:
                pendingImageType = 9;
                requestStoragePermission(0, handleCardImages, 9, 1);
                break;
            // Before the OCR token has been obtained, startIdCardCameraWithToken fetches it and
            // then opens the same camera; afterwards the camera opens directly. Both paths use
            // request 106.
            case R.id.iv_online_check: {
                if (!isLivenessPassed()) {
                    startIdCardCameraWithToken();
                    break;
                }
                Intent intent = new Intent(getActivity(), CameraActivity.class);
                intent.putExtra("outputFilePath",
                        FileUtil.getPicFile(getActivity().getApplication()).getAbsolutePath());
                intent.putExtra("contentType", "IDCardFront");
                intent.putExtra("nativeToken", OCR.getInstance(getActivity()).getLicense());
                intent.putExtra("nativeEnable", true);
                intent.putExtra("nativeEnableManual", true);
                startActivityForResult(intent, 106);
                break;
            }
            // Validates in a fixed order and stops at the first problem with a toast. Text checks
            // come first, then the document images, then the face check. Only when all pass is the
            // form serialised and the signing-protocol screen opened.
            case R.id.btn_confirm: {
                String operatorTypeText = tvOperatorType.getText().toString();
                carrierName = etCarrierName.getText().toString();
                certificateNo = etIdentifyCode.getText().toString();
                lordPhone = etLordPhone.getText().toString();
                registerPhone = etRegisterPhone.getText().toString();
                openBankName = etOpenBank.getText().toString();
                accountName = etOpenName.getText().toString();
                cardNumber = etOpenCardNumber.getText().toString();
                accountNo = etOpenAccount.getText().toString();
                String memberNumber = tvBusinessVip.getText().toString();
                if (TextUtils.isEmpty(operatorTypeText)) {
                    ToastUtil.showShortToast(getActivity(), "请选择合伙人类型");
                    break;
                }
                if (TextUtils.isEmpty(carrierName)) {
                    ToastUtil.showShortToast(getActivity(), "请输入合伙人姓名");
                    break;
                }
                if (TextUtils.isEmpty(certificateNo)) {
                    ToastUtil.showShortToast(getActivity(), "请输入合伙人证件号");
                    break;
                }
                // An invalid number is cleared so the user must enter it again; e.g. a 16-digit
                // value matches none of the three patterns.
                if (!Pattern.compile(idCardRegex).matcher(certificateNo).matches()) {
                    etIdentifyCode.setText("");
                    ToastUtil.showShortToast(getActivity(), "请输入正确的身份证号");
                    break;
                }
                if (TextUtils.isEmpty(lordPhone)) {
                    ToastUtil.showShortToast(getActivity(), "请输入责任人手机号");
                    break;
                }
                // provinceCode stands in for the region choice because only onAddressSelected sets
                // it.
                if (TextUtils.isEmpty(provinceCode)) {
                    ToastUtil.showShortToast(getActivity(), "请选择所属地区");
                    break;
                }
                if (TextUtils.isEmpty(registerPhone)) {
                    ToastUtil.showShortToast(getActivity(), "请输入会员手机号");
                    break;
                }
                if (TextUtils.isEmpty(bankName)) {
                    ToastUtil.showShortToast(getActivity(), "请选择银行类型");
                    break;
                }
                if (TextUtils.isEmpty(openBankName)) {
                    ToastUtil.showShortToast(getActivity(), "请输入开户行");
                    break;
                }
                if (TextUtils.isEmpty(accountName)) {
                    ToastUtil.showShortToast(getActivity(), "请输入开户名");
                    break;
                }
                if (TextUtils.isEmpty(cardNumber)) {
                    ToastUtil.showShortToast(getActivity(), "请输入开户证件号");
                    break;
                }
                if (!Pattern.compile(idCardRegex).matcher(cardNumber).matches()) {
                    etOpenCardNumber.setText("");
                    ToastUtil.showShortToast(getActivity(), "请输入正确的身份证号");
                    break;
                }
                if (TextUtils.isEmpty(accountNo)) {
                    ToastUtil.showShortToast(getActivity(), "请输入开户账号");
                    break;
                }
                // tvBusinessVip is filled by requestOperatorCode. If it is still empty, the
                // operator-code values never arrived, so the user is asked to pick the type again.
                if (TextUtils.isEmpty(memberNumber)) {
                    ToastUtil.showShortToast(getActivity(), "重新选择合伙人类型");
                    break;
                }
                String source;
                // rbWan selected gives source "2"; any other state gives "1".
                if (rbWan.isChecked()) {
                    source = "2";
                } else {
                    source = "1";
                }
                // An unchecked group leaves duiChongType at its previous value, which is null
                // before the first submit.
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
                // The business licence is mandatory. The handheld photo is never checked and is
                // sent only when present.
                if (businessLicenseImages.size() < 1) {
                    ToastUtil.showShortToast(getActivity(), "请上传法人资质");
                    break;
                }
                // The front card counts only if it came through the 108 scan that set
                // idNumberFromImage. Both a picture and a recognised number are needed; otherwise
                // the last toast below asks for the front card.
                if (frontCardImages.size() >= 1 && !TextUtils.isEmpty(idNumberFromImage)) {
                    // The number may have been edited after the scan, so it is compared again, and
                    // a mismatch discards the picture.
                    if (!cardNumber.equals(idNumberFromImage)) {
                        ToastUtil.showLongToast(getActivity(), "请确认开户证件号和所选身份证照片上的号码一致");
                        ivFrontCard.setImageResource(R.mipmap.select_image);
                        frontCardImages.clear();
                        break;
                    }
                    if (backCardImages.size() < 1) {
                        ToastUtil.showShortToast(getActivity(), "请上传法人身份证（反面）");
                        break;
                    }
                    // ocrIdNumber from the liveness scan must equal the open-card number, and
                    // faceVerified must be set. Editing the number after verification breaks the
                    // equality and forces a new check.
                    if (!TextUtils.isEmpty(ocrIdNumber) && cardNumber.equals(ocrIdNumber) && faceVerified) {
                        // Keys are sent exactly as named. Image entries hold local file paths, not
                        // file contents.
                        Map<String, String> params = new HashMap<>();
                        params.put("laiyuan", source);
                        params.put("cOperatorType", operatorType);
                        params.put("operatorName", carrierName);
                        params.put("certificateNo", certificateNo);
                        params.put("phone", lordPhone);
                        params.put("pro", provinceCode);
                        params.put("city", cityCode);
                        params.put("eara", countyCode);
                        params.put("addStreet", streetId);
                        params.put("carrieroperatorPhone", registerPhone);
                        params.put("bankName", bankName);
                        params.put("subbranchBankName", openBankName);
                        params.put("accountName", accountName);
                        params.put("identificationNum", cardNumber);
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
                        params.put("zuiJinGaoBiLi", maxProfitRatio);
                        // rbPay selected sends a fee of "2000"; otherwise the fee is "0".
                        if (rbPay.isChecked()) {
                            params.put("fees", "2000");
                        } else {
                            params.put("fees", "0");
                        }
                        params.put("isNotDuiChong", duiChongType);
                        if (businessLicenseImages.size() > 0) {
                            params.put("farenzizhi", businessLicenseImages.get(0));
                        }
                        if (frontCardImages.size() > 0) {
                            params.put("yunyingshangShenFenZhengZhengMianFile", frontCardImages.get(0));
                        }
                        if (backCardImages.size() > 0) {
                            params.put("yunyingshangShenFenZhengFanMianFile", backCardImages.get(0));
                        }
                        if (handleCardImages.size() > 0) {
                            params.put("yunyingshangShouChiShenFenZhengzhengmianFile", handleCardImages.get(0));
                        }
                        // The whole map travels to the protocol screen as one JSON string extra
                        // named carrierData.
                        String carrierData = new Gson().toJson(params);
                        Intent intent = new Intent(getActivity(), CarrierSigningProtocolActivity.class);
                        intent.putExtra("carrierData", carrierData);
                        intent.putExtra(source, source);
                        startActivity(intent);
                        break;
                    }
                    // Failing the face gate resets the verification icon and re-enables the check
                    // button so the user can run it again.
                    ivLegalState.setImageResource(R.mipmap.unchecked);
                    ivOnlineCheck.setEnabled(true);
                    faceVerified = false;
                    ToastUtil.showShortToast(getActivity(), "请进行人脸动态检测");
                    break;
                }
                ToastUtil.showShortToast(getActivity(), "请上传法人身份证（正面）");
                break;
            }
            default:
                break;
        }
    }


    /**
     * Receives the picker's "province-city-county" codes. split with limit -1 keeps a trailing
     * empty part, so "p-c-" gives an empty countyCode instead of an out-of-range index. A new
     * region invalidates the chosen street and the cached street list, because streets are fetched
     * per county.
     */
    final void onAddressSelected(String codes, String city, String text) {
        if (!TextUtils.isEmpty(codes)) {
            String[] parts = codes.split("-", -1);
            provinceCode = parts[0];
            cityCode = parts[1];
            countyCode = parts[2];
            areaName = city;
            areaText = text;
            tvSelectStreet.setText("");
            streetId = "";
            streetList = null;
            Logger.e(areaName + "----------------------");
        }
    }

    public static String filterInvalidChars(String str) {
        String regex = "[^a-zA-Z0-9\u4e00-\u9fa5]";
        Pattern pattern = Pattern.compile(regex);
        return pattern.matcher(str).replaceAll("").trim();
    }

    /**
     * Reports whether the OCR token step in startIdCardCameraWithToken has completed.
     */
    private boolean isLivenessPassed() {
        if (!livenessPassed) {
        }
        return livenessPassed;
    }

    /**
     * Asks the server whether hedging is allowed for the current operatorType and the cOperatorId
     * stored in preferences. Any code other than "000000" shows the server message and switches
     * back to rbHaveNo, and network failures are ignored. The host must be MainActivity, because
     * the request goes through its requestSigned.
     */
    final void requestDuiChongInfo() {
        JsonRestRequest<BaseEntity> mRequest = new JsonRestRequest<>("https://api.carrier.example/carrier-app/app/v1/md/operator/operatorDuiHuanJuan", RequestMethod.POST, BaseEntity.class);
        Map<String, Object> params = new HashMap<>();
        params.put("cOperatorType", operatorType);
        params.put("cOperatorId", PrefsUtil.getValue(getActivity(), "cOperatorId", ""));
        ((MainActivity) getActivity()).requestSigned(0, params, mRequest, new ResponseCallback<BaseEntity>() {
            @Override
            public void onSucceed(int what, Response<BaseEntity> response) {
                BaseEntity baseEntity = response.get();
                if (!"000000".equals(baseEntity.code)) {
                    ToastUtil.showShortToast(getActivity(), baseEntity.errorMessage);
                    rbHaveNo.setChecked(true);
                }
            }

            @Override
            public void onFailed(int what, Response<BaseEntity> response) {

            }
        }, true, false);
    }


    /**
     * Fetches the values for operatorType. Three of them are shown in text views and read back at
     * submit; the rest are only stored for the submit map. A null body or data leaves earlier
     * values in place, and failures are ignored.
     */
    final void requestOperatorCode() {
        JsonRestRequest<CarrierInitEntity> mRequest = new JsonRestRequest<>("http://api.carrier.example/carrier-app/app/v1/md/operator/operatorCode", RequestMethod.POST, CarrierInitEntity.class);
        Map<String, Object> params = new HashMap<>();
        params.put("operatorType", operatorType);
        ((MainActivity) getActivity()).requestSigned(0, params, mRequest, new ResponseCallback<CarrierInitEntity>() {
            @Override
            public void onSucceed(int what, Response<CarrierInitEntity> response) {
                CarrierInitEntity baseEntity = response.get();
                if (baseEntity != null) {
                    if (baseEntity.getData() != null) {
                        CarrierInitEntity.DataEntity data = baseEntity.getData();
                        tvLegalBusiness.setText(data.getSupplierNumber());
                        tvBusinessVip.setText(data.getMemberNumber());
                        tvCarrierReward.setText(data.getJieShaoRenBiLi());
                        //设置数据
                        redPool = data.getRedPool();
                        cMenuId = data.getCMenuId();
                        operatorMonth = data.getOperatorMonth();
                        reduceMonth = data.getReduceMonth();
                        payFees = data.getPayFees();
                        allPayFees = data.getAllPayFees();
                        giveMoney = data.getGiveMoney();
                        maxProfitRatio = data.getZuiJinGaoBiLi();
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<CarrierInitEntity> response) {

            }
        }, true, false);
    }

    /**
     * 银行信息
     */
    private void requestBankList() {
        // Sends no parameters. A response with data replaces bankList and opens the popup only
        // when a tap is waiting.
        JsonRestRequest<BankTypeEntity> mRequest = new JsonRestRequest<>("https://api.carrier.example/carrier-app/app/v1/personal/national/bank", RequestMethod.POST, BankTypeEntity.class);
        ((MainActivity) getActivity()).requestSigned(0, null, mRequest, new ResponseCallback<BankTypeEntity>() {
            @Override
            public void onSucceed(int what, Response<BankTypeEntity> response) {
                BankTypeEntity bankTypeEntity = response.get();
                if (bankTypeEntity.getData() != null) {
                    bankList = bankTypeEntity.getData();
                    if (fetchBankOnClick) {
                        //让背景变暗
                        WindowUtil.dimBackground(getActivity(), 0.6f);
                        //显示popup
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
     * 归属街道
     */
    private void requestStreetList() {
        // Streets are requested for countyCode. A response without data shows a toast and leaves
        // streetList unchanged.
        JsonRestRequest<BelongStreetEntity> mRequest = new JsonRestRequest<>("http://api.carrier.example/carrier-app/app/v1/md/popedom/industry/cityStreet", RequestMethod.POST, BelongStreetEntity.class);
        Map<String, Object> params = new HashMap<>();
        params.put("countyId", countyCode);
        ((MainActivity) getActivity()).requestSigned(0, params, mRequest, new ResponseCallback<BelongStreetEntity>() {
            @Override
            public void onSucceed(int what, Response<BelongStreetEntity> response) {
                BelongStreetEntity belongStreetEntity = response.get();
                if (belongStreetEntity.getData() != null) {
                    streetList = belongStreetEntity.getData();
                    //用于判断点击事件
                    if (waitingForStreets) {
                        //弹出街道窗口
                        showStreetPopup();
                    }
                } else {
                    ToastUtil.showShortToast(getActivity(), "暂无可选街区");
                }
            }

            @Override
            public void onFailed(int what, Response<BelongStreetEntity> response) {
            }
        }, true, false);
    }

    /**
     * Static region tables shared by every instance and indexed in parallel: provinceList[i],
     * cityList[i][c] with its code in cityCodeList[i][c], and townList[i][c][t].
     */
    static ArrayList<JsonBean> provinceList = new ArrayList<>();//省
    static ArrayList<ArrayList<String>> cityList = new ArrayList<>();//市
    static ArrayList<ArrayList<String>> cityCodeList = new ArrayList<>();//市code
    static ArrayList<ArrayList<ArrayList<TownProtocol>>> townList = new ArrayList<>();//县
    /**
     * Set at the end of loadAreaData. The district picker refuses to open before then.
     */
    private static boolean areaDataLoaded = false;
    /**
     * 地区picker
     */
    public void showAreaPicker(final TextView view, final CreateFragment1.AddressSelectListener listener) {
        // Builds a three-level linked picker over the static lists. cityCodeList is not given to
        // the picker; it is read only when a choice is made.
        com.bigkoo.pickerview.OptionsPickerView pvOptions = new com.bigkoo.pickerview.OptionsPickerView.Builder(getActivity(), PickerSelectListener.create(this, view, listener))
                .setSubCalSize(15).setTitleText("地区选择")
                .setTitleSize(18).setLineSpacingMultiplier(2.0f)
                .setDividerColor(getResources().getColor(R.color.color_b7b7b7))
                .setTextColorCenter(getResources().getColor(R.color.color_20a9e9))
                .setSubmitColor(getResources().getColor(R.color.color_0b97d9))
                .setCancelColor(getResources().getColor(R.color.color_2f2f2f))
                .setTextColorOut(getResources().getColor(R.color.color_2f2f2f))
                .setContentTextSize(17)
                .setTitleBgColor(getResources().getColor(R.color.color_f7f7f9))
                .setBgColor(getResources().getColor(R.color.color_f7f7f9))
                .build();
        pvOptions.setPicker(provinceList, cityList, townList);//三级路联动效果
        pvOptions.show();
    }

    /**
     * Joins the three names for display and the three codes with "-" into areaValue. A city
     * without counties uses the empty placeholder town, so the code ends in "-". When the city
     * entry is the literal 市辖区, the province name is passed as the city name.
     */
    final void onPickerSelected(TextView view, CreateFragment1.AddressSelectListener listener, int options1, int options2, int options3, View v) {
        String text = provinceList.get(options1).getPickerViewText() + cityList.get(options1).get(options2)
                + townList.get(options1).get(options2).get(options3).text;
        areaValue = provinceList.get(options1).getValue() + "-" + cityCodeList.get(options1).get(options2) + "-"
                + townList.get(options1).get(options2).get(options3).value;
        view.setText(text);
        String city = cityList.get(options1).get(options2);
        String cityName = "市辖区".equals(city) ? provinceList.get(options1).getPickerViewText() : city;
        listener.onAddressSelected(areaValue, cityName, text);
    }

    public void loadAreaData() {
        // Reads the district asset, parses it into JsonBean entries, builds the aligned city,
        // city-code and town lists, then sets areaDataLoaded.
        String JsonData = readAssetFile("district.json");//获取assets目录下的json文件数据
        ArrayList<JsonBean> jsonBean = parseAreaJson(JsonData);//用Gson 转成实体
        /**
         * 添加一级选项
         * 添加二级选项
         * 添加三级选项
         */
        provinceList = jsonBean;
        for (int i = 0; i < jsonBean.size(); i++) {
            ArrayList<String> cityListItem = new ArrayList<>();//添加二级选项
            ArrayList<String> cityCodeListItem = new ArrayList<>();//添加二级code
            ArrayList<ArrayList<TownProtocol>> townListItem1 = new ArrayList<>();//添加三级选项
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {
                JsonBean.CityBean cityBean = jsonBean.get(i).getCityList().get(c);
                String cityValue = cityBean.getValue();
                String cityText = cityBean.getText();
                cityCodeListItem.add(cityValue);
                cityListItem.add(cityText);

                ArrayList<TownProtocol> townListItem3 = new ArrayList<>();//添加三级选项
                // A city with no children gets one empty placeholder town, so the third wheel
                // always has an item and index 0 is valid. Its empty value becomes an empty county
                // code.
                if (jsonBean.get(i).getCityList().get(c).getChildren() == null || jsonBean.get(i).getCityList().get(c).getChildren().size() == 0) {
                    TownProtocol city = new TownProtocol();
                    city.value = "";
                    city.text = "";
                    townListItem3.add(city);
                } else {
                    for (int d = 0; d < jsonBean.get(i).getCityList().get(c).getChildren().size(); d++) {
                        TownProtocol district = jsonBean.get(i).getCityList().get(c).getChildren().get(d);
                        //市下面的区
                        townListItem3.add(district);
                    }
                }
                townListItem1.add(townListItem3);
            }
            cityList.add(cityListItem);
            cityCodeList.add(cityCodeListItem);
            townList.add(townListItem1);
        }
        areaDataLoaded = true;
    }

    /**
     * 读取assets文件
     */
    private String readAssetFile(String fileName) {
        // Sizes the buffer with available() and reads once. An IOException returns null, which
        // parseAreaJson fails to parse, leaving an empty list.
        try {
            InputStream is = getActivity().getAssets().open(fileName);
            int length = is.available();
            byte[] buffer = new byte[length];
            is.read(buffer);
            is.close();
            return new String(buffer, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取三级联动选择器数据
     */
    private static ArrayList<JsonBean> parseAreaJson(String result) {
        // Gson converts each array element separately. The first failure ends parsing and keeps
        // the entries converted so far.
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return detail;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        de.greenrobot.event.EventBus.getDefault().unregister(this);
    }

    /**
     * Asks for storage permission and, once granted, acts on pendingImageType. For types 6 to 9,
     * an existing image opens the full-size preview with delete under 10, 11, 12 or 13, and an
     * empty slot opens the camera-or-gallery popup for requestCode. index selects the image to
     * preview; takePictureOrImage is the picker's maximum count.
     */
    private void requestStoragePermission(final int index, List<String> permissions, final int requestCode, final int takePictureOrImage) {
        AndPermission.with(this).requestCode(100).permission(com.yanzhenjie.permission.Permission.STORAGE).callback(new com.yanzhenjie.permission.PermissionListener() {
            @Override
            public void onSucceed(int code, @NonNull List<String> grantedPermissions) {
                switch (pendingImageType) {
                    case 6:
                        if (businessLicenseImages.size() > 0) {
                            Intent intent = new Intent(getActivity(), ShowBigImgActivity.class);
                            intent.putExtra("key_img_path", businessLicenseImages.get(index));
                            intent.putExtra("key_is_show_delete", true);
                            startActivityForResult(intent, 10);
                        } else {
                            showImageSourcePopup(requestCode, takePictureOrImage);
                        }
                        break;
                    case 7:
                        if (frontCardImages.size() > 0) {
                            Intent intent = new Intent(getActivity(), ShowBigImgActivity.class);
                            intent.putExtra("key_img_path", frontCardImages.get(index));
                            intent.putExtra("key_is_show_delete", true);
                            startActivityForResult(intent, 11);
                        } else {
                            showImageSourcePopup(requestCode, takePictureOrImage);
                        }
                        break;
                    case 8:
                        if (backCardImages.size() > 0) {
                            Intent intent = new Intent(getActivity(), ShowBigImgActivity.class);
                            intent.putExtra("key_img_path", backCardImages.get(index));
                            intent.putExtra("key_is_show_delete", true);
                            startActivityForResult(intent, 12);
                        } else {
                            showImageSourcePopup(requestCode, takePictureOrImage);
                        }
                        break;
                    case 9:
                        if (handleCardImages.size() > 0) {
                            Intent intent = new Intent(getActivity(), ShowBigImgActivity.class);
                            intent.putExtra("key_img_path", handleCardImages.get(index));
                            intent.putExtra("key_is_show_delete", true);
                            startActivityForResult(intent, 13);
                        } else {
                            showImageSourcePopup(requestCode, takePictureOrImage);
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onFailed(int code, @NonNull List<String> deniedPermissions) {
                // When storage has been permanently denied, a settings dialog with request 300 is
                // offered. Otherwise nothing happens and the photo flow stops.
                switch (code) {
                    default:
                        if (AndPermission.hasAlwaysDeniedPermission(getActivity(), deniedPermissions)) {
                            com.yanzhenjie.permission.SettingDialog dialog = AndPermission.defaultSettingDialog(getActivity(), 300);
                            dialog.setNegativeButton("取消", DialogCancelListener.getInstance());
                            dialog.show();
                        }
                        break;
                }
            }
        }).rationale(PermissionListener.create(this)).start();
    }

    static void onDialogCancel(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }

    /**
     * When a rationale is needed, the same settings dialog is shown, and its negative button only
     * dismisses it.
     */
    final void onPermissionResult(int code, Rationale rationale) {
        com.yanzhenjie.permission.SettingDialog dialog = AndPermission.defaultSettingDialog(getActivity(), 300);
        dialog.setNegativeButton("取消", DialogOkListener.getInstance());
        dialog.show();
    }

    static void onDialogOk(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }

    /**
     * Opens the picker in select_mode 1 without its camera tile. take_photo true goes straight to
     * the camera, and max_num caps the count, which is 1 from every caller here.
     */
    private void startPhotoPicker(int requestCode, int takePictureOrImage, boolean isOpenCamera) {
        Intent intent = new Intent(getActivity(), PhotoPickerActivity.class);
        //是否显示拍照
        intent.putExtra("is_show_camera", false);
        //表示是否直接启动照相
        intent.putExtra("take_photo", isOpenCamera);
        intent.putExtra("select_mode", 1);
        //最大可选择图片数量
        intent.putExtra("max_num", takePictureOrImage);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Shows the loading dialog, initialises LivenessManager and fetches the liveness token with
     * the configured keys. Only a non-empty token clears needFaceImage and lets verifyFaceLiveness
     * proceed; any other outcome updates the message and dismisses the dialog.
     */
    private void startFaceLivenessInit() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity());
        }
        loadingDialog.setMessage("加载中");
        loadingDialog.show();
        LivenessManager.getInstance().init(getActivity().getApplicationContext());
        LivenessManager.getInstance().getAccessToken(new LivenessCallback<com.zenriren.carrieroperator.fp.model.AccessToken>() {
            @Override
            public void onSuccess(com.zenriren.carrieroperator.fp.model.AccessToken result) {
                if (result != null && !TextUtils.isEmpty(result.getAccessToken())) {
                    needFaceImage = false;
                    verifyFaceLiveness(bestImagePath);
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
        }, LivenessConfig.apiKey, LivenessConfig.secretKey);
    }

    /**
     * Built on the first showCarrierDialog call and reused afterwards.
     */
    CenteredDialog cardDialog;

    public void showCarrierDialog() {
        CenteredDialog.CenteredDialogBuilder builder=new CenteredDialog.CenteredDialogBuilder(getActivity());
        if (cardDialog == null) {
            cardDialog =builder.setCanceledOnTouchOutside2(false)
                    .setLayout(R.layout.item_carrier_dialog)
                    .setTheme(R.style.Dialog).setCanceledOnTouchOutside2(true)
                    .setClickListener(R.id.btn_cancel, FirstClickListener.create(this))
                    .setClickListener(R.id.btn_confirm, SecondClickListener.create(this))
                    .build();
        }
        cardDialog.show();
    }

    final void onFirstClick(View v) {
        cardDialog.dismiss();
    }

    /**
     * Confirming posts "carrier" on the default EventBus for other subscribers and empties this
     * form.
     */
    final void onSecondClick(View v) {
        cardDialog.dismiss();
        de.greenrobot.event.EventBus.getDefault().post("carrier");
        clearForm();
    }

    /**
     * 相册 or 相机 选择弹出框
     */

    private void showImageSourcePopup(int requestCode, int takePictureOrCamera) {
        // Offers camera or gallery for the same request code. Either choice launches the picker
        // and closes the popup, and closing restores the background dimmed to 0.6 here.
        com.example.zhouwei.library.CustomPopWindow commonPopup = new com.example.zhouwei.library.CustomPopWindow.PopupWindowBuilder(getActivity())
                .setView(R.layout.item_photo_pick)
                .setFocusable(true).setOutsideTouchable(true).create();
        PopupWindow popupWindow = commonPopup.getPopupWindow();
        final View view = commonPopup.getPopupWindow().getContentView();
        TextView takePhotoTxv = (TextView) view.findViewById(R.id.tv_take_photo);
        TextView galleyTxv = (TextView) view.findViewById(R.id.tv_galley);

        takePhotoTxv.setOnClickListener(PopupClickListener.create(this, requestCode, takePictureOrCamera, popupWindow));

        galleyTxv.setOnClickListener(PopupItemClickListener.create(this, requestCode, takePictureOrCamera, popupWindow));

        //让背景变暗
        WindowUtil.dimBackground(getActivity(), 0.6f);
        popupWindow.setOnDismissListener(PickerDismissListener.create(this));
        popupWindow.showAtLocation(llCreate, Gravity.CENTER, 0, 0);
    }

    final void onPopupClick(int requestCode, int takePictureOrCamera, PopupWindow popupWindow, View v) {
        startPhotoPicker(requestCode, takePictureOrCamera, true);
        popupWindow.dismiss();
    }

    final void onPopupItemClick(int requestCode, int takePictureOrCamera, PopupWindow popupWindow, View v) {
        startPhotoPicker(requestCode, takePictureOrCamera, false);
        popupWindow.dismiss();
    }

    final void onPickerDismiss() {
        WindowUtil.undimBackground(getActivity(), 1.0f);
    }

    /**
     * Receives every String posted on the default EventBus while registered. Only "3" clears the
     * form, so the "carrier" event this fragment posts is ignored here.
     */
    @de.greenrobot.event.Subscribe
    public void finishPage(String type) {
        if ("3".equals(type)) {
            //清空表单
            clearForm();
        }
    }

    @Override
    public void onDestroyView() {
        // Releases the camera quality-control resources set up in initListeners and stops
        // receiving events once the view is gone.
        super.onDestroyView();
        CameraNativeHelper.release();
        de.greenrobot.event.EventBus.getDefault().unregister(this);
    }

    /**
     * 清空表单
     */
    final void clearForm() {
        // Resets the visible fields, the submit copies, the region codes and the four image slots,
        // and sets operatorType to "0". Verification state, the OCR values, areaText, bankValue
        // and the operator-code values are left unchanged.
        tvOperatorType.setText("");
        etCarrierName.setText("");
        etIdentifyCode.setText("");
        tvSelectDistrict.setText("");
        tvSelectStreet.setText("");
        etLordPhone.setText("");
        etRegisterPhone.setText("");
        tvBankType.setText("");
        etOpenBank.setText("");
        etOpenName.setText("");
        etOpenCardNumber.setText("");
        etOpenAccount.setText("");
        tvLegalBusiness.setText("");
        tvBusinessVip.setText("");
        tvCarrierReward.setText("");
        bankName = "";
        operatorType = "0";
        carrierName = "";
        certificateNo = "";
        lordPhone = "";
        registerPhone = "";
        openBankName = "";
        accountName = "";
        cardNumber = "";
        accountNo = "";
        provinceCode = "";
        cityCode = "";
        countyCode = "";
        streetId = "";
        if (businessLicenseImages != null && businessLicenseImages.size() > 0) {
            businessLicenseImages.clear();
        }
        if (frontCardImages != null && frontCardImages.size() > 0) {
            frontCardImages.clear();
        }
        if (backCardImages != null && backCardImages.size() > 0) {
            backCardImages.clear();
        }
        if (handleCardImages != null && handleCardImages.size() > 0) {
            handleCardImages.clear();
        }

        // Placeholders replace the thumbnails so the slots look empty, matching the cleared lists.
        ivBusinessLicence.setImageResource(R.mipmap.select_image);
        ivFrontCard.setImageResource(R.mipmap.select_image);
        ivBackCard.setImageResource(R.mipmap.select_image);
        ivHandleCard.setImageResource(R.mipmap.select_image);


    }
}

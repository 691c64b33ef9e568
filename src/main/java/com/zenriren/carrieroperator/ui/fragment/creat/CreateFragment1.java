/*
 * Runs a merchant-onboarding form that collects business licence, store, region, street, legal
 * person, bank account and discount data, and hands the checked result on to a signing step. Some
 * of these fields are filled from camera captures run through OCR. The region and branch-region
 * pickers read two bundled JSON assets into static lists when the view is created. Bank types,
 * public branch banks and streets come from signed POST requests made through the hosting
 * MainActivity. Each remote list is cached in a field; a tap that finds the cache empty sets a
 * pending flag and requests the list, and the response callback opens the popup when that flag is
 * set. Confirm checks every field in a fixed order, saves the data as JSON in preferences and
 * starts MerchantSigningPicActivity, while an EventBus message "1" clears the form and re-enables
 * it.
 */
package com.zenriren.carrieroperator.ui.fragment.creat;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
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
import com.baidu.ocr.ui.camera.CameraActivity;
import com.baidu.ocr.ui.camera.CameraNativeHelper;
import com.bigkoo.pickerview.OptionsPickerView;
import com.example.zhouwei.library.CustomPopWindow;
import com.google.gson.Gson;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.zenriren.carrieroperator.MainActivity;
import com.zenriren.carrieroperator.R;
import com.zenriren.carrieroperator.adapter.BankPropertyTypeAdapter;
import com.zenriren.carrieroperator.adapter.BankTypeAdapter;
import com.zenriren.carrieroperator.adapter.OpenBankAdapter;
import com.zenriren.carrieroperator.adapter.StreetAdapter;
import com.zenriren.carrieroperator.base.BaseExitActivity;
import com.zenriren.carrieroperator.callback.EmptyCallback;
import com.zenriren.carrieroperator.callback.EmptyCallback2;
import com.zenriren.carrieroperator.callback.ErrorCallback;
import com.zenriren.carrieroperator.callback.LoadingCallback;
import com.zenriren.carrieroperator.entity.BankTypeEntity;
import com.zenriren.carrieroperator.entity.BelongStreetEntity;
import com.zenriren.carrieroperator.entity.JsonBean;
import com.zenriren.carrieroperator.entity.MakeOrderEntity;
import com.zenriren.carrieroperator.entity.OpenBankEntity;
import com.zenriren.carrieroperator.entity.OpenBankPublicEntity;
import com.zenriren.carrieroperator.entity.TownProtocol;
import com.zenriren.carrieroperator.net.JsonRestRequest;
import com.zenriren.carrieroperator.net.ResponseCallback;
import com.zenriren.carrieroperator.ui.activity.MerchantSigningPicActivity;
import com.zenriren.carrieroperator.ui.activity.SelectIndustryTypeActivity;
import com.zenriren.carrieroperator.util.DensityUtils;
import com.zenriren.carrieroperator.util.FileUtil;
import com.zenriren.carrieroperator.util.InputFilterUtil;
import com.zenriren.carrieroperator.util.PrefsUtil;
import com.zenriren.carrieroperator.util.ToastUtil;
import com.zenriren.carrieroperator.util.WindowUtil;
import com.zenriren.carrieroperator.widget.CenteredDialog;
import com.zenriren.carrieroperator.widget.HeadBottomRecyclerView;
import com.yanzhenjie.alertdialog.AlertDialog;
import com.yanzhenjie.nohttp.Logger;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Several package-level static methods below take an instance of this class as their first
 * argument and update its fields and views from popup, picker and dialog events.
 */
public class CreateFragment1 extends BaseExitActivity {
    /**
     * Picker data shared by every instance. provinceList is replaced on each load, while each load
     * appends one inner list per province to the city name, city code and town lists.
     */
    static ArrayList<JsonBean> provinceList = new ArrayList<>();
    static ArrayList<ArrayList<String>> cityNameLists = new ArrayList<>();
    /**
     * Branch-region picker data from the bundled bank asset. openBankNameLists gets one list of
     * child names for each top-level entry in the same order.
     */
    static ArrayList<OpenBankEntity> openBankList = new ArrayList<>();
    static ArrayList<ArrayList<String>> openBankNameLists = new ArrayList<>();
    static ArrayList<ArrayList<String>> cityCodeLists = new ArrayList<>();
    static ArrayList<ArrayList<String>> openBankCodeLists = new ArrayList<>();
    static ArrayList<ArrayList<ArrayList<TownProtocol>>> townLists = new ArrayList<>();
    /**
     * Set once the matching asset has been parsed. The district and branch-region taps check these
     * flags and show a toast while they are false; being static, they stay true for later
     * instances.
     */
    private static boolean districtLoaded = false;
    private static boolean openBankLoaded = false;
    /**
     * Built in initViews and shown by showConfirmDialog. Its cancel and confirm buttons are wired
     * through click binders created from this instance.
     */
    CenteredDialog confirmDialog;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.et_balance)
    EditText etBalance;
    @BindView(R.id.et_business_licence)
    EditText etBusinessLicence;
    @BindView(R.id.et_business_name)
    EditText etBusinessName;
    @BindView(R.id.et_business_num)
    EditText etBusinessNum;
    @BindView(R.id.et_business_order)
    EditText etBusinessOrder;
    @BindView(R.id.et_detail_address)
    EditText etDetailAddress;
    @BindView(R.id.et_discount)
    EditText etDiscount;
    @BindView(R.id.et_identify_code)
    EditText etIdentifyCode;
    @BindView(R.id.et_licence_name)
    EditText etLicenceName;
    @BindView(R.id.et_open_account)
    EditText etOpenAccount;
    @BindView(R.id.et_open_bank)
    EditText etOpenBank;
    @BindView(R.id.et_open_card_number)
    EditText etOpenCardNumber;
    @BindView(R.id.et_open_name)
    EditText etOpenName;
    @BindView(R.id.et_register_phone)
    EditText etRegisterPhone;
    /**
     * Assigned anew each time the operator-type popup opens, so these references always point at
     * the views of the most recent popup.
     */
    CheckBox selfSupportBox;
    CheckBox contributingBox;
    @BindView(R.id.iv_business_licence)
    ImageView ivBusinessLicence;
    @BindView(R.id.iv_identify_card)
    ImageView ivIdentifyCard;
    @BindView(R.id.iv_open_identify_card)
    ImageView ivOpenIdentifyCard;
    @BindView(R.id.iv_operator_type)
    ImageView ivOperatorType;
    @BindView(R.id.ll_bank_property)
    LinearLayout llBankProperty;
    @BindView(R.id.ll_bank_type)
    LinearLayout llBankType;
    @BindView(R.id.ll_create)
    LinearLayout llCreate;
    @BindView(R.id.ll_industry_type)
    LinearLayout llIndustryType;
    @BindView(R.id.ll_open_bank_add)
    LinearLayout llOpenBankAdd;
    @BindView(R.id.ll_open_bank_private)
    LinearLayout llOpenBankPrivate;
    @BindView(R.id.ll_open_bank_public)
    LinearLayout llOpenBankPublic;
    @BindView(R.id.ll_open_cert)
    LinearLayout llOpenCert;
    @BindView(R.id.ll_open_name)
    LinearLayout llOpenName;
    @BindView(R.id.ll_operator_type)
    LinearLayout llOperatorType;
    @BindView(R.id.ll_select_district)
    LinearLayout llSelectDistrict;
    @BindView(R.id.ll_select_point)
    LinearLayout llSelectPoint;
    @BindView(R.id.ll_select_street)
    LinearLayout llSelectStreet;
    @BindView(R.id.rb_private)
    RadioButton rbPrivate;
    @BindView(R.id.rb_public)
    RadioButton rbPublic;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.tv_bank_type)
    TextView tvBankType;
    @BindView(R.id.tv_get_latlng)
    TextView tvGetLatlng;
    @BindView(R.id.tv_industry_type)
    TextView tvIndustryType;
    @BindView(R.id.tv_open_bank)
    TextView tvOpenBank;
    @BindView(R.id.tv_open_bank_public)
    TextView tvOpenBankPublic;
    @BindView(R.id.tv_operator_type)
    TextView tvOperatorType;
    @BindView(R.id.tv_select_district)
    TextView tvSelectDistrict;
    @BindView(R.id.tv_select_street)
    TextView tvSelectStreet;
    @BindView(R.id.view_open_address_public)
    View viewOpenAddressPublic;
    @BindView(R.id.view_open_bank_private)
    View viewOpenBankPrivate;
    @BindView(R.id.view_open_bank_public)
    View viewOpenBankPublic;
    @BindView(R.id.view_open_cert)
    View viewOpenCert;
    @BindView(R.id.view_open_name)
    View viewOpenName;
    String amountPattern = "^[1-9]\\d*\\.\\d*|0\\.\\d*[1-9]\\d*$";
    private String accountName;
    private String accountNo;
    /**
     * "0" for a private account and "1" for a public one. Confirm sets it from the radio buttons
     * and sends it both as bankNatur in the saved data and as the openType extra.
     */
    private String bankNature = "0";
    /**
     * Set when bank type is tapped before the list has arrived; the success callback of
     * loadBankTypes then opens the popup.
     */
    private boolean bankTypeLoadPending = false;
    private String businessAddress;
    private String businessNum;
    boolean contributingChecked = false;
    /**
     * Third part of the dash-separated region code. It is the only parameter of the street request
     * and is also saved as countyId.
     */
    String countyId;
    private String detailAddress;
    String districtCode;
    String cityName;
    private String idCardNumber;
    /**
     * Accepts exactly 15 digits, exactly 18 digits, or 17 digits followed by X or x. Both the
     * legal person's ID number and the account holder's ID number are checked with it.
     */
    String idCardPattern = "(^\\d{15}$)|(^\\d{18}$)|(^\\d{17}(\\d|X|x)$)";
    /**
     * "0" when the first industry popup entry is chosen and "1" otherwise; it is passed to
     * SelectIndustryTypeActivity as industryType.
     */
    String industryCategory;
    /**
     * Set only from the industry selection result (request code 10). Confirm stops while it is
     * empty and saves it as childVal.
     */
    private String industryChildValue;
    private String legalPersonName = "";
    private String licenceName;
    /**
     * Stays empty until the location result (request code 100) fills it. Confirm needs both
     * coordinates before it checks anything after the address.
     */
    private String longitude = "";
    private String openBankBranch;
    String openBankCode;
    private String openCardNumber;
    /**
     * 0 means not chosen. The popup treats 1 as self-operated and 2 as non-self-operated and
     * checks the matching box; the value is saved as selfSupport.
     */
    int operatorType = 0;
    /**
     * Read from preferences in onLazyLoad. When it is non-empty, the order status request decides
     * whether the form stays editable.
     */
    private String orderNo;
    /**
     * Both listeners are built from this instance when it is constructed, and are used by the
     * coarse-location permission request made with request code 100.
     */
    private RationaleListener permissionRationale = FragmentPermissionListener.create(this);
    private PermissionListener locationPermissionListener = new LocationPermissionListener(this);
    private boolean publicBankLoadPending = false;
    String publicBankName;
    /**
     * Branch bank number of the chosen public bank entry. It is saved as lbnkNo whatever the
     * account type.
     */
    String publicBankNo;
    /**
     * Sent as lbnkCity, next to publicProvinceId as lbnkProv, when the public branch bank list is
     * loaded.
     */
    String publicCityId;
    String publicProvinceId;
    private String registerPhone;
    private LoadService loadService;
    /**
     * Cached bank type list. It is null until the first response that carries data.
     */
    List<BankTypeEntity.DataEntity> bankTypes;
    List<OpenBankPublicEntity.DataEntity> publicBanks;
    String provinceName;
    boolean selfSupportChecked = false;
    private String settlementDiscount;
    String streetId;
    /**
     * Streets of the current county. handleAddressSelected sets it to null, so the next street tap
     * loads the list again.
     */
    List<BelongStreetEntity.DataEntity> streets;
    private String supplierName;
    private String consumptionDiscount;
    /**
     * Set when a street tap finds no cached list; loadStreets opens the popup on success while it
     * is true.
     */
    private boolean streetPending;
    /**
     * Set by the success callback of the OCR access-token request. checkTokenReady blocks the
     * business licence capture until it is true.
     */
    private boolean tokenReady;
    /**
     * bankRegionName must be non-empty before the public branch bank list can be opened.
     */
    String bankRegionText;
    String bankRegionName;
    String provinceId;
    String cityId;
    private String latitude = "";
    private String privateBankName;
    /**
     * Sent as bankValue with the public branch bank request.
     */
    String bankValue;
    /**
     * Required by confirm and before the public bank list can open; saved under the key bankName.
     */
    String bankTypeId;
    Unbinder unbinder;

    /**
     * Receives a region chosen in a picker as a code, a name and a display text.
     */
    public interface AddressSelectListener {
        void onAddressSelected(String code, String name, String text);
    }

    /**
     * Shows a dialog about the location permission that cannot be dismissed by back or an outside
     * tap. Each button gets a listener built from the rationale, so the choice decides whether the
     * AndPermission request goes on or is cancelled.
     */
    static void onPermissionRationale(CreateFragment1 fragment, int requestCode, Rationale rationale) {
        AlertDialog.newBuilder(fragment.getActivity()).setTitle(R.string.title_dialog)
                .setCancelable(false).setMessage(R.string.message_location_permission_failed)
                .setPositiveButton(R.string.ok, PermissionDialogOkListener.create(rationale))
                .setNegativeButton(R.string.no, PermissionDialogCancelListener.create(rationale)).show();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_creat1, container, false);
        // Views must be bound before initViews runs, because initViews touches them right away.
        // The Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        initViews();
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // initViews registers with EventBus, so each view creation registers and each view
        // destruction unregisters.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    /**
     * Creates an instance with an empty arguments bundle.
     */
    public static CreateFragment1 newInstance() {
        Bundle args = new Bundle();
        CreateFragment1 fragment = new CreateFragment1();
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // A stored "create" flag of false shows the EmptyCallback2 placeholder instead of the
        // form. When the flag is missing it counts as true, so the form is shown.
        Boolean isShowLoading = (Boolean) PrefsUtil.getValue(getActivity(), "create", true);
        if (!isShowLoading) {
            loadService.showCallback(EmptyCallback2.class);
        } else {
            loadService.showSuccess();
        }
        // A non-empty stored order number starts a status query that may lock the form.
        this.orderNo = (String) PrefsUtil.getValue(getActivity(), "orderNo", "");
        if (!TextUtils.isEmpty(orderNo)) {
            requestOrderStatus();
        }
    }

    private void requestOrderStatus() {
        HashMap<String, Object> params = new HashMap<>();
        // The request body is type 1 plus the stored order number, and the response is parsed into
        // MakeOrderEntity.
        params.put("type", 1);
        params.put("orderNo", orderNo);

        JsonRestRequest carr = new JsonRestRequest<>("https://api.carrier-app.example/merchant-app/app/v1/md/operator/addsupplier/order",
                RequestMethod.POST, MakeOrderEntity.class);
        MainActivity activity = (MainActivity) getActivity();
        activity.requestSigned(0, params, carr, new ResponseCallback<MakeOrderEntity>() {

            @Override
            public void onSucceed(int i, Response<MakeOrderEntity> response) {
                MakeOrderEntity result = response.get();
                String code = result.code;
                // The form changes only on code "000000" with data present: order state "4"
                // disables the inputs and any other state enables them. Failures and other codes
                // leave the form as it is.
                if ("000000".equals(code)) {
                    if (result.data != null) {
                        if ("4".equals(result.data.OrderStateCode)) {
                            setFormEnabled(false);
                        } else {
                            setFormEnabled(true);
                        }

                    }

                }

            }

            @Override
            public void onFailed(int i, Response<MakeOrderEntity> response) {
            }
        }, true, false);
    }

    /**
     * 设置表单是否可以编辑
     */
    private void setFormEnabled(boolean enabled) {
        // Sets the enabled state of the listed inputs and tappable rows. etBusinessName, the radio
        // buttons, the public bank row and the confirm button are not in this list, so they keep
        // their current state.
        llOperatorType.setEnabled(enabled);
        etBusinessLicence.setEnabled(enabled);
        ivBusinessLicence.setEnabled(enabled);
        etLicenceName.setEnabled(enabled);
        llIndustryType.setEnabled(enabled);
        llSelectDistrict.setEnabled(enabled);
        llSelectStreet.setEnabled(enabled);
        llSelectStreet.setEnabled(enabled);
        etDetailAddress.setEnabled(enabled);
        tvGetLatlng.setEnabled(enabled);
        etRegisterPhone.setEnabled(enabled);
        etBusinessOrder.setEnabled(enabled);
        etIdentifyCode.setEnabled(enabled);
        ivIdentifyCard.setEnabled(enabled);
        llBankType.setEnabled(enabled);
        llOpenBankPrivate.setEnabled(enabled);//开户行
        etOpenName.setEnabled(enabled);
        llOpenCert.setEnabled(enabled);
        etOpenCardNumber.setEnabled(enabled);
        ivOpenIdentifyCard.setEnabled(enabled);
        etOpenAccount.setEnabled(enabled);
        etDiscount.setEnabled(enabled);
        etBalance.setEnabled(enabled);
        llOpenBankAdd.setEnabled(enabled);

    }

    private void initViews() {
        // Builds the dialog once per view creation. The cancel and confirm buttons get click
        // binders created from this instance.
        confirmDialog = new CenteredDialog.CenteredDialogBuilder(getActivity())
                .setCanceledOnTouchOutside2(false)
                .setLayout(R.layout.item_dialog)
                .setTheme(R.style.Dialog)
                .setCanceledOnTouchOutside2(true)
                .setClickListener(R.id.btn_cancel, FragmentClickBinder.create(this))
                .setClickListener(R.id.btn_confirm, FragmentSecondClickBinder.create(this))
                .build();
        // Registration is needed for finishPage to receive reset messages; onDestroyView and
        // onDestroy unregister.
        EventBus.getDefault().register(this);
        // setCompoundDrawables draws with the bounds already on the drawable, so the 48 by 48
        // pixel bounds are set first. Each radio button gets its own drawable instance, because
        // drawable state is kept per instance.
        Drawable drawable = getResources().getDrawable(R.drawable.operator_cb_selector);
        drawable.setBounds(0, 0, 48, 48);
        //设置图片尺寸并居中显示,配合drawableLeft使用
        Drawable drawable1 = getResources().getDrawable(R.drawable.operator_cb_selector);
        drawable1.setBounds(0, 0, 48, 48);
        rbPrivate.setCompoundDrawables(drawable, null, null, null);
        rbPublic.setCompoundDrawables(drawable1, null, null, null);
        // 对私显示开户行与开户人信息，对公显示开户行地区与支行
        rbPrivate.setOnCheckedChangeListener(CheckedChangeBinder.create(this));
        // LoadSir wraps llCreate and starts on LoadingCallback. onLazyLoad later switches it to
        // the form or to the EmptyCallback2 placeholder.
        loadService = new LoadSir.Builder()
                .addCallback(new EmptyCallback2())
                .addCallback(new LoadingCallback())
                .addCallback(new EmptyCallback())
                .addCallback(new ErrorCallback())
                .setDefaultCallback(LoadingCallback.class)
                .build()
                .register(llCreate, null);
        // Each text field gets its own numeric argument for InputFilterUtil; the two discount
        // fields both use 4.
        InputFilterUtil.setInputFilter(etBusinessLicence, 64);
        InputFilterUtil.setInputFilter(etOpenCardNumber, 50);
        InputFilterUtil.setInputFilter(etBusinessName, 50);
        InputFilterUtil.setInputFilter(etLicenceName, 50);
        InputFilterUtil.setInputFilter(etDetailAddress, 50);
        InputFilterUtil.setInputFilter(etBusinessOrder, 20);
        InputFilterUtil.setInputFilter(etOpenBank, 50);
        InputFilterUtil.setInputFilter(etOpenName, 50);
        InputFilterUtil.setInputFilter(etOpenAccount, 30);
        InputFilterUtil.setInputFilter(etDiscount, 4);
        InputFilterUtil.setInputFilter(etBalance, 4);
        etOpenBank.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Removes characters as the user types, using stripInvalidChars. setText calls
                // this callback again, but that second pass finds the text unchanged and stops, so
                // it cannot loop.
                String editable = etOpenBank.getText().toString();
                String str = stripInvalidChars(editable.toString());
                if (!editable.equals(str)) {
                    etOpenBank.setText(str);
                    //设置新的光标所在位置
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
                // Same cleaning as the bank name field: for example "A-b 1" becomes "Ab1", and the
                // caret is moved to the end of the cleaned text.
                String editable = etOpenName.getText().toString();
                String str = stripInvalidChars(editable.toString());
                if (!editable.equals(str)) {
                    etOpenName.setText(str);
                    //设置新的光标所在位置
                    etOpenName.setSelection(str.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The asset data and the bank type list load on every view creation. loadBankTypes runs
        // here with its pending flag false, so the response only fills the cache.
        loadDistrictData();
        loadOpenBankData();
        loadBankTypes();
        // The OCR token request and the native camera quality control are set up together.
        // CameraNativeHelper gets the license held by the OCR instance.
        initOcr();
        CameraNativeHelper.init(getActivity(), OCR.getInstance(getActivity())
                        .getLicense(),
                new CameraNativeHelper.CameraNativeInitCallback() {
                    @Override
                    public void onError(int errorCode, Throwable e) {
                        String msg;
                        // Init errors are only logged: codes 10 to 12 map to fixed messages and
                        // any other code is logged as its number.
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
    }

    /**
     * Requests an OCR access token using the bundled aip.license file. Success only sets
     * tokenReady and failure is logged, so business licence capture stays blocked until a token
     * arrives.
     */
    private void initOcr() {
        OCR.getInstance(getActivity()).initAccessToken(
                new OnResultListener<AccessToken>() {
                    @Override
                    public void onResult(AccessToken result) {
                        String token = result.getAccessToken();
                        tokenReady = true;
                    }

                    @Override
                    public void onError(OCRError error) {
                        error.printStackTrace();
                        Logger.e("自定义文件路径licence方式获取token失败" + error.getMessage());
                    }
                }, "aip.license", getActivity().getApplicationContext());

    }

    /**
     * Acts only on RESULT_OK. Codes 102 and 103 are ID card captures for the legal person and the
     * account holder, 100 carries latitude, longitude and address, 10 is the industry selection
     * and 123 is the business licence capture.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case 102: {
                    if (data != null) {
                        String contentType = data.getStringExtra("contentType");

                        // The captured image is read back from FileUtil's picture file, the same
                        // path the camera was given as outputFilePath.
                        String filePath = FileUtil.getPicFile(getActivity().getApplicationContext()).getAbsolutePath();
                        if (!TextUtils.isEmpty(contentType)) {
                            if ("IDCardFront".equals(contentType)) {

                                // Both ID card camera launches in this class send contentType
                                // IDCardFront, so the back branch runs only if the camera returns
                                // IDCardBack.
                                recognizeIdCard("front", filePath, 102);
                            } else if ("IDCardBack".equals(contentType)) {
                                recognizeIdCard("back", filePath, 102);
                            }

                        }
                    }
                    break;
                }
                // Same handling as 102, but recognizeIdCard routes the results to the account
                // holder's fields.
                case 103: {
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
                }
                case 100: {
                    if (data != null) {
                        // The coordinates are stored as strings, and confirm requires both to be
                        // non-empty. The returned address also overwrites the detail address
                        // field.
                        latitude = data.getStringExtra("latitude");
                        longitude = data.getStringExtra("longitude");
                        String address = data.getStringExtra("address");
                        etDetailAddress.setText(address);
                    }
                    break;
                }
                case 10: {//请选择所属行业
                    if (data != null) {
                        String industry = data.getStringExtra("industry");
                        tvIndustryType.setText(industry);
                        // childVal becomes industryChildValue; the displayed industry text is not
                        // sent.
                        industryChildValue = data.getStringExtra("childVal");

                    }
                }
                break;
                // 营业执照识别
                case 123: {


                    // words_result in the returned JSON holds separate entries for number, name
                    // and address, each with a words field. If any key is missing, the
                    // JSONException is printed before any field is assigned, so the form stays
                    // unchanged.
                    BusinessLicenseOcr.recognize(getActivity(), FileUtil.getPicFile(getActivity().getApplicationContext()).getAbsolutePath(), new BusinessLicenseOcr.ResultCallback() {
                        @Override
                        public void onSuccess(String result) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                String words_result = jsonObject.getString("words_result");
                                JSONObject jsonObject1 = new JSONObject(words_result);
                                String string = jsonObject1.getString("证件编号");
                                String string1 = jsonObject1.getString("单位名称");// 单位名称
                                String address = jsonObject1.getString("地址");// 地址
                                JSONObject jsonObject2 = new JSONObject(string);
                                JSONObject jsonObject3 = new JSONObject(string1);
                                JSONObject jsonObject4 = new JSONObject(address);
                                String words = jsonObject2.getString("words");// 证件编号
                                String words1 = jsonObject3.getString("words");
                                // The recognised address is kept only in businessAddress, which is
                                // saved with the merchant data and not shown in the form.
                                businessAddress = jsonObject4.getString("words");
                                Logger.e("营业执照编号识别" + words);
                                Logger.e("营业执照名称识别" + words1);
                                etBusinessLicence.setText(words);
                                etLicenceName.setText(words1);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    });
                }
                break;
            }


        }
    }

    /**
     * Sends the captured image to ID card recognition with direction detection and quality 20.
     * requestCode decides which pair of fields gets the number and the name; an error shows the
     * SDK's message as a toast.
     */
    private void recognizeIdCard(final String side, String filePath, final int requestCode) {
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        // 设置身份证正反面
        param.setIdCardSide(side);
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像质量
        param.setImageQuality(20);
        // 调用身份证识别服务
        OCR.getInstance(getActivity()).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                IDCardResult result1 = result;
                if (result1 != null) {
                    if (requestCode == 102) {
                        // Joining with an empty string turns whatever the getter returns into text
                        // for the field.
                        etIdentifyCode.setText(result1.getIdNumber() + "");
                        etBusinessOrder.setText(result1.getName() + "");

                    } else if (requestCode == 103) {
                        etOpenCardNumber.setText(result1.getIdNumber() + "");
                        etOpenName.setText(result1.getName() + "");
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
     * Builds a new popup from item_creat_operator each time and checks the box that matches
     * operatorType. It is anchored below tvOperatorType and shifted 40dp right; the row click
     * binders receive the window so that they can close it.
     */
    private void showOperatorTypePopup() {
        CustomPopWindow commonPopup = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setView(R.layout.item_creat_operator)
                .setFocusable(true)
                .setOutsideTouchable(true).create();
        PopupWindow window = commonPopup.getPopupWindow();
        View contentView = commonPopup.getPopupWindow().getContentView();
        LinearLayout llSelfSupport = (LinearLayout) contentView.findViewById(R.id.ll_self_support);
        LinearLayout llContibutingBusiness = (LinearLayout) contentView.findViewById(R.id.ll_contibuting_business);
        selfSupportBox = (CheckBox) contentView.findViewById(R.id.cb_self_support);
        contributingBox = (CheckBox) contentView.findViewById(R.id.cb_contibuting_business);
        if (operatorType == 1) { // 自营
            selfSupportBox.setChecked(true);

        } else if (operatorType == 2) {//非自营
            contributingBox.setChecked(true);
        }
        llSelfSupport.setOnClickListener(PopupClickBinder.create(this, window));
        llContibutingBusiness.setOnClickListener(PopupCancelClickBinder.create(this, window));
        window.setOnDismissListener(PopupDismissBinder.create(this));
        commonPopup.showAsDropDown(tvOperatorType, DensityUtils.dpToPx(getActivity(), 40), 0);
    }

    /**
     * 显示银行类型弹框
     */
    private void showBankTypePopup() {
        // Does nothing when the list is null or empty. Otherwise it lists bankTypes in a new popup
        // below tvBankType, and the item click binder receives the window so that a choice can
        // close it.
        if (bankTypes != null && bankTypes.size() > 0) {
            CustomPopWindow commonPopup = new CustomPopWindow.PopupWindowBuilder(getActivity())
                    .setView(R.layout.item_bank_select)
                    .setFocusable(true)
                    .setOutsideTouchable(true).create();
            PopupWindow window = commonPopup.getPopupWindow();
            View contentView = commonPopup.getPopupWindow().getContentView();

            window.setOnDismissListener(PopupDismissRefreshBinder.create(this));
            HeadBottomRecyclerView rvTrading = (HeadBottomRecyclerView) contentView.findViewById(R.id.rv_trading);
            BankTypeAdapter adapter = new BankTypeAdapter(getActivity(), bankTypes);
            adapter.setOnItemClickListener(PopupRecyclerItemClickBinder.create(this, window));
            // The layout manager is overridden so that vertical scrolling always stays enabled
            // inside the popup.
            rvTrading.setLayoutManager(new LinearLayoutManager(getActivity()) {
                @Override
                public boolean canScrollVertically() {
                    return true;
                }
            });

            rvTrading.setHasFixedSize(true);
            rvTrading.setAdapter(adapter);
            window.showAsDropDown(tvBankType, DensityUtils.dpToPx(getActivity(), 30), 0);
        }
    }

    /**
     * One handler for all the tappable form controls. Most branches hide the keyboard first, and
     * the branches that open a popup dim the window to 0.6, which the popup's dismiss handler
     * restores.
     */
    @OnClick({R.id.ll_operator_type, R.id.iv_identify_card, R.id.ll_select_district, R.id.ll_industry_type, R.id.iv_open_identify_card, R.id.ll_select_street, R.id.ll_bank_type, R.id.iv_business_licence, R.id.btn_confirm, R.id.tv_get_latlng, R.id.ll_open_bank_add, R.id.ll_open_bank_public})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_operator_type: // 选择经营类型
                hideKeyboard();
                showOperatorTypePopup();
                WindowUtil.dimBackground(getActivity(), 0.6f);
                break;
            case R.id.iv_identify_card: {
                Intent intent = new Intent(getActivity(), CameraActivity.class);
                // Launches the camera for the front of the legal person's ID card with native
                // quality control enabled. The result comes back as request 102.
                intent.putExtra("outputFilePath",
                        FileUtil.getPicFile(getActivity().getApplication()).getAbsolutePath());
                intent.putExtra("nativeEnable",
                        true);
                intent.putExtra("nativeEnableManual",
                        true);
                intent.putExtra("contentType",
                        "IDCardFront");
                startActivityForResult(intent, 102);
                break;
            }
            case R.id.ll_select_district: // 所属地区
                hideKeyboard();
                // The picker lists are filled in initViews; if the flag is still false, a toast
                // asks the user to wait.
                if (districtLoaded) {
                    showRegionPicker(tvSelectDistrict, FragmentStringResultListener.create(this));
                } else {
                    ToastUtil.showShortToast(getActivity(), "初始化数据中");
                }
                break;
            case R.id.ll_select_street: // 所属街道
                hideKeyboard();
                // Streets depend on the chosen region, so without provinceName the user is asked
                // to pick a region first. A cached list opens at once; otherwise the pending flag
                // makes the load response open it.
                if (!TextUtils.isEmpty(provinceName)) {
                    if (streets != null && streets.size() > 0) {
                        showStreetPopup();
                        WindowUtil.dimBackground(getActivity(), 0.6f);
                    } else {
                        streetPending = true;
                        loadStreets();
                    }
                } else {
                    ToastUtil.showShortToast(getActivity(), "请先选择所属地区");
                }
                break;
            case R.id.ll_bank_type: // 银行类型
                hideKeyboard();
                // A cached bank type list opens at once. Otherwise the list is requested again
                // with the pending flag set, so the response opens the popup.
                if (bankTypes != null && bankTypes.size() > 0) {
                    showBankTypePopup();
                    WindowUtil.dimBackground(getActivity(), 0.6f);
                } else {
                    bankTypeLoadPending = true;
                    loadBankTypes();
                }
                break;
            case R.id.ll_industry_type: // 行业
                hideKeyboard();
                // The industry popup has fixed entries, so it needs no loading.
                showIndustryPopup();
                WindowUtil.dimBackground(getActivity(), 0.6f);

                break;
            case R.id.iv_open_identify_card: // 开户人身份证
                Intent intent1 = new Intent(getActivity(), CameraActivity.class);
                intent1.putExtra("outputFilePath",
                        FileUtil.getPicFile(getActivity().getApplication()).getAbsolutePath());
                intent1.putExtra("nativeEnable",
                        true);
                intent1.putExtra("nativeEnableManual",
                        true);
                intent1.putExtra("contentType",
                        "IDCardFront");
                startActivityForResult(intent1, 103);
                break;
            case R.id.iv_business_licence: // 营业执照正面
                // Only the business licence capture waits for the OCR token. It uses contentType
                // general and returns as request 123.
                if (checkTokenReady()) {
                    Intent intent2 = new Intent(getActivity(), CameraActivity.class);
                    intent2.putExtra("outputFilePath",
                            FileUtil.getPicFile(getActivity().getApplication()).getAbsolutePath());
                    intent2.putExtra("contentType",
                            "general");
                    startActivityForResult(intent2, 123);
                }
                break;
            case R.id.btn_confirm: // 下一步
                // Every input is copied into its field first, so the values are kept even when a
                // later check stops the flow.
                businessNum = etBusinessLicence.getText().toString(); // 营业执照编号
                licenceName = etLicenceName.getText().toString(); // 营业执照名称
                supplierName = etBusinessName.getText().toString(); // 门店名称
                detailAddress = etDetailAddress.getText().toString(); // 详细地址
                registerPhone = etRegisterPhone.getText().toString(); // 注册手机号
                privateBankName = etOpenBank.getText().toString(); // 开户银行
                accountNo = etOpenAccount.getText().toString(); // 开户账号
                openBankBranch = tvOpenBank.getText().toString(); // 开户行地区
                publicBankName = tvOpenBankPublic.getText().toString(); // 开户银行（公）
                openCardNumber = etOpenCardNumber.getText().toString(); // 开户身份证号
                accountName = etOpenName.getText().toString(); // 开户名
                consumptionDiscount = etDiscount.getText().toString().trim(); // 消费折扣
                settlementDiscount = etBalance.getText().toString().trim(); // 结算折扣
                legalPersonName = etBusinessOrder.getText().toString(); // 法人名称
                idCardNumber = etIdentifyCode.getText().toString(); // 身份证号
                // The checks run in a fixed order and stop at the first failure with a toast:
                // licence number, licence name, store name, industry, region and address, then the
                // coordinate check that wraps the personal, bank and discount checks.
                if (TextUtils.isEmpty(businessNum)) {
                    ToastUtil.showShortToast(getActivity(), "请输入营业执照编号");
                    return;
                }
                if (TextUtils.isEmpty(licenceName)) {
                    ToastUtil.showShortToast(getActivity(), "请输入营业执照名称");
                    return;
                }
                if (TextUtils.isEmpty(supplierName)) {
                    ToastUtil.showShortToast(getActivity(), "请输入店铺名称");
                    return;
                }
                if (TextUtils.isEmpty(industryChildValue)) {
                    ToastUtil.showShortToast(getActivity(), "请选择所属行业");
                    return;
                }
                if (TextUtils.isEmpty(provinceId)) {
                    ToastUtil.showShortToast(getActivity(), "请选择所属地区");
                    return;
                }
                if (TextUtils.isEmpty(detailAddress)) {
                    ToastUtil.showShortToast(getActivity(), "请输入详细地址");
                    return;
                }
                // All remaining checks sit inside this coordinate test, so missing coordinates are
                // only reported after the six fields above pass.
                if (!TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(latitude)) {
                    if (TextUtils.isEmpty(registerPhone)) {
                        ToastUtil.showShortToast(getActivity(), "请输入注册手机号");
                        return;
                    }

                    if (TextUtils.isEmpty(legalPersonName)) {
                        ToastUtil.showShortToast(getActivity(), "请输入法人名称");
                        return;
                    }
                    if (TextUtils.isEmpty(idCardNumber)) {
                        ToastUtil.showShortToast(getActivity(), "请输入身份证号");
                        return;
                    } else {
                        // A number that fails the pattern is cleared from its field before the
                        // toast is shown; for example, a 16-digit number fails.
                        Pattern pattern4 = Pattern.compile(idCardPattern);
                        Matcher matcher4 = pattern4.matcher(idCardNumber);
                        boolean matches = matcher4.matches();
                        if (!matches) {
                            etIdentifyCode.setText("");
                            ToastUtil.showShortToast(getActivity(), "请输入正确的身份证号");
                            return;
                        }
                    }
                    if (TextUtils.isEmpty(this.bankTypeId)) {
                        ToastUtil.showShortToast(getActivity(), "请选择银行类型");
                        return;
                    }
                    // Private accounts need a typed bank name. Public accounts need both a branch
                    // region and a chosen branch bank.
                    if (rbPrivate.isChecked()) {
                        bankNature = "0";
                        if (TextUtils.isEmpty(privateBankName)) {
                            ToastUtil.showShortToast(getActivity(), "请输入开户行");
                            return;
                        }
                    } else {
                        bankNature = "1";
                        if (TextUtils.isEmpty(openBankBranch)) {
                            ToastUtil.showShortToast(getActivity(), "请选择开户行地区");
                            return;
                        }
                        if (TextUtils.isEmpty(publicBankName)) {
                            ToastUtil.showShortToast(getActivity(), "请选择开户行");
                            return;
                        }
                    }
                    // For public accounts the account name is the licence name, replacing whatever
                    // was typed into etOpenName.
                    if (rbPublic.isChecked()) {
                        accountName = licenceName;
                    }
                    if (TextUtils.isEmpty(accountName)) {
                        ToastUtil.showShortToast(getActivity(), "请输入开户名");
                        return;
                    } else if (rbPrivate.isChecked()) {
                        if (TextUtils.isEmpty(openCardNumber)) {
                            ToastUtil.showShortToast(getActivity(), "请输入开户证件号");
                            return;
                        } else {
                            Pattern pattern = Pattern.compile(idCardPattern);
                            Matcher matcher = pattern.matcher(openCardNumber);
                            boolean matches = matcher.matches();
                            if (!matches) {
                                etOpenCardNumber.setText("");
                                ToastUtil.showShortToast(getActivity(), "请输入正确的身份证号");
                                return;
                            }
                        }
                    }

                    if (TextUtils.isEmpty(accountNo)) {
                        ToastUtil.showShortToast(getActivity(), "请输入开户账号");
                        return;
                    }
                    if (TextUtils.isEmpty(consumptionDiscount)) {
                        ToastUtil.showShortToast(getActivity(), "请输入消费折扣");
                        return;
                    } else {
                        // The pattern accepts whole numbers 1 to 99 with no leading zero or
                        // decimals: "85" passes, while "05" and "8.5" fail. Any value it accepts
                        // lies inside the range test that follows.
                        String pattern3 = "^[1-9][0-9]?$";
                        Pattern pattern = Pattern.compile(pattern3);
                        Matcher matcher = pattern.matcher(consumptionDiscount);
                        boolean matches = matcher.matches();
                        if (!matches) {
                            etDiscount.setText("");
                            ToastUtil.showShortToast(getActivity(), "折扣必须在1~99之间");
                            return;
                        } else {
                            double discount = Double.parseDouble(consumptionDiscount);
                            if (discount >= 0 && discount <= 99) {

                            } else {
                                etDiscount.setText("");
                                ToastUtil.showShortToast(getActivity(), "折扣必须在1~99之间");
                                return;
                            }
                        }
                    }
                    if (TextUtils.isEmpty(settlementDiscount)) {
                        ToastUtil.showShortToast(getActivity(), "请输入结算折扣");
                        return;
                    } else {
                        // Same pattern as the consumption discount, but the range test after it
                        // rejects 96 to 99, so the settlement discount ends up between 1 and 95.
                        String pattern3 = "^[1-9][0-9]?$";
                        Pattern pattern = Pattern.compile(pattern3);
                        Matcher matcher = pattern.matcher(settlementDiscount);
                        boolean matches = matcher.matches();
                        if (!matches) {
                            etBalance.setText("");
                            ToastUtil.showShortToast(getActivity(), "折扣必须在1~95之间");
                            return;
                        } else {
                            double discount = Double.parseDouble(settlementDiscount);
                            if (discount >= 0 && discount <= 95) {

                            } else {
                                etBalance.setText("");
                                ToastUtil.showShortToast(getActivity(), "折扣必须在1~95之间");
                                return;
                            }
                        }
                    }
                    // Builds the merchant data under the server-side key names. lbnkNo holds the
                    // public branch number whatever the account type.
                    Map<String, String> map = new HashMap<>();
                    map.put("selfSupport", operatorType + "");
                    map.put("businessNum", businessNum);
                    map.put("businessName", licenceName);
                    map.put("supplierName", supplierName);
                    map.put("childVal", industryChildValue);
                    map.put("provinceId", provinceId);
                    map.put("cityId", cityId);
                    map.put("countyId", countyId);
                    map.put("provinceIdName", provinceName);
                    map.put("cityStreetId", streetId); // 所属街道
                    map.put("address", detailAddress);
                    map.put("regPhone", registerPhone);
                    map.put("lord", legalPersonName);
                    map.put("identificationNum", idCardNumber);
                    map.put("bankName", bankTypeId); // 银行类型id
                    map.put("bankNatur", bankNature); // 银行类型（公或私）
                    map.put("lbnkNo", publicBankNo); // 支行名称对应行号(公)
                    // subbranchBankName holds the typed bank name for private accounts and the
                    // branch region text for public ones.
                    if (rbPrivate.isChecked()) {
                        map.put("subbranchBankName", privateBankName); //开户行（私）
                    } else {
                        map.put("subbranchBankName", openBankBranch); //开户行地区（公）

                    }
                    map.put("accountName", accountName);
                    map.put("openCertNo", openCardNumber);
                    map.put("accountNo", accountNo); // 开户账号
                    // Discounts are whole percentages turned into two-decimal fractions: "85"
                    // becomes 0.85 and "5" becomes 0.05. parseInt cannot fail here, because the
                    // pattern checks above passed.
                    DecimalFormat df = new DecimalFormat("0.00");
                    double estateIntfor = Integer.parseInt(consumptionDiscount) / 100.00;
                    map.put("consumptionDiscount", df.format(estateIntfor)); // 消费折扣
                    double estateIntfor1 = Integer.parseInt(settlementDiscount) / 100.00;
                    map.put("discount", df.format(estateIntfor1)); // 结算折扣
                    map.put("longitude", longitude);
                    map.put("latitude", latitude);
                    map.put("businessAddress", businessAddress);
                    // The map is stored as JSON in preferences under merchantData. The intent
                    // carries the account type, whether the legal person and the account name are
                    // equal, and both ID numbers.
                    String toJson = new Gson().toJson(map);
                    PrefsUtil.putValue(getActivity(), "merchantData", toJson);
                    Intent intent = new Intent(getActivity(), MerchantSigningPicActivity.class);
                    intent.putExtra("openType", bankNature);
                    intent.putExtra("isEqual", legalPersonName.equals(accountName));
                    intent.putExtra("identificationNum", idCardNumber);
                    intent.putExtra("openCertNo", openCardNumber);
                    startActivity(intent);

                } else {
                    ToastUtil.showShortToast(getActivity(), "请坐标选点");
                }
                break;
            case R.id.tv_get_latlng: // 坐标选点，需定位权限
                // Requests coarse location with request code 100. The outcome goes to
                // locationPermissionListener, and permissionRationale handles the rationale step.
                AndPermission.with(this).requestCode(100).permission(new String[]{"android.permission.ACCESS_COARSE_LOCATION"})
                        .callback(locationPermissionListener).rationale(permissionRationale).start();
                break;
            case R.id.ll_open_bank_add: // 开户行地区
                hideKeyboard();
                // A toast asks the user to wait while the bank asset flag is still false.
                if (openBankLoaded) {
                    showBranchRegionPicker(tvOpenBank, CreateFragment1ResultBinder.create(this));
                } else {
                    ToastUtil.showShortToast(getActivity(), "初始化数据中");
                }
                break;
            case R.id.ll_open_bank_public: // 开户行（公）
                // The public branch list needs a bank type and a branch region first. A cached
                // list opens at once; otherwise the load is flagged as pending, and its response
                // dims the window and opens the popup.
                if (TextUtils.isEmpty(this.bankTypeId)) {
                    ToastUtil.showShortToast(getActivity(), "请选择银行类型");
                    return;
                }
                if (TextUtils.isEmpty(bankRegionName)) {
                    ToastUtil.showShortToast(getActivity(), "请选择开户行地区");
                    return;
                }
                hideKeyboard();
                if (publicBanks != null && publicBanks.size() > 0) {
                    showPublicBankPopup();
                    WindowUtil.dimBackground(getActivity(), 0.6f);
                } else {
                    publicBankLoadPending = true;
                    loadPublicBanks();
                }
                break;
        }
    }

    /**
     * Splits the code on dashes into province, city and county ids: "p-c-d" gives provinceId p,
     * cityId c and countyId d. The limit of -1 keeps trailing empty parts, so "p-c-" gives an
     * empty countyId. A non-empty code needs at least two dashes for the array access; an empty
     * code changes nothing.
     */
    static void handleAddressSelected(CreateFragment1 fragment, String code, String name, String text) {
        if (!TextUtils.isEmpty(code)) {
            String[] parts = code.split("-", -1);
            fragment.provinceId = parts[0];
            fragment.cityId = parts[1];
            fragment.countyId = parts[2];
            fragment.cityName = name;
            // provinceName gets the picker's display text, and the street tap checks it before
            // loading streets.
            fragment.provinceName = text;
            // 地区变化后需重新选择街道
            fragment.tvSelectStreet.setText("");
            // Clearing the cached streets makes the next street tap call loadStreets with the new
            // countyId.
            fragment.streetId = "";
            fragment.streets = null;
            Logger.e(fragment.cityName + "----------------------");
        }
    }

    /**
     * Removes every character outside A-Z, a-z, 0-9 and the CJK range U+4E00 to U+9FA5, then trims
     * what is left: for example "A-b 1!" becomes "Ab1".
     */
    public static String stripInvalidChars(String str) {
        String regex = "[^a-zA-Z0-9\u4E00-\u9FA5]";
        return Pattern.compile(regex).matcher(str).replaceAll("").trim();
    }

    /**
     * 加载银行列表
     */
    private void loadBankTypes() {
        // Posts with no parameters. A non-null data list replaces the cache and opens the popup if
        // a tap is waiting; failures are ignored, so a later tap tries again.
        JsonRestRequest carr = new JsonRestRequest<>("https://api.carrier-app.example/merchant-app/app/v1/personal/national/bank",
                RequestMethod.POST, BankTypeEntity.class);

        MainActivity activity = (MainActivity) getActivity();
        activity.requestSigned(0, null, carr, new ResponseCallback<BankTypeEntity>() {

            @Override
            public void onSucceed(int i, Response<BankTypeEntity> response) {
                BankTypeEntity result = response.get();
                List<BankTypeEntity.DataEntity> data = result.getData();
                if (result.getData() != null) {
                    bankTypes = data;
                    if (CreateFragment1.this.bankTypeLoadPending) {
                        showBankTypePopup();
                    }
                }
            }

            @Override
            public void onFailed(int i, Response<BankTypeEntity> response) {
            }
        }, true, false);

    }

    /**
     * Loads branch banks for the chosen branch province, branch city and bank value. On success it
     * replaces publicBanks and, when a tap is waiting, dims the window and opens the list.
     */
    private void loadPublicBanks() {
        JsonRestRequest carr = new JsonRestRequest<>("https://api.carrier-app.example/merchant-app/app/v1/md/operator/shuixingfu/BankNo",
                RequestMethod.POST, OpenBankPublicEntity.class);
        HashMap<String, Object> params = new HashMap<>();
        params.put("lbnkProv", publicProvinceId);
        params.put("lbnkCity", publicCityId);
        params.put("bankValue", bankValue);

        MainActivity activity = (MainActivity) getActivity();
        activity.requestSigned(0, params, carr, new ResponseCallback<OpenBankPublicEntity>() {

            @Override
            public void onSucceed(int i, Response<OpenBankPublicEntity> response) {
                OpenBankPublicEntity result = response.get();
                List<OpenBankPublicEntity.DataEntity> data = result.getData();
                if (result.getData() != null) {
                    publicBanks = data;
                    if (CreateFragment1.this.publicBankLoadPending) {
                        WindowUtil.dimBackground(getActivity(), 0.6f);
                        showPublicBankPopup();
                    }
                }
            }

            @Override
            public void onFailed(int i, Response<OpenBankPublicEntity> response) {
            }
        }, true, true);

    }

    /**
     * 加载街道
     */
    private void loadStreets() {
        // Loads the streets of countyId. Null data shows a no-streets toast. An empty list is
        // cached, but the popup's size check keeps the popup closed and the next tap loads again.
        JsonRestRequest carr = new JsonRestRequest<>("http://api.carrier-app.example/merchant-app/app/v1/md/popedom/industry/cityStreet",
                RequestMethod.POST, BelongStreetEntity.class);
        HashMap<String, Object> params = new HashMap<>();
        params.put("countyId", countyId);

        MainActivity activity = (MainActivity) getActivity();
        activity.requestSigned(0, params, carr, new ResponseCallback<BelongStreetEntity>() {

            @Override
            public void onSucceed(int i, Response<BelongStreetEntity> response) {
                BelongStreetEntity result = response.get();
                List<BelongStreetEntity.DataEntity> data = result.getData();
                if (result.getData() != null) {
                    streets = data;
                    if (CreateFragment1.this.streetPending) {
                        showStreetPopup();
                    }
                } else {
                    ToastUtil.showShortToast(getActivity(), "暂无可选街区");
                }
            }

            @Override
            public void onFailed(int i, Response<BelongStreetEntity> response) {
            }
        }, true, false);

    }

    /**
     * 显示公户开户行弹框
     */
    private void showPublicBankPopup() {
        // Shows the branch bank list centred over llCreate instead of dropping it below an anchor.
        // Item clicks go to a handler that receives the window.
        if (publicBanks != null && publicBanks.size() > 0) {
            CustomPopWindow commonPopup = new CustomPopWindow.PopupWindowBuilder(getActivity())
                    .setView(R.layout.item_bank_select)
                    .setFocusable(true)
                    .setOutsideTouchable(true).create();
            PopupWindow window = commonPopup.getPopupWindow();
            View contentView = commonPopup.getPopupWindow().getContentView();
            window.setOnDismissListener(FragmentPopupCloseListener.create(this));
            HeadBottomRecyclerView rvTrading = (HeadBottomRecyclerView) contentView.findViewById(R.id.rv_trading);
            OpenBankAdapter adapter = new OpenBankAdapter(getActivity(), publicBanks);
            adapter.setListener(FragmentItemClickHandler.create(this, window));
            rvTrading.setLayoutManager(new LinearLayoutManager(getActivity()) {
                @Override
                public boolean canScrollVertically() {
                    return true;
                }
            });
            rvTrading.setHasFixedSize(true);
            rvTrading.setAdapter(adapter);
            window.showAtLocation(llCreate, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Restores full window brightness after a popup that dimmed it to 0.6 closes.
     */
    static void onPopupClosed(CreateFragment1 fragment) {
        WindowUtil.undimBackground(fragment.getActivity(), 1.0F);
    }

    static void handleItemClickInPopup(CreateFragment1 fragment, PopupWindow window, int position, View itemView, RecyclerView.ViewHolder holder) {
        // The position indexes publicBanks, the list the adapter was built from. The branch name
        // goes to the view and the branch number to publicBankNo.
        fragment.tvOpenBankPublic.setText(fragment.publicBanks.get(position).getLbnkNm());
        fragment.publicBankNo = fragment.publicBanks.get(position).getLbnkNo();
        // The window is closed only if it is still showing, so a repeated click does not dismiss
        // it twice.
        if (window.isShowing()) {
            window.dismiss();
        }
    }

    /**
     * 显示所属街道弹框
     */
    private void showStreetPopup() {
        // Does nothing when there are no streets. Otherwise it lists them in a new popup below
        // tvSelectStreet, shifted 30dp right.
        if (streets != null && streets.size() > 0) {
            CustomPopWindow commonPopup = new CustomPopWindow.PopupWindowBuilder(getActivity())
                    .setView(R.layout.item_bank_select)
                    .setFocusable(true)
                    .setOutsideTouchable(true).create();
            PopupWindow window = commonPopup.getPopupWindow();
            View contentView = commonPopup.getPopupWindow().getContentView();
            window.setOnDismissListener(FragmentPopupDismissListener.create(this));
            HeadBottomRecyclerView rvTrading = (HeadBottomRecyclerView) contentView.findViewById(R.id.rv_trading);
            StreetAdapter adapter = new StreetAdapter(getActivity(), streets);
            adapter.setListener(FragmentItemClickListener.create(this, window));
            rvTrading.setLayoutManager(new LinearLayoutManager(getActivity()) {
                @Override
                public boolean canScrollVertically() {
                    return true;
                }
            });
            rvTrading.setHasFixedSize(true);
            rvTrading.setAdapter(adapter);
            window.showAsDropDown(tvSelectStreet, DensityUtils.dpToPx(getActivity(), 30), 0);
        }
    }

    /**
     * Restores full window brightness when the street popup closes.
     */
    static void onPopupDismissed(CreateFragment1 fragment) {
        WindowUtil.undimBackground(fragment.getActivity(), 1.0F);
    }

    static void onItemClickInPopup(CreateFragment1 fragment, PopupWindow window, int position, View itemView, RecyclerView.ViewHolder holder) {
        // The chosen street's name is shown and its id becomes streetId, which is saved as
        // cityStreetId.
        fragment.tvSelectStreet.setText(fragment.streets.get(position).getStreetName());
        fragment.streetId = fragment.streets.get(position).getId();
        if (window.isShowing()) {
            window.dismiss();
        }
    }

    /**
     * 显示行业分类弹框
     */
    private void showIndustryPopup() {
        // Offers two fixed categories, and the index chosen decides the category passed to the
        // industry selection screen.
        CustomPopWindow commonPopup = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setView(R.layout.item_bankproperty_select)
                .setFocusable(true)
                .setOutsideTouchable(true).create();
        PopupWindow window = commonPopup.getPopupWindow();
        View contentView = commonPopup.getPopupWindow().getContentView();
        window.setOnDismissListener(FragmentPopupHideListener.create(this));
        HeadBottomRecyclerView rvTrading = (HeadBottomRecyclerView) contentView.findViewById(R.id.rv_trading);
        ArrayList<String> list = new ArrayList<>();
        list.add("网购商品");
        list.add("生活服务");
        BankPropertyTypeAdapter adapter = new BankPropertyTypeAdapter(getActivity(), list);
        adapter.setOnItemClickListener(FragmentItemClickPopupListener.create(this, window));
        rvTrading.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        });
        rvTrading.setHasFixedSize(true);
        rvTrading.setAdapter(adapter);
        window.showAsDropDown(tvIndustryType, DensityUtils.dpToPx(getActivity(), 50), 0);
    }

    static void onPopupHidden(CreateFragment1 fragment) {
        WindowUtil.undimBackground(fragment.getActivity(), 1.0F);
    }

    /**
     * Index 0 maps to category "0" and any other index to "1". The industry screen starts with
     * request code 10, so its result arrives in onActivityResult; the popup closes afterwards.
     */
    static void onPopItemClick(CreateFragment1 fragment, PopupWindow window, int position, View itemView, RecyclerView.ViewHolder holder) {
        if (position == 0) {
            fragment.industryCategory = "0";
        } else {
            fragment.industryCategory = "1";
        }
        Intent intent = new Intent(fragment.getActivity(), SelectIndustryTypeActivity.class);
        intent.putExtra("industryType", fragment.industryCategory);
        fragment.startActivityForResult(intent, 10);
        if (window.isShowing()) {
            window.dismiss();
        }
    }

    /**
     * 检查是否已获取token
     */
    private boolean checkTokenReady() {
        // Shows a long toast when there is no token yet, and returns the flag either way.
        if (!tokenReady) {
            Toast.makeText(getActivity().getApplicationContext(), "token还未成功获取", Toast.LENGTH_LONG).show();
        }
        return tokenReady;
    }

    /**
     * Three-column picker over provinces, city names and towns. The confirmed choice goes through
     * a binder built with the target TextView and the listener.
     */
    public void showRegionPicker(TextView tvSelectDistrict, AddressSelectListener listener) {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(getActivity(), PickerSelectBinder.create(this, tvSelectDistrict, listener))
                .setSubCalSize(15)
                .setTitleText("地区选择")
                .setTitleSize(18)
                .setLineSpacingMultiplier(2.0f)
                .setDividerColor(getActivity().getResources().getColor(R.color.color_b7b7b7))
                .setTextColorCenter(getActivity().getResources().getColor(R.color.color_20a9e9))
                .setSubmitColor(getActivity().getResources().getColor(R.color.color_0b97d9))
                .setCancelColor(getActivity().getResources().getColor(R.color.color_2f2f2f))
                .setTextColorOut(getActivity().getResources().getColor(R.color.color_2f2f2f))
                .setContentTextSize(17)
                .setTitleBgColor(getActivity().getResources().getColor(R.color.color_f7f7f9))
                .setBgColor(getActivity().getResources().getColor(R.color.color_f7f7f9))
                .build();
        pvOptions.setPicker(provinceList, cityNameLists, townLists);
        pvOptions.show();
    }

    /**
     * Two-column picker over the bank asset's top-level entries and their child names, confirmed
     * through its own binder.
     */
    public void showBranchRegionPicker(TextView tvSelectDistrict, AddressSelectListener listener) {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(getActivity(), PickerConfirmBinder.create(this, tvSelectDistrict, listener))
                .setSubCalSize(15)
                .setTitleText("地区选择")
                .setTitleSize(18)
                .setLineSpacingMultiplier(2.0f)
                .setDividerColor(getActivity().getResources().getColor(R.color.color_b7b7b7))
                .setTextColorCenter(getActivity().getResources().getColor(R.color.color_20a9e9))
                .setSubmitColor(getActivity().getResources().getColor(R.color.color_0b97d9))
                .setCancelColor(getActivity().getResources().getColor(R.color.color_2f2f2f))
                .setTextColorOut(getActivity().getResources().getColor(R.color.color_2f2f2f))
                .setContentTextSize(17)
                .setTitleBgColor(getActivity().getResources().getColor(R.color.color_f7f7f9))
                .setBgColor(getActivity().getResources().getColor(R.color.color_f7f7f9))
                .build();
        pvOptions.setPicker(openBankList, openBankNameLists);
        pvOptions.show();
    }

    /**
     * Parses the bundled district asset and, for each province, collects city codes, city names
     * and town entries in city order. The static lists are appended to, while provinceList is
     * replaced.
     */
    public void loadDistrictData() {
        ArrayList<JsonBean> provinceData = parseDistrictJson(readAssetFile("district.json"));
        provinceList = provinceData;

        for (int province = 0; province < provinceData.size(); province++) {
            ArrayList<String> cityNameList = new ArrayList<>();
            ArrayList<String> cityCodeList = new ArrayList<>();
            ArrayList<ArrayList<TownProtocol>> townEntityLists = new ArrayList<>();
            for (int city = 0; city < provinceData.get(province).getCityList().size(); city++) {
                JsonBean.CityBean cityBean = provinceData.get(province).getCityList().get(city);
                String region = cityBean.getValue();
                cityCodeList.add(region);
                String cityName = cityBean.getText();
                cityNameList.add(cityName);
                ArrayList<TownProtocol> town = new ArrayList<>();
                // A city without children gets one placeholder town with empty value and text, so
                // every city has at least one entry in the third column.
                if (provinceData.get(province).getCityList().get(city).getChildren() != null && provinceData.get(province).getCityList().get(city).getChildren().size() != 0) {
                    for (int a = 0; a < provinceData.get(province).getCityList().get(city).getChildren().size(); a++) {
                        TownProtocol townProtocol = provinceData.get(province).getCityList().get(city).getChildren().get(a);
                        town.add(townProtocol);
                    }
                } else {
                    TownProtocol townProtocol1 = new TownProtocol();
                    townProtocol1.value = "";
                    townProtocol1.text = "";
                    town.add(townProtocol1);
                }
                townEntityLists.add(town);
            }
            cityNameLists.add(cityNameList);
            cityCodeLists.add(cityCodeList);
            townLists.add(townEntityLists);
        }
        districtLoaded = true;

    }

    /**
     * 获取开户行列表
     */
    public void loadOpenBankData() {
        // Parses the bundled bank asset. For each top-level entry, the child bank ids (as strings)
        // and names are collected in the same order.
        ArrayList<OpenBankEntity> openBankData = parseOpenBankJson(readAssetFile("sxf.json"));
        openBankList = openBankData;

        for (int province = 0; province < openBankData.size(); province++) {
            ArrayList<String> bankNameList = new ArrayList<>();
            ArrayList<String> bankCodeList = new ArrayList<>();
            ArrayList<ArrayList<ArrayList<TownProtocol>>> townEntityLists = new ArrayList<>();
            for (int a = 0; a < openBankData.get(province).getChildren().size(); a++) {
                OpenBankEntity.ChildrenEntity childrenEntity = openBankData.get(province).getChildren().get(a);
                String value = childrenEntity.getSxfBankid() + "";
                bankCodeList.add(value);
                String text = childrenEntity.getText();
                bankNameList.add(text);
            }
            openBankNameLists.add(bankNameList);
            openBankCodeLists.add(bankCodeList);
        }
        openBankLoaded = true;
    }

    /**
     * Sizes the buffer from available(), reads once and decodes the bytes as UTF-8. An IOException
     * is printed and null is returned.
     */
    private String readAssetFile(String fileName) {
        String json = null;
        try {
            InputStream is = getActivity().getAssets().open(fileName);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * Parses a JSON array and maps each element to JsonBean with Gson. An exception stops the loop
     * and is printed, and the entities parsed so far are returned.
     */
    private static ArrayList<JsonBean> parseDistrictJson(String result) {
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    /**
     * Same parsing as parseDistrictJson, but each element maps to OpenBankEntity.
     */
    private static ArrayList<OpenBankEntity> parseOpenBankJson(String result) {
        ArrayList<OpenBankEntity> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                OpenBankEntity entity = gson.fromJson(data.optJSONObject(i).toString(), OpenBankEntity.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    /**
     * Releases the OCR instance and unregisters from EventBus, in addition to the unregister in
     * onDestroyView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // 释放内存资源
        OCR.getInstance(getActivity()).release();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus subscriber: only the message "1" resets the form and re-enables it, and other
     * strings are ignored.
     */
    @de.greenrobot.event.Subscribe
    public void finishPage(String msg) {
        if ("1".equals(msg)) {
            resetForm();
            setFormEnabled(true);
        }
    }

    /**
     * 重置表单
     */
    public void resetForm() {
        // Clears the input views and their backing fields and sets operatorType and bankNature
        // back to their defaults. The cached lists bankTypes, publicBanks and streets are kept, as
        // are cityName, publicBankNo and the public region fields.
        tvOperatorType.setText("");
        operatorType = 0;
        //营业执照编号
        businessNum = "";
        etBusinessLicence.setText("");
        //营业执照名称
        licenceName = "";
        etLicenceName.setText("");
        // 门店名称
        supplierName = "";
        etBusinessName.setText("");
        // 所属行业
        industryChildValue = "";
        tvIndustryType.setText("");
        // 所属地区
        provinceId = "";
        cityId = "";
        countyId = "";
        tvSelectDistrict.setText("");
        // 所属街道
        provinceName = "";
        streetId = "";
        tvSelectStreet.setText("");
        // 详细地址
        detailAddress = "";
        etDetailAddress.setText("");
        // 注册手机号
        registerPhone = "";
        etRegisterPhone.setText("");
        // 法人姓名
        legalPersonName = "";
        etBusinessOrder.setText("");
        // 身份证号
        idCardNumber = "";
        etIdentifyCode.setText("");
        // 银行类型Id
        bankTypeId = "";
        tvBankType.setText("");
        // （私）开户行
        bankNature = "0";
        privateBankName = "";
        etOpenBank.setText("");
        // 开户名
        accountName = "";
        etOpenName.setText("");
        // 开户账号
        accountNo = "";
        etOpenAccount.setText("");
        // 消费折扣
        consumptionDiscount = "";
        etDiscount.setText("");
        longitude = "";
        latitude = "";
        publicBankName = "";
        tvOpenBankPublic.setText("");
        openBankBranch = "";
        etOpenCardNumber.setText("");
        openCardNumber = "";
        tvOpenBank.setText("");
        settlementDiscount = "";
        etBalance.setText("");
        businessAddress = "";

    }

    /**
     * Shows the dialog built in initViews, so it can only run after the view has been created.
     */
    public void showConfirmDialog() {
        confirmDialog.show();
    }
}

/*
 * Collects the merchant's signing images, checks that the required ones are present, and uploads
 * them with the saved merchant form data in one signed multipart request. Tapping an image slot
 * sets pickType and calls pickImage, which, once storage permission is granted, either previews
 * the existing image with a delete option or shows a take-photo/gallery popup; the result comes
 * back to onActivityResult under the same numeric code, which fills or clears that slot's path
 * list. The legal person's ID front goes through the OCR camera instead, and recognizeIdCard keeps
 * that photo only when the number it reads matches one of two numbers passed in the intent.
 * openType and isEqual, read in initViews, decide which slots are shown and which ones the submit
 * check requires. On success the uploaded paths are saved to preferences and the pay screen opens,
 * while onResume may lock the image slots depending on the state of the stored order.
 */
package com.zenriren.carrieroperator.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.Word;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.baidu.ocr.ui.camera.CameraNativeHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.nanchen.compresshelper.CompressHelper;
import com.zenriren.carrieroperator.R;
import com.zenriren.carrieroperator.RecyclerItemClickListener;
import com.zenriren.carrieroperator.ShowBigImgActivity;
import com.zenriren.carrieroperator.adapter.PicAdapter;
import com.zenriren.carrieroperator.base.BaseActivity;
import com.zenriren.carrieroperator.entity.CreateEntity;
import com.zenriren.carrieroperator.entity.MakeOrderEntity;
import com.zenriren.carrieroperator.net.JsonRestRequest;
import com.zenriren.carrieroperator.net.ResponseCallback;
import com.zenriren.carrieroperator.photopicker.PhotoPickerActivity;
import com.zenriren.carrieroperator.util.FileUtil;
import com.zenriren.carrieroperator.util.PrefsUtil;
import com.zenriren.carrieroperator.util.SignUtil;
import com.zenriren.carrieroperator.util.StoragePaths;
import com.zenriren.carrieroperator.util.ToastUtil;
import com.zenriren.carrieroperator.util.WindowUtil;
import com.zenriren.carrieroperator.widget.CarrierToolbar;
import com.zenriren.carrieroperator.widget.CenteredDialog;
import com.yanzhenjie.nohttp.Logger;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商户图片
 */
public class MerchantSigningPicActivity extends BaseActivity {
    @BindView(R.id.cToolbar)
    CarrierToolbar cToolbar;
    @BindView(R.id.btn_down)
    Button btnDown;
    @BindView(R.id.btn_up)
    Button btnUp;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.iv_bank_open_cert)
    ImageView ivBankOpenCert;
    @BindView(R.id.iv_authorize_letter)
    ImageView ivAuthorizeLetter;
    @BindView(R.id.iv_front_card)
    ImageView ivFrontCard;
    @BindView(R.id.iv_back_card)
    ImageView ivBackCard;
    @BindView(R.id.iv_background_image)
    ImageView ivBackgroundImage;
    @BindView(R.id.iv_business_licence)
    ImageView ivBusinessLicence;
    @BindView(R.id.iv_handle_card)
    ImageView ivHandleCard;
    @BindView(R.id.iv_reckoner_back_card)
    ImageView ivReckonerBackCard;
    @BindView(R.id.iv_reckoner_front_card)
    ImageView ivReckonerFrontCard;
    @BindView(R.id.tv_business_licence)
    TextView tvBusinessLicence;
    @BindView(R.id.tv_front_card)
    TextView tvFrontCard;
    @BindView(R.id.tv_back_card)
    TextView tvBackCard;
    @BindView(R.id.tv_handle_card)
    TextView tvHandleCard;
    @BindView(R.id.tv_reckoner_front_card)
    TextView tvReckonerFrontCard;
    @BindView(R.id.tv_reckoner_back_card)
    TextView tvReckonerBackCard;
    /**
     * Grid of carousel images, driven by profileAdapter over profilePaths.
     */
    @BindView(R.id.rv_banner)
    RecyclerView rvBanner;
    /**
     * Root layout the take-photo/gallery popup is centred on.
     */
    @BindView(R.id.ll_create)
    LinearLayout llCreate;
    @BindView(R.id.textView3)
    TextView textView3;
    /**
     * Settlement-person row and its divider; shown only when openType is "0" and isEqual is false.
     */
    @BindView(R.id.view_reckoner_condition)
    View viewReckonerCondition;
    @BindView(R.id.ll_reckoner_condition)
    LinearLayout llReckonerCondition;
    /**
     * Bank opening licence row and its divider; hidden when openType is "0".
     */
    @BindView(R.id.view_open_cert)
    View viewOpenCert;
    @BindView(R.id.ll_open_permission_cert)
    LinearLayout llOpenPermissionCert;


    /**
     * Receives the paths returned for REQUEST_CODE_PICK, shown through pendingAdapter.
     */
    private ArrayList<String> pendingPaths;
    private int maxCount = 9;
    /**
     * Latest list returned for REQUEST_CODE_PICK; its contents are appended to pendingPaths.
     */
    private ArrayList<String> pickedPaths;
    /**
     * Last batch of carousel images returned for request code 18; cleared when a carousel image is
     * deleted.
     */
    private ArrayList<String> extraPickedPaths;
    PicAdapter pendingAdapter;
    PicAdapter profileAdapter;
    CenteredDialog dialog;

    /**
     * Carousel image paths, the same list instance profileAdapter displays, so every change must
     * be followed by notifyDataSetChanged; each path becomes one "profileimg" part at submit.
     */
    ArrayList<String> profilePaths;
    /**
     * Single-image slot lists; submit and preview read only index 0. onActivityResult replaces
     * these fields with the picker's new list instead of filling the old one, so do not keep
     * references to them elsewhere.
     */
    ArrayList<String> logoPaths;
    ArrayList<String> businessLicencePaths;
    ArrayList<String> identificationFrontPaths;
    ArrayList<String> identificationBackPaths;
    //手持法人身份证
    ArrayList<String> legalPersonPaths;
    ArrayList<String> backgroundPaths;
    ArrayList<String> authorizeLetterPaths;
    ArrayList<String> reckonerFrontPaths;
    ArrayList<String> reckonerBackPaths;
    ArrayList<String> bankOpenCertPaths;
    /**
     * Code of the slot last tapped (5 logo, 6 licence, 7 ID front, 8 ID back, 9 hand-held ID, 11
     * cover, 12 carousel, 13/14 settlement ID front/back, 15 authorisation letter, 16 opening
     * licence). The permission callback and the delete result both read it later, so it must be
     * set before pickImage is called.
     */
    int pickType;
    /**
     * Order number loaded from preferences in each onResume; when it is non-empty the order state
     * decides whether the slots stay editable.
     */
    private String orderNo;
    /**
     * ID number read by OCR from the front photo; emptied on a mismatch or a compression failure,
     * and submit requires it to be non-empty.
     */
    private String idNumber;
    private String name;
    /**
     * Two numbers from the launching intent; the OCR number must equal one of them, and both must
     * be non-null because equals is called on each.
     */
    private String openCertNo;
    private String identificationNum;
    /**
     * "0" hides the opening licence and may require settlement-person images, while any other
     * value (including null) hides the settlement rows.
     */
    private String openType;
    private boolean isEqual;
    /**
     * Created in submitSupplier and reused by its success callback to serialise the saved paths.
     */
    private Gson gson;

    @Override
    protected int getLayoutId() {
        // Layout inflated for this screen.
        return R.layout.activity_merchant_sign_pic;
    }

    @Override
    protected void initViews() {
        // Subscribes finishPage to String events; onDestroy unregisters it, so the two calls must
        // stay paired.
        de.greenrobot.event.EventBus.getDefault().register(this);

        Intent intent = getIntent();
        openCertNo = intent.getStringExtra("openCertNo");
        identificationNum = intent.getStringExtra("identificationNum");
        openType = intent.getStringExtra("openType");
        isEqual = intent.getBooleanExtra("isEqual", false);
        // Visibility by case: openType "0" with isEqual true hides both the licence and the
        // settlement rows; "0" with isEqual false hides only the licence; any other openType hides
        // only the settlement rows. The btn_down check follows the same conditions.
        if ("0".equals(openType)) {
            //无需开户许可证
            llOpenPermissionCert.setVisibility(View.GONE);
            viewOpenCert.setVisibility(View.GONE);
            if (isEqual) {
                //清算人与法人相同
                llReckonerCondition.setVisibility(View.GONE);
                viewReckonerCondition.setVisibility(View.GONE);
            }
        } else {
            llReckonerCondition.setVisibility(View.GONE);
            viewReckonerCondition.setVisibility(View.GONE);
        }

        // Centred dialog built from item_dialog, with listeners on its cancel and confirm buttons.
        dialog = new CenteredDialog.CenteredDialogBuilder(this).setCanceledOnTouchOutside2(false)
                .setLayout(R.layout.item_dialog).setTheme(R.style.Dialog)
                .setCanceledOnTouchOutside2(true)
                .setClickListener(R.id.btn_cancel, MerchantSigningPicClickListener.create(this))
                .setClickListener(R.id.btn_confirm, MerchantSigningPicActivityClickListener.create(this)).build();
        cToolbar.getBtnLeft().setOnClickListener(MerchantSigningPicClickListener2.create(this));
        cToolbar.getTvRight().setOnClickListener(MerchantSigningPicClickListener3.create(this));

        // Every list is created here, before any click or result can reach it; the adapters below
        // wrap these exact instances.
        pendingPaths = new ArrayList<>();
        profilePaths = new ArrayList<>();
        logoPaths = new ArrayList<>();
        businessLicencePaths = new ArrayList<>();
        identificationFrontPaths = new ArrayList<>();
        identificationBackPaths = new ArrayList<>();
        legalPersonPaths = new ArrayList<>();
        backgroundPaths = new ArrayList<>();
        authorizeLetterPaths = new ArrayList<>();
        bankOpenCertPaths = new ArrayList<>();
        reckonerFrontPaths = new ArrayList<>();
        reckonerBackPaths = new ArrayList<>();
        profileAdapter = new PicAdapter(this, profilePaths);
        // Four-column grid whose own vertical scrolling is turned off.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvBanner.setLayoutManager(layoutManager);
        rvBanner.setAdapter(profileAdapter);
        // Taps on carousel items go to a listener created for this activity.
        rvBanner.addOnItemTouchListener(new RecyclerItemClickListener(this, MerchantSigningPicItemClickListener.create(this)));
        pendingAdapter = new PicAdapter(this, pendingPaths);
        // Starts the OCR camera's native quality control, which the front ID capture asks for
        // through nativeEnable.
        initCamera();
    }

    @Override
    protected void initData() {

    }


    /**
     * Each slot sets pickType and passes the same number as the request code, with position 0 and
     * 1 as the pick count. Keeping the two numbers equal lets onActivityResult route results by
     * request code and deletions by pickType.
     */
    @OnClick({R.id.iv_business_licence, R.id.iv_front_card, R.id.iv_back_card,
            R.id.iv_handle_card, R.id.btn_down, R.id.btn_up, R.id.iv_logo, R.id.iv_background_image, R.id.iv_bank_open_cert,
            R.id.iv_authorize_letter, R.id.iv_reckoner_front_card, R.id.iv_reckoner_back_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_business_licence:
                pickType = 6;
                pickImage(0, businessLicencePaths, 6, 1);
                break;
            case R.id.iv_front_card:
                // The ID front skips pickImage and launches the OCR camera, which writes to
                // FileUtil.getPicFile; the REQUEST_CODE_CAMERA branch reads the same path back.
                // pickType is not set here, so a later delete acts on whatever slot was tapped
                // last.
                Intent intent =  new Intent(MerchantSigningPicActivity.this, CameraActivity.class);
                intent.putExtra("outputFilePath",
                        FileUtil.getPicFile(getApplication()).getAbsolutePath());
                intent.putExtra("nativeEnable",
                        true);
                intent.putExtra("nativeEnableManual", true);
                // 使用本地质量控制拍摄身份证正面
                intent.putExtra("contentType", "IDCardFront");
                startActivityForResult(intent, REQUEST_CODE_CAMERA);
                break;
            case R.id.iv_back_card:
                pickType = 8;
                pickImage(0, identificationBackPaths, 8, 1);
                break;
            case R.id.iv_handle_card:
                pickType = 9;
                pickImage(0, legalPersonPaths, 9, 1);
                break;
            // Checks run in order and only the first missing item is reported. For example, with
            // openType "0", isEqual false and every image present except the authorisation letter,
            // only that message shows and nothing is sent. The ID front also needs idNumber, which
            // only a matching OCR result sets.
            case R.id.btn_down:
                if (logoPaths.size() < 1) {
                    ToastUtil.showShortToast(this, "请上传门店logo");
                } else if (backgroundPaths.size() < 1) {
                    ToastUtil.showShortToast(this, "请上传封面图片");
                } else if ("1".equals(openType) && bankOpenCertPaths.size() < 1) {
                    ToastUtil.showShortToast(this, "请上传银行开户许可证");
                } else if (businessLicencePaths.size() < 1) {
                    ToastUtil.showShortToast(this, "请上传商户营业执照");
                } else if (identificationFrontPaths.size() < 1 || TextUtils.isEmpty(idNumber)) {
                    ToastUtil.showShortToast(this, "请上传法人身份证（正面）");
                } else if (identificationBackPaths.size() < 1) {
                    ToastUtil.showShortToast(this, "请上传法人身份证（反面）");
                } else if ("0".equals(openType) && !isEqual && authorizeLetterPaths.size() < 1) {
                    ToastUtil.showShortToast(this, "请上传授权函");
                } else if ("0".equals(openType) && !isEqual && reckonerFrontPaths.size() < 1) {
                    ToastUtil.showShortToast(this, "请上结算人身份证（正面）");
                } else if ("0".equals(openType) && !isEqual && reckonerBackPaths.size() < 1) {
                    ToastUtil.showShortToast(this, "请上传结算人身份证（反面）");
                } else if (profilePaths.size() < 1) {
                    ToastUtil.showShortToast(this, "请上传商户轮播图");
                } else {
                    submitSupplier();
                }
                break;
            case R.id.btn_up:
                // Closes the screen without saving anything.
                finish();
                break;
            case R.id.iv_logo:
                pickType = 5;
                pickImage(0, logoPaths, 5, 1);
                break;
            case R.id.iv_background_image:
                pickType = 11;
                pickImage(0, backgroundPaths, 11, 1);
                break;
            case R.id.iv_bank_open_cert:
                pickType = 16;
                pickImage(0, bankOpenCertPaths, 16, 1);
                break;
            case R.id.iv_authorize_letter:
                pickType = 15;
                pickImage(0, authorizeLetterPaths, 15, 1);
                break;
            case R.id.iv_reckoner_front_card:
                pickType = 13;
                pickImage(0, reckonerFrontPaths, 13, 1);
                break;
            case R.id.iv_reckoner_back_card:
                pickType = 14;
                pickImage(0, reckonerBackPaths, 14, 1);
                break;

        }
    }

    private void submitSupplier() {
        // Multipart POST whose response is parsed into CreateEntity.
        JsonRestRequest request = new JsonRestRequest<>("https://b.example/service/app/v2/md/operator/ck/supplier", RequestMethod.POST, CreateEntity.class);
        Map<String, Object> stringStringMap = new HashMap<>();
        // Merchant form fields saved to preferences under "merchantData" as JSON. They are parsed
        // into a raw Map, so every value read below with a (String) cast must be stored as a JSON
        // string, because Gson reads JSON numbers as Double.
        String merchantData = (String) PrefsUtil.getValue(this, "merchantData", "");
        gson = new Gson();
        Map map = gson.fromJson(merchantData, Map.class);

        // stringStringMap is the input to the signature, and the request parameters below must
        // carry the same keys and values for it to match. File parts are not part of it.
        stringStringMap.put("cOperatorId", PrefsUtil.getValue(this, "cOperatorId", ""));
        // Read from the preference key "cChildrenId10" with -1 as the default; the request later
        // casts the stored value to Integer.
        stringStringMap.put("cChildrenId", PrefsUtil.getValue(this, "cChildrenId10", -1));
        stringStringMap.put("selfSupport", map.get("selfSupport"));
        stringStringMap.put("next", "1");
        stringStringMap.put("businessNum", map.get("businessNum"));
        stringStringMap.put("businessName", map.get("businessName"));
        stringStringMap.put("businessAddress", map.get("businessAddress"));
        stringStringMap.put("supplierName", map.get("supplierName"));
        stringStringMap.put("childVal", map.get("childVal"));
        stringStringMap.put("provinceId", map.get("provinceId"));
        stringStringMap.put("cityId", map.get("cityId"));
        stringStringMap.put("countyId", map.get("countyId"));
        stringStringMap.put("cityStreetId", map.get("cityStreetId"));
        stringStringMap.put("address", map.get("address"));
        stringStringMap.put("regPhone", map.get("regPhone"));
        stringStringMap.put("lord", map.get("lord"));
        stringStringMap.put("identificationNum", map.get("identificationNum"));
        stringStringMap.put("bankName", map.get("bankName"));
        stringStringMap.put("bankNatur", map.get("bankNatur"));
        stringStringMap.put("subbranchBankName", map.get("subbranchBankName"));
        stringStringMap.put("lbnkNo", map.get("lbnkNo"));
        stringStringMap.put("accountName", map.get("accountName"));
        // Sent under accountShenFenZ but taken from the "openCertNo" entry of the saved data; the
        // request line below does the same.
        stringStringMap.put("accountShenFenZ", map.get("openCertNo"));
        stringStringMap.put("accountNo", map.get("accountNo"));
        stringStringMap.put("consumptionDiscount", map.get("consumptionDiscount"));
        stringStringMap.put("discount", map.get("discount"));
        stringStringMap.put("longitude", map.get("longitude"));
        stringStringMap.put("latitude", map.get("latitude"));

        // The same timestamp string goes into both the signed map and the "t" parameter, so the
        // signature can be checked against it.
        long currentTimeMillis = System.currentTimeMillis();
        stringStringMap.put("t", currentTimeMillis + "");
        // The signature covers only the entries of stringStringMap; any text field added to the
        // request must be added there too.
        String s = SignUtil.buildQueryString(stringStringMap);
        String sign = SignUtil.sign(s);
        request.add("t", currentTimeMillis + "");
        request.add("sign", sign);
        request.add("cOperatorId", (String) PrefsUtil.getValue(this, "cOperatorId", ""));
        request.add("cChildrenId", ((Integer) PrefsUtil.getValue(this, "cChildrenId10", -1)).intValue());
        request.add("selfSupport", (String) map.get("selfSupport"));
        request.add("next", "1");
        request.add("businessNum", (String) map.get("businessNum"));
        request.add("businessName", (String) map.get("businessName"));
        request.add("supplierName", (String) map.get("supplierName"));

        request.add("businessAddress", (String) map.get("businessAddress"));
        request.add("childVal", (String) map.get("childVal"));
        request.add("provinceId", (String) map.get("provinceId"));
        request.add("cityId", (String) map.get("cityId"));
        request.add("countyId", (String) map.get("countyId"));
        request.add("cityStreetId", (String) map.get("cityStreetId"));
        request.add("address", (String) map.get("address"));
        request.add("regPhone", (String) map.get("regPhone"));
        request.add("lord", (String) map.get("lord"));
        request.add("identificationNum", (String) map.get("identificationNum"));
        request.add("bankName", (String) map.get("bankName"));
        request.add("bankNatur", (String) map.get("bankNatur"));
        request.add("subbranchBankName", (String) map.get("subbranchBankName"));
        request.add("lbnkNo", (String) map.get("lbnkNo"));
        request.add("accountName", (String) map.get("accountName"));
        request.add("accountShenFenZ", (String) map.get("openCertNo"));
        request.add("accountNo", (String) map.get("accountNo"));
        request.add("consumptionDiscount", (String) map.get("consumptionDiscount"));
        request.add("discount", (String) map.get("discount"));
        request.add("longitude", (String) map.get("longitude"));
        request.add("latitude", (String) map.get("latitude"));
        // These get(0) calls are guarded by the btn_down check, which requires logo, cover,
        // licence, ID front and ID back before submitSupplier runs.
        request.add("supplierLog", new File(logoPaths.get(0)));
        request.add("backgroundimage", new File(backgroundPaths.get(0)));
        if (bankOpenCertPaths.size() > 0) {
            request.add("banklicence", new File(bankOpenCertPaths.get(0)));
        }
        request.add("business", new File(businessLicencePaths.get(0)));
        // Two parts share the name "identification": the front is added before the back. The same
        // order holds for the two "jsidentification" parts.
        request.add("identification", new File(identificationFrontPaths.get(0)));
        request.add("identification", new File(identificationBackPaths.get(0)));
        if (authorizeLetterPaths.size() > 0) {
            request.add("imgXieYi", new File(authorizeLetterPaths.get(0)));
        }
        if (reckonerFrontPaths.size() > 0) {
            request.add("jsidentification", new File(reckonerFrontPaths.get(0)));
        }
        if (reckonerBackPaths.size() > 0) {
            request.add("jsidentification", new File(reckonerBackPaths.get(0)));
        }

        // The hand-held ID image is optional: sent only when picked and never checked by btn_down.
        if (legalPersonPaths.size() > 0) {
            request.add("legalPerson", new File(legalPersonPaths.get(0)));
        }
        // One "profileimg" part per carousel image, in list order.
        for (String profilePath : profilePaths) {
            request.add("profileimg", new File(profilePath));
        }

        // Connect timeout of 150000 ms, which is 150 seconds.
        request.setConnectTimeout(150000);
        requestSigned(0, null, request, new ResponseCallback<CreateEntity>() {
            @Override
            public void onSucceed(int what, Response<CreateEntity> response) {
                CreateEntity createEntity = response.get();
                // Only the code "000000" counts as success; any other code shows the server's
                // errorMessage and stays on this screen.
                if ("000000".equals(createEntity.getCode())) {
                    //记录上传的图片路径
                    Map<String, Object> map2 = new HashMap<>();
                    map2.put("supplierLog", logoPaths.get(0));
                    map2.put("backgroundimage", backgroundPaths.get(0));
                    if (bankOpenCertPaths.size() > 0) {
                        map2.put("banklicence", bankOpenCertPaths.get(0));
                    }
                    map2.put("business", businessLicencePaths.get(0));
                    map2.put("identificationFront", identificationFrontPaths.get(0));
                    map2.put("identificationBack", identificationBackPaths.get(0));
                    if (authorizeLetterPaths.size() > 0) {
                        map2.put("imgXieYi", authorizeLetterPaths.get(0));
                    }
                    if (reckonerFrontPaths.size() > 0) {
                        map2.put("jsidentificationFront", reckonerFrontPaths.get(0));
                    }
                    if (reckonerBackPaths.size() > 0) {
                        map2.put("jsidentificationBack", reckonerBackPaths.get(0));
                    }
                    if (legalPersonPaths.size() > 0) {
                        map2.put("legalPerson", legalPersonPaths.get(0));
                    }
                    // Each loop pass overwrites "profileimg", so the final value is the joined
                    // string: with paths a.jpg and b.jpg it becomes "a.jpg&b.jpg&", with a
                    // trailing separator.
                    StringBuilder builder = new StringBuilder();
                    for (String profilePath : profilePaths) {
                        map2.put("profileimg", profilePath);
                        builder.append(profilePath).append("&");
                    }
                    map2.put("profileimg", builder.toString());
                    String picData = gson.toJson(map2);
                    // Saved under "picData" before MerchantSignPayActivity opens.
                    PrefsUtil.putValue(MerchantSigningPicActivity.this, "picData", picData);
                    Intent intent = new Intent(MerchantSigningPicActivity.this, MerchantSignPayActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtil.showShortToast(MerchantSigningPicActivity.this, createEntity.errorMessage);
                }
            }

            @Override
            public void onFailed(int what, Response<CreateEntity> response) {
            }
        }, true, true);
    }

    /**
     * Requests storage permission (request code 100) and then branches on pickType, not on
     * requestCode. A slot that already holds an image opens ShowBigImgActivity with delete enabled
     * for REQUEST_CODE_DEL_IMG; an empty slot shows the pick popup, passing requestCode through
     * and maxColumn as the number of images allowed. position indexes the slot list, and the
     * single-image slots always pass 0.
     */
    final void pickImage(int position, List<String> paths, int requestCode, int maxColumn) {
        AndPermission.with(this).requestCode(100)
                .permission(com.yanzhenjie.permission.Permission.STORAGE)
                .callback(new com.yanzhenjie.permission.PermissionListener() {
                    @Override
                    public void onSucceed(int permissionCode, @NonNull List<String> permissions) {
                        switch (pickType) {
                            case 5:
                                if (logoPaths.size() > 0) {
                                    Intent intent = new Intent(MerchantSigningPicActivity.this, ShowBigImgActivity.class);
                                    intent.putExtra("key_img_path", logoPaths.get(position));
                                    intent.putExtra("key_is_show_delete", true);
                                    startActivityForResult(intent, REQUEST_CODE_DEL_IMG);
                                } else {
                                    showPickPopup(requestCode, maxColumn);
                                }
                                break;
                            case 6:
                                if (businessLicencePaths.size() > 0) {
                                    Intent intent = new Intent(MerchantSigningPicActivity.this, ShowBigImgActivity.class);
                                    intent.putExtra("key_img_path", businessLicencePaths.get(position));
                                    intent.putExtra("key_is_show_delete", true);
                                    startActivityForResult(intent, REQUEST_CODE_DEL_IMG);
                                } else {
                                    showPickPopup(requestCode, maxColumn);
                                }
                                break;
                            case 7:
                                if (identificationFrontPaths.size() > 0) {
                                    Intent intent = new Intent(MerchantSigningPicActivity.this, ShowBigImgActivity.class);
                                    intent.putExtra("key_img_path", identificationFrontPaths.get(position));
                                    intent.putExtra("key_is_show_delete", true);
                                    startActivityForResult(intent, REQUEST_CODE_DEL_IMG);
                                } else {
                                    showPickPopup(requestCode, maxColumn);
                                }
                                break;
                            case 8:
                                if (identificationBackPaths.size() > 0) {
                                    Intent intent = new Intent(MerchantSigningPicActivity.this, ShowBigImgActivity.class);
                                    intent.putExtra("key_img_path", identificationBackPaths.get(position));
                                    intent.putExtra("key_is_show_delete", true);
                                    startActivityForResult(intent, REQUEST_CODE_DEL_IMG);
                                } else {
                                    showPickPopup(requestCode, maxColumn);
                                }
                                break;
                            case 9:
                                if (legalPersonPaths.size() > 0) {
                                    Intent intent = new Intent(MerchantSigningPicActivity.this, ShowBigImgActivity.class);
                                    intent.putExtra("key_img_path", legalPersonPaths.get(position));
                                    intent.putExtra("key_is_show_delete", true);
                                    startActivityForResult(intent, REQUEST_CODE_DEL_IMG);
                                } else {
                                    showPickPopup(requestCode, maxColumn);
                                }
                                break;
                            case 11:
                                if (backgroundPaths.size() > 0) {
                                    Intent intent = new Intent(MerchantSigningPicActivity.this, ShowBigImgActivity.class);
                                    intent.putExtra("key_img_path", backgroundPaths.get(position));
                                    intent.putExtra("key_is_show_delete", true);
                                    startActivityForResult(intent, REQUEST_CODE_DEL_IMG);
                                } else {
                                    showPickPopup(requestCode, maxColumn);
                                }
                                break;
                            case 12:
                                // When the adapter reports view type 1 for the tapped position,
                                // the popup may pick the remaining room: with maxColumn 9 and 4
                                // carousel images, up to 5. Otherwise that image is previewed, and
                                // its position is sent along so a delete can remove it.
                                if (profileAdapter.getItemViewType(position) == 1) {
                                    showPickPopup(requestCode, maxColumn - profilePaths.size());
                                } else {
                                    Intent intent = new Intent(MerchantSigningPicActivity.this, ShowBigImgActivity.class);
                                    intent.putExtra("key_img_path", profilePaths.get(position));
                                    intent.putExtra("position", position);
                                    intent.putExtra("key_is_show_delete", true);
                                    startActivityForResult(intent, REQUEST_CODE_DEL_IMG);
                                }
                                break;
                            case 13:
                                if (reckonerFrontPaths.size() > 0) {
                                    Intent intent = new Intent(MerchantSigningPicActivity.this, ShowBigImgActivity.class);
                                    intent.putExtra("key_img_path", reckonerFrontPaths.get(position));
                                    intent.putExtra("key_is_show_delete", true);
                                    startActivityForResult(intent, REQUEST_CODE_DEL_IMG);
                                } else {
                                    showPickPopup(requestCode, maxColumn);
                                }
                                break;
                            case 14:
                                if (reckonerBackPaths.size() > 0) {
                                    Intent intent = new Intent(MerchantSigningPicActivity.this, ShowBigImgActivity.class);
                                    intent.putExtra("key_img_path", reckonerBackPaths.get(position));
                                    intent.putExtra("key_is_show_delete", true);
                                    startActivityForResult(intent, REQUEST_CODE_DEL_IMG);
                                } else {
                                    showPickPopup(requestCode, maxColumn);
                                }
                                break;
                            case 15:
                                if (authorizeLetterPaths.size() > 0) {
                                    Intent intent = new Intent(MerchantSigningPicActivity.this, ShowBigImgActivity.class);
                                    intent.putExtra("key_img_path", authorizeLetterPaths.get(position));
                                    intent.putExtra("key_is_show_delete", true);
                                    startActivityForResult(intent, REQUEST_CODE_DEL_IMG);
                                } else {
                                    showPickPopup(requestCode, maxColumn);
                                }
                                break;
                            case 16:
                                if (bankOpenCertPaths.size() > 0) {
                                    Intent intent = new Intent(MerchantSigningPicActivity.this, ShowBigImgActivity.class);
                                    intent.putExtra("key_img_path", bankOpenCertPaths.get(position));
                                    intent.putExtra("key_is_show_delete", true);
                                    startActivityForResult(intent, REQUEST_CODE_DEL_IMG);
                                } else {
                                    showPickPopup(requestCode, maxColumn);
                                }
                                break;
                        }
                    }

                    // When the user has permanently refused, the library's settings dialog is
                    // shown with request code 300; a plain refusal does nothing.
                    @Override
                    public void onFailed(int permissionCode, @NonNull List<String> permissions) {
                        // 用户否勾选了不再提示并且拒绝了权限，那么提示用户到设置中授权。
                        if (AndPermission.hasAlwaysDeniedPermission(MerchantSigningPicActivity.this, permissions)) {
                            com.yanzhenjie.permission.SettingDialog setting = AndPermission.defaultSettingDialog(MerchantSigningPicActivity.this, 300);
                            setting.setNegativeButton("取消", DialogClickListener.getInstance());
                            setting.show();
                        }
                    }
                }).rationale(MerchantSigningPicPermissionListener.create(this))
                .start();
    }

    /**
     * Builds the take-photo/gallery popup; both entries receive requestCode, maxColumn and the
     * window so they can start the pick and dismiss it. The background is dimmed to 0.6 while it
     * shows, and the dismiss listener created here runs when the window closes.
     */
    private void showPickPopup(int requestCode, int maxColumn) {
        com.example.zhouwei.library.CustomPopWindow popup = new com.example.zhouwei.library.CustomPopWindow.PopupWindowBuilder(this)
                .setView(R.layout.item_photo_pick)
                .setFocusable(true).setOutsideTouchable(true)
                .create();
        PopupWindow pop = popup.getPopupWindow();
        View contentView = popup.getPopupWindow().getContentView();
        TextView tvTakePhoto = (TextView) contentView.findViewById(R.id.tv_take_photo);
        TextView tvGalley = (TextView) contentView.findViewById(R.id.tv_galley);
        tvTakePhoto.setOnClickListener(MerchantSigningPicPopupClickListener.create(this, requestCode, maxColumn, pop));
        tvGalley.setOnClickListener(MerchantSigningPicPopupClickListener2.create(this, requestCode, maxColumn, pop));
        WindowUtil.dimBackground(this, 0.6f);
        pop.setOnDismissListener(MerchantSigningPicPopupDismissListener.create(this));
        pop.showAtLocation(llCreate, Gravity.CENTER, 0, 0);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a cancelled pick, preview or capture leaves every list
        // unchanged.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case REQUEST_CODE_PICK:
                    if (data != null) {
                        // When data is null, pickedPaths keeps its previous value.
                        pickedPaths = data.getStringArrayListExtra("picker_result");
                    }
                    if (pickedPaths != null) {
                        pendingPaths.addAll(pickedPaths);
                    }
                    pendingAdapter.notifyDataSetChanged();
                    break;
                case REQUEST_CODE_DEL_IMG:
                    // data must be non-null here. position is used only for the carousel; the
                    // other slots are cleared completely and reset to the placeholder image.
                    int position = data.getIntExtra("position", -1);
                    // Chooses the slot by pickType, so it relies on pickType still holding the
                    // slot that opened the preview.
                    switch (pickType) {
                        case 5:
                            logoPaths.clear();
                            ivLogo.setImageResource(R.mipmap.select_image);
                            break;
                        case 6:
                            businessLicencePaths.clear();
                            ivBusinessLicence.setImageResource(R.mipmap.select_image);
                            break;
                        case 7:
                            identificationFrontPaths.clear();
                            ivFrontCard.setImageResource(R.mipmap.select_image);
                            break;
                        case 8:
                            identificationBackPaths.clear();
                            ivBackCard.setImageResource(R.mipmap.select_image);
                            break;
                        case 9:
                            legalPersonPaths.clear();
                            ivHandleCard.setImageResource(R.mipmap.select_image);
                            break;
                        case 11:
                            backgroundPaths.clear();
                            ivBackgroundImage.setImageResource(R.mipmap.select_image);
                            break;
                        case 12:
                            // Removes the entry at the returned position. A missing position (-1)
                            // matches no index, and then only the adapter refresh happens.
                            for (int i = 0; i < profilePaths.size(); i++) {
                                if (position == i) {
                                    profilePaths.remove(i);
                                    if (extraPickedPaths.size() > 0) {
                                        extraPickedPaths.clear();
                                    }
                                }
                            }
                            profileAdapter.notifyDataSetChanged();
                            break;
                        case 13:
                            reckonerFrontPaths.clear();
                            ivReckonerFrontCard.setImageResource(R.mipmap.select_image);
                            break;
                        case 14:
                            reckonerBackPaths.clear();
                            ivReckonerBackCard.setImageResource(R.mipmap.select_image);
                            break;
                        case 15:
                            authorizeLetterPaths.clear();
                            ivAuthorizeLetter.setImageResource(R.mipmap.select_image);
                            break;
                        case 16:
                            bankOpenCertPaths.clear();
                            ivBankOpenCert.setImageResource(R.mipmap.select_image);
                            break;
                    }
                    break;
                // Picker results for the single-image slots replace the slot's list and show its
                // first path as a 10% thumbnail; the result list must hold at least one path.
                case 5:
                    if (data != null) {
                        logoPaths = data.getStringArrayListExtra("picker_result");
                    }
                    Glide.with(this).load(Uri.fromFile(new File(logoPaths.get(0)))).thumbnail(.1f).into(ivLogo);
                    break;
                case 6:
                    if (data != null) {
                        businessLicencePaths = data.getStringArrayListExtra("picker_result");
                    }
                    Glide.with(this).load(Uri.fromFile(new File(businessLicencePaths.get(0)))).thumbnail(.1f).into(ivBusinessLicence);
                    break;
                case 7:
                    if (data != null) {
                        identificationFrontPaths = data.getStringArrayListExtra("picker_result");

                    }
                    Glide.with(this).load(Uri.fromFile(new File(identificationFrontPaths.get(0)))).thumbnail(.1f).into(ivFrontCard);
                    break;
                case 8:
                    if (data != null) {
                        identificationBackPaths = data.getStringArrayListExtra("picker_result");
                    }
                    Glide.with(this).load(Uri.fromFile(new File(identificationBackPaths.get(0)))).thumbnail(.1f).into(ivBackCard);
                    break;
                case 9:
                    if (data != null) {
                        legalPersonPaths = data.getStringArrayListExtra("picker_result");
                    }
                    Glide.with(this).load(Uri.fromFile(new File(legalPersonPaths.get(0)))).thumbnail(.1f).into(ivHandleCard);
                    break;
                case 11:
                    if (data != null) {
                        backgroundPaths = data.getStringArrayListExtra("picker_result");
                    }
                    Glide.with(this).load(Uri.fromFile(new File(backgroundPaths.get(0)))).thumbnail(.1f).into(ivBackgroundImage);
                    break;
                case 13:
                    if (data != null) {
                        reckonerFrontPaths = data.getStringArrayListExtra("picker_result");
                    }
                    Glide.with(this).load(Uri.fromFile(new File(reckonerFrontPaths.get(0)))).thumbnail(.1f).into(ivReckonerFrontCard);
                    break;
                case 14:
                    if (data != null) {
                        reckonerBackPaths = data.getStringArrayListExtra("picker_result");
                    }
                    Glide.with(this).load(Uri.fromFile(new File(reckonerBackPaths.get(0)))).thumbnail(.1f).into(ivReckonerBackCard);
                    break;
                case 15:
                    if (data != null) {
                        authorizeLetterPaths = data.getStringArrayListExtra("picker_result");
                    }
                    Glide.with(this).load(Uri.fromFile(new File(authorizeLetterPaths.get(0)))).thumbnail(.1f).into(ivAuthorizeLetter);
                    break;
                case 16:
                    if (data != null) {
                        bankOpenCertPaths = data.getStringArrayListExtra("picker_result");
                    }
                    Glide.with(this).load(Uri.fromFile(new File(bankOpenCertPaths.get(0)))).thumbnail(.1f).into(ivBankOpenCert);
                    break;
                // Request code 18 appends the returned batch to the carousel instead of replacing
                // it.
                case 18:
                    if (data != null) {
                        extraPickedPaths = data.getStringArrayListExtra("picker_result");
                    }
                    if (extraPickedPaths != null) {
                        profilePaths.addAll(extraPickedPaths);
                    }
                    profileAdapter.notifyDataSetChanged();

                    break;
                case REQUEST_CODE_CAMERA:
                    if (data != null) {
                        String contentType = data.getStringExtra("contentType");
                        // Rebuilds the same file path that was passed to the camera as
                        // outputFilePath, so the captured photo is read from there.
                        String filePath =
                                FileUtil.getPicFile(getApplicationContext()).getAbsolutePath();
                        // The returned contentType picks the card side to recognise; any other
                        // value is ignored.
                        if (!TextUtils.isEmpty(contentType)) {
                            if ("IDCardFront".equals(contentType)) {
                                recognizeIdCard("front", filePath,REQUEST_CODE_CAMERA);
                            } else if ("IDCardBack".equals(contentType)) {
                                recognizeIdCard("back", filePath,REQUEST_CODE_CAMERA);
                            }

                        }

                    }
                    break;
            }
        }
    }

    /**
     * Sends the captured photo to OCR with direction detection and image quality 30. The result
     * sets idNumber and name and, when the number matches, stores a compressed copy as the ID
     * front image.
     */
    private void recognizeIdCard(final String idCardSide, final String filePathString, final int requestCode) {
        IDCardParams param = new IDCardParams();
        final File file = new File(filePathString);
        param.setImageFile(file);
        // 设置身份证正反面
        param.setIdCardSide(idCardSide);

        // 设置方向检测
        param.setDetectDirection(true);

        // 设置图像压缩质量
        param.setImageQuality(30);

        OCR.getInstance(this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                handleResult(result);
            }

            public void handleResult(IDCardResult result) {
                // requestCode is always REQUEST_CODE_CAMERA from the two callers in
                // onActivityResult, so only a null result is skipped here.
                if (result != null&&requestCode==REQUEST_CODE_CAMERA) {
                    Word word1 = result.getIdNumber();
                    Word word2 = result.getName();
                    if (word1 != null) {
                        idNumber = word1.getWords();
                    }
                    if (word2 != null) {
                        name = word2.getWords();
                    }
                    // The photo is kept when the OCR number equals either intent number. For
                    // example, with identificationNum "A" and openCertNo "B", a reading of "A" is
                    // kept and "C" is rejected. When no number is read, idNumber keeps its
                    // previous value, which is null on the first capture, and null matches
                    // neither.
                    if (!openCertNo.equals(idNumber)&&!identificationNum.equals(idNumber)) {
                        idNumber = "";
                        name = "";
                        identificationFrontPaths.clear();
                        ivFrontCard.setImageResource(R.mipmap.select_image);
                        ToastUtil.showLongToast(MerchantSigningPicActivity.this, "请确认开户证件号或者法人身份证号和所选身份证照片上的号码一致");
                    } else {
                        try {
                            // Compresses into StoragePaths.imgDirPath, and the compressed file's
                            // path, not the camera file's, becomes the single entry of
                            // identificationFrontPaths.
                            File actualImageFile = new CompressHelper.Builder(MerchantSigningPicActivity.this)
                                    .setDestinationDirectoryPath(StoragePaths.imgDirPath)
                                    .build()
                                    .compressToFile(file);
                            if (identificationFrontPaths != null && identificationFrontPaths.size() > 0)
                                identificationFrontPaths.clear();
                            identificationFrontPaths.add(actualImageFile.getAbsolutePath());
                            // Loads with the memory and disk caches turned off, so a path Glide
                            // has loaded before shows the file's current contents.
                            Glide.with(MerchantSigningPicActivity.this).load(Uri.fromFile(new File(identificationFrontPaths.get(0)))).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).thumbnail(.1f).into(ivFrontCard);
                        } catch (Exception e) {
                            // Any failure while compressing or loading clears the OCR values, so
                            // btn_down still blocks submission.
                            idNumber = "";
                            name = "";
                            e.printStackTrace();
                            ToastUtil.showShortToast(MerchantSigningPicActivity.this, "图片已损坏");
                        }
                    }

                }
            }



            @Override
            public void onError(OCRError error) {
                // OCR errors only show their message; earlier values and images stay.
                ToastUtil.showShortToast(MerchantSigningPicActivity.this, error.getMessage());
            }
        });
    }

    /**
     * Opens the photo picker without its camera tile, in select mode 1, allowing at most
     * maxPickItems images. Its result returns under requestCode with the paths in "picker_result".
     */
    void startPhotoPicker(int requestCode, int maxPickItems, boolean takePhoto) {
        Intent intent = new Intent(this, PhotoPickerActivity.class);
        intent.putExtra("is_show_camera", false);
        intent.putExtra("take_photo", takePhoto);
        intent.putExtra("select_mode", 1);
        intent.putExtra("max_num", maxPickItems);
        startActivityForResult(intent, requestCode);
    }


    @Override
    protected void onResume() {
        // Runs on every return to this screen, for example after the pay screen, so the editable
        // state follows the latest order state.
        super.onResume();

        this.orderNo = (String) PrefsUtil.getValue(this, "orderNo", "");
        if (!TextUtils.isEmpty(this.orderNo)) {
            loadOrderState();
        }
    }

    /**
     * Disabled views do not deliver clicks, so locked slots never reach onViewClicked. btn_down
     * and btn_up are not affected.
     */
    private void setImagesEnabled(boolean enable) {
        this.ivLogo.setEnabled(enable);
        this.ivBankOpenCert.setEnabled(enable);
        this.ivAuthorizeLetter.setEnabled(enable);
        this.ivBackCard.setEnabled(enable);
        this.ivBackgroundImage.setEnabled(enable);
        this.ivBusinessLicence.setEnabled(enable);
        this.ivBankOpenCert.setEnabled(enable);
        this.ivFrontCard.setEnabled(enable);
        this.ivHandleCard.setEnabled(enable);
        this.ivReckonerBackCard.setEnabled(enable);
        this.ivReckonerFrontCard.setEnabled(enable);
    }

    @de.greenrobot.event.Subscribe
    public void finishPage(String flag) {
        if ("1".equals(flag))
            finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters what initViews registered, so the bus stops calling finishPage after this
        // point.
        de.greenrobot.event.EventBus.getDefault().unregister(this);
    }

    /**
     * Asks for the order with type 1. State code "4" locks all image slots and any other state
     * unlocks them; a failure or a non-success code leaves them as they are.
     */
    private void loadOrderState() {
        Map<String, Object> params = new HashMap<>();
        params.put("type", 1);
        params.put("orderNo", this.orderNo);
        requestSigned(0, params, new JsonRestRequest<>("https://b.example/service/app/v1/md/operator/addsupplier/order", RequestMethod.POST, MakeOrderEntity.class), new ResponseCallback<MakeOrderEntity>() {
            @Override
            public void onSucceed(int what, Response<MakeOrderEntity> response) {
                MakeOrderEntity entity = response.get();
                if ("000000".equals(entity.code) && entity.data != null) {
                    if ("4".equals(entity.data.OrderStateCode)) {
                        setImagesEnabled(false);
                    } else {
                        setImagesEnabled(true);
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<MakeOrderEntity> response) {
            }
        }, true, false);
    }

    /**
     * Fixed request codes. They must not collide with the slot codes 5–16 or with 18, because
     * onActivityResult routes on request code alone.
     */
    private static final int REQUEST_CODE_CAMERA = 108;
    private static final int REQUEST_CODE_PICK = 0;
    private static final int REQUEST_CODE_DEL_IMG = 2;

    /**
     * Initialises native quality control with the OCR license. Failures are only logged: codes 10,
     * 11 and 12 get their own messages and any other code is logged as its number.
     */
    private void initCamera() {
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
    }
}

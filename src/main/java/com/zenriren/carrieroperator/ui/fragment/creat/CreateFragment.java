/*
 * Drives a merchant-creation form made of text fields, popup pickers for operator type, bank, bank
 * property, industry and street, a province/city/county picker fed from a bundled JSON asset, and
 * image slots for logo, cover, licence, ID photos, banners and contracts. An image tap sets
 * pendingPickType and requests storage permission. ImagePermissionListener then opens either the
 * photo picker or a full-size preview, and results return through onActivityResult keyed by
 * request code, with code 2 (a preview delete) dispatched again on pendingPickType. Popup choices
 * write ids such as bankTypeId, bankPropertyType, industryChildValue and provinceId/countyId into
 * fields that the confirm button checks in a fixed order. District data lives in static lists
 * shared by every instance, and loading streets depends on the countyId from an earlier area
 * choice.
 */
package com.zenriren.carrieroperator.ui.fragment.creat;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.example.zhouwei.library.CustomPopWindow;
import com.google.gson.Gson;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.zenriren.carrieroperator.MainActivity;
import com.zenriren.carrieroperator.R;
import com.zenriren.carrieroperator.RecyclerItemClickListener;
import com.zenriren.carrieroperator.adapter.BankPropertyTypeAdapter;
import com.zenriren.carrieroperator.adapter.BankTypeAdapter;
import com.zenriren.carrieroperator.adapter.PicAdapter;
import com.zenriren.carrieroperator.adapter.StreetAdapter;
import com.zenriren.carrieroperator.base.BaseFragment;
import com.zenriren.carrieroperator.callback.EmptyCallback;
import com.zenriren.carrieroperator.callback.EmptyCallback2;
import com.zenriren.carrieroperator.callback.ErrorCallback;
import com.zenriren.carrieroperator.callback.LoadingCallback;
import com.zenriren.carrieroperator.entity.BankTypeEntity;
import com.zenriren.carrieroperator.entity.BelongStreetEntity;
import com.zenriren.carrieroperator.entity.JsonBean;
import com.zenriren.carrieroperator.entity.TownProtocol;
import com.zenriren.carrieroperator.net.JsonRestRequest;
import com.zenriren.carrieroperator.net.ResponseCallback;
import com.zenriren.carrieroperator.photopicker.PhotoPickerActivity;
import com.zenriren.carrieroperator.ui.activity.SelectIndustryTypeActivity;
import com.zenriren.carrieroperator.util.DensityUtils;
import com.zenriren.carrieroperator.util.InputFilterUtil;
import com.zenriren.carrieroperator.util.PrefsUtil;
import com.zenriren.carrieroperator.util.ToastUtil;
import com.zenriren.carrieroperator.util.WindowUtil;
import com.zenriren.carrieroperator.widget.HeadBottomRecyclerView;
import com.yanzhenjie.nohttp.Logger;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.SettingDialog;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;

/**
 * Bound view fields are injected by ButterKnife.bind in onCreateView and released in
 * onDestroyView; popup and network callbacks that touch them expect the view to be alive.
 */
public class CreateFragment extends BaseFragment {

    @BindView(R.id.iv_operator_type)
    ImageView ivOperatorType;
    @BindView(R.id.et_business_licence)
    EditText etBusinessLicence;
    @BindView(R.id.iv_business_licence)
    ImageView ivBusinessLicence;
    @BindView(R.id.tv_business_licence)
    TextView tvBusinessLicence;
    @BindView(R.id.et_business_name)
    EditText etBusinessName;
    @BindView(R.id.et_open_bank)
    EditText etOpenBank;
    @BindView(R.id.et_open_name)
    EditText etOpenName;
    @BindView(R.id.et_open_account)
    EditText etOpenAccount;
    @BindView(R.id.et_identify_code)
    EditText etIdentifyCode;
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
    @BindView(R.id.et_discount)
    EditText etDiscount;
    @BindView(R.id.et_balance)
    EditText etBalance;
    @BindView(R.id.ll_operator_type)
    LinearLayout llOperatorType;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.et_business_num)
    EditText etBusinessNum;
    @BindView(R.id.tv_select_district)
    TextView tvSelectDistrict;
    @BindView(R.id.tv_operator_type)
    TextView tvOperatorType;
    @BindView(R.id.rv_banner)
    RecyclerView rvBanner;
    /**
     * Adapter for the banner grid, built in initViews over bannerPaths; onActivityResult edits
     * that list and then calls notifyDataSetChanged, and ImagePermissionListener asks it for the
     * view type at a tapped position.
     */
    PicAdapter bannerAdapter;
    @BindView(R.id.rv_contract)
    RecyclerView rvContract;
    /**
     * Same role as bannerAdapter for contractPaths; onRecyclerItemClick also sets its maximum
     * count to 9.
     */
    PicAdapter contractAdapter;
    @BindView(R.id.et_detail_address)
    EditText etDetailAddress;
    @BindView(R.id.et_register_phone)
    EditText etRegisterPhone;
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.et_business_order)
    EditText etBusinessOrder;
    @BindView(R.id.tv_bank_type)
    TextView tvBankType;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.ll_select_district)
    LinearLayout llSelectDistrict;
    @BindView(R.id.ll_create)
    LinearLayout llCreate;
    @BindView(R.id.ll_bank_type)
    LinearLayout llBankType;
    @BindView(R.id.iv_background_image)
    ImageView ivBackgroundImage;
    @BindView(R.id.ll_industry_type)
    LinearLayout llIndustryType;
    @BindView(R.id.tv_industry_type)
    TextView tvIndustryType;
    @BindView(R.id.tv_bank_property)
    TextView tvBankProperty;
    @BindView(R.id.tv_select_street)
    TextView tvSelectStreet;
    @BindView(R.id.ll_bank_property)
    LinearLayout llBankProperty;
    @BindView(R.id.et_licence_name)
    EditText etLicenceName;

    Unbinder unbinder;
    /**
     * Status overlay registered on llCreate in initViews; refreshLoadState switches it between the
     * form itself and the EmptyCallback2 layer.
     */
    private LoadService loadService;

    /**
     * Set to "1" for the first bank property entry and "0" for the second; it stays null until
     * chosen, and confirm stops while it is empty.
     */
    String bankPropertyType;
    /**
     * Second and third parts of regionCode, filled by handleAreaSelected; countyId is the only
     * parameter loadStreetList sends, and it is empty when the chosen city had no county entries.
     */
    String cityId;
    String countyId;
    /**
     * Static, so once initDistrictData has run in this process it stays true for every later
     * instance; the district row opens the picker only while it is true.
     */
    private static boolean districtLoaded = false;


    /**
     * Static picker data shared by all instances: entry x of provinceList lines up with entry x of
     * cityNameLists, cityCodeLists and townLists, and within a province the city at index y lines
     * up with townLists.get(x).get(y).
     */
    static ArrayList<JsonBean> provinceList = new ArrayList<>();
    static ArrayList<ArrayList<String>> cityNameLists = new ArrayList<>();
    static ArrayList<ArrayList<String>> cityCodeLists = new ArrayList<>();
    static ArrayList<ArrayList<ArrayList<TownProtocol>>> townLists = new ArrayList<>();
    /**
     * City name of the last area choice, or the province name when the city entry is 市辖区; set only
     * through handleAreaSelected.
     */
    String districtName;
    /**
     * Full province + city + county text of the last area choice; the street row refuses to open
     * until it is non-empty.
     */
    String districtLabel;
    /**
     * Codes of the last area choice joined as province-city-county, for example "P-C-T", or "P-C-"
     * when the county placeholder was picked.
     */
    String regionCode;


    /**
     * Upper bound passed to the picker for contract images.
     */
    int maxImageCount = 9;
    int operatorType = 0;    // 1:合伙人自营商户，2:普通商户

    /**
     * The banner and contract lists grow by appending picker batches. Each single-slot list below
     * is replaced by the picker result and cleared by a preview delete.
     */
    ArrayList<String> bannerPaths;
    ArrayList<String> contractPaths;

    ArrayList<String> logoPaths;
    ArrayList<String> businessLicencePaths;
    ArrayList<String> idFrontPaths;
    ArrayList<String> idBackPaths;
    ArrayList<String> idHandlePaths;
    ArrayList<String> coverPaths;
    /**
     * Last batch the picker returned for each multi-image grid; its contents are appended to
     * bannerPaths or contractPaths, and it is emptied when a grid image is deleted.
     */
    private ArrayList<String> bannerPickedPaths;
    private ArrayList<String> contractPickedPaths;
    /**
     * Image slot that the current pick or preview belongs to: 4 contractPaths, 5 logoPaths, 6
     * businessLicencePaths, 7 idFrontPaths, 8 idBackPaths, 9 idHandlePaths, 11 coverPaths, 12
     * bannerPaths. ImagePermissionListener and the code-2 branch of onActivityResult both read it,
     * so it must be set before requestImagePermission and must not change until the preview
     * returns.
     */
    int pendingPickType;
    /**
     * Looked up again from the popup layout each time showOperatorPopup runs, so they point at the
     * checkboxes of the most recent popup.
     */
    CheckBox cbSelfSupport;
    CheckBox cbContributingBusiness;
    /**
     * Copies of each checkbox state right after the last tap in the operator popup.
     */
    boolean selfSupportChecked = false;
    boolean contributingChecked = false;
    private String licenceName;
    private String industryChildValue;


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_creat, container, false);
        // Views must be bound before initViews, which reads them right away.
        unbinder = ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife sets the bound fields back to null here, so callbacks arriving later see no
        // views.
        unbinder.unbind();
    }

    @Override
    public void refreshLoadState() {
        super.refreshLoadState();
        // The "create" preference defaults to true, so the form is shown unless false was stored.
        boolean create = (boolean) PrefsUtil.getValue(getActivity(), "create", true);
        if (!create) {
            loadService.showCallback(EmptyCallback2.class);
        } else {
            loadService.showSuccess();
        }
    }

    private void initViews() {
        // LoadingCallback is the default, so the form under llCreate stays covered by the loading
        // layer until showSuccess or another callback is shown, as refreshLoadState does.
        loadService = new LoadSir.Builder()
                .addCallback(new EmptyCallback2())
                .addCallback(new LoadingCallback())
                .addCallback(new EmptyCallback())
                .addCallback(new ErrorCallback())
                .setDefaultCallback(LoadingCallback.class)
                .build()
                .register(llCreate, null);
        InputFilterUtil.setInputFilter(etBusinessLicence, 64);
        InputFilterUtil.setInputFilter(etBusinessName, 50);
        InputFilterUtil.setInputFilter(etLicenceName, 50);
        InputFilterUtil.setInputFilter(etDetailAddress, 50);
        InputFilterUtil.setInputFilter(etBusinessOrder, 20);

        InputFilterUtil.setInputFilter(etOpenBank, 50);
        InputFilterUtil.setInputFilter(etOpenName, 50);
        InputFilterUtil.setInputFilter(etOpenAccount, 30);
        InputFilterUtil.setInputFilter(etDiscount, 4);
        InputFilterUtil.setInputFilter(etBalance, 4);


        // Both rate fields also get the two-decimal watcher from limitDecimalInput.
        limitDecimalInput(etDiscount);
        limitDecimalInput(etBalance);


        // Strips characters outside letters, digits and the CJK range on every edit. setText fires
        // this watcher again, but the second pass finds the text unchanged and stops, and
        // setSelection keeps the cursor at the end.
        etOpenBank.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String nameText = etOpenBank.getText().toString();
                String text = filterInvalidChars(nameText.toString());

                if (!nameText.equals(text)) {
                    etOpenBank.setText(text);
                    etOpenBank.setSelection(text.length());
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Same filtering as etOpenBank, applied to the account holder name.
        etOpenName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String nameText = etOpenName.getText().toString();
                String text = filterInvalidChars(nameText.toString());

                if (!nameText.equals(text)) {
                    etOpenName.setText(text);
                    etOpenName.setSelection(text.length());
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // District data is parsed synchronously from the asset before the rest of the setup. The
        // bank list is fetched now with bankListPending still false, so this early load does not
        // open the popup.
        initDistrictData();
        loadBankList();

        // These lists are created here and read by onActivityResult, ImagePermissionListener and
        // the confirm checks, so initViews must run before any of those.
        contractPaths = new ArrayList<>();
        bannerPaths = new ArrayList<>();
        logoPaths = new ArrayList<>();
        businessLicencePaths = new ArrayList<>();

        idFrontPaths = new ArrayList<>();
        idBackPaths = new ArrayList<>();
        idHandlePaths = new ArrayList<>();
        coverPaths = new ArrayList<>();


        bannerAdapter = new PicAdapter(getActivity(), bannerPaths);
        // Four columns with vertical scrolling turned off, so the grid does not scroll on its own
        // inside the form.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        rvBanner.setLayoutManager(manager);
        rvBanner.setAdapter(bannerAdapter);
        rvBanner.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), CreateFragmentItemClickBinder.create(this)));

        contractAdapter = new PicAdapter(getActivity(), contractPaths);
        GridLayoutManager manager1 = new GridLayoutManager(getActivity(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        rvContract.setLayoutManager(manager1);
        rvContract.setAdapter(contractAdapter);
        rvContract.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), ViewItemClickListener.create(this)));
    }

    /**
     * Contract grid tap: marks slot type 4, caps the adapter at 9 and requests storage permission
     * with activity request code 0. ImagePermissionListener then opens the picker for the add tile
     * or the preview for the image at position.
     */
    static void onRecyclerItemClick(CreateFragment fragment, View view, int position) {
        fragment.pendingPickType = 4;
        fragment.contractAdapter.setMaxCount(9);
        fragment.requestImagePermission(position, fragment.contractPaths, 0, fragment.maxImageCount);
    }

    /**
     * Keeps at most two digits after the point, turns a lone point into "0." and drops anything
     * typed after a leading zero that is not a point. Each setText fires the watcher again until
     * the text passes all three checks.
     */
    public void limitDecimalInput(EditText editText) {       //保留两位小数

        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (s.toString().contains(".")) {
                    // Digits after the point equal length - 1 - index of the point. For "3.456"
                    // that is 5 - 1 - 1 = 3, so the text is cut at index + 3 and becomes "3.45".
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        editText.setText(s);
                        editText.setSelection(s.length());
                    }
                }
                // substring(0) is the whole trimmed text, so this fires only when the field holds
                // just ".", which becomes "0." with the cursor after the point.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    editText.setText(s);
                    editText.setSelection(2);
                }

                // A leading zero may only be followed by a point: "05" is reset to "0", while
                // "0.5" is kept.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        editText.setText(s.subSequence(0, 1));
                        editText.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });
    }

    /**
     * Whole-string match against two alternatives. The first is a number starting with 1-9 that
     * contains a point ("1.0", "2."). The second is "0." followed by digits with at least one
     * non-zero: "0.85" matches, while "0.00" and "1" do not.
     */
    String discountPattern = "^[1-9]\\d*\\.\\d*|0\\.\\d*[1-9]\\d*$";
    /**
     * Accepts exactly 15 digits, exactly 18 digits, or 17 digits followed by X or x.
     */
    String idCardPattern = "(^\\d{15}$)|(^\\d{18}$)|(^\\d{17}(\\d|X|x)$)";


    /**
     * The permission request always uses code 100. The activity request code and the selection
     * limit travel inside ImagePermissionListener, which also reads pendingPickType, so callers
     * set that field first. id is the tapped position, 0 for single slots.
     */
    void requestImagePermission(int id, List<String> photoPaths, int requestCode, int maxSelectNum) {
        AndPermission.with(this)
                .requestCode(100)
                .permission(Permission.STORAGE)
                .callback(new ImagePermissionListener(this, id, requestCode, maxSelectNum))
                .rationale(PermissionResultListener.create(this)).start();
    }

    /**
     * Ignores the rationale object and shows the library's settings dialog with request code 300
     * and a cancel button.
     */
    static void onPermissionRationale(CreateFragment fragment, int rationaleCode, Rationale rationale) {
        SettingDialog settingDialog = AndPermission.defaultSettingDialog(fragment.getActivity(), 300);
        settingDialog.setNegativeButton("取消", DialogCancelListener.getInstance());
        settingDialog.show();
    }

    /**
     * Cancel button of the settings dialog only closes the dialog.
     */
    static void onCancelDialogClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Opens PhotoPickerActivity with the camera enabled, select_mode 1 and max_num as the limit;
     * the result returns to onActivityResult under reqCode, with the paths in "picker_result".
     */
    void openImagePicker(int reqCode, int maxSelectNum) {
        Intent intent = new Intent(getActivity(), PhotoPickerActivity.class);
        intent.putExtra("is_show_camera", true);
        intent.putExtra("select_mode", 1);
        intent.putExtra("max_num", maxSelectNum);
        this.startActivityForResult(intent, reqCode);
    }

    /**
     * Only RESULT_OK is handled. Codes 0 and 13 append picker batches to the contract and banner
     * grids, and 5–9 and 11 replace a single-slot list and show its first image. Code 2 is the
     * preview's delete result, routed by pendingPickType, and 10 is the industry choice.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (android.app.Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case 0:
                    if (data != null)
                        contractPickedPaths = data.getStringArrayListExtra("picker_result");
                    if (contractPickedPaths != null) {
                        // Appending rather than replacing lets the contract grid accumulate images
                        // across several picks.
                        contractPaths.addAll(contractPickedPaths);
                    }
                    contractAdapter.notifyDataSetChanged();
                    break;


                case 5:
                    if (data != null)
                        logoPaths = data.getStringArrayListExtra("picker_result");
                    // Only the first returned path is displayed; thumbnail(0.1F) first shows a
                    // copy at a tenth of full size while the full image loads.
                    Glide.with(getActivity()).load(Uri.fromFile(new File(logoPaths.get(0)))).thumbnail(0.1F).into(ivLogo);
                    break;

                case 6:
                    if (data != null)
                        businessLicencePaths = data.getStringArrayListExtra("picker_result");
                    Glide.with(getActivity()).load(Uri.fromFile(new File(businessLicencePaths.get(0)))).thumbnail(0.1F).into(ivBusinessLicence);
                    break;
                case 7:
                    if (data != null)
                        idFrontPaths = data.getStringArrayListExtra("picker_result");
                    Glide.with(getActivity()).load(Uri.fromFile(new File(idFrontPaths.get(0)))).thumbnail(0.1F).into(ivFrontCard);
                    break;
                case 8:
                    if (data != null)
                        idBackPaths = data.getStringArrayListExtra("picker_result");
                    Glide.with(getActivity()).load(Uri.fromFile(new File(idBackPaths.get(0)))).thumbnail(0.1F).into(ivBackCard);
                    break;

                case 9:
                    if (data != null)
                        idHandlePaths = data.getStringArrayListExtra("picker_result");
                    Glide.with(getActivity()).load(Uri.fromFile(new File(idHandlePaths.get(0)))).thumbnail(0.1F).into(ivHandleCard);
                    break;

                case 11:
                    if (data != null)
                        coverPaths = data.getStringArrayListExtra("picker_result");
                    Glide.with(getActivity()).load(Uri.fromFile(new File(coverPaths.get(0)))).thumbnail(0.1F).into(ivBackgroundImage);
                    break;
                case 13:
                    if (data != null)
                        bannerPickedPaths = data.getStringArrayListExtra("picker_result");
                    if (bannerPickedPaths != null) {
                        // Banner batches are appended the same way, so the grid accumulates across
                        // picks.
                        bannerPaths.addAll(bannerPickedPaths);
                    }
                    bannerAdapter.notifyDataSetChanged();
                    break;

                case 2:
                    // Position defaults to -1 when the preview sent none, which matches no index,
                    // so the loops below remove nothing.
                    int position = data.getIntExtra("position", -1);
                    switch (pendingPickType) {
                        case 4:
                            // Removes the one entry whose index equals position and empties the
                            // last picked batch.
                            for (int i = 0; i < contractPaths.size(); i++) {
                                if (position == i) {
                                    contractPaths.remove(i);
                                    if (contractPickedPaths.size() > 0) {
                                        contractPickedPaths.clear();
                                    }
                                }
                            }
                            contractAdapter.notifyDataSetChanged();
                            break;
                        case 5:
                            // Single slots are emptied and their placeholder image restored, so
                            // the next tap opens the picker instead of the preview.
                            logoPaths.clear();
                            ivLogo.setImageResource(R.mipmap.select_image);
                            break;
                        case 6:
                            businessLicencePaths.clear();
                            ivBusinessLicence.setImageResource(R.mipmap.select_image);
                            break;
                        case 7:
                            idFrontPaths.clear();
                            ivFrontCard.setImageResource(R.mipmap.select_image);
                            break;
                        case 8:
                            idBackPaths.clear();
                            ivBackCard.setImageResource(R.mipmap.select_image);
                            break;
                        case 9:
                            idHandlePaths.clear();
                            ivHandleCard.setImageResource(R.mipmap.select_image);
                            break;
                        case 11:
                            coverPaths.clear();
                            ivBackgroundImage.setImageResource(R.mipmap.select_image);
                            break;
                        case 12:
                            for (int i = 0; i < bannerPaths.size(); i++) {
                                if (position == i) {
                                    bannerPaths.remove(i);
                                    if (bannerPickedPaths.size() > 0) {
                                        bannerPickedPaths.clear();
                                    }
                                }
                            }
                            bannerAdapter.notifyDataSetChanged();
                            break;
                        default:
                            break;
                    }
                    break;
                case 10:
                    if (data != null) {
                        // Both the label and childVal come from SelectIndustryTypeActivity;
                        // confirm checks only industryChildValue.
                        String industry = data.getStringExtra("industry");
                        tvIndustryType.setText(industry);
                        industryChildValue = data.getStringExtra("childVal");
                    }
                    break;
                default:
                    break;
            }
        }
    }

    //弹出选择操作商圈 类型
    private void showOperatorPopup() {
        // Focusable popup that closes on an outside touch; its dismiss listener undims the screen
        // that onViewClicked dimmed.
        CustomPopWindow commonPopup = new CustomPopWindow.PopupWindowBuilder(getActivity()).setView
                (R.layout.item_creat_operator).setFocusable(true).setOutsideTouchable(true).create();
        final PopupWindow popupWindow = commonPopup.getPopupWindow();
        View popupWindowView = commonPopup.getPopupWindow().getContentView();
        LinearLayout llSelfSupotrt = (LinearLayout) popupWindowView.findViewById(R.id.ll_self_support);
        LinearLayout llContributingBusiness = (LinearLayout) popupWindowView.findViewById(R.id.ll_contibuting_business);
        cbSelfSupport = (CheckBox) popupWindowView.findViewById(R.id.cb_self_support);
        cbContributingBusiness = (CheckBox) popupWindowView.findViewById(R.id.cb_contibuting_business);
        // Reflects the current operatorType; 0 leaves both boxes unchecked.
        if (operatorType == 1) {
            cbSelfSupport.setChecked(true);
        } else if (operatorType == 2) {
            cbContributingBusiness.setChecked(true);
        }

        llSelfSupotrt.setOnClickListener(PopupCancelClickListener.create(this, popupWindow));

        llContributingBusiness.setOnClickListener(PopupConfirmClickListener.create(this, popupWindow));
        popupWindow.setOnDismissListener(PopupCloseListener.create(this));
        // Dropped below tvOperatorType, shifted 40 dp to the right.
        commonPopup.showAsDropDown(tvOperatorType, DensityUtils.dp2px(getActivity(), 40), 0);

    }

    /**
     * Toggles the self-supporting box. Checking it unchecks the other box and sets the label and
     * operatorType to 1. Unchecking it leaves the label and operatorType as they were, so tapping
     * twice from operatorType 1 ends with an unchecked box while operatorType stays 1. The popup
     * closes either way.
     */
    static void onPopupCancelClick(CreateFragment fragment, PopupWindow popupWindow, View v) {
        fragment.cbSelfSupport.setChecked(!fragment.cbSelfSupport.isChecked());
        fragment.selfSupportChecked = fragment.cbSelfSupport.isChecked();
        if (fragment.cbSelfSupport.isChecked()) {
            fragment.cbContributingBusiness.setChecked(false);
            fragment.tvOperatorType.setText("合伙人自营商户");
            fragment.operatorType = 1;
        }
        popupWindow.dismiss();
    }

    /**
     * Mirror of onPopupCancelClick for the second row: checking it sets operatorType to 2 and the
     * matching label, and unchecking changes only the box.
     */
    static void onPopupConfirmClick(CreateFragment fragment, PopupWindow popupWindow, View v) {
        fragment.cbContributingBusiness.setChecked(!fragment.cbContributingBusiness.isChecked());
        fragment.contributingChecked = fragment.cbContributingBusiness.isChecked();
        if (fragment.cbContributingBusiness.isChecked()) {
            fragment.cbSelfSupport.setChecked(false);
            fragment.tvOperatorType.setText("普通商户");
            fragment.operatorType = 2;
        }
        popupWindow.dismiss();
    }

    /**
     * Restores full window brightness after the operator popup closes.
     */
    static void onPopupClosed(CreateFragment fragment) {
        WindowUtil.undimBackground(fragment.getActivity(), 1.0f);
    }

    /**
     * Filled by loadBankList when the response carries data; while it is null or empty, the bank
     * row fetches again instead of opening the popup.
     */
    List<BankTypeEntity.DataEntity> bankTypeList;
    /**
     * Set when the bank row was tapped before the list arrived, so a successful loadBankList opens
     * the popup itself.
     */
    private boolean bankListPending = false;


    //银行类型弹窗
    private void showBankPopup() {
        // Nothing is shown without bank data.
        if (bankTypeList == null || bankTypeList.size() <= 0)
            return;
        CustomPopWindow commonPopup = new CustomPopWindow.PopupWindowBuilder(getActivity()).setView(R.layout.item_bank_select).setFocusable(true).setOutsideTouchable(true).create();
        final PopupWindow popupWindow = commonPopup.getPopupWindow();
        View popupWindowView = commonPopup.getPopupWindow().getContentView();
        popupWindow.setOnDismissListener(PopupDismissCallback.create(this));

        HeadBottomRecyclerView myRecyclerView = (HeadBottomRecyclerView) popupWindowView.findViewById(R.id.rv_trading);
        BankTypeAdapter tradingAdapter2 = new BankTypeAdapter(getActivity(), bankTypeList);
        tradingAdapter2.setOnItemClickListener(ItemClickPopupListener.create(this, popupWindow));
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        myRecyclerView.setLayoutManager(linearLayoutManager2);
        myRecyclerView.setHasFixedSize(true);
        myRecyclerView.setAdapter(tradingAdapter2);
        // Anchored below tvBankType, shifted 30 dp.
        popupWindow.showAsDropDown(tvBankType, DensityUtils.dp2px(getActivity(), 30), 0);

    }

    /**
     * Restores full window brightness when the bank popup closes.
     */
    static void msendMsg(CreateFragment fragment) {
        WindowUtil.undimBackground(fragment.getActivity(), 1.0f);
    }

    /**
     * Takes the name for the label and the id for bankTypeId from the same list entry; bankTypeId
     * is what confirm checks.
     */
    static void onItemClickInPopup(CreateFragment fragment, PopupWindow popupWindow, int position, View itemView, RecyclerView.ViewHolder holder) {
        fragment.tvBankType.setText(fragment.bankTypeList.get(position).getBankName());
        fragment.bankTypeId = fragment.bankTypeList.get(position).getId();
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Streets for the current countyId; handleAreaSelected sets it to null, so the next street tap
     * fetches the new county's list.
     */
    List<BelongStreetEntity.DataEntity> streetList;
    /**
     * Set when the street row had to fetch first, so the success handler opens the popup.
     */
    private boolean streetPending;
    /**
     * Reset to an empty string whenever the area changes.
     */
    String streetId;

    //街道弹窗
    private void showStreetPopup() {
        // No popup without street data.
        if (streetList == null || streetList.size() <= 0)
            return;
        CustomPopWindow commonPopup = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setView(R.layout.item_bank_select).setFocusable(true).setOutsideTouchable(true).create();
        final PopupWindow popupWindow = commonPopup.getPopupWindow();
        View popupWindowView = commonPopup.getPopupWindow().getContentView();
        popupWindow.setOnDismissListener(PopupHideListener.create(this));

        HeadBottomRecyclerView myRecyclerView = (HeadBottomRecyclerView) popupWindowView.findViewById(R.id.rv_trading);
        StreetAdapter tradingAdapter2 = new StreetAdapter(getActivity(), streetList);
        tradingAdapter2.setListener(CreateFragmentPopupItemBinder.create(this, popupWindow));

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        myRecyclerView.setLayoutManager(linearLayoutManager2);
        myRecyclerView.setHasFixedSize(true);
        myRecyclerView.setAdapter(tradingAdapter2);
        popupWindow.showAsDropDown(tvSelectStreet, DensityUtils.dp2px(getActivity(), 30), 0);

    }

    /**
     * Restores full window brightness when the street popup closes.
     */
    static void onPopupHidden(CreateFragment fragment) {
        WindowUtil.undimBackground(fragment.getActivity(), 1.0f);
    }


    //弹出银行属性
    private void showBankPropertyPopup() {
        // Uses the bank-property layout with two fixed entries built here.
        CustomPopWindow commonPopup = new CustomPopWindow.PopupWindowBuilder(getActivity()).setView(R.layout.item_bankproperty_select).setFocusable(true).setOutsideTouchable(true).create();
        final PopupWindow popupWindow = commonPopup.getPopupWindow();
        View popupWindowView = commonPopup.getPopupWindow().getContentView();
        popupWindow.setOnDismissListener(CreateFragmentDismissBinder.create(this));

        HeadBottomRecyclerView myRecyclerView = (HeadBottomRecyclerView) popupWindowView.findViewById(R.id.rv_trading);
        ArrayList<String> bankPropertyList = new ArrayList<>();
        bankPropertyList.add("对公");
        bankPropertyList.add("对私");
        BankPropertyTypeAdapter tradingAdapter2 = new BankPropertyTypeAdapter(getActivity(), bankPropertyList);
        tradingAdapter2.setOnItemClickListener(PopupItemClickListener.create(this, bankPropertyList, popupWindow));

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        myRecyclerView.setLayoutManager(linearLayoutManager2);
        myRecyclerView.setHasFixedSize(true);
        myRecyclerView.setAdapter(tradingAdapter2);
        popupWindow.showAsDropDown(tvBankProperty, DensityUtils.dp2px(getActivity(), 50), 0);

    }

    /**
     * Position 0 (对公) maps to "1" and any other position (对私) to "0"; the label shows the chosen
     * text.
     */
    static void onPopupListItemClick(CreateFragment fragment, ArrayList<String> bankPropertyList, PopupWindow popupWindow, int position, View itemView, RecyclerView.ViewHolder holder) {
        fragment.tvBankProperty.setText(bankPropertyList.get(position));
        if (position == 0) {
            fragment.bankPropertyType = "1";
        } else {
            fragment.bankPropertyType = "0";
        }
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    String bankTypeId;
    /**
     * Snapshots of the form text, taken when the confirm button is pressed.
     */
    private String businessLicenceNo;
    private String bankName;
    private String accountHolderName;
    private String accountNo;
    private String discountRate;
    private String settlementRate;
    private String shopName;
    private String shopManager;
    private String idCardNo;
    private String detailAddress;
    private String registerPhone;


    /**
     * Reuses the bank-property layout and adapter with two fixed industry entries.
     */
    private void showIndustryPopup() {
        CustomPopWindow commonPopup = new CustomPopWindow.PopupWindowBuilder(getActivity()).setView(R.layout.item_bankproperty_select).setFocusable(true).setOutsideTouchable(true).create();
        final PopupWindow popupWindow = commonPopup.getPopupWindow();
        View popupWindowView = commonPopup.getPopupWindow().getContentView();
        popupWindow.setOnDismissListener(PopupResetListener.create(this));

        HeadBottomRecyclerView myRecyclerView = (HeadBottomRecyclerView) popupWindowView.findViewById(R.id.rv_trading);
        ArrayList<String> bankPropertyList = new ArrayList<>();
        bankPropertyList.add("网购商品");
        bankPropertyList.add("生活服务");
        BankPropertyTypeAdapter tradingAdapter2 = new BankPropertyTypeAdapter(getActivity(), bankPropertyList);
        tradingAdapter2.setOnItemClickListener(ItemClickWithPopupListener.create(this, popupWindow));


        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        myRecyclerView.setLayoutManager(linearLayoutManager2);
        myRecyclerView.setHasFixedSize(true);
        myRecyclerView.setAdapter(tradingAdapter2);
        popupWindow.showAsDropDown(tvIndustryType, DensityUtils.dp2px(getActivity(), 50), 0);

    }

    static void onPopupReset(CreateFragment fragment) {
        WindowUtil.undimBackground(fragment.getActivity(), 1.0f);
    }

    /**
     * Position 0 maps industryType to "0" and any other position to "1". The value goes to
     * SelectIndustryTypeActivity under request code 10, and onActivityResult turns the result into
     * the label and industryChildValue.
     */
    static void handleItemClickInPopup(CreateFragment fragment, PopupWindow popupWindow, int position, View itemView, RecyclerView.ViewHolder holder) {
        if (position == 0) {
            fragment.industryType = "0";
        } else {
            fragment.industryType = "1";
        }
        Intent intent = new Intent(fragment.getActivity(), SelectIndustryTypeActivity.class);
        intent.putExtra("industryType", fragment.industryType);
        fragment.startActivityForResult(intent, 10);
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * First part of regionCode; confirm uses it as the sign that an area was chosen.
     */
    String provinceId;
    private String districtValue = "";
    private String protocolPathList = "";

    String industryType;


    @OnClick({R.id.ll_operator_type, R.id.ll_select_district, R.id.ll_select_street, R.id.ll_bank_type, R.id
            .iv_business_licence, R.id.iv_front_card, R.id.iv_back_card, R.id.iv_handle_card, R.id
            .btn_confirm, R.id.ll_industry_type, R.id.tv_bank_property, R.id.iv_logo, R.id
            .iv_background_image})
    public void onViewClicked(View view) {
        // Each popup branch hides the keyboard first and then dims the window to 0.6; the popups'
        // dismiss listeners restore 1.0.
        switch (view.getId()) {
            case R.id.ll_operator_type:
                hideKeyboard();
                showOperatorPopup();
                WindowUtil.dimBackground(getActivity(), 0.6f);
                break;
            case R.id.ll_select_district:
                hideKeyboard();
                // The picker needs the static district lists, so until initDistrictData has
                // finished only a toast is shown.
                if (districtLoaded) {
                    showAreaPicker(tvSelectDistrict, StringResultListener.create(this));
                } else {
                    ToastUtil.showShortToast(getActivity(), "初始化数据中");
                }
                break;

            case R.id.ll_select_street:
                hideKeyboard();
                // Streets depend on countyId, so an area must be chosen first.
                if (TextUtils.isEmpty(districtLabel)) {
                    ToastUtil.showShortToast(getActivity(), "请先选择所属地区");
                    return;
                }
                if (streetList != null && streetList.size() > 0) {
                    showStreetPopup();
                    WindowUtil.dimBackground(getActivity(), 0.6f);
                } else {
                    // No cached streets: fetch them and let the success callback open the popup.
                    streetPending = true;
                    loadStreetList();
                }
                break;

            case R.id.ll_bank_type:
                hideKeyboard();
                if (bankTypeList == null || bankTypeList.size() <= 0) {
                    bankListPending = true;
                    loadBankList();
                } else {
                    showBankPopup();
                    WindowUtil.dimBackground(getActivity(), 0.6f);
                }
                break;


            case R.id.iv_business_licence:
                pendingPickType = 6;
                // For single slots the activity request code equals pendingPickType, here 6, so
                // case 6 of onActivityResult handles the picker result; the limit is one image.
                requestImagePermission(0, businessLicencePaths, pendingPickType, 1);
                break;
            case R.id.iv_front_card:
                pendingPickType = 7;
                requestImagePermission(0, idFrontPaths, pendingPickType, 1);

                break;

            case R.id.iv_back_card:
                pendingPickType = 8;
                requestImagePermission(0, idBackPaths, pendingPickType, 1);
                break;
            case R.id.iv_handle_card:
                pendingPickType = 9;
                requestImagePermission(0, idHandlePaths, pendingPickType, 1);
                break;

            case R.id.btn_confirm:
                // All fields are read before validation, so each check works on one snapshot of
                // the form.
                businessLicenceNo = etBusinessLicence.getText().toString();
                licenceName = etLicenceName.getText().toString();
                shopName = etBusinessName.getText().toString();
                detailAddress = etDetailAddress.getText().toString();
                registerPhone = etRegisterPhone.getText().toString();

                bankName = etOpenBank.getText().toString();
                accountHolderName = etOpenName.getText().toString();
                accountNo = etOpenAccount.getText().toString();
                discountRate = etDiscount.getText().toString();
                settlementRate = etBalance.getText().toString();
                shopManager = etBusinessOrder.getText().toString();
                idCardNo = etIdentifyCode.getText().toString();

                // Checks run in a fixed order and stop at the first failure with one toast, so the
                // user fixes one field at a time.
                if (TextUtils.isEmpty(businessLicenceNo)) {
                    ToastUtil.showShortToast(getActivity(), "请输入营业执照编号");
                    return;
                }
                if (TextUtils.isEmpty(licenceName)) {
                    ToastUtil.showShortToast(getActivity(), "请输入营业执照名称");
                    return;
                }

                if (TextUtils.isEmpty(shopName)) {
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

                if (TextUtils.isEmpty(registerPhone)) {
                    ToastUtil.showShortToast(getActivity(), "请输入注册手机号");
                    return;
                }

                if (TextUtils.isEmpty(shopManager)) {
                    ToastUtil.showShortToast(getActivity(), "请输入店铺责任人");
                    return;
                }

                if (TextUtils.isEmpty(idCardNo)) {
                    ToastUtil.showShortToast(getActivity(), "请输入身份证号");
                    return;
                }
                // A non-matching ID number clears the field before the toast.
                if (!Pattern.compile(idCardPattern).matcher(idCardNo).matches()) {
                    etIdentifyCode.setText("");
                    ToastUtil.showShortToast(getActivity(), "请输入正确的身份证号");
                    return;
                }


                if (TextUtils.isEmpty(bankTypeId)) {
                    ToastUtil.showShortToast(getActivity(), "请选择银行类型");
                    return;
                }
                if (TextUtils.isEmpty(bankPropertyType)) {
                    ToastUtil.showShortToast(getActivity(), "请选择银行属性");
                    return;
                }

                if (TextUtils.isEmpty(bankName)) {
                    ToastUtil.showShortToast(getActivity(), "请输入开户行");
                    return;
                }
                if (TextUtils.isEmpty(accountHolderName)) {
                    ToastUtil.showShortToast(getActivity(), "请输入开户名");
                    return;
                }
                if (TextUtils.isEmpty(accountNo)) {
                    ToastUtil.showShortToast(getActivity(), "请输入开户账号");
                    return;
                }

                if (TextUtils.isEmpty(discountRate)) {
                    ToastUtil.showShortToast(getActivity(), "请输入消费折扣");
                    return;
                }

                // Pattern first, then range. "0.85" passes both, and "1" fails the pattern because
                // it has no point. "1.5" passes the pattern but parses to 1.5 > 1 and is rejected.
                // Any failed check clears the field.
                if (!Pattern.compile(discountPattern).matcher(discountRate).matches()) {
                    etDiscount.setText("");
                    ToastUtil.showShortToast(getActivity(), "折扣必须在0.01~0.99之间");
                    return;
                }
                // The pattern lets through only digits with one point, so parseDouble gets a
                // numeric string here, "2." included.
                double dc = Double.parseDouble(discountRate);
                if (dc < 0 || dc > 1) {
                    etDiscount.setText("");
                    ToastUtil.showShortToast(getActivity(), "折扣必须在0.01~0.99之间");
                    return;
                }


                if (TextUtils.isEmpty(settlementRate)) {
                    ToastUtil.showShortToast(getActivity(), "请输入结算折扣");
                    return;
                }
                if (!Pattern.compile(discountPattern).matcher(settlementRate).matches()) {
                    etBalance.setText("");
                    ToastUtil.showShortToast(getActivity(), "折扣必须在0.01~0.95之间");
                    return;
                }
                // Settlement has a tighter upper bound: "0.95" passes, while "0.96" fails and
                // clears the field.
                double sc = Double.parseDouble(settlementRate);
                if (sc < 0 || sc > 0.95) {
                    etBalance.setText("");
                    ToastUtil.showShortToast(getActivity(), "折扣必须在0.01~0.95之间");
                    return;
                }


                // Image checks follow the text checks: logo, cover, licence, ID front, ID back,
                // then banners, each needing at least one path.
                if (logoPaths.size() < 1) {
                    ToastUtil.showShortToast(getActivity(), "请上传门店logo");
                    return;
                }

                if (coverPaths.size() < 1) {
                    ToastUtil.showShortToast(getActivity(), "请上传封面图片");
                    return;
                }

                if (businessLicencePaths.size() < 1) {
                    ToastUtil.showShortToast(getActivity(), "请上传商户营业执照");
                    return;
                }
                if (idFrontPaths.size() < 1) {
                    ToastUtil.showShortToast(getActivity(), "请上传法人身份证（正面）");
                    return;
                }

                if (idBackPaths.size() < 1) {
                    ToastUtil.showShortToast(getActivity(), "请上传法人身份证（反面）");
                    return;
                }

                if (bannerPaths.size() < 1) {
                    ToastUtil.showShortToast(getActivity(), "请上传商户轮播图");
                    return;
                }

                break;
            case R.id.ll_industry_type:
                hideKeyboard();
                showIndustryPopup();
                WindowUtil.dimBackground(getActivity(), 0.6f);

                break;
            case R.id.tv_bank_property:
                hideKeyboard();
                showBankPropertyPopup();
                WindowUtil.dimBackground(getActivity(), 0.6f);
                break;

            case R.id.iv_logo:
                pendingPickType = 5;
                requestImagePermission(0, logoPaths, pendingPickType, 1);
                break;

            case R.id.iv_background_image:
                pendingPickType = 11;
                requestImagePermission(0, coverPaths, pendingPickType, 1);
                break;


        }
    }

    /**
     * Removes each character that is not an ASCII letter, an ASCII digit or a CJK ideograph in
     * U+4E00..U+9FA5, then trims; for example "AB c-1" becomes "ABc1".
     */
    public static String filterInvalidChars(String inputStr) {
        String regex = "[^a-zA-Z0-9\u4E00-\u9FA5]";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(inputStr);
        inputStr = m.replaceAll("");
        return inputStr.trim();


    }

    /**
     * Fetches bank types through the host activity's requestSigned; the cast means this fragment
     * must sit in MainActivity.
     */
    private void loadBankList() {

        JsonRestRequest<BankTypeEntity> request = new JsonRestRequest<>("https://api.example/service-app/app/v1/personal/national/bank", RequestMethod.POST, BankTypeEntity
                .class);

        ((MainActivity) getActivity()).requestSigned(0, null, request, new ResponseCallback<BankTypeEntity>() {
            @Override
            public void onSucceed(int what, Response<BankTypeEntity> response) {
                BankTypeEntity typeEntity = response.get();
                // A response without data leaves bankTypeList unchanged.
                if (typeEntity.getData() != null) {
                    bankTypeList = typeEntity.getData();

                    // Opens the popup only when a tap was waiting on this load; unlike
                    // onViewClicked, this path does not dim the window.
                    if (bankListPending) {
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
     * Fetches the streets for the current countyId through the host MainActivity.
     */
    private void loadStreetList() {

        JsonRestRequest<BelongStreetEntity> request = new JsonRestRequest<>("http://api.example/service-app/app/v1/md/popedom/industry/cityStreet", RequestMethod.POST,
                BelongStreetEntity.class);
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("countyId", countyId);
        ((MainActivity) getActivity()).requestSigned(0, hashMap, request, new ResponseCallback<BelongStreetEntity>() {
            @Override
            public void onSucceed(int what, Response<BelongStreetEntity> response) {
                BelongStreetEntity typeEntity = response.get();
                // Null data shows a toast and keeps streetList as it was.
                if (typeEntity.getData() != null) {
                    streetList = typeEntity.getData();
                    if (streetPending) {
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
     * Stores a new area choice: splits the codes into province, city and county ids and keeps the
     * names. It resets the street choice because streets belong to the old county. Empty codes
     * change nothing.
     */
    static void handleAreaSelected(CreateFragment fragment, String areaCodes, String city, String areaText) {
        if (!TextUtils.isEmpty(areaCodes)) {
            // The -1 limit keeps trailing empty parts, so "P-C-" from a county placeholder still
            // yields three parts with an empty countyId, and codes[2] stays in range.
            String[] codes = areaCodes.split("-", -1);
            fragment.provinceId = codes[0];
            fragment.cityId = codes[1];
            fragment.countyId = codes[2];
            fragment.districtName = city;
            fragment.districtLabel = areaText;
            fragment.tvSelectStreet.setText("");
            fragment.streetId = "";
            fragment.streetList = null;
            Logger.e(fragment.districtName + "----------------------");
        }
    }

    /**
     * Receives the code string, city name and display text of an area picked in showAreaPicker.
     */
    public interface OnAreaSelectedListener {
        void onAreaSelected(String regionCode, String cityName, String areaText);
    }

    /**
     * Builds a three-column OptionsPickerView over the static district lists; a selection writes
     * its text into accountEt and is passed to listener.
     */
    public void showAreaPicker(final TextView accountEt, OnAreaSelectedListener listener) {

        OptionsPickerView pvOptions = new OptionsPickerView.Builder(getActivity(), OptionSelectListener.create(this, accountEt, listener)).setSubCalSize(15).setTitleText
                ("地区选择").setTitleSize(18).setLineSpacingMultiplier(2.0F).setDividerColor(getActivity().getResources().getColor(R.color.color_b7b7b7)).setTextColorCenter(getActivity().getResources()
                .getColor(R.color.color_20a9e9)).setSubmitColor(getActivity().getResources().getColor(R.color.color_0b97d9)).setCancelColor
                (getActivity().getResources().getColor(R.color.color_2f2f2f)).setTextColorOut(getActivity().getResources().getColor(R
                .color.color_2f2f2f)).setContentTextSize(17).setTitleBgColor(getActivity().getResources().getColor(R.color.color_f7f7f9)).setBgColor
                (getActivity().getResources().getColor(R.color.color_f7f7f9)).build();
        pvOptions.setPicker(provinceList, cityNameLists, townLists);

        pvOptions.show();
    }

    /**
     * Reads the three picker indexes back out of the parallel static lists to build the display
     * text and regionCode, then passes both to the listener.
     */
    static void onOptionsSelected(CreateFragment fragment, TextView accountEt, OnAreaSelectedListener listener, int options1, int options2, int options3, View v) {
        // Display text is the three names joined with no separator.
        String areaText = provinceList.get(options1).getPickerViewText() + cityNameLists.get(options1).get(options2)
                + townLists.get(options1).get(options2).get(options3).text;
        // Codes are joined with "-", for example "P-C-T"; with the placeholder county the last
        // part is empty, giving "P-C-".
        fragment.regionCode = provinceList.get(options1).getValue() + "-" + cityCodeLists.get(options1).get(options2) + "-"
                + townLists.get(options1).get(options2).get(options3).value;
        accountEt.setText(areaText);
        String cityName = cityNameLists.get(options1).get(options2);
        // "市辖区" is not a real city name, so the province name stands in for it
        String city = "市辖区".equals(cityName) ? provinceList.get(options1).getPickerViewText() : cityName;
        listener.onAreaSelected(fragment.regionCode, city, areaText);
    }


    /**
     * Fills the static picker lists from the bundled JSON. For each province it adds one city-name
     * list, one city-code list and one list of county lists, in province order so the indexes stay
     * parallel, and then sets districtLoaded.
     */
    public void initDistrictData() {
        String json = readDistrictJson();
        ArrayList<JsonBean> parsedJsonData = parseDistrictJson(json);

        provinceList = parsedJsonData;
        //  ↓ ↓ ↓ 遍历省级固定写法,区县则是三级需嵌套3层循环
        for (int x = 0; x < parsedJsonData.size(); x++) {
            ArrayList<String> cityNameList = new ArrayList<>();  //该省的city列表（第二级）
            ArrayList<String> cityCodeList = new ArrayList<>();  //该省的city列表（第二级）
            ArrayList<ArrayList<TownProtocol>> district_AreaList = new ArrayList<>();  //该省的所有地区列表（第二级）

            //  ↓ ↓ ↓ 遍历省内，获取list集合
            for (int y = 0; y < parsedJsonData.get(x).getCityList().size(); y++) {
                JsonBean.CityBean city = parsedJsonData.get(x).getCityList().get(y);
                cityCodeList.add(city.getValue());
                String cityName = city.getText();
                cityNameList.add(cityName);

                ArrayList<TownProtocol> industry_AreaList = new ArrayList<>(); //该市的所有区县列表（第三级）
                // A city with no children gets one placeholder entry with empty value and text, so
                // the third column always has an item at index 0.
                if (parsedJsonData.get(x).getCityList().get(y).getChildren() == null || parsedJsonData.get(x).getCityList().get(y).getChildren().size() == 0) {
                    TownProtocol protocol = new TownProtocol();
                    protocol.value = "";
                    protocol.text = "";
                    industry_AreaList.add(protocol);
                } else {

                    for (int z = 0; z < parsedJsonData.get(x).getCityList().get(y).getChildren().size(); z++) {
                        TownProtocol industry_AreaName = parsedJsonData.get(x).getCityList().get(y).getChildren().get(z);
                        industry_AreaList.add(industry_AreaName);
                    }
                }

                district_AreaList.add(industry_AreaList);//添加该市全部区县（第三级）

            }

            cityNameLists.add(cityNameList);//三级分类中的（第二级）
            cityCodeLists.add(cityCodeList);
            townLists.add(district_AreaList);//区县（第三级）
        }

        districtLoaded = true;
    }

    /**
     * Reads the whole district.json asset as UTF-8; on an IOException the trace is printed and
     * null is returned.
     */
    private String readDistrictJson() { //获取json数据
        String json = null;
        try {
            InputStream is = getActivity().getAssets().open("district.json");
            // The buffer is sized from available() and filled with a single read call.
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Parses a JSON array and turns each element into a JsonBean with Gson; any exception is
     * printed, and the list keeps the entries added before it.
     */
    private static ArrayList<JsonBean> parseDistrictJson(String json) {//  Gson 解析
        ArrayList<JsonBean> districtList = new ArrayList<>();

        try {
            JSONArray data = new JSONArray(json);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                districtList.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return districtList;
    }


}

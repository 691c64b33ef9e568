/*
 * Runs the partner upgrade screen. It loads the operator's current details from the server, has
 * the user photograph an ID card for OCR, and runs an offline face liveness check against the
 * recognized name and ID number. Only then does it let the user submit an additional payment.
 * Control runs from the check icon to the camera (request 106), then recognizeIdCard, a
 * confirmation dialog, startLiveness and the liveness screen (request 105), and ends in
 * verifyFace, which sets faceVerified. verifyFace needs both the liveness token, which clears
 * livenessPending, and the captured image path, so both callbacks call it and only the later of
 * the two gets through. Confirm accepts an amount only when idNumber equals the server's
 * certificateNo and faceVerified is set; success opens the upgrade protocol screen.
 */
package com.zenriren.carrieroperator.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.zenriren.carrieroperator.LoadingDialog;
import com.zenriren.carrieroperator.R;
import com.zenriren.carrieroperator.base.BaseActivity;
import com.zenriren.carrieroperator.entity.BaseEntity;
import com.zenriren.carrieroperator.entity.CarrierSignEntity;
import com.zenriren.carrieroperator.entity.CarrierUpgradeInitEntity;
import com.zenriren.carrieroperator.fp.LivenessCallback;
import com.zenriren.carrieroperator.fp.LivenessConfig;
import com.zenriren.carrieroperator.fp.LivenessManager;
import com.zenriren.carrieroperator.fp.OfflineFaceLivenessActivity;
import com.zenriren.carrieroperator.fp.exception.FaceAuthException;
import com.zenriren.carrieroperator.fp.model.LivenessVsIdcardResult;
import com.zenriren.carrieroperator.net.JsonRestRequest;
import com.zenriren.carrieroperator.net.ResponseCallback;
import com.zenriren.carrieroperator.util.FileUtil;
import com.zenriren.carrieroperator.util.PrefsUtil;
import com.zenriren.carrieroperator.util.ToastUtil;
import com.zenriren.carrieroperator.widget.CarrierToolbar;
import com.yanzhenjie.nohttp.Logger;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 合伙人升级
 */
public class CarrierUpgradeActivity extends BaseActivity {
    /**
     * Set only when the OCR SDK returns an access token in initOcr, which runs once per activity;
     * checkTokenReady gates the ID-card camera on it, so taps before the token arrives only show a
     * toast.
     */
    private boolean tokenReady; //能否获取token
    @BindView(R.id.iv_online_check)
    ImageView ivOnlineCheck;   //用于选取图片进行OCR识别
    @BindView(R.id.iv_legal_state)
    ImageView ivLegalState;   //成功失败状态变化
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.view_duichong)
    View viewDuiChong;
    @BindView(R.id.ll_operator_type)
    LinearLayout llOperatorType;
    @BindView(R.id.view_pay)
    View viewPay;
    @BindView(R.id.ll_hedging_payment)
    LinearLayout llHedgingPayment;
    @BindView(R.id.et_carrier_name)
    TextView tvCarrierName; // 姓名
    @BindView(R.id.et_identify_code)
    TextView etIdentifyCode;   //身份证号
    @BindView(R.id.et_lord_phone)
    TextView etLordPhone;      //手机号码
    @BindView(R.id.et_register_phone)
    TextView etRegisterPhone;  //注册手机号
    @BindView(R.id.tv_operator_type)
    TextView tvOperatorType; // 合伙人类型
    @BindView(R.id.et_super_addition)
    EditText etSuperAddition; //追加
    @BindView(R.id.rg_duichong)
    RadioGroup rgDuichong;  //选择对冲
    @BindView(R.id.rb_coin_certificate)
    RadioButton rbCoinCertificate; //钱钞抵用券
    @BindView(R.id.rb_have_no)
    RadioButton rbHaveNo;       //无
    @BindView(R.id.rb_special_allowance)
    RadioButton rbSpecialAllowance; //专项补贴
    @BindView(R.id.tbBKToolbar)
    CarrierToolbar tbBKToolbar;
    private AlertDialog.Builder alertBuilder;//弹出框
    private LoadingDialog loadingDialog;
    /**
     * Starts true and is cleared only when prepareLiveness receives a liveness token; verifyFace
     * returns at once while it is true. Nothing in this class sets it back to true, so later scans
     * in the same activity don't wait for a new token.
     */
    private boolean livenessPending = true;


    /**
     * Filled by OCR in the request-106 flow and compared with certificateNo on confirm; every
     * failed face check resets it to an empty string, so confirm then asks for a new scan.
     */
    private String idNumber;  //身份证号
    private String userName;   //用户名
    /**
     * Absolute path taken from the liveness screen's result extra; deleteImageFile removes the
     * file after every verification outcome.
     */
    private String imagePath; //活体检测返回的最佳图片（待上传）
    /**
     * ID number from the server, set in loadOperatorInfo; it is the reference that idNumber must
     * equal before any addition is sent. Until that request succeeds it is null and the equality
     * check in confirm fails.
     */
    private String certificateNo;  //身份证号
    /**
     * Sent as isNotDuiChong: "0" for none, "1" for special allowance, "2" for voucher. It is read
     * from the checked radio button each time confirm passes the amount checks.
     */
    private String duiChongType; //对冲类型
    /**
     * Raw text of the amount field, sent unchanged as money and payFees and forwarded to the
     * protocol screen.
     */
    private String payFees;   //追加金额
    private int operatorType;     //平台类型
    private String operatorTypeName;    //平台
    private int optSrcType;    //直属对接标记
    /**
     * Set only by a passing verifyFace; confirm clears it when the ID match fails and re-enables
     * the check icon at the same time.
     */
    private boolean faceVerified;   //人脸核实标志位

    @Override
    protected int getLayoutId() {
        return R.layout.activity_carrier_upgrade;
    }

    @Override
    protected void initViews() {
        // Pairs with the unregister in onDestroy; finishPage receives events only while
        // registered.
        EventBus.getDefault().register(this);
        tbBKToolbar.getTvTitle().setText("合伙人升级");
        tbBKToolbar.getBtnLeft().setOnClickListener(CarrierUpgradeClickListener.create(this));
        tbBKToolbar.getTvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //optSrcType为1时显示对冲支付，否则隐藏
        if ((int) PrefsUtil.getValue(this, "optSrcType", 0) == 1) {
            llHedgingPayment.setVisibility(View.VISIBLE);
            viewPay.setVisibility(View.VISIBLE);
        } else {
            llHedgingPayment.setVisibility(View.GONE);
            viewPay.setVisibility(View.GONE);
        }
    }

    /**
     * setCompoundDrawables draws at the drawable's own bounds, so each needs setBounds or it would
     * be drawn with zero size. Each button gets its own instance because a selector keeps its
     * checked state per drawable, and a shared one would show one state on all three buttons.
     */
    private void setCheckBoxIcons() {
        Drawable rdb1 = getResources().getDrawable(R.drawable.operator_cb_selector);
        rdb1.setBounds(0, 0, 48, 48);
        Drawable rdb2 = getResources().getDrawable(R.drawable.operator_cb_selector);
        rdb2.setBounds(0, 0, 48, 48);
        Drawable rdb3 = getResources().getDrawable(R.drawable.operator_cb_selector);
        rdb3.setBounds(0, 0, 48, 48);

        rbCoinCertificate.setCompoundDrawables(rdb1, null, null, null);
        rbHaveNo.setCompoundDrawables(rdb2, null, null, null);
        rbSpecialAllowance.setCompoundDrawables(rdb3, null, null, null);
    }

    @Override
    protected void initData() {
        alertBuilder = new AlertDialog.Builder(this);
        loadingDialog = new LoadingDialog(this);
        // The OCR token and native camera setup start first so the token may be ready by the time
        // the user taps the check icon. loadOperatorInfo then fills certificateNo, which confirm
        // depends on.
        initOcr();
        // Native quality control uses the license held by the OCR singleton. Init errors are only
        // logged, with codes 10 to 12 mapped to messages and anything else logged as the raw
        // number; they don't block the screen.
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
        setCheckBoxIcons();
        loadOperatorInfo();
    }

    private void initOcr() {
        // The request is asynchronous and its only effect is setting tokenReady. On failure the
        // error is only logged and initOcr is not called again, so the check icon keeps refusing
        // to open the camera.
        OCR.getInstance(this).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken accessToken) {
                saveToken(accessToken);
            }

            public void saveToken(AccessToken accessToken) {
                String token = accessToken.getAccessToken();
                tokenReady = true;
            }

            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
                Logger.e("自定义文件路径licence方式获取token失败" + error.getMessage());
            }
        }, "aip.license", getApplicationContext());


    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code other than RESULT_OK, such as a cancelled camera or liveness screen, is
        // ignored.
        if (Activity.RESULT_OK == resultCode) {

            switch (requestCode) {
                case 102: {
                    if (data != null) {
                        //文件
                        String type = data.getStringExtra("contentType");

                        // OCR reads the fixed picture file that the camera was told to write, not
                        // a path from the result Intent, so both sides must use
                        // FileUtil.getPicFile.
                        String filePath = FileUtil.getPicFile(getApplicationContext()).getAbsolutePath();

                        if (!TextUtils.isEmpty(type)) {
                            if ("IDCardFront".equals(type)) {
                                // Request 102 sends recognition with code 102, which writes the
                                // recognized values straight into the visible name and ID fields.
                                recognizeIdCard("front", filePath, 102);
                            } else if ("IDCardBack".equals(type)) {
                                recognizeIdCard("back", filePath, 102);
                            }
                        }

                    }
                    break;
                }
                case 105:
                    if (data != null) {
                        imagePath = data.getStringExtra("bestimage_path");
                        // With no image there is nothing to verify, so the screen closes instead
                        // of staying half verified.
                        if (TextUtils.isEmpty(imagePath)) {
                            Toast.makeText(this, "离线活体图片没找到", Toast.LENGTH_SHORT).show();
                            finish();
                            return;
                        }
                        BitmapFactory.decodeFile(imagePath);
                        // Returns early if the liveness token hasn't arrived yet; the token
                        // callback in prepareLiveness calls verifyFace again once it does.
                        verifyFace(imagePath);

                        // 结果中带有证件类型时同样进行身份证识别
                        String type = data.getStringExtra("contentType");

                        String filePath = FileUtil.getPicFile(getApplicationContext()).getAbsolutePath();

                        if (!TextUtils.isEmpty(type)) {
                            if ("IDCardFront".equals(type)) {
                                recognizeIdCard("front", filePath, 102);
                            } else if ("IDCardBack".equals(type)) {
                                recognizeIdCard("back", filePath, 102);
                            }
                        }
                    }
                    break;
                case 106: {
                    if (data != null) {
                        //文件
                        String type = data.getStringExtra("contentType");

                        String filePath = FileUtil.getPicFile(getApplicationContext()).getAbsolutePath();

                        if (!TextUtils.isEmpty(type)) {
                            if ("IDCardFront".equals(type)) {
                                // Code 106 makes recognizeIdCard store the values in idNumber and
                                // userName and then show the confirmation dialog that starts
                                // liveness.
                                recognizeIdCard("front", filePath, 106);
                            } else if ("IDCardBack".equals(type)) {
                                recognizeIdCard("back", filePath, 106);
                            }
                        }

                    }
                    break;
                }
            }
        }


    }

    /**
     * Sends userName, idNumber and the liveness image to LivenessManager. A pass needs a non-null
     * result with a score of at least 80, and the ID text field must still equal idNumber. For
     * example, a score of 85 passes when the field shows the same number OCR read, and 79.9 fails
     * whatever the field shows.
     */
    private void verifyFace(String imageStr) {
        // Both callers reach this, so whichever of the token and the image arrives second gets
        // through; the first call returns here.
        if (TextUtils.isEmpty(imageStr) || livenessPending) {
            return;
        }
        File file = new File(imageStr);
        // The file may already be gone, because deleteImageFile runs after every outcome of an
        // earlier call.
        if (!file.exists()) {
            return;
        }

        // Only changes the text of the loading dialog shown by prepareLiveness; each callback
        // below dismisses it.
        loadingDialog.setMessage("身份核实中...");
        LivenessManager.getInstance().verifyLivenessVsIdcard(this.userName, this.idNumber, imageStr,
                new LivenessCallback<LivenessVsIdcardResult>() {
                    @Override
                    public void onSuccess(LivenessVsIdcardResult result) {
                        loadingDialog.dismiss();
                        if (result != null && result.getScore() >= 80.0) {
                            deleteImageFile();
                            // After loadOperatorInfo the field holds the server's certificateNo,
                            // so this check ties the scanned card to the account being upgraded. A
                            // request-102 OCR result can overwrite that field.
                            if (etIdentifyCode.getText() != null
                                    && etIdentifyCode.getText().toString().equals(idNumber)) {
                                ToastUtil.showShortToast(CarrierUpgradeActivity.this, "身份核实成功");
                                ivLegalState.setImageResource(R.mipmap.checked);
                                ivOnlineCheck.setEnabled(false);
                                faceVerified = true;
                            } else {
                                // Clearing idNumber makes the confirm check fail until the card is
                                // scanned and verified again.
                                idNumber = "";
                                ToastUtil.showLongToast(CarrierUpgradeActivity.this, "请确定检测者为开户证件号持有者本人");
                            }
                        } else {
                            deleteImageFile();
                            idNumber = "";
                            ToastUtil.showLongToast(CarrierUpgradeActivity.this, "身份核实失败，请重新核实");
                        }
                    }

                    @Override
                    public void onFailure(FaceAuthException e) {
                        loadingDialog.dismiss();
                        deleteImageFile();
                        idNumber = "";
                        Toast.makeText(CarrierUpgradeActivity.this, "身份核实失败,请重新核实", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void deleteImageFile() {
        // Callers reach this only after verifyFace found imagePath non-empty.
        File file = new File(imagePath);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * requestCode picks where the result goes. Code 102 fills the visible text fields, and code
     * 106 stores the values and asks for confirmation; any other code ignores the result.
     */
    private void recognizeIdCard(String idCardSide, String filePath, final int requestCode) {
        // 设置身份证正反面
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        param.setIdCardSide(idCardSide); // 设置身份证正反面
        param.setDetectDirection(true); //  设置是否检测身份证的朝向
        param.setImageQuality(20); //设置图像参数压缩质量
        // 调用身份证识别服务
        OCR.getInstance(this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                if (result != null) {
                    if (requestCode == 102) {
                        etIdentifyCode.setText(result.getIdNumber() + "");
                        tvCarrierName.setText(result.getName() + "");
                    } else if (requestCode == 106) {
                        Word idCard = result.getIdNumber();
                        Word name = result.getName();
                        if (idCard != null) {
                            idNumber = idCard.getWords();
                        }
                        if (name != null) {
                            userName = name.getWords();
                        }
                        // Only the name is checked here. An empty ID number still reaches the
                        // dialog, and startLiveness rejects it after OK is pressed.
                        if (TextUtils.isEmpty(userName)) {
                            ToastUtil.showShortToast(CarrierUpgradeActivity.this, "未识别到有效信息");
                        } else {
                            showResultDialog("识别结果", "身份证号" + idNumber + "姓名" + userName);
                        }
                    }
                }
            }

            @Override
            public void onError(OCRError error) {
                ToastUtil.showShortToast(CarrierUpgradeActivity.this, error.getMessage());
            }
        });
    }

    private void showResultDialog(String title, String message) {
        // The single builder from initData is reused, so each call overwrites its title, message
        // and button. Pressing OK is the only path in this class into startLiveness.
        alertBuilder
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //身份核实
                        startLiveness();
                    }
                })
                .show();
    }

    private void startLiveness() {
        // Both values come from the code-106 OCR; without them the liveness comparison has nothing
        // to match against.
        if (TextUtils.isEmpty(userName)) {
            Toast.makeText(this, "用户名不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(idNumber)) {
            Toast.makeText(this, "身份证不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // The token request and the liveness screen start together. verifyFace runs its check on
        // whichever of the two finishes second.
        prepareLiveness();
        startActivityForResult(new Intent(this, OfflineFaceLivenessActivity.class), 105);
    }


    @OnClick({R.id.iv_online_check, R.id.btn_confirm, R.id.rb_have_no})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_online_check:

                if (checkTokenReady()) {
                    //在线活体检测，OCR 选取用户身份证，
                    Intent intent = new Intent(this, CameraActivity.class);
                    // The camera writes to the same picture file that onActivityResult reads for
                    // request 106. The native extras reuse the OCR license used in initData for
                    // quality control.
                    intent.putExtra("outputFilePath",
                            FileUtil.getPicFile(getApplication()).getAbsolutePath());
                    intent.putExtra("contentType", "IDCardFront");
                    intent.putExtra("nativeToken", OCR.getInstance(this).getLicense());
                    intent.putExtra("nativeEnable",
                            true);
                    intent.putExtra("nativeEnableManual",
                            true);
                    startActivityForResult(intent, 106);
                }

                break;
            case R.id.btn_confirm:
                // The amount rule is textual: at least three characters ending in "00". For
                // example, "300" and "1200" pass, "250" fails the suffix test, and "50" fails the
                // length test.
                payFees = etSuperAddition.getText().toString();
                if (!TextUtils.isEmpty(payFees)) {
                    if (payFees.length() >= 3) {
                        if (!payFees.endsWith("00")) {
                            ToastUtil.showShortToast(this, "追加金额须为100的整数倍");
                            return;
                        }
                        // If no button is checked, no case matches and duiChongType keeps its
                        // previous value.
                        switch (rgDuichong.getCheckedRadioButtonId()) {
                            case R.id.rb_have_no: //无
                                duiChongType = "0";
                                break;
                            case R.id.rb_special_allowance: //专项补贴
                                duiChongType = "1";
                                break;
                            case R.id.rb_coin_certificate: //钱钞抵用券
                                duiChongType = "2";
                                break;
                        }
                        //证件号相同且进行了人脸扫描
                        if (!TextUtils.isEmpty(idNumber) && idNumber.equals(certificateNo) && faceVerified) {
                            // The voucher option redeems a voucher for the same amount first; on
                            // success redeemVoucher sends the addition itself.
                            if (rbCoinCertificate.isChecked()) {
                                redeemVoucher();
                            } else {
                                //发送追加
                                Map<String, Object> params = new HashMap<>();
                                try {
                                    params.put("cOperatorId", PrefsUtil.getValue(this, "cOperatorId", ""));
                                    params.put("type", 1);
                                    params.put("payFees", payFees);
                                    params.put("isNotDuiChong", duiChongType);
                                    submitAddition(params);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }

                        } else {
                            // Resets the status icon and re-enables the check icon so the user can
                            // run the card and face flow again.
                            ivLegalState.setImageResource(R.mipmap.unchecked);
                            ivOnlineCheck.setEnabled(true);
                            faceVerified = false;
                            ToastUtil.showShortToast(this, "请进行人脸动态检测");
                        }

                    } else {
                        ToastUtil.showShortToast(this, "追加金额须为100的整数倍");
                    }

                }else {
                    ToastUtil.showShortToast(this, "请输入追加金额");
                }

                break;
        }
    }


    private boolean checkTokenReady() {
        if (!tokenReady) {
            Toast.makeText(getApplicationContext(), "token还未成功获取", Toast.LENGTH_LONG).show();
        }
        return tokenReady;
    }

    private void loadOperatorInfo() {
        // The response fills the display fields, sets certificateNo, operatorType and optSrcType,
        // and may hide the payment section.
        final JsonRestRequest<CarrierUpgradeInitEntity> rest =
                new JsonRestRequest<>("https://b.example/partner-app/app/v1/md/operator/operatorShengJi",
                        RequestMethod.POST, CarrierUpgradeInitEntity.class);
        final HashMap<String, Object> params = new HashMap<>();
        params.put("cOperatorId", PrefsUtil.getValue(CarrierUpgradeActivity.this, "cOperatorId", ""));
        requestSigned(0, params, rest, new ResponseCallback<CarrierUpgradeInitEntity>() {
            @Override
            public void onSucceed(int what, Response<CarrierUpgradeInitEntity> response) {
                CarrierUpgradeInitEntity entity = response.get();
                if (entity != null && entity.getData() != null) {
                    CarrierUpgradeInitEntity.DataEntity data = entity.getData();
                    tvCarrierName.setText(data.getOperatorName());
                    certificateNo = data.getCertificateNo();
                    etIdentifyCode.setText(data.getCertificateNo());
                    etLordPhone.setText(data.getPhone());
                    etRegisterPhone.setText(data.getMemMobile());

                    //直属合伙人分层的判断
                    operatorType = data.getOperatorType();
                    // Codes outside the listed ones leave operatorTypeName at its previous value,
                    // which is null on the first load.
                    switch (data.getOperatorType()) {
                        case 1:
                            operatorTypeName = "董事级合伙人";
                            break;
                        case 2:
                            operatorTypeName = "理事级合伙人";
                            break;
                        case 3:
                            operatorTypeName = "企业级合伙人";
                            break;
                        case 4:
                            operatorTypeName = "区县级代理";
                            break;
                        case 5:
                            operatorTypeName = "市级代理";
                            break;
                        case 6:
                            operatorTypeName = "省级代理";
                            break;
                        case 7:
                            operatorTypeName = "总公司";
                            break;
                        case 11:
                            operatorTypeName = "街区代理";
                            break;
                    }

                    tvOperatorType.setText(operatorTypeName);
                    optSrcType = data.getOptSrcType();
                    //2标识直属对接
                    if (optSrcType == 2) {
                        viewPay.setVisibility(View.GONE);
                        llHedgingPayment.setVisibility(View.GONE);
                    }
                }


            }

            @Override
            public void onFailed(int what, Response<CarrierUpgradeInitEntity> response) {

            }
        }, true, false);
    }

    /**
     * 兑换抵用券
     */
    private void redeemVoucher() {
        final JsonRestRequest<BaseEntity> rest =
                new JsonRestRequest<>("https://b.example/partner-app/app/v1/md/operator/operatorSjDuiHuanJuan",
                        RequestMethod.POST, BaseEntity.class);
        // The operator id for redemption comes from the cOperatorIntroduceId preference, unlike
        // the cOperatorId sent by submitAddition.
        final HashMap<String, Object> params = new HashMap<>();
        params.put("money", payFees);
        params.put("cOperatorId", PrefsUtil.getValue(CarrierUpgradeActivity.this, "cOperatorIntroduceId", ""));
        requestSigned(0, params, rest, new ResponseCallback<BaseEntity>() {
            @Override
            public void onSucceed(int what, Response<BaseEntity> response) {
                BaseEntity entity = response.get();
                // On code "000000" the addition is sent with the same payFees and duiChongType.
                // Any other code shows the server's message and switches the option to none, so
                // the next confirm skips redemption.
                if ("000000".equals(entity.code)) {
                    //发送追加
                    Map<String, Object> bodyParams = new HashMap<>();
                    try {
                        bodyParams.put("cOperatorId", PrefsUtil.getValue(CarrierUpgradeActivity.this, "cOperatorId", ""));
                        bodyParams.put("type", 1);
                        bodyParams.put("payFees", payFees);
                        bodyParams.put("isNotDuiChong", duiChongType);
                        submitAddition(bodyParams);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtil.showShortToast(CarrierUpgradeActivity.this, entity.errorMessage);
                    rbHaveNo.setChecked(true);
                }
            }

            @Override
            public void onFailed(int what, Response<BaseEntity> response) {

            }
        }, true, false);
    }

    /**
     * 追加
     */
    private void submitAddition(Map<String, Object> params) {
        final JsonRestRequest<CarrierSignEntity> rest =
                new JsonRestRequest<>("https://b.example/partner-app/app/v1/md/operator/operatorZhuiJia",
                        RequestMethod.POST, CarrierSignEntity.class);
        // Both the direct path in onViewClicked and redeemVoucher build the same four parameters
        // before calling this.
        requestSigned(0, params, rest, new ResponseCallback<CarrierSignEntity>() {
            @Override
            public void onSucceed(int what, Response<CarrierSignEntity> response) {
                CarrierSignEntity entity = response.get();
                // On success duiChongType, optSrcType and payFees go to the protocol screen. This
                // activity isn't finished here; it closes when a "2" event reaches finishPage.
                if ("000000".equals(entity.getCode())) {
                    Intent intent = new Intent(CarrierUpgradeActivity.this, CarrierUpgradeProtocolActivity.class);
                    intent.putExtra("duichong", duiChongType);
                    intent.putExtra("optSrcType", optSrcType);
                    intent.putExtra("payFees", payFees);
                    startActivity(intent);
                } else {
                    ToastUtil.showShortToast(CarrierUpgradeActivity.this, entity.errorMessage);
                }
            }

            @Override
            public void onFailed(int what, Response<CarrierSignEntity> response) {

            }
        }, true, true);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initViews, so no events reach finishPage after destruction.
        EventBus.getDefault().unregister(this);
        // 释放内存资源
        if (OCR.getInstance(this) != null) {
            // Releases the shared OCR instance that initOcr and CameraNativeHelper used.
            OCR.getInstance(this).release();
        }

    }

    @Subscribe
    public void finishPage(String type) {
        if ("2".equals(type)) {
            finish();
        }
    }


    private void prepareLiveness() {
        // Shows the loading dialog that verifyFace's callbacks later dismiss. If the token request
        // fails, the dialog is dismissed here and livenessPending stays true, so verifyFace keeps
        // returning early.
        loadingDialog.setMessage("加载中");
        loadingDialog.show();
        LivenessManager.getInstance().init(getApplicationContext());

        LivenessManager.getInstance().getAccessToken(new LivenessCallback<com.zenriren.carrieroperator.fp.model.AccessToken>() {
            @Override
            public void onSuccess(com.zenriren.carrieroperator.fp.model.AccessToken result) {
                if (result == null || TextUtils.isEmpty(result.getAccessToken())) {
                    if (result != null) {
                        loadingDialog.setMessage("在线活体token获取失败,请重试");
                        loadingDialog.dismiss();
                    } else {
                        loadingDialog.setMessage("在线活体token获取失败,请重试");
                        loadingDialog.dismiss();
                    }
                    return;
                }
                // Clearing the flag before the call lets verifyFace proceed. If the liveness
                // screen hasn't returned yet, imagePath is unset or points to a deleted file and
                // the call returns early, so the request-105 result triggers verification later.
                livenessPending = false;
                verifyFace(imagePath);
            }

            @Override
            public void onFailure(FaceAuthException normalError) {
                loadingDialog.setMessage("在线活体token获取失败,请重试");
                loadingDialog.dismiss();
            }
        }, LivenessConfig.licenseId, LivenessConfig.licenseKey);
    }
}

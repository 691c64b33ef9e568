/*
 * Drives a merchant contract-signing screen. It reads the legal person's and settlement person's
 * ID numbers from saved preferences and fetches their ID photos from the server. The operator then
 * scans the front of an ID card with OCR, runs an offline face liveness capture, and checks that
 * face online against the scanned name and ID number. A passing check enables contract submission.
 * A successful submission clears the saved order data, disables scanning and enables downloading
 * the contract image into the gallery. The fields identityNumber, userName, bestImagePath and
 * livenessPassed carry state between these asynchronous steps, and the online check runs only once
 * both the liveness token and the best-face image are present.
 */
package com.zenriren.carrieroperator.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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
import com.google.gson.Gson;
import com.zenriren.carrieroperator.LoadingDialog;
import com.zenriren.carrieroperator.R;
import com.zenriren.carrieroperator.base.BaseActivity;
import com.zenriren.carrieroperator.entity.ContractEntity;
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
import com.zenriren.carrieroperator.util.StoragePaths;
import com.zenriren.carrieroperator.util.ToastUtil;
import com.zenriren.carrieroperator.widget.CarrierToolbar;
import com.zenriren.carrieroperator.widget.CenteredDialog;
import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.Logger;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.download.DownloadListener;
import com.yanzhenjie.nohttp.download.DownloadRequest;
import com.yanzhenjie.nohttp.error.ServerError;
import com.yanzhenjie.nohttp.error.StorageReadWriteError;
import com.yanzhenjie.nohttp.error.StorageSpaceNotEnoughError;
import com.yanzhenjie.nohttp.error.TimeoutError;
import com.yanzhenjie.nohttp.error.URLError;
import com.yanzhenjie.nohttp.error.UnKnownHostError;
import com.yanzhenjie.nohttp.rest.Response;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Supplies its layout, view setup and data loading through the BaseActivity hooks getLayoutId,
 * initViews and initData.
 */
public class MerchantSuccessActivity extends BaseActivity {

    @BindView(R.id.cToolbar)
    CarrierToolbar cToolbar;
    @BindView(R.id.iv_online_check)
    ImageView ivOnlineCheck;
    @BindView(R.id.iv_legal_person)
    ImageView ivLegalPerson;
    @BindView(R.id.iv_reckoner)
    ImageView ivReckoner;
    @BindView(R.id.iv_legal_state)
    ImageView ivLegalState;
    @BindView(R.id.iv_reckoner_state)
    ImageView ivReckonerState;
    @BindView(R.id.btn_down)
    Button btnDown;
    @BindView(R.id.btn_up)
    Button btnUp;
    private LoadingDialog loadingDialog;//合成loading框
    /**
     * Set to true only by the OCR token callback in initAccessToken2; until then the scan button
     * shows a toast instead of opening the camera.
     */
    private boolean accessTokenReady;//token是否已经返回
    /**
     * Starts true and is set to false once the online liveness token arrives; no shown code sets
     * it back, so later rounds verify as soon as the face image returns.
     */
    private boolean livenessTokenPending = true;//在线活体token是否尚未获取
    /**
     * Comes from the OCR result and is reset to an empty string when verification fails, so a
     * failed check needs a new scan before liveness or submission.
     */
    private String identityNumber;//身份证号
    /**
     * The two merchant ID numbers stay null when the merchantData preference is empty.
     * contractFileName stays null until a submission succeeds and is then sent with the download
     * request.
     */
    private String userName, legalIdentificationNum, settlementIdentificationNum, contractFileName;//用户名、法人及结算人身份证号、合约文件名
    /**
     * Path returned by the liveness screen; the file is deleted after every verification attempt,
     * pass or fail.
     */
    private String bestImagePath;//最佳脸图片路径
    /**
     * One builder reused for every result dialog; each showResultDialog call overwrites its title,
     * message and positive button.
     */
    private AlertDialog.Builder alertBuilder;
    /**
     * Exit confirmation shown both by the toolbar's left button and by the hardware back key.
     */
    CenteredDialog exitDialog;
    /**
     * True only after an online verification scores at least 80. It is reset to false whenever a
     * new ID number is recognised, and submitContract requires it.
     */
    private boolean livenessPassed;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant_sign_onlinecheck;
    }

    @Override
    protected void initViews() {
        // Dialog uses a custom layout, and its cancel and confirm buttons get listeners created
        // against this activity.
        exitDialog = new CenteredDialog.CenteredDialogBuilder(this)
                .setCanceledOnTouchOutside2(false)
                .setLayout(R.layout.item_dialog)
                .setTheme(R.style.Dialog)
                .setCanceledOnTouchOutside2(true)
                .setClickListener(R.id.btn_cancel, MerchantSuccessClickListener.create(this))
                .setClickListener(R.id.btn_confirm, MerchantSuccessClickListener2.create(this)).build();
        cToolbar.getBtnLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog.show();
            }
        });

        cToolbar.getTvRight().setOnClickListener(MerchantSuccessClickListener3.create(this));

        loadingDialog = new LoadingDialog(this);
        alertBuilder = new AlertDialog.Builder(this);
        // Starts the OCR token request asynchronously; camera launches are refused until its
        // success callback sets accessTokenReady.
        initAccessToken2();
        // Sets up local image quality control for the OCR camera with the OCR license. Init errors
        // are only logged: codes 10 to 12 map to fixed messages and any other code is logged as
        // its number. onDestroy releases this helper.
        CameraNativeHelper.init(this, OCR.getInstance(this).getLicense(),
                (errorCode, e) -> {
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
                });
    }

    @Override
    protected void initData() {

        // With the empty default, parsing is skipped. Gson reads the JSON into a raw Map, so both
        // fields must hold JSON strings for the casts below to succeed.
        String merchantDataJson = (String) PrefsUtil.getValue(this, "merchantData", "");
        Gson jsonParser = new Gson();
        if (!TextUtils.isEmpty(merchantDataJson)) {
            Map map = jsonParser.fromJson(merchantDataJson, Map.class);
            legalIdentificationNum = (String) map.get("identificationNum");
            settlementIdentificationNum = (String) map.get("openCertNo");
        }

        // Runs whether or not merchant data was found, since it depends only on the saved orderNo.
        loadIdentificationImages();
    }


    @OnClick({R.id.iv_online_check, R.id.btn_down, R.id.btn_up, R.id.iv_legal_person, R.id.iv_reckoner})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_online_check:
                // isAccessTokenReady already shows a toast when it returns false, so this branch
                // only has to return.
                if (!isAccessTokenReady()) {
                    return;
                } else {
                    // The camera writes to the path from FileUtil.getPicFile. onActivityResult
                    // rebuilds that same path rather than reading it from the result, so both
                    // sides must keep calling the same helper.
                    Intent intent = new Intent(this, CameraActivity.class);
                    intent.putExtra("outputFilePath",
                            FileUtil.getPicFile(getApplication()).getAbsolutePath());//拍照的图片路径
                    intent.putExtra("contentType",
                            "IDCardFront");//让扫面图片为身份证正面
                    intent.putExtra("nativeToken", OCR.getInstance(this).getLicense());
                    // These flags turn on the local quality control set up by
                    // CameraNativeHelper.init; request code 102 is matched in onActivityResult.
                    intent.putExtra("nativeEnable", true);
                    intent.putExtra("nativeEnableManual", true);
                    startActivityForResult(intent, 102);
                }
                break;
            case R.id.btn_down:
                downloadContract();
                break;

            case R.id.btn_up:
                submitContract();
                break;

            default:
                break;
        }
    }

    /**
     * 判断token是否获取成功
     *
     * @return 返回 true token获取成功
     */
    private boolean isAccessTokenReady() {
        // Shows a long toast as a side effect when the token is missing, so callers can just
        // return on false.
        if (!accessTokenReady) {
            Toast.makeText(getApplicationContext(), "token还未成功获取", Toast.LENGTH_LONG).show();
        }
        return accessTokenReady;
    }

    /**
     * 以license文件方式初始化
     */
    private void initAccessToken2() {
        // Initialises OCR from the bundled license file. The token value itself is not kept; only
        // the ready flag matters here. On failure the error is just logged and the flag stays
        // false.
        OCR.getInstance(this).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                String token = result.getAccessToken();
                accessTokenReady = true;
            }

            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
                Logger.e("自定义文件路径licence方式获取token失败" + error.getMessage());
            }
        }, "aip.license", getApplicationContext());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Two separate request codes are handled: 102 for the ID scan, which needs RESULT_OK, and
        // 100 for the liveness screen, which only needs non-null data.
        super.onActivityResult(requestCode, resultCode, data);
        // 身份证正面扫描
        if (requestCode == 102 && resultCode == Activity.RESULT_OK) {
            if (null != data) {
                String contentType = data.getStringExtra("contentType");
                String filePath = FileUtil.getPicFile(getApplicationContext()).getAbsolutePath();
                if (!TextUtils.isEmpty(contentType)) {
                    if ("IDCardFront".equals(contentType)) {
                        // The side strings "front" and "back" go straight to the OCR parameters.
                        recognizeIdCard("front", filePath);
                    } else if ("IDCardBack".equals(contentType)) {
                        recognizeIdCard("back", filePath);
                    }
                }
            }
        }
        //人脸状态返回
        if (requestCode == 100 && data != null) {
            bestImagePath = data.getStringExtra("bestimage_path");
            // An empty best-image path closes this whole activity rather than only warning.
            if (TextUtils.isEmpty(bestImagePath)) {
                Toast.makeText(this, "离线活体图片没找到", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                BitmapFactory.decodeFile(bestImagePath);
                // If the liveness token is still pending, verifyFace does nothing here. The token
                // callback calls verifyFace again with this path, so whichever of the two arrives
                // last starts the check.
                verifyFace(bestImagePath);
            }

        }

    }

    /**
     * 识别身份证
     *
     * @param side     正反面（front/back）
     * @param filePath 图片存储路径
     */
    private void recognizeIdCard(String side, String filePath) {
        // Sends the captured image to OCR with direction detection on. The result or error arrives
        // in the listener below.
        ToastUtil.showShortToast(this, "识别中...");
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));

        param.setIdCardSide(side);//设置身份证正反面
        // 设置方向检测
        param.setDetectDirection(true);
        OCR.getInstance(this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                handleIdCardResult(result);
            }

            // When a number is recognised, livenessPassed is cleared so an earlier pass cannot be
            // reused for this scan. Only a number matching one of the two merchant IDs opens the
            // result dialog that leads to liveness. For example, with legal ID A and settlement ID
            // B, scanning B shows the dialog, while scanning C shows the "must be the legal person
            // or settlement person" toast.
            public void handleIdCardResult(IDCardResult result) {
                if (result != null) {
                    // 读取当前该图片中的身份证证号及姓名字段
                    Word idNumber = result.getIdNumber();
                    Word nameNumber = result.getName();
                    if (idNumber != null) {
                        livenessPassed = false;
                        identityNumber = idNumber.getWords();
                    }
                    if (nameNumber != null) {
                        userName = nameNumber.getWords();
                    }
                    if (TextUtils.isEmpty(identityNumber)) {
                        ToastUtil.showShortToast(MerchantSuccessActivity.this, "未识别到有效信息");
                    } else if (identityNumber.equals(legalIdentificationNum) || identityNumber.equals(settlementIdentificationNum)) {
                        showResultDialog("识别结果", "身份证号" + identityNumber + "姓名" + userName);
                    } else
                        ToastUtil.showShortToast(MerchantSuccessActivity.this, "请确保检测人为法人或者结算人本人");
                }
            }

            @Override
            public void onError(OCRError error) {
                // The error dialog has the same positive button, but startFaceLiveness still
                // refuses to continue while the name or ID number is empty.
                showResultDialog("识别结果", error.getMessage());
                ToastUtil.showShortToast(MerchantSuccessActivity.this, "");
            }
        });
    }

    /**
     * 识别后的对话框
     *
     * @param title   对话框标题
     * @param Message 对话框内容
     */
    private void showResultDialog(String title, String Message) {
        // Only the positive button starts the liveness flow; closing the dialog any other way
        // leaves the state unchanged.
        alertBuilder.setTitle(title).setMessage(Message).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startFaceLiveness();
            }
        }).show();
    }

    /**
     * 启动人脸识别流程
     */
    private void startFaceLiveness() {
        // Both the name and the ID number from OCR must be present. The online token fetch and the
        // offline liveness screen then start at the same time.
        if (TextUtils.isEmpty(userName)) {
            Toast.makeText(MerchantSuccessActivity.this, "用户名不能为空", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(identityNumber)) {
            Toast.makeText(MerchantSuccessActivity.this, "身份证不能为空", Toast.LENGTH_SHORT).show();
        } else {
            // The token callback calls verifyFace with the current bestImagePath. In the first
            // round that path is still null, and in later rounds it points to an already deleted
            // file, so that call returns early and the real check starts from onActivityResult.
            fetchLivenessToken();
            Intent intent = new Intent(MerchantSuccessActivity.this, OfflineFaceLivenessActivity.class);
            startActivityForResult(intent, 100);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 释放本地量控模型
        CameraNativeHelper.release();
    }

    /**
     * 1.提交合约接口
     */
    private void submitContract() {
        // Submission needs a scanned ID number, a passed liveness check, and that number matching
        // the legal or the settlement ID; every other case shows the same prompt.
        if (TextUtils.isEmpty(identityNumber) || !livenessPassed) {
            ToastUtil.showLongToast(this, "请进行人脸检测");
        } else if (!(identityNumber.equals(legalIdentificationNum)) && !(identityNumber.equals(settlementIdentificationNum))) {
            ToastUtil.showLongToast(this, "请进行人脸检测");
        } else {
            HashMap<String, Object> params = new HashMap<>();
            // orderNo comes from preferences with an empty-string default.
            params.put("orderNo", PrefsUtil.getValue(this, "orderNo", ""));
            params.put("facelord", userName);
            params.put("faceidentificationNum", identityNumber);

            JsonRestRequest<ContractEntity> request = new JsonRestRequest<>("http://api.example/app-server/app/v2/md/operator/new/supplier", RequestMethod.POST, ContractEntity.class);
            // 5 * 30 * 1000 = 150000 ms, so the connection may wait 150 seconds.
            request.setConnectTimeout(5 * 30 * 1000);
            requestSigned(0, params, request, new ResponseCallback<ContractEntity>() {
                @Override
                public void onSucceed(int what, Response<ContractEntity> response) {
                    ContractEntity entity = response.get();
                    // "000000" is the success code. The returned fileName is kept for
                    // downloadContract, scanning and resubmitting are disabled, and downloading is
                    // enabled.
                    if ("000000".equals(entity.code)) {
                        ToastUtil.showShortToast(MerchantSuccessActivity.this, "合约提交成功");
                        ContractEntity.Entity data = entity.data;
                        contractFileName = data.fileName;
                        ivOnlineCheck.setEnabled(false);
                        btnUp.setEnabled(false);
                        btnDown.setEnabled(true);
                        btnDown.setBackground(getResources().getDrawable(R.drawable.text_blue_corner_20));
                        btnUp.setBackground(getResources().getDrawable(R.drawable.text_gray_corner_20));//将提交合约按钮置灰
                        // Clears the three saved keys for this order, so a later initData on this
                        // screen finds no merchant data or order number.
                        PrefsUtil.removeValue(MerchantSuccessActivity.this, "orderNo");
                        PrefsUtil.removeValue(MerchantSuccessActivity.this, "merchantData");
                        PrefsUtil.removeValue(MerchantSuccessActivity.this, "picData");
                        // Posts the string "1" to the default EventBus for any subscriber
                        // listening for completed submissions.
                        de.greenrobot.event.EventBus.getDefault().post("1");
                    } else {
                        // Any other code shows the server's errorMessage and leaves every button
                        // as it was.
                        ToastUtil.showShortToast(MerchantSuccessActivity.this, entity.errorMessage);
                    }
                }

                @Override
                public void onFailed(int what, Response<ContractEntity> response) {
                }
            }, true, true);
        }
    }

    /**
     * 查询商户法人身份证和结算人身份证信息
     */
    private void loadIdentificationImages() {
        // Fetches the two ID photo URLs for the saved order and loads each non-empty URL into its
        // ImageView with Glide. Non-success codes and failures are ignored.
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderNo", PrefsUtil.getValue(this, "orderNo", ""));
        requestSigned(0, params, new JsonRestRequest("http://api.example/app-server/app/v2/md/operator/NetAddSupplier/IdentificationImg", RequestMethod.POST, ContractEntity.class), new ResponseCallback<ContractEntity>() {
            @Override
            public void onSucceed(int what, Response<ContractEntity> response) {
                ContractEntity entity = response.get();
                if ("000000".equals(entity.code)) {
                    ContractEntity.Entity data = entity.data;
                    String Identification = data.Identification;//法人身份证照
                    String Jsidentification = data.Jsidentification;//结算人身份证照
                    if (!TextUtils.isEmpty(Identification))
                        Glide.with(MerchantSuccessActivity.this).load(Identification).into(ivLegalPerson);
                    if (!TextUtils.isEmpty(Jsidentification))
                        Glide.with(MerchantSuccessActivity.this).load(Jsidentification).into(ivReckoner);
                }
            }

            @Override
            public void onFailed(int what, Response<ContractEntity> response) {
            }
        }, true, false);
    }


    /**
     * 3.获取在线活体核实token
     */
    private void fetchLivenessToken() {
        // Shows the loading dialog, which stays up through verification until a callback dismisses
        // it.
        loadingDialog.setMessage("加载中");
        loadingDialog.show();
        // LivenessManager is initialised on every call before requesting a token with the keys
        // from LivenessConfig.
        LivenessManager.getInstance().init(getApplicationContext());
        LivenessManager.getInstance().getAccessToken(new LivenessCallback<com.zenriren.carrieroperator.fp.model.AccessToken>() {
            @Override
            public void onSuccess(com.zenriren.carrieroperator.fp.model.AccessToken result) {
                // A null result and a result with an empty token are handled the same way: set the
                // retry message, then dismiss.
                if (result != null && !TextUtils.isEmpty(result.getAccessToken())) {
                    // Once cleared, this flag stays false for the rest of the activity, so later
                    // liveness rounds do not wait for a token.
                    livenessTokenPending = false;
                    verifyFace(bestImagePath);
                } else {
                    if (result != null) {
                        loadingDialog.setMessage("在线活体token获取失败,请重试");
                        loadingDialog.dismiss();

                    } else {
                        loadingDialog.setMessage("在线活体token获取失败,请重试");
                        loadingDialog.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(FaceAuthException exception) {
                loadingDialog.setMessage("在线活体token获取失败,请重试");
                loadingDialog.dismiss();
            }
        }, LivenessConfig.apiKey, LivenessConfig.secretKey);


    }

    /**
     * 4.进行在线身份核实
     */
    private void verifyFace(String imgPath) {
        // Runs only when both an image path and the online token exist; with a missing file it
        // returns without calling the service.
        if (!TextUtils.isEmpty(imgPath) && !livenessTokenPending) {
            File imgFile = new File(imgPath);
            if (!imgFile.exists()) {
                return;
            } else {
                loadingDialog.setMessage("身份核实中...");
                // Sends the OCR name, ID number and best-face image to the online check against
                // the ID card.
                LivenessManager.getInstance().verifyLivenessVsIdcard(userName, identityNumber, imgPath, new LivenessCallback<LivenessVsIdcardResult>() {
                    @Override
                    public void onSuccess(LivenessVsIdcardResult result) {
                        loadingDialog.dismiss();
                        // A score of 80.0 or above passes: 85.3 passes and 79.9 fails. The image
                        // is deleted either way. The legal ID is compared first, so if both
                        // merchant IDs are equal only the legal state icon is checked.
                        if (result != null && result.getScore() >= 80.0) {
                            deleteBestImage();
                            livenessPassed = true;
                            if (legalIdentificationNum.equals(identityNumber)) {
                                ToastUtil.showShortToast(MerchantSuccessActivity.this, "法人身份核实成功");
                                ivLegalState.setImageResource(R.mipmap.checked);
                            } else if (settlementIdentificationNum.equals(identityNumber)) {
                                ivReckonerState.setImageResource(R.mipmap.checked);
                                ToastUtil.showShortToast(MerchantSuccessActivity.this, "结算人身份核实成功");
                            }
                            // A pass turns the submit button on and blue; submitContract checks
                            // the ID match again before sending.
                            btnUp.setEnabled(true);
                            btnUp.setBackgroundResource(R.drawable.text_blue_corner_20);
                        } else {
                            deleteBestImage();
                            // A low score clears the ID number, so submitContract and
                            // startFaceLiveness both need a new scan.
                            identityNumber = "";
                            ToastUtil.showLongToast(MerchantSuccessActivity.this, "身份核实失败,请确保检测人为法人或者结算人本人");
                        }
                    }

                    @Override
                    public void onFailure(FaceAuthException exception) {
                        loadingDialog.dismiss();
                        deleteBestImage();
                        identityNumber = "";//核实失败，将身份证设空
                        Toast.makeText(MerchantSuccessActivity.this, "身份核实失败:" + exception.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    }


    /**
     * 删除最佳脸照片
     */
    private void deleteBestImage() {
        // Called only from verification callbacks, which run after verifyFace has confirmed
        // bestImagePath is non-empty.
        File file = new File(bestImagePath);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * 下载电签合约
     */
    private void downloadContract() {
        File file = new File(StoragePaths.downloadDirPath);
        // mkdir creates only the last directory level of the download path.
        if (!file.exists()) {
            file.mkdir();
        }
        // Saves to the download directory under the fixed name 合约.png. The contract is chosen by
        // the fileName parameter, which comes from a successful submission.
        DownloadRequest request = new DownloadRequest("http://api.example/app-server/app/v1/md/operator/contract/getHtmlImg", RequestMethod.POST, StoragePaths.downloadDirPath, "合约.png", true, true);
        request.add("fileName", contractFileName);
        request.setConnectTimeout(5 * 30 * 1000);
        // The what value 881 tags this download; the error, start and finish callbacks act only
        // for that value.
        download(881, // What to identify your request.
                request,
                new DownloadListener() {
                    @Override
                    public void onDownloadError(int what, Exception exception) {
                        if (881 == what) {
                            String errorMessage;
                            // Maps each NoHttp error type to its own string resource; any other
                            // exception gets the generic message.
                            if (exception instanceof ServerError) {
                                errorMessage = getString(R.string.download_error_server);
                            } else if (exception instanceof StorageReadWriteError) {
                                errorMessage = getString(R.string.download_error_storage);
                            } else if (exception instanceof StorageSpaceNotEnoughError) {
                                errorMessage = getString(R.string.download_error_space);
                            } else if (exception instanceof TimeoutError) {
                                errorMessage = getString(R.string.download_error_timeout);
                            } else if (exception instanceof UnKnownHostError) {
                                errorMessage = getString(R.string.download_error_un_know_host);
                            } else if (exception instanceof URLError) {
                                errorMessage = getString(R.string.download_error_url);
                            } else {
                                errorMessage = getString(R.string.download_error_un);
                            }
                            loadingDialog.dismiss();
                            ToastUtil.showShortToast(MerchantSuccessActivity.this, errorMessage);
                        }
                    }

                    @Override
                    public void onStart(int what, boolean isResume, long rangeSize, Headers responseHeaders, long allCount) {
                        // The loading dialog appears when the transfer starts, not when the
                        // request is queued.
                        if (881 == what) {
                            loadingDialog.setMessage("下载中，请稍后");
                            loadingDialog.show();

                        }
                    }

                    @Override
                    @RequiresApi(api = Build.VERSION_CODES.N)
                    public void onProgress(int what, int progress, long fileCount, long speed) {

                    }

                    @Override
                    public void onFinish(int what, String filePath) {
                        if (881 == what) {
                            loadingDialog.dismiss();
                            // Asks the media scanner to index the saved file, built from the same
                            // directory and file name as the request, so it shows in the gallery.
                            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            intent.setData(Uri.fromFile(new File(StoragePaths.downloadDirPath + "/合约.png")));
                            sendBroadcast(intent);
                            ToastUtil.showLongToast(MerchantSuccessActivity.this, "合约已保存到系统相册");
                        }
                    }

                    @Override
                    public void onCancel(int what) {
                        // Dismisses the dialog on cancel without checking the what value.
                        loadingDialog.dismiss();
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        // Back shows the exit confirmation, and the method returns false instead of calling the
        // superclass, so the event is reported as not handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitDialog.show();
            handled = false;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }
}

/*
 * Shows the signing and payment state of one operator batch. It reads the batch number and two
 * mode flags from the launching intent, posts the batch number to the detail endpoint, and fills
 * in the paid and remaining amounts, a status label and icon, and the payment QR code. A
 * successful load also supplies the QR URL and the contract file name that the save and download
 * actions use later, so both actions depend on it. A LoadSir service wraps the scroll view and
 * swaps in loading, empty and error pages. A long press on the QR image can open an external
 * payment link.
 */
package com.zenriren.carrieroperator.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.zenriren.carrieroperator.LoadingDialog;
import com.zenriren.carrieroperator.R;
import com.zenriren.carrieroperator.base.BaseActivity;
import com.zenriren.carrieroperator.callback.EmptyCallback;
import com.zenriren.carrieroperator.callback.EmptyCallback2;
import com.zenriren.carrieroperator.callback.ErrorCallback;
import com.zenriren.carrieroperator.callback.LoadingCallback;
import com.zenriren.carrieroperator.entity.CarrierSignEntity;
import com.zenriren.carrieroperator.net.JsonRestRequest;
import com.zenriren.carrieroperator.net.ResponseCallback;
import com.zenriren.carrieroperator.util.StoragePaths;
import com.zenriren.carrieroperator.util.ToastUtil;
import com.zenriren.carrieroperator.widget.CarrierToolbar;
import com.yanzhenjie.nohttp.Headers;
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
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.HashMap;

public class CarrierSigningStateActivity extends BaseActivity {
    @BindView(R.id.cToolbar)
    CarrierToolbar cToolbar;
    @BindView(R.id.iv_qr_image)
    ImageView ivQrImage;
    @BindView(R.id.tv_submit_meal)
    TextView tvSubmitMeal;
    @BindView(R.id.tv_save_code)
    TextView tvSaveCode;
    @BindView(R.id.tv_cash_pay)
    TextView tvCashPay;
    @BindView(R.id.tv_cash_balance)
    TextView tvCashBalance;
    @BindView(R.id.btn_down)
    Button btnDown;
    /**
     * This is the ScrollView that LoadSir wraps; the loading, empty and error pages replace its
     * content.
     */
    @BindView(R.id.sv_carrier_state)
    ScrollView swipeRefresh;
    @BindView(R.id.iv_prepare_pay)
    ImageView ivPreparePay;
    @BindView(R.id.tv_prepare_pay)
    TextView tvPreparePay;
    /**
     * Created in initViews; onReload and both detail callbacks switch pages through it, so it must
     * be set before any of them runs.
     */
    LoadService loadService;
    /**
     * detailNo comes from the intent; payCodeUrl and contractFileName are set only when the detail
     * load reports success.
     */
    private String detailNo, payCodeUrl, contractFileName;
    /**
     * Read from the extras "upgrade" and "duichong", both defaulting to false; together they
     * decide whether the QR long press links out, and to which link.
     */
    private boolean upgrade, offsetMode;
    /**
     * Remaining cash amount from the last successful load; it is 0.0 until then, and it is both
     * displayed and passed in the payment link.
     */
    private double cashBalance;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_carrier_sign_state;
    }

    @Override
    protected void initViews() {
        cToolbar.getBtnLeft().setOnClickListener(CarrierSigningStateClickListener.create(this));
        // The default LoadingCallback goes on screen as soon as the service is registered, so the
        // page stays in its loading state until the detail callback calls showSuccess or picks
        // another page. The four callbacks added here cover every page that the detail callback
        // can choose.
        loadService = new LoadSir.Builder()
                .addCallback(new EmptyCallback2())
                .addCallback(new LoadingCallback())
                .addCallback(new ErrorCallback())
                .addCallback(new EmptyCallback())
                .setDefaultCallback(LoadingCallback.class)
                .build().register(swipeRefresh, CarrierSigningStateReloadListener.create(this));
    }

    /**
     * Switches back to the loading page before requesting again, so the old error or empty page
     * does not stay up while the new request runs.
     */
    public void onReload(View view) {
        loadService.showCallback(LoadingCallback.class);
        loadDetail();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Missing extras give a null batch number and false for both flags.
        detailNo = intent.getStringExtra("detailNo");
        upgrade = intent.getBooleanExtra("upgrade", false);
        offsetMode=intent.getBooleanExtra("duichong",false);
        // Returning true consumes the long press even when upgrade is false, so no other handler
        // reacts to it.
        ivQrImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (upgrade) {
                    Intent intent = new Intent();
                    intent.setData(offsetMode ? Uri.parse("yysjf://pay?" + detailNo + "&file:///android_asset/dljf/cost/payMoneyOrder.html?") : Uri.parse("carrierpay://pay?" + detailNo + "&" + cashBalance));
                    intent.setAction("android.intent.action.VIEW");
                    CarrierSigningStateActivity.this.startActivity(intent);
                }
                return true;
            }
        });
        // First load; the page stays in the loading state until it answers.
        loadDetail();
    }

    /**
     * The generated binding routes clicks on the save-code text and the download button here, and
     * the switch tells them apart by view id.
     */
    @OnClick({R.id.tv_save_code, R.id.btn_down})
    public void onViewClicked(View view) {
        // The toolbar's back button has no id; its click closes the screen.
        if (view == cToolbar.getBtnLeft()) {
            finish();
            return;
        }
        switch (view.getId()) {
            case R.id.tv_save_code:
                // Glide decodes the QR URL into a Bitmap and delivers it on the main thread, where
                // it is saved. Any exception from saving is only printed, so the user sees no
                // message.
                Glide.with(CarrierSigningStateActivity.this).load(payCodeUrl).asBitmap().into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> glideAnimation) {
                        try {
                            saveQrCode(resource);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                });
                break;
            case R.id.btn_down:
                downloadContract();
                break;
        }
    }

    /**
     * 下载合约
     */
    private void downloadContract() {
        // One dialog per download; it is shown in onStart and dismissed on finish, cancel or
        // error.
        final LoadingDialog loadingDialog = new LoadingDialog(this);
        // Creates the download folder if it is missing; mkdir makes only the last path level, so
        // its parent must already exist.
        File dir = new File(StoragePaths.downloadDirPath);
        if (!dir.exists()) {
            dir.mkdir();
        }
        // The current millisecond time prefixes the file name, so each download writes a new file
        // instead of reusing one name.
        DownloadRequest downloadRequest = new DownloadRequest("http://api.example/service-app/app/v1/operator/operatorHeTongDown",
                RequestMethod.POST, StoragePaths.downloadDirPath, System.currentTimeMillis() + "合约.png", true, true);
        // The server selects the contract by the file name taken from the detail response.
        downloadRequest.add("fileName", contractFileName);
        // The connect timeout is in milliseconds, so 150000 means 150 seconds.
        downloadRequest.setConnectTimeout(150000);
        // 881 tags this download; onDownloadError, onStart and onFinish act only when what equals
        // 881.
        download(881, downloadRequest, new DownloadListener() {
            @Override
            public void onDownloadError(int what, Exception exception) {
                // Maps the NoHttp error type to a localized message. The checks run in order, and
                // any type not listed falls through to the generic message.
                if (881 == what) {
                    String error;
                    if (exception instanceof ServerError) {
                        error = getString(R.string.download_error_server);
                    } else if (exception instanceof StorageReadWriteError) {
                        error = getString(R.string.download_error_storage);
                    } else if (exception instanceof StorageSpaceNotEnoughError) {
                        error = getString(R.string.download_error_space);
                    } else if (exception instanceof TimeoutError) {
                        error = getString(R.string.download_error_timeout);
                    } else if (exception instanceof UnKnownHostError) {
                        error = getString(R.string.download_error_un_know_host);
                    } else if (exception instanceof URLError) {
                        error = getString(R.string.download_error_url);
                    } else {
                        error = getString(R.string.download_error_un);
                    }
                    loadingDialog.dismiss();
                    ToastUtil.showShortToast(CarrierSigningStateActivity.this, error);
                }
            }

            @Override
            public void onStart(int what, boolean isResume, long rangeSize, Headers responseHeaders, long allCount) {
                // The dialog appears only once the transfer actually starts, not when the request
                // is queued.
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
                    // The media-scanner broadcast makes the new file appear in the gallery, which
                    // the toast then reports.
                    Intent intent2 = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    intent2.setData(Uri.fromFile(new File(filePath)));
                    sendBroadcast(intent2);
                    ToastUtil.showLongToast(CarrierSigningStateActivity.this, "合约已保存到系统相册");
                }
            }

            @Override
            public void onCancel(int what) {
                // Dismisses the dialog whatever the tag is.
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Writes the QR bitmap as a full-quality JPEG to carrier/jiaofei plus the batch number plus
     * .jpg under external storage. A later save for the same batch replaces the file. It then asks
     * the media scanner to index the file. If external storage is not mounted, only a toast is
     * shown.
     */
    private void saveQrCode(Bitmap resource) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String fileName = "jiaofei" + detailNo + ".jpg";
            File file = new File(Environment.getExternalStorageDirectory() + "/carrier/", fileName);
            String dirStr = Environment.getExternalStorageDirectory() + "/carrier/";
            File dir = new File(dirStr);
            // Only the carrier folder is created; FileOutputStream would throw, and land in the
            // catch, if the folder were missing.
            if (!dir.exists()) {
                dir.mkdir();
            }
            try {
                FileOutputStream fos = new FileOutputStream(file);
                resource.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri uri = Uri.fromFile(file);
                intent.setData(uri);
                sendBroadcast(intent);
                ToastUtil.showLongToast(CarrierSigningStateActivity.this, "收款码已保存到系统相册");

            } catch (IOException ex) {
                ex.printStackTrace();
            }
        } else {
            ToastUtil.showLongToast(CarrierSigningStateActivity.this, "不能读取到SD卡");
        }
    }

    /**
     * Posts the batch number as "batchNo" to the detail endpoint through requestSigned and routes
     * the answer to a LoadSir page. On success it sets every amount, status, URL and file name
     * that the rest of the screen relies on.
     */
    final void loadDetail() {
        HashMap<String, Object> aMap = new HashMap<>();
        aMap.put("batchNo", detailNo);
        requestSigned(0,
                aMap, new JsonRestRequest("http://api.example/service-app/app/v1/md/operator/operatorDetail", RequestMethod.POST, CarrierSignEntity.class), new ResponseCallback<CarrierSignEntity>() {
                    @Override
                    public void onSucceed(int what, Response<CarrierSignEntity> response) {
                     final    CarrierSignEntity entity = response.get();
                        // "000000" marks success; other known codes pick a page, and an unlisted
                        // code shows the error page.
                        if ("000000".equals(entity.getCode())) {
                            loadService.showSuccess();
                            // Always two decimals: 12.5 shows as 12.50, and 0 shows as 0.00.
                            DecimalFormat df = new DecimalFormat("0.00");
                          cashBalance=  entity.data.syXianJinMoney;
                            tvCashPay.setText("已缴纳金额：" + "¥" + df.format(entity.data.xianJinMoney));
                            tvCashBalance.setText("剩余缴纳金额：" + "¥" + df.format(cashBalance));
                            payCodeUrl = entity.data.xianjinCode;
                            // The response holds only a file name. It is appended as the fileName
                            // query of the pay-code endpoint, and this full URL is used both to
                            // display the code and to save it.
                            payCodeUrl = "http://api.example/service-app/app/v1/operator/get/paycode?fileName=" + payCodeUrl;
                            contractFileName = entity.data.heTongDownUrl;
                            int status = entity.data.status;
                            // Exact comparison with 0.0: any remaining amount, even 0.01, gives
                            // the pending-payment label, and only a balance of exactly zero gives
                            // the under-review label.
                            if (0.0 != entity.data.syXianJinMoney) {
                                tvPreparePay.setText("待缴费");
                                ivPreparePay.setImageResource(R.mipmap.underreview_icon);
                            } else {
                                tvPreparePay.setText("缴费待审核");
                                ivPreparePay.setImageResource(R.mipmap.audit_icon);
                            }
                            // Status 2, 4 or 5 overrides the label and icon chosen above, and it
                            // is the only case that enables the contract download button. Other
                            // statuses leave the button as the layout defines it.
                            if (status == 2 || status == 4 || status == 5) {
                                tvPreparePay.setText("审核通过");
                                btnDown.setEnabled(true);
                                btnDown.setBackground(getResources().getDrawable(R.drawable.text_f66300_corner_10));
                                ivPreparePay.setImageResource(R.mipmap.success_icon);
                            }
                            // The QR image loads asynchronously after the success page is already
                            // showing.
                            Glide.with(CarrierSigningStateActivity.this).load(payCodeUrl).into(ivQrImage);
                        } else if ("1003".equals(entity.getCode())) {
                            loadService.showCallback(EmptyCallback.class);
                        } else if ("119119".equals(entity.getCode())) {
                            loadService.showCallback(EmptyCallback2.class);
                        } else if ("1000001".equals(entity.getCode())) {
                            loadService.showCallback(ErrorCallback.class);
                        } else {
                            loadService.showCallback(ErrorCallback.class);
                        }
                    }

                    @Override
                    public void onFailed(int what, Response<CarrierSignEntity> response) {
                        // A failed request also shows the error page, the same as an unlisted
                        // response code.
                        loadService.showCallback(ErrorCallback.class);
                    }
                },
                true, false);
    }
}

/*
 * Shows the payment and signing state of one batch, named by the detailNo extra. initData reads
 * the intent extras and calls loadDetail. A successful response fills in the amounts, the status,
 * the cash QR code and the URL fields. The save, pay-popup and contract-download handlers read
 * those URL fields later, and the fields stay null until a load succeeds. LoadSir wraps the scroll
 * view, so a failed request or one of several response codes replaces the content with an empty or
 * error screen.
 */
package com.zenriren.carrieroperator.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.RequiresApi;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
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
import com.zenriren.carrieroperator.util.WindowUtil;
import com.zenriren.carrieroperator.widget.CarrierPopupWindow;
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

public class CarrierSigningDeStateActivity extends BaseActivity {


    @BindView(R.id.cToolbar)
    CarrierToolbar cToolbar;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.btn_down)
    Button btnDown;
    /**
     * Built by the first showPayPopup call and reused afterwards, together with popupView and
     * popupQrImage.
     */
    private CarrierPopupWindow popupWindow;
    @BindView(R.id.iv_prepare_pay)
    ImageView ivPreparePay;
    @BindView(R.id.tv_prepare_pay)
    TextView tvPreparePay;
    @BindView(R.id.iv_qr_image)
    ImageView ivQrImage;
    @BindView(R.id.tv_save_code)
    TextView tvSaveCode;
    @BindView(R.id.sv_carrier_state)
    ScrollView swipeRefresh;
    @BindView(R.id.tv_cash_pay)
    TextView tvCashPay;
    @BindView(R.id.tv_cash_balance)
    TextView tvCashBalance;
    @BindView(R.id.ll_de_pay)
    LinearLayout linearLayout;
    /**
     * Both callbacks of loadDetail use it, so initViews must have built it before any detail
     * response arrives.
     */
    LoadService loadService;

    private String detailNo;
    private String dedicatedCodeUrl;
    private String cashCodeUrl;
    private String contractDownUrl;
    private View popupView;
    private ImageView popupQrImage;
    private boolean isReconciliation;//是否是对冲

    /**
     * The unpaid cash amount from the last successful load. It is shown with two decimals and,
     * when the upgrade flag is set, appended raw to the payment URI on long press.
     */
    private double remainingBalance;

    private boolean isUpgrade;//是否升级


    //设置布局
    @Override
    protected int getLayoutId() {
        return R.layout.activity_carrier_sign_de_state;
    }

    //初始化控件
    @Override
    protected void initViews() {

        //Back键
        cToolbar.getBtnLeft().setOnClickListener(CarrierSigningStateClickListener2.create(this));

        // Four state screens are registered over the scroll view, with loading shown by default.
        // loadDetail later switches to success or to one of the other callbacks depending on the
        // response code.
        loadService = new LoadSir.Builder()
                .addCallback(new EmptyCallback2())
                .addCallback(new LoadingCallback())
                .addCallback(new ErrorCallback())
                .addCallback(new EmptyCallback())
                .setDefaultCallback(LoadingCallback.class)
                .build().register(swipeRefresh, CarrierSigningStateReloadListener2.create(this));

    }

    //加载数据
    @Override
    protected void initData() {

        Intent intent = getIntent();
        // detailNo is posted as batchNo and also names the saved QR image file.
        detailNo = intent.getStringExtra("detailNo");
        // Both flags default to false when the extras are missing. With upgrade false, long
        // presses on either QR image do nothing but still consume the event.
        isUpgrade = intent.getBooleanExtra("upgrade", false);
        isReconciliation = intent.getBooleanExtra("duichong", false);

        ivQrImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (isUpgrade) {
                    Intent intent = new Intent();
                    // With reconciliation off, the query is detailNo and the balance joined by an
                    // ampersand, so B1 with a balance of 12.5 gives B1&12.5. The double is
                    // concatenated as Java prints it, so zero appears as 0.0. With reconciliation
                    // on, the yysjf scheme is used and the asset page path replaces the balance.
                    intent.setData(isReconciliation ? Uri.parse("yysjf://pay?" + detailNo + "&file:///android_asset/dljf/cost/payMoneyOrder.html?") : Uri.parse("carrierpay://pay?" + detailNo + "&" + remainingBalance));
                    intent.setAction("android.intent.action.VIEW");
                    startActivity(intent);
                }
                return true;
            }
        });
        loadDetail();
    }


    /**
     * Posts the batch number and maps the response code to a screen. Only the success code fills
     * the views, and three other codes each show one LoadSir callback. Any other code leaves the
     * screen as it was.
     */
    final void loadDetail() {
        HashMap<String, Object> values = new HashMap<>();
        values.put("batchNo", detailNo);
        JsonRestRequest<CarrierSignEntity> request = new JsonRestRequest<>("http://service.example/service-app/app/v1/md/operator/operatorDetail", RequestMethod.POST, CarrierSignEntity.class);
        requestSigned(0, values, request, new ResponseCallback<CarrierSignEntity>() {
            @Override
            public void onSucceed(int i, Response<CarrierSignEntity> response) {
                CarrierSignEntity carrierSignEntity = response.get();
                // The data fields are read only after the success check, so other codes never
                // touch them.
                if ("000000".equals(carrierSignEntity.getCode())) {
                    loadService.showSuccess();
                    // The pattern always prints two decimals, for example 1200.5 as 1200.50 and 0
                    // as 0.00.
                    DecimalFormat myformat = new DecimalFormat("0.00");
                    remainingBalance = carrierSignEntity.data.syXianJinMoney;
                    dedicatedCodeUrl = carrierSignEntity.data.zhuanYongCode;
                    // The server returns only a file name for each code. It is appended to the
                    // paycode address to form the image URL loaded by Glide here and by the popup.
                    dedicatedCodeUrl = "http://service.example/service-app/app/v1/operator/get/paycode?fileName=" + dedicatedCodeUrl;
                    tvCashPay.setText("已缴纳金额：¥" + myformat.format(carrierSignEntity.data.xianJinMoney));
                    tvCashBalance.setText("剩余缴纳金额：¥" + myformat.format(remainingBalance));

                    cashCodeUrl = carrierSignEntity.data.xianjinCode;
                    cashCodeUrl = "http://service.example/service-app/app/v1/operator/get/paycode?fileName=" + cashCodeUrl;
                    // Kept as returned and later posted as the fileName parameter of the contract
                    // download.
                    contractDownUrl = carrierSignEntity.data.heTongDownUrl;


                    int status = carrierSignEntity.data.status;

                    // The comparison is exact. Any nonzero remaining balance, even 0.001, shows
                    // the awaiting-payment label, and only exactly zero shows payment under
                    // review.
                    if (0d != carrierSignEntity.data.syXianJinMoney) {
                        tvPreparePay.setText("待缴费");
                        ivPreparePay.setImageResource(R.mipmap.underreview_icon);
                    } else {
                        tvPreparePay.setText("缴费待审核");
                        ivPreparePay.setImageResource(R.mipmap.audit_icon);
                    }

                    // Statuses 2, 4 and 5 override the label and icon just chosen from the
                    // balance. This is the only place in this class that enables and restyles the
                    // pay and download buttons, and nothing here disables them again.
                    if (status == 2 || status == 4 || status == 5) {
                        tvPreparePay.setText("审核通过");
                        btnDown.setEnabled(true);
                        btnPay.setEnabled(true);
                        btnPay.setBackground(getResources().getDrawable(R.drawable.text_f66300_corner_10));
                        btnDown.setBackground(getResources().getDrawable(R.drawable.text_f66300_corner_10));
                        ivPreparePay.setImageResource(R.mipmap.success_icon);
                    }
                    // The main QR image always shows the cash code; the dedicated code appears
                    // only inside the pay popup.
                    Glide.with(CarrierSigningDeStateActivity.this).load(cashCodeUrl).into(ivQrImage);
                } else if ("1003".equals(carrierSignEntity.getCode())) {
                    loadService.showCallback(EmptyCallback.class);
                } else if ("119119".equals(carrierSignEntity.getCode())) {
                    loadService.showCallback(EmptyCallback2.class);
                } else if ("1000001".equals(carrierSignEntity.getCode())) {
                    loadService.showCallback(ErrorCallback.class);
                }
            }

            @Override
            public void onFailed(int i, Response<CarrierSignEntity> response) {
                // A failed request shows the same error screen as the 1000001 code.
                loadService.showCallback(ErrorCallback.class);
            }
        }, true, false);

    }


    /**
     * Handles the three views wired by the view binding, telling them apart by ID. This save label
     * stores the cash code, while the popup's own save label stores the dedicated code.
     */
    @OnClick({R.id.tv_save_code, R.id.btn_pay, R.id.btn_down})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_save_code:
                Glide.with(CarrierSigningDeStateActivity.this)
                        .load(cashCodeUrl)
                        .asBitmap()
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {

                                try {
                                    saveBitmapToAlbum(resource);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                break;
            case R.id.btn_pay:
                // The window is dimmed before the popup opens.
                WindowUtil.dimBackground(this, 0.6f);
                showPayPopup();
                break;
            case R.id.btn_down:
                downloadContract();
                break;
        }

    }

    /**
     * The first call inflates the popup layout, creates a focusable popup that closes on outside
     * touch, and caches its QR image and save label. Later calls only update the existing window.
     * On every call the listeners and the image are set again, each replacing the previous one,
     * and the popup is then centred over the payment layout.
     */
    private void showPayPopup() {
        if (null == popupWindow) {
            popupView = LayoutInflater.from(this).inflate(R.layout.pop_duichong, null);
            // 创建一个PopuWidow对象
            popupWindow = new CarrierPopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // 使其聚集
            popupWindow.setFocusable(true);
            // 设置允许在外点击消失
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupQrImage = popupView.findViewById(R.id.iv_qr_image);
            // This reassigns the field bound to the page's own save label to the popup's label.
            // The page label keeps its bound click handler, so both labels still work, but any
            // later use of tvSaveCode sees the popup view.
            tvSaveCode = popupView.findViewById(R.id.tv_save_code);

        } else {
            popupWindow.update();
        }
        popupQrImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Dismisses first, then opens the same payment URI as the main QR long press when
                // the upgrade flag is set.
                popupWindow.dismiss();
                if (isUpgrade) {
                    Intent intent = new Intent();
                    intent.setData(isReconciliation ? Uri.parse("yysjf://pay?" + detailNo + "&file:///android_asset/dljf/cost/payMoneyOrder.html?") : Uri.parse("carrierpay://pay?" + detailNo + "&" + remainingBalance));
                    intent.setAction("android.intent.action.VIEW");
                    startActivity(intent);
                }
                return true;
            }
        });
        tvSaveCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves the dedicated code. Both saves use the same file name for this batch, so
                // whichever finishes later replaces the earlier image.
                popupWindow.dismiss();

                Glide.with(CarrierSigningDeStateActivity.this)
                        .load(dedicatedCodeUrl)
                        .asBitmap()
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {

                                try {
                                    saveBitmapToAlbum(resource);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });


            }
        });
        // Caching is turned off, so the popup fetches the dedicated code image again each time it
        // opens.
        Glide.with(CarrierSigningDeStateActivity.this).load(dedicatedCodeUrl).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(popupQrImage);
        popupWindow.showAtLocation(linearLayout, Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(CarrierSigningStateDismissListener.create(this));
    }


    /**
     * Posts contractDownUrl as fileName and writes the reply into the download directory. The file
     * name is the current time in milliseconds followed by the contract suffix and .png, so
     * downloads made in different milliseconds never overwrite each other.
     */
    private void downloadContract() {

        final LoadingDialog dialog = new LoadingDialog(CarrierSigningDeStateActivity.this);
        // 创建文件夹。
        File downloadDir = new File(StoragePaths.downloadDirPath);
        // File.mkdir creates only the last path segment, so the parent of downloadDirPath must
        // already exist.
        if (!downloadDir.exists()) {
            downloadDir.mkdir();
        }

        DownloadRequest downloadRequest = new DownloadRequest("http://service.example/service-app/app/v1/operator/operatorHeTongDown", RequestMethod.POST, StoragePaths.downloadDirPath, System.currentTimeMillis() + "合约.png", true, true);

        downloadRequest.add("fileName", contractDownUrl);

        // 150000 ms is a 150-second connect timeout.
        downloadRequest.setConnectTimeout(150000);
        // The value 881 tags this download. The start, error and finish callbacks act only when it
        // matches, while cancel dismisses the dialog for any value.
        download(881, downloadRequest, new DownloadListener() {
            @Override
            public void onDownloadError(int what, Exception exception) {
                if (881 == what) {
                    String message;
                    // The first matching exception type picks a string resource, and any unlisted
                    // type falls back to the generic download error.
                    if (exception instanceof ServerError) {
                        message = getString(R.string.download_error_server);
                    } else if (exception instanceof StorageReadWriteError) {
                        message = getString(R.string.download_error_storage);
                    } else if (exception instanceof StorageSpaceNotEnoughError) {
                        message = getString(R.string.download_error_space);
                    } else if (exception instanceof TimeoutError) {
                        message = getString(R.string.download_error_timeout);
                    } else if (exception instanceof UnKnownHostError) {
                        message = getString(R.string.download_error_un_know_host);
                    } else if (exception instanceof URLError) {
                        message = getString(R.string.download_error_url);
                    } else {
                        message = getString(R.string.download_error_un);
                    }
                    dialog.dismiss();
                    ToastUtil.showShortToast(CarrierSigningDeStateActivity.this, message);
                }
            }

            @Override
            public void onStart(int what, boolean isResume, long rangeSize, Headers responseHeaders, long allCount) {
                if (881 == what) {
                    dialog.setMessage("下载中，请稍后");
                    // The dialog appears only once the download actually starts, so nothing is
                    // shown while the request is still pending.
                    dialog.show();
                }
            }

            @Override
            @RequiresApi(api = Build.VERSION_CODES.N)
            public void onProgress(int what, int progress, long fileCount, long speed) {

            }

            @Override
            public void onFinish(int what, String filePath) {
                if (881 == what) {
                    dialog.dismiss();
                    //通知图库更新
                    Intent pictureIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri pictureUri = Uri.fromFile(new File(filePath));
                    pictureIntent.setData(pictureUri);
                    CarrierSigningDeStateActivity.this.sendBroadcast(pictureIntent);
                    ToastUtil.showLongToast(CarrierSigningDeStateActivity.this, "合约已保存到系统相册");

                }
            }

            @Override
            public void onCancel(int what) {
                dialog.dismiss();
            }
        });
    }


    //    保存二维码到相册
    private void saveBitmapToAlbum(final Bitmap bitmap) {
        // Writes the bitmap as a quality-100 JPEG into a carrier folder on external storage, named
        // from detailNo (B1 gives jiaofeiB1.jpg) and replacing any earlier file of that name. It
        // then asks the media scanner to index the file. When storage is not mounted it only shows
        // a toast, and on an IOException the trace is printed and no success toast appears.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String filename = "jiaofei" + detailNo + ".jpg";
            File file = new File(Environment.getExternalStorageDirectory() + "/carrier/" + filename);
            File fileFolder = new File(Environment.getExternalStorageDirectory() + "/carrier/");
            // mkdir creates only the carrier folder itself, which is enough here because its
            // parent is the external storage root.
            if (!fileFolder.exists()) { // 如果目录不存在，创建一个目录
                fileFolder.mkdir();
            }
            try {
                FileOutputStream out = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
                out.close();

                //通知图库更新
                Intent pictureIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri pictureUri = Uri.fromFile(file);
                pictureIntent.setData(pictureUri);
                CarrierSigningDeStateActivity.this.sendBroadcast(pictureIntent);

                ToastUtil.showLongToast(CarrierSigningDeStateActivity.this, "收款码已保存到系统相册");
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            ToastUtil.showLongToast(CarrierSigningDeStateActivity.this, "不能读取到SD卡");
        }
    }


}

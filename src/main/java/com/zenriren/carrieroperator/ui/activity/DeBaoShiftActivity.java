/*
 * Runs a two-tab balance transfer screen. It loads the operator's balances, then checks the typed
 * member account and amount against the balance of the selected tab. Next it asks the server
 * whether a payment password exists, collects the password in a popup, verifies it, and only then
 * submits the transfer. shiftType (1 or 2, set by the tab) picks which balance caps the amount and
 * is sent as moneyTypes. shiftMoney, memberAccount and payPassword carry the form across these
 * asynchronous steps, and every tab switch or successful transfer clears the form and reloads the
 * balances.
 */
package com.zenriren.carrieroperator.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.zenriren.carrieroperator.R;
import com.zenriren.carrieroperator.base.BaseActivity;
import com.zenriren.carrieroperator.callback.EmptyCallback;
import com.zenriren.carrieroperator.callback.EmptyCallback2;
import com.zenriren.carrieroperator.callback.ErrorCallback;
import com.zenriren.carrieroperator.callback.LoadingCallback;
import com.zenriren.carrieroperator.entity.BaseEntity;
import com.zenriren.carrieroperator.entity.DeBaoShiftInformation;
import com.zenriren.carrieroperator.net.JsonRestRequest;
import com.zenriren.carrieroperator.net.ResponseCallback;
import com.zenriren.carrieroperator.ui.user.LoginActivity;
import com.zenriren.carrieroperator.util.AesUtil;
import com.zenriren.carrieroperator.util.DialogUtil;
import com.zenriren.carrieroperator.util.PrefsUtil;
import com.zenriren.carrieroperator.util.SessionUtil;
import com.zenriren.carrieroperator.util.ToastUtil;
import com.zenriren.carrieroperator.widget.CarrierToolbar;
import com.zenriren.carrieroperator.widget.MagicKeyBoard;
import com.zenriren.carrieroperator.widget.PasswordInputBox;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.regex.Pattern;

public class DeBaoShiftActivity extends BaseActivity {

    @BindView(R.id.tbBKToolbar)
    CarrierToolbar tbBKToolbar;
    @BindView(R.id.tv_can_shift)
    TextView tvCanShift;
    @BindView(R.id.tv_service_total)
    TextView tvServiceTotal;
    @BindView(R.id.tv_cannot_shift)
    TextView tvCannotShift;
    @BindView(R.id.et_shift_account)
    EditText etShiftAccount;
    @BindView(R.id.et_shift_money)
    EditText etShiftMoney;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.ll_withdraw)
    LinearLayout llWithdraw;
    @BindView(R.id.ll_service_fee)
    LinearLayout llServiceFee;
    @BindView(R.id.tb_shift_type)
    TabLayout tbShiftType;

    /**
     * Balance of the first tab, taken from getZymoney on each successful load; it caps the amount
     * while shiftType is 1.
     */
    private double canShiftMoney;
    /**
     * A leading digit 1-9, then digits with at most one dot, so "12.5" and "3." match but "0.5",
     * ".5" and "05" do not; amounts below 1 are rejected and the number of decimals is not
     * limited.
     */
    private String amountPattern = "([1-9]\\d*\\.?\\d*)";
    private DecimalFormat decimalFormat;
    /**
     * Trimmed amount text captured on Next. It is later parsed for the popup and sent as cashFee,
     * so it must hold a matched amount before showPayPwdDialog runs.
     */
    private String shiftMoney;
    private String memberAccount;
    /**
     * Read from the "CChildrenId" extra, or 0 when absent, and sent with every balance load.
     */
    private int childrenId;
    PasswordInputBox passwordBox;
    LoadService loadService;
    private MagicKeyBoard keyBoard;
    private TextView payLabel;
    /**
     * 1 for the first tab and 2 for the second; the default 1 matches the first tab.
     */
    private int shiftType = 1;
    /**
     * Balance of the second tab, taken from getSpecialMoney; it caps the amount while shiftType is
     * 2.
     */
    private double specialMoney;
    /**
     * Updated on every change in the password box. It is sent to the verify call and then again
     * with the transfer, so it must stay set between verifyPayPwd and submitTransfer.
     */
    String payPassword;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_debao_shift;
    }

    @Override
    protected void initViews() {
        childrenId = getIntent().getIntExtra("CChildrenId", 0);

        // The back button ends up in onViewClicked(View), which finishes the screen.
        tbBKToolbar.getBtnLeft().setOnClickListener(DeBaoShiftClickListener.create(this));

        tbShiftType.addTab(tbShiftType.newTab().setText("德宝转移"));
        tbShiftType.addTab(tbShiftType.newTab().setText("专用津贴转移"));

        // Added after both tabs exist, so building the tabs does not trigger a reload; only a
        // later selection does. loadService is assigned below, but it is already set by the time a
        // user switches tabs.
        tbShiftType.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        shiftType = 1;
                        llServiceFee.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        shiftType = 2;
                        llServiceFee.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }

                // The loading state covers the form while the balance for the new type is fetched.
                // The fields below are cleared right away, before the asynchronous reply, so no
                // amount from the previous tab stays visible.
                loadService.showCallback(LoadingCallback.class);
                loadOperatorInfo();

                memberAccount = "";
                shiftMoney = "";
                tvCanShift.setText("");
                tvServiceTotal.setText("");
                tvCannotShift.setText("");
                etShiftAccount.setText("");
                etShiftMoney.setText("");
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Registered on llWithdraw, so the loading, error and empty states replace only that
        // container. The loading state shows by default until the first reply, and a retry from
        // the error state goes to onReload.
        loadService =
                new LoadSir.Builder().addCallback(new EmptyCallback2()).addCallback(new LoadingCallback()).addCallback(new ErrorCallback())
                                     .addCallback(new EmptyCallback()).setDefaultCallback(LoadingCallback.class).build()
                                     .register(llWithdraw, DeBaoShiftReloadListener.create(this));
        // Always two decimals, e.g. 12.5 becomes "12.50"; it is used for every money label.
        decimalFormat = new DecimalFormat("0.00");
    }

    void onViewClicked(View v) {
        finish();
    }

    /**
     * Retry from the error state: show loading again and refetch the balances.
     */
    void onReload(View v) {
        loadService.showCallback(LoadingCallback.class);
        loadOperatorInfo();
    }

    @Override
    protected void initData() {
        // First fetch; the loading state is already showing because it is LoadSir's default.
        loadOperatorInfo();
    }

    /**
     * Checks run in order: account present, amount present, amount matches the pattern, amount
     * within the cap. Only an amount that passes all four reaches the password check.
     */
    @OnClick(R.id.btn_next) public void onViewClicked() {
        shiftMoney = etShiftMoney.getText().toString().trim();
        memberAccount = etShiftAccount.getText().toString().trim();

        if (TextUtils.isEmpty(memberAccount)) {
            ToastUtil.showShortToast(this, "请输入会员账号");
        } else if (TextUtils.isEmpty(shiftMoney)) {
            ToastUtil.showShortToast(this, "请输入转移金额");
        } else {
            if (Pattern.compile(amountPattern).matcher(shiftMoney).matches()) {
                BigDecimal shiftDecimal = new BigDecimal(shiftMoney);
                BigDecimal maxDecimal = null;
                if (shiftType == 1) {
                    // The cap is rounded HALF_EVEN to cents: a balance of 10.125 gives 10.12 and
                    // 10.135 gives 10.14. With a balance of 100.004, the cap is 100.00, so 100.00
                    // passes and 100.01 is rejected.
                    maxDecimal = BigDecimal.valueOf(canShiftMoney).setScale(2, RoundingMode.HALF_EVEN);
                } else if (shiftType == 2) {
                    maxDecimal = BigDecimal.valueOf(specialMoney).setScale(2, RoundingMode.HALF_EVEN);
                }

                // compareTo ignores scale, so "50" equals a cap of 50.00 and is allowed. A
                // rejected amount clears the field and sets shiftMoney to "0".
                if (shiftDecimal.compareTo(maxDecimal) > 0) {
                    ToastUtil.showShortToast(this, "转移金额不能超过可转移余额");
                    etShiftMoney.setText("");
                    shiftMoney = "0";
                } else {
                    checkPaymentPwdSet();
                }
            } else {
                ToastUtil.showShortToast(this, "请输入正确的转移金额");
                etShiftMoney.setText("");
            }
        }
    }

    /**
     * Fetches balances for the stored cOperatorId (or "" if none) and childrenId. It runs on
     * start, on retry, on tab switch and after a successful transfer.
     */
    final void loadOperatorInfo() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("cOperatorId", PrefsUtil.getValue(this, "cOperatorId", ""));
        params.put("cChildrenId", childrenId);
        requestSigned(0, params, new JsonRestRequest("http://api.example/service-app/app/v1/md/operator/getOperatorMsg/info", RequestMethod.POST, DeBaoShiftInformation.class), new ResponseCallback<DeBaoShiftInformation>() {
            @Override
            public void onSucceed(int i, Response<DeBaoShiftInformation> response) {
                DeBaoShiftInformation info = response.get();
                // Code "1000000" shows the error state and the server message, opens LoginActivity
                // and logs the session out.
                if ("1000000".equals(info.getCode())) {
                    loadService.showCallback(ErrorCallback.class);
                    ToastUtil.showShortToast(DeBaoShiftActivity.this, info.getErrorMessage());
                    startActivity(new Intent(DeBaoShiftActivity.this, LoginActivity.class));
                    SessionUtil.logout(DeBaoShiftActivity.this);
                } else if ("000000".equals(info.getCode())) {
                    loadService.showSuccess();
                    DeBaoShiftInformation.DataEntity data = info.getData();
                    canShiftMoney = data.getZymoney();
                    specialMoney = data.getSpecialMoney();

                    tvServiceTotal.setText("¥ " + decimalFormat.format(data.getArebate()));
                    tvCannotShift.setText("¥ " + decimalFormat.format(data.getCannotApply()));
                    if (shiftType == 1) {
                        tvCanShift.setText("¥ " + decimalFormat.format(data.getZymoney()));
                    } else if (shiftType == 2) {
                        tvCanShift.setText("¥ " + decimalFormat.format(data.getSpecialMoney()));
                    }
                } else {
                    ToastUtil.showShortToast(DeBaoShiftActivity.this, info.getErrorMessage());
                    loadService.showCallback(ErrorCallback.class);
                }
            }

            // A transport failure only shows the error state; the user retries from there.
            @Override
            public void onFailed(int i, Response<DeBaoShiftInformation> response) {
                loadService.showCallback(ErrorCallback.class);
            }
        }, true, false);
    }

    /**
     * Asks whether the operator has a payment password. "000000" leads to the dialog that offers
     * to set one, and "1000009" leads to the password entry popup.
     */
    private void checkPaymentPwdSet() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("cOperatorId", PrefsUtil.getValue(this, "cOperatorId", ""));
        requestSigned(0, params, new JsonRestRequest("http://api.example/service-app/app/v1/md/find/selectOperatorPaymentpwd", RequestMethod.POST, BaseEntity.class), new ResponseCallback<BaseEntity>() {
            @Override
            public void onSucceed(int i, Response<BaseEntity> response) {
                BaseEntity entity = response.get();
                if ("000000".equals(entity.getCode())) {
                    showSetPwdDialog();
                } else if ("1000009".equals(entity.getCode())) {
                    showPayPwdDialog();
                } else {
                    // Any other code logs the session out and shows the server message.
                    SessionUtil.logout(DeBaoShiftActivity.this);
                    ToastUtil.showShortToast(DeBaoShiftActivity.this, entity.getErrorMessage());
                }
            }

            // A transport failure does nothing, so pressing Next then shows no result.
            @Override
            public void onFailed(int i, Response<BaseEntity> response) {

            }
        }, true, true);
    }

    /**
     * A new popup is built on every call, and passwordBox, payLabel and keyBoard are rebound to
     * its views, so onPopupSecondAction always works on the latest popup.
     */
    final void showPayPwdDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_my_debaobi_input_pay_pwd, null);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 点击空白处时，隐藏掉pop窗口
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // 设置背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        passwordBox = (PasswordInputBox) view.findViewById(R.id.input_pwd_box);
        payLabel = (TextView) view.findViewById(R.id.tv_debaobi_pay_label);
        keyBoard = (MagicKeyBoard) view.findViewById(R.id.pay_key_board);

        TextView btnForget = (TextView) view.findViewById(R.id.btn_forget);
        btnForget.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        TextView tvFee = (TextView) view.findViewById(R.id.tv_fee);

        // shiftMoney already matched the amount pattern, so parsing succeeds. The fee line is 5%
        // of the amount and is included in it: 200 shows "¥ 200.00元" and a fee of "¥ 10.00".
        double shiftMoneyMoney = Double.parseDouble(shiftMoney);
        payLabel.setText("¥ " + decimalFormat.format(shiftMoneyMoney) + "元");
        tvFee.setText("包含手续费： ¥ " + decimalFormat.format(shiftMoneyMoney * 0.05));

        Button btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        Button btnConfirm = (Button) view.findViewById(R.id.btn_confirm);

        btnCancel.setOnClickListener(DeBaoShiftPopupDismissListener.create(popupWindow));

        passwordBox.attachKeyBoard(keyBoard);
        // Nothing happens when input finishes; payment is sent only from the confirm button, and
        // payPassword follows every change.
        passwordBox.setOnPwdInputListener(new PasswordInputBox.OnPwdInputListener() {
            @Override
            public void onInputFinish(String pwd, PasswordInputBox.PwdInputCallback callback) {

            }

            @Override
            public void onInputChange(String pwd) {
                payPassword = pwd;
            }
        });

        // "Forgot" goes to onPopupAction, and confirm goes to onPopupSecondAction.
        btnForget.setOnClickListener(DeBaoShiftPopupActionListener.create(this, popupWindow));

        btnConfirm.setOnClickListener(DeBaoShiftPopupSecondActionListener.create(this, popupWindow));

        view.findViewById(R.id.iv_close_inpur_pay_pwd).setOnClickListener(DeBaoShiftPopupCloseListener.create(popupWindow));

        // btnNext only supplies the window to attach to; the popup itself is centred.
        popupWindow.showAtLocation(btnNext, Gravity.CENTER, 0, 0);
    }

    static void onPopupDismiss(PopupWindow popupWindow, View v) {
        popupWindow.dismiss();
    }

    /**
     * from=1 marks the forgot-password path; the set-password dialog sends from=2 instead.
     */
    void onPopupAction(PopupWindow popupWindow, View v) {
        popupWindow.dismiss();
        Intent intent = new Intent(this, SetPayPwdActivity.class);
        intent.putExtra("from", 1);
        startActivity(intent);
    }

    /**
     * Needs at least six characters, otherwise it shows a toast and clears the box. The verify
     * request goes out before the popup closes, and its reply arrives later.
     */
    void onPopupSecondAction(PopupWindow popupWindow, View v) {
        if (!TextUtils.isEmpty(payPassword) && payPassword.length() >= 6) {
            verifyPayPwd(payPassword);
            popupWindow.dismiss();
        } else {
            ToastUtil.showShortToast(this, "请输入6位密码");
            passwordBox.clearPassword();
        }
    }

    static void onPopupClose(PopupWindow popupWindow, View v) {
        popupWindow.dismiss();
    }

    /**
     * If encryption throws, the stack trace is printed and the request is still sent, without a
     * passWord entry.
     */
    private void verifyPayPwd(String pwd) {
        HashMap<String, Object> params = new HashMap<>();
        try {
            params.put("passWord", AesUtil.encrypt(pwd, AesUtil.aesKey, AesUtil.aesIv));
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("cOperatorId", PrefsUtil.getValue(this, "cOperatorId", ""));
        requestSigned(0, params, new JsonRestRequest("http://api.example/service-app/app/v1/Amd/find/operator/checkpaypwd", RequestMethod.POST, BaseEntity.class), new ResponseCallback<BaseEntity>() {
            @Override
            public void onSucceed(int i, Response<BaseEntity> response) {
                BaseEntity entity = response.get();

                // Success goes on to submitTransfer, which reuses payPassword, memberAccount and
                // shiftMoney as they were when they were collected. "1000009" opens the
                // payment-failed dialog, and any other code only shows a toast.
                if ("000000".equals(entity.getCode())) {
                    submitTransfer();
                } else if ("1000009".equals(entity.getCode())) {
                    showPayFailDialog(entity.getErrorMessage());
                } else {
                    ToastUtil.showShortToast(DeBaoShiftActivity.this, entity.getErrorMessage());
                }
            }

            @Override
            public void onFailed(int i, Response<BaseEntity> response) {

            }
        }, true, false);
    }

    /**
     * Sends the trimmed amount text as cashFee, shiftType as moneyTypes, and the password
     * encrypted again, the same way as in the verify step.
     */
    private void submitTransfer() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("cOperatorId", PrefsUtil.getValue(this, "cOperatorId", ""));
        params.put("memberNo", memberAccount);
        params.put("cashFee", shiftMoney);
        params.put("moneyTypes", shiftType);

        try {
            //密码进行AES加密
            params.put("pwd", AesUtil.encrypt(payPassword, AesUtil.aesKey,
                    AesUtil.aesIv));
        } catch (Exception e) {
            e.printStackTrace();
        }

        requestSigned(0, params, new JsonRestRequest("http://api.example/service-app/app/v1/Amd/operator/getOperatorTransfer", RequestMethod.POST, BaseEntity.class), new ResponseCallback<BaseEntity>() {
            @Override
            public void onSucceed(int i, Response<BaseEntity> response) {
                BaseEntity entity = response.get();

                // Only success clears the form and the three fields and reloads the balances; the
                // server message is shown for every code.
                if ("000000".equals(entity.getCode())) {
                    shiftMoney = "";
                    memberAccount = "";
                    payPassword = "";
                    etShiftMoney.setText("");
                    etShiftAccount.setText("");
                    loadService.showCallback(LoadingCallback.class);
                    loadOperatorInfo();
                }
                ToastUtil.showShortToast(DeBaoShiftActivity.this, entity.getErrorMessage());

            }

            @Override
            public void onFailed(int i, Response<BaseEntity> response) {

            }
        }, true, true);
    }

    /**
     * onDialogCancel reopens the password popup for the same amount, and onDialogConfirm opens
     * SetPayPwdActivity with from=1.
     */
    private void showPayFailDialog(String message) {
        DialogInterface.OnClickListener okListener = DeBaoShiftDialogConfirmListener.create(this);

        DialogInterface.OnClickListener cancelListener = DeBaoShiftDialogCancelListener.create(this);

        DialogUtil.showTwoButtonDialog(
                this, "支付失败", message, "重新输入", "忘记密码", cancelListener, okListener).show();
    }

    void onDialogConfirm(DialogInterface dialog, int which) {
        Intent intent = new Intent(this, SetPayPwdActivity.class);
        intent.putExtra("from", 1);
        startActivity(intent);
    }

    /**
     * shiftMoney is still set from the earlier Next press, so the popup shows the same amount and
     * fee again.
     */
    void onDialogCancel(DialogInterface dialog, int which) {
        showPayPwdDialog();
    }

    /**
     * One button only dismisses the dialog; the other goes through onDialogNeutral to set a
     * password first.
     */
    private void showSetPwdDialog() {
        DialogInterface.OnClickListener okListener = DeBaoShiftDialogClickListener.getInstance();
        DialogInterface.OnClickListener cancelListener = DeBaoShiftDialogNeutralListener.create(this);

        DialogUtil.showTwoButtonDialog(
                this, "支付失败", "您还没有设置支付密码", "确定", "设置密码", okListener, cancelListener).show();
    }

    static void onDialogClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * from=2 marks entry from the "no password set" dialog, as opposed to from=1 for a forgotten
     * password.
     */
    void onDialogNeutral(DialogInterface dialog, int which) {
        dialog.dismiss();
        Intent intent = new Intent(this, SetPayPwdActivity.class);
        intent.putExtra("from", 2);
        startActivity(intent);
    }
}

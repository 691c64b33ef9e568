/*
 * Collects bank-account details and a whole-yuan amount, then runs a withdrawal through a chain of
 * server calls. On open, loadWithdrawInfo fetches the balance and saved account fields behind a
 * LoadSir overlay, while loadBankTypes fetches the bank list for the selection popup. Pressing the
 * update button validates the form and calls checkPaymentPassword, which either reports that no
 * password is set or opens the password popup. The popup stores each keystroke in payPassword;
 * verifyPayPassword checks a password and, on success, submitWithdraw sends the form.
 * submitWithdraw then reloads the balance with withdrawSuccess set.
 */
package com.zenriren.carrieroperator.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.zhouwei.library.CustomPopWindow;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.zenriren.carrieroperator.R;
import com.zenriren.carrieroperator.adapter.BankTypeAdapter;
import com.zenriren.carrieroperator.base.BaseActivity;
import com.zenriren.carrieroperator.callback.EmptyCallback;
import com.zenriren.carrieroperator.callback.EmptyCallback2;
import com.zenriren.carrieroperator.callback.ErrorCallback;
import com.zenriren.carrieroperator.callback.LoadingCallback;
import com.zenriren.carrieroperator.entity.BankTypeEntity;
import com.zenriren.carrieroperator.entity.BaseEntity;
import com.zenriren.carrieroperator.entity.WithdrawInformation;
import com.zenriren.carrieroperator.net.JsonRestRequest;
import com.zenriren.carrieroperator.net.ResponseCallback;
import com.zenriren.carrieroperator.ui.user.LoginActivity;
import com.zenriren.carrieroperator.util.AesUtil;
import com.zenriren.carrieroperator.util.DialogUtil;
import com.zenriren.carrieroperator.util.InputFilterUtil;
import com.zenriren.carrieroperator.util.KeyboardHelper;
import com.zenriren.carrieroperator.util.PrefsUtil;
import com.zenriren.carrieroperator.util.SessionUtil;
import com.zenriren.carrieroperator.util.ToastUtil;
import com.zenriren.carrieroperator.util.WindowUtil;
import com.zenriren.carrieroperator.widget.CarrierToolbar;
import com.zenriren.carrieroperator.widget.HeadBottomRecyclerView;
import com.zenriren.carrieroperator.widget.MagicKeyBoard;
import com.zenriren.carrieroperator.widget.PasswordInputBox;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 提现
 */
public class WithdrawActivity extends BaseActivity {

    /**
     * Wraps scrollView so loading, empty and error pages can replace it; only loadWithdrawInfo
     * switches it out of the default loading page.
     */
    LoadService loadService;

    @BindView(R.id.tbBKToolbar)
    CarrierToolbar tbBKToolbar;//标题栏
    @BindView(R.id.et_bankcard_type)
    TextView etBankcardType;// 银行类型
    @BindView(R.id.et_account_name)
    EditText etAccountName;//开户名
    @BindView(R.id.et_account_number)
    EditText etAccountNumber;// 开户账号
    @BindView(R.id.et_account_bank)
    EditText etAccountBank;//开户行
    @BindView(R.id.et_withdraw_money)
    EditText etWithdrawMoney;// 提现金额
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.btn_update)
    Button btnUpdate;
    @BindView(R.id.ll_withdraw)
    LinearLayout llWithdraw;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    /**
     * Accepts only positive whole numbers with an optional leading plus and no leading zero: "200"
     * and "+200" match, "0100", "12.5" and "0" do not.
     */
    private String amountPattern = "^\\+?[1-9][0-9]*$";

    private String bankType;
    private String accountName;
    private String accountNumber;
    private String bankBranch;
    private String withdrawAmount;
    /**
     * Overwritten on every keystroke in the password popup, so it always holds the box's current
     * text; submitWithdraw encrypts this field, not the argument that verifyPayPassword checked.
     */
    String payPassword;
    /**
     * Two-decimal string such as "250.00" built from the server's canApply value; the amount
     * watcher compares typed input against it.
     */
    private String availableBalance;

    /**
     * Set after the first successful withdrawal so later reloads refresh only the balance hint and
     * keep whatever the user typed in the bank fields.
     */
    public boolean withdrawSuccess = false;

    /**
     * Taken from the launching intent (0 if absent) and sent as cChildrenId when loading
     * withdrawal info.
     */
    private int childrenId;

    private PopupWindow payPopup;
    private MagicKeyBoard keyBoard;

    private TextView payLabel;
    PasswordInputBox passwordInputBox;


    /**
     * Null until loadBankTypes succeeds with non-null data; the bank selector checks it before
     * showing the list.
     */
    List<BankTypeEntity.DataEntity> bankTypes;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw;
    }


    @Override
    protected void initViews() {

        // LoadingCallback is the default, so the page stays in the loading state until the info
        // request reports success, empty or error.
        loadService = new LoadSir.Builder()
                .addCallback(new EmptyCallback2())
                .addCallback(new LoadingCallback())
                .addCallback(new ErrorCallback())
                .addCallback(new EmptyCallback()).setDefaultCallback(LoadingCallback.class)
                .build()
                .register(scrollView, WithdrawReloadListener.create(this));
        childrenId = getIntent().getIntExtra("CChildrenId", 0);
        tbBKToolbar.getBtnLeft().setOnClickListener(WithdrawClickListener.create(this));
        tbBKToolbar.getTvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WithdrawActivity.this,PersonalWithdrawFlowActivity.class);
                // The flow screen gets its id from preferences under "cChildrenId3" (default -1),
                // not from the childrenId this activity was started with.
                intent.putExtra("CChildrenId", (int) PrefsUtil.getValue(WithdrawActivity.this, "cChildrenId3", -1));
                startActivity(intent);
            }
        });

        //提现金额不能超过可提现金额
        etWithdrawMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field runs this watcher again with empty text, which the length
                // check skips. Example: balance "250.00" and input "300" compare greater, so the
                // toast shows and the field is emptied; "250" compares equal and is kept.
                String input = s.toString();
                if(input.length()>0){
                    BigDecimal inputDecimal = new BigDecimal(input);
                    if(inputDecimal.compareTo(new BigDecimal(availableBalance))>0){
                        ToastUtil.showShortToast(WithdrawActivity.this,"金额已超过可提现余额");
                        etWithdrawMoney.setText("");
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Both requests start together and finish independently; the bank list may arrive before
        // or after the account info.
        loadWithdrawInfo();
        loadBankTypes();

        // 限制字数输入
        InputFilterUtil.setInputFilter(etAccountBank, 64);
        InputFilterUtil.setInputFilter(etAccountName, 64);
        InputFilterUtil.setInputFilter(etAccountNumber, 64);
    }

    // 提现
    private void checkPaymentPassword() {

        HashMap<String, Object> map = new HashMap<>();
        map.put("cOperatorId", PrefsUtil.getValue(this, "cOperatorId", ""));
        request(0, map, new JsonRestRequest("https://api.example/mobile-app/app/v1/md/find/selectOperatorPaymentpwd", RequestMethod.POST, BaseEntity.class),
                new ResponseCallback<BaseEntity>() {
                    @Override
                    public void onSucceed(int what, Response<BaseEntity> response) {
                        BaseEntity baseEntity = response.get();
                        // Only two codes lead on: "000000" shows the not-set dialog and "1000009"
                        // opens the password popup. Any other code toasts the server message, and
                        // a transport failure does nothing.
                        if ("000000".equals(baseEntity.getCode())) {
                            showPasswordNotSetDialog();
                        }else if("1000009".equals(baseEntity.getCode())) {
                            showPasswordInputPopup();
                        }else{
                            ToastUtil.showShortToast(WithdrawActivity.this, baseEntity.getErrorMessage());
                        }

                    }

                    @Override
                    public void onFailed(int what, Response<BaseEntity> response) {
                    }
                }, true, true);

    }

    private void showPayFailedDialog(String msg) {
        // Buttons are passed in order: "重新输入" gets the cancel listener and "忘记密码" gets okListener;
        // both listeners are built around this activity.
        DialogInterface.OnClickListener okListener = WithdrawDialogClickListener.create(this);
        DialogUtil.showTwoButtonDialog(this,
                "支付失败", msg,
                "重新输入", "忘记密码",
                WithdrawDialogCancelClickListener.create(this), okListener).show();
    }

    private void showPasswordNotSetDialog(){
        // "确定" uses a shared dismiss-listener instance, while "设置密码" gets a confirm listener built
        // for this activity.
        DialogInterface.OnClickListener okListener = WithdrawDialogConfirmClickListener.create(this);
        DialogUtil.showTwoButtonDialog(this,
                "支付失败", "您还没有设置支付密码",
                "确定", "设置密码",
                WithdrawDialogDismissClickListener.getInstance(), okListener).show();
    }

    private void submitWithdraw() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("cOperatorId", PrefsUtil.getValue(this, "cOperatorId", ""));
        // All form values come from the fields cached when the update button was pressed, not from
        // the current widget text.
        map.put("cashFee", withdrawAmount);
        map.put("bankName", bankType);
        map.put("branchName", bankBranch);
        map.put("realName", accountName);
        try {
            // If encryption throws, the trace is printed and the request still goes out without a
            // "pwd" entry.
            map.put("pwd", AesUtil.encrypt(payPassword,AesUtil.aesKey,AesUtil.aesIv));
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("toemail", accountNumber);
        request(0, map, new JsonRestRequest("https://api.example/mobile-app/app/v2/Amd/operator/tixian", RequestMethod.POST,BaseEntity.class), new ResponseCallback<BaseEntity>() {
            @Override
            public void onSucceed(int what, Response<BaseEntity> response) {
                BaseEntity baseEntity = response.get();
                if ("000000".equals(baseEntity.getCode())) {
                    // On success the amount is cleared, the balance reloaded and withdrawSuccess
                    // set; that reload then leaves the bank fields alone. Code "119119" differs
                    // from other failures only in using a long toast.
                    if(payPopup!=null && payPopup.isShowing()){
                        payPopup.dismiss();
                    }
                    etWithdrawMoney.setText("");
                    loadWithdrawInfo();
                    withdrawSuccess = true;
                    ToastUtil.showShortToast(WithdrawActivity.this, baseEntity.message);
                } else if("119119".equals(baseEntity.getCode())){
                    ToastUtil.showLongToast(WithdrawActivity.this, baseEntity.getErrorMessage());
                }
                else {
                    ToastUtil.showShortToast(WithdrawActivity.this, baseEntity.getErrorMessage());
                }
            }

            @Override
            public void onFailed(int what, Response<BaseEntity> response) {
            }
        }, true, true);
    }


    final void showPasswordInputPopup() {
        // A new popup and new views are built on every call; passwordInputBox, payLabel and
        // keyBoard are reassigned to the latest instance.
        View view = LayoutInflater.from(this).inflate(R.layout.pop_my_debaobi_input_pay_pwd, null);
        PopupWindow popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // 使其聚集
        popupWindow.setFocusable(true);
        // 设置允许在外点击消失
        popupWindow.setOutsideTouchable(true);
        // A background drawable lets outside touches dismiss the popup on older platform versions;
        // setOutsideTouchable alone is not enough there.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        TextView tvShiftName  = (TextView) view.findViewById(R.id.tv_shift_name);
        TextView tvTip = (TextView)view.findViewById(R.id.tv_tip);
        tvShiftName.setText("提现金额：");
        tvTip.setText("提示:提现金额收取10%手续费");
        TextView btnForget = (TextView) view.findViewById(R.id.btn_forget);
        btnForget.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        passwordInputBox = (PasswordInputBox) view.findViewById(R.id.input_pwd_box);
        payLabel = (TextView) view.findViewById(R.id.tv_debaobi_pay_label);
        keyBoard = (MagicKeyBoard) view.findViewById(R.id.pay_key_board);
        TextView tvFee = (TextView)view.findViewById(R.id.tv_fee);

        // withdrawAmount was already checked by the update-button handler as a positive multiple
        // of 100. Example: 300 shows "¥ 300.00元" and a fee of 300*0.1, formatted "30.00".
        int inputInt = Integer.parseInt(withdrawAmount);
        DecimalFormat df = new DecimalFormat("0.00");
        payLabel.setText("\u00a5 " + df.format(inputInt) + "元");
        double fee = inputInt*0.1;
        tvFee.setText("包含手续费： \u00a5 "+df.format(fee));
        Button btnClose = (Button) view.findViewById(R.id.btn_cancel);
        Button btnNext = (Button) view.findViewById(R.id.btn_confirm);
        btnClose.setOnClickListener(WithdrawPopupClickListener.create(popupWindow));
        passwordInputBox.attachKeyBoard(keyBoard);
        // onInputFinish is empty, so finishing the input triggers nothing by itself; the confirm
        // button's listener drives the next step.
        passwordInputBox.setOnPwdInputListener(new PasswordInputBox.OnPwdInputListener() {
            @Override
            public void onInputFinish(String pwd, PasswordInputBox.PwdInputCallback callback) {

            }

            @Override
            public void onInputChange(String inputPwd) {
                payPassword = inputPwd;
            }
        });
        btnForget.setOnClickListener(WithdrawPopupBoundClickListener.create(this, popupWindow));
        // The forget and confirm buttons get listeners built from both the activity and this
        // popup, so they can act on the activity and close this window.
        btnNext.setOnClickListener(WithdrawPopupActionClickListener.create(this, popupWindow));
        view.findViewById(R.id.iv_close_inpur_pay_pwd).setOnClickListener(WithdrawPopupConfirmClickListener.create(popupWindow));

        // 弹出窗口显示在界面的中央
        popupWindow.showAtLocation(btnUpdate, Gravity.CENTER, 0, 0);

    }


    /**
     * 校验支付密码
     *
     * @param password
     */
    final void verifyPayPassword(String password) {
        HashMap<String, Object> map = new HashMap<>();
        try {
            // As in submitWithdraw, an encryption failure only prints the trace and the request is
            // still sent without "passWord".
            map.put("passWord", AesUtil.encrypt(password, AesUtil.aesKey, AesUtil.aesIv));
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("cOperatorId", PrefsUtil.getValue(this, "cOperatorId", ""));

       request(0, map, new JsonRestRequest("https://api.example/mobile-app/app/v1/Amd/find/operator/checkpaypwd", RequestMethod.POST,BaseEntity.class), new ResponseCallback<BaseEntity>() {
            @Override
            public void onSucceed(int what, Response<BaseEntity> response) {
                BaseEntity baseEntity = response.get();
                if ("000000".equals(baseEntity.getCode())) {
                    // Success goes straight to submitWithdraw, which sends the payPassword field.
                    // "1000009" opens the retry/forgot dialog with the server message, and
                    // anything else is toasted.
                    submitWithdraw();
                } else if("1000009".equals(baseEntity.getCode())){
                    showPayFailedDialog(baseEntity.getErrorMessage());
                } else {
                    ToastUtil.showShortToast(WithdrawActivity.this, baseEntity.getErrorMessage());
                }
            }

            @Override
            public void onFailed(int what, Response<BaseEntity> response) {

            }
        }, true, false);
    }

    /**
     * Used on first load and again after each successful withdrawal; the withdrawSuccess flag
     * decides how much of the form is refreshed.
     */
    final void loadWithdrawInfo() {

        HashMap<String, Object> map = new HashMap<>();
        map.put("cOperatorId", PrefsUtil.getValue(this, "cOperatorId", ""));
        map.put("cChildrenId", childrenId);
        request(0, map, new JsonRestRequest("https://api.example/mobile-app/app/v1/md/operator/tixian/information", RequestMethod.POST,WithdrawInformation.class), new ResponseCallback<WithdrawInformation>() {
            @Override
            public void onSucceed(int what, Response<WithdrawInformation> response) {
                WithdrawInformation inforEntity = response.get();
                // "1000000" shows the error page, opens the login screen and logs the session out,
                // in that order. "1000001" shows the alternate empty page, and any other code or a
                // failure shows the error page.
                if ("1000000".equals(inforEntity.getCode())) {
                    loadService.showCallback(ErrorCallback.class);
                    ToastUtil.showShortToast(WithdrawActivity.this, inforEntity.getErrorMessage());
                    startActivity(new Intent(WithdrawActivity.this, LoginActivity.class));
                    SessionUtil.logout(WithdrawActivity.this);
                } else if ("000000".equals(inforEntity.getCode())) {
                    loadService.showSuccess();
                    WithdrawInformation.DataEntity dataEntity = inforEntity.getData();
                    DecimalFormat df = new DecimalFormat("0.00");

                    // The same string feeds both the hint and the over-balance check, so the
                    // watcher compares against the figure the user sees.
                    availableBalance = df.format(dataEntity.getCanApply());

                    SpannableString ss = new SpannableString("可提现："+availableBalance);
                    // The size is given in dp (second argument true) and spans the whole hint,
                    // including the "可提现：" label.
                    AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(17,true);
                    ss.setSpan(absoluteSizeSpan,0,ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    if(withdrawSuccess){
                        etWithdrawMoney.setHint(ss);
                    }else{
                        etWithdrawMoney.setHint(ss);
                        etAccountBank.setText(dataEntity.getBranchName());//开户行
                        etAccountName.setText(dataEntity.getRealName());//开户名
                        etAccountNumber.setText(dataEntity.getToemail());//账号
                        // The bank type is overwritten only when the server returns a non-empty
                        // name, so an earlier selection survives a blank value.
                        if(!TextUtils.isEmpty(dataEntity.getBelongBank()))
                            etBankcardType.setText(dataEntity.getBelongBank());
                    }
                } else if ("1000001".equals(inforEntity.getCode())) {
                    loadService.showCallback(EmptyCallback2.class);
                } else {
                    loadService.showCallback(ErrorCallback.class);
                }
            }

            @Override
            public void onFailed(int what, Response<WithdrawInformation> response) {
                loadService.showCallback(ErrorCallback.class);
            }
        }, true, false);
    }

    @OnClick({R.id.ll_select_bankType, R.id.btn_update})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_select_bankType:
                // With the list loaded, the keyboard is hidden and the popup shown over a
                // background dimmed to 0.6. Otherwise the flag is set and the list reloaded, and
                // the load callback opens the popup.
                if(bankTypes!=null && bankTypes.size()>0){
                    KeyboardHelper.hideKeyboard(this, etBankcardType);
                    showBankTypePopup();
                    WindowUtil.dimBackground(this, 0.6f);
                }else{
                    showBankListWhenLoaded = true;
                    loadBankTypes();
                }
                break;
            case R.id.btn_update:
                // Values are cached into fields before validation so later steps (password popup,
                // submit) use this snapshot. The checks run in order and stop at the first empty
                // field.
                withdrawAmount = etWithdrawMoney.getText().toString();
                bankType = etBankcardType.getText().toString();
                accountName = etAccountName.getText().toString();
                accountNumber = etAccountNumber.getText().toString();
                bankBranch = etAccountBank.getText().toString();
                if (TextUtils.isEmpty(bankType)) {
                    ToastUtil.showShortToast(this, "请输入银行卡类型");
                    return;
                }
                if (TextUtils.isEmpty(accountName)) {
                    ToastUtil.showShortToast(this, "请输入开户名");
                    return;
                }
                if (TextUtils.isEmpty(accountNumber)) {
                    ToastUtil.showShortToast(this, "请输入开户账户");
                    return;
                }
                if (TextUtils.isEmpty(bankBranch)) {
                    ToastUtil.showShortToast(this, "请输入开户行");
                    return;
                }
                if (TextUtils.isEmpty(withdrawAmount)) {
                    ToastUtil.showShortToast(this, "请输入提现金额");
                    return;
                }

                // A failed pattern or amount check clears the amount field as well as showing a
                // toast.
                if (!Pattern.compile(amountPattern).matcher(withdrawAmount).matches()) {
                    ToastUtil.showShortToast(this, "请输入正确的提现金额");
                    etWithdrawMoney.setText("");
                    return;
                }

                Integer amountInt = Integer.parseInt(withdrawAmount);
                // Example: 200 passes and starts the password check; 150 fails the multiple rule
                // and 50 fails the minimum, and both clear the field.
                if(amountInt>=100 && amountInt%100==0){
                    checkPaymentPassword();
                }else{
                    ToastUtil.showShortToast(this, "提现金额必须大于等于100且为100的整数倍");
                    etWithdrawMoney.setText("");
                    return;
                }
                break;
            default:

        }
    }
    /**
     * Set when the user asks for the bank list before it has loaded, so the load callback can open
     * the popup.
     */
    private boolean showBankListWhenLoaded = false;
    private void showBankTypePopup(){
         if (bankTypes != null && bankTypes.size() > 0) {
            // Rechecks the list so the callback path and the click path share one guard.
            CustomPopWindow commonPopup = new CustomPopWindow.PopupWindowBuilder(this)
                    .setView(R.layout.item_bank_select) //设置显示的布局
                    .setFocusable(true)
                    .setOutsideTouchable(true)
                    .create();
            PopupWindow popupWindow = commonPopup.getPopupWindow();
            View  contentView = commonPopup.getPopupWindow().getContentView();
            // The dismiss listener is built for this activity; the dimming applied on the click
            // path is set up outside this method.
            popupWindow.setOnDismissListener(WithdrawPopupDismissListener.create(this));

            HeadBottomRecyclerView rvTrading = (HeadBottomRecyclerView)contentView.findViewById(R.id.rv_trading);
            BankTypeAdapter bankTypeAdapter = new BankTypeAdapter(WithdrawActivity.this, bankTypes);

            bankTypeAdapter.setOnItemClickListener(WithdrawPopupItemClickListener.create(this, popupWindow));
            // Vertical scrolling is always allowed, whatever the parent layout does.
            rvTrading.setLayoutManager(new LinearLayoutManager(this) {
                @Override
                public boolean canScrollVertically() {
                    return true;
                }
            });
            rvTrading.setHasFixedSize(true);
            rvTrading.setAdapter(bankTypeAdapter);

            // The item-click listener receives this popupWindow, so a selection can close the same
            // window that shows it.
            popupWindow.showAtLocation(llWithdraw, Gravity.CENTER, 0, 0);
        }
    }


    private void loadBankTypes() {
        // Sent with a null parameter map. Only a non-null data list replaces bankTypes, so an
        // empty-data reply keeps any earlier list.
        request(0, null,
                new JsonRestRequest("https://api.example/mobile-app/app/v1/personal/national/bank", RequestMethod.POST, BankTypeEntity.class)
                , new ResponseCallback<BankTypeEntity>() {
            @Override
            public void onSucceed(int what, Response<BankTypeEntity> response) {
                BankTypeEntity entity = response.get();
                if (entity.getData() != null) {
                   bankTypes = entity.getData();
                    // Opens the selector only if a click was waiting for the data; a plain initial
                    // load just caches the list.
                    if(showBankListWhenLoaded){
                        showBankTypePopup();
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<BankTypeEntity> response) {
            }
        }, true, false);
    }
}

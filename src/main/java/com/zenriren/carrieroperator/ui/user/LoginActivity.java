/*
 * Login screen for the operator app. It checks the username, password and captcha fields, encrypts
 * the name and password, and posts them with the captcha code and device id; on success it stores
 * the returned operator data in preferences before opening MainActivity. A comma-separated list of
 * past login names, newest first, is kept under all_login_account. That list prefills the username
 * field and feeds a drop-down popup, whose row listeners and dismiss listener reach back into this
 * activity's package-private fields. The captcha image is requested with the same device id the
 * login sends, and it is reloaded on tap and after a rejected login.
 */
package com.zenriren.carrieroperator.ui.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.StringSignature;
import com.zenriren.carrieroperator.ActivityStack;
import com.zenriren.carrieroperator.MainActivity;
import com.zenriren.carrieroperator.R;
import com.zenriren.carrieroperator.adapter.CarrierAdapter;
import com.zenriren.carrieroperator.base.BaseActivity;
import com.zenriren.carrieroperator.entity.LoginProtocol;
import com.zenriren.carrieroperator.net.JsonRestRequest;
import com.zenriren.carrieroperator.net.ResponseCallback;
import com.zenriren.carrieroperator.ui.activity.RegisterSignActivity;
import com.zenriren.carrieroperator.util.AesUtil;
import com.zenriren.carrieroperator.util.DeviceInfo;
import com.zenriren.carrieroperator.util.ImageViewUtil;
import com.zenriren.carrieroperator.util.InputFilterUtil;
import com.zenriren.carrieroperator.util.KeyboardHelper;
import com.zenriren.carrieroperator.util.PasswordValidator;
import com.zenriren.carrieroperator.util.PrefsUtil;
import com.zenriren.carrieroperator.util.ToastUtil;
import com.zenriren.carrieroperator.widget.CarrierToolbar;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功    能：运营商对接登录Controller
 */
public class LoginActivity extends BaseActivity {
    /**
     * Bound views. etUsername, mIconIv and mAccountBottomLin stay package-private because the
     * account row listeners and the dismiss listener set or restore them directly.
     */
    @BindView(R.id.cToolbar)
    CarrierToolbar cToolbar;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.forget_pwd)
    TextView forgetPwd;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.et_identify_code)
    EditText etIdentifyCode;
    @BindView(R.id.iv_identify_code)
    ImageView ivIdentifyCode;
    @BindView(R.id.middle_lin)
    LinearLayout middleLin;
    @BindView(R.id.iv_login_account)
    ImageView mIconIv;
    @BindView(R.id.layout_account_bottom)
    LinearLayout mAccountBottomLin;

    /**
     * Created on the first showAccountPopup call that finds saved names and reused afterwards;
     * AccountSelectListener and AccountDeleteListener dismiss it.
     */
    PopupWindow accountPopup; // 账户选择
    private RecyclerView accountList; // 账户列表
    /**
     * Built once in refreshAccountList over the list made at that time; AccountDeleteListener
     * calls notifyDataSetChanged on it after removing a row.
     */
    RecyclerView.Adapter accountAdapter;

    /**
     * Device id from DeviceInfo, appended to the captcha image URL and sent as memberImei in the
     * login request, so both requests carry the same value.
     */
    private String imei;
    /**
     * Names from the latest split of all_login_account, read by refreshAccountList.
     */
    private String[] accountNames;
    /**
     * Trimmed username of the current login attempt; the success callback saves it as loginName
     * and adds it to the history.
     */
    private String accountName;
    /**
     * True while the arrow icon is turned to 180 degrees; LoginDismissListener sets it back to
     * false.
     */
    boolean accountListShown = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initViews() {
        // The left toolbar button closes every activity in ActivityStack and this one; the right
        // text opens registration.
        cToolbar.getBtnLeft().setOnClickListener(LoginClickListener.create(this));
        cToolbar.getTvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, RegisterSignActivity.class));
            }
        });

        // 加载登录账号名
        String loginNames = (String) PrefsUtil.getValue(this, "all_login_account", "");
        // Prefills the field with the first saved name, which is the most recently added one
        // because new names are put in front.
        if (!TextUtils.isEmpty(loginNames)) {
            String[] loginNamesArray = loginNames.split(",");
            etUsername.setText(loginNamesArray[0]);
            etUsername.setSelection(loginNamesArray[0].length());
        }

        // Cleared on every entry here and set back to true only after a successful login response.
        PrefsUtil.putValue(this, "isLogin", false);

        // The filter helper is given 20 for the username field and 18 for the password field.
        InputFilterUtil.setInputFilter(etUsername, 20);
        InputFilterUtil.setInputFilter(etPwd, 18);
    }

    @Override
    protected void initData() {
        // Must be set before loadCaptcha, whose URL appends it.
        imei = DeviceInfo.getDeviceId2(this);
        loadCaptcha(this);

        // 加载上次登录账号名
        String loginName = (String) PrefsUtil.getValue(this, "loginName", "");
        // A stored last login name overwrites any text already in the field, such as a name
        // prefilled from the history list.
        if (!TextUtils.isEmpty(loginName)) {
            etUsername.setText(loginName);
            etUsername.setSelection(loginName.length());
        }
    }

    /**
     * 加载验证码
     *
     * @param context
     */
    private void loadCaptcha(Context context) {
        // The time-based signature gives each call a new Glide cache key, so the image is fetched
        // again instead of served from cache; on error the click_get mipmap is shown.
        Glide.with(context).load("http://b.operator-portal.example/portal-app/app/get/coderedis?memberImei=" + imei)
                .error(R.mipmap.click_get).signature(new StringSignature(String.valueOf(System.currentTimeMillis()))).into(ivIdentifyCode);

    }

    @OnClick({R.id.iv_login_account, R.id.forget_pwd, R.id.btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_login_account:
                KeyboardHelper.hideKeyboard(LoginActivity.this, mIconIv);
                // The first tap turns the arrow and opens the popup; a tap while the flag is set
                // only turns the arrow back and clears the flag. With no saved names the popup
                // stays closed, but the arrow still turns and the flag is still set.
                if (accountListShown == false) {
                    ImageViewUtil.rotateImage(mIconIv, 180);
                    accountListShown = true;
                    showAccountPopup();
                } else {
                    ImageViewUtil.rotateImage(mIconIv, 0);
                    accountListShown = false;
                }
                break;
            case R.id.forget_pwd:
                // 账号密码重置Activity
                startActivity(new Intent(this, ForgetPwdActivity.class));
                break;
            case R.id.btn_login:
                // Checks run in this order: name, empty password, password format, captcha. Each
                // stops at the first failure with a toast, and all values are trimmed first, so a
                // password of only spaces counts as empty.
                accountName = etUsername.getText().toString().trim();
                String identifyCode = etIdentifyCode.getText().toString().trim();
                String password = etPwd.getText().toString().trim();
                if (TextUtils.isEmpty(accountName)) {
                    ToastUtil.showLongToast(this, "用户名不能为空");
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    ToastUtil.showLongToast(this, "密码不能为空");
                    return;
                }
                // 密码格式错误
                if (!PasswordValidator.isValid(password)) {
                    ToastUtil.showLongToast(this, getString(R.string.user_login_pwd_error));
                    return;
                }
                if (TextUtils.isEmpty(identifyCode)) {
                    ToastUtil.showLongToast(this, "验证码不能为空");
                    return;
                }

                // Name and password are AES-encrypted with AesUtil's key and IV, while the captcha
                // code and device id go in plain. If encryption throws, the stack trace is printed
                // and the map is sent without loginName and passWord.
                Map<String, Object> map = new HashMap<>();
                try {
                    map.put("loginName", AesUtil.encrypt(accountName, AesUtil.aesKey, AesUtil.aesIv));
                    map.put("passWord", AesUtil.encrypt(password, AesUtil.aesKey, AesUtil.aesIv));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                map.put("code", identifyCode);
                map.put("memberImei", imei);

                login(map);
                break;
        }
    }

    /**
     * Tapping the captcha image fetches a new one.
     */
    @OnClick({R.id.iv_identify_code})
    public void onViewClicked() {
        loadCaptcha(this);
    }

    /**
     * 登录
     *
     * @param params
     */
    private void login(Map<String, Object> params) {
        // Posts to the operator login endpoint and parses the JSON reply into LoginProtocol.
        JsonRestRequest request = new JsonRestRequest("http://b.operator-portal.example/portal-app/app/v1/Amd/OperatorLogin/login", RequestMethod.POST,
                LoginProtocol.class);

        // requestSigned is given id 0, which comes back as what in the callbacks.
        requestSigned(0, params, request, new ResponseCallback<LoginProtocol>() {
            @Override
            public void onSucceed(int what, Response<LoginProtocol> response) {
                LoginProtocol loginProtocol = response.get();
                LoginProtocol.DataEntity data = loginProtocol.getData(); // 后台返回数据集合
                // A non-null data block marks success; a null one is handled as a rejected login.
                if (data != null) {
                    String memberToken = data.getMemberToken(); // memberToken
                    PrefsUtil.putValue(LoginActivity.this, "optSrcType", data.getOptSrcType());
                    PrefsUtil.putValue(LoginActivity.this, "memberToken", memberToken);
                    PrefsUtil.putValue(LoginActivity.this, "cOperatorId", data.getCOperatorId());
                    PrefsUtil.putValue(LoginActivity.this, "cOperatorIntroduceId", data.getcOperatorIntroduceId());
                    PrefsUtil.putValue(LoginActivity.this, "cOperatorName", data.getCOperatorName());
                    PrefsUtil.putValue(LoginActivity.this, "showOperatorId", data.getShowOperatorId());
                    PrefsUtil.putValue(LoginActivity.this, "cOperatorType", data.getCOperatorType());
                    PrefsUtil.putValue(LoginActivity.this, "mobile", data.getMobile());
                    // isLogin turns true only here, after all the operator fields are saved.
                    PrefsUtil.putValue(LoginActivity.this, "isLogin", true);
                    PrefsUtil.putValue(LoginActivity.this, "loginName", accountName);

                    // 保存登录成功后的用户登录名
                    String loginName = (String) PrefsUtil.getValue(LoginActivity.this, "all_login_account", "");
                    if (!TextUtils.isEmpty(loginName)) {
                        if (!Arrays.asList(loginName.split(",")).contains(accountName)) {
                            loginName = accountName + "," + loginName;
                        }
                    } else {
                        loginName = accountName;
                    }
                    PrefsUtil.putValue(LoginActivity.this, "all_login_account", loginName);

                    // 此处需进入主页MainActivity
                    startActivity(new Intent(LoginActivity.this, MainActivity.class));

                    // Finishing after starting MainActivity removes the login screen from the back
                    // stack.
                    finish();
                } else { // 登录失败刷新验证码，清空验证码输入框内容
                    // The captcha is replaced, so the old code is cleared from the field to force
                    // a new entry.
                    loadCaptcha(LoginActivity.this);
                    etIdentifyCode.setText("");

                    ToastUtil.showShortToast(LoginActivity.this, loginProtocol.errorMessage);
                }
            }

            @Override
            public void onFailed(int what, Response<LoginProtocol> response) {

            }
        }, false, true);
    }

    /**
     * 显示历史账号选择列表
     */
    private void showAccountPopup() {
        // Re-reads the saved history on each call; nothing opens when it is empty.
        String loginNames = (String) PrefsUtil.getValue(LoginActivity.this, "all_login_account", "");
        if (!TextUtils.isEmpty(loginNames)) {
            accountNames = loginNames.split(",");

            // 隐藏底部布局
            mAccountBottomLin.setVisibility(View.GONE);

            // 设置popup
            View content = LayoutInflater.from(this).inflate(R.layout.pop_login_account, null);
            // The popup, its size and its adapter are set up only on the first call with saved
            // names, and later calls reuse them. More than five names gives a fixed height of 670
            // pixels, e.g. six names give 670; five or fewer make the popup wrap its rows.
            if (accountPopup == null) {
                if (accountNames.length > 5) {
                    accountPopup = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, 670);
                } else {
                    accountPopup = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                            .LayoutParams.WRAP_CONTENT);
                }
                // Focusable and outside-touchable with a background drawable, the popup closes on
                // a tap outside it or on the back key.
                accountPopup.setFocusable(true);
                accountPopup.setOutsideTouchable(true);
                accountPopup.setBackgroundDrawable(new BitmapDrawable());

                accountList = (RecyclerView) content.findViewById(R.id.rv_login_account);
                accountList.setLayoutManager(new LinearLayoutManager(this));

                refreshAccountList();

                // 监听popup收缩，恢复箭头图标及隐藏部分布局
                accountPopup.setOnDismissListener(LoginDismissListener.create(this));
            }

            // 展开列表
            accountPopup.showAsDropDown(findViewById(R.id.layout_login_accoutn), 66, 0);
        }
    }

    /**
     * 更新账户列表
     */
    private void refreshAccountList() {
        // Wraps each name in an Account. The adapter and the row listeners share this same list,
        // so removals made by AccountDeleteListener change what the adapter counts.
        final List<Account> list = new ArrayList<>();
        for (String accountName : accountNames) {
            Account account = new Account();
            account.accountName = accountName;
            list.add(account);
        }

        // Only the first call creates and attaches the adapter; later calls just notify it.
        if (null == accountAdapter) {
            accountAdapter = new RecyclerView.Adapter() {
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    return new AccountViewHolder(LayoutInflater.from(LoginActivity.this).inflate(R.layout
                            .pop_login_account_item, parent, false));
                }

                // Each bind attaches new select and delete listeners that capture the row's
                // current position, so after notifyDataSetChanged those positions match the
                // shortened list.
                @Override
                public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                    AccountViewHolder accountViewHolder = (AccountViewHolder) holder;
                    accountViewHolder.nameText.setText(list.get(position).accountName);
                    accountViewHolder.itemLayout.setOnClickListener(AccountSelectListener.create
                            (LoginActivity.this, list, position));

                    // 删除选中的一行数据listener
                    accountViewHolder.deleteIcon.setOnClickListener(AccountDeleteListener.create(LoginActivity.this,
                            list, position));
                }

                @Override
                public int getItemCount() {
                    return list.size();
                }

                // Holds the row container, the name text and the close icon found in
                // pop_login_account_item.
                class AccountViewHolder extends CarrierAdapter.BaseHolder {
                    private final LinearLayout itemLayout;
                    private final TextView nameText;
                    private final ImageView deleteIcon;

                    public AccountViewHolder(View itemView) {
                        super(itemView);
                        itemLayout = (LinearLayout) itemView.findViewById(R.id.layout_item_pop_login_account);
                        nameText = (TextView) itemView.findViewById(R.id.item_tv_pop_login_account);
                        deleteIcon = (ImageView) itemView.findViewById(R.id.item_iv_pop_login_account_close);
                    }
                }
            };
            accountList.setAdapter(accountAdapter);
        } else {
            accountAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Back closes every activity tracked by ActivityStack; returning false reports the key as not
     * consumed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                ActivityStack.finishAll();
                break;
        }
        return false;
    }

    /**
     * One history row. It is package-visible so the row listeners can cast list elements to it and
     * read accountName.
     */
    class Account {
        public String accountName;
    }
}

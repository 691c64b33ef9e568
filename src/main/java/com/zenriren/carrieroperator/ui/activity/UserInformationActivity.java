/*
 * Loads the partner's basic information and shows it as a column of read-only rows. initViews
 * wires the toolbar, reads the child operator id from the launching Intent and registers a LoadSir
 * service over the scroll view, which starts in the loading state. initData then calls loadInfo,
 * which posts the stored operator id and the child id. The response code picks between logging
 * out, an empty page, an error page or building the rows. Rows go into llMine in a fixed order,
 * with money amounts formatted to two decimals.
 */
package com.zenriren.carrieroperator.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.zenriren.carrieroperator.ActivityStack;
import com.zenriren.carrieroperator.R;
import com.zenriren.carrieroperator.base.BaseActivity;
import com.zenriren.carrieroperator.callback.EmptyCallback;
import com.zenriren.carrieroperator.callback.EmptyCallback2;
import com.zenriren.carrieroperator.callback.ErrorCallback;
import com.zenriren.carrieroperator.callback.LoadingCallback;
import com.zenriren.carrieroperator.entity.PersonalInformation;
import com.zenriren.carrieroperator.http.EntityRequest;
import com.zenriren.carrieroperator.net.ResponseCallback;
import com.zenriren.carrieroperator.ui.user.LoginActivity;
import com.zenriren.carrieroperator.util.PrefsUtil;
import com.zenriren.carrieroperator.util.SessionUtil;
import com.zenriren.carrieroperator.util.ToastUtil;
import com.zenriren.carrieroperator.widget.CarrierToolbar;
import com.zenriren.carrieroperator.widget.MyOneLineView;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;

import java.text.DecimalFormat;
import java.util.HashMap;

/**
 * @描述 合伙人基本信息界面
 */
public class UserInformationActivity extends BaseActivity {
    /**
     * Holds the result of the ButterKnife.bind call made in initViews.
     */
    Unbinder unbinder;

    @BindView(R.id.tbBKToolbar)
    CarrierToolbar tbBKToolbar;
    @BindView(R.id.ll_mine)
    LinearLayout llMine;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    /**
     * Created in initViews and used by the loadInfo callback to switch between the loading, empty,
     * error and content states, so initViews must run before any response arrives.
     */
    LoadService loadService;

    /**
     * Read from the Intent extra "CChildrenId". It is -1 when the extra is absent and is sent to
     * the server unchanged in either case.
     */
    private int childrenId;//运营商子id

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user;
    }

    @Override
    protected void initViews() {
        // The left toolbar button gets a listener made by UserInformationClickListener from this
        // activity.
        tbBKToolbar.getBtnLeft().setOnClickListener(UserInformationClickListener.create(this));
        unbinder = ButterKnife.bind(this);
        //子运营商id（特殊）
        childrenId = getIntent().getIntExtra("CChildrenId", -1);
        // Four callbacks are registered, and showCallback can only switch to one of these classes.
        // LoadingCallback is the default, so the scroll view shows the loading state until a
        // response calls showSuccess or showCallback. UserInformationReloadListener supplies the
        // reload listener.
        loadService = new LoadSir.Builder()
                .addCallback(new EmptyCallback2())
                .addCallback(new LoadingCallback())
                .addCallback(new EmptyCallback())
                .addCallback(new ErrorCallback())
                .setDefaultCallback(LoadingCallback.class)
                .build()
                .register(scrollView, UserInformationReloadListener.create(this));
    }

    @Override
    protected void initData() {
        loadInfo();
    }

    /**
     * Posts the operator id from preferences together with childrenId. Code "1000000" finishes the
     * activities in ActivityStack, opens LoginActivity and calls SessionUtil.logout. Code
     * "1000001" shows EmptyCallback2. Any other code shows the rows when data is present and the
     * error page when it is not.
     */
    final void loadInfo() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("cOperatorId", PrefsUtil.getValue(this, "cOperatorId", ""));
        map.put("cChildrenId", childrenId);
        requestSigned(0, map,
                new EntityRequest("https://api.example/app-service/app/v1/md/operator/basic/information",
                        RequestMethod.POST, PersonalInformation.class),
                new ResponseCallback<PersonalInformation>() {
                    @Override
                    public void onSucceed(int what, Response<PersonalInformation> response) {
                        PersonalInformation information = response.get();
                        // The literals are compared first, so a null code falls to the last branch
                        // instead of throwing.
                        if ("1000000".equals(information.getCode())) {
                            ToastUtil.showShortToast(UserInformationActivity.this, information.getErrorMessage());
                            // The server's message is shown first, then the tracked activities are
                            // finished, then the login screen is started and the session is
                            // cleared.
                            ActivityStack.finishAll();
                            startActivity(new Intent(UserInformationActivity.this, LoginActivity.class));
                            SessionUtil.logout(UserInformationActivity.this);
                        } else if ("1000001".equals(information.getCode())) {
                            loadService.showCallback(EmptyCallback2.class);
                        } else {
                            PersonalInformation.DataEntity data = information.getData();
                            // A response with neither special code but no data shows the error
                            // page instead of empty rows.
                            if (data != null) {
                                // showSuccess runs before the rows are added, replacing the
                                // loading state with the scroll view's content.
                                loadService.showSuccess();
                                // "0.00" forces exactly two decimals, so 12.5 becomes "¥ 12.50"
                                // and 3 becomes "¥ 3.00". DecimalFormat's default half-even
                                // rounding turns 0.125 into "0.12".
                                DecimalFormat df = new DecimalFormat("0.00");
                                llMine.addView(new MyOneLineView(UserInformationActivity.this)
                                        .setContent(0, "合伙人名称", data.getOperatorName(), false)
                                        .setFlags(false, true));
                                llMine.addView(new MyOneLineView(UserInformationActivity.this)
                                        .setContent(0, "余额", "¥ " + df.format(data.getMoney()), false)
                                        .setFlags(false, true));
                                llMine.addView(new MyOneLineView(UserInformationActivity.this)
                                        .setContent(0, "专用津贴", "¥ " + df.format(data.getSpecialMoney()), false)
                                        .setFlags(false, true));
                                llMine.addView(new MyOneLineView(UserInformationActivity.this)
                                        .setContent(0, "兑换券", "¥ " + df.format(data.getZyjs()), false)
                                        .setFlags(false, true));
                                // Stays empty for any type the switch does not list, such as 0, 8,
                                // 9 or 10, and that row then shows a blank value.
                                String operatorTypeStr = "";
                                // Codes 1 to 7 and 11 map to partner or agent level names, and the
                                // numbering skips 8 to 10.
                                switch (data.getOperatorType()) {
                                    case 1://董事级合伙人
                                        operatorTypeStr = "董事级合伙人";
                                        break;
                                    case 2://理事级合伙人
                                        operatorTypeStr = "理事级合伙人";
                                        break;
                                    case 3://企业级合伙人
                                        operatorTypeStr = "企业级合伙人";
                                        break;
                                    case 4://区县级代理
                                        operatorTypeStr = "区县级代理";
                                        break;
                                    case 5://市级代理
                                        operatorTypeStr = "市级代理";
                                        break;
                                    case 6://省级代理
                                        operatorTypeStr = "省级代理";
                                        break;
                                    case 7://总公司
                                        operatorTypeStr = "总公司";
                                        break;
                                    case 11://街区代理
                                        operatorTypeStr = "街区代理";
                                        break;
                                }
                                llMine.addView(new MyOneLineView(UserInformationActivity.this)
                                        .setContent(0, "合伙人类型", operatorTypeStr, false)
                                        .setFlags(false, true));
                                llMine.addView(new MyOneLineView(UserInformationActivity.this)
                                        .setContent(0, "合伙人责任人", data.getContact(), false)
                                        .setFlags(false, true));
                                llMine.addView(new MyOneLineView(UserInformationActivity.this)
                                        .setContent(0, "责任人身份证号", data.getCertificateNo(), false)
                                        .setFlags(false, true));
                                llMine.addView(new MyOneLineView(UserInformationActivity.this)
                                        .setContent(0, "对应会员手机号", data.getCPhone(), false)
                                        .setFlags(false, true));
                                llMine.addView(new MyOneLineView(UserInformationActivity.this)
                                        .setContent(0, "手机号", data.getPhone(), false)
                                        .setFlags(false, true));
                                llMine.addView(new MyOneLineView(UserInformationActivity.this)
                                        .setContent(0, "介绍人编号", data.getContactName(), false)
                                        .setFlags(false, true));
                                llMine.addView(new MyOneLineView(UserInformationActivity.this)
                                        .setContent(0, "所属区县代理", data.getCounty(), false)
                                        .setFlags(false, true));
                                llMine.addView(new MyOneLineView(UserInformationActivity.this)
                                        .setContent(0, "所属市级代理", data.getCity(), false)
                                        .setFlags(false, true));
                                llMine.addView(new MyOneLineView(UserInformationActivity.this)
                                        .setContent(0, "所属省级代理", data.getProvince(), false)
                                        .setFlags(false, true));
                                // The last row passes false as the second flag to setFlags, where
                                // every earlier row passes true.
                                llMine.addView(new MyOneLineView(UserInformationActivity.this)
                                        .setContent(0, "所在地区", data.getAddress(), false)
                                        .setFlags(false, false));
                            } else {
                                loadService.showCallback(ErrorCallback.class);
                            }
                        }
                    }

                    @Override
                    public void onFailed(int what, Response<PersonalInformation> response) {
                        // A transport failure shows the same error page as a response without
                        // data.
                        loadService.showCallback(ErrorCallback.class);
                    }
                }, true, false
        );
    }

    public void onArrowClick(View v) {
    }
}

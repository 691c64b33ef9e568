/*
 * Shows the operator's bank account inside a LoadSir-wrapped layout. onCreateView inflates and
 * binds the views, and onFragmentCreated builds the LoadSir service over llAccount and starts the
 * first request. works repeats that request behind the loading state. loadBankAccount posts the
 * operator and child ids through the host MainActivity's requestSigned method. Its callback maps
 * each response code to an empty state, an error state, a success state or a logout, and it fills
 * the four text views only on success.
 */
package com.zenriren.carrieroperator.ui.fragment.account;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.zenriren.carrieroperator.MainActivity;
import com.zenriren.carrieroperator.R;
import com.zenriren.carrieroperator.base.BaseExitActivity;
import com.zenriren.carrieroperator.callback.EmptyCallback;
import com.zenriren.carrieroperator.callback.EmptyCallback2;
import com.zenriren.carrieroperator.callback.ErrorCallback;
import com.zenriren.carrieroperator.callback.LoadingCallback;
import com.zenriren.carrieroperator.entity.AccountEntity;
import com.zenriren.carrieroperator.net.JsonRestRequest;
import com.zenriren.carrieroperator.net.ResponseCallback;
import com.zenriren.carrieroperator.ui.user.LoginActivity;
import com.zenriren.carrieroperator.util.PrefsUtil;
import com.zenriren.carrieroperator.util.SessionUtil;
import com.zenriren.carrieroperator.util.ToastUtil;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.HashMap;

public class AccountFragment extends BaseExitActivity {


    @BindView(R.id.tv_account_name)
    TextView tvAccountName;
    @BindView(R.id.tv_account_bank)
    TextView tvAccountBank;
    @BindView(R.id.tv_account_number)
    TextView tvAccountNumber;
    @BindView(R.id.tv_bank_type)
    TextView tvBankType;
    @BindView(R.id.ll_account)
    LinearLayout llAccount;

    /**
     * Set in initLoadSir; all later state changes go through it, so works and the response
     * callback need it to be non-null.
     */
    LoadService loadService;
    /**
     * Returned by ButterKnife.bind and released in onDestroyView.
     */
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account, container, false);
        // Fills the @BindView fields from the inflated layout and keeps the unbinder for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onFragmentCreated(@Nullable Bundle savedInstanceState) {
        super.onFragmentCreated(savedInstanceState);
        initLoadSir();
    }

    private void initLoadSir() {
        // LoadSir overlays one of these four states on llAccount; with LoadingCallback as the
        // default, the loading state shows until a response changes it.
        loadService = new LoadSir.Builder()
                .addCallback(new EmptyCallback2())
                .addCallback(new LoadingCallback())
                .addCallback(new EmptyCallback())
                .addCallback(new ErrorCallback())
                .setDefaultCallback(LoadingCallback.class)
                .build().register(llAccount, ReloadListener.create(this));

        // The first request starts right after registration, while the default loading state is
        // already showing.
        loadBankAccount();
    }

    // 重新加载：显示加载中并重新请求
    void works(View view) {
        loadService.showCallback(LoadingCallback.class);
        loadBankAccount();
    }

    /**
     * 加载银行账户信息
     */
    final void loadBankAccount() {
        HashMap<String, Object> params = new HashMap<>();
        // Both ids come from preferences: the operator id defaults to an empty string, and the
        // child id is read under key cChildrenId1 and defaults to -1.
        params.put("cOperatorId", PrefsUtil.getValue(getActivity(), "cOperatorId", ""));
        params.put("cChildrenId", PrefsUtil.getValue(getActivity(), "cChildrenId1", -1));
        JsonRestRequest<AccountEntity> mRequest =
                new JsonRestRequest<>("https://b.operator-api.example/service-app/app/v1/md/operator/bank/account",
                        RequestMethod.POST, AccountEntity.class);
        ((MainActivity) getActivity()).requestSigned(0, params,
                mRequest, new ResponseCallback<AccountEntity>() {
                    @Override
                    public void onSucceed(int what, Response<AccountEntity> response) {
                        AccountEntity entity = response.get();
                        // Response codes are checked before the data: 1000001 shows
                        // EmptyCallback2, 119119 shows EmptyCallback, and only other codes look at
                        // getData.
                        if ("1000001".equals(entity.getCode())) {
                            loadService.showCallback(EmptyCallback2.class);
                        } else if ("1000000".equals(entity.getCode())) {// 用户验证异常
                            ToastUtil.showShortToast(getActivity(), entity.getErrorMessage());
                            // The login screen is started before the session is cleared, and the
                            // LoadSir state is left as it was in this branch.
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                            SessionUtil.logout(getActivity());
                        } else if ("119119".equals(entity.getCode())) {
                            loadService.showCallback(EmptyCallback.class);
                        } else {
                            AccountEntity.DataEntity dateEntity = entity.getData();
                            // When the code matches none of the above but data is null, the result
                            // counts as an error, not as a success.
                            if (dateEntity != null) {
                                loadService.showSuccess();
                                tvBankType.setText(dateEntity.getBelongBank());
                                tvAccountName.setText(dateEntity.getRealName());
                                tvAccountBank.setText(dateEntity.getBranchName());
                                // The account number view is filled from getToemail.
                                tvAccountNumber.setText(dateEntity.getToemail());
                            } else {
                                loadService.showCallback(ErrorCallback.class);
                            }
                        }
                    }

                    @Override
                    public void onFailed(int what, Response<AccountEntity> response) {
                        // A failed request shows ErrorCallback, the same state that a null data
                        // payload produces.
                        loadService.showCallback(ErrorCallback.class);
                    }
                }, true, false);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; ButterKnife's generated unbind throws
        // IllegalStateException on a second call.
        unbinder.unbind();
    }
}

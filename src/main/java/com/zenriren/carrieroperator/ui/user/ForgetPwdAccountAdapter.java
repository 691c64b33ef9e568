/*
 * Backs the saved-account dropdown of the password-reset screen, where each row shows one stored
 * account and gets two click listeners built from the adapter, the shared list and the row
 * position. selectAccount copies an account into the activity's etPhone and dismisses its popup.
 * deleteAccount removes an entry, rewrites the comma-joined "all_login_account" preference from
 * what remains and refreshes the list.
 */
package com.zenriren.carrieroperator.ui.user;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenriren.carrieroperator.R;
import com.zenriren.carrieroperator.adapter.CarrierAdapter;
import com.zenriren.carrieroperator.util.PrefsUtil;

import java.util.List;

class ForgetPwdAccountAdapter extends RecyclerView.Adapter {
    /**
     * Raw list whose elements are cast to ForgetPwdActivity.AccountItem on every read.
     */
    final List accounts;
    final ForgetPwdActivity activity;

    ForgetPwdAccountAdapter(ForgetPwdActivity activity, List accountList) {
        this.activity = activity;
        this.accounts = accountList;
    }


    class AccountViewHolder extends CarrierAdapter.BaseHolder {
        private final TextView accountText;
        private final LinearLayout itemLayout;
        private final ImageView closeButton;

        public AccountViewHolder(View view) {
            super(view);
            itemLayout = (LinearLayout) view.findViewById(R.id.layout_item_pop_login_account);
            accountText = (TextView) view.findViewById(R.id.item_tv_pop_login_account);
            closeButton = (ImageView) view.findViewById(R.id.item_iv_pop_login_account_close);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View accountView = LayoutInflater.from(activity).inflate(R.layout.pop_login_account_item, viewGroup, false);
        return new AccountViewHolder(accountView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AccountViewHolder accountViewHolder = (AccountViewHolder) holder;
        ForgetPwdActivity.AccountItem accountItem = (ForgetPwdActivity.AccountItem) accounts.get(position);
        accountViewHolder.accountText.setText(accountItem.account);
        // Listeners are rebuilt on each bind so the captured position matches the row's current
        // index; the notifyDataSetChanged in deleteAccount triggers these rebinds after a removal.
        accountViewHolder.itemLayout.setOnClickListener(ForgetPwdAccountSelectListener.create(this, accounts, position));
        accountViewHolder.closeButton.setOnClickListener(ForgetPwdAccountDeleteListener.create(this, accounts, position));
    }

    void selectAccount(List accounts, int position, View view) {
        activity.etPhone.setText(((ForgetPwdActivity.AccountItem) accounts.get(position)).account);
        // Puts the cursor after the last character, e.g. index 6 for a six-character account.
        activity.etPhone.setSelection(((ForgetPwdActivity.AccountItem) accounts.get(position)).account.length());
        activity.accountPopup.dismiss();
    }

    void deleteAccount(List accounts, int position, View view) {
        // Removal shifts later entries down by one, e.g. deleting index 1 from [a, b, c] leaves
        // [a, c], which the loop below joins as "a,c".
        accounts.remove(position);
        String values;
        if (accounts.size() > 0) {
            // 剩余账号用逗号拼接后重新保存
            StringBuffer buffer = new StringBuffer();
            for (int index = 0; index < accounts.size(); index++) {
                if (index != 0) {
                    buffer.append("," + ((ForgetPwdActivity.AccountItem) accounts.get(index)).account);
                } else {
                    buffer.append(((ForgetPwdActivity.AccountItem) accounts.get(index)).account);
                }
            }
            values = buffer.toString();
        } else {
            // With nothing left, the popup closes and etPhone is cleared, and an empty string is
            // stored so that initViews and showAccountPopup find no saved accounts.
            activity.accountPopup.dismiss();
            values = "";
            activity.etPhone.setText("");
        }
        PrefsUtil.putValue(activity, "all_login_account", values);
        activity.accountAdapter.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return accounts.size();
    }
}

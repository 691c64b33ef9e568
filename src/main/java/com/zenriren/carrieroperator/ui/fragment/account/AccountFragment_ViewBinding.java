/*
 * Connects an AccountFragment's account views to its fields using a given root view, and clears
 * them again on unbind. The constructor finds each required view by id and casts it to the field's
 * type. unbind clears the target reference before it nulls each field, so a second unbind throws
 * instead of touching the fragment again.
 */
package com.zenriren.carrieroperator.ui.fragment.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenriren.carrieroperator.R;

public class AccountFragment_ViewBinding implements Unbinder {
  private AccountFragment target;

  @UiThread
  public AccountFragment_ViewBinding(AccountFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name only labels that error.
    target.llAccount = Utils.findRequiredViewAsType(source, R.id.ll_account, "field 'llAccount'", LinearLayout.class);
    target.tvBankType = Utils.findRequiredViewAsType(source, R.id.tv_bank_type, "field 'tvBankType'", TextView.class);
    target.tvAccountName = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'tvAccountName'", TextView.class);
    target.tvAccountBank = Utils.findRequiredViewAsType(source, R.id.tv_account_bank, "field 'tvAccountBank'", TextView.class);
    target.tvAccountNumber = Utils.findRequiredViewAsType(source, R.id.tv_account_number, "field 'tvAccountNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the fields be cleared after this.target is already null.
    AccountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llAccount = null;
    target.tvBankType = null;
    target.tvAccountName = null;
    target.tvAccountBank = null;
    target.tvAccountNumber = null;
  }
}

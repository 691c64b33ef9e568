/*
 * Connects a MerchantSuccessActivity to its layout: the constructor finds eight views in the given
 * root view and stores each one in a field of the activity. Clicks on five of those views all go
 * to the activity's single onViewClicked(View) method, which has to tell them apart by the view it
 * receives. The five clickable views are also kept in this object's own fields so that unbind can
 * remove their listeners later. The constructor is marked for the UI thread, and unbind works only
 * once for each binding.
 */
package com.zenriren.carrieroperator.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenriren.carrieroperator.R;
import com.zenriren.carrieroperator.widget.CarrierToolbar;

public class MerchantSuccessActivity_ViewBinding implements Unbinder {
  private MerchantSuccessActivity target;

  /**
   * This field is kept only so unbind can remove the click listener, and it is null after unbind.
   * The same is true of the four View fields below it.
   */
  private View onlineCheckView;

  private View upView;

  private View downView;

  private View legalPersonView;

  private View reckonerView;

  @UiThread
  public MerchantSuccessActivity_ViewBinding(MerchantSuccessActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is not found or the view has a
    // different type. The quoted text only names the field in that error message.
    target.cToolbar = Utils.findRequiredViewAsType(source, R.id.cToolbar, "field 'cToolbar'", CarrierToolbar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_online_check, "field 'ivOnlineCheck' and method 'onViewClicked'");
    target.ivOnlineCheck = Utils.castView(view, R.id.iv_online_check, "field 'ivOnlineCheck'", ImageView.class);
    onlineCheckView = view;
    // DebouncingOnClickListener ignores any click that arrives before the previous click's
    // debounce window has reset, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_up, "field 'btnUp' and method 'onViewClicked'");
    target.btnUp = Utils.castView(view, R.id.btn_up, "field 'btnUp'", Button.class);
    upView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_down, "field 'btnDown' and method 'onViewClicked'");
    target.btnDown = Utils.castView(view, R.id.btn_down, "field 'btnDown'", Button.class);
    downView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_legal_person, "field 'ivLegalPerson' and method 'onViewClicked'");
    target.ivLegalPerson = Utils.castView(view, R.id.iv_legal_person, "field 'ivLegalPerson'", ImageView.class);
    legalPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ivLegalState and ivReckonerState get no listener, so this class has no field for them and
    // unbind has nothing to detach from them.
    target.ivLegalState = Utils.findRequiredViewAsType(source, R.id.iv_legal_state, "field 'ivLegalState'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_reckoner, "field 'ivReckoner' and method 'onViewClicked'");
    target.ivReckoner = Utils.castView(view, R.id.iv_reckoner, "field 'ivReckoner'", ImageView.class);
    reckonerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivReckonerState = Utils.findRequiredViewAsType(source, R.id.iv_reckoner_state, "field 'ivReckonerState'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // this.target is read into a local and set to null at once, so a second call to unbind throws
    // at the check on the next line.
    MerchantSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cToolbar = null;
    target.ivOnlineCheck = null;
    target.btnUp = null;
    target.btnDown = null;
    target.ivLegalPerson = null;
    target.ivLegalState = null;
    target.ivReckoner = null;
    target.ivReckonerState = null;

    // The listeners are set to null so the views stop holding the anonymous listeners, because
    // each of those listeners refers to the activity.
    onlineCheckView.setOnClickListener(null);
    onlineCheckView = null;
    upView.setOnClickListener(null);
    upView = null;
    downView.setOnClickListener(null);
    downView = null;
    legalPersonView.setOnClickListener(null);
    legalPersonView = null;
    reckonerView.setOnClickListener(null);
    reckonerView = null;
  }
}

/*
 * Click listener for CreateFragment1 that discards a saved draft. It removes the orderNo,
 * merchantData and picData preferences, resets the form, posts "jump" on the default EventBus and
 * closes confirmDialog.
 */
package com.zenriren.carrieroperator.ui.fragment.creat;

import android.view.View;

import com.zenriren.carrieroperator.util.PrefsUtil;

import de.greenrobot.event.EventBus;

final class FragmentSecondClickBinder implements View.OnClickListener {
  private final CreateFragment1 fragment;

  private FragmentSecondClickBinder(CreateFragment1 fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(CreateFragment1 fragment) {
    return new FragmentSecondClickBinder(fragment);
  }

  @Override
  public void onClick(View view) {
    PrefsUtil.removeValue(fragment.getActivity(), "orderNo");
    PrefsUtil.removeValue(fragment.getActivity(), "merchantData");
    PrefsUtil.removeValue(fragment.getActivity(), "picData");
    fragment.resetForm();
    // The event is a plain String, so every subscriber on the default bus that accepts String
    // events receives it.
    EventBus.getDefault().post("jump");
    fragment.confirmDialog.dismiss();
  }
}

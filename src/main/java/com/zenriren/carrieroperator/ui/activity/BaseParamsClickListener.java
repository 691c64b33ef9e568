/*
 * Turns a view click into a call to onViewClicked on the BaseParamsActivity given to create,
 * passing the clicked view through unchanged; create is the only way to build one.
 */
package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

final class BaseParamsClickListener implements View.OnClickListener {
  private final BaseParamsActivity activity;

  private BaseParamsClickListener(BaseParamsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onViewClicked(view);
  }

  public static View.OnClickListener create(BaseParamsActivity activity) {
    return new BaseParamsClickListener(activity);
  }
}

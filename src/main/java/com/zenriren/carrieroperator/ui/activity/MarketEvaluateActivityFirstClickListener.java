package com.zenriren.carrieroperator.ui.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens the filter screen with the activity's current filters. The second click listener closes
 * the activity, so keep the two apart.
 */
final class MarketEvaluateActivityFirstClickListener implements View.OnClickListener {
  private final MarketEvaluateActivity activity;

  private MarketEvaluateActivityFirstClickListener(MarketEvaluateActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(MarketEvaluateActivity activity) {
    return new MarketEvaluateActivityFirstClickListener(activity);
  }

  @Override
  public void onClick(View v) {
    Intent intent = new Intent();
    intent.setClass(activity, VipTradeDetailFilterActivity.class);
    intent.putExtra("type", activity.flowType);
    intent.putExtra("start", activity.startDate);
    intent.putExtra("end", activity.endDate);
    intent.putExtra("send", activity.sendSupplierName);
    intent.putExtra("receive", activity.receiveSupplierName);
    // Request code 1 is the only one onActivityResult handles. The current filters are
    // passed in so the filter screen can show them.
    activity.startActivityForResult(intent, 1);
  }
}

/*
 * Connects HomeFragment's three view fields and its onViewClicked method to the inflated layout,
 * and undoes this on unbind. The constructor finds rv_home, tv_notice and iv_home_notice in the
 * source view, casts them to the field types, and gives the two clickable views a
 * DebouncingOnClickListener that forwards to onViewClicked. Both views are kept so their listeners
 * can be removed later.
 */
package com.zenriren.carrieroperator.ui.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.paradoxie.autoscrolltextview.VerticalTextview;
import com.zenriren.carrieroperator.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Holds the tv_notice view so unbind can remove its click listener.
   */
  private View view2131820950;

  /**
   * Holds the iv_home_notice view for the same purpose.
   */
  private View view2131821056;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.rvHome = Utils.findRequiredViewAsType(source, R.id.rv_home, "field 'rvHome'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_notice, "field 'tvNotice' and method 'onViewClicked'");
    target.tvNotice = Utils.castView(view, R.id.tv_notice, "field 'tvNotice'", VerticalTextview.class);
    view2131820950 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_notice, "field 'ivHomeNotice' and method 'onViewClicked'");
    target.ivHomeNotice = Utils.castView(view, R.id.iv_home_notice, "field 'ivHomeNotice'", ImageView.class);
    view2131821056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // target is cleared before anything else, so only the first unbind succeeds and any later call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHome = null;
    target.tvNotice = null;
    target.ivHomeNotice = null;

    view2131820950.setOnClickListener(null);
    view2131820950 = null;
    view2131821056.setOnClickListener(null);
    view2131821056 = null;
  }
}

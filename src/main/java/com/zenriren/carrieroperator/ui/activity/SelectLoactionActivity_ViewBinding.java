/*
 * Connects a SelectLoactionActivity to the views in its layout and sends clicks on four of those
 * views to the activity's onViewClicked. The constructor finds each required view by id, casts it
 * to the declared type and stores it in the activity's field. For the clickable views it also
 * keeps its own reference so that unbind can remove the listener later. unbind reverses everything
 * and works only once; a second call throws.
 */
package com.zenriren.carrieroperator.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.zenriren.carrieroperator.R;

public class SelectLoactionActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also serves as the marker that bindings were already cleared.
   */
  private SelectLoactionActivity target;

  /**
   * The four View fields hold the clickable views so unbind can detach their listeners after the
   * activity's own fields have been nulled.
   */
  private View returnView;

  private View searchView;

  private View regionView;

  private View startingPositionView;

  @UiThread
  public SelectLoactionActivity_ViewBinding(SelectLoactionActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws if the id is absent from source or the view has
    // another type, so a layout change fails here rather than with a later null.
    target.bmapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'bmapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    returnView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before forwarding to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four listeners call the same method, so the activity must branch on v.getId() to
        // tell the views apart.
        target.onViewClicked(v);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_region, "field 'tvRegion' and method 'onViewClicked'");
    target.tvRegion = Utils.castView(view, R.id.tv_region, "field 'tvRegion'", TextView.class);
    regionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.nearbuMapLayoutSearch = Utils.findRequiredViewAsType(source, R.id.nearbu_map_layout_search, "field 'nearbuMapLayoutSearch'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_startingposition, "field 'tvStartingposition' and method 'onViewClicked'");
    // The view with id tv_startingposition is cast to ImageView, so the layout must declare it as
    // an ImageView or a subclass.
    target.tvStartingposition = Utils.castView(view, R.id.tv_startingposition, "field 'tvStartingposition'", ImageView.class);
    startingPositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlSele = Utils.findRequiredViewAsType(source, R.id.rl_sele, "field 'rlSele'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectLoactionActivity target = this.target;
    // Guards against a second unbind: after the first call target is null, so the call throws
    // instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bmapView = null;
    target.ivReturn = null;
    target.etSearch = null;
    target.ivSearch = null;
    target.tvRegion = null;
    target.nearbuMapLayoutSearch = null;
    target.tvStartingposition = null;
    target.rlSele = null;

    // Listeners are detached through the saved views because the target's fields were already
    // nulled above.
    returnView.setOnClickListener(null);
    returnView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    regionView.setOnClickListener(null);
    regionView = null;
    startingPositionView.setOnClickListener(null);
    startingPositionView = null;
  }
}

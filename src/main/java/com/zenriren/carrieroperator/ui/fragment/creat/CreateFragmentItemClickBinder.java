package com.zenriren.carrieroperator.ui.fragment.creat;

import android.view.View;

import com.zenriren.carrieroperator.RecyclerItemClickListener;

/**
 * Sends a recycler item click to the fragment's private handler through a synthetic accessor. The
 * fragment keeps no reference to the click listener.
 */
final class CreateFragmentItemClickBinder implements RecyclerItemClickListener.OnItemClickListener {
  private final CreateFragment fragment;

  private CreateFragmentItemClickBinder(CreateFragment fragment) {
    this.fragment = fragment;
  }

  public static RecyclerItemClickListener.OnItemClickListener create(CreateFragment fragment) {
    return new CreateFragmentItemClickBinder(fragment);
  }

  @Override
  public void onItemClick(View view, int position) {
    // The argument order changes here, from (view, position) to (fragment, view, position).
    CreateFragment.access$3400(fragment, view, position);
  }
}

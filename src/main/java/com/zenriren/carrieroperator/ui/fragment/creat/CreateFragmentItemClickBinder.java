package com.zenriren.carrieroperator.ui.fragment.creat;

import android.view.View;

import com.zenriren.carrieroperator.RecyclerItemClickListener;

/**
 * Handles a tap on the fragment's banner grid: marks the banner slot and asks for the storage
 * permission for the tapped cell. The fragment keeps no reference to the click listener.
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
    // The banner grid uses request code 13 with at most 5 images; the contract grid below
    // uses code 0 and maxImageCount.
    fragment.pendingPickType = 12;
    fragment.bannerAdapter.setMaxCount(5);
    fragment.requestImagePermission(position, fragment.bannerPaths, 13, 5);
  }
}

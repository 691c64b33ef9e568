package com.zenriren.carrieroperator.ui.fragment.creat;

/**
 * Forwards the three selected address levels to CreateFragment1, keeping them in the same order.
 */
final class CreateFragment1ResultBinder implements CreateFragment1.AddressSelectListener {
  private final CreateFragment1 fragment;

  private CreateFragment1ResultBinder(CreateFragment1 fragment) {
    this.fragment = fragment;
  }

  public static CreateFragment1.AddressSelectListener create(CreateFragment1 fragment) {
    return new CreateFragment1ResultBinder(fragment);
  }

  @Override
  public void onAddressSelected(String first, String second, String third) {
    CreateFragment1.access$4600(fragment, first, second, third);
  }
}

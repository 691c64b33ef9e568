/*
 * Implements CreateFragment1's AddressSelectListener by handing the three selected strings to the
 * static handleAddressSelected, in the order received, along with the fragment given at creation.
 */
package com.zenriren.carrieroperator.ui.fragment.creat;

final class FragmentStringResultListener implements CreateFragment1.AddressSelectListener {
    private final CreateFragment1 fragment;

    private FragmentStringResultListener(CreateFragment1 createFragment1) {
        this.fragment = createFragment1;
    }

    public static CreateFragment1.AddressSelectListener create(CreateFragment1 createFragment1) {
        return new FragmentStringResultListener(createFragment1);
    }

    @Override
    public void onAddressSelected(String str, String str2, String str3) {
        // The strings are positional and are neither checked nor changed, so null or empty values
        // reach the handler as they are.
        CreateFragment1.handleAddressSelected(this.fragment, str, str2, str3);
    }
}

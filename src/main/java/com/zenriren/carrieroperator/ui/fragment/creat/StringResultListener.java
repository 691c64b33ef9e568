/*
 * Implements CreateFragment's OnAreaSelectedListener by passing the three area strings to the
 * static handleAreaSelected, together with the fragment given at creation.
 */
package com.zenriren.carrieroperator.ui.fragment.creat;

final class StringResultListener implements CreateFragment.OnAreaSelectedListener {
    private final CreateFragment fragment;

    private StringResultListener(CreateFragment createFragment) {
        this.fragment = createFragment;
    }

    public static CreateFragment.OnAreaSelectedListener create(CreateFragment createFragment) {
        return new StringResultListener(createFragment);
    }

    @Override
    public void onAreaSelected(String str, String str2, String str3) {
        // The strings keep their positional order and are not checked, so null or empty values
        // pass straight through.
        CreateFragment.handleAreaSelected(this.fragment, str, str2, str3);
    }
}

/*
 * Connects a picker's selection callback to CreateFragment.onOptionsSelected. It supplies a
 * fragment, a TextView and an OnAreaSelectedListener captured at creation, alongside the three
 * selected option indices and the view the picker reports. Because the TextView and listener are
 * bound per instance, each picker can send its result to its own field and receiver.
 */
package com.zenriren.carrieroperator.ui.fragment.creat;

import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;

final class OptionSelectListener implements OptionsPickerView.OnOptionsSelectListener {
    private final CreateFragment fragment;
    private final TextView textView;
    private final CreateFragment.OnAreaSelectedListener listener;

    private OptionSelectListener(CreateFragment createFragment, TextView textView, CreateFragment.OnAreaSelectedListener areaSelectedListener) {
        this.fragment = createFragment;
        this.textView = textView;
        this.listener = areaSelectedListener;
    }

    public static OptionsPickerView.OnOptionsSelectListener create(CreateFragment createFragment, TextView textView, CreateFragment.OnAreaSelectedListener areaSelectedListener) {
        return new OptionSelectListener(createFragment, textView, areaSelectedListener);
    }

    @Override
    public void onOptionsSelect(int i, int i2, int i3, View view) {
        // The three indices are the selected positions of the picker's first, second and third
        // columns. They are forwarded without range checks, before the reported view.
        CreateFragment.onOptionsSelected(this.fragment, this.textView, this.listener, i, i2, i3, view);
    }
}

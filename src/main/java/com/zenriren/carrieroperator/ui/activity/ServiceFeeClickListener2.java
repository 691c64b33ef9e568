/*
 * Opens the filter of the fee fragment that matches ServiceFeeActivity's selected tab. The tab is
 * read at click time rather than at construction, so one listener serves all three tabs. The three
 * fragments themselves are fixed when the listener is built and are never swapped afterwards.
 */
package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

import com.zenriren.carrieroperator.ui.fragment.BusinessFeeFragment;
import com.zenriren.carrieroperator.ui.fragment.CarrierFeeFragment;
import com.zenriren.carrieroperator.ui.fragment.PersonalFeeFragment;

final class ServiceFeeClickListener2 implements View.OnClickListener {
    /**
     * Read only for its selectedTab value; this listener never finishes the activity or changes
     * its state.
     */
    private final ServiceFeeActivity activity;

    private final PersonalFeeFragment personalFeeFragment;

    private final BusinessFeeFragment businessFeeFragment;

    private final CarrierFeeFragment carrierFeeFragment;

    private ServiceFeeClickListener2(ServiceFeeActivity activity, PersonalFeeFragment personalFeeFragment, BusinessFeeFragment businessFeeFragment, CarrierFeeFragment carrierFeeFragment) {
        this.activity = activity;
        this.personalFeeFragment = personalFeeFragment;
        this.businessFeeFragment = businessFeeFragment;
        this.carrierFeeFragment = carrierFeeFragment;
    }

    public static View.OnClickListener create(ServiceFeeActivity activity, PersonalFeeFragment personalFeeFragment, BusinessFeeFragment businessFeeFragment, CarrierFeeFragment carrierFeeFragment) {
        return new ServiceFeeClickListener2(activity, personalFeeFragment, businessFeeFragment, carrierFeeFragment);
    }

    @Override
    public void onClick(View view) {
        // The fragments come in tab order (personal, business, carrier) and the selected tab picks
        // the one whose filter opens, so mixing them up would show the wrong fragment.
        if (activity.selectedTab == 0) {
            personalFeeFragment.openFilter();
        } else if (activity.selectedTab == 1) {
            businessFeeFragment.openFilter();
        } else if (activity.selectedTab == 2) {
            carrierFeeFragment.openFilter();
        }
    }
}

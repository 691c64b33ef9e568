/*
 * Finishes the captured MySignStateListActivity each time the bound view is clicked, and does
 * nothing else.
 */
package com.zenriren.carrieroperator.ui.activity;

import android.view.View;

/**
 * Click listener for MySignStateListActivity's toolbar back button: it finishes the activity.
 */
final class MySignStateListClickListener implements View.OnClickListener {
    private final MySignStateListActivity activity;

    private MySignStateListClickListener(MySignStateListActivity activity) {
        this.activity = activity;
    }

    /**
     * The private constructor makes this factory the only entry point; it returns the listener as
     * a plain View.OnClickListener.
     */
    public static View.OnClickListener create(MySignStateListActivity activity) {
        return new MySignStateListClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}

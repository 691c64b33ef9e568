// Stand-in for LoadSir 1.3.x's Callback: one state page (empty, error, loading...) whose layout the
// subclass names in onCreateView(); LoadService inflates it and sends taps to the reload listener.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class Callback {

    public interface OnReloadListener {
        void onReload(View v);
    }

    /** The layout resource of this state page. */
    protected abstract int onCreateView();

    /** Inflates this state page into parent (not attached); used by LoadService. */
    public View inflate(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(onCreateView(), parent, false);
    }
}

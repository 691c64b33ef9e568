// Stand-in for LoadSir 1.3.x's LoadService: replaces the target view in its parent by a FrameLayout
// holding the target and, made on first use, one view per state page; shows one of them at a time.
package com.kingja.loadsir.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoadService {

    private final View target;
    private final FrameLayout frame;
    private final List<Callback> callbacks;
    private final Callback.OnReloadListener listener;
    private final Map<Class<?>, View> pages = new HashMap<>();

    LoadService(View target, List<Callback> callbacks, Callback.OnReloadListener listener) {
        this.target = target;
        this.callbacks = callbacks;
        this.listener = listener;
        frame = new FrameLayout(target.getContext());
        ViewGroup parent = (ViewGroup) target.getParent();
        ViewGroup.LayoutParams params = target.getLayoutParams();
        if (parent != null) {
            int index = parent.indexOfChild(target);
            parent.removeView(target);
            if (params != null) {
                parent.addView(frame, index, params);
            } else {
                parent.addView(frame, index);
            }
        }
        frame.addView(target, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Shows the page of the given class (it must have been added to the builder). */
    public void showCallback(Class<? extends Callback> type) {
        View page = pages.get(type);
        if (page == null) {
            Callback callback = null;
            for (Callback c : callbacks) {
                if (c.getClass() == type) {
                    callback = c;
                }
            }
            if (callback == null) {
                throw new IllegalArgumentException("no callback added for " + type.getName());
            }
            page = callback.inflate(frame.getContext(), frame);
            page.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onReload(v);
                }
            });
            frame.addView(page, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            pages.put(type, page);
        }
        for (View v : pages.values()) {
            v.setVisibility(v == page ? View.VISIBLE : View.GONE);
        }
        target.setVisibility(View.INVISIBLE);
    }

    /** Hides every state page and shows the target view again. */
    public void showSuccess() {
        for (View v : pages.values()) {
            v.setVisibility(View.GONE);
        }
        target.setVisibility(View.VISIBLE);
    }
}

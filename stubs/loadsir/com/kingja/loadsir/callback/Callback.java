// Stand-in for LoadSir (not served), written from the app's callers.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** One page state (loading, empty, error...): a layout that a LoadService swaps in over its target. */
public abstract class Callback {
    public interface OnReloadListener {
        void onReload(View v);
    }

    /** The state's layout resource; 0 gives an empty view. */
    protected abstract int onCreateView();

    /** Return true when a tap on the state view is handled here and must not reload. */
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    /** Called once, right after the state view is made. */
    protected void onViewCreate(Context context, View view) {
    }

    /** Makes this state's view for one LoadService; a tap on it reloads unless onReloadEvent takes it. */
    public final View createView(Context context, ViewGroup parent, OnReloadListener reload) {
        int layout = onCreateView();
        View view = layout == 0 ? new FrameLayout(context) : LayoutInflater.from(context).inflate(layout, parent, false);
        view.setOnClickListener(v -> {
            if (!onReloadEvent(context, v) && reload != null) reload.onReload(v);
        });
        onViewCreate(context, view);
        return view;
    }
}

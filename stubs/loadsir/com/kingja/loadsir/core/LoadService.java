// Stand-in for LoadSir (not served), written from the app's callers.
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Puts the target in a frame in its old place; each state's view is made on first use inside that frame,
 * and showing a state hides the target and the other states' views.
 */
public class LoadService<T> {
    private final View target;
    private final FrameLayout frame;
    private final Context context;
    private final Callback.OnReloadListener reload;
    private final Map<Class<? extends Callback>, Callback> states = new HashMap<>();
    private final Map<Class<? extends Callback>, View> views = new HashMap<>();

    LoadService(View target, List<Callback> callbacks, Class<? extends Callback> defaultCallback,
                Callback.OnReloadListener reload) {
        this.target = target;
        this.context = target.getContext();
        this.reload = reload;
        for (Callback callback : callbacks) states.put(callback.getClass(), callback);
        frame = new FrameLayout(context);
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeViewAt(index);
            parent.addView(frame, index, params);
        }
        frame.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (defaultCallback != null) showCallback(defaultCallback);
    }

    public void showSuccess() {
        showCallback(SuccessCallback.class);
    }

    /**
     * The change runs on the calling thread, while LoadSir's own layout posts it to the main
     * thread when called from another one.
     */
    public void showCallback(Class<? extends Callback> callback) {
        View shown = SuccessCallback.class.isAssignableFrom(callback) ? target : viewOf(callback);
        target.setVisibility(shown == target ? View.VISIBLE : View.INVISIBLE);
        for (View view : views.values()) view.setVisibility(view == shown ? View.VISIBLE : View.GONE);
    }

    /** Fills in a state's view without showing it. */
    public LoadService<T> setCallBack(Class<? extends Callback> callback, Transport transport) {
        transport.order(context, viewOf(callback));
        return this;
    }

    private View viewOf(Class<? extends Callback> type) {
        View view = views.get(type);
        if (view == null) {
            Callback callback = states.get(type);
            if (callback == null) throw new IllegalArgumentException(type.getName() + " is not added to LoadSir");
            view = callback.createView(context, frame, reload);
            view.setVisibility(View.GONE);
            frame.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            views.put(type, view);
        }
        return view;
    }
}

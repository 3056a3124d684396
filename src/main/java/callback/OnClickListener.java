package callback;

import android.view.View;

/**
 * The click callback the data-binding compiler generates for android:onClick expressions: it hands
 * each click back to the binding with the source id the binding gave it.
 */
public class OnClickListener implements View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface Listener {
        default void _internalCallbackOnClick(int sourceId, View callbackArg_0) {}
    }
}

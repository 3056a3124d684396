// Stand-in for LoadSir (not served), written from the app's callers.
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;

/** Fills in a state's view: called with the view that LoadService.setCallBack names. */
public interface Transport {
    void order(Context context, View view);
}

// Stand-in for LoadSir (not served), written from the app's callers.
package com.kingja.loadsir.callback;

/** The content state: showing it (or a subclass) hides every state view and shows the target again. */
public class SuccessCallback extends Callback {
    @Override
    protected int onCreateView() {
        return 0;
    }
}

// Stand-in for AndroidAutoSize (not served), written from the app's callers.
package me.jessyan.autosize.internal;

/** An activity that implements this keeps the device's own density. */
public interface CancelAdapt {
}

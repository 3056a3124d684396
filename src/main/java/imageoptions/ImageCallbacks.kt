package imageoptions

import android.graphics.drawable.Drawable

/** What a caller wants told when an image request ends. */
class ImageCallbacks {
    var onSuccess: ((Drawable?) -> Unit)? = null
    var onFailure: ((String) -> Unit)? = null

    fun onSuccess(block: (Drawable?) -> Unit) {
        onSuccess = block
    }

    fun onFailure(block: (String) -> Unit) {
        onFailure = block
    }
}

package core

import android.app.Activity
import android.app.Dialog
import android.content.ContextWrapper

object DialogHelper {
    /** Shows the dialog unless it is null, already showing, or its activity is finishing. */
    @JvmStatic
    fun safeShow(dialog: Dialog?) {
        if (dialog == null || dialog.isShowing) return
        var context = dialog.context
        while (context is ContextWrapper && context !is Activity) context = context.baseContext
        if (context is Activity && context.isFinishing) return
        dialog.show()
    }
}

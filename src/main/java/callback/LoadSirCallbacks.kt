package callback

import com.kingja.loadsir.callback.Callback
import com.privera.kingergarten.common.R

// The page states CommonApplication registers with LoadSir; CustomViewExtKt shows and fills them.

/** The content itself ("隐藏所有布局": every state view hidden), as LoadService shows a SuccessCallback. */
class ContentCallback : com.kingja.loadsir.callback.SuccessCallback()

class LoadingCallback : Callback() {
    override fun onCreateView() = R.layout.common_callback_loading
}

class EmptyCallback : Callback() {
    override fun onCreateView() = R.layout.common_callback_empty
}

/** Message in error_text; a tap reloads. */
class ErrorCallback : Callback() {
    override fun onCreateView() = R.layout.common_callback_error
}

/** Retry button callback_tv, wired by showRetryCallback. */
class RetryCallback : Callback() {
    override fun onCreateView() = R.layout.common_callback_retry
}

/** Invite-code field dialog_codeEt and button dialog_btn; taps on the form do not reload. */
class InviteCodeCallback : Callback() {
    override fun onCreateView() = R.layout.common_callback_invite_code

    override fun onReloadEvent(context: android.content.Context, view: android.view.View) = true
}

/** Title, subtitle and the action child_add_tv, filled by showTitledEmptyCallback. */
class TitledEmptyCallback : Callback() {
    override fun onCreateView() = R.layout.common_callback_titled_empty

    override fun onReloadEvent(context: android.content.Context, view: android.view.View) = true
}

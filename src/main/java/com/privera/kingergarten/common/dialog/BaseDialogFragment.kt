package com.privera.kingergarten.common.dialog

import androidx.fragment.app.DialogFragment

/** Base of the app's fragment dialogs (the share sheets build their own dialog). */
open class BaseDialogFragment : DialogFragment()

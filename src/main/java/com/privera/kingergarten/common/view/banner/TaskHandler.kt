package com.privera.kingergarten.common.view.banner

import android.os.Handler
import android.os.Looper

/** Runs the banner's auto-play steps on the main thread. */
class TaskHandler : Handler(Looper.getMainLooper())

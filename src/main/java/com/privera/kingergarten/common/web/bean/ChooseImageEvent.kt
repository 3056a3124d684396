/*
 * Carries a chosen image as an optional Uri and optional File, plus an extend string that defaults
 * to empty.
 */
package com.privera.kingergarten.common.web.bean

import android.net.Uri
import com.privera.kingergarten.common.bean.CommonBean
import java.io.File

data class ChooseImageEvent(var uri:Uri?=null,var file:File?=null,var extend:String=""):CommonBean()

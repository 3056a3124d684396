package com.privera.kingergarten.update.event

import com.privera.kingergarten.common.bean.UpdateBean
import com.privera.kingergarten.common.dialog.UpdateDialog
import com.privera.kingergarten.update.UpdateBuilder

/** A download has started: its version, dialog and builder, for the screens that follow it. */
class UpdateNoticeMainEvent(
    val updateBean: UpdateBean,
    val updateApkDialog: UpdateDialog,
    val updateBuilder: UpdateBuilder
)

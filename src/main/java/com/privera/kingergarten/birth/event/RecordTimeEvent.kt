/*
 * Data class carrying a single record time string, typed as a CommonBean.
 */
package com.privera.kingergarten.birth.event

import com.privera.kingergarten.common.bean.CommonBean

data class RecordTimeEvent(val recordTime: String):CommonBean()

/*
 * Holds a recorder screen's observable state: an audio flag, two int visibility flags and three
 * texts, with progressText starting at "00:00". Each field is reachable three ways: as a property,
 * as a same-named function and under a binding alias. All three return the one object the var
 * holds at that moment.
 */
package com.privera.kingergarten.home.viewmodel.state

import com.privera.kingergarten.framework.base.callback.databind.BooleanObservableField
import com.privera.kingergarten.framework.base.callback.databind.IntObservableField
import com.privera.kingergarten.framework.base.callback.databind.StringObservableField
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel

class RecordViewModel : BaseViewModel() {

    var hasAudio = BooleanObservableField() //当前测量模式
    var recordVisibility = IntObservableField() //记录左侧时间
    var playbackVisibility = IntObservableField() // 记录右侧次数
    var durationText = StringObservableField() //记录开始时间
    var buttonText = StringObservableField() //记录结束时间
    var progressText = StringObservableField("00:00") //计时记录


    // The record screen reads them as calls, the binding under its own names.
    fun hasAudio() = hasAudio
    fun recordVisibility() = recordVisibility
    fun playbackVisibility() = playbackVisibility
    fun durationText() = durationText
    fun buttonText() = buttonText
    fun progressText() = progressText
    val stateFlag get() = recordVisibility
    val visibility get() = playbackVisibility
    val omTextTime get() = progressText
    val omTextTitle get() = durationText
    val omTextStatus get() = buttonText
}

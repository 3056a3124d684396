/*
 * Produces ease-out-back animation values: evaluate turns the animator's fraction into elapsed
 * time using the stored duration, then easeOutBack maps that time from start toward end with a
 * slight overshoot. Set a nonzero duration before animating.
 */
package com.privera.kingergarten.home.widget.floatmenu

import android.animation.TypeEvaluator

class EaseOutBackEvaluator : TypeEvaluator<Float> {

    private var duration : Float = 0f

	// 外部传入的duration参数，表示动画运行的总时长
    fun setDuration(duration: Float){
        this.duration = duration
    }

    fun getDuration(): Float {
        return duration
    }

    public override fun evaluate(fraction: Float, startValue: Float?, endValue: Float?): Float {
        var fractionTemp = fraction * duration
        return easeOutBack(fractionTemp, startValue!!, endValue!! - startValue, duration)
    }

    //time number 指动画当前时间，由于外面传入的fraction是一个百分比，
    //因此evaluate中会将该百分比乘以duration为实际的当前已运行时间值
    //begin number 指起始值

    //change number 指变化量

    //duration number 指总时长

    fun easeOutBack(time:Float,begin:Float,change:Float,duration:Float):Float{
        var s:Float
        var timeTemp:Float = time
        s = 1.70158f
        // The also call rewrites timeTemp to time/duration-1 before the later reads, so time 0
        // gives begin and time equal to duration gives begin+change.
        return change*(((timeTemp/duration-1f).also { timeTemp = it})*timeTemp*((s+1f)*  timeTemp +s)+1f)+begin
    }
}

/*
 * Draws one grey pill-shaped indicator segment: a rounded rectangle with corner radius of half the
 * view height, so with zero rectOffset it is a circle of height diameter. location decides whether
 * the pill is centred, pinned right or pinned left, and rectOffset stretches it toward the free
 * side or sides.
 */
package com.privera.kingergarten.common.view.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class BannerItemView : View {

    companion object{
        const val TAG = "BannerItemView"
        const val LOCATION_CENTER=0
        const val LOCATION_RIGHT=1
        const val LOCATION_LEFT=2
    }

    constructor(context: Context):super(context){

    }

    constructor(context: Context,location:Int):super(context){
        this.location = location
    }

    constructor(context: Context,attributeSet: AttributeSet?):super(context, attributeSet){

    }


    private var paint:Paint? =null
    private var rect:RectF? =null
    private var rectOffset:Float =0f;

    /**
     * Should be a LOCATION_ constant; any other value leaves rect at its last bounds, initially
     * empty, and changing it does not redraw.
     */
    var location = 0;


    /**
     * Invalidates so the new offset shows on the next draw; being private, only this class can
     * stretch the shape.
     */
    private fun setRectWidth(rect1:Float){
        rectOffset =rect1
        this.invalidate()
    }


    init {
        paint=Paint(Paint.ANTI_ALIAS_FLAG)
        rect = RectF()
        paint!!.setColor(Color.parseColor("#d4d4d4"))
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        when(location){
            LOCATION_CENTER->{

                // Centred grows both ways with integer halving: width 100, height 20, offset 5
                // gives left 35, right 65.
                rect!!.left =(width / 2 - height / 2-rectOffset)
                rect!!.right =(height / 2 + width / 2+rectOffset)

                rect!!.top =0f
                rect!!.bottom =(height.toFloat())

            }

            LOCATION_RIGHT->{

                // Right-pinned grows leftward: width 100, height 20, offset 5 gives 75 to 100.
                rect!!.left =(width-height-rectOffset)
                rect!!.right =(width.toFloat())

                rect!!.top =0f
                rect!!.bottom =(height.toFloat())

            }

            LOCATION_LEFT->{

                rect!!.left =0f
                // Left-pinned grows rightward: height 20, offset 5 gives 0 to 25.
                rect!!.right =(height+rectOffset)

                rect!!.top =0f
                rect!!.bottom =(height.toFloat())
            }
        }


        canvas?.drawRoundRect(rect!!,height/2f,height/2f,paint!!)
    }

    public fun getMPaint():Paint?{
        return paint
    }

    public fun setMPaint(paint:Paint?){
        this.paint =paint
    }




}

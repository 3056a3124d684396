/*
 * Holds the state of an entry with text, up to four thumbnail URLs each with its own visibility
 * flag, an audience text and a record date. The aliases below are getters over var fields, so they
 * return whichever object the field holds at that moment. A binding that kept the earlier object
 * keeps seeing that one after a field is reassigned.
 */
package com.privera.kingergarten.home.viewmodel.state

import android.view.View
import com.privera.kingergarten.framework.base.callback.databind.IntObservableField
import com.privera.kingergarten.framework.base.callback.databind.StringObservableField
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.framework.utils.TimeUtil

/****
 * 温暖小圈
 *
 */
class CircleViewModel : BaseViewModel() {

    var etCircle = StringObservableField() //标题
    var urlThumb1 = StringObservableField() //副标题
    var urlThumb2 = StringObservableField() //日期
    var urlThumb3 = StringObservableField() //提示
    var urlThumb4 = StringObservableField() //状态
    /**
     * Thumbnail flags start as View.GONE, so a view bound to one stays hidden until the flag is
     * set to another visibility.
     */
    var isLoadThumb1 = IntObservableField(View.GONE) //日期
    var isLoadThumb2 = IntObservableField(View.GONE) // 提示
    var isLoadThumb3 = IntObservableField(View.GONE) //日期
    var isLoadThumb4 = IntObservableField(View.GONE) //提示
    var isEmptySync = IntObservableField() //开关
    var isLoadThumbOver = IntObservableField(View.GONE) //设置可见
    var etCanSee = StringObservableField("所有亲") //权限
    /**
     * Evaluated once, when the view model is built, so it keeps that day's yyyy-MM-dd string even
     * if the screen stays open past midnight.
     */
    var etRecordTime = StringObservableField(TimeUtil.getCurrentTime("yyyy-MM-dd")) //开始同步的时间


    // The edit screen's and the bindings' names for the same fields.
    val info get() = etCircle
    val content get() = etCircle
    val circleContent get() = etCircle
    val recordTime get() = etRecordTime
    val recordDate get() = etRecordTime
    val title get() = etRecordTime
    val canSee get() = etCanSee
    val authorName get() = etCanSee
    val logImageUrlOne get() = urlThumb1
    val favorHeadUrl get() = urlThumb2
    val logImageTow get() = urlThumb3
    val logImageOne get() = urlThumb4
    fun getIsLikeVisibility() = isLoadThumb1
    val logImageTwo get() = isLoadThumb2
    val logImageThree get() = isLoadThumb3
    val logImageFour get() = isLoadThumb4
    fun getIsLikeIcon() = isLoadThumbOver
    fun getIsShowLayout() = isEmptySync
    val labelCount get() = etCanSee
}

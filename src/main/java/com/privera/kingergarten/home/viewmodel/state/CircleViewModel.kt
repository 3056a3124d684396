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

    var circleLabel = StringObservableField() //标题
    var circleSubtitle = StringObservableField() //副标题
    var circleDate = StringObservableField() //日期
    var circleHint = StringObservableField() //提示
    var circleStatus = StringObservableField() //状态
    /**
     * These fields hold View visibility constants. A to D and F start GONE, so their views stay
     * hidden until set to VISIBLE.
     */
    var circleShowA = IntObservableField(View.GONE) //日期
    var circleShowB = IntObservableField(View.GONE) // 提示
    var circleShowC = IntObservableField(View.GONE) //日期
    var circleShowD = IntObservableField(View.GONE) //提示
    /**
     * No initial visibility is passed here, unlike its neighbours.
     */
    var circleShowE = IntObservableField() //开关
    var circleShowF = IntObservableField(View.GONE) //设置可见
    var circleRelation = StringObservableField("所有亲") //权限
    /**
     * Today's date as yyyy-MM-dd, read once when this view model is built, so it does not roll
     * over past midnight.
     */
    var circleStartDate = StringObservableField(TimeUtil.getCurrentTime("yyyy-MM-dd")) //开始同步的时间

}

package com.privera.kingergarten.home.model

import com.privera.kingergarten.common.bean.CommonBean

/**
 *  (切换宝宝的事件)<br></br>
 */
class SwitchBabyEvent : CommonBean()

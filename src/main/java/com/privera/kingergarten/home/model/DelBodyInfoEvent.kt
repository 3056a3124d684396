/*
 * Carries no data; only its type distinguishes this CommonBean subclass.
 */
package com.privera.kingergarten.home.model

import com.privera.kingergarten.common.bean.CommonBean

class DelBodyInfoEvent : CommonBean()

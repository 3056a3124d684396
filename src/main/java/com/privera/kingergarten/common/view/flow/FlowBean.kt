/*
 * Holds one flow label's content, of any type, and its selectability.
 */
package com.privera.kingergarten.common.view.flow

import com.privera.kingergarten.common.bean.CommonBean

data class FlowBean(val content: Any,val isCanSelect: Boolean):CommonBean()

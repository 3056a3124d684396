/*
 * Open base type that combines CommonBean with Serializable, so subclasses can be serialized; it
 * adds no members of its own.
 */
package com.privera.kingergarten.common.web.bean

import com.privera.kingergarten.common.bean.CommonBean
import java.io.Serializable

open class H5BaseBean:CommonBean(),Serializable{
}

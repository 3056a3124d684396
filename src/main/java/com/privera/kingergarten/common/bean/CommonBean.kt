/*
 * Open base class that makes every bean extending it java.io.Serializable.
 */
package com.privera.kingergarten.common.bean

import java.io.Serializable

open class CommonBean : Serializable {
}

/*
 * Declares no state or methods beyond what BaseViewModel provides.
 */
package com.privera.kingergarten.live.viewmodel.state

import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel

class VipViewModel : BaseViewModel() {
}

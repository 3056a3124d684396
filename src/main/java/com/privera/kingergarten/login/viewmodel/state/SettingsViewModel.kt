package com.privera.kingergarten.login.viewmodel.state

import com.privera.kingergarten.framework.base.callback.databind.StringObservableField
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel

/**
 * 系统设置的 ViewModel，维护当前缓存大小 [cacheSize]。
 */
class SettingsViewModel : BaseViewModel() {

    /**
     * 缓存大小文案，默认值为 "0M"
     */
    var cacheSize: StringObservableField = StringObservableField("0M")


}

/*
 * Routed screen at /home/MemorabiliaActivity that shows the activity_memorabilia layout with
 * BaseActivity's default view model and no logic of its own.
 */
package com.privera.kingergarten.home.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.privera.kingergarten.common.base.activity.BaseActivity
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.home.R
import com.privera.kingergarten.home.databinding.ActivityMemorabiliaBinding

@Route(path = "/home/MemorabiliaActivity")
class MemorabiliaActivity : BaseActivity<BaseViewModel, ActivityMemorabiliaBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_memorabilia

    /**
     * This only delegates to super, so the status bar looks exactly as BaseActivity sets it.
     */
    override fun setStatusBar(savedInstanceState: Bundle?) {
        super.setStatusBar(savedInstanceState)
    }
}

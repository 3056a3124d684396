/*
 * Lets the user choose between two visibility options, "所有亲" and "仅自己", and returns the chosen
 * label. The choice lives only in the isSelected flags of the two text views, and each tap keeps
 * at most one of them set. Confirm turns those flags into a label and sends it back as the
 * "can_see" result extra.
 */
package com.privera.kingergarten.home.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.privera.kingergarten.common.base.activity.BaseActivity
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.home.R
import com.privera.kingergarten.home.databinding.ActivityCanSeeBinding

@Route(path = "/home/CanSeeActivity")
class CanSeeActivity : BaseActivity<BaseViewModel, ActivityCanSeeBinding>(), View.OnClickListener {
    /**
     * A prior choice taken from the route. Empty preselects everyone, and a value matching neither
     * label leaves both options unselected.
     */
    @Autowired(name = "can_see")
    @JvmField
    var canSee = ""



    override fun getLayoutId(): Int {
        return R.layout.activity_can_see
    }


    /**
     * with returns Unit. return@with exits early when the tapped option is already selected, so
     * repeated taps change nothing.
     */
    override fun onClick(v: View?) = with(mDataBind) {
        when (v) {
            confirmTv -> {
                // "仅自己" is returned only when that option alone is selected. Any other state gives
                // "所有亲", so if both are unselected, confirm returns "所有亲".
                var result: String = if (!everyoneTv.isSelected && onlySelfTv.isSelected) "仅自己" else "所有亲"
                intent.putExtra("can_see", result)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
            everyoneTv -> {
                if (everyoneTv.isSelected)
                    return@with Unit
                everyoneTv.isSelected = true
                onlySelfTv.isSelected = false
            }
            onlySelfTv -> {
                if (onlySelfTv.isSelected)
                    return@with Unit
                onlySelfTv.isSelected = true
                everyoneTv.isSelected = false
            }

        }
        Unit
    }


    override fun setStatusBar(saveInstanceState: Bundle?) {
        super.setStatusBar(saveInstanceState)

        mDataBind.topbarView.setListeners({ finish() })
        if (canSee.isNullOrEmpty()) {
            mDataBind.everyoneTv.isSelected = true
        } else {
            mDataBind.everyoneTv.isSelected = canSee == "所有亲"
            mDataBind.onlySelfTv.isSelected = canSee == "仅自己"
        }

        mDataBind.confirmTv.setOnClickListener(this)
        mDataBind.everyoneTv.setOnClickListener(this)
        mDataBind.onlySelfTv.setOnClickListener(this)


    }
}

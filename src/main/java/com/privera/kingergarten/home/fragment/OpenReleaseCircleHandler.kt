/*
 * Opens the circle release screen with the picked media, passed as a parcelable list under
 * "circle_resource"; an empty pick does nothing.
 */
package com.privera.kingergarten.home.fragment

import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.luck.picture.lib.entity.LocalMedia

/**
 * 打开编辑朋友圈界面
 */
internal object OpenReleaseCircleHandler : (List<LocalMedia>) -> Unit {

    override fun invoke(it: List<LocalMedia>) {
        if (it.isNotEmpty()) {
            Bundle().run {
                // This cast needs the picker to deliver an ArrayList.
                putParcelableArrayList("circle_resource", it as ArrayList<LocalMedia>)
                ARouter.getInstance().build("/home/ReleaseCircleActivity")
                    .with(this)
                    .navigation()
            }
        }
    }

}

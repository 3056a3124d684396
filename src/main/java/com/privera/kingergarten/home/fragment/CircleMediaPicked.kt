/*
 * Turns a media pick on the baby detail screen into a picture update. Only the first item's
 * display path is sent to the view model, as the background picture in cover mode or as the head
 * picture otherwise.
 */
package com.privera.kingergarten.home.fragment

import com.privera.kingergarten.common.base.AppProviders
import com.privera.kingergarten.common.base.ext.getDisplayPath
import com.luck.picture.lib.entity.LocalMedia

/**
 * 选择照片回调处理器。
 */
internal class CircleMediaPicked(private val fragment: HomeBabyDetailFragment) : (List<LocalMedia>) -> Unit {

    /**
     * Only result[0] is read, so the list must hold at least one item. When no user info is
     * loaded, -1 is sent as the user id.
     */
    override fun invoke(result: List<LocalMedia>) {
        if (fragment.isCoverMode) {
            fragment.babyDetailViewModel.updateBabyBgPic(
                AppProviders.getAppViewModel().userInfo().value?.id
                    ?: -1,
                fragment.babyInfo,
                result[0].getDisplayPath()
            )
        } else {
            fragment.babyDetailViewModel.updateBabyHeadPic(
                AppProviders.getAppViewModel().userInfo().value?.id
                    ?: -1,
                fragment.babyInfo,
                result[0].getDisplayPath()
            )
        }
    }

}

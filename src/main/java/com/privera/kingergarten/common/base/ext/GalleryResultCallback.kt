/*
 * Bridges PictureSelector gallery picks to an optional callback; a null or empty result and a
 * cancel both end without calling it.
 */
package com.privera.kingergarten.common.base.ext

import com.luck.picture.lib.listener.OnResultCallbackListener

import com.luck.picture.lib.entity.LocalMedia

/**
 * 相册的操作回调
 */
class GalleryResultCallback(private val callback: ((List<LocalMedia>) -> Unit)?) :
    OnResultCallbackListener<LocalMedia> {

    override fun onResult(result: List<LocalMedia>?) {
        result?.run {
            if (isNotEmpty()) {
                callback?.invoke(this)
            }
        }
    }

    override fun onCancel() = Unit

}

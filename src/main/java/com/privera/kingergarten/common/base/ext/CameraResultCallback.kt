/*
 * Adapts a PictureSelector camera result to an optional callback, calling it only with a non-empty
 * list; null results and cancel do nothing.
 */
package com.privera.kingergarten.common.base.ext

import com.luck.picture.lib.listener.OnResultCallbackListener

import com.luck.picture.lib.entity.LocalMedia

/**
 * 照相的操做回调
 */
class CameraResultCallback(private val callback: ((List<LocalMedia>) -> Unit)?) :
    OnResultCallbackListener<LocalMedia> {

    override fun onResult(result: List<LocalMedia>?) {
        result?.run {
            if (isNotEmpty()) callback?.invoke(this)
        }
    }

    override fun onCancel() = Unit

}

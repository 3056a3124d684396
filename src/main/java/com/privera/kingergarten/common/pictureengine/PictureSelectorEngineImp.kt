package com.privera.kingergarten.common.pictureengine

import android.annotation.SuppressLint
import android.util.Log
import c6.l_2
import com.luck.picture.lib.entity.LocalMedia

/**
 * Description: 图片选择引擎配置
 */
internal class PictureSelectorEngineImp : z5.d_2 {
    //设置加载引擎
    override fun a(): z5.c {
        return GlideEngine.createGlideEngine()
    }

    //配置回调
    @SuppressLint("LongLogTag")
    override fun b(): l_2<LocalMedia?> {
        return PictureSelectorResultListener()
    }

    /**
     * Only logs the result count or the cancel; it hands no selected media on to anything else.
     */
    internal class PictureSelectorResultListener : l_2<LocalMedia?> {

        /**
         * Entries may be null, but only the list size is read, so none is dereferenced.
         */
        override fun a(result: List<LocalMedia?>) {//图片选择结果回调
            Log.i(LOG_TAG, "onResult:" + result.size)
        }

        override fun onCancel() {
            Log.i(LOG_TAG, "PictureSelector onCancel")
        }
    }

    companion object {
        /**
         * 日志
         */
        private const val LOG_TAG = "PictureSelectorEngineImp"
    }
}

/*
 * Gives the picture selector library a Glide-backed image engine and a default result listener.
 * That listener only logs: a finished selection logs its item count, and a cancel logs a fixed
 * message. Neither passes the chosen media on to anything. getResultCallbackListener builds a new
 * listener object on every call.
 */
package com.privera.kingergarten.common.pictureengine

import android.annotation.SuppressLint
import android.util.Log
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.engine.PictureSelectorEngine
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.luck.picture.lib.entity.LocalMedia

/**
 * Description: 图片选择引擎配置
 */
internal class PictureSelectorEngineImp : PictureSelectorEngine {
    //设置加载引擎
    override fun createEngine(): ImageEngine {
        return GlideEngine.createGlideEngine()
    }

    //配置回调
    @SuppressLint("LongLogTag")
    override fun getResultCallbackListener(): OnResultCallbackListener<LocalMedia> {
        return PictureSelectorResultListener()
    }

    internal class PictureSelectorResultListener : OnResultCallbackListener<LocalMedia> {

        override fun onResult(result: List<LocalMedia>) {//图片选择结果回调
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

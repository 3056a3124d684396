/*
 * Ties a Glide ImageView target to the URL-keyed callbacks in ProgressRegistry, which are looked
 * up with url.toString(). When loading starts, it invokes any registered completion callback. On
 * success or failure, it reports a final 100 percent to the progress listener, with true or false
 * as the first argument. It then removes both the listener and the completion callback, so a later
 * load of the same URL starts clean.
 */
package app.progress

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition

/**
 * 自定义图片加载Target
 */
class ProgressImageTarget(view: ImageView, private var url: Any?) :
    DrawableImageViewTarget(view) {

    /**
     * Callers can swap the key with setUrl when reusing the target for another image; a null URL
     * skips all registry interaction.
     */
    fun getUrl(): Any? = url

    fun setUrl(url: Any?) {
        this.url = url
    }

    override fun onResourceReady(
        resource: Drawable,
        transition: Transition<in Drawable>?
    ) {
        super.onResourceReady(resource, transition)
        url?.run {
            //回调 api 通知UI  更新进度值
            val listener = ProgressRegistry.getProgressListener(url.toString())
            listener?.let {
                it(true, 100, 0, 0)
                ProgressRegistry.removeProgressListener(url.toString())
            }
            //资源加载就绪
            val callback = ProgressRegistry.getCompletionCallback(url.toString())
            callback?.let {
                ProgressRegistry.removeCompletionCallback(url.toString())
            }
        }
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        url?.run {
            val listener = ProgressRegistry.getProgressListener(url.toString())
            listener?.let {
                it(false, 100, 0, 0)
                ProgressRegistry.removeProgressListener(url.toString())
            }

            val callback = ProgressRegistry.getCompletionCallback(url.toString())
            callback?.let {
                ProgressRegistry.removeCompletionCallback(url.toString())
            }
        }
    }

    override fun onLoadStarted(placeholder: Drawable?) {
        super.onLoadStarted(placeholder)
        url?.run {
            val completionCallback = ProgressRegistry.getCompletionCallback(url.toString())
            // The callback is not removed here; it stays registered until the load succeeds, fails
            // or the download reaches 100 percent.
            completionCallback?.let {
                completionCallback()
            }
        }
    }
}

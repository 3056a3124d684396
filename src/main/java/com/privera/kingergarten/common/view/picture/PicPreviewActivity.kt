/*
 * Shows a list of image strings in a swipeable pager that opens at a chosen index, and leaves the
 * screen when the user drags it away. The list and start index come in as ARouter-injected extras.
 * setStatusBar fills the adapter, attaches it to the pager and selects the start page. It then
 * hands the drag helper the root layout and pager and listens for its close event. Every touch
 * goes to the drag helper first and only reaches normal dispatch when the helper does not consume
 * it.
 */
package com.privera.kingergarten.common.view.picture

import android.os.Bundle
import android.view.MotionEvent
import android.widget.ImageView
import app.image.glide.load
import com.privera.kingergarten.common.R
import com.privera.kingergarten.common.base.activity.BaseActivity
import com.privera.kingergarten.common.databinding.ActivityPicPreviewBinding
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.framework.photoview.DragCloseHelper
import com.privera.kingergarten.framework.photoview.DragCloseListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/common/PicPreviewActivity")
class PicPreviewActivity : BaseActivity<BaseViewModel, ActivityPicPreviewBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_pic_preview
    }

    @JvmField
    @Autowired(name = "imageList")
    var imageList: ArrayList<String>? = null

    @JvmField
    @Autowired(name = "click_index")
    var clickIndex: Int = 0

    /**
     * Built on first use, so one adapter instance serves the pager for the activity's whole life.
     */
    private val pagerAdapter: SamplePagerAdapter by lazy { SamplePagerAdapter() }

    /**
     * Created lazily with this activity. The first touch event or setStatusBar, whichever comes
     * first, builds it.
     */
    private val photoHelper: DragCloseHelper by lazy { DragCloseHelper(this) }

    /**
     * When the helper returns true, the event is consumed here and never reaches the pager or any
     * other child.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return if (photoHelper.onTouchEvent(ev)) true else super.dispatchTouchEvent(ev)
    }

    override fun setStatusBar(saveInstanceState: Bundle?) {
        super.setStatusBar(saveInstanceState)
        Logger.log("PicPreviewActivity", "index: $clickIndex, imageList: ${imageList?.size},")
        // A null or empty list leaves the adapter with no items, so the pager shows no pages.
        imageList?.let {
            if (it.isNotEmpty()) {
                pagerAdapter.setList(imageList)
            }
        }

        viewBinding.viewPager.adapter = pagerAdapter
        // Jumps straight to the tapped image with no scroll animation. For example, clickIndex 2
        // opens on the third image.
        viewBinding.viewPager.setCurrentItem(clickIndex, false)

        photoHelper.setCloseOnRelease(true)
        photoHelper.setViews(viewBinding.rootLayout, viewBinding.viewPager)
        photoHelper.setOnDragCloseListener(object : DragCloseListener {
            override fun onDrag(percent: Float) {
            }

            override fun onDragStart() {
            }

            // Only a close in shared-element mode finishes the screen through onBackPressed. Any
            // other close does nothing here.
            override fun onClose(isShareElementMode: Boolean) {
                if (isShareElementMode) onBackPressed()
            }

            override fun onRestore() {
            }

            override fun isDragBlocked(): Boolean {
                return false
            }
        })
    }

    /**
     * Each string item is handed to load on the preview_photo ImageView of one page layout.
     */
    inner class SamplePagerAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.common_pic_preview_layout) {
        override fun convert(holder: BaseViewHolder, item: String) {
            val photoView = holder.getView<ImageView>(R.id.preview_photo)
            photoView.load(item)
        }
    }
}

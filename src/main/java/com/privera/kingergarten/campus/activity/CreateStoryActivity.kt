/*
 * Lets the user write a story of text and pictures and submit it. The submit handler checks that
 * both the trimmed text and the photo list are non-empty, then passes them to
 * requestViewModel.releaseStory. The releaseResult observer reacts to the outcome: on success it
 * shows a toast, raises the shared storyReleasedEvent and closes the screen; on failure it shows
 * the error and logs it. The photo layout's delegate sends add taps to the picture picker and
 * delete taps to removeItem.
 */
package com.privera.kingergarten.campus.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.view.ext.getEditTextTrimmed
import com.privera.kingergarten.campus.R
import com.privera.kingergarten.campus.databinding.ActivityCreateStoryBinding
import com.privera.kingergarten.campus.viewmodel.request.RequestStoryViewModel
import com.privera.kingergarten.campus.viewmodel.state.StoryViewModel
import com.privera.kingergarten.common.base.AppProviders
import com.privera.kingergarten.common.base.activity.BaseActivity
import com.privera.kingergarten.common.base.ext.getDisplayPath
import com.privera.kingergarten.common.base.ext.selectPictures
import com.privera.kingergarten.common.view.picture.SortableNinePhotoLayout
import com.privera.kingergarten.framework.ext.handleResultState
import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.framework.utils.ToastUtils
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/campus/CreateStoryActivity")
class CreateStoryActivity : BaseActivity<StoryViewModel, ActivityCreateStoryBinding>() {

    /**
     * Scoped to this activity, so the request and its releaseResult live as long as this screen.
     */
    private val requestViewModel: RequestStoryViewModel by viewModels()

    override fun getLayoutId(): Int = R.layout.activity_create_story

    override fun initListener() {
        super.initListener()

        requestViewModel.releaseResult.observe(this) { resultState ->
            handleResultState(
                resultState,
                { string ->
                    ToastUtils.showToast(string)
                    // Set before finish so anything observing the app-wide event view model can
                    // react to the new story.
                    AppProviders.eventViewModel.storyReleasedEvent.value = true
                    finish()
                },
                { exception ->
                    ToastUtils.showToast(exception.errorMsg)
                    // The user sees only errorMsg, while the log also records errCode.
                    Logger.error(TAG, "releaseStory failed, errorCode: ${exception.errCode}, errorMsg: ${exception.errorMsg}")
                }
            )
        }
    }

    override fun setStatusBar(savedInstanceState: Bundle?) {
        super.setStatusBar(savedInstanceState)
        // Assigned here because the layout's binding expressions read viewModel and listener, and
        // the submit and back actions reach the click handler through them.
        mDataBind.viewModel = mStateViewModel
        mDataBind.listener = StoryClickHandler()
        initPhotoLayout()
    }

    inner class StoryClickHandler {

        fun onBackClick() {
            finish()
        }

        fun onSubmitClick() {
            // The text is trimmed before the check, so input made only of whitespace is rejected
            // like empty input.
            if (mDataBind.contentEditText.getEditTextTrimmed().isEmpty()){
                Logger.debug(TAG, "文 空")
                ToastUtils.showToast("请输入内容")
                return
            }

            // This check also covers null data, which is what makes the non-null assertion in the
            // releaseStory call safe.
            if (mDataBind.photoLayout.data.isNullOrEmpty()) {
                Logger.debug(TAG, "图 空")
                ToastUtils.showToast("请选择图片")
                return
            }

            // The text is trimmed again here, so the content sent has no leading or trailing
            // whitespace.
            requestViewModel.releaseStory(mDataBind.contentEditText.getEditTextTrimmed(), mDataBind.photoLayout.data!!)
        }
    }

    companion object {
        private const val TAG = "CreateStoryActivity"

        const val REQUEST_CODE = 1000
    }

    /**
     * The picker's limit is the layout's remaining room; for example, with maxItemCount 9 and 3
     * photos shown, at most 6 can be picked.
     */
    private fun openPhotoPicker() {
         // only as many pictures as the layout can still hold
         selectPictures(
             this,
             2,
             mDataBind.photoLayout.maxItemCount - mDataBind.photoLayout.itemCount,
             isCamera = false
          ){ localMedia ->
             if (localMedia.isNotEmpty()){
                 // Selected pictures are appended in the order the picker returns them, each as
                 // its display path.
                 for (media in localMedia) {
                     mDataBind.photoLayout.addItem(media.getDisplayPath())
                 }
             }

         }
    }

    private fun initPhotoLayout() {
        mDataBind.photoLayout.setDelegate(object : SortableNinePhotoLayout.PhotoLayoutDelegate {
            override fun onPhotoDelete(
                sortableNinePhotoLayout: SortableNinePhotoLayout?,
                view: View?,
                position: Int,
                model: String?,
                models: List<String>?
            ) {
                // The position comes from the layout's own callback, so it matches the tapped
                // tile.
                mDataBind.photoLayout.removeItem(position)
            }

            override fun onPhotoAdd(
                sortableNinePhotoLayout: SortableNinePhotoLayout?,
                view: View?,
                position: Int,
                model: String?,
                models: List<String>?
            ) {
                openPhotoPicker()
            }

            // Moves and taps on existing photos are ignored; submission uses whatever order
            // photoLayout.data holds.
            override fun onPhotoMove(
                sortableNinePhotoLayout: SortableNinePhotoLayout?,
                fromPosition: Int,
                toPosition: Int,
                models: List<String>?
            ) {
            }

            override fun onPhotoClick(
                sortableNinePhotoLayout: SortableNinePhotoLayout?,
                view: View?,
                position: Int,
                model: String?,
                models: List<String>?
            ) {
            }
        })
    }

}

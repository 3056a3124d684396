/*
 * Edits an existing circle post handed in through routing. It fills the text, record time,
 * visibility, labels and media from that bean, lets the user change them, and sends the edit or a
 * delete through the request view model. Label, visibility and time choices are made on other
 * routed screens, and their answers come back through onActivityResult, keyed by the request
 * codes. The grid adapter's data holds the media, and it is rewritten by picker results,
 * preview-delete broadcasts, drag reordering and audio intents arriving via onNewIntent. Leaving
 * the screen compares text, a label flag and the media count with the loaded values and asks
 * before discarding; request results go to the nested callback objects, which notify other screens
 * and close this one.
 */
package com.privera.kingergarten.home.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.broadcast.BroadcastManager
import com.alibaba.android.arouter.launcher.ARouter
import com.privera.kingergarten.common.base.AppProviders
import com.privera.kingergarten.common.base.activity.BaseActivity
import com.privera.kingergarten.common.base.ext.setupRecyclerView
import com.privera.kingergarten.common.bean.BabyInfoBean
import com.privera.kingergarten.common.bean.UserInfo
import com.privera.kingergarten.common.dialog.BaseDialog
import com.privera.kingergarten.common.dialog.CommonDialogManager
import com.privera.kingergarten.common.pictureengine.GlideEngine
import com.privera.kingergarten.common.view.GridSpacingItemDecoration
import com.privera.kingergarten.framework.ext.handleResultState
import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.framework.utils.ClickUtils
import com.privera.kingergarten.framework.utils.DateUtils
import com.privera.kingergarten.framework.utils.DensityUtils
import com.privera.kingergarten.framework.utils.FileUtils
import com.privera.kingergarten.framework.utils.ToastUtils
import com.privera.kingergarten.home.R
import com.privera.kingergarten.home.adapter.GridImageAdapter
import com.privera.kingergarten.home.adapter.ReleaseCircleLabelAdapter
import com.privera.kingergarten.home.bean.BigLabelBean
import com.privera.kingergarten.home.bean.CircleInfoBean
import com.privera.kingergarten.home.bean.CircleUpdateInfoBean
import com.privera.kingergarten.home.databinding.ActivityUpdateCircleBinding
import com.privera.kingergarten.home.viewmodel.request.RequestUpdateCircleViewModel
import com.privera.kingergarten.home.viewmodel.state.CircleViewModel
import com.privera.kingergarten.home.widget.FlowLayoutManager
import com.privera.kingergarten.home.widget.FullyGridLayoutManager
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import kotlin.jvm.JvmField
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import java.io.File
import java.util.Collections

@Route(path = "/home/UpdateCircleActivity")
class UpdateCircleActivity : BaseActivity<CircleViewModel, ActivityUpdateCircleBinding>() {

    /**
     * Filled from the route argument named circle_data; every loader reads it, and submitCircle
     * requires it to be non-null.
     */
    @Autowired(name = "circle_data")
    @JvmField
    var circleInfo: CircleInfoBean? = null

    /**
     * Media count right after loadCircleData. hasUnsavedChanges compares only the size against it,
     * so reordering, or swapping three images for three others, does not count as a change.
     */
    private var originalMediaCount: Int = 0

    /**
     * Set to true by any label add or delete; after that, hasUnsavedChanges reports a change even
     * if the labels end up as they were.
     */
    private var labelsChanged = false
    /**
     * Number of real labels in front of the trailing placeholder, which is also the index where a
     * new label is inserted. For example, two loaded labels give labels = [A, B, placeholder] and
     * labelCount = 2, so the next label goes in at index 2.
     */
    private var labelCount :Int = 0

    private val userInfo: UserInfo? by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { AppProviders.appViewModel.userInfo.value }
    /**
     * Read once, on first use. Its id becomes the first field of each loaded label, or -1 when no
     * baby info is present.
     */
    private val babyInfo: BabyInfoBean? by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { AppProviders.appViewModel.babyInfo.value }


    /**
     * Index of a tapped label that the next picker result should replace; -1 means the result is
     * inserted instead.
     */
    private var selectedLabelPos = -1

    /**
     * Modification date (yyyy-MM-dd) of the last media file, sent to the record-time screen as
     * filming_time; it is empty when the grid is empty.
     */
    private var recordDate = ""

    companion object {
        private const val TAG = "UpdateCircleActivity"
        /**
         * These three codes tell onActivityResult which routed screen is answering.
         */
        private const val REQUEST_BIG_LABEL = 1010

        private const val REQUEST_CAN_SEE = 1011

        private const val REQUEST_RECORD_TIME = 1012
    }

    /**
     * Built by the load functions and handed to gridAdapter.setData; its size after loading
     * becomes originalMediaCount.
     */
    var selectedMedia: MutableList<LocalMedia>? = null

    private val gridAdapter: GridImageAdapter by lazy { GridImageAdapter(this) }

    private val labelAdapter: ReleaseCircleLabelAdapter by lazy { ReleaseCircleLabelAdapter() }

    /**
     * Starts with a single placeholder entry (ids -1, empty title). Loaded and added labels are
     * inserted before it, so it stays last.
     */
    private val labels = mutableListOf(BigLabelBean(-1, -1, "", false))

    /**
     * Mode returned by the record-time screen, sent back to it together with customTime so the
     * screen reopens in the previous state.
     */
    private var selectInTime = "current"

    private var customTime = ""

    private var dragListener: ActionListener? = null

    private var touchHelper: ItemTouchHelper? = null

    /**
     * Set from a type "3" post or from onNewIntent; loadAudioMedia turns this pair into the grid's
     * single audio item.
     */
    private var audioResource = ""

    private var audioDuration = 0L


    private val requestViewModel: RequestUpdateCircleViewModel by viewModels()

    override fun getLayoutId(): Int {
        return R.layout.activity_update_circle
    }

    /**
     * Only OK results that carry data are handled. A picked label whose title already exists is
     * dropped, although labelsChanged is still set.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null) {
            when (requestCode) {
                REQUEST_BIG_LABEL -> {
                    labelsChanged = true
                    val label = data.getStringExtra("label_data") ?: ""
                    val isFirst = data.getBooleanExtra("label_is_first", false)
                    var currentItem: MutableList<BigLabelBean> =  labels
                    val labelBean = currentItem.find {
                           it.title == label
                    }
                    if (labelBean == null) {

                        // Replace mode, for example after tapping A in [A, B, placeholder]: C
                        // overwrites index 0 and labelCount stays 2. Insert mode instead puts C at
                        // index 2, giving [A, B, C, placeholder] and labelCount 3.
                        if (selectedLabelPos != -1) {
                            currentItem[selectedLabelPos] =
                                BigLabelBean(-1, -1, label, isFirst)
                            labelAdapter.notifyDataSetChanged()
                            selectedLabelPos = -1
                        } else {
                            currentItem.add(labelCount, BigLabelBean(-1, -1, label, isFirst))
                            labelAdapter.notifyDataSetChanged()
                            labelCount++
                        }
                    }
                }
                REQUEST_CAN_SEE -> {
                    // The returned text is stored as-is; loadCircleData and submitCircle translate
                    // between it and the "ALL"/"Only" values.
                    val canSee = data.getStringExtra("can_see")
                    viewModel.canSee.set(canSee)
                }
                REQUEST_RECORD_TIME -> {
                    selectInTime = data.getStringExtra("select_in_time") ?: ""
                    val recordTime = data.getStringExtra("record_time") ?: ""
                    // customTime changes only in custom mode, so an earlier custom time survives a
                    // switch back to another mode.
                    if (selectInTime == "custom") {
                        customTime = recordTime
                    }
                    viewModel.recordTime.set(recordTime)
                }
            }
        }
    }

    /**
     * Same check as ActionHandler.onBackClick, so the system back key and the toolbar back behave
     * alike.
     */
    override fun onBackPressed() {
        if (hasUnsavedChanges()) {
            showDiscardDialog()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in setStatusBar.
        BroadcastManager.getInstance(this).unregisterReceiver(deleteReceiver)
    }

    /**
     * An intent carrying audio_resource replaces the grid with one audio item. One without it
     * empties the grid, because loadAudioMedia then sets an empty list.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            audioResource = intent.getStringExtra("audio_resource") ?: ""
            audioDuration = intent.getLongExtra("audio_duration", 0L)
            loadAudioMedia()
            gridAdapter.notifyDataSetChanged()
        }
    }

    override fun initListener() {
        requestViewModel.apply {
            // stringResult answers the delete, circleUpdateResult the edit.
            stringResult.observe(this@UpdateCircleActivity) { result ->
                this@UpdateCircleActivity.handleResultState(
                    result,
                    DeleteSuccessCallback(this@UpdateCircleActivity),
                    DeleteErrorCallback
                )
            }
            // A successful edit goes to UpdateSuccessCallback; an error only shows a toast and
            // keeps the editor open.
            circleUpdateResult.observe(this@UpdateCircleActivity) { result ->
                this@UpdateCircleActivity.handleResultState(result,UpdateSuccessCallback(this@UpdateCircleActivity),UpdateErrorCallback)
            }
        }
    }

    /**
     * Serves as the setup hook. The drag helper is attached after the grid has its layout manager
     * and adapter, and the post is loaded after both lists are configured.
     */
    override fun setStatusBar(savedInstanceState: Bundle?) {
        super.setStatusBar(savedInstanceState)
        binding.viewModel = viewModel
        binding.handler = ActionHandler()

        initPicRecyclerView()
        initLabelRecyclerView()
        initDragHelper()

        loadCircleData()
        // Listens for the picture library's preview-delete action, handled by deleteReceiver.
        BroadcastManager.getInstance(this).registerReceiver(deleteReceiver, "com.luck.picture.lib.action.delete_preview_position")

    }

    /**
     * Takes the last item's path, resolves content URIs to a file through FileUtils, and formats
     * that file's lastModified. A missing file reports 0, which formats as the epoch date.
     */
    private fun updateRecordDate(data: List<LocalMedia>?) {

        if (data.isNullOrEmpty()){
            recordDate = ""
            return
        }
        val path = data[data.size - 1].path

        var file = if (PictureMimeType.isContent(path)) {
            FileUtils.getFileFromUri(Uri.parse(path), AppProviders.application)
        } else {
            File(path)
        }
        recordDate = DateUtils.formatMillis(file.lastModified() ,"yyyy-MM-dd")

    }

    private fun initLabelRecyclerView() {
        binding.labelRecyclerView.apply {
            // Flow layout for label chips; the decoration adds no extra offsets.
            setupRecyclerView(FlowLayoutManager(), labelAdapter).addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
                ) {

                }
            })
        }


        labelAdapter.apply {
            // Tapping a label records its position, so the common-label picker's result replaces
            // that label instead of being added.
            setOnItemClickListener { adapter, view, position ->
                if (ClickUtils.isFastClick()) return@setOnItemClickListener
                val item = adapter.data[position] as BigLabelBean
                selectedLabelPos = position
                binding.handler?.addCommonLabel()
            }
            setOnItemChildClickListener { adapter, viewHolder, position ->
                if (ClickUtils.isFastClick()) return@setOnItemChildClickListener
                val id = viewHolder.id
                // Deleting lowers labelCount so later inserts still land just before the
                // placeholder.
                if (id == R.id.label_del_iv) {
                    labelCount--
                    labelsChanged = true
                    adapter.data.removeAt(position)
                    labelAdapter.notifyDataSetChanged()
                } else if (id == R.id.add_common_tv) {
                    // Both add buttons clear any pending replacement, so the picked label is
                    // inserted.
                    selectedLabelPos = -1
                    binding.handler?.addCommonLabel()
                } else if (id == R.id.add_first_tv) {
                    selectedLabelPos = -1
                    binding.handler?.addFirstLabel()
                }
            }
        }

    }

    private fun initPicRecyclerView() {
        binding.recyclerView.apply {
            // Four-column grid with 8dp spacing between cells.
            setupRecyclerView(FullyGridLayoutManager(this@UpdateCircleActivity, 4, RecyclerView.VERTICAL, false), gridAdapter).addItemDecoration(
                GridSpacingItemDecoration(
                    4, DensityUtils.dp2px(8f), false
                )
            )
        }

        gridAdapter.apply {
            setOnAddPicClickListener(addPicListener)
            setOnItemClickListener(object : GridImageAdapter.OnItemClickListener2 {
                override fun onItemClick(v: View, position: Int) {
                    val selectList = gridAdapter.data
                    if (selectList.isEmpty()) return
                    val media = selectList[position]
                    val mimeType = PictureMimeType.getMimeType(media.mimeType)
                    // PictureMimeType.getMimeType decides the preview: video plays externally,
                    // audio reopens the record screen, and anything else opens the image preview.
                    when (mimeType) {
                        // video
                        2 -> {
                            // Plays androidQToPath when it is set, otherwise path.
                            PictureSelector.create(this@UpdateCircleActivity).themeStyle(R.style.picture_default_style).externalPictureVideo(if (media.androidQToPath.isNullOrEmpty()) media.path else media.androidQToPath)
                        }
                        // audio
                        3 -> {
                            // For content URIs, the record screen gets androidQToPath, otherwise
                            // the plain path, along with the stored duration.
                            ARouter.getInstance().build("/home/RecordActivity").withString("where_from", "updateCircle").withString("audio_resource", if (PictureMimeType.isContent(media.path)) media.androidQToPath else media.path).withLong("audio_duration", media.duration).navigation()
                        }
                        else -> {
                            // Audio entries are left out of the list handed to the image preview.
                            val disIntentList = ArrayList<LocalMedia>()
                            for (item in selectList) {
                                if (item.mimeType == "audio") continue
                                disIntentList.add(item)
                            }
                            PictureSelector.create(this@UpdateCircleActivity).themeStyle(R.style.picture_default_style).setPictureWindowAnimationStyle(com.luck.picture.lib.style.PictureWindowAnimationStyle.ofDefaultWindowAnimationStyle()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED).isNotPreviewDownload(true).imageEngine(GlideEngine.createEngine()).openExternalPreview(position, disIntentList)
                        }
                    }
                }

                override fun onItemLongClick(holder: RecyclerView.ViewHolder, position: Int, v: View) {}
            })
        }

    }

    private fun initDragHelper() {
        dragListener = DragListener()
        // Long-press drags in all four directions with no swipe. Items of view type 1 are not
        // dimmed, are never a drop target, and skip the clearView and onSelectedChanged handling.
        touchHelper = ItemTouchHelper(object : ItemTouchHelper.Callback() {
            override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
                if (viewHolder.itemViewType != 1) {
                    viewHolder.itemView.alpha = 0.7f
                }
                return makeMovementFlags(ItemTouchHelper.DOWN or ItemTouchHelper.UP or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0)
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

            override fun isLongPressDragEnabled(): Boolean = true

            // Moves the item by swapping neighbours one step at a time. From 0 to 2, swap(0,1)
            // then swap(1,2) puts the item at 2 and shifts the others up; from 3 to 1, swap(3,2)
            // then swap(2,1). Any exception is printed and swallowed.
            override fun onMove(recyclerView: RecyclerView, source: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
                try {
                    val fromPosition = source.absoluteAdapterPosition
                    val toPosition = target.absoluteAdapterPosition
                    if (target.itemViewType != 1) {
                        if (fromPosition < toPosition) {
                            if (fromPosition < toPosition) {
                                var i = fromPosition
                                while (i < toPosition) {
                                    Collections.swap(gridAdapter.data, i, i + 1)
                                    i++
                                }
                            }
                        } else {
                            if (toPosition + 1 <= fromPosition) {
                                var i = fromPosition
                                val j = toPosition + 1
                                while (j <= i) {
                                    Collections.swap(gridAdapter.data, i, i - 1)
                                    i--
                                }
                            }
                        }
                        gridAdapter.notifyItemMoved(fromPosition, toPosition)
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }

                return true
            }

            // At the drop, restores the dimmed alpha, refreshes the whole grid and clears the drag
            // state.
            override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                if (viewHolder.itemViewType != 1) {
                    viewHolder.itemView.alpha = 1.0f
                    super.clearView(recyclerView, viewHolder)
                    gridAdapter.notifyDataSetChanged()
                    resetDragState()
                }

            }

            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                // A null holder, which ItemTouchHelper passes when the selection is cleared, is
                // treated like type 1 and skipped.
                val itemViewType = viewHolder?.itemViewType ?: 1
                if (itemViewType != 1) {
                    if (ItemTouchHelper.ACTION_STATE_DRAG == actionState) {
                        dragListener?.onStart(true)
                    }
                    super.onSelectedChanged(viewHolder, actionState)
                }
            }
        })
        touchHelper?.attachToRecyclerView(binding.recyclerView)
    }

    /**
     * Reports a change when the text differs from the loaded post, any label was added or deleted,
     * or the media count changed.
     */
    private fun hasUnsavedChanges(): Boolean {
        return viewModel.info.get() != circleInfo?.info || labelsChanged || originalMediaCount != gridAdapter.data.size
    }

    private val deleteReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val action = intent?.action
            if (TextUtils.isEmpty(action)) {
                return
            }
            if ("com.luck.picture.lib.action.delete_preview_position" == action) {
                // With extras present, a missing position reads as 0; with no extras, nothing is
                // removed. The record date is recomputed in both cases.
                val position = intent?.extras?.getInt("position")
                if (position != null) {
                    gridAdapter.remove(position)
                    gridAdapter.notifyItemRemoved(position)
                }
                updateRecordDate(gridAdapter.data)
            }
        }
    }

    /**
     * Called after each drop, once the grid has been refreshed.
     */
    private fun resetDragState() {
        dragListener?.onDelete(false)
        dragListener?.onStart(false)
    }

    private val addPicListener = object : GridImageAdapter.OnAddPicClickListener {

        override fun onAddPicClick() {

            // Multi-selects up to nine items of any type, preselected with the current grid; the
            // results replace the grid in PictureResultCallback.
            PictureSelector.create(this@UpdateCircleActivity).openGallery(PictureMimeType.ofAll()).imageEngine(GlideEngine.createEngine()).setPictureStyle(com.luck.picture.lib.style.PictureParameterStyle.ofDefaultStyle()).selectionMode(PictureConfig.MULTIPLE).maxSelectNum(9).minSelectNum(1)
                .selectionData(gridAdapter.data).cutOutQuality(90).minimumCompressSize(100)
                .forResult(PictureResultCallback(this@UpdateCircleActivity))
        }

        override fun onDeleteClick() {
            // Keeps recordDate tied to whichever item is now last.
            updateRecordDate(gridAdapter.data)
        }

    }

    private fun loadAudioMedia() {
        if (audioResource.isEmpty()) {
            gridAdapter.setData(ArrayList())
        } else {
            val audio = LocalMedia().apply {
                setPath(audioResource)
                setChooseModel(PictureMimeType.ofAudio())
                setMimeType("audio")
                setAndroidQToPath(audioResource)
                setDuration(audioDuration)
            }
            // selectedMedia is emptied or created first, so the grid ends up holding only the
            // audio item.
            selectedMedia?.clear() ?: run { selectedMedia = ArrayList<LocalMedia>() }
            selectedMedia?.add(audio)
            // 更新适配器数据
            selectedMedia?.takeIf { it.isNotEmpty() }?.let { gridAdapter.setData(it) }
        }
    }

    /**
     * Does nothing when circleInfo is null. showUser "ALL" becomes the 所有亲 label and anything else
     * 仅自己; submitCircle maps them back.
     */
    private fun loadCircleData() {
        circleInfo?.let { info ->
            // 设置文本信息
            viewModel.apply {
                this.info.set(info.info)
                recordTime.set(info.recordTime)
                canSee.set(if (info.showUser == "ALL") "所有亲" else "仅自己")
            }

            // 加载标签
            if (info.label.isNotEmpty()) {
                // The comma-separated labels are inserted in order before the placeholder, and
                // each one is marked as a first label when its title contains 第一次.
                val labelList = info.label.split(",")
                labelList.forEach { label ->
                    labels.add(
                        // labels.size - 1 确保一定是在“添加标签”之前插入
                        labels.size - 1, BigLabelBean(
                            babyInfo?.id ?: -1, -1, label, label.contains("第一次")
                        )
                    )
                }
            }
            // The adapter gets the labels list itself, so the later add and remove calls on labels
            // and adapter.data act on the list the adapter displays.
            labelAdapter.setNewInstance(labels)
            // Everything except the placeholder counts as a real label.
            labelCount = labels.size - 1

            // "1" loads comma-separated images, "0" one video and "3" one audio item; any other
            // value leaves the grid empty.
            when(info.resourceType){
                "1" -> loadPictureMedia()
                "0" -> loadVideoMedia()
                "3" -> {
                    this.audioResource = info.resourcePath
                    this.audioDuration = info.time
                    loadAudioMedia()
                }
            }

            // 记录原始个数
            originalMediaCount = selectedMedia?.size ?: 0
            gridAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Builds one image item per comma-separated path, using the same URL for both path and
     * androidQToPath.
     */
    private fun loadPictureMedia() {
        circleInfo?.let{info->
            if (info.resourcePath.isNullOrEmpty()) return
            val split = info.resourcePath.split(",")
            Logger.d(TAG, "split.size : ${split.size}")
            Logger.d(TAG, "split: $split")
            if (selectedMedia == null) {
                selectedMedia = ArrayList()
            } else {
                selectedMedia!!.clear()
            }
            for (path in split) {
                var originUrl = path
                val media = LocalMedia().apply {
                    setPath(originUrl)
                    setChooseModel(PictureMimeType.ofImage())
                    setAndroidQToPath(originUrl)
                }
                selectedMedia!!.add(media)
            }
            selectedMedia?.takeIf { it.isNotEmpty() }?.let {
                gridAdapter.setData(it)
            }
        }
    }

    /**
     * Builds a single video item from resourcePath and time.
     */
    private fun loadVideoMedia() {
        circleInfo?.let { circleInfo ->
            val media = LocalMedia().apply {
                setPath(circleInfo.resourcePath)
                setChooseModel(PictureMimeType.ofVideo())
                setMimeType("video")
                setAndroidQToPath(circleInfo.resourcePath)
                setDuration(circleInfo.time)
            }
            if (selectedMedia == null) {
                selectedMedia = ArrayList()
            } else {
                selectedMedia!!.clear()
            }

            // Add media to the selected media list.
            selectedMedia!!.add(media)
        }
        selectedMedia?.takeIf { it.isNotEmpty() }?.let {
            gridAdapter.setData(it)
        }
    }

    /**
     * Confirm closes the editor without saving; cancel keeps editing.
     */
    private fun showDiscardDialog() {
        CommonDialogManager.getInstance().showTitleContentTwoButtonDialog(this@UpdateCircleActivity, "提示", "宝宝动态已修改，确定要放弃？", "取消", "确认", object : BaseDialog.DialogButtonListener {
            override fun onConfirm() {
                finish()
            }

            override fun onCancel() {

            }
        })
    }


    /**
     * Bound to the layout as handler; the label list's click listeners call into it too.
     */
    inner class ActionHandler {

        fun addFirstLabel() {
            // The first-label flag travels to BigLabelActivity, and the answer returns under
            // REQUEST_BIG_LABEL.
            ARouter.getInstance().build("/home/BigLabelActivity").withBoolean("label_is_first",true).navigation(this@UpdateCircleActivity, REQUEST_BIG_LABEL)

        }

        fun addCommonLabel() {
            ARouter.getInstance().build("/home/BigLabelActivity").withBoolean("label_is_first",false).navigation(this@UpdateCircleActivity, REQUEST_BIG_LABEL)
        }

        fun onBackClick() {
            if (hasUnsavedChanges()) {
                showDiscardDialog()
            } else {
                finish()
            }
        }

        /**
         * Sends the post id to requestViewModel.requestCircleDetail; the stringResult observer
         * handles the reply.
         */
        fun deleteCircle() {
            // 防止多次点击
            if (ClickUtils.isFastClick()) return
            circleInfo?.let { requestViewModel.requestCircleDetail(it.id) }
        }

        fun openRecordTime() {
            // Passes the media-derived date and the previous mode and custom time, and gets the
            // choice back under REQUEST_RECORD_TIME.
            ARouter.getInstance().build("/home/RecordTimeActivity").withString("filming_time", recordDate).withString("select_in_time", selectInTime).withString("custom_time", customTime).navigation(this@UpdateCircleActivity, REQUEST_RECORD_TIME)
        }


        /**
         * Refuses only when both the text and the grid are empty. labelAdapter.data is sent as it
         * stands, placeholder included, and the visibility label 仅自己 becomes "Only", anything else
         * "ALL".
         */
        fun submitCircle() {

            // 防止多次点击
            if (ClickUtils.isFastClick()) return
            val label = viewModel.info.get()
            if (label.isEmpty() && gridAdapter.data.size<=0) {
                ToastUtils.showToast("你还没有输入任何内容")
                return
            }

            requestViewModel.updateCircle(circleInfo!!, viewModel.info.get(), labelAdapter.data, viewModel.recordTime.get(), gridAdapter.data,if (viewModel.canSee.get()=="仅自己") "Only" else "ALL")
        }

        fun openCanSee() {
            ARouter.getInstance().build("/home/CanSeeActivity").withString("can_see", viewModel.canSee.get()).navigation(this@UpdateCircleActivity, REQUEST_CAN_SEE)
        }

    }

    /** Edit saved: the feed, milestones and detail patch the post (EventBus), then the editor closes. */
    private class UpdateSuccessCallback(private val activity: UpdateCircleActivity) : (CircleUpdateInfoBean?) -> Unit {
        /**
         * A null result skips the EventBus post but still shows the toast and closes the editor.
         */
        override fun invoke(data: CircleUpdateInfoBean?) {
            data?.let { org.greenrobot.eventbus.EventBus.getDefault().post(it) }
            ToastUtils.showShort("修改成功")
            activity.finish()
        }
    }

    private object UpdateErrorCallback : (exception.ErrorInfo) -> Unit {
        override fun invoke(error: exception.ErrorInfo) = ToastUtils.showShort(error.errorMsg)
    }

    /** Post deleted: the lists drop it ("del" on the circle channel), then the editor closes. */
    private class DeleteSuccessCallback(private val activity: UpdateCircleActivity) : (String?) -> Unit {
        /**
         * The "del" event is posted before the editor closes, so its observers receive it even
         * though this screen is gone.
         */
        override fun invoke(data: String?) {
            AppProviders.eventViewModel.circleEvent.postValue("del")
            activity.finish()
        }
    }

    private object DeleteErrorCallback : (exception.ErrorInfo) -> Unit {
        override fun invoke(error: exception.ErrorInfo) = ToastUtils.showShort(error.errorMsg)
    }

    /** Picked media replace the grid; the record date follows the last one. */
    private class PictureResultCallback(private val activity: UpdateCircleActivity) :
        com.luck.picture.lib.listener.OnResultCallbackListener<LocalMedia> {
        /**
         * A null result is ignored. Otherwise the record date is taken from the picks and the grid
         * is replaced with a copy of them.
         */
        override fun onResult(result: List<LocalMedia>?) {
            result?.let {
                activity.updateRecordDate(it)
                activity.gridAdapter.setData(it.toMutableList())
                activity.gridAdapter.notifyDataSetChanged()
            }
        }

        override fun onCancel() {}
    }
}

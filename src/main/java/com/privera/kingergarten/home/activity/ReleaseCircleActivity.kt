/*
 * Builds and publishes a parent-child circle post from typed text, a grid of picked media, a flow
 * list of labels, synced babies, a visibility choice and a record time. Child screens are opened
 * through ARouter with request codes, and onActivityResult folds their replies back into
 * bigLabels, syncBabies, the view model's observable fields and the time state. The media grid is
 * changed by the picker callback, drag reordering, the preview delete broadcast and loadMedia, and
 * each of these except drag recomputes mediaDate from the last item. onRelease hands everything to
 * RequestCircleViewModel.publishDynamic, and the observer set up in initListener closes the screen
 * on success.
 */
package com.privera.kingergarten.home.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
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
import com.privera.kingergarten.framework.ext.parseState
import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.framework.utils.ClickUtils
import com.privera.kingergarten.framework.utils.DensityUtils
import com.privera.kingergarten.framework.utils.FileUtils
import com.privera.kingergarten.framework.utils.TimeUtil
import com.privera.kingergarten.framework.utils.ToastUtils
import com.privera.kingergarten.home.R
import com.privera.kingergarten.home.adapter.GridImageAdapter
import com.privera.kingergarten.home.adapter.ReleaseCircleLabelAdapter
import com.privera.kingergarten.home.api.AttentionBabyInfoBean
import com.privera.kingergarten.home.bean.BigLabelBean
import com.privera.kingergarten.home.databinding.ActivityReleaseCircleBinding
import com.privera.kingergarten.home.viewmodel.request.RequestCircleViewModel
import com.privera.kingergarten.home.viewmodel.state.CircleViewModel
import com.privera.kingergarten.home.widget.FlowLayoutManager
import com.privera.kingergarten.home.widget.FullyGridLayoutManager
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import java.io.File
import java.util.Collections
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * @Description : 发布亲子圈
 */
@Route(path = "/home/ReleaseCircleActivity")
class ReleaseCircleActivity : BaseActivity<CircleViewModel, ActivityReleaseCircleBinding>() {
    /**
     * Read once on first access and then cached by lazy, so later changes to the app-wide LiveData
     * are not seen here; a null value makes onRelease send -1 as the user id.
     */
    private val userInfo by lazy { AppProviders.appViewModel.userInfo.value }
    private val babyInfo by lazy { AppProviders.appViewModel.babyInfo.value }
    /**
     * Filled from the circle_resource extra in handleIntent or rebuilt by loadMedia, which then
     * passes it to imageAdapter.setData.
     */
    var mediaList: MutableList<LocalMedia>? = null
    private val imageAdapter by lazy { GridImageAdapter(this) }
    private val labelAdapter by lazy { ReleaseCircleLabelAdapter() }
    /**
     * Assigned in initItemTouchHelper, which setStatusBar calls before anything can touch the
     * grid.
     */
    private lateinit var itemTouchHelper: ItemTouchHelper

    // 同步宝贝数据
    private var syncBabies: MutableList<AttentionBabyInfoBean>? = null
    /**
     * Told about drag start and end by MultiMediaItemTouchCallback; initItemTouchHelper installs
     * one whose methods do nothing.
     */
    private var handler: DragListener? = null
    private val circleViewModel by viewModels<RequestCircleViewModel>()

    // 正在修改的标签位置，-1 表示新增
    private var editLabelPosition = -1


    /**
     * Route extra; when non-empty, initLabelRecyclerView inserts it as the first label, with
     * labelIsFirst as its flag.
     */
    @Autowired(name = "label_data")
    @JvmField var labelData: String? = null

    @Autowired(name = "label_is_first")
    @JvmField var labelIsFirst: Boolean = false

    @Autowired(name = "circle_update")
    @JvmField var circleUpdate: Boolean = false

    /**
     * The request codes tell onActivityResult which child screen is replying.
     */
    companion object {
        private const val TAG = "ReleaseCircleActivity"
        private const val REQUEST_LABEL = 1002
        private const val REQUEST_SYNC = 1003
        private const val REQUEST_CAN_SEE = 1004
        private const val REQUEST_SELECT_TIME = 1005// 记录时间
    }

    // 标签数据
    private val bigLabels = mutableListOf(BigLabelBean(-1, -1, "", false))
    /**
     * Insert index for new labels; with one preset label it starts at 1, the next picked label
     * lands at index 1, and the counter becomes 2.
     */
    var labelCount = 0// 新标签插入位置


    /**
     * On a successful publish with non-null data, this shows a toast, posts the release event and
     * closes the screen; any other outcome only shows the failure toast and leaves the draft in
     * place.
     */
    override fun initListener() {
        circleViewModel.publishLiveData.observe(this) {// 监听服务器数据返回
            parseState(it, { data ->
                data?.apply {
                    ToastUtils.showShort("发布成功")
                    // The feed, album and milestones reload on "release".
                    AppProviders.eventViewModel.circleEvent.value = "release"
                    // Runs after the event is posted, so listeners are notified even though this
                    // screen goes away.
                    finish()
                }
            }, {
                ToastUtils.showShort("发布失败")
            })
        }
    }

    // 点击事件
    inner class ActionListener {
        // 打开一级标签
        fun onBigLabelFirst() {
            // Opens the label picker in first-level mode; the reply comes back to onActivityResult
            // under REQUEST_LABEL.
            ARouter.getInstance().build("/home/BigLabelActivity")
                .withBoolean("label_is_first", true)
                .navigation(this@ReleaseCircleActivity, REQUEST_LABEL)
        }

        // 打开其他
        fun onBigLabelOther() {
            // Same picker in non-first mode; editLabelPosition, set by the caller, decides whether
            // the reply replaces a label or is inserted.
            ARouter.getInstance().build("/home/BigLabelActivity")
                .withBoolean("label_is_first", false)
                .navigation(this@ReleaseCircleActivity, REQUEST_LABEL)
        }

        // 返回
        fun onBack() {
            // Same rule as onBackPressed: a draft with text or media asks for confirmation before
            // leaving.
            if (!contentIsNull()) {
                showBackDialog()
                return
            }
            finish()
        }

        // 选择时间
        fun onSelectTime() {
            // Passes the date of the last media item, the current mode (which starts as current)
            // and the saved custom time; the choice comes back under REQUEST_SELECT_TIME.
            ARouter.getInstance().build("/home/RecordTimeActivity")
                .withString("filming_time", mediaDate)
                .withString("select_in_time", selectInTime)
                .withString("custom_time", recordTime)
                .navigation(
                    this@ReleaseCircleActivity, REQUEST_SELECT_TIME
                )
        }

        // 发表
        fun onRelease() {
            // Debounces repeated taps so that a double tap does not send two publish requests.
            if (ClickUtils.isFastClick()) {
                return
            }

            if (contentIsNull()) {// 检测内容是否为空
                ToastUtils.showShort("你还没有输入任何内容")
                return
            }

            // A missing baby or user becomes id -1; visibility is sent as Only only when the text
            // is exactly 仅自己, and any other value, null included, sends ALL.
            circleViewModel.publishDynamic(
                babyInfo?.id ?: -1,
                mViewModel.etCircle.get(),
                labelAdapter.data,
                syncBabies,
                mViewModel.etRecordTime.get(),
                imageAdapter.data,
                if (mViewModel.etCanSee.get() == "仅自己") "Only" else "ALL",
                userInfo?.id ?: -1
            )
        }

        // 打开谁可以看
        fun onCanSee() {
            // Sends the current visibility text; the new value comes back as can_see under
            // REQUEST_CAN_SEE.
            ARouter.getInstance().build("/home/CanSeeActivity")
                .withString("can_see", mViewModel.etCanSee.get())
                .navigation(this@ReleaseCircleActivity, REQUEST_CAN_SEE)
        }

        // 打开同步圈子
        fun onSyncCircle() {
            // The list of babies picked there returns as sync_data under REQUEST_SYNC.
            ARouter.getInstance().build("/home/CircleSyncActivity")
                .navigation(
                    this@ReleaseCircleActivity, REQUEST_SYNC
                )
        }
    }

    /**
     * Opens the multi-select gallery for all media types, with at most 9 and at least 1 item,
     * preselected with the grid's current items, so the result replaces the whole grid rather than
     * adding to it.
     */
    private val addPicClickListener = object : GridImageAdapter.OnAddPicClickListener {
        override fun onAddPicClick() {
            PictureSelector.create(this@ReleaseCircleActivity).openGallery(PictureMimeType.ofAll())
                .imageEngine(GlideEngine.createGlideEngine())
                .setPictureStyle(com.luck.picture.lib.style.PictureParameterStyle.ofDefaultStyle())
                .selectionMode(PictureConfig.MULTIPLE)
                .maxSelectNum(9)
                .minSelectNum(1)
                .selectionData(imageAdapter.data)
                .cutOutQuality(90).minimumCompressSize(
                    100
                ).forResult(object : OnResultCallbackListener<LocalMedia> {
                    @SuppressLint("NotifyDataSetChanged")
                    override fun onResult(result: MutableList<LocalMedia>?) {
                        // The date is updated before the adapter is given the new list, and a full
                        // refresh follows because the whole list changed; a null result and
                        // onCancel leave the grid as it was.
                        result?.let {
                            updateMediaDate(it)
                            imageAdapter.setData(it)
                            imageAdapter.notifyDataSetChanged()
                        }
                    }

                    override fun onCancel() {
                    }
                })
        }

        // Recomputes mediaDate from the adapter's current list, so the default record date follows
        // whichever item is now last.
        override fun onDeleteClick() {
            updateMediaDate(imageAdapter.data)
        }
    }

    /**
     * All view setup happens here: the click handler and view model are bound before the lists are
     * built, and loadMedia relies on mediaList and audioResource already being filled by
     * handleIntent and route injection.
     */
    override fun setStatusBar(savedInstanceState: Bundle?) {
        super.setStatusBar(savedInstanceState)
        mDataBind.circleHandler = ActionListener()
        mDataBind.circleViewModel = mViewModel

        // 图片展示
        mDataBind.imageRecyclerView.run {
            // Four-column grid with 8dp spacing, which matches the column count given to the
            // layout manager.
            setupRecyclerView(FullyGridLayoutManager(this@ReleaseCircleActivity,4,1,false), imageAdapter).run {
                addItemDecoration(GridSpacingItemDecoration(4, DensityUtils.dp2px(8f), false))
            }
        }


        imageAdapter.setOnAddPicClickListener(addPicClickListener)
        // Routes a tap to a player or preview by media kind; the isNotEmpty check prevents
        // indexing into an empty list.
        imageAdapter.setOnItemClickListener(object : GridImageAdapter.OnItemClickListener2 {
            override fun onItemClick(v: View, position: Int) {
                val selectList = imageAdapter.data
                if (selectList.isNotEmpty()) {
                    val media = selectList[position]
                    // Converts the stored mime string to the picker's category code, and the when
                    // below branches on that code.
                    val pictureType = PictureMimeType.getMimeType(
                        media.mimeType
                    )
                    when (pictureType) {
                        3 -> {// 音频
                            // Audio is opened in the recorder screen; content URIs pass
                            // androidQToPath, and plain paths pass path.
                            ARouter.getInstance().build("/home/RecordActivity")
                                .withString(
                                    "where_from", "releaseCircle"
                                )// 从发布圈子进入录音界面
                                .withString(
                                    "audio_resource", if (PictureMimeType.isContent(media.path)
                                    ) media.androidQToPath else media.path
                                )
                                .withLong("audio_duration", media.duration).navigation()
                        }
                        2 -> {// 视频
                            // Plays androidQToPath when it is set, and falls back to path when it
                            // is not.
                            PictureSelector.create(this@ReleaseCircleActivity)// 播放视频
                                .themeStyle(R.style.picture_default_style)
                                .externalPictureVideo(if (media.androidQToPath.isNullOrEmpty()) media.path else media.androidQToPath)
                        }
                        else -> {// 图片
                            // Audio entries are left out of the list handed to the image preview.
                            val newSelectList = ArrayList<LocalMedia>()// 过滤掉音频
                            for (image in selectList) {
                                if (image.mimeType != "audio") {
                                    newSelectList.add(image)
                                }
                            }
                            PictureSelector.create(this@ReleaseCircleActivity)// 预览图片
                                .themeStyle(R.style.picture_default_style)// 指定主题
                                .setPictureWindowAnimationStyle(com.luck.picture.lib.style.PictureWindowAnimationStyle.ofDefaultWindowAnimationStyle())
                                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                .isNotPreviewDownload(true)
                                .imageEngine(GlideEngine.createGlideEngine())
                                .openExternalPreview(
                                    position, newSelectList
                                )
                        }
                    }
                }
            }

            override fun onItemLongClick(holder: RecyclerView.ViewHolder, position: Int, v: View) {

            }
        })

        initLabelRecyclerView()

        initItemTouchHelper()

        loadMedia("create")

        // Listens for the picker's delete-from-preview broadcast; onDestroy unregisters the same
        // receiver.
        com.luck.picture.lib.broadcast.BroadcastManager.getInstance(this).registerReceiver(activityDeleteReceiver, "com.luck.picture.lib.action.delete_preview_position")
    }

    /**
     * 初始化标签列表
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun initLabelRecyclerView() {
        // FlowLayoutManager lays the label chips out in wrapping rows.
        mDataBind.topicRecyclerView.run {
            setupRecyclerView(FlowLayoutManager(), labelAdapter).addItemDecoration(object : RecyclerView.ItemDecoration() {})
        }
        if (!labelData.isNullOrEmpty()) {
            Logger.i(TAG, "labelData: $labelData, isFirst: $labelIsFirst")
            // Index 0 puts the preset label ahead of the placeholder, giving a size of 2.
            bigLabels.add(0, BigLabelBean(-1, -1, labelData!!, labelIsFirst))
        }
        if (bigLabels.size > 1) {
            // Picked labels then go after the preset one and before the placeholder.
            labelCount = 1
        }
        labelAdapter.setNewInstance(bigLabels)
        // Tapping a label stores its position, so the picker's reply replaces that label instead
        // of adding one.
        labelAdapter.setOnItemClickListener { adapter, _, position ->
            if (ClickUtils.isFastClick()) {
                return@setOnItemClickListener
            }
            val bean = adapter.data[position] as BigLabelBean
            editLabelPosition = position
            mDataBind.circleHandler?.onBigLabelOther()
        }
        // The delete icon removes a label; both add buttons reset editLabelPosition to -1, so the
        // reply is inserted.
        labelAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (ClickUtils.isFastClick()) {
                return@setOnItemChildClickListener
            }
            when (view.id) {
                R.id.label_del_iv -> {
                    // The insert index is lowered together with the removal, so the next insert
                    // still lands in front of the placeholder.
                    labelCount = labelCount - 1
                    adapter.data.removeAt(position)
                    labelAdapter.notifyDataSetChanged()
                }
                R.id.add_common_tv -> {
                    editLabelPosition = -1
                    mDataBind.circleHandler?.onBigLabelOther()
                }
                R.id.add_first_tv -> {
                    editLabelPosition = -1
                    mDataBind.circleHandler?.onBigLabelFirst()
                }
            }
        }
    }

    /**
     * 通过 ItemTouchHelper 拖拽排序多媒体
     */
    inner class MultiMediaItemTouchCallback : ItemTouchHelper.Callback() {
        /**
         * Holders of view type 1 never take part in dragging; a null holder counts as type 1, so
         * super is skipped for it.
         */
        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            if ((viewHolder?.itemViewType ?: 1) != 1) {
                if (ItemTouchHelper.ACTION_STATE_DRAG == actionState) {
                    handler?.onStart(true)
                }
                super.onSelectedChanged(viewHolder, actionState)
            }
        }

        /**
         * Allows drag in all four directions and passes 0 for swipe, so items can be reordered but
         * never swiped away; draggable items are dimmed to 0.7.
         */
        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
            if (viewHolder.itemViewType != 1) {
                viewHolder.itemView.alpha = 0.7f
            }
            return makeMovementFlags(ItemTouchHelper.DOWN or ItemTouchHelper.UP or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0)
        }

        /**
         * Moves the item by adjacent swaps: from 0 to 2 swaps (0,1) and then (1,2), so the dragged
         * item ends at 2 and the items between shift back by one. Returns true even when the
         * target is type 1 and nothing moved.
         */
        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            try {
                val from = viewHolder.absoluteAdapterPosition
                val to = target.absoluteAdapterPosition
                if (target.itemViewType != 1) {
                    if (from < to) {
                        // 往后拖拽
                        if (from < to) {
                            for (i in from until to) {
                                Collections.swap(imageAdapter.data, i, i + 1)
                            }
                        }
                    } else {
                        // 往前拖拽
                        for (i in from downTo to + 1) {
                            Collections.swap(imageAdapter.data, i, i - 1)
                        }
                    }
                    // Animates only the moved item; clearView does the full refresh when the drag
                    // ends.
                    imageAdapter.notifyItemMoved(from, to)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        }

        /**
         * Restores full opacity when the drag ends and rebinds the whole grid to match the swapped
         * data.
         */
        @SuppressLint("NotifyDataSetChanged")
        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            if (viewHolder.itemViewType != 1) {
                viewHolder.itemView.alpha = 1.0f

                super.clearView(recyclerView, viewHolder)
                imageAdapter.notifyDataSetChanged()

                handler?.onDelete(false)
                handler?.onStart(false)
            }
        }

        /**
         * Dragging starts on long press, so no explicit startDrag call is needed.
         */
        override fun isLongPressDragEnabled() = true
    }

    /**
     * 初始化 item touchHelper
     */
    private fun initItemTouchHelper() {
        // Both methods are empty, so the calls to handler during a drag have no visible effect.
        handler = object : DragListener() {
            override fun onStart(isStart: Boolean) {
            }

            override fun onDelete(isDelete: Boolean) {
            }
        }
        itemTouchHelper = ItemTouchHelper(MultiMediaItemTouchCallback())
        itemTouchHelper.attachToRecyclerView(mDataBind.imageRecyclerView)
    }

    /**
     * 显示退出对话框
     */
    private fun showBackDialog() {
        // Confirm closes the screen and drops the draft; cancel keeps the user on this screen.
        CommonDialogManager.getInstance().showTitleContentTwoButtonDialog(
            this, "提示", "宝宝新动态还未发送，是否需要放弃？", "取消", "确认", object : BaseDialog.DialogButtonListener {
                override fun onConfirm() {
                    finish()
                }

                override fun onCancel() {

                }
            })
    }

    /**
     * 数据是否都为空
     * @return 文字和多媒体都为空时为 true
     */
    private fun contentIsNull(): Boolean {
        // True only when there is no media and no text; labels, synced babies, visibility and time
        // alone do not count as content.
        return (imageAdapter.data.isEmpty() && mViewModel.etCircle.get().isEmpty())
    }

    override fun onBackPressed() {
        if (!contentIsNull()) {
            showBackDialog()
        } else {
            super.onBackPressed()
        }
    }


    /**
     * mediaDate：记录时间默认为 选中的媒体的时间
     */
    private var mediaDate = ""
    /**
     * The time picker starts in current mode, and recordTime changes only when custom is chosen.
     */
    private var selectInTime = "current"
    private var recordTime = ""


    @SuppressLint("NotifyDataSetChanged")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Replies that were cancelled or carry no data leave every field as it was.
        if (resultCode == Activity.RESULT_OK){
            if (data == null){
                return
            }
            when (requestCode) {
                REQUEST_LABEL -> {// 添加自定义标签
                    val labelName: String = data.getStringExtra("label_data") ?: ""
                    val labelIsFirst = data.getBooleanExtra("label_is_first", false)
                    // A label whose title is already in the list is dropped, even when editing:
                    // picking an existing title for another chip changes nothing.
                    bigLabels.find {
                        it.title == labelName
                    } ?: run {// 为避免列表里存在相同标签，添加前先去重
                        // Editing replaces the bean in place and resets the position; the return
                        // leaves onActivityResult, so labelCount is not raised.
                        if (editLabelPosition != -1) {// 修改已有标签
                            bigLabels[editLabelPosition] = BigLabelBean(-1, -1, labelName, labelIsFirst)
                            labelAdapter.notifyDataSetChanged()
                            editLabelPosition = -1
                            return
                        }
                        // New labels go at labelCount, which stays ahead of the placeholder entry.
                        bigLabels.add(
                            labelCount, BigLabelBean(
                                -1, -1, labelName, labelIsFirst
                            )
                        )
                        labelAdapter.notifyDataSetChanged()
                        labelCount++
                    }
                }
                REQUEST_SYNC -> {// 添加同步宝贝
                    // An empty or missing list hides the sync area and leaves the thumbnail fields
                    // as they were.
                    syncBabies = data.getParcelableArrayListExtra("sync_data")
                    if (syncBabies.isNullOrEmpty()) {
                        mViewModel.isEmptySync.set(View.INVISIBLE)
                        return
                    }

                    mViewModel.isEmptySync.set(View.VISIBLE)
                    if (syncBabies == null) return
                    // Each thumbnail is shown once the count reaches its slot; with 6 babies,
                    // slots 1 to 4 and the overflow marker are visible.
                    mViewModel.isLoadThumb1.set(if (syncBabies!!.size >= 1) View.VISIBLE else View.GONE)
                    mViewModel.isLoadThumb2.set(if (syncBabies!!.size >= 2) View.VISIBLE else View.GONE)
                    mViewModel.isLoadThumb3.set(if (syncBabies!!.size >= 3) View.VISIBLE else View.GONE)
                    mViewModel.isLoadThumb4.set(if (syncBabies!!.size >= 4) View.VISIBLE else View.GONE)
                    mViewModel.isLoadThumbOver.set(if (syncBabies!!.size >= 5) View.VISIBLE else View.GONE)


                    // Any count of 4 or more takes the else branch and shows the first four
                    // avatars.
                    when (syncBabies!!.size) {
                        1 -> {
                            mViewModel.urlThumb1.set(syncBabies!![0].headImg)
                        }
                        2 -> {
                            mViewModel.urlThumb1.set(syncBabies!![0].headImg)
                            mViewModel.urlThumb2.set(syncBabies!![1].headImg)
                        }
                        3 -> {
                            mViewModel.urlThumb1.set(syncBabies!![0].headImg)
                            mViewModel.urlThumb2.set(syncBabies!![1].headImg)
                            mViewModel.urlThumb3.set(syncBabies!![2].headImg)
                        }
                        else -> {
                            mViewModel.urlThumb1.set(syncBabies!![0].headImg)
                            mViewModel.urlThumb2.set(syncBabies!![1].headImg)
                            mViewModel.urlThumb3.set(syncBabies!![2].headImg)
                            mViewModel.urlThumb4.set(syncBabies!![3].headImg)
                        }
                    }

                }
                REQUEST_CAN_SEE -> {// 添加可见范围
                    val canSeeData = data.getStringExtra("can_see")
                    // The returned text also drives the visibility mapping in onRelease.
                    mViewModel.etCanSee.set(canSeeData)
                }
                REQUEST_SELECT_TIME -> {// 选择记录时间
                    // The shown time always takes the returned record_time, while recordTime keeps
                    // it only in custom mode, so the next picker visit can restore it.
                    selectInTime = data.getStringExtra("select_in_time") ?: ""
                    val customTime = data.getStringExtra("record_time") ?: ""
                    if (selectInTime == "custom") {
                        this.recordTime = customTime
                    }
                    mViewModel.etRecordTime.set(customTime)
                }
            }
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_release_circle
    }

    /**
     * Unregisters the receiver registered in setStatusBar, so the destroyed activity gets no more
     * broadcasts.
     */
    override fun onDestroy() {
        super.onDestroy()
        com.luck.picture.lib.broadcast.BroadcastManager.getInstance(this).unregisterReceiver(activityDeleteReceiver)
    }

    /**
     * Route extra; when non-empty, loadMedia replaces the media list with a single audio item, and
     * onNewIntent overwrites both audio fields.
     */
    @Autowired(name = "audio_resource")
    @JvmField var audioResource: String? = null
    @Autowired(name = "audio_duration")
    @JvmField var audioDuration = 0L
    /**
     * Only reads circle_resource; audio extras reach the fields through route injection or
     * onNewIntent.
     */
    override fun handleIntent(intent: Intent?) {
        intent?.extras?.run {
            mediaList = getParcelableArrayList<LocalMedia>("circle_resource")
        }
    }

    /**
     * 加载多媒体
     */
    private fun loadMedia(key: String) {
        // A non-empty audio path replaces any existing media with one audio entry, whose path and
        // androidQToPath both hold that path.
        if (!audioResource.isNullOrEmpty()) {// 音频
            val audioMedia = LocalMedia()
            audioMedia.setPath(audioResource)
            audioMedia.setChooseModel(PictureMimeType.ofAudio())
            audioMedia.setMimeType("audio")
            audioMedia.setAndroidQToPath(audioResource)
            audioMedia.setDuration(audioDuration)
            if (mediaList == null) {
                mediaList = mutableListOf()
            } else {
                mediaList?.clear()
            }
            mediaList?.add(audioMedia)
        }
        // A new intent without audio empties the grid; create without audio keeps the list from
        // handleIntent.
        if (key == "new" && audioResource.isNullOrEmpty()){
            mediaList = java.util.ArrayList()
        }
        // A null list leaves the adapter and mediaDate as they were.
        mediaList?.let {
            updateMediaDate(it)
            imageAdapter.setData(it)
        }
    }

    /**
     * 更新 media date
     */
    private fun updateMediaDate(list: MutableList<LocalMedia>?) {
        // Empty or null input clears the date; otherwise it takes the last item's file, converting
        // content URIs with FileUtils, and formats its last-modified time as yyyy-MM-dd.
        if (list.isNullOrEmpty()) {
            mediaDate = ""
            return
        }
        val media = list[list.size - 1]
        val path = media.path
        val file = if (PictureMimeType.isContent(path)) FileUtils.uriToFile(Uri.parse(path), AppProviders.getApplication()) else File(
            path
        )
        val lastModified: Long = file.lastModified()
        mediaDate = TimeUtil.longToString(lastModified, "yyyy-MM-dd")// 更新媒体日期
    }

    /**
     * The picker's preview sends the deleted index, and the grid removes that index and animates
     * the removal.
     */
    private val activityDeleteReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val action = intent?.action
            if (TextUtils.isEmpty(action)) {
                return
            }
            if ("com.luck.picture.lib.action.delete_preview_position" == action) {
                val bundle = intent?.extras
                if (bundle != null) {
                    val position = bundle.getInt("position")
                    imageAdapter.remove(position)
                    imageAdapter.notifyItemRemoved(position)
                }
                // Runs even when no extras arrived, so the date always matches the adapter's list.
                updateMediaDate(imageAdapter.data)
            }
        }
    }

    /**
     * A new launch with audio extras resets both audio fields, where a missing path becomes empty
     * and a missing duration 0, rebuilds the media through loadMedia new, and then refreshes the
     * whole grid.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            audioResource = intent.getStringExtra("audio_resource") ?: ""
            audioDuration = intent.getLongExtra("audio_duration", 0L)
            Logger.i(TAG, "")
            loadMedia("new")
            imageAdapter.notifyDataSetChanged()
        }
    }

}

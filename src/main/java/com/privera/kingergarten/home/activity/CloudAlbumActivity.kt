/*
 * Shows a pull-to-refresh list of one baby's cloud album entries and lets the user pick photos or
 * video, or use the camera, to start a new post. Loading goes through the request view model's
 * cloudAlbums LiveData, whose observer ends the refresh, fills the list adapter and switches the
 * load-state page. Every reload is keyed on babyId and skipped while it is still -1. A "release"
 * event reloads the list, and the app-wide finish event closes the screen.
 */
package com.privera.kingergarten.home.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.privera.kingergarten.common.base.AppProviders
import com.privera.kingergarten.common.base.activity.BaseActivity
import com.privera.kingergarten.common.base.ext.selectMediaWithCamera
import com.privera.kingergarten.common.base.ext.selectPictures
import com.privera.kingergarten.common.base.ext.setRefreshLoadMoreListeners
import com.privera.kingergarten.common.base.ext.setupLoadSir
import com.privera.kingergarten.common.base.ext.setupRecyclerView
import com.privera.kingergarten.common.base.ext.showEmptyCallback
import com.privera.kingergarten.common.base.ext.showErrorCallbackAndShow
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.framework.ext.handleResultState
import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.framework.utils.ToastUtils
import com.privera.kingergarten.home.R
import com.privera.kingergarten.home.adapter.CloudAlbumAdapter
import com.privera.kingergarten.home.databinding.ActivityCloudAlbumBinding
import com.privera.kingergarten.home.viewmodel.request.RequestCloudAlbumViewModel
import com.privera.kingergarten.home.widget.BabyInfoDialog
import com.kingja.loadsir.core.LoadService
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * Description: 学生云相册 页面
 */
@Route(path = "/home/CloudAlbumActivity")
class CloudAlbumActivity : BaseActivity<BaseViewModel, ActivityCloudAlbumBinding>() {

    /**
     * Scoped to this activity, so the observers set up in initListener and the loads started in
     * setStatusBar reach the same instance.
     */
    private val viewModel: RequestCloudAlbumViewModel by viewModels()
    private val adapter: CloudAlbumAdapter by lazy { CloudAlbumAdapter() }
    /**
     * Created in setStatusBar from the refresh layout; its retry action reloads the album for a
     * valid babyId.
     */
    private lateinit var loadSir: LoadService<Any>
    /**
     * Built on the first tap and reused, with its text and listeners set again on every show.
     */
    private var addDialog: BabyInfoDialog? = null

    /**
     * Filled from the intent by the generated injector; -1 means no baby, and every load path
     * skips the request then.
     */
    @Autowired(name = "baby_id")
    @JvmField
    var babyId = -1

    override fun getLayoutId(): Int {
        return R.layout.activity_cloud_album
    }

    override fun initListener() {
        viewModel.cloudAlbums.observe(this) { resultState ->
            mDataBind.smartLayout.finishRefresh()
            handleResultState(resultState, onSuccess = {
                if (it.isNotEmpty()) {
                    loadSir.showSuccess()
                    adapter.setNewInstance(it.toMutableList())
                } else if (adapter.data.isEmpty()) loadSir.showEmptyCallback()
            }, onError = { error ->
                Logger.error(
                    TAG,
                    "获取云相册数据失败: errorCode: ${error.errCode}, errorMsg: ${error.errorMsg}"
                )
                if (adapter.data.isNotEmpty()) {
                    ToastUtils.show(error.errorMsg)
                } else loadSir.showErrorCallbackAndShow(error.errorMsg)
            })
        }

        // 监听发布事件，刷新云相册
        AppProviders.getEventViewModel().releaseEvent()
            .observeInActivity(this) {
                when (it) {
                    "release" -> {
                        // The event payload is a string; only "release" triggers a reload, and
                        // other values are ignored.
                        babyId.takeIf { it != -1 }?.let { viewModel.loadCloudAlbums(it) }
                    }
                }
            }

        AppProviders.getAppViewModel().finishEvent().observeInActivity(this) {
            if (it) finish()
        }
    }

    override fun setStatusBar(saveInstanceState: Bundle?) {
        super.setStatusBar(saveInstanceState)

        loadSir = mDataBind.smartLayout.setupLoadSir { babyId.takeIf { it != -1 }?.let { viewModel.loadCloudAlbums(it) } }
        mDataBind.topbarView.setListeners({ finish() })

        // Initial load; while babyId is still -1 no request is made.
        babyId.takeIf { it != -1 }?.let { viewModel.loadCloudAlbums(it) }

        setupLists()
        mDataBind.moreIv.setOnClickListener {
            // The four strings are the dialog's title and its three option labels, wired up in
            // showAddOptions.
            showAddOptions("提示", "添加照片视频", "拍照", "取消")
        }
    }

    private fun setupLists() {
        // 下拉刷新重新加载，上拉加载不做处理
        mDataBind.smartLayout.setRefreshLoadMoreListeners({ babyId.takeIf { it != -1 }?.let { viewModel.loadCloudAlbums(it) } }, {})
        mDataBind.recyclerView.setupRecyclerView(LinearLayoutManager(this), adapter)
    }

    private fun showAddOptions(title: String, oneStr: String, twoStr: String, threeStr: String) {
        if (addDialog == null) {
            addDialog = BabyInfoDialog(this)
        }
        addDialog!!.setData(title, oneStr, twoStr, threeStr)
        addDialog!!.setClickListeners(
            oneClickListener = {
                selectPictures(
                    this, 2, 9, type = PictureMimeType.ofAll(),
                    isCrop = true, isCircleCrop = false,
                    isVideo = true, callback = { result ->
                        if (result.isNotEmpty()) {
                            // Selected media go to ReleaseCircleActivity under "circle_resource";
                            // the cast requires the picker to return an ArrayList.
                            val bundle = Bundle()
                            bundle.putParcelableArrayList(
                                "circle_resource",
                                result as ArrayList<LocalMedia>
                            )
                            ARouter.getInstance().build("/home/ReleaseCircleActivity").with(bundle).navigation()
                        }
                    }
                )
            },
            twoClickListener = {
                selectMediaWithCamera(this, isCrop = true) { result ->
                    if (result.isNotEmpty()) {
                        // Camera capture takes the same route to ReleaseCircleActivity as picks
                        // from the gallery.
                        val bundle = Bundle()
                        bundle.putParcelableArrayList(
                            "circle_resource",
                            result as ArrayList<LocalMedia>
                        )
                        ARouter.getInstance().build("/home/ReleaseCircleActivity").with(bundle).navigation()
                    }
                }
            }
        ) { }
        // Shown only after setData and the listeners are set, so the reused dialog carries this
        // call's text and actions.
        addDialog!!.show()
    }

    companion object {
        /**
         * Log tag used when loading the album fails.
         */
        private const val TAG = "CloudAlbumActivity"
    }
}

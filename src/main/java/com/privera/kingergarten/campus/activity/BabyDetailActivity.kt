/*
 * ARouter fills babyId from the "baby_id" extra, and setStatusBar wires the click handler, the
 * list and the LoadSir wrapper before the first load. load asks the campus API for that baby and
 * turns the single result into header, optional video and description rows. On failure it shows
 * the error page, whose retry loads again. The pause, resume, destroy and back callbacks are
 * forwarded to the adapter's video handling.
 */
package com.privera.kingergarten.campus.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.privera.kingergarten.campus.CampusApiHolder
import com.privera.kingergarten.campus.R
import com.privera.kingergarten.campus.adapter.CampusBabyDetailAdapter
import com.privera.kingergarten.campus.bean.CampusBabyBean
import com.privera.kingergarten.campus.databinding.ActivityBabyDetailBinding
import com.privera.kingergarten.campus.viewmodel.state.StarBabyViewModel
import com.privera.kingergarten.common.base.activity.BaseActivity
import com.privera.kingergarten.common.base.ext.setupLoadSir
import com.privera.kingergarten.common.base.ext.showContentCallback
import com.privera.kingergarten.common.base.ext.showErrorCallbackAndShow
import com.privera.kingergarten.framework.ext.request
import com.kingja.loadsir.core.LoadService

/** A star baby: the header (photo, name, class, sex), the video when there is one, and the description. */
@Route(path = "/campus/BabyDetailActivity")
class BabyDetailActivity : BaseActivity<StarBabyViewModel, ActivityBabyDetailBinding>() {
    @Autowired(name = "baby_id")
    @JvmField
    var babyId = -1

    private val adapter by lazy { CampusBabyDetailAdapter(mutableListOf()) }
    /**
     * Assigned in setStatusBar before load runs, and both callbacks of load rely on it.
     */
    private lateinit var loadSir: LoadService<Any>

    override fun getLayoutId(): Int = R.layout.activity_baby_detail

    override fun setStatusBar(saveInstanceState: Bundle?) {
        super.setStatusBar(saveInstanceState)
        mDataBind.setClick(ClickHandler())
        mDataBind.recyclerView.layoutManager = LinearLayoutManager(this)
        mDataBind.recyclerView.adapter = adapter
        loadSir = setupLoadSir(mDataBind.recyclerView) {
            // The retry first swaps the error page back to content and then repeats the request.
            loadSir.showContentCallback()
            load()
        }
        load()
    }

    private fun load() = mViewModel.request({ CampusApiHolder.getApi().getRelationStarBabyById(babyId) }, { baby ->
        loadSir.showSuccess()
        val rows = mutableListOf(baby.copy(itemType = CampusBabyBean.TYPE_BABY_HEADER))
        // An empty video string skips the video row, giving two rows instead of three.
        if (baby.video.isNotEmpty()) rows.add(baby.copy(itemType = CampusBabyBean.TYPE_BABY_VIDEO))
        rows.add(baby.copy(itemType = CampusBabyBean.TYPE_BABY_DESC))
        // Replaces the whole list, so a retry does not stack rows on top of earlier ones.
        adapter.setNewInstance(rows)
    }, { loadSir.showErrorCallbackAndShow(it.errorMsg) })

    override fun onPause() {
        super.onPause()
        adapter.pauseVideos()
    }

    override fun onResume() {
        super.onResume()
        adapter.resumeVideos()
    }

    override fun onDestroy() {
        super.onDestroy()
        adapter.releaseVideos()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // handleBackPressed returning true means the adapter consumed the press, so the activity
        // stays open.
        if (!adapter.handleBackPressed()) super.onBackPressed()
    }

    inner class ClickHandler {
        fun onBack() = onBackPressed()
    }
}

/*
 * On open it reads the first-time default and where_from, then asks the request view model for the
 * baby's labels to fill the chip list. Tapping a chip copies its text into the edit box, and
 * saving sends the trimmed text to addLabel. Only the success callback of bigLabel leaves the
 * screen, and it passes on the title the request returned. Both requests use the current baby's
 * id, or -1 when no baby is loaded.
 */
package com.privera.kingergarten.home.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.privera.kingergarten.common.base.AppProviders
import com.privera.kingergarten.common.base.activity.BaseActivity
import com.privera.kingergarten.common.base.ext.setupRecyclerView
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.framework.ext.parseState
import com.privera.kingergarten.framework.utils.ClickUtils
import com.privera.kingergarten.framework.utils.ToastUtils
import com.privera.kingergarten.home.R
import com.privera.kingergarten.home.adapter.CircleLabelAdapter
import com.privera.kingergarten.home.databinding.ActivityBigLabelBinding
import com.privera.kingergarten.home.viewmodel.request.RequestMemorabilliaViewModel
import com.privera.kingergarten.home.widget.FlowLayoutManager

/**
 * A post's label (a milestone when "first time" is ticked): typed or picked from the baby's labels,
 * saved with home/label/addLabel. From the post editors it returns label_data / label_is_first;
 * from the baby page or the milestones (where_from set) it opens the post editor with the label.
 */
@Route(path = "/home/BigLabelActivity")
class BigLabelActivity : BaseActivity<BaseViewModel, ActivityBigLabelBinding>() {

    private var labelIsFirst = false
    private var whereFrom: String? = null

    private val requestViewModel by viewModels<RequestMemorabilliaViewModel>()
    private val adapter by lazy { CircleLabelAdapter() }
    /**
     * A getter, so each request reads the baby id at that moment rather than once at creation.
     */
    private val babyId get() = AppProviders.appViewModel.babyInfo.value?.id ?: -1

    override fun getLayoutId(): Int = R.layout.activity_big_label

    override fun onPrepareIntent(intent: Intent?) {
        // A missing intent or extra leaves the box unticked.
        labelIsFirst = intent?.getBooleanExtra("label_is_first", false) ?: false
        whereFrom = intent?.getStringExtra("where_from")
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDataBind.topbarView.setListeners({ finish() })
        mDataBind.isFirstCb.isChecked = labelIsFirst
        mDataBind.recyclerView.setupRecyclerView(FlowLayoutManager(), adapter)
        adapter.setOnItemClickListener { _, _, position ->
            mDataBind.labelEt.setText(adapter.data[position])
        }
        mDataBind.saveTv.setOnClickListener {
            // Taps for which ClickUtils reports a fast click are ignored, so they send no request.
            if (ClickUtils.isFastClick()) return@setOnClickListener
            val label = mDataBind.labelEt.text.toString().trim()
            // Trimmed first, so a label of spaces alone is refused with a toast.
            if (label.isEmpty()) {
                ToastUtils.showToast("请输入标签")
                return@setOnClickListener
            }
            requestViewModel.addLabel(babyId, label)
        }
        requestViewModel.loadLabelList(babyId)
    }

    override fun createLiveObserver() {
        // Only each label's title is kept, so a chip tap puts plain text back into the edit box.
        requestViewModel.labelList.observe(this) { state ->
            parseState(state, { labels -> adapter.setNewInstance(labels.map { it.title }.toMutableList()) })
        }
        // On failure the error message is toasted and the screen stays open for another try.
        requestViewModel.bigLabel.observe(this) { state ->
            parseState(state, { onLabelSaved(it.title) }, { ToastUtils.showToast(it.errorMsg) })
        }
    }

    private fun onLabelSaved(label: String) {
        // The box is read at save time, so a tick changed after opening counts; label_is_first
        // only set its starting value.
        val isFirst = mDataBind.isFirstCb.isChecked
        // Without where_from the caller gets both extras back as a result. With where_from a new
        // post editor opens with the label, and no result is set.
        if (whereFrom.isNullOrEmpty()) {
            setResult(RESULT_OK, Intent().putExtra("label_data", label).putExtra("label_is_first", isFirst))
        } else {
            ARouter.getInstance().build("/home/ReleaseCircleActivity")
                .withString("label_data", label)
                .withBoolean("label_is_first", isFirst)
                .navigation()
        }
        // Finishes in both cases, so the post editor takes this screen's place instead of stacking
        // above it.
        finish()
    }
}

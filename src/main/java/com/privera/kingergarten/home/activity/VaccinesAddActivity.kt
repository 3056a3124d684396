/*
 * Shows one vaccine's schedule as a list of checkboxes and submits the doses the user ticks as new
 * vaccination records for a baby. setStatusBar reads vaccinesAddData to fill the info text and
 * build one checkbox per child item, tagging each with its index. Ticking a box adds a
 * VaccineAddBean to selectedVaccines, and unticking removes entries with the same label and time.
 * The save button sends that list with babyId through RequestVaccinesViewModel. initListener
 * observes the result, then broadcasts a finish event and closes the page on success, or shows the
 * error otherwise.
 */
package com.privera.kingergarten.home.activity

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.activity.viewModels
import com.privera.kingergarten.common.base.AppProviders
import com.privera.kingergarten.common.base.activity.BaseActivity
import com.privera.kingergarten.framework.ext.parseState
import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.framework.utils.ClickUtils
import com.privera.kingergarten.framework.utils.DensityUtils
import com.privera.kingergarten.framework.utils.ToastUtils
import com.privera.kingergarten.framework.utils.statusbar.StatusBarUtils
import com.privera.kingergarten.home.R
import com.privera.kingergarten.home.api.VaccineAddBean
import com.privera.kingergarten.home.api.VaccineListBean
import com.privera.kingergarten.home.bean.VaccinesAddBean
import com.privera.kingergarten.home.bean.VaccinesAddBeanItem
import com.privera.kingergarten.home.databinding.ActivityVaccinesAddBinding
import com.privera.kingergarten.home.viewmodel.request.RequestVaccinesViewModel
import com.privera.kingergarten.home.viewmodel.state.VaccinesViewModel
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * 添加疫苗记录页
 */
@Route(path = "/home/VaccinesAddActivity")
class VaccinesAddActivity : BaseActivity<VaccinesViewModel, ActivityVaccinesAddBinding>(),
    CompoundButton.OnCheckedChangeListener {

    companion object{
        private const val TAG = "VaccinesAddActivity"
    }

    @JvmField
    @Autowired(name = "vaccines_data_json")
    var vaccinesDataJson: VaccineListBean? = null

    @JvmField
    @Autowired(name = "vaccines_add_data")
    var vaccinesAddData: VaccinesAddBean? = null

    @JvmField
    @Autowired(name = "baby_id")
    var babyId: Int = -1

    private val requestViewModel: RequestVaccinesViewModel by viewModels()

    /**
     * Holds one record per ticked checkbox and is the exact list that the save button uploads.
     */
    private var selectedVaccines: MutableList<VaccineAddBean> = mutableListOf()


    override fun getLayoutId(): Int = R.layout.activity_vaccines_add

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Checkboxes are built only when vaccinesAddData is non-null, so the assertion holds for
        // any box that can fire this callback. Nothing is added or removed when vaccinesDataJson
        // or its jsonText is missing or empty.
        val children = vaccinesAddData!!.children
        val jsonText = vaccinesDataJson?.jsonText
        if (children.isNullOrEmpty() || jsonText.isNullOrEmpty()) {
            return
        }
        // The tag set in addVaccineItems is the child's index, which maps the box back to its
        // schedule item.
        val childrenItem = children[buttonView.tag as Int]
        // The label is built from the vaccine name, the dose number and the total. For example,
        // name HepB, seq 2 and num 3 give "HepB（第2/3）".
        val vaccines = "${vaccinesAddData!!.name}（第${childrenItem.seq}/${vaccinesAddData!!.num}）"
        Logger.d(TAG, "vaccines: $vaccines")
        // A new record starts with an empty inoculation date and the not-vaccinated state, and its
        // year is taken from the child's time.
        if (isChecked) {
            selectedVaccines.add(
                VaccineAddBean().apply {
                    info = vaccinesAddData!!.info
                    inoculationDate = ""
                    name = vaccines
                    state = "未接种"
                    year = childrenItem.time
                }
            )
        } else {
            if (selectedVaccines.isNotEmpty()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // A record matches when both the label and the year match. On API levels below
                    // N, where removeIf is unavailable, the iterator loop removes the same
                    // records.
                    selectedVaccines.removeIf {
                        it.name == vaccines && it.year == childrenItem.time
                    }
                } else {
                    val iterator = selectedVaccines.iterator()
                    while (iterator.hasNext()) {
                        val vaccin = iterator.next()
                        if (vaccin.year == childrenItem.time && vaccin.name == vaccines) {
                            iterator.remove()
                        }
                    }
                }
            }
        }

    }

    override fun initListener() {
        requestViewModel.submitResult.observe(this) {
            parseState(
                resultState = it,
                onSuccess = {
                    if (it != null) {
                        // Both steps run only when the result is non-null. The event goes through
                        // the app-wide event view model so that other screens can react before
                        // this one closes.
                        AppProviders.eventViewModel.finishEvent.postValue(true)
                        finish()
                    }
                },
                onError = { error ->
                    ToastUtils.show(error.errorMsg)
                    Logger.d(
                        TAG,
                        "添加疫苗数据失败： errorCode: ${error.errCode}, errorMsg: ${error.errorMsg}"
                    )
                })
        }
    }

    override fun setStatusBar(saveInstanceState: Bundle?) {
        super.setStatusBar(saveInstanceState)
        StatusBarUtils.setStatusBarColor(this, Color.WHITE, 0)
        // finish() does not stop this method. When the bean is null, the let block below is
        // skipped, so no items are built.
        if (vaccinesAddData == null) {
            finish()
        }
        mDataBind.run {
            topbarView.setListeners(this@VaccinesAddActivity::finish)
            viewModel = mViewModel
            vaccinesAddData?.let {
                mViewModel.info.set(it.info)
                val children = it.children
                // A bean with no children leaves nothing to tick, so the page closes.
                if (!children.isNullOrEmpty()) {
                    addVaccineItems(children)
                } else {
                    finish()
                }
            }
            saveTv.setOnClickListener {
                if (ClickUtils.isFastClick()) return@setOnClickListener
                // isFastClick drops repeated taps. An empty selection is rejected locally and
                // never sent.
                if (selectedVaccines.isEmpty()) {
                    ToastUtils.show("请先勾选要添加的疫苗")
                    return@setOnClickListener
                }

                //添加疫苗记录数据
                requestViewModel.uploadVaccineList(babyId, selectedVaccines)
            }
        }
    }

    /**
     * 添加疫苗数据到页面上
     */
    private fun addVaccineItems(children: List<VaccinesAddBeanItem>) {
        var checkBox: CheckBox
        for (i in children.indices) {
            val paramsAll = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,DensityUtils.dp2px(55f))
            var line: View? = null
            // A separator follows every item except the last. For example, three children give
            // checkbox, line, checkbox, line, checkbox.
            if (i < children.size - 1) {//添加分隔线
                line = View(this)
                line.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,DensityUtils.dp2px(0.5f))
                line.setBackgroundColor(line.resources.getColor(R.color.course_color_1A666666))
            }

            checkBox = CheckBox(this)
            checkBox.text = children[i].name
            checkBox.textSize = 16f
            checkBox.layoutParams = paramsAll
            checkBox.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            // onCheckedChanged reads this tag back as an Int to find the child item.
            checkBox.tag = i
            checkBox.setOnCheckedChangeListener(this)
            mDataBind.vaccinesItemLl.addView(checkBox)
            if (line != null) {
                mDataBind.vaccinesItemLl.addView(line)
            }
        }
    }

}

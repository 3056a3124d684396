/*
 * Shows a bottom sheet where the user picks how many points to spend against a price. onCreateView
 * builds the options from the point balance, and onViewCreated wires the list and buttons. The
 * chosen option, or null for none, goes to onChooseListener before the sheet closes. Only the row
 * click handler changes the selection state in selectedBean and selectedIndex.
 */
package com.privera.kingergarten.mall.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.privera.kingergarten.common.base.ext.setupRecyclerView
import com.privera.kingergarten.common.dialog.BaseBottomSheetDialog
import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.mall.R
import com.privera.kingergarten.mall.adapter.IntegralDialogAdapter
import com.privera.kingergarten.mall.bean.IntegralBean
import com.privera.kingergarten.mall.databinding.MallIntegralDialogLayoutBinding

class IntegralBottomDialog(
    private val price: Double,
    private val integral: Int,
    private val integralAmount: Double,
    private var onChooseListener: ((chooseBean: IntegralBean?) -> Unit)? = null,
) : BaseBottomSheetDialog() {

    private lateinit var binding: MallIntegralDialogLayoutBinding

    private val adapter: IntegralDialogAdapter by lazy {
        IntegralDialogAdapter()
    }

    private var selectedBean: IntegralBean? = null
    /**
     * -1 means no row has been chosen yet. The click handler only un-checks an earlier row when
     * the index is not -1.
     */
    private var selectedIndex: Int = kotlin.run { -1 }

    val items: MutableList<IntegralBean> = ArrayList()

    override fun getDialogHeight(): Int {
        // The height is the screen height in pixels minus a fixed 600 pixels. For example, a
        // 2400-pixel screen gives an 1800-pixel sheet.
        return resources.displayMetrics.heightPixels - 600
    }

    private fun initRecyclerView() {
        val recyclerView = binding.singleFlow
        recyclerView.setupRecyclerView(
            LinearLayoutManager(context),
            bindAdapter = adapter,
        )

        adapter.setOnItemChildClickListener { baseQuickAdapter, view, i ->
            if (selectedIndex == i) {
                return@setOnItemChildClickListener
            }
            if (selectedBean != null && selectedIndex != -1) {
                selectedBean?.isChecked = false
                baseQuickAdapter.notifyItemChanged(selectedIndex)
            }
            selectedIndex = i
            val data = baseQuickAdapter.data[i] as IntegralBean
            data.isChecked = true
            baseQuickAdapter.notifyItemChanged(i)
            selectedBean = data
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Integer division gives whole 100-point steps, so 350 points gives steps of 100, 200 and
        // 300. A step is kept only while its deduction, integralAmount times the step, stays below
        // price. With price 2.5 and integralAmount 1.0, steps 1 and 2 are kept and step 3 (3.0) is
        // dropped.
        val max = integral / 100
        items.clear()
        if (max != 0) {
            for (i in 1..max) {
                Logger.log(
                    "IntegralBottomDialog",
                    "price: $price, integral: ${integralAmount * i} " +
                            "boolean: ${price > (integralAmount * i)}"
                )
                if (price > (integralAmount * i)) {
                    items.add(
                        IntegralBean(
                            integralAmount * i,
                            i * 100,
                            price = price,
                            integral = integral,
                            integralAmount = integralAmount
                        )
                    )
                }
            }
        }
        // When there are no options, the adapter is left untouched and the list stays empty.
        if (items.isNotEmpty()) {
            adapter.setNewInstance(items)
        }

        binding =
            DataBindingUtil.inflate(inflater, R.layout.mall_integral_dialog_layout, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.integralCount.text = integral.toString()
        initRecyclerView()
        binding.notNeedView.setOnClickListener {
            onClearClick(it)
        }
        binding.confirmButton.setOnClickListener {
            onConfirmClick(it)
        }
    }

    private fun onClearClick(it: View) {
        onChooseListener?.invoke(null)
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        // Confirm does nothing until a row has been chosen, and the sheet stays open.
        selectedBean?.let {
            onChooseListener?.invoke(it)
            dismiss()
        }

    }

}

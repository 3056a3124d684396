/*
 * Shows a modal dialog for entering a cart quantity, with minus, plus, cancel and confirm buttons
 * around a number field. onCreate sets the layout and blocks dismissal by back press or an outside
 * touch. It also sends all four button clicks to this class's onClick and attaches a text watcher
 * to the number field.
 */
package com.privera.kingergarten.mall.widget

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.privera.kingergarten.common.base.ext.TextWatcherAdapter
import com.privera.kingergarten.common.dialog.BaseDialog
import com.privera.kingergarten.mall.R

class ShopCartNumDialog(context: Context) : BaseDialog(context),
    View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mall_shop_cart_num_layout)
        // Since cancelling is turned off, the cancel button's dismiss in onClick is how this
        // dialog closes here.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        val subView: TextView = findViewById(R.id.tv_sub_dialog)
        val addView: TextView = findViewById(R.id.tv_add_dialog)
        val numView: EditText = findViewById(R.id.tv_num_dialog)
        val cancelView: TextView = findViewById(R.id.tv_cancel_dialog)
        val confirmView: TextView = findViewById(R.id.tv_confirm_dialog)
        subView.setOnClickListener(this)
        addView.setOnClickListener(this)
        cancelView.setOnClickListener(this)
        confirmView.setOnClickListener(this)
        val textWatcherAdapter = TextWatcherAdapter()
        textWatcherAdapter.apply {
            setAfterTextChangedListener {

            }
        }
        numView.addTextChangedListener(textWatcherAdapter)

    }

    override fun onClick(v: View?) {
        // Clicks are matched by view id. A null view matches no branch.
        when (v?.id) {
            R.id.tv_sub_dialog -> {

            }
            R.id.tv_add_dialog -> {

            }
            R.id.tv_cancel_dialog -> {
                dismiss()
            }
            R.id.tv_confirm_dialog -> {

            }
        }
    }
}

/*
 * Payment dialog that shows a price and lets the user choose between two pay methods, each shown
 * as a checkbox, an icon and a tip text. onCreate inflates the layout, centres the window at
 * wrap-content size, binds the views, writes the price and registers this dialog as click listener
 * on all of them. onClick keeps the two checkboxes mutually exclusive. On the pay button, it
 * reports "aliPay" or "wxPay" to onPayListener. The views are lateinit, so onClick depends on
 * onCreate having run.
 */
package com.privera.kingergarten.common.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.privera.kingergarten.common.R
import java.math.BigDecimal

/**
 * 支付弹窗
 * @param price 价格
 */
class PayDialog(context: Context, private val price: BigDecimal, private val onPayListener: ((payType: String) -> Unit)? = null) : com.privera.kingergarten.common.dialog.BaseDialog(context), View.OnClickListener {
    /**
     * Bound in onCreate; reading any of them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var payPrice: TextView
    private lateinit var aliPay: CheckBox
    private lateinit var weChatPay: CheckBox
    private lateinit var payClick: Button
    private lateinit var aliIv: ImageView
    private lateinit var weChatIv: ImageView
    private lateinit var aliPayTips: TextView
    private lateinit var weChatPayTips: TextView

    /**
     * The pay type last reported; if neither box is checked when pay is pressed, the empty string
     * is sent.
     */
    private var selectedPayType = ""
    /**
     * when compares the clicked view against each field. Clicking an option's icon, box or tip
     * selects that option. Because isChecked is forced to true after the checkbox's own toggle,
     * tapping a box that is already checked leaves it checked.
     */
    override fun onClick(v: View?) {
        when (v) {
            aliIv, aliPay, aliPayTips -> {
                aliPay.isChecked = true
                weChatPay.isChecked = false
            }
            weChatIv, weChatPay, weChatPayTips -> {
                aliPay.isChecked = false
                weChatPay.isChecked = true
            }
            // With no listener the pay button does nothing, and the dialog is not dismissed here
            // either way.
            payClick -> {
                if (onPayListener != null) {
                    if (aliPay.isChecked) {
                        selectedPayType = "aliPay"
                    } else if (weChatPay.isChecked) {
                        selectedPayType = "wxPay"
                    }
                    onPayListener.invoke(selectedPayType)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.common_pay_dialog_layout)

        // Both back and outside touch can cancel.
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        val window = window
        if (window != null) {
            window.setGravity(Gravity.CENTER)

            // Both width and height are wrap-content, so the layout decides the window size.
            val lp = window.attributes
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = lp
        }
        payPrice = findViewById(R.id.dialog_pay_price)
        aliPay = findViewById(R.id.ali_pay)
        weChatPay = findViewById(R.id.wechat_pay)
        aliIv = findViewById(R.id.ic_ali)
        weChatIv = findViewById(R.id.ic_wechat)
        aliPayTips = findViewById(R.id.ali_pay_tips)
        weChatPayTips = findViewById(R.id.wechat_pay_tips)
        payClick = findViewById(R.id.pay_btn)

        // BigDecimal.toString keeps the scale, so a price built from "12.50" is shown as 12.50.
        payPrice.text = price.toString()
        aliIv.setOnClickListener(this)
        aliPay.setOnClickListener(this)
        aliPayTips.setOnClickListener(this)

        weChatIv.setOnClickListener(this)
        weChatPay.setOnClickListener(this)
        weChatPayTips.setOnClickListener(this)

        payClick.setOnClickListener(this)
    }
}

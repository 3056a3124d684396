/*
 * Drives the shared dialogs on a bare Robolectric Activity, opening each one the way a screen
 * would and clicking its buttons by view id. Each test then checks which listener callbacks fired,
 * in what order, and whether the dialog closed. CommonDialogManager's singleton is exercised,
 * along with the InputDialog and PayDialog constructors. Callbacks are recorded into plain lists,
 * so order and count can be asserted directly.
 */
package com.privera.kingergarten.common.dialog

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import com.privera.kingergarten.common.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.math.BigDecimal
import tools.AppTools

/** The shared dialogs as the screens open them: their buttons reach the listeners the screens write. */
@RunWith(RobolectricTestRunner::class)
class CommonDialogTest {
    private lateinit var activity: Activity

    @Before
    fun setUp() {
        // AppTools is initialised with the Robolectric application before the activity or any
        // dialog is built, and setUp runs before every test.
        AppTools.init(RuntimeEnvironment.getApplication())
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    @Test
    fun confirmDialogButtonsReachTheScreensListener() {
        val clicks = mutableListOf<String>()
        // Only onCancel and onConfirm are overridden, so the click on rightTv below must land on
        // onConfirm to put "confirm" in the list.
        CommonDialogManager.getInstance().showConfirmDialog(activity, "提示", "确定删除该评论？", "取消", "确认",
            object : BaseDialog.DialogButtonListener {
                override fun onCancel() { clicks += "cancel" }
                override fun onConfirm() { clicks += "confirm" }
            })
        // getLatestDialog is the last dialog Robolectric saw shown, which is the one opened just
        // above.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<TextView>(R.id.rightTv).performClick()
        assertEquals(listOf("confirm"), clicks)
        // Confirming both notifies the listener exactly once and dismisses the dialog.
        assertFalse(dialog.isShowing)

        // The next dialog replaces the first; its left button is the cancel.
        CommonDialogManager.getInstance().showTitleTwoButtonDialog(activity, "你还没有收货地址哦", "取消", "去设置",
            object : BaseDialog.DialogButtonListener {
                // Only onLeftButtonClick is overridden here; the list must grow to two entries, in
                // call order, with "left" after the earlier "confirm".
                override fun onLeftButtonClick() { clicks += "left" }
            })
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.leftTv).performClick()
        assertEquals(listOf("confirm", "left"), clicks)
    }

    @Test
    fun inputDialogRefusesBlankTextAndHandsOnTrimmedText() {
        val confirmed = mutableListOf<String>()
        val dialog = InputDialog(activity, "修改昵称", "请输入昵称", "", "取消", "确定",
            object : InputDialog.InputDialogListener {
                override fun onCancel() = Unit
                override fun onConfirm(content: String) { confirmed += content }
            })
        dialog.show()
        val input = dialog.findViewById<EditText>(R.id.dialog_nickEt)
        // Three spaces only, which trimming reduces to an empty string.
        input.setText("   ")
        dialog.findViewById<TextView>(R.id.dialog_rightTv).performClick()
        // Runs pending main-looper work so that any posted callback or dismissal has already
        // happened before the two assertions that nothing happened.
        ShadowLooper.idleMainLooper()
        assertTrue(confirmed.isEmpty())
        assertTrue(dialog.isShowing)

        // Two leading spaces and one trailing space: the listener must receive "小明" with all of
        // them removed, and the dialog then closes.
        input.setText("  小明 ")
        dialog.findViewById<TextView>(R.id.dialog_rightTv).performClick()
        assertEquals(listOf("小明"), confirmed)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun payDialogReportsTheChosenMethod() {
        val chosen = mutableListOf<String>()
        // BigDecimal("19.90") keeps a scale of 2, so the price label must read "19.90" rather than
        // "19.9".
        val dialog = PayDialog(activity, BigDecimal("19.90")) { chosen += it }
        dialog.show()
        assertEquals("19.90", dialog.findViewById<TextView>(R.id.dialog_pay_price).text.toString())
        // Selecting the WeChat row and then pressing the pay button yields a single callback
        // carrying "wxPay".
        dialog.findViewById<TextView>(R.id.wechat_pay_tips).performClick()
        dialog.findViewById<TextView>(R.id.pay_btn).performClick()
        assertEquals(listOf("wxPay"), chosen)
    }
}

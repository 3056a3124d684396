/*
 * Shows a centred, wrap-content dialog for entering or editing a recipe's name, picture and
 * description, and passes the three values to a callback once they pass validation. In edit mode
 * (isAdd false), onCreate pre-fills the fields from the constructor values. Tapping the image view
 * opens a picture picker whose first result replaces pictureUrl, the state shared by picking,
 * display and confirmation. The confirm text view validates and submits, while the cancel text
 * view only dismisses.
 */
package com.privera.kingergarten.campus.widget

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import imageloader.load
import com.privera.kingergarten.campus.R
import com.privera.kingergarten.common.base.ext.getDisplayPath
import com.privera.kingergarten.common.base.ext.selectPictures
import com.privera.kingergarten.common.dialog.BaseDialog
import com.privera.kingergarten.framework.utils.ToastUtils

class AddFoodDialog(
    context: Context,
    private val name: String,
    private val desc: String,
    private var pictureUrl: String,
    private val isAdd: Boolean,
    private val onConfirmListener: ((name: String, url: String, desc: String) -> Unit)? = null,
) : BaseDialog(context), View.OnClickListener {

    private lateinit var addIv: ImageView
    private lateinit var dialogClassNameEt: EditText
    private lateinit var dialogDescEt: EditText
    private lateinit var dialogUpTv: TextView
    private lateinit var dialogDownTv: TextView


    private fun pickImage() {
        selectPictures(mContext as Activity, isDisplayCamera = false) {
            if (it.isNotEmpty()) {
                // Only the first selected item is kept, and any further items are ignored.
                pictureUrl = it[0].getDisplayPath()
                addIv.load(pictureUrl)
            }
        }
    }

    override fun onClick(v: View?) {
        if (v == addIv) {
            pickImage()
        } else if (v == dialogUpTv) {
            // The checks run in the order name, picture, description, and the first one that fails
            // shows a toast and returns with the dialog still open.
            val className = dialogClassNameEt.text.toString().trim()
            if (className.isEmpty()) {
                ToastUtils.show("请输入食谱名称")
                return
            }
            if (pictureUrl.isEmpty()) {
                ToastUtils.show("食谱图片类型不能为空")
                return
            }
            // This local desc shadows the constructor's desc, so the submitted description is
            // always what the field holds at that moment.
            val desc = dialogDescEt.text.toString().trim()
            if (desc.isEmpty()) {
                ToastUtils.show("请输入食谱描述")
                return
            }
            dismiss()
            onConfirmListener?.invoke(className, pictureUrl, desc)
        } else if (v == dialogDownTv) {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.campus_add_food_dialog)
        // Back presses and outside touches close the dialog without calling onConfirmListener, the
        // same as the cancel text view.
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        val win: Window? = window
        if (win != null) {
            win.setGravity(Gravity.CENTER)
            val params = win.attributes
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            win.attributes = params
        }
        addIv = findViewById(R.id.dialog_addIv)
        dialogClassNameEt = findViewById(R.id.dialog_classnameEt)
        dialogDescEt = findViewById(R.id.dialog_descEt)
        dialogUpTv = findViewById(R.id.dialog_upTv)
        dialogDownTv = findViewById(R.id.dialog_downTv)
        if (!isAdd) {
            if (name.isNotEmpty()) {
                dialogClassNameEt.setText(name)
            }
            if (pictureUrl.isNotEmpty()) {
                addIv.load(pictureUrl) {
                    // The plus icon is shown if loading fails, and the image fades in with the default duration.
                    R.drawable.bga_pp_ic_plus.let {
                        error(it)
                        crossfade(true)
                    }
                }
            }
            if (desc.isNotEmpty()) {
                dialogDescEt.setText(desc)
            }
        }
        addIv.setOnClickListener(this)
        dialogUpTv.setOnClickListener(this)
        dialogDownTv.setOnClickListener(this)
    }
}

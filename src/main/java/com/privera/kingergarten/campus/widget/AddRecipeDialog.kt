/*
 * Shows a centered dialog for entering a recipe category name and picking its picture, then hands
 * both back through onConfirmListener. onCreate binds the views, fills them in edit mode and
 * routes every click to onClick. onClick picks the branch by comparing the clicked view with the
 * stored fields. Picking a picture overwrites pictureUrl, so the value passed on confirm is either
 * the constructor URL or the display path of the latest picked file.
 */
package com.privera.kingergarten.campus.widget

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import imageloader.load
import imageloader.loadImage
import com.privera.kingergarten.campus.R
import com.privera.kingergarten.common.base.ext.getDisplayPath
import com.privera.kingergarten.common.base.ext.selectPictures
import com.privera.kingergarten.common.dialog.BaseDialog
import com.privera.kingergarten.framework.utils.ToastUtils

/**
 * pictureUrl is mutable because pickPicture replaces it, and an empty value blocks confirmation.
 */
class AddRecipeDialog(
    context: Context,
    private val name: String,
    private var pictureUrl: String,
    private val isAdd: Boolean,
    private val onConfirmListener: ((name: String, pictureUrl: String) -> Unit)? = null
) : BaseDialog(context), View.OnClickListener {
    override fun onClick(v: View?) {
        when (v) {
            addIv -> {
                pickPicture()
            }

            // Confirm checks the name first and then the picture. A name that is empty after
            // trimming (for example "  ", trimmed length 0) shows a toast; otherwise an empty
            // pictureUrl shows a different toast. Either case returns and leaves the dialog open.
            dialogUpTv -> {
                var str = dialogClassNameEt.text.toString()
                var len = str.trim().length
                if (len == 0) {
                    ToastUtils.showToast("请输入分类名称")
                    return
                } else if (pictureUrl.isEmpty()){
                    ToastUtils.showToast("食谱类型图片不能为空")
                    return
                }
                // The dialog is dismissed before the listener runs, and the listener receives the
                // trimmed name.
                dismiss()
                onConfirmListener?.invoke(dialogClassNameEt.text.toString().trim(), pictureUrl)
            }

            dialogDownTv -> {
                dismiss()
            }
        }
    }

    /**
     * These views are lateinit and assigned in onCreate, so onClick and pickPicture must only run
     * after the dialog has been created.
     */
    private lateinit var addIv: ImageView
    private lateinit var dialogClassNameEt: EditText
    private lateinit var dialogUpTv: TextView
    private lateinit var dialogDownTv: TextView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.campus_add_recipe_dialog)
        this.setCancelable(true)
        this.setCanceledOnTouchOutside(true)
        window?.let {
            it.setGravity(Gravity.CENTER)
            val lp = it.attributes
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.attributes = lp
        }
        addIv = findViewById(R.id.dialog_addIv)
        dialogClassNameEt = findViewById(R.id.dialog_classnameEt)
        dialogUpTv = findViewById(R.id.dialog_upTv)
        dialogDownTv = findViewById(R.id.dialog_downTv)

        // In edit mode (isAdd false) the existing name and picture are shown. The plus drawable
        // serves as both the placeholder and the error image if the URL fails to load.
        if (!isAdd) {
            if (name.isNotEmpty()) dialogClassNameEt.setText(name)
            if (pictureUrl.isNotEmpty()) {
                addIv.load(pictureUrl) {
                    placeholder(R.drawable.bga_pp_ic_plus)
                    error(R.drawable.bga_pp_ic_plus)
                }
            }
        }
        addIv.setOnClickListener(this)
        dialogUpTv.setOnClickListener(this)
        dialogDownTv.setOnClickListener(this)
    }


    /**
     * Requires context to be an Activity, since it is cast before opening the picker. Cropping is
     * off and only the first selected path is used; an empty selection leaves pictureUrl
     * unchanged.
     */
    private fun pickPicture() {
        selectPictures(
            context as Activity,
            enableCrop = false
        ) { paths ->
            if (paths.isNotEmpty()) {
                val filePath = paths[0].getDisplayPath()
                pictureUrl = filePath
                addIv.loadImage(filePath)
            }
        }
    }
}

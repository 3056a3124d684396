/*
 * Shows a menu for one comment with a copy option and, for the comment's author, a delete option.
 * Copy puts the comment text on the clipboard. Delete opens a TwoButtonDialog2 confirmation, and
 * its confirm callback asks the view model to delete the comment by id, passing adapterPosition
 * along. Both actions close this menu immediately, so the confirmation stays open after the menu
 * is gone.
 */
package com.privera.kingergarten.campus.widget

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.privera.kingergarten.campus.R
import com.privera.kingergarten.campus.bean.CommentItem
import com.privera.kingergarten.campus.viewmodel.RequestClientStoryViewModel
import com.privera.kingergarten.common.base.appViewModel
import com.privera.kingergarten.common.dialog.BaseDialog
import com.privera.kingergarten.common.dialog.TwoButtonDialog2
import com.privera.kingergarten.framework.ext.util.ClipboardUtils

/**
 * 评论详情菜单对话框
 */
class CommentOptionsDialog(
    context: Context,
    private val viewModel: RequestClientStoryViewModel?,
    private val commentItem: CommentItem?,
    private val adapterPosition: Int
) : BaseDialog(context), View.OnClickListener {

    override fun onClick(v: View?) {
        if (v?.id == R.id.copyTv) {
            commentItem?.apply {
                ClipboardUtils.copyText(context, commentItem.commentContent)
            }
            dismiss()
        } else if (v?.id == R.id.deleteTv) {
            // Delete needs both a view model and a comment; if either is null, the menu only
            // closes.
            viewModel?.let { vm ->
                commentItem?.apply {
                    val deleteDialog = TwoButtonDialog2(context,
                        "你确定删除该条评论吗？",
                        "取消",
                        "确认",
                        true,
                        object : BaseDialog.DialogButtonListener {
                            override fun onConfirm() {
                                // adapterPosition is the constructor value captured when the menu
                                // was built; it is not read again when the user confirms.
                                vm.deleteComment(adapterPosition, commentItem.id)
                            }

                            override fun onCancel() {}
                        })
                    deleteDialog.show()
                }
            }
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.campus_comment_layout_dialog)

        window?.let {
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val d = wm.defaultDisplay
            val lp = it.attributes
            // The width is 65% of the display width, truncated: a display 1080 pixels wide gives
            // 702.
            lp.width = (d.width * 0.65).toInt()
            it.setGravity(Gravity.CENTER)
            it.attributes = lp
        }

        // Only the author of the comment may delete it
        this.findViewById<View>(R.id.deleteTv).visibility = if (commentItem != null && commentItem.userId == appViewModel.userInfoLiveData.value?.id) View.VISIBLE else View.GONE

        // onClick identifies the button by view id, so only these two buttons are handled.
        this.findViewById<TextView>(R.id.copyTv).setOnClickListener(this)
        this.findViewById<TextView>(R.id.deleteTv).setOnClickListener(this)
    }
}

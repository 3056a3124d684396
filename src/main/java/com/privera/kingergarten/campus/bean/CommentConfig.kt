/*
 * Records a comment's adapter position, comment position and id, each -1 when unset.
 */
package com.privera.kingergarten.campus.bean

import android.view.View
import com.privera.kingergarten.common.bean.CommonBean

data class CommentConfig(
        val adapterPosition :Int = -1,
        val commentPosition :Int = -1,
        val commentId: Int =-1,
        var visibility :Int=View.VISIBLE
) : CommonBean()

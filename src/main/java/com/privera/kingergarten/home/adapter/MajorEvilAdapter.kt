/*
 * Binds each CircleInfoBean of a record list with a relative-day date, the first label and a
 * preview chosen by resourceType. Type 0 loads resourcePath as a video frame with a play icon, and
 * type 1 loads the first of several comma-separated image paths. Type 2 hides the image and shows
 * text. Type 3 sets the placeholder drawable for a voice entry.
 */
package com.privera.kingergarten.home.adapter

import android.widget.ImageView
import android.widget.TextView
import app.image.glide.load
import com.privera.kingergarten.framework.utils.DateUtils
import com.privera.kingergarten.home.R
import com.privera.kingergarten.home.bean.CircleInfoBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class MajorEvilAdapter : BaseQuickAdapter<CircleInfoBean, BaseViewHolder>(R.layout.home_major_evil_item_layout){
    /**
     * recordTime is read as a yyyy-MM-dd day, and 08:00:00 is appended so it parses as a full
     * timestamp before formatRelativeDay runs.
     */
    override fun convert(holder: BaseViewHolder, item: CircleInfoBean) {
        // 记录时间
        holder.setText(R.id.major_record_time_tv,DateUtils.formatRelativeDay(DateUtils.parseDateToMillis("${item.recordTime} 08:00:00","yyyy-MM-dd HH:mm:ss")))
        val labelTv = holder.getView<TextView>(R.id.major_label_tv)
        // Labels are comma-separated, so "a,b" shows "a"; an empty label clears the text so that a
        // reused holder keeps no old label.
        if(item.label.isNotEmpty()) {
            // 只显示第一个标签
            holder.setText(R.id.major_label_tv,item.label.split(",")[0])
        } else {
            holder.setText(R.id.major_label_tv,"")
        }
        // The play icon shows only for type 0, the text view only for type 2, and the image is
        // hidden only for type 2.
        holder.setGone(R.id.major_video_play_iv,item.resourceType != "0")
        holder.setGone(R.id.label_tv,item.resourceType != "2")
        holder.setGone(R.id.major_iv,item.resourceType == "2")
        // Type 1 loads only the first path, so "p1,p2" gives "p1".
        val majorIv = holder.getView<ImageView>(R.id.major_iv)
        // Case 2 copies the label view's text, minus its first three characters, so it relies on
        // the label having been set above.
        when(item.resourceType) {
            "0" -> {
                //显示视频第一帧图片
                majorIv.load(item.resourcePath) {
                    placeholder(R.drawable.picture_image_placeholder)
                    error(R.drawable.picture_image_placeholder)
                }
            }
            "1" -> {
                // 显示第一张图片
                majorIv.load(if(item.resourcePath.isNotEmpty()) (if (item.resourcePath.indexOf(",") != -1) item.resourcePath.split(",")[0] else item.resourcePath) else "") {
                    placeholder(R.drawable.picture_image_placeholder)
                    error(R.drawable.picture_image_placeholder)
                }
            }
            "2" -> {
                //显示文本
                holder.setText(R.id.label_tv,labelTv.text.drop(3).toString())
            }
            "3" -> {
                //显示语音图片

                majorIv.load("") {
                    placeholder(R.drawable.picture_image_placeholder)
                    error(R.drawable.picture_image_placeholder)
                }
            }
        }
    }
}

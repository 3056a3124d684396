/*
 * Renders feeding-record rows for four record types: nursing, complementary food, diaper changes
 * and sleep. Each type has its own name and description text. The current time is read once per
 * bind and compared with startTime to decide whether a nursing or sleep record with no endTime is
 * still running. After set limits, such records get an assumed end time of one hour or four hours.
 * formatDuration turns the sleep span into a day, hour and minute string. A record that is still
 * running stops showing as running only when its row is bound again.
 */
package com.privera.kingergarten.birth.adapter

import android.annotation.SuppressLint
import android.widget.ImageView
import android.widget.TextView
import com.privera.kingergarten.birth.R
import com.privera.kingergarten.birth.bean.BirthFoodRecordBean
import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.framework.utils.DateUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class FoodRecordListAdapter(data: MutableList<BirthFoodRecordBean>) :
    BaseQuickAdapter<BirthFoodRecordBean, BaseViewHolder>(R.layout.birth_feeding_record_list_item_layuot, data) {

    /**
     * 将毫秒时长格式化为 x天x小时x分钟
     */
    private fun formatDuration(diff: Long): String {
        // Each unit uses integer division and subtracts what it took. For example, 90,061,000 ms
        // gives 1 day, then 3,661,000 ms remain and give 1 hour, then 61,000 ms remain and give 1
        // minute, producing "1天1小时1分钟". Units equal to zero are left out and seconds are dropped,
        // so any diff under one minute, including a negative one, returns an empty string.
        val days = diff / (1000 * 60 * 60 * 24)
        var remaining = diff - days * (1000 * 60 * 60 * 24)
        val hours = remaining / (1000 * 60 * 60)
        remaining -= hours * (1000 * 60 * 60)
        val minutes = remaining / (1000 * 60)

        val stringBuffer = StringBuffer()

        if (days > 0) stringBuffer.append("${days}天")
        if (hours > 0) stringBuffer.append("${hours}小时")
        if (minutes > 0) stringBuffer.append("${minutes}分钟")

        return stringBuffer.toString()
    }

    /**
     * The description texts are built by concatenating strings rather than from formatted
     * resources.
     */
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: BirthFoodRecordBean) {

        val itemIv = holder.getView<ImageView>(R.id.item_iv)
        val itemNameTv = holder.getView<TextView>(R.id.item_name_tv)
        val itemDescTv = holder.getView<TextView>(R.id.item_desc_tv)
        // One snapshot of the current time is taken per bind and used by both the nursing and the
        // sleep running-state checks.
        val currentTimeMillis = System.currentTimeMillis()

        // Type "1" is nursing, "2" is complementary food, "3" is a diaper change and "4" is sleep.
        // Any other type leaves the three views as they were.
        when (item.type) {
            "1" -> {
                // 喂奶
                itemIv.setImageResource(R.drawable.image_error)
                // A nurseType of "2" means bottle-fed breast milk and "3" means formula. Any other
                // value, including "1" or null, keeps the breastfeeding default.
                var nurseTypeStr = "母乳亲喂"
                when (item.nurseType) {
                    "2" -> nurseTypeStr = "母乳瓶喂"
                    "3" -> nurseTypeStr = "配方奶"
                }
                itemNameTv.text = "喂奶"
                // 当前还在喂奶中，没有结束喂奶时间

                val convertTimeMillis = DateUtils.parseDateToMillis(
                    item.startTime,
                    "yyyy-MM-dd HH:mm:ss"
                )
                if (item.endTime.isNullOrEmpty()) {
                    // The elapsed time is truncated to whole hours, so 59 minutes gives 0 and
                    // shows the record as running, while 61 minutes gives 1 and falls through. A
                    // startTime in the future gives a negative value and also counts as running.
                    // The early return skips the time-range text.
                    if ((currentTimeMillis - convertTimeMillis) / 1000 / 60 / 60 < 1L) {
                        itemDescTv.text = "${nurseTypeStr} 喂奶中  ${item.remarks}"
                        return
                    }
                }

                // 没有结束时间时，默认按1小时计算
                var timeStr = if (item.endTime.isNullOrEmpty()) {
                    val endTimeMillis = (DateUtils.parseDateToMillis(
                        item.startTime,
                        "yyyy-MM-dd HH:mm:ss"
                    ) + (1 * 60 * 60 * 1000))
                    Logger.log("Adapter", "endTime: $endTimeMillis")
                    DateUtils.formatMillis(endTimeMillis, "HH:mm")
                } else {
                    DateUtils.reformatDate(
                        item.endTime,
                        "yyyy-MM-dd HH:mm:ss",
                        "HH:mm"
                    )
                }

                Logger.log("Adapter", "endTime: $timeStr")
                // The final text is the nursing type, two spaces, the start-end range, then the
                // remarks, for example "配方奶  08:30-09:10 remarks".
                timeStr =
                        "${nurseTypeStr}  ${DateUtils.formatMillis(convertTimeMillis, "HH:mm")}-$timeStr ${item.remarks}"


                itemDescTv.text = timeStr
            }
            "2" -> {
                // 辅食
                itemIv.setImageResource(R.drawable.image_error)
                itemNameTv.text = "辅食"

                // A food record shows only the food name and the remarks, with no time.
                val timeStr = "${item.foodName}  ${item.remarks}"


                itemDescTv.text = timeStr
            }
            "3" -> {
                // 换尿布
                itemIv.setImageResource(R.drawable.image_error)
                itemNameTv.text = "换尿布"

                // Only an isDung value of "1" reports a stool. Any other value, including null,
                // shows none.
                val timeStr = "${if (item.isDung == "1") "有便便" else "无便便"} ${item.remarks}"


                itemDescTv.text = timeStr
            }
            "4" -> {
                // 睡觉
                itemIv.setImageResource(R.drawable.image_error)
                itemNameTv.text = "睡觉"

                // 当前还在睡觉中，没有结束睡觉时间

                val convertTimeMillis = DateUtils.parseDateToMillis(
                    item.startTime,
                    "yyyy-MM-dd HH:mm:ss"
                )
                if (item.endTime.isNullOrEmpty()) {
                    // The same whole-hour truncation applies as for nursing, with a four-hour
                    // limit. An elapsed time of 3 hours 59 minutes gives 3 and still shows the
                    // baby as asleep.
                    if ((currentTimeMillis - convertTimeMillis) / 1000 / 60 / 60 < 4) {
                        itemDescTv.text = "宝宝睡觉中  ${item.remarks}"
                        return
                    }
                }


                // 没有结束时间时，默认按4小时计算
                val endTimeMillis = if (item.endTime.isNullOrEmpty()) {
                    (DateUtils.parseDateToMillis(
                        item.startTime,
                        "yyyy-MM-dd HH:mm:ss"
                    ) + (4 * 60 * 60 * 1000))
                } else {
                    DateUtils.parseDateToMillis(
                        item.endTime,
                        "yyyy-MM-dd HH:mm:ss"
                    )
                }

                // The duration is computed from the same two millisecond values as the range. A
                // sleep from 13:00 to 14:30 prints "13:00-14:30 睡了1小时30分钟".
                val timeStr = "${DateUtils.formatMillis(
                    convertTimeMillis,
                    "HH:mm"
                )}-${DateUtils.formatMillis(
                    endTimeMillis, "HH:mm"
                )} 睡了${formatDuration(endTimeMillis - convertTimeMillis)} ${item.remarks}"

                itemDescTv.text = timeStr
            }
        }
    }
}

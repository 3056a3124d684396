/*
 * Shows monitor entries in a RecyclerView and can fold a long list behind a toggle row. The single
 * expanded flag decides both getItemCount and getItemViewType, so the two always agree on which
 * positions exist. The toggle handlers flip that flag and call notifyDataSetChanged so that
 * counts, types and bindings are all recomputed together. Name rows report taps to the listener
 * registered through setOnItemClickListener, together with the entry and its position.
 */
package com.privera.kingergarten.live.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.privera.kingergarten.live.R
import com.privera.kingergarten.live.bean.MonitorBean

@SuppressLint("SetTextI18n")
class MonitorAdapter(private var data: MutableList<MonitorBean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val itemViewType = 0
    private val seeMoreViewType = 1
    private val collapseViewType = 2
    /**
     * Only consulted when the list has more than four entries; otherwise the toggle row never
     * appears.
     */
    private var expanded = false

    /**
     * [MonitorBean] = Item 数据
     * [Int] = position
     */
    private var onItemClickListener: ((MonitorBean, Int) -> Unit)? = null

    fun setOnItemClickListener(onItemClickListener: ((MonitorBean, Int) -> Unit)?) {
        this.onItemClickListener = onItemClickListener
    }

    class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imageView: ImageView = itemView.findViewById(R.id.monitor_iv)
        var nameView: TextView = itemView.findViewById(R.id.monitor_name)
    }

    class SeeMoreViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var textView: TextView = itemView.findViewById(R.id.see_more)
    }

    override fun getItemCount(): Int {
        // Example: with 6 entries, the collapsed state gives 4 rows (three entries plus the toggle
        // at position 3) and the expanded state gives 7 rows (all six plus the collapse row at
        // position 6); 4 or fewer entries give exactly data.size rows.
        return if (data.isEmpty()) 0 else if (data.size > 4) if (expanded) data.size + 1 else 4 else data.size
    }

    /**
     * The collapse type appears only at position data.size, which exists only in the expanded
     * count, and the see-more type appears only at position 3 of the four collapsed rows.
     */
    override fun getItemViewType(position: Int): Int {
        return if (data.size <= 4) itemViewType else {
            if (expanded) {
                if (position == data.size) collapseViewType else itemViewType
            } else {
                if (position == 3) seeMoreViewType else itemViewType
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Both toggle types share this holder, so the type is read again from the position to
        // choose the label and the click action.
        if (holder is SeeMoreViewHolder) {
            if (getItemViewType(position) == collapseViewType) {
                holder.textView.text = "收起"
                holder.textView.setOnClickListener { view: View -> onCollapseClick(view) }
            } else if (getItemViewType(position) == seeMoreViewType) {
                holder.textView.text = "更多"
                holder.textView.setOnClickListener { view: View -> onExpandClick(view) }
            }
        } else if (holder is ImageViewHolder) {
            holder.nameView.text = data[position].name
            // The position is captured at bind time, and data is indexed with it again when the
            // row is tapped.
            holder.itemView.setOnClickListener { view -> onItemClicked(position, view) }
        }
    }

    private fun onCollapseClick(view: View) {
        expanded = false
        notifyDataSetChanged()
    }

    private fun onExpandClick(view: View) {
        expanded = true
        notifyDataSetChanged()
    }

    private fun onItemClicked(position: Int, view: View) {
        onItemClickListener?.invoke(data[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            itemViewType -> ImageViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.live_monitor_item_view, parent, false)
            )
            seeMoreViewType,
            collapseViewType -> SeeMoreViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.live_more_view, parent, false)
            )
            else -> throw NullPointerException()
        }
    }

    /**
     * The list reference is replaced but expanded is not reset, so a new list longer than four
     * opens in the current collapsed or expanded state.
     */
    fun setNewInstance(data: MutableList<MonitorBean>) {
        this.data = data
        notifyDataSetChanged()
    }

}

/*
 * Lets data binding set a SmartTable's layout height through the height_reset attribute.
 */
package app.binding

import android.widget.LinearLayout
import androidx.databinding.BindingAdapter
import com.bin.david.form.core.SmartTable

object TableBindingAdapter {
    @BindingAdapter(value = ["height_reset"], requireAll = false)
    @JvmStatic
    fun bindTableHeight(table: SmartTable<*>, height: Int){
        // The cast throws unless the table's params are LinearLayout.LayoutParams, and reassigning
        // them below applies the new height.
        val linearLayoutParams = table.layoutParams as LinearLayout.LayoutParams
        linearLayoutParams.height = height
        table.layoutParams = linearLayoutParams
    }
}

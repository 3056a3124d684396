/*
 * Orders CloudAlbumBean items by recordTime, newest first, by comparing the second argument's
 * value against the first's.
 */
package com.privera.kingergarten.home.viewmodel.request

import com.privera.kingergarten.home.bean.CloudAlbumBean
import kotlin.comparisons.compareValues

class RecordTimeDescComparator<T> : Comparator<T> {
    override fun compare(a: T?, b: T?): Int = compareValues((b as CloudAlbumBean).recordTime, (a as CloudAlbumBean).recordTime)
}

/*
 * Sorts circle entries by recordTime in descending order, because compareValues receives the
 * second argument first.
 */
package com.privera.kingergarten.home.viewmodel.request

import com.privera.kingergarten.home.bean.CircleInfoBean

/**
 *  @Desc: 圈子列表排序逻辑
 */
class CircleRecordTimeComparator:Comparator<CircleInfoBean>{
    override fun compare(o: CircleInfoBean, o2: CircleInfoBean): Int {
        return compareValues(o2.recordTime,o.recordTime)
    }

}

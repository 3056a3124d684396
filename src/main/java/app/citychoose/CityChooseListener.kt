/*
 * Callback for a province, city and district chooser: onSelected receives the three chosen beans,
 * each nullable, and onCancel carries no data.
 */
package app.citychoose

import com.privera.kingergarten.common.view.citychoose.bean.CityBean
import com.privera.kingergarten.common.view.citychoose.bean.DistrictBean
import com.privera.kingergarten.common.view.citychoose.bean.ProvinceBean

interface CityChooseListener {
    fun onSelected(provice: ProvinceBean?, city: CityBean?, district: DistrictBean?)
    fun onCancel()
}

/*
 * Walks the user through up to three AlertDialog lists (province, then city, then district) built
 * from the province tree in the app view model, and reports the chosen chain to the listener.
 * attach must come before showPicker, because every dialog is built on the stored activity;
 * without one, nothing is shown. Each list opens from inside the previous dialog's item callback,
 * and cancelling any of the dialogs calls onCancel.
 */
package com.privera.kingergarten.common.view.citychoose

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import app.citychoose.CityChooseListener
import com.privera.kingergarten.common.base.AppProviders
import com.privera.kingergarten.common.view.citychoose.bean.CityBean
import com.privera.kingergarten.common.view.citychoose.bean.ProvinceBean

/**
 * 省市区选择：依次弹出省、市、区列表（数据取自 AppViewModel 的省份树），选完回调 [CityChooseListener]。
 * 某一级没有下级时就此结束，下级传 null。
 */
class CityPicker {
    private var activity: Activity? = null
    private var listener: CityChooseListener? = null

    fun attach(activity: Activity) {
        this.activity = activity
    }

    fun setOnCityItemClickListener(listener: CityChooseListener) {
        this.listener = listener
    }

    fun showPicker() {
        // A province list that is null or not yet loaded still opens the dialog, just with no
        // items.
        val provinces = AppProviders.getAppViewModel().provinces.value.orEmpty()
        choose("选择省份", provinces.map { it.label }) { p -> pickCity(provinces[p]) }
    }

    private fun pickCity(province: ProvinceBean) {
        val cities = province.children.orEmpty()
        // A province with no cities ends the chain at once, reporting (province, null, null). The
        // `?: Unit` keeps the early return valid even when no listener is set.
        if (cities.isEmpty()) return listener?.onSelected(province, null, null) ?: Unit
        choose("选择城市", cities.map { it.label }) { c -> pickDistrict(province, cities[c]) }
    }

    private fun pickDistrict(province: ProvinceBean, city: CityBean) {
        val districts = city.children.orEmpty()
        if (districts.isEmpty()) return listener?.onSelected(province, city, null) ?: Unit
        choose("选择区县", districts.map { it.label }) { d -> listener?.onSelected(province, city, districts[d]) }
    }

    private fun choose(title: String, labels: List<String>, onPicked: (Int) -> Unit) {
        val context = activity ?: return
        AlertDialog.Builder(context)
            .setTitle(title)
            .setItems(labels.toTypedArray()) { _, which -> onPicked(which) }
            .setOnCancelListener { listener?.onCancel() }
            .show()
    }
}

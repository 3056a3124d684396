/*
 * Turns the province tree held by the app view model into the lookup structures a three-level
 * province, city and district picker needs. The tree is read once through a lazy property, and
 * initData must run before the getters return filled data. It builds lists aligned by index (entry
 * i of each belongs to province i) and maps keyed by joined labels, and it preselects the first
 * province, city and district. The setters replace a whole structure at once.
 */
package com.privera.kingergarten.common.view.citychoose.citywheel

import com.privera.kingergarten.common.base.AppProviders
import com.privera.kingergarten.common.view.citychoose.bean.CityBean
import com.privera.kingergarten.common.view.citychoose.bean.DistrictBean
import com.privera.kingergarten.common.view.citychoose.bean.ProvinceBean

/**
 * 省市区三级联动数据持有者
 */
class CityDataHolder {
    //省市区三个的选中项
    var selectedProvince: ProvinceBean? = null
    var selectedCity: CityBean? = null
    var selectedDistrict: DistrictBean? = null

    /**
     * Kotlin's lazy keeps the first value it reads, so if the provinces are still null at that
     * moment, the holder keeps null and initData returns early on every later call.
     */
    private val lazyProvinces :Lazy<List<ProvinceBean>?> = lazy { AppProviders.getAppViewModel().provinces.value }

    private fun getLazyProvinces() = lazyProvinces.value

    //省市list
    private var cityList: ArrayList<ArrayList<CityBean>?>? = null

    //省市区list
    private var districtList: ArrayList<ArrayList<ArrayList<DistrictBean>?>?>? = null

    //所有省
    var provinceList: ArrayList<ProvinceBean> = ArrayList()

    //省map
    private var proCityMap: HashMap<String, Array<CityBean?>> = HashMap()

    //市区map
    private var cityDisMap: HashMap<String, Array<DistrictBean?>> = HashMap()

    //区map
    private var disMap: HashMap<String, DistrictBean> = HashMap()

    //所有省array
    private var provinceArray: Array<ProvinceBean?>? = null

    fun getCityList(): ArrayList<ArrayList<CityBean>?>? {
        return cityList
    }

    fun setCityList(cityList: ArrayList<ArrayList<CityBean>?>) {
        this.cityList = cityList
    }

    fun getDistrictList(): ArrayList<ArrayList<ArrayList<DistrictBean>?>?>? {
        return districtList
    }

    fun setDistrictList(districtList: ArrayList<ArrayList<ArrayList<DistrictBean>?>?>) {
        this.districtList = districtList
    }

    fun getProvinceArray(): Array<ProvinceBean?>? {
        return provinceArray
    }

    fun setProvinceArray(provinceArray: Array<ProvinceBean?>) {
        this.provinceArray = provinceArray
    }

    fun getCityDisMap(): HashMap<String, Array<DistrictBean?>> {
        return cityDisMap
    }

    fun setCityDisMap(cityDisMap: Map<String, Array<DistrictBean?>>) {
        this.cityDisMap = cityDisMap as HashMap<String, Array<DistrictBean?>>
    }

    fun getDisMap(): Map<String, DistrictBean>? {
        return disMap
    }

    fun setDisMap(disMap: Map<String, DistrictBean>) {
        this.disMap = disMap as HashMap<String, DistrictBean>
    }

    fun getProCityMap(): Map<String, Array<CityBean?>> {
        return proCityMap
    }

    fun setProCityMap(proCityMap: Map<String, Array<CityBean?>>) {
        this.proCityMap = proCityMap as HashMap<String, Array<CityBean?>>
    }

    /**
     * 初始化数据
     */
    fun initData() {

        // When there is no data, earlier lists, maps and selections are left as they were.
        if (getLazyProvinces() == null || getLazyProvinces()!!.isEmpty()) {
            return
        }

        provinceList = getLazyProvinces() as ArrayList<ProvinceBean>
        if (provinceList.isEmpty()) {
            return
        }

        // The capacity is only a size hint: each list starts empty and gets exactly one entry per
        // province in the loop below.
        cityList = ArrayList(provinceList.size)
        districtList = ArrayList(provinceList.size)

        //默认选中第一个省、市、区
        if (provinceList.isNotEmpty()) {
            // Each level is chosen only if its parent has children, so a province without cities
            // leaves selectedCity and selectedDistrict null.
            selectedProvince = provinceList[0]
            val firstProvinceCities = selectedProvince?.children
            if (firstProvinceCities != null && firstProvinceCities.isNotEmpty()) {
                selectedCity = firstProvinceCities[0]
                val firstCityDistricts = selectedCity?.children
                if (firstCityDistricts != null && firstCityDistricts.isNotEmpty()) {
                    selectedDistrict = firstCityDistricts[0]
                }
            }
        }

        provinceArray = arrayOfNulls(provinceList.size)
        for (i in provinceList.indices) {
            val provinceBean = provinceList[i]
            val provinceCityList = provinceBean.children
            // A province whose children are null gets a zero-length array rather than null.
            val cityArray = arrayOfNulls<CityBean>(provinceCityList?.size ?: 0)

            if (provinceCityList != null && provinceCityList.isNotEmpty()) {
                for (j in provinceCityList.indices) {
                    cityArray[j] = provinceCityList[j]

                    val cityDisList = provinceCityList[j].children
                    val cityDisArray = arrayOfNulls<DistrictBean>(cityDisList?.size ?: 0)
                    if (cityDisList != null && cityDisList.isNotEmpty()) {
                        for (k in cityDisList.indices) {
                            cityDisArray[k] = cityDisList[k]

                            // The key joins the labels with no separator: province "A", city "B"
                            // and district "C" give "ABC". An entry with the same joined key
                            // replaces the earlier one.
                            disMap[provinceBean.label + cityArray[j]?.label + cityDisArray[k]?.label] =
                                    cityDisList[k]
                        }
                    }

                    // Keyed by province label plus city label, for example "AB". A city with no
                    // districts maps to an empty array.
                    cityDisMap[provinceBean.label + cityArray[j]?.label] = cityDisArray
                }
            }

            // Every province gets an entry, even one with no cities, so a lookup by any province
            // label finds an array.
            proCityMap[provinceBean.label] = cityArray
            // The province's own children list is added, not a copy, and it may be null.
            cityList!!.add(provinceCityList as ArrayList<CityBean>?)

            val cityDisNestList: MutableList<ArrayList<DistrictBean>?> =
                ArrayList(provinceCityList?.size ?: 0)
            if (provinceCityList != null && provinceCityList.isNotEmpty()) {
                val list = provinceCityList as ArrayList<CityBean>
                for (j in list.indices) {
                    // The city's district list is added as it is, so an entry is null for a city
                    // without districts.
                    cityDisNestList.add(list[j].children as ArrayList<DistrictBean>?)
                }
            }
            // One entry per province, empty for one without cities, so indices match provinceList.
            districtList?.add(cityDisNestList as ArrayList<ArrayList<DistrictBean>?>?)

            // The array ends up in the same order as provinceList.
            provinceArray!![i] = provinceBean
        }
    }
}

/*
 * Carries the one picker option: whether it shows province and city only, or also districts. It is
 * built through Builder, which defaults to all three levels.
 */
package com.privera.kingergarten.common.view.citychoose.citywheel

/**
 * 省市区三级联动配置
 */
class CityWheelConfig(builder: Builder) {

    //显示类型
    private var showType: ShowType = ShowType.PRO_CITY_DIS

    /**
     * The type is copied once, so changing the builder afterwards does not change a config that is
     * already built.
     */
    init {
        this.showType = builder.showType
    }

    companion object {

        fun createBuilder(): Builder {
            return Builder()
        }
    }

    enum class ShowType {
        PRO_CITY,
        PRO_CITY_DIS
    }

    fun getShowType(): ShowType {
        return showType
    }

    fun setShowType(showType: ShowType) {
        this.showType = showType
    }

    class Builder {
        var showType: ShowType = ShowType.PRO_CITY_DIS

        /**
         * Returns the same builder so calls can be chained before build.
         */
        fun withShowType(showType: ShowType) : Builder {
            this.showType = showType
            return this
        }

        fun build(): CityWheelConfig {
            return CityWheelConfig(this)
        }
    }
}

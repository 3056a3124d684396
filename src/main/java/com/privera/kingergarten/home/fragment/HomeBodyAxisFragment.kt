/*
 * Shows one growth chart for a child (weight, height or head circumference, chosen by the label
 * argument), drawn over reference max, average and min curves for the child's sex. newInstance
 * packs label, id and sex into arguments. onAttach reads them and picks the axis range, vertical
 * zoom, label step and title, which setupChart applies when the view is built. registerEventBus
 * starts the load, and the result comes back through the averageInfo observer to bindAverageInfo,
 * which turns the matching lists into entries for applyChartData. onDestroy replaces the chart
 * library's shared job pools.
 */
package com.privera.kingergarten.home.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.privera.kingergarten.common.base.AppProviders
import com.privera.kingergarten.common.base.fragment.BaseFragment
import com.privera.kingergarten.framework.base.viewmodel.BaseViewModel
import com.privera.kingergarten.framework.ext.parseState
import com.privera.kingergarten.framework.logger.Logger
import com.privera.kingergarten.framework.utils.ToastUtils
import com.privera.kingergarten.home.R
import com.privera.kingergarten.home.bean.Axis
import com.privera.kingergarten.home.bean.BodyAverageInfoBean
import com.privera.kingergarten.home.bean.BodyInfo
import com.privera.kingergarten.home.databinding.HomeFragmentBodyAxisLayoutBinding
import com.privera.kingergarten.home.viewmodel.request.RequestBodyInfoViewModel
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.jobs.MoveViewJob
import com.github.mikephil.charting.jobs.ZoomJob
import com.github.mikephil.charting.utils.ObjectPool
import java.lang.reflect.Field
import state.ResultState

class HomeBodyAxisFragment : BaseFragment<BaseViewModel, HomeFragmentBodyAxisLayoutBinding>() {
    /**
     * Bounds of the left axis, set in onAttach; both stay 0 when the label matches none of the
     * three known curves.
     */
    private var axisMax: Float = 0f
    private var axisMin: Float = 0f
    private val viewModel: RequestBodyInfoViewModel by viewModels()
    /**
     * These defaults hold only when there are no arguments; with arguments but no "baby_id" key,
     * Bundle.getInt yields 0, not -1.
     */
    private var babyId: Int = -1
    private var babySex: String = "男孩"
    private var label = ""
    private var title = ""
    /**
     * Used by setupChart as the vertical zoom factor, not as spacing.
     */
    private var chartPadding: Float = 1.5f
    /**
     * Acts as the value step between left-axis labels: setupChart divides the axis range by it to
     * get the label count.
     */
    private var labelCount: Int = 10
    override fun initView(savedInstanceState: Bundle?) {
        // title is already set here because onAttach runs before the view is created; an unknown
        // label leaves it empty.
        binding.bodyInfoTips.text = title
        setupChart()
    }

    override fun initListener() {
        // Both observers use the fragment as lifecycle owner; the data asked for in
        // registerEventBus arrives through this one.
        viewModel.averageInfo.observe(this) { handleResultState(it) }
        AppProviders.appViewModel.finishEvent.observeInFragment(this) { isFinish ->
            handleFinish(isFinish)
        }
    }

    /**
     * A success with a null body draws nothing and leaves any chart already shown as it is; a
     * failure shows the server message as a toast and logs both the code and the message.
     */
    private fun handleResultState(status: ResultState<BodyAverageInfoBean>) {
        parseState(status, { averageInfo ->
            averageInfo?.let { bindAverageInfo(it) }

        }, { errorInfo ->
            ToastUtils.showToast(errorInfo.errorMsg)
            Logger.log(
                TAG,
                "获取曲线记录失败： errorCode: ${errorInfo.errCode}, errorMsg: ${errorInfo.errorMsg}"
            )
        })
    }

    /**
     * Only true finishes the hosting activity; false is ignored, and nothing happens once the
     * fragment is detached and activity is null.
     */
    private fun handleFinish(finish: Boolean) {
        if (finish) {
            activity?.finish()
        }
    }

    override fun getLayoutId() = R.layout.home_fragment_body_axis_layout

    /**
     * 重置图表移动、缩放任务的对象池
     * */
    override fun onDestroy() {
        // Writes static fields by reflection, so the new pools replace the shared ones for every
        // chart in the process, not just this fragment's. If the chart library no longer declares
        // a field named "pool", getDeclaredField throws NoSuchFieldException and onDestroy
        // fails before super.onDestroy runs.
        val fieldDef: Field = MoveViewJob::class.java.getDeclaredField("pool")
        fieldDef.isAccessible = true
        // The null receiver works because pool is static. Each new pool has capacity 2 and is
        // built from a prototype job whose handler, transformer and view arguments are null, so
        // the prototype refers to no chart.
        fieldDef.set(
            null,
            ObjectPool.create(2, MoveViewJob(null, 0f, 0f, null, null))
        )
        val field: Field = ZoomJob::class.java.getDeclaredField("pool")
        field.isAccessible = true
        field.set(
            null,
            ObjectPool.create(2, ZoomJob(null, 0f, 0f, 0f, 0f, null, null, null))
        )
        super.onDestroy()
    }

    /**
     * Runs before initView, so every field set here is in place when setupChart reads it. A label
     * outside the three known curve names leaves the range, step, zoom and title at their
     * defaults.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.let {
            this.label = it.getString("LABEL") ?: ""
            this.babyId = it.getInt("baby_id")
            this.babySex = it.getString("baby_sex") ?: "男孩"
        }
        if (label.isNotEmpty()) {
            when (label) {
                "体重曲线" -> {
                    // Weight starts at 0 with a mild vertical zoom of 1.2.
                    axisMax = 150f
                    axisMin = 0f
                    labelCount = 5
                    chartPadding = 1.2f
                    title = "体重（kg）"
                }

                "身高曲线" -> {
                    // Height starts at 30, so the chart does not spend space on values no child
                    // reaches.
                    axisMax = 220f
                    axisMin = 30f
                    labelCount = 10
                    chartPadding = 1.5f
                    title = "身高（cm）"
                }

                "头围曲线" -> {
                    axisMax = 70f
                    axisMin = 20f
                    labelCount = 5
                    // Zoom 1 leaves the head-circumference axis unzoomed vertically.
                    chartPadding = 1f
                    title = "头围（cm）"
                }
            }
        }
    }

    private fun setupChart() {
        binding.chart.apply {
            setBackgroundColor(resources.getColor(R.color.chn_color_ffffff))
            // 不显示图表的说明
            description.setEnabled(false)
            // 允许触摸
            setTouchEnabled(true)
            // 禁止双击屏幕放大图表
            setDoubleTapToZoomEnabled(false)
            // 可拖动
            setDragEnabled(true)
            // 可缩放
            setScaleEnabled(true)
            // 不绘制网格背景
            setDrawGridBackground(false)
            // 图表移动和缩放
            zoom(
                6f,
                chartPadding,
                6f,
                chartPadding,
                YAxis.AxisDependency.LEFT
            )
            // The zoom above and this move both name an axis, so the library runs them as pooled
            // ZoomJob and MoveViewJob objects from the static pools that onDestroy replaces. The
            // view is centred on the value 50; with height's zoom 1.5 over a range of 190, about
            // 127 cm are visible at once.
            moveViewToY(50f, YAxis.AxisDependency.LEFT)
            //X轴
            xAxis.run {
                // X轴显示在图表下方
                setPosition(XAxis.XAxisPosition.BOTTOM)
                // Granularity 1 keeps x labels on whole months, which the formatter relies on when
                // it truncates the value to Int.
                setGranularity(1f)
                setDrawGridLinesBehindData(false)
                enableGridDashedLine(10f, 10f, 0f)
                // 按月龄显示横坐标标签
                setValueFormatter(object : ValueFormatter() {
                    // Every sixth month is renamed. intValue / 6 counts half-years; its parity
                    // picks a whole or a half year, and dividing it by 2 gives the years. So 5
                    // gives "5月", 6 gives "半岁", 12 gives "1岁", 18 gives "1岁半", 24 gives "2岁", and
                    // 0 gives an empty label.
                    override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                        // toInt truncates toward zero, so 5.9 is read as month 5.
                        val intValue = value.toInt()
                        var string = "${intValue}月"
                        if (intValue % 6 == 0) {
                            string = if ((intValue / 6) % 2 == 0) {
                                if ((intValue / 6) / 2 == 0) "" else "${(intValue / 6) / 2}岁"
                            } else {
                                if ((intValue / 6) / 2 == 0) "半岁" else "${(intValue / 6) / 2}岁半"
                            }
                        }
                        return string
                    }
                })
            }

            // Only the left axis is drawn; the data sets keep the library's default left axis
            // dependency, so they all scale against it.
            axisRight.setEnabled(false)
            axisLeft.run {
                setSpaceBottom(10f)
                setGranularity(1f)
                setDrawGridLinesBehindData(false)
                enableGridDashedLine(10f, 10f, 0f)
                // 纵坐标范围及标签数量
                setAxisMaximum(axisMax)
                setAxisMinimum(axisMin)
                // axisMaximum and axisMinimum read back the values just set, so the count is range
                // / step: weight (150 - 0) / 5 = 30, height (220 - 30) / 10 = 19, head (70 - 20) /
                // 5 = 10.
                setLabelCount(((axisMaximum - axisMinimum) / labelCount).toInt())
            }
            val legend = legend
            // 图例样式为线条
            legend.setForm(Legend.LegendForm.LINE)
        }
    }

    /**
     * Any sex other than "男孩" falls to the girl data, an empty string included. Each branch takes
     * the same measure for the child's curve and for the three reference lists, so the curve and
     * bands always match. A label outside the known three binds nothing, though the chart is still
     * invalidated.
     */
    private fun bindAverageInfo(averageInfo: BodyAverageInfoBean) {
        if ("男孩" == babySex) {
            when (label) {
                "体重曲线" -> {
                    val dataCurveEntries = toCurveEntries(averageInfo.axis)
                    val dataMaxEntries = toMaxEntries(averageInfo.boy.weight?.max)
                    val dataAverageEntries = toAverageEntries(averageInfo.boy.weight?.average)
                    val dataMinEntries = toMinEntries(averageInfo.boy.weight?.min)
                    applyChartData(
                        dataCurveEntries,
                        dataMaxEntries,
                        dataAverageEntries,
                        dataMinEntries
                    )
                }

                "身高曲线" -> {
                    val dataCurveEntries = toCurveEntries(averageInfo.axis)
                    val dataMaxEntries = toMaxEntries(averageInfo.boy.height?.max)
                    val dataAverageEntries = toAverageEntries(averageInfo.boy.height?.average)
                    val dataMinEntries = toMinEntries(averageInfo.boy.height?.min)
                    applyChartData(
                        dataCurveEntries,
                        dataMaxEntries,
                        dataAverageEntries,
                        dataMinEntries
                    )
                }

                "头围曲线" -> {
                    val dataCurveEntries = toCurveEntries(averageInfo.axis)
                    val dataMaxEntries = toMaxEntries(averageInfo.boy.headCircumference?.max)
                    val dataAverageEntries =
                        toAverageEntries(averageInfo.boy.headCircumference?.average)
                    val dataMinEntries = toMinEntries(averageInfo.boy.headCircumference?.min)
                    applyChartData(
                        dataCurveEntries,
                        dataMaxEntries,
                        dataAverageEntries,
                        dataMinEntries
                    )
                }
            }
        } else {
            when (label) {
                "体重曲线" -> {
                    val dataCurveEntries = toCurveEntries(averageInfo.axis)
                    val dataMaxEntries = toMaxEntries(averageInfo.girl.weight?.max)
                    val dataAverageEntries = toAverageEntries(averageInfo.girl.weight?.average)
                    val dataMinEntries = toMinEntries(averageInfo.girl.weight?.min)
                    applyChartData(
                        dataCurveEntries,
                        dataMaxEntries,
                        dataAverageEntries,
                        dataMinEntries
                    )
                }

                "身高曲线" -> {
                    val dataCurveEntries = toCurveEntries(averageInfo.axis)
                    val dataMaxEntries = toMaxEntries(averageInfo.girl.height?.max)
                    val dataAverageEntries = toAverageEntries(averageInfo.girl.height?.average)
                    val dataMinEntries = toMinEntries(averageInfo.girl.height?.min)
                    applyChartData(
                        dataCurveEntries,
                        dataMaxEntries,
                        dataAverageEntries,
                        dataMinEntries
                    )
                }

                "头围曲线" -> {
                    val dataCurveEntries = toCurveEntries(averageInfo.axis)
                    val dataMaxEntries = toMaxEntries(averageInfo.girl.headCircumference?.max)
                    val dataAverageEntries =
                        toAverageEntries(averageInfo.girl.headCircumference?.average)
                    val dataMinEntries = toMinEntries(averageInfo.girl.headCircumference?.min)
                    applyChartData(
                        dataCurveEntries,
                        dataMaxEntries,
                        dataAverageEntries,
                        dataMinEntries
                    )
                }
            }
        }
        // Setting chart data does not redraw by itself; invalidate puts the new or updated sets on
        // screen.
        binding.chart.invalidate()
    }

    /**
     * Picks the child's own measurements for the current label. A null axis, a missing or empty
     * list or an unknown label all give an empty list, which still makes a valid, empty data set.
     * Points keep the order in which they were received.
     */
    private fun toCurveEntries(axis: BodyInfo?): MutableList<Entry> {
        val normalEntries: MutableList<Entry> = ArrayList()
        if (axis == null) {
            return normalEntries
        }
        when (label) {
            "体重曲线" -> {
                if (!axis.weight.isNullOrEmpty()) {
                    normalEntries.clear()
                    for (index in 0 until axis.weight.size) {
                        normalEntries.add(Entry(axis.weight[index].x, axis.weight[index].y))
                    }
                }
            }

            "身高曲线" -> {
                if (!axis.height.isNullOrEmpty()) {
                    normalEntries.clear()
                    for (index in 0 until axis.height.size) {
                        normalEntries.add(Entry(axis.height[index].x, axis.height[index].y))
                    }
                }
            }

            "头围曲线" -> {
                if (!axis.headCircumference.isNullOrEmpty()) {
                    normalEntries.clear()
                    for (index in 0 until axis.headCircumference.size) {
                        normalEntries.add(
                            Entry(
                                axis.headCircumference[index].x,
                                axis.headCircumference[index].y
                            )
                        )
                    }
                }
            }
        }
        return normalEntries
    }

    /**
     * Maps each reference point to an Entry with the same x and y, keeping their order; null or
     * empty input gives an empty list. toMinEntries and toAverageEntries work the same way on
     * their own lists.
     */
    private fun toMaxEntries(max: List<Axis>?): MutableList<Entry> {
        val maxEntries: MutableList<Entry> = ArrayList()
        if (max.isNullOrEmpty()) {
            return maxEntries
        }
        maxEntries.clear()
        for (index in 0 until max.size) {
            maxEntries.add(Entry(max[index].x, max[index].y))
        }
        return maxEntries
    }

    private fun toMinEntries(min: List<Axis>?): MutableList<Entry> {
        val minEntries: MutableList<Entry> = ArrayList()
        if (min.isNullOrEmpty()) {
            return minEntries
        }
        minEntries.clear()
        for (index in 0 until min.size) {
            minEntries.add(Entry(min[index].x, min[index].y))
        }
        return minEntries
    }

    private fun toAverageEntries(average: List<Axis>?): MutableList<Entry> {
        val averageEntries: MutableList<Entry> = ArrayList()
        if (average.isNullOrEmpty()) {
            return averageEntries
        }
        averageEntries.clear()
        for (index in 0 until average.size) {
            averageEntries.add(Entry(average[index].x, average[index].y))
        }
        return averageEntries
    }

    /**
     * The four sets have fixed positions: 0 max, 1 average, 2 min, 3 the child's curve. Styling is
     * applied only when the sets are first created; later calls replace only their values.
     */
    private fun applyChartData(
        dataCurveEntries: MutableList<Entry>,
        dataMaxEntries: MutableList<Entry>,
        dataAverageEntries: MutableList<Entry>,
        dataMinEntries: MutableList<Entry>
    ) {
        val dataNormal: LineDataSet
        val dataMax: LineDataSet
        val dataAverage: LineDataSet
        val dataMin: LineDataSet
        // In this class only this method sets chart data, and always with four sets, so existing
        // data has all four indices read below.
        if (binding.chart.data != null && (binding.chart.data as LineData).dataSetCount > 0) {
            dataNormal = (binding.chart.data as LineData).getDataSetByIndex(3) as LineDataSet
            dataMax = (binding.chart.data as LineData).getDataSetByIndex(0) as LineDataSet
            dataAverage = (binding.chart.data as LineData).getDataSetByIndex(1) as LineDataSet
            dataMin = (binding.chart.data as LineData).getDataSetByIndex(2) as LineDataSet

            dataNormal.setValues(dataCurveEntries)
            dataMax.setValues(dataMaxEntries)
            dataAverage.setValues(dataAverageEntries)
            dataMin.setValues(dataMinEntries)
        } else {
            // The child's curve alone has circles, a wider line and the primary colour, which sets
            // it apart from the three reference lines.
            dataNormal = LineDataSet(dataCurveEntries, "")
            dataNormal.setDrawValues(false)
            dataNormal.setColor(resources.getColor(R.color.colorPrimary))
            dataNormal.setLineWidth(2f)
            dataNormal.setMode(LineDataSet.Mode.LINEAR)
            dataNormal.setDrawCircles(true)
            dataNormal.setHighlightEnabled(false)

            dataMax = LineDataSet(dataMaxEntries, "")
            dataMax.setDrawValues(false)
            dataMax.setColor(Color.argb(150, 51, 181, 229))
            dataMax.setDrawCircles(false)
            dataMax.setLineWidth(1f)
            // Max fills from its line down to the bottom of the chart in blue.
            dataMax.setDrawFilled(true)
            dataMax.setFillColor(Color.rgb(51, 181, 229))
            dataMax.setHighlightEnabled(false)

            dataAverage = LineDataSet(dataAverageEntries, "")
            dataAverage.setDrawValues(false)
            dataAverage.setColor(Color.argb(150, 51, 181, 229))
            dataAverage.setDrawCircles(false)
            dataAverage.setLineWidth(1f)
            dataAverage.setHighlightEnabled(false)

            dataMin = LineDataSet(dataMinEntries, "")
            dataMin.setDrawValues(false)
            dataMin.setColor(Color.argb(150, 51, 181, 229))
            dataMin.setDrawCircles(false)
            dataMin.setLineWidth(1f)
            dataMin.setDrawFilled(true)
            // Sets are drawn in list order, so this opaque white fill, drawn after max, covers the
            // blue below the min line and leaves shading only between min and max.
            dataMin.setFillAlpha(255)
            dataMin.setFillColor(Color.rgb(255, 255, 255))
            dataMin.setHighlightEnabled(false)
        }
        // This order fixes both the drawing order, with the child's curve last and on top, and the
        // indices the reuse branch reads back.
        val dataSets = ArrayList<ILineDataSet>()
        dataSets.add(dataMax)
        dataSets.add(dataAverage)
        dataSets.add(dataMin)
        dataSets.add(dataNormal)

        // A new LineData is built on every call, even when the sets are reused.
        val lineData = LineData(dataSets)
        binding.chart.data = lineData
    }


    companion object {
        private const val TAG = "HomeBodyAxisFragment"
        /**
         * The argument keys must match those onAttach reads, and the label must be one of the
         * three curve names for the chart to get a range and data.
         */
        fun newInstance(label: String, babyId: Int, babySex: String): Fragment {
            val fragment = HomeBodyAxisFragment()
            val args = Bundle()
            args.putString("LABEL", label)
            args.putInt("baby_id", babyId)
            args.putString("baby_sex", babySex)
            fragment.arguments = args
            return fragment
        }
    }

    override fun registerEventBus() {
        super.registerEventBus()
        // Starts the load with the id read in onAttach; the result reaches handleResultState
        // through the averageInfo observer.
        viewModel.loadBodyAverage(babyId)
    }
}

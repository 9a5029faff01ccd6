/*
 * Renders a weighing's details in two variants that share one layout. WeightDetailsBaseFragment
 * inflates the layout, provides the view model and finds the navigation controller. After calling
 * super, each subclass labels the three buttons with its own callbacks and reads its weighing from
 * the arguments. Whenever the view model's activity level changes, the subclass rebuilds the
 * figures with WeightDataMapper and the current format settings. showDetails then fills the rows
 * and the chart: the standard variant charts its kilogram rows, and the pro variant charts the fat
 * of five body segments.
 */
package com.zalnerix.health.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.bootstrap.koinViewModel
import app.health.nav.WeightDetailsFragmentCallback
import app.health.nav.WeightDetailsProFragmentCallback
import app.marker.LabelMarkerView
import app.marker.ValueMarkerView
import chartdata.ChartEntry
import chartview.BaseMarkerView
import chartview.LineChartView
import ui.util.Decimals
import com.zalnerix.R
import com.zalnerix.common.entities.uimodel.health.weight.WeightData
import com.zalnerix.common.entities.uimodel.health.weight.WeightDataMapper
import com.zalnerix.common.entities.uimodel.health.weight.WeightDataPro
import healthviewmodels.WeightDetailsViewModel
import navigation.NavigationController

/** Shows the figures (string, value and unit of each row) and a chart whose marker is on its first point. */
private fun Fragment.showDetails(rows: List<Triple<Int?, String, String?>>, chart: List<Float>, marker: BaseMarkerView) {
    val view = requireView()
    val list = view.findViewById<LinearLayout>(R.id.weight_rows)
    list.removeAllViews()
    // Each row reads "label: value unit". A null string resource prints as null, and a null unit
    // leaves a trailing space.
    for ((text, value, unit) in rows) {
        list.addView(TextView(requireContext()).apply { this.text = "${text?.let { getString(it) }}: $value ${unit.orEmpty()}" })
    }
    view.findViewById<LineChartView>(R.id.weight_chart).apply {
        // The x value is the position in the list: [70.5, 21.3] becomes the points (0, 70.5) and
        // (1, 21.3).
        setEntries(chart.mapIndexed { x, y -> ChartEntry(x.toFloat(), y) })
        setMarker(marker)
        // Highlights x 0 in data set 0, so the marker starts on the first point.
        highlightValue(0f, 0)
    }
}

/** A button of the weight details, labelled text, that runs action. */
private fun View.button(id: Int, text: Int, action: () -> Any?) = findViewById<Button>(id).run {
    setText(text)
    // The result of action is ignored.
    setOnClickListener { action() }
}

/** A weighing's details screen: its layout, its view model and the navigation that its buttons use. */
abstract class WeightDetailsBaseFragment : Fragment() {
    @JvmField
    var navController: NavigationController? = null

    val viewModel by lazy { koinViewModel(this, WeightDetailsViewModel::class.java) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.weight_details, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Subclasses call super first, so the controller is found before their buttons get
        // callbacks.
        navController = NavigationController.find(this)
    }
}

/** The details of a weighing: its figures, and its masses on a chart. */
class WeightDetailsFragment : WeightDetailsBaseFragment() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.button(R.id.weight_button_1, R.string.weight_details_home, WeightDetailsFragmentCallback(this, 0))
        view.button(R.id.weight_button_2, R.string.weight_details_on_boarding, WeightDetailsFragmentCallback(this, 1))
        view.button(R.id.weight_button_3, R.string.back, WeightDetailsFragmentCallback(this, 2))
        // Without "basculeWeightData", the buttons are still set up, but no figures or chart are
        // shown.
        val data = requireArguments().getParcelable<WeightData>("basculeWeightData") ?: return
        viewModel.activityLevel.observe(viewLifecycleOwner) { level ->
            val settings = viewModel.preferences.getFormatSettings()
            val rows = WeightDataMapper.INSTANCE.getListWeightDetailsBascule(data, settings, level)
            // Only rows whose unit equals the kilogram text are charted. They keep row order, and
            // each value is parsed with toFloat.
            showDetails(rows.map { Triple(it.stringRes, it.value, it.unit) },
                rows.filter { it.unit == settings.kilogramsText }.map { it.value.toFloat() },
                ValueMarkerView(requireContext(), settings.kilogramsText))
        }
    }
}

/** The details of a pro scale's weighing: its figures, and its segments' fat on a chart. */
class WeightDetailsProFragment : WeightDetailsBaseFragment() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.button(R.id.weight_button_1, R.string.back, WeightDetailsProFragmentCallback(this, 0))
        view.button(R.id.weight_button_2, R.string.weight_details_home, WeightDetailsProFragmentCallback(this, 1))
        view.button(R.id.weight_button_3, R.string.weight_details_membership, WeightDetailsProFragmentCallback(this, 2))
        // Unlike the standard variant, a missing "weightData" argument throws here.
        val data = requireArguments().getParcelable<WeightDataPro>("weightData")!!
        viewModel.activityLevel.observe(viewLifecycleOwner) { level ->
            val settings = viewModel.preferences.getFormatSettings()
            val rows = WeightDataMapper.INSTANCE.getListWeightDetailsBascule(data, settings, level)
            // The order is fixed: trunk, left arm, right arm, left leg, right leg. Marker label i,
            // built from the same list, belongs to point i.
            val fat = with(data) { listOf(bodyFatKgTrunk, bodyFatKgLeftArm, bodyFatKgRightArm, bodyFatKgLeftLeg, bodyFatKgRightLeg) }
            showDetails(rows.map { Triple(it.stringRes, it.value, it.unit) }, fat,
                LabelMarkerView(requireContext(), settings.kilogramsText, ArrayList(fat.map { Decimals.trimZeros(Decimals.formatHalfUp(1, it.toDouble())) })))
        }
    }
}

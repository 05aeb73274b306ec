/*
 * Feeds WeatherUi.ValueChart for one chart item. Each entry of chartValues indexes chartSeries,
 * and out-of-range or null entries become null, so [0, 2, 5] over a three-element series gives
 * [s0, s2, null].
 */
package app.weather.ui

class ChartItemContent(
    val chartValues: List<Int>,
    val selectedValue: Int,
    val chartLabels: List<String>,
    val chartUnit: String,
    val chartSeries: List<Number?>,
    val selectedIndexState: K.g0_2
) : (u.c_2, K.o_2, Int) -> Unit {
    override fun invoke(itemScope: u.c_2, composer: K.o_2, changed: Int) {
        if (composer.P(changed and 1, (changed and 0x11) != 16)) {
            val values = chartValues.map { index ->
                chartSeries.getOrNull(index)?.toDouble()
            }
            // indexOf gives -1 when selectedValue is absent. The label index from
            // selectedIndexState must be in range, or chartLabels throws.
            val selectedIndex = chartValues.indexOf(selectedValue)
            val labelIndex = selectedIndexState.g()
            WeatherUi.ValueChart(values, selectedIndex, chartLabels[labelIndex], chartUnit, composer, 0)
        } else {
            composer.S()
        }
    }
}

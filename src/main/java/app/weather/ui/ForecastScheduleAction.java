/*
 * Closure over a WeatherViewModel2 in which a fixed kind picks one preset. Kinds 0 to 2 clear the
 * query. The other kinds store a slot and mode through setSlotAndMode and then call
 * refreshPlaceData.
 */
package app.weather.ui;

import kotlin.jvm.functions.Function0;
import java.time.LocalDate;

public final class ForecastScheduleAction implements Function0 {

    public final int kind;

    public final WeatherViewModel2 forecastController;

    public ForecastScheduleAction(WeatherViewModel2 viewModel2, int kind) {
        this.kind = kind;
        this.forecastController = viewModel2;
    }

    @Override
    public final Object invoke() {
        // kind is final, so each instance always runs the same branch; any value outside 0 to 5,
        // including negatives, takes the morning preset.
        switch (kind) {
            case 0:
                forecastController.setQuery(null);
                return kotlin.Unit.INSTANCE;
            case 1:
                forecastController.setQuery(null);
                return kotlin.Unit.INSTANCE;
            case 2:
                forecastController.setQuery(null);
                return kotlin.Unit.INSTANCE;
            case 3: {
                WeatherViewModel2 controller = forecastController;
                controller.setSlotAndMode(30, 0, "afternoon", "sunny");
                // In every preset branch setSlotAndMode returns before refreshPlaceData starts;
                // keep that order when adding presets.
                controller.refreshPlaceData();
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                WeatherViewModel2 controller = forecastController;
                controller.setSlotAndMode(30, 0, "all", "wind");
                controller.refreshPlaceData();
                return kotlin.Unit.INSTANCE;
            }
            case 5: {
                // days until Saturday, or 0 on the weekend
                int dayOfWeek = LocalDate.now().getDayOfWeek().getValue();
                // getValue uses ISO numbering, Monday 1 to Sunday 7, from the system clock and
                // default time zone. Wednesday gives 6 − 3 = 3, Friday gives 1, and Saturday or
                // Sunday gives 0.
                int slot = (dayOfWeek == 6 || dayOfWeek == 7) ? 0 : 6 - dayOfWeek;

                WeatherViewModel2 controller = forecastController;
                controller.setSlotAndMode(30, slot, "all", "sunny");
                controller.refreshPlaceData();
                return kotlin.Unit.INSTANCE;
            }
            default: {
                WeatherViewModel2 controller = forecastController;
                controller.setSlotAndMode(30, 0, "morning", "sunny");
                controller.refreshPlaceData();
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}

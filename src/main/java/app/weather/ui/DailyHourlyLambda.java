/*
 * Composable content lambda that replays one of two row renderers with the arguments captured at
 * construction. Modes 0 and 1, set through the first constructor, call
 * WeatherComposables.renderDayRow. Every other mode calls WeatherComposables.RadarForecast,
 * including the 2 that the second constructor fixes. The Object fields hold different types per
 * mode, so the mode must match the constructor that filled them.
 */
package app.weather.ui;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import java.util.List;

import com.ixnenor.shared.DailyWeather;
import com.ixnenor.shared.HourlyWeather;
public final class DailyHourlyLambda implements Function2 {
    public final int mode;
    /**
     * source holds a DailyWeather in modes 0 and 1 and a List otherwise; hourly and items likewise
     * hold DisplayPreferences and Function0 in those modes, or HourlyWeather and List.
     */
    public final Object source;
    public final int index;
    public final Object hourly;
    public final String header;
    public final Object items;

    /**
     * The int before mode is not stored. The mode given here should be 0 or 1, since other modes
     * cast source, hourly and items as List, HourlyWeather and List.
     */
    public DailyHourlyLambda(DailyWeather source, int index, DisplayPreferences hourly, String header, Function0 items, int extra, int mode) {
        this.mode = mode;
        this.source = source;
        this.index = index;
        this.hourly = hourly;
        this.header = header;
        this.items = items;
    }

    public DailyHourlyLambda(List source, int index, HourlyWeather hourly, List items, String header, int importantForAutofill) {
        this.mode = 2;
        this.source = source;
        this.index = index;
        this.hourly = hourly;
        this.items = items;
        this.header = header;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0:
                DailyWeather dailyWeather = (DailyWeather) this.source;
                DisplayPreferences settings = (DisplayPreferences) this.hourly;
                Function0 onTap = (Function0) this.items;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int flags = K.b_2.A(1);
                WeatherComposables.renderDayRow(dailyWeather, this.index, settings, this.header, onTap, composer, flags);
                break;
            case 1:
                DailyWeather dailyWeather2 = (DailyWeather) this.source;
                DisplayPreferences settings2 = (DisplayPreferences) this.hourly;
                Function0 onTap2 = (Function0) this.items;
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int flags2 = K.b_2.A(1);
                WeatherComposables.renderDayRow(dailyWeather2, this.index, settings2, this.header, onTap2, composer2, flags2);
                break;
            // RadarForecast gets W.o_2.a in the modifier position rather than a captured value,
            // and the change flags argument is cast but never read.
            default:
                List list = (List) this.source;
                HourlyWeather hourlyWeather = (HourlyWeather) this.hourly;
                List list2 = (List) this.items;
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int flags3 = K.b_2.A(1);
                WeatherComposables.RadarForecast(list, this.index, hourlyWeather, list2, this.header, W.o_2.a, composer3, flags3);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}

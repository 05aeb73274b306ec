/*
 * Composable content lambda that turns one payload into a short styled label, with kind choosing
 * how the payload is read. Kind 0 reads a list and shows a count of its remaining entries, 1 shows
 * a SevereWeatherAlert's action label, and 2 shows a ModelAccuracyRanking score. Any other kind
 * maps a WeatherInterpretation status to an emoji label. Each branch skips its body when the
 * composer allows it; otherwise it passes the text, the captured color, a size and a weight to
 * G.M3_2.b.
 */
package app.weather.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.jvm.functions.Function2;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import com.ixnenor.shared.ModelAccuracyRanking;
import com.ixnenor.shared.WeatherInterpretation;
public final class SummaryTextContent implements Function2 {
    public final int kind;
    public final long color;
    /**
     * payload must have the type its kind expects; a mismatch fails on the cast at the start of
     * that branch.
     */
    public final Object payload;

    public SummaryTextContent(Object payload, long color, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.color = color;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                List list = (List) this.payload;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                // The body runs unless the low two change bits equal 2 and the composer lets the
                // group be skipped; in that case skipToGroupEnd keeps the earlier output.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // list.size() - 1 is the number passed, so 4 entries give 3 and an empty list
                    // gives -1.
                    String str = C.j_2.h("+", list.size() - 1, " uyarı daha");
                    long fontSize = C2.a_2.v(10);
                    FontWeight fontStyle = K0.k_2.j;
                    G.M3_2.b(str, androidx.compose.foundation.layout.c_2.h(W.o_2.a, 6, 2), this.color, fontSize, fontStyle, 0L, null, 0L, 0, false, 0, 0, null, composer, 199728, 0, 131024);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                SevereWeatherAlert severeWeatherAlert = (SevereWeatherAlert) this.payload;
                Composer composer2 = (Composer) composerArg;
                int intValue2 = ((Integer) changedArg).intValue();
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    // The text comes straight from the alert's actionLabel field, with no fallback
                    // when it is empty.
                    String actionLabel = severeWeatherAlert.actionLabel;
                    long fontSize2 = C2.a_2.v(11);
                    FontWeight fontStyle2 = K0.k_2.j;
                    G.M3_2.b(actionLabel, androidx.compose.foundation.layout.c_2.h(W.o_2.a, 10, 4), this.color, fontSize2, fontStyle2, 0L, null, 0L, 0, false, 0, 0, null, composer2, 199728, 0, 131024);
                } else {
                    composer2.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 2:
                ModelAccuracyRanking modelAccuracyRanking = (ModelAccuracyRanking) this.payload;
                Composer composer3 = (Composer) composerArg;
                int intValue3 = ((Integer) changedArg).intValue();
                if (composer3.shouldExecute((intValue3 & 3) != 2, intValue3 & 1)) {
                    Object[] objArr = new Object[1];
                    Locale locale = Locale.US;
                    // The score is first formatted to one decimal with Locale.US, so the separator
                    // is always a dot. "%%%s" then prefixes a literal percent sign, so 87.46
                    // becomes "87.5" and then "%87.5".
                    objArr[0] = String.format(locale, "%.1f", Arrays.copyOf(new Object[]{Double.valueOf(modelAccuracyRanking.getScore())}, 1));
                    String str2 = String.format(locale, "%%%s", Arrays.copyOf(objArr, 1));
                    FontWeight fontStyle3 = K0.k_2.j;
                    long fontSize3 = C2.a_2.v(12);
                    G.M3_2.b(str2, androidx.compose.foundation.layout.c_2.h(W.o_2.a, 8, 3), this.color, fontSize3, fontStyle3, 0L, null, 0L, 0, false, 0, 0, null, composer3, 199728, 0, 131024);
                } else {
                    composer3.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            default:
                WeatherInterpretation weatherInterpretation = (WeatherInterpretation) this.payload;
                Composer composer4 = (Composer) composerArg;
                int intValue4 = ((Integer) changedArg).intValue();
                if (composer4.shouldExecute((intValue4 & 3) != 2, intValue4 & 1)) {
                    String status = weatherInterpretation.getStatus();
                    String emoji;
                    // A switch on a String needs a non-null status; any status not listed, such as
                    // an empty string, falls to the default label.
                    switch (status) {
                        case "rain_stopping":
                            emoji = "🌦️ Açıyor";
                            break;
                        case "snow":
                            emoji = "❄️ Kar";
                            break;
                        case "rain_incoming":
                            emoji = "🌧️ Yağmur";
                            break;
                        case "raining":
                            emoji = "🌧️ Yağışlı";
                            break;
                        case "storm_nearby":
                            emoji = "⚡ Fırtına";
                            break;
                        default:
                            emoji = "☀️ Yağış Yok";
                            break;
                    }
                    long fontSize4 = C2.a_2.v(11);
                    FontWeight fontStyle4 = K0.k_2.j;
                    G.M3_2.b(emoji, androidx.compose.foundation.layout.c_2.h(W.o_2.a, 7, 3), this.color, fontSize4, fontStyle4, 0L, null, 0L, 0, false, 0, 0, null, composer4, 199728, 0, 131024);
                } else {
                    composer4.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}

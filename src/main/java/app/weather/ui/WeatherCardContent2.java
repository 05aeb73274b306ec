/*
 * Composable callback that renders WeatherCardsKt.FusionScoreBadge again with the stored fusion
 * info, status envelope and content lambda. All four switch branches run the same code, so kind
 * has no effect on what is drawn; a new kind would need its own call to behave differently.
 */
package app.weather.ui;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import com.ixnenor.shared.SystemStatusEnvelope;
import com.ixnenor.shared.WeatherFusionInfo;

public final class WeatherCardContent2 implements Function2 {
    public final WeatherFusionInfo fusionInfo;
    public final SystemStatusEnvelope envelope;
    public final Function0 content;
    public final int flags;
    public final int kind;

    public WeatherCardContent2(WeatherFusionInfo fusionInfo, SystemStatusEnvelope envelope, Function0 content, int flags, int kind) {
        this.kind = kind;
        this.fusionInfo = fusionInfo;
        this.envelope = envelope;
        this.content = content;
        this.flags = flags;
    }


    @Override
    public final Object invoke(Object obj, Object obj2) {
        int changedInt;
        int flagsA;
        int kind = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (kind) {
            case 0:
                // The lowest bit of flags is forced on, and the K.b_2.A result of that becomes
                // FusionScoreBadge's last argument; the stored flags field itself never changes.
                flagsA = flags | 1;
                changedInt = K.b_2.A(flagsA);
                WeatherCardsKt.FusionScoreBadge(fusionInfo, envelope, content, composer, changedInt);
                break;
            case 1:
                flagsA = flags | 1;
                changedInt = K.b_2.A(flagsA);
                WeatherCardsKt.FusionScoreBadge(fusionInfo, envelope, content, composer, changedInt);
                break;
            case 2:
                flagsA = flags | 1;
                changedInt = K.b_2.A(flagsA);
                WeatherCardsKt.FusionScoreBadge(fusionInfo, envelope, content, composer, changedInt);
                break;
            default:
                flagsA = flags | 1;
                changedInt = K.b_2.A(flagsA);
                WeatherCardsKt.FusionScoreBadge(fusionInfo, envelope, content, composer, changedInt);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}

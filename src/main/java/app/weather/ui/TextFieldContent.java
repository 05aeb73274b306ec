/*
 * Calls one of two row composables chosen by classId: classId 0 calls WeatherCardsKt.infoRow with
 * an Integer, classId 1 calls FormComponents.textRow with a String. value is held as Object and
 * cast in invoke, matching the constructor that set classId.
 */
package app.weather.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextFieldContent implements Function2 {
    public final String label;
    public final Modifier field;
    public final int flags;
    public final Object value;
    public final int classId;

    /**
     * Sets classId 0; the fourth argument is not stored and the fifth becomes flags.
     */
    public TextFieldContent(String str, Integer num, Modifier modifier, int i, int i2) {
        this.classId = 0;
        this.label = str;
        this.value = num;
        this.field = modifier;
        this.flags = i2;
    }

    public TextFieldContent(String str, String str2, Modifier modifier, int i) {
        this.classId = 1;
        this.label = str;
        this.value = str2;
        this.field = modifier;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int $changed;
        switch (this.classId) {
            case 0:
                Integer num = (Integer) this.value;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                $changed = K.b_2.A(1);
                // Here flags is passed on unchanged as the last argument. The other branch ORs it
                // with 1 and runs it through K.b_2.A, so flags 2 reaches A as 3.
                WeatherCardsKt.infoRow(this.label, num, this.field, composer, $changed, this.flags);
                break;
            default:
                String str = (String) this.value;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                $changed = K.b_2.A(this.flags | 1);
                FormComponents.textRow(this.label, str, this.field, composer2, $changed);
                break;
        }
        return Unit.INSTANCE;
    }
}

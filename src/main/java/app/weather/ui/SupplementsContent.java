/*
 * Calls FormComponents.supplementsScreen with eighteen stored values: strings, numbers, flags, a
 * SupplementsData and several callbacks. It is invoked with a Composer and an Integer and passes
 * K.b_2.A(1) last.
 */
package app.weather.ui;

import androidx.compose.runtime.Composer;
import com.ixnenor.shared.SupplementsData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SupplementsContent implements Function2 {
    public final String title;
    public final Function1 onClick;
    public final int count;
    public final int index;
    public final long timestamp;
    public final boolean enabled;
    public final float progress;
    public final String caption;
    public final boolean visible;
    public final boolean active;
    public final SupplementsData supplements;
    public final boolean selected;
    public final String label;
    public final Function0 onDismiss;
    public final Function1 onSave;
    public final Function1 onToggle;
    public final Function0 onRefresh;
    public final Function0 onCancel;

    /**
     * Fields are assigned in parameter order; the nineteenth argument, i3, is not stored.
     */
    public SupplementsContent(String str, Function1 booleanCallback, int i, int i2, long j, boolean z, float f, String str2, boolean z2, boolean z3, SupplementsData supplementsData, boolean z4, String str3, Function0 callback, Function1 booleanCallback2, Function1 booleanCallback3, Function0 callback2, Function0 callback3, int i3) {
        this.title = str;
        this.onClick = booleanCallback;
        this.count = i;
        this.index = i2;
        this.timestamp = j;
        this.enabled = z;
        this.progress = f;
        this.caption = str2;
        this.visible = z2;
        this.active = z3;
        this.supplements = supplementsData;
        this.selected = z4;
        this.label = str3;
        this.onDismiss = callback;
        this.onSave = booleanCallback2;
        this.onToggle = booleanCallback3;
        this.onRefresh = callback2;
        this.onCancel = callback3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int $changed;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        $changed = K.b_2.A(1);
        // Arguments are positional and many share a type. For example, visible, active and
        // selected are all boolean, and onDismiss, onRefresh and onCancel are all Function0.
        // Swapping two of them still compiles but sends each value or callback to the wrong
        // parameter.
        FormComponents.supplementsScreen(this.title, this.onClick, this.count, this.index, this.timestamp, this.enabled, this.progress, this.caption, this.visible, this.active, this.supplements, this.selected, this.label, this.onDismiss, this.onSave, this.onToggle, this.onRefresh, this.onCancel, composer, $changed);
        return Unit.INSTANCE;
    }
}

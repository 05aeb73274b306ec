/*
 * Draws one of two time labels from a CloudLocationNotifications object. classId 0 builds a
 * sun-prefixed morning label from getMorningTime(), and any other classId builds a moon-prefixed
 * evening label from getEveningTime(). Both branches pass the label to G.M3_2.b with the same
 * layout and size arguments. They differ only in prefix, time source and colour constant.
 */
package app.weather.ui;

import androidx.compose.runtime.Composer;
import com.ixnenor.shared.CloudLocationNotifications;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GreetingText implements Function2 {
    public final int classId;
    public final CloudLocationNotifications notifications;

    public GreetingText(CloudLocationNotifications notifications, int i) {
        this.classId = i;
        this.notifications = notifications;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0: {
                Composer composer = (Composer) obj;
                int $dirty = ((Number) obj2).intValue();
                // ($dirty & 3) != 2 is false only when the two low bits equal 2. For example,
                // $dirty 2 gives false and lets the composer skip, while $dirty 0 or 3 gives true
                // and draws the label.
                if (composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
                    G.M3_2.b(C.j_2.t("☀️ Sabah ", this.notifications.getMorningTime()), androidx.compose.foundation.layout.c_2.h(W.o_2.a, 6, 2), d0.G_2.e(4292441862L), C2.a_2.v(11), K0.k_2.j, 0L, null, 0L, 0, false, 0, 0, null, composer, 200112, 0, 131024);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                int $dirty = ((Number) obj2).intValue();
                if (composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
                    G.M3_2.b(C.j_2.t("🌙 Akşam ", this.notifications.getEveningTime()), androidx.compose.foundation.layout.c_2.h(W.o_2.a, 6, 2), d0.G_2.e(4286331629L), C2.a_2.v(11), K0.k_2.j, 0L, null, 0L, 0, false, 0, 0, null, composer, 200112, 0, 131024);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}

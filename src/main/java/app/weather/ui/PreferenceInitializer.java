/*
 * Preference edit step that fills a MutablePreferences with first-run settings. It writes the
 * chosen text scale and easy-reading flag plus fixed defaults, and marks setup as completed.
 * invoke wires the preferences in through create and runs the body straight through, since the
 * body never suspends.
 */
package app.weather.ui;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PreferenceInitializer extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the MutablePreferences passed to create; invokeSuspend reads it, so create must set it
     * before the body runs.
     */
    public Object preferences;
    public final TextScale textScale;
    public final boolean easyReading;

    public PreferenceInitializer(TextScale textScale, boolean easyReading, Continuation continuation) {
        super(2, continuation);
        this.textScale = textScale;
        this.easyReading = easyReading;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PreferenceInitializer preferenceInitializer = new PreferenceInitializer(this.textScale, this.easyReading, continuation);
        preferenceInitializer.preferences = obj;
        return preferenceInitializer;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PreferenceInitializer preferenceInitializer = (PreferenceInitializer) create((MutablePreferences) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        preferenceInitializer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        ResultKt.throwOnFailure(obj);
        // Stores the name() string of the scale, so reading it back needs a constant with exactly
        // that name; renaming a constant changes what is saved.
        mutablePreferences.set(CloudMapComponents.textScaleKey, this.textScale.name());
        mutablePreferences.set(CloudMapComponents.easyReadingKey, this.easyReading);
        mutablePreferences.set(CloudMapComponents.setupCompletedKey, Boolean.TRUE);
        // The primary model key gets a fixed string id here, not a value taken from the
        // constructor.
        mutablePreferences.set(CloudMapComponents.primaryModelKey, "ixnenor-core");
        // The three integer settings are boxed before storing: an interval of 10, a start hour of
        // 22 and an end hour of 7, so the start is later than the end.
        mutablePreferences.set(CloudMapComponents.refreshIntervalMinutesKey, new Integer(10));
        mutablePreferences.set(CloudMapComponents.dndEnabledKey, Boolean.FALSE);
        mutablePreferences.set(CloudMapComponents.dndStartHourKey, new Integer(22));
        mutablePreferences.set(CloudMapComponents.dndEndHourKey, new Integer(7));
        mutablePreferences.set(CloudMapComponents.offlinePreloadEnabledKey, Boolean.TRUE);
        return Unit.INSTANCE;
    }
}

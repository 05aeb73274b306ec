package app.weather.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
/**
 * Coroutine block that writes the whole settings snapshot into the preferences object it is
 * handed; settings is captured once, so each run writes the same values.
 */
public final class AnalyticsParamsWriter extends SuspendLambda implements Function2<Object, Object, Object> {

    public final DisplayPreferences settings;

    // preferences being edited
    public Object target;

    public AnalyticsParamsWriter(DisplayPreferences displayPreferences, Continuation continuation) {
        super(2, continuation);
        this.settings = displayPreferences;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Every run gets a fresh instance, so concurrent edits never share the target field.
        AnalyticsParamsWriter writer = new AnalyticsParamsWriter(settings, continuation);
        writer.target = obj;
        return writer;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body straight away and always returns unit, even if the body reports
        // suspension.
        AnalyticsParamsWriter writer = (AnalyticsParamsWriter) create((p1.b_2) obj, (Continuation) obj2);
        Unit unit = kotlin.Unit.INSTANCE;
        writer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        p1.b_2 param = (p1.b_2) target;
        CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws if the incoming result holds a failure, before any preference is written.
        R1.H_2.H(obj);

        // writes every setting into the preferences
        param.d(CloudMapComponents.themeModeKey, settings.copy.name());
        param.d(CloudMapComponents.amoledKey, settings.amoled);
        param.d(CloudMapComponents.textScaleKey, settings.textScale.name());
        param.d(CloudMapComponents.easyReadingKey, settings.easyReading);
        param.d(CloudMapComponents.highContrastKey, settings.highContrast);
        param.d(CloudMapComponents.reducedMotionKey, settings.reducedMotion);

        // Saving these settings always marks setup as done, whatever the caller passed.
        param.d(CloudMapComponents.setupCompletedKey, Boolean.TRUE);

        param.d(CloudMapComponents.primaryModelKey, settings.primaryModel);
        // Numeric fields are boxed explicitly so the key receives an Integer or Double matching
        // its declared type.
        param.d(CloudMapComponents.refreshIntervalMinutesKey, new Integer(settings.refreshIntervalMinutes));
        param.d(CloudMapComponents.tempUnitKey, settings.tempUnit);
        param.d(CloudMapComponents.showTempDecimalsKey, settings.showTempDecimals);
        param.d(CloudMapComponents.windUnitKey, settings.windUnit);
        param.d(CloudMapComponents.precipUnitKey, settings.precipUnit);
        param.d(CloudMapComponents.pressureUnitKey, settings.pressureUnit);
        param.d(CloudMapComponents.notificationsEnabledKey, settings.notificationsEnabled);
        param.d(CloudMapComponents.morningSummaryEnabledKey, settings.morningSummaryEnabled);
        param.d(CloudMapComponents.morningTimeKey, settings.morningTime);
        param.d(CloudMapComponents.eveningSummaryEnabledKey, settings.eveningSummaryEnabled);
        param.d(CloudMapComponents.eveningTimeKey, settings.eveningTime);
        param.d(CloudMapComponents.dndEnabledKey, settings.dndEnabled);
        // Only the start and end hours are stored; the code does not check their order, so a
        // window such as 22 to 7 is kept as given.
        param.d(CloudMapComponents.dndStartHourKey, new Integer(settings.dndStartHour));
        param.d(CloudMapComponents.dndEndHourKey, new Integer(settings.dndEndHour));
        param.d(CloudMapComponents.alertRainEnabledKey, settings.alertRainEnabled);
        param.d(CloudMapComponents.alertRainThresholdKey, new Integer(settings.alertRainThreshold));
        param.d(CloudMapComponents.alertPrecipThresholdKey, new Double(settings.alertPrecipThreshold));
        param.d(CloudMapComponents.alertWindEnabledKey, settings.alertWindEnabled);
        param.d(CloudMapComponents.alertWindThresholdKey, new Integer(settings.alertWindThreshold));
        param.d(CloudMapComponents.alertGustThresholdKey, new Integer(settings.alertGustThreshold));
        param.d(CloudMapComponents.alertFrostEnabledKey, settings.alertFrostEnabled);
        param.d(CloudMapComponents.alertFrostThresholdKey, new Double(settings.alertFrostThreshold));
        param.d(CloudMapComponents.alertStormEnabledKey, settings.alertStormEnabled);
        param.d(CloudMapComponents.alertHeatEnabledKey, settings.alertHeatEnabled);
        param.d(CloudMapComponents.alertHeatThresholdKey, new Double(settings.alertHeatThreshold));
        param.d(CloudMapComponents.alertRadarEnabledKey, settings.alertRadarEnabled);
        param.d(CloudMapComponents.alertRadarQuotaSaverKey, settings.alertRadarQuotaSaver);
        param.d(CloudMapComponents.offlinePreloadEnabledKey, settings.offlinePreloadEnabled);
        param.d(CloudMapComponents.preferredNowcastModeKey, settings.preferredNowcastMode);

        return kotlin.Unit.INSTANCE;
    }
}

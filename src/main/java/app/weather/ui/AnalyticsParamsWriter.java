/*
 * Copies the display, unit, notification, alert and map settings from a DisplayPreferences object
 * into a DataStore MutablePreferences as one edit. It also marks setup as completed on every run.
 * The object is a two-argument suspend lambda: invoke makes a fresh copy through create, which
 * binds the preferences being edited to target, and then runs invokeSuspend on that copy. The
 * settings reference is shared by the original and every copy, so each edit reads whatever the
 * getters return at that moment.
 */
package app.weather.ui;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
public final class AnalyticsParamsWriter extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Source of every value written; passed unchanged to each copy made by create.
     */
    public final DisplayPreferences settings;

    // preferences being edited
    public Object target;

    /**
     * Arity 2 matches the pair of preferences and continuation that invoke receives.
     */
    public AnalyticsParamsWriter(DisplayPreferences displayPreferences, Continuation continuation) {
        super(2, continuation);
        this.settings = displayPreferences;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A new instance per call keeps target private to one edit, so two edits running at once
        // do not share the preferences object they write to.
        AnalyticsParamsWriter writer = new AnalyticsParamsWriter(settings, continuation);
        writer.target = obj;
        return writer;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts throw ClassCastException if the first argument is not a MutablePreferences.
        // The result of invokeSuspend is dropped and Unit is returned, because the body returns
        // Unit directly without suspending.
        AnalyticsParamsWriter writer = (AnalyticsParamsWriter) create((MutablePreferences) obj, (Continuation) obj2);
        Unit unit = kotlin.Unit.INSTANCE;
        writer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // target is set only in create, so invokeSuspend must run on an instance made by create;
        // on an instance from the constructor alone target is null and the first set call fails.
        MutablePreferences param = (MutablePreferences) target;
        CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        R1.H_2.H(obj);

        // writes every setting into the preferences
        param.set(CloudMapComponents.themeModeKey, settings.getThemeMode().name());
        // Theme mode and text scale are stored by their enum name() string, so renaming an enum
        // constant changes what is saved; booleans and strings go in as they are.
        param.set(CloudMapComponents.amoledKey, settings.getAmoled());
        param.set(CloudMapComponents.textScaleKey, settings.getTextScale().name());
        param.set(CloudMapComponents.easyReadingKey, settings.getEasyReading());
        param.set(CloudMapComponents.highContrastKey, settings.getHighContrast());
        param.set(CloudMapComponents.reducedMotionKey, settings.getReducedMotion());

        // Written as TRUE whatever the settings hold, so any save through this lambda marks setup
        // completed.
        param.set(CloudMapComponents.setupCompletedKey, Boolean.TRUE);

        param.set(CloudMapComponents.primaryModelKey, settings.getPrimaryModel());
        // Int getters are boxed to Integer before set; if a getter's type changes, the boxing here
        // and the key's type change together.
        param.set(CloudMapComponents.refreshIntervalMinutesKey, new Integer(settings.getRefreshIntervalMinutes()));
        param.set(CloudMapComponents.tempUnitKey, settings.getTempUnit());
        param.set(CloudMapComponents.showTempDecimalsKey, settings.getShowTempDecimals());
        param.set(CloudMapComponents.windUnitKey, settings.getWindUnit());
        param.set(CloudMapComponents.precipUnitKey, settings.getPrecipUnit());
        param.set(CloudMapComponents.pressureUnitKey, settings.getPressureUnit());
        param.set(CloudMapComponents.notificationsEnabledKey, settings.getNotificationsEnabled());
        param.set(CloudMapComponents.morningSummaryEnabledKey, settings.getMorningSummaryEnabled());
        param.set(CloudMapComponents.morningTimeKey, settings.getMorningTime());
        param.set(CloudMapComponents.eveningSummaryEnabledKey, settings.getEveningSummaryEnabled());
        param.set(CloudMapComponents.eveningTimeKey, settings.getEveningTime());
        param.set(CloudMapComponents.dndEnabledKey, settings.getDndEnabled());
        param.set(CloudMapComponents.dndStartHourKey, new Integer(settings.getDndStartHour()));
        param.set(CloudMapComponents.dndEndHourKey, new Integer(settings.getDndEndHour()));
        param.set(CloudMapComponents.alertRainEnabledKey, settings.getAlertRainEnabled());
        param.set(CloudMapComponents.alertRainThresholdKey, new Integer(settings.getAlertRainThreshold()));
        // Thresholds use mixed types: rain, wind and gust are stored as Integer, while
        // precipitation, frost and heat are stored as Double.
        param.set(CloudMapComponents.alertPrecipThresholdKey, new Double(settings.getAlertPrecipThreshold()));
        param.set(CloudMapComponents.alertWindEnabledKey, settings.getAlertWindEnabled());
        param.set(CloudMapComponents.alertWindThresholdKey, new Integer(settings.getAlertWindThreshold()));
        param.set(CloudMapComponents.alertGustThresholdKey, new Integer(settings.getAlertGustThreshold()));
        param.set(CloudMapComponents.alertFrostEnabledKey, settings.getAlertFrostEnabled());
        param.set(CloudMapComponents.alertFrostThresholdKey, new Double(settings.getAlertFrostThreshold()));
        param.set(CloudMapComponents.alertStormEnabledKey, settings.getAlertStormEnabled());
        param.set(CloudMapComponents.alertHeatEnabledKey, settings.getAlertHeatEnabled());
        param.set(CloudMapComponents.alertHeatThresholdKey, new Double(settings.getAlertHeatThreshold()));
        param.set(CloudMapComponents.alertRadarEnabledKey, settings.getAlertRadarEnabled());
        param.set(CloudMapComponents.alertRadarQuotaSaverKey, settings.getAlertRadarQuotaSaver());
        param.set(CloudMapComponents.offlinePreloadEnabledKey, settings.getOfflinePreloadEnabled());
        param.set(CloudMapComponents.preferredNowcastModeKey, settings.getPreferredNowcastMode());

        return kotlin.Unit.INSTANCE;
    }
}

package app.sync;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixnenor.shared.CloudLocation;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

/**
 * Captures the full notification settings screen state so one tap can start a save job with it.
 */
public final class SyncLauncher
        implements Function0 {

    public final CoroutineScope scope;
    public final SharedPreferences preferences;
    public final Context context;
    public final CloudLocation location;
    public final Function0 action;
    public final K.Z_2 guestToken;
    public final K.Z_2 guestWrite;
    public final K.Z_2 morningFlag;
    public final K.Z_2 eveningFlag;
    public final K.Z_2 alertsFlag;
    public final K.Z_2 radarFlag;
    public final K.Z_2 label;
    public final K.Z_2 scopeState;
    public final K.Z_2 prefs;
    public final K.Z_2 contextState;
    public final String prefix;
    public final K.Z_2 onComplete;
    public final K.Z_2 savingState;
    public final K.Z_2 webPushEnabled;
    public final K.g0_2 androidEnabled;
    public final K.e0_2 relayEnabled;
    public final K.e0_2 masterEnabled;
    public final K.e0_2 mode;
    public final K.e0_2 morningEnabled;
    public final K.e0_2 eveningEnabled;
    public final K.Z_2 alertsEnabled;
    public final K.Z_2 radarEnabled;
    public final K.Z_2 keyPrefix;
    public final K.Z_2 morningTime;
    public final K.Z_2 eveningTime;

    /**
     * Argument order matches field order; swapping two state holders of the same type still
     * compiles but wires the wrong setting.
     */
    public SyncLauncher(CoroutineScope coroutineScope, SharedPreferences sharedPreferences, Context context, CloudLocation cloudLocation, Function0 callback, K.Z_2 mutableState, K.Z_2 mutableState2, K.Z_2 mutableState3, K.Z_2 mutableState4, K.Z_2 mutableState5, K.Z_2 mutableState6, K.Z_2 mutableState7, K.Z_2 mutableState8, K.Z_2 mutableState9, K.Z_2 mutableState10, String string, K.Z_2 mutableState11, K.Z_2 mutableState12, K.Z_2 mutableState13, K.g0_2 intState, K.e0_2 doubleStateHolder, K.e0_2 doubleStateHolder2, K.e0_2 doubleStateHolder3, K.e0_2 doubleStateHolder4, K.e0_2 doubleStateHolder5, K.Z_2 mutableState14, K.Z_2 mutableState15, K.Z_2 mutableState16, K.Z_2 mutableState17, K.Z_2 mutableState18) {
        this.scope = coroutineScope;
        this.preferences = sharedPreferences;
        this.context = context;
        this.location = cloudLocation;
        this.action = callback;
        this.guestToken = mutableState;
        this.guestWrite = mutableState2;
        this.morningFlag = mutableState3;
        this.eveningFlag = mutableState4;
        this.alertsFlag = mutableState5;
        this.radarFlag = mutableState6;
        this.label = mutableState7;
        this.scopeState = mutableState8;
        this.prefs = mutableState9;
        this.contextState = mutableState10;
        this.prefix = string;
        this.onComplete = mutableState11;
        this.savingState = mutableState12;
        this.webPushEnabled = mutableState13;
        this.androidEnabled = intState;
        this.relayEnabled = doubleStateHolder;
        this.masterEnabled = doubleStateHolder2;
        this.mode = doubleStateHolder3;
        this.morningEnabled = doubleStateHolder4;
        this.eveningEnabled = doubleStateHolder5;
        this.alertsEnabled = mutableState14;
        this.radarEnabled = mutableState15;
        this.keyPrefix = mutableState16;
        this.morningTime = mutableState17;
        this.eveningTime = mutableState18;
    }

    @Override
    public final Object invoke() {
        // A new job on every invoke, so repeated taps start concurrent saves unless the job itself
        // guards against it.
        SaveLocationNotificationsJob saveLocationNotificationsJob = new SaveLocationNotificationsJob(this.preferences, this.context, this.location, this.action, this.guestToken, this.guestWrite, this.morningFlag, this.eveningFlag, this.alertsFlag, this.radarFlag, this.label, this.scopeState, this.prefs, this.contextState, this.prefix, this.onComplete, this.savingState, this.webPushEnabled, this.androidEnabled, this.relayEnabled, this.masterEnabled, this.mode, this.morningEnabled, this.eveningEnabled, this.alertsEnabled, this.radarEnabled, this.keyPrefix, this.morningTime, this.eveningTime, null);
        // Default mask 3 leaves context and start mode at their defaults; the call does not wait
        // for the save.
        R3.y_2.v(this.scope, null, null, saveLocationNotificationsJob, 3);
        return Unit.INSTANCE;
    }
}

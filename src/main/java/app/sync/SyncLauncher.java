/*
 * Click handler that starts saving a location's notification settings. The constructor copies its
 * thirty arguments into fields in order. invoke packs every field except scope, in declaration
 * order, into a SaveLocationNotificationsJob and launches it on scope. The job receives the same
 * state objects the caller passed in, not snapshots of their values. A SharedPreferences, a
 * Context, the CloudLocation, a callback and a String prefix travel with the states.
 */
package app.sync;

import androidx.compose.runtime.MutableDoubleState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import android.content.Context;
import android.content.SharedPreferences;

import com.ixnenor.shared.CloudLocation;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class SyncLauncher
        implements Function0<Unit> {

    /**
     * Used only to launch the job; it is the one field the job does not receive.
     */
    public final CoroutineScope scope;
    public final SharedPreferences preferences;
    public final Context context;
    public final CloudLocation location;
    public final Function0 action;
    public final MutableState guestToken;
    public final MutableState guestWrite;
    public final MutableState morningFlag;
    public final MutableState eveningFlag;
    public final MutableState alertsFlag;
    public final MutableState radarFlag;
    public final MutableState label;
    public final MutableState scopeState;
    public final MutableState prefs;
    public final MutableState contextState;
    /**
     * The only plain value among the settings, fixed when the handler is built, unlike the states
     * around it.
     */
    public final String prefix;
    public final MutableState onComplete;
    public final MutableState savingState;
    public final MutableState webPushEnabled;
    /**
     * Int-valued, while the five fields after it are double-valued states; all of them pass to the
     * job unchanged.
     */
    public final MutableIntState androidEnabled;
    public final MutableDoubleState relayEnabled;
    public final MutableDoubleState masterEnabled;
    public final MutableDoubleState mode;
    public final MutableDoubleState morningEnabled;
    public final MutableDoubleState eveningEnabled;
    public final MutableState alertsEnabled;
    public final MutableState radarEnabled;
    public final MutableState keyPrefix;
    public final MutableState morningTime;
    public final MutableState eveningTime;

    /**
     * Argument order matches field order; string sets prefix between the tenth and eleventh
     * MutableState.
     */
    public SyncLauncher(CoroutineScope coroutineScope, SharedPreferences sharedPreferences, Context context, CloudLocation cloudLocation, Function0 callback, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8, MutableState mutableState9, MutableState mutableState10, String string, MutableState mutableState11, MutableState mutableState12, MutableState mutableState13, MutableIntState intState, MutableDoubleState doubleStateHolder, MutableDoubleState doubleStateHolder2, MutableDoubleState doubleStateHolder3, MutableDoubleState doubleStateHolder4, MutableDoubleState doubleStateHolder5, MutableState mutableState14, MutableState mutableState15, MutableState mutableState16, MutableState mutableState17, MutableState mutableState18) {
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
    public final Unit invoke() {
        // Built afresh on each invoke, so every click starts a separate job that carries the
        // current state objects; its last argument is null.
        SaveLocationNotificationsJob saveLocationNotificationsJob = new SaveLocationNotificationsJob(this.preferences, this.context, this.location, this.action, this.guestToken, this.guestWrite, this.morningFlag, this.eveningFlag, this.alertsFlag, this.radarFlag, this.label, this.scopeState, this.prefs, this.contextState, this.prefix, this.onComplete, this.savingState, this.webPushEnabled, this.androidEnabled, this.relayEnabled, this.masterEnabled, this.mode, this.morningEnabled, this.eveningEnabled, this.alertsEnabled, this.radarEnabled, this.keyPrefix, this.morningTime, this.eveningTime, null);
        // On the main thread, where the save's toasts are shown, whichever thread the network
        // answers on; mask 2 leaves the start mode at its default. The call does not wait for the save.
        R3.y_2.v(this.scope, kotlinx.coroutines.Dispatchers.getMain(), null, saveLocationNotificationsJob, 2);
        // Returns as soon as the launch call does; the handler has no result of its own.
        return Unit.INSTANCE;
    }
}

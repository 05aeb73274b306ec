/*
 * Suspend lambda that stores one captured string under preferredNowcastModeKey during a DataStore
 * edit. It follows the same create-then-invokeSuspend pattern as AnalyticsParamsWriter, with the
 * preferences bound to target in create.
 */
package app.weather.ui;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
public final class SearchQueryWriter extends SuspendLambda implements Function2<Object, Object, Object> {

    public final String query;

    // preferences being edited
    public Object target;

    public SearchQueryWriter(String str, Continuation continuation) {
        super(2, continuation);
        this.query = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A fresh instance per edit carries the same query but its own target, so concurrent edits
        // do not share preferences.
        SearchQueryWriter writer = new SearchQueryWriter(query, continuation);
        writer.target = obj;
        return writer;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SearchQueryWriter writer = (SearchQueryWriter) create((MutablePreferences) obj, (Continuation) obj2);
        Unit unit = kotlin.Unit.INSTANCE;
        writer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutablePreferences param = (MutablePreferences) target;
        CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        R1.H_2.H(obj);

        // AnalyticsParamsWriter also writes this key from getPreferredNowcastMode, so whichever
        // edit runs last decides the stored value.
        param.set(CloudMapComponents.preferredNowcastModeKey, query);

        return kotlin.Unit.INSTANCE;
    }
}

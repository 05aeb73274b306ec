/*
 * Static wrappers give Java callers the Compose runtime calls they need inside composables:
 * setting a node property only on change, updating changed flags, creating structural-equality
 * state, a composition-bound coroutine scope and a LaunchedEffect. Each takes the caller's
 * Composer where the runtime needs one, and none keeps state of its own.
 */
package K;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Compose runtime statics that the minifier merged into one class, under their short names. */
public final class b_2 {
    private b_2() {
    }

    /** Updater.set: applies value to the node when it is new or changed. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void x(Function2 block, Composer composer, Object value) {
        // On the first composition the value is always applied; after that it is applied only when
        // it differs by equals from the remembered one, so passing 3 twice runs block once.
        if (composer.getInserting() || !java.util.Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }

    public static int A(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static <T> MutableState<T> t(T value) {
        // With structural equality, setting a value equal to the current one doesn't notify
        // readers.
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    /** A coroutine scope of the composition, as rememberCoroutineScope() creates it. */
    public static CoroutineScope n(Composer composer) {
        return EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
    }

    /** LaunchedEffect(key, block). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void f(Function2 block, Composer composer, Object key) {
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }
}

/*
 * Forwards to kotlin.Result's internal helpers: throwOnFailure rethrows a failed result's
 * exception, and createFailure wraps an exception as a failed result.
 */
package R1;

/** kotlin.Result's checks, which Kotlin code outside the standard library can't call. */
final class Results {
    private Results() {
    }

    static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    static Object createFailure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }
}

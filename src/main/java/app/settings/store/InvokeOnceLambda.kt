/*
 * Runs the given suspending block once and returns its result unchanged.
 */
package app.settings.store

suspend fun InvokeOnceLambda(block: suspend () -> Any?): Any? = block()

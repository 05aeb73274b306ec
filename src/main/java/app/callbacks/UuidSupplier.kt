/*
 * The kind 0 instance supplies a new random UUID string on each call, and any other kind returns
 * null.
 */
package app.callbacks

import java.util.UUID

import functions.Callback

class UuidSupplier private constructor(
    private val kind: Int,
) : Callback {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> UUID.randomUUID().toString()
            else -> null
        }
    }

    companion object {
        val uuidSupplier = UuidSupplier(0)

        val nullSupplier = UuidSupplier(1)

        /**
         * Kind 2 behaves like nullSupplier.
         */
        val fallbackSupplier = UuidSupplier(2)
    }
}

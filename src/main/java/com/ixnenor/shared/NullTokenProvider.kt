/*
 * Token provider that always returns null, so requests carry no Authorization header.
 */
package com.ixnenor.shared

internal val NullTokenProvider: () -> String? = { null }

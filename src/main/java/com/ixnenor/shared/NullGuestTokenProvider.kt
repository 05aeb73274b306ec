/*
 * Guest-token provider that always returns null, so no X-Guest-Token header goes out.
 */
package com.ixnenor.shared

internal val NullGuestTokenProvider: () -> String? = { null }

package com.ixnenor.shared

import kotlinx.serialization.Serializable

/**
 * Envelope of the form `{"data":[AccountSession, ...]}`; `data` is required.
 */
@Serializable
data class SessionsEnvelope(val data: List<AccountSession>)

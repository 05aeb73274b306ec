package com.ixnenor.shared

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull

/** The server's answer to a redeemed access code, under "data". */
@Serializable
data class GuestAccessEnvelope(val data: JsonElement = JsonNull)

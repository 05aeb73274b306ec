package com.ixnenor.shared

import kotlinx.serialization.Serializable

/// Request body for revoking an FCM token: `{"token": "<fcm-token>"}`.
@Serializable
data class FcmTokenRevokeInput(val token: String)

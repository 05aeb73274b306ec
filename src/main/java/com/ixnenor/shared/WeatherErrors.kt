/*
 * Pulls the HTTP status and the JSON error code out of a failed Retrofit call, with plain-function
 * wrappers that take the Throwable as an argument.
 */
package com.ixnenor.shared

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import retrofit2.HttpException

/**
 * Null when the throwable isn't an HttpException, has no body, lacks error.code, or parsing
 * throws; {"error":{"code":"X"}} yields "X".
 */
fun Throwable.weatherErrorCode(): String? = try {
    val body = (this as? HttpException)?.response()?.errorBody()?.string() ?: return null
    val error = Json.parseToJsonElement(body).jsonObject["error"] ?: return null
    val code = error.jsonObject["code"] ?: return null
    code.jsonPrimitive.contentOrNull
} catch (_: Exception) {
    null
}

/** The HTTP status of a failed call; null when no response came back (offline, timeout). */
fun Throwable.apiStatus(): Int? = (this as? HttpException)?.code()

/**
 * JvmName avoids a JVM signature clash with the extension, which also compiles to
 * apiStatus(Throwable).
 */
@JvmName("apiStatusOf")
fun apiStatus(error: Throwable): Int? = error.apiStatus()

@JvmName("weatherErrorCodeOf")
fun weatherErrorCode(error: Throwable): String? = error.weatherErrorCode()

/*
 * Builds the WeatherApi implementation on OkHttp and Retrofit with kotlinx JSON decoding. Each
 * request first passes an interceptor that adds auth headers from the caller's providers, then one
 * that caches successful bodies by URL and replays them when the network fails. Because of that
 * order, the headers are already set when the cache step runs.
 */
package com.ixnenor.shared

import kotlinx.serialization.json.Json
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import java.io.IOException
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import java.util.concurrent.TimeUnit

object WeatherApiFactory {
    /**
     * Fields the server sends that the models lack are skipped instead of failing decoding.
     */
    private val json = Json { ignoreUnknownKeys = true }

    /** The backend; the JVM system property "ixnenor.api.url" points the app at another one. */
    val defaultBaseUrl: String
        get() = System.getProperty("ixnenor.api.url") ?: "https://api.forecast-service.example/"

    fun create(
        baseUrl: String = defaultBaseUrl,
        tokenProvider: () -> String? = NullTokenProvider,
        guestTokenProvider: () -> String? = NullGuestTokenProvider,
        cacheReader: ((String) -> String?)? = null,
        cacheWriter: ((String, String) -> Unit)? = null,
    ): WeatherApi =
        Retrofit.Builder()
            .client(
                OkHttpClient.Builder()
                    .addInterceptor(Interceptor { chain ->
                        val builder = chain.request().newBuilder()
                        // The providers are asked on every request, so a changed token applies to
                        // the next call, and null skips the header.
                        tokenProvider()?.let { builder.header("Authorization", "Bearer $it") }
                        guestTokenProvider()?.let { builder.header("X-Guest-Token", it) }
                        chain.proceed(builder.build())
                    })
                    // With a cache, each answer is kept under its URL, and a call that can't reach
                    // the server is answered from the last one kept.
                    .addInterceptor(Interceptor { chain ->
                        val url = chain.request().url.toString()
                        try {
                            // peekBody copies the whole body without consuming it, so Retrofit can
                            // still decode the same response, and only 2xx replies are stored.
                            chain.proceed(chain.request()).also { response ->
                                if (response.isSuccessful) cacheWriter?.invoke(url, response.peekBody(Long.MAX_VALUE).string())
                            }
                        } catch (e: IOException) {
                            // Only an IOException reaches this point, so HTTP error codes are
                            // never replaced. With no reader or no stored entry, the original
                            // failure propagates.
                            val body = cacheReader?.invoke(url) ?: throw e
                            // A made-up 200 JSON reply lets Retrofit decode the cached text
                            // exactly like a live one.
                            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                                .body(body.toResponseBody("application/json".toMediaType())).build()
                        }
                    })
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(45, TimeUnit.SECONDS)
                    .build(),
            )
            .baseUrl(baseUrl)
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
            .build()
            .create(WeatherApi::class.java)
}

/*
 * Builds a new AccountApi on each call. Each one has its own OkHttp client, which gives up
 * connecting after 10 seconds and reading after 45, and reads JSON through kotlinx.serialization.
 */
package com.ixnenor.shared

import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import java.util.concurrent.TimeUnit

object AccountApiFactory {
    /**
     * Shared by every instance; unknown keys are skipped, so fields the models lack do not make
     * decoding throw.
     */
    private val json = Json { ignoreUnknownKeys = true }

    /** Same backend as WeatherApiFactory; the caller sends its own auth headers on each call. */
    fun create(baseUrl: String = WeatherApiFactory.defaultBaseUrl): AccountApi =
        Retrofit.Builder()
            .client(OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).readTimeout(45, TimeUnit.SECONDS).build())
            .baseUrl(baseUrl)
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
            .build()
            .create(AccountApi::class.java)
}

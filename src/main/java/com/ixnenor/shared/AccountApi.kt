/*
 * Retrofit declaration of the account, guest and admin endpoints, all as suspend functions; calls
 * with no return type either return normally or throw. Account and admin calls take an
 * Authorization header, guest calls take an X-Guest-Token header, and login takes neither. Paths
 * have no leading slash, so they resolve under the path of the base URL that AccountApiFactory
 * gives.
 */
package com.ixnenor.shared

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The account side of the backend. Callers pass the session as "Bearer <token>" and a guest
 * identity as its X-Guest-Token.
 */
interface AccountApi {
    /**
     * Takes no header; the token in the reply is what later account calls send after Bearer.
     */
    @POST("api/v1/auth/login")
    suspend fun login(@Body input: LoginInput): LoginData

    @POST("api/v1/auth/logout")
    suspend fun logout(@Header("Authorization") authorization: String)

    @POST("api/v1/auth/logout-all")
    suspend fun logoutAll(@Header("Authorization") authorization: String)

    /**
     * The session id is numeric, matching AccountSession.id; the location ids in the paths below
     * are strings.
     */
    @DELETE("api/v1/account/sessions/{id}")
    suspend fun endSession(@Header("Authorization") authorization: String, @Path("id") id: Long)

    @GET("api/v1/account/me")
    suspend fun me(@Header("Authorization") authorization: String): ProfileEnvelope

    @GET("api/v1/account/sessions")
    suspend fun sessions(@Header("Authorization") authorization: String): SessionsEnvelope

    @GET("api/v1/account/notifications")
    suspend fun history(@Header("Authorization") authorization: String): HistoryEnvelope

    /**
     * limit becomes a query parameter, so limit = 20 requests api/v1/guest/notifications?limit=20;
     * the account form, history, sends no limit.
     */
    @GET("api/v1/guest/notifications")
    suspend fun guestNotifications(
        @Header("X-Guest-Token") guestToken: String,
        @Query("limit") limit: Int,
    ): HistoryEnvelope

    @GET("api/v1/account/locations")
    suspend fun locations(@Header("Authorization") authorization: String): CloudLocationsEnvelope

    /**
     * The reply has the same envelope type as locations, CloudLocationsEnvelope, rather than a
     * single location like putLocation returns.
     */
    @PUT("api/v1/account/locations/order")
    suspend fun reorder(
        @Header("Authorization") authorization: String,
        @Body input: LocationOrderInput,
    ): CloudLocationsEnvelope

    @PUT("api/v1/account/locations/{id}")
    suspend fun putLocation(
        @Header("Authorization") authorization: String,
        @Path("id") id: String,
        @Body input: LocationWrite,
    ): CloudLocationEnvelope

    @DELETE("api/v1/account/locations/{id}")
    suspend fun deleteLocation(@Header("Authorization") authorization: String, @Path("id") id: String)

    @PUT("api/v1/account/locations/{id}/notifications")
    suspend fun updateLocationNotifications(
        @Header("Authorization") authorization: String,
        @Path("id") id: String,
        @Body input: LocationNotificationUpdate,
    ): CloudLocationEnvelope

    @GET("api/v1/guest/locations")
    suspend fun guestLocations(@Header("X-Guest-Token") guestToken: String): CloudLocationsEnvelope

    /**
     * Guests create a location with POST and no id in the path, then change it with PATCH to its
     * id; both calls send a GuestLocationWrite.
     */
    @POST("api/v1/guest/locations")
    suspend fun createGuestLocation(
        @Header("X-Guest-Token") guestToken: String,
        @Body input: GuestLocationWrite,
    ): CloudLocationEnvelope

    @PATCH("api/v1/guest/locations/{id}")
    suspend fun updateGuestLocation(
        @Header("X-Guest-Token") guestToken: String,
        @Path("id") id: String,
        @Body input: GuestLocationWrite,
    ): CloudLocationEnvelope

    /**
     * The account and guest forms send the same FcmTokenInput and differ only in header and path.
     */
    @POST("api/v1/account/fcm-tokens")
    suspend fun registerFcmToken(
        @Header("Authorization") authorization: String,
        @Body input: FcmTokenInput,
    )

    @POST("api/v1/guest/fcm-tokens")
    suspend fun registerGuestFcmToken(
        @Header("X-Guest-Token") guestToken: String,
        @Body input: FcmTokenInput,
    )

    /**
     * The guest token travels twice: in the header and as guest_token inside the body.
     */
    @POST("api/v1/guest/access-code")
    suspend fun claimAccessCode(
        @Header("X-Guest-Token") guestToken: String,
        @Body input: GuestAccessCodeInput,
    ): GuestAccessEnvelope

    @GET("api/v1/account/relay")
    suspend fun relay(@Header("Authorization") authorization: String): RelayEnvelope

    @PUT("api/v1/account/relay")
    suspend fun saveRelay(
        @Header("Authorization") authorization: String,
        @Body input: RelayWrite,
    ): RelayEnvelope

    /**
     * Neither body nor result: a normal return is the only sign of success.
     */
    @POST("api/v1/account/relay/test")
    suspend fun testRelay(@Header("Authorization") authorization: String)

    @GET("api/v1/admin/system/status")
    suspend fun systemStatus(@Header("Authorization") authorization: String): SystemStatusEnvelope

    @POST("api/v1/admin/cache/clear")
    suspend fun clearCache(@Header("Authorization") authorization: String)
}

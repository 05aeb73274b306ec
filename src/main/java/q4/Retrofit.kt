// Retrofit under the names the minified code gives it.
package q4

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Calls and responses with an untyped body, so one callback type serves every endpoint.
 */
typealias d_2 = Call<Any?>
typealias S_2 = Response<Any?>
typealias p_2 = retrofit2.HttpException

/** Callback whose callbacks the minified code names a (failure) and b (response). */
interface g_2 : Callback<Any?> {
    fun a(call: Call<Any?>, e: Throwable)

    fun b(call: Call<Any?>, response: Response<Any?>)

    /**
     * Retrofit calls these two, and they only forward, so an implementation writes just a and b.
     */
    override fun onFailure(call: Call<Any?>, t: Throwable) = a(call, t)

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) = b(call, response)
}

package backend

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * A logged-in owner of a fresh business on the stub server: the phone-and-OTP login, then the
 * sign-up, and a Retrofit that sends the session's token as the app does.
 */
class StubSession @JvmOverloads constructor(
    val server: StubServer = StubServer.start(0), phone: String = "9876543210", business: String = "Asha Stores",
) {
    private val baseUrl = "http://127.0.0.1:${server.port()}/"
    private var token: String? = null
    private val client = OkHttpClient.Builder().addInterceptor { chain ->
        val request = chain.request()
        chain.proceed(token?.let { request.newBuilder().header("Authorization", it).build() } ?: request)
    }.build()

    val retrofit: Retrofit = Retrofit.Builder().baseUrl(baseUrl).client(client)
        .addConverterFactory(GsonConverterFactory.create()).build()

    /** The business the sign-up created. */
    val businessId: Long

    init {
        post("auth/otp/request", """{"phone":"$phone"}""")
        token = JSONObject(post("auth/otp/verify", """{"phone":"$phone","otp":"${server.lastOtp(phone)}"}""")).getString("token")
        businessId = JSONObject(post("employers", """{"name":"Asha","business":{"name":"$business"}}"""))
            .getJSONObject("business").getLong("id")
    }

    /** The owner makes this phone an admin of the business. */
    fun addAdmin(phone: String) = post("admins", """{"name":"Admin","phone":"$phone","businessIds":[$businessId]}""")

    private fun post(path: String, json: String): String =
        client.newCall(Request.Builder().url(baseUrl + path).post(json.toRequestBody("application/json".toMediaType())).build())
            .execute().use { check(it.isSuccessful) { "$path: ${it.code}" }; it.body!!.string() }
}

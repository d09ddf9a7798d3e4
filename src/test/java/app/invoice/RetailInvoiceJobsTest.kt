/*
 * Runs the invoice view model's actions on a Retrofit service built with the app's header
 * interceptor, against a stub server. Each test signs in fresh during setup and creates its data
 * with raw POSTs. It then calls one action and reads the ResponseWrapper.Error from the view
 * model's live data to check the HTTP status the server refused with.
 */
package app.invoice

import android.content.Context
import app.analytics6.HeaderInterceptor
import app.invoice.model.InvoiceNumber
import app.invoice.model.ShareInvoiceRequest
import app.invoice.share.EditInvoiceNumberAction
import app.invoice.share.shareInvoiceCoroutine
import backend.StubServer
import com.google.gson.Gson
import com.pelvonor.quatedex.components.ResponseWrapper
import com.pelvonor.quatedex.invoice.viewModel.GenerateInvoiceViewModel
import invoicenet.GenerateInvoiceDataSource
import invoicenet.GenerateInvoiceService
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import sales.SalesRepository

/**
 * The invoice jobs' view models on the services and data sources the graph
 * builds, against the stub server, signed in as the owner of a fresh shop.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RetailInvoiceJobsTest {
    private lateinit var server: StubServer
    private lateinit var client: OkHttpClient
    private lateinit var retrofit: Retrofit

    @Before
    fun signIn() {
        // A new server is started for each test, so the phone, shop and entries of one test are
        // not shared with the other.
        server = StubServer.start(0)
        val context = RuntimeEnvironment.getApplication()
        client = OkHttpClient.Builder().addInterceptor(HeaderInterceptor(context, Gson())).build()
        retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1:${server.port()}/").client(client)
            .addConverterFactory(GsonConverterFactory.create()).build()
        post("auth/otp/request", """{"phone":"9876543210"}""")
        // The token from the verify response is stored where HeaderInterceptor reads it, so every
        // call after this one goes out signed in.
        val token = JSONObject(post("auth/otp/verify", """{"phone":"9876543210","otp":"${server.lastOtp("9876543210")}"}""")).getString("token")
        context.getSharedPreferences("MyPREFERENCES", Context.MODE_PRIVATE).edit().putString("KEY_AUTH_TOKEN", token).commit()
        // Creates the business that the later sales and invoice calls belong to.
        post("employers", """{"name":"Asha","business":{"name":"Asha Stores"}}""")
    }

    @After
    fun stop() = server.stop()

    /**
     * Sends JSON through the same signed client. check() throws with the path and status, so a
     * failed setup step names itself.
     */
    private fun post(path: String, json: String): String =
        client.newCall(Request.Builder().url("http://127.0.0.1:${server.port()}/$path")
            .post(json.toRequestBody("application/json".toMediaType())).build())
            .execute().use { check(it.isSuccessful) { "$path: ${it.code}" }; it.body!!.string() }

    /**
     * Each call builds a fresh view model, so live data from one action cannot carry into another
     * assertion.
     */
    private fun invoiceViewModel() = GenerateInvoiceViewModel(
        SalesRepository(GenerateInvoiceDataSource(retrofit.create(GenerateInvoiceService::class.java))), SalesRepository(null))

    @Test
    fun aPakkaNumberThatAnEntryUsesIsRefused() {
        val model = invoiceViewModel()
        // The entry takes SHOP-40 first, so renaming the invoice number to SHOP-40 must be refused
        // with a 409.
        post("sales/entries", """{"date":"2024-05-02","invoiceNumber":"SHOP-40","items":[{"name":"Rice","amount":50000}]}""")
        runBlocking { EditInvoiceNumberAction(model, InvoiceNumber("SHOP-40")).invoke() }
        assertEquals(409, ((model.voidLiveData.value as ResponseWrapper.Error).error as HttpException).code())
    }

    @Test
    fun anInvoiceSharedWithoutAPhoneIsRefused() {
        // The share call targets the id from the create response. A ShareInvoiceRequest with two
        // nulls carries no phone, and the server answers that with a 400.
        val id = JSONObject(post("sales/kaccha-entries", """{"date":"2024-05-01","items":[{"name":"Rice","amount":50000}]}""")).getLong("id")
        val model = invoiceViewModel()
        runBlocking { shareInvoiceCoroutine(model, id, ShareInvoiceRequest(null, null)) }
        assertEquals(400, ((model.invoiceUrlLiveData.value as ResponseWrapper.Error).error as HttpException).code())
    }
}

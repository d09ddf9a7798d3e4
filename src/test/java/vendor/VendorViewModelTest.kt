/*
 * Drives VendorViewModel end to end. Before each test, a fresh StubServer on a free port is signed
 * into as a shop owner, and the returned token is attached to every request of the Retrofit client
 * behind the view model. Results arrive through LiveData on the main looper, so result() idles
 * Robolectric's looper and polls until a value other than Loading appears. The tests add vendors,
 * list and search them, and check a duplicate-name conflict; the server is stopped after each
 * test.
 */
package vendor

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.sales.CustomerVendor
import app.sales.CustomerVendorRequest
import backend.StubServer
import com.pelvonor.quatedex.components.ResponseWrapper
import com.pelvonor.quatedex.vendor.viewmodel.VendorViewModel
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import vendor.viewmodel.tasks.DeleteVendorJob
import vendor.viewmodel.tasks.GetVendorJob
import vendorservice.VendorService
import vendorsource.VendorDataSource

/** Vendors added, searched, edited and deleted through VendorViewModel and the stub server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VendorViewModelTest {
    private lateinit var server: StubServer
    private lateinit var viewModel: VendorViewModel

    @Before
    fun signInAsAShopOwner() {
        // Port 0 lets the server choose a free port, read back with port().
        server = StubServer.start(0)
        val base = "http://127.0.0.1:${server.port()}/"
        post(base + "auth/otp/request", """{"phone":"9876543210"}""", null)
        // The OTP is read from the server itself, so the request on the line above must come
        // first.
        val otp = server.lastOtp("9876543210")
        // The token is used as the whole Authorization value, with no scheme prefix.
        val token = JSONObject(post(base + "auth/otp/verify", """{"phone":"9876543210","otp":"$otp"}""", null)).getString("token")
        // The employer and its business are created before the view model exists, ahead of every
        // vendor call.
        post(base + "employers", """{"name":"Owner","business":{"name":"Shop"}}""", token)
        // The interceptor adds the same Authorization header to every request this client sends,
        // so vendor calls carry the owner's token.
        val client = OkHttpClient.Builder()
            .addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", token).build()) }
            .build()
        val retrofit = Retrofit.Builder().baseUrl(base).client(client)
            .addConverterFactory(GsonConverterFactory.create()).build()
        // The chain is VendorService from Retrofit, inside VendorDataSource, inside
        // VendorNetworkSource.
        viewModel = VendorViewModel(VendorNetworkSource(VendorDataSource(retrofit.create(VendorService::class.java))))
    }

    @After
    fun stopServer() = server.stop()

    private fun post(url: String, json: String, token: String?): String {
        val request = Request.Builder().url(url).post(json.toRequestBody("application/json".toMediaType()))
        token?.let { request.header("Authorization", it) }
        // A new client serves each raw call; use closes the response, and a missing body throws.
        return OkHttpClient().newCall(request.build()).execute().use { it.body!!.string() }
    }

    /** Runs the main looper until the live data holds a result other than Loading. */
    private fun <T> result(live: LiveData<ResponseWrapper<T>>): ResponseWrapper<T> {
        // The loop is capped at ten seconds; past that, check throws IllegalStateException with
        // "no result".
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            // Runs the work queued on the main looper, so pending live data updates are delivered
            // before reading.
            shadowOf(Looper.getMainLooper()).idle()
            val value = live.value
            // Null or Loading means the call is not done yet; both Success and Error end the wait.
            if (value != null && value !is ResponseWrapper.Loading) return value
            check(System.currentTimeMillis() < deadline) { "no result" }
            // The short sleep gives work on other threads, such as the HTTP call, time to finish
            // before the next idle.
            Thread.sleep(10)
        }
    }

    private fun add(name: String): CustomerVendor {
        viewModel.addEditVendor(null, CustomerVendorRequest(name, null, null, null, null, null))
        // A failed add is an Error, so the cast throws ClassCastException.
        return (result(viewModel.vendor) as ResponseWrapper.Success).data!!
    }

    @Test
    fun addedVendorsAreListedAndSearchedByNamePrefix() {
        listOf("ABC Traders", "Cab Co", "Abhi Stores").forEach { add(it) }
        viewModel.loadVendors()
        assertEquals(3, result(viewModel.vendors).data!!.vendors!!.size)

        // An observer keeps helpSections active; derived LiveData only updates while observed.
        viewModel.helpSections.observeForever {}
        // "ab" matches ABC Traders and Abhi Stores by prefix, ignoring case, but not Cab Co, whose
        // "ab" is inside the name.
        viewModel.searchQuery.value = "ab"
        val found = result(viewModel.helpSections).data!!.vendors!!.map { it.name }
        // Compared as sets, so the order of the results is not checked.
        assertEquals(setOf("ABC Traders", "Abhi Stores"), found.toSet())

        // An empty query brings back all three vendors.
        viewModel.searchQuery.value = ""
        assertEquals(3, result(viewModel.helpSections).data!!.vendors!!.size)

        // A query typed while the list loads again is applied to the list that loads.
        viewModel.loadVendors()
        viewModel.searchQuery.value = "ca"
        // Only Cab Co starts with "ca", and the query is applied to the reloaded list.
        assertEquals(listOf("Cab Co"), result(viewModel.helpSections).data!!.vendors!!.map { it.name })
    }

    @Test
    fun aSecondVendorWithTheSameNameIsAConflict() {
        add("Ravi Traders")
        // The same name in lowercase is expected to be rejected with a 409.
        viewModel.addEditVendor(null, CustomerVendorRequest("ravi traders", null, null, null, null, null))
        val error = result(viewModel.vendor) as ResponseWrapper.Error
        assertEquals(409, (error.error as HttpException).code())
    }
}

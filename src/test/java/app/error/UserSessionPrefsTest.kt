/*
 * Saves a config parsed from JSON, then updates module dates and checks the stored result. A later
 * sales date is ignored, an earlier one replaces the stored date, and an expense update leaves the
 * sales date alone. Clearing the session then drops the logged-in flag, while the saved config
 * still reports an admin role.
 */
package app.error

import android.app.Application
import app.business.model.UserConfig
import com.google.gson.Gson
import com.pelvonor.quatedex.common.model.Module
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.util.Locale

/** The session preferences: a module's first entry date only moves earlier; logout keeps the config. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserSessionPrefsTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun salesStart() = UserSessionPrefs.getUserConfig(context)!!.modules!!.sales!!.minEntryDate

    private fun date(text: String) = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(text)

    @Test
    fun theFirstEntryDateOnlyMovesEarlierAndLogoutKeepsTheConfig() {
        // The expense module starts without a minEntryDate, and the expense update below must
        // still set one.
        val config = """{"userInfo":{"user":{"role":"ADMIN"}},"modules":{"sales":{"minEntryDate":"2024-05-10"},"expense":{}}}"""
        UserSessionPrefs.saveUserConfig(context, Gson().fromJson(config, UserConfig::class.java))

        // June is after the stored May date, so the stored date must stay. April is earlier and
        // replaces it.
        UserSessionPrefs.updateModuleDate(context, Module.SALES, date("2024-06-01"))
        assertEquals("2024-05-10", salesStart())
        UserSessionPrefs.updateModuleDate(context, Module.SALES, date("2024-04-02"))
        assertEquals("2024-04-02", salesStart())
        UserSessionPrefs.updateModuleDate(context, Module.EXPENSE, date("2024-03-01"))
        assertEquals("2024-03-01", UserSessionPrefs.getUserConfig(context)!!.modules!!.expense!!.minEntryDate)
        assertEquals("2024-04-02", salesStart())

        // The flag is set just before clearSession, so the assertion below shows that the clear
        // removed it.
        UserSessionPrefs.getPreferences(context).edit().putBoolean("KEY_LOGGED_IN", true).apply()
        UserSessionPrefs.clearSession(context)
        assertFalse(UserSessionPrefs.getPreferences(context).getBoolean("KEY_LOGGED_IN", false))
        assertTrue(UserSessionPrefs.isAdmin(context))
    }
}

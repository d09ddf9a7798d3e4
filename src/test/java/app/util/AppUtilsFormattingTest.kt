package app.util

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Calendar

/** Amounts in paise and rupees and the app's dates, as the screens show them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppUtilsFormattingTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun paiseAreShownInRupeesWithTheSignOnlyWhenAsked() {
        assertEquals("(+) ₹ 2,500.50", AppUtils.formatPaiseAsCurrency(context, 250050.0, true))
        assertEquals("(-) ₹ 2,500.50", AppUtils.formatPaiseAsCurrency(context, -250050.0, true))
        assertEquals("₹ 2,500.50", AppUtils.formatPaiseAsCurrency(context, -250050.0, false))
        assertEquals("₹ 0.00", AppUtils.formatPaiseAsCurrency(context, -0.0, true))
        // The rupee form signs only a negative amount, and the defaults form's mask drops the sign.
        assertEquals("(-) ₹2,500.00", AppUtils.formatCurrencyDisplay(context, -2500.0, true))
        assertEquals("₹ 2,500.00", AppUtils.formatCurrencyDisplay(context, -2500.0, true, 4))
    }

    @Test
    fun datesAreShownShortAndSentAsIsoDates() {
        val date = Calendar.getInstance().apply { set(2015, Calendar.SEPTEMBER, 7) }.time
        assertEquals("7 Sep, 2015", AppUtils.formatDateShort(date))
        assertEquals("2015-09-07", AppUtils.formatIsoDate(date))
    }
}

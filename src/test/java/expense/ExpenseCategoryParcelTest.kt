package expense

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A category picked for an expense entry comes back to the form as a Parcelable extra
 * (KEY_SELECTED_CATEGORY): its id, name and flags survive the parcel, a missing id included.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ExpenseCategoryParcelTest {

    private fun roundTrip(category: ExpenseCategory): ExpenseCategory {
        val parcel = Parcel.obtain()
        category.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        return ExpenseCategory.CREATOR.createFromParcel(parcel).also { parcel.recycle() }
    }

    @Test
    fun categoryKeepsItsFieldsThroughAParcel() {
        assertEquals(ExpenseCategory(7L, "Rent", "Monthly", false, true), roundTrip(ExpenseCategory(7L, "Rent", "Monthly", false, true)))
        assertEquals(ExpenseCategory(null, "Misc", null, true, false), roundTrip(ExpenseCategory(null, "Misc", null, true, false)))
    }
}

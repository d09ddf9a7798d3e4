package expense.api2;

import ai.f_2;

import app.expense.network2.ExpenseNameResponse;
import kotlin.coroutines.Continuation;


/**
 * Each method calls one fixed path and takes no query, path or body arguments.
 */
public interface NonVendorEntryService {

	/**
	 * Fetches the names used on non-vendor expense entries.
	 */
	@f_2(value = "/expense/non-vendor-entries/names")
	Object getNonVendorEntryNames(Continuation<? super ExpenseNameResponse> continuation);

}

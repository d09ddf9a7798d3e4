package expense.api2;


import app.expense.network2.ExpenseNameResponse;
import kotlin.coroutines.Continuation;
import retrofit2.http.GET;


/**
 * Each method calls one fixed path and takes no query, path or body arguments.
 */
public interface NonVendorEntryService {

	/**
	 * Fetches the names used on non-vendor expense entries.
	 */
	@GET(value = "/expense/non-vendor-entries/names")
	Object getNonVendorEntryNames(Continuation<? super ExpenseNameResponse> continuation);

}

/*
 * Maps network sale and expense records into the local overview types and turns a Retrofit
 * HttpException into an ApiError. The two mappers only read their input and build a new object,
 * copying null wherever the nested entry is missing. parseApiError reads the error body as text,
 * has Gson map it to ApiError, and attaches an HttpError with the status code, message and request
 * URL. Every missing or unparseable body ends in null; a failed read instead propagates to the
 * caller.
 */
package admin.viewmodel.coroutines;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.pelvonor.quatedex.common.model.EntrySale;
import com.pelvonor.quatedex.components.ApiError;
import com.pelvonor.pagarbook.base.network.HttpError;

import java.lang.reflect.Type;

import app.sales.EntryOverview;
import app.sales.Expense;
import app.sales.ExpenseEntry;
import app.sales.ExpenseEntryOverview2;
import app.sales.SaleEntry;

import retrofit2.HttpException;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.HttpUrl;

public final class NetworkMappingKt {
    /**
     * When the sale has no entry, the id, invoice number, due date and balance become null and
     * the invoice flag becomes false.
     */
    public static final EntryOverview toLocalEntry(SaleEntry saleEntry) {
        EntrySale entry = saleEntry.getEntry();
        Long saleId = entry == null ? null : entry.getSaleId();
        String customerName = saleEntry.customerName;
        Integer amount = saleEntry.getSalesAmount();
        Integer received = saleEntry.getAmountReceived();
        String date = saleEntry.getDate();
        EntrySale entry2 = saleEntry.getEntry();
        String invoiceNumber = entry2 == null ? null : entry2.getInvoiceNumber();
        EntrySale entry3 = saleEntry.getEntry();
        boolean invoiced = entry3 == null ? false : entry3.isInvoiceGenerated();
        EntrySale entry4 = saleEntry.getEntry();
        String dueDate = entry4 == null ? null : entry4.getDueDate();
        EntrySale entry5 = saleEntry.getEntry();
        return new EntryOverview(saleId, customerName, null, amount, received, date, invoiceNumber, invoiced, dueDate, entry5 == null ? null : entry5.getBalanceAmount(), 4);
    }

    /**
     * When there is no expense the id is null; the vendor name, amounts and date come straight
     * from the entry.
     */
    public static final ExpenseEntryOverview2 toLocalGroup(ExpenseEntry expenseEntry) {
        Long expenseId = null;
        Expense expense = expenseEntry.getEntry();
        if (expense != null) {
            expenseId = expense.getExpenseId();
        }
        return new ExpenseEntryOverview2(expenseId, expenseEntry.vendorName, null, null, expenseEntry.getExpenseAmount(), expenseEntry.getAmountPaid(), expenseEntry.getDate(), 12);
    }

    /**
     * Returns null when there is no response, no error body, or a body that Gson maps to null.
     * Gson yields null for an empty body, so an empty error body also gives null.
     */
    public static final ApiError parseApiError(HttpException httpException) {
        String string;
        ResponseBody errorBody;
        retrofit2.Response response = httpException.response();
        if (response == null || (errorBody = response.errorBody()) == null) {
            string = null;
        } else {
            try {
                // string() pulls the whole error body into memory as one String.
                string = errorBody.string();
            } catch (java.io.IOException e) {
                // A failed read reaches the caller, as it does in Kotlin.
                throw sneakyThrow(e);
            }
        }
        if (string != null) {
            try {
                ApiError apiError = new Gson().fromJson(string, (Type) ApiError.class);
                if (apiError != null) {
                    int code = httpException.code();
                    String message = httpException.message();
                    retrofit2.Response response2 = httpException.response();
                    Response rawResponse;
                    Request request;
                    HttpUrl httpUrl;
                    // Any missing link among response, raw response and request leaves httpUrl
                    // null. String.valueOf then turns it into the text "null", which is what
                    // HttpError receives as its URL.
                    if (response2 != null && (rawResponse = response2.raw()) != null && (request = rawResponse.request()) != null) {
                        httpUrl = request.url();
                    } else {
                        httpUrl = null;
                    }
                    apiError.setHttpError(new HttpError(code, message, String.valueOf(httpUrl)));
                    return apiError;
                }
            } catch (JsonParseException ignored) {
                // The error body is not an ApiError.
            }
        }
        return null;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException and the cast is erased, so no check
        // happens and the original IOException is thrown unchanged. The RuntimeException return
        // type is never produced, but it lets callers write throw sneakyThrow(e) so the compiler
        // sees that branch end.
        throw (T) thrown;
    }
}

/*
 * Manages payment balances and entries through Retrofit suspend calls keyed by string ids. Reads,
 * creates and updates return an IxmeRen, and the delete returns Unit. Paths start with "/", so
 * Retrofit resolves them from the host root and drops any path in the base URL.
 */
package payments.api;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import app.expense.IxmeRen;
import app.expense.IxmeRenBalanceRequest;
import app.expense.IxmeRenEntryRequest;

public interface PaymentsApi {
    @DELETE("/expense/payments-balance/{id}")
    Object deleteBalance(@Path("id") String str, Continuation<? super Unit> continuation);

    @POST("/expense/payments-balance")
    Object createBalance(@Body IxmeRenBalanceRequest ixmeRenBalanceRequest, Continuation<? super IxmeRen> continuation);

    @PUT("/expense/payments-balance/{id}")
    Object updateBalance(@Path("id") String str, @Body IxmeRenBalanceRequest ixmeRenBalanceRequest, Continuation<? super IxmeRen> continuation);

    @POST("/expense/payments-entry")
    Object createPaymentEntry(@Body IxmeRenEntryRequest ixmeRenEntryRequest, Continuation<Object> continuation);

    @GET("/expense/payments/{id}")
    Object getPayment(@Path("id") String str, Continuation<? super IxmeRen> continuation);
}

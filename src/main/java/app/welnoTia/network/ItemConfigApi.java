/*
 * Retrofit suspend calls that read and overwrite the sales item configuration. The PUT sends the
 * whole SalesItemConfig as its body, serialized by the Retrofit instance's converter.
 */
package app.welnoTia.network;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;

import kotlin.coroutines.Continuation;

import retail.sales.model.SalesItemConfig;

public interface ItemConfigApi {

    @GET("sales/items/config")
    Object getItemConfig(Continuation<? super SalesItemConfig> continuation);

    @PUT("sales/items/config")
    Object updateItemConfig(@Body SalesItemConfig salesItemConfig,
                            Continuation<? super SalesItemConfig> continuation);
}

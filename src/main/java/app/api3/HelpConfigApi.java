/*
 * Retrofit interface with one suspend-style GET of the help configuration, resolved as a
 * HelpConfig.
 */
package app.api3;

import app.sales.HelpConfig;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;

public interface HelpConfigApi {
    @GET("/config/help")
    public abstract java.lang.Object getHelpConfig(Continuation<? super HelpConfig> $completion);
}

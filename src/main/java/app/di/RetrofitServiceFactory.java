/*
 * Builds a Retrofit implementation of the interface clazz from the component's Retrofit instance
 * after requiring a non-null module. It passes the result and message to
 * NullChecks.checkNotNullMessage before returning it.
 */
package app.di;

import app.util2.NullChecks;

import java.util.Objects;

import network.ApiModule;

import retrofit2.Retrofit;

public final class RetrofitServiceFactory {
  public static Object createService(
      ApplicationComponent appComponent,
      ApiModule retrofitModule,
      String tag,
      Class clazz,
      String message) {

    Retrofit retrofit = appComponent.retrofit();
    Objects.requireNonNull(retrofitModule);
    Object service = retrofit.create(clazz);
    NullChecks.checkNotNullMessage(service, message);
    return service;
  }
}

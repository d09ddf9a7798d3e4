package app.zalratro.network;

import salesapi.SalesEntryApi;

/**
 * Holds one SalesEntryApi, set once through the final field.
 */
public final class ApiResultHolder {

	public final SalesEntryApi delegate;

	public ApiResultHolder(SalesEntryApi delegate) {
		this.delegate = delegate;
	}

}

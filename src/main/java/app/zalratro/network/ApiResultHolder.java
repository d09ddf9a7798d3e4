package app.zalratro.network;

import saleentryservice.SaleEntryService;

/**
 * Holds one SaleEntryService, set once through the final field.
 */
public final class ApiResultHolder {

	public final SaleEntryService delegate;

	public ApiResultHolder(SaleEntryService delegate) {
		this.delegate = delegate;
	}

}

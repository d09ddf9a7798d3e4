/*
 * When invoked, returns the chosen customer to the calling activity as a RESULT_OK result under
 * the KEY_SALES_CUSTOMER extra, then finishes that activity.
 */
package app.customer;

import android.app.Activity;
import android.content.Intent;

import app.sales.CustomerVendor;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
* Customer select hone pe activity result set karke activity finish karo.
*/
public final class SetResultAndFinish extends Lambda implements Function0 {
  public final CustomerVendor customer;
  public final SearchSalesCustomerFragment fragment;

  public SetResultAndFinish(SearchSalesCustomerFragment fragment, CustomerVendor customer) {
    super(0);
    this.fragment = fragment;
    this.customer = customer;
  }

  @Override
  public Object invoke() {
    // Each step rechecks getActivity, so a fragment that is no longer attached makes the call do
    // nothing.
    Activity activity = this.fragment.getActivity();
    if (activity != null) {
      Intent data = new Intent();
      data.putExtra("KEY_SALES_CUSTOMER", this.customer);
      activity.setResult(-1, data);
    }
    Activity activity2 = this.fragment.getActivity();
    if (activity2 != null) {
      activity2.finish();
    }
    return Unit.INSTANCE;
  }
}

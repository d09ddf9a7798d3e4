package app.customer;

import adapter.ItemAdapter;
import functions.Callback;
import runtime.LambdaBase;

/**
 * Each invoke builds a fresh ItemAdapter, so the shared INSTANCE carries no adapter between
 * fragments.
 */
public final class SearchCustomerAdapterFactory extends LambdaBase implements Callback {
  public static final SearchCustomerAdapterFactory INSTANCE = new SearchCustomerAdapterFactory();

  public SearchCustomerAdapterFactory() {
    super(0);
  }

  @Override
  public Object invoke() {
    return new ItemAdapter<>();
  }
}

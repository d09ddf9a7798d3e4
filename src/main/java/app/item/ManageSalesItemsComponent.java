/*
 * Declares a single method, onFragmentReady, that takes a ManageSalesItemsFragment.
 */
package app.item;

public interface ManageSalesItemsComponent {

  void onFragmentReady(ManageSalesItemsFragment fragment);
}

/*
 * Declares a single method, onSheetReady, that takes an AddItemsFragment.
 */
package app.item;

public interface SalesItemsFragmentComponent {

  void onSheetReady(AddItemsFragment fragment);
}

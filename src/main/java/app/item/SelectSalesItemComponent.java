/*
 * Declares a single method, onActivityReady, that takes a SelectSalesItemActivity.
 */
package app.item;

import com.pelvonor.quatedex.salesitems.ui.SelectSalesItemActivity;

public interface SelectSalesItemComponent {

  void onActivityReady(SelectSalesItemActivity activity);
}

/*
 * Declares one hook that hands a ManageSalesPersonsFragment to its implementer.
 */
package app.item.delete;

public interface ManageSalesPersonsFragmentCallback {
   void attachManageFragment(ManageSalesPersonsFragment fragment);
}

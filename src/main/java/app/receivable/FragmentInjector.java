/*
 * Single injection entry point that receives an ItemListFragment to populate.
 */
package app.receivable;

public interface FragmentInjector {

    void injectFragment(ItemListFragment fragment);
}

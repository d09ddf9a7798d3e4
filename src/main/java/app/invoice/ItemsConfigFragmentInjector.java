/*
 * Component contract for injecting a SalesItemsConfigFragment.
 */
package app.invoice;

public interface ItemsConfigFragmentInjector {
    void injectItemsConfigFragment(SalesItemsConfigFragment salesItemsConfigFragment);
}

/*
 * Injection entry point for EditIxmeRenFragment, cast to and called by
 * HiltFragmentBase.injectIfNeeded.
 */
package app.ixmeren;

public interface EditFragmentInjector {
    void injectFragment(EditIxmeRenFragment editIxmeRenFragment);
}
